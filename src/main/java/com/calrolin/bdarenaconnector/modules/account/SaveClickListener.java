package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.dialog.OldPasswordDialogFragment;

/**
 * Click listener to handle when the save button is clicked. It checks the
 * information entered by the user and calls the save function. It displays a
 * dialog to enter the old password in order to change the user password.
 */
class SaveClickListener
    implements OnClickListener
{
    final ProfileEditFragment context;

    SaveClickListener(ProfileEditFragment context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        if (this.context.validateInput(this.context.nicknameField.getText()
            .toString(),
            this.context.passwordField.getText()
                .toString(),
            this.context.retypePasswordField.getText()
                .toString())) {

            // With a password change, saving goes through the old-password dialog and
            // onOldPasswordEntered. Without one, the batch is sent at once with both password
            // arguments null.
            if (this.context.passwordField.getText()
                .toString()
                .length() > 0) {
                OldPasswordDialogFragment passwordDialog = OldPasswordDialogFragment.newInstance(this.context);
                passwordDialog.show(this.context.getFragmentManager(), "DIALOG_PASSWORD");
            }
            else {
                // Set before submitting so a view re-created during the request shows the progress
                // dialog again.
                this.context.saving = true;
                BDArenaConsoleActivity.progressDialog.show();
                ArenaConnector.getInstance()
                    .submitBatch(this.context.nicknameField.getText()
                        .toString(),
                        null,
                        null,
                        this.context.birthYear,
                        this.context.male,
                        this.context.photoBytes);
            }
        }
    }
}
