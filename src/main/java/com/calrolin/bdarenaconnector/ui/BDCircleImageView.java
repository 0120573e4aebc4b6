/*
 * Compound view that inflates a circular photo layout and keeps three children: a photo image, a
 * ring overlay image and a change-photo label. The static helpers mask a bitmap to a circle,
 * either scaled to cover a target size or kept at its own size. The ring overlay is a RingDrawable
 * built from circleColor and ringSize whenever the size changes or the color is set, and is then
 * brought in front of the photo. imageResId, set by setDefaultImage or setImage, decides which
 * ImageManager call loadPhoto makes for a remote image.
 */
package com.calrolin.bdarenaconnector.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.ui.fade.ViewFader;
import com.calrolin.bdarenaconnector.ui.image.ImageManager;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

public class BDCircleImageView extends RelativeLayout
{

	/**
	 * ARGB color given to the ring drawable; onSizeChanged reads it, so a color set before layout
	 * still reaches the ring.
	 */
	private int circleColor;
	private ImageView photoView;
	private ImageView circleView;
	private TextView changePhotoView;
	private int imageResId;
	/**
	 * Ring thickness in dp, converted to pixels each time the ring is built.
	 */
	private int ringSize;
	/**
	 * When true, setImageDrawable switches the photo to the CENTER scale type.
	 */
	private boolean radioMode;

	public static Bitmap fitToCircle(Bitmap mBitmap, int width, int height,
			Context context)
	{
		Bitmap output = Bitmap
				.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
		int tw = mBitmap.getWidth();
		int th = mBitmap.getHeight();
		// Takes the larger scale so the bitmap covers the whole target, then centers it so the
		// overflow is cut evenly on both sides. For a 200x100 bitmap into 100x100 the factors are
		// 0.5 and 1.0, so 1.0 wins, left is (100-200)/2 = -50 and top is 0, leaving the middle 100
		// columns visible.
		float commonFactor = Math.max((float) width / tw, (float) height / th);
		float left = (width - tw * commonFactor) / 2;
		float top = (height - th * commonFactor) / 2;
		RectF dst = new RectF(left, top, tw * commonFactor + left, th * commonFactor + top);
		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The mask circle is centered on the target, takes its radius from the width alone, and
		// has half a dp added to that radius.
		canvas.drawCircle(width / 2, height / 2, width / 2
				+ DeviceInfo.convertDpToPixel(0.5f, context), paint);
		// SRC_IN keeps the bitmap only where the mask circle was drawn; the mask color itself
		// never shows in the output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(mBitmap, src, dst, paint);
		return output;
	}

	/**
	 * Masks the bitmap to a circle at its own size without scaling, using the same mask as
	 * fitToCircle; the circle's radius comes from the bitmap's width only.
	 */
	public static Bitmap cropToCircle(Bitmap mBitmap, Context context)
	{
		Bitmap output = Bitmap
				.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawCircle(mBitmap.getWidth() / 2, mBitmap.getHeight() / 2, mBitmap.getWidth() / 2
				+ DeviceInfo.convertDpToPixel(0.5f, context), paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(mBitmap, rect, rect, paint);
		return output;
	}

	private void initViews()
	{
		// -1 is opaque white as an ARGB int. ringSize is in dp. imageResId -1: no default image
		// given yet, so loadPhoto uses loadImage's.
		circleColor = -1;
		ringSize = 3;
		imageResId = -1;
		// The layout and the three view ids are looked up by name in the host package at run time,
		// so the layout must exist under this name and contain all three ids.
		int layoutId = getResources().getIdentifier("bdarenaconnector_circle_image_layout", "layout", getContext()
				.getPackageName());
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this);
		photoView = (ImageView) findViewById(getResources().getIdentifier("photoImageView", "id", getContext()
				.getPackageName()));
		circleView = (ImageView) findViewById(getResources().getIdentifier("photoCircle", "id", getContext()
				.getPackageName()));
		changePhotoView = (TextView) findViewById(getResources().getIdentifier("changePhotoTextView", "id",
				getContext().getPackageName()));
		changePhotoView.setTypeface(ConnectorConfig.getBoldTypeface());
	}

	public void blinkChangePhotoText()
	{
		ViewFader.fadeView(changePhotoView, 1000L, true);
	}

	public BDCircleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public BDCircleImageView(Context context)
	{
		super(context);
		initViews();
	}

	public void setCircleBitmap(Bitmap bm, int width, int height)
	{
		photoView.setImageBitmap(fitToCircle(bm, width, height ,
				getContext()));
	}
	
	/**
	 * An imageResId of -1 (no default image given) loads with loadImage's placeholder. Any other
	 * value is passed as the default resource.
	 */
	public void loadPhoto(String url, int w, int h){
		if(imageResId == -1){
			ImageManager.getInstance().loadImage(getContext(), url, photoView, w, h);
		}else{
			ImageManager.getInstance().loadImageWithDefault(getContext(), imageResId, url, photoView, w, h);
		}
	}

	public int getRingSize()
	{
		return ringSize;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Rebuilds the ring for the new width: the first argument is half the width less ringSize
		// in pixels, the second is ringSize in pixels. With w of 120 px and a 3 dp ring at 2 px
		// per dp, these are 54 and 6. bringToFront puts the ring back above the photo.
		RingDrawable drawable = new RingDrawable((w / 2) - (int) DeviceInfo.convertDpToPixel(ringSize, getContext()), (int) DeviceInfo.convertDpToPixel(ringSize, getContext()), 0.0f, 0.0f);
		drawable.setColor(circleColor);
		circleView.setImageDrawable(drawable);
		circleView.bringToFront();
	}

	public void setCircleColor(int circleColor)
	{
		this.circleColor = circleColor;
		// Before the first layout the width is 0, so only the color is stored and onSizeChanged
		// builds the ring later.
		if (getWidth() != 0 & getHeight() != 0)
		{
			RingDrawable drawable = new RingDrawable((getWidth() / 2) - (int) DeviceInfo.convertDpToPixel(ringSize, getContext()), (int) DeviceInfo.convertDpToPixel(ringSize, getContext()), 0.0f, 0.0f);
			drawable.setColor(circleColor);
			circleView.setImageDrawable(drawable);
			circleView.bringToFront();
		}
		requestLayout();
		invalidate();
	}

	/**
	 * Records the resource as loadPhoto's default and shows it decoded and cropped to a circle.
	 */
	public void setDefaultImage(int resource)
	{
		this.imageResId = resource;
		photoView.setImageBitmap(cropToCircle(BitmapFactory
				.decodeResource(getResources(), resource), getContext()));
		requestLayout();
		invalidate();
	}
	
	public void setImage(int resource)
	{
		// Also becomes loadPhoto's default, but this drawable is shown uncropped.
		this.imageResId = resource;
		Drawable drawable = getContext().getResources().getDrawable(resource);
		photoView.setImageDrawable(drawable);
		requestLayout();
		invalidate();
	}

	public void setImageDrawable(Drawable drawable)
	{
		if (radioMode)
		{
			// The scale type changes only in radio mode; otherwise the photo keeps whatever scale
			// type it already has.
			photoView.setScaleType(ImageView.ScaleType.CENTER);
		}
		photoView.setImageDrawable(drawable);
		requestLayout();
        invalidate();
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l)
	{
		// Clicks go to both child views instead of to this layout, so a tap on either the photo or
		// the ring reaches the listener.
		photoView.setOnClickListener(l);
		circleView.setOnClickListener(l);
	}

	public void setRadioButton(boolean b)
	{
		radioMode = b;
	}

	public void setRingSize(int size)
	{
		// Only stored here; the ring picks up the new size the next time onSizeChanged or
		// setCircleColor builds it.
		ringSize = size;
		requestLayout();
		invalidate();
	}
}
