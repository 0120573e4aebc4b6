/*
 * Turns a tap in the photo options dialog into one of two things. It either launches another
 * activity, whose result comes back to the console activity under request code 1 or 2, or it
 * clears the photo in the current form at once.
 */
package com.calrolin.bdarenaconnector.modules;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calrolin.bdarenaconnector.modules.account.ProfileEditFragment;
import com.calrolin.bdarenaconnector.modules.account.RegistrationFragment;

import java.io.File;

/**
 * Handles the photo options list: 0 takes a picture with the camera into the file that
 * onActivityResult reads, 1 picks one from the gallery (request code 2), 2 deletes the photo.
 */
class PhotoOptionsClickListener implements DialogInterface.OnClickListener {

	final BDArenaConsoleActivity activity;

	PhotoOptionsClickListener(BDArenaConsoleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0 and 1 launch another activity. Any other index, in practice 2, clears the photo only
		// when the current fragment is the profile form or the registration form.
		if (which == 0) {
			// The file has a fixed name in the public DCIM folder, so each capture overwrites the
			// one before.
			File avatarFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "tmp_avatar_arena.jpg");
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT set, the camera writes the picture to that file instead of
			// returning it in the result intent.
			camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
			activity.startActivityForResult(camera, 1);
		} else if (which == 1) {
			Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
			gallery.setType("image/*");
			activity.startActivityForResult(gallery, 2);
		} else if (activity.currentFragment instanceof ProfileEditFragment) {
			// An empty array stands for "no photo" and shows the default image.
			((ProfileEditFragment) activity.currentFragment).setPhotoBytes(new byte[0]);
		} else if (activity.currentFragment instanceof RegistrationFragment) {
			((RegistrationFragment) activity.currentFragment).setPhotoBytes(new byte[0]);
		}
		// Reached on every branch, so the dialog closes even when the current fragment is neither
		// form.
		dialog.dismiss();
	}
}
