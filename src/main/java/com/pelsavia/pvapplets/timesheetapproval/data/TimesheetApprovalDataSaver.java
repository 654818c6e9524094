/*
 * Saves the timesheet approval screen's state. Within one session transaction it saves the user's
 * layout settings, then either approves or rejects timesheets per period or updates one
 * timesheet's notes, depending on the action property in the data store. After the commit it reads
 * the global preferences to decide whether approve or reject actions are written to an audit
 * table, using a separate transaction for each period. The approving-as property drives the new
 * status, the request options and the audit label: "isPm" or a "PM" prefix means project-manager
 * mode, an "RM" prefix means a resource-manager delegate, and any other value means
 * resource-manager mode.
 */
package com.pelsavia.pvapplets.timesheetapproval.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.TimesheetApprovingAs;
import com.pelsavia.enm.TimesheetStatus;
import com.pelsavia.guisupport.remoting.AbstractUserUpdateRemoteDataSaver;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Data saver for Timesheet Approval.
 */
public class TimesheetApprovalDataSaver
        extends AbstractUserUpdateRemoteDataSaver
{

    /**
     * Generated serial version id
     */
    private static final long serialVersionUID = 2155658427581344010L;

    /**
     * The user update, the chosen action and the commit share one transaction. Any exception there
     * triggers a rollback, if a transaction was begun, and is rethrown as RemoteDataException. The
     * audit runs after that block, so an audit failure cannot undo the committed changes. The
     * flags are declared outside the try so the audit step can read them.
     */
    @Override
    public void save(RemoteDataStore dataStore) throws RemoteDataException
    {
        // Stays null if beginTransaction throws, in which case the rollback is skipped.
        RemoteTXId trId = null;
        PSessionCommands session = null;
        boolean doPerformAudit = false;
        boolean enableTsAudit = false;

        try
        {
            session = dataStore.getSession();
            trId = session.beginTransaction();

            updateUser(dataStore, trId);

            String timesheetAction = (String)dataStore.getProperty("timesheetApproveRejectNotesAction");
            // Only these two action strings lead to status changes and a possible audit. Any other
            // value, including null, commits just the user update, unless it is "updateNotes".
            doPerformAudit = "approveTimesheets".equals(timesheetAction) ||
                    "rejectTimesheets".equals(timesheetAction);
            boolean doUpdateTimesheetNotes = "updateNotes".equals(timesheetAction);

            if (doPerformAudit)
            {
                doApproveRejectTimesheets(dataStore, timesheetAction);
            }
            else if (doUpdateTimesheetNotes)
            {
                doUpdateTimesheetNotes(dataStore);
            }

            session.commitTransaction(trId);

            GlobalPreferences gp = loadGlobalPreferences(session);
            String strOfEnableTSAudit = gp.getEnableTSAudit();
            // Boolean.parseBoolean gives true only for "true", ignoring case, so a null or other
            // preference value turns auditing off.
            enableTsAudit = Boolean.parseBoolean(strOfEnableTSAudit);
        }
        catch ( Exception e )
        {
            try
            {
                // Errors from the rollback are swallowed so the exception reported is the one that
                // caused the failure.
                if (trId != null)
                    session.rollbackTransaction(trId);
            }
            catch ( Exception ex )
            {
                // nothing to do
            }
            throw new RemoteDataException("Error while performing transaction: " +
                    e.getMessage(), e);
        }

        try
        {
            // Auditing needs both an approve or reject action in this call and the global setting
            // to be enabled.
            if (doPerformAudit && enableTsAudit)
            {
                performAudit(dataStore);
            }
        } catch (PhoenixException pe)
        {
            // Audit failures are only printed, and save still returns normally.
            pe.printStackTrace();
        }
    }

    /**
     * Copy user properties
     * @param user user
     * @param newUser new user
     */
    @Override
    protected void copyUserProperties(User user, User newUser) throws PhoenixException
    {
        // Moves only the timesheet-related settings from user to newUser, each through its
        // matching getter and setter: column lists, list and details print page, header and
        // footer, filters, divider positions, grouping and sorting.
        newUser.setTimesheetColumnsList(
                user.getTimesheetColumnsList());

        newUser.setTimesheetDetailsColumnsList(
                user.getTimesheetDetailsColumnsList());

        newUser.setTimesheetListPrintPage(
                user.getTimesheetListPrintPage());
        newUser.setTimesheetListPrintHeader(
                user.getTimesheetListPrintHeader());
        newUser.setTimesheetListPrintFooter(
                user.getTimesheetListPrintFooter());

        newUser.setTimesheetDetailsPrintPage(
                user.getTimesheetDetailsPrintPage());
        newUser.setTimesheetDetailsPrintHeader(
                user.getTimesheetDetailsPrintHeader());
        newUser.setTimesheetDetailsPrintFooter(
                user.getTimesheetDetailsPrintFooter());

        newUser.setTimesheetApprovalTimesheetFilterGroups(
                user.getTimesheetApprovalTimesheetFilterGroups());

        newUser.setTimesheetApprovalTimesheetFilter(
                user.getTimesheetApprovalTimesheetFilter());

        newUser.setTimesheetApprovalDetailsFilter(
                user.getTimesheetApprovalDetailsFilter());

        newUser.setTimesheetApprovalDividerLocation(
                user.getTimesheetApprovalDividerLocation());

        newUser.setTimesheetApprovalVerticalDividerLocation(
                user.getTimesheetApprovalVerticalDividerLocation());

        newUser.setTimesheetApprovalDetailsGroupBy(
                user.getTimesheetApprovalDetailsGroupBy());

        newUser.setTimesheetApprovalTimesheetSortBy
                (user.getTimesheetApprovalTimesheetSortBy());

        newUser.setTimesheetApprovalTimesheetSortOrder(
                user.getTimesheetApprovalTimesheetSortOrder());

        newUser.setTimesheetApprovalDetailsSortBy(
                user.getTimesheetApprovalDetailsSortBy());

        newUser.setTimesheetApprovalDetailsSortOrder(
                user.getTimesheetApprovalDetailsSortOrder());
    }


    /**
     * Update the timesheet notes.
     */
    private void doUpdateTimesheetNotes(RemoteDataStore dataStore)
    {
        try
        {
            // The resource id is read as a single string and parsed as one integer below.
            String resourceIdOfLastSelectedTimesheet = (String)dataStore.getProperty("resourceIdsApproveRejectNotify");
            String periodIdOfLastSelectedTimesheet = (String)dataStore.getProperty(
                    UserDef.FLD_TimesheetApprovalLastPeriodId);
            String notes = (String)dataStore.getProperty("timesheetNote");

            // The key order is period id, then resource id, as in doApproveRejectTimesheets. For
            // example, period "12" and resource "7" give {12, 7}. A null or non-numeric value
            // throws NumberFormatException, which is caught below.
            int[] ids = {Integer.parseInt(periodIdOfLastSelectedTimesheet),
                    Integer.parseInt(resourceIdOfLastSelectedTimesheet)};
            ObjectId id = new ObjectId(ids);
            // The timesheet is built from its key rather than loaded, so only the notes are set
            // before the update.
            Timesheet timesheet = new Timesheet(dataStore.getSession(), id);
            timesheet.setTimeSheetNotes(notes);

            ClientDAOFactory.getInstance().getDAO(Timesheet.class).update(timesheet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Rethrown unchecked, so the failure reaches the catch in save and the transaction is
            // rolled back.
            throw new IllegalStateException("Error updating timesheet notes: " +
                    e.getMessage(), e);
        }
    }


    /**
     * Perform the approve or reject change for the timesheets.
     */
    private void doApproveRejectTimesheets(RemoteDataStore dataStore, String timesheetAction)
            throws PhoenixException
    {
        // asPM is true for both "isPm" and a PM delegate, while workingAsPM below is true only for
        // the "PM" prefix.
        boolean asPM = getWorkingAsPM(dataStore);
        TimesheetStatus newTimesheetStatus = getNewTimesheetStatus(dataStore, timesheetAction);

        // Maps each period id string to a list of resource id strings. Both collections are raw
        // types, so the casts are unchecked.
        Map periodResourceMap =
                (Map)dataStore.getProperty("timesheetPeriodResourceMap");

        PSessionCommands session = dataStore.getSession();

        String approvingAs = (String)dataStore.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);
        // approvingAs must be non-null here, unlike in getWorkingAsPM. A null value throws and
        // aborts the whole save.
        boolean workingAsPM = approvingAs.startsWith("PM");
        boolean workingAsRM = approvingAs.startsWith("RM");

        String customRejectionNotes = (String)dataStore.getProperty("customTimesheetRejectionNote");

        for (Iterator i = periodResourceMap.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry pair = (Map.Entry)i.next();
            String periodId = (String)pair.getKey();
            List resourceIds = (List)pair.getValue();

            // A period with no resources is skipped and gets no update.
            if (resourceIds.size() == 0)
            {
                continue;
            }

            // Joins the ids with commas; for example, ["7","9"] becomes "7,9".
            StringBuilder resourceIdsOfApprovers = new StringBuilder();
            int size = resourceIds.size();
            for (int j = 0; j < size; j++)
            {
                resourceIdsOfApprovers.append((String)resourceIds.get(j));
                if (j < (size - 1))
                    resourceIdsOfApprovers.append(",");
            }

            // Only the first resource id forms the timesheet key. The joined list carries every
            // resource, so one update per period covers all of them. For example, period "12" with
            // ["7","9"] gives key {12, 7} and ids "7,9".
            int[] ids = {Integer.parseInt(periodId), Integer.parseInt((String)resourceIds.get(0))};
            ObjectId id = new ObjectId(ids);
            Timesheet timesheet = new Timesheet(session, id);
            timesheet.setTSApprovalResourceIds(resourceIdsOfApprovers.toString());

            // Every period in the map gets the same status, computed once above.
            timesheet.setTimesheetStatus(newTimesheetStatus.toString());

            // if we are rejecting the timesheets, store in custom notes;
            // the note may be null, so check for that.
            if (newTimesheetStatus == TimesheetStatus.REJECTED && customRejectionNotes != null)
            {
                timesheet.setTimeSheetNotes(customRejectionNotes);
            }

            // When working as PM, pass the PM session id with the update.
            PRequestOptions options = null;
            try
            {
                if (asPM)
                {
                    options = new PRequestOptions(PRequestOptionItem.PM_USESSION_ID,
                            session.getUSessionIdForPM().getPrimaryKeyObject());
                }
            } catch (MultipartObjectIdException e)
            {
                // If the PM session id cannot be obtained, the error is printed and options stay
                // null, so the update goes ahead without it.
                e.printStackTrace();
            }

            // When approving as a PM or RM delegate, also pass the delegating user id
            // (the approving-as value without its "PM"/"RM" prefix).
            if (workingAsPM || workingAsRM)
            {
                // Removes the two-letter prefix; for example, "PMabc" gives "abc".
                String userName = approvingAs.substring(2);
                // Options may already hold the PM session id. In that case the delegate id is
                // added to it instead of replacing it.
                if (options == null)
                {
                    options = new PRequestOptions(PRequestOptionItem.TSDELEGATE_USERID, userName);
                }
                else
                {
                    options.setOption(PRequestOptionItem.TSDELEGATE_USERID, userName);
                }
            }

            // Here's where we actually perform the update!
            ClientDAOFactory.getInstance().getDAO(Timesheet.class).updateWithOptions(timesheet, options);
        }
    }


    /**
     * "isPm" means acting directly as PM, and a "PM" prefix means acting as a PM delegate. Null or
     * any other value gives false, which callers treat as RM mode.
     */
    protected boolean getWorkingAsPM(RemoteDataStore dataStore)
    {
        String workingAs =
            (String)dataStore.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);

        // Working as PM either directly ("isPm") or as a PM delegate, so check for either one.
        return "isPm".equals(workingAs) || (workingAs != null && workingAs.startsWith("PM"));
    }


    /**
     * Unlike getWorkingAsPM, this is false for "isPm", so it picks out only the delegate case.
     */
    protected boolean getWorkingAsPMDelegate(RemoteDataStore dataStore)
    {
        String workingAs =
            (String)dataStore.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);

        return (workingAs != null && workingAs.startsWith("PM"));
    }

    /**
     * True for any value with the "RM" prefix, and null-safe.
     */
    protected boolean getWorkingAsRMDelegate(RemoteDataStore dataStore)
    {
        String workingAs =
            (String)dataStore.getProperty(UserDef.FLD_TimesheetApprovalApprovingAs);

        return (workingAs != null && workingAs.startsWith("RM"));
    }


    /**
     * Returns the timesheet status (reject, approve) based on the dataStore.
     */
    protected TimesheetStatus getNewTimesheetStatus(RemoteDataStore dataStore, String action)
    {
        // Any action other than rejection yields an approval. With "approveTimesheets", "isPm"
        // gives PM_APPROVED and "RMabc" gives RM_APPROVED.
        if ("rejectTimesheets".equals(action))
        {
            return TimesheetStatus.REJECTED;
        }

        return getWorkingAsPM(dataStore)
                   ? TimesheetStatus.PM_APPROVED
                   : TimesheetStatus.RM_APPROVED;
    }

    /**
     * Perform audit
     * @param dataStore dataStore
     */
    private void performAudit(RemoteDataStore dataStore) throws PhoenixException
    {
        try
        {
            PSessionCommands session = dataStore.getSession();

            Integer iPSessionId = null;
            boolean isPMNotRM;
            TimesheetApprovingAs approveBy = null;

            // PM mode logs the PM session id, and every other mode logs the RM session id. The
            // label also records whether a delegate acted.
            isPMNotRM = getWorkingAsPM(dataStore);
            if (isPMNotRM)
            {
                iPSessionId = session.getUSessionIdForPM().getPrimaryKeyObject();
                approveBy = (getWorkingAsPMDelegate(dataStore) ?
                        TimesheetApprovingAs.APPROVINGASPMDELEGATE :
                        TimesheetApprovingAs.APPROVINGASPM);
            } else
            {
                iPSessionId = session.getUSessionIdForRM().getPrimaryKeyObject();
                approveBy = (getWorkingAsRMDelegate(dataStore) ?
                        TimesheetApprovingAs.APPROVINGASRMDELEGATE :
                        TimesheetApprovingAs.APPROVINGASRM);
            }

            // This is the same period-to-resources map used for the approval, so the audit covers
            // the same timesheets that were updated.
            Map<String, List<String>> dataSavedMap =
                    (Map)dataStore.getProperty("timesheetPeriodResourceMap");

            String key, keyResourceId;
            Iterator<Map.Entry<String, List<String>>> iterator = dataSavedMap.entrySet().iterator();

            // For every single TS resource per period, log it in the audit table.
            while (iterator.hasNext())
            {
                Map.Entry<String, List<String>> entry = iterator.next();
                key = entry.getKey();

                List<String> listOfResourceIds = entry.getValue();
                int iPeriodId = Integer.parseInt(key);
                // The changed-by id is the logged-in session user, even when approving as a
                // delegate.
                int userId = session.getUserId();

                // A new transaction is created for each period, separate from the transaction
                // already committed in save. A period with an empty list still gets one but writes
                // no rows.
                PTransaction auditTxn = PTransactionFactory.createPTransaction(
                        session.getRequest(), false, false);
                // The engine is bound to this period's transaction and runs the audit statement
                // for each of its resources.
                LDBEngine ldbEngine = BOEngineFactory.createLDBEngine(auditTxn);

                for (Iterator resourceIdIter = listOfResourceIds.iterator();
                     resourceIdIter.hasNext();)
                {
                    keyResourceId = (String)resourceIdIter.next();
                    int iResourceId = Integer.parseInt(keyResourceId);

                    // ts_audit parameters: resource id, period id, action,
                    // changed-by user id, session id
                    PrmStoredProcParam[] params;
                    // Writes one row per resource. Period 12 with ["7","9"] causes two ts_audit
                    // calls, with resource 7 and then resource 9, both carrying period 12, the
                    // label, the user id and the session id.
                    params =
                            new PrmStoredProcParam[]{
                                    new PrmStoredProcParam(Types.INTEGER,
                                            iResourceId),
                                    new PrmStoredProcParam(Types.INTEGER,
                                            iPeriodId),
                                    new PrmStoredProcParam(Types.VARCHAR,
                                            approveBy.toString()),
                                    new PrmStoredProcParam(Types.INTEGER,
                                            userId),
                                    new PrmStoredProcParam(Types.INTEGER,
                                            iPSessionId)
                            };

                    ldbEngine.executeStatement("ts_audit", params);
                }

            }

        } catch (MultipartObjectIdException mpe)
        {
            // Failing to read a session id is wrapped as PhoenixException, which save catches and
            // prints.
            throw new PhoenixException("Error performing audit: " +
                    mpe.getMessage(), mpe);
        }


    }


    /**
     * Load the global preferences
     *
     * @param session session
     */
    protected GlobalPreferences loadGlobalPreferences(PSessionCommands session)
            throws PhoenixException
    {
        // The preferences come either from row sets held by the base class or from a fresh DAO
        // load.
        GlobalPreferences globalPreferences = null;

        // if we did not make the optimized call to get session info, use dao to get global preferences
        if ((m_userInfoPrmRowSets == null) || (m_userInfoPrmRowSets.length <= 2))
        {
            // Runs when the row sets are absent or hold fewer than three entries. It loads every
            // global preferences row, with an empty condition string.
            GlobalPreferences[] gps =
                ClientDAOFactory.getInstance().getDAO(
                    GlobalPreferences.class).load(
                    session, GlobalPreferencesDef.GLOBALPREFERENCES_DEF.getQueryFields(),
                    "");

            // Exactly one row is required. Zero or several rows throw, which makes save roll back
            // and fail.
            if (gps.length == 1)
            {
                globalPreferences = gps[0];
            }
            else
            {
                throw new PhoenixException("Unable to load Global Preferences");
            }
        }
        // else we made the optimized call, so get the data from the results we got
        else
        {
            // note we stored the global preferences info in the second element of m_userInfoPrmRowSets
            globalPreferences = new GlobalPreferences(session);
            // The length check above guarantees that index 1 exists on this branch.
            globalPreferences.setBOValue((PrmRowSet)m_userInfoPrmRowSets[1], 1);
        }

        return globalPreferences;
    }

}
