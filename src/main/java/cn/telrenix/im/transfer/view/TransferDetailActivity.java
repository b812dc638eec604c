/*
 * Shows one transfer's detail and lets the user act on it while it is pending. initPresenter reads
 * the ids from the intent before initData fetches the detail. Each successful fetch stores the
 * status locally against the message. It then chooses which panel shows, from the status and from
 * whether the user is the receiver. Accept and refuse both report to onSettled, which reloads the
 * detail on success so the screen shows the new status.
 */
package cn.telrenix.im.transfer.view;

import android.view.View;

import cn.telrenix.im.transfer.DB.TransferDBManager;
import cn.telrenix.im.transfer.R;
import cn.telrenix.im.transfer.databinding.ActReceiveTransferDetailLayoutBinding;
import cn.telrenix.im.transfer.dialog.ReSendTransferDialogView;
import cn.telrenix.im.transfer.entity.WKTransferDetail;
import cn.telrenix.im.transfer.service.TransferModel;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.WKToastUtils;

/**
 * A transfer's detail, opened from its chat message (extras "transferId", "messageID"). While it
 * is pending the receiver can accept or refuse it and the sender can remind the receiver.
 */
public class TransferDetailActivity extends WKBaseActivity<ActReceiveTransferDetailLayoutBinding> {
    private String transferId;
    private String messageId;
    /**
     * Set only after a successful fetch; it stays null until then, and stays at the old value when
     * a reload fails.
     */
    public WKTransferDetail transferDetail;

    @Override
    protected ActReceiveTransferDetailLayoutBinding getViewBinding() {
        return ActReceiveTransferDetailLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        transferId = getIntent().getStringExtra("transferId");
        messageId = getIntent().getStringExtra("messageID");
    }

    @Override
    protected void initListener() {
        wkVBinding.closeTransferIV.setOnClickListener(v -> finish());
        // Accept and refuse share onSettled, which gets the request's code and message.
        wkVBinding.receivePressTV.setOnClickListener(v -> TransferModel.getInstance().accept(transferId, this::onSettled));
        wkVBinding.refuseTransferTV.setOnClickListener(v -> TransferModel.getInstance().refuse(transferId, this::onSettled));
        wkVBinding.reSendRemindLayout.setOnClickListener(v -> new ReSendTransferDialogView(this, transferId).show());
    }

    @Override
    protected void initData() {
        super.initData();
        TransferModel.getInstance().transferDetail(transferId, (code, msg, detail) -> {
            if (code != 200) {
                WKToastUtils.getInstance().showToast(msg);
                return;
            }
            transferDetail = detail;
            // Runs on every successful load, including the reloads after accept or refuse, so the
            // stored status follows the server's for this transfer and message.
            TransferDBManager.getInstance().insert(transferId, detail.transfer_status, detail.transfer_status_name, messageId);
            // Status 1 counts as pending. Status 1 with the user as receive_uid shows accept and
            // refuse. Status 1 with another receiver shows the remind button. Any other status
            // hides both and shows the tip.
            boolean pending = detail.transfer_status == 1;
            // The user is the receiver when the uid saved in WKConfig equals receive_uid.
            boolean received = WKConfig.getInstance().getUid().equals(detail.receive_uid);
            wkVBinding.transferDetailTitleTV.setText(detail.transfer_status_name);
            wkVBinding.transferDetailMoneyTV.setText(getString(R.string.transfer_money_format, detail.send_money));
            wkVBinding.transferCreateAtTV.setText(getString(R.string.transfer_created_at, detail.created_at));
            wkVBinding.transferReceiveTV.setText(detail.describe);
            GlideUtils.getInstance().showImg(this, WKApiConfig.getAvatarUrl(detail.receive_uid), wkVBinding.transferUserIV, 10);
            wkVBinding.receiveTransferLayout.setVisibility(pending && received ? View.VISIBLE : View.GONE);
            wkVBinding.reSendRemindLayout.setVisibility(pending && !received ? View.VISIBLE : View.GONE);
            wkVBinding.receiveTipLayout.setVisibility(pending ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * A 200 code reloads the detail through initData; any other code only shows the message.
     */
    private void onSettled(int code, String msg) {
        if (code == 200) initData();
        else WKToastUtils.getInstance().showToast(msg);
    }
}
