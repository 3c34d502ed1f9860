/*
 * Shows a member's breast-shape result and a swipe-style underwear cover, where a like or dislike
 * tap records a vote and moves to the next item. Each network call runs on a new plain thread
 * using a fresh HomePleuralInterfaceImpl, and results that the UI needs come back through LiveData
 * posted from that thread. checkUnderWearResultUI fetches the list, shows the first cover and
 * binds both vote buttons to that list. The shared counter num marks which item is on screen: each
 * tap advances it, and when it passes the last item displayCommonOnePicture resets it to 0 and
 * fetches the list again. The view fields must be assigned before any UI method runs.
 */
package com.telredor.uoro.module_home.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telredor.uoro.module_home.bussiness.impl.HomePleuralInterfaceImpl;
import com.telredor.uoro.module_home.entity.BreastListEntity;
import com.telredor.uoro.module_home.entity.HomePleuralEntity;
import com.telredor.uoro.module_home.ui.underwear.HomeUnderwearFragment;
import com.telredor.uoro.module_home.viewmodel.HomePleuralViewModel;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.teltarel.common.utils.log.LogUtils;

import java.util.List;

/**
 * 胸衣界面
 */
public class HomeUnderWearPresenter extends BasePresenter {

    /**
     * 胸衣背景锁
     */
    public ConstraintLayout blcl_home_under_wear_lock = null;

    //胸型图片显示
    public ImageView bliv_home_pleural_image_display = null;

    //胸型检测结果
    public TextView tv_home_pleural_textview_breastShape = null;

    //胸部特征
    public TextView tv_home_pleural_textview_breastFeature = null;

    //胸型问题诊断
    public TextView tv_home_pleural_textview_breastTrouble = null;

    //胸型数据
    public HomePleuralEntity activity_homePleuralEntity = null;

    //喜欢胸衣按钮
    public TextView home_textview2 = null;

    /**
     * 不喜欢胸衣按钮
     */
    public TextView home_textview = null;

    /**
     * 胸衣展示封面
     */
    public RoundedImageView bliv_home_under_wear_cover_container = null;

    /**
     * Created on the first call to checkUnderWearResultUI and reused on later calls, including the
     * re-fetches triggered by displayCommonOnePicture.
     */
    private HomePleuralViewModel homePleuralViewModel = null;

    /**
     * 点赞或者不点赞时进行图片数组的index数据的添加
     */
    private int num = 0;

    public ImageView iv_home_underwear_fragment_imageview = null;

    public HomeUnderwearFragment homeUnderwearFragment = null;

    /**
     * 查询喜欢的内衣的UI数据展示
     */
    public void checkUnderWearResultUI() {
        // The lock overlay is hidden before the list arrives, so it stays hidden even when the
        // list comes back null or empty.
        blcl_home_under_wear_lock.setVisibility(View.GONE);
        if (homePleuralViewModel == null) {
            homePleuralViewModel = new HomePleuralViewModel();
        }
        // A new LiveData and a new observer are created on every call, so each re-fetch registers
        // one more observer on the activity.
        MutableLiveData<List> listMutableLiveData = homePleuralViewModel.getUnderWearList(this);
        // The activity is cast to LifecycleOwner, so it must implement that interface. Values
        // posted from the worker thread reach onChanged on the main thread while the activity is
        // active.
        listMutableLiveData.observe((LifecycleOwner) ReflectionUtils.getActivity(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                if (list != null) {
                    Log.d("内衣数组", "isNotNull1");
                    if (list.size() > 0) {
                        // The cover is loaded here only at a fresh start, when num is 0. Later
                        // items are drawn by the click handlers through updateUnderWearImageView.
                        if (num == 0) {
                            BreastListEntity breastListEntity = (BreastListEntity) list.get(0);
                            if (ReflectionUtils.getActivity() != null) {
                                Glide.with(ReflectionUtils.getActivity()).load(breastListEntity.getUnderwearUrl()).into(bliv_home_under_wear_cover_container);
                                Log.d("内衣封面", breastListEntity.getUnderwearUrl());
                            }
                        }
                        // The click listeners are rebound to this list, replacing the ones bound
                        // to any earlier list.
                        likeOrUnLikeAction(list);
                    } else {
                        Log.d("内衣数组", "isNotNull2");
                        // With an empty or null list the buttons still work, but each tap only
                        // resets num and fetches the list again.
                        likeOrUnLikeAction(null);
                    }
                } else {
                    likeOrUnLikeAction(null);
                    Log.d("内衣数组", "isNotNull3");
                }
            }
        });
    }

    /**
     * 根据memberID获取其胸型信息
     *
     * @param memberID
     */
    public MutableLiveData<HomePleuralEntity> getPleuralInfo(String memberID) {
        // The helper shares the inherited activity, TAG and stringBuilder, so log text from
        // several calls can go into the same builder.
        HomePleuralInterfaceImpl homePleuralInterface = new HomePleuralInterfaceImpl();
        homePleuralInterface.activity = activity;
        homePleuralInterface.TAG = TAG;
        homePleuralInterface.stringBuilder = stringBuilder;
        MutableLiveData<HomePleuralEntity> homePleuralEntityMutableLiveData = new MutableLiveData<>();
        //1.创建线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // postValue is used because this runs off the main thread; observers get the
                // entity later on the main thread.
                homePleuralEntityMutableLiveData.postValue(homePleuralInterface.getPleuralInfo(memberID));
            }
        };
        //2.准备工作已经做完了，可以启动线程了。注意，没有启动之前，处于新建状态。
        thread.start();
        // Returned at once, before the thread finishes, so callers must observe it rather than
        // read its value.
        return homePleuralEntityMutableLiveData;
    }

    /**
     * 获取胸型（一级更新数据）
     *
     * @param memberId
     */
    public void getBreastShapeInfo(String memberId) {
        HomePleuralInterfaceImpl homePleuralInterface = new HomePleuralInterfaceImpl();
        // Unlike the other calls, this one takes the activity from ReflectionUtils and a new
        // StringBuilder, and it returns no result to the caller.
        homePleuralInterface.activity = ReflectionUtils.getActivity();
        homePleuralInterface.TAG = TAG;
        homePleuralInterface.stringBuilder = new StringBuilder();
        // 1.创建线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                homePleuralInterface.getBreastShapeInfo(memberId);
            }
        };
        // 2.准备工作已经做完了，可以启动线程了。注意，没有启动之前，处于新建状态。
        thread.start();
    }

    /**
     * 更新胸型检测结果的UI值（一级更新）
     *
     * @param homePleuralEntity
     */
    public void updateCheckResultDataUI(HomePleuralEntity homePleuralEntity) {
        // Touches views, so this must be called on the main thread.
        Glide.with(ReflectionUtils.getActivity()).load(homePleuralEntity.getBreastUrl()).into(bliv_home_pleural_image_display);
        tv_home_pleural_textview_breastShape.setText(homePleuralEntity.getBreastShape());
        tv_home_pleural_textview_breastFeature.setText(homePleuralEntity.getBreastFeature());
        tv_home_pleural_textview_breastTrouble.setText(homePleuralEntity.getBreastTrouble());
    }

    /**
     * 添加本人的的胸型特征信息 (实际是一级更新)
     *
     * @param breastNumber
     */
    public void addPleuralInfo(String breastNumber) {
        HomePleuralInterfaceImpl homePleuralInterface = new HomePleuralInterfaceImpl();
        homePleuralInterface.activity = activity;
        homePleuralInterface.TAG = TAG;
        homePleuralInterface.stringBuilder = stringBuilder;
        //1.创建线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                homePleuralInterface.addPleuralInfo(breastNumber);
            }
        };
        //2.准备工作已经做完了，可以启动线程了。注意，没有启动之前，处于新建状态。
        thread.start();
    }


    /**
     * 喜欢的内衣自动返回数据（一级更新数据）
     */
    public MutableLiveData<List> getUnderWearList() {
        HomePleuralInterfaceImpl homePleuralInterface = new HomePleuralInterfaceImpl();
        homePleuralInterface.activity = activity;
        homePleuralInterface.TAG = TAG;
        homePleuralInterface.stringBuilder = stringBuilder;
        MutableLiveData<List> listMutableLiveData = new MutableLiveData<>();
        //1.创建线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Posts whatever addUnderwear returns, which may be null; checkUnderWearResultUI
                // handles null, empty and non-empty lists separately.
                listMutableLiveData.postValue(homePleuralInterface.addUnderwear());
            }
        };
        //2.准备工作已经做完了，可以启动线程了。注意，没有启动之前，处于新建状态。
        thread.start();
        return listMutableLiveData;
    }

    /**
     * 手动选择喜欢内衣修改项（实际是一级更新）
     *
     * @param likeYorlikeN
     * @param underwearId
     */
    public void addIsLikeMethod(String likeYorlikeN, String underwearId) {
        // likeYorlikeN is "1" for like and "0" for dislike, as passed by the two listeners in
        // likeOrUnLikeAction.
        HomePleuralInterfaceImpl homePleuralInterface = new HomePleuralInterfaceImpl();
        homePleuralInterface.activity = activity;
        homePleuralInterface.TAG = TAG;
        homePleuralInterface.stringBuilder = stringBuilder;
        //1.创建线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                homePleuralInterface.addIsLikeAction(likeYorlikeN, underwearId);
            }
        };
        //2.准备工作已经做完了，可以启动线程了。注意，没有启动之前，处于新建状态。
        thread.start();
    }

    /**
     * 喜欢或不喜欢的方法（逻辑处理）
     */
    public void likeOrUnLikeAction(List<BreastListEntity> list) {
        //喜欢
        home_textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num is incremented first, so list.get(num) is the next cover and num - 1 is the
                // item that was on screen when tapped. Example with 3 items: tap 1 shows item 1
                // and votes on item 0, tap 2 shows item 1's successor and votes on item 1, tap 3
                // makes num equal 3.
                num++;
                if (list != null) {
                    if (num < list.size()) {
                        BreastListEntity breastListEntity = (BreastListEntity) list.get(num);
                        Log.d("喜欢y", breastListEntity.getUnderwearId());
                        //点击喜欢或不喜欢对图片进行更换
                        updateUnderWearImageView(breastListEntity);
                        //添加喜欢或则不喜欢的动态数据
                        addIsLikeMethod("1", list.get(num - 1).getUnderwearId());
                    }
                    //然后进行判断（不要使用else if）
                    if (num == list.size()) {
                        // On the tap past the end, the list is reloaded and the vote goes to the
                        // last item, which was still on screen. With 1 item, the first tap lands
                        // here and votes on item 0.
                        LogUtils.d("喜欢y2");
                        // This resets num to 0 and fetches the list again.
                        displayCommonOnePicture();
                        // This still reads the list captured by this listener, so the reset and
                        // re-fetch above do not change which item gets the vote.
                        BreastListEntity breastListEntity = (BreastListEntity) list.get(list.size() - 1);
                        //添加喜欢或则不喜欢的动态数据(获取最后一张图片,即当前显示的那张)
                        addIsLikeMethod("1", breastListEntity.getUnderwearId());
                    }
                } else {
                    // With no list, no vote is recorded.
                    LogUtils.d("喜欢y3");
                    //没有数据时只重新获取图片
                    displayCommonOnePicture();
                }
            }
        });
        //不喜欢
        home_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same index steps as the like listener, but records "0".
                num++;
                Log.d("不喜欢", "数目:" + num);
                if (list != null) {
                    if (num < list.size()) {
                        BreastListEntity breastListEntity = (BreastListEntity) list.get(num);
                        //点击喜欢或不喜欢对图片进行更换
                        updateUnderWearImageView(breastListEntity);
                        //添加喜欢或则不喜欢的动态数据
                        addIsLikeMethod("0", list.get(num - 1).getUnderwearId());
                    }
                    //然后进行判断（不要使用else if）
                    if (num == list.size()) {
                        // This resets num to 0 and fetches the list again, as in the like listener.
                        displayCommonOnePicture();
                        // The last item gets the dislike vote after the reset, as in the like
                        // branch.
                        BreastListEntity breastListEntity = (BreastListEntity) list.get(list.size() - 1);
                        //添加喜欢或则不喜欢的动态数据(获取最后一张图片,即当前显示的那张)
                        addIsLikeMethod("0", breastListEntity.getUnderwearId());
                    }
                } else {
                    //没有数据时只重新获取图片
                    displayCommonOnePicture();
                }

            }
        });
    }

    /**
     * 因为将数组重新置0,所以需要重新获取图片
     */
    public void displayCommonOnePicture() {
        // Setting num to 0 before the fetch lets onChanged draw item 0 as the cover again.
        num = 0;
        //重新获取数据
        checkUnderWearResultUI();
    }

    /**
     * 对胸衣的封面进行更换
     *
     * @param breastListEntity
     */
    public void updateUnderWearImageView(BreastListEntity breastListEntity) {
        // Uses the activity from ReflectionUtils rather than the inherited field. Like the other
        // Glide calls here, it needs the target view to be set.
        Glide.with(ReflectionUtils.getActivity()).load(breastListEntity.getUnderwearUrl()).into(bliv_home_under_wear_cover_container);
        Log.d("内衣封面", breastListEntity.getUnderwearUrl());
    }

}
