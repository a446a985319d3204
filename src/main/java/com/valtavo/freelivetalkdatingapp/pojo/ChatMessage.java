package com.valtavo.freelivetalkdatingapp.pojo;

/**
 * One message of a conversation: its text (or an image's address when image is true), who sent it,
 * and when.
 */
public class ChatMessage {
    private String message, sender;
    private boolean image;
    private long timestamp;

    public ChatMessage(String message, String sender, boolean image) {
        this.message = message;
        this.sender = sender;
        this.image = image;
        this.timestamp = System.currentTimeMillis();
    }

    public String getMessage() { return message; }
    public String getSender() { return sender; }
    public boolean isImage() { return image; }
}
