/*
 * Binds each RedpacketRecordItem into an item_record_layout row. The creation time is reformatted
 * as month-day hour:minute, the user name and money are shown as given, and the avatar is loaded
 * from the uid's avatar URL.
 */
package cn.telrenix.im.packet.adapter;

import android.app.Activity;
import android.widget.ImageView;

import cn.telrenix.im.redpacket.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.WKApiConfig;
import com.chat.base.glide.GlideUtils;
import com.chat.base.utils.WKTimeUtils;

import java.util.List;

public class RedpacketRecordItemAdapter extends BaseQuickAdapter<RedpacketRecordItem, BaseViewHolder> {
    /**
     * Set once by the constructor and handed to GlideUtils for every avatar load.
     */
    Activity activity = null;

    public RedpacketRecordItemAdapter(List<RedpacketRecordItem> data, Activity activity) {
        super(R.layout.item_record_layout,data);
        this.activity = activity;
    }

    /**
     * Runs for each bound row. The money text is shown unformatted, so any currency formatting
     * must already be in item.money.
     */
    @Override
    protected void convert(BaseViewHolder holder, RedpacketRecordItem item) {
        holder.setText(R.id.receiveCreateAtTV, WKTimeUtils.getInstance().getTimeWithFormat(item.createTime,"MM-dd HH:mm"));
        holder.setText(R.id.receiveUserNameTV,item.username);
        holder.setText(R.id.receiveMoneyTV,item.money);
        ImageView avatarIV = holder.getView(R.id.openRedpacketIV);
        String apiURL = WKApiConfig.getAvatarUrl(item.uid);
        GlideUtils.getInstance().showImg(activity,apiURL+"?width=38&height=38",avatarIV,5);
    }
}
