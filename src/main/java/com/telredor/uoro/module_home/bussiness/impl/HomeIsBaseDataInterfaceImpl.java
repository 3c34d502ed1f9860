/*
 * Asks the server whether the user's base data is in place and reports the answer as a boolean.
 * isUserLoginBaseData sets up a NetUtils with the inherited tag and activity. Its callback's
 * string GET handler sets the flag field from the response's status field. The method then sends a
 * GET to Constant.BBCC_ISBASCDATA and returns the flag, which becomes true only when status reads
 * as "1".
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeIsBaseDataInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeIsBaseDataInterfaceImpl extends NetCommon implements HomeIsBaseDataInterface
{
    /**
     * Shared by the callback and the method; it carries its last value from one call to the next
     * until a new response overwrites it.
     */
    private boolean flag = false;
    @Override
    public boolean isUserLoginBaseData() {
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
                    Log.d("基础数据跳转", jsonObject.toString());
                    String status = jsonObject.optString("status");
                    // optString turns both the string "1" and the number 1 into "1", so either one
                    // sets true; a missing status gives an empty string and so false, as does "0".
                    if("1".equals(status))
                    {
                        flag = true;
                        Log.d("基础数据跳转", "基础数据1");
                    }
                    else
                    {
                        flag = false;
                    }
                }
                catch (JSONException e)
                {
                    // On a parse error the flag is cleared, so an earlier true does not survive.
                    flag = false;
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

        // The logged text has "1" appended, but the request on the next line uses the constant
        // alone.
        Log.d(TAG, Constant.BBCC_ISBASCDATA + "1");
        netUtils.getMethod(Constant.BBCC_ISBASCDATA);
        // Holds whatever the callback has written by the time getMethod returns; otherwise it
        // keeps the previous value, which starts as false.
        return flag;
    }
}
