/*
 * Shows the stickers of one category in a five-column staggered grid inside the sticker keyboard.
 * onViewCreated takes the category from the fragment arguments, makes a presenter and asks it for
 * that category's details. The reply arrives in onStickerDetail, which fills the adapter at once
 * when the page is visible, or else parks the list in stickerList until onResume applies it.
 * Tapping a sticker sends the Sticker object to the "sticker_click" endpoint.
 */
package com.chat.uikit.chat.sticker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.base.base.WKBaseFragment;
import com.chat.base.endpoint.EndpointManager;
import com.chat.base.utils.AndroidUtilities;
import com.chat.base.utils.WKLogUtils;
import com.chat.uikit.chat.sticker.adapter.StickerKeyboardAdapter;
import com.chat.uikit.chat.sticker.entity.Sticker;
import com.chat.uikit.chat.sticker.entity.StickerDetail;
import com.chat.uikit.chat.sticker.entity.StoreEntity;
import com.chat.uikit.chat.sticker.service.StickerContract;
import com.chat.uikit.chat.sticker.service.StickerPresenter;
import com.chat.uikit.databinding.FragStickerKeyboardBinding;

import java.util.List;

public class StickerFragment extends WKBaseFragment<FragStickerKeyboardBinding> implements StickerContract.IStickerView {
    private String category;
    private StickerKeyboardAdapter adapter;
    private StickerContract.IStickerPresenter presenter;

    /**
     * Holds stickers that arrived while the page was not visible; it is null when nothing is
     * waiting.
     */
    List<Sticker> stickerList;

    /**
     * Used when the system makes the page again; the category comes back from the arguments.
     */
    public StickerFragment() {
    }

    /**
     * The category is also stored in the arguments, so an instance rebuilt through the empty
     * constructor still gets it in onViewCreated.
     */
    public StickerFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    protected FragStickerKeyboardBinding getViewBinding() {
        return FragStickerKeyboardBinding.inflate(getLayoutInflater());
    }


    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    protected void initView() {
        // Item size is a fifth of the screen width less 100, matching the five spans; on a
        // 1080-pixel screen that is (1080 - 100) / 5 = 196.
        adapter = new StickerKeyboardAdapter((int) Math.ceil((AndroidUtilities.getScreenWidth() - 100) / 5));
        wkVBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, RecyclerView.VERTICAL));
        wkVBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new StickerPresenter(this);
        // Overwrites the field with the argument value, which is the only source of the category
        // for an instance built by the system.
        category = requireArguments().getString("category");
        presenter.getStickerDetail(category);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Sticker model = (Sticker) adapter.getData().get(position);
                WKLogUtils.e("tracer -StickerKeyboardAdapter---onItemChildClick-  " + model.path);
                EndpointManager.getInstance().invoke("sticker_click", model);
            }
        });
    }

    /**
     * This page only requests details, so the list, add and remove callbacks do nothing.
     */
    @Override
    public void onGetCategories(List<StoreEntity> list) {

    }

    public String getCategory() {
        return category;
    }

    @Override
    public void onStickerDetail(String category, StickerDetail stickerDetail) {
        // Replies for any other category are ignored, as are details with no sticker list.
        if(!category.equals(this.category)){
            return;
        }
        if(stickerDetail.stickers == null){
            return;
        }
        // setNewInstance replaces the adapter's whole list rather than appending to it.
        if(isVisible()){
            this.adapter.setNewInstance(stickerDetail.stickers);
        }else {
            stickerList = stickerDetail.stickers;
        }

    }

    @Override
    public void onGetStories(List<StoreEntity> list) {

    }

    @Override
    public void onAdd(String category) {

    }

    @Override
    public void onRemove(String category) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared after use so a later resume does not reset the list the adapter already shows.
        if(stickerList!=null){
            adapter.setNewInstance(stickerList);
            stickerList = null;
        }
    }
}
