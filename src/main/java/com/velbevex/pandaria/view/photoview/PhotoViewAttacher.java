package com.velbevex.pandaria.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.velbevex.pandaria.view.photoview.gesture.BaseGestureDetector;
import com.velbevex.pandaria.view.photoview.gesture.GestureHandler;
import com.velbevex.pandaria.view.photoview.gesture.GestureListener;
import com.velbevex.pandaria.view.photoview.gesture.PointerTrackingDetector;
import com.velbevex.pandaria.view.photoview.gesture.ScaleGestureHandler;
import com.velbevex.pandaria.view.photoview.scroller.ApiLevel14Scroller;
import com.velbevex.pandaria.view.photoview.scroller.LegacyScroller;
import com.velbevex.pandaria.view.photoview.scroller.OverScrollerScroller;
import com.velbevex.pandaria.view.photoview.scroller.ScrollerBase;

/**
 * 图片缩放: pinch and double tap zoom, drag and fling move the image inside the ImageView. The
 * image starts fitted to the view; scale stays between 1x and 3x of that fit. While the image
 * cannot move further sideways, horizontal drags are left to the parent (the pager).
 */
public final class PhotoViewAttacher implements GestureListener, View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener, Runnable {

	private static final float MIN_SCALE = 1.0F;
	private static final float MID_SCALE = 2.0F;
	private static final float MAX_SCALE = 3.0F;

	private final ImageView imageView;
	private final GestureHandler dragScaleDetector;
	private final GestureDetector tapDetector;
	private final ScrollerBase scroller;
	/** Fits the drawable into the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and move on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] values = new float[9];

	OnPhotoTapListener listener;
	private Drawable drawable;
	private int width;
	private int height;
	private int flingX;
	private int flingY;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		Context context = imageView.getContext();
		int sdk = Build.VERSION.SDK_INT;
		dragScaleDetector = sdk < 5 ? new BaseGestureDetector(context)
				: sdk < 8 ? new PointerTrackingDetector(context) : new ScaleGestureHandler(context);
		dragScaleDetector.setListener(this);
		scroller = sdk < 9 ? new LegacyScroller(context)
				: sdk < 14 ? new OverScrollerScroller(context) : new ApiLevel14Scroller(context);
		tapDetector = new GestureDetector(context, new PhotoTapListener(this));
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * 设置单击监听
	 */
	public final void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.listener = listener;
	}

	/**
	 * A new drawable or view size fits the image again and drops the user's zoom.
	 */
	@Override
	public final void onGlobalLayout() {
		Drawable d = imageView.getDrawable();
		if (d == null || (d == drawable && imageView.getWidth() == width && imageView.getHeight() == height)) {
			return;
		}
		drawable = d;
		width = imageView.getWidth();
		height = imageView.getHeight();
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		suppMatrix.reset();
		imageView.setImageMatrix(getDrawMatrix());
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch stops a running fling and keeps the gesture from the pager for now.
			scroller.forceFinished();
			if (v.getParent() != null) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		tapDetector.onTouchEvent(ev);
		return dragScaleDetector.onTouchEvent(ev);
	}

	@Override
	public final void onDrag(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		boolean atEdge = checkAndDisplayMatrix();
		if (atEdge && !dragScaleDetector.isScaling() && imageView.getParent() != null) {
			imageView.getParent().requestDisallowInterceptTouchEvent(false);
		}
	}

	@Override
	public final void onFling(float velocityX, float velocityY) {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		// Scroll position runs from 0 (image left or top edge at the view's) to the overhang.
		flingX = Math.round(-rect.left);
		flingY = Math.round(-rect.top);
		int maxX = Math.max(flingX, Math.round(rect.width() - width));
		int maxY = Math.max(flingY, Math.round(rect.height() - height));
		scroller.fling(flingX, flingY, Math.round(velocityX), Math.round(velocityY),
				Math.min(flingX, 0), maxX, Math.min(flingY, 0), maxY);
		ViewCompat.postOnAnimation(imageView, this);
	}

	@Override
	public final void onScale(float scaleAmount, float focusX, float focusY) {
		zoomTo(getScale() * scaleAmount, focusX, focusY);
	}

	/**
	 * 一帧惯性滑动
	 */
	@Override
	public final void run() {
		if (!scroller.isFinished() && scroller.computeScroll()) {
			int x = scroller.getCurrentX();
			int y = scroller.getCurrentY();
			suppMatrix.postTranslate(flingX - x, flingY - y);
			checkAndDisplayMatrix();
			flingX = x;
			flingY = y;
			ViewCompat.postOnAnimation(imageView, this);
		}
	}

	/**
	 * Double tap: a fitted image zooms to 2x around the tap, a zoomed one goes back to the fit.
	 */
	final void toggleZoom(float x, float y) {
		zoomTo(getScale() > MIN_SCALE ? MIN_SCALE : MID_SCALE, x, y);
	}

	private void zoomTo(float scale, float focusX, float focusY) {
		float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)) / getScale();
		suppMatrix.postScale(factor, factor, focusX, focusY);
		checkAndDisplayMatrix();
	}

	private float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	private RectF getDisplayRect() {
		if (drawable == null) {
			return null;
		}
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		return displayRect;
	}

	/**
	 * Keeps the image on screen (a side smaller than the view is centred) and shows the matrix.
	 * Returns whether the image can move no further sideways.
	 */
	private boolean checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return true;
		}
		float deltaX = getDelta(rect.left, rect.right, width);
		float deltaY = getDelta(rect.top, rect.bottom, height);
		boolean atEdge = deltaX != 0 || rect.width() <= width;
		suppMatrix.postTranslate(deltaX, deltaY);
		imageView.setImageMatrix(getDrawMatrix());
		return atEdge;
	}

	private static float getDelta(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}
