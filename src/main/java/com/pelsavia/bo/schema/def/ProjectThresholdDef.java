package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.ThresholdMonitorDetail;
import com.pelsavia.enm.ThresholdStatus;

import java.util.Map;

/**
 * This class is a static definition of the ProjectThreshold business object over the projthrs
 * table. FromDate and ToDate are not column reads; each is listed as depending on its date
 * expression field together with ProjectId, and both are marked as not filterable and not
 * orderable. IsBaseline is 'Y' when project.orig_proj_id is non-null and 'N' when it is null.
 */
public class ProjectThresholdDef extends StaticBusinessObjectDef
{
	/** The name of this business object. */
	public static final String PROJECTTHRESHOLD_BO_NAME = "ProjectThreshold";
	/** The name of this businness object on the server. */
	public static final String PROJECTTHRESHOLD_SERVER_BO_NAME = "ProjectThreshold";
	/** The name of the business object on the integration side. */
	public static final String PROJECTTHRESHOLD_INTEGRATION_BO_NAME = "ProjectThreshold";

	/**
	 * Table that the "=projthrs." column expressions read from.
	 */
	private static final String tableName = "projthrs";
	private static final String databaseName = "PMDB";

	/** The field id for the ThresholdId field. */
	public static final int ID_ThresholdId = 0;
	/** The field name for the ThresholdId field. */
	public static final String FLD_ThresholdId = "ThresholdId";
	/** The field id for the ProjectId field. */
	public static final int ID_ProjectId = 1;
	/** The field name for the ProjectId field. */
	public static final String FLD_ProjectId = "ProjectId";
	/** The field id for the ObsId field. */
	public static final int ID_ObsId = 2;
	/** The field name for the ObsId field. */
	public static final String FLD_ObsId = "ObsId";
	/** The field id for the ThresholdParameterId field. */
	public static final int ID_ThresholdParameterId = 3;
	/** The field name for the ThresholdParameterId field. */
	public static final String FLD_ThresholdParameterId = "ThresholdParameterId";
	/** The field id for the Status field. */
	public static final int ID_Status = 4;
	/** The field name for the Status field. */
	public static final String FLD_Status = "Status";
	/** The field id for the IssuePriority field. */
	public static final int ID_IssuePriority = 5;
	/** The field name for the IssuePriority field. */
	public static final String FLD_IssuePriority = "IssuePriority";
	/** The field id for the DetailToMonitor field. */
	public static final int ID_DetailToMonitor = 6;
	/** The field name for the DetailToMonitor field. */
	public static final String FLD_DetailToMonitor = "DetailToMonitor";
	/** The field id for the WbsId field. */
	public static final int ID_WbsId = 7;
	/** The field name for the WbsId field. */
	public static final String FLD_WbsId = "WbsId";
	/** The field id for the TrackViewId field. */
	public static final int ID_TrackViewId = 8;
	/** The field name for the TrackViewId field. */
	public static final String FLD_TrackViewId = "TrackViewId";
	/** The field id for the LowerThreshold field. */
	public static final int ID_LowerThreshold = 9;
	/** The field name for the LowerThreshold field. */
	public static final String FLD_LowerThreshold = "LowerThreshold";
	/** The field id for the UpperThreshold field. */
	public static final int ID_UpperThreshold = 10;
	/** The field name for the UpperThreshold field. */
	public static final String FLD_UpperThreshold = "UpperThreshold";
	/** The field id for the FromDate field. */
	public static final int ID_FromDate = 11;
	/** The field name for the FromDate field. */
	public static final String FLD_FromDate = "FromDate";
	/** The field id for the ToDate field. */
	public static final int ID_ToDate = 12;
	/** The field name for the ToDate field. */
	public static final String FLD_ToDate = "ToDate";
	/** The field id for the FromDateExpression field. */
	public static final int ID_FromDateExpression = 13;
	/** The field name for the FromDateExpression field. */
	public static final String FLD_FromDateExpression = "FromDateExpression";
	/** The field id for the ToDateExpression field. */
	public static final int ID_ToDateExpression = 14;
	/** The field name for the ToDateExpression field. */
	public static final String FLD_ToDateExpression = "ToDateExpression";
	/** The field id for the WbsShortName field. */
	public static final int ID_WbsShortName = 15;
	/** The field name for the WbsShortName field. */
	public static final String FLD_WbsShortName = "WbsShortName";
	/** The field id for the WbsName field. */
	public static final int ID_WbsName = 16;
	/** The field name for the WbsName field. */
	public static final String FLD_WbsName = "WbsName";
	/** The field id for the ProjectShortName field. */
	public static final int ID_ProjectShortName = 17;
	/** The field name for the ProjectShortName field. */
	public static final String FLD_ProjectShortName = "ProjectShortName";
	/** The field id for the CreateDate field. */
	public static final int ID_CreateDate = 18;
	/** The field name for the CreateDate field. */
	public static final String FLD_CreateDate = "CreateDate";
	/** The field id for the LastUpdateDate field. */
	public static final int ID_LastUpdateDate = 19;
	/** The field name for the LastUpdateDate field. */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	/** The field id for the CreateUser field. */
	public static final int ID_CreateUser = 20;
	/** The field name for the CreateUser field. */
	public static final String FLD_CreateUser = "CreateUser";
	/** The field id for the LastUpdateUser field. */
	public static final int ID_LastUpdateUser = 21;
	/** The field name for the LastUpdateUser field. */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	/** The field id for the IsBaseline field. */
	public static final int ID_IsBaseline = 22;
	/** The field name for the IsBaseline field. */
	public static final String FLD_IsBaseline = "IsBaseline";

	/**
	 * The single primary key is field id 0, ThresholdId; entries here are field ids, so they must
	 * follow the ID_ constants if fields are reordered.
	 */
	private static final int[] primaryKeyIds = { 0 };
	private static final int[] uniqueKeyIds = {  };
	/**
	 * The uniqueness rule is given by field names, pairing ThresholdParameterId with ObsId, while
	 * uniqueKeyIds stays empty. Renaming either FLD_ constant changes this key as well.
	 */
	private static final String[] uniqueKeyFieldNames = { FLD_ThresholdParameterId,FLD_ObsId };
	private static final String sequenceName = null ;

	/**
	 * Each join names the field ids on this side and the field ids on the joined object. The first
	 * join links ProjectId (id 1) to field 4 of Projwbs, and the second links WbsId (id 7) to
	 * field 0 of Projwbs. Both use DeleteMethod.Nothing.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = {
		new JoinedObjectDef( "Project",
			"projthrs.proj_id=project.proj_id",
			PROJECTTHRESHOLD_BO_NAME,
			new int[] { 1 },
			"Projwbs",
			new int[] { 4 },
			DeleteMethod.Nothing,
			false ),
		new JoinedObjectDef( "Projwbs",
			"projthrs.wbs_id=projwbs.wbs_id",
			PROJECTTHRESHOLD_BO_NAME,
			new int[] { 7 },
			"Projwbs",
			new int[] { 0 },
			DeleteMethod.Nothing,
			false ),
	};

	/**
	 * Array order must match the ID_ constants, so the entry at index n has field id n. The lookup
	 * maps are built from this array, and joins and keys refer to fields by these ids. Expressions
	 * starting with "=" read a column, and the joined columns from projwbs and project are
	 * available only through the joins above.
	 */
	private static final FieldDef[] fieldDefs = {
		new FieldDef( ID_ThresholdId, FLD_ThresholdId,
			"=projthrs.thresh_id",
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
			"filterable,true|orderable,true|name,ObjectId|notNull,true" ),
		new FieldDef( ID_ProjectId, FLD_ProjectId,
			"=projthrs.proj_id",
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
			"filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|notNull,true" ),
		new FieldDef( ID_ObsId, FLD_ObsId,
			"=projthrs.obs_id",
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
			"filterable,true|orderable,true|name,OBSObjectId|refersTo,OBS" ),
		new FieldDef( ID_ThresholdParameterId, FLD_ThresholdParameterId,
			"=projthrs.thresh_parm_id",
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
			"filterable,true|orderable,true|name,ThresholdParameterObjectId|refersTo,ThresholdParameter|notNull,true" ),
		new FieldDef( ID_Status, FLD_Status,
			"=projthrs.status_code",
			"",
			"",
			4011,
			FieldAccess.None,
			ThresholdStatus.getThresholdStatus( "ts_enable" ).toString(),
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
			"ThresholdStatus",
			FieldDef.parseNumber( "12" ),
			null,
			null,
			"filterable,true|orderable,true|name,Status" ),
		new FieldDef( ID_IssuePriority, FLD_IssuePriority,
			"=projthrs.priority_type",
			"",
			"",
			4011,
			FieldAccess.None,
			IssuePriority.getIssuePriority( "pt_normal" ).toString(),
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
			"IssuePriority",
			FieldDef.parseNumber( "12" ),
			null,
			null,
			"filterable,true|orderable,true|name,IssuePriority" ),
		new FieldDef( ID_DetailToMonitor, FLD_DetailToMonitor,
			"=projthrs.thresh_type",
			"",
			"",
			4011,
			FieldAccess.None,
			ThresholdMonitorDetail.getThresholdMonitorDetail( "tm_wbs" ).toString(),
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
			"ThresholdMonitorDetail",
			FieldDef.parseNumber( "12" ),
			null,
			null,
			"filterable,true|orderable,true|name,DetailToMonitor" ),
		new FieldDef( ID_WbsId, FLD_WbsId,
			"=projthrs.wbs_id",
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
			"filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS" ),
		new FieldDef( ID_TrackViewId, FLD_TrackViewId,
			"=projthrs.track_view_id",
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
			null ),
		new FieldDef( ID_LowerThreshold, FLD_LowerThreshold,
			"=projthrs.lo_parm_value",
			"",
			"",
			4005,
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
			FieldDef.parseNumber( "-9999999999999.99" ),
			FieldDef.parseNumber( "9999999999999.99" ),
			null,
			null,
			null,
			null,
			"filterable,true|orderable,true|name,LowerThreshold" ),
		new FieldDef( ID_UpperThreshold, FLD_UpperThreshold,
			"=projthrs.hi_parm_value",
			"",
			"",
			4005,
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
			FieldDef.parseNumber( "-9999999999999.99" ),
			FieldDef.parseNumber( "9999999999999.99" ),
			null,
			null,
			null,
			null,
			"filterable,true|orderable,true|name,UpperThreshold" ),
		new FieldDef( ID_FromDate, FLD_FromDate,
			"FromDateExpression,ProjectId",
			"",
			"",
			4001,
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
			"filterable,false|orderable,false|name,FromDate" ),
		new FieldDef( ID_ToDate, FLD_ToDate,
			"ToDateExpression,ProjectId",
			"",
			"",
			4001,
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
			"filterable,false|orderable,false|name,ToDate" ),
		new FieldDef( ID_FromDateExpression, FLD_FromDateExpression,
			"=projthrs.window_start",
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
			FieldDef.parseNumber( "50" ),
			null,
			null,
			"filterable,true|orderable,true|name,FromDateExpression" ),
		new FieldDef( ID_ToDateExpression, FLD_ToDateExpression,
			"=projthrs.window_end",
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
			FieldDef.parseNumber( "50" ),
			null,
			null,
			"filterable,true|orderable,true|name,ToDateExpression" ),
		new FieldDef( ID_WbsShortName, FLD_WbsShortName,
			"=projwbs.wbs_short_name",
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
			FieldDef.parseNumber( "20" ),
			null,
			null,
			"name,WBSCode|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_WbsName, FLD_WbsName,
			"=projwbs.wbs_name",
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
			FieldDef.parseNumber( "100" ),
			null,
			null,
			"filterable,true|orderable,true|name,WBSName|access,ReadOnly" ),
		new FieldDef( ID_ProjectShortName, FLD_ProjectShortName,
			"=project.proj_short_name",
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
			FieldDef.parseNumber( "20" ),
			null,
			null,
			"name,ProjectId|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_CreateDate, FLD_CreateDate,
			"=projthrs.create_date",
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
			"name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate,
			"=projthrs.update_date",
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
			"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_CreateUser, FLD_CreateUser,
			"=projthrs.create_user",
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
			"name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_LastUpdateUser, FLD_LastUpdateUser,
			"=projthrs.update_user",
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
			"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_IsBaseline, FLD_IsBaseline,
			"=decode(project.orig_proj_id, null, 'N', 'Y')",
			"",
			"",
			4017,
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
			"name,IsBaseline|filterable,true|orderable,true|access,ReadOnly" )
	};

	// build Field Name to Field Id Map
	private static String[] searchIndices = {  };
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = {  };
	/**
	 * These maps are built from fieldDefs during static initialisation, so they must be declared
	 * after fieldDefs. The singleton below must come after them, or the constructor would receive
	 * null maps.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName( fieldDefs );
	/**
	 * Each expression maps to its field id, for example "=projthrs.thresh_id" to 0.
	 */
	private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName( fieldDefs );

	/** Singleton instance of this business object definition. */
	public static final ProjectThresholdDef PROJECTTHRESHOLD_DEF = new ProjectThresholdDef();

	/**
	 * The constructor is private, so PROJECTTHRESHOLD_DEF is the only instance.
	 */
	private ProjectThresholdDef()
	{
		// The two -1 arguments and the three false flags are passed to the base class as they are.
		// The key arrays, fields, maps, joins and unique names come from the static members above.
		super( PROJECTTHRESHOLD_BO_NAME, PROJECTTHRESHOLD_SERVER_BO_NAME, PROJECTTHRESHOLD_INTEGRATION_BO_NAME,
			tableName, databaseName, false, false, primaryKeyIds, uniqueKeyIds, -1, -1, fieldDefs,
			fieldIdsByName, fieldIdsByExpression, joinedObjectDefs, uniqueKeyFieldNames, sequenceName, false );
	}

	/**
	 * This reports the business object name only, not the field contents.
	 */
	@Override
	public String toString()
	{
		// The text includes the business object name, which helps when logging definitions.
		return "BusinessObjectDef[ProjectThreshold]";
	}

	/** {@inheritDoc} */
	@Override
	public boolean canCreate()
	{
		// Instances of this business object cannot be created through this definition.
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public String[] getSearchIndices()
	{
		// This always returns the same empty array. Nothing copies it, so callers share that
		// array.
		return searchIndices;
	}

	/** {@inheritDoc} */
	@Override
	public String getSearchDisplayField()
	{
		// This is null because no search display field is defined.
		return searchDisplayField;
	}

	/** {@inheritDoc} */
	@Override
	public String[] getSearchStoredFields()
	{
		// This returns the shared empty array.
		return searchStoredFields;
	}

}
