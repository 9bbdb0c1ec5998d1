package net.selrozo.b2b2c.android.event;

/**
 * The chosen cards or the member changed (cards saved, or logged in): the Mine tab shows them again.
 */
public class AddCardEvent {
}
