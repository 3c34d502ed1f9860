/*
 * Presenter for the home screen that fetches category data on a background thread, fills a
 * HomeCurrencyFragment with cycle, period and activity figures, saves period info to MMKV and
 * drives app-update dialogs and APK installs. Background calls copy activity, TAG and
 * stringBuilder from BasePresenter into a fresh HomeInterfaceImpl before starting a thread. Ratio
 * strings from the server pass through strMatchRatio to become whole-number percentages for the
 * progress bars. Update handling runs isForceUpdate, then compareToVersion, then a popup, and
 * stores the widget and install presenter in fields so each is created only once per presenter.
 */
package com.telredor.uoro.module_home.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.telredor.uoro.common_base.bean.UserBean;
import com.telredor.uoro.module_home.bussiness.impl.HomeInterfaceImpl;
import com.telredor.uoro.module_home.entity.HomeEntity;
import com.telredor.uoro.module_home.entity.UserSettingAppVersionEntity;
import com.telredor.uoro.module_home.ui.HomeCurrencyFragment;
import com.telredor.uoro.module_home.utils.AppSystemUtils;
import com.telredor.uoro.module_home.widget.UserUpdateVersionWidget;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.tencent.mmkv.MMKV;
import com.teltarel.common_base.arouter.service.impl.LoginImpl;
import com.teltarel.common_base.db.AppDatabase;
import com.teltarel.network.SingleLiveEvent;
import com.teltarel.popup.PopupManager;

import java.math.BigDecimal;
import java.util.List;

public class HomePresenter extends BasePresenter {

    private boolean is_data;
    private Intent intent_ycq;
    /**
     * Stays null until the first update dialog is built; once set, both update methods skip, so at
     * most one dialog is created per presenter.
     */
    private UserUpdateVersionWidget updateVersionWidget = null;
    /**
     * Created lazily on the first download and reused for later downloads.
     */
    private UserSettingUpdateVersionPresenter userSettingUpdateVersionPresenter = null;

    public HomePresenter(){
        is_data = false;
        intent_ycq = null;
    }

    /**
     * Returns the SingleLiveEvent at once, before any data exists; getData runs on a new thread
     * and postValue hands its list to observers on the main thread later.
     */
    public SingleLiveEvent<List> getMutableLiveData(String category_value) {
        final HomeInterfaceImpl mainInterface = new HomeInterfaceImpl();
        mainInterface.activity = activity;
        mainInterface.TAG = TAG;
        mainInterface.stringBuilder = stringBuilder;
        final SingleLiveEvent<List> mutableLiveData = new SingleLiveEvent<>();
        new Thread() {
            public void run() {
                super.run();
                Log.d("跳转的值",category_value);
                mutableLiveData.postValue(mainInterface.getData(category_value));
            }
        }.start();
        return mutableLiveData;
    }

    /**
     * Does nothing when either argument is null; the fragment's views are filled straight from the
     * entity.
     */
    public void updateHomeUI(final HomeCurrencyFragment currencyFragment , HomeEntity homeEntity){
        if(homeEntity != null){
            if(currencyFragment != null){
                currencyFragment.getTv_title().setText(homeEntity.getCategoryName());//首页中心块的类型标题
                if(homeEntity.getMyProjectVOEntity()!=null){
                    currencyFragment.getHome_textview5().setText("已完成"+homeEntity.getMyProjectVOEntity().getSeveralTimes()+"个周期");
                    // Ratios arrive as fractional strings and are turned into 0–100 integers, so
                    // "0.456" sets the bar to 46.
                    currencyFragment.getHome_progressbar().setProgress(Integer.parseInt(strMatchRatio(homeEntity.getMyProjectVOEntity().getRatio())));
                    currencyFragment.getHome_textview3().setText(homeEntity.getMyProjectVOEntity().getBlanceDays());
                }
                if(homeEntity.getPeriodVOEntity()!=null){
                    currencyFragment.getHome_textview6().setText(homeEntity.getPeriodVOEntity().getPeriodDays());
                    currencyFragment.getHome_textview7().setText(homeEntity.getPeriodVOEntity().getPeriodDesc()+"(天)");
                    // Also saves the period type and last period start to MMKV so they can be read
                    // later without this entity.
                    choiceMenstrualPersion(homeEntity.getPeriodVOEntity().getType(),homeEntity.getPeriodVOEntity().getLastPeriod());
                    currencyFragment.getHome_progressbar6().setProgress(Integer.parseInt(strMatchRatio(homeEntity.getPeriodVOEntity().getRatio())));
                }else{
                    currencyFragment.getHome_textview6().setText("");
                    currencyFragment.getHome_progressbar6().setProgress(0);
                }
                String myActive = homeEntity.getActiveScore();
                currencyFragment.getHome_textview8().setText(myActive);
                String myActiveRatio = homeEntity.getActiveRatio();
                // An empty ratio leaves the bar unchanged, since parsing "" would throw.
                if(!"".equals(myActiveRatio)){
                    currencyFragment.getHome_progressbar7().setProgress(Integer.parseInt(strMatchRatio(myActiveRatio)));
                }
                if(!"".equals(myActive)){
                    // Turns the score string into a percentage by text replacement: "0.75" becomes
                    // "75" and "1.0" becomes "100".
                    currencyFragment.getWwp_home_progress().setProgress(Integer.parseInt(myActive.replace("0.","").replace("1.0","100")));
                }
            }

        }

    }

    /**
     * Writes both values to the default MMKV instance under fixed keys, replacing any earlier
     * values.
     */
    public void choiceMenstrualPersion(String type,String start_time){
        MMKV.defaultMMKV().encode("menstrualPeriod",type);
        MMKV.defaultMMKV().encode("lastPeriod",start_time);
    }

    /**
     * Sends the period update on a background thread and returns right away without reporting the
     * result.
     */
    public void updateMenstrualDate(final String start_time , final String sta_type , final String end_time){
        final HomeInterfaceImpl mainInterface = new HomeInterfaceImpl();
        mainInterface.activity = activity;
        mainInterface.TAG = TAG;
        mainInterface.stringBuilder = stringBuilder;
        new Thread() {
            public void run() {
                super.run();
                mainInterface.updateMenstrualDate(start_time,sta_type,end_time);
            }
        }.start();
    }

    /**
     * Watches the stored user for the logged-in phone number, tied to the fragment's lifecycle;
     * each change only writes a log line.
     */
    public void checkUserInfoUpdateHome(final HomeCurrencyFragment currencyFragment , final String type,final String title){
        LiveData<UserBean> allUserLiveData = AppDatabase.getInstance().userDao().getUser(LoginImpl.INSTANCE.getUserInfo().getPhone());
        allUserLiveData.observe(currencyFragment, chat -> {
            Log.d("检测生命周期","变化");
        });
    }

    /**
     * Maps a fraction string to a whole percentage string: null or "" gives "0", "1.0" gives "10"
     * plus "0" = "100", "1" gives "100", and anything else is multiplied by 100 and rounded half
     * up, so "0.125" gives "13". Text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public String strMatchRatio(String tmpRatio){
        String myRatio="0";
        if(tmpRatio == null || "".equals(tmpRatio)){
            myRatio = "0";
        }else if("1.0".equals(tmpRatio)){
            myRatio = tmpRatio.replace(".","")+"0";
        }else if("1".equals(tmpRatio)){
            myRatio = "100";
        }else{
            BigDecimal v_ratio = BigDecimal.valueOf(Double.parseDouble(tmpRatio)).multiply(BigDecimal.valueOf(100));
            myRatio = v_ratio.setScale(0, BigDecimal.ROUND_HALF_UP)+"";
        }
        return myRatio;
    }

    /**
     * 是否要强制更新
     */
    public void isForceUpdate(UserSettingAppVersionEntity userSettingAppVersionEntity){
        // With no version entity, shows a network error toast instead of checking status.
        if(userSettingAppVersionEntity != null){
            //get the version status
            String versionStatus  = userSettingAppVersionEntity.getVersionStatus();
            /*
                 1说明属于不需要更新的状态
                 2说明属于不需要更新的状态
                 3说明属于强制更新的状态
                 4说明属于一般更新的状态
             */
            if("1".equals(versionStatus)){
                //没有新版本更新
            }else if("2".equals(versionStatus)){
                //没有新版本更新
            }else if("3".equals(versionStatus)){
                //强制更新
                forceUpdateAppMethod(userSettingAppVersionEntity);
            }else if("4".equals(versionStatus)){
                //提示更新
                generalUpdateAppMethod(userSettingAppVersionEntity);
            }
        }else{
            // Uses the activity returned by ReflectionUtils, because this branch has no fragment
            // or view to show the toast from.
            Toast.makeText(ReflectionUtils.getActivity(),"网络异常请稍后在试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 强制更新App
     */
    public void forceUpdateAppMethod(final UserSettingAppVersionEntity force_entity){
        //update
        if(updateVersionWidget == null){
            // The forced dialog is only built when the server version is newer than the installed
            // one.
            if(compareToVersion(force_entity.getOnlineVersion())){
                // Mode 2 with the entity marks the forced variant; the general path passes mode 1.
                updateVersionWidget = new UserUpdateVersionWidget(ReflectionUtils.getActivity(),2,force_entity,true);
                // The popup is shown only when the new widget reports isDismiss() as true.
                if(updateVersionWidget.isDismiss()){
                    new PopupManager.Builder(ReflectionUtils.getActivity())
                            .dismissOnTouchOutside(true)
                            .asCustom(updateVersionWidget)
                            .show().setActivated(false);
                }
            }
        }
    }

    /**
     * 提示更新
     */
    public void generalUpdateAppMethod(final UserSettingAppVersionEntity general_entity){
        //update
        if(updateVersionWidget == null){
            // Same version check as the forced path, so an equal or older server version shows
            // nothing.
            if(compareToVersion(general_entity.getOnlineVersion())){
                // Mode 1 selects the general, optional prompt.
                updateVersionWidget = new UserUpdateVersionWidget(ReflectionUtils.getActivity(),1,general_entity,true);
                if(updateVersionWidget.isDismiss()){
                    new PopupManager.Builder(ReflectionUtils.getActivity())
                            .dismissOnTouchOutside(true)
                            .asCustom(updateVersionWidget)
                            .show().setActivated(false);
                }
            }
        }
    }

    /**
     * 返回是否需要更新的Boolean
     */
    public boolean compareToVersion(String server_version){
        // Defaults to false, so a null or empty server version never triggers an update.
        boolean have_version = false ;
        //1.get change
        String version_change = new AppSystemUtils().getAppVersion();
        // The installed version comes from AppSystemUtils and the server value is checked before
        // comparing.
        if(server_version != null && !"".equals(server_version)){
            //2.check the version server and user version
            if(AppSystemUtils.compareVersionParts(server_version, version_change) > 0){
                have_version = true;
            }else{
                have_version = false;
            }
        }
        return have_version;
    }

    /**
     * download the apk
     */
    public void downloadAppMethod(final String url){
        // Sets up the install presenter once, with the current activity, a new StringBuilder and a
        // fixed TAG.
        if(userSettingUpdateVersionPresenter == null){
            userSettingUpdateVersionPresenter = new UserSettingUpdateVersionPresenter(true);
            userSettingUpdateVersionPresenter.activity = ReflectionUtils.getActivity();
            userSettingUpdateVersionPresenter.stringBuilder = new StringBuilder();
            userSettingUpdateVersionPresenter.TAG = "UserSettingCheckUpdateBR";
        }
        // Runs on every call, so repeated calls reuse the same install presenter with each new
        // URL.
        userSettingUpdateVersionPresenter.appInstallAction(url);
    }

    /**
     * finish
     */
    public void finishDownloadMethod(String apk_path){
        // Shows the finished APK path as a short toast on the activity returned by
        // ReflectionUtils.
        Toast.makeText(ReflectionUtils.getActivity(),apk_path,Toast.LENGTH_SHORT).show();
    }
}
