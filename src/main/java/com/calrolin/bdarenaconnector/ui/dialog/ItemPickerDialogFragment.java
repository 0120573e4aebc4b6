/*
 * Shows a list of strings in a cancelable dialog with no title and reports the tapped string to a
 * listener fragment. newInstance stores the strings in the arguments bundle and makes the listener
 * the target fragment. onCreateDialog wraps each string in a map for a SimpleAdapter. onItemClick
 * reads the string back, passes it with the fragment tag to the target, and closes the dialog.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemPickerDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, SimpleAdapter.ViewBinder {

    /**
     * Adapter data built in onCreateDialog: one map per string, keyed by "item".
     */
    private ArrayList items;

    public static ItemPickerDialogFragment newInstance(ItemPickerListener listener, ArrayList list) {
        ItemPickerDialogFragment frag = new ItemPickerDialogFragment();

        Bundle args = new Bundle();
        args.putStringArrayList("list", list);
        frag.setArguments(args);

        // The listener is cast to Fragment, so it must be a Fragment that implements
        // ItemPickerListener or this throws ClassCastException; the request code is fixed at 1.
        frag.setTargetFragment((Fragment) listener,1);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Layouts and ids are resolved by name at run time against the activity's package, so the
        // host app must provide resources with these exact names; getIdentifier returns 0 for a
        // name it cannot find.
        int identifier = getResources().getIdentifier("bdarenaconnector_list_dialog_fragment_layout", "layout", getActivity().getPackageName());
        RelativeLayout rl = (RelativeLayout) getActivity().getLayoutInflater().inflate(identifier, null, false);

        ListView lv = (ListView) rl.findViewById(getResources().getIdentifier("listView", "id", getActivity().getPackageName()));

        List list = getArguments().getStringArrayList("list");

        items = new ArrayList();
        // For example, ["Red", "Blue"] becomes [{item=Red}, {item=Blue}], which is the shape
        // SimpleAdapter needs for the from/to mapping below.
        for (int i = 0; i < list.size(); i++) {
            HashMap item = new HashMap();
            item.put("item", list.get(i));
            items.add(item);
        }

        String[] from = {"item"};
        int[] to = {getResources().getIdentifier("textView", "id", getActivity().getPackageName())};
        int layout = getResources().getIdentifier("bdarenaconnector_listview_item_layout", "layout", getActivity().getPackageName());
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), items, layout, from, to);
        adapter.setViewBinder(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rl);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap itemFromList = (HashMap) parent.getItemAtPosition(position);
        String item = (String) itemFromList.get("item");
        ((ItemPickerListener)getTargetFragment()).onItemSelected(getTag(), item);
        dismiss();
    }

    @Override
    public boolean setViewValue(View view, Object item, String s) {
        // A TextView only gets the bold typeface, and false is returned, so SimpleAdapter then
        // binds the text itself.
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTypeface(ConnectorConfig.getBoldTypeface());
        } else {
            if (view.getId() == getResources().getIdentifier("textView", "id", getActivity().getPackageName())) {
                ((TextView)view).setText((String)item);
                return true;
            }
        }
        return false;
    }
}
