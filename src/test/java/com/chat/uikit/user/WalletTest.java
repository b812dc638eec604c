/*
 * Robolectric tests of WalletActivity with the shared UserApi. They cover the balance shown, the
 * three-row menu and where its rows lead, and reloads that follow server changes.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.endpoint.EndpointManager;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;
import com.chat.uikit.R;
import com.chat.uikit.user.security.WKWalletWithdrawActivity;
import com.chat.uikit.user.security.WalletSettingPayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final UserApi user = ApiServer.shared().user;
    private WalletActivity activity;
    private RecyclerView menu;

    /**
     * Each test starts with a balance of 1000.00 and no pay password. It waits for the wallet info
     * to load before touching the screen.
     */
    @Before
    public void openWallet() {
        user.balance = new BigDecimal("1000.00");
        user.payPwd = "";
        activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        menu = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> activity.walletInfo != null);
    }

    /**
     * Taps the menu row at an adapter position and returns the intent it started. The row must
     * already be laid out, or findViewHolderForAdapterPosition gives null.
     */
    private Intent tapRow(int position) {
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.nextStarted(activity);
    }

    @Test
    public void showsTheBalanceAndTheMenuAndRefreshesOnRequest() {
        // The balance 1000.00 shows as "1000.0", and 12.50 later shows as "12.5", not with two
        // decimals.
        assertEquals("1000.0", activity.wkVBinding.walletMoneyTV.getText().toString());
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(WKWalletWithdrawActivity.class.getName(), tapRow(0).getComponent().getClassName());

        user.balance = new BigDecimal("12.50");
        EndpointManager.getInstance().invoke("refresh_wallet", "");
        Wait.until(() -> "12.5".contentEquals(activity.wkVBinding.walletMoneyTV.getText()));
    }

    @Test
    public void payPasswordRowSetsAFirstPasswordOrVerifiesTheOldOne() {
        Intent intent = tapRow(2);
        assertEquals(WalletSettingPayPwdActivity.class.getName(), intent.getComponent().getClassName());
        // With pay_pwd empty, the password row asks for a first password.
        assertEquals(WalletActivity.TYPE_PWD_SET, intent.getIntExtra("type", -1));

        user.payPwd = "135790";
        // Reloading picks up the new server password. Once pay_pwd is non-empty, the same row asks
        // to verify instead.
        activity.getWalletInfo();
        Wait.until(() -> !activity.walletInfo.pay_pwd.isEmpty());
        Screens.afterClickInterval();
        assertEquals(WalletActivity.TYPE_PWD_VERIFY, tapRow(2).getIntExtra("type", -1));
    }
}
