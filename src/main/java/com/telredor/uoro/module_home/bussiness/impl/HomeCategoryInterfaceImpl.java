/*
 * Fetches the list of course categories and turns each JSON object in the response's data array
 * into a ProjectCategoryEntity. getData sets up a fresh NetUtils with the tag and activity
 * inherited from NetCommon. It installs a callback whose string GET handler parses the response,
 * then sends a GET to Constant.BBCC_PROJCECT_CATEGORY_LIST. The parsed list lands in the arrayList
 * field, which getData returns as it stands once getMethod has returned. Only the string GET
 * handler does any work; the string POST handler just prints, and the other callback methods are
 * empty or return 0.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.module_home.bussiness.HomeCategoryInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程类别获取方法
 */
public class HomeCategoryInterfaceImpl extends NetCommon implements HomeCategoryInterface
{
    /**
     * Written by the callback and read by getData. It keeps its previous value, null before any
     * successful parse, when a response fails the check, has no data array, or can't be parsed.
     */
    private ArrayList<ProjectCategoryEntity> arrayList = null;

    @Override
    public List<ProjectCategoryEntity> getData() {
        // Each call builds its own helper, so every request gets its own string builder and
        // callback; TAG and activity are copied in from the NetCommon fields.
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = this.TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = this.activity;

        netUtils.netInterfaceCallback = new NetUtils.NetInterfaceCallback()
        {
            @Override
            public void methodGet(String msg) {
                // The response body goes through UnicodeUtils.decode before JSON parsing.
                String decode = UnicodeUtils.decode(msg);
                try {
                    JSONObject jsonObject = new JSONObject(decode);
                    // Entities are built only when BBCCJSONUtils.isDataNull returns true for the
                    // parsed object.
                    if(BBCCJSONUtils.isDataNull(jsonObject))
                    {
                        // optJSONArray gives null when data is missing or is not an array, and in
                        // that case the field is left untouched.
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if(jsonArray != null)
                        {
                            // A fresh list replaces the old one, so a response with an empty data
                            // array yields an empty, non-null list.
                            arrayList = new ArrayList<ProjectCategoryEntity>();
                            int length = jsonArray.length();
                            JSONObject temp = null;
                            ProjectCategoryEntity entity = null;
                            for(int i = 0; i < length; i ++)
                            {
                                // Elements that aren't JSON objects come back null and are
                                // skipped; a data array of [{...}, 5, {...}] gives 2 entries.
                                temp = jsonArray.optJSONObject(i);
                                if(temp != null)
                                {
                                    entity = new ProjectCategoryEntity();
                                    // optString yields an empty string for any missing key, so
                                    // every entity field is non-null; the response must use the
                                    // key spelled categroyId.
                                    entity.setCategroyId(temp.optString("categroyId"));
                                    entity.setCategoryName(temp.optString("categoryName"));
                                    entity.setDays(temp.optString("days"));
                                    entity.setBackUrl(temp.optString("backUrl"));
                                    entity.setIsQuestion(temp.optString("isQuestion"));
                                    entity.setBasicInfo(temp.optString("basicInfo"));
                                    arrayList.add(entity);
                                }
                            }

                            Log.d(TAG, "" + arrayList.size());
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

        Log.d(TAG, Constant.BBCC_PROJCECT_CATEGORY_LIST);
        netUtils.getMethod(Constant.BBCC_PROJCECT_CATEGORY_LIST);
        // Returns the field as it is when getMethod returns: the list built by the callback if it
        // has run by then, otherwise the earlier value or null.
        return arrayList;
    }
}
