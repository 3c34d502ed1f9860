package com.telredor.uoro.module_home.constant;

/** Query keys and the values the old home screens send or compare with. */
public class ConstantParam {
    public static final String query = "?location=";
    public static final String home_categoryId = "categoryId=";
    public static final String type = "type";
    public static final String type_value_1 = "1";
    public static final String underwearId = "underwearId";
    public static final String ifLike = "ifLike";
    public static final String memberId = "memberId";
    public static final String moodType = "moodType";
    public static final String lastPeriod = "lastPeriod";
    public static final String effective = "effective";
    public static final String beatifulchestId = "beatifulchestId";
    /** Minutes. */
    public static final int param_time = 5;
    /** Taps a visitor makes before being sent to log in. */
    public static int THREEN_PARAM = 3;

    public static final String DRINK = "DRINK", DRINK_CN = "饮品";
    public static final String STARCH = "STARCH", STARCH_CN = "淀粉";
    public static final String EGG = "EGG", EGG_CN = "鸡蛋";
    public static final String VEGETABLES = "VEGETABLES", VEGETABLES_CN = "蔬菜";
    public static final String FISH = "FISH", FISH_CN = "鱼类";
    public static final String MEAT = "MEAT", MEAT_CN = "肉类";
    public static final String FRUITS = "FRUITS", FRUITS_CN = "水果";
    public static final String NUT = "NUT", NUT_CN = "坚果";

    /** The chest-check choices, as their buttons read, and the digits they make. */
    public static final String low = "低", middle = "中", height = "高", small = "小", big = "大";
    public static final String one = "1", two = "2", three = "3";

    public static final String VERY_HAPPY = "1", HAPPY = "2", BAD = "3", VERY_BAD = "4";
}
