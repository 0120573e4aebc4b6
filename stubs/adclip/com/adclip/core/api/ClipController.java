/*
 * Stand-in for the clip-ad player library (com.adclip.core): a controller of one clip ad in the
 * host's layout. It keeps the settings it is given; load() fetches the content URL and reports
 * onLoaded when the server answers 200, else onLoadFailed; play() reports onFinished. It shows
 * no video. The listener hears on the main thread.
 */
package com.adclip.core.api;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ClipController {

    private final Handler mainHandler;
    private final RelativeLayout container;
    private final ClipSettings settings = new ClipSettings();
    private ClipControllerListener listener;

    public ClipController(Context context, RelativeLayout container) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.container = container;
    }

    public RelativeLayout getContainerView() {
        return container;
    }

    public ClipSettings getSettings() {
        return settings;
    }

    public void setListener(ClipControllerListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean loaded;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(settings.getContentUrl()).openConnection();
                    loaded = connection.getResponseCode() == 200;
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    loaded = false;
                }
                final boolean ok = loaded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onLoaded();
                        } else {
                            listener.onLoadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    public void play() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished();
            }
        });
    }
}
