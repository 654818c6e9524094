/*
 * Describes one business object backed by the table riskmitimp in database PMDB. Each field is an
 * SQL expression over that table or over a table reached through the joined-object definitions,
 * and carries integration attributes. At class load the static key arrays, joins, fields and name
 * maps are built in declaration order. The single private instance then passes them to the
 * superclass constructor. The overrides below fix creation to false and supply the search
 * settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class RiskMitigationImpactDef extends StaticBusinessObjectDef
{

	/**
	 * Name of the RiskMitigationImpact business object.
	 */
	public static final String RISKMITIGATIONIMPACT_BO_NAME = "RiskMitigationImpact";
	
	/**
	 * Integration name of the RiskMitigationImpact business object.
	 */
	public static final String RISKMITIGATIONIMPACT_INTEGRATION_BO_NAME = "RiskResponseActionImpact";
	
	/**
	 * Server side name of the RiskMitigationImpact business object.
	 */
	public static final String RISKMITIGATIONIMPACT_SERVER_BO_NAME = "RiskMitigationImpact";	
	
	/**
	 * Field expressions and join conditions qualify base-table columns with this same name, so
	 * renaming it means editing those strings as well.
	 */
	private static final String tableName = "riskmitimp";
	private static final String databaseId = "PMDB";
	/**
	 * Passed as null to the superclass, so no schema name is given here.
	 */
	private static final String schemaName = null;

	/**
	 * The IDs run 0 to 19 in the same order as the entries of fieldDefs. The primary key, the join
	 * definitions and the unique constraint refer to fields by these bare numbers, so reordering
	 * or inserting fields must keep every such number in step.
	 */
	public static final int ID_MitigationId = 0;
	public static final String FLD_MitigationId = "MitigationId";

	public static final int ID_MitigationName = 1;
	public static final String FLD_MitigationName = "MitigationName";

	public static final int ID_MitigationDescription = 2;
	public static final String FLD_MitigationDescription = "MitigationDescription";

	public static final int ID_RiskId = 3;
	public static final String FLD_RiskId = "RiskId";

	public static final int ID_RiskShortName = 4;
	public static final String FLD_RiskShortName = "RiskShortName";

	public static final int ID_ProjectId = 5;
	public static final String FLD_ProjectId = "ProjectId";

	public static final int ID_ProjectShortName = 6;
	public static final String FLD_ProjectShortName = "ProjectShortName";

	public static final int ID_ProjectName = 7;
	public static final String FLD_ProjectName = "ProjectName";

	public static final int ID_WbsId = 8;
	public static final String FLD_WbsId = "WbsId";

	public static final int ID_ScoreTypeId = 9;
	public static final String FLD_ScoreTypeId = "ScoreTypeId";

	public static final int ID_ScoreTypeName = 10;
	public static final String FLD_ScoreTypeName = "ScoreTypeName";

	public static final int ID_ThresholdId = 11;
	public static final String FLD_ThresholdId = "ThresholdId";

	public static final int ID_ThresholdShortName = 12;
	public static final String FLD_ThresholdShortName = "ThresholdShortName";

	public static final int ID_ThresholdFullName = 13;
	public static final String FLD_ThresholdFullName = "ThresholdFullName";

	public static final int ID_CreateDate = 14;
	public static final String FLD_CreateDate = "CreateDate";

	public static final int ID_LastUpdateDate = 15;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	public static final int ID_CreateUser = 16;
	public static final String FLD_CreateUser = "CreateUser";

	public static final int ID_LastUpdateUser = 17;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	public static final int ID_IsBaseline = 18;
	public static final String FLD_IsBaseline = "IsBaseline";

	public static final int ID_IsTemplate = 19;
	public static final String FLD_IsTemplate = "IsTemplate";
	
	/**
	 * The primary key is IDs 0 and 9, that is MitigationId plus ScoreTypeId, so one row exists per
	 * mitigation and score type.
	 */
	private static final int[] primaryKeyIds = 
		{
		0
		, 9

		};
		
	/**
	 * Empty, so no alternate key is declared; the constructor also passes -1 twice right after
	 * this array.
	 */
	private static final int[] alternateKeyIds = 
		{

		};	
	/**
	 * Lists the fields MitigationId and ThresholdId (ID 11) by name; it is built separately from
	 * primaryKeyIds and is not derived from it.
	 */
	private static final String[] keyFieldNames = 
		{FLD_MitigationId
		, FLD_ThresholdId


		};
		
	/**
	 * Null, so no extra row condition is handed to the superclass.
	 */
	private static final String rowFilter = null;
	
    /**
     * Each entry gives a join name, its SQL conditions, the local field IDs, the target object,
     * the target's field IDs and DeleteMethod.Nothing. For example, the RiskId entry chains
     * riskmitimp to riskmit to riskrsppln to risk with three conditions and pairs local field 3
     * with Risk field 0. The Projwbs entry also requires proj_node_flag='Y' in its condition.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = 
    	{
        new JoinedObjectDef("Projwbs", new String[]{"(riskmitimp.proj_id=projwbs.proj_id AND projwbs.proj_node_flag='Y')"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{5}, "Projwbs", new int[]{5}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef("Project", new String[]{"riskmitimp.proj_id=project.proj_id"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{5}, "Projwbs", new int[]{35}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef("RiskMitigation", new String[]{"riskmitimp.mitigation_id=riskmit.mitigation_id"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{0}, "RiskMitigation", new int[]{3}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef("RiskThreshold", new String[]{"riskmitimp.scoretype_id=riskscrtyp.scoretype_id"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{9}, "RiskScoreType", new int[]{0}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef("RiskThresholdLevel", new String[]{"riskmitimp.threshold_id=riskscrthr.threshold_id"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{11}, "RiskScoreThreshold", new int[]{0}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef("RiskId", new String[]{"riskrsppln.risk_id=risk.risk_id", "riskmit.response_id=riskrsppln.response_id", "riskmitimp.mitigation_id=riskmit.mitigation_id"}, RISKMITIGATIONIMPACT_BO_NAME, new int[]{3}, "Risk", new int[]{0}, DeleteMethod.Nothing, false, "1")            				            		
        };
    
	/**
	 * Expressions begin with "=" followed by SQL. Columns of riskmit, risk, project, projwbs,
	 * riskscrtyp and riskscrthr resolve only through the joins above. Integration attributes are
	 * pipe-separated key,value pairs; for example, MitigationId is exposed as
	 * RiskResponseActionObjectId. IsBaseline uses Oracle DECODE, giving 'N' when
	 * project.orig_proj_id is null and 'Y' otherwise. IsTemplate gives 'Y' only when
	 * projwbs.status_code equals 'WS_Template'.
	 */
	private static final FieldDef[] fieldDefs = {

		new FieldDef(ID_MitigationId, FLD_MitigationId, "=riskmitimp.mitigation_id",
				4006, FieldAccess.None,
				false, true, null,
				null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskResponseActionObjectId|notNull,true|supportsEventing,true"),

		new FieldDef(ID_MitigationName, FLD_MitigationName, "=riskmit.id",
				4010, FieldAccess.ReadOnly,
				false, true, null,
				null).setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskResponseActionId|notNull,true").setODS("exposed,false"),

		new FieldDef(ID_MitigationDescription, FLD_MitigationDescription,
				"=riskmit.name",
				4010, FieldAccess.ReadOnly,
				false, false, null, null)
				.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskResponseActionName").setODS("exposed,false"),

		new FieldDef(ID_RiskId, FLD_RiskId, "=risk.risk_id",
				4006, FieldAccess.ReadOnly,
				false, true, null,
				null).setIntegrationAttributes("filterable,true|orderable,true|name,RiskObjectId|notNull,true|access,ReadOnly"),

		new FieldDef(ID_RiskShortName, FLD_RiskShortName, "=risk.id",
				4010, FieldAccess.None,
				false, true, null, null)
				.setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,RiskId|notNull,true|notEmpty,true|access,ReadOnly"),

		new FieldDef(ID_ProjectId, FLD_ProjectId, "=riskmitimp.proj_id",
				4006, FieldAccess.None,
				false, true, null,
				null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId|refersTo,Project|notNull,true|supportsEventing,true"),

		new FieldDef(ID_ProjectShortName, FLD_ProjectShortName,
				"=project.proj_short_name",
				4010, FieldAccess.ReadOnly,
				false, false, null, null)
				.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,ProjectId").setODS("exposed,false"),

		new FieldDef(ID_ProjectName, FLD_ProjectName, "=projwbs.wbs_name",
				4010, FieldAccess.ReadOnly,
				false, false, null,
				null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectName|access,ReadOnly").setODS("exposed,false"),

		new FieldDef(ID_WbsId, FLD_WbsId, "=projwbs.wbs_id",
				4006, FieldAccess.ReadOnly,
				false, true, null, null),

		new FieldDef(ID_ScoreTypeId, FLD_ScoreTypeId,
				"=riskmitimp.scoretype_id",
				4006, FieldAccess.None,
				false, true, null,
				null).setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskThresholdObjectId|notNull,true|supportsEventing,true"),

		new FieldDef(ID_ScoreTypeName, FLD_ScoreTypeName, "=riskscrtyp.name",
				4010, FieldAccess.ReadOnly,
				false, false, null, null)
				.setIntegrationAttributes("filterable,true|orderable,true|name,RiskThresholdName|access,ReadOnly").setODS("exposed,false"),

		new FieldDef(ID_ThresholdId, FLD_ThresholdId,
				"=riskmitimp.threshold_id",
				4006, FieldAccess.None,
				false, true, null,
				null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskThresholdLevelObjectId|notNull,true|supportsEventing,true"),

		new FieldDef(ID_ThresholdShortName,
				FLD_ThresholdShortName, "=riskscrthr.short_name",
				4010, FieldAccess.ReadOnly,
				false, true, null, null)
				.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskThresholdLevelCode").setODS("exposed,false"),

		new FieldDef(ID_ThresholdFullName,
				FLD_ThresholdFullName, "=riskscrthr.full_name",
				4010, FieldAccess.ReadOnly,
				false, true, null, null)
				.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,RiskThresholdLevelName").setODS("exposed,false"),

		new FieldDef(ID_CreateDate, FLD_CreateDate,
				"=riskmitimp.create_date",
				4001, FieldAccess.ReadOnly,
				false, false, null,
				null).setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate,
				"=riskmitimp.update_date",
				4001, FieldAccess.ReadOnly,
				false, false, null,
				null).setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

		new FieldDef(ID_CreateUser, FLD_CreateUser,
				"=riskmitimp.create_user",
				4010, FieldAccess.ReadOnly,
				false, false, null,
				null).setLengthRanges(null, 255).setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

		new FieldDef(ID_LastUpdateUser,
				FLD_LastUpdateUser, "=riskmitimp.update_user",
				4010, FieldAccess.ReadOnly,
				false, false, null,
				null).setLengthRanges(null, 255).setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),

		new FieldDef(ID_IsBaseline, FLD_IsBaseline,
				"=decode(project.orig_proj_id, null, 'N', 'Y')",
				4017, FieldAccess.None,
				false, true, null,
				null).setIntegrationAttributes("name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),

		new FieldDef(ID_IsTemplate, FLD_IsTemplate,
				"=decode(projwbs.status_code, 'WS_Template', 'Y', 'N')",
				4017, FieldAccess.ServerOnly,
				false, true, null,
				null).setIntegrationAttributes("name,IsTemplate|filterable,true|orderable,true|access,ReadOnly")

	};

	/**
	 * Only ProjectShortName is indexed for search, with no display field and no stored fields.
	 * These arrays are not final and are returned as-is by the getters below.
	 */
	private static String[] searchIndices = {FLD_ProjectShortName};
	private static String   searchDisplayField = null;
    private static String[] searchStoredFields = new String[0]; 
					
	/**
	 * Both maps are computed from fieldDefs during class initialization, so they must stay
	 * declared after fieldDefs; otherwise they would be built from a null array.
	 */
	private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
	private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

	/**
	 * Returns the one shared instance; the constructor is private, so every caller receives the
	 * same object.
	 */
	public static RiskMitigationImpactDef getInstance()
	{
		return (RISKMITIGATIONIMPACT_DEF);
	}

	/**
	 * Static initializers run in textual order, and this instance is created after every array and
	 * map it needs. Moving it above them would pass nulls into the superclass constructor.
	 */
	public static final RiskMitigationImpactDef RISKMITIGATIONIMPACT_DEF = new RiskMitigationImpactDef();

	private RiskMitigationImpactDef()
	{
		// Arguments are positional. Keep the order of names, table, database, the two flags, the
		// key arrays, the two -1 values, fields, both maps, joins, key names, row filter, flag,
		// "Risk" and schema exactly as the superclass expects.
		super(
		        RISKMITIGATIONIMPACT_BO_NAME,
		        RISKMITIGATIONIMPACT_SERVER_BO_NAME,
		        RISKMITIGATIONIMPACT_INTEGRATION_BO_NAME,
		        tableName,
		        databaseId,
		        false,
		        true,
		        primaryKeyIds,
		        alternateKeyIds,
		        -1,
		        -1,
		        fieldDefs,
		        fieldIdsByName,
				fieldIdsByAlias,
		        joinedObjectDefs,
		        keyFieldNames,
		        rowFilter,
		        false,
		        "Risk", schemaName
				);
		// Assigned after super returns. It declares uniqueness over IDs 0 and 9, the same pair as
		// the primary key, and passes the text "null" rather than a null reference.
		this.uniqueConstraints = new UniqueConstraintDef[]{new UniqueConstraintDef(this,new int[]{0, 9},"null") };
	}

	@Override
	public String toString()
	{
		// Yields the fixed text BusinessObjectDef[RiskMitigationImpact] whatever the instance
		// state.
		return ("BusinessObjectDef[" + RISKMITIGATIONIMPACT_BO_NAME + "]");
	}
	
	@Override
	public boolean canCreate() {
		// Always reports false for this object, whatever the superclass would return.
		return false;
	}
	
    @Override
    public String[] getSearchIndices() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // search setup for every user of this definition.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        // Null, because no display field is configured.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Returns an empty array rather than null, so callers can iterate it without a null check.
        return searchStoredFields;
    }	
}
