/*
 * Animates a scroll position over time in one of two modes. startScroll sets up a fixed-time move
 * that eases along getSplinePosition or a supplied interpolator. fling derives a duration and a
 * distance from the starting speed, then replays them through the precomputed SPLINE_POSITION
 * table. Callers start a motion, call computeScrollOffset once per frame, and read getCurrX and
 * getCurrY until it returns false. The static block builds the tables and the normalizing factor
 * once per class load, and all instances share them.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * A scroller for plain scrolls and for flings that follow a spline curve.
 */
public final class Scroller {

    // scrolling variables
    private int mode;
    /**
     * True while idle. computeScrollOffset returns false then, and a new scroller starts finished.
     */
    private boolean finished;
    /**
     * Where the current motion began; every frame computes its position as an offset from these.
     */
    private int startX, startY;
    /**
     * Target of the current motion. In fling mode it is already clamped to the min/max bounds.
     */
    private int finalX, finalY;
    /**
     * Set only by computeScrollOffset and abortAnimation. Starting a motion leaves the old values
     * here until the first frame.
     */
    private int currX, currY;
    /**
     * Read only by fling mode; fling always sets minX, minY and maxY to 0.
     */
    private int minX, minY, maxX, maxY;

    /**
     * Signed distances of a plain scroll, kept as floats so each frame rounds sc times delta only
     * once.
     */
    private float deltaX;
    private float deltaY;
    /**
     * In milliseconds: 250 for a plain scroll, derived from the speed for a fling.
     */
    private int duration;
    /**
     * 1/duration is stored so each frame multiplies instead of divides.
     */
    private float durationReciprocal;

    // for flinging
    private final float pixelsPerInch;
    /**
     * The rate at which we deaccelerate in pixel/s^2
     */
    private float deceleration;
    /**
     * Holds the total fling distance in pixels (set from getSplineFlingDistance).
     * computeScrollOffset turns it into px/s.
     */
    private int velocity;
    /**
     * Initial fling speed in px/s. Outside fling mode, getCurrVelocity decays it linearly.
     */
    private float currentVelocity;

    /**
     * Read from AnimationUtils.currentAnimationTimeMillis, the same clock that computeScrollOffset
     * and getCurrVelocity use, so elapsed times are measured consistently.
     */
    private long startTime;

    /*
     * Deceleration used for flings, and whether a new fling adds the
     * velocity of one still running.
     */
    private float flingDeceleration;
    /**
     * Fixed at construction from the app's target SDK.
     */
    private boolean flywheel;

    /**
     * Velocity while a fling is running.
     */
    private float currVelocity;

    /**
     * Read once at construction. It enters both the logarithm in getSplineFlingDuration and the
     * distance formula.
     */
    private float friction = ViewConfiguration.getScrollFriction();

    /**
     * While null, plain scrolls ease with getSplinePosition.
     */
    private Interpolator interpolator = null;

	/**
	 * Scales the velocity inside the logarithm that sets fling duration and distance.
	 */
	static final float FLY_WHEEL_MINIMA = 0.35f;

    /**
     * Creates a scroller; flywheel is on for apps targeting Honeycomb or
     * later.
     *
     * @param context
     *
     */
    public Scroller(Context context) {
        // The byte argument only selects the private overload that works out flywheel from the
        // target SDK.
        this(context, (byte) 0);
    }

    /**
     * @param friction
     *            compute deceleration in points/s^2
     *
     * @return The deceleration in points/s^2
     */
    private float getDecelerationForce(float friction) {
        // get coefficient of friction, viscous friction and multiply by gravity
        // to get deceleration in meters/s^2 and then multiply by meter to inch
        // to get points/s^2
        return 9.80665f /* gravity */
                * 39.37f /* inches per meter */
                * pixelsPerInch * friction /* points per inch */;
    }

    /**
     * Logarithm of the given velocity scaled against friction and fling
     * deceleration; base of the fling's duration and distance.
     */
    private double getSplineFlingDuration(float splineDeceleration) {
        // A velocity of 0 gives log(0) = -infinity. The fling then has duration 0 and distance 0.
        return Math
                .log(FLY_WHEEL_MINIMA * Math.abs(splineDeceleration)
                        / (friction * flingDeceleration));
    }

    /**
     * Tension terms of the two cubics the tables are built from: START_TENSION and END_TENSION
     * shape one curve, and P1 and P2 shape the other.
     */
    private static final float START_TENSION = 0.5f;
    private static final float END_TENSION = 1.0f;
    private static final float P1 = 0.175f;
    private static final float P2 = 0.35000002f;

    /**
     * Table resolution is 100 intervals, so fling progress is looked up in steps of 1% of its
     * duration.
     */
    private static final int NB_SAMPLES = 100;
    /**
     * 101 samples at steps of 0.01, indices 0..100. Index 100 is fixed to 1 after the loop.
     */
    private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    /**
     * Same 101-entry layout as SPLINE_POSITION, with the roles of the two cubics swapped.
     */
    private static final float[] SPLINE_VELOCITY = new float[NB_SAMPLES + 1];

    /**
     * Set once in the static block below and then read by every getSplinePosition call, on every
     * instance.
     */
    private static float splineNormalize;
    private static float splineInflexion;
    private final static float INFLEXION = 8.0f;
    /**
     * The exponent base behind both fling duration and fling distance, computed once in the static
     * block.
     */
    private static float flingDecay;

    static {
        // ln 0.78 / ln 0.9 ≈ 2.358. Duration scales with the exponent 1/(2.358 - 1) and distance
        // with 2.358/(2.358 - 1) ≈ 1.736.
        flingDecay = (float) (Math.log(.78) / Math.log(.9));

        // The tables can be filled before splineInflexion is set, because
        // compute_spline_interpolations never reads it.
        compute_spline_interpolations();

        // This controls the viscous fluid effect (how much of it)
        splineInflexion = INFLEXION;

        // The value must be 1 before the call, because getSplinePosition multiplies by it. Left at
        // its default 0, it would give 1/0. splineInflexion must also be set first.
        // getSplinePosition(1) ≈ 0.99942, so the factor ≈ 1.00058 and position 1 maps to exactly
        // 1.
        splineNormalize = 1.0f;
        splineNormalize = 1.0f / getSplinePosition(1.0f);

    }

    /**
     * For each alpha = i/100, bisects (to 1e-5) for the parameter at which one cubic equals alpha,
     * then stores the other cubic at that parameter. x_min and y_min carry over between samples,
     * which relies on both cubics rising as alpha rises.
     */
    private static void compute_spline_interpolations() {
        // Lower bounds of the two bisections. They are not reset per sample, so each search starts
        // from the previous answer.
        float x_min = 0.0f;
        float y_min = 0.0f;
        for (int i = 0; i < NB_SAMPLES; i++) {
            // alpha takes the values 0, 0.01, up to 0.99; the final sample is set after the loop.
            final float alpha = (float) i / NB_SAMPLES;

            // Only the upper bound resets to 1 for each sample.
            float x_max = 1.0f;
            float x, tx, coef;
            while (true) {
                // Midpoint of the current interval. Each pass halves the interval until the curve
                // value lies within 1e-5 of alpha.
                x = x_min + (x_max - x_min) / 2.0f;
                // Cubic 3x(1-x)((1-x)·a + x·b) + x³. It runs from 0 at x = 0 to 1 at x = 1, with a
                // and b shaping the middle.
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * P1 + x * P2) + x
                        * x * x;
                if (Math.abs(tx - alpha) < 1E-5) {
                    break;
                }
                // The cubic rises with x, so overshooting alpha lowers the upper bound and
                // undershooting raises the lower bound.
                if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }

            // Position uses the 0.5/1.0 tensions at the parameter where the P1/P2 cubic reaches
            // alpha. The velocity table below does the reverse.
            SPLINE_POSITION[i] = coef * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x;

            // The same bisection scheme, now solving the tension cubic for alpha.
            float y_max = 1.0f;
            float y, dy;
            while (true) {
                y = y_min + (y_max - y_min) / 2.0f;
                coef = 3.0f * y * (1.0f - y);
                dy = coef * ((1.0f - y) * START_TENSION + y * END_TENSION) + y
                        * y * y;
                if (Math.abs(dy - alpha) < 1E-5) {
                    break;
                }
                if (dy > alpha) {
                    y_max = y;
                } else {
                    y_min = y;
                }
            }
            // Evaluates the P1/P2 cubic at the tension cubic's solution, mirroring how
            // SPLINE_POSITION is built.
            SPLINE_VELOCITY[i] = coef * ((1.0f - y) * P1 + y * P2) + y * y * y;
        }
        // Pinning the endpoint to 1 means the last segment ends at the full distance, free of
        // bisection error.
        SPLINE_POSITION[NB_SAMPLES] = SPLINE_VELOCITY[NB_SAMPLES] = 1.0f;

    }

    /**
     * Two pieces joined at tInf = 1, where both equal 0.36787945. With inflexion 8 that is t =
     * 0.125.
     */
    private static float getSplinePosition(float t) {
        float x;
        // Stretches t so that the change between the two pieces happens where t times the
        // inflexion equals 1.
        float tInf = t * splineInflexion;
        if (tInf < 1.0f) {
            // The first piece, tInf - 1 + e^-tInf, starts at 0 with zero slope; e.g. tInf 0.5
            // gives 0.5 - 1 + 0.6065 = 0.1065.
            x = tInf - (1.0f - (float) Math.exp(-tInf));
        } else {
            // The second piece rises from 0.36787945 toward 0.36787945 + 0.63212055 = 1. E.g. tInf
            // 8 (t = 1) gives 0.36788 + 0.99909 × 0.63212 ≈ 0.99942 before normalizing.
            x = 0.36787945f + (1.0f - (float) Math.exp(1.0f - tInf))
                    * 0.63212055f;
        }
        return x * splineNormalize;
    }

    /**
     * The value fling stores in mode; startScroll stores 0.
     */
    private static final int FLING_MODE = 1;

    private Scroller(Context context, byte b) {
        // Flywheel is on when the app targets Honeycomb or later.
        this(context, context.getApplicationInfo().targetSdkVersion
                >= android.os.Build.VERSION_CODES.HONEYCOMB);
    }

    private Scroller(Context context, boolean flywheel) {
        finished = true;
        // density × 160 = pixels per inch; e.g. density 2 gives 320.
        pixelsPerInch = context.getResources().getDisplayMetrics().density
                * 160.0f;
        // This deceleration uses the system scroll friction, and only getCurrVelocity reads it,
        // outside fling mode.
        deceleration = getDecelerationForce(ViewConfiguration
                .getScrollFriction());
        this.flywheel = flywheel;

        // Worked number at density 1: 9.80665 × 39.37 × 160 × 0.84 ≈ 51,890 px/s².
        flingDeceleration = getDecelerationForce(0.84f); // magic
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     * The scroll will use the default value of 250 milliseconds for the
     * duration.
     *
     * @param startX
     *            Starting horizontal scroll offset in pixels. Positive numbers
     *            will scroll the content to the left.
     * @param startY
     *            Starting vertical scroll offset in pixels. Positive numbers
     *            will scroll the content up.
     * @param dx
     *            Horizontal distance to travel. Positive numbers will scroll
     *            the content to the left.
     * @param dy
     *            Vertical distance to travel. Positive numbers will scroll the
     *            content up.
     */
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Mode 0 is a plain scroll of a fixed 250 ms. The min/max bounds are not applied in this
        // mode.
        mode = 0;
        // Clearing the flag makes computeScrollOffset animate again. Whatever motion was in
        // progress is replaced.
        finished = false;
        this.duration = 250;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // The targets serve getFinalX, abortAnimation and the last frame, which snaps to them.
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        durationReciprocal = 1.0f / (float) this.duration;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX
     *            Starting point of the scroll (X)
     * @param startY
     *            Starting point of the scroll (Y)
     * @param velocityX
     *            Initial velocity of the fling (X) measured in pixels per
     *            second.
     * @param velocityY
     *            Initial velocity of the fling (Y) measured in pixels per
     *            second
     * @param maxX
     *            Maximum x value. The scroller will not scroll past this point.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int maxX) {
        // Flywheel: while a fling is still running, its current speed may add to the new one.
        if (flywheel && !finished) {
            // Read before mode is reset, so a fling that is still running reports the speed from
            // its last frame.
            float oldVel = getCurrVelocity();

            // Direction of the running motion, taken from its start and its target.
            float dx = (float) (finalX - this.startX);
            float dy = (float) (finalY - this.startY);
            float hyp = FloatMath.sqrt(dx * dx + dy * dy);

            // A running fling with zero distance gives hyp 0 and NaN here. NaN signs never compare
            // equal, so nothing is added.
            float ndx = dx / hyp;
            float ndy = dy / hyp;

            // The old speed split along that direction.
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            // Adds only when the new X velocity has the old X direction and the old motion has no
            // Y component.
            if (Math.signum((float) velocityX) == Math.signum(oldVelocityX)
                    && Math.signum((float) 0) == Math.signum(oldVelocityY)) {
                // The X components are summed, while velocityY is replaced by the old Y component
                // rather than added to it.
                velocityX += oldVelocityX;
                velocityY = (int) oldVelocityY;
            }
        }

        mode = FLING_MODE;
        finished = false;

        // Speed magnitude, e.g. velocityX 3000 and velocityY 4000 give 5000.
        float velocity = FloatMath.sqrt(velocityX * velocityX + velocityY
                * velocityY);
        currentVelocity = velocity;

        // l is log(0.35 × speed / (friction × flingDeceleration)); the duration and the distance
        // are both exponentials of it.
        final double l = getSplineFlingDuration(velocity);
        // With friction 0.015 at density 1, a speed of 4000 px/s gives l ≈ 0.587, duration ≈ 1540
        // ms and distance ≈ 2157 px.
        duration = (int) (1000.0 * Math.exp(l / (flingDecay - 1.0)));

        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // At zero speed, a coefficient of 1 avoids 0/0; the distance is 0 anyway.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        // Unit direction of the fling, e.g. velocityX -3000 with velocityY 0 gives coeffX -1 and
        // coeffY 0.
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;
        // An unsigned distance along the direction; coeffX and coeffY give it a sign on each axis.
        double totalDistance = getSplineFlingDistance(velocity);
        // The signum of a magnitude is 1, or 0 at zero speed, so this stores the distance, which
        // computeScrollOffset combines with the curve slope.
        this.velocity = (int) (Math.signum(velocity) * getSplineFlingDistance(velocity));
        this.minX = 0;
        this.maxX = maxX;
        this.minY = 0;
        // minY and maxY are both 0, so finalY always ends as 0 whatever startY is, and the fling
        // moves only along X within [0, maxX].
        this.maxY = 0;

        // E.g. startX 100, a distance of 2157 and coeffX -1 give 100 - 2157 = -2057, which the
        // clamp below raises to 0.
        finalX = startX
                + (int) Math.round(totalDistance * (double) coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY
                + (int) Math.round(totalDistance * (double) coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    /**
     * True after the last frame, after forceFinished or abortAnimation, and before any motion has
     * started.
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Stops in place: currX and currY keep their last values, and the next computeScrollOffset
     * returns false.
     */
    public final void forceFinished() {
        finished = true;
    }

    /**
     * Returns how long the scroll event will take, in milliseconds.
     *
     * @return The duration of the scroll in milliseconds.
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * Returns the current X offset in the scroll.
     *
     * @return The new X offset as an absolute distance from the origin.
     */
    public final int getCurrX() {
        // Changed only by computeScrollOffset and abortAnimation, so between frames it holds the
        // last computed value.
        return currX;
    }

    /**
     * Returns the current Y offset in the scroll.
     *
     * @return The new Y offset as an absolute distance from the origin.
     */
    public final int getCurrY() {
        return currY;
    }

    /**
     * Distance is friction × flingDeceleration × e^(flingDecay / (flingDecay - 1) × l), using the
     * same l as the duration. At zero speed l is -infinity and the distance is 0.
     */
    private double getSplineFlingDistance(float velocity) {
        final double l = getSplineFlingDuration(velocity);
        final double decelMinusOne = flingDecay - 1.0;
        return friction * flingDeceleration
                * Math.exp(flingDecay / decelMinusOne * l);
    }

    /**
     * Returns the current velocity.
     *
     * @return The original velocity less the deceleration. Result may be
     *         negative.
     */
    public float getCurrVelocity() {
        // In fling mode this returns the value from the last computeScrollOffset. Otherwise it is
        // currentVelocity - deceleration × elapsed ms / 2000.
        return mode == FLING_MODE ? currVelocity : currentVelocity
                - deceleration * (int) (AnimationUtils.currentAnimationTimeMillis() - startTime) / 2000.0f;
    }

    /**
     * Target X of the current motion; after a fling it already lies within [0, maxX].
     */
    public final int getFinalX() {
        return finalX;
    }

    /**
     * Call this when you want to know the new location. If it returns true,
     * the animation is not yet finished.
     */
    public boolean computeScrollOffset() {
        // Returns false only once finished. The call that reaches the end still returns true with
        // the final position.
        if (finished) {
            return false;
        }

        // Time elapsed since the motion started, on the animation clock, cut to whole
        // milliseconds.
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        // The time limit is checked first, e.g. a 250 ms scroll polled at 260 ms skips the curve
        // and snaps to its target.
        if (timePassed < duration) {
            switch (mode) {
                case 0:
                    // Fraction of the duration elapsed, in [0, 1).
                    float sc = (float) timePassed * durationReciprocal;

                    // With no interpolator set, the plain scroll eases along the analytic
                    // getSplinePosition curve rather than the table.
                    if (interpolator == null)
                        sc = getSplinePosition(sc);
                    else
                        sc = interpolator.getInterpolation(sc);

                    // E.g. startX 0, deltaX 300 and sc 0.5 give currX 150.
                    currX = startX + Math.round(sc * deltaX);
                    currY = startY + Math.round(sc * deltaY);
                    break;
                case FLING_MODE:
                    final float timeCurve = (float) timePassed / duration;
                    // timePassed < duration keeps the index in 0..99. E.g. 0.257 falls between
                    // samples 25 and 26, interpolated linearly.
                    final int index = (int) (NB_SAMPLES * timeCurve);
                    float distanceCoef = 1.f;
                    float velocityCoef = 0.f;
                    // Always true here because timePassed < duration; otherwise the coefficients
                    // would stay at the full distance and zero slope.
                    if (index < NB_SAMPLES) {
                        final float t_inf = (float) index / NB_SAMPLES;
                        final float t_sup = (float) (index + 1) / NB_SAMPLES;
                        final float d_inf = SPLINE_POSITION[index];
                        final float d_sup = SPLINE_POSITION[index + 1];
                        // Slope of the segment between the two samples, each of which spans 0.01
                        // of the time.
                        velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                        // Linear interpolation: e.g. timeCurve 0.257 lies 70% of the way from
                        // sample 25 to sample 26.
                        distanceCoef = d_inf + (timeCurve - t_inf)
                                * velocityCoef;
                    }

                    // Curve slope × total distance / duration in ms × 1000 gives px/s.
                    currVelocity = velocity * velocityCoef / duration * 1000.0f;

                    // Position follows the clamped target scaled by the distance curve. A fling
                    // shortened by a bound therefore covers less ground over the same duration
                    // instead of stopping at the edge.
                    currX = startX
                            + Math.round((float) (finalX - startX)
                            * distanceCoef);
                    // Pin to mMinX <= mCurrX <= mMaxX
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);

                    currY = startY
                            + Math.round((float) (finalY - startY)
                            * distanceCoef);
                    // Pin to mMinY <= mCurrY <= mMaxY
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);

                    // Ends early once both coordinates reach the target, which clamping can cause
                    // before the time is up.
                    if (currX == finalX && currY == finalY) {
                        finished = true;
                    }

                    break;
            }
        } else {
            // Time is up: snap to the target and finish.
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    /**
     * Stops the animation. Contrary to {@link #forceFinished()},
     * aborting the animating cause the scroller to move to the final x and y
     * position
     *
     * @see #forceFinished()
     */
    public void abortAnimation() {
        // Unlike forceFinished, this also moves the current position to the final one.
        currX = finalX;
        currY = finalY;
        finished = true;
    }
}
