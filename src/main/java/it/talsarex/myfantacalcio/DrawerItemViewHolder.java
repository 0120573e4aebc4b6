/*
 * Caches a drawer row's name and icon views as its tag.
 */
package it.talsarex.myfantacalcio;

import android.widget.ImageView;
import android.widget.TextView;

class DrawerItemViewHolder {

    TextView itemName;
    ImageView icon;
}
