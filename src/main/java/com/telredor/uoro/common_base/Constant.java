package com.telredor.uoro.common_base;

import com.telredor.uoro.common_base.bean.UoMemberDO;
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;

/**
 * The session's shared state. Requests carry the user's own token, or the caregiver's once changeUserToken(1)
 * switches to it.
 */
public class Constant {
    public static final String MEDIA_TYPE_JSON_T = "application/json; charset=utf-8";

    private static String caregiverToken = "";
    private static int tokenType = 0;

    /** The caregiver chosen on the device page, the one being chosen, and the one selected on the me page. */
    public static String caregiverId = "";
    public static String tempCaregiverId = "";
    public static String myInfoSelectedCaregiverId = "";
    public static UserCaregiverSimpleVO userCaregiverSimpleVO;
    public static UoMemberDO uoMemberDO;

    /** The face-change picture and sex last used, and whether the sex was chosen. */
    public static String latestPic = "";
    public static int latestSex = 0;
    public static Boolean isSelectSex = false;

    public static String userMode = "";
    public static int deviceSeries = -1;
    /** True while the device's controls are disabled. */
    public static boolean disable = false;
    public static boolean isListenerLiveBus = false;
    public static boolean isListenerADSLiveBus = false;

    public static String getUserToken() {
        if (tokenType == 1) return caregiverToken;
        return LoginImpl.INSTANCE.isLogin() ? LoginImpl.INSTANCE.getUserInfo().getUserToken() : "";
    }

    /** 0 the user's own token, 1 the caregiver's. */
    public static void changeUserToken(int type) {
        tokenType = type;
    }

    public static void setCaregiverToken(String token) {
        caregiverToken = token;
    }

    public static String getCaregiverToken() {
        return caregiverToken;
    }
}
