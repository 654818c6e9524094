package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
  * A business object definition for the <p>ActivityStep</p> business object.
  * Describes a <b>ActivityStep</b> business object.
  */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ActivityStepDef extends StaticBusinessObjectDef
{
	/**  Business object name. */
	public static final String
	    ACTIVITYSTEP_BO_NAME = "ActivityStep";

	/**  Business object name. */
	public static final String
	    ACTIVITYSTEP_INTEGRATION_BO_NAME = "ActivityStep";

	/**  Business object name. */
	public static final String
	    ACTIVITYSTEP_SERVER_BO_NAME = "ActivityStep";

	/**  Application Schema the object lives in. */
	private static final String			schemaName = "taskproc";

	/**  Database the object lives in. */
	private static final String			databaseName = "PMDB";

	/**  Primary Key: ActivityStepId. */
	public static final int ID_ActivityStepId = 0;
	/**  The name of this field. */
	public static final String FLD_ActivityStepId = "ActivityStepId";

	/**
	  *
	  *  The unique ID for the step.
	  *
	  *  Expression: 	  taskproc.proc_id
	  */

	/** Foreign Key: ActivityId. */
	public static final int ID_ActivityId = 1;
	/**  The name of this field. */
	public static final String FLD_ActivityId = "ActivityId";

	/**
	  * Foreign key to the activity business object.
	  *
	  *  Expression: 	  taskproc.task_id
	  *
	  *  refersTo=Activity
	  */

	/**
	  * Activity ID
	  *
	  *  Expression: 	  task.task_code
	  *  Length: 20
	  */
	public static final int ID_ActivityCode = 2;
	/**  The name of this field. */
	public static final String FLD_ActivityCode = "ActivityCode";

	/** Project object ID. */
	public static final int ID_ProjectId = 3;
	/**  The name of this field. */
	public static final String FLD_ProjectId = "ProjectId";

	/**
	  * Foreign key to the projects table.
	  *
	  *  Expression: 	  taskproc.proj_id
	  */

	/** Project ShortName. */
	public static final int ID_ProjectShortName = 4;
	/**  The name of this field. */
	public static final String FLD_ProjectShortName = "ProjectShortName";

	/**
	  * The project's short name (or id), aka the Project ID.
	  *
	  *  Expression: 	  project.proj_short_name
	  *  Length: 20
	  *
	  *  sourceSchema=Project
	  */

	/** Variable Length ActivityStepName, Length: 120. */
	public static final int ID_ActivityStepName = 5;
	/**  The name of this field. */
	public static final String FLD_ActivityStepName = "ActivityStepName";

	/**
	  * The friendly name of the activity step.  Descriptions are in ActivityStep.Description.
	  *
	  *  Expression: 	  taskproc.proc_name
	  *  Length: 120
	  */

	/**
	  * Whether the step is complete or not.
	  *
	  *  Expression: 	  taskproc.complete_flag
	  *  Length: 1
	  */
	public static final int ID_CompleteFlag = 6;
	/**  The name of this field. */
	public static final String FLD_CompleteFlag = "CompleteFlag";

	/**
	  * The weight associated with the step.
	  *
	  *  Expression: 	  taskproc.proc_wt
	  *
	  *  minInclusive=0
	  *  maxInclusive=999999
	  */
	public static final int ID_Weight = 7;
	/**  The name of this field. */
	public static final String FLD_Weight = "Weight";

	/**
	  * Provides description of the activity step.  The friendly name is stored in ActivityStep.ActivityStepName.
	  *
	  *  Expression: 	  taskproc.proc_descr
	  */
	public static final int ID_Description = 8;
	/**  The name of this field. */
	public static final String FLD_Description = "Description";

	/**
	  * The incrementing sequence number on each new step added.
	  *
	  *  Expression: 	  taskproc.seq_num
	  */
	public static final int ID_SequenceNum = 9;
	/**  The name of this field. */
	public static final String FLD_SequenceNum = "SequenceNum";

	/**
	  * The percent complete of each step.
	  *
	  *  Expression: 	  taskproc.complete_pct
	  *
	  *  defaultValue=0
	  *  maxInclusive=100
	  *  minInclusive=0
	  */
	public static final int ID_PercentComplete = 10;
	/**  The name of this field. */
	public static final String FLD_PercentComplete = "PercentComplete";

	/**
	  * Activity Name
	  *
	  *  Expression: 	  task.task_name
	  *  Length: 120
	  */
	public static final int ID_ActivityName = 11;
	/**  The name of this field. */
	public static final String FLD_ActivityName = "ActivityName";

	/**
	  * WBS object ID
	  *
	  *  Expression: 	  task.wbs_id
	  */
	public static final int ID_WbsId = 12;
	/**  The name of this field. */
	public static final String FLD_WbsId = "WbsId";

	/**
	  * The step percent relative to all the other steps in the activity.
	  *
	  *  Expression: 	  Weight,ActivityId
	  */
	public static final int ID_StepPercent = 13;
	/**  The name of this field. */
	public static final String FLD_StepPercent = "StepPercent";

	/**
	  *  Expression: 	  ActivityStepId,ProjectId
	  */
	public static final int ID_UDFTypesAssigned = 14;
	/**  The name of this field. */
	public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";

	/**
	  * Record creation date.
	  *
	  *  Expression: 	  taskproc.create_date
	  */
	public static final int ID_CreateDate = 15;
	/**  The name of this field. */
	public static final String FLD_CreateDate = "CreateDate";

	/**
	  * Most recent date the step was updated.
	  *
	  *  Expression: 	  taskproc.update_date
	  */
	public static final int ID_LastUpdateDate = 16;
	/**  The name of this field. */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	/**
	  * Name of the user who created the record.
	  *
	  *  Expression: 	  taskproc.create_user
	  */
	public static final int ID_CreateUser = 17;
	/**  The name of this field. */
	public static final String FLD_CreateUser = "CreateUser";

	/**
	  * Name of the user making the most recent update to the step.
	  *
	  *  Expression: 	  taskproc.update_user
	  */
	public static final int ID_LastUpdateUser = 18;
	/**  The name of this field. */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**
	  * 'Y' when the project has an original project, else 'N'.
	  *
	  *  Expression: 	  =decode(project.orig_proj_id, null, 'N', 'Y')
	  */
	public static final int ID_IsBaseline = 19;
	/**  The name of this field. */
	public static final String FLD_IsBaseline = "IsBaseline";

	/**  The index of field numbers representing the primary key. */
	private static final int[] keyFieldIds = { ID_ActivityStepId, };

	/**  The indices of field numbers representing the alternate keys. */
	private static final int[]	altKeyFieldIds = { } ;

	/**  The key field names, in order. */
	private static final String[] keyFieldNames = { FLD_ActivityStepName, FLD_ActivityId };

	/**  The default orderBy clause (or null). */
	private static final String defaultOrderBy = null;

	/**  The joined business objects. */
	private static final JoinedObjectDef[] joinedObjects = {
        new JoinedObjectDef(null, "taskproc.task_id=task.task_id",
            ACTIVITYSTEP_BO_NAME, new int[] {ID_ActivityId}, "Activity",
            new int[] {0}, DeleteMethod.Nothing, false),
        new JoinedObjectDef("Project", "taskproc.proj_id=project.proj_id",
            ACTIVITYSTEP_BO_NAME, new int[] {ID_ProjectId}, "Projwbs",
            new int[] {27}, DeleteMethod.Nothing, false),
    };

	/**  The fieldDefs canonical object. */
	private static final FieldDef[]		fieldDefs = {
        new FieldDef(ID_ActivityStepId, FLD_ActivityStepId, "=taskproc.proc_id", "", "",
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),
        new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskproc.task_id", "", "",
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,ActivityObjectId|refersTo,Activity|supportsEventing,true"),
        new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=task.task_code", "", "",
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null,
            FieldDef.parseNumber("20"), null, null,
            "filterable,true|orderable,true|access,ReadOnly|name,ActivityId"),
        new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskproc.proj_id", "", "",
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|supportsEventing,true"),
        new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name",
            "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null,
            null, 1111, null, false, false, false, false, null, null, null, null,
            FieldDef.parseNumber("20"), null, null,
            "name,ProjectId|filterable,true|access,ReadOnly|orderable,true|sourceSchema,Project"),
        new FieldDef(ID_ActivityStepName, FLD_ActivityStepName, "=taskproc.proc_name", "",
            "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null,
            FieldDef.parseNumber("120"), null, null,
            "filterable,true|orderable,true|name,Name|notEmpty,true|supportsEventing,true"),
        new FieldDef(ID_CompleteFlag, FLD_CompleteFlag, "=taskproc.complete_flag", "", "",
            4009, FieldAccess.None, "false", null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null,
            FieldDef.parseNumber("1"), null, null,
            "filterable,true|orderable,true|name,IsCompleted"),
        new FieldDef(ID_Weight, FLD_Weight, "=taskproc.proc_wt", "", "",
            4005, FieldAccess.None, "1", null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null,
            FieldDef.parseNumber("0"), FieldDef.parseNumber("999999"), null, null, null,
            null, "filterable,true|orderable,true|name,Weight"),
        new FieldDef(ID_Description, FLD_Description, "=taskproc.proc_descr", "", "",
            4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "filterable,false|orderable,false|name,Description"),
        new FieldDef(ID_SequenceNum, FLD_SequenceNum, "=taskproc.seq_num", "", "",
            4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,SequenceNumber"),
        new FieldDef(ID_PercentComplete, FLD_PercentComplete, "=taskproc.complete_pct", "",
            "", 4012, FieldAccess.None, "0", null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, "false",
            FieldDef.parseNumber("0"), FieldDef.parseNumber("100"), null, null, null, null,
            "filterable,true|orderable,true|name,PercentComplete|max,1"),
        new FieldDef(ID_ActivityName, FLD_ActivityName, "=task.task_name", "", "",
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null,
            FieldDef.parseNumber("120"), null, null,
            "filterable,true|orderable,true|access,ReadOnly|name,ActivityName"),
        new FieldDef(ID_WbsId, FLD_WbsId, "=task.wbs_id", "", "",
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,WBSObjectId|access,ReadOnly"),
        new FieldDef(ID_StepPercent, FLD_StepPercent, "Weight,ActivityId", "", "",
            4012, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "filterable,false|orderable,false|name,WeightPercent|access,ReadOnly"),
        new FieldDef(ID_UDFTypesAssigned, FLD_UDFTypesAssigned, "ActivityStepId,ProjectId",
            "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null,
            null, 1111, null, false, false, false, false, null, null, null, null, null, null,
            null, "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskproc.create_date", "", "",
            4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskproc.update_date", "", "",
            4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=taskproc.create_user", "", "",
            4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=taskproc.update_user", "", "",
            4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_IsBaseline, FLD_IsBaseline,
            "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "",
            4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
    };
	/**  The Search Indices field for business object MetaData */
	private static String[] searchIndices = {};
	/**  The Search Display field for business object MetaData */
	private static String searchDisplayField = null;
	/**  The Search Stored Field Names for business object MetaData */
	private static String[] searchStoredFields = {};

	/**  fieldId index. */
	private static final Map<String, Integer> fieldIdsByName =
            fieldIndexByName(fieldDefs);

	/**  fieldId index. */
	private static final Map<String, Integer> fieldIdsByLabel =
            fieldIndexByIntegrationName(fieldDefs);

    /**  The singleton instance of the ActivityStepDef definition. */
    public static final ActivityStepDef ACTIVITYSTEP_DEF = new ActivityStepDef();

	/**  Constructor. */
	private ActivityStepDef() {
        // Field ids double as positions in fieldDefs: ID_ActivityStepId is 0 and the last id,
        // ID_IsBaseline, is 19, so each FieldDef must sit at the index equal to its id. Inserting
        // or reordering an entry without renumbering the ID_ constants would point lookups by id
        // at the wrong field. This call passes true for both flags where the template group passes
        // false, and -1 for the two values after altKeyFieldIds. The primary key is ActivityStepId
        // alone, while keyFieldNames names ActivityStepName then ActivityId, the same pair the
        // unique constraint below enforces. The two joins bring in task columns through ActivityId
        // and project columns through ProjectId. That is how ActivityCode, ActivityName, WbsId,
        // ProjectShortName and IsBaseline get values without any column on taskproc. Removing a
        // join leaves those expressions referring to a table that is no longer joined.
        super(ACTIVITYSTEP_BO_NAME, ACTIVITYSTEP_SERVER_BO_NAME, ACTIVITYSTEP_INTEGRATION_BO_NAME, schemaName, databaseName, true, true,
                keyFieldIds, altKeyFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByLabel, joinedObjects, keyFieldNames, defaultOrderBy, false);

		// Initialize the sequence number
        this.sequenceNumber = new SequenceNumberDef(this, new int[]{ID_ActivityId, ID_SequenceNum});

		// Initialize the unique constraints
        this.uniqueConstraints = new UniqueConstraintDef[]{
                new UniqueConstraintDef(this, new int[]{ID_ActivityId, ID_ActivityStepName}, "null")
        };
    }

	/**  Return a description of this definition. */
    @Override
	public String toString() {
        // Returns a fixed label naming the business object, built from a literal rather than from
        // ACTIVITYSTEP_BO_NAME. Renaming the object means changing this string as well, or log
        // output and debugging text will show the old name.
        return "BusinessObjectDef[ActivityStep]";
	}

    // Steps can be created through this definition, in contrast to the template group, which
    // returns false. New rows are numbered per activity, because the sequence number is keyed on
    // ActivityId with SequenceNum. Each new row must also pass the unique constraint on ActivityId
    // plus ActivityStepName, so two steps of one activity cannot share a name.
    @Override
    public boolean canCreate() {
        return true;
    }

    // Returns the shared static array itself, not a copy. It is empty here, so this object
    // declares no search indices. A caller that writes into the returned array would change the
    // value seen by every later caller.
    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    // Always null, because searchDisplayField is never assigned in this class. Callers must handle
    // the absence of a display field for ActivityStep search metadata.
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    // Returns the shared static array, which is empty, so no fields are stored for search. As with
    // getSearchIndices, the same array instance is handed to every caller.
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}  // class ActivityStepDef
