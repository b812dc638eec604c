package com.chat.base.endpoint.entity;

/**
 * A menu row that a module adds to a list through an endpoint category, such as "wallet_center".
 */
public class PersonalInfoMenu {
    public String text;
    public int imgResourceID;
    public IPersonalInfoMenuClick iPersonalInfoMenuClick;

    public PersonalInfoMenu(int imgResourceID, String text, IPersonalInfoMenuClick iPersonalInfoMenuClick) {
        this.imgResourceID = imgResourceID;
        this.text = text;
        this.iPersonalInfoMenuClick = iPersonalInfoMenuClick;
    }

    public interface IPersonalInfoMenuClick {
        void onClick();
    }
}
