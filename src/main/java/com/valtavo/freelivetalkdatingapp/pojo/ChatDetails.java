package com.valtavo.freelivetalkdatingapp.pojo;

/**
 * An entry of "users/{id}/chat_details/{other id}": the conversation's last message and whether
 * the owner has seen it.
 */
public class ChatDetails {
    private String lastMessage;
    private boolean seen;

    public ChatDetails(String lastMessage, boolean seen) {
        this.lastMessage = lastMessage;
        this.seen = seen;
    }

    public String getLastMessage() { return lastMessage; }
    public boolean isSeen() { return seen; }
}
