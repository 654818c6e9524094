package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * This class is a static definition of the RPSummaryByFP business object over the
 * wbsrsrc_assn_summary_by_fp table. It has no primary key, no unique key and no sequence, and the
 * integration name is empty. None of its fields carry an attribute string, so none has a mapped
 * name or filter and order flags.
 */
public class RPSummaryByFPDef extends StaticBusinessObjectDef
{
	/** The name of this business object. */
	public static final String RPSUMMARYBYFP_BO_NAME = "RPSummaryByFP";
	/** The name of this businness object on the server. */
	public static final String RPSUMMARYBYFP_SERVER_BO_NAME = "RPSummaryByFP";
	/** The name of the business object on the integration side. */
	public static final String RPSUMMARYBYFP_INTEGRATION_BO_NAME = "";

	private static final String tableName = "wbsrsrc_assn_summary_by_fp";
	private static final String databaseName = "PMDB";

	/** The field id for the ProjectId field. */
	public static final int ID_ProjectId = 0;
	/** The field name for the ProjectId field. */
	public static final String FLD_ProjectId = "ProjectId";
	/** The field id for the ResourceId field. */
	public static final int ID_ResourceId = 1;
	/** The field name for the ResourceId field. */
	public static final String FLD_ResourceId = "ResourceId";
	/** The field id for the RoleId field. */
	public static final int ID_RoleId = 2;
	/** The field name for the RoleId field. */
	public static final String FLD_RoleId = "RoleId";
	/** The field id for the FinancialPeriodId field. */
	public static final int ID_FinancialPeriodId = 3;
	/** The field name for the FinancialPeriodId field. */
	public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
	/** The field id for the FinancialPeriodStartDate field. */
	public static final int ID_FinancialPeriodStartDate = 4;
	/** The field name for the FinancialPeriodStartDate field. */
	public static final String FLD_FinancialPeriodStartDate = "FinancialPeriodStartDate";
	/** The field id for the Quantity field. */
	public static final int ID_Quantity = 5;
	/** The field name for the Quantity field. */
	public static final String FLD_Quantity = "Quantity";

	/**
	 * The array is empty, so rows have no key field. uniqueKeyFieldNames is null rather than an
	 * empty array.
	 */
	private static final int[] primaryKeyIds = {  };
	private static final int[] uniqueKeyIds = {  };
	private static final String[] uniqueKeyFieldNames = null;
	private static final String sequenceName = null ;

	/**
	 * The ProjectWbs join uses the "*=" form and restricts it to projwbs rows with proj_node_flag
	 * 'Y'. It links ProjectId (id 0) to field 4 of Projwbs. The FinancialPeriod join links
	 * FinancialPeriodId (id 3) to field 0 of FinancialPeriod, and FinancialPeriodStartDate reads
	 * findates.start_date through it.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = {
		new JoinedObjectDef( "ProjectWbs",
			"wbsrsrc_assn_summary_by_fp.proj_id*=projwbs.proj_id AND projwbs.proj_node_flag = 'Y'",
			RPSUMMARYBYFP_BO_NAME,
			new int[] { 0 },
			"Projwbs",
			new int[] { 4 },
			DeleteMethod.Nothing,
			false ),
		new JoinedObjectDef( "FinancialPeriod",
			"wbsrsrc_assn_summary_by_fp.fin_dates_id=findates.fin_dates_id",
			RPSUMMARYBYFP_BO_NAME,
			new int[] { 3 },
			"FinancialPeriod",
			new int[] { 0 },
			DeleteMethod.Nothing,
			false ),
	};

	/**
	 * Array order must match the ID_ constants, because the joins above use ids 0 and 3. Of these
	 * fields, only FinancialPeriodStartDate is ReadOnly.
	 */
	private static final FieldDef[] fieldDefs = {
		new FieldDef( ID_ProjectId, FLD_ProjectId,
			"=wbsrsrc_assn_summary_by_fp.proj_id",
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
		new FieldDef( ID_ResourceId, FLD_ResourceId,
			"=wbsrsrc_assn_summary_by_fp.rsrc_id",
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
		new FieldDef( ID_RoleId, FLD_RoleId,
			"=wbsrsrc_assn_summary_by_fp.role_id",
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
		new FieldDef( ID_FinancialPeriodId, FLD_FinancialPeriodId,
			"=wbsrsrc_assn_summary_by_fp.fin_dates_id",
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
		new FieldDef( ID_FinancialPeriodStartDate, FLD_FinancialPeriodStartDate,
			"=findates.start_date",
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
			null ),
		new FieldDef( ID_Quantity, FLD_Quantity,
			"=wbsrsrc_assn_summary_by_fp.proj_summ_qty",
			"",
			"",
			4003,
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
			null )
	};

	// build Field Name to Field Id Map
	private static String[] searchIndices = {  };
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = {  };
	/**
	 * These maps must be initialised after fieldDefs and before RPSUMMARYBYFP_DEF.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName( fieldDefs );
	private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName( fieldDefs );

	/** Singleton instance of this business object definition. */
	public static final RPSummaryByFPDef RPSUMMARYBYFP_DEF = new RPSummaryByFPDef();

	/**
	 * The constructor is private, so RPSUMMARYBYFP_DEF is the only instance.
	 */
	private RPSummaryByFPDef()
	{
		// This passes an empty primary key array and null unique key names to the base class.
		super( RPSUMMARYBYFP_BO_NAME, RPSUMMARYBYFP_SERVER_BO_NAME, RPSUMMARYBYFP_INTEGRATION_BO_NAME,
			tableName, databaseName, false, false, primaryKeyIds, uniqueKeyIds, -1, -1, fieldDefs,
			fieldIdsByName, fieldIdsByExpression, joinedObjectDefs, uniqueKeyFieldNames, sequenceName, false );
	}

	@Override
	public String toString()
	{
		// The text includes the business object name, for logging.
		return "BusinessObjectDef[RPSummaryByFP]";
	}

	/** {@inheritDoc} */
	@Override
	public boolean canCreate()
	{
		// Instances cannot be created through this definition.
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public String[] getSearchIndices()
	{
		// This always returns the shared empty array.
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
