/*
 * Turns the outcome of a profile save into feedback for the ProfileEditFragment that created it.
 * The fragment registers it with ArenaConnector on its first view creation and removes it in
 * onDestroy. Either outcome clears the fragment's saving flag and dismisses the shared progress
 * dialog. Success then leaves the form through a back press. Failure maps the error code to a
 * localized message and shows it in an alert on the host activity.
 */
package com.calrolin.bdarenaconnector.modules.account;

import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

class ProfileUpdateCallback
    extends EmptyArenaListener
{
    final ProfileEditFragment context;

    ProfileUpdateCallback(ProfileEditFragment context)
    {
        this.context = context;
    }

    @Override
    public void onAdUpdated(PlayerData user)
    {
        // Cleared first so a view re-created later does not reopen the progress dialog, since
        // onCreateView shows it whenever saving is true.
        this.context.saving = false;
        BDArenaConsoleActivity.progressDialog.dismiss();
        // The form is left the same way as with the cancel button, so the edited values stay only
        // in the stored profile.
        this.context.getActivity()
            .onBackPressed();

    }

    @Override
    public void onAdNetworkError(ArenaError error)
    {
        this.context.saving = false;
        BDArenaConsoleActivity.progressDialog.dismiss();
        // Every branch of the switch below assigns a message, so this empty value never reaches
        // the alert.
        String errorMessage = "";

        // Codes are matched exactly. For example, 406 gives the wrong-old-password text, and an
        // unlisted code such as 500 falls to the internal error text.
        switch (error.getCode()) {

            case 401:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_player_not_found", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 402:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_player_already_registered", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 400:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_missing_parameters_in_request", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case -1009:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_connection_error", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 403:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_nickname_already_in_use", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 404:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_email_already_in_use", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 405:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_old_password_missing", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            case 406:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_old_password_wrong", "string", this.context.getActivity()
                        .getPackageName()));
                break;

            case 411:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_player_not_registered_yet", "string", this.context.getActivity()
                        .getPackageName()));
                break;
            default:
                errorMessage = this.context.getString(this.context.getResources()
                    .getIdentifier("error_description_internal", "string", this.context.getActivity()
                        .getPackageName()));
                break;
        }

        // One title serves every error code. The cast below needs the host to be
        // BDArenaConsoleActivity.
        String alertTitle = this.context.getString(this.context.getResources()
            .getIdentifier("alert_update_error_title", "string", this.context.getActivity()
                .getPackageName()));

        ((BDArenaConsoleActivity) this.context.getActivity()).showAlert(alertTitle, errorMessage);
    }
}
