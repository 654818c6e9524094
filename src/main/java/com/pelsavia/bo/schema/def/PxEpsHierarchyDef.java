/*
 * Defines PxEpsHierarchy over the epshierarchy table in PMDB. Each row pairs a parent object with
 * a child object and carries project id, sequence number, name, short name and depth for both
 * sides. It also holds the levels between the two, whether the child has children, and a full
 * path. Rows are keyed by the parent and child object ids together. Static arrays and lookup maps
 * are built at class load before the single instance, which passes them to
 * StaticBusinessObjectDef; callers use getInstance and the ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxEpsHierarchyDef
extends StaticBusinessObjectDef
{
	public static final String PXEPSHIERARCHY_BO_NAME = "PxEpsHierarchy";
	public static final String PXEPSHIERARCHY_INTEGRATION_BO_NAME = "";
	public static final String PXEPSHIERARCHY_SERVER_BO_NAME = "PxEpsHierarchy";
	
	private static final String tableName38 = "epshierarchy";
	
	private static final String databaseName = "PMDB";
	private static final String auxiliaryTable = null;
	private static final String auxiliarySchema = null;
	
	/**
	 * IDs run from 0 to 14 and match positions in fieldDefs50. The two object ids come first, then
	 * the parent details (2 to 5) and the child details (6 to 9), then the two depths,
	 * LevelsBetween, ChildHasChildren and FullPath (10 to 14).
	 */
	public static final int ID_ParentObjectId = 0;
	public static final String FLD_ParentObjectId = "ParentObjectId";
	public static final int ID_ChildObjectId = 1;
	public static final String FLD_ChildObjectId = "ChildObjectId";
	public static final int ID_ParentProjectId = 2;
	public static final String FLD_ParentProjectId = "ParentProjectId";
	public static final int ID_ParentSequenceNumber = 3;
	public static final String FLD_ParentSequenceNumber = "ParentSequenceNumber";
	public static final int ID_ParentName = 4;
	public static final String FLD_ParentName = "ParentName";
	public static final int ID_ParentShortName = 5;
	public static final String FLD_ParentShortName = "ParentShortName";
	public static final int ID_ChildProjectId = 6;
	public static final String FLD_ChildProjectId = "ChildProjectId";
	public static final int ID_ChildSequenceNumber = 7;
	public static final String FLD_ChildSequenceNumber = "ChildSequenceNumber";
	public static final int ID_ChildName = 8;
	public static final String FLD_ChildName = "ChildName";
	public static final int ID_ChildShortName = 9;
	public static final String FLD_ChildShortName = "ChildShortName";
	public static final int ID_ParentDepth = 10;
	public static final String FLD_ParentDepth = "ParentDepth";
	public static final int ID_ChildDepth = 11;
	public static final String FLD_ChildDepth = "ChildDepth";
	public static final int ID_LevelsBetween = 12;
	public static final String FLD_LevelsBetween = "LevelsBetween";
	public static final int ID_ChildHasChildren = 13;
	public static final String FLD_ChildHasChildren = "ChildHasChildren";
	public static final int ID_FullPath = 14;
	public static final String FLD_FullPath = "FullPath";
	
	/**
	 * Composite key, so a row is identified by its parent and child pair; keyFieldNames lists the
	 * same two fields in the same order.
	 */
	private static final int[] keyFieldIds14 = {
		ID_ParentObjectId,
		ID_ChildObjectId,
	};
	
	
	private static final int[] secondaryFieldIds = {
	
	};
	
	private static final String[] keyFieldNames = {
		FLD_ParentObjectId,
		FLD_ChildObjectId,
	};
	
	/**
	 * There is no secondary key: the id array is empty and this names value is null.
	 */
	private static final String secondaryFieldNames = null;
	
	
	/**
	 * No joins; every field reads epshierarchy directly.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs27 = new JoinedObjectDef[] {
	
	};
	
	
	/**
	 * FLD_ names are not column names. ParentShortName reads parentid and ChildShortName reads
	 * childid, while ParentProjectId and ChildProjectId read parentprojectid and childprojectid.
	 * ParentDepth and ChildDepth read parentlevelsbelowroot and childlevelsbelowroot, and FullPath
	 * reads fullpathname. The fields sharing code 4007 are the two sequence numbers, the two
	 * depths and LevelsBetween. ChildHasChildren is the only field with code 4009. Every field
	 * here uses FieldAccess.None and sets no integration attributes.
	 */
	private static final FieldDef[] fieldDefs50 = new FieldDef[] {
		
		new FieldDef(
			ID_ParentObjectId,
			FLD_ParentObjectId,
			"=epshierarchy.parentobjectid",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildObjectId,
			FLD_ChildObjectId,
			"=epshierarchy.childobjectid",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ParentProjectId,
			FLD_ParentProjectId,
			"=epshierarchy.parentprojectid",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ParentSequenceNumber,
			FLD_ParentSequenceNumber,
			"=epshierarchy.parentsequencenumber",
			4007,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ParentName,
			FLD_ParentName,
			"=epshierarchy.parentname",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ParentShortName,
			FLD_ParentShortName,
			"=epshierarchy.parentid",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildProjectId,
			FLD_ChildProjectId,
			"=epshierarchy.childprojectid",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildSequenceNumber,
			FLD_ChildSequenceNumber,
			"=epshierarchy.childsequencenumber",
			4007,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildName,
			FLD_ChildName,
			"=epshierarchy.childname",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildShortName,
			FLD_ChildShortName,
			"=epshierarchy.childid",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ParentDepth,
			FLD_ParentDepth,
			"=epshierarchy.parentlevelsbelowroot",
			4007,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildDepth,
			FLD_ChildDepth,
			"=epshierarchy.childlevelsbelowroot",
			4007,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_LevelsBetween,
			FLD_LevelsBetween,
			"=epshierarchy.levelsbetween",
			4007,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_ChildHasChildren,
			FLD_ChildHasChildren,
			"=epshierarchy.childhaschildren",
			4009,
			FieldAccess.None,
			false,
			false,
			null,
			null
		),
		
		
		new FieldDef(
			ID_FullPath,
			FLD_FullPath,
			"=epshierarchy.fullpathname",
			4010,
			FieldAccess.None,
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
	 * Built from fieldDefs50 during static initialisation, which runs in text order, so both maps
	 * must stay below the array.
	 */
	private static final Map<String, Integer> fieldIdMap = getFieldIndexByName(fieldDefs50);
	private static final Map<String, Integer> fieldNameMap = getFieldIndexByIntegrationName(fieldDefs50);
	
	/**
	 * Placed after every static it uses, because the constructor passes those values to super and
	 * moving this line higher would hand it null.
	 */
	public static final PxEpsHierarchyDef PXEPSHIERARCHY_DEF = new PxEpsHierarchyDef();
	
	/**
	 * Returns the single instance created at class load; the private constructor prevents any
	 * other.
	 */
	public static PxEpsHierarchyDef getInstance()
	{
		return PXEPSHIERARCHY_DEF;
	}
	
	
	private PxEpsHierarchyDef()
	{
		super(
			PxEpsHierarchyDef.PXEPSHIERARCHY_BO_NAME,
			PxEpsHierarchyDef.PXEPSHIERARCHY_SERVER_BO_NAME,
			PxEpsHierarchyDef.PXEPSHIERARCHY_INTEGRATION_BO_NAME,
			tableName38,
			databaseName,
			false,
			false,
			keyFieldIds14,
			secondaryFieldIds,
			-1,
			-1,
			fieldDefs50,
			fieldIdMap,
			fieldNameMap,
			joinedObjectDefs27,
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
		return "BusinessObjectDef[" + PXEPSHIERARCHY_BO_NAME + "]";
	}
	
	
	@Override
	public boolean canCreate()
	{
		// Always false, so this definition reports that new hierarchy rows cannot be created
		// through it.
		return false;
	}
	
	
	@Override
	public String[] getSearchIndices()
	{
		// Returns an empty array rather than null, so callers can iterate over it without a null
		// check; the display field below is null and the stored fields are empty.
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
