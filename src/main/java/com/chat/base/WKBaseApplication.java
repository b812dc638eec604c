/*
 * Sets up the process in onCreate. It opens the database, reads the server and LiveKit addresses
 * from the settings file, falling back to the string resources, and starts the IM SDK with the
 * saved uid. It then registers handlers that other modules call by name through EndpointManager:
 * wallet and chat-panel menu entries, choosing a chat, the wallet click and video playback. The
 * transfer, red packet and video modules are started after those. A default-network callback shows
 * the lock screen when the network drops, if the user has offline protection on.
 */
package com.chat.base;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.chat.base.act.WKPlayVideoActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.config.WKConfig;
import com.chat.base.config.WKConstants;
import com.chat.base.db.WKDBHelper;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.ChooseChatMenu;
import com.chat.base.endpoint.entity.PersonalInfoMenu;
import com.chat.base.endpoint.entity.PlayVideoMenu;
import com.chat.base.entity.BottomSheetItem;
import com.chat.base.msgitem.WKMsgItemViewManager;
import com.chat.base.utils.ActManagerUtils;
import com.chat.base.utils.WKDialogUtils;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.GGVideoCallContent;
import com.chat.uikit.chat.msgmodel.WKStickerContent;
import com.chat.uikit.chat.provider.StickerProvider;
import com.chat.uikit.user.WalletActivity;
import com.chat.uikit.user.security.ResetPayPwdActivity;
import com.chat.uikit.user.security.WKWalletWithdrawActivity;
import com.chat.uikit.user.security.WalletSettingPayPwdActivity;
import com.elvirex.im.locam.net.DisconnectLockActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKChannelType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.telrenix.im.livekit.GGVideoApplication;
import cn.telrenix.im.packet.GGRedPacketApplication;
import cn.telrenix.im.packet.dialog.GroupSendRedpacketDialogView;
import cn.telrenix.im.transfer.GGTransferApplication;
import cn.telrenix.im.transfer.view.WKSendTransferActivity;

/**
 * The app: opens its database, points the HTTP base URL at its setting, connects the IM SDK as
 * the logged-in user and starts each module.
 */
public class WKBaseApplication extends Application {
    /**
     * Settings file and keys of the server address (ending with "/") and of the LiveKit server.
     */
    public static final String SETTINGS = "wk_settings";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_RTC_URL = "rtc_url";

    /**
     * Set at the top of onCreate; null before the application is created.
     */
    private static WKBaseApplication instance;
    private WKDBHelper dbHelper;

    public static WKBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: WKConfig reads its preferences through this instance, and the IM init
        // below asks WKConfig for the uid.
        instance = this;
        // Opens the helper early; getDbHelper creates it once and returns the same one afterwards.
        getDbHelper();
        SharedPreferences settings = getSharedPreferences(SETTINGS, MODE_PRIVATE);
        // A saved address overrides the built-in resource; with nothing saved the resource string
        // is used.
        WKApiConfig.baseUrl = settings.getString(KEY_API_BASE_URL, getString(R.string.api_base_url));
        WKApiConfig.rtcUrl = settings.getString(KEY_RTC_URL, getString(R.string.rtc_url));
        WKConstants.voiceDir = getCacheDir().getAbsolutePath() + "/voice/";
        // Registered so ActManagerUtils receives every activity's lifecycle calls; chooseChat
        // later asks it for the current activity.
        registerActivityLifecycleCallbacks(ActManagerUtils.getInstance());
        WKIM.getInstance().init(WKConfig.getInstance().getUid());
        registerWalletMenus();
        // These handlers return null and act only by opening a screen or a sheet.
        EndpointManager.getInstance().setMethod("chat_show_choose_chat", o -> {
            chooseChat((ChooseChatMenu) o);
            return null;
        });
        EndpointManager.getInstance().setMethod("personal_center_wallet_click", o -> {
            startScreen(WalletActivity.class);
            return null;
        });
        EndpointManager.getInstance().setMethod("play_video", o -> {
            PlayVideoMenu menu = (PlayVideoMenu) o;
            // Started from the caller's activity, so unlike startScreen it needs no new-task flag.
            menu.activity.startActivity(new Intent(menu.activity, WKPlayVideoActivity.class)
                    .putExtra("title", menu.title).putExtra("url", menu.url));
            return null;
        });
        GGTransferApplication.getInstance().init(this);
        GGRedPacketApplication.getInstance().init(this);
        GGVideoApplication.getInstance().init(this);
        WKIM.getInstance().getMsgManager().registerContentMsg(GGVideoCallContent.class);
        WKIM.getInstance().getMsgManager().registerContentMsg(WKStickerContent.class);
        WKMsgItemViewManager.getInstance().addChatItemViewProvider(12, new StickerProvider());
        registerChatFunctions();
        watchNetwork();
    }

    /**
     * The connection-lost screen: started when the device's network is lost and the user's offline
     * protection is on; "net_connected" closes it when the network is back.
     */
    private void watchNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Callbacks are posted on the main looper, so starting the lock screen and invoking
        // "net_connected" both run on the main thread.
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                // Any value of offline_protection other than 1 makes a lost network go unnoticed
                // here.
                if (WKConfig.getInstance().getUserInfo().setting.offline_protection != 1) return;
                // The new-task flag is required because the start comes from the application
                // context; startTimeMillis records when the network was lost.
                startActivity(new Intent(WKBaseApplication.this, DisconnectLockActivity.class)
                        .putExtra("startTimeMillis", System.currentTimeMillis()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onAvailable(@NonNull Network network) {
                // With registerDefaultNetworkCallback this also fires at registration when a
                // default network already exists, so "net_connected" can run at start.
                EndpointManager.getInstance().invoke("net_connected", null);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * What the chat's more panel offers for its channel ("chat_function", given the ChatActivity).
     */
    private void registerChatFunctions() {
        // The number is the entry's row, as in the wallet menu: transfer 1, red packet 2, video
        // call 3, audio call 4.
        EndpointManager.getInstance().setMethod("chat_transfer", "chat_function", 1, o -> {
            ChatActivity chat = (ChatActivity) o;
            // Returning null leaves the transfer entry out of every non-personal chat.
            if (chat.getChannelType() != WKChannelType.PERSONAL) return null;
            // In a personal chat the channel id is the other user's uid, so it also serves as
            // memberUID.
            return new PersonalInfoMenu(R.drawable.ic_chat_transfer, getString(R.string.chat_transfer), () -> chat.startActivity(
                    new Intent(chat, WKSendTransferActivity.class).putExtra("channelId", chat.getChannelId())
                            .putExtra("channelType", String.valueOf(chat.getChannelType())).putExtra("memberUID", chat.getChannelId())));
        });
        // startCall's second argument picks the kind: 1 here for video, 2 below for audio.
        EndpointManager.getInstance().setMethod("chat_video_call", "chat_function", 3, o -> new PersonalInfoMenu(
                R.drawable.ic_call_accept, getString(R.string.chat_video_call), () -> startCall((ChatActivity) o, 1)));
        EndpointManager.getInstance().setMethod("chat_audio_call", "chat_function", 4, o -> new PersonalInfoMenu(
                R.drawable.ic_call_accept, getString(R.string.chat_audio_call), () -> startCall((ChatActivity) o, 2)));
        EndpointManager.getInstance().setMethod("chat_redpacket", "chat_function", 2, o -> new PersonalInfoMenu(
                R.drawable.ic_chat_redpacket, getString(R.string.chat_redpacket), () -> openRedpacketComposer((ChatActivity) o)));
    }

    /**
     * The wallet screen's menu: withdraw, the pay-password reset, and the pay password at row 2.
     */
    private void registerWalletMenus() {
        EndpointManager.getInstance().setMethod("wallet_withdraw", "wallet_center", 0, o -> new PersonalInfoMenu(
                R.drawable.ic_wallet_withdraw, getString(R.string.wallet_withdraw), () -> startScreen(WKWalletWithdrawActivity.class)));
        EndpointManager.getInstance().setMethod("wallet_reset_pay_pwd", "wallet_center", 1, o -> new PersonalInfoMenu(
                R.drawable.ic_wallet_reset_pay_pwd, getString(R.string.reset_pay_pwd_title), () -> startScreen(ResetPayPwdActivity.class)));
        EndpointManager.getInstance().setMethod("wallet_pay_pwd", "wallet_center", 2, o -> new PersonalInfoMenu(
                R.drawable.ic_wallet_pay_pwd, getString(R.string.wallet_set_pay_pwd), () -> startScreen(WalletSettingPayPwdActivity.class)));
    }

    /**
     * The red packet composer for the chat's channel: its exclusive packets go to one of the
     * group's members (in a personal chat, the other person), and it sends no more packets than
     * there are members.
     */
    private void openRedpacketComposer(ChatActivity chat) {
        WKChannel channel = new WKChannel(chat.getChannelId(), chat.getChannelType());
        // For a personal channel the other person is appended to this list, so they become a
        // selectable member.
        List<WKChannelMember> members = WKIM.getInstance().getChannelMembersManager().getMembers(channel.channelID, channel.channelType);
        if (channel.channelType == WKChannelType.PERSONAL) {
            WKChannelMember member = new WKChannelMember();
            member.memberUID = chat.getChannelId();
            member.memberName = chat.getChannelName();
            members.add(member);
        }
        GroupSendRedpacketDialogView dialog = new GroupSendRedpacketDialogView(chat, channel);
        dialog.redpacketGroupListener = item -> {
            // The dialog names what it needs. For "redpacketNum", the count is capped at the
            // member list's size, so a group with 5 stored members allows at most 5 packets.
            if ("redpacketNum".equals(item)) {
                dialog.setMaxRedpacketNum(members.size());
            } else if ("selectMember".equals(item)) {
                List<BottomSheetItem> list = new ArrayList<>();
                for (WKChannelMember member : members) {
                    // The user is left out of the choices, so they cannot pick themselves for an
                    // exclusive packet.
                    if (!member.memberUID.equals(WKConfig.getInstance().getUid())) {
                        list.add(new BottomSheetItem(member.memberName, R.drawable.ic_chat_redpacket, () -> dialog.selectMember(member)));
                    }
                }
                WKDialogUtils.getInstance().showBottomSheet(chat, getString(R.string.redpacket_select_member), true, true, list);
            }
        };
        dialog.show();
    }

    /**
     * A call to the chat's channel: 1 video, 2 audio.
     */
    private void startCall(ChatActivity chat, int callType) {
        try {
            // A JSONException from building the object is rethrown as an unchecked exception.
            JSONObject call = new JSONObject();
            call.put("channelName", chat.getChannelName());
            call.put("channelId", chat.getChannelId());
            call.put("channelType", chat.getChannelType());
            call.put("callType", callType);
            EndpointManager.getInstance().invoke("live_video_calling", call);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Offers the chats the user has, over the screen in front; the one picked is handed back.
     */
    private void chooseChat(ChooseChatMenu menu) {
        List<BottomSheetItem> list = new ArrayList<>();
        // Each chat is listed by its channel id; picking one hands the caller a one-element list
        // holding that channel.
        for (WKChannel channel : WKIM.getInstance().getMsgManager().getChannels()) {
            list.add(new BottomSheetItem(channel.channelID, R.mipmap.msg_forward,
                    () -> menu.mChatChooseContacts.iChoose.onResult(Collections.singletonList(channel))));
        }
        // Shown over the activity that ActManagerUtils reports as current, since the application
        // itself has no window.
        WKDialogUtils.getInstance().showBottomSheet(ActManagerUtils.getInstance().getCurrentActivity(), getString(R.string.choose_chat), true, list);
    }

    private void startScreen(Class<?> activity) {
        // The new-task flag is required when starting an activity from the application context.
        startActivity(new Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Synchronized so that concurrent first calls still create a single helper.
     */
    public synchronized WKDBHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new WKDBHelper(this);
        }
        return dbHelper;
    }
}
