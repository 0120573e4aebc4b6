/*
 * Binds a list of DrawerItem objects into drawer rows, each showing an icon and a name. getView
 * reuses recycled rows through a DrawerItemViewHolder stored as the view tag, so findViewById runs
 * only when a row is first inflated. An optional typeface is reapplied to the name on every bind.
 */
package it.talsarex.myfantacalcio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.myfantacalcio.R;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter {

    private Context context;
    private List items;
    private int layoutResource;
    private Typeface typeface = null;

    /**
     * Every element of items must be a DrawerItem, because getView casts it, and context must be
     * an Activity, because its layout inflater is taken from it; tf may be null.
     */
    public DrawerAdapter(Context context, int layoutResource, List items, Typeface tf) {
        super(context, layoutResource, items);
        this.context    = context;
        this.items      = items;
        this.layoutResource   = layoutResource;
        typeface = tf;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        DrawerItemViewHolder holder;
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        if(view == null)
        {
            holder = new DrawerItemViewHolder();
            view = inflater.inflate(layoutResource, parent, false);
            holder.itemName =  (TextView)view.findViewById(R.id.drawer_itemName);
            holder.icon = (ImageView) view.findViewById(R.id.drawer_icon);
            view.setTag(holder);
        }
        else
        {
            // A recycled row always carries the holder that was set as its tag when it was
            // inflated.
            holder = (DrawerItemViewHolder)view.getTag();
        }
        if(typeface != null && holder.itemName != null) {
            holder.itemName.setTypeface(typeface);
        }
        DrawerItem item = (DrawerItem)items.get(position);
        // On API 22 and later the icon drawable is resolved with the context theme; older versions
        // use the theme-less overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            holder.icon.setImageDrawable(view.getResources().getDrawable(item.getIconId(), context.getTheme()));
        }
        else {
            holder.icon.setImageDrawable(view.getResources().getDrawable(item.getIconId()));
        }
        holder.itemName.setText(item.getName());

        return view;
    }
}
