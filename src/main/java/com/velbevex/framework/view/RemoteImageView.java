/*
 * An image view that shows a picture fetched by URL and fades each newly applied bitmap in over
 * half a second. It can also clip everything to a rounded rectangle and draw a border. setImageUrl
 * and setImageWithFallback go through loadImage, which uses a bitmap ImageLoader already holds or
 * else asks ImageLoader to deliver one to imageLoadListener. applyDrawable stores the new bitmap
 * as currentDrawable, starts the fade clock and builds a matrix that matches the view's scale
 * type. onDraw then draws the view's own drawable and lays currentDrawable over it with rising
 * alpha until the fade ends, when it becomes the view's drawable. For rounded clipping, onDraw
 * renders into an offscreen bitmap and composites it through a rounded-rectangle mask.
 */
package com.velbevex.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.velbevex.framework.R;
import com.velbevex.pandaria.common.util.ObjectUtils;

import java.util.Map;

public class RemoteImageView extends ImageView {

    /**
     * This is the shape onDraw clips to. NONE draws directly onto the canvas, and ROUND_CORNER
     * masks the image with a rounded rectangle.
     */
    public enum ClipType {
        NONE,
        ROUND_CORNER;
    }

    /**
     * Fade-in length in milliseconds, measured on the uptime clock.
     */
    private final static int DURATION = 500;
    /**
     * Maps the FIT_* scale types to the fit mode that applyDrawable passes to setRectToRect. The
     * other scale types have their own branches in applyDrawable.
     */
    private static Map<ScaleType, Matrix.ScaleToFit> scaleToFitMap = Maps.newHashMap();

    static {
        scaleToFitMap.put(ScaleType.FIT_CENTER, Matrix.ScaleToFit.CENTER);
        scaleToFitMap.put(ScaleType.FIT_END, Matrix.ScaleToFit.END);
        scaleToFitMap.put(ScaleType.FIT_START, Matrix.ScaleToFit.START);
        scaleToFitMap.put(ScaleType.FIT_XY, Matrix.ScaleToFit.FILL);
    }

    /**
     * The URL last requested. setImageWithFallback compares a new URL against it to decide whether
     * to cancel a running fade.
     */
    String imageUrl;
    /**
     * The resource shown for an empty URL and by showFallbackImage. setImageResourceId records it,
     * and 0 or less means no image.
     */
    int defaultResId;
    BitmapDrawable fallbackDrawable;
    /**
     * A value greater than zero makes showFallbackImage use fallbackDrawable. Otherwise it uses
     * the default resource.
     */
    int hasFallbackDrawable;
    private ImageViewMarker callback;
    private ClipType clipType;
    private Paint borderPaint;
    private Paint bitmapPaint;
    private Paint maskPaint;
    private float roundCornerX;
    private float roundCornerY;
    /**
     * The fraction of the width and height used as corner radii. The default is 0.2, so a 100x50
     * view gets radii of 20 and 10.
     */
    private float roundCornerPercentage;
    private RectF bounds = new RectF();
    /**
     * Offscreen buffer the size of the view. It is recreated when the size changes, and the
     * rounded path draws the image into it before compositing.
     */
    private Bitmap offscreenBitmap;
    private Canvas offscreenCanvas;
    /**
     * Reused rectangles for the FIT_* mapping in applyDrawable.
     */
    private RectF srcRect = new RectF();
    private RectF dstRect = new RectF();
    private ImageCallback imageLoadListener;

    // For drawing fadein animation
    private BitmapDrawable currentDrawable;
    /**
     * Zero means no fade is running. drawWithFadeIn only draws the overlay when this is positive
     * and currentDrawable is set.
     */
    private long animStartTime;
    private Interpolator interpolator;
    /**
     * Places currentDrawable the way the view places its own drawable. When null, the overlay is
     * drawn unscaled at the padding offset.
     */
    private Matrix imageMatrix;

    /**
     * Each constructor creates the load listener and starts with NONE clipping before the layout
     * attributes can switch rounding on.
     */
    public RemoteImageView(Context context) {
        super(context);
        imageLoadListener = new ViewImageCallback(this);
        clipType = ClipType.NONE;
        initFromAttributes(context, null);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageLoadListener = new ViewImageCallback(this);
        clipType = ClipType.NONE;
        initFromAttributes(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageLoadListener = new ViewImageCallback(this);
        clipType = ClipType.NONE;
        initFromAttributes(context, attrs);
    }

    /**
     * Cancels the overlay. drawWithFadeIn stops drawing currentDrawable once it is null and the
     * start time is zero.
     */
    void resetAnimation() {
        currentDrawable = null;
        animStartTime = 0;
    }

    /**
     * Read customized attributes defined in layout xml files
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        int clipTypeInt = 0;
        int borderResId = 0;
        float percentage = 0.2f;
        // Eases the fade so it is slow at both ends.
        interpolator = new AccelerateDecelerateInterpolator();
        ClipType clipType = ClipType.NONE;

        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClippingImageView);
            clipTypeInt = ta.getInt(R.styleable.ClippingImageView_clipType, 0);
            percentage = ta.getFloat(R.styleable.ClippingImageView_roundCornerPercentage, 0.2f);
            borderResId = ta.getResourceId(R.styleable.ClippingImageView_borderColorResId, 0);
            // A TypedArray must be recycled once it has been read.
            ta.recycle();

            if (clipTypeInt == 1) {
                clipType = ClipType.ROUND_CORNER;
            }
        }

        // This goes through setClipType so the mask paints are created when ROUND_CORNER is
        // chosen.
        setClipType(clipType);
        roundCornerPercentage = percentage;

        // An id of 0, the default when the attribute is absent, leaves the border off.
        setBorderColor(borderResId);
    }

    /**
     * Wraps the bitmap and starts a fade-in through applyDrawable.
     */
    void setBitmapImage(Bitmap bitmap) {
        applyDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @SuppressLint("WrongCall")
    private void drawWithFadeIn(Canvas canvas) {
        // The view's current drawable is drawn first, so the old image stays beneath the fading
        // new one.
        super.onDraw(canvas);

        if (currentDrawable != null && animStartTime > 0) {
            long delta = SystemClock.uptimeMillis() - animStartTime;
            // Once DURATION has passed, the new drawable becomes the view's own drawable. It is
            // drawn once more fully opaque, and then the overlay is cleared.
            if (delta >= DURATION) {
                setImageDrawable(currentDrawable);
                drawCurrentImage(canvas, 255);
                resetAnimation();
            } else {
                // Example: 250 ms into the 500 ms fade the fraction is 0.5. This interpolator maps
                // 0.5 to 0.5, so alpha = (int) 127.5 = 127.
                int alpha = (int) (255 * interpolator.getInterpolation((float) delta / DURATION));
                drawCurrentImage(canvas, alpha);
                // Requests another frame so the fade keeps advancing until DURATION.
                postInvalidate();
            }
        }
    }

    /**
     * Draws the overlay at the given alpha between save and restore, so the translation and matrix
     * don't affect later drawing.
     */
    private void drawCurrentImage(Canvas canvas, int alpha) {
        canvas.save();
        // Uses the same padding offset and matrix the view applies to its own drawable, so the
        // overlay lines up with it.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (imageMatrix != null) {
            canvas.concat(imageMatrix);
        }
        currentDrawable.setAlpha(alpha);
        currentDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Replaces the overlay with drawable and restarts the fade clock. It then works out
     * imageMatrix from the current scale type and the view's size minus padding.
     */
    private void applyDrawable(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();

        this.currentDrawable = drawable;
        // The bounds are set to the bitmap's natural size, and the matrix below does any scaling.
        // In the FIT_XY or no-size case the bounds are stretched instead.
        this.currentDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        animStartTime = SystemClock.uptimeMillis();

        Drawable d = this.currentDrawable;
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        int dwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int dheight = getHeight() - getPaddingTop() - getPaddingBottom();
        // fits is true when the drawable already matches the content box in each dimension it
        // reports, so no transform is needed.
        boolean fits = (w < 0 || dwidth == w) && (h < 0 || dheight == h);

        // A drawable without a positive intrinsic size can't be scaled, so it is stretched to fill
        // the content box.
        boolean needToTransform = w > 0 && h > 0;
        if (!needToTransform || ScaleType.FIT_XY == getScaleType()) {
            d.setBounds(0, 0, dwidth, dheight);
            this.imageMatrix = null;
        } else {
            ScaleType scaleType = getScaleType();
            Matrix transformMatrix = getImageMatrix();
            // The matrix is copied so the changes below don't alter the one getImageMatrix
            // returned.
            Matrix imageViewMatrix = new Matrix(transformMatrix);

            if (ScaleType.MATRIX == getScaleType()) {
                // MATRIX keeps the view's own matrix, unless that matrix is the identity, which is
                // the same as drawing unscaled.
                if (transformMatrix.isIdentity()) {
                    imageViewMatrix = null;
                }
            } else if (fits) {
                imageViewMatrix = null;
            } else if (ScaleType.CENTER == scaleType) {
                // CENTER: no scaling, just a shift by half the leftover space, rounded. A 100x100
                // image in a 200x150 box moves by (50, 25).
                imageViewMatrix.setTranslate((int) ((dwidth - w) * 0.5f + 0.5f), (int) ((dheight - h) * 0.5f + 0.5f));
            } else if (ScaleType.CENTER_CROP == scaleType) {
                float scale;
                float dx = 0, dy = 0;

                // CENTER_CROP scales so the image covers the box, fitting the side that would
                // otherwise leave a gap. Example: a 200x100 image in a 100x100 box gives 200*100 >
                // 100*100, so scale = 100/100 = 1.0 and dx = (100-200)/2 = -50, cropping 50 px
                // from each side.
                if (w * dheight > dwidth * h) {
                    scale = (float) dheight / h;
                    dx = (dwidth - w * scale) * 0.5f;
                } else {
                    scale = (float) dwidth / w;
                    dy = (dheight - h * scale) * 0.5f;
                }

                imageViewMatrix.setScale(scale, scale);
                imageViewMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            } else if (ScaleType.CENTER_INSIDE == scaleType) {
                float scale;
                float dx;
                float dy;

                // CENTER_INSIDE only shrinks an image that is too large. A 400x200 image in a
                // 200x200 box gets scale min(0.5, 1.0) = 0.5, dx = 0 and dy = (200-100)/2 = 50.
                if (w <= dwidth && h <= dheight) {
                    scale = 1.0f;
                } else {
                    scale = Math.min((float) dwidth / w, (float) dheight / h);
                }

                dx = (int) ((dwidth - w * scale) * 0.5f + 0.5f);
                dy = (int) ((dheight - h * scale) * 0.5f + 0.5f);

                imageViewMatrix.setScale(scale, scale);
                imageViewMatrix.postTranslate(dx, dy);
            } else {
                // The remaining types, FIT_CENTER, FIT_START and FIT_END, map the source rectangle
                // onto the content box using the fit mode from scaleToFitMap.
                srcRect.set(0, 0, w, h);
                dstRect.set(0, 0, dwidth, dheight);
                imageViewMatrix.setRectToRect(srcRect, dstRect, scaleToFitMap.get(scaleType));
            }
            this.imageMatrix = imageViewMatrix;
        }

        if (this.callback != null) {
            if (bitmap != null) {
                bitmap.getWidth();
                bitmap.getHeight();
            }
        }
        // Schedules a redraw so onDraw starts the fade.
        postInvalidate();
    }

    /**
     * Records the URL first. A null or empty URL shows the default resource. A bitmap ImageLoader
     * already holds is shown at once, with or without a fade. Otherwise a request is made, with
     * imageLoadListener as the receiver.
     */
    private void loadImage(String imageUrl, boolean fadeinAnimation) {
        this.imageUrl = imageUrl;
        if (Strings.isNullOrEmpty(imageUrl)) {
            setImageResourceId(defaultResId);
        } else {
            Bitmap bitmap = ImageLoader.getBitmap(imageUrl);
            if (bitmap == null) {
                ImageLoader.instance.requestImage(imageLoadListener, imageUrl);
            } else if (fadeinAnimation) {
                setBitmapImage(bitmap);
            } else {
                setImageBitmap(bitmap);
            }
        }
    }

    /**
     * A positive id shows that resource, and 0 or less clears the image. Either way the id becomes
     * the new default.
     */
    final void setImageResourceId(int resId) {
        if (resId > 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
        defaultResId = resId;
    }

    // Shows the fallback drawable if there is one, else the default resource
    void showFallbackImage() {
        if (hasFallbackDrawable > 0) {
            applyDrawable(fallbackDrawable);
        } else {
            setImageResourceId(defaultResId);
        }
    }

    /**
     * Only positive ids change anything. The stroke paint is created on first use and then
     * recoloured, and 0 or less leaves any earlier border in place.
     */
    public final void setBorderColor(int colorResId) {

        if (colorResId > 0) {
            if (borderPaint == null) {
                borderPaint = new Paint();
                borderPaint.setAntiAlias(true);
                borderPaint.setStyle(Paint.Style.STROKE);
            }
            borderPaint.setColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Shows resId right away and makes it the default. If the URL differs from the last one, any
     * running fade is cancelled. The URL is then loaded without a fade. A null or empty URL leaves
     * just the resource showing.
     */
    public final void setImageWithFallback(int resId, String imageUrl) {
        setImageResourceId(resId);
        if (!ObjectUtils.equal(imageUrl, this.imageUrl)) {
            resetAnimation();
        }
        this.imageUrl = imageUrl;
        if (!Strings.isNullOrEmpty(imageUrl)) {
            loadImage(imageUrl, false);
        }
    }

    /**
     * The paints are created once, the first time ROUND_CORNER is chosen, and are kept if clipping
     * is later switched back to NONE.
     */
    public final void setClipType(ClipType clipType) {
        this.clipType = clipType;
        if (clipType == ClipType.ROUND_CORNER && bitmapPaint == null) {
            bitmapPaint = new Paint();
            // SRC_IN keeps source pixels only where the destination, here the mask, has already
            // been drawn.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            maskPaint = new Paint();
            maskPaint.setAntiAlias(true);
            // Only the mask's alpha matters for SRC_IN.
            maskPaint.setColor(Color.WHITE);
            maskPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Loads with a fade-in. A bitmap already held fades in at once, and a null or empty URL shows
     * the default resource.
     */
    public final void setImageUrl(String imageUrl) {
        loadImage(imageUrl, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds cover the whole view, padding included, for both the mask and the border.
        bounds.set(0, 0, getWidth(), getHeight());
        if (clipType == ClipType.ROUND_CORNER) {
            // The buffer and corner radii are computed from the view size at the first rounded
            // draw, and again whenever the size has changed.
            if (offscreenBitmap == null || offscreenBitmap.getWidth() != getWidth() || offscreenBitmap.getHeight() != getHeight()) {
                offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                offscreenCanvas = new Canvas(offscreenBitmap);
                roundCornerX = getWidth() * roundCornerPercentage;
                roundCornerY = getHeight() * roundCornerPercentage;
            }

            // Drawing into a separate layer limits the mask and the SRC_IN composite to this view.
            // restoreToCount then merges the layer back.
            int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // The mask goes down first, so the SRC_IN composite of bitmapPaint keeps the image
            // only inside the rounded rectangle.
            canvas.drawRoundRect(bounds, roundCornerX, roundCornerY, maskPaint);

            // Clears the reused buffer so the previous frame doesn't show through transparent
            // areas.
            offscreenCanvas.drawColor(0xff000000, PorterDuff.Mode.CLEAR);

            // Draw old drawable before animation completed
            drawWithFadeIn(offscreenCanvas);

            canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);

            canvas.restoreToCount(layerId);

            // The border is drawn after the layer has been restored, so the mask doesn't clip it.
            if (borderPaint != null) {
                canvas.drawRoundRect(bounds, roundCornerX, roundCornerY, borderPaint);
            }
        } else {
            // Without clipping, the image is drawn straight onto the canvas, with a rectangular
            // border.
            drawWithFadeIn(canvas);
            if (borderPaint != null) {
                canvas.drawRect(bounds, borderPaint);
            }
        }
    }
}
