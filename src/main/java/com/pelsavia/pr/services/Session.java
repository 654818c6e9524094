/*
 * Carries one user's login identity, network origin, request headers and role flags as a
 * serializable value passed between services and controllers. State is filled in through setters
 * after construction; loggedOn, invalidateSession and both administrator flags start false.
 * Equality and hashing cover only the user, resource and session ids, the user name and the two
 * status flags, so sessions that differ only in IP address, headers or administrator flags compare
 * equal.
 */
package com.pelsavia.pr.services;

import java.io.Serializable;
import java.util.Map;

/**
 * Session data passed around between Services and Controllers
 */
public class Session implements Serializable {

  /**
   * Fixed stream identifier; changing it makes previously serialized sessions fail to deserialize.
   */
  private static final long serialVersionUID = 4540742474065098901L;

  private String userName;

  private Integer userId;

  private Integer resourceId;

  private Long usessionId;

  private String ipAddress;

  private boolean loggedOn = false;

  private boolean invalidateSession = false;

  /**
   * Held as given: setHeaders stores the caller's map, not a copy, so later changes to that map
   * show here.
   */
  private Map headers;

  private boolean administrator = false;

  private boolean TSAdministrator = false;
  

  public void setHeaders(Map headers) {
    this.headers = headers;
  }

  public Map getHeaders() {
    return headers;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Integer getResourceId() {
    return resourceId;
  }

  public void setResourceId(Integer resourceId) {
    this.resourceId = resourceId;
  }

  public Long getUsessionId() {
    return usessionId;
  }

  public void setUsessionId(Long usessionId) {
    this.usessionId = usessionId;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public boolean isLoggedOn() {
    return loggedOn;
  }

  public void setLoggedOn(boolean b) {
    this.loggedOn = b;
  }

  /**
   * Mixes the same six fields that equals compares, so equal sessions get equal hashes; booleans
   * add 1231 or 1237 like Boolean.hashCode and null fields add 0. Changing any of them while the
   * session is a key in a hash-based map or set strands it there.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (invalidateSession ? 1231 : 1237);
    result = prime * result + (loggedOn ? 1231 : 1237);
    result =
        prime * result + ((resourceId == null) ? 0 : resourceId.hashCode());
    result = prime * result + ((userId == null) ? 0 : userId.hashCode());
    result = prime * result + ((userName == null) ? 0 : userName.hashCode());
    result =
        prime * result + ((usessionId == null) ? 0 : usessionId.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match rather than instanceof, so a subclass instance never equals a plain
    // Session.
    if (getClass() != obj.getClass())
      return false;
    final Session other = (Session)obj;
    if (invalidateSession != other.invalidateSession)
      return false;
    if (loggedOn != other.loggedOn)
      return false;
    if (resourceId == null) {
      if (other.resourceId != null)
        return false;
    } else if (!resourceId.equals(other.resourceId))
      return false;
    if (userId == null) {
      if (other.userId != null)
        return false;
    } else if (!userId.equals(other.userId))
      return false;
    if (userName == null) {
      if (other.userName != null)
        return false;
    } else if (!userName.equals(other.userName))
      return false;
    if (usessionId == null) {
      if (other.usessionId != null)
        return false;
    } else if (!usessionId.equals(other.usessionId))
      return false;
    return true;
  }

  public boolean isInvalidateSession() {
    return invalidateSession;
  }

  public void setInvalidateSession(boolean invalidateSession) {
    this.invalidateSession = invalidateSession;
  }

  public boolean isAdministrator() {
    return administrator;
  }

  public void setAdministrator(boolean isAdmin) {
    administrator = isAdmin;
  }

  public boolean isTSAdministrator() {
    return TSAdministrator;
  }

  public void setTSAdministrator(boolean isTSAdmin) {
    TSAdministrator = isTSAdmin;
  }

}
