/*
 * Opens a session from the stored properties, loads every user other than the session's own user,
 * sorted by name, and returns them in a remote data store built over that session. A
 * PhoenixException from the query is rethrown as RemoteDataException with the same message and
 * cause.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

public class RmUsersDataLoader extends AbstractRemoteDataLoader
{
  private static final long serialVersionUID = 2945871172990757620L;
  
  /**
   * Kept from construction and passed to createSession on each load call.
   */
  private final Properties m_properties;

  public RmUsersDataLoader(Properties properties)
  {
    m_properties = properties;
  }
  
  /**
   * Loads Users
   */
  public RemoteDataStore load() throws RemoteDataException
  {
    PSessionCommands commands = createSession(m_properties);

    // The store is built before the query so it holds the same session commands the query runs on.
    DefaultRemoteDataStore store = new DefaultRemoteDataStore(commands);
    
    try
    {
      /*
       * Load all users except the current one
       */
      String whereClause = "UserId <> ? Order by UserName";

      PRequestOptions options = new PRequestOptions();
      // The single bind parameter fills the one "?" in the where clause with the current user's
      // id, so that user is excluded.
      options.addBindParam(Types.INTEGER, commands.getUserId());
      
      // Only the three listed fields are requested, and rows come back in the UserName order set
      // by the where clause.
      User[] users = ClientDAOFactory.getInstance().getDAO(User.class).load(commands,
                                                                "UserId, UserName, EmailAddress",
                                                                whereClause,
                                                                options);

      store.addBusinessObjects(users);
    }
    catch (PhoenixException e)
    {
      throw new RemoteDataException(e.getMessage(), e);
    }
    
    return store;
  }
}
