package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog callback whose onPositive opens the system settings screen with request code 0.
 * onNegative and onNeutral do nothing.
 */
class SettingsDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback{
    final MainActivity mainActivity;

    SettingsDialogCallback(MainActivity activity){
        super();
        mainActivity = activity;
    }

    @Override
    public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {

    }

    @Override
    public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mainActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void onNeutral(com.afollestad.materialdialogs.MaterialDialog dialog) {

    }


}
