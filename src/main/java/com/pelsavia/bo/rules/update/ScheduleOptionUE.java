/*
 * Validates and saves a project's scheduling options, which are kept in three places: columns of
 * the project table, a per-user blob under the pm_settings topic, and a project property blob
 * named scheduling. performBizRule runs the float threshold and multiple float path checks,
 * collecting errors in the bfe field and throwing it if any were recorded.
 * performUpdatesWithinTransaction then looks at which fields changed and queues only the writes
 * whose storage is affected. The two static pack methods merge option values into a parsed blob,
 * or a new ERPROP1 list when none is given, and return its encoded string.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ScheduleOption;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.SchedProgActType;
import com.pelsavia.infr.blobutils.BlobNode;
import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.sql.Types;
import java.util.List;

public class ScheduleOptionUE extends UpdateEngineImpl
{
    /**
     * Inclusive bounds for the critical activity float threshold, turned into Durations and
     * compared in validateFloatThreshold.
     */
    public static final int MIN_THRESHOLD_DURATION = -1000000;
    public static final int MAX_THRESHOLD_DURATION = 1000000;

    /**
     * Path of the node in the project property blob that holds the attributes named by the
     * constants below; the user blob uses /UserSettings/Scheduling instead.
     */
    public static final String STR_PROJECT_SCHEDULING_OPTIONS = "/";

    /**
     * This and the following STR_ constants are attribute names inside that node, set by
     * packProjPropScheduleOption and setProgressActivityFlags.
     */
    public static final String STR_IGNORE_INTERPROJECT_RELATIONSHIPS =
        "sched_outer_depend_type";

    public static final String STR_MAKE_OPEN_ENDED_ACTIVITIES_CRITICAL =
        "sched_open_critical_flag";

    public static final String STR_USE_EXPECTED_FINISH_DATES =
        "sched_use_expect_end_flag";

    public static final String STR_RETAINED_LOGIC = "sched_retained_logic";

    public static final String STR_PROGRESS_OVERRIDE = "sched_progress_override";

    public static final String STR_LAG_EARLY_START =
        "sched_lag_early_start_flag";

    public static final String STR_FLOAT_TYPE = "sched_float_type";

    public static final String STR_CALENDAR_ON_RELATIONSHIP_LAG =
        "sched_calendar_on_relationship_lag";

    public static final String STR_ENABLE_MULTIPLE_FLOAT_PATHS =
        "enable_multiple_longest_path_calc";

    public static final String STR_LIMIT_MULTIPLE_FLOAT_PATHS =
        "limit_multiple_longest_path_calc";

    public static final String STR_USE_TOTAL_FLOAT_FOR_MULTIPLE_FLOAT_PATHS =
        "use_total_float_multiple_longest_paths";

    public static final String STR_KEY_ACTIVITY_ID_FOR_MULTIPLE_FLOAT_PATHS =
        "key_activity_for_multiple_longest_paths";

    public static final String STR_MAXIMUM_MULTIPLE_FLOAT_PATHS =
        "max_multiple_longest_path";

    public static final String STR_USE_PROJECT_END_DATE_FOR_FLOAT =
        "sched_use_project_end_date_for_float";

    /*
     * A handle for batching all the business exceptions and throw them at once.
    */
    public BOFieldException bfe = new BOFieldException();

    public ScheduleOptionUE(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * Inserts a new pm_settings row for the user when bInsert is true, with its key taken from
     * engineUtils.doGetNextKey for userdata.user_data_id; otherwise it replaces the clob of the
     * user's existing pm_settings row. Any exception, a PhoenixException included, is rewrapped
     * with the same message.
     */
    public void updateUserDataPMSetting(String sUserId, String sBlob, boolean
                                        bInsert)
        throws PhoenixException
    {
        try {
            String sWhereClause = null;
            if(bInsert){
                ObjectId userDataId = this.engineUtils.doGetNextKey(getDBID(), "userdata", "user_data_id");
                insertUserData(userDataId, sUserId, "pm_settings",
                sBlob);
            } else {
                // The user id is written unquoted into the where clause, in the form
                // performUpdatesWithinTransaction takes it from the primary key objects.
                sWhereClause = "WHERE user_id = " + sUserId +
                                      " AND  topic_name = '" +
                                      "pm_settings" + "'";
                updateUserDataClob(sBlob, sWhereClause);
            }
        } catch (Exception e) {
            throw new PhoenixException("Error in save schedule options.", e);
        }

    }

    /**
     * Same insert-or-update choice for the project's scheduling property; the insert call receives
     * only the project id, the property name and the blob.
     */
    public void updateProjPropPMSetting(String sProjectId, String sBlob,
                                        boolean bInsert)
        throws PhoenixException
    {
        try {
            String sWhereClause = null;
            if(bInsert){
                insertProjProp(sProjectId, "scheduling",
                                sBlob);
            } else{
                sWhereClause = "WHERE proj_id = " + sProjectId +
                                      " AND prop_name = 'scheduling'";
                updateProjPropClob(sBlob, sWhereClause);
            }
        } catch (Exception e) {
            throw new PhoenixException("Error in save schedule options.", e);
        }
    }

    /**
     * Queues an update of project.critical_drtn_hr_cnt for this project; a
     * MultipartObjectIdException from getPrimaryKeyValue is reported as an invalid object id.
     */
    private void updateCriticalDurationThreshold(ObjectId projId,
                                                 double threshold)
        throws PhoenixException
    {
        try {
            String strSql = "UPDATE project SET " +
                            "critical_drtn_hr_cnt=? WHERE proj_id=?";
            int[] types = new int[]{ Types.DOUBLE, Types.INTEGER };
            Object[] params = new Object[]{ threshold,
                                            projId.getPrimaryKeyValue() };
            addParameterizedSQL(strSql, types, params);
        }
        catch (MultipartObjectIdException e) {
            throw new PhoenixException("Invalid object id.", e);
        }
    }

    /**
     * Stores the path type's string form in project.critical_path_type, bound as CHAR, with the
     * same handling of a multipart id as the threshold update.
     */
    private void updateCriticalPathType(ObjectId projId, String sType)
    throws PhoenixException
    {
        try {
            String strSql = "UPDATE project SET " +
                            "critical_path_type=? WHERE proj_id=?";
            int[] types = new int[]{ Types.CHAR, Types.INTEGER };
            Object[] params = new Object[]{ sType,
                                            projId.getPrimaryKeyValue() };
            addParameterizedSQL(strSql, types, params);
        }
        catch (MultipartObjectIdException e) {
            throw new PhoenixException("Invalid object id.", e);
        }
    }

    /*
     *  Restricts the modified field list to the schedule option fields.
     */
    @Override
    protected String buildModifiedFieldList(BusinessObject bo)
        throws PhoenixException
    {
        // The list is the same for every object because bo is not read; it includes the
        // blob-backed fields as well as those stored in project columns.
        return "UserId, ProjectId, UserData, ProjPropData, ScheduleLevelAuto," +
               "ScheduleSyncResourcePrices, ScheduleIgnoreOuterDepend, SchedProgActType, " +
               "ScheduleOpenCritical, ScheduleFloatType, ScheduleLagEarlyStart, " +
               "CriticalActivityFloatThreshold, CriticalActivityPathType, " +
               "ScheduleUseExpectedFinish, ScheduleRelationshipLagCalendar, " +
               "EnableMultipleFloatPaths, UseTotalFloatForMultipleFloatPaths, " +
               "MaximumMultipleFloatPaths, MultipleFloatPathsKeyActivityId, " +
               "UseProjectEndDateForFloat";
    }

    /**
     * True when any field kept in the project property blob changed; ScheduleLevelAuto,
     * ScheduleSyncResourcePrices and the two critical activity fields are absent because they are
     * written elsewhere.
     */
    private boolean isProjPropScheduleChanged(ScheduleOption so) {
        return (so.isFieldChanged(ScheduleOptionDef.ID_ScheduleIgnoreOuterDepend)
             || so.isFieldChanged(ScheduleOptionDef.ID_SchedProgActType)
             || so.isFieldChanged(ScheduleOptionDef.ID_ScheduleOpenCritical)
             || so.isFieldChanged(ScheduleOptionDef.ID_ScheduleFloatType)
             || so.isFieldChanged(ScheduleOptionDef.ID_ScheduleLagEarlyStart)
             || so.isFieldChanged(ScheduleOptionDef.ID_ScheduleUseExpectedFinish)
             || so.isFieldChanged(ScheduleOptionDef.ID_ScheduleRelationshipLagCalendar)
             || so.isFieldChanged(ScheduleOptionDef.ID_EnableMultipleFloatPaths)
             || so.isFieldChanged(ScheduleOptionDef.ID_UseTotalFloatForMultipleFloatPaths)
             || so.isFieldChanged(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId)
             || so.isFieldChanged(ScheduleOptionDef.ID_MaximumMultipleFloatPaths)
             || so.isFieldChanged(ScheduleOptionDef.ID_UseProjectEndDateForFloat)
            );
    }

    /**
     * Sets LevelAutoFlag and SchedSyncResourcePrices to Y or N under /UserSettings/Scheduling and
     * returns the encoded blob; when an isChanged array is passed, its first element is set to
     * false.
     */
    public static String packUserDataScheduleOption(ScheduleOption so,
                                                    String blob,
                                                    String sProjectId,
                                                    boolean[] isChanged)
        throws PhoenixException
    {
        boolean bChanged = false;
        BlobPropertyList bpl;
        // A null or zero-length blob starts a new ERPROP1 list; a blob of only spaces goes to the
        // parser, unlike packProjPropScheduleOption, which trims first.
        if (blob == null || blob.length() == 0) {
            bpl = new BlobPropertyList("ERPROP1");
        }
        else {
            bpl = new BlobPropertyList(blob, false);
        }

        BlobNode scheduleNode = bpl.getOrCreateNode("/UserSettings/Scheduling");

        boolean bAuto = so.getScheduleLevelAuto();
        scheduleNode.setAttribute("LevelAutoFlag",
                                  bAuto ? "Y" : "N");

        boolean bSyncResourcePrices = so.getScheduleSyncResourcePrices();
        scheduleNode.setAttribute("SchedSyncResourcePrices",
                                  bSyncResourcePrices ? "Y" : "N");

        blob = bpl.getEncodedString();
        if (isChanged != null) {
            isChanged[0] = bChanged;
        }

        return blob;
    }

    /**
     * Rewrites every project scheduling attribute except the key activity, which is written only
     * when the key activity id changed. isChanged[0] is always set to false.
     */
    public static String packProjPropScheduleOption(ScheduleOption so,
                                                    String blob,
                                                    String sProjectId,
                                                    boolean[] isChanged)
        throws PhoenixException
    {
        boolean bChanged = false;
        String sValue = null;
        BlobPropertyList bpl;
        // Trimming means a blob of only spaces is treated like null and replaced by a new ERPROP1
        // list.
        if (blob == null || blob.trim().length() == 0) {
            bpl = new BlobPropertyList("ERPROP1");
        }
        else {
            bpl = new BlobPropertyList(blob, false);
        }

        BlobNode projScheduleNode = bpl.getOrCreateNode(STR_PROJECT_SCHEDULING_OPTIONS);

        // The stored value is the opposite sense of the flag: ignoring inter-project relationships
        // is written as SD_None, honouring them as SD_Both.
        boolean bIgnore =  so.getScheduleIgnoreOuterDepend();
        sValue = bIgnore ? "SD_None" : "SD_Both"; 
        projScheduleNode.setAttribute(STR_IGNORE_INTERPROJECT_RELATIONSHIPS, sValue);

        // The progress activity type becomes two Y/N attributes rather than one value; see
        // setProgressActivityFlags.
        setProgressActivityFlags(so.getSchedProgActType(), projScheduleNode);

        boolean bOpen = so.getScheduleOpenCritical();  
        projScheduleNode.setAttribute(STR_MAKE_OPEN_ENDED_ACTIVITIES_CRITICAL,
                                      bOpen ? "Y" : "N");

        // The float type, and the relationship lag calendar below, are stored by their toString
        // form, so neither may be null here.
        sValue = so.getScheduleFloatType().toString();    
        projScheduleNode.setAttribute(STR_FLOAT_TYPE, sValue);

        boolean bUse = so.getScheduleUseExpectedFinish();
        projScheduleNode.setAttribute(STR_USE_EXPECTED_FINISH_DATES,
                                      bUse ? "Y" : "N");

        boolean bLag = so.getScheduleLagEarlyStart();
        projScheduleNode.setAttribute(STR_LAG_EARLY_START,
                                      bLag ? "Y" : "N");

        sValue = so.getScheduleRelationshipLagCalendar().toString();
        projScheduleNode.setAttribute(STR_CALENDAR_ON_RELATIONSHIP_LAG,
                                      sValue);

        boolean bEnableMFP = so.getEnableMultipleFloatPaths();
        projScheduleNode.setAttribute(STR_ENABLE_MULTIPLE_FLOAT_PATHS,
                                      bEnableMFP ? "Y" : "N");

        boolean bUseTotalFloatMFP = so.getUseTotalFloatForMultipleFloatPaths();
        projScheduleNode.setAttribute(STR_USE_TOTAL_FLOAT_FOR_MULTIPLE_FLOAT_PATHS,
                                      bUseTotalFloatMFP ? "Y" : "N");

        // The key activity attribute is rewritten only when its id changed, so an unchanged id
        // keeps whatever the parsed blob already held; a null id is passed to setAttribute as
        // null.
        if (so.isFieldChanged(ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId)) {
            ObjectId keyActivity =
                so.getMultipleFloatPathsKeyActivityId();    
            projScheduleNode.setAttribute(STR_KEY_ACTIVITY_ID_FOR_MULTIPLE_FLOAT_PATHS,
                                               keyActivity == null ? null : keyActivity.toString());
        }

        // A positive maximum turns on the limit flag: 5 stores Y and "5", while 0 stores N and
        // "0", and a negative value stores N with that number.
        int maxPathMFP = so.getMaximumMultipleFloatPaths();  
        projScheduleNode.setAttribute(STR_LIMIT_MULTIPLE_FLOAT_PATHS,
                                      maxPathMFP > 0 ? "Y" : "N");

        projScheduleNode.setAttribute(STR_MAXIMUM_MULTIPLE_FLOAT_PATHS,
                                      String.valueOf(maxPathMFP));

        boolean bUseProjEndDateForFloat = so.getUseProjectEndDateForFloat();
        projScheduleNode.setAttribute(STR_USE_PROJECT_END_DATE_FOR_FLOAT,
                                      bUseProjEndDateForFloat ? "Y" : "N");

        blob = bpl.getEncodedString();
        if (isChanged != null) {
            isChanged[0] = bChanged;
        }

        return blob;
    }

    /**
     * Maps the enum to the retained logic and progress override pair: RETAINED_LOGIC gives Y/N,
     * PROGRESS_OVERRIDE gives N/Y, and any other value, null included, gives N/N.
     */
    private static void setProgressActivityFlags(SchedProgActType spat,
                                                 BlobNode projScheduleNode)
    {
        if (spat == SchedProgActType.RETAINED_LOGIC) {
            projScheduleNode.setAttribute(STR_RETAINED_LOGIC, "Y");
            projScheduleNode.setAttribute(STR_PROGRESS_OVERRIDE, "N");
        }
        else if (spat == SchedProgActType.PROGRESS_OVERRIDE) {
            projScheduleNode.setAttribute(STR_RETAINED_LOGIC, "N");
            projScheduleNode.setAttribute(STR_PROGRESS_OVERRIDE, "Y");
        }
        else { //actual dates
            projScheduleNode.setAttribute(STR_RETAINED_LOGIC, "N");
            projScheduleNode.setAttribute(STR_PROGRESS_OVERRIDE, "N");
        }
    }

    /**
     * Validates data for the specific rules imposed on the various fields in
     * the ScheduleOption BO.
     *
     * @param bo BusinessObject
     *
     * @throws PhoenixException
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
        throws PhoenixException
    {
        // Both checks add to bfe instead of throwing, so one call reports threshold and float path
        // errors together.
        ScheduleOption sopt = (ScheduleOption)bo;

        validateFloatThreshold(sopt.getCriticalActivityFloatThreshold());

        validateMultipleFloatPaths(sopt);

        // The batched exception is thrown only when at least one field error was recorded;
        // otherwise the method returns null.
        if (bfe.getFieldErrors().size() >= 1) {
            throw bfe;
        }
        return null;
    }

    /**
     * With multiple float paths enabled, a set key activity must exist and belong to this option's
     * project; with them disabled, none of the three dependent fields may be changed.
     */
    private void validateMultipleFloatPaths(ScheduleOption option)
        throws PhoenixException
    {
        if (option.getEnableMultipleFloatPaths()) {
            ObjectId multipleFloatPathsKeyActivityId =
                option.getMultipleFloatPathsKeyActivityId();
            // A null id or the id parsed from "0" counts as no key activity, so no lookup is made
            // and no error recorded.
            if (multipleFloatPathsKeyActivityId != null &&
                !ObjectId.fromString("0").equals(multipleFloatPathsKeyActivityId)) {

                // Check whether the activity exists in the DB.
                Activity activity = null;
                try {
                    // Only ActivityId and ProjectId are loaded, which is all the project
                    // comparison needs; a PhoenixException from the load is treated as a missing
                    // activity, while other exceptions propagate.
                    activity = ServerDAOFactory.getInstance().getDAO(Activity.class).
                        load(getPTransaction(),
                             "ActivityId,ProjectId",
                             multipleFloatPathsKeyActivityId);
                } catch (PhoenixException ex) {
                    activity = null;
                }

                // Example: a key activity from project 10 used in options for project 12 fails the
                // equals check, and the message is recorded under MultipleFloatPathsKeyActivityId.
                if (activity == null ||
                    !activity.getProjectId().equals(option.getProjectId())) {
                    String s = "Activity " + multipleFloatPathsKeyActivityId +
                        " cannot be used in multiple float paths calculation because it does not belong to project "
                        + option.getProjectId() + ".";
                    bfe.getFieldErrors().put("MultipleFloatPathsKeyActivityId",
                                             s);
                }
            }
        } else {

            // While multiple float paths are disabled, changes to the multiple float path fields
            // are rejected.
            int[] fields = new int[] { ScheduleOptionDef.ID_UseTotalFloatForMultipleFloatPaths,
                                             ScheduleOptionDef.ID_MultipleFloatPathsKeyActivityId,
                                             ScheduleOptionDef.ID_MaximumMultipleFloatPaths };

            // Each changed field gets this same message keyed by its schema field name, so
            // changing only MaximumMultipleFloatPaths records one error.
            String s =
                "Field cannot be set when calculate multiple float paths is disabled.";
            for (int i = 0; i < fields.length; ++i) {
                if (option.isFieldChanged(fields[i]))
                    bfe.getFieldErrors().put(ScheduleOptionDef.SCHEDULEOPTION_DEF.getFieldName(fields[i]),
                                             s);
            }
        }
    }

    /*
     * validate critical activity float threshold value. Accepted values are
     *-1000000 to 1000000
     */
    private void validateFloatThreshold(Duration thresholdDuration)
        throws PhoenixException
    {
        // Bounds are inclusive: 1000000 passes, while 1000000.5 or -1000001 records
        // Err.LargeDuration, since only a compareTo result above or below zero fails.
        Duration maxDuration = new Duration((double) MAX_THRESHOLD_DURATION);
        Duration minDuration = new Duration((double) MIN_THRESHOLD_DURATION);

        // A missing threshold is checked as 0, which lies inside the range, so null never produces
        // an error.
        if (thresholdDuration == null) {
            thresholdDuration = new Duration(0.0);
        }
        if (thresholdDuration.compareTo(maxDuration) > 0 ||
            thresholdDuration.compareTo(minDuration) < 0) {
            bfe.getFieldErrors().put("CriticalActivityFloatThreshold",
                                     getPTransaction().getStringLocalizer().
                                             getLocalString("Err.LargeDuration"));
        }
    }

    /**
     * This method is invoked when performing an update in a transaction.
     *
     * @param bo Data used for the update.
     *
     * @throws PhoenixException
     *
     */

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
        throws PhoenixException
    {

        // Writes are queued in this order: path type, threshold, user blob, project blob, and each
        // part is skipped unless its own fields changed.
        ScheduleOption so = (ScheduleOption)bo;
        // The critical path type is stored in the project table.
        if (so.isFieldChanged(ScheduleOptionDef.ID_CriticalActivityPathType)) {
            ObjectId projId = so.getProjectId();
            CriticalActivityPathType type = so.getCriticalActivityPathType();
            // The path type must not be null when its field changed, because toString is called on
            // it.
            updateCriticalPathType(projId, type.toString());
        }

        // The threshold is written only while the current path type is CRITICAL_FLOAT: a changed
        // threshold with any other path type is not stored in the project, and a null threshold is
        // stored as 0.
        if (so.getCriticalActivityPathType()
                == CriticalActivityPathType.CRITICAL_FLOAT) {
            if (so.isFieldChanged(ScheduleOptionDef.ID_CriticalActivityFloatThreshold)) {
                ObjectId projId = so.getProjectId();
                Duration du = so.getCriticalActivityFloatThreshold();
                double dValue = du == null ? 0 : du.doubleValue();
                updateCriticalDurationThreshold(projId, dValue);
            }
        }

        // ScheduleLevelAuto and ScheduleSyncResourcePrices are stored in the user blob. Primary key
        // part 0 is the user id and part 1 is the project id.
        if (so.isFieldChanged(ScheduleOptionDef.ID_ScheduleLevelAuto) ||
            so.isFieldChanged(ScheduleOptionDef.ID_ScheduleSyncResourcePrices)) {
            List<?>primaryKeys = so.getObjectId().getPrimaryKeyObjects();
            String sUserId = primaryKeys.get(0).toString();
            String sProjectId = primaryKeys.get(1).toString();
            String sBlob = so.getUserData();
            boolean isChanged[] = new boolean[1];
            String sNewBlob = packUserDataScheduleOption(so, sBlob, sProjectId, isChanged);
            // An insert is chosen only for a null UserData; an empty string takes the update path
            // even though the pack method built a new blob for it.
            boolean bInsert = false;
            if(sBlob == null){
                bInsert = true;
            }
            updateUserDataPMSetting(sUserId, sNewBlob, bInsert);
        }

        // The project blob is rebuilt from the option values and saved under the project id from
        // primary key part 1.
        if(isProjPropScheduleChanged(so)) {
            List<?> primaryKeys = so.getObjectId().getPrimaryKeyObjects();
            String sProjectId = primaryKeys.get(1).toString();
            String sProjBlob = so.getProjPropData();
            boolean isChanged[] = new boolean[1];
            String sNewProjBlob = packProjPropScheduleOption(so, sProjBlob, sProjectId, isChanged);
            boolean bInsert = false;
            // As with the user blob, only null triggers an insert; an empty or all-space blob is
            // packed as new but saved through the update path.
            if(sProjBlob == null){
                bInsert = true;
            }
            updateProjPropPMSetting(sProjectId, sNewProjBlob, bInsert);
        }
    }
}
