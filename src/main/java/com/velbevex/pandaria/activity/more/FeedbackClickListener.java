/*
 * Checks the feedback form when send is tapped. If the trimmed nickname is long enough, it builds
 * a FeedbackRequestData from the nickname, company name and content and sends it.
 * FeedbackResponseCallback closes the activity on success.
 */
package com.velbevex.pandaria.activity.more;

import android.view.View;
import android.widget.EditText;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.framework.util.ToastUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.user.FeedbackRequestData;

final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Package-private so FeedbackResponseCallback can reach the activity and finish it.
     */
    final FeedBackActivity activity;
    private final EditText nickname;
    private final EditText content;
    private final String companyName;

    FeedbackClickListener(FeedBackActivity activity, EditText nickname,
                          String companyName, EditText content) {
        this.activity = activity;
        this.nickname = nickname;
        this.companyName = companyName;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        // The trimmed nickname needs at least 11 characters. A 10-character nickname shows the
        // input-check toast and sends nothing.
        if (DensityUtil.getTrimmedText(nickname).length() < 11) {
            ToastUtil.show(activity, activity.getResources()
                    .getString(R.string.kFmInputCheck));
        } else {
            FeedbackRequestData data = new FeedbackRequestData(DensityUtil.getTrimmedText(nickname));
            data.setCompanyName(companyName);
            data.setContactInformation(DensityUtil.getTrimmedText(content));
            ApiRequestHelper.send(data,
                    new FeedbackResponseCallback(this));
        }
    }
}
