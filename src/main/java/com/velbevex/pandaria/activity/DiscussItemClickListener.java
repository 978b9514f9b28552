/*
 * Opens the detail screen for a tapped discussion row. It records the chosen index on the fragment
 * and puts the message into the intent. For salary or overtime appraisal messages it also adds the
 * value from getAppraisable().getMyAppraise(). It then starts the detail activity for a result
 * with request code 103.
 */
package com.velbevex.pandaria.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.activity.discuss.DiscussDetailActivity;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;

final class DiscussItemClickListener implements AdapterView.OnItemClickListener {
	
	final DiscussFragment fragment;
	DiscussItemClickListener(DiscussFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions run one ahead of adapter indexes, so position 1 maps to adapter item 0;
		// that index is kept on the fragment as selectedPosition.
		fragment.selectedPosition = position - 1;
        Intent intent = new Intent(fragment.activity, DiscussDetailActivity.class);
        final BaseMessage message = fragment.adapter.getItem(fragment.selectedPosition);
        if (message instanceof SalaryAppraiseMessage) {
            intent.putExtra("EXTRA_SALARY_MESSAGE_APPRAISE", ((SalaryAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        if (message instanceof OverTimeAppraiseMessage) {
            intent.putExtra("EXTRA_OVERTIME_MESSAGE_APPRAISE", ((OverTimeAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        intent.putExtra("EXTRA_BASE_MESSAGE", message);
        // When hasBack is false the parent fragment launches the activity, so the parent's
        // onActivityResult gets code 103; otherwise this fragment starts it and receives the
        // result.
        if (!fragment.hasBack) {
        	fragment.getParentFragment().startActivityForResult(intent, 103);
        } else {
        	fragment.startActivityForResult(intent, 103);
        }
	}

}
