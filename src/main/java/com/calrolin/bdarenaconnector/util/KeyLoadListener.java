/*
 * Callback that SettingsStore.requestKey calls once per request, either with the new key or on
 * failure.
 */
package com.calrolin.bdarenaconnector.util;

/**
 * Hears when SettingsStore has the device's key.
 */
public interface KeyLoadListener {

    void onKeyLoaded(String userId);

    void onKeyLoadFailed();
}
