/*
 * Fetches and submits home-screen diet preference data over HTTP through NetUtils. Each public
 * method builds a fresh NetUtils, copies TAG and activity from NetCommon into it, installs an
 * anonymous callback, fires one request and returns whatever that callback stored in an instance
 * field. getData and getYesterdayData parse the same response shape into a DietWidgetEntity, while
 * addDiet posts a body and returns the response's data object. The three fields are shared by all
 * calls on one instance, so overlapping calls write into the same fields.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeDietPreferenceInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.entity.DietListEntity;
import com.telredor.uoro.module_home.entity.DietWidgetEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页饮食偏好接口
 * */
public class HomeDietPreferenceInterfaceImpl extends NetCommon implements HomeDietPreferenceInterface {

    /**
     * List built from the last parsed dietList; it is replaced, not cleared, on each parse, so an
     * entity keeps its own list.
     */
    private ArrayList<DietListEntity> arrayList=null;
    /**
     * Result slot written by the GET callbacks and read as the return value of getData and
     * getYesterdayData.
     */
    private DietWidgetEntity dietWidgetEntity=null;
    /**
     * Result slot written by the addDiet callback and returned by addDiet.
     */
    private JSONObject diet_jsonObject=null;
    /**
     * 获取首页饮食偏好接口详情(当前的)
     * */
    @Override
    public DietWidgetEntity getData() {
        // Reset first so that a failed or rejected response returns null instead of an entity left
        // by an earlier call.
        dietWidgetEntity = null;
        NetUtils net = new NetUtils();
        // The helper gets its own StringBuilder and this object's TAG and activity; no NetUtils
        // state carries over between calls.
        net.TAG = this.TAG;
        net.stringBuilder = new StringBuilder();
        net.activity = activity;
        net.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            // The stream-based callbacks are left empty because this request only consumes the
            // String form of the response.
            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public void methodGet(String jsonLogin) {
                // The raw text goes through UnicodeUtils.decode before JSONObject parses it; text
                // that is then not valid JSON lands in the catch below.
                String jsonLoginUnicode = UnicodeUtils.decode(jsonLogin);
                try {
                    JSONObject jsonObject = new JSONObject(jsonLoginUnicode);
                    // Only a response that passes isDataNull is read; otherwise the returned entity
                    // stays null, as set before the request.
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        // optJSONObject gives null when "data" is missing or not an object, and in
                        // that case no entity is created.
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject!=null){
                            // The entity exists as soon as a data object does, so a response
                            // without dietList still returns an entity whose diet list is never
                            // set.
                            dietWidgetEntity=new DietWidgetEntity();
                            JSONArray dietListArray=dataObject.optJSONArray("dietList");
                            if (dietListArray!=null){
                                arrayList=new ArrayList<>();
                                // Elements that are not objects are skipped by the null check, so
                                // an array such as [{...}, 5, {...}] yields a list of two entries.
                                for (int i = 0, length = dietListArray.length(); i < length; i++) {
                                    JSONObject  dietListObject=dietListArray.optJSONObject(i);
                                    if (dietListObject!=null){
                                        DietListEntity dietListEntity=new DietListEntity();
                                        // optString turns missing keys into empty strings rather
                                        // than null, so the entity's fields are never null after
                                        // parsing.
                                        dietListEntity.setIsDiet(dietListObject.optString("isDiet"));
                                        dietListEntity.setDietName(dietListObject.optString("dietName"));
                                        dietListEntity.setDietType(dietListObject.optString("dietType"));
                                        arrayList.add(dietListEntity);
                                    }
                                }
                                dietWidgetEntity.setDietList(arrayList);
                            }

                            // These top-level fields are read whether or not dietList was present.
                            dietWidgetEntity.setEatQuestion(dataObject.optString("eatQuestion"));
                            dietWidgetEntity.setIsEat(dataObject.optString("isEat"));
                            dietWidgetEntity.setTitle(dataObject.optString("title"));
                            Log.d(TAG,dataObject.optString("title"));
                        }
                    }
                }
                catch (JSONException e) {
                    // A parse failure is only logged; the method then returns null.
                    Log.e(TAG, e.getMessage());
                }

            }

            @Override
            public void methodPost(String jsonLogin) {
                // String responses to POST are only printed, since this request is sent with GET.
                System.out.println(jsonLogin);
            }

            @Override
            public int getContentLength(int totalRead) {
                return 0;
            }
        };
        // The return below reads the field after getMethod, so a non-null result needs the
        // callback to have finished before getMethod returns.
        net.getMethod(Constant.BBCC_HOME_dietquestion);
        return dietWidgetEntity;
    }


    /**
     * 获取首页饮食偏好接口详情（用于昨天早中晚饮食有data的判断）
     */
    @Override
    public DietWidgetEntity getYesterdayData(String date) {
        // Same reset as in getData, for the same reason.
        dietWidgetEntity = null;
        NetUtils net = new NetUtils();
        net.TAG = this.TAG;
        net.stringBuilder = new StringBuilder();
        net.activity = activity;
        net.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public void methodGet(String jsonLogin) {
                // The parsing here is identical to getData's, so a change in the response format
                // has to be made in both callbacks.
                String jsonLoginUnicode = UnicodeUtils.decode(jsonLogin);
                try {
                    JSONObject jsonObject = new JSONObject(jsonLoginUnicode);
                    // Logs the whole parsed response under its own tag, before the success check.
                    Log.d("昨天早中晚",jsonObject.toString());
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject!=null){
                            dietWidgetEntity=new DietWidgetEntity();
                            JSONArray dietListArray=dataObject.optJSONArray("dietList");
                            if (dietListArray!=null){
                                arrayList=new ArrayList<>();
                                for (int i = 0, length = dietListArray.length(); i < length; i++) {
                                    JSONObject  dietListObject=dietListArray.optJSONObject(i);
                                    if (dietListObject!=null){
                                        DietListEntity dietListEntity=new DietListEntity();
                                        dietListEntity.setIsDiet(dietListObject.optString("isDiet"));
                                        dietListEntity.setDietName(dietListObject.optString("dietName"));
                                        dietListEntity.setDietType(dietListObject.optString("dietType"));
                                        arrayList.add(dietListEntity);
                                    }
                                }
                                dietWidgetEntity.setDietList(arrayList);
                            }

                            dietWidgetEntity.setEatQuestion(dataObject.optString("eatQuestion"));
                            dietWidgetEntity.setIsEat(dataObject.optString("isEat"));
                            dietWidgetEntity.setTitle(dataObject.optString("title"));
                            Log.d(TAG,dataObject.optString("title"));
                        }
                    }
                }
                catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }

            }

            @Override
            public void methodPost(String jsonLogin) {
                System.out.println(jsonLogin);
            }

            @Override
            public int getContentLength(int totalRead) {
                return 0;
            }
        };
        // date is appended directly to the path constant, with no separator or encoding added
        // here.
        net.getMethod(Constant.BBCC_HOME_diet_yesterday+date);
        return dietWidgetEntity;
    }

    /**
     * 添加饮食偏好接口（早中晚休息）
     * */
    @Override
    public JSONObject addDiet(String type, String diet) {
        // Reset so that a rejected or unparsable response returns null rather than an earlier
        // call's data.
        diet_jsonObject = null;
        NetUtils net = new NetUtils();
        net.TAG = this.TAG;
        net.stringBuilder = new StringBuilder();
        net.activity = activity;
        net.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public void methodPost(String jsonLogin) {
                // Only the String POST callback does any work, because this request is sent with
                // postMethodBody.
                String jsonLoginUnicode = UnicodeUtils.decode(jsonLogin);
                Log.d("添加饮食偏好",jsonLoginUnicode);
                try {
                    JSONObject jsonObject = new JSONObject(jsonLoginUnicode);
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        // This can still be null when the check passes but "data" is absent or not
                        // an object.
                        diet_jsonObject = jsonObject.optJSONObject("data");
                        Log.d("SportVideoInterfaceImpl", "添加记录成功");
                    }
                }
                catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodGet(InputStream inputStream) {

            }

            @Override
            public void methodPost(InputStream inputStream) {

            }

            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public int getContentLength(int totalRead) {
                return 0;
            }

            // GET responses are ignored by this callback.
            @Override
            public void methodGet(String jsonLogin) {

            }



        };
        // Logs the full target URL, which is the add path constant followed by type.
        Log.d(TAG, Constant.BBCC_HOME_diet_add+type);
        // diet is sent unchanged as the request body, so the caller must pass it already in the
        // format the server expects.
        net.postMethodBody(Constant.BBCC_HOME_diet_add+type, diet);
        // The result is null when no response was parsed; otherwise it is this response's data
        // object.
        return diet_jsonObject;

    }


}
