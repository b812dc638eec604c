/*
 * Exercises person-to-person transfers through the chat UI and ApiServer's transfer and user
 * state. It covers sending with the pay password, the sender's detail and reminder, and accepting
 * an incoming transfer. Each test opens the chat with the same friend after setting pay password
 * 123456 and a balance of 100.00. It builds each started screen from its intent and polls with
 * Wait.until for later results.
 */
package cn.telrenix.im.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.telrenix.im.transfer.DB.TransferDBManager;
import cn.telrenix.im.transfer.view.TransferDetailActivity;
import cn.telrenix.im.transfer.view.WKSendTransferActivity;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.server.ApiServer;
import com.chat.server.TransferApi;
import com.chat.server.UserApi;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKChannelType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private static final String FRIEND = "u20002";
    private final UserApi user = ApiServer.shared().user;
    private final TransferApi transfers = ApiServer.shared().transfer;
    private ChatActivity chat;

    @Before
    public void openChat() {
        user.payPwd = "123456";
        user.balance = new BigDecimal("100.00");
        Intent intent = new Intent().putExtra("channelId", FRIEND).putExtra("channelType", WKChannelType.PERSONAL);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private WKSendTransferActivity openSendScreen() {
        // The more key is tapped by its label anywhere in the chat's window, then the transfer
        // entry in the more panel.
        Screens.tap(chat.getWindow().getDecorView(), "更多");
        Screens.tap(chat.wkVBinding.morePanel, "转账");
        Intent intent = Screens.nextStarted(chat);
        WKSendTransferActivity send = Robolectric.buildActivity(WKSendTransferActivity.class, intent).setup().get();
        Wait.until(() -> send.wkVBinding.transferUserNameTV.getText().length() > 0);
        // Once the wallet has loaded, an amount over the balance is capped at it.
        Wait.until(() -> {
            // The amount is set inside the wait so it is retried on every poll; the capped value
            // shows as 100.0, not 100.00.
            send.wkVBinding.inputTransferMoneyET.setText("500");
            return "100.0".contentEquals(send.wkVBinding.inputTransferMoneyET.getText());
        });
        return send;
    }

    private static EditText payPassword() {
        Dialog pay = ShadowDialog.getLatestDialog();
        // The password goes into the first child of the pay dialog's passLayout; setting the full
        // text submits it.
        return (EditText) ((ViewGroup) pay.findViewById(R.id.passLayout)).getChildAt(0);
    }

    private View lastRow() {
        RecyclerView list = chat.wkVBinding.recyclerView;
        // The count is read at once without waiting, so callers first wait for the list to have
        // items.
        int last = list.getAdapter().getItemCount() - 1;
        Wait.until(() -> list.findViewHolderForAdapterPosition(last) != null);
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    private TransferDetailActivity openDetail(View row) {
        // Tapping the transfer bubble starts the detail screen, which is ready once transferDetail
        // has loaded.
        row.findViewById(R.id.transferView).performClick();
        TransferDetailActivity detail = Robolectric.buildActivity(TransferDetailActivity.class, Screens.nextStarted(chat)).setup().get();
        Wait.until(() -> detail.transferDetail != null);
        return detail;
    }

    @Test
    public void aSentTransferTakesTheMoneyAndReachesTheChat() {
        WKSendTransferActivity send = openSendScreen();
        assertEquals("转账给小红", send.wkVBinding.transferUserNameTV.getText().toString());
        send.wkVBinding.inputTransferMoneyET.setText("12.5");
        send.wkVBinding.submitBtn.performClick();

        payPassword().setText("654321");
        Wait.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password toasts and leaves the balance untouched.
        assertEquals(new BigDecimal("100.00"), user.balance);

        payPassword().setText("123456");
        Wait.until(send::isFinishing);
        // 100.00 − 12.5 leaves 87.50; equals also checks the two-decimal scale.
        assertEquals(new BigDecimal("87.50"), user.balance);
        Wait.until(() -> chat.wkVBinding.recyclerView.getAdapter().getItemCount() > 0);
        View row = lastRow();
        // The row shows the amount with two decimals and the pending state.
        assertNotNull(Screens.withText(row, "¥12.50"));
        assertNotNull(Screens.withText(row, "待收款"));
    }

    @Test
    public void theSenderSeesTheDetailAndRemindsTheReceiver() {
        WKSendTransferActivity send = openSendScreen();
        send.wkVBinding.inputTransferMoneyET.setText("3");
        send.wkVBinding.submitBtn.performClick();
        payPassword().setText("123456");
        Wait.until(send::isFinishing);
        // The last key in the map's iteration order is taken as the transfer just sent.
        String id = transfers.transfers.keySet().stream().reduce((first, second) -> second).get();

        TransferDetailActivity detail = openDetail(lastRow());
        assertEquals("¥3.00", detail.wkVBinding.transferDetailMoneyTV.getText().toString());
        assertEquals("待收款", detail.wkVBinding.transferDetailTitleTV.getText().toString());
        // The sender sees no receive controls, and the reminder goes out only after its confirm
        // dialog.
        assertEquals(View.GONE, detail.wkVBinding.receiveTransferLayout.getVisibility());
        detail.wkVBinding.reSendRemindLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resendConfirmTV).performClick();
        Wait.until(() -> "提醒已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have recorded a reminder for this transfer's id.
        assertTrue(transfers.reminders.contains(id));
    }

    @Test
    public void theReceiverAcceptsAnIncomingTransfer() {
        // An incoming transfer of 8.8 from the friend, with a note.
        String id = transfers.incoming(FRIEND, new BigDecimal("8.8"), "午饭");
        Wait.until(() -> chat.wkVBinding.recyclerView.getAdapter().getItemCount() > 0);
        View row = lastRow();
        assertNotNull(Screens.withText(row, "¥8.80"));

        TransferDetailActivity detail = openDetail(row);
        assertEquals(View.VISIBLE, detail.wkVBinding.receiveTransferLayout.getVisibility());
        detail.wkVBinding.receivePressTV.performClick();
        // Accepting completes later, so the title is polled until it shows the received state.
        Wait.until(() -> "已收款".contentEquals(detail.wkVBinding.transferDetailTitleTV.getText()));
        // 100.00 + 8.8 gives 108.80, keeping the starting balance's scale.
        assertEquals(new BigDecimal("108.80"), user.balance);
        assertEquals(View.VISIBLE, detail.wkVBinding.receiveTipLayout.getVisibility());
        // The local transfer table must also hold the accepted status, and the refuse control must
        // be hidden.
        assertEquals(TransferApi.ACCEPTED, TransferDBManager.getInstance().getByTransferId(id).get(0).status);
        assertFalse(detail.wkVBinding.refuseTransferTV.isShown());
    }
}
