/*
 * Holds three text fields (eatQuestion, isEat, title) and a list of DietListEntity rows as a
 * Serializable bean. The text getters turn null or the exact text "null" into "" and store it.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;
import java.util.List;

public class DietWidgetEntity implements Serializable {
	private List<DietListEntity> dietList = null ;
	private String eatQuestion= null ;
	private String isEat= null ;
	private String title= null ;

	/**
	 * The list passes through untouched: it may be null, and this returns the same list object the
	 * setter received, so changes made to that list show up here.
	 */
	public List<DietListEntity> getDietList() {


		return dietList;
	}

	public void setDietList(List<DietListEntity> dietList) {
		this.dietList = dietList;
	}

	public String getEatQuestion() {
		if (eatQuestion == null || "null".equals(eatQuestion)) {
			eatQuestion = "";
		}
		return eatQuestion;
	}

	public void setEatQuestion(String eatQuestion) {
		this.eatQuestion = eatQuestion;
	}

	public String getIsEat() {
		if (isEat == null || "null".equals(isEat)) {
			isEat = "";
		}
		return isEat;
	}

	public void setIsEat(String isEat) {
		this.isEat = isEat;
	}

	public String getTitle() {
		if (title == null || "null".equals(title)) {
			title = "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
