/*
 * Receives the connector's registration result for the fragment. Success and error both clear the
 * fragment's submitting flag and dismiss the shared progress dialog, so a rebuilt view does not
 * show it again. On success the activity's back action leaves the form. On error the numeric code
 * is mapped to a localized message shown in an alert.
 */
package com.calrolin.bdarenaconnector.modules.account;

import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

class RegistrationRequestCallback extends EmptyArenaListener {
    
    private final RegistrationFragment registration;
    
    RegistrationRequestCallback(RegistrationFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onDataReady(PlayerData data) {
        // Cleared before anything else so a later onCreateView does not reshow the dialog.
        registration.submitting =false;
        BDArenaConsoleActivity.progressDialog.dismiss();
        // Leaves the registration form through the activity's normal back handling.
        registration.getActivity().onBackPressed();
    }

    @Override
    public void onAdRetryableError(ArenaError error) {
        // Codes 400 to 404 and -1009 each pick their own message string; any other code, such as
        // 500, falls to the internal error message.
        int code = error.getCode();
        registration.submitting =false;
        BDArenaConsoleActivity.progressDialog.dismiss();
        String message = "";
        switch(code) {
            case 400: // PARAMETROS FALTANTES
                message = registration.getString(registration.getResources().getIdentifier("error_description_missing_parameters_in_request", "string", registration.getActivity().getPackageName()));
                break;
            case 401: // JUGADOR NO ENCONTRADO
                message = registration.getString(registration.getResources().getIdentifier("error_description_player_not_found", "string", registration.getActivity().getPackageName()));
                break;
            case 402: // JUGADOR YA REGISTRADO
                message = registration.getString(registration.getResources().getIdentifier("error_description_player_already_registered", "string", registration.getActivity().getPackageName()));
                break;
            case 403: // NICK YA EXISTE
                message = registration.getString(registration.getResources().getIdentifier("error_description_nickname_already_in_use", "string", registration.getActivity().getPackageName()));
                break;
            case 404: // CORREO YA EN USO
                message = registration.getString(registration.getResources().getIdentifier("error_description_email_already_in_use", "string", registration.getActivity().getPackageName()));
                break;
            case -1009: // CONEXION
                message = registration.getString(registration.getResources().getIdentifier("error_description_connection_error", "string", registration.getActivity().getPackageName()));
                break;
            default: // ERROR INTERNO
                message = registration.getString(registration.getResources().getIdentifier("error_description_internal", "string", registration.getActivity().getPackageName()));
                break;
        }
        // The alert title is the same for every code; only the message varies.
        String title = registration.getString(registration.getResources().getIdentifier("alert_register_error_title", "string", registration.getActivity().getPackageName()));
        ((BDArenaConsoleActivity)registration.getActivity()).showAlert(title, message);
    }
}
