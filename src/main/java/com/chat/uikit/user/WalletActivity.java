/*
 * Shows the wallet balance and a menu of wallet actions that are supplied by whatever answers the
 * wallet_center endpoint. The balance is loaded from WalletModel on start, and again whenever
 * refresh_wallet is invoked. This screen registers refresh_wallet in initListener and removes it
 * in onDestroy. Each successful fetch stores its result in walletInfo, which the menu reads to
 * decide how the pay-password item opens.
 */
package com.chat.uikit.user;

import android.content.Intent;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.PersonalInfoMenu;
import com.chat.base.utils.singleclick.SingleClickUtil;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActWalletLayoutBinding;
import com.chat.uikit.enity.WalletInfo;
import com.chat.uikit.fragment.PersonalItemAdapter;
import com.chat.uikit.user.security.WalletSettingPayPwdActivity;
import com.chat.uikit.user.service.WalletModel;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends WKBaseActivity<ActWalletLayoutBinding> {
    /**
     * Values for the type extra sent to WalletSettingPayPwdActivity: 0 when no pay password exists
     * yet, 2 when an existing one must be verified.
     */
    public static final int TYPE_PWD_SET = 0;
    public static final int TYPE_PWD_VERIFY = 2;
    public WalletInfo walletInfo;

    private PersonalItemAdapter adapter;

    @Override
    protected ActWalletLayoutBinding getViewBinding() {
        return ActWalletLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        wkVBinding.topLayout.titleCenterTv.setText(R.string.setting_wallet);
    }

    @Override
    protected void initView() {
        wkVBinding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonalItemAdapter(new ArrayList<>());
        initAdapter(wkVBinding.recyclerView, adapter);
        // The list holds exactly what the endpoint returns, so each item's adapter position
        // depends on the order in which the providers supply them.
        List<PersonalInfoMenu> list = EndpointManager.getInstance().invokes("wallet_center", null);
        adapter.setList(list);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
                PersonalInfoMenu object = adapter.getItem(position);
                if (object != null && object.iPersonalInfoMenuClick != null) {
                    // The item at position 2 is routed to the pay-password screen only once
                    // walletInfo has loaded. Before the first successful fetch, it falls through
                    // to the item's own onClick.
                    if (position == 2 && walletInfo != null) {
                        Intent intent = new Intent(WalletActivity.this, WalletSettingPayPwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // A null or empty pay_pwd is read as no password set, which picks the set
                        // flow. Any other value picks the verify flow.
                        if (walletInfo.pay_pwd != null && !walletInfo.pay_pwd.isEmpty()) {
                            intent.putExtra("type", TYPE_PWD_VERIFY);
                        } else {
                            intent.putExtra("type", TYPE_PWD_SET);//首次设置支付密码
                        }
                        startActivity(intent);
                    } else
                        object.iPersonalInfoMenuClick.onClick();
                }
            });
        });

        // Lets other screens ask this one to reload its balance. The handler returns null because
        // it has no result to give back.
        EndpointManager.getInstance().setMethod("refresh_wallet", o -> {
            getWalletInfo();
            return null;

        });
    }

    @Override
    protected void initData() {
        super.initData();
        getWalletInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EndpointManager.getInstance().remove("refresh_wallet");
    }

    public void getWalletInfo() {
        WalletModel.getInstance().getWalletInfo((code, msg, info) -> {
            // A null info counts as failure whatever the code is, and the previous balance stays
            // on screen. Otherwise remain_money is shown in its plain string form.
            if (info == null) showToast(msg);
            else {
                this.walletInfo = info;
                wkVBinding.walletMoneyTV.setText(this.walletInfo.remain_money + "");
            }
        });
    }
}
