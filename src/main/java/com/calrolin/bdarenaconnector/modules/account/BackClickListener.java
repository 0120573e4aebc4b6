/*
 * Left top-bar button handler installed by ProfileEditFragment, which leaves the form unsaved
 * through the host activity's back handling.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener
    implements OnClickListener
{
    final ProfileEditFragment context;

    BackClickListener(ProfileEditFragment context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        this.context.getActivity()
            .onBackPressed();
    }
}
