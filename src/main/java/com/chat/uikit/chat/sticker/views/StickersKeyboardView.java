/*
 * Builds the sticker keyboard panel: a ViewPager2 whose pages are the emoji page, the
 * custom-sticker page and one StickerFragment per category, plus a horizontal title list of those
 * categories. Title index i matches page i + 2, and the page callback maps pages back to titles,
 * using -2 and -1 for the two fixed pages. Categories come from the StickerManager cache at
 * construction, or from presenter.getCategoryList through onGetCategories, and again whenever the
 * "sticker_category_updated" endpoint fires. Each path ends in updateViewpager, which rebuilds the
 * page list while reusing the fragment kept for each category in stickerFragmentMap.
 */
package com.chat.uikit.chat.sticker.views;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.base.emoji.EmojiFragment;
import com.chat.base.endpoint.EndpointHandler;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.ui.Theme;
import com.chat.base.ui.components.FilterImageView;
import com.chat.base.utils.AndroidUtilities;
import com.chat.base.utils.WKLogUtils;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.sticker.CustomStickerFragment;
import com.chat.uikit.chat.sticker.StickerFragment;
import com.chat.uikit.chat.sticker.StickerManager;
import com.chat.uikit.chat.sticker.StickerStoreActivity;
import com.chat.uikit.chat.sticker.adapter.SFragmentStateAdapter;
import com.chat.uikit.chat.sticker.adapter.StickerTitleAdapter;
import com.chat.uikit.chat.sticker.entity.StickerDetail;
import com.chat.uikit.chat.sticker.entity.StoreEntity;
import com.chat.uikit.chat.sticker.service.StickerContract;
import com.chat.uikit.chat.sticker.service.StickerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.telegram.ui.Components.RLottieImageView;

public class StickersKeyboardView extends FrameLayout  implements StickerContract.IStickerView {

    RecyclerView titleRecycleView;
    ViewPager2 viewPager;
    StickerContract.IStickerPresenter presenter;

    // sticker fragment
    List<Fragment> stickerFragments;
    /**
     * Keeps one fragment per category so that a rebuilt page list reuses the same instance;
     * entries are dropped when their category leaves the list.
     */
    Map<String, StickerFragment> stickerFragmentMap;
    SFragmentStateAdapter stickerFragmentsAdapter;

    ArrayList<StoreEntity> titleData;
    StickerTitleAdapter stickerTitleAdapter;

    public StickersKeyboardView(Context context) {
        super(context);
        // The context must be a ChatActivity; any other context throws ClassCastException here.
        ChatActivity activity = (ChatActivity) context;
        presenter = new StickerPresenter(this);
        // Inflated without a parent and attached to this layout later by addView.
        View view = LayoutInflater.from(activity).inflate(R.layout.frag_sticker_layout, null);
        AppCompatImageView deleteIv = view.findViewById(R.id.deleteIv);
        AppCompatImageView addBtnIv = view.findViewById(R.id.addBtnIv);
        Theme.setColorFilter(activity, addBtnIv, R.color.popupTextColor);
        Theme.setColorFilter(activity, deleteIv, R.color.popupTextColor);
        viewPager = view.findViewById(R.id.stickVP);
        FilterImageView ivDefaultEmoji = view.findViewById(R.id.ivDefaultEmoji);
        LinearLayout llyDefaultEmoji = view.findViewById(R.id.llyDefaultEmoji);
        LinearLayout llyLikeEmoji = view.findViewById(R.id.llyLike);
        stickerFragments = new ArrayList<>();
        stickerFragmentMap = new ArrayMap<>();
        // Page 0: emoji, page 1: custom stickers, then one page per category
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.setDeleteIvDismiss(GONE);
        emojiFragment.setOnEmojiClick(o -> EndpointManager.getInstance().invoke("emoji_click",o));
        stickerFragments.add(emojiFragment);
        stickerFragments.add(new CustomStickerFragment());
        RLottieImageView ivLikeEmoji = view.findViewById(R.id.ivLikeEmoji);
        StickerManager.getInstance().bindLottieAsBitmap(context,ivLikeEmoji,R.raw.like,"like", AndroidUtilities.dp(30f));
        stickerFragmentsAdapter = new SFragmentStateAdapter(activity, stickerFragments);
        viewPager.setAdapter(stickerFragmentsAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        titleRecycleView = view.findViewById(R.id.stickTitlesList);
        LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        titleRecycleView.setLayoutManager(llm);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(titleRecycleView);
        // When the cache already holds categories the pages are built at once; otherwise an empty
        // list backs the titles until onGetCategories replaces it.
        titleData = StickerManager.getInstance().getTitleListRef();
        if (titleData == null) {
            titleData = new ArrayList<>();
            presenter.getCategoryList();
        } else {
            updateViewpager(titleData);
        }
        stickerTitleAdapter = new StickerTitleAdapter(titleData);
        titleRecycleView.setAdapter(stickerTitleAdapter);
        stickerTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Titles are offset by the two fixed pages, so tapping title 0 opens page 2; the
                // page callback then highlights the same title again.
                viewPager.setCurrentItem(position + 2);
                if (titleData.isEmpty()) return;
                updateTitleItem(position);
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page back to a title index: page 0 gives -2, page 1 gives -1 and page 5
                // gives 3; negative values mean no title is scrolled to.
                switch (position) {
                    case 0:
                        deleteIv.setVisibility(VISIBLE);
                        deleteIv.setImageResource(R.mipmap.passcode_delete);
                        llyDefaultEmoji.setSelected(true);
                        llyLikeEmoji.setSelected(false);
                        updateTitleItem(-2);
                        break;
                    case 1:
                        llyDefaultEmoji.setSelected(false);
                        llyLikeEmoji.setSelected(true);
                        deleteIv.setVisibility(GONE);
                        updateTitleItem(-1);
                        break;
                    default:
                        llyDefaultEmoji.setSelected(false);
                        llyLikeEmoji.setSelected(false);
                        deleteIv.setVisibility(GONE);
                        if (titleData.isEmpty()) return;
                        updateTitleItem(position - 2);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        ivDefaultEmoji.setOnClickListener(v -> viewPager.setCurrentItem(0));
        ivLikeEmoji.setOnClickListener(v -> viewPager.setCurrentItem(1));

        deleteIv.setOnClickListener(v -> {
            if(viewPager.getCurrentItem()==0){
                // While the emoji page is shown, delete sends an empty string on the same endpoint
                // that emoji taps use.
                EndpointManager.getInstance().invoke("emoji_click","");
            }
        });

        addBtnIv.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), StickerStoreActivity.class)));
        addView(view);

        // Re-reads the shared cache and refreshes both the titles and the pages; a null cache
        // leaves the view as it is.
        EndpointManager.getInstance().setMethod("sticker_category_updated", new EndpointHandler() {
            @Override
            public Object invoke(Object o) {
                WKLogUtils.e("tracer ---sticker_category_updated---- 收到更新的消息");
                ArrayList<StoreEntity> titleList = StickerManager.getInstance().getTitleListRef();
                if (titleList != null) {
                    stickerTitleAdapter.setNewInstance(titleList);
                    updateViewpager(titleList);
                }
                return null;
            }
        });

    }

    private void updateTitleItem(int currentItem) {
        // The old index is read before the new one is set so both rows can be redrawn: the old row
        // to drop its highlight, the new row to show it.
        int currentIndex = stickerTitleAdapter.getCurrentIndex();
        WKLogUtils.d("tracer -------updateTitleItem " + currentIndex + "---" + currentItem);
        stickerTitleAdapter.setCurrentIndex(currentItem);
        stickerTitleAdapter.notifyItemChanged(currentItem);
        stickerTitleAdapter.notifyItemChanged(currentIndex);
        // Only real titles are scrolled to; -2 and -1 stand for the two fixed pages.
        if (currentItem > -1) {
            titleRecycleView.scrollToPosition(currentItem);
        }
    }

    @Override
    public void onGetCategories(List<StoreEntity> list) {
        WKLogUtils.d("tracer ---onGetCategories    - ");
        // The list must be an ArrayList or this cast throws; replacing titleData also changes the
        // list that the title click and page callbacks check for emptiness.
        titleData = (ArrayList<StoreEntity>) list;
        stickerTitleAdapter.setNewInstance(titleData);
        updateViewpager(list);
    }

    private void updateViewpager(List<StoreEntity> list) {
        Set<String> stickerCategories = new ArraySet<>();
        // The two fixed pages are copied out of the current list into a fresh one, so adding
        // categories below never changes stickerFragments itself.
        List<Fragment> newStickerFragments = stickerFragments.subList(0, 2);
        final List<Fragment> newStickerList = new ArrayList<>(newStickerFragments);
        for (int i = 0; i < list.size(); i++) {
            StoreEntity entity = list.get(i);
            // Null entries are skipped and add no page.
            if(entity == null){
                continue;
            }
            String category = entity.category;
            StickerFragment fragment = stickerFragmentMap.get(category);
            // A category seen before keeps its fragment; only new categories get one.
            if(fragment == null){
                fragment = new StickerFragment(category);
                stickerFragmentMap.put(category, fragment);
            }
            newStickerList.add(fragment);
            stickerCategories.add(category);
        }
        Set<String> stickerKeys = stickerFragmentMap.keySet();

        // Drop cached fragments of categories that are no longer listed
        if(stickerKeys.size()!=stickerCategories.size()){
            stickerKeys.retainAll(stickerCategories);
        }

        // The adapter swap and the field update both run on the UI thread. The first two entries
        // are the same emoji and custom fragments in every list, so a rebuild that starts before
        // this runs still copies them.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                stickerFragmentsAdapter.setFragmentList(newStickerList);
                stickerFragments = newStickerList;
            }
        });

    }

    /**
     * The panel only handles category lists, so the other presenter callbacks are left empty.
     */
    @Override
    public void onAdd(String category) {

    }

    @Override
    public void onGetStories(List<StoreEntity> list) {

    }

    @Override
    public void onStickerDetail(String category, StickerDetail stickerDetail) {

    }

    @Override
    public void onRemove(String category) {

    }
}
