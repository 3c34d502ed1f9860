// Stand-in for ARouter's IProvider: a routed service, made once and initialised on first use.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
