/*
 * Handles drawer item clicks. It clears the activity's default-title flag, navigates to the
 * clicked position, then refreshes the drawer adapter so its rows redraw.
 */
package it.talsarex.myfantacalcio;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener{
    final MainActivity mainActivity;

    MainItemClickListener(MainActivity activity){
        mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mainActivity.showDefaultTitle = false;
        MainActivity.navigateTo(mainActivity, position, true);
        mainActivity.drawerAdapter.notifyDataSetChanged();
    }
}
