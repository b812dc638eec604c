/*
 * Exercises group red packets through the chat UI and ApiServer's redpacket and user state. It
 * covers sending a luck packet with the pay password, the composer's checks, the normal packet
 * total, a recycled message row, opening a share and its detail, and an exclusive packet. Each
 * test starts in the group chat with pay password 123456 and a balance of 100.00. Wait.until polls
 * for anything the UI loads later.
 */
package cn.telrenix.im.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.telrenix.im.packet.DB.RedpacketDBManager;
import cn.telrenix.im.packet.view.RedpacketGroupDetailActivity;
import cn.telrenix.im.redpacket.R;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.WKBaseApplication;
import com.chat.server.ApiServer;
import com.chat.server.RedpacketApi;
import com.chat.server.UserApi;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.entity.WKChannelType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class RedpacketTest {
    private final UserApi user = ApiServer.shared().user;
    private final RedpacketApi packets = ApiServer.shared().redpacket;
    private ChatActivity chat;

    @Before
    public void openGroupChat() {
        // Set before each test so every balance below is measured from 100.00.
        user.payPwd = "123456";
        user.balance = new BigDecimal("100.00");
        Intent intent = new Intent().putExtra("channelId", RedpacketApi.GROUP).putExtra("channelType", WKChannelType.GROUP);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Opens the red packet composer from the more panel and returns the window view of the dialog
     * it appears in.
     */
    private View composer() {
        Screens.tap(chat.wkVBinding.chatInputPanel, "更多");
        Screens.tap(chat.wkVBinding.morePanel, "红包");
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private View lastRow() {
        RecyclerView list = chat.wkVBinding.recyclerView;
        // Waits first for any item, then for the last position's holder to be bound, since the
        // list fills and lays out after messages arrive.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        int last = list.getAdapter().getItemCount() - 1;
        Wait.until(() -> list.findViewHolderForAdapterPosition(last) != null);
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    private static void pay(String pwd) {
        // The password goes into the first child of the pay dialog's passLayout; setting the full
        // text submits it without another tap.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) pay.findViewById(R.id.passLayout)).getChildAt(0)).setText(pwd);
    }

    @Test
    public void aSentLuckPacketTakesTheMoneyAndAppearsInTheChat() {
        View composer = composer();
        ((EditText) composer.findViewById(R.id.redpacketNumET)).setText("2");
        ((EditText) composer.findViewById(R.id.redpacketMoneyEt)).setText("10");
        composer.findViewById(R.id.payTv).performClick();
        // A wrong password must only toast; the right one then goes through on the same dialog.
        pay("654321");
        Wait.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pay("123456");
        // The server takes the money before it sends the packet's message: wait for the row.
        Wait.until(() -> Screens.withText(lastRow(), "恭喜发财，大吉大利") != null);

        // Taking 10 from 100.00 leaves 90.00; compareTo ignores scale, so 90.0 would pass too.
        assertEquals(0, user.balance.compareTo(new BigDecimal("90.00")));
        // Keeping the second argument returns the last packet in the map's iteration order, taken
        // as the one just sent.
        RedpacketApi.Packet packet = packets.packets.values().stream().reduce((a, b) -> b).get();
        assertEquals(2, packet.shares.size());
        // The two shares must add up exactly to the total including scale: 10.00, not 10.0.
        assertEquals(new BigDecimal("10.00"), packet.shares.get(0).add(packet.shares.get(1)));
        assertNotNull(Screens.withText(lastRow(), "拼手气红包"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforePaying() {
        View composer = composer();
        // With no count, paying shows a dialog asking for it; once the count is filled, the amount
        // is what is missing next.
        composer.findViewById(R.id.payTv).performClick();
        assertEquals("请输入红包个数", Screens.withText(((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "请输入红包个数").getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) composer.findViewById(R.id.redpacketNumET)).setText("2");
        composer.findViewById(R.id.payTv).performClick();
        assertNotNull(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入金额"));
    }

    @Test
    public void theCustomTotalIsInCentsAndAnOverlongCountIsReset() {
        View composer = composer();
        Screens.tap(composer.findViewById(R.id.selectRedpacketTV));
        // After switching to the normal type, the shown total is count times amount: 3 × 1.1 =
        // 3.3.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "普通红包");
        EditText count = composer.findViewById(R.id.redpacketNumET);
        count.setText("3");
        ((EditText) composer.findViewById(R.id.redpacketMoneyEt)).setText("1.1");
        assertEquals("3.3", ((TextView) composer.findViewById(R.id.redpacketMoneyTV)).getText().toString());
        // A count of 99999999999 is above the int maximum of 2147483647 and must read back as 0.
        count.setText("99999999999");
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnPacketsState() {
        // An exclusive packet for another member comes in first, and the test waits until its
        // state is cached in RedpacketDBManager.
        String others = packets.incoming("u20002", RedpacketApi.GROUP, WKChannelType.GROUP, RedpacketApi.EXCLUSIVE, new BigDecimal("3"), 1, "u30003");
        Wait.until(() -> Screens.withText(lastRow(), "专属红包") != null && RedpacketDBManager.getInstance().getByRedId(others).size() == 1);
        String mine = packets.incoming("u20002", RedpacketApi.GROUP, WKChannelType.GROUP, RedpacketApi.LUCK, new BigDecimal("2"), 1, null);
        RecyclerView list = chat.wkVBinding.recyclerView;
        Wait.until(() -> Screens.withText(lastRow(), "领取红包") != null);
        int last = list.getAdapter().getItemCount() - 1;
        // The row one before the last holds the exclusive packet; this same holder is then rebound
        // to the newest, luck packet.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last - 1);
        // With the cache gone, binding the row to the exclusive packet asks the server again, and
        // the row is reused for the other packet before the answer comes.
        WKBaseApplication.getInstance().getDbHelper().getWritableDatabase().delete("redpacket", null, null);
        list.getAdapter().bindViewHolder(row, last - 1);
        list.getAdapter().bindViewHolder(row, last);
        Wait.until(() -> RedpacketDBManager.getInstance().getByRedId(others).size() == 1 && RedpacketDBManager.getInstance().getByRedId(mine).size() == 1);
        ImageView image = row.itemView.findViewById(R.id.redpacketBgIV);
        // Once both states are cached, the holder must show the image for the packet bound last.
        assertEquals(R.mipmap.icon_item_redpacket, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openingCreditsTheShareOnceAndTheDetailListsIt() {
        // A luck packet of 5 split into 2 shares arrives from another member.
        String id = packets.incoming("u20002", RedpacketApi.GROUP, WKChannelType.GROUP, RedpacketApi.LUCK, new BigDecimal("5"), 2, null);
        View row = lastRow();
        Screens.tap(row, "拼手气红包");
        Dialog receive = ShadowDialog.getLatestDialog();
        // The receive dialog fills its title only after the packet's details load.
        Wait.until(() -> ((TextView) receive.findViewById(R.id.receiveTitleTV)).getText().length() > 0);
        assertEquals("小红的拼手气红包", ((TextView) receive.findViewById(R.id.receiveTitleTV)).getText().toString());
        receive.findViewById(R.id.openRedpacketIV).performClick();
        Wait.until(() -> !receive.isShowing());

        // The credited amount is read from the first record's send_money, so the balance must be
        // exactly 100.00 plus it.
        BigDecimal share = packets.packets.get(id).records.get(0).getBigDecimal("send_money");
        assertEquals(new BigDecimal("100.00").add(share), user.balance);
        // A second open by the same user is refused with the already-received message.
        assertEquals("已领取过该红包", packets.open(UserApi.UID, id));
        Intent intent = Screens.nextStarted(chat);
        RedpacketGroupDetailActivity detail = Robolectric.buildActivity(RedpacketGroupDetailActivity.class, intent).setup().get();
        RecyclerView records = detail.wkVBinding.recyclerRecordView;
        Wait.until(() -> records.getAdapter().getItemCount() == 1 && records.getChildCount() == 1);
        assertNotNull(Screens.withText(records.getChildAt(0), UserApi.NAME));
        // The detail prints the share as a double, so a share of 2.50 shows as 2.5元.
        assertNotNull(Screens.withText(records.getChildAt(0), share.doubleValue() + "元"));
        assertEquals(String.valueOf(share.doubleValue()), detail.wkVBinding.redpacketReceiveMoneyTV.getText().toString());
        Wait.until(() -> Screens.withText(lastRow(), "已领取") != null);
    }

    @Test
    public void anExclusivePacketIsOnlyForItsMember() {
        String id = packets.incoming("u20002", RedpacketApi.GROUP, WKChannelType.GROUP, RedpacketApi.EXCLUSIVE, new BigDecimal("3"), 1, "u30003");
        // For a packet meant for someone else, the tap goes straight to the detail screen instead
        // of the receive dialog.
        Screens.tap(lastRow(), "专属红包");
        Intent intent = Screens.nextStarted(chat);
        assertEquals(RedpacketGroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("这是发给别人的专属红包", packets.open(UserApi.UID, id));
        // Opening as the named member returns null, after which the packet has no shares left.
        assertEquals(null, packets.open("u30003", id));
        assertTrue(packets.packets.get(id).shares.isEmpty());
    }
}
