package com.petterp.floatingx.assist.helper;

import android.content.Context;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.FxScopeType;

/**
 * Stand-in for FloatingX (served by no registry), written from the app's calls: the settings of a
 * floating window.
 */
public class FxAppHelper {
    public Context context;
    public int layoutId;
    public FxScopeType scopeType = FxScopeType.APP;
    public String tag;
    public FxGravity gravity = FxGravity.RIGHT_OR_TOP;
    public boolean enableSafeArea;
    /**
     * The window's size, or null for the layout's own.
     */
    public FrameLayout.LayoutParams managerParams;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FxAppHelper helper = new FxAppHelper();

        public Builder setContext(Context context) {
            helper.context = context;
            return this;
        }

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        public Builder setScopeType(FxScopeType scopeType) {
            helper.scopeType = scopeType;
            return this;
        }

        public Builder setTag(String tag) {
            helper.tag = tag;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setManagerParams(FrameLayout.LayoutParams managerParams) {
            helper.managerParams = managerParams;
            return this;
        }

        public Builder setEnableSafeArea(boolean enableSafeArea) {
            helper.enableSafeArea = enableSafeArea;
            return this;
        }

        public FxAppHelper build() {
            return helper;
        }
    }
}
