/*
 * A list view with a pull-down header for refresh and a pull-up footer for loading more, driven by
 * its own touch handling. As the finger moves, onTouchEvent resizes the header or grows the
 * footer's bottom margin, and switches each to a ready state past a threshold. On release it
 * starts refresh or load-more and animates the header height or footer margin back with a
 * Scroller, which computeScroll applies frame by frame. activeScrollTarget tells computeScroll
 * which of the two the running scroll drives. The list registers itself as its own scroll listener
 * and forwards events to any outer listener, and onScroll also starts load-more automatically when
 * the end of the list comes into view.
 */
package com.velbevex.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The header view, added as the list's first header at construction.
     */
    XListViewHeader header;
    /**
     * The height the header container must exceed to arm a refresh, and the height it is held at
     * while refreshing.
     */
    int headerHeight;

    private XListViewFooter footer;
    private RefreshListener refreshListener;
    /**
     * The outer listener. setOnScrollListener stores it here rather than replacing this view as
     * the list's listener.
     */
    private OnScrollListener scrollListener;
    private Scroller scroller;

    private int activeScrollTarget; // 0: header, 1: footer
    /**
     * The item count from the last onScroll, used to tell when the last item is visible.
     */
    private int totalItemCount;
    /**
     * The raw Y of the previous touch event. -1 means no gesture is in progress.
     */
    private float lastTouchY = -1;
    private boolean pullRefreshEnabled = false;
    private boolean pullLoadEnabled = false;
    private boolean footerAdded = false;
    /**
     * When true, load-more starts as soon as the end is reached. disableAutoLoad makes it require
     * the footer to be pulled.
     */
    private boolean autoLoadEnabled = true;
    /**
     * Cleared when an automatic load-more starts and set again once the list scrolls away from the
     * end, so reaching the end triggers only one load.
     */
    private boolean loadTriggerArmed = true;

    public XListView(Context context) {
        super(context);
        initViews(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Calls super because this class's own setOnScrollListener only stores the outer listener.
        super.setOnScrollListener(this);

        header = new XListViewHeader(context);
        addHeaderView(header); // add header to first

        // The footer is created here but only added to the list in setAdapter.
        footer = new XListViewFooter(context);

        header.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));

        loadTriggerArmed = true;
        // Both features start disabled: the header content is hidden, and the footer is collapsed
        // and not clickable.
        setPullRefreshEnabled(false);
        setPullLoadEnabled(false);
    }

    private void notifyScrollListener() {
        if (scrollListener instanceof ScrollListener) {
        }
    }

    /**
     * enable or disable pull down refresh feature.
     */
    public final void setPullRefreshEnabled(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) { // disable, hide the content
            header.setContentVisibility(View.INVISIBLE);
        } else {
            header.setContentVisibility(View.VISIBLE);
        }
    }

    /**
     * enable or disable pull up load more feature.
     */
    public final void setPullLoadEnabled(boolean enable) {
        // Enabling expands the footer, resets it to NORMAL and attaches XListViewClickListener.
        // Disabling collapses the footer and removes the click listener.
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footer.collapseContent();
            footer.setOnClickListener(null);
        } else {
            footer.expandContent();
            footer.setFooterState(XListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new XListViewClickListener(this));
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public final void stopRefresh() {
        // Only acts while a refresh is running. Otherwise the call does nothing.
        if (header.isRefreshing()) {
            header.setHeaderState(XListViewHeader.STATE_SUCCESS);
            // delay to reset the header
            postDelayed(new XListViewTask(this), XListViewHeader.RESET_DELAY_DURATION);
        }
    }

    /**
     * Animates the header container from its current height. It goes back to headerHeight if a
     * refresh is running and the header was pulled beyond that, and otherwise to 0. Nothing
     * happens at height 0, or during a refresh when the header is already at or below
     * headerHeight.
     */
    final void resetHeaderHeight() {
        int height = header.getContainerHeight();
        if (height == 0) {
            return;
        }

        boolean isRefreshing = header.isRefreshing();
        if (isRefreshing && height <= headerHeight) {
            return;
        }

        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (isRefreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }
        activeScrollTarget = 0;
        // Only the Y value scrolls. Example: height 300 and headerHeight 120 during a refresh give
        // a delta of -180 over RESET_DURATION ms.
        scroller.startScroll(0, height, 0, finalHeight - height, XListViewHeader.RESET_DURATION);
        // trigger computeScroll
        invalidate();
    }

    /**
     * stop load more, reset footer view.
     */
    public final void stopLoadMore() {
        // Only clears LOADING. A footer in any other state, NODATA included, is left as it is.
        if (footer.isLoading()) {
            footer.setFooterState(XListViewFooter.STATE_NORMAL);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives the first MOVE after a missed DOWN a baseline, so the header doesn't jump.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // A positive deltaY means the finger moved down since the last event.
            final float deltaY = ev.getRawY() - lastTouchY;
            lastTouchY = ev.getRawY();
            if (getFirstVisiblePosition() == 0 && (header.getContainerHeight() > 0 || deltaY > 0.0F)) {
                // the first item is showing, header has shown or pull down.
                float newHeight = deltaY / 1.8F;
                // The 1.8 divisor adds resistance, so a 90 px drag grows the header by 50 px.
                // setContainerHeight clamps negative results to 0.
                header.setContainerHeight(((int) newHeight + header.getContainerHeight()));
                if (pullRefreshEnabled && !header.isRefreshing()) {
                    if (header.getContainerHeight() > headerHeight) {
                        header.setHeaderState(XListViewHeader.STATE_READY);
                    } else {
                        header.setHeaderState(XListViewHeader.STATE_NORMAL);
                    }
                }
                setSelection(0); // scroll to top each time
                notifyScrollListener();
            } else if (getLastVisiblePosition() == totalItemCount - 1
                    && (footer.getContentBottomMargin() > 0 || deltaY < 0.0F)) {
                // last item, already pulled up or want to pull up.
                if (getFirstVisiblePosition() == 0 && footer.isNoMoreData()) {
                    // the first item is visible and there is no more data
                    break;
                }

                // An upward drag raises the bottom margin with the same 1.8 resistance, and a
                // margin above 50 px counts as ready. The footer ignores negative values, so the
                // margin keeps its last non-negative value.
                final int newHeight = (int) (-deltaY / 1.8F) + footer.getContentBottomMargin();
                if (pullLoadEnabled && !footer.isLoading()) {
                    if (newHeight > 50) {
                        footer.setFooterState(XListViewFooter.STATE_READY);
                    } else {
                        footer.setFooterState(XListViewFooter.STATE_NORMAL);
                    }
                }
                footer.setContentBottomMargin(newHeight);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            lastTouchY = -1; // reset
            // On release at the top, a header taller than headerHeight starts a refresh. Either
            // way, resetHeaderHeight then animates the header to its resting height.
            if (getFirstVisiblePosition() == 0) {
                // invoke refresh
                if (pullRefreshEnabled && header.getContainerHeight() > headerHeight) {
                    header.setHeaderState(XListViewHeader.STATE_REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }

                resetHeaderHeight();
            } else if (getLastVisiblePosition() == totalItemCount - 1) {
                // invoke load more.
                if (pullLoadEnabled) {
                    // With auto-load on, any release at the end loads more. With it off, only a
                    // pull beyond 50 px does.
                    if (autoLoadEnabled) {
                        startLoadMore();
                    } else if (footer.getContentBottomMargin() > 50) {
                        startLoadMore();
                    }
                }
                int currentFooterBottom = footer.getContentBottomMargin();
                if (currentFooterBottom > 0) {
                    activeScrollTarget = 1;
                    // Animates the footer margin back to 0 over 400 ms.
                    scroller.startScroll(0, currentFooterBottom, 0, -currentFooterBottom, 400);
                    invalidate();
                }
            }
            break;
        default:
            break;
        }
        // The list's own scrolling still receives every event.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure XListViewFooter is the last footer view, and only
        // add once.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Only stores the listener for forwarding. This view stays registered with the list.
        scrollListener = listener;
    }

    /**
     * Records the total item count for onTouchEvent, forwards the event, and then handles
     * automatic load-more.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // While disarmed nothing loads. The trigger re-arms once the last item is out of view:
        // first 40 plus 8 visible is less than 50 total.
        if (!loadTriggerArmed) {
        	// reset loadTriggerArmed when done with loading
        	if (firstVisibleItem + visibleItemCount < totalItemCount) {
        		loadTriggerArmed = true;
        	}
        	return;
        }

        // Pre-load
        if (firstVisibleItem + visibleItemCount == totalItemCount && pullLoadEnabled) {
            // At the end of the list, auto-load disarms the trigger before loading. Without
            // auto-load, the footer must already be pulled past 50 px.
            if (autoLoadEnabled) {
            	// disarm until the list is scrolled away from the end
            	loadTriggerArmed = false;
                startLoadMore();
            } else if (footer.getContentBottomMargin() > 50) {
                startLoadMore();
            }
        }
    }

    @Override
    public void computeScroll() {
        // Applies the next Scroller value to whichever view activeScrollTarget names, and keeps
        // invalidating until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            if (activeScrollTarget == 0) {
                header.setContainerHeight(scroller.getCurrY());
            } else {
                footer.setContentBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * disable auto load feature.
     */
    public final void disableAutoLoad() {
        // After this, load-more only starts when the footer margin is above 50 px.
        autoLoadEnabled = false;
    }

    /**
     * @param l
     *            listener notified on pull down to refresh and on load more.
     */
    public final void setRefreshListener(RefreshListener l) {
        refreshListener = l;
    }

    /**
     * Ignored while already loading, so triggers from both scrolling and touch call onLoadMore
     * only once until the footer leaves LOADING.
     */
    final void startLoadMore() {
        if (!footer.isLoading()) {
            footer.setFooterState(XListViewFooter.STATE_LOADING);
            if (refreshListener != null) {
                refreshListener.onLoadMore();
            }
        }
    }

}
