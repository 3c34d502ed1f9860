// Stand-in for Aliyun number auth (vendor carrier sign-in, not served): pre-fetch result callbacks.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
