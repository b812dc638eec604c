/*
 * Holds the string keys the call code matches incoming commands and endpoints against.
 */
package cn.telrenix.im.livekit;

public class VideoCallConstants {
    public static final String CMD_ROOM_CREATE = "room.invoke";
    public static final String CMD_ROOM_CANCEL = "room.invoke.cancel";
    public static final String METHOD_ROOM_CALL = "method_room_call";
}
