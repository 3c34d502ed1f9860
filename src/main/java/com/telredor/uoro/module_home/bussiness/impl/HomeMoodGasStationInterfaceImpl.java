/*
 * Records a mood of the given type with a POST and turns the returned "data" object into a
 * MoodCountVOEntity, converting the fractional rate into a whole-number percentage string.
 * addMoodCountVO builds a NetUtils whose POST string callback fills the moodCountVOEntity field,
 * and then returns that field.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeMoodGasStationInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoodGasStationInterfaceImpl extends NetCommon implements HomeMoodGasStationInterface {

    /**
     * Set only by a successful POST callback and never reset, so it keeps the last parsed entity,
     * or null before any success.
     */
    private MoodCountVOEntity moodCountVOEntity = null;

    /**
     * Returns the field as it stands after postMethod returns, so the result depends on the
     * callback having run by then.
     */
    @Override
    public MoodCountVOEntity addMoodCountVO(String moodType) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;
        // Only methodPost(String) has logic, matching the postMethod call below.
        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback() {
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
            public void methodFilePost(InputStream inputStream) {

            }

            @Override
            public void methodGet(String stringBuilder) {

            }

            @Override
            public void methodPost(String stringBuilder) {
                String content = UnicodeUtils.decode(stringBuilder);
                try {
                    JSONObject object = new JSONObject(content);
                    // When isDataNull returns true, a new entity replaces the previous one rather
                    // than being merged into it.
                    if (BBCCJSONUtils.isDataNull(object)) {
                        moodCountVOEntity = new MoodCountVOEntity();

                        JSONObject moodCountVO = object.optJSONObject("data");
                        moodCountVOEntity.setIsEdit(moodCountVO.optString("isEdit"));
                        moodCountVOEntity.setType(moodCountVO.optString("type"));
                        moodCountVOEntity.setMoodScore(moodCountVO.optString("moodScore"));
                        moodCountVOEntity.setHappyScore(moodCountVO.optString("happyScore"));
                        moodCountVOEntity.setBadScore(moodCountVO.optString("badScore"));
                        moodCountVOEntity.setAuthor(moodCountVO.optString("author"));
                        moodCountVOEntity.setMottoContent(moodCountVO.optString("mottoContent"));

                        // Convert the rate fraction into a whole percentage string
                        String str = moodCountVO.optString("rate");
                        // A missing or empty rate leaves the default "0".
                        String rate = "0";
                        if (str != null && !"".equals(str)) {
                                // "1.0" loses its dot to become "10", then gets a zero appended to
                                // give "100".
                                if ("1.0".equals(str)) {
                                    rate = str.replace(".", "") + "0";
                                } else if ("1".equals(str)) {
                                    rate = "100";
                                } else {
                                    // Other values are multiplied by 100 and rounded half up to an
                                    // integer. "0.255" gives 25.5, which rounds to 26.
                                    // BigDecimal.valueOf uses the double's shortest decimal form,
                                    // so "0.29" gives exactly 29.
                                    double numDouble = Double.parseDouble(str);
                                    BigDecimal bd = BigDecimal.valueOf(numDouble).multiply(BigDecimal.valueOf(100));
                                    BigDecimal num2 = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                                    rate = num2 + "";
                                }

                        }
                        moodCountVOEntity.setRate(rate);

                        moodCountVOEntity.setTips(moodCountVO.optString("tips"));



                        Log.d("HomeMoodGas", "添加记录成功");
                    }


                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public int getContentLength(int maxLeng) {
                return 0;
            }
        };
        // The URL is the mood-record add constant, "/?", the moodType key, "=", and the raw
        // moodType value.
        Log.d(TAG, Constant.BBCC_HOME_moodrecord_add + "/" + "?" + ConstantParam.moodType + "=" + moodType);

        netUtils.postMethod(Constant.BBCC_HOME_moodrecord_add + "/" + "?" + ConstantParam.moodType + "=" + moodType);
        return moodCountVOEntity;
    }
}
