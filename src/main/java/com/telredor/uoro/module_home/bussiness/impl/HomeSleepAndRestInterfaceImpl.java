/*
 * Submits a sleep record and turns the server's reply into a SleepVOEntity. addSleepParamInfo
 * builds a NetUtils request that carries TAG and activity from NetCommon, then installs a callback
 * whose string POST handler is the only one that does work. It posts the caller's JSON text as the
 * body. That handler decodes the reply with UnicodeUtils.decode, parses it and fills the
 * sleepVOEntity field, which the method then returns.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeSleepAndRestInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.entity.BloodListEntity;
import com.telredor.uoro.module_home.entity.SleepVOEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSleepAndRestInterfaceImpl extends NetCommon implements HomeSleepAndRestInterface {
    /**
     * Shared between the callback and addSleepParamInfo. It is not cleared at the start of a call,
     * so a reply that fails isDataNull leaves the previous call's entity to be returned.
     */
    private SleepVOEntity sleepVOEntity = null;

    /**
     * Posts json_param as the request body to Constant.BBCC_HOME_sleep_add. Returns the
     * sleepVOEntity field as it stands on return, which is null until a response has been
     * accepted and after a response that is not valid JSON.
     */
    @Override
    public SleepVOEntity addSleepParamInfo(String json_param) {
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
                        // The entity is created as soon as isDataNull passes, before any field of
                        // "data" is read, so it exists even when later fields are missing.
                        sleepVOEntity=new SleepVOEntity();
                        JSONObject vo_jsonO = jsonObject.optJSONObject("data");
                        Log.d("SportVideoInterfaceImpl", "添加记录成功");
                        JSONArray jsonArray = null;
                        // setBloodList is called only when "bloodList" is an array. Otherwise the
                        // entity's blood list keeps whatever value SleepVOEntity starts with.
                        List<BloodListEntity> bloodListEntities = new ArrayList<>();
                        jsonArray = vo_jsonO.optJSONArray("bloodList");
                        if (jsonArray != null) {
                            for (int index = 0, size = jsonArray.length(); index < size; index++) {
                                BloodListEntity bloodListEntity = new BloodListEntity();
                                // A BloodListEntity is made on every pass but added only for
                                // object elements, so [obj, null, obj] yields two entries. Each
                                // entry holds bhour and bloodScore as strings.
                                JSONObject jsonObject2 = jsonArray.optJSONObject(index);
                                if (jsonObject2 != null) {
                                    bloodListEntity.setBhour(jsonObject2.optString("bhour"));
                                    bloodListEntity.setBloodScore(jsonObject2.optString("bloodScore"));
                                    bloodListEntities.add(bloodListEntity);
                                }
                            }
                            sleepVOEntity.setBloodList(bloodListEntities);
                        }
                        // optString turns each missing key into an empty string rather than null.
                        sleepVOEntity.setHourStr(vo_jsonO.optString("hourStr"));
                        sleepVOEntity.setIsEdit(vo_jsonO.optString("isEdit"));
                        sleepVOEntity.setMoment(vo_jsonO.optString("moment"));
                        sleepVOEntity.setMonentContent(vo_jsonO.optString("monentContent"));
                        sleepVOEntity.setSleepUrl(vo_jsonO.optString("sleepUrl"));
                    }
                } catch (JSONException e) {
                    sleepVOEntity = null;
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
        Log.d(TAG, Constant.BBCC_HOME_sleep_add);
        netUtils.postMethodBody(Constant.BBCC_HOME_sleep_add,  json_param);
        return sleepVOEntity;
    }

}
