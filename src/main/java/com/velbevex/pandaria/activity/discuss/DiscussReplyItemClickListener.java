/*
 * On a tap on a reply row, focuses the reply input, forces the soft keyboard open and sets the
 * hint to the floor number being replied to.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

final class DiscussReplyItemClickListener implements AdapterView.OnItemClickListener {
    final DiscussDetailActivity activity;

    DiscussReplyItemClickListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at positions 0 and 1 do nothing.
        if (position > 1) {
            // 点击回复item时获取焦点，弹出软键盘
            activity.replyEdit.requestFocus();
            View currentFocus = activity.getCurrentFocus();
            // The keyboard is shown only when some view actually holds focus after the request.
            if (currentFocus != null) {
                ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE))
                        .showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
            }
            // The floor number is the list position minus one; for example, position 3 puts floor
            // 2 in the hint.
            int content = position - 1;
            activity.replyEdit.setHint("回复" + content + "楼:");
        }
    }
}
