package com.chat.base.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chat.base.R;
import com.chat.base.utils.WindowInsetsHelper;

/**
 * Base of the app's screens: sets the binding's root as content, then runs initPresenter,
 * setTitle (with the title bar's text, when the layout has one), initView, initListener, initData
 * and applyWindowInsets, in that order.
 */
public abstract class WKBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB wkVBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wkVBinding = getViewBinding();
        setContentView(wkVBinding.getRoot());
        initPresenter();
        TextView titleTv = findViewById(R.id.titleCenterTv);
        if (titleTv != null) {
            setTitle(titleTv);
        }
        initView();
        initListener();
        initData();
        applyWindowInsets();
    }

    protected abstract VB getViewBinding();

    protected void initPresenter() {
    }

    protected void setTitle(TextView titleTv) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void applyWindowInsets() {
        WindowInsetsHelper.applyGlobalWindowInsets(this);
    }
}
