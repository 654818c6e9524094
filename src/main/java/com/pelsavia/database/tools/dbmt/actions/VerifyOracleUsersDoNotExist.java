/*
 * Transition validator that opens the SYSADMIN connection, reads the set of existing Oracle users
 * and checks three page fields against it. It returns null when none of the entered names exists,
 * otherwise a localized error listing the clashes; lookup and data failures are returned as
 * strings, not thrown.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Verifies that the users entered in the following fields do not exist in Oracle:
 * 
 * <ul>
 *   <li>admuser</li>
 *   <li>privuser</li>
 *   <li>pubuser</li>
 * </ul>
 */
public class VerifyOracleUsersDoNotExist implements TransitionMap.TransitionValidator
{

  /**
   * @return The names of the schema users that already exist in the database.
   * @throws SQLException 
   */
  private Set<String> getExistingOracleUsers(String connectString) throws SQLException
  {
    DatabaseConnection con = new DatabaseConnection(connectString);
    // The finally block closes the connection even when the user lookup throws.
    try
    {
      return OracleLogic.getExistingUsers(con);
    }
    finally
    {
      con.close();
    }
  }

  @Override
  public String validate(WizardInteractorData data, JobProperties props, String page)
  {
    List<String> existingUsers = new ArrayList<String>();
    Set<String> allExistingUsers;
    
    try
    {
      allExistingUsers = getExistingOracleUsers(props.getConnection(ConnectionClass.SYSADMIN));
    } 
    catch(SQLException e)
    {
      return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
    } 
    catch(ConnectionNotFoundException e)
    {
      return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
    }
    
    try
    {
      String[] fields = new String[]{"admuser", "privuser", "pubuser"};
      for(String field : fields)
      {
        // Names are lowercased before lookup, so a match needs lowercase entries in the returned
        // set; for example "ADMIN" is checked as "admin".
        String user = data.getValue(page, field).toLowerCase();
        if(allExistingUsers.contains(user))
          existingUsers.add(user);
      }
      
      if(existingUsers.isEmpty())
        return null;
      
      // Build the string of the names of existing users.
      StringBuffer existing = new StringBuffer(existingUsers.get(0));
      // Joins the clashing names with ", "; for example admin and pub give "admin, pub".
      for(int i = 1; i < existingUsers.size(); i++)
        existing.append(", " + existingUsers.get(i));
      
      // The first parameter comes from the instance field of page connect_install_or, not from the
      // page being validated.
      return StringLocalizer.get(
        "dbmt.error.install.oracle.usersexist",
        new String[] {
          data.getValue("connect_install_or", "instance"),
          existing.toString()
        }
      );
    }
    catch(Throwable e)
    {
      // Anything else, such as a NullPointerException from a missing field value, is reported as
      // the simple class name plus message.
      return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
    }
  }
}
