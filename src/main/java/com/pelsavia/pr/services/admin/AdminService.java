/*
 * Declares administrator login, failing with LoginException, and loading settings by label into a
 * SettingsDynaBean and saving one back.
 */
package com.pelsavia.pr.services.admin;

import com.pelsavia.pr.common.LoginException;
import com.pelsavia.pr.common.beans.SettingsDynaBean;

public interface AdminService {

  public void login(String username, String password) throws LoginException;

  public SettingsDynaBean loadSettings(String label);

  public void saveSettings(SettingsDynaBean settings);

}
