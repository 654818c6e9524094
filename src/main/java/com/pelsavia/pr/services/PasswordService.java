package com.pelsavia.pr.services;

/**
 * Service for updating the password of Portal users
 */
public interface PasswordService extends Service {

  /**
   * Used to update a user's current password.
   *   
   * @param newPasswd the user's new password.
   */
  public void setNewPassword(String newPasswd);

}
