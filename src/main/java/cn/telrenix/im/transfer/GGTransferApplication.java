/*
 * Hooks transfer messages into the chat framework: init registers WKTransferContent as a content
 * message class with the WKIM message manager and adds a GGTransferProvider for chat items of type
 * 10. Neither registration exists until init has run on the shared instance.
 */
package cn.telrenix.im.transfer;

import android.content.Context;

import cn.telrenix.im.transfer.msgModel.WKTransferContent;
import cn.telrenix.im.transfer.provider.GGTransferProvider;

import com.chat.base.msgitem.WKMsgItemViewManager;
import com.xinbida.wukongim.WKIM;

import java.lang.ref.WeakReference;

public class GGTransferApplication {
    private GGTransferApplication() {
    }

    private static class GGTransferApplicationBinder {
        final static GGTransferApplication transfer = new GGTransferApplication();
    }

    public static GGTransferApplication getInstance() {
        return GGTransferApplicationBinder.transfer;
    }

    /**
     * Weak so the long-lived shared instance does not keep the given context from being garbage
     * collected.
     */
    private WeakReference<Context> mContext;

    public void init(Context context) {
        this.mContext = new WeakReference<>(context);
        WKIM.getInstance().getMsgManager().registerContentMsg(WKTransferContent.class);
        // 10 is the chat item type used for transfer messages
        WKMsgItemViewManager.getInstance()
                .addChatItemViewProvider(10, new GGTransferProvider());
    }

}
