package cn.telrenix.im.livekit.services;

/**
 * The room the server made for an outgoing call, and the caller's token to join it.
 */
public class CreateRoomRes {
    public String room_name;
    /**
     * The caller's token, separate from the callee's token in AcceptRes.
     */
    public String token;
}
