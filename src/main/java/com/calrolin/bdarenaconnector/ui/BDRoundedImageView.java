/*
 * ImageView that draws its bitmap as a center-cropped circle, optionally inside a colored ring. On
 * each draw it takes the bitmap from the current drawable, copies it and passes it to one of two
 * static helpers, which crop the central square and mask it to a circle of the requested size.
 * With ringBorder on, a filled circle in the border color is drawn first and the masked image is
 * drawn 2 dp in from the edge, leaving a ring.
 */
package com.calrolin.bdarenaconnector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

public class BDRoundedImageView extends ImageView
{
	private Paint imagePaint;
	private Paint borderPaint;
	private boolean ringBorder = true;
	/**
	 * A color resource id, not a color value; getResources().getColor resolves it at draw time,
	 * and it starts as ConnectorConfig.getBorderColor.
	 */
	private int borderColorId;
	
	/**
	 * The radius argument is the side of the square output, and the circle drawn has half of it as
	 * its radius.
	 */
	public static Bitmap toRoundBitmapWithBorder(Bitmap bitmap, int radius, int borderSize)
	{
		
		Bitmap output = Bitmap
				.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, radius, radius);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		canvas.drawARGB(0, 0, 0, 0);
		// Only the circle's coverage matters under SRC_IN, so this fill color does not appear in
		// the result.
		paint.setColor(Color.parseColor("#BAB399"));
		canvas.drawCircle(radius / 2, radius / 2, radius / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		
		// Crops the central square of the source: for a 300x200 bitmap mLength is 200 and src runs
		// from x 50 to 250 across the full height; a taller bitmap is cropped vertically in the
		// same way.
		int mLength = Math.min(bitmap.getWidth(), bitmap.getHeight());
		
		final Rect src;
		
		if (bitmap.getWidth() <= bitmap.getHeight()) {
		src = new Rect(0, (bitmap.getHeight() - mLength)/2, mLength, (bitmap.getHeight() - mLength)/2 + mLength);
		}else{
		src = new Rect((bitmap.getWidth() - mLength)/2, 0, (bitmap.getWidth() - mLength)/2 + mLength, mLength);
		}
		
		canvas.drawBitmap(bitmap, src, rect, paint);
		return output;
	}
	
	/**
	 * Same crop and circle mask as toRoundBitmapWithBorder, with an output side equal to radius.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int radius)
	{
		
		Bitmap output = Bitmap
				.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, radius, radius);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.parseColor("#BAB399"));
		canvas.drawCircle(radius / 2, radius / 2, radius / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		
		int mLength = Math.min(bitmap.getWidth(), bitmap.getHeight());
		final Rect src;
		if (bitmap.getWidth() <= bitmap.getHeight()) {
			src = new Rect(0, (bitmap.getHeight() - mLength)/2, mLength, (bitmap.getHeight() - mLength)/2 + mLength);
        } else {  
        	src = new Rect((bitmap.getWidth() - mLength)/2, 0, (bitmap.getWidth() - mLength)/2 + mLength, mLength);
        } 
		
		canvas.drawBitmap(bitmap, src, rect, paint);
		return output;
	}
	

	private void initPaints()
	{
		imagePaint = new Paint();
		imagePaint.setAntiAlias(true);
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
	}

	public BDRoundedImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaints();
		borderColorId = ConnectorConfig.getBorderColor();
	}

	public BDRoundedImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
		borderColorId = ConnectorConfig.getBorderColor();
	}

	public BDRoundedImageView(Context context)
	{
		super(context);
		initPaints();
		borderColorId = ConnectorConfig.getBorderColor();
			
	}

	public int getBorderColorId()
	{
		return borderColorId;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Drawable drawable = getDrawable();
		
		if (drawable == null) {  
            return;  
        }  
		if(getWidth()==0||getHeight()==0){
			return;
		} 
		// The cast requires the drawable to be a BitmapDrawable; any other drawable type throws
		// ClassCastException here.
		Bitmap b = ((BitmapDrawable) drawable).getBitmap();
		if (b == null) {
            return;  
        }
		// A new ARGB_8888 copy is made on every draw before masking.
		Bitmap bm = b.copy(Bitmap.Config.ARGB_8888, true);
		
		int w = getWidth();
		int h = getHeight();
		
		if(ringBorder){
			  // With a 100 px wide view and 2 dp at 2 px per dp, borderWidth is 4, the image is
			  // masked to 92 px and drawn at (4,4), so 4 px of the border circle shows around it.
			  int borderWidth = (int)DeviceInfo.convertDpToPixel(2f,getContext());
			  Bitmap roundBitmap = toRoundBitmapWithBorder(bm, w-(2*borderWidth), borderWidth);
	          borderPaint.setColor(getResources().getColor(borderColorId));
	          // The border circle is centered vertically on h/2 but takes its radius from the
	          // width, while the image is placed from the width only.
	          canvas.drawCircle(w / 2, h / 2, w / 2, borderPaint);
	          canvas.drawBitmap(roundBitmap, borderWidth, borderWidth, imagePaint);
		}else{
			// Without a ring, the masked image fills the full width from the top-left corner.
			Bitmap roundBitmap = toRoundBitmap(bm, w);
			canvas.drawBitmap(roundBitmap, 0, 0, imagePaint);
		}
	}

	public void setBorderColorId(int colorId)
	{
		borderColorId = colorId;
		invalidate();
	}

	public void setRingborder(boolean ringBorder)
	{
		// Takes effect on the next draw; no redraw is requested here.
		this.ringBorder = ringBorder;
		
	}
	
	
	

}
