/*
 * Fixes a byte budget from the memory class read once at construction. AvatarLoader.addImageCache
 * reads name and memCacheSize from it.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The parameters of an AvatarLoader's memory cache: its name, under which the retained fragment
 * that holds it is found, and its size as a share of the process' memory class.
 */
public class ImageLoader {

	final String	name;
	private final int	memoryClassMb;
	/**
	 * Bytes; 5 % of the memory class until setCacheSizePercent is called.
	 */
	int				memCacheSize;

	public ImageLoader(Context context, String name) {
		this.name = name;
		memoryClassMb = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		setCacheSizePercent(0.05f);
	}

	/**
	 * @param percent share of the memory class, e.g. 0.25 of 64 MB gives a 16 MB cache.
	 */
	public void setCacheSizePercent(float percent) {
		// Takes a fraction, not a percent. Example: memory class 32 at the default 0.05 gives
		// round(1.6 × 1048576) = 1677722 bytes.
		memCacheSize = Math.round(memoryClassMb * percent * 1024 * 1024);
	}
}
