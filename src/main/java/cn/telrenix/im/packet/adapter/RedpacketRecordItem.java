package cn.telrenix.im.packet.adapter;

/**
 * Plain holder for one line of a packet's receive record, all values kept as strings.
 */
public class RedpacketRecordItem {

    public RedpacketRecordItem(String createTime,String UID,String userName,String Money){
        this.createTime = createTime;
        this.username = userName;
        this.money = Money;
        this.uid = UID;
    }

    public String createTime;

    public String username;

    public String money;

    public String uid;
}
