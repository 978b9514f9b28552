/*
 * Aggregates everything known about one company: its profile, salary, benefits, overtime, misc
 * data, counters and an importable heat value. The private constructor requires a non-null Company
 * and sets only that field, so the other parts are null right after construction. updateFrom
 * pushes another detail's data, part by part, into this object's existing parts. getAppraiseables
 * collects the salary and overtime appraisals.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.velbevex.pandaria.common.bean.domain.Importable;

import java.io.Serializable;
import java.util.List;

/**
 * 一家公司的全部数据
 * 
 */
public class CompanyDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private Company company;

	private Salary salary;

	private Benefits benefits;

	private OverTime overTime;

	private Misc misc;

	/** 公司的计数器 */
	private CompanyCounter counter;

	/** 热度值 */
	@Importable
	private int heat;

	/**
	 * Builds a new two-element list, salary appraisal first and then overtime appraisal; it throws
	 * NullPointerException if salary or overTime is null.
	 */
	public List<? extends Appraisable> getAppraiseables() {
		return Lists.newArrayList(new Appraisable[] { this.salary.getSalaryAppraise(), this.overTime.getOverTimeAppraise() });
	}

	public Benefits getBenefits() {
		return benefits;
	}

	public Company getCompany() {
		return company;
	}

	public CompanyCounter getCounter() {
		return counter;
	}

	public int getHeat() {
		return heat;
	}

	public CompanyId getId() {
		return this.company.getId();
	}

	public Misc getMisc() {
		return misc;
	}

	public OverTime getOverTime() {
		return overTime;
	}

	public Salary getSalary() {
		return salary;
	}
	
	public void setHeat(int heat) {
		this.heat = heat;
	}

	/**
	 * Does nothing when no company is set.
	 */
	public void setIsFollowing(boolean isFollowing) {
		if (this.company != null) {
			this.company.setIsFollowing(isFollowing);
		}
	}
	
	/**
	 * Every part on both sides must be non-null, because each delegated call reads fields of both
	 * objects; counter and heat are left unchanged.
	 */
	public void updateFrom(CompanyDetail that) {
		this.company.updateFrom(that.company);
		this.salary.updateFrom(that.salary);
		this.benefits.updateFrom(that.benefits);
		this.overTime.updateFrom(that.overTime);
		this.misc.updateFrom(that.misc);
	}

	private CompanyDetail(Company company) {
		Preconditions.checkNotNull(company);
		this.company = company;
	}
}
