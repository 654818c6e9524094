/*
 * Builds the data store a Gantt activity view needs. It adds the user, preferences, currency,
 * activity views, project and WBS rows, dependencies, access control, activities, calendars,
 * activity codes and several settings to a DefaultRemoteDataStore, either as business objects or
 * as named properties. load drives the whole sequence on a session created from the loader's
 * properties. It picks the working activity view first, because that view's groups, filter, bar
 * types and progress-line settings decide which activity columns and which filter the later
 * queries use. One PRequestOptions object is reused across several queries, so its bind parameters
 * are cleared between them, and inherited collections are published as store properties at the
 * end.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BlindPagingParam;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.ServerSessionAccessor;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.SettingsProviderImpl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.DBType;
import com.pelsavia.common.groupandsort.SimpleGroupSortDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityFilterType;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.GanttBarDisplayType;
import com.pelsavia.enm.ProgressLineBaselineType;
import com.pelsavia.enm.ProgressLineProgressType;
import com.pelsavia.enm.ProgressLineType;
import com.pelsavia.enm.ProgressLineVarianceType;
import com.pelsavia.enm.ViewType;
import com.pelsavia.guisupport.activities.AbstractActivityLoader;
import com.pelsavia.guisupport.activities.ActivitiesLabelHelper;
import com.pelsavia.guisupport.activities.ActivitiesSessionConstants;
import com.pelsavia.guisupport.activities.data.filters.ActivityFilter;
import com.pelsavia.guisupport.activities.data.filters.ActivityFilterDecorator;
import com.pelsavia.guisupport.activities.data.filters.ActivityStatusFilter;
import com.pelsavia.guisupport.activities.data.filters.CriticalActivitiesBehindScheduleFilter;
import com.pelsavia.guisupport.activities.data.filters.CustomActivityFilter;
import com.pelsavia.guisupport.activities.data.filters.MilestonesOnlyFilter;
import com.pelsavia.guisupport.activities.data.filters.MyActivitiesFilter;
import com.pelsavia.guisupport.activities.data.filters.ProjectFilter;
import com.pelsavia.guisupport.activities.data.filters.UpcomingCompletedActivitiesFilter;
import com.pelsavia.guisupport.activities.data.filters.UpcomingInProgressActivitiesFilter;
import com.pelsavia.guisupport.common.ActivityFieldSecurityHelper;
import com.pelsavia.guisupport.gantt.GanttUtil;
import com.pelsavia.guisupport.pmapp.actlist.ActivityGroupColumnHelper;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.util.FinancialPeriodProvider;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This class is used to load all of the data required by the Gantt Chart.
 */

public class ActivitiesDataLoader
    extends AbstractActivityLoader
    implements ServerSessionAccessor
{
    private static final long serialVersionUID = 213930787093313429L;
    
    /**
     * WBS-level privilege ids that setWbsPrivileges records per WBS: project WBS rows are checked
     * against each id, and other WBS rows keep only ids from this set.
     */
    private static Collection<String> privilegeIds
        = new HashSet<String>();

    /**
     * Store property key under which load publishes the fields the session may not edit, so
     * clients read them by this shared name.
     */
    public static final String NOT_EDITABLE_FIELDS = "NotEditableFields";

    /**
     * Filled once when the class loads; the set is only read afterwards, in setWbsPrivileges.
     */
    static
    {
        privilegeIds.add("20");
        privilegeIds.add("19");
        privilegeIds.add("66");
        privilegeIds.add("67");
        privilegeIds.add("145");
        privilegeIds.add("14");
        privilegeIds.add("12");
        privilegeIds.add("21");
        privilegeIds.add("6");
        privilegeIds.add("39");
        privilegeIds.add("17");
        privilegeIds.add("73");
        privilegeIds.add("157");
    }

    /**
     * The properties passed to the base class are read throughout load, for example UserId,
     * USessionId, ActivityViewId, IsTeamMember and databasename.
     */
    public ActivitiesDataLoader(Properties properties)
    {
        super(properties);
    }

    /**
     * Stores the server-side session in the field; load uses it only to copy session constants and
     * to derive team membership from licences, while all queries run on a separate session built
     * from the properties.
     */
    public void setServerSession(PSessionCommands value)
    {
        session = value;
    }

    /**
     * Sets the parameters for this RemoteDataLoader.
     */
    public void setParameters(Serializable[] parameters)
    {
        // load treats the parameters as client edits only when there are exactly two, a PrmRowSet
        // followed by a BitSet; any other shape is ignored.
        this.remoteArgs = parameters;
    }

    /**
     * Implementations of the RemoteDataLoader's load method must block until
     * the RemoteDataStore is ready to be returned.
     */
    public RemoteDataStore load() 
        throws RemoteDataException
    {
        // This local session shadows the field of the same name; every DAO call below uses it, and
        // this.session is consulted only for licence and constant data.
        PSessionCommands session = createSession(properties);
        try
        {           
            DefaultRemoteDataStore store = new DefaultRemoteDataStore(session);
                        
            // Team membership later restricts activity loading to the user's own activities and is
            // passed into the access control object.
            boolean isTeamMember = false;
            if (this.session != null)
            {
                // copy data from ActivitiesSessionConstants
                ActivitiesSessionConstants.storeInStore(
                    this.session, store);

                // in the proxy case, no pm license and team license
                isTeamMember = !this.session.hasPmLicense() && 
                    this.session.hasTSLicense();
            }
            else
            {
                // copy data from remote properties
                String teamMember =
                    properties.getProperty("IsTeamMember");
                // With no server session and no IsTeamMember property, the user is treated as not
                // a team member.
                if (teamMember != null)
                {
                    isTeamMember = Boolean.parseBoolean(teamMember);
                }
            }

            // User
            User user = (User) loadUser(session).clone();
            // A clone is stored, so the retainFields trimming near the end of load changes only
            // the store's copy and not the object loadUser returned.
            store.addBusinessObject(user);

            // set the UserObject on server session (guarantee non-null)
            ((AppletSession)session).setUserObject(user);

            // Get application settings
            GlobalPreferences gp = loadGlobalPreferences(session);
            // Global preferences must be in the store before loadActivitiesIntoStore, which reads
            // them back for the behind-schedule filter.
            store.addBusinessObject(gp);
            store.addBusinessObject(loadCurrency(session, user, gp));

            // Load the activity views
            String userActivityViewId =
                properties.getProperty("ActivityViewId");
            // The three bind values match the three placeholders in order: user id, view type,
            // user id again. Reordering them would compare the wrong values. A missing or
            // non-numeric UserId makes Integer.valueOf throw, and the catch turns that into a
            // RemoteDataException.
            PRequestOptions opts = new PRequestOptions();
            String userId = properties.getProperty("UserId");
            opts.addBindParam(Types.INTEGER, Integer.valueOf(userId));
            opts.addBindParam(Types.VARCHAR, ViewType.ACTIVITY_VIEW.toString());
            opts.addBindParam(Types.INTEGER, Integer.valueOf(userId));
            ActivityView[] activityViews = 
                ClientDAOFactory.getInstance().getDAO(ActivityView.class)
                    .load(session,
                          DEFAULT_ACTIVITYVIEW_FIELDS,
                          "((UserId is NULL) or (UserId = ?) or " +
                           "(ActivityViewId in (" +
                                "select vpu.view_pref_id " +
                                "from vwprefuser vpu, viewpref vp " +
                                "where vp.view_pref_type = ? " +
                                "and vp.view_pref_id = vpu.view_pref_id " +
                                "and vpu.user_id = ?))) " +
                          "Order By ActivityViewName", opts);
            // Defaults are injected into every loaded view before one is picked, so the chosen
            // view and the stored list share the same defaults.
            injectViewDefaults(session, activityViews);

            ActivityView activityView = null;
            BitSet bs = null;

            // the ActivityView object has already been modified in the client,
            // just reuse it
            boolean hasChanges = (remoteArgs != null &&
                remoteArgs.length == 2
                && remoteArgs[0] instanceof PrmRowSet
                && remoteArgs[1] instanceof BitSet);
            // Client edits arrive as a one-row set plus modified-field bits; the view id they
            // carry overrides the ActivityViewId property.
            if (hasChanges)
            {
                // From user settings - use dummy object to just store off the
                // modified field information
                activityView = new ActivityView(session);
                // Row 1 of the row set supplies the values, and the BitSet marks which fields the
                // client changed.
                activityView.setBOValue(
                    (PrmRowSet) remoteArgs[0], 1);
                bs = (BitSet) remoteArgs[1];
                activityView.setModifiedFieldIds((BitSet) remoteArgs[1]);
                userActivityViewId = activityView.getActivityViewId();
            }
            // Falls back to the id stored on the user when neither the client edits nor the
            // properties name a view.
            if (userActivityViewId == null)
            {
                userActivityViewId = user.getActivityViewId();
            }
            if (activityViews != null && activityViews.length > 0)
            {
                // An empty id is treated like no id, so the loop is skipped and the first view is
                // used.
                if (userActivityViewId != null && userActivityViewId.length() > 0)
                {
                    // First look for the activity view in the activity views
                    // list. The activity view may no longer exist if some has
                    // deleted it while this user was logged in. We need to
                    // check for this condition and not use the activity view
                    // Otherwise the save functionality will work incorrectly.
                    for (ActivityView activityView1 : activityViews)
                    {
                        String activityViewId = activityView1.getActivityViewId();
                        // Only the first matching id is used because of the break below.
                        if (userActivityViewId.equals(activityViewId))
                        {
                            // Without client edits the stored view itself becomes the working
                            // view.
                            if (activityView == null)
                            {
                                // our working copy of the ActivityView
                                activityView = activityView1;
                            }
                            else
                            {
                                // keep working copy, copy field changes to it
                                activityView.copyValues(activityView1);
                                // The modified-field bits go onto the stored view, which is the
                                // object later added to the store.
                                if (bs != null)
                                {
                                    activityView1.setModifiedFieldIds(bs);
                                }
                            }
                            break;
                        }
                    }
                }

                // if activity view wasn't found, set the user's activity view
                // to the first one in the list of available activity views
                if (activityView == null)
                {
                    // The list is ordered by ActivityViewName, so this falls back to the
                    // alphabetically first view available to the user.
                    activityView = activityViews[0];
                }

                // if the user activity view id is different from the current
                // in the server then save the new activity view id
                if (userActivityViewId != null &&
                    !(userActivityViewId.equals(user.getActivityViewId())))
                {
                    // Persists the choice only when the id differs from the user's saved one, so
                    // reopening the same view does no write.
                    saveUserActivityView(session, user, userActivityViewId);
                }
            }
            else
            {   // activityViews array is null or 0 length
                // With no views available, one is created and reloaded from the server, and it
                // becomes the only entry in the list.
                activityView = createDefaultView(session);
                activityViews = new ActivityView[] { activityView };
            }
            // All views go into the store, not just the working one, so the client can offer the
            // full list.
            store.addBusinessObjects(activityViews);

            // add activity defId to the toplevel groups, if necessary
            boolean isWbsToLevelAll = GanttUtil.isWbsToLevelAll(
                activityView.getRawString(ActivityViewDef.FLD_Groups));
            String groupSpecs = activityView.getGroups();
            // When the view groups by WBS at all levels, the group spec is rebuilt with
            // MAX_WBS_GROUPS levels. Clearing the modified flag afterwards keeps this rewrite from
            // looking like a user change.
            if (isWbsToLevelAll)
            {
                List<String> groups = new ArrayList<String>();
                List<String> aggregates = new ArrayList<String>();
                List<String> funcs = new ArrayList<String>();
                // A null or empty spec leaves the three lists empty, so buildGroupSpec then
                // produces only the WBS levels.
                if (groupSpecs != null && groupSpecs.length() > 0)
                {
                    parseGroups(groupSpecs, groups, aggregates, funcs);
                }
                groupSpecs = buildGroupSpec(
                    MAX_WBS_GROUPS, groups, aggregates, funcs);
                activityView.setGroups(groupSpecs);
                activityView.clearModifiedField(ActivityViewDef.FLD_Groups);
            }
            ActivityGroupColumnHelper gscHelper =
                new ActivityGroupColumnHelper(groupSpecs);

            // Clears the view query's binds before binding the session id; the project query below
            // has exactly one placeholder.
            Integer sessionId = Integer.valueOf(
                properties.getProperty("USessionId"));
            opts.removeBindParams();
            opts.addBindParam(Types.INTEGER, sessionId);

            // Load Projects and WBS nodes
            Projwbs[] wbses = 
                ClientDAOFactory.getInstance().getDAO(Projwbs.class)
                    .load(session,
                          DEFAULT_PROJWBS_FIELDS,
                          "ProjectId = projshar.proj_id " +
                          "and projshar.access_level = 0 " +
                          "and projshar.session_id = ? " +
                          "order by ParentWbsId,SequenceNum,WbsId", opts);
            // Rows come from projshar for this session at access level 0, ordered by ParentWbsId,
            // then SequenceNum, then WbsId, so parents sort ahead of their children.
            store.addBusinessObjects(wbses);
            store.setLoadedFields(
                Projwbs.class, DEFAULT_PROJWBS_FIELDS);
            // Counts all rows, including non-project WBS nodes.
            store.setProperty("wbs_count", wbses.length);
            List<Projwbs> projectWbses = new ArrayList<Projwbs>();
            Set<Integer> projectIds = new HashSet<Integer>();
            for (Projwbs wbs : wbses)
            {
                // Only rows flagged as projects are used for activity counts, data dates,
                // dependencies and project access.
                if ("Y".equals(wbs.getProjectFlag()))
                {
                    projectWbses.add(wbs);
                    projectIds.add(Integer.valueOf(wbs.getProjectId()));
                }
            }
            // The sum comes from each project's TotalActivityCount field and is not a count of the
            // activities actually loaded. For example, projects with 120 and 30 give 150.
            store.setProperty("activity_count", countActivities(projectWbses));
            // The first project row becomes the default. If no row has ProjectFlag "Y", get(0)
            // throws and load fails with the localized exception.
            store.setProperty("default_project_wbs",
                projectWbses.get(0).getWbsId());
            store.setProperty("default_project_id",
                projectWbses.get(0).getProjectId());

            // Must be set before loadActivitiesIntoStore, because loadActivityPage reads this
            // field to decide whether to add the manual-curve column.
            loadManualCurveField = hasManualCurveAssignment(projectWbses);

            // Load the dependencies
            String where = getDependencyWhereClause(opts, projectIds);
            // Clears the binds set while the clause was built, then sets the option for the
            // default lag project and the option to load dependencies by project id.
            opts.removeBindParams();
            opts.setOption(PRequestOptionItem.DEFAULT_PROJECT_ID_FOR_LAG,
                projectWbses.get(0).getProjectId());
            opts.setOption(PRequestOptionItem.LOAD_DEPENDENCIES_BY_PROJID,"true");
            Dependency[] deps = 
                ClientDAOFactory.getInstance().getDAO(Dependency.class)
                    .load(session,
                          "DISTINCT DependencyId,SuccessorActivityId,PredecessorActivityId,SuccessorProjectId,PredecessorProjectId,DependencyType,Lag,Driving",
                          where, opts);
            // The same field list is recorded as loaded, so the store knows which dependency
            // fields are present.
            store.addBusinessObjects(deps);
            store.setLoadedFields(
                Dependency.class,
                "DISTINCT DependencyId,SuccessorActivityId,PredecessorActivityId,SuccessorProjectId,PredecessorProjectId,DependencyType,Lag,Driving");

            // Clears the binds before opts is reused and finally published as the request_options
            // property.
            opts.removeBindParams();

            // Load user privileges
            // use global privileges and WBS privileges for now
            UserAccessControl uac = buildAccessControl(
                session, projectWbses, wbses, isTeamMember);

            // the secondary bar fields need to be loaded
            GanttBarDisplayType[] barDisplayTypes = GanttBarDisplayType.
                csvToGanttBarDisplayTypeArray(
                    activityView.getRawString(
                        ActivityViewDef.FLD_BarDisplayTypes));
            
            // Bar and progress-line fields are merged into one set, so a column needed by both is
            // requested once.
            Set<String> barFields = getBarDisplayColumns(
                barDisplayTypes, projectWbses);

            Set<String> progressLineFields = getProgressLineColumns(activityView);
            Set<String> fieldsToLoad = new HashSet<String>(barFields);
            fieldsToLoad.addAll(progressLineFields);

            // The second argument is true when at least one project denies deleting activities
            // with actuals.
            loadActivityColumns(activityView, !canDeleteAllActivities(
                uac, projectWbses), fieldsToLoad);
                
            // First data date
            Date dataDate = getEarliestDataDate(projectWbses);
            // Must be stored before activities load: the in-progress filter reads DataDate from
            // the store as its start date.
            store.setProperty("DataDate", dataDate);

            // Build group sort definition.
            // Make sure we do this before loading activities from server
            SimpleGroupSortDef gsDef =
                createGroupSortDef(activityView, gscHelper);
            StringBuilder actSel = new StringBuilder();
            actSel.append(ActivityDef.FLD_ActivityId);
            String[] gsFields = gsDef.getAllFields();
            for (String field : gsFields)
            {
                actSel.append(",").append(field.replace(':','_'));
            }

            // Activities are loaded after the group-sort definition exists, because its fields
            // decide the selected columns.
            loadActivitiesIntoStore(session, store, gsFields,
                uac, activityView, sessionId, projectWbses);
            
            // Load activity calendars
            BusinessObject[] calendars = loadCalendars(session, projectWbses,
                store.getBusinessObjects(Activity.class));
            // Calendars are queried after the activities are in the store, because the calendar
            // ids come from both projects and activities.
            store.addBusinessObjects(calendars);

            // Load selected activity code types and their codes
            Set<String> actCodeTypeIds = new HashSet<String>();
            for (String field : gsFields)
            {
                // A group-sort field of the form "Type:id" with the activity code type name as its
                // type names a code type. For example, such a field with id 42 adds "42".
                String[] tokens = field.split(":");
                if (tokens.length > 1 &&
                    ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME.equals(tokens[0]))
                {
                    actCodeTypeIds.add(tokens[1]);
                }
            }

            Map<String, String> actCodeTypeIdToProjectIdMap =
                new HashMap<String, String>();

            // Secure codes are only shown if the user can both view
            // and assign them
            boolean loadSecureCodes =
                uac.canViewSecureCode() && uac.canAssignSecureCode();

            // Stays null when no code type is grouped on, and is published as null in that case.
            Set<String> secureCodeTypeIds = null;
            Set<String> actCodeTypeIdInStore;
            // Code types and codes are loaded only for types the view actually groups or sorts on,
            // both ordered by SequenceNum.
            if (actCodeTypeIds.size() > 0)
            {
                // load by id(s), sorted by sequence number
                ActivityCodeType[] actCodeTypes = 
                    ClientDAOFactory.getInstance().
                        getDAO(ActivityCodeType.class).
                            load(session,
                                 "ActivityCodeTypeId," +
                                 "ActivityCodeType," +
                                 "SequenceNum," +
                                 "ProjectId," +
                                 "ActivityCodeTypeScope," +
                                 "SecureCodeFlag",
                                 SQLStatementUtil.getKeyORClause(
                                     "ActivityCodeTypeId", actCodeTypeIds) +
                                 " order by SequenceNum");

                ActivityCode[] actCodes = 
                    ClientDAOFactory.getInstance().
                        getDAO(ActivityCode.class).
                            load(session, 
                                 "ActivityCodeTypeId," +
                                 "ActivityCodeId," +
                                 "ParentActivityCodeId," +
                                 "ActivityCodeName," +
                                 "ShortName," +
                                 "SequenceNum," +
                                 "ProjectId," +
                                 "ActivityCodeTypeScope," +
                                 "Color",
                                 SQLStatementUtil.getKeyORClause(
                                     "ActivityCodeTypeId", actCodeTypeIds) +
                                 " order by SequenceNum");
                for (ActivityCode actCode : actCodes)
                {
                    // replace any previous copy of this code in the store,
                    // so that only one copy per object id is kept
                    ActivityCode codeInStore = 
                        store.getBusinessObject(ActivityCode.class,
                            actCode.getObjectId());

                    // Removing the existing object first keeps at most one ActivityCode per object
                    // id in the store, even if an earlier step already added it.
                    if (codeInStore != null)
                    {
                        store.removeBusinessObject(codeInStore);
                    }
                    store.addBusinessObject(actCode);
                }

                store.addBusinessObjects(actCodeTypes);

                secureCodeTypeIds = new HashSet<String>();

                for (ActivityCodeType actCodeType : actCodeTypes)
                {
                    // only map code types that are not EPS scoped
                    String projId = actCodeType.getProjectId();
                    String codeTypeScope =
                        actCodeType.getActivityCodeTypeScope();
                    // The project map gets only code types with a non-blank project id whose scope
                    // is not "EPS", compared without regard to case.
                    if (projId != null && projId.trim().length() > 0 &&
                        !codeTypeScope.equalsIgnoreCase("EPS"))
                    {
                        actCodeTypeIdToProjectIdMap.put(
                            actCodeType.getActivityCodeTypeId(), projId);
                    }

                    // add code ids to secure code type id set only if
                    // the user can't both view and assign secure codes
                    if (!loadSecureCodes && actCodeType.getRawBoolean(
                        ActivityCodeTypeDef.FLD_SecureCodeFlag))
                    {
                        secureCodeTypeIds.add(
                            actCodeType.getActivityCodeTypeId());
                    }
                }

                if (actCodeTypes.length > 0)
                {
                    // Reads the ActivityCodeTypeId column from the row set backing the first
                    // loaded code type, which gives the ids that actually came back from the
                    // query.
                    PrmRowSet rs = actCodeTypes[0].getPrmRowSet();
                    actCodeTypeIdInStore = new HashSet<String>();
                    for (Object o : rs.getColumnValues(
                        ActivityCodeDef.FLD_ActivityCodeTypeId))
                    {
                        actCodeTypeIdInStore.add(o.toString());
                    }
                }
                else
                {
                    // No code types were returned, so every code-type group column is dropped
                    // below.
                    actCodeTypeIdInStore = Collections.emptySet();
                }
            }
            else
            {
                actCodeTypeIdInStore = Collections.emptySet();
            }

            // Remove any group columns for which we don't have the activity code
            // type loaded (have no access or has been deleted)
            Iterator<String> iter = groupColumns.iterator();
            while (iter.hasNext())
            {
                String groupByColumn = iter.next();
                // A column such as "ActivityCodeTypeId:17" yields "17" from the text after the
                // first colon, and it is removed if that type was not loaded.
                if (groupByColumn.startsWith("ActivityCodeTypeId:"))
                {
                    String actCodeTypeId =
                        groupByColumn.substring(groupByColumn.indexOf(':') + 1);

                    // if not loaded...
                    if (!actCodeTypeIdInStore.contains(actCodeTypeId))
                    {
                        iter.remove();
                    }
                }
            }

            // Properties are published only after groupColumns has been trimmed, so view_columns
            // holds only loadable code-type columns.
            store.setProperty("request_options", opts);
            store.setProperty("user_privileges", uac);
            store.setProperty("gs_def", gsDef);
            store.setProperty("columns", (Serializable)activityFields);
            store.setProperty("view_columns", (Serializable)groupColumns);
            store.setProperty("rollup_columns", (Serializable)rollupColumns);
            store.setProperty("group_column_helper", gscHelper);
            store.setProperty(
                "column_labels", (Serializable)new ActivitiesLabelHelper(
                    session, gscHelper, activityFields).
                        getDisplayableColumnLabels());
            store.setProperty("view_id", activityView.getActivityViewId());
            store.setProperty("secure_code_type_ids", (Serializable) secureCodeTypeIds);
            store.setProperty("financial_periods",
                FinancialPeriodProvider.getFinancialPeriodTOs(session));
            store.setProperty("activity_typeid_projectid_map",
                (Serializable)actCodeTypeIdToProjectIdMap);
            store.setProperty(NOT_EDITABLE_FIELDS,
                (Serializable)ActivityFieldSecurityHelper.loadNotEditableFields(session));

            // The clear comes after any saveUserActivityView call, so the stored user does not
            // report the view id as a pending change.
            user.clearModifiedField(UserDef.FLD_ActivityViewId);
            user.retainFields(userPreferenceFields);

            opts = new PRequestOptions();
            // The bind values "TASK" and 'N' match the two placeholders in order, so only
            // non-calculated task-level field types are loaded, sorted by label.
            opts.addBindParam(Types.VARCHAR, "TASK");
            opts.addBindParam(Types.CHAR, Character.valueOf('N'));
            UserDefinedFieldType[] udfTypes = 
                ClientDAOFactory.getInstance().getDAO(UserDefinedFieldType.class)
                    .load(session, "UDFTypeId,UDFTypeLabel,UDFDataType",
                          "((UDFBusinessObjectType = ?) and (IsCalculated = ?)) order by UDFTypeLabel", opts);
            store.addBusinessObjects(udfTypes);

            // A null settings map gives AIA_ENABLED false; otherwise the value of the Enabled
            // entry is parsed as a boolean.
            Map aiaSettings = SystemFacadeFactory.getSystemFacade()
                .getDuplicatedSettingMapEx("Database.Instance", "Name", properties
                    .getProperty("databasename"), "AIA");
            store.setProperty("AIA_ENABLED",
                (aiaSettings != null) ? Boolean.parseBoolean((String) aiaSettings.get("Enabled")) : false);

            // get applet memory limit
            int appletMemory = SystemFacadeFactory.getSystemFacade()
                .getIntSetting("Application.MaxAppletMemory", 128);
            store.setProperty("max_applet_mem", appletMemory);

            return store;
        }
        catch (Exception e)
        {
            // Any failure in the whole load, including unchecked ones, is wrapped with a localized
            // message and the cause is kept.
            throw new RemoteDataException(session.getStringLocalizer().
                getLocalString("gantt.exception.cantloaddata"), e);
        }
    }

    /**
     * Executes the activity load and adds the loaded activities to the
     * remote data store.
     */
    protected void loadActivitiesIntoStore(
        PSessionCommands session, 
        DefaultRemoteDataStore store,
        String [] gsFields, 
        UserAccessControl uac,
        ActivityView activityView,
        Integer sessionId,
        Collection<Projwbs> projectWbses)
    throws PhoenixException,
           PrmRowSetException
    {
        // Load activities
        UDFFieldDefs udfDefs = new UDFFieldDefs();
        // The selection is ActivityId followed by every group-sort field with ':' turned into '_'.
        // For example, fields "A:5" and "B" give "ActivityId,A_5,B".
        StringBuilder actSel = new StringBuilder();
        actSel.append(ActivityDef.FLD_ActivityId);
        for (String field : gsFields)
        {
            actSel.append(",").append(field.replace(':','_'));
        }
        String actSelStr = actSel.toString();
        int maxActivities = getMaxActivitiesPerView();
        PRequestOptions opts = new PRequestOptions();
        // The DAO fills udfDefs as an output option during the queries, and it is published as
        // udf_field_defs at the end.
        opts.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, udfDefs);

        ActivityFilterType filterType = ActivityFilterType.
            getActivityFilterType(
                activityView.getRawString(ActivityViewDef.FLD_Filter));

        // This filter runs one query per project, drawing each page from a shared budget of
        // maxActivities.
        if (filterType == ActivityFilterType.
            CRITICAL_PATH_ACTIVITIES_BEHIND_SCHEDULE_ONLY)
        {
            // baseline 1 is evaluated according to the global
            // "use at completion" preference
            boolean evalBaseline1Active;
            GlobalPreferences gp = (GlobalPreferences)
                store.getFirstBusinessObject(GlobalPreferences.class);

            // The global "use at completion" preference is parsed as a boolean and passed to every
            // project's filter.
            evalBaseline1Active =
                Boolean.parseBoolean(gp.getBaselineUseAtCompletionValue());

            int tempMaxActivities = maxActivities;

            for (Projwbs wbs : projectWbses)
            {
                ActivityFilter filter =
                    new CriticalActivitiesBehindScheduleFilter(wbs,
                        evalBaseline1Active);

                // Each project's page is capped at the budget that is left. For example, with 2000
                // and a first project returning 1500, the next project is capped at 500.
                opts.setOption(PRequestOptionItem.PAGING_PARAM,
                    new BlindPagingParam(null, tempMaxActivities, true));
                // Clears the binds left by the previous project's query before this project's
                // filter adds its own.
                opts.removeBindParams();

                if (uac.isTeamMember())
                {
                    // Team members are restricted to their own activities within each project's
                    // filter.
                    filter = new MyActivitiesFilter(session, filter);
                }

                Activity[] activities = loadActivityPage(
                    session, store, actSelStr, filter, maxActivities, opts);
                // Activities from every project accumulate in the store.
                store.addBusinessObjects(activities);

                // quit to ensure that the number of activities doesn't exceed
                // gantt chart activity maximum.
                if (store.getProperty("activities_truncated") != null)
                {
                    break;
                }
                tempMaxActivities -= activities.length;
            }
        }
        else
        {
        	// The database type is passed to the filters that need it; Oracle is assumed if it
        	// cannot be read.
        	int dbType = initDBType(session);
        	
            // Stays null for filter types not listed below, so only the project filter, and for
            // team members the my-activities filter, apply.
            ActivityFilter filter = null;
            opts.setOption(PRequestOptionItem.PAGING_PARAM,
                new BlindPagingParam(null, maxActivities, true));
            if (filterType ==
                ActivityFilterType.
                    ACTIVITIES_EXPECTING_TO_FINISH_IN_SPECIFIED_DAYS_ONLY)
            {
                // The window in days comes from the view and falls back to 10 when it does not
                // parse.
                filter = new UpcomingCompletedActivitiesFilter(dbType, getUpcomingDays(activityView));
            }
            else if (filterType ==
                ActivityFilterType.ACTIVITIES_PROGRESSING_IN_SPECIFIED_DAYS)
            {
                // the DataDate is used as the start date
                filter = new UpcomingInProgressActivitiesFilter(dbType, getUpcomingDays(activityView),
                    (Date) store.getProperty("DataDate"));
            }
            else if (filterType ==
                ActivityFilterType.COMPLETED_ACTIVITIES_ONLY)
            {
                filter = new ActivityStatusFilter(true, ActivityStatus.COMPLETED);
            }
            else if (filterType ==
                ActivityFilterType.CUSTOM_FILTER)
            {
                filter = new CustomActivityFilter(
                    activityView, session, uac, store, dbType, projectWbses);
            }
            else if (filterType ==
                ActivityFilterType.IN_PROGRESS_ACTIVITIES_ONLY)
            {
                filter = new ActivityStatusFilter(true, ActivityStatus.IN_PROGRESS);
            }
            else if (filterType ==
                ActivityFilterType.MILESTONES_ONLY)
            {
                filter = new MilestonesOnlyFilter();
            }
            else if (filterType ==
                ActivityFilterType.MY_ACTIVITIES)
            {
                // For team members the my-activities wrapper is added further down, so it is not
                // added twice.
                if (!uac.isTeamMember())
                {
                    // for team members the filter is applied below
                    filter = new MyActivitiesFilter(session, filter);
                }
            }
            else if (filterType ==
                ActivityFilterType.NOT_FINISHED_ACTIVITIES_ONLY)
            {
                filter = new ActivityStatusFilter(false, ActivityStatus.COMPLETED);
            }
            else if (filterType ==
                ActivityFilterType.NOT_STARTED_ACTIVITIES_ONLY)
            {
                filter = new ActivityStatusFilter(true, ActivityStatus.NOT_STARTED);
            }

            // always want the wrapping project filter
            ActivityFilterDecorator projFilterDecorator = new ProjectFilter(
                sessionId, filter);

            // team members only see their own activities
            if (uac.isTeamMember())
            {
                projFilterDecorator = new MyActivitiesFilter(
                    session, projFilterDecorator);
            }
            Activity[] activities = loadActivityPage(
                session, store, actSelStr,
                projFilterDecorator, maxActivities, opts);
            store.addBusinessObjects(activities);
        }

        // Runs on both branches, so the UDF definitions and the loaded-field list are recorded
        // however activities were filtered.
        store.setProperty("udf_field_defs", udfDefs);
        store.setLoadedFields(
            Activity.class, actSelStr);
    }
    
    /**
     * Asks the request manager for the database type of the session's request, and falls back to
     * the Oracle constant when that call throws PhoenixException.
     */
    public int initDBType(PSessionCommands session) {
        
        int dbtype;
        try {
            dbtype = ReqMgrFactory.getReqMgr().getDBType(session.getRequest());
        } catch (PhoenixException e) {
            dbtype = DBType.DBTYPE_ORACLE;
        }
        return dbtype;
    }

    /**
     * Reads the per-view activity cap from settings, with 2000 as the default; it is used as the
     * page size and as the truncation value.
     */
    protected int getMaxActivitiesPerView()
    {
        return new SettingsProviderImpl().getIntSetting(
            "Application.MaxActivitiesPerActivityView",
            2000);
    }

    /**
     * Any failure to parse the view's upcoming-days value, such as null or non-numeric text, gives
     * the default of 10 days.
     */
    private int getUpcomingDays(ActivityView activityView)
    {
        try
        {
            return Integer.parseInt(
                activityView.getUpcomingActivityInDays());
        }
        catch (Exception e) {}
        return 10;
    }

    protected Activity [] loadActivityPage(
        PSessionCommands session, 
        DefaultRemoteDataStore store,
        String fieldSel,
        ActivityFilter actFilter,
        int maxAct,
        PRequestOptions opts)
    throws PhoenixException,
           PrmRowSetException
    {
        // The filter writes its condition, and possibly bind values, into opts, and the same opts
        // is then passed to the load.
        Activity[] activities = 
            ClientDAOFactory.getInstance().getDAO(Activity.class)
                .load(session, fieldSel, actFilter.createFilter(opts), opts);

        // The flag is removed before every page, so it only marks the page just loaded; callers
        // check it right after the call.
        store.removeProperty("activities_truncated");
        if (activities != null &&
            activities.length > 0)
        {
            // flag that more activities exist than were loaded
            PrmRowSet rs = activities[0].getPrmRowSet();
            // More data than the page size means the result was cut, and the flag is set to the
            // limit that applied.
            if (activities[0].hasMoreData())
            {
                store.setProperty("activities_truncated", maxAct);
            }
            
            // do not load the column if no projects are using
            if (!loadManualCurveField)
            {
                rs.appendField(ActivityDef.FLD_HasManualCurveAssignment, 
                    activities[0].getBODef().getFieldSQLType(
                        ActivityDef.FLD_HasManualCurveAssignment));
            }
            
            // remove columns that are not valid for the activity definition
            for (String udf : removeInvalidColumns(activities[0].getBODef()))
            {
                rs.removeColumn(udf.replace(':','_'));
            }
        }
        return activities;
    }

    /**
     * Builds the dependency filter. It resets the bind parameters of opts and adds the project id
     * set as a VARCHAR bind. An empty set yields "(1 = 2)", which matches nothing, rather than an empty
     * key clause.
     */
    protected String getDependencyWhereClause(
        PRequestOptions opts, Set<Integer> projectIds)
    throws PhoenixException
    {
        // Binds the project id set as one VARCHAR value after clearing earlier binds.
        opts.removeBindParams();
        opts.addBindParam(Types.VARCHAR, projectIds);
        StringBuilder where = new StringBuilder();

        if (projectIds.isEmpty())
        {
            where.append("(1 = 2)");
        }
        else
        {
            where.append("(").append(SQLStatementUtil.getKeyORClause(
                "SuccessorProjectId", projectIds));
            where.append(" or ").append(SQLStatementUtil.getKeyORClause(
                "PredecessorProjectId", projectIds)).append(")");
        }
        // For ids {1,2}, the result is "(" + key clause on SuccessorProjectId + " or " + key
        // clause on PredecessorProjectId + ")".
        return where.toString();
    }

    /**
     * Returns the earliest per-project data date. For example, dates on 5 March and 2 March give 2
     * March. An empty collection gives the current time.
     */
    protected Date getEarliestDataDate(Collection<Projwbs> projects)
    {
        Date earliestDataDate = null;
        for (Projwbs wbs : projects)
        {
            Date dd = getDataDate(wbs);
            // The first date is always taken; after that a date replaces the current one only if
            // it is strictly earlier.
            if (earliestDataDate == null ||
                earliestDataDate.after(dd))
            {
                earliestDataDate = dd;
            }
        }

        // just in case
        if (earliestDataDate == null)
        {
            earliestDataDate = new Date();
        }
        return earliestDataDate;
    }

    /**
     * Takes the project data date, or the planned start when that is null. Errors reading either
     * value are ignored, and with neither value the current time is used, so the result is never
     * null.
     */
    private Date getDataDate(Projwbs wbs)
    {
        Date dataDate = null;
        try
        {
            dataDate = (Date)wbs.getRawValue(ProjwbsDef.FLD_ProjectDataDate);
            if (dataDate == null)
            {
                Date dd = (Date)wbs.getRawValue(
                    ProjwbsDef.FLD_ProjectPlannedStart);
                if (dd != null)
                {
                    dataDate = dd;
                }
            }
        }
        catch (PhoenixException pe)
        {}

        // just in case
        if (dataDate == null)
        {
            dataDate = new Date();
        }
        return dataDate;
    }

    /**
     * Applies each view's defaults for the brand of the session's request; this changes the passed
     * views in place.
     */
    private void injectViewDefaults(PSessionCommands session,
        ActivityView[] actViews)
    throws PhoenixException
    {
        for (ActivityView actView : actViews)
        {
            actView.injectDefaultValues(session.getRequest().getBrand());
        }
    }

    /**
     * Loads the calendars the chart needs: default calendars with no project, plus every calendar
     * referenced by a project or a loaded activity. Errors are printed and give a partial or empty
     * result.
     */
    private BusinessObject[] loadCalendars(PSessionCommands session,
        List<Projwbs> projectWbses, Set<Activity> activities)
    {
        List<BusinessObject> cals = new ArrayList<BusinessObject>();

        // query for user scoped or default
        try
        {
            // The final clause is "((DefaultFlag = 'Y' and ProjectId is null) OR (key clause))".
            // The OR part is left out when no ids were collected.
            StringBuilder where = new StringBuilder("((DefaultFlag = 'Y' and ProjectId is null)");
            String format = BOCalendarDef.BOCALENDAR_DEF.getAllFieldsExcept(
                    "ProjectName, ProjectCount, ResourceCount");
            // A set is used so that a calendar shared by many projects or activities appears once
            // in the key clause.
            Set<Object> calendarIds = new HashSet<Object>();

            for (Projwbs wbs : projectWbses)
            {
                calendarIds.add(wbs.getProjectCalendarId());
            }

            for (Activity activity : activities)
            {
                // An activity whose CalendarId cannot be read is skipped, and the other activities
                // are still processed.
                try
                {
                    calendarIds.add(activity.getValue("CalendarId"));
                }
                catch (PhoenixException pe)
                {
                    pe.printStackTrace();
                }
            }

            if (calendarIds.size() > 0)
            {
                where.append(" OR (");
                where.append(SQLStatementUtil.getKeyORClause("CalendarId",
                    calendarIds));
                where.append(")");
            }
            where.append(")");

            BOCalendar[] calendars = 
                ClientDAOFactory.getInstance().getDAO(BOCalendar.class)
                    .load(session, format, where.toString());
            if (calendars != null && calendars.length > 0)
            {
                Collections.addAll(cals, calendars);
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        // Always returns an array, which is empty when the query failed or found nothing.
        return cals.toArray(new BusinessObject[cals.size()]);
    }

    /**
     * Creates a default ActivityView.
     */
    protected ActivityView createDefaultView(
        PSessionCommands session) throws PhoenixException
    {
        // The new view belongs to the session user, gets the localized default name, and groups by
        // WBS only, up to MAX_WBS_GROUPS levels.
        ActivityView actView = new ActivityView(session);
        actView.setUserId(String.valueOf(session.getUserId()));
        actView.setActivityViewName(session.getStringLocalizer().
            getLocalString("activity_view.defaultviewname"));
        actView.setGroups(buildGroupSpec(MAX_WBS_GROUPS,
            new ArrayList<String>(), new ArrayList<String>(),
            new ArrayList<String>()));

        ObjectId actViewOid = ClientDAOFactory.getInstance().
            getDAO(ActivityView.class).create(actView);

        // Reloads the view by its new object id, so the returned view carries the
        // DEFAULT_ACTIVITYVIEW_FIELDS values as stored on the server.
        actView = ClientDAOFactory.getInstance().
            getDAO(ActivityView.class).load(session,
                DEFAULT_ACTIVITYVIEW_FIELDS, actViewOid);

        return actView;
    }

    /**
     * Saves the chosen view id for the user. The in-memory user is also changed, so the caller's
     * later clearModifiedField applies to it. Any failure is ignored, so load goes on even if the
     * save fails.
     */
    protected void saveUserActivityView(
        PSessionCommands session,
        User localUser,
        String activityViewId)
    {
        try
        {
            // Create an identical user object and set property to prevent
            // update from modifying user object in memory
            ObjectId userId = localUser.getObjectId();
            // A fresh User with only the object id and the view id set is sent to update, so no
            // other fields of the loaded user are written.
            User serverUser = new User(session, userId);
            localUser.setActivityViewId(activityViewId);
            serverUser.setActivityViewId(activityViewId);
            ClientDAOFactory.getInstance().getDAO(User.class).update(
                serverUser);
        }
        catch (Exception e) {}
    }

    /**
     * Adds up TotalActivityCount across the given projects; an empty collection gives 0.
     */
    protected int countActivities(Collection<Projwbs> projectWbses)
    throws PhoenixException
    {
        int actCount = 0;
        for (Projwbs wbs : projectWbses)
        {
            actCount += wbs.getRawInt(ProjwbsDef.FLD_TotalActivityCount);
        }
        return actCount;
    }
    
    /**
     * Returns true as soon as one project has the manual-curve flag set; an empty collection gives
     * false.
     */
    protected boolean hasManualCurveAssignment(Collection<Projwbs> projWbses)
    throws PhoenixException
    {
        for (Projwbs wbs : projWbses)
        {
            if (wbs.getRawBoolean(ProjwbsDef.FLD_ProjectHasManualCurveAssignment))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters: global privileges come first, then per-project lock, actuals and MSP
     * state, then per-WBS privileges.
     */
    private UserAccessControl buildAccessControl(
        PSessionCommands session,
        List<Projwbs> projectWbses,
        Projwbs[] wbses,
        boolean isTeamMember)
    throws PhoenixException
    {
        ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
        PrivilegeHdlr privHandler = 
            PrivilegeHdlrFactory.getPrivilegeHdlr();
        // use global privileges and WBS privileges for now
        UserAccessControl uac = createAccessControl(
            session, reqMgr, privHandler, isTeamMember);
        setProjectAccess(session, uac, projectWbses, reqMgr);
        setWbsPrivileges(
            session.getRequest(), uac, projectWbses, wbses, privHandler);

        return uac;
    }

    /**
     * The global privileges UserAccessControl answers for the activities applet.
     */
    private static final String[] globalPrivilegeIds = { "37", "49", "104", "105", "106", "108" };

    protected UserAccessControl createAccessControl(
        PSessionCommands session, ReqMgr reqMgr,
        PrivilegeHdlr privHandler, boolean teamMember)
    throws PhoenixException
    {
        // The super-user flag is fixed when the object is built, and both privilege steps below
        // are skipped for super users.
        PRequest request = session.getRequest();
        UserAccessControl uac = new UserAccessControl(
            Integer.toString(session.getUserId()), 
                reqMgr.isSuperUser(request));

        uac.setTeamMember(teamMember);
        // Email is marked as available only when the notification server setting is non-null and
        // not blank.
        String smtpServer = reqMgr.getStringSetting(
            "Services.MailService.EmailNotificationServer");
        uac.setEmailServerAvailable(
            smtpServer != null && smtpServer.trim().length() > 0);

        if (!uac.isSuperUser())
        {
            // Each global privilege id is checked on its own, and only those the user holds are
            // recorded.
            for (String privilegeId : globalPrivilegeIds)
            {
            	if (privHandler.userHasGlobalPriv(request, privilegeId)){
            		uac.addGlobalPrivilege(privilegeId);
            	}
            }
        }
        return uac;
    }

    protected void setProjectAccess(
        PSessionCommands session,
        UserAccessControl uac, 
        List<Projwbs> projectWbses, ReqMgr reqMgr)
    throws PhoenixException
    {
        // Records three facts per project id: whether Microsoft Project manages it, whether it is
        // locked, and whether its WBS has timesheet actuals.
        for (Projwbs wbs : projectWbses)
        {
            String projId = wbs.getProjectId();

            uac.setMSProjectManaged(projId, 
                wbs.getRawBoolean(ProjwbsDef.FLD_ProjectMSPManagedFlag));
            uac.setProjectLocked(projId,
                reqMgr.isProjectLocked(session.getRequest(), projId));
            uac.setProjectHasActuals(projId,
                reqMgr.projWbsHasTimesheetActuals(session.getRequest(),
                    wbs.getWbsId()));
        }
    }
    
    /**
     * Records the activity privileges the user has on each WBS. Super users get no per-WBS sets at
     * all.
     */
    private void setWbsPrivileges(PRequest request,
            UserAccessControl uac,
            List<Projwbs> projectWbses,
            Projwbs[] wbses, 
            PrivilegeHdlr privHandler) throws PhoenixException {
        // user privileges
        if (!uac.isSuperUser()) {
            Collection<String> privilegeSet;

            for (Projwbs wbs : wbses) {
                Set<String> allPrivs = new HashSet<String>();
                String wbsId = wbs.getWbsId();
                // Project WBS rows are checked one privilege at a time, so a set, possibly empty,
                // is always recorded for them.
                if (projectWbses.contains(wbs)) {
                    for (String priv : privilegeIds) {
                        if (privHandler.userHasPrivOnWbs(request, wbsId, priv)) {
                            allPrivs.add(priv);
                        }
                    }
                    uac.setWbsPrivilegeSet(wbsId, allPrivs);
                } else {
                    // For other WBS rows, a null privilege collection records nothing for that
                    // WBS; otherwise only ids in privilegeIds are kept.
                    privilegeSet = privHandler.getUserPrivOnWbs(request, wbsId);
                    if (privilegeSet != null) {
                        allPrivs.addAll(privilegeSet);
                        // keep only the activity privileges
                        allPrivs.retainAll(privilegeIds);
                        uac.setWbsPrivilegeSet(wbsId, allPrivs);
                    }
                }
            }
        }
    }

    /**
     * Returns false if the user cannot delete activities with actuals
     * in any of the projects.
     */
    protected boolean canDeleteAllActivities(
        UserAccessControl uac, List<Projwbs> projectWbses)
    throws PhoenixException
    {
        // An empty project list gives true.
        for (Projwbs wbs : projectWbses)
        {
            if (!uac.canDeleteActivityWithActuals(wbs.getWbsId()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets a collection of fields required by the various bar types.
     */
    protected Set<String> getBarDisplayColumns(
        GanttBarDisplayType[] types,
        List<Projwbs> projectWbses)
    throws PhoenixException
    {
        // Columns go into a set, so bar types that share columns request them once.
        Set<String> barColumns = new HashSet<String>();
        for (GanttBarDisplayType type : types)
        {
            switch (type)
            {
            case PROJECT_BASELINE_BAR:
                barColumns.add(ActivityDef.FLD_BLStartDate);
                barColumns.add(ActivityDef.FLD_BLFinishDate);
                break;
            case PRIMARY_BASELINE_BAR:
                barColumns.add(ActivityDef.FLD_BL1StartDate);
                barColumns.add(ActivityDef.FLD_BL1FinishDate);
                break;
            case LATE_BAR:
                barColumns.add(ActivityDef.FLD_LateStart);
                barColumns.add(ActivityDef.FLD_LateFinish);
                break;
            // The float bar needs the same late dates as the late bar.
            case FLOAT_BAR:
                barColumns.add(ActivityDef.FLD_LateStart);
                barColumns.add(ActivityDef.FLD_LateFinish);
                break;
            case FREE_FLOAT_BAR:
                barColumns.add(ActivityDef.FLD_FreeFloat);
                break;
            case PLAN_BAR:
                barColumns.add(ActivityDef.FLD_PlannedStart);
                barColumns.add(ActivityDef.FLD_PlannedFinish);
                break;
            case PERCENT_COMPLETE_BAR:
                barColumns.add(ActivityDef.FLD_ActivityPercentComplete);
                break;
            }
        }
        return barColumns;
    }
    
    /**
     * Gets a collection of fields required by the Activity View
     * Progress Line Settings
     */
    private Set<String> getProgressLineColumns(ActivityView view)
    {
        // Returns the columns the view's progress-line settings need. For example, VARIANCE with
        // START_DATES and the project baseline gives VarStartDate and ActivityType. Other line
        // types add nothing.
        Set<String> progressLineColumns = new HashSet<String>();
            
        try
        {
            ProgressLineType progressLineType = ProgressLineType.getProgressLineType(
                view.getRawString(ActivityViewDef.FLD_ProgressLineType));
                
            switch (progressLineType)
            {
                case VARIANCE:
                    ProgressLineBaselineType baselineType = 
                        ProgressLineBaselineType.getProgressLineBaselineType(
                            view.getRawString(
                                ActivityViewDef.FLD_ProgressLineBaselineType));

                    ProgressLineVarianceType varianceType = 
                        ProgressLineVarianceType.getProgressLineVarianceType(
                            view.getRawString(
                                ActivityViewDef.FLD_ProgressLineVarianceType));

                    switch (varianceType)
                    {
                        case START_DATES:
                            // Any baseline type other than the project baseline uses the Var1
                            // fields.
                            if (baselineType == ProgressLineBaselineType.PROJECT_BASELINE)
                            {                
                                progressLineColumns.add(ActivityDef.FLD_VarStartDate);
                            }
                            else
                            {
                                progressLineColumns.add(ActivityDef.FLD_Var1StartDate);
                            }
                            progressLineColumns.add(ActivityDef.FLD_ActivityType);
                            break;
                                
                        case FINISH_DATES:
                            if (baselineType == ProgressLineBaselineType.PROJECT_BASELINE)
                            {                
                                progressLineColumns.add(ActivityDef.FLD_VarFinishDate);
                            }
                            else
                            {
                                progressLineColumns.add(ActivityDef.FLD_Var1FinishDate);
                            }
                            progressLineColumns.add(ActivityDef.FLD_ActivityType);
                            break;
                    }
                    break;
                            
                // Progress-point lines need baseline dates for the chosen baseline, plus
                // ActivityStatus and either RemainingDuration or ActivityPercentComplete.
                case PROGRESS_POINTS:                
                    baselineType = 
                        ProgressLineBaselineType.getProgressLineBaselineType(
                            view.getRawString(
                                ActivityViewDef.FLD_ProgressLineBaselineType));

                    ProgressLineProgressType progressType = 
                        ProgressLineProgressType.getProgressLineProgressType(
                            view.getRawString(
                                ActivityViewDef.FLD_ProgressLineProgressType));

                    switch (progressType)
                    {
                        case REMAINING_DURATION:
                            if (baselineType == ProgressLineBaselineType.PROJECT_BASELINE)
                            {
                                progressLineColumns.add(ActivityDef.FLD_BLStartDate);
                                progressLineColumns.add(ActivityDef.FLD_BLFinishDate);
                            }
                            else
                            {                
                                progressLineColumns.add(ActivityDef.FLD_BL1StartDate);
                                progressLineColumns.add(ActivityDef.FLD_BL1FinishDate);
                            }
                            progressLineColumns.add(ActivityDef.FLD_RemainingDuration);
                            progressLineColumns.add(ActivityDef.FLD_ActivityStatus);
                            break;
                                
                        case PERCENT_COMPLETE:
                            if (baselineType == ProgressLineBaselineType.PROJECT_BASELINE)
                            {
                                progressLineColumns.add(ActivityDef.FLD_BLStartDate);
                                progressLineColumns.add(ActivityDef.FLD_BLFinishDate);
                            }
                            else
                            {
                                progressLineColumns.add(ActivityDef.FLD_BL1StartDate);
                                progressLineColumns.add(ActivityDef.FLD_BL1FinishDate);
                            }
                            progressLineColumns.add(ActivityDef.FLD_ActivityPercentComplete);
                            progressLineColumns.add(ActivityDef.FLD_ActivityStatus);
                            break;
                    }
                    break;
            }
        }
        catch (PhoenixException pe)
        {
            // A read failure is printed, and whatever columns were collected before it are
            // returned.
            pe.printStackTrace();
        }        
        return progressLineColumns;
    }
}
