/*
 * Loads one bitmap for an ImageView. It waits while ImageManager pauses work, then tries the
 * shared memory cache and otherwise downloads. It stores the result in the cache and, on the UI
 * thread, hands it to ImageManager.displayBitmap. The view is held weakly and is updated only if
 * its AsyncDrawable still points back at this task, so a reused view never shows another request's
 * image. Cancelling the task wakes threads waiting on the pause lock.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BitmapWorkerTask extends AsyncTask {
	private final WeakReference imageViewReference;
	private boolean fadeIn;
	private int reqWidth, reqHeight;
	final ImageManager imageManager;
    Object data;

	public BitmapWorkerTask(ImageManager imageManager, ImageView imageView,
			boolean fadeIn, int reqWidth, int reqHeight) {
		this.imageManager = imageManager;
		imageViewReference = new WeakReference(imageView);
		this.fadeIn = fadeIn;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
	}

	private ImageView getAttachedImageView() {
		ImageView imageView = (ImageView) imageViewReference.get();

		final BitmapWorkerTask bitmapWorkerTask = ImageManager
				.getBitmapWorkerTask(imageView);

		// The check is by identity: if the view's drawable now carries another task, or no task,
		// the view was reassigned and null is returned.
		if (this == bitmapWorkerTask) {
			return imageView;
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object[] params) {

		return decodeInBackground(params);
	}

	protected void displayBitmap(Bitmap bitmap) {
		if (isCancelled() || imageManager.exitTasksEarly) {
			bitmap = null;
		}

		final ImageView imageView = getAttachedImageView();
		if (bitmap != null && imageView != null) {
			imageManager.displayBitmap(imageView, bitmap, fadeIn, reqWidth,
					reqHeight);
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		displayBitmap((Bitmap) bitmap);
	}

	protected void onCancelled(Bitmap bitmap) {
		super.onCancelled(bitmap);
		synchronized (imageManager.pauseWorkLock) {
			imageManager.pauseWorkLock.notifyAll();
		}
	}

	@Override
	protected void onCancelled(Object bitmap) {
		onCancelled((Bitmap) bitmap);
	}

	protected Bitmap decodeInBackground(Object... params) {
		// ImageManager.cancelPotentialWork compares this value with a new request to decide
		// whether to keep this task, so it must be set before any waiting or loading.
		data = params[0];
		final String dataString = String.valueOf(data);
		Bitmap bitmap = null;

		// The loop checks pauseWork again after every wake-up and also ends on cancellation, which
		// onCancelled signals with notifyAll on the same lock.
		synchronized (imageManager.pauseWorkLock) {
			while (imageManager.pauseWork && !isCancelled()) {
				try {
					imageManager.pauseWorkLock.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		if (ImageManager.memoryCache != null && !isCancelled()
				&& getAttachedImageView() != null
				&& !imageManager.exitTasksEarly) {
			bitmap = (Bitmap) ImageManager.memoryCache.get(dataString);
		}

		if (bitmap == null && !isCancelled() && getAttachedImageView() != null
				&& !imageManager.exitTasksEarly) {
			bitmap = imageManager.downloadBitmap(
					(String) params[0]);
		}

		if (bitmap != null && ImageManager.memoryCache != null) {
			ImageManager.memoryCache.put(dataString, bitmap);
		}
		
		return bitmap;
	}

}
