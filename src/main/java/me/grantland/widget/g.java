package me.grantland.widget;

// Styleable attribute indices and attribute ids for AutofitTextView.
public final class g {
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
    /**
     * Element order must match the index constants above; reordering misreads attributes.
     */
    public static final int[] AutofitTextView = new int[]{
            2130772042,
            2130772043,
            2130772044
    };
}
