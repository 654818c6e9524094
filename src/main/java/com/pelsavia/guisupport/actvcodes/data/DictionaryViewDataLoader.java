/*
 * Loads the current user's dictionary view and the projects it lists. Each load opens a fresh
 * session from the stored connection properties, finds the user and fetches that user's views. It
 * keeps the first view and reads its comma-separated selected-project ids to load matching Projwbs
 * rows with ProjectFlag 'Y', sorted by name.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.DictionaryView;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

public class DictionaryViewDataLoader extends AbstractRemoteDataLoader
{

  private static final long serialVersionUID = 0L;
  public static final String DEFAULT_PROJWBS_FIELDS = "WbsId,ProjectId,ParentWbsId,ProjectWbsId,ProjectProjectFlag,HasOBSAccess,ProjectFlag,Name,ProjectCheckoutFlag,IsInvited,StatusCode"; //$NON-NLS-1$

  public static final String SEPERATOR = ",";
  public static final String USER_FILTER = "UserId = ?"; //$NON-NLS-1$
  private final java.util.Properties connectionProperties;

  public DictionaryViewDataLoader(final Properties connectionProps)
  {
    super();
    this.connectionProperties = connectionProps;
  }

  public RemoteDataStore load() throws RemoteDataException
  {
    // The returned store is bound to this new session.
    final PSessionCommands session = this.createSession(this.connectionProperties);
    final DefaultRemoteDataStore remoteStore = new DefaultRemoteDataStore(session);
    try
    {
      User user = this.loadUser(session);
      PRequestOptions options = new PRequestOptions();
      options.addBindParam(Types.VARCHAR, user.getUserId());

      DictionaryView[] views = ClientDAOFactory.getInstance().getDAO(DictionaryView.class).load(session,
          DictionaryViewDef.DICTIONARYVIEW_DEF.getQueryFields(), USER_FILTER, options);
      // With no view the store comes back empty; with several, only the first is used.
      if (views != null && views.length > 0)
      {
        remoteStore.addBusinessObject(views[0]);

        // load projects
        String[] projectIds = views[0].getActivityCodeSelectedProjects().split(SEPERATOR);
        if (projectIds.length > 0)
        {
          PRequestOptions projOptions = new PRequestOptions();
          // Binds 'Y' to the ProjectFlag placeholder appended below.
          projOptions.addBindParam(Types.CHAR, Character.valueOf('Y'));

          StringBuilder filter = new StringBuilder(SQLStatementUtil.getKeyORClause("ProjectId", Arrays
              .asList(projectIds)));
          filter.append(" and ProjectFlag=?");
          filter.append(" order by Name ");
          final Projwbs[] projects = ClientDAOFactory.getInstance().getDAO(Projwbs.class).load(session,
              DEFAULT_PROJWBS_FIELDS, filter.toString(), projOptions);
          remoteStore.addBusinessObjects(projects);
        }

      }
      return remoteStore;
    }
    catch (PhoenixException e)
    {
      // A PhoenixException keeps its message when wrapped.
      throw new RemoteDataException(e.getMessage(), e);
    }
  }

}
