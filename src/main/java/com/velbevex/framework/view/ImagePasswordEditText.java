/*
 * An EditText that shows each character as a copy of the image from the passwordImage attribute,
 * while the underlying text stays unchanged. Setup reads and sizes the drawable, adds spans to any
 * existing text and registers a PasswordTextWatcher. refreshImageSpans rebuilds all spans from
 * scratch on each call.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.velbevex.framework.R;

public class ImagePasswordEditText extends EditText {
    /**
     * One drawable shared by every span; when the attribute is unset it is null and no images are
     * shown.
     */
    private Drawable passwordImage;

    public ImagePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImagePasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

	private void initAttributes(Context context, AttributeSet attrs) {
        // Skipped in layout editors, which also leaves the text watcher unregistered there.
        if (!isInEditMode()) {
            setInputType(InputType.TYPE_CLASS_TEXT);
            // The raw input type adds the visible-password variation without resetting the key
            // listener or transformation that setInputType sets.
            setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (attrs != null) {
                TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                		R.styleable.ImagePasswordEditText);
                this.passwordImage = styledAttributes.getDrawable(R.styleable.ImagePasswordEditText_passwordImage);
                styledAttributes.recycle();
                if (this.passwordImage != null) {
                    // ImageSpan draws using the drawable's bounds, so they are set to its
                    // intrinsic size; otherwise the image would draw at zero size.
                    this.passwordImage.setBounds(0, 0,
                    		this.passwordImage.getIntrinsicWidth(),
                    		this.passwordImage.getIntrinsicHeight());
                }
                // Text set from XML already exists at this point, so it gets its spans now instead
                // of waiting for an edit.
                refreshImageSpans(getText());
            }
            addTextChangedListener(new PasswordTextWatcher(this));
        }
    }

    /**
     * Removes every ImageSpan, then adds one per character, or none when there is no image.
     * SPAN_EXCLUSIVE_EXCLUSIVE means a span never grows onto inserted text.
     */
    final void refreshImageSpans(Editable editable) {
        // Old spans are removed first, so repeated calls never stack images on one character.
        ImageSpan[] spans = editable.getSpans(0,
                editable.length(), ImageSpan.class);
        for (ImageSpan span : spans) {
            editable.removeSpan(span);
        }
        if (this.passwordImage != null) {
            for (int i = 0; i < editable.length(); i++) {
                editable.setSpan(new ImageSpan(this.passwordImage), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
