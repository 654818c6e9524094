package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
  * A business object definition for the <p>ActivityStepTemplateGroup</p> business object.
  * Describes a <b>ActivityStepTemplateGroup</b> business object.
  */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ActivityStepTemplateGroupDef extends StaticBusinessObjectDef
{
	/**  Business object name. */
	public static final String
	    ACTIVITYSTEPTEMPLATEGROUP_BO_NAME = "ActivityStepTemplateGroup";

	/**  Business object name. */
	public static final String
	    ACTIVITYSTEPTEMPLATEGROUP_INTEGRATION_BO_NAME = "ActivityStepTemplate";

	/**  Business object name. */
	public static final String
	    ACTIVITYSTEPTEMPLATEGROUP_SERVER_BO_NAME = "ActivityStepTemplateGroup";

	/**  Application Schema the object lives in. */
	private static final String			schemaName = "procgroup";

	/**  Database the object lives in. */
	private static final String			databaseName = "PMDB";

	/**  Primary Key: Id. */
	public static final int ID_Id = 0;
	/**  The name of this field. */
	public static final String FLD_Id = "Id";

	// Display name of the template group. It maps to procgroup.proc_group_name with a length of
	// 120, and its field metadata marks it ReadOnly. It is the only entry in keyFieldNames and the
	// only field in the unique constraint, so group names must be unique across all rows. That
	// rule holds globally, not within a parent, since this object reports isGlobal.
	public static final int ID_Name = 1;
	/**  The name of this field. */
	public static final String FLD_Name = "Name";

	/**
	  *  Expression: 	  procgroup.seq_num
	  */
	public static final int ID_SequenceNumber = 2;
	/**  The name of this field. */
	public static final String FLD_SequenceNumber = "SequenceNumber";

	/**
	  *  Expression: 	  Id
	  *
	  *  filterable=false
	  *  orderable=false
	  */
	public static final int ID_StepCount = 3;
	/**  The name of this field. */
	public static final String FLD_StepCount = "StepCount";

	/**
	  * Record creation date.
	  *
	  *  Expression: 	  procgroup.create_date
	  */
	public static final int ID_CreateDate = 4;
	/**  The name of this field. */
	public static final String FLD_CreateDate = "CreateDate";

	/**
	  * Most recent date the record was updated.
	  *
	  *  Expression: 	  procgroup.update_date
	  */
	public static final int ID_LastUpdateDate = 5;
	/**  The name of this field. */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	/**
	  * Name of the user who created the record.
	  *
	  *  Expression: 	  procgroup.create_user
	  */
	public static final int ID_CreateUser = 6;
	/**  The name of this field. */
	public static final String FLD_CreateUser = "CreateUser";

	/**
	  * Name of the user making the most recent update to the record.
	  *
	  *  Expression: 	  procgroup.update_user
	  */
	public static final int ID_LastUpdateUser = 7;
	/**  The name of this field. */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**  The index of field numbers representing the primary key. */
	private static final int[] keyFieldIds = { ID_Id, };

	/**  The indices of field numbers representing the alternate keys. */
	private static final int[]	altKeyFieldIds = { } ;

	/**  The key field names, in order. */
	private static final String[] keyFieldNames = { FLD_Name };

	/**  The default orderBy clause (or null). */
	private static final String defaultOrderBy = null;

	/**  The joined business objects. */
	private static final JoinedObjectDef[] joinedObjects = { };

	/**  The fieldDefs canonical object. */
	private static final FieldDef[]		fieldDefs = {
        new FieldDef(ID_Id, FLD_Id, "=procgroup.proc_group_id", "", "",
            4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,ObjectId|access,ReadOnly"),
        new FieldDef(ID_Name, FLD_Name, "=procgroup.proc_group_name", "", "",
            4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null,
            FieldDef.parseNumber("120"), null, null,
            "filterable,true|orderable,true|name,Name|access,ReadOnly"),
        new FieldDef(ID_SequenceNumber, FLD_SequenceNumber, "=procgroup.seq_num", "", "",
            4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, true, false, null, null, null, null, null, null, null,
            "filterable,true|orderable,true|name,SequenceNumber|access,ReadOnly"),
        new FieldDef(ID_StepCount, FLD_StepCount, "Id", "", "",
            4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "filterable,false|orderable,false|name,StepCount|access,ReadOnly"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=procgroup.create_date", "", "",
            4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=procgroup.update_date", "", "",
            4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=procgroup.create_user", "", "",
            4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=procgroup.update_user", "", "",
            4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null,
            1111, null, false, false, false, false, null, null, null, null, null, null, null,
            "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly|ODSExposed,false"),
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

    /**  The singleton instance of the ActivityStepTemplateGroupDef definition. */
    public static final ActivityStepTemplateGroupDef ACTIVITYSTEPTEMPLATEGROUP_DEF = new ActivityStepTemplateGroupDef();

	/**  Constructor. */
	private ActivityStepTemplateGroupDef() {
        // Field ids are also indexes into fieldDefs, running from ID_Id at 0 to ID_LastUpdateUser
        // at 7. Their order has to match the array. The integration name passed here is
        // ActivityStepTemplate, while the other two names are ActivityStepTemplateGroup.
        // Integration-facing lookups use the shorter name. The two false flags and the empty
        // joinedObjects mean every field except the computed StepCount comes from procgroup alone.
        // StepCount is derived from Id rather than read from a column.
        super(ACTIVITYSTEPTEMPLATEGROUP_BO_NAME, ACTIVITYSTEPTEMPLATEGROUP_SERVER_BO_NAME, ACTIVITYSTEPTEMPLATEGROUP_INTEGRATION_BO_NAME,
                schemaName, databaseName, false, false, keyFieldIds, altKeyFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByLabel,
                joinedObjects, keyFieldNames, defaultOrderBy, false);

		// Initialize the sequence number
        this.sequenceNumber = new SequenceNumberDef(this, new int[]{ID_SequenceNumber});

		// Initialize the unique constraints
        this.uniqueConstraints = new UniqueConstraintDef[]{
                new UniqueConstraintDef(this, new int[]{ID_Name}, "null")
        };
    }

	/**  Return a description of this definition. */
    @Override
	public String toString() {
        // Fixed label for diagnostics, written as a literal. It must be kept in step with
        // ACTIVITYSTEPTEMPLATEGROUP_BO_NAME by hand.
        return "BusinessObjectDef[ActivityStepTemplateGroup]";
	}

    // Creation through this definition is refused. This is consistent with Name, SequenceNumber
    // and Id all being marked ReadOnly in their field metadata.
    @Override
    public boolean canCreate() {
        return false;
    }

    // Marks the group as global rather than owned by a project. That fits the absence of any
    // project foreign key and a name constraint that spans the whole table.
    @Override
    public boolean isGlobal() {
        return true;
    }

    // Returns the shared empty array. Writing into it would affect every caller.
    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    // Always null, since no display field is defined for this object.
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    // Returns the shared empty array, so no fields are stored for search.
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }

}  // class ActivityStepTemplateGroupDef
