/*
 * Background loop that keeps banner slots filled while the banner manager is not stopped. On each
 * pass it checks that the singleton connector exists, its session is active and the banner manager
 * is ready. It then walks slots 1 to 4, and for each slot that is inactive with refresh on it
 * either reports a daily-cap error through the ad listener or requests banner code and loads it
 * into that slot's web view. After a pass it sleeps 10 seconds. Until those three conditions hold
 * it polls once a second instead.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.LinearLayout;

import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;

public class AdRefreshThread extends Thread {
	final AdvConnector bannerManager;

	protected AdRefreshThread(AdvConnector bannerManager) {
		this.bannerManager = bannerManager;
	}

	@Override
	public void run() {
		// Slot ids 1 to 4. The switch maps each id to its own web view, container, width and pair
		// of flags.
		final int[] bannerList = new int[] { 1, 2, 3, 4 };
		// stopped is read once per pass, so after it is set the thread ends only when the current
		// sleep returns. An interrupt is swallowed and does not end it.
		while (!bannerManager.stopped) {
			AdWebView webView = null;
			LinearLayout layout = null;
			int bannerWidth = 0;
			boolean slotActive = false;
			boolean refreshEnabled = false;
			if (ArenaConnector.getInstance() != null && ArenaConnector.getInstance().isSessionActive() && bannerManager.ready) {
				for (int i = 0; i < bannerList.length; i++) {
					final int bannerId = bannerList[i];
					switch (bannerId) {
					case 1:
						webView = bannerManager.banner1WebView;
						layout = bannerManager.bannerContainer1;
						bannerWidth = 320;
						slotActive = bannerManager.bannerSlot1.isActive();
						refreshEnabled = bannerManager.bannerRefresh1;
						break;
					case 2:
						webView = bannerManager.banner2WebView;
						layout = bannerManager.bannerContainer2;
						bannerWidth = 300;
						slotActive = bannerManager.bannerSlot2.isActive();
						refreshEnabled = bannerManager.bannerRefresh2;
						break;
					case 3:
						webView = bannerManager.banner3WebView;
						layout = bannerManager.bannerContainer3;
						slotActive = bannerManager.bannerSlot3.isActive();
						refreshEnabled = bannerManager.bannerRefresh3;
						bannerWidth = 468;
						break;
					case 4:
						webView = bannerManager.banner4WebView;
						layout = bannerManager.bannerContainer4;
						slotActive = bannerManager.bannerSlot4.isActive();
						refreshEnabled = bannerManager.bannerRefresh4;
						bannerWidth = 728;
						break;
					}
					// Only slots that are not showing an ad and have refresh enabled are touched;
					// all other slots are left as they are on this pass.
					if (!slotActive && refreshEnabled) {
						// The cap is checked against the identifier stored on the web view. When
						// the cap blocks, error 804 goes to the listener with the slot's container
						// and no request is made.
						if (webView != null && !FrequencyCapManager.getInstance().isAllowed(webView.getFrequencyCapSlotIdentifier())) {
							ArenaError error = new ArenaError("ArenaErrorDomain", 804);
							error.put("description", "Daily cap reached");
							bannerManager.adListener.showAdError(layout, error);
						} else {
							String bannerCode = bannerManager.requestBannerAd(bannerId);
							if (bannerCode != null) {
								// The template gets the view's layout width first and the code
								// second. For example, a slot-2 view laid out at 300 gets 300 and
								// the code, while loadHtml separately gets the slot's fixed width.
								String htmlBanner = String.format(bannerManager.bannerTemplate,
										webView.getLayoutParams().width, bannerCode);
								bannerManager.loadHtml(webView, htmlBanner, bannerWidth);
							}
						}
					}
				}
				try {
					// A full pass is followed by a 10 second pause before any slot is checked
					// again.
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					// nothing to do here
				}
			} else {
				try {
					// While the session or manager is not ready, this shorter 1 second wait makes
					// the loop notice readiness quickly.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// nothing to do here
				}
			}
		}
	}
}
