/*
 * Reads the orientation and smallest width once, at construction, then looks up the platform's
 * status and navigation bar sizes by resource name on demand. The navigation getters check
 * hasNavigationBar first, so a device without a bar reports 0 for them.
 */
package com.prinetix.tint;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The sizes and placement of the system bars that SystemBarTinter lays its tint views over, read
 * from the platform's own dimension and boolean resources.
 */
class SystemBarConfig {

    private final Resources resources;
    private final boolean inPortrait;
    private final float smallestWidthDp;

    /**
     * Orientation and smallest width are captured here only, so after a rotation a new instance is
     * needed to see the change.
     */
    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
        resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        inPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        smallestWidthDp = configuration.smallestScreenWidthDp;
    }

    private int getSystemDimension(String name) {
        // getIdentifier returns 0 when the platform lacks the resource, and that maps to a size of
        // 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The platform's config_showNavigationBar, which the emulator's qemu.hw.mainkeys overrides:
     * "1" means hardware keys (no bar), "0" means a bar.
     */
    boolean hasNavigationBar() {
        if ("1".equals(SystemBarTinter.qemuMainKeysProperty)) {
            return false;
        } else if ("0".equals(SystemBarTinter.qemuMainKeysProperty)) {
            return true;
        }
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    /**
     * Phones in landscape keep the navigation bar on the right; tablets keep it at the bottom.
     */
    boolean isNavigationAtBottom() {
        // Example: a phone with a 360dp smallest width gives false in landscape (bar on the side)
        // and true in portrait; a 600dp tablet gives true in both.
        return smallestWidthDp >= 600 || inPortrait;
    }

    int getNavigationBarHeight() {
        // Portrait and landscape read different platform dimensions for the bar's height.
        return hasNavigationBar() ? getSystemDimension(inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
    }

    int getNavigationBarWidth() {
        return hasNavigationBar() ? getSystemDimension("navigation_bar_width") : 0;
    }
}
