/*
 * Shows a tab of cards. The theater card opens a fixed web address in WKWebViewActivity, and the
 * six other cards only show a short toast. Listeners are attached in initListener through the view
 * binding built by getViewBinding.
 */
package com.chat.uikit.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseFragment;
import com.chat.uikit.databinding.FragConnectLayoutBinding;

/**
 * 连接页 Tab。
 * <p>
 * 目前：
 * - 短剧放映厅：打开 Web 入口
 * - 其余业务：保留入口，提示“敬请期待”
 */
public class ConnectFragment extends WKBaseFragment<FragConnectLayoutBinding> {

    /**
     * Fixed address passed as the "url" extra, the same key FeedAdapter uses for links.
     */
    private static final String ZHONGHE_DRAMA_URL = "https://drama.example/";

    @Override
    protected FragConnectLayoutBinding getViewBinding() {
        return FragConnectLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        super.initListener();

        wkVBinding.cardTheater.setOnClickListener(v -> {
            // Returns when the fragment has no activity, since the Intent needs one as its
            // context.
            if (getActivity() == null) return;
            Intent intent = new Intent(getActivity(), WKWebViewActivity.class);
            intent.putExtra("url", ZHONGHE_DRAMA_URL);
            startActivity(intent);
        });

        // A single listener is shared by all six placeholder cards.
        View.OnClickListener comingSoon = v -> Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
        wkVBinding.cardZhixuan.setOnClickListener(comingSoon);
        wkVBinding.cardMenggongchang.setOnClickListener(comingSoon);
        wkVBinding.cardXinglian.setOnClickListener(comingSoon);
        wkVBinding.cardZhibo.setOnClickListener(comingSoon);
        wkVBinding.cardShangmeng.setOnClickListener(comingSoon);
        wkVBinding.cardGuoji.setOnClickListener(comingSoon);
    }
}
