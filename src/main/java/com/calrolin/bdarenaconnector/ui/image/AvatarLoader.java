/*
 * loadImage sets one of three things on a view: a cached bitmap, the default image, or the loading
 * image while a background LoadTask runs. Each view has at most one task in tasks, and a finishing
 * task touches its view only if it is still the one registered there. Results go into the LRU
 * cache that addImageCache attaches; until that call there is no cache and every load downloads.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.calrolin.bdarenaconnector.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the images of list rows (avatars, achievement icons) from their URLs in the background,
 * scaled down to the image size, and keeps them in a memory cache. A view always gets a
 * BitmapDrawable: the loading image while its picture comes, the default image when the URL is
 * empty or fails.
 */
public class AvatarLoader {

	private static final String TAG = "AvatarLoader";

	private final Resources		resources;
	/**
	 * The target size in pixels. 0 or less turns off downsampling in download.
	 */
	private int					imageSize;
	/**
	 * Resource ids, with 0 meaning unset. Without a loading image the default image shows while
	 * loading, and without either the view is cleared.
	 */
	private int					loadingImage;
	private int					defaultImage;
	/**
	 * A raw LruCache from the retained fragment, keyed by URL. It is null until addImageCache
	 * runs.
	 */
	private LruCache			memoryCache;
	/**
	 * The task that currently loads into each view; a recycled row's older task is cancelled.
	 */
	private final Map<ImageView, LoadTask>	tasks	= new WeakHashMap<>();

	public AvatarLoader(Context context, int imageSize) {
		this.resources = context.getResources();
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void setDefaultImageResource(int resId) {
		defaultImage = resId;
	}

	public void setImageSize(int size) {
		imageSize = size;
	}

	/**
	 * Takes the cache kept in the retained fragment named after the parameters, or creates it
	 * there with their size, so the cache survives the activity being recreated.
	 */
	public void addImageCache(FragmentManager fragmentManager, ImageLoader params) {
		// Looked up by name, so two parameter sets with the same name share one cache.
		RetainedCacheFragment fragment = (RetainedCacheFragment) fragmentManager.findFragmentByTag(params.name);
		if (fragment == null) {
			fragment = new RetainedCacheFragment();
			// commitAllowingStateLoss lets this run even after the activity saved its state. The
			// cache is put on the instance directly, so it can be used before the transaction
			// executes.
			fragmentManager.beginTransaction().add(fragment, params.name).commitAllowingStateLoss();
		}
		// An existing cache keeps its original size, and the memCacheSize of later parameters is
		// then ignored.
		if (fragment.cache == null) {
			fragment.cache = new LruCache<String, Bitmap>(params.memCacheSize) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					// Entries are weighed in bytes, so the size from ImageLoader acts as a byte
					// budget.
					return ImageManager.getBitmapSize(value);
				}
			};
		}
		memoryCache = fragment.cache;
	}

	public void loadImage(String url, ImageView imageView) {
		// A row reused for another URL cancels its earlier download first. A cancelled AsyncTask
		// gets onCancelled instead of onPostExecute, so the old result never lands in the view.
		LoadTask running = tasks.remove(imageView);
		if (running != null) {
			running.cancel(true);
		}
		// A null or empty URL shows the default image and starts nothing.
		if (url == null || url.length() == 0) {
			setImage(imageView, defaultImage);
			return;
		}
		// A cache hit is set at once, without a flash of the loading image.
		Bitmap cached = memoryCache == null ? null : (Bitmap) memoryCache.get(url);
		if (cached != null) {
			imageView.setImageDrawable(new BitmapDrawable(resources, cached));
			return;
		}
		setImage(imageView, loadingImage != 0 ? loadingImage : defaultImage);
		LoadTask task = new LoadTask(imageView, url, imageSize, defaultImage);
		tasks.put(imageView, task);
		// THREAD_POOL_EXECUTOR runs downloads in parallel rather than one by one on AsyncTask's
		// serial default.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void setImage(ImageView imageView, int resId) {
		Bitmap bitmap = resId == 0 ? null : BitmapFactory.decodeResource(resources, resId);
		imageView.setImageDrawable(bitmap == null ? null : new BitmapDrawable(resources, bitmap));
	}

	/**
	 * Reads the whole image, then decodes it with the largest power-of-two sample size that keeps
	 * both sides at least the requested size.
	 */
	static Bitmap download(String url, int size) {
		try {
			// The bytes are buffered because decoding runs twice, once for bounds and once for
			// pixels, and a URL stream cannot be replayed.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			FileUtils.copy(new URL(url).openStream(), out);
			byte[] data = out.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = 1;
			// Example: for 1000x800 at size 100, the sample doubles to 2, 4 and then 8, giving
			// 125x100. It stops before 16, which would give 62x50.
			while (size > 0 && options.outWidth / (options.inSampleSize * 2) >= size
					&& options.outHeight / (options.inSampleSize * 2) >= size) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			Log.e(TAG, "Error while loading image from: " + url);
			return null;
		}
	}

	private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final ImageView	imageView;
		private final String	url;
		private final int		size;
		/**
		 * The default image taken when the load started, so a later setDefaultImageResource does
		 * not change it.
		 */
		private final int		failedImage;

		LoadTask(ImageView imageView, String url, int size, int failedImage) {
			this.imageView = imageView;
			this.url = url;
			this.size = size;
			this.failedImage = failedImage;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return download(url, size);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A task that was replaced for this view, even by a load of the same URL, leaves the
			// view alone and caches nothing.
			if (tasks.get(imageView) != this) {
				return;
			}
			tasks.remove(imageView);
			if (bitmap == null) {
				setImage(imageView, failedImage);
				return;
			}
			if (memoryCache != null) {
				// Only successful loads are cached, so a failed URL is tried again on the next
				// loadImage.
				memoryCache.put(url, bitmap);
			}
			imageView.setImageDrawable(new BitmapDrawable(resources, bitmap));
		}
	}
}
