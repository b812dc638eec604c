package com.chat.base.endpoint.entity;

import com.xinbida.wukongim.msgmodel.WKMessageContent;

/**
 * A message to forward to the chats that are chosen.
 */
public class ChooseChatMenu {
    public ChatChooseContacts mChatChooseContacts;
    public WKMessageContent messageContent;

    public ChooseChatMenu(ChatChooseContacts chatChooseContacts, WKMessageContent messageContent) {
        this.mChatChooseContacts = chatChooseContacts;
        this.messageContent = messageContent;
    }
}
