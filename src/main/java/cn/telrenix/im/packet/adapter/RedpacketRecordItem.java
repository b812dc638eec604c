/*
 * Holds one record row's display fields: creation time, user uid and name, and money text.
 */
package cn.telrenix.im.packet.adapter;

public class RedpacketRecordItem {

    public RedpacketRecordItem(String createTime,String uid,String userName,String money){
        this.createTime = createTime;
        this.username = userName;
        this.money = money;
        this.uid = uid;
    }

    public String createTime;

    public String username;

    public String money;

    public String uid;
}
