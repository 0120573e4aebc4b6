/*
 * Holds process-wide look-and-feel settings for the connector's screens as static fields: resource
 * ids for colors and drawables, two typefaces, sizes, and flags for which tabs and profile fields
 * show. There is no per-instance state; every getter reads a static, so all screens share one
 * configuration. ArenaConnector fills it in: its constructor sets the typefaces when they are
 * unset, and initialize calls loadColors, which replaces several defaults with ids looked up by
 * name in the host app's resources. Until loadColors runs, the three tab flags are false and
 * arenaColor, primaryColor, borderColor, accentColor and backgroundDrawable read 0.
 */
package com.calrolin.bdarenaconnector;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class ConnectorConfig {

    /**
     * These start at -1. loadColors sets buttonColor, buttonTextColor and linkColor; nothing in
     * this class changes hintColor or errorColor.
     */
    private static int                          buttonColor         = -1;
    private static int                          buttonTextColor     = -1;
    private static int                          linkColor           = -1;
    private static int                          hintColor           = -1;
    private static int                          errorColor          = -1;

    /**
     * The defaults are framework color resource ids from android.R.color, not ARGB values, so
     * callers must resolve them through Resources. loadColors copies lightTextColor into
     * buttonTextColor.
     */
    private static int                          lightTextColor      = android.R.color.white;
    private static int                          lightSecondaryColor = android.R.color.white;
    private static int                          darkTextColor       = android.R.color.white;
    private static int                          darkSecondaryColor  = android.R.color.black;
    private static int                          lightBackgroundColor= android.R.color.black;
    private static int                          inputTextColor      = android.R.color.black;

    /**
     * These have no initializer, so they read 0 until loadColors assigns the looked-up ids.
     */
    private static int                          arenaColor;
    private static int                          primaryColor;
    private static int                          borderColor;
    private static int                          accentColor;

    /**
     * Null until set. ArenaConnector's constructor fills each one only if it is still null.
     */
    private static Typeface                     regularTypeface;
    private static Typeface                     boldTypeface;

    /**
     * A drawable resource id set by loadColors; it is 0 before that, or when the host lacks the
     * drawable.
     */
    private static int                          backgroundDrawable;

    /**
     * False until loadColors turns them on.
     */
    private static boolean                      leaderboardsTabShown    = false;
    private static boolean                      achievementsTabShown    = false;

    /**
     * These start at -1, as do titleColor and subtitleColor, and this class assigns them nowhere
     * else.
     */
    private static int                          cornerRadius            = -1;
    private static int                          borderWidth             = -1;
    private static int                          textSize                = -1;
    private static int                          padding                 = -1;

    private static int                          titleColor              = -1;
    private static int                          subtitleColor           = -1;

    /**
     * Null means no drawable for that tab's screen.
     */
    private static Drawable                     meDrawable              = null;
    private static Drawable                     achievementsDrawable    = null;
    private static Drawable                     leaderboardsDrawable    = null;

    /**
     * ageShown and genderShown start true; meTabShown, like the other two tab flags, starts false.
     */
    private static boolean                      ageShown                = true;
    private static boolean                      genderShown             = true;
    private static boolean                      meTabShown              = false;

    /**
     * Custom background resources for the buttons and the tab screens; -1 means none, and the
     * screens then draw their own. This class has no setter for them.
     */
    private static int                          submitButtonBackground       = -1;
    private static int                          cancelButtonBackground       = -1;
    private static int                          loginButtonBackgroundRes     = -1;
    private static int                          registerButtonBackgroundRes  = -1;
    private static int                          ageButtonBackground          = -1;
    private static int                          genderButtonBackground       = -1;
    private static int                          changePasswordBackground     = -1;
    private static int                          meBackgroundResource         = -1;
    private static int                          leaderboardsBackgroundResource = -1;
    private static int                          achievementsBackgroundResource = -1;

    public static boolean isLeaderboardsTabShown() {
        return leaderboardsTabShown;
    }

    public static boolean isAchievementsTabShown() {
        return achievementsTabShown;
    }

    /**
     * Returns -1 unless the field was changed outside the assignments shown here.
     */
    public static int getCornerRadius() {
        return cornerRadius;
    }

    public static boolean isAgeShown() {
        return ageShown;
    }

    public static boolean isGenderShown() {
        return genderShown;
    }

    public static int getAccentColor() {
        return accentColor;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static int getBorderColor() {
        return borderColor;
    }

    public static int getTitleColor() {
        return titleColor;
    }

    public static int getSubtitleColor() {
        return subtitleColor;
    }

    public static int getButtonColor() {
        return buttonColor;
    }

    public static int getButtonTextColor() {
        return buttonTextColor;
    }

    public static int getLinkColor() {
        return linkColor;
    }

    public static int getHintColor() {
        return hintColor;
    }

    public static int getErrorColor() {
        return errorColor;
    }

    public static int getLightTextColor() {
        return lightTextColor;
    }

    public static int getLightSecondaryColor() {
        return lightSecondaryColor;
    }

    public static int getDarkTextColor() {
        return darkTextColor;
    }

    public static int getDarkSecondaryColor() {
        return darkSecondaryColor;
    }

    public static int getLightBackgroundColor() {
        return lightBackgroundColor;
    }

    public static int getInputTextColor() {
        return inputTextColor;
    }

    /**
     * Returns a color resource id; it is 0 before loadColors, or when the host has no "red_arena".
     */
    public static int getArenaColor() {
        return arenaColor;
    }

    public static Typeface getRegularTypeface() {
        return regularTypeface;
    }

    public static Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public static int getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public static int getBorderWidth() { return borderWidth; }

    public static int getPadding() {
        return padding;
    }

    public static int getTextSize() {
        return textSize;
    }

    public static Drawable getMeDrawable() {
        return meDrawable;
    }

    public static Drawable getAchievementsDrawable() {
        return achievementsDrawable;
    }

    public static Drawable getLeaderboardsDrawable() {
        return leaderboardsDrawable;
    }

    public static boolean isMeTabShown() {
        return meTabShown;
    }

    public static int getSubmitButtonBackground() {
        return submitButtonBackground;
    }

    public static int getCancelButtonBackground() {
        return cancelButtonBackground;
    }

    public static int getLoginButtonBackgroundRes() {
        return loginButtonBackgroundRes;
    }

    public static int getRegisterButtonBackgroundRes() {
        return registerButtonBackgroundRes;
    }

    public static int getAgeButtonBackground() {
        return ageButtonBackground;
    }

    public static int getGenderButtonBackground() {
        return genderButtonBackground;
    }

    public static int getChangePasswordBackground() {
        return changePasswordBackground;
    }

    public static int getMeBackgroundResource() {
        return meBackgroundResource;
    }

    public static int getLeaderboardsBackgroundResource() {
        return leaderboardsBackgroundResource;
    }

    public static int getAchievementsBackgroundResource() {
        return achievementsBackgroundResource;
    }

    /**
     * Stores resource ids, not resolved colors. primaryColor and accentColor reuse the id of
     * "red_arena". Any name that is absent from the host app's package yields 0.
     * ArenaConnector.initialize calls this after the adv connector is set up. It also turns on the
     * console's three tabs: isMeTabShown is Me, isLeaderboardsTabShown Leaderboards, isAchievementsTabShown
     * Achievements.
     */
    protected static void loadColors(Context context) {
        // When the host defines "red_arena", its single id lands in arenaColor, primaryColor,
        // accentColor and buttonColor, so changing that one color resource recolors all four
        // together.
        arenaColor = context.getResources().getIdentifier("red_arena", "color", context.getPackageName());
        primaryColor = arenaColor;
        accentColor = arenaColor;
        borderColor = context.getResources().getIdentifier("avatar_image_border", "color", context.getPackageName());
        backgroundDrawable = context.getResources().getIdentifier("bdarenaconnector_background_dark_gray", "drawable", context.getPackageName());
        buttonColor = arenaColor;
        // Copies the value lightTextColor holds at call time, which by default is the id of
        // android.R.color.white.
        buttonTextColor = lightTextColor;
        linkColor = context.getResources().getIdentifier("link_arena", "color", context.getPackageName());
        meTabShown = true;
        leaderboardsTabShown = true;
        achievementsTabShown = true;
    }

    /**
     * Replaces the shared typeface. ArenaConnector loads its default only when this is still null,
     * so setting it before initialize keeps a custom one.
     */
    public static void setRegularTypeface(Typeface regularTypeface) {
        ConnectorConfig.regularTypeface = regularTypeface;
    }

    public static void setBoldTypeface(Typeface boldTypeface) {
        ConnectorConfig.boldTypeface = boldTypeface;
    }
}
