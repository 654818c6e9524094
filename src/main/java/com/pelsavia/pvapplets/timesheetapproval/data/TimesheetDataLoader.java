/*
 * Builds the remote data store that a timesheet approval applet opens with. load starts a session
 * and loads the user, then copies the user's saved settings into the store unless the constructor
 * properties already supply them. It then loads access rights, delegation flags, global
 * preferences, currency, timesheet periods and finally the timesheets and optional hour rollups.
 * Those last loads go through a PM or RM helper chosen from the approving-as value. The order of
 * steps matters: "user_privileges" must be stored before getApprovingAs reads it, and periods must
 * be in the store before getTimesheetPeriodId checks the saved period against them.
 */
package com.pelsavia.pvapplets.timesheetapproval.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgr;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remotable.SettingsProviderImpl;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.BOFormatter;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.bo.timesheetapproval.TimesheetApprovalUserAccessControl;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.guisupport.timeapproval.PmTimesheetDataLoaderHelper;
import com.pelsavia.guisupport.timeapproval.RmTimesheetDataLoaderHelper;
import com.pelsavia.guisupport.timeapproval.TimesheetDataLoaderHelper;
import com.pelsavia.infr.client.SettingsProvider;
import com.pelsavia.pvapplets.common.TimesheetFieldList;
import com.pelsavia.pvapplets.common.TsaConstants;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;
import com.pelsavia.pvapplets.timesheetapproval.preferences.TimesheetDetailsFieldList;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A loader that is given its properties once and produces a fresh data store on each call to load.
 */
public class TimesheetDataLoader
    extends AbstractRemoteDataLoader
{
    /**
     * Caller-supplied overrides, read before the user's stored values for every setting. A key
     * present here is never copied into the store's properties. Column lists are read with get
     * because they may be held as List objects rather than strings.
     */
    private final Properties m_properties;

    /**
     * Keeps the reference it is given; nothing is read until load runs.
     */
    public TimesheetDataLoader(Properties properties)
    {
        m_properties = properties;
    }

    /**
     * Any failure at any step, including unchecked exceptions, reaches the caller as a
     * RemoteDataException wrapping the cause.
     */
    public RemoteDataStore load()
        throws RemoteDataException
    {
        try {
            // The session is later cast to AppletSession, so a session of any other type fails
            // with ClassCastException, which is wrapped below.
            PSessionCommands commands = this.createSession(m_properties);
            DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(commands);
            // The clone is what goes into both the store and the session, so later edits to it do
            // not touch the loaded object.
            User user = (User) loadUser(commands).clone();
            dataStore.addBusinessObject(user);
            ( (AppletSession) commands).setUserObject(user);

            // Read before any user settings are applied; a null here is what makes load fetch the
            // period list and choose a period below.
            String timesheetApprovalLastPeriodId = m_properties.getProperty(UserDef.FLD_TimesheetApprovalLastPeriodId);
            loadUserSettings(user, dataStore);

            // Must run after setUserObject, because it reads the email address from the session's
            // user object, and before getApprovingAs, which reads this property back from the
            // store.
            TimesheetApprovalUserAccessControl userAccessControl = createTimesheetApprovalUserAccessControl(commands);
            dataStore.setProperty("user_privileges", userAccessControl);

            // The result is either "isPm", "isRm" or a delegation code made of a two-letter type
            // followed by the delegating user's id.
            String approvingAs = getApprovingAs(user, dataStore);
            boolean isApprovingAsPM = "isPm".equals(approvingAs);
            boolean isApprovingAsRM = "isRm".equals(approvingAs);

            TimesheetDelegate[] timesheetDelegates;
            // Finds active delegations where the current user is the approver.
            String filter = "ApproverUserId=? AND ActiveFlag = ?";
            PRequestOptions opts = new PRequestOptions();
            opts.addBindParam(Types.INTEGER, commands.getUserId());
            opts.addBindParam(Types.VARCHAR, "Y");
            timesheetDelegates = ( ClientDAOFactory.getInstance()).
                                 getDAO(TimesheetDelegate.class).
                load(commands, "ProjectId", filter, opts);
            // Both flags start false so the store always holds them, even when the query returns
            // nothing.
            dataStore.setProperty("activePmDelegatesAvailable", Boolean.FALSE);
            dataStore.setProperty("activeRmDelegatesAvailable", Boolean.FALSE);
            if (timesheetDelegates != null && timesheetDelegates.length > 0) {
                for (TimesheetDelegate tmpTD : timesheetDelegates) {
                    String projId = tmpTD.getProjectId();
                    // A non-blank project id marks a PM delegation, and a blank one an RM
                    // delegation. For example, one row with project "P1" and one with a blank
                    // project set both flags to true.
                    if (projId != null && projId.trim().length() > 0) {
                        dataStore.setProperty("activePmDelegatesAvailable", Boolean.TRUE);
                    }
                    else {
                        dataStore.setProperty("activeRmDelegatesAvailable", Boolean.TRUE);
                    }
                }
            }

            TimesheetDataLoaderHelper helper = null;

            User delegatingUser = null;
            // The second query finds active delegations where the user named by the "UserId"
            // property is the delegate. Those rows are stored so the applet can offer approving on
            // someone else's behalf.
            String delegateFilter = "DelegateUserId = ? AND ActiveFlag = ?";
            PRequestOptions opts2 = new PRequestOptions();
            // Integer.valueOf throws if the "UserId" property is missing or not numeric; the catch
            // below wraps that failure.
            opts2.addBindParam(Types.INTEGER, Integer.valueOf(m_properties.getProperty("UserId")));
            opts2.addBindParam(Types.VARCHAR, "Y");
            timesheetDelegates = ClientDAOFactory.getInstance()
                .getDAO(TimesheetDelegate.class)
                .load(commands,
                "ApproverUserId, ApproverActualName, ProjectId", delegateFilter, opts2);
            dataStore.addBusinessObjects(timesheetDelegates);

            Integer pmUSessionId = commands.getUSessionIdForPM().
                toInteger();

            if (isApprovingAsRM) {
                helper = new RmTimesheetDataLoaderHelper(commands, pmUSessionId);
            }
            else if (isApprovingAsPM) {
                helper = new PmTimesheetDataLoaderHelper(commands, pmUSessionId);
            }
            else if (approvingAs != null && approvingAs.trim().length() > 0) {
                // For a delegation code such as "PM123", the type is "PM" and the delegating
                // user's id is "123".
                String approvalType = approvingAs.substring(0, 2);
                String delegatingUserId = approvingAs.substring(2);
                delegatingUser = ( ClientDAOFactory.getInstance()).getDAO(User.class).
                    load(commands, UserDef.USER_DEF.getQueryFields(), ObjectId.fromString(delegatingUserId));

                if (approvalType.startsWith("RM")) {
                    helper = new RmTimesheetDataLoaderHelper(commands, pmUSessionId);
                }
                else if (approvalType.startsWith("PM")) {
                    helper = new PmTimesheetDataLoaderHelper(commands, pmUSessionId);
                }
                // The helper then loads timesheets for the delegating user rather than for the
                // session user.
                helper.setDelegateUser(delegatingUser);
            }

            GlobalPreferences globalPreferences = loadGlobalPreferences(commands);
            // The approval level and level-two order are passed to several helper loads and decide
            // whether checkPMApprovalRequired runs.
            String level = globalPreferences.getTSApprovalLevels();
            String order = globalPreferences.getLevel2TSApprovalOrder();

            dataStore.addBusinessObject(globalPreferences);

            // The currency is stored and also feeds the UserFormatter used for the period labels.
            PrmCurrency prmCurrency = loadCurrency(commands, user, globalPreferences);
            dataStore.addBusinessObject(prmCurrency);

            // Runs only when the properties did not name a period; otherwise that period is used
            // as given and no periods are loaded.
            if (timesheetApprovalLastPeriodId == null) {
                // Load Periods.
                TimesheetPeriod[] periods = (ClientDAOFactory.getInstance())
                    .getDAO(TimesheetPeriod.class)
                    .load(commands, getTimesheetPeriodFields(), getTimesheetPeriodFilter());
                // With no periods, the store is returned early without timesheets or the
                // "resubmittedTimesheetAvailable" flag.
                if (periods.length == 0) {
                    return dataStore;
                }
                dataStore.setProperty("timesheetPeriodLabels",
                    (Serializable) createPeriodLabels(new UserFormatter(globalPreferences, user, prmCurrency), periods));
                // Periods are added before getTimesheetPeriodId, because it checks the user's
                // saved period against the store.
                dataStore.addBusinessObjects(periods);
                timesheetApprovalLastPeriodId = getTimesheetPeriodId(periods, user, dataStore);
            }

            String timesheetFilter = getTimesheetFilter(dataStore, user);
            // When the active filter already lists resubmitted timesheets, whether any exist
            // follows from the result size, so no extra query is needed.
            boolean resubmitTimesheetLoaded = "resubmittedTimesheets".equals(timesheetFilter);
            boolean resubmittedPropertySet = false;
            Timesheet[] timesheets = loadTimesheets(helper, timesheetApprovalLastPeriodId, timesheetFilter, level, order);
            if (timesheets != null && timesheets.length > 0) {
                // Runs before the timesheets are stored, and only when at least one timesheet was
                // returned.
                checkPMApprovalRequired(timesheetApprovalLastPeriodId, timesheetFilter, helper, level, order,
                                        dataStore, isApprovingAsPM, timesheets);
                dataStore.addBusinessObjects(timesheets);
                // The rollups are loaded with the same helper, period, filter, level and order as
                // the timesheets, so the hour counts match the list.
                if (loadTimesheetRollups(dataStore)) {
                    dataStore.addBusinessObjects(loadTimesheetRollups(helper, timesheetApprovalLastPeriodId, timesheetFilter, level, order));
                }
                if (resubmitTimesheetLoaded) { // timesheet list already loaded, no need to call "hasResubmittedTimesheets"
                    dataStore.setProperty("resubmittedTimesheetAvailable", Boolean.TRUE);
                    resubmittedPropertySet = true;
                }
            }

            if (!resubmittedPropertySet) {
                // A resubmitted filter that returned nothing gives FALSE directly. Any other
                // filter asks the helper whether the period has resubmitted timesheets.
                dataStore.setProperty("resubmittedTimesheetAvailable",
                                      (resubmitTimesheetLoaded) ? Boolean.FALSE :
                                      helper.hasResubmittedTimesheets(timesheetApprovalLastPeriodId));
            }
            return dataStore;
        }
        catch (Exception ex) {
            throw new RemoteDataException("Error loading timesheet data.", ex);
        }
    }

    /**
     * Each label is "start -- end", with both dates formatted without time, keyed by period id. A
     * duplicate id keeps the label of the later period.
     */
    protected Map<String, String> createPeriodLabels(BOFormatter formatter, TimesheetPeriod[] periods)
        throws PhoenixException
    {
        Map<String, String> labels = new HashMap<String, String>(periods.length);

        for (TimesheetPeriod period : periods) {
            String startDate = formatter.dateToString((Date) period.getRawValue(TimesheetPeriodDef.FLD_StartDate),
                                                      Formatter.TIMEFORMAT_EXCLUDE);
            String endDate = formatter.dateToString((Date) period.getRawValue(TimesheetPeriodDef.FLD_EndDate),
                                                    Formatter.TIMEFORMAT_EXCLUDE);
            String label = startDate + " -- " + endDate;
            labels.put(period.getTimeSheetId(), label);
        }

        return labels;
    }

    /**
     * The column list comes from the properties first, then from the store, where loadColumns puts
     * it. The list is joined into a pipe string and searched by substring, so a column whose name
     * contains one of the three hour-count fields also counts. A null list gives false.
     */
    protected boolean loadTimesheetRollups(RemoteDataStore dataStore)
    {
        List<String> columnsList = (List<String>) this.m_properties.get(UserDef.FLD_TimesheetColumnsList);
        if ( (columnsList) == null) {
            columnsList = (List<String>) dataStore.getProperty(UserDef.FLD_TimesheetColumnsList);
        }

        if (columnsList != null) {
            String columns = TsaUtils.getPipeStringFromListOfStrings(columnsList);
            if (! ( (columns.contains(ResourceHourDef.FLD_PendingHourCount)) ||
                   (columns.contains(ResourceHourDef.FLD_OverheadPendingHourCount)) ||
                   (columns.contains(ResourceHourDef.FLD_TotalHourCount)))) {
                return false;
            }
        }
        else {
            return false;
        }
        // rollups are needed only when an hour count column is shown
        return true;
    }

    /**
     * Maps each filter name to the matching rollup query, and an unknown name loads all rollups.
     * The names and branches mirror loadTimesheets, so both must change together.
     */
    private ResourceHour[] loadTimesheetRollups(TimesheetDataLoaderHelper helper,
                                                String lastPeriod, String filter, String level,
                                                String order) throws
        PhoenixException
    {
        ResourceHour[] timesheetRollups = null;

        if ("submittedTimesheets".equals(filter)) {
            timesheetRollups = helper.loadSubmittedTimesheetRollups(
                lastPeriod, level, order);
        }
        else if ("notSubmittedTimesheets".
                 equals(filter)) {
            timesheetRollups = helper.loadNotSubmittedRollups(lastPeriod);
        }
        else if ("approvedTimesheets".equals(
            filter)) {
            timesheetRollups = helper.loadApprovedTimesheetRollups(lastPeriod,
                level);
        }
        else if ("rejectedTimesheets".equals(
            filter)) {
            timesheetRollups = helper.loadRejectedTimesheetRollups(lastPeriod);
        }
        else if ("resubmittedTimesheets".equals(
            filter)) {
            timesheetRollups = helper.loadResubmittedTimesheetRollups(lastPeriod);
        }
        else if ("actionRequiredTimesheets".equals(
            filter)) {
            timesheetRollups = helper.loadActionRequiredTimesheetRollups(
                lastPeriod, level, order);
        }
        else {
            timesheetRollups = helper.loadAllTimeSheetRollups(lastPeriod);
        }

        return timesheetRollups;
    }

    /**
     * A value from the properties is returned as is, with no privilege check, and is not written
     * to the store.
     */
    protected String getApprovingAs(User user, RemoteDataStore dataStore)
        throws PhoenixException
    {
        String approvingAs = m_properties.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);
        if (approvingAs == null) {
            TimesheetApprovalUserAccessControl userAccessControl = (TimesheetApprovalUserAccessControl)
                dataStore.getProperty("user_privileges");
            boolean canApprovePM = userAccessControl.getCanApproveAsPM();
            boolean canApproveRM = userAccessControl.getCanApproveAsRM();

            approvingAs = user.getRawString(UserDef.FLD_TimesheetApprovalApprovingAs);
            if (approvingAs == null || approvingAs.trim().length() == 0) {
                approvingAs = "isPm";
            }

            // If the user has neither privilege, a stored "isRm" becomes "isPm" and a stored
            // "isPm" becomes "isRm". A delegation code such as "PM5" becomes "isRm" whenever the
            // user lacks the PM project privilege.
            if ("isRm".equals(approvingAs) &&
                !canApproveRM) {
                approvingAs = "isPm";
            }
            else if (!canApprovePM) {
                approvingAs = "isRm";
            }

            // Overwrites the raw user value that loadUserSettings put under this key earlier, so
            // the applet sees the adjusted choice.
            dataStore.setProperty(UserDef.FLD_TimesheetApprovalApprovingAs, approvingAs);
        }
        return approvingAs;
    }

    protected String getTimesheetFilter(RemoteDataStore dataStore,
                                        User user)
        throws PhoenixException
    {
        String timesheetFilter = getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter,
                                             user, dataStore);

        // A blank or missing filter falls back to action-required timesheets, and that default is
        // recorded in the store so the applet shows the same filter.
        if (timesheetFilter == null || timesheetFilter.trim().length() == 0) {
            timesheetFilter = "actionRequiredTimesheets";
            dataStore.setProperty(UserDef.FLD_TimesheetApprovalTimesheetFilter,
                                  timesheetFilter);
        }
        return timesheetFilter;
    }

    /**
     * Returns the property value if present; otherwise returns the user's stored value. Only a
     * value taken from the user is copied into the store, and an empty string from the user is
     * copied too.
     */
    protected String getProperty(String propertyName, User user,
                                 RemoteDataStore dataStore)
        throws PhoenixException
    {
        String value = m_properties.getProperty(propertyName);
        if (value == null) {
            value = user.getRawString(propertyName);
            if (value != null) {
                dataStore.setProperty(propertyName, value);
            }
        }
        return value;
    }

    /**
     * The user's saved period is kept only if it is among the loaded periods. Otherwise the
     * current period is chosen. Either way, the result is written to the store.
     */
    protected String getTimesheetPeriodId(TimesheetPeriod[] periods, User user,
                                          DefaultRemoteDataStore dataStore)
        throws PhoenixException
    {
        String lastPeriod = user.getTimesheetApprovalLastPeriodId();
        if (lastPeriod == null || lastPeriod.length() == 0 ||
            dataStore.getBusinessObject(TimesheetPeriod.class, ObjectId.fromString(lastPeriod)) == null) {
            lastPeriod = getCurrentTimesheetPeriodId(periods);
        }
        dataStore.setProperty(UserDef.FLD_TimesheetApprovalLastPeriodId, lastPeriod);
        return lastPeriod;
    }

    /**
     * Maps each filter name to the matching helper query, and an unknown name loads all timesheets
     * for the period.
     */
    private Timesheet[] loadTimesheets(TimesheetDataLoaderHelper helper,
                                       String lastPeriod, String filter,
                                       String level, String order) throws
        PhoenixException
    {
        Timesheet[] timesheets = null;

        if ("submittedTimesheets".equals(filter)) {
            timesheets = helper.loadSubmittedTimesheets(lastPeriod, level, order);
        }
        else if ("notSubmittedTimesheets".
                 equals(filter)) {
            timesheets = helper.loadNotSubmitted(lastPeriod);
        }
        else if ("approvedTimesheets".equals(
            filter)) {
            timesheets = helper.loadApprovedTimesheets(lastPeriod, level);
        }
        else if ("rejectedTimesheets".equals(
            filter)) {
            timesheets = helper.loadRejectedTimesheets(lastPeriod);
        }
        else if ("resubmittedTimesheets".equals(
            filter)) {
            timesheets = helper.loadResubmittedTimesheets(lastPeriod);
        }
        else if ("actionRequiredTimesheets".equals(
            filter)) {
            timesheets = helper.loadActionRequiredTimesheets(lastPeriod, level,
                order);
        }
        else {
            timesheets = helper.loadAllTimeSheets(lastPeriod);
        }

        return timesheets;
    }

    /**
     * Relies on the periods being sorted by start date, which getTimesheetPeriodFilter asks for,
     * and on a non-empty array, which load ensures. For periods ending on days 10, 20 and 30 with
     * today on day 25, the index moves past 0 and 1 and stops at 2.
     */
    protected String getCurrentTimesheetPeriodId(TimesheetPeriod[] periods)
        throws PhoenixException
    {
        //
        // Loop through the periods till today's date falls within the current period
        //
        int index = 0;
        Date today = new Date();
        // The index < length - 1 check stops at the last period, so a date after every period
        // selects the last one, and a date before the first selects index 0.
        while (today.after( (Date) periods[index].getRawValue(TimesheetPeriodDef.FLD_EndDate)) && (index < periods.length - 1)) {
            index++;
        }
        return periods[index].getTimeSheetId();
    }

    private void checkPMApprovalRequired(String lastPeriod, String filter,
                                         TimesheetDataLoaderHelper helper,
                                         String level, String order,
                                         RemoteDataStore dataStore,
                                         boolean isApprovingAsPM,
                                         Timesheet[] timesheets) throws
        PhoenixException
    {
        // Only applies to RM or delegated approval outside the not-submitted view, with two
        // approval levels where PMs approve before RMs. The level is compared with "2", ignoring
        // case.
        if (!isApprovingAsPM &&
            !"notSubmittedTimesheets".equals(
            filter) &&
            order != null && level != null && order.equalsIgnoreCase(TsaConstants.LEVEL_TWO_PM_BEFORE_RM) &&
            level.equalsIgnoreCase("2")) {

            Map<String, String> map = helper.findDoesPmApprovalRequired(timesheets, lastPeriod);
            // A null map from the helper leaves the property unset rather than storing null.
            if (map != null) {
                dataStore.setProperty("resourcePmApprovalRequired",
                                      (Serializable) map);
            }
        }
    }

    /**
     * Called only for its side effect: each setting is copied into the store unless the properties
     * override it, and the returned values are discarded.
     */
    private void loadUserSettings(User user, RemoteDataStore dataStore)
        throws PhoenixException
    {
        loadColumns(user, UserDef.FLD_TimesheetColumnsList, dataStore);
        loadColumns(user, UserDef.FLD_TimesheetDetailsColumnsList, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalApprovingAs, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalTimesheetFilterGroups, user,
                    dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDetailsFilterGroups, user,
                    dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDetailsFilter, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalTimesheetGroupBy, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDetailsGroupBy, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDividerLocation, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalTimesheetSortBy, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalTimesheetSortOrder, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDetailsSortBy, user, dataStore);
        getProperty(UserDef.FLD_TimesheetApprovalDetailsSortOrder, user, dataStore);
    }

    protected void loadColumns(User user, String field,
                               RemoteDataStore dataStore)
        throws PhoenixException
    {
        // Uses get rather than getProperty so that an override held as a List, not a String, still
        // counts as present.
        if (m_properties.get(field) == null) {
            String columnsInfo = user.getRawString(field);
            List<String> columnsList = TsaUtils.getListOfStringFromPipeString(
                columnsInfo);
            // An empty saved list, including one parsed from a missing value, is replaced by the
            // default columns for that field in the user's localization.
            if (columnsList.size() == 0) {
                columnsList =
                    getDefaultFields(user.getPSessionCommands().getStringLocalizer(), field);
            }
            // The list is stored even when getDefaultFields returns an empty list for a field it
            // does not know.
            dataStore.setProperty(field, (Serializable) columnsList);
        }
    }

    private List<String> getDefaultFields(StringLocalizer stringLocalizer,
                                          String field)
    {
        // Only the timesheet list and details column fields have defaults; every other field gets
        // a new empty list.
        if (UserDef.FLD_TimesheetColumnsList.equals(field)) {
            return new TimesheetFieldList(stringLocalizer).getDefaultFields();
        }
        else if (UserDef.FLD_TimesheetDetailsColumnsList.equals(field)) {
            return new TimesheetDetailsFieldList(stringLocalizer).
                getDefaultFields();
        }
        else {
            return new ArrayList<String>();
        }
    }

    protected String getTimesheetPeriodFields()
    {
        // A comma-separated field list: id, start date and end date, which are the only period
        // values read by createPeriodLabels and getCurrentTimesheetPeriodId.
        return
            (TimesheetPeriodDef.FLD_TimeSheetId + "," +
             TimesheetPeriodDef.FLD_StartDate + "," +
             TimesheetPeriodDef.FLD_EndDate);
    }

    protected String getTimesheetPeriodFilter()
    {
        // The filter holds only an ordering clause, so every period is loaded, sorted by start
        // date, as getCurrentTimesheetPeriodId requires.
        return
            ("order by " +
             TimesheetPeriodDef.FLD_StartDate);
    }

    protected TimesheetApprovalUserAccessControl createTimesheetApprovalUserAccessControl(PSessionCommands session)
        throws PhoenixException
    {
        ReqMgr reqMgr = ReqMgrFactory.getReqMgr();
        PRequest request = session.getRequest();
        PrivilegeHdlr privilegeHdlr = PrivilegeHdlrFactory.getPrivilegeHdlr();

        TimesheetApprovalUserAccessControl userAccessControl = new TimesheetApprovalUserAccessControl();

        String serviceName = reqMgr.getStringSetting("Services.MailService.EmailNotificationServer");
        // Email is marked available only when the notification server setting is non-blank.
        userAccessControl.setEmailServerAvailable(serviceName != null && serviceName.trim().length() > 0);
        // PM approval is checked as a project privilege and RM approval as a global privilege;
        // getApprovingAs uses both flags.
        userAccessControl.setCanApproveAsPM(privilegeHdlr.userHasProjectPrivilege(request,
            "16"));
        userAccessControl.setCanApproveAsRM(privilegeHdlr.userHasGlobalPriv(request,
            "27"));

        User user = session.getUserObject();
        userAccessControl.setUserEmailAddress(user.getRawString(UserDef.FLD_EmailAddress));

        SettingsProvider provider = new SettingsProviderImpl();
        // The URL is looked up in the database instance settings whose "id" matches this request's
        // database id.
        String url = provider.getDuplicatedSetting(
            "Database.Instance",
            "id",
            request.getDBID(),
            "TimesheetURL");
        userAccessControl.setTimesheetUrl(url);
        return userAccessControl;
    }

    private static final long serialVersionUID = -4667581316437024041L;
}
