/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and hands response bodies to
 * the NetInterfaceCallback set on the instance, either as a String or as a raw InputStream. Most
 * request methods attach token, user, device, version and location headers read from key-value
 * storage. Each request method resets the inherited stringBuilder once the URL parses, then
 * appends a plain-text trace of parameters, status handling and errors to it. Bodies are delivered
 * only on status 200; malformed URLs and I/O failures are traced and posted on Bus as NET_ERROR.
 * Alongside sit a login check, a static click counter, and navigation that opens a login fragment
 * inside ContainerActivity.
 */
package com.telredor.uoro.module_home.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.common_base.Constant;
import com.telredor.uoro.common_base.base.ContainerActivity;
import com.telredor.uoro.common_base.bean.MsgType;
import com.telredor.uoro.common_base.util.SystemUtil;
import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mmkv.MMKV;
import com.teltarel.arch.common.Bus;
import com.teltarel.arch.common.MsgEvent;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;
import com.teltarel.common_base.config.BaseConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

public class NetUtils extends BaseCommon {
    /**
     * Holds the last key=value string built by the varargs GET, POST and file POST methods. It is
     * an instance field, so every call on the same object shares it, and it is only overwritten
     * when the pair loop runs at least once.
     */
    String param = "";
    /**
     * While this is null, requests still run and still write their trace, but no length, stream or
     * string is delivered anywhere.
     */
    public NetInterfaceCallback netInterfaceCallback = null;

    /**
     * Runs on the calling thread and blocks until the body has been read or the request fails, so
     * Android callers need to be off the main thread, where network access is rejected. A call
     * with only a URL resolves here rather than to the varargs overload, because Java prefers the
     * non-varargs match.
     */
    public void getMethod(String who) {

        tempGetMethod(who);
    }


    /**
     * Sends a GET with no query parameters. Headers are set first, then the content length, then
     * the status; on 200 the callback gets the stream and then the string built from it.
     */
    public void tempGetMethod(String who) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            // The trace is reset only after new URL(who) succeeds; a MalformedURLException skips
            // this and appends its message to whatever the previous call left.
            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Charset", "utf-8");
                //设置头字段
                String mToken = Constant.getUserToken();
                Log.d("authToken", "authToken:" + (mToken == null ? "null" : "***"));
                // When USER_ID is not stored, a new random UUID is generated on every request, so
                // the uuid header then differs from call to call; deviceId falls back the same
                // way.
                String USER_ID = BaseConfig.INSTANCE.getKv().getString("USER_ID", UUID.randomUUID().toString());
                String deviceId = MMKV.defaultMMKV().decodeString("deviceId",UUID.randomUUID().toString());
                connection.setRequestProperty("randomKey",deviceId);
                // The version header prefers a stored "version" value and falls back to the app's
                // version name.
                connection.setRequestProperty("version", BaseConfig.INSTANCE.getKv().getString("version", SystemUtil.INSTANCE.getAppVersionName()));
                connection.setRequestProperty("Authorization", mToken);
                connection.setRequestProperty("uuid", USER_ID);
                // Missing coordinates default to "0" here, while the other request methods send an
                // empty string; this is also the only request that sends channel=android.
                connection.setRequestProperty("longitude", BaseConfig.INSTANCE.getKv().getString("longitude","0"));
                connection.setRequestProperty("latitude", BaseConfig.INSTANCE.getKv().getString("latitude","0"));
                connection.setRequestProperty("channel", "android");
                connection.setRequestProperty("systemType", "3");
                connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");

                connection.setUseCaches(true);
                connection.setDoInput(true);
                connection.setConnectTimeout(3000);

                // The value comes from the Content-Length response header, which getHeaderFieldInt
                // returns as 0 when the header is absent or not a number; for example, a chunked
                // response reports 0.
                if (null != netInterfaceCallback) {
                    int i = connection.getHeaderFieldInt("Content-Length",0);
                    netInterfaceCallback.getContentLength(i);
                }
                Log.d(TAG, "send get request");

                // Only 200, 400, 404 and 500 are recognised. Any other status, such as 302 or 401,
                // leaves no trace line, posts no error and calls no callback.
                int responseCode = connection.getResponseCode();
                if (200 == (responseCode)) {
                    in = connection.getInputStream();
                    // The callback receives the raw stream first. The loop below then reads
                    // whatever that callback left unread from the same stream, so a callback that
                    // consumes it fully leaves an empty string.
                    if (null != netInterfaceCallback) {
                        stringBuilder.append("inputstream finish\n");
                        Log.d(TAG, "inputstream finish");
                        netInterfaceCallback.methodGet(in);
                    }
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    String line = "";
                    StringBuilder sb = new StringBuilder();
                    // readLine drops line terminators, so sb joins lines with nothing between them
                    // ("{" then "}" gives "{}"), while the trace keeps one row per line.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        stringBuilder.append(line + "\n");
                    }

                    if (null != netInterfaceCallback) {
                        netInterfaceCallback.methodGet(sb.toString());
                        stringBuilder.append("string finish\n");
                        Log.d(TAG, "string finish");
                    }

                } else if (500 == (responseCode)) {
                    stringBuilder.append(responseCode + ":" + "service is error" + "\n");
                    Log.d(TAG, responseCode + ":" + "service is error");
                } else if (400 == (responseCode)) {
                    stringBuilder.append(responseCode + ":" + "error" + "\n");
                    Log.d(TAG, responseCode + ":" + "error");
                } else if (404 == (responseCode)) {
                    stringBuilder.append(responseCode + ":" + "service is error" + " " + "\n");
                    Log.d(TAG, responseCode + ":" + "service is error");
                }

            } catch (IOException e) {
                // Connect failures (after the 3 s connect timeout), read failures and refused
                // connections all land here. The message is traced and logged, and NET_ERROR is
                // posted on Bus.
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            } finally {
                // Runs on success and on failure, so any callback must finish with the stream
                // before it returns, because the stream is closed and the connection dropped right
                // after.
                release(in, connection);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            // A malformed who ends here with no connection opened; NET_ERROR is posted the same
            // way as for I/O failures.
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Delegates on the calling thread. Calling it with no extra arguments gives an empty array,
     * not null.
     */
    public void getMethod(String who, String... param) {

        tempGetMethod(who, param);
    }


    /**
     * Sends a GET with its parameters appended to the URL and delivers the body only as a String.
     * If param is null, nothing is sent.
     */
    public void tempGetMethod(String who, String... param) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                // A GET carries no body, so the pairs go into the query string.
                if (null != param) {
                    // Arguments are read as alternating key and value: the body increments i once
                    // to reach the value, and the loop header increments it again to reach the
                    // next key. For example, ("page","2","q","a b") builds "page=2&q=a+b", because
                    // URLEncoder turns a space into '+'; keys are not encoded.
                    for (int i = 0, n = param.length; i < n; i++) {
                        if (i == 0) {
                            this.param = param[i++] + "=" + URLEncoder.encode(param[i], "utf-8");
                        } else {
                            if (i < param.length) {
                                this.param += "&" + param[i++] + "=" + URLEncoder.encode(param[i], "utf-8");
                            }
                        }
                    }
                    // A '?' is added here, so who is expected to carry no query part of its own.
                    url = new URL(who + "?" + this.param);
                }
                // openConnection does not contact the server. Nothing is sent until
                // getResponseCode below, which is reached only when param is non-null.
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                //设置连接超时
                connection.setConnectTimeout(3000);
                connection.setRequestProperty("Charset", "utf-8");
                //设置头字段
                String mToken = Constant.getUserToken();
                String userId = BaseConfig.INSTANCE.getKv().getString("USER_ID", UUID.randomUUID().toString());
                connection.setRequestProperty("version", BaseConfig.INSTANCE.getKv().getString("version", SystemUtil.INSTANCE.getAppVersionName()));
                connection.setRequestProperty("Authorization", mToken);
                connection.setRequestProperty("uuid", userId);
                String deviceId = MMKV.defaultMMKV().decodeString("deviceId",UUID.randomUUID().toString());
                connection.setRequestProperty("randomKey",deviceId);
                // Missing coordinates become empty header values in this method.
                connection.setRequestProperty("longitude", BaseConfig.INSTANCE.getKv().getString("longitude",""));
                connection.setRequestProperty("latitude", BaseConfig.INSTANCE.getKv().getString("latitude",""));
                connection.setRequestProperty("systemType", "3");
                connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");

                // Caching is off for this GET, while tempGetMethod(String) turns it on.
                connection.setUseCaches(false);
                connection.setDoOutput(false);
                connection.setDoInput(true);
                connection.setConnectTimeout(3000);
                // With a null param the configured connection is never connected; the finally
                // block just disconnects it, and the trace stays as it was after the reset.
                if (null != param) {
                    Log.d(TAG, this.param);
                    stringBuilder.append(this.param + "\n");
                    Log.d(TAG, "param into request ");
                    stringBuilder.append("param into request \n");
                    // Reading the status sends the request. Connect, timeout and read failures
                    // surface here as IOException.
                    int responseCode = connection.getResponseCode();
                    if (200 == (responseCode)) {
                        in = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        String line = "";
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }

                        // Only the String form of methodGet is called on this path; no stream
                        // callback and no content length are delivered.
                        if (null != netInterfaceCallback) {
                            netInterfaceCallback.methodGet(sb.toString());
                            Log.d(TAG, "string is finish");
                            stringBuilder.append("string is finish \n");
                        }

                    } else if (500 == (responseCode)) {
                        Log.e(TAG, "service is error");
                        stringBuilder.append("service is error" + " " + "\n");
                    } else if (400 == (responseCode)) {
                        Log.e(TAG, responseCode + "service is error");
                        stringBuilder.append(responseCode + "service is error" + " " + "\n");
                    } else if (404 == (responseCode)) {
                        Log.e(TAG, responseCode + ":service is error");
                        stringBuilder.append(responseCode + ":service is error" + " " + "\n");
                    }
                }

            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            } finally {
                release(in, connection);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Delegates on the calling thread and blocks until the response is handled.
     */
    public void postMethod(String who, int testParam) {

        tempPostMethod(who, testParam);
    }


    /**
     * Posts one int as the whole body in its decimal text, so 42 becomes the bytes "42" and -7
     * becomes "-7". It is sent with a form-urlencoded content type even though it is not a
     * key=value pair.
     */
    public void tempPostMethod(String who, int testParam) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Charset", "utf-8");

                String mToken = Constant.getUserToken();
                String userId = BaseConfig.INSTANCE.getKv().getString("USER_ID", UUID.randomUUID().toString());
                String deviceId = MMKV.defaultMMKV().decodeString("deviceId",UUID.randomUUID().toString());
                connection.setRequestProperty("randomKey",deviceId);
                connection.setRequestProperty("version", BaseConfig.INSTANCE.getKv().getString("version", SystemUtil.INSTANCE.getAppVersionName()));
                connection.setRequestProperty("Authorization", mToken);
                connection.setRequestProperty("uuid", userId);
                connection.setRequestProperty("longitude", BaseConfig.INSTANCE.getKv().getString("longitude",""));
                connection.setRequestProperty("latitude", BaseConfig.INSTANCE.getKv().getString("latitude",""));
                connection.setRequestProperty("systemType", "3");
                // Every header must be set before getOutputStream below, because once the stream
                // opens the connection, setRequestProperty throws IllegalStateException.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setConnectTimeout(3000);
                Log.d(TAG, "param into request ");
                stringBuilder.append("param into request \n");

                OutputStream out = connection.getOutputStream();
                // getBytes() uses the platform default charset, which is UTF-8 on Android; digits
                // and '-' are ASCII either way.
                out.write(String.valueOf(testParam).getBytes());
                out.flush();
                out.close();
                // The body has already been flushed and closed, so reading the status completes
                // the request and waits for the server's answer.
                int responseCode = connection.getResponseCode();
                if (200 == (responseCode)) {
                    in = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    String line = "";
                    StringBuilder sb = new StringBuilder();
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }

                    // On 200 the body reaches the callback through methodPost(String), joined
                    // without line breaks in the same way as the GET paths.
                    if (null != netInterfaceCallback) {
                        netInterfaceCallback.methodPost(sb.toString());
                        Log.d(TAG, "string is finish");
                        stringBuilder.append("string is finish \n");
                        in.close();
                    }

                } else if (500 == (responseCode)) {
                    Log.e(TAG, "service is error");
                    stringBuilder.append("service is error" + " " + "\n");
                } else if (400 == (responseCode)) {
                    Log.e(TAG, responseCode + "service is error");
                    stringBuilder.append(responseCode + "service is error" + " " + "\n");
                } else if (404 == (responseCode)) {
                    Log.e(TAG, responseCode + ":service is error");
                    stringBuilder.append(responseCode + ":service is error" + " " + "\n");
                }


            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            } finally {
                release(in, connection);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Delegates on the calling thread; an empty argument list becomes an empty array.
     */
    public void postMethod(String who, String... param) {

        tempPostMethod(who, param);
    }


    /**
     * Posts alternating key and value arguments as an "a=1&b=2" body under a JSON content type.
     * Unlike the GET and file variants, values are not URL-encoded, so ("q","a b") sends "q=a b"
     * as is. A null param sends nothing.
     */
    public void tempPostMethod(String who, String... param) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                //设置连接超时
                connection.setConnectTimeout(3000);
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");

                String mToken = Constant.getUserToken();
                String USER_ID = BaseConfig.INSTANCE.getKv().getString("USER_ID",UUID.randomUUID().toString());
                String deviceId = MMKV.defaultMMKV().decodeString("deviceId",UUID.randomUUID().toString());
                connection.setRequestProperty("randomKey",deviceId);
                connection.setRequestProperty("version", BaseConfig.INSTANCE.getKv().getString("version", SystemUtil.INSTANCE.getAppVersionName()));
                connection.setRequestProperty("Authorization", mToken);
                connection.setRequestProperty("uuid", USER_ID);
                connection.setRequestProperty("longitude", BaseConfig.INSTANCE.getKv().getString("longitude",""));
                connection.setRequestProperty("latitude", BaseConfig.INSTANCE.getKv().getString("latitude",""));
                connection.setRequestProperty("systemType", "3");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                if (null != param) {
                    // Same pair walk as the GET variant: i moves to the value inside the body and
                    // to the next key in the loop header.
                    for (int i = 0, n = param.length; i < n; i++) {
                        if (i == 0) {
                            this.param = param[i++] + "=" + param[i];
                        } else {
                            if (i < param.length) {
                                this.param += "&" + param[i++] + "=" + param[i];
                            }
                        }
                    }

                    Log.d(TAG, this.param);
                    stringBuilder.append(this.param + "\n");
                    // All headers are set above this point. Opening the output stream connects,
                    // and after that the request properties can no longer change.
                    OutputStream out = connection.getOutputStream();
                    // The body is encoded with the platform default charset, UTF-8 on Android, so
                    // non-ASCII values go out as UTF-8 bytes.
                    out.write(this.param.getBytes());
                    out.flush();
                    out.close();
                    Log.d(TAG, "param into request ");
                    stringBuilder.append("param into request \n");
                    int responseCode = connection.getResponseCode();
                    if (200 == (responseCode)) {
                        in = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        String line = "";
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }

                        // The string passed on is the whole body with its line breaks removed.
                        if (null != netInterfaceCallback) {
                            netInterfaceCallback.methodPost(sb.toString());
                            Log.d(TAG, "string is finish");
                            stringBuilder.append("string is finish \n");
                            in.close();
                        }

                    } else if (500 == (responseCode)) {
                        Log.e(TAG, "service is error");
                        stringBuilder.append("service is error" + " " + "\n");
                    } else if (400 == (responseCode)) {
                        Log.e(TAG, responseCode + "service is error");
                        stringBuilder.append(responseCode + "service is error" + " " + "\n");
                    } else if (404 == (responseCode)) {
                        Log.e(TAG, responseCode + ":service is error");
                        stringBuilder.append(responseCode + ":service is error" + " " + "\n");
                    }

                }

            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            } finally {
                release(in, connection);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Delegates on the calling thread and blocks until the response is handled.
     */
    public void postMethodBody(String who, String param) {

        tempPostMethodBody(who, param);
    }


    /**
     * Posts param verbatim as the request body under a JSON content type, so the caller supplies
     * already-serialized text. A null param means no request is sent and only the finally cleanup
     * runs.
     */
    public void tempPostMethodBody(String who, String param) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                //设置连接超时
                connection.setConnectTimeout(3000);
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");

                String mToken = Constant.getUserToken();
                String USER_ID = BaseConfig.INSTANCE.getKv().getString("USER_ID",UUID.randomUUID().toString());
                String deviceId = MMKV.defaultMMKV().decodeString("deviceId",UUID.randomUUID().toString());
                connection.setRequestProperty("randomKey",deviceId);
                connection.setRequestProperty("version", BaseConfig.INSTANCE.getKv().getString("version", SystemUtil.INSTANCE.getAppVersionName()));
                connection.setRequestProperty("Authorization", mToken);
                connection.setRequestProperty("uuid", USER_ID);
                connection.setRequestProperty("longitude", BaseConfig.INSTANCE.getKv().getString("longitude",""));
                connection.setRequestProperty("latitude", BaseConfig.INSTANCE.getKv().getString("latitude",""));
                connection.setRequestProperty("systemType", "3");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                if (null != param) {
                    Log.d(TAG, param);
                    // The full body text is both logged and kept in the trace before it is sent.
                    stringBuilder.append(param + "\n");
                    OutputStream out = connection.getOutputStream();
                    // Written with the platform default charset, which is UTF-8 on Android.
                    out.write(param.getBytes());
                    out.flush();
                    out.close();
                    Log.d(TAG, "param into request ");
                    stringBuilder.append("param into request \n");
                    int responseCode = connection.getResponseCode();
                    if (200 == (responseCode)) {
                        in = connection.getInputStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));
                        String line = "";
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }

                        // As in the other POST paths, the body arrives through methodPost(String)
                        // with line breaks removed.
                        if (null != netInterfaceCallback) {
                            netInterfaceCallback.methodPost(sb.toString());
                            Log.d(TAG, "string is finish");
                            stringBuilder.append("string is finish \n");
                            in.close();
                        }

                    } else if (500 == (responseCode)) {
                        Log.e(TAG, "service is error");
                        stringBuilder.append("service is error" + " " + "\n");
                    } else if (400 == (responseCode)) {
                        Log.e(TAG, responseCode + "service is error");
                        stringBuilder.append(responseCode + "service is error" + " " + "\n");
                    } else if (404 == (responseCode)) {
                        Log.e(TAG, responseCode + ":service is error");
                        stringBuilder.append(responseCode + ":service is error" + " " + "\n");
                    }

                }

            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            } finally {
                release(in, connection);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }
    /**
     * Returns as soon as the worker thread has started; the response arrives later on that thread.
     */
    public void getMethodFile(String who) {

        tempGetMethodFile(who);
    }


    /**
     * Connects on the calling thread, then starts a new thread that reads the status and hands the
     * raw stream to methodFileGet. No token, device or version headers are sent on this request,
     * and neither the stream nor the connection is closed here.
     */
    public void tempGetMethodFile(final String who) {
        Log.d(TAG, "send get request File"+who);
        // A one-element array lets the anonymous thread reach the connection, because a captured
        // local must be effectively final while the array slot can still be assigned.
        final HttpURLConnection[] connection = {null};
        URL url = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection[0] = (HttpURLConnection) url.openConnection();
                connection[0].setRequestMethod("GET");
                //设置连接超时
                connection[0].setConnectTimeout(50000);
                connection[0].setRequestProperty("Content-Type", "application/octet-stream");
                connection[0].setUseCaches(false);
                connection[0].setRequestProperty("Connection", "Keep-Alive");
                // connect() blocks the caller until the connection is established or fails; a
                // failure here is caught below on the calling thread.
                connection[0].connect();
                Log.d(TAG, "send get request File");

                Log.d(TAG, "inputstream finish File");
                // The response is read on a worker thread and handed to the callback as a stream
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        InputStream in = null;
                        try {
                            Log.d(TAG, "inputstream finish File");
                            if (connection[0] != null){
                                Log.d(TAG, "not null");
                            }else{
                                Log.d(TAG, "null");
                            }
                            // On the worker, a non-200 status leaves no trace line, and an
                            // IOException is only logged. Both cases post NET_ERROR.
                            if (connection[0].getResponseCode() == 200){
                                Log.d(TAG, "200");
                                in = connection[0].getInputStream();
                                Log.d(TAG, "inputstream finish File");
                                if (null != netInterfaceCallback) {
                                    // This append runs on the worker thread after getMethodFile
                                    // has returned, so the trace can change after the caller has
                                    // already looked at it.
                                    stringBuilder.append("inputstream finish\n");
                                    netInterfaceCallback.methodFileGet(in);
                                }
                            } else {
                                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
                            }
                        } catch (IOException e) {
                            Log.e(TAG, e.getMessage());
                            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
                        }
                    }
                }.start();

            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Runs on the calling thread and posts URL-encoded key and value pairs as a form body. Only
     * the Charset, headerdata and Content-Type headers are sent, none of the token or device
     * headers. On 200 the raw stream goes to methodFilePost. There is no finally block, so the
     * method neither closes the stream nor disconnects.
     */
    public void postMethodFile(String who, String... param) {
        HttpURLConnection connection = null;
        URL url = null;
        InputStream in = null;
        try {
            url = new URL(who);

            if (null != stringBuilder) {
                stringBuilder.setLength(0);
            }

            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                //设置连接超时
                connection.setConnectTimeout(3000);
                connection.setRequestProperty("Charset", "utf-8");
                //设置头字段
                connection.setRequestProperty("headerdata", "web");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                if (null != param) {
                    // Same alternating pair walk and URLEncoder encoding as the GET variant, so
                    // ("name","a b") writes "name=a+b".
                    for (int i = 0, n = param.length; i < n; i++) {
                        if (i == 0) {
                            this.param = param[i++] + "=" + URLEncoder.encode(param[i], "utf-8");
                        } else {
                            if (i < param.length) {
                                this.param += "&" + param[i++] + "=" + URLEncoder.encode(param[i], "utf-8");
                            }
                        }
                    }

                    Log.d(TAG, this.param);
                    stringBuilder.append(this.param + "\n");
                    // Headers are fixed from here on, because opening the output stream connects.
                    OutputStream out = connection.getOutputStream();
                    out.write(this.param.getBytes());
                    out.flush();
                    out.close();
                    Log.d(TAG, "param into request ");
                    stringBuilder.append("param into request \n");
                    int responseCode = connection.getResponseCode();
                    if (200 == (responseCode)) {
                        in = connection.getInputStream();

                        if (null != netInterfaceCallback) {
                            // The stream is still open when this callback returns, and the
                            // callback is responsible for reading and closing it.
                            netInterfaceCallback.methodFilePost(in);
                            Log.d(TAG, "inputstream finish");
                            stringBuilder.append("inputstream is finish \n");
                        }

                    } else if (500 == (responseCode)) {
                        Log.e(TAG, "service is error");
                        stringBuilder.append("service is error" + " " + "\n");
                    } else if (400 == (responseCode)) {
                        Log.e(TAG, responseCode + "service is error");
                        stringBuilder.append(responseCode + "service is error" + " " + "\n");
                    } else if (404 == (responseCode)) {
                        Log.e(TAG, responseCode + ":service is error");
                        stringBuilder.append(responseCode + ":service is error" + " " + "\n");
                    }

                }

            } catch (IOException e) {
                stringBuilder.append(e.getMessage() + "\n");
                Log.e(TAG, e.getMessage());
                Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
            }
        } catch (MalformedURLException e) {
            stringBuilder.append(e.getMessage() + "\n");
            Log.e(TAG, e.getMessage());
            Bus.post(new MsgEvent(0, null, MsgType.NET_ERROR), 100);
        }

    }

    /**
     * Receives request results. tempGetMethod(String) calls getContentLength,
     * methodGet(InputStream) and methodGet(String). The varargs GET calls methodGet(String), the
     * three POST methods call methodPost(String), postMethodFile calls methodFilePost, and
     * getMethodFile calls methodFileGet. All of these run on the requesting thread except
     * methodFileGet, which runs on the worker thread.
     */
    public interface NetInterfaceCallback {

        void methodFileGet(InputStream inputStream);

        void methodFilePost(InputStream inputStream);

        void methodGet(InputStream inputStream);

        void methodPost(String s);

        void methodGet(String s);

        void methodPost(InputStream inputStream);

        /**
         * Called before the status code is checked, with 0 when the Content-Length header is
         * missing.
         */
        int getContentLength(int i);
    }
    /**
     * Static, so one count is shared by all instances; it returns to 0 only when
     * isThreeTimesOnClick reaches its target.
     */
    private static int threeTimes = 0;
    /**
     * 判断是否已经登录,登录返回true,没登录返回false
     */
    /** Closes a request's response stream and drops its connection; either may be null. */
    private static void release(InputStream in, HttpURLConnection connection) {
        if (null != in) {
            // A failure to close is ignored so that the disconnect below still runs.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        if (null != connection) {
            connection.disconnect();
        }
    }

    /**
     * Returns whatever LoginImpl.INSTANCE.isLogin() reports, unchanged.
     */
    public boolean isLogin() {
        if (LoginImpl.INSTANCE.isLogin() ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Counts calls in the static threeTimes and returns true on the call where the count equals
     * ConstantParam.THREEN_PARAM, then resets the count to 0. For example, with a target of 3,
     * successive calls return false, false, true, and then the cycle starts over.
     */
    public boolean isThreeTimesOnClick() {

        threeTimes = threeTimes + 1;
        Log.d("登录界面", "threeTimes" + threeTimes);

        if (threeTimes == ConstantParam.THREEN_PARAM) {
            Log.d("登录界面", "threeTimes");
            threeTimes = 0;
            // Sets the shared target back to 3 for the next cycle, whatever value it held before.
            ConstantParam.THREEN_PARAM = 3;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the route "/login/LoginFragment" through ARouter, whose navigation() returns the
     * fragment instance for a fragment route. It then starts ContainerActivity with that
     * fragment's canonical class name under "FRAGMENT" and an empty Bundle under "BUNDLE".
     */
    public void skipHome() {
        ARouter arouter = ARouter.getInstance();
        Object fragment = arouter.build("/login/LoginFragment").navigation();
        Bundle extras = new Bundle();
        // The activity from ReflectionUtils.getActivity() serves both as the intent's context and
        // as the caller of startActivity below.
        Intent intent = new Intent(ReflectionUtils.getActivity(), new ContainerActivity().getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FRAGMENT", fragment.getClass().getCanonicalName());
        intent.putExtra("BUNDLE", extras);
        ReflectionUtils.getActivity().startActivity(intent);

    }

    public void isLoginSkipPermission() {
        isLogin();
    }
}
