/*
 * Callbacks for clicking or long-clicking an Img item, with its view and position.
 */
package ui.listener;

import android.view.View;

import com.fxn.modals.Img;

public interface ItemActionListener {
    void onItemClick(Img item, View view, int position);

    void onItemLongClick(Img item, View view, int longPos);


}
