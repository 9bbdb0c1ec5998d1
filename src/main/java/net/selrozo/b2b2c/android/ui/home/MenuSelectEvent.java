/*
 * Holds one int position, set at construction and only read back afterwards; no setter exists.
 */
package net.selrozo.b2b2c.android.ui.home;

/**
 * A menu was picked: scroll to it.
 */
public class MenuSelectEvent {
    private int menuPosition;

    public MenuSelectEvent(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    public int getMenuPosition() {
        return menuPosition;
    }
}
