/*
 * Declares the fixed schema of the StepUpdate business object. It sets each field's numeric ID and
 * name, the column or expression behind it, its access and value limits, and the joins from the
 * chgtaskproc table in the PMDB schema to the ChangeSet, ActivityStep, Activity, User and Projwbs
 * objects. Every array and lookup map is built once when the class loads. They are handed to the
 * StaticBusinessObjectDef constructor of a single shared instance. The class also reports that the
 * object cannot be created, and it returns empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

public class StepUpdateDef extends StaticBusinessObjectDef {

    public static final String STEPUPDATE_BO_NAME = "StepUpdate";
    /**
     * The name under which the object is known to integration, which differs from the internal
     * name StepUpdate.
     */
    public static final String STEPUPDATE_INTEGRATION_BO_NAME = "ActivityStepUpdate";
    public static final String STEPUPDATE_SERVER_BO_NAME = STEPUPDATE_BO_NAME;
    /**
     * Field expressions prefixed with chgtaskproc read from this table; columns of other tables
     * depend on the join entries below.
     */
    private static final String primaryTableName = "chgtaskproc";
    private static final String schemaName = "PMDB";
    private static final String suffixName = null;
    private static final String prefixName = null;
    /**
     * Each ID_ value matches the field's position in fieldDefs115 (0 through 24, in order). The
     * join entries cite fields by these numbers, so inserting a field means renumbering every
     * later ID and any join that cites one.
     */
    public static final int ID_TransactionId = 0;
    public static final String FLD_TransactionId = "TransactionId";
    public static final int ID_ActivityId = 1;
    public static final String FLD_ActivityId = "ActivityId";
    public static final int ID_ActivityStepId = 2;
    public static final String FLD_ActivityStepId = "ActivityStepId";
    public static final int ID_ProjectId = 3;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_WbsId = 4;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_TransactionDate = 5;
    public static final String FLD_TransactionDate = "TransactionDate";
    public static final int ID_ApprovalStatus = 6;
    public static final String FLD_ApprovalStatus = "ApprovalStatus";
    public static final int ID_RequestUserId = 7;
    public static final String FLD_RequestUserId = "RequestUserId";
    public static final int ID_RequestUserName = 8;
    public static final String FLD_RequestUserName = "RequestUserName";
    public static final int ID_RequestUserActualName = 9;
    public static final String FLD_RequestUserActualName = "RequestUserActualName";
    public static final int ID_RequestUserEmail = 10;
    public static final String FLD_RequestUserEmail = "RequestUserEmail";
    public static final int ID_ApprovalUserId = 11;
    public static final String FLD_ApprovalUserId = "ApprovalUserId";
    public static final int ID_ApprovalUserName = 12;
    public static final String FLD_ApprovalUserName = "ApprovalUserName";
    public static final int ID_ApprovalUserActualName = 13;
    public static final String FLD_ApprovalUserActualName = "ApprovalUserActualName";
    public static final int ID_ApprovalDate = 14;
    public static final String FLD_ApprovalDate = "ApprovalDate";
    public static final int ID_ReviewerUserId = 15;
    public static final String FLD_ReviewerUserId = "ReviewerUserId";
    public static final int ID_PendingPercentComplete = 16;
    public static final String FLD_PendingPercentComplete = "PendingPercentComplete";
    public static final int ID_OverridePercentComplete = 17;
    public static final String FLD_OverridePercentComplete = "OverridePercentComplete";
    public static final int ID_PendingStepName = 18;
    public static final String FLD_PendingStepName = "PendingStepName";
    public static final int ID_OverrideStepName = 19;
    public static final String FLD_OverrideStepName = "OverrideStepName";
    public static final int ID_ActivityStepPercentComplete = 20;
    public static final String FLD_ActivityStepPercentComplete = "ActivityStepPercentComplete";
    public static final int ID_ActivityStepName = 21;
    public static final String FLD_ActivityStepName = "ActivityStepName";
    public static final int ID_SequenceNum = 22;
    public static final String FLD_SequenceNum = "SequenceNum";
    public static final int ID_HeldDate = 23;
    public static final String FLD_HeldDate = "HeldDate";
    public static final int ID_UpdatedSinceHeld = 24;
    public static final String FLD_UpdatedSinceHeld = "UpdatedSinceHeld";
    /**
     * The key is the pair of step ID and change-set transaction ID, so there is at most one row
     * per step per transaction. keyFieldNames names the same two fields, but lists TransactionId
     * first.
     */
    private static final int[] primaryKeyIds = new int[] {
        ID_ActivityStepId, ID_TransactionId,
    };
    /**
     * No secondary key is declared.
     */
    private static final int[] secondaryKeyIds = new int[] {
    };
    private static final String[] keyFieldNames = new String[] {
        FLD_TransactionId, FLD_ActivityStepId,
    };
    /**
     * No default sort field is set.
     */
    private static final String defaultSortField = null;
    /**
     * Each entry holds a joined object name, its join conditions, this object's name, an array
     * with the ID of a field on this side, the target name, a second index array and
     * DeleteMethod.Nothing. For example, ChangeSet cites 0 (TransactionId, whose column
     * chgtaskproc.transaction_id appears in its condition). The User entry repeats the chghead
     * condition because request_user_id is a chghead column. The Projwbs condition starts from
     * task, which only the Activity entry brings in.
     */
    private static final JoinedObjectDef[] joinedObjectDefs71 = new JoinedObjectDef[] {
        new JoinedObjectDef("ChangeSet", new String[] {
            "chgtaskproc.transaction_id=chghead.transaction_id",
        }, STEPUPDATE_BO_NAME, new int[] {
            0,
        }, "ChangeSet", new int[] {
            0,
        }, DeleteMethod.Nothing, false, "1" ),
        new JoinedObjectDef("ActivityStep", new String[] {
            "chgtaskproc.proc_id=taskproc.proc_id",
        }, STEPUPDATE_BO_NAME, new int[] {
            2,
        }, "ActivityStep", new int[] {
            0,
        }, DeleteMethod.Nothing, false, "1" ),
        new JoinedObjectDef("Activity", new String[] {
            "chgtaskproc.task_id=task.task_id",
        }, STEPUPDATE_BO_NAME, new int[] {
            1,
        }, "Activity", new int[] {
            0,
        }, DeleteMethod.Nothing, false, "1" ),
        new JoinedObjectDef("User", new String[] {
            "chghead.request_user_id*=users.user_id", "chgtaskproc.transaction_id=chghead.transaction_id",
        }, STEPUPDATE_BO_NAME, new int[] {
            7,
        }, "User", new int[] {
            1,
        }, DeleteMethod.Nothing, false, "1" ),
        new JoinedObjectDef("Projwbs", new String[] {
            "task.wbs_id=projwbs.wbs_id",
        }, STEPUPDATE_BO_NAME, new int[] {
            4,
        }, "Projwbs", new int[] {
            0,
        }, DeleteMethod.Nothing, false, "1" ),
    };
    /**
     * Entries are in ID order, 0 to 24. Expressions that start with = name a column, but
     * ApprovalUserActualName cites the field name ApprovalUserId, and UpdatedSinceHeld cites
     * ApprovalStatus, HeldDate and TransactionDate. Renaming those fields therefore means editing
     * these strings. ApprovalStatus defaults to the pending status and allows at most 20
     * characters. Both editable percent fields are bounded to 0 through 100, step names to 120
     * characters and user names to 255. Integration attributes are pipe-separated key,value pairs,
     * with a name entry such as ChangeSetObjectId.
     */
    private static final FieldDef[] fieldDefs115 = new FieldDef[] {
        new FieldDef( ID_TransactionId, FLD_TransactionId, "=chgtaskproc.transaction_id", 4006, FieldAccess.None, false, true, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"),
        new FieldDef( ID_ActivityId, FLD_ActivityId, "=chgtaskproc.task_id", 4006, FieldAccess.None, false, true, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId|access,ReadOnly"),
        new FieldDef( ID_ActivityStepId, FLD_ActivityStepId, "=chgtaskproc.proc_id", 4006, FieldAccess.None, false, true, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityStepObjectId"),
        new FieldDef( ID_ProjectId, FLD_ProjectId, "=chgtaskproc.proj_id", 4006, FieldAccess.None, false, true, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
        new FieldDef( ID_WbsId, FLD_WbsId, "=task.wbs_id", 4006, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef( ID_TransactionDate, FLD_TransactionDate, "=chghead.transaction_date", 4001, FieldAccess.ReadOnly, false, false, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,Date").setODS("name,changedate"),
        new FieldDef( ID_ApprovalStatus, FLD_ApprovalStatus, "=chgtaskproc.status_code", 4011, FieldAccess.None, false, true, null, "ApprovalStatus" ).setDefaultValue(ApprovalStatus.getApprovalStatus("pending").toString(), null).setLengthRanges(null,  20).setIntegrationAttributes("filterable,true|orderable,true|name,Status"),
        new FieldDef( ID_RequestUserId, FLD_RequestUserId, "=chghead.request_user_id", 4006, FieldAccess.ReadOnly, false, false, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId"),
        new FieldDef( ID_RequestUserName, FLD_RequestUserName, "=chghead.request_user_name", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null,  255),
        new FieldDef( ID_RequestUserActualName, FLD_RequestUserActualName, "=users.actual_name", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null,  255),
        new FieldDef( ID_RequestUserEmail, FLD_RequestUserEmail, "=users.email_addr", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null,  255),
        new FieldDef( ID_ApprovalUserId, FLD_ApprovalUserId, "=chgtaskproc.approval_user_id", 4006, FieldAccess.ReadOnly, false, false, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserObjectId"),
        new FieldDef( ID_ApprovalUserName, FLD_ApprovalUserName, "=chgtaskproc.approval_user_name", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null,  255).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserName"),
        new FieldDef( ID_ApprovalUserActualName, FLD_ApprovalUserActualName, "ApprovalUserId", 4010, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef( ID_ApprovalDate, FLD_ApprovalDate, "=chgtaskproc.approval_date", 4001, FieldAccess.ReadOnly, false, false, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalDate"),
        new FieldDef( ID_ReviewerUserId, FLD_ReviewerUserId, "=projwbs.status_reviewer", 4006, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef( ID_PendingPercentComplete, FLD_PendingPercentComplete, "=chgtaskproc.new_complete_pct", 4012, FieldAccess.None, false, false, "false", null ).setValueRanges(FieldDef.parseNumber("0"),FieldDef.parseNumber("100")).setIntegrationAttributes("filterable,true|orderable,true|name,PendingPercentComplete"),
        new FieldDef( ID_OverridePercentComplete, FLD_OverridePercentComplete, "=chgtaskproc.ovr_complete_pct", 4012, FieldAccess.None, false, false, "false", null ).setValueRanges(FieldDef.parseNumber("0"),FieldDef.parseNumber("100")).setIntegrationAttributes("filterable,true|orderable,true|name,OverridePercentComplete"),
        new FieldDef( ID_PendingStepName, FLD_PendingStepName, "=chgtaskproc.proc_name", 4010, FieldAccess.None, false, false, null, null ).setLengthRanges(null,  120).setIntegrationAttributes("filterable,true|orderable,true|name,PendingStepName"),
        new FieldDef( ID_OverrideStepName, FLD_OverrideStepName, "=chgtaskproc.ovr_proc_name", 4010, FieldAccess.None, false, false, null, null ).setLengthRanges(null,  120).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideStepName"),
        new FieldDef( ID_ActivityStepPercentComplete, FLD_ActivityStepPercentComplete, "=taskproc.complete_pct", 4012, FieldAccess.ReadOnly, false, false, "false", null ),
        new FieldDef( ID_ActivityStepName, FLD_ActivityStepName, "=taskproc.proc_name", 4010, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef( ID_SequenceNum, FLD_SequenceNum, "=taskproc.seq_num", 4007, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef( ID_HeldDate, FLD_HeldDate, "=chgtaskproc.held_date", 4001, FieldAccess.None, false, false, null, null ).setIntegrationAttributes("filterable,true|orderable,true|name,HeldDate"),
        new FieldDef( ID_UpdatedSinceHeld, FLD_UpdatedSinceHeld, "ApprovalStatus,HeldDate,TransactionDate", 4009, FieldAccess.ReadOnly, false, false, null, null ).setDefaultValue("false", null),
    };
    /**
     * The search settings are empty or null; the three getters at the end of the class return them
     * unchanged.
     */
    private static String[] searchIndexNames = {
    };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = {
    };
    /**
     * Both maps are computed once from fieldDefs115, so they must stay below that array. Java runs
     * static initializers in textual order, and placed earlier they would receive null.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName( fieldDefs115 );
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName( fieldDefs115 );

    /**
     * Must be declared after every array and map, because the constructor reads them; placed
     * earlier, it would receive null for each one not yet initialized.
     */
    public static final StepUpdateDef STEPUPDATE_DEF = new StepUpdateDef();

    /**
     * Returns the one shared instance; the private constructor rules out any other.
     */
    public static StepUpdateDef getInstance() {
        return STEPUPDATE_DEF;
    }

    /**
     * Passes the names, table, schema, key arrays, field and join arrays and both lookup maps to
     * the base constructor in its argument order, with null prefix, suffix and default sort field.
     */
    private StepUpdateDef() {
        super(STEPUPDATE_BO_NAME, STEPUPDATE_SERVER_BO_NAME, STEPUPDATE_INTEGRATION_BO_NAME, primaryTableName, schemaName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs115, fieldIndexByName, fieldIndexByColumn, joinedObjectDefs71, keyFieldNames, defaultSortField, false, prefixName, suffixName);
    }

    /**
     * Returns a fixed label that does not depend on any field value.
     */
    public String toString() {
        return "BusinessObjectDef[" + "StepUpdate" + "]";
    }

    /**
     * Always false, so callers asking this definition are told StepUpdate objects cannot be
     * created through it.
     */
    public boolean canCreate() {
        return false;
    }

    /**
     * Returns the static array itself, not a copy, so every caller sees the same instance.
     */
    public String[] getSearchIndices() {
        return searchIndexNames;
    }

    /**
     * Null, since no search display field is declared.
     */
    public String getSearchDisplayField() {
        return searchDisplayFieldName;
    }

    /**
     * Like getSearchIndices, hands back the shared static array rather than a copy.
     */
    public String[] getSearchStoredFields() {
        return searchStoredFieldNames;
    }

}
