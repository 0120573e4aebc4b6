/*
 * Loads a font from the app's assets and writes it into a static field of Typeface by reflection,
 * so later lookups of that default family get the asset font. Views that already hold a typeface
 * keep it.
 */
package it.talsarex.myfantacalcio.common;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static default fonts (such as SERIF) with a font from the assets, so
 * every view that asks for that family draws with it.
 */
public final class FontOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            // getDeclaredField finds only fields declared on Typeface itself. A wrong name or an
            // access failure is printed, and the default stays unchanged.
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // The target is null because the field is static.
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
