package com.chat.base.entity;

/**
 * A row of a bottom sheet: its text, its icon and what a tap on it does.
 */
public class BottomSheetItem {
    public String text;
    public int icon;
    public IBottomSheetClick click;

    public BottomSheetItem(String text, int icon, IBottomSheetClick click) {
        this.text = text;
        this.icon = icon;
        this.click = click;
    }

    public interface IBottomSheetClick {
        void onClick();
    }
}
