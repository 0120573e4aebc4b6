/*
 * Holds the profile fragment it was made for, while onClick ignores both the tap and the view.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Placeholder installed on the top bar in onDestroyView; a tap does nothing.
 */
class CancelIdleClickListener
    implements OnClickListener
{
    final ProfileEditFragment context;

    CancelIdleClickListener(ProfileEditFragment context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
    }
}
