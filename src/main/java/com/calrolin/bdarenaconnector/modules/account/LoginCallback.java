/*
 * Turns ArenaConnector session events into account screen updates. Each handler except
 * onAdDataFlags first dismisses the shared progress dialog opened by a login, logout or reset
 * request, then updates views or shows an alert. Error codes are mapped to string resources.
 * onAdServerError builds its own alert, whose close button reopens the login dialog via
 * LoginDialogListener with the stored username. The other alerts go through showMessageDialog.
 * Every handler uses the fragment's activity or resources, so the fragment must still be attached
 * when an event arrives.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.app.AlertDialog;
import android.os.Handler;

import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

/**
 * Session listener extension. Handles the session events related to login.
 *
 */
class LoginCallback extends EmptyArenaListener {

    /**
     * Package-private so LoginDialogListener and ProfileUpdateTask can reach the fragment's views,
     * username and fragment manager.
     */
    final AccountFragment accountFragment;

    /**
     * Constructor with an account fragment parameter.
     * @param accountFragment owning fragment
     */
    LoginCallback(AccountFragment accountFragment) {

        super();
        this.accountFragment = accountFragment;
    }

    /**
     * Shows the logged out interface.
     */
    @Override
    public void onAdStart() {

        // Show logged out UI and hide progress dialog
        accountFragment.showLoggedOut();
        // Dismissed after the views change, closing whatever request opened the progress dialog.
        BDArenaConsoleActivity.progressDialog.dismiss();
    }

    /**
     * Updates user image and name.
     * @param player received player object
     */
    @Override
    public void onAdDataFlags(final PlayerData player, boolean returning, boolean offline) {

        // The Handler is bound to the calling thread's Looper, so the task runs later on that
        // thread, which must have a Looper. The returning and offline flags are ignored.
        new Handler().post(new ProfileUpdateTask(this, player));
    }

    /**
     * Shows reset password communication success.
     * @param message received message info
     */
    @Override
    public void onAdMessage(String message) {

        BDArenaConsoleActivity.progressDialog.dismiss();

        // Both the title and the body are fixed success strings. The message argument is not
        // shown.
        accountFragment.showMessageDialog(
                accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "alert_forgot_pass_success_title",
                        "string",
                        accountFragment.getActivity().getPackageName())),
                accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "alert_forgot_pass_success",
                        "string",
                        accountFragment.getActivity().getPackageName())));
    }

    /**
     * Shows login and user interface updated.
     * @param player received player
     */
    @Override
    public void onAdCreated(PlayerData player) {

        // Cleared on success so a later failure does not prefill the login dialog with this user
        // name.
        accountFragment.username = null;
        // updateProfile also switches the buttons to logout and edit_profile.
        accountFragment.updateProfile(player);
        BDArenaConsoleActivity.progressDialog.dismiss();
    }

    /**
     * Shows logout error dialog.
     * @param error received error info
     */
    @Override
    public void onAdAuthError(ArenaError error) {

        BDArenaConsoleActivity.progressDialog.dismiss();

        String errorMessage;

        // Each known code selects its own description string. Any other code gets the
        // internal-error text. The title is always the logout error title.
        switch (error.getCode()) {

            // 400 selects the missing-parameters description.
            case 400:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_missing_parameters_in_request",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // 411 selects the player-not-registered description.
            case 411:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_player_not_registered_yet",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // -1009 selects the connection-error description.
            case -1009:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_connection_error",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // Any code not listed above falls back to the internal-error description.
            default:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_internal",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;
        }

        // Create error dialog with specific information
        String title = accountFragment.getString(accountFragment.getResources().getIdentifier(
                "alert_logout_error_title",
                "string",
                accountFragment.getActivity().getPackageName()));

        // Show the error dialog
        accountFragment.showMessageDialog(title, errorMessage);
    }

    /**
     * Shows login error dialog.
     * @param error received error info
     */
    @Override
    public void onAdServerError(ArenaError error) {

        BDArenaConsoleActivity.progressDialog.dismiss();

        String errorMessage;

        // Covers more codes than onAdAuthError. 407 and any unlisted code both map to the
        // internal-error description.
        switch (error.getCode()) {

            case 400:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_missing_parameters_in_request",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // 407 shares the internal-error text with the default case.
            case 407:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_internal",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // 410 selects the unable-to-bind-device description.
            case 410:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_unable_to_bind_device_with_given_auid",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // 409 selects the no-player-found description.
            case 409:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_no_player_found_with_given_credentials",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // 411 selects the player-not-registered description, as in onAdAuthError.
            case 411:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_player_not_registered_yet",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // -1009 selects the connection-error description, as in onAdAuthError.
            case -1009:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_connection_error",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;

            // Any other code falls back to the internal-error description.
            default:
                errorMessage = accountFragment.getString(accountFragment.getResources().getIdentifier(
                        "error_description_internal",
                        "string",
                        accountFragment.getActivity().getPackageName()));
                break;
        }

        // Create error dialog with specific information
        String title = accountFragment.getString(accountFragment.getResources().getIdentifier(
                "alert_login_error_title",
                "string",
                accountFragment.getActivity().getPackageName()));

        // Built here instead of through showMessageDialog so the close button can reopen the login
        // dialog rather than only dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(accountFragment.getActivity());
        builder.setTitle(title);
        builder.setMessage(errorMessage);
        // The int overload of setPositiveButton takes the string resource id and resolves the
        // close label itself.
        builder.setPositiveButton(
                accountFragment.getResources().getIdentifier(
                        "close",
                        "string",
                        accountFragment.getActivity().getPackageName()),
                new LoginDialogListener(this));

        // Create and show the dialog
        builder.create().show();
    }

    /**
     * Shows reset password error message.
     * @param error received error info
     */
    @Override
    public void onAdFailure(ArenaError error) {

        // Unlike the other error handlers, no code mapping is done. The server's own message text
        // is shown under the fixed title.
        BDArenaConsoleActivity.progressDialog.dismiss();

        String title = accountFragment.getString(accountFragment.getResources().getIdentifier(
                "alert_forgot_pass_error",
                "string",
                accountFragment.getActivity().getPackageName()));

        accountFragment.showMessageDialog(title, error.getMessage());
    }
}
