/*
 * Loads one tip for the category stored on the device and returns it in a list. getData reads the
 * category id from the default MMKV store, appends it to Constant.BBCC_HOME_TIP and issues a GET
 * through a NetUtils request that carries TAG and activity from NetCommon. The callback's string
 * GET handler decodes and parses the reply and writes the arrayList field. getData returns that
 * field once getMethod returns.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.TipsVOInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.entity.TipsVOEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TipsVOInterfaceImpl extends NetCommon implements TipsVOInterface {
    /**
     * Replaced with a new list by each accepted reply and never cleared. A failed or rejected
     * reply therefore leaves the previous list in place, or null before any success.
     */
    private ArrayList<TipsVOEntity> arrayList = null;

    @Override
    public List<TipsVOEntity> getData() {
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
                        // "data" is read as a single object, so the list built below holds at most
                        // one entity. A missing or non-object "data" leaves arrayList unchanged.
                        JSONObject vo_jsonO = jsonObject.optJSONObject("data");
                                if (vo_jsonO != null) {
                                    arrayList = new ArrayList<>();
                                    // All thirteen fields are copied as strings, and optString
                                    // gives an empty string for any key the reply lacks.
                                    TipsVOEntity tipsVOEntity = new TipsVOEntity();
                                    tipsVOEntity.setCategoryId(vo_jsonO.optString("categoryId"));
                                    tipsVOEntity.setCategoryName(vo_jsonO.optString("categoryName"));
                                    tipsVOEntity.setContent(vo_jsonO.optString("content"));
                                    tipsVOEntity.setCover(vo_jsonO.optString("cover"));
                                    tipsVOEntity.setCreateTime(vo_jsonO.optString("createTime"));
                                    tipsVOEntity.setDetailUrl(vo_jsonO.optString("detailUrl"));
                                    tipsVOEntity.setPhone(vo_jsonO.optString("phone"));
                                    tipsVOEntity.setTipsId(vo_jsonO.optString("tipsId"));
                                    tipsVOEntity.setTitle(vo_jsonO.optString("title"));
                                    tipsVOEntity.setType(vo_jsonO.optString("type"));
                                    tipsVOEntity.setUpdateTime(vo_jsonO.optString("updateTime"));
                                    tipsVOEntity.setVideoUrl(vo_jsonO.optString("videoUrl"));
                                    tipsVOEntity.setWeixinNo(vo_jsonO.optString("weixinNo"));
                                    arrayList.add(tipsVOEntity);
                                    Log.d(TAG,arrayList.size()+"");
                                }
                            }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodPost(String paramString) {
                // getData issues only a GET, so this POST handler just echoes any text it gets to
                // standard output.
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
        // When no "categoryId" key is stored, "1" is used. The URL then becomes
        // Constant.BBCC_HOME_TIP followed directly by "1", with no separator in between.
        String  categoryid=MMKV.defaultMMKV().decodeString("categoryId","1");
        Log.d(TAG, Constant.BBCC_HOME_TIP +categoryid);
        netUtils.getMethod(Constant.BBCC_HOME_TIP+categoryid);
        return arrayList;
    }

}
