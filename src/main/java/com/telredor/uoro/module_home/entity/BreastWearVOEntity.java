/*
 * Groups four text fields (enable, categoryName, categroyId, cover) with a list of
 * BreastListEntity entries in one Serializable bean. The String getters replace null or the exact
 * text "null" with "" and store it back, so reads can change the object. The list is returned
 * exactly as it was set.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;
import java.util.List;

public class BreastWearVOEntity implements Serializable {


	private String enable = null ;
	private String categoryName = null ;
	private String categroyId = null ;
	/**
	 * This field gets no default: unlike the String fields it stays null until set, and its getter
	 * returns it as stored, so callers must check before iterating.
	 */
	private List<BreastListEntity> breastListEntityList;
	private String cover = null ;

	public String getCover() {
		if (cover == null || "null".equals(cover)) {
			cover = "";
		}
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * enable is kept as text and its value is never checked, so a missing value reads as "" rather
	 * than any false-like value.
	 */
	public String getEnable() {
		if (enable == null || "null".equals(enable)) {
			enable = "";
		}
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getCategoryName() {
		if (categoryName == null || "null".equals(categoryName)) {
			categoryName = "";
		}
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategroyId() {
		if (categroyId == null || "null".equals(categroyId)) {
			categroyId = "";
		}
		return categroyId;
	}

	public void setCategroyId(String categroyId) {
		this.categroyId = categroyId;
	}

	public List<BreastListEntity> getBreastListEntityList() {
		return breastListEntityList;
	}

	public void setBreastListEntityList(List<BreastListEntity> breastListEntityList) {
		this.breastListEntityList = breastListEntityList;
	}



}
