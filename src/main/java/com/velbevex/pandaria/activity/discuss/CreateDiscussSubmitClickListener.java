/*
 * Builds a SendMessageRequestData from the create-discussion form and sends it, with
 * CreateDiscussSubmitCallback handling the reply. The trimmed content becomes the message text.
 * The company name is sent as null when the name view shows the all-companies or unspecified
 * label. The selected role is always set, and a company id is added only when a company object has
 * been selected.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.message.SendMessageRequestData;

final class CreateDiscussSubmitClickListener implements View.OnClickListener {
    final CreateDiscussActivity activity;

    CreateDiscussSubmitClickListener(CreateDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SendMessageRequestData requestData = new SendMessageRequestData(
                DensityUtil.getTrimmedText(activity.contentEdit));

        String selectedCompanyName = DensityUtil.getTrimmedText(activity.companyNameView);
        // The check is an exact string comparison of the trimmed view text against the localized
        // labels.
        if (activity.getString(R.string.most_companies).equals(selectedCompanyName)
                || activity.getString(R.string.unspecified_company).equals(selectedCompanyName)) {
            requestData.setCompanyName(null);
        } else {
            requestData.setCompanyName(DensityUtil.getTrimmedText(activity.companyNameView));
        }

        requestData.setRole(activity.selectedRole);
        // When selectedCompany is null, only the company name goes out, with no id.
        if (null != activity.selectedCompany) {
            requestData.setCompanyId(activity.selectedCompany.getId());
        }

        ApiRequestHelper.send(requestData,
                new CreateDiscussSubmitCallback(this, activity.getPageState()));
    }
}
