/*
 * Placeholder bitmap drawable an ImageView shows while a BitmapWorkerTask loads its real image; it
 * holds that task weakly so ImageManager.getBitmapWorkerTask can tell which task owns the view.
 */
package com.calrolin.bdarenaconnector.ui.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public class AsyncDrawable extends BitmapDrawable {
    private final WeakReference bitmapWorkerTaskReference;

    public AsyncDrawable(Resources res, Bitmap bitmap,
            BitmapWorkerTask bitmapWorkerTask) {
        super(res, bitmap);
        bitmapWorkerTaskReference = new WeakReference(bitmapWorkerTask);
    }

    public BitmapWorkerTask getBitmapWorkerTask() {
        // Gives null once the task has been garbage collected.
        return (BitmapWorkerTask) bitmapWorkerTaskReference.get();
    }
}
