package com.pelsavia.bo.common;

/**
 * Contains constants used by the Administration Business Object logic.
 */
public class AdministrationConstants 
{
  /**
   * Name for the configuration setting that indicates whether password policy is enabled.
   */
  public static final String PASSWORD_POLICY_CONFIG_NAME = "PASSWORD_POLICY";

  /**
   * Value of the configuration setting that indicates that password policy is enabled.
   */
  public static final String PASSWORD_POLICY_CONFIG_VALUE_ON = "True";


}
