package net.selrozo.b2b2c.android.event;

/**
 * The home seckill ended: reload the seckill list.
 */
public class HomeSeckillEvent {
}
