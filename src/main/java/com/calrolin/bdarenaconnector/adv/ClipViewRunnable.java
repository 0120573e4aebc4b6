/*
 * Runs on the main thread to build an ad clip inside the caller's layout. It creates a controller
 * and attaches an AdClipListener keyed by the clip label. It then fills the controller settings
 * from the ad URL and clip data, starts loading, and registers the listener in pendingClips so
 * playClip can find it.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.widget.RelativeLayout;

import com.adclip.core.ClipViewFactory;
import com.adclip.core.api.ClipController;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;
import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;

import java.util.Random;

	class ClipViewRunnable implements Runnable
	{
		final AdvConnector advConnector;
		
		private final Context context;
		private final RelativeLayout layout;
		private final ArenaEntryInfo clipData;
		private final String contentUrl;
		
		ClipViewRunnable(AdvConnector advConnector, Context context, RelativeLayout layout, ArenaEntryInfo clipData, String contentUrl)
		{
			this.advConnector = advConnector;
			this.context = context;
			this.layout = layout;
			this.clipData = clipData;
			this.contentUrl = contentUrl;
		}
		
		@Override
		public void run()
		{
			// attach the clip view to the layout
			ClipViewFactory factory = new ClipViewFactory(context);
			ClipController adView = factory.createController(layout);
			
			AdClipListener clipListener = new AdClipListener(advConnector, adView, clipData.getLabel());
			adView.setListener(clipListener);
			
				//eight random digits appended to the url outside sandbox mode
				Random rand = new Random();
				// Digits 0,4,7,1,8,2,6,5 give "04718265", so leading zeros are kept; the value is
				// joined with '&', which fits a contentUrl that already carries a query string.
				StringBuilder cacheBuster = new StringBuilder(String.valueOf(rand.nextInt(10)));
				
				for(int i=0; i<7; i++){
					cacheBuster.append(rand.nextInt(10));
				}
				
				String url = "";
				if(ArenaConnector.getInstance().isSandbox())
				{
					url = contentUrl; 
				}else
				{
				url = contentUrl + "&rnd=";
				url += cacheBuster;
				}
				
				adView.getSettings().setContentUrl(url);
				adView.getSettings().setSkipSuppressed(false);
				adView.getSettings().setAutoResize(true);
				// Set before the title check, so a clip with a title replaces this waiting text.
				adView.getSettings().setText("Please wait [remaining] seconds...");
				
				int timeRemainingToShowAdClip = FrequencyCapManager.getInstance().getRemainingSeconds(clipData.getLabel());
				// -1 from getRemainingSeconds leaves the controller's own wait setting in place.
				if(timeRemainingToShowAdClip != -1)
				{
					adView.getSettings().setWaitSeconds(timeRemainingToShowAdClip);
				}
				
				if(clipData.getTitle() != null)
				{
					adView.getSettings().setText(clipData.getTitle());
				}
				if(clipData.getSubtitle() != null)
				{
					adView.getSettings().setSubtitle(clipData.getSubtitle());
				}
				if(clipData.getThumbnailUrl() != null)
				{
					adView.getSettings().setThumbnailUrl(clipData.getThumbnailUrl());
				}
				if(clipData.getUrl() != null)
				{
					adView.getSettings().setClipUrl(clipData.getUrl());
				}
				if(clipData.getIconUrl() != null)
				{
					adView.getSettings().setIconUrl(clipData.getIconUrl());
				}
				
				adView.getSettings().setEnabled(clipData.isEnabled());
	
				// Only after load is the listener added to pendingClips, which makes the clip
				// playable through playClip.
				adView.load();
			
			
			//save the adview to the array in order to call play on it in future
			advConnector.pendingClips.add(clipListener);
		}
		
		
	}
