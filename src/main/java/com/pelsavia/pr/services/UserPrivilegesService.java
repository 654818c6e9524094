package com.pelsavia.pr.services;

import java.util.List;

/**
 * Service to retrieve user privileges of a given resources.
 */
public interface UserPrivilegesService extends Service {

  /**
   * Define the EDIT_ADMIN_PREF_PROFPRIV administrative privilege as an ID number
   */
  public static final int EDIT_ADMIN_PREF_PROFPRIV = 22;

  /**
   * Method to determine whether a user has the permission to perform an action
   * specified by a function index.
   * 
   * @param userName the user's name
   * @param facilityIndex the function index
   * @return the user's permission value
   */
  public boolean getUserPrivileges(String userName, int facilityIndex);

  /**
   * Returns the column settings stored for the named user.
   */
  public List getUserColumn(String userName);

}
