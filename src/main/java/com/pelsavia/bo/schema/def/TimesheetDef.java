/*
 * Defines the Timesheet business object as static metadata over the timesht table in the PMDB
 * database. It has twenty field definitions, each mapped to a column of timesht or of a table
 * reached through one of three joins, plus key and search settings. All state is static and built
 * once during class initialization, in declaration order: the field array, then two name-to-index
 * maps derived from it, then the single TIMESHEET_DEF instance. The private constructor of that
 * instance hands everything to StaticBusinessObjectDef, and callers address fields through the ID_
 * and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class TimesheetDef extends StaticBusinessObjectDef
{
	public static final String TIMESHEET_BO_NAME = "Timesheet";
	public static final String TIMESHEET_INTEGRATION_BO_NAME = "Timesheet";
	public static final String TIMESHEET_SERVER_BO_NAME = "Timesheet";
	private static final String tableName = "timesht";
	private static final String databaseName = "PMDB";

	/**
	 * Each ID_ constant equals the position of its FieldDef in fieldDefs and is also that
	 * FieldDef's first argument; for example ID_StartDate is 10 and the eleventh entry of
	 * fieldDefs is StartDate. A new field therefore needs an ID, a FLD_ name and an entry placed
	 * at that same position.
	 */
	public static final int ID_ResourceId = 0; 
	public static final String FLD_ResourceId = "ResourceId";
	public static final int ID_ResourceName = 1; 
	public static final String FLD_ResourceName = "ResourceName";
	public static final int ID_ResourceShortName = 2; 
	public static final String FLD_ResourceShortName = "ResourceShortName";
	public static final int ID_TimeSheetId = 3; 
	public static final String FLD_TimeSheetId = "TimeSheetId";
	public static final int ID_PreviousApproverUserId = 4; 
	public static final String FLD_PreviousApproverUserId = "PreviousApproverUserId";
	public static final int ID_PreviousApproverName = 5; 
	public static final String FLD_PreviousApproverName = "PreviousApproverName";
	public static final int ID_TimesheetStatus = 6; 
	public static final String FLD_TimesheetStatus = "TimesheetStatus";
	public static final int ID_LastRecvDate = 7; 
	public static final String FLD_LastRecvDate = "LastRecvDate";
	public static final int ID_DailyFlag = 8; 
	public static final String FLD_DailyFlag = "DailyFlag";
	public static final int ID_StatusDate = 9; 
	public static final String FLD_StatusDate = "StatusDate";
	public static final int ID_StartDate = 10; 
	public static final String FLD_StartDate = "StartDate";
	public static final int ID_EndDate = 11; 
	public static final String FLD_EndDate = "EndDate";
	public static final int ID_TimeSheetNotes = 12; 
	public static final String FLD_TimeSheetNotes = "TimeSheetNotes";
	public static final int ID_TSApprovalResourceIds = 13; 
	public static final String FLD_TSApprovalResourceIds = "TSApprovalResourceIds";
	public static final int ID_PMProjectWbsIds = 14; 
	public static final String FLD_PMProjectWbsIds = "PMProjectWbsIds";
	public static final int ID_ResourceManagerId = 15; 
	public static final String FLD_ResourceManagerId = "ResourceManagerId";
	public static final int ID_CreateDate = 16; 
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 17; 
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 18; 
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 19; 
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	
	/**
	 * Composite key of two fields given by ID, TimeSheetId then ResourceId; keyFieldNames below
	 * lists the same two fields by name with ResourceId first.
	 */
	private static final int[] primaryKeyIds =
		new int[] { ID_TimeSheetId,
				ID_ResourceId,
		};

	private static final int[] uniqueKeyIds =
		new int [] {  };
	
	private static final String[] keyFieldNames = 
		new String[] {
			FLD_ResourceId,
			FLD_TimeSheetId,
		};
	
	private static final String parentField = null;

	/**
	 * Each join links a field of this object to a field of another object by index: ResourceId to
	 * Resource field 0, TimeSheetId to TimesheetPeriod field 0, and PreviousApproverUserId to User
	 * field 1. These joins supply the rsrc, tsdates and users tables that the ResourceName,
	 * ResourceShortName, ResourceManagerId, StartDate, EndDate and PreviousApproverName
	 * expressions read from. Removing a join leaves those expressions naming a table that no join
	 * brings in.
	 */
	private static final JoinedObjectDef[] joinedObjects =
			new JoinedObjectDef[] { 
			new JoinedObjectDef("Resource", "timesht.rsrc_id*=rsrc.rsrc_id", TIMESHEET_BO_NAME, new int[] { ID_ResourceId }, "Resource", new int[] { 0 }, DeleteMethod.Nothing, false),
			new JoinedObjectDef("TimesheetPeriod", "timesht.ts_id*=tsdates.ts_id", TIMESHEET_BO_NAME, new int[] { ID_TimeSheetId }, "TimesheetPeriod", new int[] { 0 }, DeleteMethod.Nothing, false),
			new JoinedObjectDef("User", "timesht.user_id*=users.user_id", TIMESHEET_BO_NAME, new int[] { ID_PreviousApproverUserId }, "User", new int[] { 1 }, DeleteMethod.Nothing, false)
		};

	/**
	 * Most column expressions are "=" plus table.column, but TSApprovalResourceIds and
	 * PMProjectWbsIds hold the field name TimeSheetId instead and are the only entries whose first
	 * boolean flag is true. The trailing string holds pipe-separated key,value pairs (name,
	 * filterable, orderable, access), and its name can differ from the field name: ResourceId is
	 * exposed as ResourceObjectId, ResourceShortName as ResourceId, and TimesheetStatus as Status.
	 * Fields with a null string carry none of these entries. The five audit fields and
	 * ResourceManagerId are the ones given FieldAccess.ReadOnly.
	 */
	private static final FieldDef[] fieldDefs =
		new FieldDef[] { 
			new FieldDef(ID_ResourceId,"ResourceId", "=timesht.rsrc_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ResourceObjectId"), 
			new FieldDef(ID_ResourceName,"ResourceName", "=rsrc.rsrc_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|access,ReadOnly|orderable,true|name,ResourceName"), 
			new FieldDef(ID_ResourceShortName,"ResourceShortName", "=rsrc.rsrc_short_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,ResourceId|access,ReadOnly"), 
			new FieldDef(ID_TimeSheetId,"TimeSheetId", "=timesht.ts_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,TimesheetPeriodObjectId"), 
			new FieldDef(ID_PreviousApproverUserId,"PreviousApproverUserId", "=timesht.user_id", "","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_PreviousApproverName,"PreviousApproverName", "=users.user_name", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, null), 
			new FieldDef(ID_TimesheetStatus,"TimesheetStatus", "=timesht.status_code", "","",4011, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "TimesheetStatus", FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|name,Status"), 
			new FieldDef(ID_LastRecvDate,"LastRecvDate", "=timesht.last_recv_date", "","",4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,LastReceivedDate"), 
			new FieldDef(ID_DailyFlag,"DailyFlag", "=timesht.daily_flag", "","",4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,IsDaily"), 
			new FieldDef(ID_StatusDate,"StatusDate", "=timesht.status_date", "","",4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,StatusDate"), 
			new FieldDef(ID_StartDate,"StartDate", "=tsdates.start_date", "","",4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_EndDate,"EndDate", "=tsdates.end_date", "","",4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_TimeSheetNotes,"TimeSheetNotes", "=timesht.ts_notes", "","",4018, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,Notes"), 
			new FieldDef(ID_TSApprovalResourceIds,"TSApprovalResourceIds", "TimeSheetId", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_PMProjectWbsIds,"PMProjectWbsIds", "TimeSheetId", "","",4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_ResourceManagerId,"ResourceManagerId", "=rsrc.ts_approve_user_id", "","",4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), 
			new FieldDef(ID_CreateDate,"CreateDate", "=timesht.create_date", "","",4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_LastUpdateDate,"LastUpdateDate", "=timesht.update_date", "","",4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_CreateUser,"CreateUser", "=timesht.create_user", "","",4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), 
			new FieldDef(ID_LastUpdateUser,"LastUpdateUser", "=timesht.update_user", "","",4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), 
		};
	
	/**
	 * No search indices, display field or stored fields are defined, so the three search getters
	 * below return an empty array, null and an empty array.
	 */
	private static String[] searchIndices = new String[] {  };
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[] {  };

	/**
	 * Both maps are computed once from fieldDefs by inherited static helpers and resolve a field
	 * to its position in fieldDefs, which is also its ID_ value.
	 */
	private static final Map<String,Integer> fieldIndexMapByName =
		fieldIndexByName(fieldDefs);

	private static final Map<String,Integer> fieldIndexByKey =
		fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Must stay below every static array and map the constructor reads: static initializers run in
	 * textual order, so creating the instance earlier would pass null for fieldDefs, the key
	 * arrays, the joins and both maps.
	 */
	public static final TimesheetDef TIMESHEET_DEF = new TimesheetDef();
	
	/**
	 * Private, so TIMESHEET_DEF is the only instance.
	 */
	private TimesheetDef()
	{
		// The names are passed as BO name, server name, integration name; all three are
		// "Timesheet" here. The literal flags and the two -1 values are passed unchanged to
		// StaticBusinessObjectDef.
		super(TIMESHEET_BO_NAME, 
			 TIMESHEET_SERVER_BO_NAME,
			 TIMESHEET_INTEGRATION_BO_NAME,
			 tableName, 
			 databaseName, 
			 false, 
			 false, 
			 primaryKeyIds,
			 uniqueKeyIds, 
			 -1, 
			 -1,
			 fieldDefs,
			 fieldIndexMapByName,
			 fieldIndexByKey,
			 joinedObjects,
			 keyFieldNames,
			 parentField,
			 false);
	}
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[Timesheet]";
	}

    /**
     * Fixed at false for Timesheet, whereas TimesheetDelegateDef returns true.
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
}
