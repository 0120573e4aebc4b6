/*
 * Stand-in for the clip-ad player library (com.adclip.core), which no registry serves: it makes
 * the controller that plays a clip ad in the host's layout. See api/ClipController.
 */
package com.adclip.core;

import android.content.Context;
import android.widget.RelativeLayout;

import com.adclip.core.api.ClipController;

public class ClipViewFactory {

    private final Context context;

    public ClipViewFactory(Context context) {
        this.context = context;
    }

    /** A controller that plays its clip in the given layout. */
    public ClipController createController(RelativeLayout container) {
        return new ClipController(context, container);
    }
}
