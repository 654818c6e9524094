package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static definition of the ProjectProfile business object: its fields, keys and joins.
 */
public class ProjectProfileDef extends StaticBusinessObjectDef
{
	/**
	 * External name for the ProjectProfile business object.
	 */
	public static final String PROJECTPROFILE_BO_NAME = "ProjectProfile";
	/**
	 * Persistence/server name for the ProjectProfile business object.
	 */
	public static final String PROJECTPROFILE_SERVER_BO_NAME = "ProjectProfile";
	/**
	 * Integration API name for the ProjectProfile business object.
	 */
	public static final String PROJECTPROFILE_INTEGRATION_BO_NAME = "ProjectProfile";


	/**
	 * The business object's rows are stored in this table. Every internal name below of the form
	 * '=profile.column' must refer to this same table name.
	 */
	private static final String tableName = "profile";
	private static final String schemaName = "PMDB";

	/**
	 * Id of the property with external name 'ProfileId' and internal name '=profile.prof_id'.
	 */
	public static final int ID_ProfileId = 0;
	/**
	 * Internal name for the property with id 'ID_ProfileId'.
	 */
	public static final String FLD_ProfileId = "ProfileId";

	/**
	 * Id of the property with external name 'DefaultFlag' and internal name '=profile.default_flag'.
	 */
	public static final int ID_DefaultFlag = 1;
	/**
	 * Internal name for the property with id 'ID_DefaultFlag'.
	 */
	public static final String FLD_DefaultFlag = "DefaultFlag";

	/**
	 * Id of the property with external name 'SuperUserFlag' and internal name '=profile.superuser_flag'.
	 */
	public static final int ID_SuperUserFlag = 2;
	/**
	 * Internal name for the property with id 'ID_SuperUserFlag'.
	 */
	public static final String FLD_SuperUserFlag = "SuperUserFlag";

	/**
	 * Id of the property with external name 'ProfileName' and internal name '=profile.prof_name'.
	 */
	public static final int ID_ProfileName = 3;
	/**
	 * Internal name for the property with id 'ID_ProfileName'.
	 */
	public static final String FLD_ProfileName = "ProfileName";

	/**
	 * Id of the property with external name 'Privileges' and internal name 'ProfileId'.
	 */
	public static final int ID_Privileges = 4;
	/**
	 * Internal name for the property with id 'ID_Privileges'.
	 */
	public static final String FLD_Privileges = "Privileges";

	/**
	 * Id of the property with external name 'PrivilegesToAdd' and internal name 'ProfileId'.
	 */
	public static final int ID_PrivilegesToAdd = 5;
	/**
	 * Internal name for the property with id 'ID_PrivilegesToAdd'.
	 */
	public static final String FLD_PrivilegesToAdd = "PrivilegesToAdd";

	/**
	 * Id of the property with external name 'PrivilegesToRemove' and internal name 'ProfileId'.
	 */
	public static final int ID_PrivilegesToRemove = 6;
	/**
	 * Internal name for the property with id 'ID_PrivilegesToRemove'.
	 */
	public static final String FLD_PrivilegesToRemove = "PrivilegesToRemove";

	/**
	 * Id of the property with external name 'CreateDate' and internal name '=profile.create_date'.
	 */
	public static final int ID_CreateDate = 7;
	/**
	 * Internal name for the property with id 'ID_CreateDate'.
	 */
	public static final String FLD_CreateDate = "CreateDate";

	/**
	 * Id of the property with external name 'LastUpdateDate' and internal name '=profile.update_date'.
	 */
	public static final int ID_LastUpdateDate = 8;
	/**
	 * Internal name for the property with id 'ID_LastUpdateDate'.
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	/**
	 * Id of the property with external name 'CreateUser' and internal name '=profile.create_user'.
	 */
	public static final int ID_CreateUser = 9;
	/**
	 * Internal name for the property with id 'ID_CreateUser'.
	 */
	public static final String FLD_CreateUser = "CreateUser";

	/**
	 * Id of the property with external name 'LastUpdateUser' and internal name '=profile.update_user'.
	 */
	public static final int ID_LastUpdateUser = 10;
	/**
	 * Internal name for the property with id 'ID_LastUpdateUser'.
	 */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**
	 * The primary key is the numeric ProfileId alone. It is not the same as keyFieldNames, which
	 * holds ProfileName, so changing one list does not change the other.
	 */
	private static final int[] keyIds = new int[]
	{
		ID_ProfileId
	};
	/**
	 * The alternate key list is empty. The base class therefore gets only the primary key for
	 * identifying rows.
	 */
	private static final int[] altKeyIds = new int[] {};
	/**
	 * These are key names given by external name rather than by id. They list ProfileName, not
	 * ProfileId, so this list and keyIds deliberately name different fields.
	 */
	private static final String[] keyFieldNames = new String[]
	{
		FLD_ProfileName
	};
	/**
	 * A null value means no default sort field is passed to the base class.
	 */
	private static final String sortField = null;

	/**
	 * The list is empty because every field here reads from the profile table itself, so no join
	 * is needed to resolve them.
	 */
	private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]
	{

	};

	private static final FieldDef[] fieldDefs = new FieldDef[]
	{

		/* 0 */
		new FieldDef(
			/* fieldId */ ID_ProfileId,
			/* externalName */ FLD_ProfileId,
			/* internalName */ "=profile.prof_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,ObjectId|filterable,true|orderable,true|sourceSchema,Profile|notNull,true"
		),
		/* 1 */
		new FieldDef(
			/* fieldId */ ID_DefaultFlag,
			/* externalName */ FLD_DefaultFlag,
			/* internalName */ "=profile.default_flag",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4009,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ true,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "1" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,IsDefault|filterable,true|orderable,true|sourceSchema,Profile"
		),
		/* 2 */
		new FieldDef(
			/* fieldId */ ID_SuperUserFlag,
			/* externalName */ FLD_SuperUserFlag,
			/* internalName */ "=profile.superuser_flag",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4009,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "1" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,IsSuperUser|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		),
		/* 3 */
		new FieldDef(
			/* fieldId */ ID_ProfileName,
			/* externalName */ FLD_ProfileName,
			/* internalName */ "=profile.prof_name",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ true,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "100" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,Name|filterable,true|orderable,true|sourceSchema,Profile|notEmpty,true"
		),
		/* 4 */
		new FieldDef(
			/* fieldId */ ID_Privileges,
			/* externalName */ FLD_Privileges,
			/* internalName */ "ProfileId",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "exposed,false|sourceSchema,Profile"
		),
		/* 5 */
		new FieldDef(
			/* fieldId */ ID_PrivilegesToAdd,
			/* externalName */ FLD_PrivilegesToAdd,
			/* internalName */ "ProfileId",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "exposed,false|sourceSchema,Profile"
		),
		/* 6 */
		new FieldDef(
			/* fieldId */ ID_PrivilegesToRemove,
			/* externalName */ FLD_PrivilegesToRemove,
			/* internalName */ "ProfileId",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "exposed,false|sourceSchema,Profile"
		),
		/* 7 */
		new FieldDef(
			/* fieldId */ ID_CreateDate,
			/* externalName */ FLD_CreateDate,
			/* internalName */ "=profile.create_date",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4001,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,CreateDate|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		),
		/* 8 */
		new FieldDef(
			/* fieldId */ ID_LastUpdateDate,
			/* externalName */ FLD_LastUpdateDate,
			/* internalName */ "=profile.update_date",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4001,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		),
		/* 9 */
		new FieldDef(
			/* fieldId */ ID_CreateUser,
			/* externalName */ FLD_CreateUser,
			/* internalName */ "=profile.create_user",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,CreateUser|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		),
		/* 10 */
		new FieldDef(
			/* fieldId */ ID_LastUpdateUser,
			/* externalName */ FLD_LastUpdateUser,
			/* internalName */ "=profile.update_user",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,Profile|access,ReadOnly"
		)
	};

	/**
	 * These search settings are empty or null, so this object defines no search indices, display
	 * field or stored fields. The getters return these same array instances on every call.
	 */
	private static String[] searchIndices = new String[] {};
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[] {};

	/**
	 * These maps are filled in the static block below, not here. Both must be assigned before the
	 * singleton is constructed, because the constructor passes them to the base class.
	 */
	private static final Map<String, Integer> fieldIdByName;
	private static final Map<String, Integer> fieldIdByPath;

	/**
	 * Java runs static initializers in textual order. This block must stay above the
	 * PROJECTPROFILE_DEF declaration. If it moved below, the constructor would receive null maps.
	 */
	static
	{
		// This map is keyed by field name and built from fieldDefs. It only works if fieldDefs has
		// already been initialized, which it is, because it is declared earlier in the file.
		fieldIdByName = fieldIndexByName( fieldDefs );
		// This is a second lookup over the same field array, keyed by integration name. It is used
		// for resolving paths in the integration API.
		fieldIdByPath = fieldIndexByIntegrationName( fieldDefs );
	}

	/**
	 * Returns the single instance of this class.
	 */
	public static final ProjectProfileDef PROJECTPROFILE_DEF = new ProjectProfileDef();

	/**
	 * A return value of true marks profiles as global, not scoped to a single project.
	 */
	@Override
	public boolean isGlobal()
	{
		return true;
	}


	/**
	 * The constructor is private, so PROJECTPROFILE_DEF is the only instance. Its arguments are
	 * passed positionally, so their order must match the base-class constructor. For this object,
	 * secure project codes and loading by QBE are off. The value -1 means there is no name field
	 * and no parent field.
	 */
	private ProjectProfileDef()
	{
		super
			(
				/*bo                   */ PROJECTPROFILE_BO_NAME,
				/*serverBo             */ PROJECTPROFILE_SERVER_BO_NAME,
				/*integrationApiBo     */ PROJECTPROFILE_INTEGRATION_BO_NAME,
				/*table                */ tableName,
				/* schema               */ schemaName,
				/*secureProjectCodes   */ false,
				/*loadByQbe            */ false,
				/*keyIds               */ keyIds,
				/*altKeyIds            */ altKeyIds,
				/*nameFieldId          */ -1,
				/*parentFieldId        */ -1,
				/*fieldDefs            */ fieldDefs,
				/*fieldIdByName        */ fieldIdByName,
				/*fieldIdByPath        */ fieldIdByPath,
				/*joinedDefs           */ joinedObjects,
				/*keyFieldNames        */ keyFieldNames,
				/*defaultSortField     */ sortField,
				/*sqlSecurityRefactor  */ false
			);
	}


	/**
	 * The text includes the external business-object name, so log output identifies which
	 * definition it is.
	 */
	@Override
	public String toString()
	{
		return "BusinessObjectDef[" + PROJECTPROFILE_BO_NAME + "]";
	}

	/**
	 * Returning false means this definition does not allow new ProjectProfile records to be
	 * created through it.
	 */
	@Override
	public boolean canCreate()
	{
		return false;
	}

	/**
	 * The method returns the shared empty array, never null.
	 */
	@Override
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	/**
	 * This value is always null, because no search display field is defined.
	 */
	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	/**
	 * The method returns the shared empty array, never null.
	 */
	@Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

}
