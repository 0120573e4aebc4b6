package com.prinetix.tint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTinter {

    /**
     * Stays null below API 19 or when the reflective lookup fails.
     */
    static String qemuMainKeysProperty;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                qemuMainKeysProperty = (String) method.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                qemuMainKeysProperty = null;
            }
        }
    }

    private final SystemBarConfig config;
    private boolean statusBarVisible;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusBarView;
    private View navBarView;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTinter(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // Below API 19 both translucent flags stay false, so no tint views are added and the
        // setters do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // Window flags can turn translucency on even when the theme does not; they never turn
            // it off.
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNavigation = true;
            }
        }

        // Built before translucentNavigation is cleared, so it gets the theme and window values.
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

        // device might not have virtual navigation keys
        if (!config.hasNavigationBar()) {
            // Without a navigation bar no nav tint view is made; setNavigationBarTintEnabled and
            // setNavBarTintColor then do nothing.
            translucentNavigation = false;
        }

        // The setters check these same flags, so they only touch views that were created.
        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (translucentNavigation) {
            addNavBarView(activity, decorViewGroup);
        }

    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar is translucent and on the right, the margin stops the status
        // tint from covering it.
        if (translucentNavigation && !config.isNavigationAtBottom()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(-1728053248);
        // Added hidden; setStatusBarTintEnabled(true) shows it.
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isNavigationAtBottom()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(-1728053248);
        // Added hidden; setNavigationBarTintEnabled(true) shows it.
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    /**
     * Apply the given color to both the status bar and the navigation bar tint views.
     *
     * @param color Desired color to use for tinting the status bar and navigation bar.
     */
    public void setTintColor(int color) {
        setStatusBarTintColor(color);
        setNavBarTintColor(color);
    }

    /**
     * Show or hide the tint view of the status bar.
     *
     * @param enabled True to enable tint view of the status bar. False to disable tint view.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        // Recorded even when no status tint view exists.
        statusBarVisible = enabled;
        if (translucentStatus) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Show or hide the tint view of the navigation bar.
     *
     * @param enabled True to enable tint view of the navigation bar. False to disable tint view.
     */
    public void setNavigationBarTintEnabled(boolean enabled) {
        if (translucentNavigation) {
            navBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Apply the specified color tint to the translucent status bar view.
     *
     * @param color Color to use as a tint for the status bar.
     */
    public void setStatusBarTintColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified color tint to the translucent navigation bar view.
     *
     * @param color Color to use as a tint for the navigation bar.
     */
    public void setNavBarTintColor(int color) {
        if (translucentNavigation) {
            navBarView.setBackgroundColor(color);
        }
    }

}
