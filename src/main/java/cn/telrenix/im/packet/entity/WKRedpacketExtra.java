package cn.telrenix.im.packet.entity;

/**
 * The user's cached status of a red packet message.
 */
public class WKRedpacketExtra {
    /**
     * Status code of this packet as the user last saw it; meRedpacketStatusName is its display
     * text.
     */
    public int status;
    public String redpackId;
    public String messageId;
    public String meRedpacketStatusName;
}
