/*
 * Loads a list of ShufflingEntity records from the server. getData sets up a NetUtils with the
 * inherited tag and activity. Its callback's string GET handler parses the response's data array
 * into entities held in the arrayList field; the method then sends the GET and returns that field.
 * A failed check, missing data or a parse error leaves the field as it was, so a later call can
 * return an earlier list.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.ShufflingInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.ShufflingEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShufflingInterfaceImpl extends NetCommon implements ShufflingInterface
{
    /**
     * Null until a response passes the check and carries a data array; each such response replaces
     * the whole list.
     */
    private ArrayList<ShufflingEntity> arrayList = null;
    @Override
    public List<ShufflingEntity> getData() {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = this.TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = this.activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback()
        {
            @Override
            public void methodGet(String msg) {
                String decode = UnicodeUtils.decode(msg);
                try
                {
                    JSONObject jsonObject = new JSONObject(decode);
                    // Entities are read only when BBCCJSONUtils.isDataNull returns true; otherwise
                    // nothing changes.
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if(jsonArray != null)
                        {
                            arrayList = new ArrayList<ShufflingEntity>();
                            int length = jsonArray.length();
                            JSONObject temp = null;
                            ShufflingEntity entity = null;
                            for(int i = 0; i < length; i ++)
                            {
                                // Non-object elements are dropped, so data of [{...}, "x"] gives a
                                // one-item list.
                                temp = jsonArray.optJSONObject(i);
                                if(temp != null)
                                {
                                    entity = new ShufflingEntity();
                                    // id is read with optLong and herfType with optInt, and both
                                    // become 0 when the key is missing or not numeric; the other
                                    // fields use optString and default to an empty string.
                                    entity.setId(temp.optLong("id"));
                                    entity.setName(temp.optString("name"));
                                    entity.setDes(temp.optString("des"));
                                    entity.setLocation(temp.optString("location"));
                                    entity.setHerfType(temp.optInt("herfType"));
                                    entity.setHerfValue(temp.optString("herfValue"));
                                    entity.setEnable(temp.optString("enable"));
                                    entity.setPic(temp.optString("pic"));
                                    entity.setSortNum(temp.optString("sortNum"));
                                    entity.setCreateTime(temp.optString("createTime"));
                                    entity.setUpdateTime(temp.optString("updateTime"));
                                    arrayList.add(entity);
                                }
                            }

                            Log.d(TAG, arrayList.size() + "");
                        }
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public int getContentLength(int length) {
                return 0;
            }

            @Override
            public void methodPost(String msg) {
                System.out.println(msg);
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
        String query = ConstantParam.query;
        Log.d(TAG, Constant.BBCC_SHUFFLING+"1");
        // The URL is BBCC_SHUFFLING followed by ConstantParam.query and the literal "1"; the log
        // line above leaves out ConstantParam.query.
        netUtils.getMethod(Constant.BBCC_SHUFFLING + ConstantParam.query + "1");
        // Returns the field as it stands when getMethod returns, which may be null or an earlier
        // list if the callback has not filled it.
        return arrayList;
    }
}
