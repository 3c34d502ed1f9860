// Stand-in for Aliyun number auth (vendor carrier sign-in, not served): no carrier gateway can be reached
// here, so the environment is unavailable and every token or pre-fetch request fails through its listener.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static final String CODE_NO_MOBILE_NETWORK = "600008";
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed("", failure());
    }

    public void getLoginToken(Context context, int timeout) {
        if (tokenListener != null) tokenListener.onTokenFailed(failure());
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * These three calls do nothing and the page settings, custom views and click listener are only
     * stored, since no auth page is ever shown here; in the Aliyun SDK quitLoginPage closes that
     * page.
     */
    public void removeAuthRegisterViewConfig() {}

    public void hideLoginLoading() {}

    public void quitLoginPage() {}

    private static String failure() {
        try {
            return new JSONObject().put("code", CODE_NO_MOBILE_NETWORK).put("msg", "mobile network unavailable").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
