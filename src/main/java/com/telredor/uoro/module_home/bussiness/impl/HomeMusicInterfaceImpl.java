/*
 * Loads the music list and sends a separate POST to Constant.BBCC_HOME_lestion_sing. getMusicList
 * sets up a NetUtils with the inherited tag and activity. Its string GET handler parses the
 * response into MusicEntity objects held in the arrayList field, and the method returns that field
 * after the GET. addMusicBlood only logs the outcome of its POST; it returns nothing and does not
 * touch the list. Each method builds its own NetUtils and callback, so the two calls share no
 * request state.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeMusicInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.MusicEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMusicInterfaceImpl extends NetCommon implements HomeMusicInterface
{
    /**
     * Set only by getMusicList's callback. Unlike the other loaders here, every failure path sets
     * it to null, so a caller sees null rather than an earlier list when a response is rejected.
     */
    private ArrayList<MusicEntity> arrayList = null;

    @Override
    public ArrayList<MusicEntity> getMusicList()
    {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = this.TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = this.activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback()
        {
            @Override
            public void methodGet(String msg) {
                // The body is decoded with UnicodeUtils.decode, and the whole parsed object is
                // logged before the check.
                String decode = UnicodeUtils.decode(msg);
                try
                {
                    JSONObject jsonObject = new JSONObject(decode);
                    Log.d("musicsize:", jsonObject.toString());
                    // Entries are read only when BBCCJSONUtils.isDataNull returns true; otherwise
                    // the list is set to null and "后台错误" is logged.
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // A missing or non-array data value nulls the list, while an empty array
                        // gives an empty list, so callers can tell no data apart from zero items.
                        if (jsonArray != null) {
                            arrayList = new ArrayList<MusicEntity>();
                            int size = jsonArray.length();
                            JSONObject temp = null;
                            MusicEntity entity = null;
                            for (int i = 0; i < size; i++) {
                                // Non-object elements are skipped: data of [{...}, null, {...}]
                                // yields 2 entities.
                                temp = jsonArray.optJSONObject(i);
                                if (temp != null) {
                                    entity = new MusicEntity();
                                    // Every field is copied as a string through optString, so a
                                    // missing key becomes an empty string; numeric values such as
                                    // duration, size and playTimes arrive as text, so 180 becomes
                                    // "180".
                                    entity.setId(temp.optString("id"));
                                    entity.setUrl(temp.optString("url"));//音频地址
                                    entity.setType(temp.optString("type"));
                                    entity.setNote(temp.optString("note"));//备注
                                    entity.setName(temp.optString("name"));
                                    entity.setDuration(temp.optString("duration"));//时长
                                    entity.setSize(temp.optString("size"));//大小
                                    entity.setCreateTime(temp.optString("createTime"));//创建日期
                                    entity.setCreateUserId(temp.optString("createUserId"));//创建用户
                                    entity.setPlayStartTime(temp.optString("playStartTime"));
                                    entity.setPlayEndTime(temp.optString("playEndTime"));
                                    entity.setPlayTimes(temp.optString("playTimes"));//播放总次数
                                    entity.setPlayDuration(temp.optString("playDuration"));//已播放的时长
                                    entity.setMusicStyleId(temp.optString("musicStyleId"));//音频风格类别ID
                                    entity.setMusicStyleName(temp.optString("musicStyleName"));//音频风格名称
                                    arrayList.add(entity);
                                }
                            }

                            Log.d(TAG, "" + arrayList.size());
                        } else {
                            arrayList = null;
                        }
                    } else {
                        arrayList = null;
                        Log.d("数据", "后台错误");
                    }
                }
                catch (JSONException e)
                {
                    // A parse error also clears the list, so the previous result is not returned.
                    arrayList = null;
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public int getContentLength(int length) {
                return 0;
            }

            @Override
            public void methodPost(String msg) {
            }

            @Override
            public void methodGet(InputStream is) {

            }

            @Override
            public void methodPost(InputStream is) {

            }

            @Override
            public void methodFileGet(InputStream is) {

            }

            @Override
            public void methodFilePost(InputStream is) {

            }
        };

        // The URL carries one query parameter, named by ConstantParam.type with the value
        // ConstantParam.type_value_1; the same string is logged and then requested.
        Log.d(TAG, Constant.BBCC_HOME_queryAll + "?" + ConstantParam.type + "=" + ConstantParam.type_value_1);
        netUtils.getMethod(Constant.BBCC_HOME_queryAll + "?" + ConstantParam.type + "=" + ConstantParam.type_value_1);
        // Returns the field as it stands when getMethod returns: the callback's list if the
        // callback has run, else null or an earlier result.
        return arrayList;
    }

    @Override
    public void addMusicBlood()
    {
        // Uses a separate helper and callback from getMusicList, so this call leaves the list
        // field alone.
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = this.TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = this.activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback()
        {
            @Override
            public void methodGet(String msg) {

            }

            @Override
            public int getContentLength(int length) {
                return 0;
            }

            // Handles the POST response: it logs "添加成功" when BBCCJSONUtils.isDataNull returns true
            // and otherwise stays silent; parse errors are only logged.
            @Override
            public void methodPost(String msg) {
                String decode = UnicodeUtils.decode(msg);
                try
                {
                    JSONObject jsonObject = new JSONObject(decode);
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        Log.d("addMusicBlood", "添加成功");
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodGet(InputStream is) {

            }

            @Override
            public void methodPost(InputStream is) {

            }

            @Override
            public void methodFileGet(InputStream is) {

            }

            @Override
            public void methodFilePost(InputStream is) {

            }
        };

        Log.d(TAG, Constant.BBCC_HOME_lestion_sing);
        // Posts to the constant URL as it is; no parameters are added here, and the caller gets no
        // result back.
        netUtils.postMethod(Constant.BBCC_HOME_lestion_sing);
    }
}
