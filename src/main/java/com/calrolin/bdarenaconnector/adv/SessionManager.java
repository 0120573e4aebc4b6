/*
 * Runs the device's session with the game service synchronously on the calling thread. init posts
 * PrimaryGateTimerStarter to the main looper. startUdidAuth lets only one auth_player call run at
 * a time, using authenticating and pendingUdid. authenticate stores the token and profile that
 * every later request reuses. All account calls go through post, which adds credentials, encodes
 * and sends the request, and turns a non-zero error_code into an ArenaError. The token, profile
 * and signedIn fields are shared by every call, so account calls carry a token only after
 * authentication has succeeded.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The device session with the game service and the account calls. Each call is a POST to
 * ArenaConfig.getBaseUrl() + method + ".php" whose body is the Base64 of the params' JSON, with
 * the application key, the device's udid and the session's access token added; the reply is the
 * Base64 of a JSON object with "error_code" (0 = done) and, on a refusal, "error_description".
 * The outcome of each call goes to the callback (see SessionCallback for what each event means).
 */
class SessionManager {

    /** A connection that cannot be made. */
    static final int CONNECTION_ERROR = -1009;

    /**
     * Every outcome is reported here on the thread that made the request. None of these methods
     * posts to the main thread, except for the two gate timer starters.
     */
    private final ArenaCallback callback;
    private boolean initialized;
    private boolean pendingConnect;
    /**
     * Set by startUdidAuth and cleared in authenticate's finally block, so it covers exactly one
     * auth_player attempt.
     */
    boolean authenticating;
    /**
     * Records at most one waiting request, so any number of startUdidAuth calls made during one
     * authentication lead to a single rerun.
     */
    boolean pendingUdid;
    /**
     * Null until auth_player succeeds. post sends whatever value is held, so the first auth_player
     * request goes out without a token.
     */
    private String token;
    private PlayerData profile;
    private boolean signedIn;

    SessionManager(Context context, ArenaCallback callback) {
        this.callback = callback;
    }

    boolean isInitialized() {
        return initialized;
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    void setPendingConnect(boolean pendingConnect) {
        this.pendingConnect = pendingConnect;
    }

    /** Starts the gate on the main thread: when its countdown ends, the device is authenticated. */
    void init(Context context) {
        new Handler(context.getMainLooper()).post(new PrimaryGateTimerStarter(this, context));
    }

    /** Authenticates the device (auth_player); a call during an authentication runs after it. */
    void startUdidAuth(Context context) {
        // For example, two calls made during a running authentication set this flag twice but
        // cause only one new UdidAuthThread afterwards.
        if (authenticating) {
            pendingUdid = true;
        } else {
            authenticating = true;
            new UdidAuthThread(this, context).start();
        }
    }

    /**
     * Sends auth_player. The reply opens the session: the access token, the player, the play and
     * chat hosts, and whether the service knew the device already ("returning"). Without a
     * connection the secondary gate tries again.
     */
    void authenticate(Context context, FormParams request) {
        try {
            // The request must hold "method" as a String and "params" as FormParams, or the casts
            // throw ClassCastException.
            JSONObject reply = post((String) request.get("method"), (FormParams) request.get("params"));
            token = reply.getString("access_token");
            profile = PlayerData.fromJson(reply.getJSONObject("player"));
            // On a fresh device session, signedIn follows whether the returned player is
            // registered.
            signedIn = profile.isRegistered();
            callback.onJsonResult(reply);
            // The profile comes from the service, so the second flag (offline) is false.
            callback.onFlagsChanged(reply.optBoolean("returning"), false);
        } catch (ArenaError error) {
            callback.onAuthenticationError(error);
            // Only connection failures schedule the secondary gate. Refusals from the service and
            // replies that cannot be parsed are reported once and not retried.
            if (error.getCode() == CONNECTION_ERROR) {
                new Handler(context.getMainLooper()).post(new SecondaryGateTimerStarter(this, context));
            }
        } catch (JSONException e) {
            callback.onAuthenticationError(internalError());
        } finally {
            // Clearing the flag before the pending check below lets the rerun start a new thread
            // instead of marking itself pending again.
            authenticating = false;
        }
        if (pendingUdid) {
            pendingUdid = false;
            startUdidAuth(context);
        }
    }

    void login(Context context, String email, String password) {
        FormParams params = new FormParams();
        params.put("email", email);
        params.put("password", password);
        try {
            PlayerData player = sendAccountRequest("login", params);
            // signedIn is set before onLoggedIn, so the callback already sees isSignedIn as true.
            signedIn = true;
            callback.onLoggedIn(player);
            // A login passes true as the returning flag, while a registration passes false.
            profileUpdated(true);
        } catch (ArenaError error) {
            callback.onLoginError(error);
        }
    }

    void register(Context context, FormParams params) {
        try {
            PlayerData player = sendAccountRequest("register", params);
            signedIn = true;
            callback.onRegistered(player);
            profileUpdated(false);
        } catch (ArenaError error) {
            callback.onRegisterError(error);
        }
    }

    void updateProfile(Context context, FormParams params) {
        try {
            // A profile edit leaves signedIn unchanged. Only the profile field is replaced, by
            // sendAccountRequest.
            callback.onProfileUpdated(sendAccountRequest("update_profile", params));
            profileUpdated(true);
        } catch (ArenaError error) {
            callback.onProfileUpdateError(error);
        }
    }

    /** Signs the account out: the device goes back to its own guest player. */
    void signOut(Context context) {
        try {
            sendAccountRequest("sign_out", new FormParams());
            // If the call fails, signedIn stays true. On success, profile holds the player from
            // the sign_out reply.
            signedIn = false;
            callback.onSignedOut();
            callback.onFlagsChanged(true, false);
        } catch (ArenaError error) {
            callback.onSignOutError(error);
        }
    }

    /**
     * The player's profile changed (a login, a registration, an edit): the profile event that
     * follows also sends the notice of it to the play and chat servers.
     */
    private void profileUpdated(boolean returning) {
        // The flag is set on the singleton ArenaConnector, not through the callback.
        ArenaConnector.getInstance().inDataUpdate = true;
        callback.onFlagsChanged(returning, false);
    }

    /** Asks the service to reset the password of the account with this e-mail. */
    void resetPassword(Context context, String email) {
        FormParams params = new FormParams();
        params.put("email", email);
        try {
            // optString means a reply without a message does not throw, so only a failed post
            // leads to onPasswordResetError.
            callback.onPasswordReset(post("reset_password", params).optString("message"));
        } catch (ArenaError error) {
            callback.onPasswordResetError(error);
        }
    }

    /** Sends an account call whose reply carries the session's player, who becomes the profile. */
    private PlayerData sendAccountRequest(String method, FormParams params) throws ArenaError {
        try {
            // profile is replaced only when the reply parses and contains a player. Otherwise the
            // old profile stays and a 500 error is thrown.
            profile = PlayerData.fromJson(post(method, params).getJSONObject("player"));
            return profile;
        } catch (JSONException e) {
            throw internalError();
        }
    }

    /** Posts one call and returns its reply, or throws the service's refusal as an ArenaError. */
    private JSONObject post(String method, FormParams params) throws ArenaError {
        // These keys are added to the caller's FormParams, so a params object reused after a call
        // still contains app_key, udid and access_token.
        params.put("app_key", ArenaConnector.getInstance().getApiKey());
        params.put("udid", DeviceInfo.getUdid());
        params.put("access_token", token);
        String body;
        try {
            HttpPost post = new HttpPost(ArenaConfig.getBaseUrl() + method + ".php");
            // The Base64 text is the whole raw entity, with no form field name around it.
            post.setEntity(new StringEntity(Base64Codec.encode(params.toFormString().getBytes("UTF-8"))));
            HttpResponse response = new DefaultHttpClient().execute(post);
            body = new String(Base64Codec.decode(EntityUtils.toString(response.getEntity())), "UTF-8");
        } catch (IOException e) {
            // Every I/O failure, including one while reading the reply, becomes CONNECTION_ERROR,
            // the code that authenticate retries.
            ArenaError error = new ArenaError("IOException", CONNECTION_ERROR);
            error.put("description", "Connection error: " + e.getMessage());
            throw error;
        }
        try {
            JSONObject reply = new JSONObject(body);
            // A reply without error_code throws JSONException, which becomes the internal 500
            // error below.
            int code = reply.getInt("error_code");
            if (code != 0) {
                ArenaError error = new ArenaError("ArenaErrorDomain", code);
                // A refusal without a description is reported as "Undefined Error".
                error.put("description", reply.optString("error_description", "Undefined Error"));
                throw error;
            }
            return reply;
        } catch (JSONException e) {
            throw internalError();
        }
    }

    private static ArenaError internalError() {
        // 500 stands for any reply that cannot be read as the expected JSON.
        ArenaError error = new ArenaError("ArenaErrorDomain", 500);
        error.put("description", "Internal Error");
        return error;
    }

    boolean isActive() {
        return token != null;
    }

    boolean isSignedIn() {
        return signedIn;
    }

    String getToken() {
        return token;
    }

    PlayerData getProfile() {
        return profile;
    }

    PlayerData getUserProfile() {
        // Returns the same object as getProfile.
        return getProfile();
    }

    static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
