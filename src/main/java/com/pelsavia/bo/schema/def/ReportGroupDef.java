/*
 * Defines the schema for ReportGroup objects in table rptgroup, as one shared instance: four
 * fields, a primary key on ReportGroupId and a secondary key on ParentReportGroupId. Two joins are
 * declared, one from the table to itself through parent_group_id and one to Report through
 * rpt_group_id. Static fields initialize in declaration order, so the field definitions and the
 * lookup maps built from them exist before REPORTGROUP_DEF runs the private constructor. That
 * constructor passes them to StaticBusinessObjectDef and then sets a sequence number over
 * ParentReportGroupId and SequenceNum.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 *
 * The BusinessObjectDef class represents the schema for
 * ReportGroup.
 */
public class ReportGroupDef extends StaticBusinessObjectDef
{
	/**
	 * Schema business object name.
	 */
	public static final String REPORTGROUP_BO_NAME =
		"ReportGroup";

	/**
	 * Schema integration business object name.
	 */
	public static final String REPORTGROUP_INTEGRATION_BO_NAME =
		"";

	/**
	 * Schema server-side business object name.
	 */
	public static final String REPORTGROUP_SERVER_BO_NAME =
		"ReportGroup";	
	
	private static final String tableName =
		"rptgroup";
	private static final String schemaName =
		"PMDB";
	/**
	 * Each ID_ value is its field's position in fieldDefs and the first argument of that FieldDef;
	 * ReportDef's join relies on index 0 being ReportGroupId.
	 */
	public static final int ID_ReportGroupId = 0;
	public static final String FLD_ReportGroupId =
		"ReportGroupId";
	public static final int ID_ParentReportGroupId = 1;
	public static final String FLD_ParentReportGroupId =
		"ParentReportGroupId";
	public static final int ID_SequenceNum = 2;
	public static final String FLD_SequenceNum =
		"SequenceNum";
	public static final int ID_ReportGroupName = 3;
	public static final String FLD_ReportGroupName =
		"ReportGroupName";
	private static final int[] primaryKeyIds =
		{
			0
		};
	/**
	 * Secondary key is field 1, ParentReportGroupId.
	 */
	private static final int[] secondaryKeyIds =
		{
			1
		};
	private static final String[] keyFieldNames =
		null;
	private static final String auxKeyName =
		null;
	/**
	 * ReportGroupParent joins this table to itself, pairing field 1 (ParentReportGroupId) with
	 * field 0 (ReportGroupId) of another ReportGroup. The Report join pairs field 0 here with
	 * field 4 of ReportDef, which is ReportDef.ID_ReportGroupId. Both conditions use *= where
	 * ReportDef's join uses =.
	 */
	private static final JoinedObjectDef[] joinedObjects =
		{
			new	JoinedObjectDef
					("ReportGroupParent",
					"rptgroup.parent_group_id*=rptgroup.rpt_group_id",
					REPORTGROUP_BO_NAME,
					new int[]{1},
					"ReportGroup",
					new int[]{0},
					DeleteMethod.Nothing,
					false),
			new	JoinedObjectDef
					("Report",
					"rptgroup.rpt_group_id*=rpt.rpt_group_id",
					REPORTGROUP_BO_NAME,
					new int[]{0},
					"Report",
					new int[]{4},
					DeleteMethod.Nothing,
					false)
		};
	/**
	 * Entries are in ID_ order; entry 3 maps rptgroup.rpt_group_name, the column ReportDef reads
	 * through its join, and passes the same parsed number, 80.
	 */
	private static final FieldDef[] fieldDefs =
		{
			new FieldDef
				(0,
				FLD_ReportGroupId,
				"=rptgroup.rpt_group_id",
				"",
				"",
				4006,
				FieldAccess.None,
				null,
				null,
				FieldRollupType.NONE,
				null,
				null,
				1111,
				null,
				false,
				false,
				true,
				true,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(1,
				FLD_ParentReportGroupId,
				"=rptgroup.parent_group_id",
				"",
				"",
				4006,
				FieldAccess.None,
				null,
				null,
				FieldRollupType.NONE,
				null,
				null,
				1111,
				null,
				false,
				false,
				false,
				true,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(2,
				FLD_SequenceNum,
				"=rptgroup.rpt_group_seq_num",
				"",
				"",
				4007,
				FieldAccess.None,
				null,
				null,
				FieldRollupType.NONE,
				null,
				null,
				1111,
				null,
				false,
				false,
				true,
				true,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(3,
				FLD_ReportGroupName,
				"=rptgroup.rpt_group_name",
				"",
				"",
				4010,
				FieldAccess.None,
				null,
				null,
				FieldRollupType.NONE,
				null,
				null,
				1111,
				null,
				false,
				false,
				true,
				false,
				null,
				null,
				null,
				null,
				FieldDef.parseNumber("80"),
				null,
				null,
				null)
		};
	private static String[] searchIndexFields =
		{
		};
	private static String searchDisplayFieldName =
		null;
	private static String[] searchStoredFieldNames =
		{
		};

	/**
	 * Must stay after fieldDefs and before REPORTGROUP_DEF, since static fields initialize in
	 * textual order and the constructor reads this map.
	 */
	private static final Map<String, Integer> fieldIndexByName =
			fieldIndexByName(fieldDefs);
	private static final Map<String, Integer> fieldIndexByAlias =
			fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Only instance, reachable solely through this field because the constructor is private.
	 */
	public static final ReportGroupDef REPORTGROUP_DEF =
		new ReportGroupDef();

	/**
	 * Constructor. Constructs the schema definition
	 * for ReportGroup.
	 */
	private ReportGroupDef()
	{
		super(REPORTGROUP_BO_NAME,
			REPORTGROUP_SERVER_BO_NAME,
			REPORTGROUP_INTEGRATION_BO_NAME,
			tableName,
			schemaName,
			false,
			false,
			primaryKeyIds,
			secondaryKeyIds,
			-1,
			-1,
			fieldDefs,
			fieldIndexByName,
			fieldIndexByAlias,
			joinedObjects,
			keyFieldNames,
			auxKeyName,
			false);
		// Follows super because it passes this; the sequence number is built from fields 1 and 2,
		// ParentReportGroupId then SequenceNum, in that order.
		sequenceNumber =
			new SequenceNumberDef(this, new int[]{1, 2});
	}

	/**
	 * toString method: creates a String representation of this object
	 */
	public String toString()
	{
		StringBuilder sb =
			new StringBuilder();
		sb.append("BusinessObjectDef[ReportGroup]");
		return sb.toString();
	}

	public boolean canCreate()
	{
		// Always false, as in ReportDef; ReportJobDef is the only one of these definitions that
		// answers true.
		return false;
	}

		/**
	 * Gets fields used to index objects.
	 *
	 * @return  array of fields used to index objects.
	 */
	public String[] getSearchIndices()
	{
		// Returns the same shared empty array on every call.
		return searchIndexFields;
	}

	/**
	 * Gets field used to display objects in a list.
	 *
	 * @return  field used to display objects in a list.
	 */
	public String getSearchDisplayField()
	{
		// Null, because no display field is configured.
		return searchDisplayFieldName;
	}

	/**
	 * Gets fields stored in the indexed documents.
	 *
	 * @return  array of fields stored in the indexed documents.
	 */
	public String[] getSearchStoredFields()
	{
		// Returns the same shared empty array on every call.
		return searchStoredFieldNames;
	}
}
