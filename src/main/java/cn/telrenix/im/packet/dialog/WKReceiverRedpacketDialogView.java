/*
 * Fetches the packet's detail twice: once on creation to fill the sender's title and avatar, and
 * again after open to read the user's new status. RedpacketModel serves both calls, and
 * RedpacketDBManager stores the status keyed by packet id and message id. The detail screen opens
 * only when the open call returned 200. The listener, if one is assigned, hears the open call's
 * code whether it succeeded or not.
 */
package cn.telrenix.im.packet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import cn.telrenix.im.packet.DB.RedpacketDBManager;
import cn.telrenix.im.packet.msgModel.WKRedpacketContent;
import cn.telrenix.im.packet.service.RedpacketModel;
import cn.telrenix.im.packet.view.RedpacketDetailActivity;
import cn.telrenix.im.packet.view.RedpacketGroupDetailActivity;
import cn.telrenix.im.redpacket.databinding.ActReceiveRedpacketDialogBinding;

import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.WKToastUtils;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;

/**
 * Opens a red packet: shows whose packet it is and its remark; "open" takes the user's share, caches
 * the new status, tells redpacketReceiveListener and shows the packet's detail (the single-chat
 * screen in a personal chat, the group screen in a group).
 */
public class WKReceiverRedpacketDialogView extends Dialog {
    private final WKRedpacketContent content;
    private final String messageID;
    private final WKChannel channel;
    /**
     * Assigned by the caller after construction. When it is null, nobody is notified of the
     * result.
     */
    public RedpacketReceiveListener redpacketReceiveListener;

    public interface RedpacketReceiveListener {
        void onResult(String result);
    }

    public WKReceiverRedpacketDialogView(Context context, WKRedpacketContent content, boolean isSend, String messageID, WKChannel channel) {
        super(context);
        this.content = content;
        this.messageID = messageID;
        this.channel = channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActReceiveRedpacketDialogBinding binding = ActReceiveRedpacketDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.receiveDescribeTV.setText(content.describe);
        binding.closeRedpacketIV.setOnClickListener(v -> dismiss());
        // Any code other than 200 leaves the title and avatar as the layout draws them.
        RedpacketModel.getInstance().redpacketDetail(content.redPackId, (code, msg, detail) -> {
            if (code == 200) {
                binding.receiveTitleTV.setText(detail.title);
                GlideUtils.getInstance().showImg(getContext(), WKApiConfig.getAvatarUrl(detail.uid), binding.userImageAvIV, 5);
            }
        });
        binding.openRedpacketIV.setOnClickListener(v -> RedpacketModel.getInstance().openRedpacket(content.redPackId, (code, msg) -> {
            // A failed open still shows the toast and then goes on to refetch the detail, so the
            // cached status follows what the server now reports.
            if (code != 200) WKToastUtils.getInstance().showToast(msg);
            RedpacketModel.getInstance().redpacketDetail(content.redPackId, (detailCode, detailMsg, detail) -> {
                if (detailCode == 200) {
                    // The cache is written only when this second detail fetch succeeds.
                    RedpacketDBManager.getInstance().insert(content.redPackId, detail.me_red_pack_status, detail.me_red_pack_status_name, messageID);
                }
                // The open call's code is passed on as decimal text, for example "200".
                if (redpacketReceiveListener != null) redpacketReceiveListener.onResult(String.valueOf(code));
                if (code == 200) {
                    // A personal channel opens the single-chat detail screen; any other channel
                    // type opens the group screen.
                    Intent intent = new Intent(getContext(), channel.channelType == WKChannelType.PERSONAL
                            ? RedpacketDetailActivity.class : RedpacketGroupDetailActivity.class);
                    intent.putExtra("redpacketId", content.redPackId);
                    intent.putExtra("messageID", messageID);
                    getContext().startActivity(intent);
                }
                // The dialog closes only after the second detail answer arrives, whatever either
                // code was.
                dismiss();
            });
        }));
        Window window = getWindow();
        if (window != null) {
            // A full-screen window with a transparent background leaves only the layout's own card
            // visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
