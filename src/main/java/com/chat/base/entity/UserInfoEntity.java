package com.chat.base.entity;

/**
 * The logged-in user's profile and privacy settings.
 */
public class UserInfoEntity {
    public String uid;
    public String name;
    public String phone;
    public String zone;
    public String lock_screen_pwd;
    public UserSetting setting = new UserSetting();

    /**
     * Privacy switches, each 0 or 1.
     */
    public static class UserSetting {
        public int search_by_phone;
        public int search_by_short;
        public int stealth;
        public int offline_protection;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{uid='" + uid + "', name='" + name + "', zone='" + zone + "', phone='" + phone + "'}";
    }
}
