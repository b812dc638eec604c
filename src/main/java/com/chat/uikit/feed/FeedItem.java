/*
 * Public-field record for one feed post: publisher, text, image paths, optional link and time
 * string.
 */
package com.chat.uikit.feed;

import java.util.List;

/**
 * 动态流单条消息。
 */
public class FeedItem {
    public long id;
    public String publisher_name;
    public String publisher_avatar;
    public String content;
    public List<String> imgs;
    public String link_url;
    public String link_title;
    public String created_at;
}
