/*
 * Builds the data store sent to the portfolio view scorecard. It holds preferences, calendars, the
 * projects or WBSs picked by a scorecard loader, the secure project code type ids, a flag for
 * assigning secure codes, the super user flag and, for editable views, per-WBS privilege sets.
 * load drives every step. createDataLoader calls buildDataColumns, which in project code mode
 * records projectCodeTypeId as a side effect, so load can only publish that id after the loader
 * exists. The waterline setting switches the request between grouping by a column and filtering by
 * a waterline parameter, and the column lists and rollup columns follow the same switch.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.portfolioviews.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pvapplets.pmapp.common.AbstractGroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.pmapp.common.GroupedTableDataLoader;
import com.pelsavia.guisupport.pvapplets.projstat.ScorecardDataLoader;
import com.pelsavia.guisupport.pvapplets.scorecard.statistics.data.StatisticsDataLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Loads data for Scorecard in the Portfolio View page.
 */
public class PortfolioViewScorecardDataLoader
  extends StatisticsDataLoader
{

  /**
   * Property key under which load publishes projectCodeTypeId, and only when the scorecard runs
   * for a project code.
   */
  public static final String FILTER_BY_PROJECT_CODE_ID = "FilterByProjectCodeId";

  // Prefix for columns named by a ProjectCodeType. 
  // Column name is PREFIX + "_" + ProjectCodeTypeId
  public static final String PROJECT_CODE_PREFIX = "ProjectCode";

  // Prefix for id columns named by a ProjectCodeType. 
  // Column name is PREFIX + "_" + ProjectCodeTypeId
  public static final String PROJECT_CODE_ID_PREFIX = "ProjectCodeId";
  
  private static final long serialVersionUID = -2576411271210609340L;

  /**
   * Privilege ids tested against each WBS in buildUserAccessControl; filled once by the static
   * block and shared by every instance.
   */
  private static Collection<String> privilegeIds = new HashSet<String>();

  static
  {
    privilegeIds.add("4");
    privilegeIds.add("21");
  }

  /**
   * Written by buildDataColumns while the data loader is being created and read back in load;
   * stays null outside project code mode or when the code record is not found.
   */
  private String projectCodeTypeId;

  public PortfolioViewScorecardDataLoader(Properties properties)
  {
    super(properties);
  }

  /**
   * Loads the scorecard data. 
   * 
   * @return the data load in a RemoteDataStore.
   * @exception RemoteDataException
   */
  @Override
  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      PSessionCommands session = createSession(properties);

      // Create store to send the data to the client.
      DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

      addUserAndGlobalPreferences(session, dataStore);

      addCalendars(session, dataStore);
      
      // Loader for the projects/WBSs shown in the scorecard
      AbstractGroupedTableDataLoader scorecardDataLoader = createDataLoader(session);
      
      // The project code ids come from the scorecard loader; only those whose type is flagged
      // secure are kept.
      Set<String> secureCodeIds = loadSecureCodeTypeIds(scorecardDataLoader.getProjectCodeIds(), 
        session);
      
      // The property is published only when at least one secure type was found, so the client sees
      // it missing rather than empty.
      if (secureCodeIds != null && secureCodeIds.size() > 0)
      {
        dataStore.setProperty("secure_code_type_ids", (Serializable) secureCodeIds);
      }

      // Global privilege "105" sets this flag, which is sent whether or not any secure types
      // exist.
      Boolean editSecureCode = Boolean.valueOf(
        PrivilegeHdlrFactory.
          getPrivilegeHdlr().userHasGlobalPriv(session.getRequest(), "105"));
      
      dataStore.setProperty("assign_secure_codes", editSecureCode);

      BusinessObject[] projects = scorecardDataLoader.loadObjects();

      populateDataStore(dataStore, scorecardDataLoader, projects);

      // Must come after createDataLoader, because projectCodeTypeId is filled in during
      // buildDataColumns.
      if (objectType == ScorecardDataLoader.TYPE_PROJECT_CODE)
      {
        dataStore.setProperty(FILTER_BY_PROJECT_CODE_ID, projectCodeTypeId);
      }
      ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
      dataStore.setProperty("super_user", reqMgr.isSuperUser(session.getRequest()));

      // With no projects no access control object is built, so "user_privileges" is absent from
      // the store.
      if (projects.length > 0)
      {
        UserAccessControl uac = buildUserAccessControl(session, (Projwbs[]) projects, reqMgr);
        dataStore.setProperty("user_privileges", uac);
      }
      return dataStore;
    }
    catch (PhoenixException e)
    {
      // Every PhoenixException from any step is wrapped, so callers see only RemoteDataException.
      throw new RemoteDataException("Unable to load data for activities",
        e);
    }
  }
  
  /**
   * Returns access control for the session user and adds a per-WBS privilege set only for a
   * non-super user on an editable view. For each project every id in privilegeIds is tested on its
   * WBS, and the ids the user holds form that WBS's set. A user holding only "4" on WBS 100 gets
   * {"4"} for "100", while a user holding neither id gets an empty set rather than no entry.
   */
  private UserAccessControl buildUserAccessControl(PSessionCommands session,
    Projwbs[] projects, ReqMgr reqMgr) throws PhoenixException
  {
    PRequest request = session.getRequest();
    UserAccessControl uac = new UserAccessControl(Integer.toString(session.getUserId()),
      reqMgr.isSuperUser(request));
    
    boolean isEditable = Boolean.parseBoolean(properties.getProperty("IsEditable"));

    // privilege sets are only computed when the view is editable
    if (isEditable)
    {
      PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();
      if (!uac.isSuperUser())
      {
        for (Projwbs project : projects)
        {
          Set<String> userPrivilegeSet = new HashSet<String>();
          String wbsId = project.getWbsId();
          for (String privId : privilegeIds)
          {
            if (privilegeHdlr.userHasPrivOnWbs(request, wbsId, privId))
            {
              userPrivilegeSet.add(privId);
            }
          }
          uac.setWbsPrivilegeSet(wbsId, userPrivilegeSet);
        }
      }

    }
    return uac;    
  }

  private AbstractGroupedTableDataLoader createDataLoader(PSessionCommands session)
    throws PhoenixException, NumberFormatException
  {
    String columns = properties.getProperty("ColumnList");
    String usessionId = properties.getProperty("USessionId");
    // Integer.parseInt throws NumberFormatException when MaxRowCount is missing or not numeric,
    // and it escapes load because it is not a PhoenixException.
    int maxRowCount = Integer.parseInt(properties.getProperty("MaxRowCount"));

    // Runs before buildDataColumns reads objectType and objectId and before both are handed to the
    // loader.
    resolveObjectIdentity();      
  
    boolean showRequestedProjects =
      Boolean.parseBoolean(properties.getProperty("ShowProjectRequests"));

    // grouping
    String groupingString = "";
    String waterlineFilterParam = null;

    // Waterlining and grouping exclude each other. With waterlining on, grouping stays empty and
    // the filter parameter is passed; with it off, ColumnGroupBy is used and the filter stays
    // null.
    if (!Boolean.parseBoolean(properties.getProperty("WaterlineEnabled")))
    {
      groupingString = properties.getProperty("ColumnGroupBy");
    }
    else
    {
      waterlineFilterParam = properties.getProperty("WaterlineFilterParam");
    }
  
    String viewId = properties.getProperty("ViewId");
    
    // buildDataColumns runs here as an argument, and that is when projectCodeTypeId gets set.
    return new ScorecardDataLoader(session, usessionId, objectId, objectType, showRequestedProjects,
      session.getUserObject(), columns, groupingString, viewId, buildDataColumns(session), 
      waterlineFilterParam, maxRowCount);
  }

  /**
   * Returns the subset of the given project code type ids whose SecureCodeFlag is 'Y', using one
   * query limited to those ids by a key OR clause. Given {"7","9"} where only type 9 is secure, it
   * returns {"9"}. An empty input skips the query and returns an empty set.
   */
  private Set<String> loadSecureCodeTypeIds(Set<String> set,
                                            PSessionCommands commands)
    throws PhoenixException
  {
    Set secureTypes = new HashSet();

    if (set.size() > 0)
    {
      ProjectCodeType[] types = 
        ClientDAOFactory.getInstance().getDAO(ProjectCodeType.class).load(commands, 
          "ProjectCodeTypeId",
            "SecureCodeFlag = 'Y' and " + 
              SQLStatementUtil.getKeyORClause("ProjectCodeTypeId", set));
    
      for (ProjectCodeType type : types)
      {
        secureTypes.add(type.getProjectCodeTypeId());
      }
    }      
    return secureTypes;
  }
  
  /**
   * Returns a list of columns to be retrieved.
   *
   * @return a list of columns to be retrieved.
   */
  protected List<String> buildDataColumns(PSessionCommands commands)
    throws PhoenixException, NumberFormatException
  {
    // Collects the extra fields the scorecard loader must fetch: the project code id and name
    // columns in project code mode, then the waterline filter and sort fields or the column sort
    // field, then the related field names.
    List list = new ArrayList();

    // if loading for a project code dashboard, need the id for the type and value
    if (objectType == ScorecardDataLoader.TYPE_PROJECT_CODE)
    {
      // objectId must parse as an int here; the code record is read only for its
      // ProjectCodeTypeId.
      ProjectCode code = ClientDAOFactory.getInstance().getDAO(ProjectCode.class).load(commands, 
        "ProjectCodeTypeId", new ObjectId(Integer.parseInt(objectId)));
      
      if (code != null)
      {
        projectCodeTypeId = code.getProjectCodeTypeId();
        // Column names follow PREFIX + "_" + type id, so type id 12 yields "ProjectCodeId_12" and
        // "ProjectCode_12".
        list.add(PROJECT_CODE_ID_PREFIX + "_" + projectCodeTypeId);
        list.add(PROJECT_CODE_PREFIX + "_" + projectCodeTypeId);
      }
    }

    if (Boolean.parseBoolean(properties.getProperty("WaterlineEnabled")))
    {
      list.add(properties.getProperty("WaterlineFilterParam"));
      list.add(properties.getProperty("WaterlineSortBy1"));
      
      String property2 = properties.getProperty("WaterlineSortBy2");
      
      // The second waterline sort field is optional; null or empty is left out.
      if (property2 != null && property2.length() > 0)
      {
        list.add(property2);
      }
    }
    else
    {
      // Also stores the sort field in the inherited sortByField, which is assigned only when
      // waterlining is off.
      sortByField = properties.getProperty("ColumnSortBy");
      list.add(sortByField);
    }
    
    addRelatedFieldNames(list);

    return list;

  }
  
  /**
   * Adds the waterline filter parameter to the superclass rollup columns when waterlining is on,
   * without duplicating it; the superclass list is changed in place and returned.
   */
  @Override
  protected List<String> getRollupColumns(GroupedTableDataLoader dataLoader)
  {
    List<String> rollupDependentColumns = super.getRollupColumns(dataLoader);

    String waterlineFilterParam = properties.getProperty("WaterlineFilterParam");

    // if waterlining add filter param to columns list
    if (Boolean.parseBoolean(properties.getProperty("WaterlineEnabled")) &&
        !rollupDependentColumns.contains(waterlineFilterParam))
    {
      rollupDependentColumns.add(waterlineFilterParam);
    }
    return rollupDependentColumns;
  }

}
