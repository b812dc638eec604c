package cn.telrenix.im.packet.entity;

import java.util.List;

/**
 * A red packet as the server shows it to the user; me_red_pack_status 1 means the user may still
 * open it.
 */
public class WKRedpacketDetail {
    /**
     * The packet owner's uid; the dialog loads the avatar from it.
     */
    public String uid;
    public String title;
    public String describe;
    public int me_red_pack_status;
    public String me_red_pack_status_name;
    public String record_title;
    public String end_desc;
    public double me_get_money;
    public String me_get_money_title;
    public List<WKRedpacketRecord> record_list;
}
