/*
 * Pairs two text values, bhour and bloodScore, behind getters that turn null or the exact text
 * "null" into "" and keep it in the field.
 */
package com.telredor.uoro.module_home.entity;

public class BloodListEntity {
	private String bhour = null ;
	private String bloodScore = null ;



	public String getBhour() {
		if (bhour == null || "null".equals(bhour)) {
			bhour = "";
		}
		return bhour;
	}

	public void setBhour(String bhour) {
		this.bhour = bhour;
	}

	public String getBloodScore() {
		if (bloodScore == null || "null".equals(bloodScore)) {
			bloodScore = "";
		}
		return bloodScore;
	}

	public void setBloodScore(String bloodScore) {
		this.bloodScore = bloodScore;
	}

	/**
	 * Reads the fields directly rather than through the getters. Before any getter runs, a missing
	 * value prints as null; once a getter has run, it prints as empty quotes.
	 */
	@Override
	public String toString() {
		return "BloodListEntity{" +
				"bhour='" + bhour + '\'' +
				", bloodScore='" + bloodScore + '\'' +
				'}';
	}
}
