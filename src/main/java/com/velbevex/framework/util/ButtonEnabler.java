/*
 * Watches a set of text fields and recomputes one button's enabled state from all of them. Each
 * added field registers this object as its TextWatcher, so an edit to any field reruns the same
 * check through afterTextChanged.
 */
package com.velbevex.framework.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the button only while every added field holds non-blank text.
 */
public final class ButtonEnabler implements TextWatcher {

    private final View button;

    private final List<TextView> fields = new ArrayList<TextView>();

    public ButtonEnabler(View button) {
        this.button = button;
    }

    public ButtonEnabler addField(TextView field) {
        fields.add(field);
        field.addTextChangedListener(this);
        // Refreshing right away makes the button match the new field before it is ever edited,
        // e.g. adding an empty field disables the button at once.
        refresh();
        return this;
    }

    private void refresh() {
        // With no fields the loop never runs, so the button stays enabled.
        boolean enabled = true;
        for (TextView field : fields) {
            // Each field goes through DensityUtil.getTrimmedText. A zero-length result from any
            // one of them disables the button.
            if (DensityUtil.getTrimmedText(field).length() == 0) {
                enabled = false;
            }
        }
        button.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
