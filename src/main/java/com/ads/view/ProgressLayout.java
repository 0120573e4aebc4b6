package com.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stacks a background bar, a progress bar and a text label. Both bars take their size from the
 * text view, so they stay at zero size until the text has been measured.
 */
public class ProgressLayout extends RelativeLayout {

	private View backgroundView;
	private View progressView;
	private TextView textView;
	
	//progress in percent
	private int progress = 0;
	
	public ProgressLayout(Context context) {
		super(context);
		
		//add background view
		backgroundView = new View(context);
		addView(backgroundView);
		
		//add progress view
		progressView = new View(context);
		// Hidden until progress rises above zero. See updateProgressView.
		progressView.setVisibility(View.INVISIBLE);
		addView(progressView);
		
		//add text view to main layout
		textView = new TextView(context);
		addView(textView);
		
		//make layout invisible
		setVisibility(View.INVISIBLE);
		
		//initialize child view properties
		updateBackgroundView();
		updateProgressView();
	}
	
	// update progress view by width and padding
	private void updateProgressView() {
		RelativeLayout.LayoutParams prl = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // At zero or below, the bar is hidden and keeps its last width.
        if (progress > 0) {
			// Width is that percent of the text width: 300 px at 40 gives 120 px.
			prl.width = (int)Math.round(textView.getWidth() / 100.0 * progress);	            		
			progressView.setVisibility(View.VISIBLE);
		} else progressView.setVisibility(View.INVISIBLE);
		
        prl.height = textView.getHeight();
        progressView.setLayoutParams(prl);
	}

	// update background view layout
	public void updateBackgroundView() {
		RelativeLayout.LayoutParams brl = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
		brl.height = textView.getHeight();
		brl.width = textView.getWidth();			
        backgroundView.setLayoutParams(brl);		
	}	
	
	// set vertical alignment for background, progress and text views
	public void setVerticalAlignment(String alignment) {
		//get relative layout params
		RelativeLayout.LayoutParams trl = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		RelativeLayout.LayoutParams prl = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
		RelativeLayout.LayoutParams brl = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
		
		// Any value other than exactly "top" aligns to the bottom. A null alignment throws.
		if (alignment.equals("top")) {
			trl.addRule(ALIGN_PARENT_TOP);
			prl.addRule(ALIGN_PARENT_TOP);
			brl.addRule(ALIGN_PARENT_TOP);			
		}
		else {
			trl.addRule(ALIGN_PARENT_BOTTOM);
			prl.addRule(ALIGN_PARENT_BOTTOM);			
			brl.addRule(ALIGN_PARENT_BOTTOM);			
		}
		
		textView.setLayoutParams(trl);
		progressView.setLayoutParams(prl);
		backgroundView.setLayoutParams(brl);
	}
	
	// get background ui element
	public View getBackgroundView() {
		return backgroundView;
	}

	// get progress ui element
	public View getProgressView() {
		return progressView;
	}

	// get text ui element
	public TextView getTextView() {
		return textView;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		//match text view width to the layout width
    	textView.setWidth(w);
    	//update background and progress views
    	updateBackgroundView();
    	updateProgressView();
	}

	//set progress 
	public void setProgress(int progress) {
		this.progress = progress;
		updateProgressView();
	}

}
