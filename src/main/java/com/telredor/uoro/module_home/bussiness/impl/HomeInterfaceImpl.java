/*
 * Fetches and parses the home screen payload for a category, and sends a menstrual date update,
 * each through a fresh NetUtils whose callback handles the response. getData issues a GET. Its
 * string GET callback turns the JSON "data" object into one HomeEntity with optional project,
 * tips, period, chest, underwear, diet, mood and sleep sub-entities, and stores it in the
 * arrayList field that getData then returns. updateMenstrualDate issues a POST and, when the
 * response passes BBCCJSONUtils.isDataNull, posts to the homeRefresh LiveEventBus channel.
 * updateUserInfo writes a last-period date into the user bean held by LoginImpl.
 */
package com.telredor.uoro.module_home.bussiness.impl;

import android.util.Log;

import com.telredor.uoro.common_base.bean.UserBean;
import com.telredor.uoro.module_home.bussiness.HomeInterface;
import com.telredor.uoro.module_home.common.NetCommon;
import com.telredor.uoro.module_home.constant.Constant;
import com.telredor.uoro.module_home.constant.ConstantParam;
import com.telredor.uoro.module_home.entity.BeautifulchestVOEntity;
import com.telredor.uoro.module_home.entity.BloodListEntity;
import com.telredor.uoro.module_home.entity.BreastListEntity;
import com.telredor.uoro.module_home.entity.BreastWearVOEntity;
import com.telredor.uoro.module_home.entity.DietInfoVOEntity;
import com.telredor.uoro.module_home.entity.DietListEntity;
import com.telredor.uoro.module_home.entity.HomeEntity;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;
import com.telredor.uoro.module_home.entity.MyProjectVOEntity;
import com.telredor.uoro.module_home.entity.PeriodVOEntity;
import com.telredor.uoro.module_home.entity.SleepVOEntity;
import com.telredor.uoro.module_home.entity.TipsVOEntity;
import com.telredor.uoro.module_home.utils.BBCCJSONUtils;
import com.telredor.uoro.module_home.utils.NetUtils;
import com.telredor.uoro.module_home.utils.UnicodeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teltarel.common.utils.log.LogUtils;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends NetCommon, whose TAG and activity are copied into every NetUtils this class creates.
 */
public class HomeInterfaceImpl extends NetCommon implements HomeInterface {

    /**
     * Holds the result of the latest successful getData parse. Each success replaces it with a new
     * one-element list and nothing clears it, so a failed parse leaves the previous result in
     * place, or null before any success.
     */
    private ArrayList<HomeEntity> arrayList = null;

    /**
     * Returns the arrayList field as it stands once netUtils.getMethod returns. The field is only
     * assigned inside the methodGet(String) callback, so the returned list depends on that
     * callback having run by then.
     */
    @Override
    public List<HomeEntity> getData(String category_id) {
        // A new NetUtils is made for each call, so the callback and string buffer are not shared
        // between requests. TAG, stringBuilder, activity and the callback are all set before
        // getMethod is called.
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;
        // Only the String callbacks carry logic. The InputStream and file variants are empty, so
        // any response delivered through them is ignored.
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

                // The body goes through UnicodeUtils.decode before JSON parsing. A body that is
                // not a JSON object makes the constructor throw JSONException, which is handled at
                // the end of this method.
                String content = UnicodeUtils.decode(stringBuilder);
                try {
                    JSONObject object = new JSONObject(content);
                    // Parsing continues only when BBCCJSONUtils.isDataNull returns true for the
                    // response. Otherwise nothing is built and arrayList keeps its previous value.
                    if (BBCCJSONUtils.isDataNull(object)) {
                        JSONObject data = object.optJSONObject("data");
                        if (data != null) {
                            // optString returns an empty string for a missing key, so absent
                            // top-level fields arrive as "" rather than null.
                            HomeEntity eventBean = new HomeEntity();
                            eventBean.setCategroyId(data.optString("categroyId"));//类目id
                            eventBean.setCategoryName(data.optString("categoryName"));//类目名称
                            eventBean.setSmallHelperUrl(data.optString("smallHelperUrl"));//小助手

                            // Each sub-entity below is created up front but attached to eventBean
                            // only when its JSON object is present. A missing section leaves the
                            // matching HomeEntity field unset.
                            MyProjectVOEntity myProjectVOEntity = new MyProjectVOEntity();

                            JSONObject projectVO = data.optJSONObject("myProjectVO");
                            if (projectVO != null) {
                                myProjectVOEntity.setProjectId(projectVO.optString("projectId"));//项目id
                                myProjectVOEntity.setMemberId(projectVO.optString("memberId"));//会员id
                                myProjectVOEntity.setCategroyId(projectVO.optString("categroyId"));//类目id
                                myProjectVOEntity.setSeveralTimes(projectVO.optString("severalTimes"));//第几阶段
                                myProjectVOEntity.setBlanceDays(projectVO.optString("blanceDays"));//剩余天数
                                myProjectVOEntity.setRatio(projectVO.optString("ratio"));//进度
                                eventBean.setMyProjectVOEntity(myProjectVOEntity);

                            }


                            TipsVOEntity tipsVOEntity = new TipsVOEntity();

                            JSONObject tipVO = data.optJSONObject("tipsVO");
                            if (tipVO != null) {
                                tipsVOEntity.setTipsId(tipVO.optString("tipsId"));//贴士id
                                tipsVOEntity.setTitle(tipVO.optString("title"));//贴士标题
                                tipsVOEntity.setType(tipVO.optString("type"));//贴士类别
                                tipsVOEntity.setCover(tipVO.optString("cover"));//贴士封面
                                tipsVOEntity.setCategoryId(tipVO.optString("categoryId"));//类目id
                                tipsVOEntity.setCategoryName(tipVO.optString("categoryName"));//类目名称
                                tipsVOEntity.setContent(tipVO.optString("content"));//贴士内容
                                tipsVOEntity.setCreateTime(tipVO.optString("createTime"));//创建时间
                                tipsVOEntity.setUpdateTime(tipVO.optString("updateTime"));//更新时间
                                tipsVOEntity.setVideoUrl(tipVO.optString("videoUrl"));//视频地址
                                tipsVOEntity.setDetailUrl(tipVO.optString("detailUrl"));//贴士跳转路由
                                eventBean.setTipsVOEntity(tipsVOEntity);
                            }


                            PeriodVOEntity periodVOEntity = new PeriodVOEntity();
                            JSONObject periodVO = data.optJSONObject("periodVO");
                            if (periodVO != null) {
                                periodVOEntity.setIsPeriod(periodVO.optString("isPeriod"));//是否经期状态 0 否 1是
                                periodVOEntity.setPeriodDays(periodVO.optString("periodDays"));//经期距离上次日期
                                periodVOEntity.setPeriodDesc(periodVO.optString("periodDesc"));//备注文字
                                periodVOEntity.setRatio(periodVO.optString("ratio"));//大姨妈圆环总天数
                                periodVOEntity.setType(periodVO.optString("type"));//用于区分展示什么内容
                                periodVOEntity.setLastPeriod(periodVO.optString("lastPeriod"));//上一次经期日期
                                eventBean.setPeriodVOEntity(periodVOEntity);
                            }


                            eventBean.setActiveRatio(data.optString("activeRatio"));//活跃进度圆环百分比
                            eventBean.setActiveScore(data.optString("activeScore"));//活跃值
                            eventBean.setBasicInfo(data.optString("basicInfo"));//基础信息
                            BeautifulchestVOEntity beautifulchestVOEntity = new BeautifulchestVOEntity();
                            JSONObject beautifulchestVO = data.optJSONObject("beautifulchestVO");
                            if (beautifulchestVO != null) {
                                beautifulchestVOEntity.setBeautifulchestLabel(beautifulchestVO.optString("beautifulchestLabel"));//英文标题
                                beautifulchestVOEntity.setCategroyId(beautifulchestVO.optString("categroyId"));//类目id
                                beautifulchestVOEntity.setId(beautifulchestVO.optString("id"));// id
                                beautifulchestVOEntity.setPictureUrl(beautifulchestVO.optString("pictureUrl"));//图
                                beautifulchestVOEntity.setVideoUrl(beautifulchestVO.optString("videoUrl"));//视频
                                eventBean.setBeautifulchestVOEntity(beautifulchestVOEntity);
                            }


                            BreastWearVOEntity breastWearVOEntity = new BreastWearVOEntity();
                            JSONObject breastWearVO = data.optJSONObject("breastWearVO");
                            if (breastWearVO != null) {
                                // The underwear list is attached only when breastList is an array.
                                // Elements that are not JSON objects are skipped, so the list can
                                // be shorter than the array.
                                JSONArray breastList = breastWearVO.optJSONArray("breastList");
                                if (breastList != null) {
                                    List<BreastListEntity> breastListEntityList = new ArrayList<>();
                                    int listLength = breastList.length();
                                    for (int i = 0; i < listLength; i++) {
                                        BreastListEntity breastListEntity = new BreastListEntity();
                                        JSONObject BreastList = breastList.optJSONObject(i);
                                        if (BreastList != null) {
                                            breastListEntity.setUnderwearId(BreastList.optString("underwearId"));//内衣id
                                            breastListEntity.setUnderwearName(BreastList.optString("underwearName"));//内衣名称
                                            breastListEntity.setUnderwearUrl(BreastList.optString("underwearUrl"));//内衣url

                                            breastListEntityList.add(breastListEntity);
                                        }
                                    }
                                    breastWearVOEntity.setBreastListEntityList(breastListEntityList);
                                }

                                // enable and cover are read whenever breastWearVO exists, even if
                                // breastList is missing.
                                breastWearVOEntity.setEnable(breastWearVO.optString("enable"));//是否可点击
                                breastWearVOEntity.setCover(breastWearVO.optString("cover"));//卡通图片
                                LogUtils.d("首页初始化内衣数据" + breastWearVO.optString("cover"));
                                eventBean.setBreastWearVOEntity(breastWearVOEntity);
                            }


                            DietInfoVOEntity dietInfoVOEntity = new DietInfoVOEntity();
                            JSONObject dietInfoVO = data.optJSONObject("dietInfoVO");
                            if (dietInfoVO != null) {
                                dietInfoVOEntity.setBrief(dietInfoVO.optString("brief"));//饮食简介
                                dietInfoVOEntity.setDietContent(dietInfoVO.optString("dietContent"));//饮食内容
                                dietInfoVOEntity.setCover(dietInfoVO.optString("cover"));//饮食封面
                                dietInfoVOEntity.setIsEdit(dietInfoVO.optString("isEdit"));//是否已填写
                                dietInfoVOEntity.setYesterday(dietInfoVO.optString("yesterday"));//吃了嘛 净饮食建议
                                dietInfoVOEntity.setRecipeContent(dietInfoVO.optString("recipeContent"));//膳食指示
                                dietInfoVOEntity.setEatWarn(dietInfoVO.optString("eatWarn"));//禁忌语

                                // Unlike the underwear list, this list is allocated before the
                                // array check, but it is still attached only when dietList exists.
                                // Non-object entries are dropped by the continue below.
                                List<DietListEntity> dietListEntityList = new ArrayList<>();
                                JSONArray dietList = dietInfoVO.optJSONArray("dietList");
                                if (dietList != null) {
                                    int listLength = dietList.length();
                                    for (int i = 0; i < listLength; i++) {
                                        DietListEntity dietListEntity = new DietListEntity();
                                        JSONObject BreastList = dietList.optJSONObject(i);
                                        if (BreastList == null) {
                                            continue;
                                        }

                                        dietListEntity.setDietType(BreastList.optString("dietType"));//饮食类型 0 早餐 1 午餐 2下午茶 3晚餐 4饮料
                                        dietListEntity.setIsDiet(BreastList.optString("isDiet"));//该类饮食标签 0 代表否 1代表是
                                        dietListEntityList.add(dietListEntity);
                                    }
                                    dietInfoVOEntity.setDieList(dietListEntityList);
                                }

                                // recipeId is set whether or not dietList was present.
                                dietInfoVOEntity.setRecipeId(dietInfoVO.optString("recipeId"));//食谱id标识

                                eventBean.setDietInfoVOEntity(dietInfoVOEntity);
                            }


                            // The mood fields are copied as plain strings. rate is stored exactly
                            // as received here, unlike addMoodCountVO in
                            // HomeMoodGasStationInterfaceImpl, which converts it to a whole
                            // percentage.
                            MoodCountVOEntity moodCountVOEntity = new MoodCountVOEntity();
                            JSONObject moodCountVO = data.optJSONObject("moodCountVO");
                            if (moodCountVO != null) {
                                moodCountVOEntity.setAuthor(moodCountVO.optString("author"));//作者
                                moodCountVOEntity.setBadScore(moodCountVO.optString("badScore"));//坏心情百分比
                                moodCountVOEntity.setHappyScore(moodCountVO.optString("happyScore"));//好心情百分比
                                moodCountVOEntity.setIsEdit(moodCountVO.optString("isEdit"));//是否已填写
                                moodCountVOEntity.setMottoContent(moodCountVO.optString("mottoContent"));//箴言
                                moodCountVOEntity.setRate(moodCountVO.optString("rate"));//坏心情占比
                                moodCountVOEntity.setTips(moodCountVO.optString("tips"));//意见建议
                                moodCountVOEntity.setType(moodCountVO.optString("type"));//0 加油站 1箴言
                                moodCountVOEntity.setMoodScore(moodCountVO.optString("moodScore"));//心情指数
                                eventBean.setMoodCountVOEntity(moodCountVOEntity);
                            }

                            SleepVOEntity sleepVOEntity = new SleepVOEntity();
                            JSONObject sleepVO = data.optJSONObject("sleepVO");
                            if (sleepVO != null) {
                                // Same pattern as the underwear list: two string fields per entry,
                                // non-object entries skipped, and the list attached only when
                                // bloodList is an array.
                                List<BloodListEntity> bloodListEntities = new ArrayList<>();
                                JSONArray bloodList = sleepVO.optJSONArray("bloodList");
                                if (bloodList != null) {
                                    int listLength = bloodList.length();
                                    for (int i = 0; i < listLength; i++) {
                                        BloodListEntity bloodListEntity = new BloodListEntity();
                                        JSONObject BreastList = bloodList.optJSONObject(i);
                                        if (BreastList != null) {
                                            bloodListEntity.setBhour(BreastList.optString("bhour"));//时分 20:00
                                            bloodListEntity.setBloodScore(BreastList.optString("bloodScore"));//血氧分数
                                            bloodListEntities.add(bloodListEntity);
                                        }
                                    }
                                    sleepVOEntity.setBloodList(bloodListEntities);
                                }

                                // hourStr and the remaining sleep fields are read whenever sleepVO
                                // exists, independent of bloodList.
                                sleepVOEntity.setHourStr(sleepVO.optString("hourStr"));//总睡眠时间显示  6.3小时

                                sleepVOEntity.setIsEdit(sleepVO.optString("isEdit"));//是否已填写

                                sleepVOEntity.setMoment(sleepVO.optString("moment"));//今日箴言
                                sleepVOEntity.setMonentContent(sleepVO.optString("monentContent"));//今日箴言内容
                                sleepVOEntity.setSleepUrl(sleepVO.optString("sleepUrl"));//睡眠地址
                                eventBean.setSleepVOEntity(sleepVOEntity);
                            }
                            // Every successful parse replaces the field with a new list holding
                            // exactly one HomeEntity, so the logged size is always 1.
                            arrayList = new ArrayList<>();
                            arrayList.add(eventBean);
                            Log.d(TAG, "" + arrayList.size());


                        }
                    }

                } catch (JSONException e) {
                    // On a parse failure only the message is logged, and arrayList is left
                    // untouched.
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public void methodPost(String stringBuilder) {
                // This request goes through getMethod. The POST string callback just prints
                // whatever body it is given.
                System.out.println(stringBuilder);
            }

            @Override
            public int getContentLength(int maxLeng) {
                return 0;
            }
        };

        String encode =
                ConstantParam.query;
        Log.d(TAG, Constant.BBCC_COMMON + "/" + category_id);
        // The URL is BBCC_COMMON, "/", "?", then the home_categoryId constant directly followed by
        // category_id. For category_id "5", the URL ends with home_categoryId followed by "5", and
        // this code adds no separator between them.
        netUtils.getMethod(Constant.BBCC_COMMON + "/" + "?" + ConstantParam.home_categoryId + category_id);
        return arrayList;
    }

    /**
     * Sends menstrualDate to the server and returns nothing. The response is handled only in the
     * POST string callback below.
     */
    @Override
    public void updateMenstrualDate(String menstrualDate, String categoryId, String titleName) {
        NetUtils netUtils = new NetUtils();
        netUtils.TAG = TAG;
        netUtils.stringBuilder = new StringBuilder();
        netUtils.activity = activity;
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

            // Left empty because this request is sent with postMethod.
            @Override
            public void methodGet(String stringBuilder) {

            }

            @Override
            public void methodPost(String stringBuilder) {
                // Decoded and parsed the same way as getData's response. The whole JSON object is
                // logged under the period tag before the isDataNull check.
                String content = UnicodeUtils.decode(stringBuilder);
                try {
                    JSONObject object = new JSONObject(content);
                    Log.d("经期", object.toString());
                    if (BBCCJSONUtils.isDataNull(object)) {
                        // Posts the integer 1 on the homeRefresh channel, so LiveEventBus
                        // subscribers to that key are notified. No data from the response goes
                        // with the event.
                        LiveEventBus.get("homeRefresh").post(1);
                    }

                } catch (JSONException e) {
                    // On a parse failure no refresh event is posted; only the message is logged.
                    Log.e(TAG, e.getMessage());
                }
            }

            @Override
            public int getContentLength(int maxLeng) {
                return 0;
            }
        };
        Log.d(TAG, Constant.BBCC_HOME_UPDATE_MENSTRUAL + ConstantParam.lastPeriod + "=" + menstrualDate);

        // The URL is the update endpoint constant, the lastPeriod key, "=", and the date string
        // appended as given, without URL-encoding.
        netUtils.postMethod(Constant.BBCC_HOME_UPDATE_MENSTRUAL + ConstantParam.lastPeriod + "=" + menstrualDate);
    }

    /**
     * Does a read-modify-write of the user bean held by the LoginImpl singleton. getUserInfo must
     * return a non-null bean, only lastPeriod is changed, and the whole bean is passed back to
     * updateUserInfo.
     */
    public void updateUserInfo(String menstrualDate) {
        UserBean userInfo = LoginImpl.INSTANCE.getUserInfo();
        userInfo.setLastPeriod(menstrualDate);
        LoginImpl.INSTANCE.updateUserInfo(userInfo);
    }
}
