/*
 * Defines, as one static definition object, how a step-deletion record is read from the
 * deltaskproc table in PMDB. It declares eleven fields keyed by ID and name constants, plus five
 * joins reaching the change-set, activity step, activity, user and WBS tables. The static tables
 * are built in textual order, then the two index maps are derived from fieldDefs, and last the
 * singleton is constructed and passes everything to the base constructor. Unlike the step-creation
 * definition, it carries no percent, weight or approval fields, and its key combines two fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
* Business Object Definition for Business Object class StepDelete.
*/
public class StepDeleteDef extends StaticBusinessObjectDef
{
	//Business Object class name
	public static final String STEPDELETE_BO_NAME = "StepDelete";

	//Business Server Object class name
	public static final String STEPDELETE_SERVER_BO_NAME = "StepDelete";

	//Integration Business Object class name
	public static final String STEPDELETE_INTEGRATION_BO_NAME = "ActivityStepDelete";

	//- Begins Business Object information
	private static final String procName="deltaskproc";
	/**
	 * deltaskproc is repeated literally as the prefix in every column expression and join string,
	 * so it must change together with them.
	 */
	private static final String dbName="PMDB";
	/**
	 * With no owner or alias, columns are qualified by the plain table name.
	 */
	private static final String tableOwner=null;
	private static final String tableAlias=null;
	//- Ends Business Object information

	//- Begins Field Definition Data IDs

	public static final int ID_TransactionId = 0;
	/**
	 * IDs run 0 to 10 in the same order as the fieldDefs entries; RequestUserId is 7 here, not the
	 * value it has in the creation definition.
	 */
	public static final String FLD_TransactionId = "TransactionId";
	public static final int ID_ActivityId = 1;
	public static final String FLD_ActivityId = "ActivityId";
	public static final int ID_ActivityStepId = 2;
	public static final String FLD_ActivityStepId = "ActivityStepId";
	public static final int ID_ProjectId = 3;
	public static final String FLD_ProjectId = "ProjectId";
	/**
	 * WbsId reads task.wbs_id through the Activity join and is read-only.
	 */
	public static final int ID_WbsId = 4;
	public static final String FLD_WbsId = "WbsId";
	public static final int ID_TransactionDate = 5;
	public static final String FLD_TransactionDate = "TransactionDate";
	public static final int ID_StepName = 6;
	public static final String FLD_StepName = "StepName";
	/**
	 * Request-user fields come from chghead and, through the User join, from users; all are
	 * read-only.
	 */
	public static final int ID_RequestUserId = 7;
	public static final String FLD_RequestUserId = "RequestUserId";
	public static final int ID_RequestUserName = 8;
	public static final String FLD_RequestUserName = "RequestUserName";
	public static final int ID_RequestUserActualName = 9;
	public static final String FLD_RequestUserActualName = "RequestUserActualName";
	public static final int ID_RequestUserEmail = 10;
	public static final String FLD_RequestUserEmail = "RequestUserEmail";

	//- Ends Field Definition Data IDs

	//- Begins Field Relationship Members and field member

	private static final int[] keyFieldIds={ID_ActivityStepId,
			ID_TransactionId};
	/**
	 * No secondary key. The primary key above pairs ActivityStepId with TransactionId, so records
	 * with the same step ID but different transaction IDs have distinct keys.
	 */
	private static final int[] secondaryKeyIds={};
	private static final String[] keyFieldNames={FLD_TransactionId,
			FLD_ActivityStepId};
	private static final String sortFieldName=null;
	/**
	 * The ActivityStep join links proc_id to taskproc, a join the creation definition lacks. The
	 * User join reaches users only through chghead with the *= outer-join form, and the Projwbs
	 * condition names task, so it relies on the Activity join.
	 */
	private static final JoinedObjectDef[] joinedObjects={
		new JoinedObjectDef("ChangeSet",
			new String[] {"deltaskproc.transaction_id=chghead.transaction_id"},
			STEPDELETE_BO_NAME,new int[] {ID_TransactionId},
			"ChangeSet",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("ActivityStep",
			new String[] {"deltaskproc.proc_id=taskproc.proc_id"},
			STEPDELETE_BO_NAME,new int[] {ID_ActivityStepId},
			"ActivityStep",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("Activity",
			new String[] {"deltaskproc.task_id=task.task_id"},
			STEPDELETE_BO_NAME,new int[] {ID_ActivityId},
			"Activity",
			new int[] {0},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("User",
			new String[] {"chghead.request_user_id*=users.user_id",
				"deltaskproc.transaction_id=chghead.transaction_id"},
			STEPDELETE_BO_NAME,new int[] {ID_RequestUserId},
			"User",
			new int[] {1},
			DeleteMethod.Nothing,
			false, "1"),
		new JoinedObjectDef("Projwbs",
			new String[] {"task.wbs_id=projwbs.wbs_id"},
			STEPDELETE_BO_NAME,new int[] {ID_WbsId},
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
			"=deltaskproc.transaction_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"),
		new FieldDef(
			ID_ActivityId,
			FLD_ActivityId,
			"=deltaskproc.task_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId|access,ReadOnly"),
		new FieldDef(
			ID_ActivityStepId,
			FLD_ActivityStepId,
			"=deltaskproc.proc_id",
			4006,
			FieldAccess.None,
			false,
			true,
			null,
			null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityStepObjectId"),
		new FieldDef(
			ID_ProjectId,
			FLD_ProjectId,
			"=deltaskproc.proj_id",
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
			"=deltaskproc.proc_name",
			4010,
			FieldAccess.None,
			false,
			true,
			null,
			null).setLengthRanges(null, 120).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityStepName|access,ReadOnly"),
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
	 * Empty search configuration, handed back unchanged by the getters.
	 */
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[]{};

	//- Begins Field Indexes
	private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	/**
	 * Must follow fieldDefs, because static initializers run top to bottom and would otherwise
	 * index a null array.
	 */
	private static final Map<String,Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);

	//- Ends Field Indexes
	public static final StepDeleteDef STEPDELETE_DEF = new StepDeleteDef();

	/**
	 * The constructor is private, so this returns the one instance built at class initialization.
	 */
	public static StepDeleteDef getInstance() { return STEPDELETE_DEF; }

	/**
	 * Executes during assignment of STEPDELETE_DEF; moving that field above the statics it reads
	 * would pass nulls in.
	 */
	private StepDeleteDef()
	{
		super(
			STEPDELETE_BO_NAME,
			STEPDELETE_SERVER_BO_NAME,
			STEPDELETE_INTEGRATION_BO_NAME,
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
	public String toString() { return "BusinessObjectDef[StepDelete]"; }

	@Override
	public boolean canCreate() { return false; }
	/**
	 * The stored static array is returned directly, so a caller writing into it changes it for
	 * every later caller.
	 */
	@Override
	public String[] getSearchIndices() { return searchIndices; }
	@Override
	public String  getSearchDisplayField() { return searchDisplayField; }
	@Override
	public String[] getSearchStoredFields() { return searchStoredFields; }
}
