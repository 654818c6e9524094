/*
 * Defines the PxWbsStep business object as a fixed schema over the wbsstepx table in the PMDB
 * database: six fields, a one-field primary key, no joins and no search setup. The static block
 * builds every array and lookup map, then constructs the single instance that getInstance returns.
 * The private constructor passes those statics to the superclass constructor. canCreate reports
 * false, and the search getters return the empty values set in the static block.
 */
package com.pelsavia.bo.schema.def;

import java.util.Map;

public class PxWbsStepDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{

	public static final String PXWBSSTEP_BO_NAME;
	public static final String PXWBSSTEP_SERVER_BO_NAME;
	public static final String PXWBSSTEP_INTEGRATION_BO_NAME;
	private static final String tableName = "wbsstepx";

	private static final String dbName = "PMDB";

	private static final String shadowTableName = null;

	private static final String linkedTableName = null;

	/**
	 * Each ID_ constant equals the id passed to the matching FieldDef and that FieldDef's index in
	 * fieldDefs, and each FLD_ constant repeats the field's name. Changing one of these without
	 * the others leaves ids, names and array positions out of step.
	 */
	public static final int ID_WbsStepId = 0;

	public static final String FLD_WbsStepId = "WbsStepId";

	public static final int ID_WbsName = 1;

	public static final String FLD_WbsName = "WbsName";

	public static final int ID_WbsShortName = 2;

	public static final String FLD_WbsShortName = "WbsShortName";

	public static final int ID_ProjectShortName = 3;

	public static final String FLD_ProjectShortName = "ProjectShortName";

	public static final int ID_CreateDate = 4;

	public static final String FLD_CreateDate = "CreateDate";

	public static final int ID_LastUpdateDate = 5;

	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	/**
	 * Holds field ids, not names, so the {0} assigned in the static block makes WbsStepId the
	 * whole primary key.
	 */
	private static final int primaryKeyFieldIds[];

	private static final int optionalFieldIds[];

	private static final String indexFieldNames[] = null;

	private static final String defaultSortField = null;

	private static final com.pelsavia.bo.defs.JoinedObjectDef joinedObjectDefs[];

	private static final com.pelsavia.bo.defs.FieldDef fieldDefs[];

	private static String searchIndices[];

	private static String searchDisplayField;

	private static String searchStoredFields[];

	private static final Map<String, Integer> fieldIdsByName;

	private static final Map<String, Integer> fieldIdsByAltName;

	public static final PxWbsStepDef PXWBSSTEP_DEF;

	/**
	 * Returns the one instance built as the last step of the static block.
	 */
	public static PxWbsStepDef getInstance()
	{
		return PXWBSSTEP_DEF;
	}

	/**
	 * Private, so the construction in the static block is the only instance. It reads the static
	 * fields, which is why the block assigns them before calling it.
	 */
	private PxWbsStepDef()
	{
		super(PXWBSSTEP_BO_NAME, PXWBSSTEP_SERVER_BO_NAME, PXWBSSTEP_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyFieldIds, optionalFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAltName, joinedObjectDefs, indexFieldNames, defaultSortField, false, linkedTableName, shadowTableName);
	}

	@Override
	public String toString()
	{
		return "BusinessObjectDef[PxWbsStep]";
	}

	/**
	 * Always false, so this definition reports that new PxWbsStep records cannot be created.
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
	 * Order matters here. fieldDefs must exist before the two lookup maps are built from it, and
	 * the instance must be created last. The constructor reads these blank finals, and any one not
	 * yet assigned would reach it as null.
	 */
	static 
	{
		PXWBSSTEP_BO_NAME = "PxWbsStep";
		PXWBSSTEP_INTEGRATION_BO_NAME = "";
		PXWBSSTEP_SERVER_BO_NAME = "PxWbsStep";
		primaryKeyFieldIds = (new int[] {
			0
		});
		optionalFieldIds = new int[0];
		joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[0];
		// Three field names differ from their column names: WbsShortName reads wbscode,
		// ProjectShortName reads projectid and LastUpdateDate reads update_date. Only the two date
		// fields use FieldAccess.ReadOnly, and no FieldDef here sets integration attributes.
		fieldDefs = (new com.pelsavia.bo.defs.FieldDef[] {
			new com.pelsavia.bo.defs.FieldDef(0, "WbsStepId", "=wbsstepx.wbs_step_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(1, "WbsName", "=wbsstepx.wbsname", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(2, "WbsShortName", "=wbsstepx.wbscode", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(3, "ProjectShortName", "=wbsstepx.projectid", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(4, "CreateDate", "=wbsstepx.create_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(5, "LastUpdateDate", "=wbsstepx.update_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
		});
		searchIndices = new String[0];
		searchDisplayField = null;
		searchStoredFields = new String[0];
		// Both maps are derived from fieldDefs alone, so they must be rebuilt from the same array
		// whenever a field is added or renamed.
		fieldIdsByName = getFieldIndexByName(fieldDefs);
		fieldIdsByAltName = getFieldIndexByIntegrationName(fieldDefs);
		PXWBSSTEP_DEF = new PxWbsStepDef();
	}
}
