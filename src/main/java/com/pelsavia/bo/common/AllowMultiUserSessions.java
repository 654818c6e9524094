package com.pelsavia.bo.common;

/**
 * This enumerate defines possible values for the Allow Multi User Sessions Voyager
 * setting.
 */
public enum AllowMultiUserSessions
{
  /**
   * Corresponds to the "No" Voyager setting.
   */
  No,

  /**
   * Corresponds to the "Single Machine" Voyager setting.
   */
  Single_Machine,

  /**
   * Corresponds to the "Yes" Voyager setting.
   */
  Yes;

  /**
   * Converts the Voyager setting for the Allow Multi User Sessions admin setting to the corresponding
   * AllowMultiUserSessions enum value.
   *
   * @param setting the value of the Voyager admin setting
   *
   * @return the corresponding AllowMultiUserSessions value
   */
  public static AllowMultiUserSessions fromAdminSetting(String setting)
  {
    // The match is exact and case sensitive; null, empty or any unknown text falls through to Yes.
    if ("Single Machine".equals(setting))
    {
      return AllowMultiUserSessions.Single_Machine;
    }
    else if ("No".equals(setting))
    {
      return AllowMultiUserSessions.No;
    }
    else
    {
      return AllowMultiUserSessions.Yes;
    }
  }
}
