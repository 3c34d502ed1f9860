package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

/**
 * Serializable, so that a DietWidgetEntity holding it can be serialized too. Getters map null and
 * the exact text "null" to "" and store that, so reads mutate the object.
 */
public class DietListEntity implements Serializable {
	private String dietName = null;
	private String dietType = null;
	private String isDiet = null;

	public String getDietName() {
		if (dietName == null || "null".equals(dietName)) {
			dietName = "";
		}
		return dietName;
	}

	public void setDietName(String dietName) {
		this.dietName = dietName;
	}

	public String getDietType() {
		if (dietType == null || "null".equals(dietType)) {
			dietType = "";
		}
		return dietType;
	}

	public void setDietType(String dietType) {
		this.dietType = dietType;
	}

	public String getIsDiet() {
		if (isDiet == null || "null".equals(isDiet)) {
			isDiet = "";
		}
		return isDiet;
	}

	public void setIsDiet(String isDiet) {
		this.isDiet = isDiet;
	}
}
