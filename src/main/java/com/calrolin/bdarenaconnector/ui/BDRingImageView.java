/*
 * Draws a circular progress indicator: a gray disc, then an arc in the configured arena color that
 * starts at the top and sweeps by the percentage given to setPerc, then an inner circle 3 dp
 * smaller than the outer one. All geometry comes from the width, so the drawing fills a w by w
 * square from the top-left corner.
 */
package com.calrolin.bdarenaconnector.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

public class BDRingImageView extends ImageView{

	private ShapeDrawable arcDrawable;

	private Paint basePaint;

	private Paint bgPaint;

	private Paint holePaint;

	private PorterDuffXfermode clearMode;

	public BDRingImageView(Context context) {
		super(context);
		initPaints();
	}

	public BDRingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public BDRingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	private void initPaints() {
		clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST);
		basePaint = new Paint();
		bgPaint = new Paint();
		holePaint = new Paint();
		// Start angle 270 is twelve o'clock; the sweep starts at 0, so no arc is filled until
		// setPerc is called.
		arcDrawable = new ShapeDrawable(new ArcShape(270,0));
		basePaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Skips drawing before layout, when there is no size to draw into.
		if(getWidth()==0||getHeight()==0){
			return;
		}
		int w = getWidth();

		bgPaint.setAntiAlias(true);
		bgPaint.setFilterBitmap(true);
		bgPaint.setDither(true);

		canvas.drawARGB(0, 0, 0, 0);
		bgPaint.setColor(0xff888888);

		canvas.drawCircle(w / 2, w / 2, w / 2, bgPaint);
        
		arcDrawable.setIntrinsicHeight(w);
		arcDrawable.setIntrinsicWidth(w);
		arcDrawable.setBounds(0, 0, w, w);

		// The color is set on every draw because setPerc replaces the drawable, and a new
		// ShapeDrawable starts with a default paint. getArenaColor is resolved as a color resource
		// id.
		arcDrawable.getPaint().setColor(getContext().getResources().getColor(ConnectorConfig.getArenaColor()));

		arcDrawable.draw(canvas);


		holePaint.setXfermode(clearMode);
		holePaint.setAntiAlias(true);
		holePaint.setARGB(255, 255, 255, 0);
		holePaint.setStrokeWidth(20);
		holePaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(w / 2, w / 2, (w / 2)-DeviceInfo.convertDpToPixel(3f, getContext()), holePaint);
	}

	public void setPerc(float perc) {
		// perc is a percentage, mapped to a sweep angle in degrees
		ArcShape shape = new ArcShape(270,3.6f*perc);
		// The new drawable replaces the old one, so onDraw sizes, bounds and colors it again. For
		// perc 25 the sweep is 3.6 × 25 = 90 degrees, from twelve to three o'clock.
		arcDrawable = new ShapeDrawable(shape);

		invalidate();
	}
}
