/*
 * Opens the discussion detail screen for a tapped message in the company discussion list. It
 * stores the tapped adapter index on the fragment and passes the message as an extra. For salary
 * or overtime appraisal messages it also passes the current user's own appraisal.
 */
package com.velbevex.pandaria.activity.discuss;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;

final class CompanyDiscussItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyDiscussFragment fragment;

    CompanyDiscussItemClickListener(CompanyDiscussFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 由于有header，所以position需要-1
        fragment.clickedPosition = position - 1;
        Intent intent = new Intent(fragment.activity, DiscussDetailActivity.class);
        // Because of the one-row offset, list position 1 maps to adapter item 0.
        BaseMessage message = fragment.adapter.getItem(fragment.clickedPosition);
        // The two type checks are independent, so a message of any other type carries only the
        // base message extra.
        if (message instanceof SalaryAppraiseMessage) {
            intent.putExtra("EXTRA_SALARY_MESSAGE_APPRAISE",
                    ((SalaryAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        if (message instanceof OverTimeAppraiseMessage) {
            intent.putExtra("EXTRA_OVERTIME_MESSAGE_APPRAISE",
                    ((OverTimeAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        intent.putExtra("EXTRA_BASE_MESSAGE", message);
        // Request code 103 is started from the parent fragment, so the result is delivered to the
        // parent fragment's onActivityResult rather than to this fragment.
        fragment.getParentFragment().startActivityForResult(intent, 103);
    }
}
