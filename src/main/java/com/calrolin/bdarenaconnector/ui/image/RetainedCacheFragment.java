/*
 * A fragment with no view whose only job is keeping its public cache field alive;
 * AvatarLoader.addImageCache finds it by tag and fills or reuses that field.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.LruCache;

/**
 * A fragment with no view that holds a memory cache. It is retained, so the cache outlives the
 * activity when it is recreated, e.g. on rotation.
 */
public class RetainedCacheFragment extends Fragment {

	/**
	 * Null until the first loader that finds this fragment puts its cache here.
	 */
	public LruCache cache;

	/**
	 * The public no-arg constructor lets the system recreate the fragment.
	 */
	public RetainedCacheFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate, so this instance, and the cache with it, survives a configuration
		// change of the activity.
		setRetainInstance(true);
	}
}
