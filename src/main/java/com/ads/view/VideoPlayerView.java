/*
 * Video view that sizes and places its own video inside a RelativeLayout parent. setVideoLayout
 * sets the target box and its offsets, and setOriginalSize sets the video's own size. onMeasure
 * fits the video into the box according to the ScreenMode and writes the position into the layout
 * margins. Start, pause, completion and regained window focus go to a VideoStateListener, and
 * finger lifts go to a VideoTouchCallback.
 */
package com.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
	
	// predefined sizes and positions
	private int leftOffset = 0;
	private int topOffset = 0;
	private int videoWidth = 0;
	private int videoHeight = 0;
	private int originalWidth = 0;
	private int originalHeight = 0;
	
	//private properties
	private boolean resizable = true;
	/**
	 * The default fits the video inside the box and keeps its aspect ratio.
	 */
	private ScreenMode screenMode = ScreenMode.ORIGINAL_SCALED;
	
	//listener
	VideoStateListener stateListener;
	VideoTouchCallback touchListener;
	
	public VideoPlayerView(Context context) {
		super(context);
		initView();
		initListeners();
	}

	// initialize video view
	private void initView() {
	    // With zero sizes, onMeasure reports 0 by 0 until real sizes are set, and the view also
	    // starts invisible.
	    setVideoLayout(0, 0, 0, 0);
		
		//default options
		setClickable(true);
		bringToFront();
		setVisibility(View.INVISIBLE);
		
		//unique id
		setId(111);		
	}
	
	private void initListeners() {
		//set on touch listener
		setOnTouchListener(new VideoTouchListener(this));
		setOnCompletionListener(new VideoCompletionListener(this));
	}
	
	// set fixed original size of video
	public void setOriginalSize(int width, int height) {
		originalWidth = width;
		originalHeight = height;
	}	
	
	// set size and position
	public void setVideoLayout(int width, int height, int contentLeft, int contentTop) {
		// Ignored while resizable is false, so the last box stays. Otherwise the surface buffer is
		// fixed to the box size and a new layout pass is requested.
		if (resizable) {
		    videoWidth = width;
		    videoHeight = height;
			//set offsets for centering
	        leftOffset = contentLeft;
	        topOffset = contentTop;
	        getHolder().setFixedSize(videoWidth, videoHeight);
	        requestLayout();
	        invalidate();			
		}
	}
	
	//get is this player elastic
	public boolean isResizable() {
		return resizable;
	}	
	
	//define player size
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Fitting needs all four sizes to be positive. Otherwise the box size is reported as it
		// is, which is 0 by 0 until setVideoLayout gives a box.
		if (videoWidth > 0 && videoHeight > 0 && originalWidth > 0 && originalHeight > 0) {

			int newWidth = 1;
			int newHeight = 1;
			int marginLeft = 0;		
			int marginTop = 0;
			
			//change video size
			if (screenMode == ScreenMode.ORIGINAL_SCALED) {
				double viewAspect = (double) videoWidth / videoHeight;
				double videoAspect = (double) originalWidth / originalHeight;
			
				// Example: a box of 1280x720 (aspect 1.78) with a 640x480 video (aspect 1.33). The
				// video is narrower, so it takes the full height of 720 and a width of round(1.333
				// * 720) = 960, and marginLeft (1280 - 960) / 2 = 160 centres it. Integer division
				// drops the half pixel when the gap is odd.
				if (videoAspect < viewAspect) {
					newWidth = (int) Math.round(((double) originalWidth / originalHeight) * videoHeight);
					newHeight = videoHeight;
				    marginLeft = Math.round((videoWidth - newWidth) / 2);
				} else {
					// Example: a box of 640x720 with a 1280x720 video. The video takes the full
					// width of 640 and a height of round(0.5625 * 640) = 360, and marginTop is
					// (720 - 360) / 2 = 180.
					newWidth = videoWidth;
					newHeight = (int) Math.round(((double) originalHeight / originalWidth) * videoWidth);
				    marginTop = Math.round((videoHeight - newHeight) / 2);
				}
			} else if (screenMode == ScreenMode.SCALED_NOASPECT) {				
			    // Stretches the video to the box, ignoring its aspect ratio, with no centring
			    // margin.
			    newWidth = videoWidth;
			    newHeight = videoHeight;
			} else if (screenMode == ScreenMode.ORIGINAL_UNSCALED) {
				// Uses the original pixel size at the box offset, so the video may overflow the
				// box or leave part of it empty.
				newWidth = originalWidth;
				newHeight = originalHeight;
			}
			
			//get current layout params
	        RelativeLayout.LayoutParams mvideoParams = (RelativeLayout.LayoutParams) getLayoutParams();
	        // The cast needs RelativeLayout.LayoutParams, so the view must already sit in a
	        // RelativeLayout. Each margin is the box offset plus the centring margin.
	        mvideoParams.leftMargin = leftOffset + marginLeft;
	        mvideoParams.topMargin = topOffset + marginTop;
	        setLayoutParams(mvideoParams);
	    
	        setMeasuredDimension(newWidth, newHeight);
		} else setMeasuredDimension(videoWidth, videoHeight);
		
	}
	
	// focus listener
	@Override
	public void onWindowFocusChanged(boolean focused) {
		super.onWindowFocusChanged(focused);
		// Only gaining focus is reported; losing focus is not.
		if (focused && stateListener != null) stateListener.onFocusGained();
	}
	
	// pause listener
	@Override
	public void pause() {
		super.pause();
		// The listener hears of the pause only after the player has paused, and start keeps the
		// same order.
		if (stateListener != null) stateListener.onPause();
	}
	
	// set resizable state
	public void setResizeable(boolean elastic) {
		resizable = elastic;
	}
	
	// set screen mode
	public void setScreenMode(ScreenMode screenMode) {
		this.screenMode = screenMode;
	}	
	
	// set state listener
	public void setStateListener(VideoStateListener stateListener) {
		this.stateListener = stateListener;
	}
	
	// set touch listener
	public void setTouchListener(VideoTouchCallback touchListener) {
		this.touchListener = touchListener;
	}
	
	// listener on video is started
	@Override
	public void start() {
		super.start();
		if (stateListener != null) stateListener.onStart();
	}		
	
	
}
