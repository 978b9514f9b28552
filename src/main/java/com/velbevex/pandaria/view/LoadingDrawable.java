/*
 * Spins a fixed drawable about its centre as a loading indicator. Each drawFrame call paints the
 * current angle. While running, it also computes the next angle from elapsed uptime and posts
 * AnimationTicker, whose run calls the weakly held AnimationCallback so the host draws again.
 * start and stop toggle running and notify the callback once.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.velbevex.framework.util.MainThread;
import com.velbevex.pandaria.R;

import java.lang.ref.WeakReference;

public final class LoadingDrawable implements Animatable {

    private Drawable drawable;

    private long duration;
    private int frameCount;
    /**
     * Milliseconds between angle updates: 2000 / 360 = 5 in long division.
     */
    private long frameInterval;
    private float degreesPerStep;
    private float rotation;
    private float pivotX;
    private float pivotY;

    private boolean running;
    private long startTime;
    private long lastFrameTime;

    /**
     * Weak, so getCallback yields null once the host is collected or if none was ever set.
     */
    private WeakReference<AnimationCallback> callback;

    private final Runnable ticker = new AnimationTicker(this);

    public static LoadingDrawable create(Context context) {
        return new LoadingDrawable(context.getResources().getDrawable(R.drawable.loading_light));
    }

    private LoadingDrawable(final Drawable drawable) {
        this.drawable = drawable;
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);

        pivotX = width * 0.5f;
        pivotY = height * 0.5f;
        rotation = 0;

        // duration is still 0 at this point, so frameInterval is recomputed just below.
        setFrameCount(360);

        duration = 2 * 1000;
        frameInterval = duration / frameCount;

    }

    /**
     * frameCount must be nonzero, since zero makes the long division throw ArithmeticException.
     */
    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
        frameInterval = duration / frameCount;
        degreesPerStep = 360f / frameCount;
    }

    public void drawFrame(Canvas canvas) {
        final int sc = canvas.save();
        canvas.rotate(rotation, pivotX, pivotY);
        drawable.draw(canvas);
        canvas.restoreToCount(sc);

        if (running) {
            final long now = SystemClock.uptimeMillis();
            final long lastFrame = lastFrameTime;
            final long diff = (now - startTime) % duration;
            final long frameDiff = now - lastFrame;

            if (frameDiff >= frameInterval) {
                // frameCount * diff / duration is a whole frame index, so the angle moves in
                // steps: diff 1000 ms gives 360*1000/2000 = 180, times 1 degree per step. The new
                // angle only shows on the next draw.
                rotation = frameCount * diff / duration * degreesPerStep;
                lastFrameTime = now;
                scheduleFrame(now + frameInterval);
            } else {
                // Too early for a new angle: wake again once the rest of the interval has passed.
                scheduleFrame(now + (frameInterval - frameDiff));
            }
        }

    }

    private void scheduleFrame(long when) {
        // Without a live callback nothing is posted, which ends the loop.
        if (getCallback() != null) {
            MainThread.postAtTime(ticker, when);
        }
    }

    final AnimationCallback getCallback() {
        return (callback != null) ? callback.get() : null;
    }

    public void setCallback(AnimationCallback callback) {
        this.callback = new WeakReference<AnimationCallback>(callback);
    }

    private void notifyCallback() {
        final AnimationCallback callback = getCallback();
        if (callback != null) {
            callback.onFrame();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            // The resulting redraw is what starts the drawFrame loop.
            notifyCallback();
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            lastFrameTime = 0; // reset so next time we start, the first frame always get
                               // immediately drawn
            MainThread.removeCallbacks(ticker);
            // Redraws once more so the last angle is shown at rest.
            notifyCallback();
        }
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

}
