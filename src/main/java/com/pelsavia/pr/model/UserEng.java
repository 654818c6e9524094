/*
 * Holds only a user id, as a plain number.
 */
package com.pelsavia.pr.model;

public class UserEng implements java.io.Serializable {
    private Integer userId;
    public Integer getUserId() { return userId; }
    public void setUserId(Integer v) { userId = v; }
}
