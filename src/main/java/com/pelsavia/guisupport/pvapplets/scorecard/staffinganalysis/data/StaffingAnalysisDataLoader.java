/*
 * Loads the staffing analysis view. It gathers the user, global preferences and currency, the
 * projects picked by a scorecard loader, their calendars and view properties such as column lists,
 * labels, grouping helpers, per-WBS access flags and financial periods. The Mode property picks
 * the scorecard context type through chooseMode, and the waterline setting picks between a column
 * sort field and the waterline filter and sort fields. Every request also asks for the fixed start
 * and finish columns, which are added both to the fetched fields and to the rollup columns sent to
 * the client. The user must be set on the session before the scorecard loader is created, because
 * that loader and getUserAccessMap read it back.
 */
package com.pelsavia.guisupport.pvapplets.scorecard.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteCachedUserDataLoader;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.pvapplets.projstat.ScorecardDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.util.FinancialPeriodProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class StaffingAnalysisDataLoader
    extends AbstractRemoteDataLoader implements RemoteCachedUserDataLoader
{
  private static final long serialVersionUID = -2576411271210609340L;
  
  /**
   * Fields always fetched for each project and always listed among the rollup columns; filled once
   * when the class loads, with 14 entries in this order.
   */
  public static final List<String> START_FINISH_COLUMNS = 
      new ArrayList<String>();
  
  private static final String USESSION_ID_KEY = "USessionId";
  
  private static final String MAX_ROW_COUNT_KEY = "MaxRowCount";
  
  private static final String SCENARIO_KEY = "Scenario";
  
  private static final String MODE_KEY = "Mode";
  
  private static final String CONTEXT_ID_KEY = "ContextId";
  
  static
  {
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_StartDate);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_RemainingStart);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ActualStart);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjectPlannedStart);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjwbsType);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_FinishDate);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_RemainingFinish);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ActualFinish);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjectDataDate);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ForecastStartDate);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ForecastFinishDate);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjectForecastStart);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjectCalendarId);
    START_FINISH_COLUMNS.add(ProjwbsDef.FLD_ProjectOriginalId);
  }
  
  /**
   * Request parameters read by every step of the load.
   */
  protected Properties properties;
  
  public StaffingAnalysisDataLoader(Properties properties)
  {
    this.properties = properties;
  }
  
  /**
   * Loads the staffing analysis data. 
   * 
   * @return the data load in a RemoteDataStore.
   * @exception RemoteDataException
   */
  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      PSessionCommands session = createSession(properties);

      DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

      User user = loadUser(session);
      dataStore.addBusinessObject(user);
      ((AppletSession) session).setUserObject(user);
      
      GlobalPreferences gpreferences = loadGlobalPreferences(session);
      dataStore.addBusinessObject(gpreferences);
      
      // Picked from the user and global preferences just loaded, so both must come first.
      PrmCurrency currency = loadCurrency(session, user, gpreferences);
      dataStore.addBusinessObject(currency);
      
      String columns = properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnData);
      ScorecardDataLoader scorecardDataLoader = createScorecardDataLoader(session, columns);

      Projwbs[] projects = (Projwbs[]) scorecardDataLoader.loadObjects();

      dataStore.addBusinessObjects(projects);
      
      // Adds the global default calendar and the calendars that the loaded projects reference.
      dataStore.addBusinessObjects(loadProjectCalendars(session, projects));
      
      dataStore.setProperty("udf_field_defs", scorecardDataLoader.getUdfFieldDefs());
      dataStore.setProperty("gs_def", scorecardDataLoader.getGroupSortDef());
      // The list returned by the loader is extended in place with the start/finish columns and,
      // when waterlining, the filter field, before being sent as "columns".
      List<String> rollupDependentColumns = scorecardDataLoader.getRollupDependentColumns();
      addStartFinishColumns(rollupDependentColumns);
      addWaterlineFilterColumn(rollupDependentColumns);
      dataStore.setProperty("columns", (Serializable) rollupDependentColumns);
      dataStore.setProperty("view_columns", (Serializable) scorecardDataLoader.getDisplayableColumns());
      dataStore.setProperty("group_column_helper", scorecardDataLoader.getGroupColumnHelper());
      dataStore.setProperty("column_labels", (Serializable) scorecardDataLoader.getDisplayableColumnLabels());
      // Access flags are built from the loader's projects and keyed by WBS id.
      dataStore.setProperty("user_privileges", (Serializable) getUserAccessMap(session, scorecardDataLoader.getProjects()));
      dataStore.setProperty("financial_periods", FinancialPeriodProvider.getFinancialPeriodTOs(session));

      return dataStore;
    }
    catch (PhoenixException e)
    {
      // Wraps any PhoenixException; unchecked errors such as a NumberFormatException from
      // MaxRowCount pass through.
      throw new RemoteDataException("Unable to load data for activities", e);
    }
  }
  
  /**
   * Check what privs the session user has for WBSs/Projects
   *
   * @param psession PSessionCommands for the session
   * @param projects BusinessObject[]
   * @return Map<String, Boolean> of user access keyed on id
   * @throws PhoenixException
   */
  public Map<String, Boolean> getUserAccessMap(PSessionCommands psession, BusinessObject[] projects)
    throws PhoenixException
  {
    PRequest prequest = psession.getRequest();
    HashMap<String, Boolean> userAccess = new HashMap<String, Boolean>();
    
    // The admin flag is a string; only "true" in any letter case counts as super user, and
    // anything else, null included, counts as false.
    boolean isSuperUser = 
      Boolean.parseBoolean(psession.getUserObject().getIsAdminSuperUser());
    
    for (int i = 0; i < projects.length; i++)
    {
      String wbsId = projects[i].getValue(ProjwbsDef.FLD_WbsId);
      // A super user gets true for every WBS with no privilege check, because || stops there;
      // others get the result of hasProjectPrivilege. A repeated WBS id keeps the last value.
      userAccess.put(wbsId, 
        isSuperUser || hasProjectPrivilege(prequest, wbsId));
    }
    
    return userAccess;
  }
  
  /**
   * Checks project privilege "4" on the given WBS through the global privilege handler; subclasses
   * may override it.
   */
  protected boolean hasProjectPrivilege(PRequest prequest, String wbsId)
  {
    return
      PrivilegeHdlrFactory.getPrivilegeHdlr().
        userHasPrivOnProject(prequest, wbsId, "4");
  }
  
  /**
   * Builds the scorecard loader from the request properties, with requested projects turned off
   * and no view id.
   */
  private ScorecardDataLoader createScorecardDataLoader(
    PSessionCommands session, String columns)
  {
    String modeString = properties.getProperty(MODE_KEY);
    // chooseMode gives 0 for a missing or unknown Mode.
    int mode = chooseMode(modeString);
    String contextId;
    // EPSPrivate mode ignores the ContextId property and always uses "0".
    if (mode == ScorecardDataLoader.TYPE_EPS_PRIVATE)
    {
      contextId = "0";
    }
    else
    {
      contextId = properties.getProperty(CONTEXT_ID_KEY);
    }
    String usessionId = properties.getProperty(USESSION_ID_KEY);
    String groupString = properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnGroupBy);
    // Throws NumberFormatException when MaxRowCount is missing or not numeric.
    int maxRowCount = Integer.parseInt(properties.getProperty(MAX_ROW_COUNT_KEY));
    List<String> additionalFields = getAdditionalFields();

    String waterlineFilterParam = null;
    // The filter parameter stays null unless waterlining is on, matching the choice made in
    // getAdditionalFields.
    if (Boolean.parseBoolean(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled)))
    {
      waterlineFilterParam = properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam);
    }
    
    ScorecardDataLoader scorecardDataLoader = new ScorecardDataLoader(session,
        usessionId, contextId, mode, false, session.getUserObject(), columns,
        groupString, null, additionalFields, waterlineFilterParam, maxRowCount);
    
    return scorecardDataLoader;
  }
  
  /**
   * Lists the fields the loader must fetch besides the view columns. With waterlining on, these
   * are the filter field, the first sort field and the second sort field when it is non-empty;
   * with it off, the column sort field. OBS, resource and parent WBS name fields are added
   * whenever ColumnSortBy names the matching id, whatever the waterline setting, and the
   * start/finish columns always end the list. With waterlining off and ColumnSortBy set to the OBS
   * id field, the list is that field, the OBS name field and the 14 start/finish fields.
   */
  public List<String> getAdditionalFields()
  {
    List<String> additionalFields = new ArrayList<String>();
    if (Boolean.parseBoolean(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled)))
    {
      additionalFields.add(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam));
      additionalFields.add(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy1));
      
      String sortBy2 = properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineSortBy2);
      
      if (sortBy2 != null && sortBy2.length() > 0)
      {
        additionalFields.add(sortBy2);
      }
    }
    else
    {
      additionalFields.add(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy));
    }
    
    // If sorting by OBS, Resource or parent WBS, add the matching name to the
    // list of columns needed by this report
    
    if (ProjwbsDef.FLD_ObsId.equals(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy)))
    {
      additionalFields.add(ProjwbsDef.FLD_ObsName);
    }

    if (ProjwbsDef.FLD_ResourceId.equals(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy)))
    {
      additionalFields.add(ProjwbsDef.FLD_ResourceName);
    }

    if (ProjwbsDef.FLD_ParentWbsId.equals(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_ColumnSortBy)))
    {
      additionalFields.add(ProjwbsDef.FLD_ParentWbsName);
    }
    
    additionalFields.addAll(START_FINISH_COLUMNS);
    
    return additionalFields;
  }
  
  /**
   * Appends each start/finish field the list lacks, keeping the existing order and adding no
   * duplicates.
   */
  private void addStartFinishColumns(List<String> rollupDependentColumns)
  {
    Iterator<String> fieldIter = START_FINISH_COLUMNS.iterator();
    String field;

    while (fieldIter.hasNext())
    {
      field = fieldIter.next();

      if (!rollupDependentColumns.contains(field))
      {
        rollupDependentColumns.add(field);
      }
    }
  }
  
  /**
   * Appends the waterline filter field when waterlining is on and the list does not already hold
   * it.
   */
  private void addWaterlineFilterColumn(List<String> rollupDependentColumns)
  {
    String waterlineFilterParam = properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineFilterParam);

    if (Boolean.parseBoolean(properties.getProperty(StaffingAnalysisViewPrefDef.FLD_WaterlineEnabled))
        && !rollupDependentColumns.contains(waterlineFilterParam))
    {
      rollupDependentColumns.add(waterlineFilterParam);
    }
  }
  
  /**
   * Maps the Mode string to a scorecard type constant by exact, case-sensitive match; null or any
   * other value leaves 0.
   */
  public int chooseMode(String modeString)
  {
    int mode = 0;

    if ("Portfolio".equals(modeString))
    {
      mode = ScorecardDataLoader.TYPE_PORTFOLIO;
    }
    else if ("EPS".equals(modeString))
    {
      mode = ScorecardDataLoader.TYPE_EPS;
    }
    else if ("ProjectCode".equals(modeString))
    {
      mode = ScorecardDataLoader.TYPE_PROJECT_CODE;
    }
    else if ("EPSPrivate".equals(modeString))
    {
      mode = ScorecardDataLoader.TYPE_EPS_PRIVATE;
    }
    else if (SCENARIO_KEY.equals(modeString))
    {
      mode = ScorecardDataLoader.TYPE_SCENARIO;
    }
    return mode;
  }
  
  /**
   * Returns the global default calendar first, then every calendar the projects reference.
   */
  private BusinessObject[] loadProjectCalendars(PSessionCommands commands, Projwbs[] projwbss) 
      throws PhoenixException, NumberFormatException
  {
    List list = new ArrayList();

    // Always load the default/global calendar
    String whereClause = "DefaultFlag = 'Y' and ProjectId is null";
    String fieldsToExclude = "ProjectName, ProjectCount, ResourceCount";
    BOCalendar[] calendars = 
      ClientDAOFactory.getInstance().getDAO(BOCalendar.class).load(commands, 
        BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(fieldsToExclude), whereClause);
    
    // Only the first default calendar is kept when more than one matches.
    if (calendars.length > 0)
    {
      list.add(calendars[0]);
    }
    
    // The set drops repeated calendar ids so each is named once in the query; with no projects the
    // second query is skipped.
    Set set = new HashSet();
    for (int i = 0; i < projwbss.length; i++)
    {
      set.add(projwbss[i].getProjectCalendarId());
    }
    
    if (set.size() > 0)
    {
      String keyORClause = SQLStatementUtil.getKeyORClause(BOCalendarDef.FLD_CalendarId, set); 
      Collections.addAll(list, ClientDAOFactory.getInstance().getDAO(BOCalendar.class).load(commands, 
        BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(fieldsToExclude), keyORClause));
    }

    return (BusinessObject[]) list.toArray(new BusinessObject[list.size()]);
  }

}
