/*
 * Wraps five calls to the sports-video backend: fetching a page of videos, recording a view,
 * selecting a video, sending an effectiveness value, and a parameterless post to the activeadd
 * endpoint. Each public method builds a fresh NetUtils and copies TAG and activity from the
 * inherited NetCommon state into it. It then installs an anonymous callback and fires a single GET
 * or POST, with ids or paging values joined into the URL. Response bodies are Unicode-decoded,
 * parsed as JSON and gated on BBCCJSONUtils.isDataNull before anything is read. Only getData keeps
 * a result, in the arrayList field, which its callback replaces and the method then returns.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.SportVideoInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.SportVideoEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportVideoInterfaceImpl extends NetCommon implements SportVideoInterface {

    //定义列表的实例。
    private List<SportVideoEntity> arrayList = null;

    /**
     * Returns the arrayList field as it stands when getMethod comes back. The callback assigns a
     * new list only after isDataNull returns true and a data array is present. Otherwise the list
     * from an earlier call is returned, or null on the first call.
     */
    @Override
    public List<SportVideoEntity> getData(String categoryId, String page, String rows) {

        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        // Each request gets its own StringBuilder here, rather than the inherited one that
        // getAppInfo in the version-update class passes on.
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            // Only the string GET branch parses anything, matching the getMethod call at the end
            // of getData; the other overrides are empty or just print.
            @Override
            public void methodGet(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.d("运动视频",jsonObject.toString());
                    // Parsing continues only when isDataNull returns true; otherwise arrayList is
                    // left as it was.
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        //如果请求是成功的，那么就开始解析接口中传过来的数据。
                        JSONArray dataJSONObject = jsonObject.optJSONArray("data");
                        // optJSONArray gives null when data is missing or is not an array, and
                        // then no new list is built.
                        if(dataJSONObject != null)
                        {
                            // A new list replaces the field on each successful response, so pages
                            // are not merged; an empty data array yields an empty list rather than
                            // null.
                            arrayList = new ArrayList<>();

                            //开始遍历。
                            int temlength = dataJSONObject.length();

                            for(int i = 0 ; i< temlength ; i++)
                            {
                                // optJSONObject gives null for elements that are not objects, so
                                // such entries are skipped and the list can end up shorter than
                                // the array.
                                JSONObject temJSONObject = dataJSONObject.optJSONObject(i); //先得到JSONObject，为空则跳过。
                                if(temJSONObject != null)
                                {
                                    SportVideoEntity sportVideoEntity = new SportVideoEntity();

                                    //将字段逐个设置到实体中。
                                    sportVideoEntity.setBeautifulchestLabel(temJSONObject.optString("beautifulchestLabel"));
                                    // optString does not throw on a missing key, so a sparse item
                                    // still becomes an entity with its other fields filled.
                                    sportVideoEntity.setCategroyId(temJSONObject.optString("categroyId"));
                                    sportVideoEntity.setEffective(temJSONObject.optString("effective"));
                                    sportVideoEntity.setId(temJSONObject.optString("id"));
                                    sportVideoEntity.setStep(temJSONObject.optString("step"));
                                    sportVideoEntity.setValidData(temJSONObject.optString("validData"));
                                    sportVideoEntity.setVideoUrl(temJSONObject.optString("videoUrl"));
                                    sportVideoEntity.setPictureUrl(temJSONObject.optString("pictureUrl"));
                                    Log.d("checkedvideo",temJSONObject.optString("checked"));
                                    // All fields, including checked, effective and step, are
                                    // stored as strings with no type conversion.
                                    sportVideoEntity.setChecked(temJSONObject.optString("checked"));
                                    arrayList.add(sportVideoEntity);

                                }
                            }

                            Log.d(TAG,""+arrayList.size());

                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and arrayList keeps its
                    // previous value.
                    Log.e(TAG,e.getMessage());
                }

            }

            @Override
            public void methodPost(String json) {
                System.out.println(json);
            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };

        //带着参数开始请求，请求一个分页数据。
        Log.d(TAG, Constant.BBCC_PREFX +"?page="+page+"&rows="+rows+"&categroyId="+categoryId);
        // Paging values are appended as given; for page 1, rows 10 and category 3 the URL is
        // BBCC_PREFX?page=1&rows=10&categroyId=3. The key is spelled categroyId, the same as the
        // JSON field read back above.
        netUtils.getMethod(Constant.BBCC_PREFX +"?page="+page+"&rows="+rows+"&categroyId="+categoryId);

        //返回当前的列表，请求完成后才会被填充。
        return arrayList;
    }

    /**
     * Records a view of one video by posting to the record endpoint with the id as a path segment,
     * so id 42 becomes BBCC_HOME_VIDEO_RECORD/42. Nothing is returned to the caller.
     */
    @Override
    public void addVideRecord(String videoId) {
        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            // Decodes and checks the body only to write a success log; no field of this class
            // changes.
            @Override
            public void methodGet(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        Log.d("addVideRecord","添加浏览记录成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG,e.getMessage());
                }

            }

            @Override
            public void methodPost(String json) {
                System.out.println(json);
            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };

        Log.d(TAG, Constant.BBCC_HOME_VIDEO_RECORD +"/"+videoId);
        netUtils.postMethod(Constant.BBCC_HOME_VIDEO_RECORD +"/"+videoId);
    }

    /**
     * Selects a video by a GET to the selected endpoint with the id appended as a path segment;
     * the outcome is only logged.
     */
    @Override
    public void choiceVideo(String beatifulchestId) {
        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As in the other fire-and-forget calls, a failed isDataNull check or a parse
                    // error is logged or ignored and never reaches the caller.
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        Log.d("SportVideoInterfaceImpl","添加记录成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG,e.getMessage());
                }

            }

            @Override
            public void methodPost(String json) {
                System.out.println(json);
            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };

        Log.d(TAG, Constant.BBCC_HOME_VIDEO_SELECTED +"/"+beatifulchestId);
        netUtils.getMethod(Constant.BBCC_HOME_VIDEO_SELECTED +"/"+beatifulchestId);
    }

    /**
     * Sends an effectiveness value for one video as query parameters on a POST; there is no
     * request body and the outcome is only logged.
     */
    @Override
    public void addVideoEffective(String beatifulchestId, String effectiveValue) {
        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        Log.d("SportVideoInterfaceImpl","添加记录成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG,e.getMessage());
                }

            }

            @Override
            public void methodPost(String json) {
                System.out.println(json);
            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };

        String beatifulchestIdKey = ConstantParam.beatifulchestId;
        String effectiveKey = ConstantParam.effective;

        Log.d(TAG, Constant.BBCC_HOME_VIDEO_IS_EFFECTIVE);
        // The URL takes the form BBCC_HOME_VIDEO_IS_EFFECTIVE/?key1=id&key2=value, with both key
        // names taken from ConstantParam. For id 7 and value 1 the query ends in =7 and =1.
        netUtils.postMethod(Constant.BBCC_HOME_VIDEO_IS_EFFECTIVE+"/?"+ConstantParam.beatifulchestId+"="+beatifulchestId+"&"+ConstantParam.effective+"="+effectiveValue);
    }

    /**
     * Posts to the activeadd endpoint with no parameters; here the parsing sits in methodPost and
     * methodGet is empty.
     */
    @Override
    public void activeAddMethod() {
        //初始化一下网络请求的开关。
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        //实现回调接口，这里只用到了其中的方法。
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodGet(String json) {

            }

            @Override
            public void methodPost(String json) {
                //初步的转码，将Unicode字符转成字符串。每一个请求都需要此步骤。
                String result = UnicodeUtils.decode(json);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A successful check only writes a log line; the response data is not read.
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        Log.d("增加气血值","添加记录成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG,e.getMessage());
                }

            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }
        };

        Log.d(TAG, Constant.BBCC_HOME_activeadd);
        netUtils.postMethod(Constant.BBCC_HOME_activeadd);
    }


}
