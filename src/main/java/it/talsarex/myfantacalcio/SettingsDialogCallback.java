package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.provider.Settings;

/**
 * Dialog callback whose d opens the system settings screen with request code 0. b and c do
 * nothing.
 */
class SettingsDialogCallback extends com.afollestad.materialdialogs.l{
    final MainActivity mainActivity;

    SettingsDialogCallback(MainActivity activity){
        super();
        mainActivity = activity;
    }

    @Override
    public void b(com.afollestad.materialdialogs.f dialog) {

    }

    @Override
    public void d(com.afollestad.materialdialogs.f dialog) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        mainActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void c(com.afollestad.materialdialogs.f dialog) {

    }


}
