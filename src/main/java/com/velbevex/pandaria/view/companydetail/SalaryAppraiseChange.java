/*
 * Lists the six moves between no salary appraisal, higher and lower.
 */
package com.velbevex.pandaria.view.companydetail;

enum SalaryAppraiseChange {
	NULL_TO_HIGHER,
	NULL_TO_LOWER,
	LOWER_TO_HIGHER,
	HIGHER_TO_LOWER,
	LOWER_TO_NULL,
	HIGHER_TO_NULL;
}
