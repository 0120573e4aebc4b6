/*
 * Requests a player's achievements from the arena service. loadAchievements first asks the adv
 * ArenaConnector for an active session and a session token; without them it reports an error to
 * the callback and sends nothing. Otherwise it nests the user id, token, app key and language
 * under "params", next to the method name "load_achievements", and passes that call, together with
 * this reporter, to a new ArenaRequestThread. readStream and buildEntity are package-level
 * helpers: one turns a response stream into text, and the other turns FormParams into an encoded
 * request body.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.FormParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AchievementReporter {

    private static final Object REPORT_KEY = "report_achievement";

    private boolean active = true;
    ResultListener callback;

    protected AchievementReporter(Context context, ResultListener callback) {
        this.callback = callback;
    }

    /**
     * Reads to the end and appends a newline after each line, so the input "a\nb" comes back as
     * "a\nb\n". On an IOException it keeps what was read so far, and it closes the stream in every
     * case. The reader uses the platform default charset.
     */
    String readStream(InputStream io) {
        BufferedReader in = new BufferedReader(new InputStreamReader(io));
        StringBuilder response = new StringBuilder();
        try
        {
            String currentLine;
            while ((currentLine = in.readLine()) != null) {
                response.append(currentLine + "\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try {
                io.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response.toString();
    }

    StringEntity buildEntity(FormParams params) throws UnsupportedEncodingException, JSONException {
        JSONObject entity = params.toJsonObject();
        // The JSON text is turned into bytes with the platform default charset before encoding.
        StringEntity re = new StringEntity(Base64Codec.encode(entity.toString().getBytes()));
        return re;
    }

    public void loadAchievements() {
        // Fails if either check fails; the error goes to the callback and the method returns
        // without building a request.
        if(!ArenaConnector.getInstance().isSessionActive() || ArenaConnector.getInstance().getSessionToken() == null) {
            ArenaError auth = new ArenaError("ArenaErrorDomain", 504);
            auth.put("description", "Authentication required");
            callback.onError(auth);
            return;
        }
        else {
            FormParams parameters = new FormParams();
            // This requires a user profile to exist whenever a session and token do, because
            // getAuid is called on it directly.
            parameters.put("auid", ArenaConnector.getInstance().getUserProfile().getAuid());
            parameters.put("accessToken", ArenaConnector.getInstance().getSessionToken());
            parameters.put("appKey", ArenaConnector.getInstance().getApiKey());
            // Sends the device locale's language code, for example "en" for an English (US)
            // locale.
            parameters.put("language", Locale.getDefault().getLanguage());
            FormParams call = new FormParams();
            call.put("method", "load_achievements");
            call.put("params", parameters);
            new ArenaRequestThread(this, call);
        }

    }
}
