/*
 * Binds PersonalInfoMenu rows to a label and icon resource, with a bottom view shown on just one
 * row.
 */
package com.chat.uikit.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.endpoint.entity.PersonalInfoMenu;
import com.chat.uikit.R;

import java.util.List;

public class PersonalItemAdapter extends BaseQuickAdapter<PersonalInfoMenu, BaseViewHolder> {
    public PersonalItemAdapter(@Nullable List<PersonalInfoMenu> data) {
        super(R.layout.item_frag_me_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PersonalInfoMenu personalInfoMenu) {
        baseViewHolder.setText(R.id.nameTv, personalInfoMenu.text);
        baseViewHolder.setImageResource(R.id.imageView, personalInfoMenu.imgResourceID);
        // bottomView stays visible only on the row whose text equals the web_login string; every
        // other row has it gone.
        baseViewHolder.setGone(R.id.bottomView,!personalInfoMenu.text.equals(getContext().getString(R.string.web_login)));
    }
}
