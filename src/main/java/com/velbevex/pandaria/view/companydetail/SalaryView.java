/*
 * Shows a company's salary block: graduate salary standards, a description, probation pay, annual
 * bonus timing, and a vote on whether pay is higher or lower. bind loads the data and the vote
 * counts. It must run before any click, because it sets the company id and the current vote that
 * onClick switches on. Each click moves the current vote, restyles both buttons and sends the new
 * vote with a callback that matches the move. It then recomputes the two bars and the percent at
 * once from the counts loaded in bind, without waiting for the reply.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.Salary;
import com.velbevex.pandaria.common.bean.domain.company.Salary.AnnualBonusSendType;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalarySpecify;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.util.ArabNumTransfer;
import com.velbevex.pandaria.util.ViewAnimationHelper;

import java.util.List;

public class SalaryView extends RelativeLayout implements View.OnClickListener {
	private TextView percentText;
	private SalaryProgressBarView higherBar, lowerBar;
	private TextView higherButton, lowerButton;
	private GraduatesStandardView graduatesStandardView;
	/**
	 * Vote counts from the last bind, which already include the user's vote as loaded. Clicks
	 * never change them; they change only the ratios.
	 */
	private long totalCount;
	private long lowerCount;
	private long higherCount;
	/**
	 * Share of higher votes as a fraction from 0 to 1. It is passed straight to the bar as
	 * progress, and the percent text shows it times 100.
	 */
	private float higherRatio;
	private float lowerRatio;
	private CompanyId companyId;
	private TextView descriptionText;

	private TextView probationText;

	private TextView bonusText;
	/**
	 * The user's current vote, changed on every click. After bind it is always SALARY_NULL,
	 * SALARY_HIGHER or SALARY_LOWER.
	 */
	private Appraise appraise;
	/**
	 * noAppraise, higherSelected and lowerSelected keep the vote as loaded in bind.
	 * updateForChange needs them to tell whether the loaded counts already contain the user's
	 * vote.
	 */
	private boolean noAppraise;
	private boolean higherSelected;
	private boolean lowerSelected;

	public SalaryView(Context context) {
		super(context);
		initView(context);
	}

	public SalaryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SalaryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The cast truncates rather than rounds, so 66.9 shows as "66%".
	 */
	private void setPercentText(float ratio) {
		percentText.setText(new StringBuilder().append((int) ratio).append("%").toString());
	}

	private void initView(Context context) {
		// In a layout editor preview only a background is set and nothing is inflated, so every
		// child view field stays null.
		if (isInEditMode()) {
			setBackgroundColor(getResources().getColor(R.color.background));
			return;
		}
		LayoutInflater.from(context).inflate(R.layout.view_company_detail_salary, this);
		graduatesStandardView = (GraduatesStandardView) findViewById(R.id.graduatesStandardView);
		percentText = (TextView) findViewById(R.id.percentText);
		higherBar = (SalaryProgressBarView) findViewById(R.id.higherBar);
		lowerBar = (SalaryProgressBarView) findViewById(R.id.lowerBar);
		higherButton = (TextView) findViewById(R.id.higherButton);
		lowerButton = (TextView) findViewById(R.id.lowerButton);
		// Both buttons share onClick, which tells them apart by id.
		higherButton.setOnClickListener(this);
		lowerButton.setOnClickListener(this);
		descriptionText = (TextView) findViewById(R.id.descriptionText);
		bonusText = (TextView) findViewById(R.id.bonusText);
		probationText = (TextView) findViewById(R.id.probationText);
	}

	/**
	 * Recomputes the ratios for the new vote relative to the vote loaded in bind, without touching
	 * the counts. Example: loaded 3 higher and 1 lower with the user on lower; LOWER_TO_HIGHER
	 * gives 4 of 4, so 100%. Nothing happens when no vote is left after the change.
	 */
	private void updateForChange(SalaryAppraiseChange change) {
		// The total after the change: the loaded counts, less a loaded vote, plus the new vote.
		if (0 != totalCount - (noAppraise ? 0 : 1) + (Appraise.SALARY_NULL == appraise ? 0 : 1)) {
			switch (change) {
			case NULL_TO_HIGHER:
				if (noAppraise) {
					// No vote was loaded, so the new higher vote adds to both counts: loaded 2 of
					// 4 becomes 3 of 5, which is 0.6.
					higherRatio = (float) (100 * (higherCount + 1) / (totalCount + 1) * 0.01);
				} else {
					if (higherSelected) {
						// The loaded higher vote is already counted, so going back to it restores
						// the loaded ratio.
						higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
					}
					if (lowerSelected) {
						// The loaded lower vote is replaced by a higher one: the total stays the
						// same and higher gains one.
						higherRatio = (float) (100 * (higherCount + 1) / totalCount * 0.01);
					}
				}
				break;
			case NULL_TO_LOWER:
				if (noAppraise) {
					// A new lower vote leaves the higher count as it is and adds one to the total.
					higherRatio = (float) (100 * (higherCount) / (totalCount + 1) * 0.01);
				} else {
					if (higherSelected) {
						// The loaded higher vote turns into a lower one, so higher loses one out
						// of the same total.
						higherRatio = (float) (100 * (higherCount - 1) / totalCount * 0.01);
					}
					if (lowerSelected) {
						higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
					}
				}
				break;
			case LOWER_TO_HIGHER:
				if (noAppraise) {
					higherRatio = (float) (100 * (higherCount + 1) / (totalCount + 1) * 0.01);
				} else {
					if (higherSelected) {
						higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
					}
					if (lowerSelected) {
						higherRatio = (float) (100 * (higherCount + 1) / totalCount * 0.01);
					}
				}
				break;
			case HIGHER_TO_LOWER:
				if (noAppraise) {
					higherRatio = (float) (100 * (higherCount) / (totalCount + 1) * 0.01);
				} else {
					if (higherSelected) {
						higherRatio = (float) (100 * (higherCount - 1) / totalCount * 0.01);
					}
					if (lowerSelected) {
						higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
					}
				}
				break;
			case LOWER_TO_NULL:
				if (noAppraise) {
					// Withdrawing a vote that was never in the loaded counts returns to the loaded
					// ratio.
					higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
				} else {
					// withdrawing the only vote would leave no votes to divide by
					if (higherSelected && totalCount > 1) {
						// Example: loaded 3 higher of 5 with the user on higher; withdrawing
						// leaves 2 of 4, which is 0.5.
						higherRatio = (float) (100 * (higherCount - 1) / (totalCount - 1) * 0.01);
					}
					if (lowerSelected && totalCount > 1) {
						higherRatio = (float) (100 * (higherCount) / (totalCount - 1) * 0.01);
					}
				}
				break;
			case HIGHER_TO_NULL:
				if (noAppraise) {
					higherRatio = (float) (100 * (higherCount) / totalCount * 0.01);
				} else {
					if (higherSelected && totalCount > 1) {
						higherRatio = (float) (100 * (higherCount - 1) / (totalCount - 1) * 0.01);
					}
					if (lowerSelected && totalCount > 1) {
						higherRatio = (float) (100 * (higherCount) / (totalCount - 1) * 0.01);
					}
				}
			default:
				break;
			}
			// The lower share is the complement of the higher share, rounded to a whole percent:
			// higher 0.66 gives lower 0.34.
			lowerRatio = (float) (Math.round(100 * (1 - higherRatio)) * 0.01);
			setHigherBarProgress(higherRatio);
			setLowerBarProgress(lowerRatio);
			setPercentText(higherRatio * 100);
		}
	}

	/**
	 * When voted, the button shows a check mark on a green background and plays the animation.
	 * Otherwise it goes back to the "+1" label on white.
	 */
	private void setHigherState(boolean voted) {
		if (voted) {
			higherButton.setBackgroundResource(R.drawable.btn_green2);
			higherButton.setTextColor(getResources().getColor(R.color.txt_btn));
			higherButton.setText("√");
			ViewAnimationHelper.animate(higherButton);
		} else {
			higherButton.setText("+1");
			higherButton.setBackgroundResource(R.drawable.btn_white);
			higherButton.setTextColor(getResources().getColor(R.color.txt_theme));
		}
	}

	private void setHigherBarProgress(float higherRatio) {
		higherBar.setProgress(higherRatio);

	}

	/**
	 * Works like setHigherState, but uses a red background when voted.
	 */
	private void setLowerState(boolean voted) {
		if (voted) {
			lowerButton.setBackgroundResource(R.drawable.btn_red);
			lowerButton.setTextColor(getResources().getColor(R.color.txt_btn));
			lowerButton.setText("√");
			ViewAnimationHelper.animate(lowerButton);
		} else {
			lowerButton.setText("+1");
			lowerButton.setBackgroundResource(R.drawable.btn_white);
			lowerButton.setTextColor(getResources().getColor(R.color.txt_theme));
		}
	}

	private void setLowerBarProgress(float lowerRatio) {
		lowerBar.setProgress(lowerRatio);
	}

	/**
	 * Fills every part of the view from a Salary and keeps the company id that onClick sends with
	 * each vote. When the probation or bonus value is empty, that item falls back to an N/A label
	 * with the bad-item background, button text colour, 14sp size and padding.
	 */
	public final void bind(Salary salary, CompanyId companyId) {
		List<SalarySpecify> salaries = salary.getGraduateSpecifies();

		graduatesStandardView.setSalaries(salaries);
		// Missing appraise data counts as no vote.
		Appraise myAppraise = null == salary.getSalaryAppraise() ? null : salary.getSalaryAppraise().getMyAppraise();
		appraise = myAppraise;
		// A view bound again starts from the new vote alone.
		higherSelected = false;
		lowerSelected = false;
		if (Appraise.SALARY_HIGHER == myAppraise) {
			setHigherState(true);
			setLowerState(false);
			noAppraise = false;
			higherSelected = true;
		} else if (Appraise.SALARY_LOWER == myAppraise) {
			setHigherState(false);
			setLowerState(true);
			noAppraise = false;
			lowerSelected = true;
		} else if (Appraise.SALARY_NULL == myAppraise) {
			setHigherState(false);
			setLowerState(false);
			noAppraise = true;
		} else {
			// Any other value, null included, is stored as SALARY_NULL so that onClick always gets
			// a case it handles. The buttons are not restyled on this path.
			noAppraise = true;
			appraise = Appraise.SALARY_NULL;
		}
		SalaryAppraise salaryAppraise = salary.getSalaryAppraise();
		if (null != salaryAppraise) {
			higherCount = salaryAppraise.getHigher();
			lowerCount = salaryAppraise.getLower();
			totalCount = higherCount + lowerCount;
			// With no votes, the bars and percent keep their earlier values, and there is no
			// division by zero.
			if (0 != totalCount) {
				// Integer division truncates the percent before it is scaled to a fraction: 2
				// higher of 3 gives 200 / 3 = 66, so 0.66.
				higherRatio = (float) (100 * higherCount / totalCount * 0.01);
				lowerRatio = (float) (Math.round(100 * (1 - higherRatio)) * 0.01);
				setHigherBarProgress(higherRatio);
				setLowerBarProgress(lowerRatio);
				setPercentText(higherRatio * 100);
			}
		}
		this.companyId = companyId;
		// Padding for the N/A badges: 6dp across and 2dp down, converted to pixels.
		final int hpadding = DensityUtil.dipToPx(getContext(), 6f);
		final int vpadding = DensityUtil.dipToPx(getContext(), 2f);
		descriptionText.setText(salary.getDesString());
		if (salary.getProbationSalaryDiscountPercent().isEmpty()) {
			probationText.setBackgroundResource(R.drawable.bg_company_overview_bad_item);
			probationText.setText(getContext().getString(R.string.txt_na));
			probationText.setTextColor(getResources().getColor(R.color.txt_btn));
			probationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			probationText.setPadding(hpadding, vpadding, hpadding, vpadding);
		} else {
			int percentN = salary.getProbationSalaryDiscountPercent().getPercent();
			// A positive discount is formatted by ArabNumTransfer. Zero or below shows the
			// txt_free string on the good-item background.
			if (percentN > 0) {
				probationText.setText(ArabNumTransfer.INSTANCE.getDiscountChnNum(percentN));
			} else {
				probationText.setBackgroundResource(R.drawable.bg_company_overview_good_item);
				probationText.setText(getContext().getString(R.string.txt_free));
			}
		}
		if (salary.getAnnualBonusDelayMonths().isEmpty()) {
			bonusText.setBackgroundResource(R.drawable.bg_company_overview_bad_item);
			bonusText.setText(getContext().getString(R.string.txt_na));
			bonusText.setTextColor(getResources().getColor(R.color.txt_btn));
			bonusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			bonusText.setPadding(hpadding, vpadding, hpadding, vpadding);
		} else {
			AnnualBonusSendType sendType = salary.getAnnualBonusSendType();
			// Only IMMEDIATELY uses the delay months; each other send type shows a fixed string. A
			// null send type makes this switch throw NullPointerException.
			switch (sendType) {
			case IMMEDIATELY:
				int months = salary.getAnnualBonusDelayMonths().getMonthNumber();
				// Positive months are formatted by ArabNumTransfer, zero has its own string, and a
				// negative count falls back to the N/A style.
				if (months > 0) {
					bonusText.setText(ArabNumTransfer.INSTANCE.getMonthChnNum(months));
				} else if (months == 0) {
					bonusText.setText(getContext().getString(R.string.txt_company_detail_salary_bonus_month0));
				} else {
					bonusText.setBackgroundResource(R.drawable.bg_company_overview_bad_item);
					bonusText.setText(getContext().getString(R.string.txt_na));
					bonusText.setTextColor(getResources().getColor(R.color.txt_btn));
					bonusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					bonusText.setPadding(hpadding, vpadding, hpadding, vpadding);
				}
				break;
			case MONTHLY:
				bonusText.setText(R.string.txt_company_detail_salary_bonus_every_month);
				break;
			case QUARTERLY:
				bonusText.setText(R.string.txt_company_detail_salary_bonus_season);
				break;
			case TIMED:
				bonusText.setText(R.string.txt_company_detail_salary_bonus_year);
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.higherButton:
			switch (appraise) {
			case SALARY_NULL:
				// The field is set before updateForChange runs, because that method's guard reads
				// the new vote.
				appraise = Appraise.SALARY_HIGHER;
				setHigherState(true);
				setLowerState(false);
				// The request carries the new vote and the callback for this move. The local
				// ratios are updated right after sending, before any reply arrives.
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new NullToHigherApiCallback(this));
				updateForChange(SalaryAppraiseChange.NULL_TO_HIGHER);
				break;
			case SALARY_HIGHER:
				appraise = Appraise.SALARY_NULL;
				setHigherState(false);
				setLowerState(false);
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new HigherToNullApiCallback(this));
				updateForChange(SalaryAppraiseChange.HIGHER_TO_NULL);
				break;
			case SALARY_LOWER:
				appraise = Appraise.SALARY_HIGHER;
				setHigherState(true);
				setLowerState(false);
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new LowerToHigherApiCallback(this));
				updateForChange(SalaryAppraiseChange.LOWER_TO_HIGHER);
				break;
			default:
				break;
			}
			break;
		case R.id.lowerButton:
			switch (appraise) {
			case SALARY_NULL:
				appraise = Appraise.SALARY_LOWER;
				setHigherState(false);
				setLowerState(true);
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new NullToLowerApiCallback(this));
				updateForChange(SalaryAppraiseChange.NULL_TO_LOWER);
				break;
			case SALARY_HIGHER:
				appraise = Appraise.SALARY_LOWER;
				setHigherState(false);
				setLowerState(true);
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new HigherToLowerApiCallback(this));
				updateForChange(SalaryAppraiseChange.HIGHER_TO_LOWER);
				break;
			case SALARY_LOWER:
				appraise = Appraise.SALARY_NULL;
				setHigherState(false);
				setLowerState(false);
				ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new LowerToNullApiCallback(this));
				updateForChange(SalaryAppraiseChange.LOWER_TO_NULL);
				break;
			default:
				break;
			}
		default:
			break;
		}
	}
}
