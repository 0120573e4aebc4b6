/*
 * Built with a UiViewListener and one WebView, run calls attachWebView with that same view on each
 * ArenaListener that is registered on the owner's connector when the task runs.
 */
package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the same WebView to every listener. The loop runs over a snapshot of the list.
 */
class AttachWebViewRunnable implements Runnable {
    final UiViewListener owner;

    private final WebView view;

    AttachWebViewRunnable(UiViewListener listener, WebView view) {
        this.owner = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // The list is read when the task runs, not when it is built, so listeners added after
        // construction are included.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.attachWebView(view);
        }
    }
}
