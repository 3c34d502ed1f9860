/*
 * Fixed strings that the older home pages put into requests and compare against answers: query
 * keys, food category codes with their display labels, level and size words, and mood codes. Every
 * field is a final constant except THREEN_PARAM, which is a plain static field and so shared,
 * mutable state.
 */
package com.telredor.uoro.module_home.constant;

/** Query keys and answer values of the older home pages. */
public class ConstantParam {
    /**
     * Already includes the question mark and equals sign, so the location value is appended
     * directly.
     */
    public static final String query = "?location=";
    public static final String type = "type";
    public static final String type_value_1 = "1";
    public static final String underwearId = "underwearId";
    public static final String moodType = "moodType";
    public static final String memberId = "memberId";
    public static final String lastPeriod = "lastPeriod";
    public static final String ifLike = "ifLike";
    public static final String effective = "effective";
    public static final String beatifulchestId = "beatifulchestId";
    /**
     * Unlike the other keys, this one carries its own equals sign, so the id is appended straight
     * after it.
     */
    public static final String home_categoryId = "categoryId=";
    /** Minutes a page must stay open to count. */
    public static final int param_time = 1;

    /**
     * Each food code has a label named after it with _CN added; for example, MEAT pairs with
     * MEAT_CN.
     */
    public static final String VEGETABLES = "VEGETABLES";
    public static final String STARCH = "STARCH";
    public static final String NUT = "NUT";
    public static final String MEAT = "MEAT";
    public static final String FRUITS = "FRUITS";
    public static final String FISH = "FISH";
    public static final String EGG = "EGG";
    public static final String DRINK = "DRINK";
    public static final String VEGETABLES_CN = "蔬菜";
    public static final String STARCH_CN = "淀粉";
    public static final String NUT_CN = "坚果";
    public static final String MEAT_CN = "肉类";
    public static final String FRUITS_CN = "水果";
    public static final String FISH_CN = "鱼类";
    public static final String EGG_CN = "鸡蛋";
    public static final String DRINK_CN = "饮品";

    public static final String low = "低";
    public static final String middle = "中";
    public static final String height = "高";
    public static final String small = "小";
    public static final String big = "大";
    /**
     * Digits held as strings, not ints.
     */
    public static final String one = "1";
    public static final String two = "2";
    public static final String three = "3";

    /**
     * Mood codes run from 1 to 4, from very happy to very bad.
     */
    public static final String VERY_HAPPY = "1";
    public static final String HAPPY = "2";
    public static final String BAD = "3";
    public static final String VERY_BAD = "4";

    /** Taps a visitor gets before being sent to log in; NetUtils resets it. */
    public static int THREEN_PARAM = 3;
}
