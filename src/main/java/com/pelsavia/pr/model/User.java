/*
 * Holds an account's id, user name, password string and a reference to its Resource. Each field is
 * set and read directly, without checks or transformation.
 */
package com.pelsavia.pr.model;

public class User implements java.io.Serializable {
    private Integer userId;
    private String userName;
    private String passwd;
    private Resource resource;
    public Integer getUserId() { return userId; }
    public void setUserId(Integer v) { userId = v; }
    public String getUserName() { return userName; }
    public void setUserName(String v) { userName = v; }
    public String getPasswd() { return passwd; }
    public void setPasswd(String v) { passwd = v; }
    public Resource getResource() { return resource; }
    public void setResource(Resource v) { resource = v; }
}
