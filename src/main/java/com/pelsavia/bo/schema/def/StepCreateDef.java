/*
 * Defines, as one static definition object, how a step-creation record is read from the
 * addtaskproc table in PMDB. It has fourteen fields, each tied by an ID and a name constant to a
 * column expression, and four joins that bring in the change-set, activity, user and WBS tables.
 * Every table is a static field built during class initialization. The two field-index maps are
 * derived from fieldDefs, and only after that is the singleton constructed and handed all of them
 * through the base constructor. Callers reach it through getInstance or STEPCREATE_DEF and address
 * fields by the ID or FLD constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

/**
* Business Object Definition for Business Object class StepCreate.
*/
public class StepCreateDef extends StaticBusinessObjectDef
{
	//Business Object class name
	public static final String STEPCREATE_BO_NAME = "StepCreate";

	//Business Server Object class name
	public static final String STEPCREATE_SERVER_BO_NAME = "StepCreate";

	//Integration Business Object class name
	public static final String STEPCREATE_INTEGRATION_BO_NAME = "ActivityStepCreate";

	//- Begins Business Object information
	private static final String procName="addtaskproc";
	/**
	 * procName also serves as the table prefix in every column expression and join condition
	 * below, so renaming it means renaming those strings too.
	 */
	private static final String dbName="PMDB";
	/**
	 * With owner and alias both null, column expressions qualify columns with the bare table name
	 * addtaskproc.
	 */
	private static final String tableOwner=null;
	private static final String tableAlias=null;
	//- Ends Business Object information

	//- Begins Field Definition Data IDs

	public static final int ID_TransactionId = 0;
	/**
	 * Each ID equals the position of its entry in fieldDefs, from TransactionId at 0 to
	 * RequestUserEmail at 13. A new field should take the next number and be appended at that
	 * position, so the numbering stays aligned.
	 */
	public static final String FLD_TransactionId = "TransactionId";
	public static final int ID_ActivityId = 1;
	public static final String FLD_ActivityId = "ActivityId";
	public static final int ID_ActivityStepId = 2;
	public static final String FLD_ActivityStepId = "ActivityStepId";
	public static final int ID_ProjectId = 3;
	public static final String FLD_ProjectId = "ProjectId";
	/**
	 * WbsId is read from task.wbs_id, a column of the activity table reached through the Activity
	 * join rather than addtaskproc, and it is marked ReadOnly.
	 */
	public static final int ID_WbsId = 4;
	public static final String FLD_WbsId = "WbsId";
	/**
	 * TransactionDate comes from chghead through the ChangeSet join on transaction_id. It is
	 * read-only and is exposed to integration under the name Date.
	 */
	public static final int ID_TransactionDate = 5;
	public static final String FLD_TransactionDate = "TransactionDate";
	/**
	 * StepName maps to addtaskproc.proc_name with an upper length of 120; null is passed for the
	 * lower bound.
	 */
	public static final int ID_StepName = 6;
	public static final String FLD_StepName = "StepName";
	/**
	 * StepPercentComplete defaults to "0" and is bounded to 0 through 100. Unlike most fields
	 * here, its integration attributes turn filtering and ordering off.
	 */
	public static final int ID_StepPercentComplete = 7;
	public static final String FLD_StepPercentComplete = "StepPercentComplete";
	/**
	 * StepWeight defaults to "1", ranges from 0 to 999999 and keeps one decimal place, so 2.5 fits
	 * but 1000000 is out of range.
	 */
	public static final int ID_StepWeight = 8;
	public static final String FLD_StepWeight = "StepWeight";
	/**
	 * ApprovalStatus defaults to the string form of the pending status, computed once when
	 * fieldDefs is built. It is limited to 20 characters and sets no integration attributes.
	 */
	public static final int ID_ApprovalStatus = 9;
	public static final String FLD_ApprovalStatus = "ApprovalStatus";
	/**
	 * All four request-user fields are read-only. The ID and name come from chghead, while the
	 * actual name and email come from users through the User join.
	 */
	public static final int ID_RequestUserId = 10;
	public static final String FLD_RequestUserId = "RequestUserId";
	public static final int ID_RequestUserName = 11;
	public static final String FLD_RequestUserName = "RequestUserName";
	public static final int ID_RequestUserActualName = 12;
	public static final String FLD_RequestUserActualName = "RequestUserActualName";
	public static final int ID_RequestUserEmail = 13;
	public static final String FLD_RequestUserEmail = "RequestUserEmail";

	//- Ends Field Definition Data IDs

	//- Begins Field Relationship Members and field member

	private static final int[] keyFieldIds={ID_ActivityStepId};
	private static final int[] secondaryKeyIds={};
	private static final String[] keyFieldNames={FLD_TransactionId,
			FLD_ActivityId};
	private static final String sortFieldName=null;
	/**
	 * Each join gives the related object, its SQL conditions, this object's name and the local
	 * field ID it links through. The User join needs two conditions because users is reached only
	 * via chghead, written with the older *= outer-join form. Projwbs joins task to projwbs, so it
	 * relies on task from the Activity join.
	 */
	private static final JoinedObjectDef[] joinedObjects={
		new JoinedObjectDef("ChangeSet",
			new String[] {"addtaskproc.transaction_id=chghead.transaction_id"},
			STEPCREATE_BO_NAME,new int[] {ID_TransactionId},
			"ChangeSet",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("Activity",
			new String[] {"addtaskproc.task_id=task.task_id"},
			STEPCREATE_BO_NAME,new int[] {ID_ActivityId},
			"Activity",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("User",
			new String[] {"chghead.request_user_id*=users.user_id",
				"addtaskproc.transaction_id=chghead.transaction_id"},
			STEPCREATE_BO_NAME,new int[] {ID_RequestUserId},
			"User",
			new int[] {1},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("Projwbs",
			new String[] {"task.wbs_id=projwbs.wbs_id"},
			STEPCREATE_BO_NAME,new int[] {ID_WbsId},
			"Projwbs",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1")
	};
	//- Begins Field Definition Members

	private static final FieldDef[] fieldDefs={
		new FieldDef(
			ID_TransactionId,
			FLD_TransactionId,
			"=addtaskproc.transaction_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"),
		new FieldDef(
			ID_ActivityId,
			FLD_ActivityId,
			"=addtaskproc.task_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId"),
		new FieldDef(
			ID_ActivityStepId,
			FLD_ActivityStepId,
			"=addtaskproc.proc_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityStepObjectId|access,ReadOnly"),
		new FieldDef(
			ID_ProjectId,
			FLD_ProjectId,
			"=addtaskproc.proj_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null),
		new FieldDef(
			ID_WbsId,
			FLD_WbsId,
			"=task.wbs_id",
			4006,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null),
		new FieldDef(
			ID_TransactionDate,
			FLD_TransactionDate,
			"=chghead.transaction_date",
			4001,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,Date|access,ReadOnly"),
		new FieldDef(
			ID_StepName,
			FLD_StepName,
			"=addtaskproc.proc_name",
			4010,
			FieldAccess.None,
			false,
			true,
			null,
			null).setLengthRanges(null, 120).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityStepName"),
		new FieldDef(
			ID_StepPercentComplete,
			FLD_StepPercentComplete,
			"=addtaskproc.complete_pct",
			4012,
			FieldAccess.None,
			false,
			false,
			"false",
			null).setDefaultValue("0", null).setValueRanges(FieldDef.parseNumber("0"),FieldDef.parseNumber("100")).setIntegrationAttributes("filterable,false|orderable,false|name,StepPercentComplete"),
		new FieldDef(
			ID_StepWeight,
			FLD_StepWeight,
			"=addtaskproc.proc_wt",
			4020,
			FieldAccess.None,
			false,
			false,
			null,
			null).setDefaultValue("1", null).setValueRanges(FieldDef.parseNumber("0"),FieldDef.parseNumber("999999")).setDecimalPrecision(1).setIntegrationAttributes("filterable,true|orderable,true|name,StepWeight"),
		new FieldDef(
			ID_ApprovalStatus,
			FLD_ApprovalStatus,
			"=addtaskproc.status_code",
			4011,
			FieldAccess.None,
			false,
			true,
			null,"ApprovalStatus").setDefaultValue(ApprovalStatus.getApprovalStatus("pending").toString(), null).setLengthRanges(null, 20),
		new FieldDef(
			ID_RequestUserId,
			FLD_RequestUserId,
			"=chghead.request_user_id",
			4006,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId|access,ReadOnly"),
		new FieldDef(
			ID_RequestUserName,
			FLD_RequestUserName,
			"=chghead.request_user_name",
			4010,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null).setLengthRanges(null, 255),
		new FieldDef(
			ID_RequestUserActualName,
			FLD_RequestUserActualName,
			"=users.actual_name",
			4010,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null).setLengthRanges(null, 255),
		new FieldDef(
			ID_RequestUserEmail,
			FLD_RequestUserEmail,
			"=users.email_addr",
			4010,
			FieldAccess.ReadOnly,
			false,
			false,
			null,
			null).setLengthRanges(null, 255)
	};

	//- Ends Field Definition Members

	//- Search settings
	private static String[] searchIndices = new String[]{};
	/**
	 * No display field and empty index lists, which the search getters below return as they are.
	 */
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[]{};

	//- Begins Field Indexes
	private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	/**
	 * Static initializers run in textual order, so both maps must stay below fieldDefs. The
	 * integration names they key on come from the name entry in each pipe-separated key,value
	 * attribute string, such as ActivityStepObjectId.
	 */
	private static final Map<String,Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

	//- Ends Field Indexes
	public static final StepCreateDef STEPCREATE_DEF = new StepCreateDef();

	/**
	 * Returns the single instance made at class initialization; the private constructor keeps
	 * other code from making another with new.
	 */
	public static StepCreateDef getInstance() { return STEPCREATE_DEF; }

	/**
	 * Runs while STEPCREATE_DEF is being assigned, which is why that field sits after every static
	 * it reads; declared earlier, the arrays and maps would still be null here.
	 */
	private StepCreateDef()
	{
		super(
			STEPCREATE_BO_NAME,
			STEPCREATE_SERVER_BO_NAME,
			STEPCREATE_INTEGRATION_BO_NAME,
			procName,
			dbName,
			false,
			false,
			keyFieldIds,
			secondaryKeyIds,
			-1,
			-1,
			fieldDefs,
			fieldIdsByName,
			fieldIdsByAlias,
			joinedObjects,
			keyFieldNames,
			sortFieldName,
			false,
			tableAlias,
			tableOwner);
	}

	@Override
	public String toString() { return "BusinessObjectDef[StepCreate]"; }

	@Override
	public boolean canCreate() { return false; }
	/**
	 * Returns the static array itself, so a caller writing into it changes what every later caller
	 * sees.
	 */
	@Override
	public String[] getSearchIndices() { return searchIndices; }
	@Override
	public String  getSearchDisplayField() { return searchDisplayField; }
	@Override
	public String[] getSearchStoredFields() { return searchStoredFields; }
}
