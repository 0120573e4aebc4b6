/*
 * Asks for the old password in a cancelable dialog with no title and passes it to a target
 * fragment that implements OldPasswordListener. onCreateDialog inflates a layout found by name and
 * styles the field and buttons from ConnectorConfig. The click listeners are attached later, in
 * onActivityCreated. OK reports the text only when it is non-empty and then closes; cancel just
 * closes.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.ConnectorConfig;

public class OldPasswordDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText oldPasswordField;
    private Button okButton;
    private Button cancelButton;

    public static OldPasswordDialogFragment newInstance(OldPasswordListener listener) {
        OldPasswordDialogFragment frag = new OldPasswordDialogFragment();

        // The listener must be a Fragment because it is cast to one; the request code is fixed at
        // 1.
        frag.setTargetFragment((Fragment) listener,1);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Resolved by name against the activity's package, so the host app must ship a layout with
        // exactly this name whose root is a RelativeLayout, or the cast below fails.
        int identifier = getResources().getIdentifier("bdarenaconnector_me_oldpasssword_layout", "layout", getActivity().getPackageName());
        RelativeLayout rl = (RelativeLayout) getActivity().getLayoutInflater().inflate(identifier, null, false);

        oldPasswordField = (EditText) rl.findViewById(getResources().getIdentifier("oldPasswordEditText", "id", getActivity().getPackageName()));
        oldPasswordField.setTypeface(ConnectorConfig.getBoldTypeface());

        okButton = (Button)rl.findViewById(getResources().getIdentifier("okButton", "id", getActivity().getPackageName()));
        okButton.setTypeface(ConnectorConfig.getBoldTypeface());
        okButton.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        // -1 means no background is configured. Otherwise the layout's own background must be a
        // LayerDrawable whose first layer is a GradientDrawable, and that layer is tinted with the
        // primary color.
        if (ConnectorConfig.getSubmitButtonBackground() != -1) {
            okButton.setBackgroundResource(ConnectorConfig.getSubmitButtonBackground());
        } else {
            LayerDrawable ld = (LayerDrawable) okButton.getBackground();
            GradientDrawable gd = (GradientDrawable) ld.getDrawable(0);
            gd.setColor(getResources().getColor(ConnectorConfig.getPrimaryColor()));
        }

        cancelButton = (Button)rl.findViewById(getResources().getIdentifier("cancelButton", "id", getActivity().getPackageName()));
        cancelButton.setTypeface(ConnectorConfig.getBoldTypeface());
        cancelButton.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        // Same rule for cancel, read from the separate cancel background setting.
        if (ConnectorConfig.getCancelButtonBackground() != -1) {
            cancelButton.setBackgroundResource(ConnectorConfig.getCancelButtonBackground());
        } else {
            LayerDrawable ld = (LayerDrawable) cancelButton.getBackground();
            GradientDrawable gd = (GradientDrawable) ld.getDrawable(0);
            gd.setColor(getResources().getColor(ConnectorConfig.getPrimaryColor()));
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rl);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The buttons are assigned in onCreateDialog, which DialogFragment runs before this
        // callback, so the fields are already set here.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity with the fields from onCreateDialog; cancel sends no
        // callback.
        if (view == cancelButton) {
            dismiss();
        } else if (view == okButton) {
            String oldPassword = oldPasswordField.getText().toString();
            // An empty field keeps the dialog open and reports nothing.
            if (oldPassword.length() > 0) {
                ((OldPasswordListener) getTargetFragment()).onOldPasswordEntered(oldPassword);
                dismiss();
            }
        }
    }
}
