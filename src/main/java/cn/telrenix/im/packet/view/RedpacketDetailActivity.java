/*
 * Screen for one red packet's detail, launched with redpacketId and messageID extras. initData
 * requests the detail and fills the title, description, received amount and record text only on
 * code 200; a failure leaves the layout as inflated. A status other than 1 hides the tip and
 * record text and stores the status locally under the packet and message ids, the same store the
 * chat row reads.
 */
package cn.telrenix.im.packet.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.telrenix.im.packet.DB.RedpacketDBManager;
import cn.telrenix.im.packet.adapter.RedpacketRecordItemAdapter;
import cn.telrenix.im.packet.service.RedpacketModel;
import cn.telrenix.im.redpacket.databinding.ActSendRedpacketDetailLayoutBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.endpoint.EndpointManager;

public class RedpacketDetailActivity extends WKBaseActivity<ActSendRedpacketDetailLayoutBinding> {

    String redpacketId;
    String messageID;

    @Override
    protected ActSendRedpacketDetailLayoutBinding getViewBinding() {
        return ActSendRedpacketDetailLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView tvTitle) {
        // Empty title, so the bar shows no text.
        tvTitle.setText("");
    }

    @Override
    protected void initView() {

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
                // Hands control to whatever handles the wallet endpoint; the screen stays open.
                EndpointManager.getInstance().invoke("personal_center_wallet_click", null);
            }
        });

    }

    RedpacketRecordItemAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Extras are passed on unchecked; a launch without them sends a null id to the detail
        // request.
        redpacketId = intent.getStringExtra("redpacketId");
        messageID = intent.getStringExtra("messageID");
        RedpacketModel.getInstance().redpacketDetail(redpacketId, (code, msg, redPacketDetail) -> {
            if (code == 200) {
                String title = redPacketDetail.title;
                String describe = redPacketDetail.describe;

                String record_title = redPacketDetail.record_title;
                int me_red_pack_status = redPacketDetail.me_red_pack_status;
                String end_desc = redPacketDetail.end_desc;
                double me_get_money = redPacketDetail.me_get_money;
                String me_get_money_title = redPacketDetail.me_get_money_title;
                // Exact comparison on a double: 0.0 hides both amount layouts, while 0.01 shows
                // "0.01"; whole amounts print in Java's double form, so 5 shows as "5.0".
                if (me_get_money == 0) {
                    wkVBinding.redpacketReceiveMoneyLayout.setVisibility(View.GONE);
                    wkVBinding.redpacketReceiveMoneyTitleLayout.setVisibility(View.GONE);
                } else {
                    wkVBinding.redpacketReceiveMoneyTV.setText("" + me_get_money);
                    wkVBinding.redpacketReceiveMoneyTitleTV.setText(me_get_money_title + " >");
                }
                if (me_red_pack_status != 1) {
                    wkVBinding.redpacketTipLayout.setVisibility(View.GONE);
                    wkVBinding.redpacketReceiveTV.setVisibility(View.GONE);
                    // Only a status other than 1 is saved, so the chat row's local lookup skips
                    // the server for this message afterwards.
                    RedpacketDBManager.getInstance().insert(redpacketId, redPacketDetail.me_red_pack_status, redPacketDetail.me_red_pack_status_name, messageID);
                }
                wkVBinding.redpacketDetailTitleTV.setText(title);
                wkVBinding.redpacketDetailDescideTV.setText(describe);
                // Joined with no separator between the two strings.
                wkVBinding.redpacketReceiveTV.setText(record_title + end_desc);
            }

        });
    }
}
