/*
 * Wraps five home-screen network calls about chest shape and underwear in NetUtils requests. Each
 * public method builds a fresh NetUtils, copies TAG and activity inherited from NetCommon onto it,
 * installs an anonymous NetInterfaceCallback and then fires a GET or a POST. Only the string
 * handler that matches that verb does real work: it decodes the body with UnicodeUtils.decode,
 * parses it as JSON and checks it with BBCCJSONUtils.isDataNull. getPleuralInfo and addUnderwear
 * hand their results back through the pleuralEntity and breastListEntityList fields, which the
 * callbacks write and the methods read after the request call returns. The other three methods
 * only log the outcome.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomePleuralInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.BreastListEntity;
import com.telredor.uoro.module_home.entity.HomePleuralEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePleuralInterfaceImpl extends NetCommon implements HomePleuralInterface {
    /**
     * Written only by getPleuralInfo's GET handler and returned by getPleuralInfo. It is never
     * reset, so a call whose response is not accepted returns the entity from an earlier call, or
     * null if none was ever built.
     */
    private HomePleuralEntity pleuralEntity = null;
    /**
     * Written only by addUnderwear's GET handler and returned by addUnderwear. Like pleuralEntity
     * it is never cleared, so it stays null until the first accepted response and keeps that list
     * through later failures.
     */
    private List<BreastListEntity> breastListEntityList = null;

    @Override
    public HomePleuralEntity getPleuralInfo(String breastNumber) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {

            @Override
            public void methodGet(String paramString) {
                JSONObject jsonObject = null;
                // The raw body goes through UnicodeUtils.decode before parsing. A body that is not
                // a JSON object throws JSONException, which is only logged and leaves
                // pleuralEntity unchanged.
                paramString = UnicodeUtils.decode(paramString);
                try {
                    jsonObject = new JSONObject(paramString);
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        // A new entity is built only when isDataNull passes and "data" is a JSON
                        // object; a missing or non-object "data" leaves the field as it was. Keys
                        // missing below become empty strings through optString.
                        JSONObject vo_jsonO = jsonObject.optJSONObject("data");
                        if (vo_jsonO != null) {
                            pleuralEntity = new HomePleuralEntity();
                            pleuralEntity.setBreastFeature(vo_jsonO.optString("breastFeature"));
                            pleuralEntity.setBreastId(vo_jsonO.optString("breastId"));
                            pleuralEntity.setBreastNumber(vo_jsonO.optString("breastNumber"));
                            pleuralEntity.setBreastShape(vo_jsonO.optString("breastShape"));
                            pleuralEntity.setBreastTrouble(vo_jsonO.optString("breastTrouble"));
                            pleuralEntity.setBreastUrl(vo_jsonO.optString("breastUrl"));
                            Log.d("胸型", pleuralEntity.getBreastUrl());
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }


            @Override
            public void methodPost(String paramString) {
                // getPleuralInfo issues only a GET, so this POST handler just echoes any text it
                // gets to standard output.
                System.out.println(paramString);
            }

            @Override
            public void methodGet(InputStream paramInputStream) {
            }

            @Override
            public void methodPost(InputStream paramInputStream) {

            }

            @Override
            public void methodFilePost(InputStream paramInputStream) {

            }

            @Override
            public int getContentLength(int paramInt) {
                // The stream handlers here are all empty, and this one reports 0 whatever length
                // is passed in.
                return 0;
            }

            @Override
            public void methodFileGet(InputStream paramInputStream) {

            }

        };
        Log.d(TAG, Constant.BBCC_HOME_CHEST_TYPE_RESULT + breastNumber);
        // The request URL is exactly the one logged above. pleuralEntity is read on the next line,
        // so it reflects this response only if the callback has run by the time getMethod returns.
        netUtils.getMethod(Constant.BBCC_HOME_CHEST_TYPE_RESULT + breastNumber);
        return pleuralEntity;
    }

    @Override
    public void addPleuralInfo(String breastNumber) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {

            @Override
            public void methodGet(String paramString) {

            }

            @Override
            public void methodPost(String paramString) {
                JSONObject jsonObject = null;
                paramString = UnicodeUtils.decode(paramString);
                try {
                    jsonObject = new JSONObject(paramString);
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        Log.d("addPleuralInfo","检测胸型结果成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodGet(InputStream paramInputStream) {
            }

            @Override
            public void methodPost(InputStream paramInputStream) {

            }

            @Override
            public void methodFilePost(InputStream paramInputStream) {

            }

            @Override
            public int getContentLength(int paramInt) {
                return 0;
            }

            @Override
            public void methodFileGet(InputStream paramInputStream) {

            }

        };
        Log.d(TAG, Constant.BBCC_HOME_PLEURAL_ADD_LOG+"/" + breastNumber);
        // breastNumber "7" gives the constant, then "/", then "7".
        netUtils.postMethod(Constant.BBCC_HOME_PLEURAL_ADD_LOG+"/"  + breastNumber);

    }

    @Override
    public List<BreastListEntity> addUnderwear() {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {

            @Override
            public void methodGet(String paramString) {
                JSONObject jsonObject = null;
                JSONArray jsonArray = null;
                paramString = UnicodeUtils.decode(paramString);
                try {
                    jsonObject = new JSONObject(paramString);
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        // Here "data" is read as an array, whereas getPleuralInfo reads it as an
                        // object. If it is absent or not an array, breastListEntityList keeps its
                        // earlier value.
                        jsonArray = jsonObject.optJSONArray("data");
                        Log.d("内衣", String.valueOf(jsonArray));
                        if (jsonArray != null) {
                            // An accepted array always replaces the list with a new one, so
                            // entries from an earlier call are never merged in. An empty array
                            // yields an empty, non-null list.
                            breastListEntityList = new ArrayList<BreastListEntity>();
                            for (int index = 0, size = jsonArray.length(); index < size; index++) {
                                JSONObject vo_jsonO = jsonArray.optJSONObject(index);
                                // Elements that are not JSON objects are skipped, so [obj, 3, obj]
                                // gives two entries. Each entry holds only underwearUrl and
                                // underwearId.
                                if (vo_jsonO != null) {
                                    BreastListEntity breastListEntity = new BreastListEntity();
                                    breastListEntity.setUnderwearUrl(vo_jsonO.optString("underwearUrl"));
                                    breastListEntity.setUnderwearId(vo_jsonO.optString("underwearId"));
                                    breastListEntityList.add(breastListEntity);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }


            @Override
            public void methodPost(String paramString) {
                System.out.println(paramString);
            }

            @Override
            public void methodGet(InputStream paramInputStream) {
            }

            @Override
            public void methodPost(InputStream paramInputStream) {

            }

            @Override
            public void methodFilePost(InputStream paramInputStream) {

            }

            @Override
            public int getContentLength(int paramInt) {
                return 0;
            }

            @Override
            public void methodFileGet(InputStream paramInputStream) {

            }

        };
        Log.d(TAG, Constant.BBCC_HOME_underwear );
        netUtils.getMethod(Constant.BBCC_HOME_underwear);
        return breastListEntityList;

    }

    @Override
    public void addIsLikeAction(String ifLike,String underwearId) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {

            @Override
            public void methodGet(String paramString) {

            }

            @Override
            public void methodPost(String paramString) {
                JSONObject jsonObject = null;
                paramString = UnicodeUtils.decode(paramString);
                try {
                    jsonObject = new JSONObject(paramString);
                    // The parsed response is logged before the isDataNull check, so it appears in
                    // the log even when that check fails.
                    Log.d("喜欢x", jsonObject.toString());
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        Log.d("addIsLikeAction","添加成功");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodGet(InputStream paramInputStream) {
            }

            @Override
            public void methodPost(InputStream paramInputStream) {

            }

            @Override
            public void methodFilePost(InputStream paramInputStream) {

            }

            @Override
            public int getContentLength(int paramInt) {
                return 0;
            }

            @Override
            public void methodFileGet(InputStream paramInputStream) {

            }

        };
        Log.d(TAG, Constant.BBCC_HOME_ISLIKE);
        Log.d("喜欢g", ifLike+":"+underwearId);
        // The URL is the constant, then "/?", then the two pairs joined by "&", with each value
        // appended exactly as passed. For example, ifLike "1" and underwearId "42" give constant +
        // "/?" + ConstantParam.ifLike + "=1&" + ConstantParam.underwearId + "=42".
        netUtils.postMethod(Constant.BBCC_HOME_ISLIKE + "/?"
                + ConstantParam.ifLike + "=" + ifLike + "&"
                +ConstantParam.underwearId + "=" + underwearId
        );

    }

    @Override
    public void getBreastShapeInfo(String memberId) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {

            @Override
            public void methodGet(String paramString) {
                JSONObject jsonObject = null;
                paramString = UnicodeUtils.decode(paramString);
                try {
                    jsonObject = new JSONObject(paramString);
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        Log.d("更新解鎖", jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodPost(String paramString) {
            }

            @Override
            public void methodGet(InputStream paramInputStream) {
            }

            @Override
            public void methodPost(InputStream paramInputStream) {

            }

            @Override
            public void methodFilePost(InputStream paramInputStream) {

            }

            @Override
            public int getContentLength(int paramInt) {
                return 0;
            }

            @Override
            public void methodFileGet(InputStream paramInputStream) {

            }

        };
        Log.d(TAG, Constant.BBCC_HOME_getBreastShape + "?" + ConstantParam.memberId + "=" + memberId);
        // memberId "5" gives the constant + "?" + ConstantParam.memberId + "=5". Unlike
        // addIsLikeAction, no "/" comes before the "?".
        netUtils.getMethod(Constant.BBCC_HOME_getBreastShape + "?"
                + ConstantParam.memberId + "=" + memberId);

    }


}
