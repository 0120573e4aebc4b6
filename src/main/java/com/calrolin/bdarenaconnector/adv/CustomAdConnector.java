/*
 * Fetches one ad for a target named in the request map. requestAd maps the ad type onto adMode and
 * builds a get_ad request from app, device and session data. It sends the request through the
 * inherited connect, readResponse and disconnect calls and returns the Base64-decoded ad content.
 * "No ad" replies and failures go to reportError as ArenaError 801 or 802, and the method then
 * returns null.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.widget.LinearLayout;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;
import com.calrolin.bdarenaconnector.util.Logger;

/**
 * HTTP client fetching banner, fullscreen, and clip ad data from the BDArena server
 */


public class CustomAdConnector extends AdvConnector {

    protected CustomAdConnector(Context context, AdViewListener listener) {
        super(context, listener);
        // its ads go to the targets that a request names: the banner loop is not for it
        stopped = true;
    }

    /**
     * Returns content only for an "ad_received" reply; every other path returns null, with or
     * without a reported error.
     */
    @Override
    protected String requestAd(FormParams rParams) {

        String response = null;
        String adType = null;


        try {

            // A missing adType makes the equals calls below throw NullPointerException, which the
            // catch turns into error 801.
            adType = (String) rParams.get("adType");
            String bannerFormat = (String) rParams.get("bannerFormatString");
            LinearLayout targetView = (LinearLayout) rParams.get("targetView");
            AdWebView targetWebView = (AdWebView) rParams.get("targetWebView");

            // Ad mode: 0 = banner, 1 = fullscreen image, 2 = clip
            if (adType.equals("clip")) {
                adMode = 2;
            } else if (adType.equals("banner")) {
                adMode = 0;
            } else if (adType.equals("fullscreen_image")) {
                adMode = 1;
            }

            // adMode is set before this check, so it changes even when null is returned here
            // without any error report. An unrecognised adType leaves adMode as it was.
            if (targetView == null && targetWebView == null) {
                return null;
            }


            // The sandbox environment follows the logging flag.
            String environment = ArenaConfig.isLoggingEnabled() ? "sandbox" : "live";

            FormParams request = new FormParams();
            request.put("method", "get_ad");

            FormParams params = new FormParams();
            // The token and profile device fields are sent only with an active session. The device
            // fields are Base64-encoded, while key, type and format go as plain text.
            if (ArenaConnector.getInstance().isSessionActive()) {
                params.put("access_token", ArenaConnector.getInstance().getSessionToken());
                params.put("device_system_name", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getDeviceSystemName().getBytes()));
                params.put("device_system_version", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getDeviceSystemVersion().getBytes()));
                params.put("device_model", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getDeviceModel().getBytes()));
            }

            params.put("user_agent", userAgent);

            params.put("app_key", ArenaConnector.getInstance().getApiKey());
            params.put("ad_type", adType);
            params.put("environment", environment);
            params.put("banner_format", bannerFormat);
            params.put("app_version", DeviceInfo.getAppVersion(context));
            params.put("app_identifier", DeviceInfo.getAppIdentifier(context));
            params.put("sdk_version", "2.8.2");

            request.put("params", params);

            {
                // The reply is read only when connect returns a positive code. Otherwise response
                // stays null, and parsing it throws into the 801 report below.
                int code = connect(request);
                if (code > 0) {
                    response = readResponse();
                    disconnect();
                }
                JSONObject object = null;

                object = new JSONObject(response);
                String responseType = null;

                responseType = object.getString("response");

                // no_ad_available gives 801, adv_not_enabled logs a notice and gives 802, and
                // ad_received returns the content. Any other value falls through to return null
                // without a report.
                if (responseType == null || responseType.equals("no_ad_available")) {
                    ArenaError error = new ArenaError("ArenaErrorDomain", 801);
                    error.putInfo("description" ,  "No ad available" );
                    reportError(error);
                } else if (responseType.equals("adv_not_enabled")) {
                    Logger.log("BDArenaCustomAdvConnector",
                            "BDArenaConnector : ADV feature is currently not enabled for your application. If you like to activate the ADV feature, please contact us at support@sdk-vendor.example",
                            ArenaConfig.isPlayLogging());

                    ArenaError error = new ArenaError("ArenaErrorDomain", 802);
                    error.putInfo(  "description" ,  "Adv not enabled" );
                    reportError(error);
                } else if (responseType.equals("ad_received")) {
                    String content = new String(Base64Codec.decode(object.getString("data")));

                    if (content != null) {
                        return content;
                    }
                }
            }

        }
        catch (java.lang.NullPointerException exception) {
            // NullPointerException, JSONException and IOException all become the same 801 "No ad
            // available" error, so listeners cannot tell a network failure from an empty reply.
            ArenaError error = new ArenaError("ArenaErrorDomain", 801);
            error.putInfo("description" ,  "No ad available" );
            reportError(error);

        } catch (JSONException exception) {
            ArenaError error = new ArenaError("ArenaErrorDomain", 801);
            error.putInfo("description" ,  "No ad available" );
            reportError(error);
        } catch (IOException exception) {
            ArenaError error = new ArenaError("ArenaErrorDomain", 801);
            error.putInfo("description" ,  "No ad available" );
            reportError(error);
        }



        return null;
    }
}
