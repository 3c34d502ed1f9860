/*
 * Abstract base for ViewPager2 page adapters that build their pages from fragments. It gives
 * subclasses a fragment list and a presenter slot, both null until a subclass or caller assigns
 * them. Each constructor is passed straight to FragmentStateAdapter.
 */
package com.telredor.uoro.module_home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telredor.uoro.module_home.presenter.BasePresenter;

import java.util.ArrayList;

/*适配器基类*/
public abstract class BaseAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> arrayList = null;//fragment数组
    public BasePresenter basePresenter = null;//基类presenter
    public BaseAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public BaseAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public BaseAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Selection hook that does nothing here; subclasses override it to mark a page as chosen.
     */
    public void setDefineSelect(int paramInt){}
}
