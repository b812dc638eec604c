/*
 * Draws a red-packet chat message row and decides what a tap on it opens. setData fills the title,
 * subtitle and type from the message content. It then picks the opened or unopened image from the
 * local record kept per red packet id and message id. When that record is missing or holds status
 * 1, it asks the server instead, stores the answer and updates the row. Taps are throttled and
 * lead either to RedpacketGroupDetailActivity or to the receive dialog, whose result refreshes the
 * row the same way. setData and resetCellBackground share one bubble-background routine.
 */
package cn.telrenix.im.packet.provider;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrenix.im.packet.DB.RedpacketDBManager;
import cn.telrenix.im.packet.dialog.WKReceiverRedpacketDialogView;
import cn.telrenix.im.packet.entity.WKRedpacketExtra;
import cn.telrenix.im.packet.msgModel.WKRedpacketContent;
import cn.telrenix.im.packet.service.RedpacketModel;
import cn.telrenix.im.packet.view.RedpacketGroupDetailActivity;
import cn.telrenix.im.redpacket.R;

import com.chat.base.config.WKConfig;
import com.chat.base.msgitem.WKChatBaseProvider;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKUIChatMsgItemEntity;
import com.chat.base.views.BubbleLayout;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.Date;

public class GGRedPacketProvider extends WKChatBaseProvider {
    /**
     * One field for every row this provider binds, so it holds whatever status the latest lookup
     * for any message returned, not a per-row value.
     */
    int meRedpackStatus = 1;

    @Override
    public int getItemViewType() {
        // The same value 9 is passed to BubbleLayout.setAll when the background is applied.
        return 9;
    }

    /**
     * Only margin-capable layout params are changed; any other kind is left alone, so the bubble
     * keeps its margins then.
     */
    private void clearBubbleOuterMargin(BubbleLayout bubbleLayout) {
        ViewGroup.LayoutParams lp = bubbleLayout.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
            bubbleLayout.setLayoutParams(mlp);
        }
    }
    /**
     * Does nothing when the view has no bubble layout; otherwise the background shape follows the
     * previous and next messages, and the outer margins and padding are zeroed so the image fills
     * the bubble.
     */
    private void applyBubbleBackground(View contentView, WKUIChatMsgItemEntity model, WKChatIteMsgFromType fromType) {
        BubbleLayout picLayout = contentView.findViewById(R.id.redpacketBubbleLayout);
        if (picLayout == null) {
            return;
        }
        picLayout.setAll(getMsgBgType(model.previousMsg, model.wkMsg, model.nextMsg), fromType, 9);
        clearBubbleOuterMargin(picLayout);
        picLayout.setPadding(0, 0, 0, 0);
    }
    @Override
    protected View getChatViewItem(ViewGroup parentView, WKChatIteMsgFromType chatIteMsgFromType) {
        return LayoutInflater.from(context).inflate(R.layout.chat_item_redpacket, parentView, false);
    }

    /**
     * Shared by all rows: after a tap on one row at 5000 ms, a tap on another row at 5600 ms is
     * ignored, and one at 6000 ms goes through because 6000 - 5000 is not below 1000.
     */
    public long lastRequestTime = 0;

    @Override
    protected void setData(int position, View view, WKUIChatMsgItemEntity uiChatMsgItemEntity, WKChatIteMsgFromType chatIteMsgFromType) {


        BubbleLayout bubbleLayout = view.findViewById(R.id.redpacketBubbleLayout);
        applyBubbleBackground(view, uiChatMsgItemEntity, chatIteMsgFromType);
        bubbleLayout.setBubbleSelectedColor(R.color.white);
        // Assumes this provider only receives messages whose content is WKRedpacketContent; any
        // other content type fails on this cast.
        WKRedpacketContent redpacketContent = (WKRedpacketContent) uiChatMsgItemEntity.wkMsg.baseContentMsgModel;

        TextView titleTv = view.findViewById(R.id.redpacketTitleTv);
        ImageView redpacketBgIV = view.findViewById(R.id.redpacketBgIV);
        // A recycled row starts from the unopened image, and is marked with the message it shows.
        redpacketBgIV.setImageResource(R.mipmap.icon_item_redpacket);
        redpacketBgIV.setTag(uiChatMsgItemEntity);
        titleTv.setText(redpacketContent.describe);
        TextView redpacketSubTitleTv = view.findViewById(R.id.redpacketSubTitleTv);
        redpacketSubTitleTv.setText(redpacketContent.meRedpackStatusName);

        TextView redpacketTypeTv = view.findViewById(R.id.redpacketTypeTv);
        redpacketTypeTv.setText(redpacketContent.redPackTypeName);

        WKRedpacketExtra wkRedpacketExtra = RedpacketDBManager.getInstance().getByRedIdMessageId(redpacketContent.redPackId, uiChatMsgItemEntity.wkMsg.messageID);
        // A missing record or a stored status of 1 sends a server request; any other stored status
        // is used as is, with no network call.
        if (wkRedpacketExtra == null||wkRedpacketExtra.status == 1) {
            // The callback may arrive after the view has been recycled for another message; it
            // still writes the shared meRedpackStatus, but the row only while it shows this message.
            RedpacketModel.getInstance().redpacketDetail(redpacketContent.redPackId, (code, msg, redPacketDetail) -> {
                if (code == 200) {
                    meRedpackStatus = redPacketDetail.me_red_pack_status;
                    RedpacketDBManager.getInstance().insert(redpacketContent.redPackId, redPacketDetail.me_red_pack_status, redPacketDetail.me_red_pack_status_name, uiChatMsgItemEntity.wkMsg.messageID);
                    // Identity comparison with the tag set above, so a stale callback leaves a
                    // recycled row untouched.
                    if (redPacketDetail.me_red_pack_status != 1 && redpacketBgIV.getTag() == uiChatMsgItemEntity) {
                        redpacketBgIV.setImageResource(R.mipmap.icon_item_redpacket_un);
                        redpacketSubTitleTv.setText(redPacketDetail.me_red_pack_status_name);
                    }
                }

            });
        } else {
            // A stored status other than 1 shows the opened image and the stored status name at
            // once.
            meRedpackStatus = wkRedpacketExtra.status;
            redpacketBgIV.setImageResource(R.mipmap.icon_item_redpacket_un);
            redpacketSubTitleTv.setText(wkRedpacketExtra.meRedpacketStatusName);
        }
        String fromUid = uiChatMsgItemEntity.wkMsg.fromUID;
        String loginUID = WKConfig.getInstance().getUid();
        WKChannel wkChannel = uiChatMsgItemEntity.wkMsg.getChannelInfo();
        boolean isSend = fromUid.equals(loginUID);
        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within one second
                long currentTime = new Date().getTime();
                if (currentTime - lastRequestTime < 1000) {
                    return;
                }
                lastRequestTime = currentTime;
                // Read again at tap time so records written after binding, for example by the
                // detail screens, decide the route.
                WKRedpacketExtra wkRedpacketExtra = RedpacketDBManager.getInstance().getByRedIdMessageId(redpacketContent.redPackId, uiChatMsgItemEntity.wkMsg.messageID);
                // && binds tighter than ||: either the user's own message in a channel of type 1,
                // or any stored status other than 1, opens the detail screen.
                if (isSend&&wkChannel.channelType == 1 || (wkRedpacketExtra != null && wkRedpacketExtra.status != 1)) {
                    Intent intent = new Intent(context, RedpacketGroupDetailActivity.class);
                    intent.putExtra("redpacketId", redpacketContent.redPackId);
                    intent.putExtra("messageID", uiChatMsgItemEntity.wkMsg.messageID);
                    context.startActivity(intent);
                } else {


                    String exclusiveUid = redpacketContent.exclusiveUid;
                    // A sender tapping a packet of type 3, or anyone other than exclusiveUid
                    // tapping a packet of type 4, goes to the detail screen instead of the receive
                    // dialog.
                    if (isSend && redpacketContent.redPackType == 3 ||
                            (!exclusiveUid.equals(loginUID) && redpacketContent.redPackType == 4)) {
                        Intent intent = new Intent(context, RedpacketGroupDetailActivity.class);
                        intent.putExtra("redpacketId", redpacketContent.redPackId);
                        intent.putExtra("messageID", uiChatMsgItemEntity.wkMsg.messageID);
                        context.startActivity(intent);
                        return;
                    }
                    if (wkRedpacketExtra != null && wkRedpacketExtra.status != 1) {
                        Intent intent = new Intent(context, RedpacketGroupDetailActivity.class);
                        intent.putExtra("redpacketId", redpacketContent.redPackId);
                        intent.putExtra("messageID", uiChatMsgItemEntity.wkMsg.messageID);
                        context.startActivity(intent);
                    } else {
                        // The dialog gets the content, the sender flag, the message id and the
                        // channel; its listener runs after a receive result.
                        WKReceiverRedpacketDialogView wkReceiverRedpacketDialogView = new WKReceiverRedpacketDialogView(context, redpacketContent, isSend, uiChatMsgItemEntity.wkMsg.messageID,wkChannel);
                        wkReceiverRedpacketDialogView.redpacketReceiveListener = result -> {
                            // The dialog may or may not have stored a record; with none, the
                            // server is asked and the result saved, as during binding.
                            WKRedpacketExtra receivedExtra = RedpacketDBManager.getInstance().getByRedIdMessageId(redpacketContent.redPackId, uiChatMsgItemEntity.wkMsg.messageID);
                            if (receivedExtra == null) {
                                RedpacketModel.getInstance().redpacketDetail(redpacketContent.redPackId, (code, msg, redPacketDetail) -> {
                                    if (code == 200) {
                                        meRedpackStatus = redPacketDetail.me_red_pack_status;
                                        RedpacketDBManager.getInstance().insert(redpacketContent.redPackId, redPacketDetail.me_red_pack_status, redPacketDetail.me_red_pack_status_name, uiChatMsgItemEntity.wkMsg.messageID);
                                        if (redPacketDetail.me_red_pack_status != 1 && redpacketBgIV.getTag() == uiChatMsgItemEntity) {
                                            redpacketBgIV.setImageResource(R.mipmap.icon_item_redpacket_un);
                                            redpacketSubTitleTv.setText(redPacketDetail.me_red_pack_status_name);
                                        }
                                    }

                                });
                            } else {
                                // With a stored record, the row switches straight to the opened
                                // image and the stored status name.
                                redpacketBgIV.setImageResource(R.mipmap.icon_item_redpacket_un);
                                redpacketSubTitleTv.setText(receivedExtra.meRedpacketStatusName);

                            }
                        };
                        wkReceiverRedpacketDialogView.show();
                    }
                }
            }
        });
    }

    @Override
    public void resetCellBackground(View contentView, WKUIChatMsgItemEntity uiChatMsgItemEntity, WKChatIteMsgFromType fromType) {
        // Same routine as during binding, so a reset bubble keeps zero margins and padding.
        applyBubbleBackground(contentView, uiChatMsgItemEntity, fromType);
    }
}
