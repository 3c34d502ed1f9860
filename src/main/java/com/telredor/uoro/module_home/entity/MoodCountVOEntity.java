/*
 * Holds nine text fields, including scores, a rate, an isEdit flag, motto text and tips, as a
 * Serializable bean. Every getter maps null or the exact text "null" to "" and writes that back,
 * so reads change the object, while setters store values unchanged. Scores and the rate are kept
 * as strings, and nothing here validates or parses them.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class MoodCountVOEntity implements Serializable {
	private String author = null ;
	private String badScore = null ;
	private String happyScore = null ;
	private String isEdit = null ;
	private String mottoContent = null ;
	private String rate = null ;
	private String type = null;
	private String moodScore = null;
	private String tips= null;

	public String getType() {
		if (type == null || "null".equals(type)) {
            type = "";
        }
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Scores come back as "" when missing. A caller that parses them as numbers must handle that
	 * case, because Integer.parseInt and Double.parseDouble throw NumberFormatException on "".
	 */
	public String getMoodScore() {
		if (moodScore == null || "null".equals(moodScore)) {
            moodScore = "";
        }
		return moodScore;
	}

	public void setMoodScore(String moodScore) {
		this.moodScore = moodScore;
	}

	public String getTips() {
		if (tips == null || "null".equals(tips)) {
            tips = "";
        }
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getAuthor() {
		if (author == null || "null".equals(author)) {
            author = "";
        }
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getBadScore() {
		if (badScore == null || "null".equals(badScore)) {
            badScore = "";
        }
		return badScore;
	}

	public void setBadScore(String badScore) {
		this.badScore = badScore;
	}

	public String getHappyScore() {
		if (happyScore == null || "null".equals(happyScore)) {
            happyScore = "";
        }
		return happyScore;
	}

	public void setHappyScore(String happyScore) {
		this.happyScore = happyScore;
	}

	public String getIsEdit() {
		if (isEdit == null || "null".equals(isEdit)) {
            isEdit = "";
        }
		return isEdit;
	}

	/**
	 * isEdit is text, not a boolean: a missing value reads as "", and any other string passes
	 * through exactly as set.
	 */
	public void setIsEdit(String isEdit) {
		this.isEdit = isEdit;
	}

	public String getMottoContent() {
		if (mottoContent == null || "null".equals(mottoContent)) {
            mottoContent = "";
        }
		return mottoContent;
	}

	public void setMottoContent(String mottoContent) {
		this.mottoContent = mottoContent;
	}

	/**
	 * rate gets the same "" default; no range or format is checked on either set or get.
	 */
	public String getRate() {
		if (rate == null || "null".equals(rate)) {
            rate = "";
        }
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

}
