/*
 * Defines the PxProjectIssue business object over table projissux in schema PMDB as a fixed set of
 * twelve fields. Each field pairs an integer id constant and a name constant with a FieldDef entry
 * that maps it to a column, and the ids 0 to 11 run in the same order as the entries in fieldDefs.
 * On class load, the static fields are built from top to bottom: the field array, the key ids, and
 * then two lookup maps derived from the field array. Only after that is the single instance
 * created and passed up to the StaticBusinessObjectDef constructor. Callers reach that instance
 * through getInstance. CreateDate and LastUpdateDate are the only fields marked
 * FieldAccess.ReadOnly; the rest use FieldAccess.None.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 *
 * "PxProjectIssueDef" Static Object Definition.
 */
public class PxProjectIssueDef extends StaticBusinessObjectDef
{
	/**
	 * The static BO name.
	 */
	public static final String PXPROJECTISSUE_BO_NAME = "PxProjectIssue";

	/**
	 * The static Integration BO name.
	 */
	public static final String PXPROJECTISSUE_INTEGRATION_BO_NAME = "";

	/**
	 * The static Server BO name.
	 */
	public static final String PXPROJECTISSUE_SERVER_BO_NAME = "PxProjectIssue";

	/**
	 * Every column expression in fieldDefs is written as "=projissux.<column>", repeating this
	 * table name, so renaming the table means editing those strings as well.
	 */
	private static final String tableName = "projissux";
	private static final String schemaName = "PMDB";
	private static final String parentRelationName = null;
	private static final String parentRelationAlias = null;

	// IssueId
	/**
	 * Field Id.
	 */
	public static final int ID_IssueId = 0;
	/**
	 * Field name, Enumerated value = "IssueId".
	 */
	public static final String FLD_IssueId = "IssueId";

	// RawTextNote
	/**
	 * Field Id.
	 */
	public static final int ID_RawTextNote = 1;
	/**
	 * Field name, Enumerated value = "RawTextNote".
	 */
	public static final String FLD_RawTextNote = "RawTextNote";

	// ResponsibleManager
	/**
	 * Field Id.
	 */
	public static final int ID_ResponsibleManager = 2;
	/**
	 * Field name, Enumerated value = "ResponsibleManager".
	 */
	public static final String FLD_ResponsibleManager = "ResponsibleManager";

	// ActivityCode
	/**
	 * Field Id.
	 */
	public static final int ID_ActivityCode = 3;
	/**
	 * Field name, Enumerated value = "ActivityCode".
	 */
	public static final String FLD_ActivityCode = "ActivityCode";

	// WbsName
	/**
	 * Field Id.
	 */
	public static final int ID_WbsName = 4;
	/**
	 * Field name, Enumerated value = "WbsName".
	 */
	public static final String FLD_WbsName = "WbsName";

	// ResourceName
	/**
	 * Field Id.
	 */
	public static final int ID_ResourceName = 5;
	/**
	 * Field name, Enumerated value = "ResourceName".
	 */
	public static final String FLD_ResourceName = "ResourceName";

	// WbsShortName
	/**
	 * Field Id.
	 */
	public static final int ID_WbsShortName = 6;
	/**
	 * Field name, Enumerated value = "WbsShortName".
	 */
	public static final String FLD_WbsShortName = "WbsShortName";

	// ProjectShortName
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectShortName = 7;
	/**
	 * Field name, Enumerated value = "ProjectShortName".
	 */
	public static final String FLD_ProjectShortName = "ProjectShortName";

	// ActivityName
	/**
	 * Field Id.
	 */
	public static final int ID_ActivityName = 8;
	/**
	 * Field name, Enumerated value = "ActivityName".
	 */
	public static final String FLD_ActivityName = "ActivityName";

	// ResourceShortName
	/**
	 * Field Id.
	 */
	public static final int ID_ResourceShortName = 9;
	/**
	 * Field name, Enumerated value = "ResourceShortName".
	 */
	public static final String FLD_ResourceShortName = "ResourceShortName";

	// CreateDate
	/**
	 * Field Id.
	 */
	public static final int ID_CreateDate = 10;
	/**
	 * Field name, Enumerated value = "CreateDate".
	 */
	public static final String FLD_CreateDate = "CreateDate";

	// LastUpdateDate
	/**
	 * Field Id.
	 */
	public static final int ID_LastUpdateDate = 11;
	/**
	 * Field name, Enumerated value = "LastUpdateDate".
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	// Field Array
	private static final FieldDef[] fieldDefs =
	new FieldDef[] {
		new FieldDef(ID_IssueId, FLD_IssueId, "=projissux.issue_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_RawTextNote, FLD_RawTextNote, "=projissux.rawtextnote", 4018, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ResponsibleManager, FLD_ResponsibleManager, "=projissux.obsname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=projissux.activityid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_WbsName, FLD_WbsName, "=projissux.wbsname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ResourceName, FLD_ResourceName, "=projissux.resourcename", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=projissux.wbscode", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=projissux.projectid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ActivityName, FLD_ActivityName, "=projissux.activityname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=projissux.resourceid", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_CreateDate, FLD_CreateDate, "=projissux.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=projissux.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
	};

	/**
	 * No joined objects are declared, so an empty array rather than null is passed to the base
	 * constructor.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};
	/**
	 * The key is the single field IssueId, id 0, whose column is projissux.issue_id.
	 */
	private static final int[] keyFieldIds = new int[] {
		ID_IssueId,
	};
	private static final String referencedName = null;
	private static final String[] referencedNames = null;
	private static final int[] indexFieldIds = new int[] {};

	/**
	 * Both maps are computed from fieldDefs during class initialization, so they must stay
	 * declared after fieldDefs; declared earlier, they would be built from a null array.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName( fieldDefs );
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName( fieldDefs );

	/**
	 * These three search settings are not final and are shared by the one instance; the getters
	 * below return these same objects, so every caller gets the same empty array or null.
	 */
	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];

	/**
	 * Always returns the one instance created when the class is loaded; no new object is made per
	 * call.
	 */
	public static PxProjectIssueDef getInstance()
	{
	    return PXPROJECTISSUE_DEF;
	}

	/**
	 * Private, so the only instance is the one built by the PXPROJECTISSUE_DEF initializer at the
	 * end of the class.
	 */
	private PxProjectIssueDef()
	{
		// The static arrays and maps declared above are handed straight to the base class, which
		// is why they must already be initialized when this constructor runs.
		super(
				PXPROJECTISSUE_BO_NAME,
				PXPROJECTISSUE_SERVER_BO_NAME,
				PXPROJECTISSUE_INTEGRATION_BO_NAME,
				tableName,
				schemaName,
				false,
				false,
				keyFieldIds,
				indexFieldIds,
				-1,
				-1,
				fieldDefs,
				fieldIdsByName,
				fieldIdsByColumn,
				joinedObjectDefs,
				referencedNames,
				referencedName,
				false,
				parentRelationAlias,
				parentRelationName
			);
	}

	/**
	 * Returns false on every call, whatever the state of the object.
	 */
	@Override
	public boolean canCreate()
	{
		return false;
	}

	@Override
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

	/**
	 * Gives "BusinessObjectDef[PxProjectIssue]", built from the BO name constant.
	 */
	@Override
	public String toString()
	{
		return "BusinessObjectDef[" + PXPROJECTISSUE_BO_NAME + "]";
	}

	/**
	 * Declared last on purpose: static initializers run in textual order, so fieldDefs,
	 * keyFieldIds and the two maps are ready before this constructor reads them. Moved higher, the
	 * constructor would receive null for those non-constant fields.
	 */
	public static final PxProjectIssueDef PXPROJECTISSUE_DEF = new PxProjectIssueDef();
}
