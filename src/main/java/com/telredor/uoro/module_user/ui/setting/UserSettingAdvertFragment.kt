/*
 * Shows a switch that turns the ad setting on or off and caches its value in MMKV under
 * "advert_set". On start it shows the cached value and, if the user is logged in, asks the view
 * model for the server value. It also listens on the "adssetting" LiveEventBus channel, where
 * codes 0 and 1 set the switch directly and code 2 settles it to tempSwitch. When the user taps
 * the switch, saveSetting sends the value through viewModel.setMemberSwitch if logged in;
 * otherwise it stores the value locally and posts code 3.
 */
package com.telredor.uoro.module_user.ui.setting

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Switch
import androidx.lifecycle.Observer
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.SwitchData
import com.telredor.uoro.module_user.R
import com.telredor.uoro.common_base.bdlocation.SharedPreferencesUtils
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 广告设置
 */
class UserSettingAdvertFragment : BaseFragment() {
    /**
     * Passed as the type argument to both setMemberSwitch and getMemberSwitch.
     */
    val adsType = 1

    @BindViewModel
    lateinit var viewModel: UserViewModel

    private var ADVERTDATA = "advertSetting"
    private val ADSSWITCH = "adsSwitch"

    private var tv_user_setting_back: ImageView? = null
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var mToggleButton: Switch? = null
    /**
     * Holds the last state the user chose or the bus applied; the change listener compares against
     * it so an unchanged state is not saved twice.
     */
    private var tempSwitch:Boolean=true;
    private var observer: Void? = null



    override fun initLayoutResId(): Int = R.layout.user_fragment_ads_setting


    override fun initView(savedInstanceState: Bundle?) {

        try {
            tv_user_setting_back = findViewById(R.id.iv_back) as ImageView?
            tv_user_setting_back?.setOnClickListener { finish() }

            mToggleButton = findViewById(R.id.toggle) as Switch?
            mToggleButton!!.setOnCheckedChangeListener { buttonView, isChecked ->
                // 判断当前的BUTTON是否是按下的状态
                if (buttonView.isPressed()) {
                    // Setting isChecked from the bus handler also fires this listener, but the
                    // view is not pressed then, so only user touches reach saveSetting. If
                    // tempSwitch is true and isChecked is true, nothing is sent.
                    if(tempSwitch != isChecked){
                        tempSwitch = isChecked
                        saveSetting(isChecked)
                    }

                }
            }

            Constant.isListenerADSLiveBus = true
            // Observing with this ties the subscription to the fragment's lifecycle, so updates
            // stop when it is destroyed.
            LiveEventBus.get("adssetting", Int::class.java).observe(this, Observer<Int> { value ->
                    when(value){
                        // Codes 0 and 1 write the same value to the cache, the switch and
                        // tempSwitch, keeping all three in step.
                        0->{
                            Log.d(getTAG(),"进入后获取服务器数据为关闭")
                            MMKV.defaultMMKV().encode("advert_set", false)
                            mToggleButton!!.isChecked = false
                            tempSwitch = false;
                        }
                        1->{
                            Log.d(getTAG(),"进入后获取服务器数据为启用")
                            MMKV.defaultMMKV().encode("advert_set", true)
                            mToggleButton!!.isChecked = true
                            tempSwitch = true;
                        }
                        // Code 2 carries no on/off value, so the last tapped state in tempSwitch
                        // is applied. The follow-up code 3 has no case here, so this handler
                        // ignores its own post.
                        2->{
                            Log.d(getTAG(),"设置后获取服务器数据为启用成功,状态:"+tempSwitch)
                            //上一次点击的状态切换成确切状态
                            val switch = tempSwitch
                            MMKV.defaultMMKV().encode("advert_set", switch)
                            mToggleButton!!.isChecked = switch
                            LiveEventBus.get<Int>("adssetting").post(3)
                        }
                    }

            })

            //获取本地缓存数据
            val advertSetting =  MMKV.defaultMMKV().decodeBool("advert_set")
            // decodeBool returns false when "advert_set" was never written, so the switch starts
            // off on first use.
            mToggleButton!!.isChecked = advertSetting
            tempSwitch = advertSetting

            //获取广告设置
            if (LoginImpl.isLogin()){
                getSwitchData();
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置状态
     */
    fun saveSetting(value: Boolean) {
        try {
            if (LoginImpl.isLogin()){
                // Maps the switch to 1 for on and 0 for off, e.g. checked becomes
                // setMemberSwitch(1, 1).
                val update = viewModel.setMemberSwitch( if(value)  1 else 0 , adsType)
                update?.observe(this, Observer<String?> {
                    LogUtils.d("设置结果:" + it)
                })
            }else{
                //本地缓存保存
                MMKV.defaultMMKV().encode("advert_set", value)
                // Posts the same code 3 that follows a code 2 update, whether the user is logged
                // in or not.
                LiveEventBus.get<Int>("adssetting").post(3)
                }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getSwitchData(){
        try {
            Thread {
                GlobalScope.launch(Dispatchers.Main) {
                    val data = viewModel.getMemberSwitch(adsType)
                    // The returned LiveData is only logged here; the switch changes only through
                    // the "adssetting" handler in initView.
                    data?.observe(this@UserSettingAdvertFragment, Observer<SwitchData> {
                        LogUtils.d("获取设置结果:" + it)

                    });

                }
                //获取本地设置
                SharedPreferencesUtils.getParam(context, "adssetting", "1").equals("0")
            }.start()

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /*
     * 设置广告切换开关
     */
    fun setAdsSetting(value:String){
        // Writes a string under "adssetting" in SharedPreferences, which is a different store from
        // the MMKV "advert_set" key used elsewhere in this class.
        SharedPreferencesUtils.setParam(context, "adssetting", value)
    }
}
