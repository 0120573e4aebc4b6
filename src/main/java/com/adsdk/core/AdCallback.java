package com.adsdk.core;

/**
 * The host's session callback, handed through AdController2.adSession to each ad's delegate.
 */
public interface AdCallback {
}
