package com.calrolin.bdarenaconnector.modules.adv;

/**
 * Interface definition for a callback to be invoked by BDArenaWebFragment when
 * it's neccesary to close the fragment/activity.
 *
 */
public interface WebFragmentListener
{
    /**
     * Method that notifies the activity that a BDArenaWebFragment wants to
     * close itself.
     */
    void close();
}
