/*
 * Registers red-packet message support with the chat SDK and the app shell in one init call: the
 * message content class, a chat item view provider for item type 9, and an endpoint that opens the
 * group red-packet detail screen. The class is reached through a lazily created singleton.
 */
package cn.telrenix.im.packet;

import android.content.Context;
import android.content.Intent;

import cn.telrenix.im.packet.msgModel.WKRedpacketContent;
import cn.telrenix.im.packet.provider.GGRedPacketProvider;
import cn.telrenix.im.packet.view.RedpacketGroupDetailActivity;

import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.RedpacketMenu;
import com.chat.base.msgitem.WKMsgItemViewManager;
import com.xinbida.wukongim.WKIM;

import java.lang.ref.WeakReference;

public class GGRedPacketApplication {

    private WeakReference<Context> mContext;

    private GGRedPacketApplication() {
    }

    private static class GGRedPacketApplicationBinder {
        final static GGRedPacketApplication Redpacket = new GGRedPacketApplication();
    }

    public static GGRedPacketApplication getInstance() {
        return GGRedPacketApplicationBinder.Redpacket;
    }

    public void init(Context context) {
        // Held weakly so that the singleton does not keep the passed context alive.
        mContext = new WeakReference<>(context);
        // 注册红包消息内容类型
        WKIM.getInstance().getMsgManager().registerContentMsg(WKRedpacketContent.class);
        WKMsgItemViewManager.getInstance().addChatItemViewProvider(9, new GGRedPacketProvider());
        EndpointManager.getInstance().setMethod("redpacket_detail", obj -> {

            // Any other argument type is ignored, and the handler returns null in every case. For
            // a RedpacketMenu, the activity it carries starts the detail screen, with billId
            // passed under the redpacketId extra.
            if (obj instanceof RedpacketMenu) {
                RedpacketMenu menu = (RedpacketMenu) obj;
                Intent intent = new Intent(menu.activity, RedpacketGroupDetailActivity.class);
                intent.putExtra("redpacketId", menu.billId);
                menu.activity.startActivity(intent);
            }
            return null;
        });
    }

}
