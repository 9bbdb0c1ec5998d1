/*
 * Lets an item report its own integer item type.
 */
package net.selrozo.b2b2c.android.widget.recyclerView;

public interface MultiItemEntity {

    int getItemType();
}
