/*
 * Lays out the entries the modules offer for a chat as a four-column grid. setMenus rebuilds every
 * cell from the given list; each cell shows the menu's image and text and runs that menu's own
 * click callback.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.endpoint.entity.PersonalInfoMenu;
import com.chat.uikit.R;

import java.util.List;

/**
 * The chat's more panel: what the modules offer for the channel, four to a row.
 */
public class ChatMorePanel extends GridLayout {
    public ChatMorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    /**
     * Old cells are removed first, so each call replaces the grid rather than appending to it; an
     * empty list leaves it blank.
     */
    public void setMenus(List<PersonalInfoMenu> menus) {
        removeAllViews();
        for (PersonalInfoMenu menu : menus) {
            // Inflating with attachToRoot false takes the grid's layout params without adding the
            // view; addView below does the adding.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.chat_more_item_layout, this, false);
            ((ImageView) item.findViewById(R.id.imageView)).setImageResource(menu.imgResourceID);
            ((TextView) item.findViewById(R.id.nameTv)).setText(menu.text);
            item.setOnClickListener(v -> menu.iPersonalInfoMenuClick.onClick());
            addView(item);
        }
    }
}
