package net.selrozo.b2b2c.android.event;

/**
 * A card was added.
 */
public class AddCardEvent {
}
