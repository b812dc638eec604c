package cn.telrenix.im.livekit.services;

/**
 * The callee's token to join the room of an accepted call.
 */
public class AcceptRes {
    /**
     * Null when the accept gave no token; RoomAcceptListener then ends the call.
     */
    public String token;
}
