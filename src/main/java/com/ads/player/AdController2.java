/*
 * Runs ad breaks inside a host RelativeLayout. The constructor stacks the views on that layout: a
 * click overlay, video view, banner web view, spinner, top and bottom bars, end card, and skip and
 * close buttons. It wires package listener classes that call back into this controller. setSlot
 * picks a slot's URL queue, and playNextAd loads the head of that queue into a fresh AdSession
 * whose event handler is a PlayerEventListener. On load, that handler calls setState, which shows
 * the creative by session type ("vast2", "vpaid"/"mraid", "display"), either full size or as an
 * overlay. A ProgressTimer reports progress and quartiles and on finish calls playNextAd again,
 * until the queue empties or the slot's cap is hit and the state returns to "idle".
 */
package com.ads.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.adsdk.core.AdCallback;
import com.adsdk.core.DeviceIdType;
import com.adsdk.core.host.Player;
import com.adsdk.core.host.SecondaryPlayer;
import com.adsdk.net.CountdownTimerBase;
import com.adsdk.net.DebugLog;
import com.ads.view.AdWebView;
import com.adsdk.core.view.AlignedTextBar;
import com.ads.view.BrowserWebView;
import com.ads.view.CompanionAd;
import com.ads.view.ConfirmDialog;
import com.adsdk.core.view.ControlButton;
import com.adsdk.core.view.EndCardView;
import com.adsdk.core.view.InterstitialView;
import com.adsdk.core.view.OverlayPlayerView;
import com.ads.view.ProgressLayout;
import com.ads.view.VideoPlayerView;

import java.util.HashMap;

import it.myfantacalcio.R;

public class AdController2 {
	/**
	 * Set by pauseForAd; onVideoResume clears it after seeking back to savedPosition and
	 * restarting the video.
	 */
	boolean resumeNeeded = false;
	/**
	 * seekIndex and playedCount are zeroed when a preroll slot begins; savedPosition is the video
	 * position taken by pauseForAd.
	 */
	private int seekIndex, playedCount, savedPosition;
	/**
	 * topOffset and bottomOffset are rebuilt by updateOffsets from the bar heights; width and
	 * height are the last area given to setDimensions.
	 */
	private int topOffset, bottomOffset, width, height;
	/**
	 * fullscreen is set by setDimensions when the area matches the display; started keeps start()
	 * to once per session and is cleared for each new session.
	 */
	private boolean fullscreen, started;
	/**
	 * Compared against "preroll", "midroll", "postroll" and "overlay"; it starts empty, so no slot
	 * branch matches until setSlot runs.
	 */
	String slot;
	/**
	 * Holds the nonlinear part of a preroll's ad, which the overlay slot plays before any queued
	 * URL. An empty string means nothing is pending.
	 */
	private String state, pendingNonLinear = "";
	/**
	 * Remaining ad URLs of the slot; playNextAd loads element 0 and keeps the rest. setSlot sets
	 * it only for preroll, postroll and overlay, so any other slot name keeps the previous queue.
	 */
	private String[] pendingAds;
	/**
	 * Full-area view that takes taps and sends them to openClickThrough; it is shown with the
	 * configured background colour while an ad plays.
	 */
	private View clickOverlay;
	/**
	 * Started-ad count per slot name, incremented in start() and compared with
	 * config.getMaxAdsPerSlot in playNextAd; initAdCounts creates only the preroll, midroll and
	 * postroll keys.
	 */
	private HashMap adsPerSlot;
	VideoPlayerView videoView;
	private ProgressBar spinner;
	private AdWebView bannerView;
	private CompanionAd companionView;
	private OverlayPlayerView overlayView;
	private BrowserWebView staticView;
	private ControlButton closeButton, skipButton;
	private Marker adStateListener;
	private CompanionListener companionListener;
	private AdLoadListener displayListener;
	private ProgressLayout topBar;
	private AlignedTextBar bottomBar;
	private EndCardView endCard;
	private PlaybackListener overlayListener;
	
	/**
	 * Shared with every AdSession this controller creates and read by the listener classes for
	 * browser and bar settings.
	 */
	AdContext config = new AdContext();
	VisibilityListener quartileListener;
	InterstitialView interstitial;
	AudioManager audioManager;
	public Player player;
	public SecondaryPlayer secondaryPlayer;
	public AdCallback adSession;
	boolean muted;
	RelativeLayout container;
	ProgressListener clickListener;
	AdLifecycleListener completionListener;
	PlaybackEventListener playbackListener;
	DimensionListener progressListener;
	/**
	 * Static and overwritten by each new controller, so getAppContext and the listener classes use
	 * the context of the one built last.
	 */
	static Context appContext;
	private CountdownTimerBase timer;
	AdSession session;
	private DeviceInfo deviceInfo;
	
	public AdController2(Context context, RelativeLayout layer) {
		deviceInfo = new DeviceInfo(context);
		// A session exists from the start, so methods that read session before the first
		// playNextAd still have an object to call.
		state = "idle"; session = new AdSession(config);
		slot = "";
		initAdCounts();
		appContext = context;
		container = layer;
		topOffset = 0; bottomOffset = 0;
		audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
		// The ad starts muted when the music stream volume is 0.
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
			muted = true;
		} else {
			muted = false;
		}
		
		// The views are added in stacking order, so each later child draws above the earlier ones
		// until bringChildToFront moves the buttons up.
		if (container != null) {
			clickOverlay = new View(appContext);
			clickOverlay.setVisibility(View.GONE);
			clickOverlay.setClickable(true);
			clickOverlay.setFocusable(false);
			container.addView(clickOverlay);
			
			spinner = new ProgressBar(appContext, null, android.R.attr.progressBarStyleLargeInverse);
			RelativeLayout.LayoutParams spinnerLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, 
					RelativeLayout.LayoutParams.WRAP_CONTENT
					);
			spinnerLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
			spinner.setLayoutParams(spinnerLayout);
			spinner.setVisibility(View.GONE);
			
			clickOverlay.setOnClickListener(new AdClickListener(this));
			
			videoView = new VideoPlayerView(appContext);
			videoView.setZOrderMediaOverlay(true);
			container.addView(videoView);
			bannerView = new AdWebView(appContext);
			container.addView(bannerView);
			container.addView(spinner);
			
			topBar = new ProgressLayout(appContext);
			container.addView(topBar);
			
			bottomBar = new AlignedTextBar(appContext);
			container.addView(bottomBar);
			
			endCard = new EndCardView(appContext);
			endCard.setClickListener(new WebViewOpenListener(this));
			container.addView(endCard);
			
			skipButton = new ControlButton(appContext);
			skipButton.setImageResource(R.drawable.ad_skip);
			skipButton.setOnClickListener(new SkipClickListener(this));
			container.addView(skipButton);
			
			closeButton = new ControlButton(appContext);
			closeButton.setOnClickListener(new ControlClickListener(this));
			container.addView(closeButton);
			// The buttons stay hidden until setState enters a state other than "idle".
			showControls(View.INVISIBLE);
		}
		
		// Taps, preparation, state changes and errors of the video and banner views are routed
		// back into this controller.
		videoView.setTouchListener(new VideoTapListener(this));
		bannerView.setTouchListener(new BannerTapListener(this));
		videoView.setOnPreparedListener(new PreparedListener(this));
		videoView.setStateListener(new PlaybackStateListener(this));
		videoView.setOnErrorListener(new MediaErrorListener(this));
		// getAdDuration is in seconds; startTimer converts it to milliseconds.
		startTimer(config.getAdDuration());
	}
	
	/**
	 * Called when a display creative's web view reports it is ready, through PlaybackStartListener
	 * or DisplayStartListener.
	 */
	final void loadMraid() {
		session.loadMraid();
	}
	
	/**
	 * A preroll's nonlinear part is kept so that a later overlay slot can show it as its nonlinear
	 * ad.
	 */
	final void savePendingCreative() {
		if (slot.equals("preroll")) {
			// An empty nonlinear part leaves any earlier pending value in place.
			if (session.getNonLinearPart().length() > 0) {
				pendingNonLinear = session.getNonLinearPart();
			}
		}
	}
	
	/**
	 * Runs after a session loads. The overlay slot goes to the minimised overlay state. Other
	 * slots play at once if autoplay is on; if not, the host player is told the ad is ready, and
	 * replayLinear can start it later.
	 */
	final void resumeOrMinimize() {
		if (slot.equals("overlay")) {
			setState("overlay_min");
		} else {
			if (config.isAutoPlay()) {
				setState("linear_play");
			} else {
				if (player != null) {
					player.onAdReady();
				}
			}
		}
	}
	
	/**
	 * Runs after a load fails and ignores autoplay. In "linear_play", a session that offers no
	 * matching creative falls to the branches that call playNextAd, so the queue moves on.
	 */
	final void resumeLinear() {
		if (slot.equals("overlay")) {
			setState("overlay_min");
		} else {
			setState("linear_play");
		}
	}
	
	/**
	 * Recomputes both offsets from zero on every call. Each enabled bar adds its text view's
	 * current height to the top offset when its position is "top", and to the bottom offset for
	 * any other value. Example: a 40 px text bar at "top" and a 30 px progress bar at "bottom"
	 * give top 40 and bottom 30. Before layout, the heights are 0.
	 */
	private void updateOffsets() {
		topOffset = 0;
		bottomOffset = 0;
		
		// measure bottom bar
		if (bottomBar != null && config.isTextBarEnabled()) {
			int textBarHeight = bottomBar.getTextView().getHeight();
			if (config.getTextBarPosition().equals("top")) {
				topOffset += textBarHeight;
			} else {
				bottomOffset += textBarHeight;
			}
		}
		
		// measure top bar
		if (topBar != null && config.isProgressBarEnabled()) {
			int progressBarHeight = topBar.getTextView().getHeight();
			if (config.getProgressBarPosition().equals("top")) {
				topOffset += progressBarHeight;
			} else {
				bottomOffset += progressBarHeight;
			}
		}
	}
	
	public static Context getAppContext() {
		return appContext;
	}
	
	public static DeviceIdType getDeviceIdType() {
		return AdContext.getDeviceIdType();
	}
	
	public CountdownTimerBase getTimer() {
        return timer;
    }
	
	public boolean isFullscreen() {
        return fullscreen;
    }
	
	public View getClickOverlay() {
        return clickOverlay;
    }

    public RelativeLayout getContainer() {
       	return container;
    }
    
    /**
     * Re-measures the bars on each call, so the value reflects their current heights.
     */
    public int getTopOffset() {
		updateOffsets();
		return topOffset;
	}
	
	public int getBottomOffset() {
		updateOffsets();
		return bottomOffset;
	}
	
	/**
	 * Runs only once per session. It reports creativeView, impression and start, pauses the host
	 * player for a midroll, and tells the overlay listener to pause.
	 */
	public void start() {
		if (!started) {
			started = true;
			if (slot.equals("midroll") && player != null) {
				player.setPaused(true);
				player.setAdActive(true);
			}
			
			clickOverlay.setVisibility(View.VISIBLE);
			clickOverlay.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
			spinner.setVisibility(View.INVISIBLE);
			session.trackEvent("creativeView");
			session.trackEvent("impression");
			session.trackEvent("start");
			if (completionListener != null && session.getTrackers() != null) {
				completionListener.onPrepare();
			}
			if (overlayListener != null) {
				overlayListener.onPause();
			}
			// This count is what playNextAd compares with the slot's cap.
			int i = ((Integer) adsPerSlot.get(slot)).intValue();
			adsPerSlot.put(slot, Integer.valueOf(i + 1));
		}
	}
	
	/**
	 * i is in seconds, and the timer ticks every 250 ms. Example: 15 gives 15000 ms in 60 ticks.
	 * The field is replaced, so getTimer returns the latest timer.
	 */
	public void startTimer(int i) {
		timer = new ProgressTimer(this, i * 1000, 250);
	}
	
	/**
	 * Lays out each visible ad view for a w×h player area. When the creative's framework is not
	 * "overlay", session.getReservedHeight() is taken off the height. For framework "top", the same
	 * amount is also passed as the last layout argument. Example: h 720 and a reserved 90 give views
	 * 630 high, plus 90 as that argument for "top".
	 */
	public void setDimensions(int w, int h) {
		DebugLog.debug("setDimensions (" + String.valueOf(w) + ", " + String.valueOf(h) + ")");
		int contentTop = 0;
		width = w; height = h;
		fullscreen = false;
		
		if (videoView.isResizable()) {
			if (session.getApiFramework() != null && !session.getApiFramework().equals("overlay")) {
				if (session.getApiFramework().equals("top")) {
					contentTop = session.getReservedHeight();
				}
				videoView.setVideoLayout(width, height - session.getReservedHeight(), 0, contentTop);
				bannerView.setAdLayout(width, height - session.getReservedHeight(), 0, contentTop);
			} else {
				videoView.setVideoLayout(width, height, 0, 0);
				bannerView.setAdLayout(width, height, 0, 0);
			}
			
			WindowManager winMan = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
			Display display = winMan.getDefaultDisplay();
			// Either orientation counts. Example: a 1080×1920 area on a 1920×1080 display is
			// fullscreen and tracks "fullscreen".
			if ((width == display.getWidth() && height == display.getHeight()) || (width == display.getHeight() && height == display.getWidth())) {
				fullscreen = true;
				session.trackEvent("fullscreen");
			}
			
			Drawable icon = closeButton.getDrawable();
			// The close button sits 5 px in from the top-right corner, using the icon's intrinsic
			// height as its width. Example: width 1280 and icon 48 give x 1227.
			int closeX = width - icon.getIntrinsicHeight() - 5;
			closeButton.setPosition(closeX, 5);
		}
		
		if (slot.equals("overlay") && (overlayView != null) && overlayView.getVisibility() == View.VISIBLE) {
			overlayView.setLayout(width, height, session.getNonLinearWidth(), session.getNonLinearHeight(), config.getOverlayPosition());
			LayoutParams layout = overlayView.getLayoutParams();
			int halfIcon = (int)Math.round(skipButton.getDrawable().getIntrinsicHeight() / 2.0);
			// x is half the area width plus half the overlay width minus half the icon. y puts the
			// icon's centre on the overlay's top edge, or half an icon from the top when the
			// position is "top". Example: area 1280×720, overlay 320×90 and icon 40 give x 780 and
			// y 610.
			int offsetX = (int)Math.round((width / 2.0) + (layout.width / 2.0) - skipButton.getDrawable().getIntrinsicHeight() / 2.0);
			int offsetY = height - layout.height - halfIcon;
			if (config.getOverlayPosition().equals("top")) {
				offsetY = halfIcon;
			}
			
			skipButton.setPosition(offsetX, offsetY);
		}
		
		// The companion and static views follow the same reserved-height rule. contentTop is
		// non-zero only if the video view was resizable and the framework is "top".
		if (session.getApiFramework() != null && !session.getApiFramework().equals("overlay")) {
			if (companionView != null && companionView.getVisibility() == View.VISIBLE) {
				companionView.setLayout(width, height - session.getReservedHeight(), 0, contentTop, fullscreen);
			}
			
			if (staticView != null && staticView.getVisibility() == View.VISIBLE) {
				staticView.setLayout(width, height - session.getReservedHeight(), 0, contentTop, fullscreen);
			}
		} else {
			if (companionView != null && companionView.getVisibility() == View.VISIBLE) {
				companionView.setLayout(width, height, 0, contentTop, fullscreen);
			}
			
			if (staticView != null && staticView.getVisibility() == View.VISIBLE) {
				staticView.setLayout(width, height, 0, contentTop, fullscreen);
			}
		}
		
		// Both bars get the whole area as their layout size; the text bar then aligns itself from
		// the configured position and alignment.
		if (topBar != null) {
			LayoutParams barLayout = new RelativeLayout.LayoutParams(width, height);
			topBar.setLayoutParams(barLayout);
		}
		
		if (bottomBar != null) {
			LayoutParams barLayout = new RelativeLayout.LayoutParams(width, height);
			bottomBar.setLayoutParams(barLayout);
			bottomBar.setAlignment(config.getTextBarPosition(), config.getTextBarAlignment());
		}
		
		// The end card is only re-laid when it is showing, and it fits between the freshly
		// measured bar offsets.
		if (endCard != null && endCard.getVisibility() == View.VISIBLE) {
			updateOffsets();
			endCard.setLayout(width, height, topOffset, bottomOffset);
		}
		
		RelativeLayout.LayoutParams overlayLayout = new RelativeLayout.LayoutParams(width, height);
		clickOverlay.setLayoutParams(overlayLayout);
	}
	
	public void setOverlayListener(PlaybackListener l) {
		overlayListener = l;
	}
	
	public void setProgressListener(DimensionListener l) {
		progressListener = l;
	}
	
	public void setDisplayListener(AdLoadListener l) {
		displayListener = l;
	}
	
	public void setPlaybackListener(PlaybackEventListener l) {
		playbackListener = l;
	}
	
	public void setCompletionListener(AdLifecycleListener l) {
		completionListener = l;
	}
	
	public void setClickListener(ProgressListener l) {
		clickListener = l;
	}
	
	public void setQuartileListener(VisibilityListener l) {
		quartileListener = l;
	}
	
	public void setAdStateListener(Marker l) {
		adStateListener = l;
	}
	
	public void setCompanionListener(CompanionListener l) {
		companionListener = l;
	}
	
	/**
	 * Records s and builds the views for it. "linear_play" shows the session's creative at full
	 * size, "overlay_min" shows it as a nonlinear overlay, and "idle" drops the session and tells
	 * the listeners the ad stopped. Every state except "idle" ends by showing the skip and close
	 * buttons; an unknown name does only that.
	 */
	public void setState(String s) {
		state = s;
		if (s.equals("linear_play")) {
			// For "vast2", getAdId is used as the video path, so it must be non-empty for the
			// video to play.
			if (session.getType().equals("vast2") && session.getAdId().length() > 0) {
				clickOverlay.setVisibility(View.VISIBLE);
				clickOverlay.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
				if (clickListener != null) {
					clickListener.onComplete();
				}
				// The dimensions are refreshed first, because the button positions below read
				// width and height.
				refreshDimensions();
				
				if (player != null) {
					player.onLinearStart();
				}
				if (playbackListener != null) {
					// The spinner is shown only when a playback listener is set and the config
					// enables it.
					if (config.isSpinnerEnabled()) {
						spinner.setVisibility(View.VISIBLE);
					}
					playbackListener.onAdStarted();
				}
				
				Drawable icon = closeButton.getDrawable();
				int closeX = width - icon.getIntrinsicHeight() - 5;
				closeButton.setPosition(closeX, 5);
				// The skip button sits below it at the bottom right, above the bottom bar.
				skipButton.setPosition(closeX, height - getBottomOffset() - skipButton.getDrawable().getIntrinsicHeight() - 5);
				container.bringChildToFront(skipButton);
				// The linear media file plays in the video view; PreparedListener reports its start.
				videoView.setVisibility(View.VISIBLE);
				videoView.setVideoPath(session.getAdId());
				videoView.start();
			} else if (session.getType().equals("vpaid") || session.getType().equals("mraid")) {
				if (session.getResourceUrl().length() > 0) {
					clickOverlay.setVisibility(View.VISIBLE);
					clickOverlay.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
					refreshDimensions();
					// Each play creates a new view; playNextAd removes the previous one from the
					// container.
					companionView = new CompanionAd(appContext);
					companionView.setLayout(width, height, 0, 0, fullscreen);
					companionView.loadDataWithBaseURL(session.getBaseUrl(), session.getPayload(), "text/html", "utf-8", null);
					if (companionListener != null) {
						companionListener.onCompanionLoaded(companionView);
					}
					container.addView(companionView);
				} else {
					playNextAd(slot);
				}
			} else if (session.getType().equals("display") && session.getResourceUrl().length() > 0) {
				clickOverlay.setVisibility(View.VISIBLE);
				clickOverlay.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
				refreshDimensions();
				
				staticView = new BrowserWebView(appContext);
				// The display web view's ready signal goes through PlaybackStartListener to
				// loadMraid.
				staticView.getClient().setReadyListener(new PlaybackStartListener(this));
				staticView.setLayout(width, height, 0, 0, fullscreen);
				staticView.setVisibility(View.VISIBLE);
				staticView.loadDataWithBaseURL(session.getBaseUrl(), session.getPayload(), "text/html", "utf-8", null);
				if (displayListener != null) {
					displayListener.onCreativeLoaded(staticView);
				}
				container.addView(staticView);
			} else {
				// No ad to display
				playNextAd(slot);
			}
		} else if (s.equals("idle")) {
			// Clearing started and replacing the session lets the next ad report its start events
			// again.
			started = false;
			session = new AdSession(config);
			if (player != null) {
				player.onIdle();
			}
			if (playbackListener != null) {
				playbackListener.onAdStopped();
			}
			if (overlayListener != null) {
				// The overlay listener is resumed and then stopped, in that order.
				overlayListener.onResume();
				overlayListener.onStop();
			}
		} else if (s.equals("overlay_min")) {
			// A "vast2" overlay needs a resource URL; its creative is drawn from the nonlinear
			// width and height at the configured position.
			if (session.getType().equals("vast2") && session.getResourceUrl().length() > 0) {
				refreshDimensions();
				
				overlayView = new OverlayPlayerView(appContext);
				overlayView.setLayout(width, height, session.getNonLinearWidth(), session.getNonLinearHeight(), config.getOverlayPosition());
				overlayView.setCreative(session.getResourceUrl(), session.getResourceType(), session.getPayload());
				overlayView.setTouchListener(new OverlayClickListener(this));

				container.addView(overlayView);
				// The start event is tracked here directly, without going through start().
				session.trackEvent("start");

				LayoutParams layout = overlayView.getLayoutParams();
				int halfIcon = (int)Math.round(skipButton.getDrawable().getIntrinsicHeight() / 2.0);
				int offsetX = (int)Math.round((width / 2.0) + (layout.width / 2.0) - skipButton.getDrawable().getIntrinsicHeight() / 2.0);
				int offsetY = height - layout.height - halfIcon;

				if (config.getOverlayPosition().equals("top")) {
					offsetY = halfIcon;
				}
				skipButton.setPosition(offsetX, offsetY);

				if (overlayListener != null) {
					overlayListener.onStart();
				}
				container.bringChildToFront(skipButton);
			} else if (session.getType().equals("vpaid") || session.getType().equals("mraid")) {
				if (session.getResourceUrl().length() > 0) {
					refreshDimensions();
					companionView = new CompanionAd(appContext);
					companionView.setLayout(width, height, 0, 0, fullscreen);
					companionView.loadDataWithBaseURL(session.getBaseUrl(), session.getPayload(), "text/html", "utf-8", null);
					if (companionListener != null) {
						companionListener.onCompanionLoaded(companionView);
					}
					container.addView(companionView);
				}
			} else if (session.getType().equals("display") && session.getResourceUrl().length() > 0) {
				refreshDimensions();
				
				staticView = new BrowserWebView(appContext);
				// Here the ready signal goes through DisplayStartListener, which also reaches
				// loadMraid.
				staticView.getClient().setReadyListener(new DisplayStartListener(this));
				staticView.setLayout(width, height, 0, 0, fullscreen);
				staticView.setVisibility(View.VISIBLE);
				staticView.loadDataWithBaseURL(session.getBaseUrl(), session.getPayload(), "text/html", "utf-8", null);
				if (displayListener != null) {
					displayListener.onCreativeLoaded(staticView);
				}
				container.addView(staticView);
			}
		}
		if (!state.equals("idle")) {
			showControls(View.VISIBLE);
		}
	}
	
	/** Shows or hides the skip and close buttons; shown, they stay above the creative. */
	private void showControls(int visibility) {
		skipButton.setVisibility(visibility);
		closeButton.setVisibility(visibility);
		container.bringChildToFront(skipButton);
		container.bringChildToFront(closeButton);
	}
	
	/**
	 * After a video ad, where the config says so, the ad's companion shows as an end card between
	 * the bars until the close button moves on. Returns whether it shows.
	 */
	boolean showEndCard() {
		String html = session.delegate.getEndCardHtml();
		// When the end card is disabled or there is no HTML, nothing changes and the caller moves
		// on.
		if (!config.isEndCardEnabled() || html.length() == 0) {
			return false;
		}
		endCard.loadDataWithBaseURL(session.getBaseUrl(), html, "text/html", "utf-8", null);
		// The offsets are measured again here, so the card sits between the bars as they are now.
		endCard.setLayout(width, height, getTopOffset(), getBottomOffset());
		endCard.setVisibility(View.VISIBLE);
		return true;
	}
	
	/**
	 * With pause true the video pauses, and onVideoResume later seeks back to this position and
	 * plays on.
	 */
	public void pauseForAd(boolean pause) {
		resumeNeeded = pause;
		// The position is saved even when pause is false, but it is only reused if resumeNeeded is
		// true.
		savedPosition = videoView.getCurrentPosition();
		if (pause && videoView.isPlaying()) {
			videoView.pause();
		}
	}
	
	/**
	 * Zeroes the host player's progress display; without a host player, it does nothing.
	 */
	public void resetProgress() {
		if (player != null) {
			player.setProgress(0, 0, 0);
		}
	}
	
	/**
	 * Selects the slot and immediately tries to play its first ad. A preroll starts a fresh break
	 * by resetting the counts, indexes, adShown flag and any interstitial.
	 */
	public void setSlot(String s) {
		slot = s;
		if (s.equals("preroll")) {
			initAdCounts();
			seekIndex = 0;
			playedCount = 0;
			config.setAdShown(false);
			if (interstitial != null) {
				interstitial.reset();
			}
			pendingAds = config.getPrerollUrls();
		} else if (s.equals("postroll")) {
			pendingAds = config.getPostrollUrls();
		} else if (s.equals("overlay")) {
			pendingAds = config.getOverlayUrls();
		}
		playNextAd(s);
	}
	
	/**
	 * Replaces the map, so counts from earlier slots are lost. "overlay" has no key, so the cap
	 * check skips that slot.
	 */
	public void initAdCounts() {
		adsPerSlot = new HashMap();
		adsPerSlot.put("preroll", Integer.valueOf(0));
		adsPerSlot.put("midroll", Integer.valueOf(0));
		adsPerSlot.put("postroll", Integer.valueOf(0));
	}
	
	/**
	 * Clears the previous ad's creative views and end card, then either ends the slot or loads its
	 * next ad. The parameter shadows the slot field; ProgressTimer passes the field itself.
	 */
	public void playNextAd(String slot) {
		boolean capReached = false;
		// the last ad's creative views and end card go first
		for (View creative : new View[]{overlayView, companionView, staticView}) {
			if (creative != null) {
				container.removeView(creative);
			}
		}
		endCard.setVisibility(View.GONE);
		// The cap applies only when it is above 0. Example: a cap of 2 with 2 ads started ends the
		// slot, while a cap of 0 never does.
		if (adsPerSlot.containsKey(slot) && (((Integer) adsPerSlot.get(slot)).intValue() >= config.getMaxAdsPerSlot(slot)) && config.getMaxAdsPerSlot(slot) > 0) {
			DebugLog.info("max ads per slot reached");
			capReached = true;
		}
		
		// The slot ends when the cap is hit, or when the queue is empty and there is no pending
		// nonlinear part to play. Only the overlay slot uses that part.
		if ((pendingAds.length <= 0 && (!slot.equals("overlay") || pendingNonLinear.length() <= 0)) || capReached) {
			setState("idle");
			if (slot.equals("preroll")) {
				if (player != null) {
					player.onPrerollComplete();
				}
				if (clickListener != null) {
					clickListener.onMidpoint();
				}
			} else if (slot.equals("midroll")) {
				if (player != null) {
					player.setPaused(false);
					player.setAdActive(false);
				}
				if (clickListener != null) {
					clickListener.onMidpoint();
				}
			} else if (slot.equals("postroll")) {
				if (clickListener != null) {
					clickListener.onComplete();
				}
				if (player != null) {
					player.onPostrollComplete();
				}
			}
			// After the slot ends, the overlay, the video and the buttons are hidden until the
			// next ad.
			clickOverlay.setVisibility(View.INVISIBLE);
			videoView.setVisibility(View.INVISIBLE);
			showControls(View.INVISIBLE);
		} else {
			// Each ad of the slot is a new session, whose start() reports it again.
			started = false;
			session = new AdSession(config);
			session.setCallback(adSession);
			session.setEventHandler(new PlayerEventListener(this));
			// An overlay slot with a pending nonlinear part plays that part first and leaves the
			// queue untouched. Otherwise the head of the queue is loaded.
			if (!slot.equals("overlay") || pendingNonLinear.length() <= 0) {
				session.loadUrl(pendingAds[0]);
				// Drops the loaded head from the queue. Example: {a, b, c} loads a and leaves {b,
				// c}.
				String[] ads = new String[pendingAds.length - 1];
				for (int i = 1; i < pendingAds.length; i++) {
					ads[i - 1] = pendingAds[i];
				}
				pendingAds = ads;
			} else {
				session.loadContent(pendingNonLinear, "NonLinearAds");
				pendingNonLinear = "";
			}
		}
	}
	
	/**
	 * Asks the host player and then the secondary player for a size that fits the session's video.
	 * Only a pair of positive values is applied; if both answer, the secondary player's size is
	 * applied last and stays.
	 */
	public void refreshDimensions() {
		int[] size;
		if ((player != null) && (session != null)) {
			size = player.computeDimensions(session
					.getVideoWidth(), session.getVideoHeight());
			if ((size != null) && (size.length == 2) && (size[0] > 0) && (size[1] > 0)) {
				setDimensions(size[0], size[1]);
			}
		}
		if ((secondaryPlayer != null) && (session != null)) {
			size = secondaryPlayer.computeDimensions(session
					.getVideoWidth(), session.getVideoHeight());
			if ((size != null) && (size.length == 2) && (size[0] > 0) && (size[1] > 0)) {
				setDimensions(size[0], size[1]);
			}
		}
	}
	
	/**
	 * If the session has trackers and a completion listener, the tap goes to that listener.
	 * Otherwise the tap only counts once the video has played past 0 and the session.getClickThrough()
	 * URL is not empty. The handlers are tried in this order: the app for the
	 * session.getVerification() package, the player, the secondary player, and finally a
	 * confirmation dialog.
	 */
	public void openClickThrough() {
		boolean handled = true;
		if ((completionListener != null) && (session.getTrackers() != null) && (session.getTrackers().size() > 0)) {
			completionListener.onClick();
		} else if ((session.getClickThrough().length() > 0) && (videoView != null) && (videoView.getCurrentPosition() > 0)) {
			// With a verification package set, that app's launch intent is started, the click is
			// tracked and the video is paused.
			if (!session.getVerification().equals("")) {
				try {
					PackageManager packageManager = AdController2.getAppContext().getPackageManager();
					Intent intent = packageManager.getLaunchIntentForPackage(session.getVerification());
					if (intent != null) {
						try {
							session.trackEvent("click");
							pauseForAd(true);
							getAppContext().startActivity(intent);
						} catch (ActivityNotFoundException exception) {
							
						}
					} else {
						handled = false;
					}
					
				} catch (ActivityNotFoundException exception) {
					handled = false;
				}
			} else {
				handled = false;
			}
			
			// handleClick returns whether the host took the click; the next handler is tried only
			// if it did not.
			if (!handled && player != null && session != null) {
				handled = player.handleClick(session.getClickThrough());
			}
			if (!handled && secondaryPlayer != null && session != null) {
				handled = secondaryPlayer.handleClick(session.getClickThrough());
			}
			// The playback listener hears onAdPaused whichever handler took the click.
			if (playbackListener != null) {
				playbackListener.onAdPaused();
			}
			if (!handled) {
				// ClickConfirmListener acts on the user's answer.
				ConfirmDialog dialog = new ConfirmDialog(config, container.getContext());
				dialog.setResultListener(new ClickConfirmListener(this));
				dialog.show();
			}
		}
	}
	
	/**
	 * Used for taps on the overlay creative. It tries the host player, then the secondary player.
	 * Only when neither takes the click does it pause the host player and ask for confirmation,
	 * with ExitConfirmListener handling the answer. There is no check of the video position here,
	 * and nothing is tracked until the user confirms.
	 */
	public void showClickDialog() {
		if (session.getClickThrough().length() > 0) {
			boolean handled = false;
			if ((player != null) && (session != null)) {
				handled = player.handleClick(session.getClickThrough());
			}
			if (!handled && (secondaryPlayer != null) && (session != null)) {
				handled = secondaryPlayer.handleClick(session.getClickThrough());
			}
			if (!handled) {
				if (player != null) {
					player.setPaused(true);
				}
				ConfirmDialog dialog = new ConfirmDialog(config, container.getContext());
				dialog.setResultListener(new ExitConfirmListener(this));
				dialog.show();
			}
		}
	}
	
	/**
	 * Only for manual play; with autoplay, resumeOrMinimize has already entered "linear_play".
	 */
	public void replayLinear() {
		if (!config.isAutoPlay()) {
			setState("linear_play");
		}
	}

    public void onVideoResume() {
        // The window's focus comes back when the click's dialog goes: the in-app browser, while it
        // is open, keeps the ad paused.
        if (interstitial != null) {
            return;
        }
        if (playbackListener != null) {
            playbackListener.onAdResumed();
        }
        // This is true only after pauseForAd(true), and it is cleared so that a second resume does
        // not seek again.
        if (resumeNeeded) {
            resumeNeeded = false;
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }
    
    public AdSession getSession() {
		return session;
	}
    
    public OverlayPlayerView getOverlayView() {
		return overlayView;
	}
	
	public BrowserWebView getStaticView() {
		return staticView;
	}

	public CompanionAd getCompanionView() {
		return companionView;
	}
	
	public ControlButton getCloseButton() {
		return closeButton;
	}
	
	public ControlButton getSkipButton() {
		return skipButton;
	}
	
	public PlaybackListener getOverlayListener() {
		return overlayListener;
	}
    
    public VideoPlayerView getVideoView() {
		return videoView;
	}
    
    public AdWebView getBannerView() {
		return bannerView;
	}
    
    public InterstitialView getInterstitial() {
		return interstitial;
	}
    
    public ProgressLayout getTopBar() {
		return topBar;
	}
    
    public AlignedTextBar getBottomBar() {
		return bottomBar;
	}
    
    public EndCardView getEndCard() {
		return endCard;
	}
    
    public AdContext getConfig() {
    	return config;
    }

    public int getHeight() {
        return height;
    }
    
    public int getWidth() {
        return width;
    }
}
