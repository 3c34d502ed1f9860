/*
 * Holds one tips item as serializable text fields, covering content, media links and contact
 * details. Setters store values as given. Each getter replaces a real null or the four-letter text
 * "null" with "", stores that back in the field and returns it, so no getter here returns null.
 * Only those two values count as missing: an empty or whitespace-only string comes back unchanged.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class TipsVOEntity implements Serializable {
    /**
     * categoryId
     */
    private  String categoryId =null;

    /**
     * categoryName
     */
    private  String categoryName =null;

    /**
     * content
     */
    private  String content =null;

    /**
     * createTime
     */
    private  String createTime =null;

    /**
     * id
     */
    private  String tipsId =null;

    /**
     * name
     */
    private  String tipsName =null;

    /**
     * tipsUrl
     */
    private  String tipsUrl =null;

    /**
     * updateTime
     */
    private  String updateTime =null;

    /**
     * 标题
     */
    private  String title =null;

    /**
     * 文章类型
     */
    private  String type =null;

    /**
     * 封面
     */
    private  String cover =null;

    /**
     * 音频路径
     */
    private  String videoUrl =null;

    /**
     * 详情路径
     */
    private  String detailUrl =null;


    /**
     * 工作人员手机号
     */
    private  String phone =null;

    /**
     * 微信号
     */
    private  String weixinNo =null;

    /**
     * Example: a phone stored as "null" reads back as "", and the field now holds "", so a later
     * null test on the field finds nothing.
     */
    public String getPhone() {
        if(phone ==null || "null".equals(phone)) {
            this.phone="";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixinNo() {
        if(weixinNo ==null || "null".equals(weixinNo)) {
            this.weixinNo="";
        }
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

    public String getDetailUrl() {
        if(detailUrl ==null || "null".equals(detailUrl)) {
            this.detailUrl="";
        }
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Returns "" for a missing category, never a fallback id, so callers that need a category must
     * test for the empty string.
     */
    public String getCategoryId() {
        if(categoryId ==null || "null".equals(categoryId)) {
            this.categoryId="";
        }
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        if(categoryName ==null || "null".equals(categoryName)) {
            this.categoryName="";
        }
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContent() {
        if(content ==null || "null".equals(content)) {
            this.content="";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        if(createTime ==null || "null".equals(createTime)) {
            this.createTime="";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * An id stored as the text "null" reads back as "", so callers cannot tell it apart from an id
     * that was never set.
     */
    public String getTipsId() {
        if(tipsId ==null || "null".equals(tipsId)) {
            this.tipsId="";
        }
        return tipsId;
    }

    public void setTipsId(String tipsId) {
        this.tipsId = tipsId;
    }

    public String getTipsName() {
        if(tipsName ==null || "null".equals(tipsName)) {
            this.tipsName="";
        }
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    public String getTipsUrl() {
        if(tipsUrl ==null || "null".equals(tipsUrl)) {
            this.tipsUrl="";
        }
        return tipsUrl;
    }

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }

    /**
     * Timestamps stay raw text with no parsing or format check, so any string set here reads back
     * unchanged unless it is null or "null".
     */
    public String getUpdateTime() {
        if(updateTime ==null || "null".equals(updateTime)) {
            this.updateTime="";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        if(title ==null || "null".equals(title)) {
            this.title="";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is free text; unlike the type in the period class, a missing value becomes ""
     * rather than a fixed code.
     */
    public String getType() {
        if(type ==null || "null".equals(type)) {
            this.type="";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        if(cover ==null || "null".equals(cover)) {
            this.cover="";
        }
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The setter accepts null, and the next read turns it into "" and stores that.
     */
    public String getVideoUrl() {
        if(videoUrl ==null || "null".equals(videoUrl)) {
            this.videoUrl="";
        }
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
