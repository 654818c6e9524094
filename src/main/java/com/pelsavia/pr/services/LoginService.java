package com.pelsavia.pr.services;

import com.pelsavia.pr.common.LoginException;
import com.pelsavia.pr.common.dataif.IDrGreeting;
import com.pelsavia.pr.common.datarec.DrRtcLogon;
import com.pelsavia.pr.common.datarec.DrStatus;
import com.pelsavia.pr.common.datarec.DrUserHourConversion;
import com.pelsavia.pr.common.to.InitParameters;

import java.util.List;

/**
 * Service for performing normal Resource login / logout related tasks.
 */
public interface LoginService extends Service {

  /**
   * Attempts to authenticate the resource of given login parameters with
   * the server.
   * 
   * @param logonParams the logon params
   * @return the status of this login process
   */
  public DrStatus login(DrRtcLogon logonParams);

  /**
   * Separate entry point for administrators, with a flag that selects timesheet administration.
   */
  public DrStatus loginAdmin(String userName, String password, boolean isTSAdmin);

  /**
   * Logout the resource.
   */
  public void logout() throws LoginException;

  /**
   * Load the initial parameters and store the values in a
   * value-object, InitParameters. The InitParameters is a set of global
   * parameters for Timesheet-Resource Portal.
   * 
   * @return the initial parameters
   */
  public InitParameters loadInitParameters();

  /** 
   * Get the user hour conversion values
   * @return List of user hour conversion values
   */
  public List getUserHourConversion();
  
  /**
   * @return the customized greeting
   */
  public IDrGreeting loadGreeting();

  /**
   * Verify if the user by the given combination data is already logged in
   * @return the userName, if already logged in
   */
  public String getUserWithUSessionId(
      Long usessionId,
      String ipAddress);

  /**
   * Adds or updates a user hour conversion value
   * @param uhc the user hour conversion
   */
  public void setUserHourConversion(DrUserHourConversion uhc);
}
