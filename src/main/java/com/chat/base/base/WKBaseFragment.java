/*
 * Gives fragments a view binding and a fixed setup order. onCreateView builds the binding through
 * the subclass's getViewBinding. onViewCreated then runs initView, initListener and initData, in
 * that order.
 */
package com.chat.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's fragments: the binding lives from onCreateView to onDestroyView, and
 * initView, initListener and initData run in onViewCreated.
 */
public abstract class WKBaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB wkVBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding receives no inflater or container, so subclasses must inflate with an
        // inflater they obtain themselves.
        wkVBinding = getViewBinding();
        return wkVBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold destroyed views. wkVBinding is null from here
        // until the next onCreateView, so late callbacks must check it.
        wkVBinding = null;
    }

    protected abstract VB getViewBinding();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }
}
