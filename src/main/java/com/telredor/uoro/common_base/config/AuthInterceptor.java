/*
 * Adds identity, location and client headers to every outgoing OkHttp request, reading them from
 * the key-value store held by BaseConfig and the user token from Constant, then passes the rebuilt
 * request down the chain and returns its response unchanged.
 */
package com.telredor.uoro.common_base.config;

import android.util.Log;

import com.telredor.uoro.common_base.Constant;
import com.teltarel.common_base.config.BaseConfig;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = Constant.getUserToken();
        // If USER_ID is absent, the fallback is a new random UUID generated for each request,
        // since nothing here stores it; the same value is sent as both uuid and randomKey.
        String uuid = BaseConfig.INSTANCE.getKv().getString("USER_ID", UUID.randomUUID().toString());
        String longitude = BaseConfig.INSTANCE.getKv().getString("longitude", "");
        String latitude = BaseConfig.INSTANCE.getKv().getString("latitude", "");
        // A stored empty string is treated like a missing coordinate and replaced by a fixed
        // default; latitude below follows the same rule.
        if (longitude.equals("")) {
            longitude = "113.580963";
        }

        if (latitude.equals("")) {
            latitude = "23.602272";
        }
        // 在请求头中添加 Authorization 信息
        Request request = originalRequest.newBuilder()
                .header("Authorization",token)
                .header("uuid",uuid)
                .header("randomKey",uuid)
                .header("longitude",longitude)
                .header("latitude",latitude)
                .header("channel","android")
                .header("systemType","3")
                .build();
        Log.d("uuid------------- ",uuid);

        // 执行请求操作，并获取响应
        Response response = chain.proceed(request);

        return response;
    }

    private boolean isTokenExpired(Response response) {
        // 在这里判断 token 是否过期
        // 例如，根据 HTTP 状态码判断是否过期
        return response.code() == 401;
    }

}
