/*
 * Defines a read-only summary object, PxDurationCBS, over the taskcbsx table in the PMDB database,
 * holding date and duration figures for each project and CBS pair. Static arrays are built first
 * as the class loads: the field definitions, the key ids and names, and the join definitions. Two
 * lookup maps are then derived from the field array, and only after that is the single instance
 * created, whose constructor hands all of them to StaticBusinessObjectDef. Callers reach that
 * instance through getInstance and address fields through the ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxDurationCBSDef
extends StaticBusinessObjectDef
{
	/**
	 * The plain and server names are the same string, while the integration layer sees the object
	 * as CBSDurationSummary; the constructor passes them in the order plain, server, integration.
	 */
	public static final String PXDURATIONCBS_BO_NAME = "PxDurationCBS";
	public static final String PXDURATIONCBS_INTEGRATION_BO_NAME = "CBSDurationSummary";
	public static final String PXDURATIONCBS_SERVER_BO_NAME = "PxDurationCBS";
	
	/**
	 * Base table name; the field expressions and join conditions spell it in lower case as
	 * taskcbsx, so renaming the table means updating those strings too.
	 */
	private static final String tableName36 = "TaskCBSX";
	
	private static final String databaseName = "PMDB";
	private static final String auxiliaryTable = null;
	private static final String auxiliarySchema = null;
	
	/**
	 * Each ID_ constant equals the position of its FieldDef in fieldDefs48, which lists the fields
	 * in ID order from 0 to 14, and each FLD_ constant is the name given to that same FieldDef.
	 */
	public static final int ID_ProjectId = 0;
	public static final String FLD_ProjectId = "ProjectId";
	public static final int ID_CBSId = 1;
	public static final String FLD_CBSId = "CBSId";
	public static final int ID_ProjectShortName = 2;
	public static final String FLD_ProjectShortName = "ProjectShortName";
	public static final int ID_ProjectName = 3;
	public static final String FLD_ProjectName = "ProjectName";
	public static final int ID_ProjectOriginalId = 4;
	public static final String FLD_ProjectOriginalId = "ProjectOriginalId";
	public static final int ID_PlannedStart = 5;
	public static final String FLD_PlannedStart = "PlannedStart";
	public static final int ID_PlannedFinish = 6;
	public static final String FLD_PlannedFinish = "PlannedFinish";
	public static final int ID_ActualStart = 7;
	public static final String FLD_ActualStart = "ActualStart";
	public static final int ID_ActualFinish = 8;
	public static final String FLD_ActualFinish = "ActualFinish";
	public static final int ID_RemainingStart = 9;
	public static final String FLD_RemainingStart = "RemainingStart";
	public static final int ID_RemainingFinish = 10;
	public static final String FLD_RemainingFinish = "RemainingFinish";
	public static final int ID_PlannedDuration = 11;
	public static final String FLD_PlannedDuration = "PlannedDuration";
	public static final int ID_RemainingDuration = 12;
	public static final String FLD_RemainingDuration = "RemainingDuration";
	public static final int ID_ActualDuration = 13;
	public static final String FLD_ActualDuration = "ActualDuration";
	public static final int ID_DurationPercentComplete = 14;
	public static final String FLD_DurationPercentComplete = "DurationPercentComplete";
	
	/**
	 * Composite key of ProjectId and CBSId, by ID; keyFieldNames below lists the same two fields
	 * by name in the same order, so keep the two arrays in step.
	 */
	private static final int[] keyFieldIds12 = {
		ID_ProjectId,
		ID_CBSId,
	};
	
	
	/**
	 * No secondary key: the id array is empty and the matching names value is null.
	 */
	private static final int[] secondaryFieldIds = {
	
	};
	
	private static final String[] keyFieldNames = {
		FLD_ProjectId,
		FLD_CBSId,
	};
	
	private static final String secondaryFieldNames = null;
	
	
	/**
	 * Project and BaselineProject both join on proj_id, and ProjWbs joins on proj_id as well but
	 * keeps only projwbs rows whose proj_node_flag is 'Y'; CBS joins on cbs_id. The int array
	 * after the object name holds 0 for the three proj_id joins and 1 for the cbs_id join, which
	 * are the IDs of ProjectId and CBSId. All four joins use DeleteMethod.Nothing.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs25 = new JoinedObjectDef[] {
		new JoinedObjectDef(
			"Project",
			new String[] {"taskcbsx.proj_id=project.proj_id"},
			PXDURATIONCBS_BO_NAME,
			new int[] {0},
			"Projwbs",
			new int[] {35},
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"ProjWbs",
			new String[] {"taskcbsx.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'"},
			PXDURATIONCBS_BO_NAME,
			new int[] {0},
			"Projwbs",
			new int[] {35},
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"BaselineProject",
			new String[] {"taskcbsx.proj_id=project.proj_id"},
			PXDURATIONCBS_BO_NAME,
			new int[] {0},
			"BaselineProject",
			new int[] {0},
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"CBS",
			new String[] {"taskcbsx.cbs_id=cbs.cbs_id"},
			PXDURATIONCBS_BO_NAME,
			new int[] {1},
			"CBS",
			new int[] {0},
			DeleteMethod.Nothing,
			false,
			"1"
		),
	
	};
	
	
	/**
	 * Each expression is '=' followed by a table-qualified column. ProjectShortName and
	 * ProjectOriginalId read project, and ProjectName reads projwbs.wbs_name under the 'Y'
	 * node-flag join, so these three depend on the joins above. Integration attributes are
	 * pipe-separated key,value pairs. Only the first five fields are filterable and orderable, and
	 * every field is ReadOnly there. Integration names differ from field names: field ProjectId is
	 * exposed as ProjectObjectId, while ProjectShortName is exposed as ProjectId. Only the two
	 * 4010-coded fields set length ranges, with 40 and 100 as the second argument.
	 */
	private static final FieldDef[] fieldDefs48 = new FieldDef[] {
		
		new FieldDef(
			ID_ProjectId,
			FLD_ProjectId,
			"=taskcbsx.proj_id",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
		
		
		new FieldDef(
			ID_CBSId,
			FLD_CBSId,
			"=taskcbsx.cbs_id",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("filterable,true|orderable,true|name,CBSObjectId|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ProjectShortName,
			FLD_ProjectShortName,
			"=project.proj_short_name",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setLengthRanges(null,40).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectId|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ProjectName,
			FLD_ProjectName,
			"=projwbs.wbs_name",
			4010,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setLengthRanges(null,100).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectName|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ProjectOriginalId,
			FLD_ProjectOriginalId,
			"=project.orig_proj_id",
			4006,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("filterable,true|orderable,true|name,OriginalProjectObjectId|access,ReadOnly"),
		
		
		new FieldDef(
			ID_PlannedStart,
			FLD_PlannedStart,
			"=taskcbsx.target_start_date",
			4015,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryPlannedStartDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_PlannedFinish,
			FLD_PlannedFinish,
			"=taskcbsx.target_end_date",
			4016,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryPlannedFinishDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ActualStart,
			FLD_ActualStart,
			"=taskcbsx.act_start_date",
			4015,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryActualStartDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ActualFinish,
			FLD_ActualFinish,
			"=taskcbsx.act_end_date",
			4016,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryActualFinishDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_RemainingStart,
			FLD_RemainingStart,
			"=taskcbsx.remain_start_date",
			4015,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryRemainingStartDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_RemainingFinish,
			FLD_RemainingFinish,
			"=taskcbsx.remain_end_date",
			4016,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryRemainingFinishDate|access,ReadOnly"),
		
		
		new FieldDef(
			ID_PlannedDuration,
			FLD_PlannedDuration,
			"=taskcbsx.total_drtn_hr_cnt",
			4004,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryPlannedDuration|access,ReadOnly"),
		
		
		new FieldDef(
			ID_RemainingDuration,
			FLD_RemainingDuration,
			"=taskcbsx.remain_drtn_hr_cnt",
			4004,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryRemainingDuration|access,ReadOnly"),
		
		
		new FieldDef(
			ID_ActualDuration,
			FLD_ActualDuration,
			"=taskcbsx.act_drtn_hr_cnt",
			4004,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryActualDuration|access,ReadOnly"),
		
		
		new FieldDef(
			ID_DurationPercentComplete,
			FLD_DurationPercentComplete,
			"=taskcbsx.total_percent_complete",
			4012,
			FieldAccess.None,
			false,
			false,
			null,
			null
		).setIntegrationAttributes("name,SummaryPercentComplete|access,ReadOnly"),
		
	};
	
	/**
	 * Search is not configured: there are no indices and no stored fields, and the display field
	 * is null; the getters below return these values as they are.
	 */
	private static String[] searchIndices = {
	
	};
	
	private static String searchDisplayField = null;
	
	private static String[] searchStoredFields = {
	
	};
	
	/**
	 * Both maps are derived from fieldDefs48 during static initialisation, which runs in text
	 * order, so they must stay below the array; placed above it, they would be given null.
	 */
	private static final Map<String, Integer> fieldIdMap = getFieldIndexByName(fieldDefs48);
	private static final Map<String, Integer> fieldNameMap = getFieldIndexByIntegrationName(fieldDefs48);
	
	/**
	 * The constructor passes fieldIdMap, fieldNameMap and the static arrays to super, so this line
	 * must come after all of them, or the superclass would receive null.
	 */
	public static final PxDurationCBSDef PXDURATIONCBS_DEF = new PxDurationCBSDef();
	
	/**
	 * Returns the one instance created at class load; no other can exist because the constructor
	 * is private.
	 */
	public static PxDurationCBSDef getInstance()
	{
		return PXDURATIONCBS_DEF;
	}
	
	
	private PxDurationCBSDef()
	{
		// The arguments are positional: names, table, database, key ids, secondary ids, fields,
		// both maps, joins, key names, secondary names, then the auxiliary schema and table, with
		// the flags and -1 values placed as shown.
		super(
			PxDurationCBSDef.PXDURATIONCBS_BO_NAME,
			PxDurationCBSDef.PXDURATIONCBS_SERVER_BO_NAME,
			PxDurationCBSDef.PXDURATIONCBS_INTEGRATION_BO_NAME,
			tableName36,
			databaseName,
			false,
			false,
			keyFieldIds12,
			secondaryFieldIds,
			-1,
			-1,
			fieldDefs48,
			fieldIdMap,
			fieldNameMap,
			joinedObjectDefs25,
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
		// Produces BusinessObjectDef[PxDurationCBS].
		return "BusinessObjectDef[" + PXDURATIONCBS_BO_NAME + "]";
	}
	
	
	@Override
	public boolean canCreate()
	{
		// Always false, so this definition reports that new rows cannot be created through it.
		return false;
	}
	
	
	@Override
	public String[] getSearchIndices()
	{
		// Returns an empty array rather than null, so callers can iterate over it without a null
		// check.
		return searchIndices;
	}
	
	
	@Override
	public String getSearchDisplayField()
	{
		// Null, because no display field is set.
		return searchDisplayField;
	}
	
	
	@Override
	public String[] getSearchStoredFields()
	{
		// An empty array, like the search indices.
		return searchStoredFields;
	}
}
