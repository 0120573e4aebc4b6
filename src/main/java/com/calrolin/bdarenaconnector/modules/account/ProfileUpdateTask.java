/*
 * Posted by LoginCallback.onAdDataFlags to refresh the nickname and avatar later, on the Handler's
 * thread. It holds the callback to reach the fragment and the player captured when the event
 * arrived. Only the name and photo change. The info line and button labels stay as they were.
 */
package com.calrolin.bdarenaconnector.modules.account;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

/**
 * Delegated profile update task.
 *
 */
class ProfileUpdateTask implements Runnable {

    final LoginCallback callback;

    final PlayerData profile;

    ProfileUpdateTask(LoginCallback callback, PlayerData player) {
        this.callback
                = callback;
        profile = player;
    }

    @Override
    public void run() {

        // Writes through the fragment's package-private views, which must still exist when the
        // task runs.
        callback.accountFragment.nameView.setText(profile.getNickname());

        // An empty thumbnail string shows the default drawable. Otherwise the photo is loaded at
        // the dp-converted photo_width and photo_height sizes.
        if (profile.getAvatarImageThumb().length() > 0) {

            callback.accountFragment.photoView.loadPhoto(profile.getAvatarImageThumb(),
                    (int) DeviceInfo.convertDpToPixel(callback.accountFragment.getResources().getDimension(
                            callback.accountFragment.getResources().getIdentifier(
                                    "photo_width",
                                    "dimen",
                                    callback.accountFragment.getActivity().getPackageName())), callback.accountFragment.getActivity()),
                    (int) DeviceInfo.convertDpToPixel(callback.accountFragment.getResources().getDimension(
                            callback.accountFragment.getResources().getIdentifier(
                                    "photo_height",
                                    "dimen",
                                    callback.accountFragment.getActivity().getPackageName())), callback.accountFragment.getActivity()));
        } else {

            callback.accountFragment.photoView.setDefaultImage(callback.accountFragment.getResources().getIdentifier(
                    "bdarenaconnector_profile_image_default",
                    "drawable",
                    callback.accountFragment.getActivity().getPackageName()));
        }
    }
}
