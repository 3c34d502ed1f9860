package com.telredor.uoro.common_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teltarel.arch.base.IFragment;
import com.teltarel.popup.PopupManager;

/**
 * A page made from initLayoutResId(). A data binding layout gives its binding. The framework calls initView,
 * initObservable and initViewData once the view exists (ActivityLifecycle); onVisible / onInVisible follow
 * resume, pause and hide. Each page opened with startFragment shows in its own ContainerActivity.
 */
public abstract class BaseFragment extends Fragment implements IFragment {

    protected String TAG = getClass().getSimpleName();
    protected View mRootView;
    protected ViewDataBinding binding;
    /** The hosting activity, from onAttach on. */
    protected FragmentActivity getActivity;
    private PopupManager.Builder popupManager;

    @Override
    public abstract int initLayoutResId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(initLayoutResId(), container, false);
        Object tag = mRootView.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) binding = DataBindingUtil.bind(mRootView);
        return mRootView;
    }

    public String getTAG() {
        return TAG;
    }

    @SuppressWarnings("unchecked")
    public <T> T getBinding() {
        return (T) binding;
    }

    public PopupManager.Builder getPopupManager() {
        if (popupManager == null) popupManager = new PopupManager.Builder(requireContext());
        return popupManager;
    }

    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /** The arguments, made empty first when there are none, so that what is put in them is kept. */
    public Bundle initArguments() {
        if (getArguments() == null) setArguments(new Bundle());
        return getArguments();
    }

    /** Opens the fragment with what this page put into initArguments(), and over it the fragment's own arguments. */
    public void startFragment(IFragment fragment) {
        ContainerActivity.start(requireContext(), handOn(fragment), null);
    }

    /** Opens the fragment as startFragment(fragment) does, with data under the "data" argument. */
    public void startFragment(IFragment fragment, int data) {
        ContainerActivity.start(requireContext(), handOn(fragment), data);
    }

    private IFragment handOn(IFragment fragment) {
        Bundle bundle = new Bundle(initArguments());
        Fragment page = (Fragment) fragment;
        if (page.getArguments() != null) bundle.putAll(page.getArguments());
        page.setArguments(bundle);
        return fragment;
    }

    public void finish() {
        requireActivity().finish();
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) onInVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) onInVisible(); else onVisible();
    }
}
