/*
 * Builds a GradientDrawable with its shape set to RING, and lets callers set the ring's inner
 * radius, thickness and their ratios by writing private fields of the platform's nested
 * GradientState class through reflection. Each setter finds that nested class once and caches it.
 * It then looks up the named field and writes the value into the object returned by
 * getConstantState(). The six-argument constructor applies all four values in a fixed order inside
 * one try block.
 */
package com.calrolin.bdarenaconnector.ui;

import android.graphics.drawable.GradientDrawable;

import java.lang.reflect.Field;

public class RingDrawable extends GradientDrawable {

    /**
     * Nested GradientState class, looked up lazily by the first setter called and reused by later
     * ones; it stays null until then.
     */
    private Class gradientStateClass;

    public RingDrawable(GradientDrawable.Orientation orientation, int[] colors) {
        super(orientation, colors);
        setShape(RING);
    }

    public RingDrawable() {
        this(Orientation.TOP_BOTTOM, null);
    }

    public RingDrawable(int innerRadius, int thickness, float innerRadiusRatio, float thicknessRatio) {
        this(Orientation.TOP_BOTTOM, null, innerRadius, thickness, innerRadiusRatio, thicknessRatio);
    }

    public RingDrawable(Orientation orientation, int[] colors, int innerRadius, int ringWidth, float innerRadiusRatio, float thicknessRatio) {
        this(orientation, colors);
        // One try covers all four setters, so the first failure skips the rest. Any exception,
        // including the RuntimeException from findGradientStateClass, is only printed, and the
        // drawable keeps the ring shape set by the two-argument constructor.
        try {
            setRingInnerRadius(innerRadius);
            setRingThickness(ringWidth);
            setRingInnerRadiusRatio(innerRadiusRatio);
            setRingThicknessRatio(thicknessRatio);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Class findGradientStateClass() {
        Class[] classes = GradientDrawable.class.getDeclaredClasses();
        for (Class clazz: classes) {
            // Matches the nested class by its simple name instead of referring to the type
            // directly; the first declared class with that name is returned.
            if (clazz.getSimpleName().equals("GradientState")) {
                return clazz;
            }
        }
        throw new RuntimeException("GradientState could not be found in current GradientDrawable implementation");
    }

    private Field findField(Class clazz, String fieldName) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(fieldName);
        // Lifts Java access checks so private fields can be written; the lookup is repeated on
        // every setter call and is not cached.
        field.setAccessible(true);
        return field;
    }

    public void setRingInnerRadiusRatio(float innerRadiusRatio) throws IllegalAccessException, NoSuchFieldException {
        if (gradientStateClass == null) {
            gradientStateClass = findGradientStateClass();
        }
        // Writes straight into the drawable's state object instead of going through a public
        // setter; a missing field reaches the caller as NoSuchFieldException.
        findField(gradientStateClass, "mInnerRadiusRatio").setFloat(getConstantState(), innerRadiusRatio);
    }

    public void setRingInnerRadius(int innerRadius) throws IllegalAccessException, NoSuchFieldException {
        if (gradientStateClass == null) {
            gradientStateClass = findGradientStateClass();
        }
        findField(gradientStateClass, "mInnerRadius").setInt(getConstantState(), innerRadius);
    }

    public void setRingThicknessRatio(float thicknessRatio) throws IllegalAccessException, NoSuchFieldException {
        if (gradientStateClass == null) {
            gradientStateClass = findGradientStateClass();
        }
        findField(gradientStateClass, "mThicknessRatio").setFloat(getConstantState(), thicknessRatio);
    }

    public void setRingThickness(int thickness) throws IllegalAccessException, NoSuchFieldException {
        if (gradientStateClass == null) {
            gradientStateClass = findGradientStateClass();
        }
        findField(gradientStateClass, "mThickness").setInt(getConstantState(), thickness);
    }
}
