/*
 * Plain holder for a new user's login name, personal name and password, which AddUserDialog fills,
 * stores in UsersContext, then asks AddUserHelper to add as a table row.
 */
package com.pelsavia.pvapplets.users.dialogs;

public class UserDialogData 
{
  /**
   * Each field stays null until its setter runs; setters store values exactly as passed.
   */
  private String m_LoginName = null;
  private String m_PersonalName = null;
  private String m_Password = null;
  
  public void setLoginName(String strLoginName)
  {
    m_LoginName = strLoginName;
  }
  public String getLoginName()
  {
    return m_LoginName;
  }
  
  public void setPersonalName(String strPersonalName)
  {
    m_PersonalName = strPersonalName;
  }
  public String getPersonalName()
  {
    return m_PersonalName;
  }
  
  public void setPassword(String strPassword)
  {
    m_Password = strPassword;
  }
  public String getPassword()
  {
    return m_Password;
  }

}
