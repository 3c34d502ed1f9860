/*
 * getData fetches a remote record by GET and returns it as a UserSettingConcatEntity. It sets up a
 * fresh NetUtils with this object's TAG and activity and installs an anonymous callback. It then
 * calls getMethod on the API host plus a fixed path. Only the string variant of methodGet writes
 * the result: it decodes the body, parses it and copies two fields into the
 * userSettingConcatEntity field, which getData then returns.
 */
package com.telredor.uoro.module_user.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;
import com.telredor.uoro.module_user.bussiness.UserSettingLinkeMeInterface;
import com.telredor.uoro.module_user.entity.UserSettingConcatEntity;
import com.teltarel.common_base.config.BaseAPI;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingLinkeMeInterfaceImpl extends NetCommon implements UserSettingLinkeMeInterface {
    /**
     * Written only from the methodGet callback and never reset. getData therefore returns null
     * until a parse succeeds, and afterwards keeps the last parsed entity when a later call fails.
     */
    private UserSettingConcatEntity userSettingConcatEntity = null;

    @Override
    public UserSettingConcatEntity getData() {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = this.activity;
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
            @Override
            public int getContentLength(int contentLength) {
                return 0;
            }

            @Override
            public void methodGet(String bodyContent) {
                bodyContent = UnicodeUtils.decode(bodyContent);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(bodyContent);
                    Log.d("联系客服",jsonObject.toString());
                    if (BBCCJSONUtils.isDataNull(jsonObject)) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        // A missing or non-object data key yields null here, which leaves the
                        // previous entity in place.
                        if (object != null) {
                            userSettingConcatEntity = new UserSettingConcatEntity();
                            // optString gives an empty string, not null, for an absent key.
                            userSettingConcatEntity.setConcatPhone(object.optString("concatPhone"));
                            userSettingConcatEntity.setConcatWeixin(object.optString("concatWeixin"));
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the field keeps its prior value.
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodPost(String bodyContent) {
                System.out.println(bodyContent);
            }

            @Override
            public void methodFilePost(InputStream inputStream) {

            }
            @Override
            public void methodFileGet(InputStream inputStream) {

            }

            @Override
            public void methodGet(InputStream inputStream) {
            }

            @Override
            public void methodPost(InputStream inputStream) {
            }
        };
        Log.d(TAG, BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-MEMBER-BASE/memberinfo/info/concat");
        netUtils.getMethod(BaseAPI.INSTANCE.getApiHost() + "BBCC-BS-MEMBER-BASE/memberinfo/info/concat");
        // Returns whatever the field holds once getMethod returns; it carries this call's data
        // only if the callback has already run by then.
        return userSettingConcatEntity;
    }
}
