/*
 * Receives ArenaCallback events for the adv ArenaConnector and relays almost all of them by
 * posting a matching runnable to manager.mainHandler, so listener work runs on that handler rather
 * than on the calling thread. The sign-out, register and authentication errors also reset the
 * pending updates to 0, and onAuthenticationError clears readiness first. onProgress stores its
 * code as the pending updates. onJsonResult posts nothing; it points the play and chat connectors
 * at the host and port given in the result.
 */
package com.calrolin.bdarenaconnector.adv;

import org.json.JSONException;
import org.json.JSONObject;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

class SessionCallback implements ArenaCallback {

    /**
     * The adv ArenaConnector whose handler, listeners and state every event reaches.
     */
    final ArenaConnector manager;

    SessionCallback(ArenaConnector manager) {
        this.manager = manager;
    }

    @Override
    public void onPasswordReset(String identifier) {
        manager.mainHandler.post(new PasswordResetRunnable(this, identifier));
    }

    @Override
    public void onSignedOut() {
        manager.mainHandler.post(new SignedOutRunnable(this));
    }

    @Override
    public void onSignOutError(ArenaError error) {
        manager.mainHandler.post(new SignOutErrorRunnable(this, error));
        manager.setPendingUpdates(0);
    }

    @Override
    public void onRegistered(PlayerData user) {
        manager.mainHandler.post(new RegisteredRunnable(this, user));
    }

    @Override
    public void onProgress(int code) {
        manager.mainHandler.post(new IntEventRunnable(this, code));
        // Stores the same code that was posted, so onProgress(3) posts 3 to the listeners and sets
        // the pending updates to 3.
        manager.setPendingUpdates(code);
    }

    @Override
    public void onJsonException(JSONException exception) {

    }

    @Override
    public void onJsonResult(JSONObject result) {
        // The setters run in order until a key is missing. For example, without "chat_host", the
        // play host and port are already set, the chat connector keeps its old values, and the
        // exception is only printed.
        try {
            manager.playConnector.setHost(result.getString("play_host"));
            manager.playConnector.setPort(result.getInt("play_port"));
            manager.chatConnector.setHost(result.getString("chat_host"));
            manager.chatConnector.setPort(result.getInt("chat_port"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFlagsChanged(boolean returning, boolean offline) {
        manager.mainHandler.post(new BoolEventRunnable(this, returning, offline));
    }

    @Override
    public void onRegisterError(ArenaError warning) {
        manager.mainHandler.post(new RegisterErrorRunnable(this, warning));
        manager.setPendingUpdates(0);
    }

    @Override
    public void onLoggedIn(final PlayerData user) {
        manager.mainHandler.post(new LoggedInRunnable(this, user));
    }

    @Override
    public void onProfileUpdateError(ArenaError error) {
        manager.mainHandler.post(new ProfileUpdateErrorRunnable(this, error));
    }

    @Override
    public void onProfileUpdated(PlayerData user) {
        manager.mainHandler.post(new ProfileUpdatedRunnable(this, user));
    }

    @Override
    public void onLoginError(ArenaError error) {
        manager.mainHandler.post(new LoginErrorRunnable(this, error));
    }

    @Override
    public void onPasswordResetError(final ArenaError error) {
        manager.mainHandler.post(new PasswordResetErrorRunnable(this, error));
    }

    @Override
    public void onAuthenticationError(ArenaError error) {
        // Cleared before posting, so by the time the runnable runs, readiness is already false.
        manager.setReady(false);
        manager.mainHandler.post(new AuthenticationErrorRunnable(this, error));
        manager.setPendingUpdates(0);
    }
}
