/*
 * Abstract android.widget.BaseAdapter with shared slots for a data list, a presenter and a view
 * holder, plus a no-op selection hook for subclasses.
 */
package com.telredor.uoro.module_home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telredor.uoro.module_home.presenter.BasePresenter;

import java.util.ArrayList;

/*公用的baseadapter的基类，对外数据设置*/
public abstract class BaseNormalAdapter extends android.widget.BaseAdapter{
    public ArrayList<?> arrayList= null;
    public BasePresenter basePresenter = null;
    public RecyclerView.ViewHolder viewHolder = null;

    public void setDefineSelect(int paramInt){}
}
