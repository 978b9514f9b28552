/*
 * Stores the overtime appraisal reported by the detail header on DiscussDetailActivity, replacing
 * whatever appraisal was stored before.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.view.discussdetail.OverTimeAppraiseListener;

final class DiscussDetailAppraiseAdapter implements OverTimeAppraiseListener {
    final DiscussDetailActivity activity;

    DiscussDetailAppraiseAdapter(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppraise(OverTimeAppraise overTimeAppraise) {
        activity.overTimeAppraise = overTimeAppraise;
    }
}
