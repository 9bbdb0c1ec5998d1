package net.selrozo.b2b2c.android.event;

/**
 * 搜索关键词
 *
 */

public class SearchKeyEvent {
}
