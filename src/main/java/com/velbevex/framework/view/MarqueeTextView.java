/*
 * A single-line text view that scrolls its text as a marquee that never stops. Every constructor
 * runs init, and isFocused always returns true.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // A repeat limit of -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        requestFocus();
        requestFocusFromTouch();
        setHorizontallyScrolling(true);
    }

    /**
     * A marquee only animates on a focused view. Reporting true keeps the text scrolling even
     * while another view holds the real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
