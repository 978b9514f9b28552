/*
 * A single-method callback that hands one OverTimeAppraise to its implementer.
 */
package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;

public interface OverTimeAppraiseListener {

    void onAppraise(OverTimeAppraise overTimeAppraise);
}
