/*
 * Group-style detail screen for one red packet, opened from the chat row with redpacketId and
 * messageID extras. initView creates an empty record adapter, and initData fills it from a detail
 * request, along with title, description, sender avatar, amount and end text. The adapter must
 * exist before that callback runs. When the server reports a status other than 1 that the local
 * store does not yet have, the status is saved and a refresh_redpacket event is sent with the
 * packet id. A failed request shows the server message as a toast.
 */
package cn.telrenix.im.packet.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.telrenix.im.packet.DB.RedpacketDBManager;
import cn.telrenix.im.packet.adapter.RedpacketRecordItem;
import cn.telrenix.im.packet.adapter.RedpacketRecordItemAdapter;
import cn.telrenix.im.packet.entity.WKRedpacketDetail;
import cn.telrenix.im.packet.entity.WKRedpacketExtra;
import cn.telrenix.im.packet.entity.WKRedpacketRecord;
import cn.telrenix.im.packet.service.RedpacketModel;
import cn.telrenix.im.redpacket.databinding.ActGroupSendRedpacketDetailLayoutBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKApiConfig;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.endpoint.entity.RedpacketChangeMenu;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.StringUtils;
import com.chat.base.utils.WKToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RedpacketGroupDetailActivity extends WKBaseActivity<ActGroupSendRedpacketDetailLayoutBinding> {

    String redpacketId;
    String messageID;

    @Override
    protected ActGroupSendRedpacketDetailLayoutBinding getViewBinding() {
        return ActGroupSendRedpacketDetailLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView tvTitle) {
        tvTitle.setText("");
    }

    @Override
    protected void initView() {
        // The record list does not scroll on its own within nested scrolling.
        wkVBinding.recyclerRecordView.setNestedScrollingEnabled(false);
        adapter = new RedpacketRecordItemAdapter(new ArrayList<RedpacketRecordItem>(), this);
        initAdapter(wkVBinding.recyclerRecordView, adapter);
    }

    @Override
    protected void initListener() {

        wkVBinding.redpacketDetailIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wkVBinding.redpacketReceiveMoneyTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndpointManager.getInstance().invoke("personal_center_wallet_click", null);
                // The screen closes after the wallet endpoint is invoked.
                finish();
            }
        });

    }

    RedpacketRecordItemAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        redpacketId = intent.getStringExtra("redpacketId");
        messageID = intent.getStringExtra("messageID");

        RedpacketModel.getInstance().redpacketDetail(redpacketId, (code, msg, redPacketDetail) -> {
            if (code == 200) {
                String title = redPacketDetail.title;
                String describe = redPacketDetail.describe;
                int me_red_pack_status = redPacketDetail.me_red_pack_status;
                String record_title = redPacketDetail.record_title;
                String end_desc = redPacketDetail.end_desc;
                double me_get_money = redPacketDetail.me_get_money;
                String me_get_money_title = redPacketDetail.me_get_money_title;
                if (me_get_money == 0) {
                    wkVBinding.redpacketReceiveMoneyLayout.setVisibility(View.GONE);
                    wkVBinding.redpacketReceiveMoneyTitleLayout.setVisibility(View.GONE);
                } else {
                    // Both layouts are made visible again explicitly, so the amount shows whatever
                    // their layout default.
                    wkVBinding.redpacketReceiveMoneyLayout.setVisibility(View.VISIBLE);
                    wkVBinding.redpacketReceiveMoneyTitleLayout.setVisibility(View.VISIBLE);
                    wkVBinding.redpacketReceiveMoneyTV.setText("" + me_get_money);
                    wkVBinding.redpacketReceiveMoneyTitleTV.setText(me_get_money_title + " >");
                }
                // The tip is only ever shown here, never hidden; for other statuses it keeps its
                // layout default.
                if (me_red_pack_status == 1) {
                    wkVBinding.redpacketTipLayout.setVisibility(View.VISIBLE);
                }

                if (me_red_pack_status != 1) {
                    WKRedpacketExtra wkRedpacketExtra = RedpacketDBManager.getInstance().getByRedIdMessageId(redpacketId, messageID);
                    // Writes and notifies only on the first change away from status 1, so
                    // reopening an already recorded packet sends no repeat refresh_redpacket
                    // event.
                    if (wkRedpacketExtra == null || wkRedpacketExtra.status == 1) {
                        RedpacketChangeMenu redpacketChangeMenu = new RedpacketChangeMenu(redpacketId);
                        RedpacketDBManager.getInstance().insert(redpacketId, redPacketDetail.me_red_pack_status, redPacketDetail.me_red_pack_status_name, messageID);
                        EndpointManager.getInstance().invoke("refresh_redpacket", redpacketChangeMenu);
                    }

                }
                String url = WKApiConfig.getAvatarUrl(redPacketDetail.uid);
                // The avatar URL gets width and height query parameters of 24.
                GlideUtils.getInstance().showImg(this, url+"?width=24&height=24", wkVBinding.userImageAvIV, 5);
                wkVBinding.remarkTipTV.setText(end_desc);
                wkVBinding.redpacketDetailTitleTV.setText(title);
                wkVBinding.redpacketDetailDescideTV.setText(describe);
                wkVBinding.redpacketReceiveTV.setText(record_title);

                List<RedpacketRecordItem> redpacketRecordItems = getRedpacketRecordItems(redPacketDetail);
                adapter.setList(redpacketRecordItems);

            } else {
                WKToastUtils.getInstance().showToast(msg);

            }

        });
    }

    /**
     * Turns the detail's record list into adapter items in the same order, appending "元" to each
     * amount, so a send_money of 1.5 becomes "1.5元"; when StringUtils.isEmpty reports the list
     * empty, the result is an empty list.
     */
    private static List<RedpacketRecordItem> getRedpacketRecordItems(WKRedpacketDetail redPacketDetail) {
        List<WKRedpacketRecord> records = redPacketDetail.record_list;
        List<RedpacketRecordItem> redpacketRecordItems = new ArrayList<>();
        if (!StringUtils.isEmpty(records)) {
            for (int i = 0; i < records.size(); i++) {
                WKRedpacketRecord wkRedpacketRecord = records.get(i);
                redpacketRecordItems.add(new RedpacketRecordItem(wkRedpacketRecord.created_at, wkRedpacketRecord.uid, wkRedpacketRecord.user_name, wkRedpacketRecord.send_money + "元"));

            }
        }
        return redpacketRecordItems;
    }
}
