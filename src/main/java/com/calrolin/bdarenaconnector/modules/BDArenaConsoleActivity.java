/*
 * Runs a full-screen console with a top nav bar, a bottom tab bar and a content area whose
 * fragment follows the selected tab. onCreate binds every view by resource name, sets up image
 * caching and the avatar loader, styles the bars, then calls setupTabs, which fills the three
 * slots from ConnectorConfig and shows the first screen. Tab taps go through onClick to switchTab
 * and showFragment, which sets the content background and records currentFragment. That field also
 * routes picked photos from onActivityResult to the profile edit or registration screen, and it is
 * saved and restored across recreation. The public static fields hold state that outlives a single
 * instance.
 */
package com.calrolin.bdarenaconnector.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.modules.achievements.AchievementsFragment;
import com.calrolin.bdarenaconnector.modules.account.AccountFragment;
import com.calrolin.bdarenaconnector.modules.account.ProfileEditFragment;
import com.calrolin.bdarenaconnector.modules.account.RegistrationFragment;
import com.calrolin.bdarenaconnector.modules.leaderboards.LeaderboardsFragment;
import com.calrolin.bdarenaconnector.ui.BDCircleImageView;
import com.calrolin.bdarenaconnector.ui.image.AvatarLoader;
import com.calrolin.bdarenaconnector.ui.image.ImageLoader;
import com.calrolin.bdarenaconnector.ui.image.ImageManager;
import com.calrolin.bdarenaconnector.util.BitmapUtils;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BDArenaConsoleActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * True between onResume and the next onPause or onStop.
     */
    public static boolean foreground = false;
    /**
     * Static so any screen can show or hide the shared wait dialog; it is replaced on every
     * onCreate and cleared on onDestroy.
     */
    public static ProgressDialog progressDialog;

    /**
     * Read once when the class loads; onCreate compares it with 16 to choose between setBackground
     * and setBackgroundDrawable.
     */
    public final static int sdkVersion = Build.VERSION.SDK_INT;

    public static int pendingTab = -1;
    /**
     * Holds "LEFT", "CENTER" or "RIGHT". Because it is static it survives recreation, and onCreate
     * resets it to "LEFT" only on a fresh start.
     */
    public static String selectedTab = "LEFT";

    private LinearLayout tabBar;
    private LinearLayout tabLeft;
    private LinearLayout tabCenter;
    private LinearLayout tabRight;
    /**
     * The highlighted slot. switchTab clears this view's background before tinting the new one, so
     * it must point at one of the three slot views.
     */
    private LinearLayout selectedTabView;

    private RelativeLayout navBar;
    private RelativeLayout contentFragment;

    /**
     * setupTabs fills these slot names with "ME", "LEADERBOARDS" or "ACHIEVEMENTS", and a slot it
     * does not fill keeps the empty string.
     */
    private String leftTabName = "";
    private String centerTabName = "";
    private String rightTabName = "";

    private TextView leftButton;
    private TextView rightButton;
    private TextView centerText;

    private GradientDrawable navGradient;

    /**
     * ARGB tint painted on the selected slot, set in onCreate.
     */
    private int selectedTabColor;

    /**
     * The screen this class treats as current. showFragment, setCurrentFragment and the restore in
     * onCreate set it; setPhoto, onActivityResult, onBackPressed and onSaveInstanceState read it.
     */
    Fragment currentFragment;

    /**
     * Built in onCreate for 40dp avatars, with the default profile image as placeholder.
     */
    public AvatarLoader avatarLoader;

    /**
     * Each tab flag of ConnectorConfig (isMeTabShown, ...) enables one tab. ME always goes left,
     * ACHIEVEMENTS right, and LEADERBOARDS takes the centre, or the left or right slot when only
     * two tabs exist. For example, LEADERBOARDS plus ACHIEVEMENTS gives left LEADERBOARDS and
     * right ACHIEVEMENTS. With a saved state, the fragment manager restores the content, so
     * initial fragments are only shown when savedInstanceState is null.
     */
    private void setupTabs(Bundle savedInstanceState) {

        // Count available tabs
        int tabCount = 0;
        if (ConnectorConfig.isMeTabShown())
            tabCount++;
        if (ConnectorConfig.isLeaderboardsTabShown())
            tabCount++;
        if (ConnectorConfig.isAchievementsTabShown())
            tabCount++;

        // At least one nav item should be shown
        if (tabCount == 0) {
            // With no tab there is nothing to show, so the activity finishes.
            Log.e("BDArenaConsoleActivity", "At least one tab must be enabled");
            this.finish();
            return;
        }
        if (tabCount == 1) {
            // A single tab gets no tab bar, and the content area loses its padding.
            contentFragment.setPadding(0, 0, 0, 0);
            tabBar.setVisibility(View.GONE);
        } else if (tabCount == 2) {
            tabBar.setVisibility(View.VISIBLE);
            // If there are only 2 tab items displaying, they are equal in size
            tabCenter.setVisibility(View.GONE);
            tabLeft.setVisibility(View.VISIBLE);
            // Giving both outer slots a weight of 3 splits the bar in half once the centre slot is
            // gone.
            tabLeft.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
            tabRight.setVisibility(View.VISIBLE);
            tabRight.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        }

        if (ConnectorConfig.isMeTabShown()) {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lllp);
            imageView.setImageResource(getResources().getIdentifier("bdarenaconnector_bar_icon_me", "drawable", getPackageName()));
            // With one tab the bar is hidden, so the icon is not added, but the ME screen is still
            // shown.
            if (tabCount > 1) {
                tabLeft.addView(imageView);
                leftTabName = "ME";
            }
            // When ME is enabled it always takes the left slot and its AccountFragment is the
            // starting screen. The other two branches show a fragment only when ME is absent.
            if (savedInstanceState == null)
                showFragment(new AccountFragment());
        }

        if (ConnectorConfig.isLeaderboardsTabShown()) {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lllp);
            imageView.setImageResource(getResources().getIdentifier("bdarenaconnector_bar_icon_leaderboards", "drawable", getPackageName()));
            if (tabCount == 1) {
                if (savedInstanceState == null)
                    showFragment(new LeaderboardsFragment());
            } else if (tabCount == 2) {
                // With two tabs, ME holds the left slot, so leaderboards goes right. Without ME,
                // leaderboards takes the left slot and becomes the starting screen.
                if (ConnectorConfig.isMeTabShown()) {
                    tabRight.addView(imageView);
                    rightTabName = "LEADERBOARDS";
                } else {
                    tabLeft.addView(imageView);
                    leftTabName = "LEADERBOARDS";
                    if (savedInstanceState == null)
                        showFragment(new LeaderboardsFragment());
                }
            } else if (tabCount == 3) {
                // The centre slot is used only when all three tabs are enabled.
                tabCenter.addView(imageView);
                centerTabName = "LEADERBOARDS";
            }
        }

        if (ConnectorConfig.isAchievementsTabShown()) {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(lllp);
            imageView.setImageResource(getResources().getIdentifier("bdarenaconnector_bar_icon_achievements", "drawable", getPackageName()));
            if (tabCount == 1) {
                if (savedInstanceState == null)
                    showFragment(new AchievementsFragment());
            } else if (tabCount > 1) {
                // Achievements takes the right slot whenever the bar shows. With all three tabs,
                // leaderboards sits in the centre, so the right slot is still free.
                tabRight.addView(imageView);
                rightTabName = "ACHIEVEMENTS";
            }
        }
    }

    // Switch screen depending on selected tab
    private void switchTab(View nv, String p) {
        Fragment fragment = null;
        // The old highlight is cleared before the new slot is tinted and remembered, so one slot
        // at a time carries the tint.
        selectedTabView.setBackgroundResource(android.R.color.transparent);
        nv.setBackgroundColor(selectedTabColor);
        selectedTabView = (LinearLayout) nv;
        // Each tap builds a new fragment instance, so the tab's screen starts fresh instead of
        // keeping its earlier state.
        if (p.equals("ME"))
            fragment = new AccountFragment();
        else if (p.equals("LEADERBOARDS")) {
            fragment = new LeaderboardsFragment();
        } else if (p.equals("ACHIEVEMENTS"))
            fragment = new AchievementsFragment();
        showFragment(fragment);
    }

    // Change content background depending on tab
    private void applyTabBackground(String p) {
        // The same container as the contentFragment field, looked up by resource name again.
        View vw = findViewById(getResources().getIdentifier("content_fragment", "id", getPackageName()));
        // For each tab an explicit Drawable wins, then a resource id other than -1, then the
        // shared background resource. For example, with a leaderboards resource id set and no
        // leaderboards drawable, that resource is used.
        if (p.equals("ME")) {
            // Check if custom drawables are set
            if (ConnectorConfig.getMeDrawable() != null)
                vw.setBackgroundDrawable(ConnectorConfig.getMeDrawable());
            else if (ConnectorConfig.getMeBackgroundResource() != -1)
                vw.setBackgroundResource(ConnectorConfig.getMeBackgroundResource());
            else
                vw.setBackgroundResource(ConnectorConfig.getBackgroundDrawable());
        } else if (p.equals("LEADERBOARDS")) {
            if (ConnectorConfig.getLeaderboardsDrawable() != null)
                vw.setBackgroundDrawable(ConnectorConfig.getLeaderboardsDrawable());
            else if (ConnectorConfig.getLeaderboardsBackgroundResource() != -1)
                vw.setBackgroundResource(ConnectorConfig.getLeaderboardsBackgroundResource());
            else
                vw.setBackgroundResource(ConnectorConfig.getBackgroundDrawable());
        } else if (p.equals("ACHIEVEMENTS")) {
            if (ConnectorConfig.getAchievementsDrawable() != null)
                vw.setBackgroundDrawable(ConnectorConfig.getAchievementsDrawable());
            else if (ConnectorConfig.getAchievementsBackgroundResource() != -1)
                vw.setBackgroundResource(ConnectorConfig.getAchievementsBackgroundResource());
            else
                vw.setBackgroundResource(ConnectorConfig.getBackgroundDrawable());
        }
    }

    private void showFragment(Fragment fragment) {
        // Apply tab background color for current selected fragment

        if (fragment instanceof AccountFragment)
            applyTabBackground("ME");
        else if (fragment instanceof LeaderboardsFragment)
            applyTabBackground("LEADERBOARDS");
        else if (fragment instanceof AchievementsFragment)
            applyTabBackground("ACHIEVEMENTS");

        int contentFragment = getResources().getIdentifier("content_fragment", "id", getPackageName());
        // replace swaps out whatever sits in the container. The commit runs later on the main
        // thread, but currentFragment is updated at once, so later calls already see the new
        // screen.
        getSupportFragmentManager().beginTransaction().replace(contentFragment, fragment).commit();
        currentFragment = fragment;
    }

    public void setPhoto(Bitmap photo, BDCircleImageView circleImageView) {

        // The circle image's target size comes from the photo_width and photo_height dimensions
        // passed through DeviceInfo.convertDpToPixel.
        int photoWidth = (int) DeviceInfo.convertDpToPixel(getResources().getDimension(getResources().getIdentifier("photo_width", "dimen", getPackageName())), this);
        int photoHeight = (int) DeviceInfo.convertDpToPixel(getResources().getDimension(getResources().getIdentifier("photo_height", "dimen", getPackageName())), this);
        // The PNG bytes go to the profile edit or registration screen. On any other screen they
        // are dropped, but the circle view is still updated.
        byte[] photoBytes = bitmapToBytes(photo);
        if (currentFragment instanceof ProfileEditFragment) {
            ((ProfileEditFragment) currentFragment).setPhotoBytes(photoBytes);
        } else if (currentFragment instanceof RegistrationFragment) {
            ((RegistrationFragment) currentFragment).setPhotoBytes(photoBytes);
        }
        circleImageView.setCircleBitmap(photo, photoWidth, photoHeight);
    }

    public void showAlert(String title, String message) {

        // Show alert view with custom title and message
        String closeText = getString(getResources().getIdentifier("close", "string", getPackageName()));
        // The close button only dismisses the dialog, through DismissClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(closeText, new DismissClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public byte[] bitmapToBytes(Bitmap image) {

        // Get bytes array from bitmap
        byte[] photoBytes = null;
        // A null bitmap gives null rather than an empty array.
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            photoBytes = stream.toByteArray();
        }
        return photoBytes;
    }

    public void setCurrentFragment(Fragment currentFragment) {

        // Replaces the fragment that setPhoto, onActivityResult, onBackPressed and
        // onSaveInstanceState act on.
        this.currentFragment = currentFragment;
    }

    @SuppressLint("InlinedApi")
    public void showPhotoOptions() {

        // Let the user take, choose or delete a picture
        String option0 = getString(getResources().getIdentifier("change_pic_action_sheet_item_take_picture", "string", getPackageName()));
        String option1 = getString(getResources().getIdentifier("change_pic_action_sheet_item_choose_picture", "string", getPackageName()));
        String option2 = getString(getResources().getIdentifier("change_pic_action_sheet_item_delete_picture", "string", getPackageName()));
        // The array order fixes the index the dialog passes to PhotoOptionsClickListener: 0 take,
        // 1 choose, 2 delete.
        final String[] options = new String[]{option0, option1, option2};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, options);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        builder.setAdapter(adapter, new PhotoOptionsClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * These getters expose the nav bar views bound in onCreate.
     */
    public TextView getLeftButton() {
        return leftButton;
    }
    public TextView getRightButton() {
        return rightButton;
    }
    public TextView getCenterText() {
        return centerText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent d) {

        // Listen for image selection result and apply it to current circle image
        Bitmap photo = null;
        BDCircleImageView circleImageView;
        // Cancelled results are ignored. So are results that arrive while a screen other than
        // profile edit or registration is current, because only those two have a photo view.
        if (resultCode == Activity.RESULT_OK) {
            if (currentFragment instanceof ProfileEditFragment)
                circleImageView = ((ProfileEditFragment) currentFragment).getPhotoView();
            else if (currentFragment instanceof RegistrationFragment)
                circleImageView = ((RegistrationFragment) currentFragment).getPhotoView();
            else
                return;
            // Request code 2 carries the chosen image's URI in the result intent; any other code
            // is handled as a camera capture.
            if (requestCode == 2) {
                Uri imageUri = d.getData();
                // Below API 19 the URI is resolved to a file path and decoded from disk. A failed
                // decode leaves photo null, so nothing changes.
                if (android.os.Build.VERSION.SDK_INT < 19) {
                    String path = FileUtils.getPath(this, imageUri);
                    try {
                        photo = BitmapUtils.getInstance().decodeFile(path, 2);
                    } catch (IOException e) {
                    }
                } else
                    photo = BitmapUtils.getInstance().decodeUri(BDArenaConsoleActivity.this, imageUri);

                if (photo != null)
                    setPhoto(photo, circleImageView);
            } else {
                // Camera
                File avatarFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "tmp_avatar_arena.jpg");
                photo = BitmapUtils.getInstance().decodeUri(BDArenaConsoleActivity.this, Uri.fromFile(avatarFile));
                if (photo != null)
                    setPhoto(photo, circleImageView);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back from registration or profile edit opens a new account screen instead of leaving the
        // console.
        if (currentFragment instanceof RegistrationFragment || currentFragment instanceof ProfileEditFragment) {
            currentFragment = new AccountFragment();
            showFragment(currentFragment);
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View vw) {

        // Listen for nav tab button selection
        if (vw == tabLeft) {
            // Because selectedTab is static, the slot chosen here is the one onCreate highlights
            // after the activity is recreated.
            selectedTab = "LEFT";
            switchTab(vw, leftTabName);
        } else if (vw == tabCenter) {
            selectedTab = "CENTER";
            switchTab(vw, centerTabName);
        } else if (vw == tabRight) {
            selectedTab = "RIGHT";
            switchTab(vw, rightTabName);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Layouts, ids, strings and drawables are all resolved by name in the host package, so
        // resources with these exact names must exist.
        setContentView(getResources().getIdentifier("bdarenaconnector_console_activity_layout", "layout", getPackageName()));
        contentFragment = (RelativeLayout) findViewById(getResources().getIdentifier("content_fragment", "id", getPackageName()));
        navBar = (RelativeLayout) findViewById(getResources().getIdentifier("nav_bar", "id", getPackageName()));
        navBar.setBackgroundResource(ConnectorConfig.getBackgroundDrawable());
        leftButton = (TextView) findViewById(getResources().getIdentifier("left_btn", "id", getPackageName()));
        leftButton.setTypeface(ConnectorConfig.getRegularTypeface());
        rightButton = (TextView) findViewById(getResources().getIdentifier("right_btn", "id", getPackageName()));
        rightButton.setTypeface(ConnectorConfig.getRegularTypeface());
        centerText = (TextView) findViewById(getResources().getIdentifier("center_tv", "id", getPackageName()));
        centerText.setTypeface(ConnectorConfig.getBoldTypeface());
        tabBar = (LinearLayout) findViewById(getResources().getIdentifier("tab_bar", "id", getPackageName()));
        tabBar.setBackgroundResource(ConnectorConfig.getBackgroundDrawable());
        tabLeft = (LinearLayout) findViewById(getResources().getIdentifier("tab_item_left", "id", getPackageName()));
        tabLeft.setOnClickListener(this);
        tabCenter = (LinearLayout) findViewById(getResources().getIdentifier("tab_item_center", "id", getPackageName()));
        tabCenter.setOnClickListener(this);
        tabRight = (LinearLayout) findViewById(getResources().getIdentifier("tab_item_right", "id", getPackageName()));
        tabRight.setOnClickListener(this);
        // An alpha of 0x33, about 20 percent white, lays a light tint over the accent-coloured tab
        // bar.
        selectedTabColor = Color.parseColor("#33ffffff");
        // A console opened anew starts on the left tab, the one setupTabs shows.
        if (savedInstanceState == null)
            selectedTab = "LEFT";
        if (selectedTab.equals("LEFT")) {
            selectedTabView = tabLeft;
        } else if (selectedTab.equals("CENTER")) {
            selectedTabView = tabCenter;
        } else if (selectedTab.equals("RIGHT")) {
            selectedTabView = tabRight;
        }
        // A restored instance keeps the slot stored in selectedTab, so the highlight matches the
        // tab last tapped.
        selectedTabView.setBackgroundColor(selectedTabColor);

        // Init image cache
        ImageManager.init(this);
        ImageManager.initCache(this, getSupportFragmentManager(), 0.15f);
        int placeHolder = getResources().getIdentifier("bdarenaconnector_profile_image_default", "drawable", getPackageName());
        ImageManager.getInstance().setPlaceholderResource(placeHolder);

        ImageLoader avatarUserProvider = new ImageLoader(this, "images");
        avatarUserProvider.setCacheSizePercent(0.25f);

        // Init avatar loader
        int photoSize = (int) DeviceInfo.convertDpToPixel(40f, this);
        avatarLoader = new AvatarLoader(this, photoSize);
        avatarLoader.setLoadingImage(placeHolder);
        avatarLoader.addImageCache(getSupportFragmentManager(), avatarUserProvider);

        // Set nav / tab bar background
        navGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(ConnectorConfig.getAccentColor()), getResources().getColor(ConnectorConfig.getAccentColor())});
        navGradient.setCornerRadius(0f);
        // setBackground exists only from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (sdkVersion < 16) {
            navBar.setBackgroundDrawable(navGradient);
            tabBar.setBackgroundDrawable(navGradient);
        } else {
            navBar.setBackground(navGradient);
            tabBar.setBackground(navGradient);
        }
        // Runs after the bars are styled. On a fresh start it also shows the first fragment.
        setupTabs(savedInstanceState);

        if (savedInstanceState != null) {
            // Restore preferred fragment
            currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
            if (currentFragment instanceof LeaderboardsFragment) {
                applyTabBackground("LEADERBOARDS");
            } else if (currentFragment instanceof AchievementsFragment) {
                applyTabBackground("ACHIEVEMENTS");
            } else {
                selectedTabView = tabLeft;
                applyTabBackground("ME");
            }
        }
        // Init progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        int progressDialogMessage = getResources().getIdentifier("wait", "string", getPackageName());
        progressDialog.setMessage(getResources().getString(progressDialogMessage));

        // A value of -1 keeps the starting tab. A value of 1 clicks the centre slot and 2 the
        // right slot, taking the same path as a user tap.
        if(ConnectorConfig.getCornerRadius() != -1) {
            if(ConnectorConfig.getCornerRadius() == 1)
                tabCenter.performClick();
            else if(ConnectorConfig.getCornerRadius() == 2)
                tabRight.performClick();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        foreground = false;
    }

    @Override
    protected void onResume() {

        super.onResume();
        foreground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back on recreation.
        getSupportFragmentManager().putFragment(outState, "currentFragment", currentFragment);
    }

    @Override
    protected void onStop() {

        super.onStop();
        foreground = false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The wait dialog holds this activity; the next onCreate makes a new one.
        progressDialog = null;
    }
}
