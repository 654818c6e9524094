/*
 * Stores a text value tagged with a topic name for a referenced User. Nothing here enforces a
 * format for the data or uniqueness per user and topic.
 */
package com.pelsavia.pr.model;

public class UserData implements java.io.Serializable {
    private Integer userDataId;
    private User user;
    private String topicName;
    private String userData;
    public Integer getUserDataId() { return userDataId; }
    public void setUserDataId(Integer v) { userDataId = v; }
    public User getUser() { return user; }
    public void setUser(User v) { user = v; }
    public String getTopicName() { return topicName; }
    public void setTopicName(String v) { topicName = v; }
    public String getUserData() { return userData; }
    public void setUserData(String v) { userData = v; }
}
