/*
 * Receives the picked string together with the picker dialog's fragment tag.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

public interface ItemPickerListener {

    void onItemSelected(String requestTag, String item);
}
