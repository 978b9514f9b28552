/*
 * Mutable record of one company's profile: id, name, description, city, rating, follow flag, logo
 * image ids, tags and import data. Among the setters, only setRate validates its input. updateFrom
 * can be called from within the package. It replaces just the descriptive fields from another
 * Company and leaves the id, rating, logos, follow flag and importId untouched.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.domain.Importable;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;

import java.io.Serializable;
import java.util.List;

/**
 * 一家公司
 * 
 */
public class Company implements Serializable {
	private static final long serialVersionUID = 1L;

	private CompanyId id;

	private String name;

	private String description;

	/**
	 * Rating. The public constructor sets it directly to 30, bypassing the range check in setRate.
	 */
	private int rate;

	private String city;

	private boolean isFollowing;

	/**
	 * 公司logo的id
	 */
	private ImageId logoId;

	/**
	 * 公司小logo的id
	 */
	private ImageId miniLogoId;

	/** 对公司的印象 */
	private List<String> tags;

	@Importable
	private List<String> otherNames;

	@Importable
	private String importId;

	public String getCity() {
		return city;
	}

	public String getDescription() {
		return description;
	}

	public CompanyId getId() {
		return id;
	}

	public String getImportId() {
		return importId;
	}

	public ImageId getLogoId() {
		return logoId;
	}

	public ImageId getMiniLogoId() {
		return miniLogoId;
	}

	public String getName() {
		return name;
	}

	public List<String> getOtherNames() {
		return otherNames;
	}

	public int getRate() {
		return rate;
	}

	public List<String> getTags() {
		return tags;
	}

	public boolean isFollowing() {
		return isFollowing;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setImportId(String importId) {
		this.importId = importId;
	}

	public void setIsFollowing(boolean isFollowing) {
		this.isFollowing = isFollowing;
	}

	public void setLogoId(ImageId logoId) {
		this.logoId = logoId;
	}

	public void setMiniLogoId(ImageId miniLogoId) {
		this.miniLogoId = miniLogoId;
	}

	public void setOtherNames(List<String> otherNames) {
		this.otherNames = otherNames;
	}

	/**
	 * Rate must lie in 0..100 inclusive, and the condition is passed to Preconditions.checkArgument before the value is
	 * stored.
	 */
	public void setRate(int rate) {
		Preconditions.checkArgument(rate >= 0 && rate <= 100);
		this.rate = rate;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/**
	 * Package-private no-argument constructor that leaves every field at its Java default, so rate
	 * is 0 and all references are null.
	 */
	Company() {
	}
	
	public Company(CompanyId id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.rate = 30; // 初始的打分
	}
	
	/**
	 * Copies references, so afterwards the two companies share the same tags and otherNames lists;
	 * checkNotNull throws NullPointerException when that is null.
	 */
	void updateFrom(Company that) {
		Preconditions.checkNotNull(that);
		this.name = that.name;
		this.description = that.description;
		this.tags = that.tags;
		this.otherNames = that.otherNames;
		this.city = that.city;
	}
}
