/*
 * Builds a login dialog from a layout resolved by name, styles its labels, fields and buttons from
 * ConnectorConfig, and sends the result to a target fragment that implements LoginListener. Both
 * factories make the listener the target fragment; the second also puts an email in the arguments
 * to prefill the field. onClick sends the email and password only when both are non-empty and
 * reports a forgot-password tap. It closes the dialog in those two cases and on cancel.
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

public class LoginDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleLabel;
    private TextView emailLabel;
    private TextView passwordLabel;
    private EditText emailField;
    private EditText passwordField;
    private Button submitButton;
    private Button cancelButton;
    private TextView forgotPasswordLabel;

    public static LoginDialogFragment newInstance(LoginListener listener) {
        LoginDialogFragment frag = new LoginDialogFragment();

        // Cast to Fragment, so the listener must be a Fragment or this throws ClassCastException.
        // No arguments bundle is set here, which is why onCreateDialog checks getArguments() for
        // null.
        frag.setTargetFragment((Fragment) listener, 1);

        return frag;
    }

    public static LoginDialogFragment newInstance(LoginListener listener, String email) {
        LoginDialogFragment frag = new LoginDialogFragment();

        frag.setTargetFragment((Fragment) listener,1);

        Bundle args = new Bundle();
        args.putString("email", email);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every view is found by resource name via getIdentifier with the activity's package name,
        // so the host app's layout must use these exact id names.
        int identifier = getResources().getIdentifier("bdarenaconnector_login_dialog_layout", "layout", getActivity().getPackageName());
        View rl = getActivity().getLayoutInflater().inflate(identifier, null, false);

        titleLabel = (TextView) rl.findViewById(getResources().getIdentifier("dialogTitleTextView", "id", getActivity().getPackageName()));
        titleLabel.setTypeface(ConnectorConfig.getBoldTypeface());

        emailLabel = (TextView) rl.findViewById(getResources().getIdentifier("emailTextView", "id", getActivity().getPackageName()));
        emailLabel.setTypeface(ConnectorConfig.getBoldTypeface());

        passwordLabel = (TextView) rl.findViewById(getResources().getIdentifier("passwordTextView", "id", getActivity().getPackageName()));
        passwordLabel.setTypeface(ConnectorConfig.getBoldTypeface());

        emailField = (EditText) rl.findViewById(getResources().getIdentifier("emailEditText", "id", getActivity().getPackageName()));
        emailField.setTypeface(ConnectorConfig.getBoldTypeface());

        // getArguments() is null when the one-argument factory was used, and a null email leaves
        // the field as the layout defines it.
        if (getArguments() != null) {
            if (getArguments().getString("email") != null) {
                emailField.setText(getArguments().getString("email"));
            }
        }

        passwordField = (EditText) rl.findViewById(getResources().getIdentifier("passwordEditText", "id", getActivity().getPackageName()));
        passwordField.setTypeface(ConnectorConfig.getBoldTypeface());

        forgotPasswordLabel = (TextView) rl.findViewById(getResources().getIdentifier("dialogForgotPassLabel", "id", getActivity().getPackageName()));
        forgotPasswordLabel.setTypeface(ConnectorConfig.getRegularTypeface());
        forgotPasswordLabel.setOnClickListener(this);

        submitButton = (Button)rl.findViewById(getResources().getIdentifier("submitButton", "id", getActivity().getPackageName()));
        submitButton.setTypeface(ConnectorConfig.getBoldTypeface());
        // getLightTextColor() is passed to getColor, so its value is treated as a color resource
        // id.
        submitButton.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        submitButton.setOnClickListener(this);
        // -1 means no background resource is configured. In that case the button keeps the
        // layout's background, which must be a LayerDrawable whose first layer is a
        // GradientDrawable, and only that layer is recolored with the primary color.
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
        // Same rule for the cancel button, using the separate cancel background setting.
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
        // Views are compared by identity with the fields set in onCreateDialog. Cancel closes the
        // dialog without calling the listener.
        if (view == cancelButton) {
            dismiss();
        } else if (view == submitButton) {
            String email = emailField.getText().toString();
            String password = passwordField.getText().toString();
            // If either field is empty, nothing is reported and the dialog stays open; for
            // example, an email with an empty password does nothing.
            if (email.length() > 0 && password.length() > 0) {
                ((LoginListener) getTargetFragment()).onLogin(email, password);
                // Closes only after the credentials have been passed on.
                dismiss();
            }
        } else if (view == forgotPasswordLabel) {
            ((LoginListener) getTargetFragment()).onForgotPasswordClick();
            // Closes after the forgot-password callback, whatever the fields contain.
            dismiss();
        }
    }

}
