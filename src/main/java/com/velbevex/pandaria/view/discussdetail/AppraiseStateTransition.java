/*
 * Lists twelve transitions among the null, FREEQ, SOMETIME and NEVER appraise states, none to
 * itself.
 */
package com.velbevex.pandaria.view.discussdetail;

enum AppraiseStateTransition {
    NULL_TO_FREEQ, NULL_TO_SOMETIME, NULL_TO_NEVER,
    FREEQ_TO_SOMETIME, FREEQ_TO_NEVER, FREEQ_TO_NULL,
    SOMETIME_TO_FRRRQ, SOMETIME_TO_NEVER, SOMETIME_TO_NULL,
    NEVER_TO_FREEQ, NEVER_TO_SOMETIME, NEVER_TO_NULL,
}
