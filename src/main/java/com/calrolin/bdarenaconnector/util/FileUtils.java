/*
 * Turns a picked image's Uri into a filesystem path, and copies one stream into another. Both
 * helpers are static and share no state.
 */
package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked pictures, and a stream copy.
 */
public class FileUtils {

	/**
	 * The file path behind a gallery Uri: a file Uri's own path, or the media store's DATA
	 * column for a content Uri; null when it has none.
	 */
	public static String getPath(Context context, Uri uri) {
		// A file Uri already carries its path, so the content resolver is never asked.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		// The resolver can return a null cursor, for example when no provider serves the Uri; the
		// caller then gets null rather than an exception.
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row is read. An empty cursor gives null, and getColumnIndexOrThrow
			// throws if the provider has no DATA column.
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}

	/** Copies the whole stream into out, then closes the stream. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int read;
			// read returns -1 only at end of stream. A short read writes just the bytes it filled.
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
	}
}
