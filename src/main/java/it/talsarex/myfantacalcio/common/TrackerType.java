/*
 * Keys for the analytics trackers cached by the application object.
 */
package it.talsarex.myfantacalcio.common;

public enum TrackerType {

    APP_TRACKER,
    GLOBAL_TRACKER;
}
