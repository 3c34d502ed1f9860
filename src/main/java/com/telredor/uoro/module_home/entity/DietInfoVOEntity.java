/*
 * Bundles several diet text fields with a list of DietListEntity rows in one Serializable bean.
 * Each text getter tests for null, the exact text "null", and "". All of them except getBrief fold
 * these cases to "" and store it. getBrief instead stores a fixed placeholder message, so brief
 * never reads back as empty.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;
import java.util.List;

public class DietInfoVOEntity implements Serializable {
	private String brief = null ;// 今日饮食摘要
	private String dietContent = null;//今日饮食
	private List<DietListEntity> dieList = null ;
	private String isEdit = null ;
	private String recipeId = null ;
	private String yesterday= null ;// 昨日小记
	private String cover= null ;// 封面
	private String recipeContent= null ;
	private String eatWarn= null ;//提醒

	public String getEatWarn() {
		// Here the "" test just rewrites an empty value as empty; the same three-way test matters
		// only in getBrief, where it selects the placeholder.
		if (eatWarn == null || "null".equals(eatWarn)|| "".equals(eatWarn) ) {
			eatWarn = "";
		}
		return eatWarn;
	}

	public void setEatWarn(String eatWarn) {
		this.eatWarn = eatWarn;
	}

	public String getRecipeContent() {
		if (recipeContent == null || "null".equals(recipeContent)|| "".equals(recipeContent)) {
			recipeContent = "";
		}
		return recipeContent;
	}

	public void setRecipeContent(String recipeContent) {
		this.recipeContent = recipeContent;
	}
	public String getYesterday() {
		if (yesterday == null || "null".equals(yesterday) || "".equals(yesterday)) {
			yesterday = "";
		}
		return yesterday;
	}

	public void setYesterday(String yesterday) {
		this.yesterday = yesterday;
	}

	public String getCover() {

		if (cover == null || "null".equals(cover)|| "".equals(cover)) {
			cover = "";
		}
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * Without braces, only the assignment belongs to the if. Example: after setBrief(""), this
	 * call stores and returns the placeholder, and later reads keep returning it even though the
	 * caller set an empty value.
	 */
	public String getBrief() {
		if (brief == null || "null".equals(brief)|| "".equals(brief))
            brief = "暂时无数据！";
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getDietContent() {


		if (dietContent == null || "null".equals(dietContent)|| "".equals(dietContent) ) {
			dietContent = "";
		}
		return dietContent;
	}

	public void setDietContent(String dietContent) {
		this.dietContent = dietContent;
	}

	/**
	 * Returns the stored list or null. Unlike the text fields it gets no default, so callers must
	 * check it before iterating.
	 */
	public List<DietListEntity> getDieList() {
		return dieList;
	}

	public void setDieList(List<DietListEntity> dieList) {
		this.dieList = dieList;
	}

	public String getIsEdit() {

		if (isEdit == null || "null".equals(isEdit) || "".equals(isEdit)) {
			isEdit = "";
		}
		return isEdit;
	}

	public void setIsEdit(String isEdit) {
		this.isEdit = isEdit;
	}

	public String getRecipeId() {

		if (recipeId == null || "null".equals(recipeId) || "".equals(recipeId)) {
			recipeId = "";
		}
		return recipeId;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}
}
