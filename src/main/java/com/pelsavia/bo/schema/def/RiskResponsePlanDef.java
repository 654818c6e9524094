/*
 * Describes the RiskResponsePlan business object stored in the riskrsppln table of the PMDB
 * database: which fields it has, how each maps to a column, SQL expression or other field, and how
 * it joins to Projwbs, Project, Risk and RiskMitigation. Paired ID_ and FLD_ constants name each
 * field by position and by name. Static arrays of keys, joins and FieldDefs are built in
 * declaration order and then passed to the private constructor of one shared instance, which
 * getInstance returns. That constructor also adds a uniqueness rule on risk plus plan name, and
 * canCreate reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.RiskResponseType;

import java.util.Map;

/**
 * A business object class representing the riskrsppln table.
 */
public class RiskResponsePlanDef extends StaticBusinessObjectDef
{
		
/**
 * Holds the name of this <code>RiskResponsePlan</code> business object.
 */
public static final String RISKRESPONSEPLAN_BO_NAME = "RiskResponsePlan";

	/**
 * The name used to publish to integration.
 */
    public static final String RISKRESPONSEPLAN_INTEGRATION_BO_NAME
		= "RiskResponsePlan";
	/**
	 * The plain, integration and server names all hold the same string and are passed separately
	 * as the first three superclass constructor arguments, so changing one does not change the
	 * others.
	 */
	public static final String RISKRESPONSEPLAN_SERVER_BO_NAME
		= "RiskResponsePlan";
///////////////////////////////////////////////////////////
// Table Information
///////////////////////////////////////////////////////////
    private static final String tableName = "riskrsppln";
	/**
	 * Passed to the superclass next to tableName as the database that holds riskrsppln.
	 */
	private static final String databaseName = "PMDB";
    /**
     * Kept null and passed as the last superclass constructor argument.
     */
    private static final String fallbackName = null;


///////////////////////////////////////////////////////////
// Field Information
///////////////////////////////////////////////////////////
	// Fields exported from this object
	public static final int ID_ResponseId = 0;
 	public static final String FLD_ResponseId = "ResponseId";
 	/**
 	 * Each ID_ value must equal both the index of its FieldDef in fieldDefs and the first argument
 	 * of that FieldDef (here 1), because primaryKeyIds, the joins and the unique constraint name
 	 * fields only by these numbers.
 	 */
 	public static final int ID_RiskId = 1;
 	public static final String FLD_RiskId = "RiskId";
 	/**
 	 * RiskName reads risk.id (integration name RiskId) and RiskTitle reads risk.name (integration
 	 * name RiskName), both read-only through the Risk join.
 	 */
 	public static final int ID_RiskName = 2;
 	public static final String FLD_RiskName = "RiskName";
 	public static final int ID_RiskTitle = 3;
 	public static final String FLD_RiskTitle = "RiskTitle";
 	public static final int ID_RiskStatusWeb = 4;
 	public static final String FLD_RiskStatusWeb = "RiskStatusWeb";
 	public static final int ID_RiskTypeWeb = 5;
 	public static final String FLD_RiskTypeWeb = "RiskTypeWeb";
 	/**
 	 * Fields 6 to 12 name the field "RollupMitigationValues" in place of an "=" column expression,
 	 * and each has true in the sixth FieldDef argument; the three cost fields default to "0" and
 	 * are nillable for integration.
 	 */
 	public static final int ID_RollupMitigationRemainingCost = 6;
 	public static final String FLD_RollupMitigationRemainingCost = "RollupMitigationRemainingCost";
 	public static final int ID_RollupMitigationBudgetCost = 7;
 	public static final String FLD_RollupMitigationBudgetCost = "RollupMitigationBudgetCost";
 	public static final int ID_RollupMitigationActualCost = 8;
 	public static final String FLD_RollupMitigationActualCost = "RollupMitigationActualCost";
 	public static final int ID_RollupMitigationStartDate = 9;
 	public static final String FLD_RollupMitigationStartDate = "RollupMitigationStartDate";
 	public static final int ID_RollupMitigationFinishDate = 10;
 	public static final String FLD_RollupMitigationFinishDate = "RollupMitigationFinishDate";
 	public static final int ID_RollupMitigationBaseStartDate = 11;
 	public static final String FLD_RollupMitigationBaseStartDate = "RollupMitigationBaseStartDate";
 	public static final int ID_RollupMitigationBaseFinishDate = 12;
 	public static final String FLD_RollupMitigationBaseFinishDate = "RollupMitigationBaseFinishDate";
 	/**
 	 * Server-only field 13 names "ResponseId" as its source, so the rollup chain runs from the
 	 * response key through this field to fields 6 to 12.
 	 */
 	public static final int ID_RollupMitigationValues = 13;
 	public static final String FLD_RollupMitigationValues = "RollupMitigationValues";
 	/**
 	 * Fields 14 to 20 likewise name "RollupImpactValues" (field 21) as their source and carry true
 	 * in the sixth FieldDef argument.
 	 */
 	public static final int ID_RollupMitigationProbabilityThresholdId = 14;
 	public static final String FLD_RollupMitigationProbabilityThresholdId = "RollupMitigationProbabilityThresholdId";
 	public static final int ID_RollupMitigationCostThresholdId = 15;
 	public static final String FLD_RollupMitigationCostThresholdId = "RollupMitigationCostThresholdId";
 	public static final int ID_RollupMitigationScheduleThresholdId = 16;
 	public static final String FLD_RollupMitigationScheduleThresholdId = "RollupMitigationScheduleThresholdId";
 	public static final int ID_RollupMitigationScore = 17;
 	public static final String FLD_RollupMitigationScore = "RollupMitigationScore";
 	public static final int ID_RollupMitigationScoreText = 18;
 	public static final String FLD_RollupMitigationScoreText = "RollupMitigationScoreText";
 	public static final int ID_RollupMitigationScoreColor = 19;
 	public static final String FLD_RollupMitigationScoreColor = "RollupMitigationScoreColor";
 	public static final int ID_RollupMitigationRiskExposure = 20;
 	public static final String FLD_RollupMitigationRiskExposure = "RollupMitigationRiskExposure";
 	/**
 	 * Server-only, and like field 13 it names "ResponseId" as its source.
 	 */
 	public static final int ID_RollupImpactValues = 21;
 	public static final String FLD_RollupImpactValues = "RollupImpactValues";
 	/**
 	 * Maps riskrsppln.proj_id and is the local side of both the Projwbs and Project joins;
 	 * integration marks it read-only and as referring to Project.
 	 */
 	public static final int ID_ProjectId = 22;
 	public static final String FLD_ProjectId = "ProjectId";
 	public static final int ID_ProjectShortName = 23;
 	public static final String FLD_ProjectShortName = "ProjectShortName";
 	public static final int ID_ProjectName = 24;
 	public static final String FLD_ProjectName = "ProjectName";
 	/**
 	 * WbsId, ProjectName and IsTemplate all read projwbs columns, so they depend on the Projwbs
 	 * join condition matching a row.
 	 */
 	public static final int ID_WbsId = 25;
 	public static final String FLD_WbsId = "WbsId";
 	/**
 	 * Name maps riskrsppln.id (max 40 characters) and Title maps riskrsppln.name (max 200); Name,
 	 * together with RiskId, forms both the key field names and the unique constraint.
 	 */
 	public static final int ID_Name = 26;
 	public static final String FLD_Name = "Name";
 	public static final int ID_Title = 27;
 	public static final String FLD_Title = "Title";
 	/**
 	 * Active maps riskrsppln.used, is one character long and defaults to "N".
 	 */
 	public static final int ID_Active = 28;
 	public static final String FLD_Active = "Active";
 	/**
 	 * The default comes from looking up the "rp_accept" constant of RiskResponseType and storing
 	 * its toString form; the field is limited to 10 characters.
 	 */
 	public static final int ID_RiskResponseType = 29;
 	public static final String FLD_RiskResponseType = "RiskResponseType";
 	public static final int ID_CreateDate = 30;
 	public static final String FLD_CreateDate = "CreateDate";
 	public static final int ID_LastUpdateDate = 31;
 	public static final String FLD_LastUpdateDate = "LastUpdateDate";
 	public static final int ID_CreateUser = 32;
 	public static final String FLD_CreateUser = "CreateUser";
 	public static final int ID_LastUpdateUser = 33;
 	public static final String FLD_LastUpdateUser = "LastUpdateUser";
 	/**
 	 * IsBaseline is computed with decode: 'N' when project.orig_proj_id is null, otherwise 'Y', so
 	 * it needs the Project join.
 	 */
 	public static final int ID_IsBaseline = 34;
 	public static final String FLD_IsBaseline = "IsBaseline";
 	/**
 	 * IsTemplate is 'Y' only when projwbs.status_code equals 'WS_Template', else 'N'; it is
 	 * server-only to clients but still described for integration.
 	 */
 	public static final int ID_IsTemplate = 35;
 	public static final String FLD_IsTemplate = "IsTemplate";
    /**
     * The primary key is the single field ResponseId, index 0.
     */
    private static final int[] primaryKeyIds = {
        ID_ResponseId
    };
    /**
     * Empty, so this object declares no secondary key fields.
     */
    private static final int[] secondaryKeyIds = {
	};
    /**
     * Key fields are given by name, not by ID, and are the same pair (RiskId, Name) as the unique
     * constraint set up in the constructor.
     */
    private static final String[] keyFieldNames = {
        FLD_RiskId, FLD_Name
    };
    /**
     * Null is passed to the superclass as the parent business object name.
     */
    private static final String parentBoName = null;


    /**
     * Join conditions are raw SQL fragments against riskrsppln. Projwbs also requires
     * projwbs.proj_node_flag='Y'. RiskMitigation uses the Transact-SQL style "*=" outer-join
     * operator on response_id, and it is the only join given DeleteMethod.DeleteRow and "n" as its
     * last argument; the other three use DeleteMethod.Nothing and "1".
     */
    private static final JoinedObjectDef[] joinedObjects= {
	// Add all joined objects to this list
		new JoinedObjectDef(
			"Projwbs",
			new String[] {"(riskrsppln.proj_id=projwbs.proj_id  AND projwbs.proj_node_flag='Y')" }, 
			RISKRESPONSEPLAN_BO_NAME,
			new int[]{ ID_ProjectId}, 
			"Projwbs",
			new int[]{5}, 
			DeleteMethod.Nothing, 
			false,
			"1" ),	
		new JoinedObjectDef(
			"Project",
			new String[] {"riskrsppln.proj_id=project.proj_id" }, 
			RISKRESPONSEPLAN_BO_NAME,
			new int[]{ ID_ProjectId}, 
			"Projwbs",
			new int[]{35}, 
			DeleteMethod.Nothing, 
			false,
			"1" ),	
		new JoinedObjectDef(
			"Risk",
			new String[] {"riskrsppln.risk_id=risk.risk_id" }, 
			RISKRESPONSEPLAN_BO_NAME,
			new int[]{ ID_RiskId}, 
			"Risk",
			new int[]{0}, 
			DeleteMethod.Nothing, 
			false,
			"1" ),	
		new JoinedObjectDef(
			"RiskMitigation",
			new String[] {"riskrsppln.response_id*=riskmit.response_id" }, 
			RISKRESPONSEPLAN_BO_NAME,
			new int[]{ ID_ResponseId}, 
			"RiskMitigation",
			new int[]{4}, 
			DeleteMethod.DeleteRow, 
			false,
			"n" ),	
	};
///////////////////////////////////////////////////////////
// Field Definitions...
///////////////////////////////////////////////////////////
    private static final FieldDef  fieldDefs[]= { 
		new FieldDef( 0, FLD_ResponseId, "=riskrsppln.response_id", 4006, FieldAccess.None, false, true, null, null )
			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId|notNull,true|supportsEventing,true" )
			, 
		new FieldDef( 1, FLD_RiskId, "=riskrsppln.risk_id", 4006, FieldAccess.None, false, true, null, null )
			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskObjectId|notNull,true|supportsEventing,true" )
			, 
		new FieldDef( 2, FLD_RiskName, "=risk.id", 4010, FieldAccess.ReadOnly, false, true, null, null )
			.setIntegrationAttributes("filterable,true|orderable,true|name,RiskId|access,ReadOnly|notNull,true" )
			.setODS("exposed,false"), 
		new FieldDef( 3, FLD_RiskTitle, "=risk.name", 4010, FieldAccess.ReadOnly, false, false, null, null )
			.setIntegrationAttributes("filterable,true|orderable,true|name,RiskName|access,ReadOnly|supportsEventing,false" )
			.setODS("exposed,false"), 
		new FieldDef( 4, FLD_RiskStatusWeb, "=risk.status", 4011, FieldAccess.ReadOnly, false, true, null, "RiskStatusWeb" ).setLengthRanges(null, 10), 
		new FieldDef( 5, FLD_RiskTypeWeb, "=risk.type", 4011, FieldAccess.ReadOnly, false, true, null, "RiskTypeWeb" ).setLengthRanges(null, 10), 
		new FieldDef( 6, FLD_RollupMitigationRemainingCost, "RollupMitigationValues", 4002, FieldAccess.ReadOnly, true, true, null, null )
				.setDefaultValue("0", null)
			.setIntegrationAttributes("access,ReadOnly|name,RemainingCost|xsdNillable,true" )
			, 
		new FieldDef( 7, FLD_RollupMitigationBudgetCost, "RollupMitigationValues", 4002, FieldAccess.ReadOnly, true, true, null, null )
				.setDefaultValue("0", null)
			.setIntegrationAttributes("access,ReadOnly|name,PlannedCost|xsdNillable,true" )
			, 
		new FieldDef( 8, FLD_RollupMitigationActualCost, "RollupMitigationValues", 4002, FieldAccess.ReadOnly, true, true, null, null )
				.setDefaultValue("0", null)
			.setIntegrationAttributes("access,ReadOnly|name,ActualCost|xsdNillable,true" )
			, 
		new FieldDef( 9, FLD_RollupMitigationStartDate, "RollupMitigationValues", 4015, FieldAccess.ReadOnly, true, false, null, null )
			.setIntegrationAttributes("access,ReadOnly|name,StartDate" )
			, 
		new FieldDef( 10, FLD_RollupMitigationFinishDate, "RollupMitigationValues", 4016, FieldAccess.ReadOnly, true, false, null, null )
			.setIntegrationAttributes("access,ReadOnly|name,FinishDate" )
			, 
		new FieldDef( 11, FLD_RollupMitigationBaseStartDate, "RollupMitigationValues", 4015, FieldAccess.ReadOnly, true, false, null, null )
			.setIntegrationAttributes("access,ReadOnly|name,PlannedStartDate" )
			, 
		new FieldDef( 12, FLD_RollupMitigationBaseFinishDate, "RollupMitigationValues", 4016, FieldAccess.ReadOnly, true, false, null, null )
			.setIntegrationAttributes("access,ReadOnly|name,PlannedFinishDate" )
			, 
		new FieldDef( 13, FLD_RollupMitigationValues, "ResponseId", 4002, FieldAccess.ServerOnly, false, false, null, null ), 
		new FieldDef( 14, FLD_RollupMitigationProbabilityThresholdId, "RollupImpactValues", 4006, FieldAccess.ReadOnly, true, false, null, null ), 
		new FieldDef( 15, FLD_RollupMitigationCostThresholdId, "RollupImpactValues", 4006, FieldAccess.ReadOnly, true, false, null, null ), 
		new FieldDef( 16, FLD_RollupMitigationScheduleThresholdId, "RollupImpactValues", 4006, FieldAccess.ReadOnly, true, false, null, null ), 
		new FieldDef( 17, FLD_RollupMitigationScore, "RollupImpactValues", 4007, FieldAccess.ReadOnly, true, false, null, null )
			.setIntegrationAttributes("name,Score|access,ReadOnly" )
			, 
		new FieldDef( 18, FLD_RollupMitigationScoreText, "RollupImpactValues", 4010, FieldAccess.ReadOnly, true, false, null, null ).setLengthRanges(null, 40)
			.setIntegrationAttributes("name,ScoreText|access,ReadOnly" )
			, 
		new FieldDef( 19, FLD_RollupMitigationScoreColor, "RollupImpactValues", 4010, FieldAccess.None, true, false, null, null ).setLengthRanges(null, 6)
			.setIntegrationAttributes("name,ScoreColor|filterable,false|orderable,false|integrationFieldType,Color|access,ReadOnly" )
			, 
		new FieldDef( 20, FLD_RollupMitigationRiskExposure, "RollupImpactValues", 4002, FieldAccess.ReadOnly, true, false, null, null ), 
		new FieldDef( 21, FLD_RollupImpactValues, "ResponseId", 4007, FieldAccess.ServerOnly, false, false, null, null ), 
		new FieldDef( 22, FLD_ProjectId, "=riskrsppln.proj_id", 4006, FieldAccess.None, false, true, null, null )
			.setIntegrationAttributes("access,ReadOnly|exposed,true|filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|notNull,true|supportsEventing,true" )
			, 
		new FieldDef( 23, FLD_ProjectShortName, "=project.proj_short_name", 4010, FieldAccess.ReadOnly, false, false, null, null )
			.setIntegrationAttributes("access,ReadOnly|filterable,true|orderable,true|name,ProjectId" )
			.setODS("exposed,false"), 
		new FieldDef( 24, FLD_ProjectName, "=projwbs.wbs_name", 4010, FieldAccess.ReadOnly, false, false, null, null )
			.setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProjectName|access,ReadOnly" )
			.setODS("exposed,false"), 
		new FieldDef( 25, FLD_WbsId, "=projwbs.wbs_id", 4006, FieldAccess.ReadOnly, false, true, null, null ), 
		new FieldDef( 26, FLD_Name, "=riskrsppln.id", 4010, FieldAccess.None, false, true, null, null ).setLengthRanges(null, 40)
			.setIntegrationAttributes("filterable,true|orderable,true|name,Id|notEmpty,true|notNull,true|supportsEventing,true" )
			, 
		new FieldDef( 27, FLD_Title, "=riskrsppln.name", 4010, FieldAccess.None, false, true, null, null ).setLengthRanges(null, 200)
			.setIntegrationAttributes("filterable,true|orderable,true|name,Name|notEmpty,true|notNull,true" )
			, 
		new FieldDef( 28, FLD_Active, "=riskrsppln.used", 4017, FieldAccess.None, false, true, null, null )
				.setDefaultValue("N", null).setLengthRanges(null, 1)
			.setIntegrationAttributes("filterable,true|orderable,true|name,IsActive|notEmpty,true|notNull,true" )
			, 
		new FieldDef( 29, FLD_RiskResponseType, "=riskrsppln.type", 4011, FieldAccess.None, false, true, null, "RiskResponseType" )
				.setDefaultValue(RiskResponseType.getRiskResponseType("rp_accept").toString(), null).setLengthRanges(null, 10)
			.setIntegrationAttributes("filterable,true|orderable,true|name,ResponseType|exposed,true|notNull,true|enumType,RiskResponseType" )
			, 
		new FieldDef( 30, FLD_CreateDate, "=riskrsppln.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null )
			.setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly" )
			, 
		new FieldDef( 31, FLD_LastUpdateDate, "=riskrsppln.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null )
			.setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" )
			, 
		new FieldDef( 32, FLD_CreateUser, "=riskrsppln.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null, 255)
			.setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly" )
			, 
		new FieldDef( 33, FLD_LastUpdateUser, "=riskrsppln.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null ).setLengthRanges(null, 255)
			.setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" )
			, 
		new FieldDef( 34, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", 4017, FieldAccess.None, false, true, null, null )
			.setIntegrationAttributes("name,IsBaseline|filterable,true|orderable,true|access,ReadOnly" )
			, 
		new FieldDef( 35, FLD_IsTemplate, "=decode(projwbs.status_code, 'WS_Template', 'Y', 'N')", 4017, FieldAccess.ServerOnly, false, true, null, null )
			.setIntegrationAttributes("name,IsTemplate|filterable,true|orderable,true|access,ReadOnly" ),
    };
	/**
	 * Only ProjectShortName is listed; getSearchIndices hands back this same array object rather
	 * than a copy.
	 */
	private static String[] searchIndices = { FLD_ProjectShortName };
	/**
	 * Nothing else in the class assigns this, so getSearchDisplayField returns null.
	 */
	private static String searchDisplayField = null;
	/**
	 * An empty array rather than null, so callers can loop over the result without a null check.
	 */
	private static String[] searchStoredFields = new String[] {};
	/**
	 * Static initializers run top to bottom, so fieldDefs must be declared above these maps and
	 * above the shared instance; moving the instance declaration higher would pass null arrays
	 * into the constructor.
	 */
	private static final Map<String, Integer> fieldIndexByName    = getFieldIndexByName(fieldDefs);
	/**
	 * Despite its name, this map is built by getFieldIndexByIntegrationName, so it is keyed by
	 * integration names from the FieldDefs.
	 */
	private static final Map<String, Integer> fieldIndexByDbName  = getFieldIndexByIntegrationName(fieldDefs);
    // Static instance on the class
	public static final RiskResponsePlanDef RISKRESPONSEPLAN_DEF = new RiskResponsePlanDef();
	/**
	 * Return the singleton instance of this definition
	 * @return instance of this definition.
	 */
	public static RiskResponsePlanDef getInstance()
	{
		// Returns the same object on every call, created once during class initialization.
		return RISKRESPONSEPLAN_DEF;
	}
	/**
	 * Private, so the only instance is the static one created by this class.
	 */
	private RiskResponsePlanDef()
	{
		// Arguments are positional: the three names, table and database, two true flags, key
		// arrays, two -1 values, the field arrays and index maps, the joins, key names, parent
		// name, false, "Risk" and the fallback name; the order must match the superclass
		// constructor.
		super(
				RISKRESPONSEPLAN_BO_NAME,
				RISKRESPONSEPLAN_SERVER_BO_NAME,
				RISKRESPONSEPLAN_INTEGRATION_BO_NAME, 
		tableName, databaseName, 
		true, 		true, 
		primaryKeyIds, 
		secondaryKeyIds,
		-1,
		-1,
		fieldDefs, 
		fieldIndexByName,
		fieldIndexByDbName,
			joinedObjects,
		keyFieldNames, 
			parentBoName, 
			false,
"Risk",  fallbackName );
		// Set after super returns because it needs this. It groups fields 1 (RiskId) and 26
		// (Name), and the last argument is the four-letter string "null", not a null reference.
		uniqueConstraints = new UniqueConstraintDef[] {
				new UniqueConstraintDef(this, 
						new int[] {1,26}, 
						"null"), };
	}
	/**
	 * Return BusinessObjectDef[RiskResponsePlan].
	 * @return BusinessObjectDef[RiskResponsePlan].
	*/
		public String toString() { return "BusinessObjectDef[" + RISKRESPONSEPLAN_BO_NAME + "]"; }

    /**
     * Returns the shared static array, so a change made by one caller is seen by every later
     * caller.
     */
    public String[] getSearchIndices () {
    	return searchIndices;
    }
    
    /**
     * Always null in the shown code.
     */
    public String getSearchDisplayField () {
    	return searchDisplayField;
    }

    /**
     * Always returns the same empty array.
     */
    public String[] getSearchStoredFields () {
    	return searchStoredFields;
    }

    /**
     * Returns false unconditionally, whatever the state of the definition.
     */
    public boolean canCreate() { return false; }

}
