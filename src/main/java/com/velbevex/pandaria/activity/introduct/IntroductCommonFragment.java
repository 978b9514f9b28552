/*
 * Shows one introduction page, whose layout id comes from restored state or the fragment
 * arguments, and wires its common button to IntroductClickListener. The id is written on state
 * save so a recreated fragment shows the same page. The shown key includes the version code, so a
 * flag saved under one version code is not found under another.
 */
package com.velbevex.pandaria.activity.introduct;

import android.os.Bundle;
import android.view.View;

import com.velbevex.framework.util.PrefKey;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseFragment;

public class IntroductCommonFragment extends BaseFragment {

    /**
     * Set to true when the user taps through the introduction; LaunchRunnable reads the same key.
     */
    static final PrefKey SHOWN_KEY = PrefKey.of("splashActivity", "introducion" + MyApplication.getInstance().getVersionCode(), Boolean.class);

    /**
     * Stays 0 if neither saved state nor arguments supply a value.
     */
    private int layoutId;

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Saved state takes priority over arguments. If both are null, 0 is passed to
        // setLayoutResId.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("STR_LAYOUT_ID");
        } else if (getArguments() != null) {
            layoutId = getArguments().getInt("STR_LAYOUT_ID");
        }
        setLayoutResId(layoutId);
    }

    @Override
    protected final void onViewReady(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.commonbt).setOnClickListener(new IntroductClickListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STR_LAYOUT_ID", layoutId);
        super.onSaveInstanceState(outState);
    }

}
