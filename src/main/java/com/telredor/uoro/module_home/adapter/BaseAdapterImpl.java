/*
 * Concrete BaseAdapter whose constructors each replace the inherited null fragment list with an
 * empty ArrayList. As written, it reports zero pages, so a ViewPager2 given this adapter shows no
 * pages.
 */
package com.telredor.uoro.module_home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class BaseAdapterImpl extends BaseAdapter{
    public BaseAdapterImpl(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.arrayList = new ArrayList<Fragment>();
    }

    public BaseAdapterImpl(@NonNull Fragment fragment) {
        super(fragment);
        this.arrayList = new ArrayList<Fragment>();
    }

    public BaseAdapterImpl(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.arrayList = new ArrayList<Fragment>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        // With zero items, ViewPager2 never asks createFragment for a page, and the list built in
        // the constructors is never read.
        return 0;
    }

}
