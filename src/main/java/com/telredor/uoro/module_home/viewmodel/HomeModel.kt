/*
 * Home-screen ViewModel that calls HomeApi through the inherited requestApi and
 * requestApiWithLiveData helpers and splits each response across separate LiveData fields for the
 * UI to observe. Global signals keep it refreshed: the login state and two event-bus keys are
 * observed without a lifecycle from construction until onCleared. The current category id is
 * stored in MMKV after each home load and read back whenever a call gets no explicit id. Update
 * calls re-fetch the matching data on success instead of using the update response.
 */
package com.telredor.uoro.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.module_home.entity.Breast
import com.telredor.uoro.module_home.entity.ChestTypeResult
import com.telredor.uoro.module_home.entity.DictQuestion
import com.telredor.uoro.module_home.entity.Diet
import com.telredor.uoro.module_home.entity.DietInfoVO
import com.telredor.uoro.module_home.entity.HomeData
import com.telredor.uoro.module_home.entity.MoodCountVO
import com.telredor.uoro.module_home.entity.Period
import com.telredor.uoro.module_home.entity.ProjectStrategy
import com.telredor.uoro.module_home.entity.SleepInfo
import com.telredor.uoro.module_home.entity.SleepVO
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.entity.TipsVO
import com.telredor.uoro.module_home.entity.UpdatePeriodReq
import com.telredor.uoro.module_home.entity.UpdateWaistReq
import com.telredor.uoro.module_home.entity.WaistRatioData
import com.telredor.uoro.module_home.service.HomeApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.network.SingleLiveEvent

class HomeModel : CommonViewModel() {
    val api: HomeApi = Http.create(HomeApi::class.java)

    val homeData = MutableLiveData<HomeData>()
    val tips = MutableLiveData<TipsVO>()
    val banner = MutableLiveData<List<BannerBean>>()
    val dictQuestion = MutableLiveData<DietInfoVO>()
    val moodCount = MutableLiveData<MoodCountVO>()
    val sleep = MutableLiveData<SleepVO>()
    val video = MutableLiveData<SportVideoEntity>()
    val waistRatioData = MutableLiveData<WaistRatioData>()
    val periodData = MutableLiveData<Period>()
    val projectStrategy = MutableLiveData<ProjectStrategy>()
    /**
     * Starts as an empty list and is replaced by both getHomeData and getUnderwearList, so
     * whichever response arrives last wins.
     */
    var breastListData = MutableLiveData<ArrayList<Breast>>(ArrayList()) //穿戴 塑型衣

    /**
     * Any login-state emission, whatever its value, reloads home data with the stored category and
     * refreshes the user config.
     */
    private val loginObserver = Observer<Any?> {
        getHomeData()
        LoginImpl.refreshUserConfig()
    }

    /**
     * The "update_plan" payload is used as the category id for the reload.
     */
    private val updatePlanObserver = Observer<String> {
        getHomeData(it.toString())
    }

    /**
     * Writes the same field that getHomeData fills, so a later home load overwrites a video pushed
     * here, and the reverse.
     */
    private val homeVideoObserver = Observer<SportVideoEntity> {
        video.value = it
    }

    /**
     * These observers are registered with observeForever, so they are not bound to any lifecycle
     * and stay active until onCleared removes them.
     */
    init {
        LoginImpl.hasLogin.observeForever(loginObserver)

        // 监听计划更新
        LiveEventBus.get<String>("update_plan").observeForever(updatePlanObserver)

        // 监听美胸视频更新
        LiveEventBus.get<SportVideoEntity>("update_home_video").observeForever(homeVideoObserver)

        // Only the banner loads at construction; home data waits for a login emission, a plan
        // update or an explicit call.
        loadBanner()

    }

    //判断是否完成测试表
    fun checkTheBookOfAnswers(): SingleLiveEvent<Boolean> {
        return requestApiWithLiveData({
            api.checkTheBookOfAnswers()
        })
    }

    /**
     * Returns null when no home load has stored a category yet.
     */
    fun getCategroyId() = MMKV.defaultMMKV().decodeString("categoryId")

    /**
     * An explicit id wins over the stored one. For example, getHomeData("3") requests category 3,
     * then stores the categroyId the server returns, so later calls with no argument reuse it.
     */
    fun getHomeData(categroyId: String? = null) {
        requestApi({ api.getHomeData(categroyId ?: getCategroyId()) }, onSuccess = {
        it?.let {
            homeData.value = it
            tips.value = it.tipsVO
            // Diet info is only written when present, so the previous value survives a response
            // without it, while mood, sleep and video are set even when null.
            it.dietInfoVO?.let{
                dictQuestion.value = it
            }
            moodCount.value = it.moodCountVO
            sleep.value = it.sleepVO
            video.value = it.beautifulchestVO
            //获取 胸衣
            it.breastWearVO?.breastList?.let{
                // The list is replaced with the breastwear entries from this home load.
                breastListData.value = ArrayList(it)
            }
            // Persists the server's category, not the requested one, for later calls.
            MMKV.defaultMMKV().encode("categoryId",it.categroyId)
        }
    })
    }

    fun getRandomTip(categoryId: String?) {
        // Falls back to "1" rather than the stored category when no id is passed.
        requestApi({ api.getRandomTip(categoryId ?: "1") }, onSuccess = {
            it?.let {
                tips.value = it
            }
        })
    }

    /**
     * Loads the home banner list.
     */
    fun loadBanner() {
        requestApi({ api.getHomeBanner() }, onSuccess = {
            it?.let {
                banner.value = it
            }
        })
    }

    fun requestDictQuestion(): SingleLiveEvent<DictQuestion?> {
        return requestApiWithLiveData({
            api.getDietQuestion()
        })
    }

    fun commitDictQuestion(dict: List<Diet>) {
        // Uses the stored category, or "1" when none has been stored yet.
        requestApi({ api.commitDietQuestion(getCategroyId() ?: "1", dict) }, onSuccess = {
            it?.let {
                dictQuestion.value = it
            }
        })
    }

    fun commitMoodCount(moodType: String) {
        requestApi({ api.commitMoodCount(moodType) }, onSuccess = {
            it?.let {
                moodCount.value = it
            }
        })
    }

    fun commitSleepInfo(sleepInfo: SleepInfo) {
        requestApi({ api.commitSleepInfo(sleepInfo) }, onSuccess = {
            it?.let {
                sleep.value = it
            }
        })
    }

    fun getWaistRatio() {
        requestApi({ api.getWaistRatio() }, onSuccess = {
            it?.let {
                waistRatioData.value = it
                // Copies height and waist into the in-memory user info, when it exists, so it
                // matches the ratio just loaded.
                LoginImpl.userInfo?.let { info ->
                    info.height = it?.height
                    info.waist = it?.waist
                }
            }
        })
    }

    fun updateWaistRatio(updateWaistReq: UpdateWaistReq) {
        // The update response is ignored; a fresh fetch republishes the ratio.
        requestApi({ api.updateWaistRatio(updateWaistReq) }, onSuccess = {
            getWaistRatio()
        })
    }

    fun getPeriod() {
        requestApi({ api.getPeriod() }, onSuccess = {
            it?.let {
                periodData.value = it
                LoginImpl.userInfo
            }
        })
    }

    fun updatePeriod(updatePeriodReq: UpdatePeriodReq) {
        // Both the period and the home data are reloaded, since home content depends on period
        // data.
        requestApi({ api.updatePeriod(updatePeriodReq) }, onSuccess = {
            getPeriod()
            getHomeData()
        })
    }

    fun getProjectStrategy(projectId: String) {
        // There is no null check, so a null success result clears the current strategy.
        requestApi({ api.getProjectStrategy(projectId) }, onSuccess = {
            projectStrategy.value = it
        })
    }

    //获取测试结果
    fun chestTypeCheck(id:String): SingleLiveEvent<ChestTypeResult> {
        return requestApiWithLiveData({
            api.chestTypeCheck(id)
        })
    }
    //提交测试结果
    fun commitChestCheckResult(id:String,caregiverUserId:String,onFail: () -> Unit = {}): SingleLiveEvent<Any?> {
        // The caller's onFail runs on both the fail path and the error path.
        return requestApiWithLiveData({
            api.commitChestCheckResult(id,caregiverUserId)
        }, onFail = { onFail() }, onError = { onFail() })
    }
    //点击穿戴哪个塑型衣
    fun isLikeUnderwear(isLike: Int,id:String): SingleLiveEvent<Any?> {
        return requestApiWithLiveData({
            api.islikeUnderwear(isLike,id)
        })
    }

    fun getUnderwearList() {
        requestApi({ api.getUnderwearList() }, onSuccess = {
            it?.let {
                breastListData.value = ArrayList(it)
            }
        })
    }

    /**
     * Must detach the same three observers from the same keys used in init, or the global sources
     * would keep this ViewModel alive.
     */
    override fun onCleared() {
        LoginImpl.hasLogin.removeObserver(loginObserver)
        LiveEventBus.get<String>("update_plan").removeObserver(updatePlanObserver)
        LiveEventBus.get<SportVideoEntity>("update_home_video").removeObserver(homeVideoObserver)
        super.onCleared()
    }


}
