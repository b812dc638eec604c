/*
 * Robolectric tests of the pay-password flow against the shared UserApi.
 * WalletSettingPayPwdActivity changes role by its "type" extra (set, confirm, verify, reset), and
 * ResetPayPwdActivity checks identity first. Each step's next screen is read from the started
 * intent and built by hand. user.payPwd shows what the server stored.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.chat.Screens;
import com.chat.Wait;
import com.chat.base.views.pwdview.NumPwdView;
import com.chat.server.ApiServer;
import com.chat.server.UserApi;
import com.chat.uikit.R;
import com.chat.uikit.user.security.ResetPayPwdActivity;
import com.chat.uikit.user.security.WalletSettingPayPwdActivity;
import com.chat.uikit.user.security.WalletSettingPayPwdSuccessActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {
    private final UserApi user = ApiServer.shared().user;

    /**
     * Each test starts with no pay password on the server; tests that need an old one set it
     * first.
     */
    @Before
    public void noPayPassword() {
        user.payPwd = "";
    }

    private static WalletSettingPayPwdActivity open(Intent intent) {
        return Robolectric.buildActivity(WalletSettingPayPwdActivity.class, intent).setup().get();
    }

    private static Intent type(int type) {
        return new Intent().putExtra("type", type);
    }

    /**
     * Types the digits into the pwdView keypad. The screen acts as soon as the code is complete,
     * with no submit button.
     */
    private static void enter(Activity screen, String pwd) {
        Screens.typeKeys(screen.findViewById(R.id.pwdView), pwd);
    }

    /**
     * Waits for the screen to close before reading the next started intent, which must lead to the
     * success screen.
     */
    private static void expectSuccessScreen(Activity screen) {
        Wait.until(screen::isFinishing);
        assertEquals(WalletSettingPayPwdSuccessActivity.class.getName(), Screens.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void setAndConfirmAFirstPassword() {
        WalletSettingPayPwdActivity set = open(type(WalletSettingPayPwdActivity.TYPE_PWD_SET));
        enter(set, "246810");
        // Setting a password only passes it on to a confirm screen. Nothing is stored yet, as the
        // check after the mismatch shows.
        Intent confirmIntent = Screens.nextStarted(set);
        assertEquals(WalletSettingPayPwdActivity.TYPE_PWD_CONFIRM, confirmIntent.getIntExtra("type", -1));

        WalletSettingPayPwdActivity confirm = open(confirmIntent);
        enter(confirm, "246811");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", user.payPwd);

        // The same confirm screen then accepts the right code, so a mismatch leaves it ready for a
        // second entry.
        enter(confirm, "246810");
        expectSuccessScreen(confirm);
        assertEquals("246810", user.payPwd);
    }

    @Test
    public void changingThePasswordVerifiesTheOldOneFirst() {
        user.payPwd = "111111";
        WalletSettingPayPwdActivity verify = open(type(WalletSettingPayPwdActivity.TYPE_PWD_VERIFY));
        enter(verify, "222222");
        // The check of the old password completes asynchronously, hence the wait for the error
        // toast.
        Wait.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((NumPwdView) verify.findViewById(R.id.pwdView)).clearAllPwd();
        enter(verify, "111111");
        Wait.until(verify::isFinishing);
        Intent setIntent = Screens.nextStarted(verify);
        // A correct old password hands over to the set screen, which then runs the same
        // set-and-confirm steps as a first password.
        assertEquals(WalletSettingPayPwdActivity.TYPE_PWD_SET, setIntent.getIntExtra("type", -1));

        WalletSettingPayPwdActivity set = open(setIntent);
        enter(set, "333333");
        WalletSettingPayPwdActivity confirm = open(Screens.nextStarted(set));
        enter(confirm, "333333");
        expectSuccessScreen(confirm);
        assertEquals("333333", user.payPwd);
    }

    @Test
    public void resetAfterAnSmsCode() {
        user.payPwd = "111111";
        ResetPayPwdActivity reset = Robolectric.buildActivity(ResetPayPwdActivity.class).setup().get();
        reset.wkVBinding.getVCodeBtn.performClick();
        // Waits until the server has recorded an SMS code and the send button is disabled.
        Wait.until(() -> user.lastSmsCode != null && !reset.wkVBinding.getVCodeBtn.isEnabled());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the one sent: if the server's code is 000000 it
        // enters 000001, otherwise 000000.
        reset.wkVBinding.verifyEt.setText("000000".equals(user.lastSmsCode) ? "000001" : "000000");
        reset.wkVBinding.sureBtn.performClick();
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        reset.wkVBinding.verifyEt.setText(user.lastSmsCode);
        Screens.afterClickInterval();
        reset.wkVBinding.sureBtn.performClick();
        Wait.until(reset::isFinishing);
        // After a valid code, the new password is entered once, with no confirm step, and leads
        // straight to success.
        WalletSettingPayPwdActivity newPwd = open(Screens.nextStarted(reset));
        enter(newPwd, "444444");
        expectSuccessScreen(newPwd);
        assertEquals("444444", user.payPwd);
    }

    @Test
    public void resetAfterTheLoginPasswordAndNotWithoutIt() {
        user.payPwd = "111111";
        // Opening the reset type directly, without an identity check, is refused and keeps the old
        // password.
        WalletSettingPayPwdActivity unverified = open(type(WalletSettingPayPwdActivity.TYPE_PWD_RESET));
        enter(unverified, "555555");
        Wait.until(() -> "请先验证身份".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("111111", user.payPwd);

        ResetPayPwdActivity reset = Robolectric.buildActivity(ResetPayPwdActivity.class).setup().get();
        TabLayout tabs = reset.wkVBinding.tabLayout;
        tabs.getTabAt(1).select();
        assertTrue(reset.wkVBinding.llyResetPayPwdNamePwd.isShown());
        reset.wkVBinding.userPwdEt.setText(UserApi.LOGIN_PASSWORD);
        reset.wkVBinding.sureBtn.performClick();
        Wait.until(reset::isFinishing);
        Intent intent = Screens.nextStarted(reset);
        // The screen opened after the login-password check is the same TYPE_PWD_RESET type refused
        // above. This time the entry is accepted.
        assertEquals(WalletSettingPayPwdActivity.TYPE_PWD_RESET, intent.getIntExtra("type", -1));
        WalletSettingPayPwdActivity newPwd = open(intent);
        enter(newPwd, "555555");
        expectSuccessScreen(newPwd);
        assertEquals("555555", user.payPwd);
    }

    @Test
    public void successScreenCloses() {
        Activity success = Robolectric.buildActivity(WalletSettingPayPwdSuccessActivity.class).setup().get();
        assertNotNull(Screens.withText(success.getWindow().getDecorView(), "支付密码设置成功"));
        success.findViewById(R.id.finishTv).performClick();
        assertTrue(success.isFinishing());
    }
}
