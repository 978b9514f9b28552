/*
 * Lists the twelve moves between four overtime frequency states, NULL included, with one constant
 * for each ordered pair of distinct states.
 */
package com.velbevex.pandaria.view.companydetail;

enum OvertimeFrequencyChange {
	NULL_TO_FREEQ, 
	NULL_TO_SOMETIME, 
	NULL_TO_NEVER, 
	FREEQ_TO_SOMETIME, 
	FREEQ_TO_NEVER, 
	FREEQ_TO_NULL, 
	SOMETIME_TO_FRRRQ, 
	SOMETIME_TO_NEVER, 
	SOMETIME_TO_NULL, 
	NEVER_TO_FREEQ, 
	NEVER_TO_SOMETIME, 
	NEVER_TO_NULL
}
