/*
 * Plain holder of a user's profile and relationship settings, using snake_case public fields with
 * no logic. Yes/no style settings such as mute, top and robot are held as ints rather than
 * booleans, and version is the only long field.
 */
package cn.telrenix.im.transfer.entity;

public class WKUserInfo {
    public String uid;
    public String name;
    public String username;
    public int sex;
    public String vercode;
    public int is_deleted;
    public int is_upload_avatar;
    public String category;
    public int be_deleted;
    public int be_blacklist;
    public int follow;
    public int mute;
    public int top;
    public String remark;
    public String source_desc;
    public int robot;
    public long version;
    public int status;
    public String short_no;
    public int receipt;
    public int online;
    public int last_offline;
    public int screenshot;
    public int chat_pwd_on;
    public int revoke_remind;
    public String created_at;
    public String updated_at;
}
