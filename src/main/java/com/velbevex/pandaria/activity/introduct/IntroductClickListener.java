/*
 * Ends the introduction when its button is tapped. It saves the shown flag, opens the main screen
 * and finishes the fragment's activity.
 */
package com.velbevex.pandaria.activity.introduct;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.activity.MainActivity;

final class IntroductClickListener implements OnClickListener {

    final IntroductCommonFragment fragment;

    IntroductClickListener(IntroductCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before leaving, so it is already stored when the screen closes.
        SecurePrefs.INSTANCE.put(IntroductCommonFragment.SHOWN_KEY, true);
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.activity.finish();
    }

}
