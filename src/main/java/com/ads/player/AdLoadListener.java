/*
 * Callback interface that receives the BrowserWebView once a creative has loaded.
 */
package com.ads.player;

import com.ads.view.BrowserWebView;

public interface AdLoadListener {
    void onCreativeLoaded(BrowserWebView webView);
}
