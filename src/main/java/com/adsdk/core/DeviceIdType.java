/*
 * The identifier choices; AdContext always reports ANDROIDID.
 */
package com.adsdk.core;

/**
 * Which device identifier replaces the [scdid] URL macro.
 */
public enum DeviceIdType {
	ANDROIDID, EMEI, MACID, CUSTOM
}
