/*
 * Image loader for ImageViews. It is a singleton created by init, plus a static LRU memory cache
 * that initCache stores on a RetainedCacheFragment. loadImage and loadImageWithDefault look up the
 * cache by String.valueOf(data). On a hit they show the circle-fitted bitmap at once. On a miss
 * they cancel any task on the view that loads different data, show a circle-cropped default inside
 * an AsyncDrawable and start a BitmapWorkerTask. That task later calls downloadBitmap and
 * displayBitmap on this instance. pauseWork, pauseWorkLock and exitTasksEarly are shared with
 * running tasks to hold or skip their work.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.calrolin.bdarenaconnector.ui.BDCircleImageView;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

import java.io.InputStream;
import java.net.URL;

public class ImageManager {
	private Resources resources;
	/**
	 * Tasks read this before loading and again before display; while it is true they neither fetch
	 * a bitmap nor show one.
	 */
	boolean exitTasksEarly = false;
	/**
	 * While true, tasks block on pauseWorkLock; clearing it releases them only when that lock is
	 * notified.
	 */
	protected boolean pauseWork = false;
	final Object pauseWorkLock = new Object();
	protected final static String TAG = "ImageManager";
	private static ImageManager instance;
	private Context context;
	private static int memCacheSize;
	/**
	 * Static, so every instance and task shares one cache; it stays null until initCache runs, and
	 * every lookup checks for that.
	 */
	static android.support.v4.util.LruCache memoryCache;
	private boolean fadeInEnabled = false;
	private Bitmap placeholderBitmap;
	
	private ImageManager(Context context){
		this.context = context;
		this.resources = context.getResources();
	}
	
    /**
     * Bytes held by the bitmap. Before API 12 getByteCount is missing, so row bytes times height
     * is used; for example, a 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static int getBitmapSize(Bitmap bitmap) {
        if (DeviceInfo.hasHoneycombMR1()) {
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
	
    /**
     * Send back the retained fragment which will be used to store the cache.
     * @param fragmentManager The fragment manager must be of the activity.
     */
    public static RetainedCacheFragment getImageManager(android.support.v4.app.FragmentManager fragmentManager){
		// The lookup by tag lets repeated calls on one fragment manager reuse a single fragment;
		// commitAllowingStateLoss lets the add go through even after state is saved.
		RetainedCacheFragment fragment = (RetainedCacheFragment) fragmentManager.findFragmentByTag("ImageManager");

		if(fragment == null){
			fragment = new RetainedCacheFragment();
			fragmentManager.beginTransaction().add(fragment, "ImageManager").commitAllowingStateLoss();
		}
		
		return fragment;
    }
    /**
     * Retrieves the ImageManager Instance.
     * @return ImageManager
     */
    public static ImageManager getInstance(){
    	// This only logs; if init has not run, callers get null.
    	if(instance == null){
    		Log.d(TAG, "Instantiate before use it");
    	}
    	return instance;
    }
    
    public static void init(Context context){
    	instance = new ImageManager(context);
    }
    
    /**
     * Set memory cache size as a fraction of this process' max permitted memory.
     * @param context Context to use to fetch memory class.
     * @param percent Percent of memory class to use to size memory cache. Must be
     *            between 0.05 and 0.8 (inclusive).
     */
    public static void setMemCacheSizePercent(Context context, float percent) {
        if (percent < 0.05f || percent > 0.8f) {
            throw new IllegalArgumentException("setMemCacheSizePercent - percent must "
                    + "be between 0.05 and 0.8 (inclusive)");
        }
        // Example: a 64 MB memory class at 0.25 gives round(64 * 0.25 * 1048576) = 16777216 bytes,
        // the byte budget BitmapLruCache weighs entries against.
        memCacheSize = Math.round(getMemoryClassMb(context) * percent * 1024 * 1024);
    }
    /**
     * Initialize the cache.
     * @param context the context.
     * @param fragmentManager the fragment manager.
     * @param percent fraction of this process' max permitted memory. 
     * Must be between 0.05 and 0.8 (inclusive).
     */
    public static void initCache(Context context, android.support.v4.app.FragmentManager fragmentManager, float percent){
    	RetainedCacheFragment imageImageManager = ImageManager.getImageManager(fragmentManager);
    	// A cache already on the fragment is reused; only when there is none is a new one sized
    	// and stored, so percent has no effect on later calls.
    	memoryCache = imageImageManager.cache;

    	if (memoryCache == null) {
            ImageManager.setMemCacheSizePercent(context, percent);
            memoryCache = new BitmapLruCache(memCacheSize);
            imageImageManager.cache = memoryCache;
        }    	
    }
    
    /**
     * Called on the UI thread by the task. With fadeInEnabled, a 500 ms transition from
     * transparent to the image runs over a circle-fitted placeholder background; otherwise the
     * bitmap is set directly. The fadeIn flag chooses circle fitting, not fading.
     */
    void displayBitmap(ImageView imageView, Bitmap bitmap, boolean fadeIn, int height, int width) {
        if (fadeInEnabled) {
            final TransitionDrawable td;
            if(fadeIn){
            	td = new TransitionDrawable(new Drawable[] {
        				new ColorDrawable(android.R.color.transparent),
        				new BitmapDrawable(this.resources, BDCircleImageView.fitToCircle(bitmap, height, width, context))
        			        
            	});
            }else{
            	td = new TransitionDrawable(new Drawable[] {
        				new ColorDrawable(android.R.color.transparent),
        				new BitmapDrawable(this.resources, bitmap)
            	});
            }
            imageView.setBackgroundDrawable(new BitmapDrawable(this.resources, BDCircleImageView.fitToCircle(placeholderBitmap, height, width, context)));

            imageView.setImageDrawable(td);
            td.startTransition(500);
        } else {
            if(fadeIn){
            	imageView.setImageBitmap(BDCircleImageView.fitToCircle(bitmap, height, width, context));
            }else{
            	imageView.setImageBitmap(bitmap);
            }
        }
    }
    
    /**
     * Returns false only when the view already has a task for equal data, so the caller starts
     * nothing. A task whose data differs, or is not yet recorded, is cancelled with interruption,
     * and true is returned. True is also returned when the view has no task.
     */
    public static boolean cancelPotentialWork(Object data, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final Object bitmapData = bitmapWorkerTask.data;
            if (bitmapData == null || !bitmapData.equals(data)) {
            	bitmapWorkerTask.cancel(true);
                Log.d(TAG, "cancelPotentialWork - cancelled work for " + data);
            } else {
                return false;
            }
        }
        return true;
    }
    private static int getMemoryClassMb(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
    /**
     * A view owns a task only while its drawable is an AsyncDrawable; a null view, any other
     * drawable or a collected task gives null.
     */
    static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }
	
    /**
     * Runs on the worker thread. Any failure, such as a malformed URL, an I/O error or undecodable
     * data, is logged and gives null. The stream is closed even when decoding throws.
     */
    public Bitmap downloadBitmap(String url){
    	final BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap =  null;
        try {
           final URL aURL = new URL(url);
           final InputStream input = aURL.openStream(); 
           try {
               bitmap = BitmapFactory.decodeStream(input, null,options);
           } finally {
               input.close();
           }
           if(bitmap == null){
	               Log.e(TAG, "Error while decoding image from: " + url);
           }
       } catch (Exception e) {
    	   Log.e(TAG, "Error while decoding image from: " + url);		
       }
		
		return bitmap;
    }
    
    public void setPlaceholderResource(int id){
    	// Decoded once here and reused as the background behind each fade-in transition.
    	placeholderBitmap = BitmapFactory.decodeResource(this.resources, id);
    }
    
    /**
     * Follows the same flow as loadImage, but the placeholder comes from the defaultImage resource
     * id the caller passes.
     */
    public void loadImageWithDefault(Context context,int defaultImage , Object data, ImageView imageView, int height, int width) {
        if (data == null) {
            return;
        }

        Bitmap bitmap = null;

        // The key matches the one the task stores under, so a result it caches is found here on
        // the next call.
        if (memoryCache != null) {
            bitmap = (Bitmap) memoryCache.get(String.valueOf(data));
        }

        if (bitmap != null) {
            imageView.setImageBitmap(BDCircleImageView.fitToCircle(bitmap, height, width, context));
        } else if (cancelPotentialWork(data, imageView)) {
        	final BitmapWorkerTask task = new BitmapWorkerTask(this, imageView, true, height, width);
    		Bitmap def = BitmapFactory.decodeResource(this.resources, defaultImage);
    		Bitmap cropped= BDCircleImageView.cropToCircle(def, context);
    		
    		// The drawable must be on the view before the task starts, because the task checks
    		// this link in the background and drops its work if it finds no match.
    		final AsyncDrawable asyncDrawable = new AsyncDrawable(this.resources, cropped, task);
    		imageView.setImageDrawable(asyncDrawable);
        	// The thread pool executor lets several images load in parallel instead of one after
        	// another.
        	task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }
    }
    
    public void loadImage(Context context, Object data, ImageView imageView, int height, int width) {
        // Null data leaves the view unchanged.
        if (data == null) {
            return;
        }

        Bitmap bitmap = null;

        if (memoryCache != null) {
            bitmap = (Bitmap) memoryCache.get(String.valueOf(data));
        }

        if (bitmap != null) {
            imageView.setImageBitmap(BDCircleImageView.fitToCircle(bitmap, height, width, context));
        } else if (cancelPotentialWork(data, imageView)) {
        	final BitmapWorkerTask task = new BitmapWorkerTask(this, imageView, true, height, width);
            // The default is looked up by name in the calling app's package at run time; if no
            // such drawable exists, getIdentifier returns 0.
            final int defaultImageId = context.getResources()
            		.getIdentifier("bdarenaconnector_profile_image_default", "drawable", context.getPackageName());
            
    		Bitmap def = BitmapFactory.decodeResource(this.resources, defaultImageId);
    		Bitmap cropped= BDCircleImageView.cropToCircle(def, context);
    		
    		final AsyncDrawable asyncDrawable = new AsyncDrawable(this.resources, cropped, task);
    		imageView.setImageDrawable(asyncDrawable);
        	task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }
    }
}
