/*
 * Robolectric tests of WKWalletWithdrawActivity with the shared UserApi. The amount is capped at
 * the balance and a remark is required. A withdrawal with the right pay password lowers the server
 * balance and calls refresh_wallet.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chat.Wait;
import com.chat.base.endpoint.EndpointManager;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;
import com.chat.uikit.R;
import com.chat.uikit.user.security.WKWalletWithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final UserApi user = ApiServer.shared().user;
    private WKWalletWithdrawActivity activity;
    private boolean walletRefreshed;

    @Before
    public void openWithdraw() {
        user.balance = new BigDecimal("100.00");
        user.payPwd = "123456";
        // Records whether the withdrawal calls refresh_wallet. The handler is removed after each
        // test so it doesn't outlive that test.
        EndpointManager.getInstance().setMethod("refresh_wallet", o -> walletRefreshed = true);
        activity = Robolectric.buildActivity(WKWalletWithdrawActivity.class).setup().get();
        Wait.until(() -> activity.walletInfo != null);
    }

    @After
    public void removeEndpoint() {
        EndpointManager.getInstance().remove("refresh_wallet");
    }

    private Dialog openRemarkDialog() {
        activity.wkVBinding.withdrawRemarkTV.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theAmountIsCappedAtTheBalanceAndARemarkIsRequired() {
        activity.wkVBinding.inputMoneyET.setText("250");
        // Typing 250 against a balance of 100.00 is replaced by the balance, shown as "100.0".
        assertEquals("100.0", activity.wkVBinding.inputMoneyET.getText().toString());

        activity.wkVBinding.applyWithdrawTV.performClick();
        assertEquals("请输入输入备注", ShadowToast.getTextOfLatestToast());

        Dialog remark = openRemarkDialog();
        remark.findViewById(R.id.confirmRemarkTV).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        // An empty remark is refused with a toast, and the dialog stays open for another try.
        assertTrue(remark.isShowing());
    }

    @Test
    public void aWithdrawalWithThePayPasswordTakesTheMoney() {
        activity.wkVBinding.inputMoneyET.setText("30.3");
        Dialog remark = openRemarkDialog();
        ((EditText) remark.findViewById(R.id.inputRemarkET)).setText("房租");
        remark.findViewById(R.id.confirmRemarkTV).performClick();
        assertFalse(remark.isShowing());
        // A saved remark is shown with "修改" after it.
        assertEquals("房租修改", activity.wkVBinding.withdrawRemarkTV.getText().toString());

        activity.wkVBinding.applyWithdrawTV.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The password field is the first child of passLayout; setting six digits submits the
        // dialog without a button.
        EditText pwd = (EditText) ((ViewGroup) pay.findViewById(R.id.passLayout)).getChildAt(0);
        pwd.setText("654321");
        Wait.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows a toast and leaves the balance untouched.
        assertEquals(new BigDecimal("100.00"), user.balance);

        pwd.setText("123456");
        Wait.until(activity::isFinishing);
        // 100.00 − 30.3 = 69.70. BigDecimal.equals also compares scale, so the server must keep
        // two decimals.
        assertEquals(new BigDecimal("69.70"), user.balance);
        assertTrue(walletRefreshed);
    }
}
