/*
 * Defines the PxProjectProjectCode business object over table projpcatx in schema PMDB. Its eight
 * fields describe a project paired with a project code type, and its key is composite. The ids 0
 * to 7 line up with the order of fieldDefs, and only CreateDate and LastUpdateDate are
 * FieldAccess.ReadOnly. As in the other definitions, class loading builds the field array, the key
 * ids and the name and column maps from top to bottom. The single instance is created last and
 * returned by getInstance, and canCreate and the search getters return fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 *
 * "PxProjectProjectCodeDef" Static Object Definition.
 */
public class PxProjectProjectCodeDef extends StaticBusinessObjectDef
{
	/**
	 * The static BO name.
	 */
	public static final String PXPROJECTPROJECTCODE_BO_NAME = "PxProjectProjectCode";

	/**
	 * The static Integration BO name.
	 */
	public static final String PXPROJECTPROJECTCODE_INTEGRATION_BO_NAME = "";

	/**
	 * The static Server BO name.
	 */
	public static final String PXPROJECTPROJECTCODE_SERVER_BO_NAME = "PxProjectProjectCode";

	/**
	 * Each column expression in fieldDefs is "=projpcatx.<column>", so this name and those strings
	 * have to be changed together.
	 */
	private static final String tableName = "projpcatx";
	private static final String schemaName = "PMDB";
	private static final String parentRelationName = null;
	private static final String parentRelationAlias = null;

	// ProjectId
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectId = 0;
	/**
	 * Field name, Enumerated value = "ProjectId".
	 */
	public static final String FLD_ProjectId = "ProjectId";

	// ProjectCodeTypeId
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectCodeTypeId = 1;
	/**
	 * Field name, Enumerated value = "ProjectCodeTypeId".
	 */
	public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";

	// ProjectName
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectName = 2;
	/**
	 * Field name, Enumerated value = "ProjectName".
	 */
	public static final String FLD_ProjectName = "ProjectName";

	// ProjectCodeType
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectCodeType = 3;
	/**
	 * Field name, Enumerated value = "ProjectCodeType".
	 */
	public static final String FLD_ProjectCodeType = "ProjectCodeType";

	// ProjectCodeName
	/**
	 * Field Id.
	 */
	public static final int ID_ProjectCodeName = 4;
	/**
	 * Field name, Enumerated value = "ProjectCodeName".
	 */
	public static final String FLD_ProjectCodeName = "ProjectCodeName";

	// ShortName
	/**
	 * Field Id.
	 */
	public static final int ID_ShortName = 5;
	/**
	 * Field name, Enumerated value = "ShortName".
	 */
	public static final String FLD_ShortName = "ShortName";

	// CreateDate
	/**
	 * Field Id.
	 */
	public static final int ID_CreateDate = 6;
	/**
	 * Field name, Enumerated value = "CreateDate".
	 */
	public static final String FLD_CreateDate = "CreateDate";

	// LastUpdateDate
	/**
	 * Field Id.
	 */
	public static final int ID_LastUpdateDate = 7;
	/**
	 * Field name, Enumerated value = "LastUpdateDate".
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	// Field Array
	private static final FieldDef[] fieldDefs =
	new FieldDef[] {
		new FieldDef(ID_ProjectId, FLD_ProjectId, "=projpcatx.proj_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ProjectCodeTypeId, FLD_ProjectCodeTypeId, "=projpcatx.proj_catg_type_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ProjectName, FLD_ProjectName, "=projpcatx.projectname", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ProjectCodeType, FLD_ProjectCodeType, "=projpcatx.projectcodetypename", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ProjectCodeName, FLD_ProjectCodeName, "=projpcatx.projectcodedescription", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_ShortName, FLD_ShortName, "=projpcatx.projectcodevalue", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_CreateDate, FLD_CreateDate, "=projpcatx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=projpcatx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
	};

	private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};
	/**
	 * Two fields form the key, in this order: ProjectId (id 0, projpcatx.proj_id) and then
	 * ProjectCodeTypeId (id 1, projpcatx.proj_catg_type_id). A row is identified by the pair, so
	 * one project can appear once per code type.
	 */
	private static final int[] keyFieldIds = new int[] {
		ID_ProjectId,
		ID_ProjectCodeTypeId,
	};
	/**
	 * Both reference settings are null rather than empty, unlike indexFieldIds, which is an empty
	 * array.
	 */
	private static final String referencedName = null;
	private static final String[] referencedNames = null;
	private static final int[] indexFieldIds = new int[] {};

	/**
	 * Built from fieldDefs during class initialization, so they must remain below the fieldDefs
	 * declaration or they would be derived from null.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName( fieldDefs );
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName( fieldDefs );

	/**
	 * Non-final statics shared by the single instance; the search getters return these objects
	 * themselves, an empty array for indices and stored fields and null for the display field.
	 */
	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];

	/**
	 * Returns the one instance made at class load rather than constructing a new one.
	 */
	public static PxProjectProjectCodeDef getInstance()
	{
	    return PXPROJECTPROJECTCODE_DEF;
	}

	/**
	 * Private, which limits this class to the PXPROJECTPROJECTCODE_DEF instance.
	 */
	private PxProjectProjectCodeDef()
	{
		// The two-element keyFieldIds array and the eight-entry fieldDefs reach the base class
		// here, so both must already be initialized.
		super(
				PXPROJECTPROJECTCODE_BO_NAME,
				PXPROJECTPROJECTCODE_SERVER_BO_NAME,
				PXPROJECTPROJECTCODE_INTEGRATION_BO_NAME,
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
	 * Always false for this definition.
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

	@Override
	public String toString()
	{
		// Produces "BusinessObjectDef[PxProjectProjectCode]".
		return "BusinessObjectDef[" + PXPROJECTPROJECTCODE_BO_NAME + "]";
	}

	/**
	 * Must stay after all the other static fields: initialization runs in source order, and this
	 * constructor reads fieldDefs, keyFieldIds and both maps, which would be null if it ran first.
	 */
	public static final PxProjectProjectCodeDef PXPROJECTPROJECTCODE_DEF = new PxProjectProjectCodeDef();
}
