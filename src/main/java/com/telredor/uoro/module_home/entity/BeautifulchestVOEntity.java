/*
 * Holds five String fields (beautifulchestLabel, categroyId, id, pictureUrl and videoUrl) as a
 * Serializable bean whose getters never return null. Each getter turns a stored null or the exact
 * text "null" into "" and writes that back into the field, so reading changes the object's state.
 * Setters store whatever they are given, null included.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class BeautifulchestVOEntity implements Serializable {
	private String beautifulchestLabel = null ;
	private String categroyId = null ;
	private String id = null ;
	private String pictureUrl = null ;
	private String videoUrl = null ;



	/**
	 * For example, after setBeautifulchestLabel("null") this returns "", and later reads find ""
	 * already stored; any other text, such as " null" with a leading space, comes back unchanged.
	 */
	public String getBeautifulchestLabel() {
		if (beautifulchestLabel == null || "null".equals(beautifulchestLabel)) {
			beautifulchestLabel = "";
		}
		return beautifulchestLabel;
	}

	public void setBeautifulchestLabel(String beautifulchestLabel) {
		this.beautifulchestLabel = beautifulchestLabel;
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

	public String getId() {
		if (id == null || "null".equals(id)) {
			id = "";
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPictureUrl() {
		if (pictureUrl == null || "null".equals(pictureUrl)) {
			pictureUrl = "";
		}
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getVideoUrl() {
		if (videoUrl == null || "null".equals(videoUrl)) {
			videoUrl = "";
		}
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}


}
