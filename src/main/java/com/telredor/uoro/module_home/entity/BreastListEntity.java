/*
 * Carries three text fields for one entry (underwearId, underwearName, underwearUrl) as a
 * Serializable bean. BreastWearVOEntity holds a list of these.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class BreastListEntity implements Serializable {

	private String underwearId = null ;
	private String underwearName = null ;
	private String underwearUrl = null ;


	/**
	 * Like every getter here, this maps null or the exact text "null" to "" and stores it, so a
	 * second call finds "" already in place; the setters do no such check.
	 */
	public String getUnderwearId() {
		if (underwearId == null || "null".equals(underwearId)) {
			underwearId = "";
		}
		return underwearId;
	}

	public void setUnderwearId(String underwearId) {
		this.underwearId = underwearId;
	}

	public String getUnderwearName() {
		if (underwearName == null || "null".equals(underwearName)) {
			underwearName = "";
		}
		return underwearName;
	}

	public void setUnderwearName(String underwearName) {
		this.underwearName = underwearName;
	}

	public String getUnderwearUrl() {
		if (underwearUrl == null || "null".equals(underwearUrl)) {
			underwearUrl = "";
		}
		return underwearUrl;
	}

	public void setUnderwearUrl(String underwearUrl) {
		this.underwearUrl = underwearUrl;
	}


}
