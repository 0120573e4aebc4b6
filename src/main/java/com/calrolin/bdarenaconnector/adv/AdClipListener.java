/*
 * Receives playback callbacks for one ad clip controller and turns them into calls on the owning
 * AdvConnector's ad listener. ClipViewRunnable creates one per clip and adds it to pendingClips,
 * where it stays until the clip finishes or fails to load. At that point it removes itself and
 * detaches the helper it attached through reflection. Until then, AdvConnector.playClip can find
 * it by its container view and start playback.
 */
package com.calrolin.bdarenaconnector.adv;

import android.os.Build;

import com.adclip.core.api.ClipController;
import com.adclip.core.api.ClipControllerListener;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.lang.reflect.Method;

	public class AdClipListener implements ClipControllerListener{
		private ClipController adView;
		/**
		 * True until onLoaded runs; onFinished reads it to tell a clip that ended without ever
		 * loading (reported as error 801) from one that played (counted against the frequency
		 * cap).
		 */
		private boolean noAdYet;
		private String slotId;
		final AdvConnector advConnector;
		
		/**
		 * Non-null only once the helper class below has loaded and been instantiated; while it is
		 * null, the removal calls in onLoadFailed and onFinished are skipped.
		 */
		private Object reflectController;
		/**
		 * width and height are set to -1 only here, so getPreferredSize answers with the
		 * container's current size.
		 */
		private int width;
		private int height;
		
		public AdClipListener(AdvConnector advConnector, ClipController clipController, String slotId){
			this.advConnector = advConnector;
			noAdYet = true;
			reflectController = null;
			width = -1;
			height = -1;
			
			adView = clipController;
			this.slotId = slotId;
			// The helper is attached only from API level 11 (HONEYCOMB) up; any reflection failure
			// is printed and the listener works without it.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				try {
					Class<?> implementingClass = Class.forName("com.calrolin.bdarenaconnector.c.e");
					reflectController = implementingClass.newInstance();
					Method method = implementingClass.getDeclaredMethod("addListenerOnController", ClipController.class);
					method.invoke(reflectController, adView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		
		public ClipController getAdView(){
			return adView;
		}
		
		
		
		@Override
		public void onDimensionsChanged(int width, int height, int duration) {
			advConnector.adListener.setBannerAspect(adView.getContainerView(), height, width);
			
		}
		
		@Override
		public void onActiveChanged(boolean active){
		}

		/**
		 * Returns false for every URL.
		 */
		@Override
		public boolean shouldHandleUrl(String url) {
			return false;
		}

		@Override
		public int[] getPreferredSize(int availableWidth, int availableHeight) {
			//fall back to the container size when no size was set
			if(width != -1 && height != -1)
				return new int[] {width, height};
			else
				return new int[] {adView.getContainerView().getWidth(), adView.getContainerView().getHeight()};
			
		}

		@Override
		public void onLoadFailed() {
			ArenaError error = new ArenaError("ArenaErrorDomain", 801);
			error.put("description", "No ad available");
			advConnector.adListener.showBannerError(adView.getContainerView(), error);
			
			// Once removed, playClip no longer finds this clip's container and reports error 803
			// instead of playing it.
			advConnector.pendingClips.remove(this);

			
			if(reflectController != null){
				try {
					Class<?> implementingClass = Class.forName("com.calrolin.bdarenaconnector.c.e");
					Method method = implementingClass.getDeclaredMethod("removeListenerOnController");
					method.invoke(reflectController);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		}
		
		@Override
		public void onFullscreenChanged(boolean fullscreen){
		}

		@Override
		public void onLoaded() {
			noAdYet = false;
			advConnector.adListener.loadBanner(adView.getContainerView());
		}

		@Override
		public void onFinished() {
			if(noAdYet){
				//the ad failed to load
				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				advConnector.adListener.showBannerError(adView.getContainerView(), error);
				
			}else {
				// slotId is the clip label, the same key requestClipAd checked with isAllowed, so
				// this view counts toward that label's cap.
				FrequencyCapManager.getInstance().recordView(slotId);
				advConnector.adListener.setBannerSlot(adView.getContainerView(), 1);
			}
			
			advConnector.pendingClips.remove(this);
			
			if(reflectController != null){
				try {
					Class<?> implementingClass = Class.forName("com.calrolin.bdarenaconnector.c.e");
					Method method = implementingClass.getDeclaredMethod("removeListenerOnController");
					method.invoke(reflectController);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

		}

		@Override
		public void onLayoutRequested() {
		}

		@Override
		public void onDoubleTap() {
		}

		@Override
		public void onSwipeLeft() {
			
		}

		@Override
		public void onSwipeRight() {
			
		}
	}
