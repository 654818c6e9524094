/*
 * Defines the schema for Report objects stored in table rpt, as one shared instance: ten fields,
 * each mapped to a column expression, a primary key on ReportId, and a join to ReportGroup through
 * the group id that lets ReportGroupName read rptgroup.rpt_group_name. Static fields are built in
 * declaration order: the field definitions first, then the name and alias lookup maps derived from
 * them, then REPORT_DEF. Its private constructor hands all of these to StaticBusinessObjectDef and
 * then attaches a sequence number over ReportId. The overriding methods return fixed values.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ReportState;
import com.pelsavia.enm.ReportType;

import java.util.Map;

/**
 *
 * The BusinessObjectDef class represents the schema for
 * Report.
 */
public class ReportDef extends StaticBusinessObjectDef
{
	/**
	 * Schema business object name.
	 */
	public static final String REPORT_BO_NAME =
		"Report";

	/**
	 * Schema integration business object name.
	 */
	public static final String REPORT_INTEGRATION_BO_NAME =
		"";

	/**
	 * Schema server-side business object name.
	 */
	public static final String REPORT_SERVER_BO_NAME =
		"Report";	
	
	/**
	 * Table name passed to the superclass; column expressions below starting with rpt. refer to
	 * this table, while rptgroup. columns come through the ReportGroup join.
	 */
	private static final String tableName =
		"rpt";
	private static final String schemaName =
		"PMDB";
	/**
	 * Each ID_ constant is its field's position in fieldDefs and equals that FieldDef's first
	 * argument, and the FLD_ string beside it is that field's name; adding, removing or reordering
	 * a field means changing both together.
	 */
	public static final int ID_ReportId = 0;
	public static final String FLD_ReportId =
		"ReportId";
	public static final int ID_ReportType = 1;
	public static final String FLD_ReportType =
		"ReportType";
	public static final int ID_ReportName = 2;
	public static final String FLD_ReportName =
		"ReportName";
	public static final int ID_GlobalFlag = 3;
	public static final String FLD_GlobalFlag =
		"GlobalFlag";
	public static final int ID_ReportGroupId = 4;
	public static final String FLD_ReportGroupId =
		"ReportGroupId";
	public static final int ID_ReportGroupName = 5;
	public static final String FLD_ReportGroupName =
		"ReportGroupName";
	public static final int ID_ProjectId = 6;
	public static final String FLD_ProjectId =
		"ProjectId";
	public static final int ID_ReportState = 7;
	public static final String FLD_ReportState =
		"ReportState";
	public static final int ID_ReportData = 8;
	public static final String FLD_ReportData =
		"ReportData";
	public static final int ID_ReportArea = 9;
	public static final String FLD_ReportArea =
		"ReportArea";
	/**
	 * Primary key is field 0, ReportId, given by position in fieldDefs rather than by name.
	 */
	private static final int[] primaryKeyIds =
		{
			0
		};
	private static final int[] secondaryKeyIds =
		{
		};
	/**
	 * Null here, whereas ReportJobDef names its composite key fields in this slot.
	 */
	private static final String[] keyFieldNames =
		null;
	private static final String auxKeyName =
		null;
	/**
	 * Single join to ReportGroup: index 4 here (ReportGroupId) pairs with index 0 in
	 * ReportGroupDef (its ReportGroupId), matching the rpt.rpt_group_id=rptgroup.rpt_group_id
	 * condition, with DeleteMethod.Nothing.
	 */
	private static final JoinedObjectDef[] joinedObjects =
		{
			new	JoinedObjectDef
					("ReportGroup",
					"rpt.rpt_group_id=rptgroup.rpt_group_id",
					REPORT_BO_NAME,
					new int[]{4},
					"ReportGroup",
					new int[]{0},
					DeleteMethod.Nothing,
					false)
		};
	/**
	 * Entries are in ID_ order; for example, entry 5 is built with 5 and FLD_ReportGroupName and
	 * reads =rptgroup.rpt_group_name, a column of the joined table, so it depends on the join
	 * above. ReportType and ReportState take defaults from ReportType.getReportType("rp_user") and
	 * ReportState.getReportState("ps_normal"), turned into strings once, when this class is
	 * initialized. ReportData is the only field built with FieldAccess.ServerOnly.
	 */
	private static final FieldDef[] fieldDefs =
		{
			new FieldDef
				(0,
				FLD_ReportId,
				"=rpt.rpt_id",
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
				false,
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
				FLD_ReportType,
				"=rpt.rpt_type",
				"",
				"",
				4011,
				FieldAccess.None,
				ReportType.getReportType("rp_user").toString(),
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
				"ReportType",
				FieldDef.parseNumber("12"),
				null,
				null,
				null),
			new FieldDef
				(2,
				FLD_ReportName,
				"=rpt.rpt_name",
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
				null),
			new FieldDef
				(3,
				FLD_GlobalFlag,
				"=rpt.global_flag",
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
				FieldDef.parseNumber("1"),
				null,
				null,
				null),
			new FieldDef
				(4,
				FLD_ReportGroupId,
				"=rpt.rpt_group_id",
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
				false,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(5,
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
				false,
				false,
				null,
				null,
				null,
				null,
				FieldDef.parseNumber("80"),
				null,
				null,
				null),
			new FieldDef
				(6,
				FLD_ProjectId,
				"=rpt.proj_id",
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
				false,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(7,
				FLD_ReportState,
				"=rpt.rpt_state",
				"",
				"",
				4011,
				FieldAccess.None,
				ReportState.getReportState("ps_normal").toString(),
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
				"ReportState",
				FieldDef.parseNumber("10"),
				null,
				null,
				null),
			new FieldDef
				(8,
				FLD_ReportData,
				"=rpt.rpt_data",
				"",
				"",
				4018,
				FieldAccess.ServerOnly,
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
				false,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null),
			new FieldDef
				(9,
				FLD_ReportArea,
				"=rpt.rpt_area",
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
				false,
				false,
				null,
				null,
				null,
				null,
				FieldDef.parseNumber("32"),
				null,
				null,
				null)
		};
	/**
	 * Search configuration is empty: no index fields, a null display field and no stored fields;
	 * the getters below return these objects unchanged.
	 */
	private static String[] searchIndexFields =
		{
		};
	private static String searchDisplayFieldName =
		null;
	private static String[] searchStoredFieldNames =
		{
		};

	/**
	 * Built from fieldDefs during class initialization, so it must stay declared after fieldDefs
	 * and before REPORT_DEF; static fields initialize in textual order, and otherwise the
	 * constructor would receive null.
	 */
	private static final Map<String, Integer> fieldIndexByName =
			fieldIndexByName(fieldDefs);
	/**
	 * Lookup built the same way from fieldDefs, keyed by each field's integration name.
	 */
	private static final Map<String, Integer> fieldIndexByAlias =
			fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Only instance of this definition; with the constructor private, other code reaches the
	 * Report schema only through this field.
	 */
	public static final ReportDef REPORT_DEF =
		new ReportDef();

	/**
	 * Constructor. Constructs the schema definition
	 * for Report.
	 */
	private ReportDef()
	{
		// Hands names, table, keys, fields, both lookup maps and joins to StaticBusinessObjectDef;
		// the literal false and -1 arguments are fixed for this definition.
		super(REPORT_BO_NAME,
			REPORT_SERVER_BO_NAME,
			REPORT_INTEGRATION_BO_NAME,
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
		// Must follow super because it passes this; builds the sequence number over field 0,
		// ReportId, into the inherited sequenceNumber field.
		sequenceNumber =
			new SequenceNumberDef(this, new int[]{0});
	}

	/**
	 * toString method: creates a String representation of this object
	 */
	public String toString()
	{
		StringBuilder sb =
			new StringBuilder();
		// Fixed text naming only the business object, with no field values.
		sb.append("BusinessObjectDef[Report]");
		return sb.toString();
	}

	public boolean canCreate()
	{
		// Always false; the answer depends on no state.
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
