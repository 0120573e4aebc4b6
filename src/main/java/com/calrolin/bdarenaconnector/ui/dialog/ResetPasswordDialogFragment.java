/*
 * Asks for an email address in a cancelable dialog with no title and hands it to a target fragment
 * that implements ResetPasswordListener. onCreateDialog inflates a layout found by name, applies
 * the ConnectorConfig typefaces, text color and button backgrounds, and wires both buttons to
 * onClick. Submit reports the email only when the field is non-empty and then closes; cancel
 * closes without a callback.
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
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;

public class ResetPasswordDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleLabel;
    private TextView emailLabel;
    private EditText emailField;
    private Button submitButton;
    private Button cancelButton;

    public static ResetPasswordDialogFragment newInstance(ResetPasswordListener listener) {
        ResetPasswordDialogFragment frag = new ResetPasswordDialogFragment();

        // The listener must be a Fragment because it is cast to one here; the request code is
        // fixed at 1.
        frag.setTargetFragment((Fragment) listener,1);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout and every view id are resolved by name via getIdentifier with the activity's
        // package name, so the host app must supply these exact names.
        int identifier = getResources().getIdentifier("bdarenaconnector_reset_password_dialog_layout", "layout", getActivity().getPackageName());
        View rl = getActivity().getLayoutInflater().inflate(identifier, null, false);

        titleLabel = (TextView) rl.findViewById(getResources().getIdentifier("dialogTitleTextView", "id", getActivity().getPackageName()));
        titleLabel.setTypeface(ConnectorConfig.getBoldTypeface());

        emailLabel = (TextView) rl.findViewById(getResources().getIdentifier("emailTextView", "id", getActivity().getPackageName()));
        emailLabel.setTypeface(ConnectorConfig.getBoldTypeface());

        emailField = (EditText) rl.findViewById(getResources().getIdentifier("emailEditText", "id", getActivity().getPackageName()));
        emailField.setTypeface(ConnectorConfig.getBoldTypeface());

        submitButton = (Button)rl.findViewById(getResources().getIdentifier("submitButton", "id", getActivity().getPackageName()));
        submitButton.setTypeface(ConnectorConfig.getBoldTypeface());
        // getLightTextColor() goes through getColor, so its value is treated as a color resource
        // id.
        submitButton.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        submitButton.setOnClickListener(this);
        // -1 means no background resource is configured. In that case the layout's background must
        // be a LayerDrawable whose first layer is a GradientDrawable, and only that layer is
        // recolored with the primary color.
        if (ConnectorConfig.getSubmitButtonBackground() != -1) {
            submitButton.setBackgroundResource(ConnectorConfig.getSubmitButtonBackground());
        } else {
            LayerDrawable ld = (LayerDrawable) submitButton.getBackground();
            GradientDrawable gd = (GradientDrawable) ld.getDrawable(0);
            gd.setColor(getResources().getColor(ConnectorConfig.getPrimaryColor()));
        }

        cancelButton = (Button)rl.findViewById(getResources().getIdentifier("cancelButton", "id", getActivity().getPackageName()));
        cancelButton.setTypeface(ConnectorConfig.getBoldTypeface());
        cancelButton.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        cancelButton.setOnClickListener(this);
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
    public void onClick(View view) {
        // Views are compared by identity with the fields assigned in onCreateDialog.
        if (view == cancelButton) {
            dismiss();
        } else if (view == submitButton) {
            String email = emailField.getText().toString();
            // Empty input is ignored and the dialog stays open; any non-empty text, even text made
            // only of spaces, is sent as it is.
            if (email.length() > 0) {
                ((ResetPasswordListener) getTargetFragment()).onResetPasswordRequested(email);
                dismiss();
            }
        }
    }
}
