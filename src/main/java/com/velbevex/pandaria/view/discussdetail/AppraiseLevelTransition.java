/*
 * Lists each move between null, lower and higher appraise levels, six in all.
 */
package com.velbevex.pandaria.view.discussdetail;

enum AppraiseLevelTransition {
    NULL_TO_HIGHER, NULL_TO_LOWER,
    LOWER_TO_HIGHER, HIGHER_TO_LOWER,
    LOWER_TO_NULL, HIGHER_TO_NULL,
}
