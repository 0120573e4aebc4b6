package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Placeholder installed on the top bar in onDestroyView; a tap does nothing.
 */
class CancelClickListener
    implements OnClickListener
{
    final ProfileEditFragment context;

    CancelClickListener(ProfileEditFragment context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
    }
}
