/*
 * Describes the ActivityNoteUpdate business object as rows of chgtaskmemo in PMDB keyed by
 * memo_id, each carrying a transaction_id, task_id and memo_id. Four joins pull in columns from
 * other tables. chghead supplies the transaction date and requesting user, taskmemo the note text,
 * and memotype the topic. users, outer-joined through chghead, supplies the requester's name and
 * email. Field ids are array positions, and several fields carry integration attributes. The
 * lookup maps and the singleton are built in static declaration order before the constructor hands
 * everything to StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

/**************************************************************************************
 * ActivityNoteUpdate Business Object impl class.
 * This class is used to retrieve convenient object-references to fields of this BO.
 **************************************************************************************/

public class ActivityNoteUpdateDef extends StaticBusinessObjectDef
{
	///////////////////////////////////////////////////////////////////////////////////
	//
	// BusinessObject static-fields...
	//
	public static final String ACTIVITYNOTEUPDATE_BO_NAME = "ActivityNoteUpdate";
	/**
	 * Unlike ActivityFilterDef, all three names are the same non-empty string, so the integration
	 * name matches the business object name.
	 */
	public static final String ACTIVITYNOTEUPDATE_SERVER_BO_NAME = "ActivityNoteUpdate";
	public static final String ACTIVITYNOTEUPDATE_INTEGRATION_BO_NAME = "ActivityNoteUpdate";

	/**
	 * The constant is named viewPrefTableName but holds chgtaskmemo. The joins concatenate it
	 * while fieldDefs spell chgtaskmemo literally, so both must change together.
	 */
	private static final String viewPrefTableName = "chgtaskmemo";
	private static final String databaseName = "PMDB";
	private static final boolean isTransient = false;

	
	/**
	 * Both are null and are passed as the final constructor arguments.
	 */
	private static final String exclusiveFilterSql = null;
	private static final String defaultFilterSql = null;

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Field static-fields...
	//
	public static final int ID_TransactionId = 0;  // (0x0000)
	/**
	 * Ids 0 to 12 match positions in fieldDefs. TransactionId is the local side of the ChangeSet
	 * join, and ActivityNoteId is the local side of the ActivityNote join.
	 */
	public static final String FLD_TransactionId = "TransactionId";
	public static final int ID_ActivityId = 1;  // (0x0001)
	public static final String FLD_ActivityId = "ActivityId";
	public static final int ID_ActivityNoteId = 2;  // (0x0002)
	public static final String FLD_ActivityNoteId = "ActivityNoteId";
	public static final int ID_TransactionDate = 3;  // (0x0003)
	/**
	 * TransactionDate reads chghead.transaction_date, a column reached only through the
	 * transaction_id join. It is ReadOnly both in FieldAccess and in its integration attributes,
	 * which are pipe-separated key,value pairs.
	 */
	public static final String FLD_TransactionDate = "TransactionDate";
	public static final int ID_ApprovalStatus = 4;  // (0x0004)
	/**
	 * ApprovalStatus reads chgtaskmemo.status_code and is capped at 20 characters. Its default is
	 * the string form of ApprovalStatus.getApprovalStatus("approved"), evaluated once when this
	 * class initializes. Status takes the field name ApprovalStatus as its source rather than a
	 * column.
	 */
	public static final String FLD_ApprovalStatus = "ApprovalStatus";
	public static final int ID_Status = 5;  // (0x0005)
	public static final String FLD_Status = "Status";
	public static final int ID_RequestUserId = 6;  // (0x0006)
	/**
	 * RequestUserId and RequestUserName come from chghead, while RequestUserActualName and
	 * RequestUserEmail come from users. The User join therefore lists both the outer join from
	 * chghead.request_user_id to users and the chghead link on transaction_id.
	 */
	public static final String FLD_RequestUserId = "RequestUserId";
	public static final int ID_RequestUserName = 7;  // (0x0007)
	public static final String FLD_RequestUserName = "RequestUserName";
	public static final int ID_RequestUserActualName = 8;  // (0x0008)
	public static final String FLD_RequestUserActualName = "RequestUserActualName";
	public static final int ID_RequestUserEmail = 9;  // (0x0009)
	public static final String FLD_RequestUserEmail = "RequestUserEmail";
	public static final int ID_NotebookTopicId = 10;  // (0x000a)
	/**
	 * NotebookTopicId is memotype.memo_type_id. The NotebookTopic join's only condition starts
	 * from taskmemo, which the ActivityNote join brings in, so the topic depends on both joins.
	 */
	public static final String FLD_NotebookTopicId = "NotebookTopicId";
	public static final int ID_UpperNotebookTopic = 11;  // (0x000b)
	/**
	 * Applies SQL upper() to memotype.memo_type and is ReadOnly.
	 */
	public static final String FLD_UpperNotebookTopic = "UpperNotebookTopic";
	public static final int ID_Note = 12;  // (0x000c)
	/**
	 * Note is taskmemo.task_memo and is marked neither filterable nor orderable in its integration
	 * attributes.
	 */
	public static final String FLD_Note = "Note";

	///////////////////////////////////////////////////////////////////////////////////
	//
	// BusinessObject members...
	//
	private static final int[] keyFieldIds = new int[] { 2 };
	/**
	 * The key is ActivityNoteId (id 2) alone, while TransactionId and ActivityNoteId together are
	 * the unique field names.
	 */
	private static final int[] secondaryKeyFieldIds = new int[]{};
	private static final String[] uniqueFieldNames = new String[] { FLD_TransactionId, FLD_ActivityNoteId };
	/**
	 * Null here fills the constructor slot where ActivityFilterDef passes its view_pref_type
	 * clause, so this class supplies no extra filter text.
	 */
	private static final String extraFilterSql = null;

	///////////////////////////////////////////////////////////////////////////////////
	//
	// JoinedObjectDef members...
	//
	private static final JoinedObjectDef[] joinedObjectDefs = {
		new JoinedObjectDef(
			"ChangeSet",
			new String[] { viewPrefTableName + ".transaction_id=chghead.transaction_id" },
			ACTIVITYNOTEUPDATE_BO_NAME,
			new int[] { ID_TransactionId },
			"ChangeSet",
			new int[] { 0 },
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"ActivityNote",
			new String[] { viewPrefTableName + ".memo_id=taskmemo.memo_id" },
			ACTIVITYNOTEUPDATE_BO_NAME,
			new int[] { ID_ActivityNoteId },
			"ActivityNote",
			new int[] { 0 },
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"User",
			new String[] { "chghead.request_user_id*=users.user_id", viewPrefTableName + ".transaction_id=chghead.transaction_id" },
			ACTIVITYNOTEUPDATE_BO_NAME,
			new int[] { ID_RequestUserId },
			"User",
			new int[] { 1 },
			DeleteMethod.Nothing,
			false,
			"1"
		),
		new JoinedObjectDef(
			"NotebookTopic",
			new String[] { "taskmemo.memo_type_id=memotype.memo_type_id" },
			ACTIVITYNOTEUPDATE_BO_NAME,
			new int[] { ID_NotebookTopicId },
			"NotebookTopic",
			new int[] { 0 },
			DeleteMethod.Nothing,
			false,
			"1"
		),
	};

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Field members...
	//
	private static final FieldDef[] fieldDefs = {
		new FieldDef(ID_TransactionId, FLD_TransactionId, "=chgtaskmemo.transaction_id", 4006, FieldAccess.None, false, true, null, null)
			.setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId")
			,
		new FieldDef(ID_ActivityId, FLD_ActivityId, "=chgtaskmemo.task_id", 4006, FieldAccess.None, false, true, null, null)
			.setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId")
			,
		new FieldDef(ID_ActivityNoteId, FLD_ActivityNoteId, "=chgtaskmemo.memo_id", 4006, FieldAccess.None, false, true, null, null)
			.setIntegrationAttributes("filterable,true|orderable,true|name,ActivityNoteObjectId")
			,
		new FieldDef(ID_TransactionDate, FLD_TransactionDate, "=chghead.transaction_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
			.setIntegrationAttributes("filterable,true|orderable,true|name,Date|access,ReadOnly")
			,
		new FieldDef(ID_ApprovalStatus, FLD_ApprovalStatus, "=chgtaskmemo.status_code", 4011, FieldAccess.None, false, true, null, "ApprovalStatus")
			.setDefaultValue(ApprovalStatus.getApprovalStatus("approved").toString(), null)
			.setLengthRanges(null, 20)
			,
		new FieldDef(ID_Status, FLD_Status, "ApprovalStatus", 4010, FieldAccess.None, false, false, null, null)
			,
		new FieldDef(ID_RequestUserId, FLD_RequestUserId, "=chghead.request_user_id", 4006, FieldAccess.ReadOnly, false, false, null, null)
			.setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId|access,ReadOnly")
			,
		new FieldDef(ID_RequestUserName, FLD_RequestUserName, "=chghead.request_user_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
			.setLengthRanges(null, 255)
			,
		new FieldDef(ID_RequestUserActualName, FLD_RequestUserActualName, "=users.actual_name", 4010, FieldAccess.ReadOnly, false, false, null, null)
			.setLengthRanges(null, 255)
			,
		new FieldDef(ID_RequestUserEmail, FLD_RequestUserEmail, "=users.email_addr", 4010, FieldAccess.ReadOnly, false, false, null, null)
			.setLengthRanges(null, 255)
			,
		new FieldDef(ID_NotebookTopicId, FLD_NotebookTopicId, "=memotype.memo_type_id", 4006, FieldAccess.None, false, false, null, null)
			,
		new FieldDef(ID_UpperNotebookTopic, FLD_UpperNotebookTopic, "=upper(memotype.memo_type)", 4010, FieldAccess.ReadOnly, false, false, null, null)
			,
		new FieldDef(ID_Note, FLD_Note, "=taskmemo.task_memo", 4018, FieldAccess.None, false, false, null, null)
			.setIntegrationAttributes("filterable,false|orderable,false|name,Note")
			,
	};

	///////////////////////////////////////////////////////////////////////////////////
	//
	// ExternalSearchIndices...
	//
	private static String[] searchIndexNames = {
	};

	/**
	 * With no search indices or stored fields declared, getSearchDisplayField returns null.
	 */
	private static String searchDisplayFieldName = null;

	private static String[] searchStoredFieldNames = {
	};


	/**
	 * Both maps read fieldDefs, declared above. Several fields carry a name attribute that differs
	 * from their own name, such as TransactionId with ChangeSetObjectId.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	/**
	 * Map from integration name to field index.
	 */
	private static final Map<String, Integer> fieldIdsByNameIgnoreCase = fieldIndexByIntegrationName(fieldDefs);

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Singleton holder of this instance.
	//
	public static final ActivityNoteUpdateDef ACTIVITYNOTEUPDATE_DEF = new ActivityNoteUpdateDef();


	///////////////////////////////////////////////////////////////////////////////////
	//
	// Access to the singleton instance of this class.
	//
	public static ActivityNoteUpdateDef getInstance()
	{
		// Returns the one instance created during static initialization.
		return ACTIVITYNOTEUPDATE_DEF;
	}


	///////////////////////////////////////////////////////////////////////////////////
	//
	// Creates the singleton instance of this definition.
	//
	private ActivityNoteUpdateDef()
	{
		// Runs during class initialization, after every static field above the singleton is set.
		// No uniqueConstraints array is assigned here.
		super(
			ACTIVITYNOTEUPDATE_BO_NAME,
			ACTIVITYNOTEUPDATE_SERVER_BO_NAME,
			ACTIVITYNOTEUPDATE_INTEGRATION_BO_NAME,
			viewPrefTableName,
			databaseName,
			false,
			isTransient,
			keyFieldIds,
			secondaryKeyFieldIds,
			-1,
			-1,
			fieldDefs,
			fieldIdsByName,
			fieldIdsByNameIgnoreCase,
			joinedObjectDefs,
			uniqueFieldNames,
			extraFilterSql,
			false,
			defaultFilterSql,
			exclusiveFilterSql
			);

	}

	@Override
	public String toString()
	{
		// A fixed label, independent of any row.
		return "BusinessObjectDef[ActivityNoteUpdate]";
	}

	@Override
	public boolean canCreate()
	{
		// Creation is allowed unconditionally.
		return true;
	}

	@Override
	public String[] getSearchIndices()
	{
		// Returns the shared empty array itself on every call.
		return searchIndexNames;
	}

	@Override
	public String getSearchDisplayField()
	{
		// Null, since no display field is declared.
		return searchDisplayFieldName;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		// Returns the shared empty array itself.
		return searchStoredFieldNames;
	}
}
