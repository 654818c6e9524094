/*
 * Defines the schema for ReportJob objects, rows of table jobrpt that link a job to a report, as
 * one shared instance. Its key is the pair JobId and ReportId, declared by position, by name in
 * keyFieldNames and again as a unique constraint. Two joins bring in columns of rpt through
 * ReportId and of jobsvc through JobId. Fields 0 to 4 map jobrpt columns directly, field 5 reads
 * jobrpt.jobrpt_data, fields 6 to 19 read the joined columns, and 5 through 19 are all ReadOnly.
 * Field 20 names two other fields instead of a column.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.RecurrenceScheduleType;

import java.util.Map;

/**
 *
 * The BusinessObjectDef class represents the schema for
 * ReportJob.
 */
public class ReportJobDef extends StaticBusinessObjectDef
{
	/**
	 * Schema business object name.
	 */
	public static final String REPORTJOB_BO_NAME =
		"ReportJob";

	/**
	 * Schema integration business object name.
	 */
	public static final String REPORTJOB_INTEGRATION_BO_NAME =
		"";

	/**
	 * Schema server-side business object name.
	 */
	public static final String REPORTJOB_SERVER_BO_NAME =
		"ReportJob";	
	
	/**
	 * Table behind the jobrpt. column expressions; rpt. and jobsvc. columns come from the joined
	 * tables.
	 */
	private static final String tableName =
		"jobrpt";
	private static final String schemaName =
		"PMDB";
	/**
	 * Each ID_ value is its field's position in fieldDefs and the first argument of that FieldDef;
	 * the joins, keys and unique constraint below all refer to fields by these positions.
	 */
	public static final int ID_JobId = 0;
	public static final String FLD_JobId =
		"JobId";
	public static final int ID_ReportId = 1;
	public static final String FLD_ReportId =
		"ReportId";
	/**
	 * Stored in jobrpt.fk_id, and ReportFilterType in jobrpt.table_name; neither takes part in any
	 * join declared here.
	 */
	public static final int ID_ReportFilterId = 2;
	public static final String FLD_ReportFilterId =
		"ReportFilterId";
	public static final int ID_ReportFilterType = 3;
	public static final String FLD_ReportFilterType =
		"ReportFilterType";
	/**
	 * Defaults to the literal "Y" and is the only jobrpt field here given a default.
	 */
	public static final int ID_PersonalWSFlag = 4;
	public static final String FLD_PersonalWSFlag =
		"PersonalWSFlag";
	/**
	 * Reads jobrpt.jobrpt_data, not rpt.rpt_data as ReportDef's field of the same name does, and
	 * is ReadOnly here.
	 */
	public static final int ID_ReportData = 5;
	public static final String FLD_ReportData =
		"ReportData";
	/**
	 * Fields 6 to 10 repeat ReportDef's same-named fields with the same rpt columns and parsed
	 * numbers, but as ReadOnly and without defaults; their columns belong to the table reached by
	 * the Report join.
	 */
	public static final int ID_ReportType = 6;
	public static final String FLD_ReportType =
		"ReportType";
	public static final int ID_ReportName = 7;
	public static final String FLD_ReportName =
		"ReportName";
	public static final int ID_GlobalFlag = 8;
	public static final String FLD_GlobalFlag =
		"GlobalFlag";
	public static final int ID_ProjectId = 9;
	public static final String FLD_ProjectId =
		"ProjectId";
	public static final int ID_ReportState = 10;
	public static final String FLD_ReportState =
		"ReportState";
	/**
	 * Fields 11 to 19 read jobsvc columns reached through the JobService join on JobId, and every
	 * one is ReadOnly.
	 */
	public static final int ID_UserId = 11;
	public static final String FLD_UserId =
		"UserId";
	public static final int ID_JobName = 12;
	public static final String FLD_JobName =
		"JobName";
	public static final int ID_JobType = 13;
	public static final String FLD_JobType =
		"JobType";
	public static final int ID_JobStatus = 14;
	public static final String FLD_JobStatus =
		"JobStatus";
	public static final int ID_LastRunDate = 15;
	public static final String FLD_LastRunDate =
		"LastRunDate";
	public static final int ID_LastErrorDescription = 16;
	public static final String FLD_LastErrorDescription =
		"LastErrorDescription";
	public static final int ID_JobRecurringType = 17;
	public static final String FLD_JobRecurringType =
		"JobRecurringType";
	public static final int ID_SubmittedDate = 18;
	public static final String FLD_SubmittedDate =
		"SubmittedDate";
	public static final int ID_RecurringData = 19;
	public static final String FLD_RecurringData =
		"RecurringData";
	/**
	 * Field 20 is the last entry in fieldDefs; its expression "RecurringData,JobRecurringType"
	 * names the FLD_RecurringData and FLD_JobRecurringType fields rather than a column, so
	 * renaming either constant means changing that string too. Its default comes from
	 * RecurrenceScheduleType.getRecurrenceScheduleType("rst_asap"), turned into a string at class
	 * initialization.
	 */
	public static final int ID_RecurrenceScheduleType = 20;
	public static final String FLD_RecurrenceScheduleType =
		"RecurrenceScheduleType";
	/**
	 * Composite key of fields 0 and 1, so only the combination of JobId and ReportId must be
	 * distinct.
	 */
	private static final int[] primaryKeyIds =
		{
			0,
			1
		};
	private static final int[] secondaryKeyIds =
		{
		};
	/**
	 * Names the same two key fields in the same order as primaryKeyIds.
	 */
	private static final String[] keyFieldNames =
		{
			FLD_JobId, FLD_ReportId
		};
	private static final String auxKeyName =
		null;
	/**
	 * Report pairs field 1 here (ReportId) with ReportDef's field 0; JobService pairs field 0 here
	 * (JobId) with field 0 of JobService. Both use plain = conditions and DeleteMethod.Nothing.
	 */
	private static final JoinedObjectDef[] joinedObjects =
		{
			new	JoinedObjectDef
					("Report",
					"jobrpt.rpt_id=rpt.rpt_id",
					REPORTJOB_BO_NAME,
					new int[]{1},
					"Report",
					new int[]{0},
					DeleteMethod.Nothing,
					false),
			new	JoinedObjectDef
					("JobService",
					"jobrpt.job_id=jobsvc.job_id",
					REPORTJOB_BO_NAME,
					new int[]{0},
					"JobService",
					new int[]{0},
					DeleteMethod.Nothing,
					false)
		};
	/**
	 * Entries are in ID_ order; fields 0 through 4 and field 20 use FieldAccess.None, and the rest
	 * use FieldAccess.ReadOnly.
	 */
	private static final FieldDef[] fieldDefs =
		{
			new FieldDef
				(0,
				FLD_JobId,
				"=jobrpt.job_id",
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
				FLD_ReportId,
				"=jobrpt.rpt_id",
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
				(2,
				FLD_ReportFilterId,
				"=jobrpt.fk_id",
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
				(3,
				FLD_ReportFilterType,
				"=jobrpt.table_name",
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
				FieldDef.parseNumber("20"),
				null,
				null,
				null),
			new FieldDef
				(4,
				FLD_PersonalWSFlag,
				"=jobrpt.personal_portal_flag",
				"",
				"",
				4010,
				FieldAccess.None,
				"Y",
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
				(5,
				FLD_ReportData,
				"=jobrpt.jobrpt_data",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				(6,
				FLD_ReportType,
				"=rpt.rpt_type",
				"",
				"",
				4011,
				FieldAccess.ReadOnly,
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
				"ReportType",
				FieldDef.parseNumber("12"),
				null,
				null,
				null),
			new FieldDef
				(7,
				FLD_ReportName,
				"=rpt.rpt_name",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				(8,
				FLD_GlobalFlag,
				"=rpt.global_flag",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				FieldDef.parseNumber("1"),
				null,
				null,
				null),
			new FieldDef
				(9,
				FLD_ProjectId,
				"=rpt.proj_id",
				"",
				"",
				4006,
				FieldAccess.ReadOnly,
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
				(10,
				FLD_ReportState,
				"=rpt.rpt_state",
				"",
				"",
				4011,
				FieldAccess.ReadOnly,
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
				"ReportState",
				FieldDef.parseNumber("10"),
				null,
				null,
				null),
			new FieldDef
				(11,
				FLD_UserId,
				"=jobsvc.user_id",
				"",
				"",
				4006,
				FieldAccess.ReadOnly,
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
				(12,
				FLD_JobName,
				"=jobsvc.job_name",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				FieldDef.parseNumber("100"),
				null,
				null,
				null),
			new FieldDef
				(13,
				FLD_JobType,
				"=jobsvc.job_type",
				"",
				"",
				4011,
				FieldAccess.ReadOnly,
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
				"JobType",
				FieldDef.parseNumber("20"),
				null,
				null,
				null),
			new FieldDef
				(14,
				FLD_JobStatus,
				"=jobsvc.status_code",
				"",
				"",
				4011,
				FieldAccess.ReadOnly,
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
				"JobStatus",
				FieldDef.parseNumber("20"),
				null,
				null,
				null),
			new FieldDef
				(15,
				FLD_LastRunDate,
				"=jobsvc.last_run_date",
				"",
				"",
				4001,
				FieldAccess.ReadOnly,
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
				(16,
				FLD_LastErrorDescription,
				"=jobsvc.last_error_descr",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				FieldDef.parseNumber("255"),
				null,
				null,
				null),
			new FieldDef
				(17,
				FLD_JobRecurringType,
				"=jobsvc.recur_type",
				"",
				"",
				4011,
				FieldAccess.ReadOnly,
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
				"JobRecurringType",
				FieldDef.parseNumber("20"),
				null,
				null,
				null),
			new FieldDef
				(18,
				FLD_SubmittedDate,
				"=jobsvc.submitted_date",
				"",
				"",
				4001,
				FieldAccess.ReadOnly,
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
				(19,
				FLD_RecurringData,
				"=jobsvc.recur_data",
				"",
				"",
				4010,
				FieldAccess.ReadOnly,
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
				FieldDef.parseNumber("255"),
				null,
				null,
				null),
			new FieldDef
				(20,
				FLD_RecurrenceScheduleType,
				"RecurringData,JobRecurringType",
				"",
				"",
				4011,
				FieldAccess.None,
				RecurrenceScheduleType.getRecurrenceScheduleType("rst_asap").toString(),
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
				"RecurrenceScheduleType",
				null,
				null,
				null,
				null)
		};
	/**
	 * No search configuration: empty index and stored field lists and a null display field.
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
	 * Must stay after fieldDefs and before REPORTJOB_DEF, since static fields initialize in
	 * textual order and the constructor reads this map.
	 */
	private static final Map<String, Integer> fieldIndexByName =
			fieldIndexByName(fieldDefs);
	private static final Map<String, Integer> fieldIndexByAlias =
			fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Only instance, reachable solely through this field because the constructor is private.
	 */
	public static final ReportJobDef REPORTJOB_DEF =
		new ReportJobDef();

	/**
	 * Constructor. Constructs the schema definition
	 * for ReportJob.
	 */
	private ReportJobDef()
	{
		// Hands names, table, keys, fields, lookup maps and joins to StaticBusinessObjectDef;
		// unlike the other two definitions, keyFieldNames is not null here.
		super(REPORTJOB_BO_NAME,
			REPORTJOB_SERVER_BO_NAME,
			REPORTJOB_INTEGRATION_BO_NAME,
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
		// Set after super because each constraint passes this; a one-element array whose single
		// constraint covers fields 0 and 1, the same pair as the primary key.
		uniqueConstraints =
			new UniqueConstraintDef[1];
		uniqueConstraints[0] =
			new UniqueConstraintDef
				(this,
				new int[]{0, 1},
				"null");
	}

	/**
	 * toString method: creates a String representation of this object
	 */
	public String toString()
	{
		StringBuilder sb =
			new StringBuilder();
		// Fixed text naming only the business object, with no field values.
		sb.append("BusinessObjectDef[ReportJob]");
		return sb.toString();
	}

	public boolean canCreate()
	{
		// Always true, unlike ReportDef and ReportGroupDef.
		return true;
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
