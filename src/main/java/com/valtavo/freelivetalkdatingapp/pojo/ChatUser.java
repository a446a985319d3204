package com.valtavo.freelivetalkdatingapp.pojo;

import java.io.Serializable;

/**
 * One row of the chat list, and the other side of a conversation: who, and the last message.
 */
public class ChatUser implements Serializable {
    private String userId, userName, userProfilePhoto, lastMessage, status;
    private boolean hasSeenLastMessage;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserProfilePhoto() { return userProfilePhoto; }
    public void setUserProfilePhoto(String userProfilePhoto) { this.userProfilePhoto = userProfilePhoto; }
    public String getLastMessage() { return lastMessage; }
    public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }
    /** The user's status, "Online" when online. */
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public boolean isHasSeenLastMessage() { return hasSeenLastMessage; }
    public void setHasSeenLastMessage(boolean hasSeenLastMessage) { this.hasSeenLastMessage = hasSeenLastMessage; }
}
