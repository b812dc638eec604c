package cn.telrenix.im.packet.entity;

/**
 * One member's share of a red packet.
 */
public class WKRedpacketRecord {
    public String uid;
    public String user_name;
    public String created_at;
    /**
     * Amount this member received, as a double; created_at stays an unparsed string.
     */
    public double send_money;
}
