/*
 * Binds each row through ChatItemTransferBinding. setData reads WKTransferContent from the message
 * and takes the status from the TransferDBManager record if there is one, otherwise from the
 * message. It may then ask TransferModel for a fresher status and write that back to the cache.
 * showStatus is the single place a status becomes text, icon and alpha, so cached, message and
 * server values are drawn the same way.
 */
package cn.telrenix.im.transfer.provider;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telrenix.im.transfer.DB.TransferDBManager;
import cn.telrenix.im.transfer.R;
import cn.telrenix.im.transfer.databinding.ChatItemTransferBinding;
import cn.telrenix.im.transfer.entity.WKTransferExtra;
import cn.telrenix.im.transfer.msgModel.WKTransferContent;
import cn.telrenix.im.transfer.service.TransferModel;
import cn.telrenix.im.transfer.view.TransferDetailActivity;

import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKUIChatMsgItemEntity;

/**
 * Draws transfer messages (item type 10): the amount, the status and the kind, faded once the
 * transfer is settled. The status is cached by transfer and message; a pending one is asked of the
 * server again. A tap opens the transfer's detail.
 */
public class GGTransferProvider extends WKChatBaseProvider {

    @Override
    public int getItemViewType() {
        return 10;
    }

    @Override
    protected View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType from) {
        return LayoutInflater.from(context).inflate(R.layout.chat_item_transfer, parentView, false);
    }

    @Override
    protected void setData(int position, View view, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
        ChatItemTransferBinding binding = ChatItemTransferBinding.bind(view);
        // The bubble shape is set first, from the neighbouring messages.
        resetCellBackground(view, item, from);
        WKTransferContent content = (WKTransferContent) item.wkMsg.baseContentMsgModel;
        String messageId = item.wkMsg.messageID;
        binding.transferTitleTv.setText(content.transferTitle);
        binding.transferTypeTv.setText(content.transferName);
        WKTransferExtra extra = TransferDBManager.getInstance().getByTransferIdMessageId(content.transferId, messageId);
        // With no cache entry the message's own status is shown; a cached status, for example 2,
        // takes precedence over it.
        showStatus(binding, extra == null ? content.transferStatus : extra.status,
                extra == null ? content.transferStatusName : extra.transferStatusName);
        // The server is asked only when nothing is cached or the cached status is 1. Any other
        // cached status is shown as final and not fetched again.
        if (extra == null || extra.status == 1) {
            TransferModel.getInstance().transferDetail(content.transferId, (code, msg, detail) -> {
                if (code == 200) {
                    // On success the new status is cached and redrawn. A failure leaves both the
                    // cache and the display as they were.
                    TransferDBManager.getInstance().insert(content.transferId, detail.transfer_status, detail.transfer_status_name, messageId);
                    showStatus(binding, detail.transfer_status, detail.transfer_status_name);
                }
            });
        }
        // The listener is replaced on every bind and captures this row's transfer id and message
        // id.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, TransferDetailActivity.class);
            intent.putExtra("transferId", content.transferId);
            intent.putExtra("messageID", messageId);
            context.startActivity(intent);
        });
    }

    private static void showStatus(ChatItemTransferBinding binding, int status, String statusName) {
        binding.transferSubTitleTv.setText(statusName);
        // Status 1 gets the bright icon at full opacity; every other value gets the other icon at
        // 0.6.
        binding.transferBgIV.setImageResource(status == 1 ? R.mipmap.icon_item_transfer : R.mipmap.icon_item_transfer_un);
        binding.getRoot().setAlpha(status == 1 ? 1f : 0.6f);
    }

    @Override
    public void resetCellBackground(View contentView, WKUIChatMsgItemEntity item, WKChatIteMsgFromType from) {
        ChatItemTransferBinding binding = ChatItemTransferBinding.bind(contentView);
        // The bubble type comes from the previous, current and next messages; 10 is passed along
        // with it.
        binding.transferBubbleLayout.setAll(getMsgBgType(item.previousMsg, item.wkMsg, item.nextMsg), from, 10);
        binding.transferBubbleLayout.setBubbleSelectedColor(R.color.transferBubble);
    }
}
