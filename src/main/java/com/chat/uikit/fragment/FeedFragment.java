/*
 * Loads the feed from FeedModel in pages of 20 and shows it through FeedAdapter, with an
 * empty-state text when nothing is loaded. initData and each onResume start a refresh from page 1,
 * and scrolling down near the end asks for the next page. The fields loading, hasMore and
 * pageIndex are shared by these paths: loading blocks overlapping requests, hasMore stops paging
 * after a short page, and pageIndex records the last page appended.
 */
package com.chat.uikit.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.base.WKBaseFragment;
import com.chat.base.net.IRequestResultListener;
import com.chat.uikit.databinding.FragFeedLayoutBinding;
import com.chat.uikit.feed.FeedAdapter;
import com.chat.uikit.feed.FeedItem;
import com.chat.uikit.feed.FeedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态 / 朋友圈 Tab，拉取并分页展示 feed。
 */
public class FeedFragment extends WKBaseFragment<FragFeedLayoutBinding> {

    private static final int PAGE_SIZE = 20;

    private FeedAdapter adapter;
    /**
     * Changes only on success, so a failed page request is retried with the same number.
     */
    private int pageIndex = 1;
    private boolean loading = false;
    private boolean hasMore = true;

    @Override
    protected FragFeedLayoutBinding getViewBinding() {
        return FragFeedLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new FeedAdapter();
        wkVBinding.feedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        wkVBinding.feedRv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        wkVBinding.feedRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and horizontal-only moves never trigger paging.
                if (dy <= 0) return;
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // For example, with 20 rows and last visible index 18, 18 >= 18 triggers the load.
                int last = lm.findLastVisibleItemPosition();
                int total = lm.getItemCount();
                // Load the next page when close to the end of the list
                if (total > 0 && last >= total - 2) {
                    loadData(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume with no request running reloads from page 1, replacing the list.
        if (!loading) {
            loadData(true);
        }
    }

    private void loadData(boolean refresh) {
        if (loading) return;
        if (!refresh && !hasMore) return;
        loading = true;
        // A refresh asks for page 1; otherwise the next page, so after page 2 it requests page 3.
        int page = refresh ? 1 : pageIndex + 1;
        FeedModel.getInstance().getFeedList(page, PAGE_SIZE, new IRequestResultListener<List<FeedItem>>() {
            @Override
            public void onSuccess(List<FeedItem> result) {
                loading = false;
                // A null result counts as empty, so a refresh clears the list.
                List<FeedItem> list = result == null ? new ArrayList<>() : result;
                if (refresh) {
                    adapter.setNewInstance(new ArrayList<>(list));
                    pageIndex = 1;
                } else {
                    adapter.addData(list);
                    pageIndex = page;
                }
                // A full page means more may follow. For example, 20 results gives true and 7
                // gives false; an empty refresh also stops paging.
                hasMore = list.size() >= PAGE_SIZE;
                updateEmpty();
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure leaves pageIndex and hasMore unchanged, so the next scroll retries the
                // same page.
                loading = false;
                updateEmpty();
            }
        });
    }

    private void updateEmpty() {
        // Returns early when the binding is null, since the callback arrives some time after the
        // request.
        if (wkVBinding == null) return;
        boolean empty = adapter == null || adapter.getData().isEmpty();
        wkVBinding.emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
