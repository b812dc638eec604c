/*
 * Plain holder for one transfer record row; send_money is an int here.
 */
package cn.telrenix.im.transfer.entity;

public class WKTransferRecord {
    public String uid;
    public String user_name;
    public String created_at;
    public int send_money;
}
