/*
 * Calls setUpViews with the stored context once the AdvConnector constructor posts it to the main
 * looper.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

	class StartupRunnable implements Runnable
	{
		private final Context context;
		final AdvConnector advConnector;
		
		StartupRunnable(AdvConnector advConnector, Context context)
		{
			this.advConnector = advConnector;
			this.context = context;
		}
		
		@Override
		public void run()
		{
			advConnector.setUpViews(this.context);
		}
	}
