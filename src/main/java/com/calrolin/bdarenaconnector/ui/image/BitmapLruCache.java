/*
 * LRU cache of bitmaps keyed by string, whose size limit counts bytes because each entry is
 * weighed with ImageManager.getBitmapSize.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.graphics.Bitmap;

final class BitmapLruCache extends android.support.v4.util.LruCache {

	BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return bitmapSize((String) key, (Bitmap) value);
	}

	protected int bitmapSize(String key, Bitmap value) {
		return ImageManager.getBitmapSize(value);
	}

}
