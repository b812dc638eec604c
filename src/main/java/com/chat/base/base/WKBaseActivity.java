package com.chat.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.R;
import com.chat.base.utils.WKToastUtils;
import com.chat.base.utils.WindowInsetsHelper;

/**
 * Base of the app's screens: sets the binding's root as content, then runs initPresenter,
 * setTitle (with the title bar's text, when the layout has one), initView, initListener, initData
 * and applyWindowInsets, in that order.
 */
public abstract class WKBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB wkVBinding;
    protected Dialog loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is built before any hook runs, so subclasses may show it from
        // initPresenter on.
        loadingPopup = new Dialog(this);
        loadingPopup.setContentView(new ProgressBar(this));
        wkVBinding = getViewBinding();
        setContentView(wkVBinding.getRoot());
        // initPresenter runs before the view hooks, so intent extras are read before views and
        // data use them.
        initPresenter();
        // Title-bar views are optional: each one is looked up and skipped when the layout lacks
        // it.
        TextView titleTv = findViewById(R.id.titleCenterTv);
        if (titleTv != null) {
            setTitle(titleTv);
        }
        ImageView rightIv = findViewById(R.id.rightIv);
        int rightIcon = rightIv == null ? 0 : getRightIvResourceId(rightIv);
        // Visibility is touched only when an icon is given; otherwise the layout's own setting
        // stays.
        if (rightIcon != 0) {
            rightIv.setImageResource(rightIcon);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setOnClickListener(v -> rightLayoutClick());
        }
        View backTv = findViewById(R.id.backTv);
        if (backTv != null) {
            backTv.setVisibility(isHiddenBackLayout() ? View.GONE : View.VISIBLE);
            backTv.setOnClickListener(v -> onBackPressed());
        }
        initView();
        initListener();
        initData();
        // Insets are applied last, after subclasses have built and filled their views.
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

    /**
     * The title bar's right button icon; 0 leaves the button out.
     */
    protected int getRightIvResourceId(ImageView rightIv) {
        return 0;
    }

    protected void rightLayoutClick() {
    }

    protected boolean isHiddenBackLayout() {
        return false;
    }

    /**
     * Whether the screen may be closed by a swipe; this base offers no swipe gesture itself.
     */
    protected boolean supportSlideBack() {
        return true;
    }

    /**
     * Called when a swipe closes the screen: finishes it.
     */
    protected void scrollToFinishActivity() {
        finish();
    }

    protected void initAdapter(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        // The list is always vertical.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void showToast(String text) {
        WKToastUtils.getInstance().showToast(text);
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showSingleBtnDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }
}
