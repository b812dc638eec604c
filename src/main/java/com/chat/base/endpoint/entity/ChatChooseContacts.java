package com.chat.base.endpoint.entity;

import com.xinbida.wukongim.entity.WKChannel;

import java.util.List;

/**
 * Asks for chats to be chosen; the choice comes back through IChoose.
 */
public class ChatChooseContacts {
    public IChoose iChoose;

    public ChatChooseContacts(IChoose iChoose) {
        this.iChoose = iChoose;
    }

    public interface IChoose {
        void onResult(List<WKChannel> list);
    }
}
