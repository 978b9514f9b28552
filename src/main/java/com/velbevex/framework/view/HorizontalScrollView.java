/*
 * Scrolls one child horizontally in response to drags, flings, arrow and space keys, and focus
 * changes. Touches pass through onInterceptTouchEvent and onTouchEvent, which scroll by finger
 * movement and hand the lift velocity to fling. fling and smoothScrollBy start the Scroller, and
 * computeScroll applies its position each frame through the clamping scrollTo. Key presses go from
 * dispatchKeyEvent to arrowScroll, pageScroll or scrollToFocusInRange, which move focus and call
 * scrollByDelta. When a child takes focus, requestChildFocus scrolls it into view at once, or
 * after the next onLayout while a layout is pending.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Hosts at most one direct child, measured with an unspecified width so it can be wider than this
 * view, and scrolls it through Scroller.
 */
public class HorizontalScrollView extends FrameLayout {

    /**
     * Scratch rectangle shared by the focus and key helpers. Each helper fills it before reading,
     * so no value is carried between calls.
     */
    private final Rect tempRect = new Rect();
    /**
     * When true, onMeasure widens a narrower child to the padded width of this view.
     */
    private boolean fillViewport;
    /**
     * Set by requestLayout and cleared by onLayout. While it is set, requestChildFocus defers its
     * scroll through pendingFocusChild.
     */
    private boolean needsLayout;
    /**
     * Focused view waiting for the next onLayout to be scrolled into view; it is cleared after
     * every layout.
     */
    private View pendingFocusChild;
    /**
     * Horizontal travel, in pixels, that a touch must exceed before onInterceptTouchEvent takes
     * the gesture.
     */
    protected int touchSlop;
    /**
     * True once this view owns the current gesture, so later MOVE events are intercepted right
     * away.
     */
    private boolean isDragging;
    /**
     * Created on the first handled touch event and recycled on lift.
     */
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Last seen x of the touch, shared by interception and onTouchEvent to measure each move.
     */
    private float lastTouchX;
    /**
     * While true, requestChildFocus skips its scroll-to-view step.
     */
    private boolean inFocusRequest;
    private Scroller scroller;
    /**
     * When true, isContentWider reports false, which turns off touch and key scrolling.
     */
    private boolean scrollOverride;
    /**
     * Chooses animated or immediate scrolling in scrollByDelta.
     */
    private boolean smoothScrolling;
    /**
     * Time of the last smoothScrollBy call, used for its 250 ms rule.
     */
    private long lastFlingTime;

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.needsLayout = true;
        this.pendingFocusChild = null;
        this.isDragging = false;
        this.smoothScrolling = true;
        this.scroller = new Scroller(getContext());
        this.scrollOverride = false;
        setFocusable(true);
        // Children are offered focus before this view itself.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // ViewGroups skip their own drawing by default, and this turns it back on.
        setWillNotDraw(false);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The thresholds come from the device configuration, scaled for screen density.
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Returns how far to scroll so that rect, given in content coordinates, becomes visible. A
     * positive result moves right, a negative one moves left, and 0 means no scroll is needed.
     */
    private int computeScrollDelta(Rect rect) {
        if (getChildCount() == 0) {
            return 0;
        }
        int width = getWidth();
        int scrollX = getScrollX();
        int right = scrollX + width;
        int horizontalFadingEdgeLength = getHorizontalFadingEdgeLength();
        // The visible window shrinks by the fading edge on each side, except where rect already
        // reaches the content's start or end.
        if (rect.left > 0) {
            scrollX += horizontalFadingEdgeLength;
        }
        if (rect.right < getChildAt(0).getWidth()) {
            right -= horizontalFadingEdgeLength;
        }
        if (rect.right > right && rect.left > scrollX) {
            // When rect is past the right edge, its right edge is aligned, or its left edge if it
            // is wider than the view, capped by the child's remaining content. Example: width 300,
            // scrollX 0, no fading edge and rect 350 to 400 give 100.
            return Math.min(rect.width() > width ? rect.left - scrollX : rect.right - right, getChildAt(0).getRight() - right);
        } else if (rect.left >= scrollX || rect.right >= right) {
            return 0;
        } else {
            // Otherwise the view scrolls left by the mirrored amount, never past scroll position
            // 0.
            return Math.max(rect.width() > width ? rect.right - right : rect.left - scrollX, -getScrollX());
        }
    }

    // Prefers views fully inside [left, right]; among those, the one nearest the chosen edge.
    private View findFocusInRange(boolean preferLeft, int left, int right) {
        View bestCandidate = null;
        boolean foundFullyContained = false;
        List<View> focusables = getFocusables(FOCUS_FORWARD);
        int count = focusables.size();
        for (int i = 0; i < count; i++) {
            View view = focusables.get(i);
            int viewLeft = view.getLeft();
            int viewRight = view.getRight();
            // The overlap test uses strict bounds, so a view that only touches the range edge is
            // skipped.
            if (left < viewRight && viewLeft < right) {
                // Containment is strict too, so a view flush with an edge counts as only partly
                // inside.
                boolean fullyContained = left < viewLeft && viewRight < right;
                if (bestCandidate == null) {
                    bestCandidate = view;
                    foundFullyContained = fullyContained;
                } else {
                    boolean closerToEdge = (preferLeft && viewLeft < bestCandidate.getLeft())
                            || (!preferLeft && viewRight > bestCandidate.getRight());
                    if (foundFullyContained) {
                        if (fullyContained && closerToEdge) {
                            bestCandidate = view;
                        }
                    } else if (fullyContained) {
                        bestCandidate = view;
                        foundFullyContained = true;
                    } else if (closerToEdge) {
                        bestCandidate = view;
                    }
                }
            }
        }
        return bestCandidate;
    }

    /**
     * Scrolls [left, right] into view and moves focus into it, falling back to this view. Returns
     * true only if a scroll was started.
     */
    private boolean scrollToFocusInRange(int direction, int left, int right) {
        int width = getWidth();
        int currScrollX = getScrollX();
        int maxScrollX = currScrollX + width;
        boolean goLeft = direction == FOCUS_LEFT;
        View newFocused = findFocusInRange(goLeft, left, right);
        // With no focusable view in range, focus falls back to this view.
        if (newFocused == null) {
            newFocused = this;
        }
        boolean handled;
        // Nothing is scrolled when [left, right] already lies inside the current viewport.
        if (left >= currScrollX && right <= maxScrollX) {
            handled = false;
        } else {
            // Going left aligns left with the viewport's left edge; going right aligns right with
            // its right edge.
            scrollByDelta(goLeft ? left - currScrollX : right - maxScrollX);
            handled = true;
        }
        if (newFocused != findFocus() && newFocused.requestFocus(direction)) {
            this.inFocusRequest = true;
            this.inFocusRequest = false;
        }
        return handled;
    }

    private boolean isViewOutOfBounds(View view) {
        // Uses zero margin, so a view that only touches the viewport edge still counts as visible.
        return !isViewVisible(view, 0);
    }

    private boolean isViewVisible(View view, int bounds) {
        // bounds widens the viewport on both sides. The drawing rect is mapped into content
        // coordinates, so it compares directly with getScrollX.
        view.getDrawingRect(this.tempRect);
        offsetDescendantRectToMyCoords(view, this.tempRect);
        if (this.tempRect.right + bounds < getScrollX() || this.tempRect.left - bounds > getScrollX() + getWidth()) {
            return false;
        }
        return true;
    }

    private boolean isDescendantOf(View view, View parent) {
        // A view counts as its own descendant, and the walk stops at the first parent that is not
        // a ViewGroup.
        if (view == parent) {
            return true;
        }
        ViewParent vp = view.getParent();
        return (vp instanceof ViewGroup) && isDescendantOf((View) vp, parent);
    }

    /**
     * Caps delta so that scrollPosition + delta stays at or below maxPos. A negative delta, or a
     * position already at maxPos, yields 0. Example: delta 50, position 100 and max 120 return 20.
     */
    private static int clampScroll(int delta, int scrollPosition, int maxPos) {
        if (scrollPosition >= maxPos || delta < 0) {
            return 0;
        }
        if (scrollPosition + delta > maxPos) {
            return maxPos - scrollPosition;
        }
        return delta;
    }

    private void scrollToView(View child) {
        child.getDrawingRect(this.tempRect);
        offsetDescendantRectToMyCoords(child, this.tempRect);
        int scrollDelta = computeScrollDelta(this.tempRect);
        if (scrollDelta != 0) {
            // Jumps without animation, unlike scrollByDelta.
            scrollBy(scrollDelta, 0);
        }
    }

    private boolean isContentWider() {
        boolean retVal = false;
        if (!this.scrollOverride) {
            View child = getChildAt(0);
            // Content counts as wider when the child width plus horizontal padding exceeds this
            // view's width. With no child the result is false.
            if (child != null && getWidth() < ((child.getWidth() + getPaddingLeft()) + getPaddingRight())) {
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Right targets the last viewport-width of the child; left targets the first.
     */
    private boolean pageScroll(int direction) {
        boolean down = direction == FOCUS_RIGHT;
        int width = getWidth();
        this.tempRect.left = 0;
        this.tempRect.right = width;
        if (down && getChildCount() > 0) {
            View view = getChildAt(0);
            this.tempRect.right = view.getRight();
            this.tempRect.left = this.tempRect.right - width;
        }
        return scrollToFocusInRange(direction, this.tempRect.left, this.tempRect.right);
    }

    private boolean arrowScroll(int direction) {
        View currentFocused = findFocus();
        if (currentFocused == this) {
            currentFocused = null;
        }
        View nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);
        // Half the view width serves two purposes. It is the scroll step when no suitable focus
        // target exists, and the margin within which the next target is near enough.
        int maxHorizJump = (int) (0.5f * (getRight() - getLeft()));
        if (nextFocused == null || !isViewVisible(nextFocused, maxHorizJump)) {
            int scrollDelta = maxHorizJump;
            // Going left, the step shrinks to the remaining scrollX: width 400 gives a step of
            // 200, but with scrollX 120 the view scrolls only 120.
            if (direction == FOCUS_LEFT && getScrollX() < maxHorizJump) {
                scrollDelta = getScrollX();
            } else if (direction == FOCUS_RIGHT && getChildCount() > 0) {
                int childRight = getChildAt(0).getRight();
                int scrollRight = getScrollX() + getWidth();
                // Going right, the step shrinks to the content left beyond the viewport's right
                // edge.
                if (childRight - scrollRight < maxHorizJump) {
                    scrollDelta = childRight - scrollRight;
                }
            }
            // Already at that end, so the key is not consumed.
            if (scrollDelta == 0) {
                return false;
            }
            scrollByDelta(direction != FOCUS_RIGHT ? -scrollDelta : scrollDelta);
        } else {
            nextFocused.getDrawingRect(this.tempRect);
            offsetDescendantRectToMyCoords(nextFocused, this.tempRect);
            // A near-enough target is scrolled into view before it takes focus.
            scrollByDelta(computeScrollDelta(this.tempRect));
            nextFocused.requestFocus(direction);
        }
        // FOCUS_BEFORE_DESCENDANTS is set only briefly, so an off-screen old focus
        // moves to this view rather than to another child.
        if (currentFocused != null && currentFocused.isFocused() && isViewOutOfBounds(currentFocused)) {
            int descendantFocusability = getDescendantFocusability();
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
            requestFocus();
            setDescendantFocusability(descendantFocusability);
        }
        return true;
    }

    private void scrollByDelta(int amount) {
        // A zero amount is ignored.
        if (amount != 0) {
            if (this.smoothScrolling) {
                smoothScrollBy(amount, 0);
            } else {
                scrollBy(amount, 0);
            }
        }
    }

    /**
     * Exposed so that subclasses can read or stop the running animation.
     */
    protected final Scroller getScroller() {
        return this.scroller;
    }

    public void fling(int velocityX) {
        // With no child the call does nothing.
        if (getChildCount() > 0) {
            int width = getWidth() - getPaddingRight() - getPaddingLeft();
            int childWidth = getChildAt(0).getWidth();
            // The scroller may travel from 0 to the child width minus the padded view width, and
            // the vertical velocity is 0.
            this.scroller.fling(getScrollX(), getScrollY(), velocityX, 0, childWidth - width);
            boolean movingRight = velocityX > 0;
            int finalX = this.scroller.getFinalX();
            View newFocused = findFocus();
            // The projected final viewport is narrowed by half the fading edge on each side before
            // focus is chosen.
            int halfFadingEdge = getHorizontalFadingEdgeLength() / 2;
            int scrollLeft = finalX + halfFadingEdge;
            int scrollRight = finalX + getWidth() - halfFadingEdge;
            // Focus stays put if the focused view overlaps the projected window. Otherwise the
            // view inside it nearest the direction of travel is chosen.
            if (newFocused == null || newFocused.getLeft() >= scrollRight || newFocused.getRight() <= scrollLeft) {
                newFocused = findFocusInRange(movingRight, scrollLeft, scrollRight);
            }
            if (newFocused == null) {
                newFocused = this;
            }
            if (newFocused != findFocus() && newFocused.requestFocus(movingRight ? FOCUS_RIGHT : FOCUS_LEFT)) {
                this.inFocusRequest = true;
                this.inFocusRequest = false;
            }
            // Scrollbars stay awake for the whole fling, and the invalidate lets computeScroll
            // start stepping it.
            awakenScrollBars(this.scroller.getDuration());
            invalidate();
        }
    }

    public final void smoothScrollBy(int dx, int dy) {
        // A call within 250 ms of the previous one jumps at once and cancels any running
        // animation, so quick repeats do not stack animations. A slower call starts a fresh
        // animated scroll.
        long duration = AnimationUtils.currentAnimationTimeMillis() - this.lastFlingTime;
        if (duration > 250) {
            this.scroller.startScroll(getScrollX(), getScrollY(), dx, dy);
            awakenScrollBars(this.scroller.getDuration());
            invalidate();
        } else {
            if (!this.scroller.isFinished()) {
                this.scroller.abortAnimation();
            }
            scrollBy(dx, dy);
        }
        // The time is updated on every call, so a steady stream of calls keeps jumping instantly.
        this.lastFlingTime = AnimationUtils.currentAnimationTimeMillis();
    }

    public void addView(View child) {
        // Every addView overload refuses a second child.
        if (getChildCount() > 0) {
            throw new IllegalStateException("HorizontalScrollView can host only one direct child");
        }
        super.addView(child);
    }

    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("HorizontalScrollView can host only one direct child");
        }
        super.addView(child, index);
    }

    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("HorizontalScrollView can host only one direct child");
        }
        super.addView(child, params);
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException("HorizontalScrollView can host only one direct child");
        }
        super.addView(child, index, params);
    }

    protected int computeHorizontalScrollRange() {
        int count = getChildCount();
        // The scroll range is the child's right edge, or this view's width when there is no child.
        return count == 0 ? getWidth() : getChildAt(0).getRight();
    }

    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs. Each frame applies the
        // position and posts another invalidate to get the next frame.
        if (this.scroller.computeScrollOffset()) {
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            if (getChildCount() > 0) {
                // With a child, this class's clamped scrollTo is used; without one, the base
                // scrollTo runs unchanged.
                scrollTo(x, y);
            } else {
                super.scrollTo(x, y);
            }
            postInvalidate();
        }
    }

    /**
     * Children get the key first. If the content is not wider, the key only moves focus rightward.
     * Otherwise, on ACTION_DOWN, DPAD left and right scroll, with Alt paging to an end; space
     * pages right, with Shift paging left.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = super.dispatchKeyEvent(event);
        if (handled) {
            return handled;
        }
        // Cleared so that bounds from an earlier call are not reused.
        this.tempRect.setEmpty();
        if (!isContentWider()) {
            // When nothing can scroll, a focused view passes focus rightward and consumes the key
            // only if a new target took it.
            if (isFocused()) {
                View focused = findFocus();
                if (focused == this) {
                    focused = null;
                }
                View nextFocused = FocusFinder.getInstance().findNextFocus(this, focused, FOCUS_RIGHT);
                if (nextFocused != null && nextFocused != this && nextFocused.requestFocus(FOCUS_RIGHT)) {
                    handled = true;
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (!event.isAltPressed()) {
                        handled = arrowScroll(FOCUS_LEFT);
                        break;
                    }
                    handled = pageScroll(FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (!event.isAltPressed()) {
                        handled = arrowScroll(FOCUS_RIGHT);
                        break;
                    }
                    handled = pageScroll(FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_SPACE:
                    int direction = !event.isShiftPressed() ? FOCUS_RIGHT : FOCUS_LEFT;
                    boolean down = direction == FOCUS_RIGHT;
                    int width = getWidth();
                    if (down) {
                        this.tempRect.left = getScrollX() + width;
                        if (getChildCount() > 0) {
                            View view = getChildAt(0);
                            // Paging right stops at the content end. With width 400, scrollX 300
                            // and child right 900, left would be 700, but 700 + 400 exceeds 900,
                            // so it becomes 500.
                            if (this.tempRect.left + width > view.getRight()) {
                                this.tempRect.left = view.getRight() - width;
                            }
                        }
                    } else {
                        this.tempRect.left = getScrollX() - width;
                        // Paging left stops at 0.
                        if (this.tempRect.left < 0) {
                            this.tempRect.left = 0;
                        }
                    }
                    this.tempRect.right = this.tempRect.left + width;
                    scrollToFocusInRange(direction, this.tempRect.left, this.tempRect.right);
                    break;
            }
        }
        return handled;
    }

    protected float getLeftFadingEdgeStrength() {
        if (getChildCount() == 0) {
            return 0.0f;
        }
        int length = getHorizontalFadingEdgeLength();
        // Strength ramps linearly across the fading length: length 40 and scrollX 10 give 0.25.
        if (getScrollX() < length) {
            return ((float) getScrollX()) / ((float) length);
        }
        return 1.0f;
    }

    protected float getRightFadingEdgeStrength() {
        if (getChildCount() == 0) {
            return 0.0f;
        }
        int length = getHorizontalFadingEdgeLength();
        int paddingRight = getWidth() - getPaddingRight();
        // Content still hidden past the padded right edge; below the fading length, the edge fades
        // in proportion.
        int bottomEdge = (getChildAt(0).getRight() - getScrollX()) - paddingRight;
        if (bottomEdge < length) {
            return ((float) bottomEdge) / ((float) length);
        }
        return 1.0f;
    }

    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Width is UNSPECIFIED, so the child picks its own width. Height follows the parent
        // minus vertical padding.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
    }

    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // The width spec is UNSPECIFIED with the margins as its size. The height subtracts
        // padding, vertical margins and heightUsed from the parent's spec.
        child.measure(MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin, MeasureSpec.UNSPECIFIED), getChildMeasureSpec(parentHeightMeasureSpec, (((getPaddingTop() + getPaddingBottom()) + lp.topMargin) + lp.bottomMargin) + heightUsed, lp.height));
    }

    /**
     * It intercepts once a horizontal move passes
     * touchSlop, or on DOWN while the scroller is running, so the touch can stop it.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A drag already in progress keeps every MOVE without further checks.
        if (action == MotionEvent.ACTION_MOVE && this.isDragging) {
            return true;
        }
        if (!isContentWider()) {
            this.isDragging = false;
            return false;
        }
        float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = x;
                // A DOWN while the scroller runs starts a drag at once, so the touch catches the
                // moving content instead of reaching a child.
                this.isDragging = !this.scroller.isFinished();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int xDiff = (int) Math.abs(x - this.lastTouchX);
                if (xDiff > this.touchSlop) {
                    this.isDragging = true;
                    if (getParent() != null) {
                        // Ancestors are told not to intercept, so they cannot take over the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                }
                break;
        }
        return this.isDragging;
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is laid out first, so its size and position are current for the steps below.
        super.onLayout(changed, l, t, r, b);
        this.needsLayout = false;
        // A deferred focus child is scrolled to only if it still sits below this view.
        if (!(this.pendingFocusChild == null || !isDescendantOf(this.pendingFocusChild, this))) {
            scrollToView(this.pendingFocusChild);
        }
        this.pendingFocusChild = null;
        // Re-applies the current position through the clamping scrollTo, since the child or view
        // size may have changed.
        scrollTo(getScrollX(), getScrollY());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only when fillViewport is set and the width is constrained. A child narrower
        // than the view is remeasured at exactly the padded width and keeps its own height rule.
        if (this.fillViewport && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
            View child = getChildAt(0);
            int parentWidth = getMeasuredWidth();
            if (child.getMeasuredWidth() < parentWidth) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec((parentWidth - getPaddingLeft()) - getPaddingRight(), MeasureSpec.EXACTLY), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            }
        }
    }

    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Forward and backward map to right and left for FocusFinder.
        if (direction == FOCUS_FORWARD) {
            direction = FOCUS_RIGHT;
        } else if (direction == FOCUS_BACKWARD) {
            direction = FOCUS_LEFT;
        }
        View nextFocus = previouslyFocusedRect == null ? FocusFinder.getInstance().findNextFocus(this, null, direction) : FocusFinder.getInstance().findNextFocusFromRect(this, previouslyFocusedRect, direction);
        // A candidate outside the viewport is rejected, so focus never lands off-screen here.
        if (nextFocus == null || isViewOutOfBounds(nextFocus)) {
            return false;
        }
        return nextFocus.requestFocus(direction, previouslyFocusedRect);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        View currentFocused = findFocus();
        // After a resize, only a focused descendant within one view width of the viewport is
        // scrolled back into view.
        if (!(currentFocused == null || this == currentFocused || !isViewVisible(currentFocused, getRight() - getLeft()))) {
            currentFocused.getDrawingRect(this.tempRect);
            offsetDescendantRectToMyCoords(currentFocused, this.tempRect);
            scrollByDelta(computeScrollDelta(this.tempRect));
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // A DOWN that starts on a screen edge is not taken.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        if (!isContentWider()) {
            return false;
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        int action = ev.getAction();
        float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }
                this.lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP: {
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, (float) this.maxFlingVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > this.minFlingVelocity && getChildCount() > 0) {
                    // Negated because a finger moving right scrolls the content toward its start.
                    fling(-xVelocity);
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The delta is positive when the finger moves left, which scrolls right.
                int deltaMove = (int) (this.lastTouchX - x);
                this.lastTouchX = x;
                if (deltaMove < 0) {
                    // Leftward scrolling happens only while scrollX is above 0.
                    if (getScrollX() > 0) {
                        scrollBy(deltaMove, 0);
                    }
                    break;
                }
                if (deltaMove > 0) {
                    int rightEdge = getWidth() - getPaddingRight();
                    int availableToScroll = getChildAt(0).getRight() - getScrollX() - rightEdge;
                    if (availableToScroll > 0) {
                        // Rightward scrolling is capped by the content left past the padded right
                        // edge. With child right 900, scrollX 450 and width 400, 50 remains, so a
                        // move of 80 scrolls 50.
                        scrollBy(Math.min(availableToScroll, deltaMove), 0);
                    }
                }
                break;
            }
        }
        // Every other event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void requestChildFocus(View child, View focused) {
        if (!this.inFocusRequest) {
            // While a layout is pending, the scroll waits for onLayout through pendingFocusChild.
            if (!this.needsLayout) {
                scrollToView(focused);
            } else {
                this.pendingFocusChild = focused;
            }
        }
        super.requestChildFocus(child, focused);
    }

    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // Moves rectangle from the child's coordinates into this view's content coordinates: it
        // adds the child's position and removes the child's own scroll.
        rectangle.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
        int delta = computeScrollDelta(rectangle);
        boolean scroll = delta != 0;
        // Returns whether any scroll was requested; immediate chooses a jump over an animation.
        if (scroll) {
            if (immediate) {
                scrollBy(delta, 0);
            } else {
                smoothScrollBy(delta, 0);
            }
        }
        return scroll;
    }

    public void requestLayout() {
        // The flag is set before the base call, so focus scrolls requested before onLayout are
        // deferred.
        this.needsLayout = true;
        super.requestLayout();
    }

    public void scrollTo(int x, int y) {
        // Does nothing without a child. Each axis passes through clampScroll, and the base
        // scrollTo runs only when the result differs from the current scroll.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int parentWidth = (getWidth() - getPaddingRight()) - getPaddingLeft();
            int parentHeight = (getHeight() - getPaddingBottom()) - getPaddingTop();
            int targetX = clampScroll(x, parentWidth, child.getWidth());
            int targetY = clampScroll(y, parentHeight, child.getHeight());
            if (targetX != getScrollX() || targetY != getScrollY()) {
                super.scrollTo(targetX, targetY);
            }
        }
    }
}
