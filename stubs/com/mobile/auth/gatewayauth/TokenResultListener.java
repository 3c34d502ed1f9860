// Stand-in for Aliyun number auth (vendor carrier sign-in, not served): token result callbacks.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
