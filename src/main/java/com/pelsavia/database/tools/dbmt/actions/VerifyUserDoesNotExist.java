package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Validator that makes sure that the user which is about to be created does not already exist
 * in the database.
 */
public class VerifyUserDoesNotExist implements TransitionMap.TransitionValidator
{
  /**
   * Field with this ID will contain the username for the user being created.
   */
  private static final String FIELD_ID_USERNAME = "username";
  
  /**
   * The connection class used to check for existing users.
   */
  private static final ConnectionClass CONNECTION_CLASS = ConnectionClass.SYSADMIN;
  
  @Override
  public String validate(WizardInteractorData data, JobProperties props, String page)
  {
    try
    {
      // Have to be connected to see the users.
      String connection;
      connection = props.getConnection(CONNECTION_CLASS);
      
      Set<String> existingUsers = new HashSet<String>();
      // A SQLException here comes back as a RuntimeException and is caught by the Throwable
      // handler below, so it is returned as an error string.
      existingUsers.addAll(getExistingUsers(connection));
      
      String user = data.getValue(page, FIELD_ID_USERNAME);
      // The lookup is exact and case-sensitive, unlike VerifyOracleUsersDoNotExist, which
      // lower-cases the name first.
      if(!existingUsers.contains(user))
        return null; // Everything is OK.
      
      // The connect string is fetched a second time only to name the database in the message.
      ConnectStringParse cs = new ConnectStringParse(props.getConnection(CONNECTION_CLASS));
      return StringLocalizer.get(
        "dbmt.error.install.oracle.usersexist",
        new String[]{
          cs.getDatabase(),
          user
        }
      );
    } 
    catch(InteractorDataError e)
    {
      return e.getLocalizedMessage();
    } 
    catch(ConnectionNotFoundException e)
    {
      return e.getLocalizedMessage();
    }
    catch(Throwable e)
    {
      return e.getClass().getSimpleName() + " " + e.getLocalizedMessage() + " (" + e.getMessage() + ")";
    }
  }
  
  /**
   * @param connectString A connect string for the database with Oracle logic.
   * @return The names of the users that already exist in the database.
   */
  public static Set<String> getExistingUsers(String connectString)
  {
    DatabaseConnection con = null;
    try
    {
      con = new DatabaseConnection(connectString);
      return OracleLogic.getExistingUsers(con);
    }
    catch(SQLException e)
    {
      // Only the localized message is kept; the original exception is not chained as a cause.
      throw new RuntimeException(e.getLocalizedMessage());
    }
    finally
    {
      // The connection is closed on every path; a failing close is only logged.
      if(con != null)
      {
        try
        {
          con.close();
        } 
        catch(SQLException e)
        {
          DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());
        }
      }
    }
  }
}
