/*
 * Gathers several text fields and nested entity objects, such as BeautifulchestVOEntity,
 * BreastWearVOEntity, DietInfoVOEntity and MoodCountVOEntity, into one holder. The text getters
 * replace null or the exact text "null" with a default and store it. That default is "" for every
 * text field except categroyId, which gets "1". The nested-object getters return the stored
 * reference unchanged, so each one may be null until its setter runs. Defaults for the nested
 * objects' own fields come from their own getters, not from here.
 */
package com.telredor.uoro.module_home.entity;

public class HomeEntity {

	private String basicInfo = null ;
	private String activeRatio = null ;
	private String activeScore = null ;
	private BeautifulchestVOEntity beautifulchestVOEntity = null ;
	private BreastWearVOEntity breastWearVOEntity = null ;
	/**
	 * BreastWearVOEntity has its own enable field. Nothing here links the two values, so setting
	 * one does not change the other.
	 */
	private String breastWearVO_enable = null ;
	private String categoryName = null ;

	private String categroyId = null ;
	private DietInfoVOEntity dietInfoVOEntity = null ;
	private MoodCountVOEntity moodCountVOEntity = null ;
	private MyProjectVOEntity myProjectVOEntity = null ;
	private PeriodVOEntity periodVOEntity = null ;

	private SleepVOEntity sleepVOEntity = null ;
	private String smallHelperUrl = null ;
	private TipsVOEntity tipsVOEntity = null ;

	public String getBasicInfo() {
		if (basicInfo == null || "null".equals(basicInfo)) {
			basicInfo = "";
		}
		return basicInfo;
	}

	public void setBasicInfo(String basicInfo) {
		this.basicInfo = basicInfo;
	}

	public String getActiveRatio() {
		if (activeRatio == null || "null".equals(activeRatio)) {
			activeRatio = "";
		}
		return activeRatio;
	}

	public void setActiveRatio(String activeRatio) {
		this.activeRatio = activeRatio;
	}

	public String getActiveScore() {
		if (activeScore == null || "null".equals(activeScore)) {
			activeScore = "";
		}
		return activeScore;
	}

	public void setActiveScore(String activeScore) {
		this.activeScore = activeScore;
	}

	/**
	 * Has no null handling: this returns whatever was set, which is null by default, so callers
	 * must check it before reading its fields.
	 */
	public BeautifulchestVOEntity getBeautifulchestVOEntity() {
		return beautifulchestVOEntity;
	}

	public void setBeautifulchestVOEntity(BeautifulchestVOEntity beautifulchestVOEntity) {
		this.beautifulchestVOEntity = beautifulchestVOEntity;
	}

	public BreastWearVOEntity getBreastWearVOEntity() {
		return breastWearVOEntity;
	}

	public void setBreastWearVOEntity(BreastWearVOEntity breastWearVOEntity) {
		this.breastWearVOEntity = breastWearVOEntity;
	}

	public String getBreastWearVO_enable() {
		if (breastWearVO_enable == null || "null".equals(breastWearVO_enable)) {
			breastWearVO_enable = "";
		}
		return breastWearVO_enable;
	}

	public void setBreastWearVO_enable(String breastWearVO_enable) {
		this.breastWearVO_enable = breastWearVO_enable;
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

	/**
	 * Defaults to "1" rather than "". For example, when the field is null the first call stores
	 * "1" and returns it, and later calls return "1" until setCategroyId changes it. Any other
	 * value, including "", is returned as is.
	 */
	public String getCategroyId() {
		if (categroyId == null || "null".equals(categroyId)) {
			categroyId = "1";
		}
		return categroyId;
	}

	public void setCategroyId(String categroyId) {
		this.categroyId = categroyId;
	}

	/**
	 * Like the other nested getters, this may return null. Once an object is present, its own
	 * getters supply defaults for its fields, such as the placeholder brief.
	 */
	public DietInfoVOEntity getDietInfoVOEntity() {
		return dietInfoVOEntity;
	}

	public void setDietInfoVOEntity(DietInfoVOEntity dietInfoVOEntity) {
		this.dietInfoVOEntity = dietInfoVOEntity;
	}

	public MoodCountVOEntity getMoodCountVOEntity() {
		return moodCountVOEntity;
	}

	public void setMoodCountVOEntity(MoodCountVOEntity moodCountVOEntity) {
		this.moodCountVOEntity = moodCountVOEntity;
	}

	public MyProjectVOEntity getMyProjectVOEntity() {
		return myProjectVOEntity;
	}

	public void setMyProjectVOEntity(MyProjectVOEntity myProjectVOEntity) {
		this.myProjectVOEntity = myProjectVOEntity;
	}

	public PeriodVOEntity getPeriodVOEntity() {
		return periodVOEntity;
	}

	public void setPeriodVOEntity(PeriodVOEntity periodVOEntity) {
		this.periodVOEntity = periodVOEntity;
	}

	public SleepVOEntity getSleepVOEntity() {
		return sleepVOEntity;
	}

	public void setSleepVOEntity(SleepVOEntity sleepVOEntity) {
		this.sleepVOEntity = sleepVOEntity;
	}

	public String getSmallHelperUrl() {
		if (smallHelperUrl == null || "null".equals(smallHelperUrl)) {
			smallHelperUrl = "";
		}
		return smallHelperUrl;
	}

	public void setSmallHelperUrl(String smallHelperUrl) {
		this.smallHelperUrl = smallHelperUrl;
	}

	public TipsVOEntity getTipsVOEntity() {
		return tipsVOEntity;
	}

	public void setTipsVOEntity(TipsVOEntity tipsVOEntity) {
		this.tipsVOEntity = tipsVOEntity;
	}

}
