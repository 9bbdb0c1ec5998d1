package net.selrozo.b2b2c.android.ui.good;

/**
 * The goods pre-selection of a goods detail, keyed by goods id in the map the spec dialog hands back.
 */
public class PreGoods {
}
