/*
 * A lazily created single instance with two decoders. decodeFile decodes a path at a sample size
 * the caller picks and throws on failure, while decodeUri derives the sample size from the
 * picture's bounds and returns null on failure.
 */
package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes picked or captured photos, scaled down so a camera picture fits in memory.
 */
public class BitmapUtils {

	/**
	 * Longest side a photo from decodeUri keeps at most, before downsampling stops.
	 */
	private static final int	MAX_SIZE	= 1024;
	private static BitmapUtils	instance;

	public static BitmapUtils getInstance() {
		if (instance == null) {
			instance = new BitmapUtils();
		}
		return instance;
	}

	/**
	 * @param sample the power-of-two sample size, 2 halves each side.
	 */
	public Bitmap decodeFile(String path, int sample) throws IOException {
		if (path == null) {
			throw new IOException("No file for the picture");
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// There is no bounds pass, so a sample of 1 decodes full size, and a sample of 4 turns
		// 4000x3000 into 1000x750.
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// BitmapFactory returns null instead of throwing for a missing or undecodable file, so
		// that case is turned into IOException here.
		if (bitmap == null) {
			throw new IOException("Cannot decode " + path);
		}
		return bitmap;
	}

	/**
	 * Null when the picture cannot be read.
	 */
	public Bitmap decodeUri(Context context, Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// Bounds pass: inJustDecodeBounds fills outWidth and outHeight without allocating
			// pixels.
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				if (in != null) {
					in.close();
				}
			}
			options.inSampleSize = 1;
			// Example: for 4000x3000, the longest side is 4000 at sample 1 and 2000 at sample 2,
			// then 1000 at sample 4, where the loop stops; the result is 1000x750.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
				options.inSampleSize *= 2;
			}
			// The stream is opened again because the bounds pass consumed the first one.
			options.inJustDecodeBounds = false;
			in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				if (in != null) {
					in.close();
				}
			}
		} catch (FileNotFoundException e) {
			// Covers a URI with nothing behind it. Other read errors also return null below.
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}
