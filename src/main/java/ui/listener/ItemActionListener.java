package ui.listener;

import android.view.View;

import list.Item;

/**
 * Callbacks for a tap and a long press on a single list item.
 */
public interface ItemActionListener {
    void onItemClick(Item item, View view, int position);

    void onItemLongClick(Item item, View view, int longPos);


}
