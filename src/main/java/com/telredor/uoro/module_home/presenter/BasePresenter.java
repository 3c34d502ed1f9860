/*
 * Base presenter that has ARouter inject its fields on construction, and holds a categoryId that
 * starts null.
 */
package com.telredor.uoro.module_home.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telredor.uoro.module_home.common.BaseCommon;

/*
        Presenter的基类，由具体的Presenter继承
 */
public class BasePresenter extends BaseCommon {

    public String categoryId=null;

    //构造主函数
    public BasePresenter()
    {
        //自动注入属性
        ARouter.getInstance().inject(this);
    }

}
