/*
 * Holds fifteen text fields as a Serializable bean: identifiers, a url, descriptive text, size and
 * timing values, and play counters. Every getter replaces null or the exact text "null" with ""
 * and stores it, so reading a field can change the object. Setters store values unchanged, null
 * included. Numeric-looking values such as duration, size and playTimes stay strings and are never
 * parsed or range-checked here.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class MusicEntity implements Serializable {
	private String id = null ;
	private String url = null ;
	private String type = null ;
	private String note = null ;
	private String name = null ;
	private String duration = null ;
	private String size = null ;
	private String createTime = null ;
	private String createUserId = null ;
	private String playStartTime = null ;
	private String playEndTime = null ;
	private String playTimes = null ;
	private String playDuration = null ;
	private String musicStyleId = null ;
	private String musicStyleName = null ;

	/**
	 * Example: a new object returns "" here, and id now holds "". A later setId(null) restores
	 * null, and the next call stores "" again.
	 */
	public String getId() {
		if (id == null || "null".equals(id)) {
			id = "";
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		if (url == null || "null".equals(url)) {
			url = "";
		}
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		if (type == null || "null".equals(type)) {
			type = "";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNote() {
		if (note == null || "null".equals(note)) {
			note = "";
		}
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getName() {
		if (name == null || "null".equals(name)) {
			name = "";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * duration and playDuration are plain text. A caller converting them to numbers gets "" for a
	 * missing value and must handle that before parsing.
	 */
	public String getDuration() {
		if (duration == null || "null".equals(duration)) {
			duration = "";
		}
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getSize() {
		if (size == null || "null".equals(size)) {
			size = "";
		}
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Time values are returned exactly as set; no format is parsed or enforced here, so comparing
	 * or ordering them is left to callers.
	 */
	public String getCreateTime() {
		if (createTime == null || "null".equals(createTime)) {
			createTime = "";
		}
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateUserId() {
		if (createUserId == null || "null".equals(createUserId)) {
			createUserId = "";
		}
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getPlayStartTime() {
		if (playStartTime == null || "null".equals(playStartTime)) {
			playStartTime = "";
		}
		return playStartTime;
	}

	public void setPlayStartTime(String playStartTime) {
		this.playStartTime = playStartTime;
	}

	/**
	 * playStartTime and playEndTime are stored separately, and nothing checks that the end comes
	 * after the start.
	 */
	public String getPlayEndTime() {
		if (playEndTime == null || "null".equals(playEndTime)) {
			playEndTime = "";
		}
		return playEndTime;
	}

	public void setPlayEndTime(String playEndTime) {
		this.playEndTime = playEndTime;
	}

	/**
	 * playTimes is a count held as text, and nothing here ensures it is numeric; a missing value
	 * reads as "".
	 */
	public String getPlayTimes() {
		if (playTimes == null || "null".equals(playTimes)) {
			playTimes = "";
		}
		return playTimes;
	}

	public void setPlayTimes(String playTimes) {
		this.playTimes = playTimes;
	}

	public String getPlayDuration() {
		if (playDuration == null || "null".equals(playDuration)) {
			playDuration = "";
		}
		return playDuration;
	}

	public void setPlayDuration(String playDuration) {
		this.playDuration = playDuration;
	}

	/**
	 * musicStyleId and musicStyleName are set independently, and nothing here keeps them
	 * consistent with each other.
	 */
	public String getMusicStyleId() {
		if (musicStyleId == null || "null".equals(musicStyleId)) {
			musicStyleId = "";
		}
		return musicStyleId;
	}

	public void setMusicStyleId(String musicStyleId) {
		this.musicStyleId = musicStyleId;
	}

	public String getMusicStyleName() {
		if (musicStyleName == null || "null".equals(musicStyleName)) {
			musicStyleName = "";
		}
		return musicStyleName;
	}

	public void setMusicStyleName(String musicStyleName) {
		this.musicStyleName = musicStyleName;
	}
}
