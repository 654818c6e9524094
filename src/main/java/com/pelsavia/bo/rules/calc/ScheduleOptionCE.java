/*
 * Fills the scheduling-option columns of a ScheduleOption row set from settings blobs stored per
 * user and per project. calc_UserData and calc_ProjPropData work the same way. Each collects the
 * distinct ids in the row set and fetches the matching blob rows in one query. It indexes that
 * result by id, then walks every row: the raw blob is copied into its data column, parsed with
 * BlobPropertyList, and each requested option column is filled from a node attribute or a fixed
 * default through getNodeProperty or getNodeIntProperty. calc_MultipleFloatPathsKeyActivityName
 * turns the key activity id that calc_ProjPropData writes into an activity name, so it needs that
 * id column to be filled first. Two public methods read the same blobs directly for callers that
 * have no row set.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.fieldcalc.ScheduleOptionFieldCalc;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.SchedProgActType;
import com.pelsavia.enm.ScheduleFloatType;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <P>
 * Calculate Engine for ScheduleOption class.
 * </P>
 */
public class ScheduleOptionCE extends CalculateEngineImpl
{

    /***************************************************************************
     * Method : Static initializer
     **************************************************************************/
    static
    {
        // Registers the ScheduleOption field definitions once, when the class is loaded and before
        // any engine instance exists.
        initFieldDefs(ScheduleOptionDef.SCHEDULEOPTION_DEF);
    }

    /***************************************************************************
     * Constructor. Minimally calculates nothing.
     **************************************************************************/
    public ScheduleOptionCE(LDBEngine l)
    {
        // Binds this engine to the given LDBEngine, which every query below runs through as
        // ldbEngine.
        super(l, ScheduleOptionDef.SCHEDULEOPTION_DEF);
    }

    /***************************************************************************
     * Dispatches the field calculation to the ScheduleOption field calculator.
     **************************************************************************/
    @Override
    public void dispatch(String sField, PrmRowSet a_columnMap, Map<String, Integer> a_rowMap) throws IOException,
            com.pelsavia.PhoenixException, SQLException
    {
        // Hands the requested field name and the row and column maps to the ScheduleOption field
        // calculator, passing this engine along with them.
        ScheduleOptionFieldCalc.calculateField(this, sField, a_columnMap, a_rowMap);
    }

    /***************************************************************************
     * Will calculate the UserData field
     **************************************************************************/
    public void calc_UserData(PrmRowSet a_cs, Map<String, Integer> a_map) throws SQLException, IOException,
            PrmRowSetException, PhoenixException, com.pelsavia.PhoenixException
    {
        // The option columns found here are written only when their index is not -1, so a caller
        // that did not request a column leaves it untouched.
        int nColUserId = findColumnId("UserId", a_map); //$NON-NLS-1$

        int nColUserData = findColumnId("UserData", a_map); //$NON-NLS-1$
        int nColScheduleLevelAuto = findColumnId("ScheduleLevelAuto", a_map); //$NON-NLS-1$
        int nColScheduleSyncResourcePrices = findColumnId("ScheduleSyncResourcePrices", a_map); //$NON-NLS-1$

        // The HashSet drops duplicate ids, so ten rows that share one user count as one id and
        // take the single-parameter branch below.
        Set<Object> userIds = new HashSet<Object>();
        userIds.addAll(a_cs.getColumnValues(nColUserId));

        String sQuery;
        PrmRowSet rs = null;

        if (userIds.size() == 1)
        {
            sQuery = "SELECT user_id, user_data FROM userdata WHERE " + "user_id = ? AND topic_name = '" + TOPIC_NAME + "'"; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$

            // With exactly one id, a bound parameter replaces the OR clause.
            rs = ldbEngine.executeSelect(sQuery, Types.INTEGER, userIds.iterator().next());
        }
        else
        {
            sQuery = "SELECT user_id, user_data FROM userdata WHERE " //$NON-NLS-1$
                    + SQLStatementUtil.getKeyORClause("user_id", userIds) + " AND topic_name = '" + TOPIC_NAME + "'"; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$

            rs = ldbEngine.executeSelect(sQuery);
        }

        // Indexes the fetched rows by column 1 (user_id) so each row-set row can find its blob by
        // id; a user with no stored row gives k <= 0 and keeps sBlob null.
        PrmRowSetKeyColumn rowSetKeyColumn = new PrmRowSetKeyColumn(rs);

        rowSetKeyColumn.setKeyColumn(1);

        // Rewinds so the loop visits every row from the first.
        a_cs.beforeFirst();

        while (a_cs.next())
        {
            BlobPropertyList bpl = null;
            BlobNode scheduleNode = null;

            String sBlob = null;

            if (rs != null)
            {
                int k = rowSetKeyColumn.findRowByKey(a_cs.getInt(nColUserId));

                if (k > 0)
                {
                    // Positions the result on the matching row, where column 2 is user_data.
                    rs.absolute(k);
                    sBlob = rs.getString(2);
                }
            }

            if (nColUserData >= 0)
            {
                // Writes the blob even when it is null, so a user without stored data gets the
                // column cleared rather than left with a stale value.
                a_cs.updateString(nColUserData, sBlob);
            }

            // An empty blob is treated like a missing one: bpl stays null and every option below
            // falls back to its default.
            if ((sBlob != null) && (sBlob.length() > 0))
            {
                bpl = new BlobPropertyList(sBlob, false);
            }

            if (nColScheduleLevelAuto != -1)
            {
                if (bpl != null)
                {
                    // The Scheduling node is looked up only when a column needs it, and the next
                    // block reuses it instead of searching again.
                    scheduleNode = bpl.findNode("/UserSettings/Scheduling"); //$NON-NLS-1$
                }

                // Yields "N" when the blob, the Scheduling node or the LevelAutoFlag attribute is
                // missing.
                a_cs.updateObject(nColScheduleLevelAuto, getNodeProperty(scheduleNode, "LevelAutoFlag", "N")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (nColScheduleSyncResourcePrices != -1)
            {
                if ((scheduleNode == null) && (bpl != null))
                {
                    scheduleNode = bpl.findNode("/UserSettings/Scheduling"); //$NON-NLS-1$
                }

                a_cs.updateObject(nColScheduleSyncResourcePrices, getNodeProperty(scheduleNode,
                        "SchedSyncResourcePrices", "N")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    /***************************************************************************
     * Will calculate the ProjPropData field and the scheduling options read
     * from it
     **************************************************************************/
    public void calc_ProjPropData(PrmRowSet a_cs, Map<String, Integer> a_map) throws SQLException, IOException,
            PrmRowSetException, PhoenixException, com.pelsavia.PhoenixException
    {
        // Each option column below is written only when its index is not -1, so one call can serve
        // any subset of the scheduling fields.
        int nColProjectId = findColumnId("ProjectId", a_map); //$NON-NLS-1$

        int nColProjPropData = findColumnId("ProjPropData", a_map); //$NON-NLS-1$

        int nColScheduleIgnoreOuterDepend = findColumnId("ScheduleIgnoreOuterDepend", a_map); //$NON-NLS-1$

        int nColSchedProgressActivity = findColumnId("SchedProgActType", a_map); //$NON-NLS-1$

        int nColScheduleOpenCritical = findColumnId("ScheduleOpenCritical", a_map); //$NON-NLS-1$

        int nColScheduleFloatType = findColumnId("ScheduleFloatType", a_map); //$NON-NLS-1$

        int nColScheduleUseExpectedFinish = findColumnId("ScheduleUseExpectedFinish", a_map); //$NON-NLS-1$

        int nColScheduleLagEarlyStart = findColumnId("ScheduleLagEarlyStart", a_map); //$NON-NLS-1$

        int nColCriticalFloatThreshold = findColumnId("CriticalFloatThreshold", a_map); //$NON-NLS-1$

        int nColCriticalActivityFloatThreshold = findColumnId("CriticalActivityFloatThreshold", a_map); //$NON-NLS-1$

        int nColCriticalActivityPathType = findColumnId("CriticalActivityPathType", a_map); //$NON-NLS-1$

        int nColCriticalPathType = findColumnId("CriticalPathType", a_map); //$NON-NLS-1$

        int nColScheduleLagCalendar = findColumnId("ScheduleRelationshipLagCalendar", a_map); //$NON-NLS-1$

        int nColEnableMultipleFloatPaths = findColumnId("EnableMultipleFloatPaths", a_map); //$NON-NLS-1$

        int nColUseTotalFloatForMultipleFloatPaths = findColumnId("UseTotalFloatForMultipleFloatPaths", a_map); //$NON-NLS-1$

        int nColMultipleFloatPathsKeyActivityId = findColumnId("MultipleFloatPathsKeyActivityId", a_map); //$NON-NLS-1$

        int nColLimitMultipleFloatPaths = findColumnId("LimitMultipleFloatPaths", a_map); //$NON-NLS-1$

        int nColMaximumMultipleFloatPaths = findColumnId("MaximumMultipleFloatPaths", a_map); //$NON-NLS-1$

        int nColUseProjectEndDateForFloat = findColumnId("UseProjectEndDateForFloat", a_map); //$NON-NLS-1$

        // Duplicates collapse here as in calc_UserData, so all rows of one project share a single
        // bound-parameter query.
        Set<Object> projIds = new HashSet<Object>();
        projIds.addAll(a_cs.getColumnValues(nColProjectId));

        String sQuery;
        PrmRowSet rs = null;

        if (projIds.size() == 1)
        {
            // Reads only the projprop row named 'scheduling', the same property name that
            // getProjPropDataPMSetting passes.
            sQuery = "SELECT proj_id, prop_value FROM projprop WHERE " + //$NON-NLS-1$
                    "proj_id = ? AND prop_name = 'scheduling'"; //$NON-NLS-1$

            rs = ldbEngine.executeSelect(sQuery, Types.INTEGER, projIds.iterator().next());
        }
        else
        {
            sQuery = "SELECT proj_id, prop_value FROM projprop WHERE " + //$NON-NLS-1$
                    SQLStatementUtil.getKeyORClause("proj_id", projIds) + //$NON-NLS-1$ 
                    " AND prop_name = 'scheduling'"; //$NON-NLS-1$

            rs = ldbEngine.executeSelect(sQuery);
        }

        // Indexes the result by proj_id (column 1) so each row can locate its project's blob.
        PrmRowSetKeyColumn rowSetKeyColumn = new PrmRowSetKeyColumn(rs);

        rowSetKeyColumn.setKeyColumn(1);

        // Get ScheduleOption's fielddefs
        BusinessObjectDef scheduleBO = BODefFactory.getBODef("ScheduleOption"); //$NON-NLS-1$
        // These field definitions are used only to supply the relationship-lag calendar default
        // further down.
        FieldDef fieldDefs[] = scheduleBO.getFieldDef();

        a_cs.beforeFirst();

        while (a_cs.next())
        {
            BlobPropertyList bpl = null;
            BlobNode projScheduleNode = null;

            String sProjPropBlob = null;

            if (rs != null)
            {
                int k = rowSetKeyColumn.findRowByKey(a_cs.getInt(nColProjectId));

                if (k > 0)
                {
                    rs.absolute(k);
                    sProjPropBlob = rs.getString(2);
                }
            }

            if (nColProjPropData >= 0)
            {
                // Copies the raw blob, null included, so a project without a 'scheduling' row gets
                // the column cleared.
                a_cs.updateString(nColProjPropData, sProjPropBlob);
            }

            if ((sProjPropBlob != null) && (sProjPropBlob.length() > 0))
            {
                bpl = new BlobPropertyList(sProjPropBlob, false);
            }

            // Project options sit as attributes on the root node "/", unlike the nested path used
            // for user data.
            if (bpl != null)
            {
                try
                {
                    projScheduleNode = bpl.findNode("/");
                }
                catch (Exception e)
                {
                    // If looking up the root throws, the node is created and looked up again, so
                    // the option reads below run against that node instead of null.
                    bpl.getOrCreateNode("/");
                    projScheduleNode = bpl.findNode("/");
                }
            }

            if (nColScheduleIgnoreOuterDepend != -1)
            {
                String sValue = getNodeProperty(projScheduleNode, "sched_outer_depend_type", //$NON-NLS-1$
                        "SD_Both"); //$NON-NLS-1$

                // Only the default "SD_Both" maps to "N"; any other stored value, for example
                // "SD_Internal", maps to "Y".
                a_cs.updateObject(nColScheduleIgnoreOuterDepend, sValue.equals("SD_Both") ? "N" : "Y"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (nColSchedProgressActivity != -1)
            {
                // With no blob both defaults apply ("Y" and "N"), which resolves to
                // RETAINED_LOGIC.
                String sRetainBool = getNodeProperty(projScheduleNode, "sched_retained_logic", "Y"); //$NON-NLS-1$ //$NON-NLS-2$

                String sOverrideBool = getNodeProperty(projScheduleNode, "sched_progress_override", "N"); //$NON-NLS-1$ //$NON-NLS-2$

                a_cs.updateObject(nColSchedProgressActivity, resolveSchedProgActType(sRetainBool, sOverrideBool));
            }

            if (nColScheduleOpenCritical != -1)
            {
                a_cs.updateObject(nColScheduleOpenCritical, getNodeProperty(projScheduleNode,
                        "sched_open_critical_flag", "N")); //$NON-NLS-1$//$NON-NLS-2$
            }

            if (nColScheduleFloatType != -1)
            {
                // Defaults to the string form of ScheduleFloatType.FINISH.
                a_cs.updateObject(nColScheduleFloatType, getNodeProperty(projScheduleNode, "sched_float_type", //$NON-NLS-1$
                        ScheduleFloatType.FINISH.toString()));
            }

            if (nColScheduleUseExpectedFinish != -1)
            {
                a_cs.updateObject(nColScheduleUseExpectedFinish, getNodeProperty(projScheduleNode,
                        "sched_use_expect_end_flag", "Y")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (nColScheduleLagEarlyStart != -1)
            {
                a_cs.updateObject(nColScheduleLagEarlyStart, getNodeProperty(projScheduleNode,
                        "sched_lag_early_start_flag", "Y")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // Set default value for brand.
            if (nColScheduleLagCalendar != -1)
            {
                // A stored attribute wins; otherwise the default comes from fieldDefs[16],
                // evaluated for the current transaction's brand.
                a_cs.updateObject(nColScheduleLagCalendar, getNodeProperty(projScheduleNode,
                        "sched_calendar_on_relationship_lag", fieldDefs[16].getDefaultValue(ldbEngine.getPTransaction()
                                .getBrand())));
            }

            if (nColCriticalActivityFloatThreshold != -1)
            {
                // Copies the value from the CriticalFloatThreshold column of the same row, not
                // from the blob, so that column must already hold this row's value.
                a_cs.updateDouble(nColCriticalActivityFloatThreshold, a_cs
                        .getDouble(nColCriticalFloatThreshold));
            }

            if (nColCriticalActivityPathType != -1)
            {
                // Copied from the CriticalPathType column of the same row, again with no blob
                // lookup.
                a_cs.updateObject(nColCriticalActivityPathType, a_cs.getString(nColCriticalPathType));
            }

            if (nColEnableMultipleFloatPaths != -1)
            {
                a_cs.updateObject(nColEnableMultipleFloatPaths, getNodeProperty(projScheduleNode,
                        "enable_multiple_longest_path_calc", "N")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (nColUseTotalFloatForMultipleFloatPaths != -1)
            {
                a_cs.updateObject(nColUseTotalFloatForMultipleFloatPaths,
                        getNodeProperty(projScheduleNode, "use_total_float_multiple_longest_paths", "Y")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (nColMultipleFloatPathsKeyActivityId != -1)
            {
                // A missing attribute gives 0 and a non-numeric one gives -1.
                int activityId = getNodeIntProperty(projScheduleNode, "key_activity_for_multiple_longest_paths", 0); //$NON-NLS-1$
                // Only positive ids are written; 0 and -1 leave the column as it was, while "0x2A"
                // decodes to 42 and is written.
                if (activityId > 0)
                    a_cs.updateInt(nColMultipleFloatPathsKeyActivityId, activityId);
            }

            if (nColLimitMultipleFloatPaths != -1)
            {
                a_cs.updateObject(nColLimitMultipleFloatPaths, getNodeProperty(projScheduleNode,
                        "limit_multiple_longest_path_calc", "Y")); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // Needs both columns and reads the limit flag from the node again, not from the column
            // just written.
            if (nColLimitMultipleFloatPaths != -1 && nColMaximumMultipleFloatPaths != -1)
            {
                // With the flag "Y" (also the default) the maximum is written, 10 when absent and
                // -1 when not numeric; with "N" the column is left untouched.
                if ("Y".equals(getNodeProperty(projScheduleNode, "limit_multiple_longest_path_calc", "Y")))
                {
                    a_cs.updateInt(nColMaximumMultipleFloatPaths, getNodeIntProperty(projScheduleNode,
                            "max_multiple_longest_path", 10));
                }
            }

            if (nColUseProjectEndDateForFloat != -1)
            {
                // Defaults to "Y" when the blob or the attribute is missing.
                a_cs.updateObject(nColUseProjectEndDateForFloat, getNodeProperty(projScheduleNode,
                        "sched_use_project_end_date_for_float", "Y")); //$NON-NLS-1$//$NON-NLS-2$

            }
        }
    }

    /***************************************************************************
     * Will calculate MultipleFloatPathsKeyActivityName field
     * 
     * @param a_cs
     * @param a_map
     * @throws SQLException
     * @throws PrmRowSetException
     **************************************************************************/
    public void calc_MultipleFloatPathsKeyActivityName(PrmRowSet a_cs, Map<String, Integer> a_map)
            throws SQLException, PrmRowSetException
    {
        // Reads the id column that calc_ProjPropData fills.
        int nColMultipleFloatPathsKeyActivityId = findColumnId("MultipleFloatPathsKeyActivityId", a_map); //$NON-NLS-1$
        int nColMultipleFloatPathsKeyActivityName = findColumnId("MultipleFloatPathsKeyActivityName", a_map); //$NON-NLS-1$

        a_cs.beforeFirst();

        while (a_cs.next())
        {
            int activityId = a_cs.getInt(nColMultipleFloatPathsKeyActivityId);
            // A null id means no key activity is set, so the row is skipped and its name column is
            // not touched.
            if (!a_cs.wasNull())
            {
                try
                {
                    // Try to get activity
                    Activity activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(ldbEngine.getPTransaction(),
                            "ActivityName", new ObjectId(activityId));
                    // Loads only the ActivityName field of the Activity through the current
                    // transaction.
                    a_cs.updateString(nColMultipleFloatPathsKeyActivityName, activity.getActivityName());
                }
                catch (Exception e)
                {
                    // ActivityName will be null if activityId is invalid (ie, no Activity object for it)
                    a_cs.updateObject(nColMultipleFloatPathsKeyActivityId, null);
                    // Any load failure clears the id as well as the name, so the row is left with
                    // no key activity rather than an id that points nowhere.
                    a_cs.updateObject(nColMultipleFloatPathsKeyActivityName, null);
                }
            }
        }
    }

    /***************************************************************************
     * Maps the retained-logic and progress-override flags to a
     * SchedProgActType name.
     **************************************************************************/
    private String resolveSchedProgActType(String sRetainBool, String sOverrideBool)
    {
        // Maps Y/N to RETAINED_LOGIC, N/Y to PROGRESS_OVERRIDE and N/N to ACTUAL_DATES; Y/Y and
        // any unrecognized pair keep the RETAINED_LOGIC default.
        SchedProgActType spat = SchedProgActType.RETAINED_LOGIC;

        if (sRetainBool == null)
            return spat.toString();

        // Comparisons ignore case, so "y" and "n" resolve the same as "Y" and "N".
        if (sRetainBool.equalsIgnoreCase("Y") && sOverrideBool.equalsIgnoreCase("N")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            spat = SchedProgActType.RETAINED_LOGIC;
        }
        else if (sRetainBool.equalsIgnoreCase("N") && sOverrideBool.equalsIgnoreCase("Y")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            spat = SchedProgActType.PROGRESS_OVERRIDE;
        }
        else if (sRetainBool.equalsIgnoreCase("N") && sOverrideBool.equalsIgnoreCase("N")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            spat = SchedProgActType.ACTUAL_DATES;
        }

        return spat.toString();
    }

    /***************************************************************************
     * Returns the node's attribute, or the default when the node or the
     * attribute is missing.
     **************************************************************************/
    private String getNodeProperty(BlobNode node, String sPropertyName, String sDefault)
    {
        String sValue;
        if (node == null)
            return sDefault;
        sValue = node.getAttribute(sPropertyName);
        // Only null triggers the default; an empty attribute value is returned as it is.
        if (sValue == null)
            return sDefault;
        return sValue;
    }

    /***************************************************************************
     * Returns the node's attribute decoded as an int; the default when it is
     * missing, -1 when it is not a number.
     **************************************************************************/
    private int getNodeIntProperty(BlobNode node, String propertyName, int defVal)
    {
        // Passing null as the default makes a missing node and a missing attribute both return
        // defVal.
        String propValue = getNodeProperty(node, propertyName, null);
        if (propValue == null)
            return defVal;
        int value;
        try
        {
            // Integer.decode also accepts hex and octal forms: "0x1F" gives 31 and "010" gives 8,
            // not 10.
            value = Integer.decode(propValue);
        }
        catch (NumberFormatException nfe)
        {
            value = -1;
        }
        return value;
    }

    /***************************************************************************
     * Will get PMSetting from userdata for given user
     **************************************************************************/
    public static String getUserDataPMSetting(LDBEngine l, String sUserId) throws PhoenixException
    {
        String sBlob = ""; //$NON-NLS-1$
        boolean bLeasedHandle = false;

        try
        {
            // The connection is released in the finally block only when this lease call returned
            // true.
            bLeasedHandle = l.leaseConnection(true);

            String sQuery = "SELECT user_data_id,user_id,topic_name,user_data " + "FROM userdata WHERE user_id = ?"
                    + " AND " + " topic_name = '" + TOPIC_NAME + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            // Only the first matching row is read.
            ResultSet rs = l.executeSelect(sQuery, Types.INTEGER, sUserId);

            if (rs.next())
            {
                // Returns "" when a row exists with null user_data and null when no row exists, so
                // callers can tell an empty setting from a missing one.
                sBlob = rs.getString(USER_DATA);

                if (sBlob == null)
                    sBlob = ""; //$NON-NLS-1$

            }
            else
                sBlob = null;

            rs.close();
        }
        catch (SQLException e)
        {
            // Both SQL and I/O failures are rethrown as PhoenixException carrying the cause.
            throw new PhoenixException("ScheduleOptionCE.getUserDataPMSetting: exception caught.", e); //$NON-NLS-1$
        }
        catch (IOException ioe)
        {
            throw new PhoenixException("ScheduleOptionCE.getUserDataPMSetting: exception caught.", ioe); //$NON-NLS-1$
        }

        finally
        {
            if (bLeasedHandle)
            {
                l.releaseConnection();
            }
        }

        return sBlob;
    }

    /***************************************************************************
     * Will get PMSetting from projprop for given project
     * 
     * @param sProjId
     * @return properties associated with given project.
     * @throws IOException
     **************************************************************************/
    public String getProjPropDataPMSetting(String sProjId) throws PhoenixException, IOException
    {
        // Uses the same 'scheduling' property name that calc_ProjPropData selects from projprop.
        return ldbEngine.getProjPropValue(sProjId, "scheduling"); //$NON-NLS-1$
    }

    /**************************************************************************
     * DATA
     *************************************************************************/
    private static final String TOPIC_NAME = "pm_settings"; //$NON-NLS-1$
    /**
     * USER_DATA is the column label that getUserDataPMSetting reads, and TOPIC_NAME restricts
     * every userdata query in this class to the pm_settings topic.
     */
    private static final String USER_DATA = "user_data"; //$NON-NLS-1$

}// class ScheduleOptionCE
