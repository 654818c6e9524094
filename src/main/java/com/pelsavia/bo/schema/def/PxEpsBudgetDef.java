/*
 * Defines PxEpsBudget over the wbsbudgx table in PMDB, with six fields, a single key field and no
 * joins. As in the other definitions in this package, the static arrays are built first and two
 * lookup maps are derived from the field array. The single instance is then created and hands
 * everything to the StaticBusinessObjectDef constructor; getInstance returns it.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxEpsBudgetDef
extends StaticBusinessObjectDef
{
	public static final String PXEPSBUDGET_BO_NAME = "PxEpsBudget";
	/**
	 * None of this object's fields sets integration attributes, unlike PxDurationCBS.
	 */
	public static final String PXEPSBUDGET_INTEGRATION_BO_NAME = "";
	public static final String PXEPSBUDGET_SERVER_BO_NAME = "PxEpsBudget";
	
	private static final String tableName37 = "wbsbudgx";
	
	private static final String databaseName = "PMDB";
	private static final String auxiliaryTable = null;
	private static final String auxiliarySchema = null;
	
	public static final int ID_WbsBudgetId = 0;
	public static final String FLD_WbsBudgetId = "WbsBudgetId";
	public static final int ID_WbsName = 1;
	public static final String FLD_WbsName = "WbsName";
	public static final int ID_WbsShortName = 2;
	public static final String FLD_WbsShortName = "WbsShortName";
	public static final int ID_WbsId = 3;
	public static final String FLD_WbsId = "WbsId";
	public static final int ID_CreateDate = 4;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 5;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	
	/**
	 * Single-field key, WbsBudgetId; here keyFieldNames is null rather than listing it.
	 */
	private static final int[] keyFieldIds13 = {
		ID_WbsBudgetId,
	};
	
	
	private static final int[] secondaryFieldIds = {
	
	};
	
	private static final String[] keyFieldNames = null;
	
	private static final String secondaryFieldNames = null;
	
	
	private static final JoinedObjectDef[] joinedObjectDefs26 = new JoinedObjectDef[] {
	
	};
	
	
	/**
	 * Fields are in ID order, 0 to 5. Column names do not follow the field names: WbsName reads
	 * epsname, WbsShortName reads epsid, and WbsId reads epsobjectid. Only the two date fields use
	 * FieldAccess.ReadOnly and code 4001; the other four use FieldAccess.None.
	 */
	private static final FieldDef[] fieldDefs49 = new FieldDef[] {
		
		new FieldDef(
			ID_WbsBudgetId,
			FLD_WbsBudgetId,
			"=wbsbudgx.wbs_budg_id",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_WbsName,
			FLD_WbsName,
			"=wbsbudgx.epsname",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_WbsShortName,
			FLD_WbsShortName,
			"=wbsbudgx.epsid",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_WbsId,
			FLD_WbsId,
			"=wbsbudgx.epsobjectid",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_CreateDate,
			FLD_CreateDate,
			"=wbsbudgx.create_date",
			4001,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_LastUpdateDate,
			FLD_LastUpdateDate,
			"=wbsbudgx.update_date",
			4001,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null
		),
		
	};
	
	private static String[] searchIndices = {
	
	};
	
	private static String searchDisplayField = null;
	
	private static String[] searchStoredFields = {
	
	};
	
	/**
	 * Both maps read fieldDefs49 during static initialisation, which runs in text order, so they
	 * must stay below it.
	 */
	private static final Map<String, Integer> fieldIdMap = getFieldIndexByName(fieldDefs49);
	private static final Map<String, Integer> fieldNameMap = getFieldIndexByIntegrationName(fieldDefs49);
	
	/**
	 * Must come after the maps and arrays, since the constructor passes them to super and they
	 * would still be null if this line came first.
	 */
	public static final PxEpsBudgetDef PXEPSBUDGET_DEF = new PxEpsBudgetDef();
	
	/**
	 * Always returns the same instance; the private constructor prevents any other.
	 */
	public static PxEpsBudgetDef getInstance()
	{
		return PXEPSBUDGET_DEF;
	}
	
	
	private PxEpsBudgetDef()
	{
		super(
			PxEpsBudgetDef.PXEPSBUDGET_BO_NAME,
			PxEpsBudgetDef.PXEPSBUDGET_SERVER_BO_NAME,
			PxEpsBudgetDef.PXEPSBUDGET_INTEGRATION_BO_NAME,
			tableName37,
			databaseName,
			false,
			false,
			keyFieldIds13,
			secondaryFieldIds,
			-1,
			-1,
			fieldDefs49,
			fieldIdMap,
			fieldNameMap,
			joinedObjectDefs26,
			keyFieldNames,
			secondaryFieldNames,
			false,
			auxiliarySchema,
			auxiliaryTable
		);
	}
	
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[" + PXEPSBUDGET_BO_NAME + "]";
	}
	
	
	@Override
	public boolean canCreate()
	{
		// Always false, so this definition reports that rows cannot be created through it.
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
}
