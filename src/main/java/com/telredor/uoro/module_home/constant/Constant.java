/*
 * Builds the service addresses once. The api host from BaseAPI is read when this class is first
 * loaded, joined with one of two service prefixes, and then with each endpoint's path. Because
 * every field is static final, a host change after that load does not reach these strings.
 */
package com.telredor.uoro.module_home.constant;

import com.teltarel.common_base.config.BaseAPI;

/** Addresses the older request classes (NetUtils) call: the api host plus the endpoint's path. */
public class Constant {
    /**
     * Prefix for the common service; MEMBER below is the member service's. Each endpoint uses one
     * of the two, except the article page, which uses the bare host.
     */
    private static final String COMMON = BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-UUP-COMMON/";
    private static final String MEMBER = BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-MEMBER-BASE/";

    /**
     * Addresses that end in a slash expect the caller to append an id or value.
     */
    public static final String BBCC_PREFX = COMMON + "api/beautifulchest/queryVideoList/";
    public static final String BBCC_COMMON = COMMON + "myproject/home";
    public static final String BBCC_SHUFFLING = COMMON + "api/banner/queryEnableByLoc";
    public static final String BBCC_ISBASCDATA = MEMBER + "memberinfo/info/check/basic";
    public static final String BBCC_PROJCECT_CATEGORY_LIST = COMMON + "category/list/v2";
    public static final String BBCC_HOME_TIP = COMMON + "tips/";
    public static final String BBCC_HOME_underwear = COMMON + "api/underwear";
    /**
     * Holds the same address as BBCC_HOME_underwear.
     */
    public static final String BBCC_HOME_ISLIKE = COMMON + "api/underwear";
    public static final String BBCC_HOME_sleep_add = COMMON + "sleep/add";
    public static final String BBCC_HOME_PLEURAL_ADD_LOG = COMMON + "api/underwear/addDetectionLog";
    public static final String BBCC_HOME_CHEST_TYPE_RESULT = COMMON + "api/underwear/queryDetection/";
    public static final String BBCC_HOME_getBreastShape = COMMON + "api/underwear/getBreastShape";
    public static final String BBCC_HOME_queryAll = COMMON + "api/music/queryAll";
    public static final String BBCC_HOME_moodrecord_add = COMMON + "myproject/moodrecord/add";
    public static final String BBCC_HOME_lestion_sing = COMMON + "sleep/lestion/sing";
    public static final String BBCC_HOME_diet_add = COMMON + "diet/add/";
    public static final String BBCC_HOME_diet_yesterday = COMMON + "diet/yesterday/";
    public static final String BBCC_HOME_dietquestion = COMMON + "diet/dietquestion";
    public static final String BBCC_HOME_activeadd = COMMON + "myproject/activeadd";
    public static final String BBCC_HOME_VIDEO_SELECTED = COMMON + "api/beautifulchest/getBeautifulchest";
    public static final String BBCC_HOME_VIDEO_RECORD = COMMON + "api/beautifulchest/addView";
    public static final String BBCC_HOME_VIDEO_IS_EFFECTIVE = COMMON + "api/beautifulchest";
    /**
     * Ends with a question mark, so callers append the query string directly.
     */
    public static final String BBCC_HOME_UPDATE_MENSTRUAL = MEMBER + "memberinfo/info/updated/lastperiod?";
    public static final String BBCC_HOME_articleDetail = BaseAPI.INSTANCE.getApiHost() + "files/article.html";
}
