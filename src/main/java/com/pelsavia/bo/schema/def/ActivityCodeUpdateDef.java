/*
 * Builds one shared, read-only schema description of the ActivityCodeUpdate business object. It
 * covers field-name constants with matching positional ids, a table of FieldDef entries bound to
 * SQL column expressions, key index arrays, and join definitions to related objects. The static
 * block fills all of this in a fixed order: names, field constants, keys, joins, field table,
 * search settings, the two lookup maps, and last the single instance. The private constructor
 * hands those static values to StaticBusinessObjectDef, so the instance can only be built after
 * they exist. Callers reach it through getInstance or ACTIVITYCODEUPDATE_DEF, and canCreate
 * reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.enm.ApprovalStatus;

import java.util.Map;

public class ActivityCodeUpdateDef extends StaticBusinessObjectDef {

	
	/**
	 * The static block sets all three object names to the same "ActivityCodeUpdate" string. The
	 * constructor passes them to the superclass as separate arguments.
	 */
	public static final String ACTIVITYCODEUPDATE_BO_NAME;
	public static final String ACTIVITYCODEUPDATE_SERVER_BO_NAME;
	public static final String ACTIVITYCODEUPDATE_INTEGRATION_BO_NAME;
	/**
	 * Passed to the superclass as the table name. The same table prefix appears in every join
	 * condition and in most field expressions below, so renaming it means editing those strings
	 * too.
	 */
	private static final String changeTableName;
	private static final String databaseName;
	private static final String fallbackTableName;
	private static final String fallbackDatabaseName;

		
	/**
	 * Each ID_ value is both the slot in fieldDefs2 and the first FieldDef constructor argument
	 * for that field. Key arrays and join definitions also refer to fields by these numbers, so
	 * all four must stay in step.
	 */
	public static final int ID_TransactionId = 0;
	public static final String FLD_TransactionId;
		
	public static final int ID_ProjectId = 1;
	public static final String FLD_ProjectId;
		
	public static final int ID_ActivityCodeTypeId = 2;
	public static final String FLD_ActivityCodeTypeId;
		
	public static final int ID_ActivityCodeId = 3;
	public static final String FLD_ActivityCodeId;
		
	public static final int ID_TransactionDate = 4;
	public static final String FLD_TransactionDate;
		
	public static final int ID_ApprovalStatus = 5;
	public static final String FLD_ApprovalStatus;
		
	public static final int ID_OverrideActivityCodeId = 6;
	public static final String FLD_OverrideActivityCodeId;
		
	public static final int ID_PendingActivityCodeId = 7;
	public static final String FLD_PendingActivityCodeId;
		
	public static final int ID_RequestUserId = 8;
	public static final String FLD_RequestUserId;
		
	public static final int ID_ActivityId = 9;
	public static final String FLD_ActivityId;
		
	public static final int ID_RequestUserName = 10;
	public static final String FLD_RequestUserName;
		
	public static final int ID_RequestUserActualName = 11;
	public static final String FLD_RequestUserActualName;
		
	public static final int ID_RequestUserEmail = 12;
	public static final String FLD_RequestUserEmail;
		
	public static final int ID_ApprovalUserId = 13;
	public static final String FLD_ApprovalUserId;
		
	public static final int ID_WbsId = 14;
	public static final String FLD_WbsId;
		
	public static final int ID_ApprovalUserName = 15;
	public static final String FLD_ApprovalUserName;
		
	public static final int ID_ApprovalUserActualName = 16;
	public static final String FLD_ApprovalUserActualName;
		
	public static final int ID_ApprovalDate = 17;
	public static final String FLD_ApprovalDate;
		
	public static final int ID_ReviewerUserId = 18;
	public static final String FLD_ReviewerUserId;
		
	public static final int ID_HeldDate = 19;
	public static final String FLD_HeldDate;
		
	public static final int ID_UpdatedSinceHeld = 20;
	public static final String FLD_UpdatedSinceHeld;
		
	public static final int ID_ActivityCodeType = 21;
	public static final String FLD_ActivityCodeType;
		
	public static final int ID_PendingActivityCodeName = 22;
	public static final String FLD_PendingActivityCodeName;
		
	public static final int ID_OverrideActivityCodeName = 23;
	public static final String FLD_OverrideActivityCodeName;
	
	/**
	 * These hold field ids (ID_ values), not column positions.
	 */
	private static final int[] primaryKeyIndexes;
	private static final int[] secondaryKeyIndexes;
	private static final String[] keyFieldNames;
	private static final String sortExpression;
	private static final JoinedObjectDef[] joinedObjects;
	private static final FieldDef[] fieldDefs2;
	/**
	 * Unlike the other statics these are not final. The static block sets them to empty arrays and
	 * null, and the three getters at the end return them.
	 */
	private static String[] searchIndices;
	private static String searchDisplayField;
	private static String[] searchStoredFields;
	/**
	 * Both maps are derived from fieldDefs2 by the inherited helpers, so they can only be built
	 * once every slot of the array is filled.
	 */
	private static final Map<String, Integer> fieldIndexByName;
	private static final Map<String, Integer> fieldIndexByLabel;
	
	public static final ActivityCodeUpdateDef ACTIVITYCODEUPDATE_DEF;

	/**
	 * Returns the single instance created as the last step of the static block; no further
	 * instances are ever created.
	 */
	public static ActivityCodeUpdateDef getInstance(){
		return ACTIVITYCODEUPDATE_DEF;
	}
		
	static{
		
														ACTIVITYCODEUPDATE_BO_NAME="ActivityCodeUpdate";
														ACTIVITYCODEUPDATE_INTEGRATION_BO_NAME = "ActivityCodeUpdate";
													ACTIVITYCODEUPDATE_SERVER_BO_NAME="ActivityCodeUpdate";
													// The two fallback names are null here and are
													// passed to the superclass unchanged as the last two
													// constructor arguments.
													changeTableName = "chgtaskactv";
													databaseName = "PMDB";
													fallbackTableName = null;
													fallbackDatabaseName = null;
												
				FLD_TransactionId="TransactionId";
											FLD_ProjectId="ProjectId";
											FLD_ActivityCodeTypeId="ActivityCodeTypeId";
											FLD_ActivityCodeId="ActivityCodeId";
											FLD_TransactionDate="TransactionDate";
											FLD_ApprovalStatus="ApprovalStatus";
											FLD_OverrideActivityCodeId="OverrideActivityCodeId";
											FLD_PendingActivityCodeId="PendingActivityCodeId";
											FLD_RequestUserId="RequestUserId";
											FLD_ActivityId="ActivityId";
											FLD_RequestUserName="RequestUserName";
											FLD_RequestUserActualName="RequestUserActualName";
											FLD_RequestUserEmail="RequestUserEmail";
											FLD_ApprovalUserId="ApprovalUserId";
											FLD_WbsId="WbsId";
											FLD_ApprovalUserName="ApprovalUserName";
											FLD_ApprovalUserActualName="ApprovalUserActualName";
											FLD_ApprovalDate="ApprovalDate";
											FLD_ReviewerUserId="ReviewerUserId";
											FLD_HeldDate="HeldDate";
											FLD_UpdatedSinceHeld="UpdatedSinceHeld";
											FLD_ActivityCodeType="ActivityCodeType";
											FLD_PendingActivityCodeName="PendingActivityCodeName";
											FLD_OverrideActivityCodeName="OverrideActivityCodeName";
													// The primary key is field 2 (ActivityCodeTypeId)
													// followed by field 0 (TransactionId), in that
													// order. keyFieldNames on the next lines lists three
													// names, including ActivityId (field 9), which is
													// not in this array.
													primaryKeyIndexes= new int[]{2, 0 };
													secondaryKeyIndexes= new int[]{ };
													keyFieldNames= new String[]{ "TransactionId", "ActivityCodeTypeId", "ActivityId" };
													sortExpression= null;
													// Each join names the field ids on this object that
													// feed it: ChangeSet uses 0, ActivityCodeType uses
													// 2, ActivityActivityCode and Activity use 9, User
													// uses 8, and Projwbs uses 14. Conditions with *=
													// are outer joins in the older SQL syntax. User
													// repeats the chghead join condition because
													// request_user_id lives on chghead. Projwbs starts
													// from task, a table that only the Activity join
													// brings in.
													joinedObjects=new JoinedObjectDef[]{
													new JoinedObjectDef("ChangeSet", new String[]{ "chgtaskactv.transaction_id=chghead.transaction_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{0 }, "ChangeSet", new int[]{0 }, DeleteMethod.Nothing, false, "1" ), 
													new JoinedObjectDef("ActivityCodeType", new String[]{ "chgtaskactv.actv_code_type_id=actvtype.actv_code_type_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{2 }, "ActivityCodeType", new int[]{0 }, DeleteMethod.Nothing, false, "1" ), 
													new JoinedObjectDef("ActivityActivityCode", new String[]{ "chgtaskactv.task_id*=taskactv.task_id and chgtaskactv.actv_code_type_id*=taskactv.actv_code_type_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{9 }, "ActivityActivityCode", new int[]{0 }, DeleteMethod.Nothing, false, "1" ), 
													new JoinedObjectDef("Activity", new String[]{ "chgtaskactv.task_id=task.task_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{9 }, "Activity", new int[]{0 }, DeleteMethod.Nothing, false, "1" ), 
													new JoinedObjectDef("User", new String[]{ "chghead.request_user_id*=users.user_id","chgtaskactv.transaction_id=chghead.transaction_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{8 }, "User", new int[]{1 }, DeleteMethod.Nothing, false, "1" ), 
													new JoinedObjectDef("Projwbs", new String[]{ "task.wbs_id=projwbs.wbs_id" }, ACTIVITYCODEUPDATE_BO_NAME, new int[]{14 }, "Projwbs", new int[]{0 }, DeleteMethod.Nothing, false, "1" ) };
												
												// The array size, 24, equals the number of ID_
												// constants (0 to 23). Adding a field means raising
												// this size, adding an ID_/FLD_ pair and filling the
												// new slot.
												fieldDefs2 = new FieldDef[24];
											 
						fieldDefs2[0] = new FieldDef( 
							0, 									FLD_TransactionId,  
									"=chgtaskactv.transaction_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						// Integration attributes are pipe-separated key,value pairs. Here the name
						// pair gives ChangeSetObjectId, which differs from the field name
						// TransactionId.
						fieldDefs2[0].setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId");
												
						fieldDefs2[1] = new FieldDef( 
							1, 									FLD_ProjectId,  
									"=chgtaskactv.proj_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs2[1].setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly");
												
						fieldDefs2[2] = new FieldDef( 
							2, 									FLD_ActivityCodeTypeId,  
									"=chgtaskactv.actv_code_type_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs2[2].setIntegrationAttributes("filterable,true|orderable,true|name,ActivityCodeTypeObjectId");
												
						// Read from the taskactv table, which this object reaches only through the
						// outer join in the ActivityActivityCode entry. No integration attributes
						// are set for this field.
						fieldDefs2[3] = new FieldDef( 
							3, 									FLD_ActivityCodeId,  
									"=taskactv.actv_code_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
												
						// Comes from the chghead table through the ChangeSet join and is marked
						// read-only. It is the only field here that also gets setODS.
						fieldDefs2[4] = new FieldDef( 
							4, 									FLD_TransactionDate,  
									"=chghead.transaction_date",
																					4001,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[4].setIntegrationAttributes("filterable,true|orderable,true|name,Date");
						fieldDefs2[4].setODS("name,changedate");
												
						fieldDefs2[5] = new FieldDef( 
							5, 									FLD_ApprovalStatus,  
									"=chgtaskactv.status_code",
																					4011,
							FieldAccess.None,								false,										true,								 null, 								"ApprovalStatus" 
						);
						// The default is the ApprovalStatus value looked up by "pending", turned
						// into a string. The last constructor argument, "ApprovalStatus", is set
						// only on this field.
						fieldDefs2[5].setDefaultValue(  com.pelsavia.enm.ApprovalStatus.getApprovalStatus("pending").toString(),null);
						// Sets a length range of null to 20 for the status text.
						fieldDefs2[5].setLengthRanges( null,20);
						fieldDefs2[5].setIntegrationAttributes("filterable,true|orderable,true|name,Status");
												
						fieldDefs2[6] = new FieldDef( 
							6, 									FLD_OverrideActivityCodeId,  
									"=chgtaskactv.ovr_actv_code_id",
																					4006,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[6].setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActivityCodeId");
												
						fieldDefs2[7] = new FieldDef( 
							7, 									FLD_PendingActivityCodeId,  
									"=chgtaskactv.new_actv_code_id",
																					4006,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[7].setIntegrationAttributes("filterable,true|orderable,true|name,PendingActivityCodeId");
												
						// Taken from chghead rather than the change table, which is why it is
						// read-only. It is also the field the User join uses to reach the users
						// table.
						fieldDefs2[8] = new FieldDef( 
							8, 									FLD_RequestUserId,  
									"=chghead.request_user_id",
																					4006,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[8].setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId");
												
						fieldDefs2[9] = new FieldDef( 
							9, 									FLD_ActivityId,  
									"=chgtaskactv.task_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs2[9].setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId");
												
						fieldDefs2[10] = new FieldDef( 
							10, 									FLD_RequestUserName,  
									"=chghead.request_user_name",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[10].setLengthRanges( null,255);
												
						// This field and the email field below read from users, so they depend on
						// the User join defined above.
						fieldDefs2[11] = new FieldDef( 
							11, 									FLD_RequestUserActualName,  
									"=users.actual_name",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[11].setLengthRanges( null,255);
												
						fieldDefs2[12] = new FieldDef( 
							12, 									FLD_RequestUserEmail,  
									"=users.email_addr",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[12].setLengthRanges( null,255);
												
						fieldDefs2[13] = new FieldDef( 
							13, 									FLD_ApprovalUserId,  
									"=chgtaskactv.approval_user_id",
																					4006,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[13].setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserObjectId");
												
						// Read from task through the Activity join. The Projwbs join keys on it,
						// and ReviewerUserId reads projwbs.status_reviewer through that chain.
						fieldDefs2[14] = new FieldDef( 
							14, 									FLD_WbsId,  
									"=task.wbs_id",
																					4006,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
												
						fieldDefs2[15] = new FieldDef( 
							15, 									FLD_ApprovalUserName,  
									"=chgtaskactv.approval_user_name",
																					4010,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[15].setLengthRanges( null,255);
						fieldDefs2[15].setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserName");
												
						// Unlike most entries, its expression is not an = column reference but the
						// field name ApprovalUserId.
						fieldDefs2[16] = new FieldDef( 
							16, 									FLD_ApprovalUserActualName,  
									"ApprovalUserId",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
												
						fieldDefs2[17] = new FieldDef( 
							17, 									FLD_ApprovalDate,  
									"=chgtaskactv.approval_date",
																					4001,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[17].setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalDate");
												
						fieldDefs2[18] = new FieldDef( 
							18, 									FLD_ReviewerUserId,  
									"=projwbs.status_reviewer",
																					4006,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
												
						fieldDefs2[19] = new FieldDef( 
							19, 									FLD_HeldDate,  
									"=chgtaskactv.held_date",
																					4001,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[19].setIntegrationAttributes("filterable,true|orderable,true|name,HeldDate");
												
						// Its expression lists three other fields (ApprovalStatus, HeldDate,
						// TransactionDate) instead of a column. The default is the string "false".
						fieldDefs2[20] = new FieldDef( 
							20, 									FLD_UpdatedSinceHeld,  
									"ApprovalStatus,HeldDate,TransactionDate",
																					4009,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs2[20].setDefaultValue( "false",null);
												
						fieldDefs2[21] = new FieldDef( 
							21, 									FLD_ActivityCodeType,  
									"=actvtype.actv_code_type",
																					4010,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[21].setLengthRanges( null,40);
						fieldDefs2[21].setIntegrationAttributes("filterable,true|orderable,true|name,ActivityCodeType");
												
						// Its expression lists the fields ProjectId, ActivityId and
						// ActivityCodeTypeId. This entry and the next are the only ones marked as
						// neither filterable nor orderable.
						fieldDefs2[22] = new FieldDef( 
							22, 									FLD_PendingActivityCodeName,  
									"ProjectId,ActivityId,ActivityCodeTypeId",
																					4010,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[22].setLengthRanges( null,120);
						fieldDefs2[22].setIntegrationAttributes("filterable,false|orderable,false|name,PendingActivityCodeName");
												
						fieldDefs2[23] = new FieldDef( 
							23, 									FLD_OverrideActivityCodeName,  
									"ProjectId,ActivityId,ActivityCodeTypeId",
																					4010,
							FieldAccess.None,								false,										false,								 null, 								null 
						);
						fieldDefs2[23].setLengthRanges( null,120);
						fieldDefs2[23].setIntegrationAttributes("filterable,false|orderable,false|name,OverrideActivityCodeName");
												
	// Search indexing is empty for this object, and no display field is set.
	searchIndices = new String[0];
	searchDisplayField = null;
	searchStoredFields = new String[0];
	
	// These maps must come after the field table is complete, because they are computed from it.
	fieldIndexByName = fieldIndexByName(fieldDefs2);
	fieldIndexByLabel = fieldIndexByIntegrationName(fieldDefs2);
		// Created last because the private constructor reads every static set above. Moving this
		// line earlier would pass nulls to the superclass.
		ACTIVITYCODEUPDATE_DEF = new ActivityCodeUpdateDef();
	}
	
	/**
	 * Passes the prepared statics to StaticBusinessObjectDef in a fixed positional order. The
	 * boolean right after sortExpression is true here, where ActivityCommentDef passes false.
	 */
	private ActivityCodeUpdateDef(){
		super(ACTIVITYCODEUPDATE_BO_NAME,ACTIVITYCODEUPDATE_SERVER_BO_NAME,ACTIVITYCODEUPDATE_INTEGRATION_BO_NAME,changeTableName,databaseName, false, false, primaryKeyIndexes, secondaryKeyIndexes, -1, -1, fieldDefs2,fieldIndexByName,fieldIndexByLabel,joinedObjects, keyFieldNames, sortExpression, true,fallbackDatabaseName,fallbackTableName);
	}
	
	public String toString(){
		return "BusinessObjectDef["+ACTIVITYCODEUPDATE_BO_NAME+"]";
	}
	
	
	
	/**
	 * Always reports that new ActivityCodeUpdate objects cannot be created through this
	 * definition.
	 */
	public boolean canCreate()
		{return false;}
										/**
										 * This and the next two getters return the static values
										 * themselves, not copies, so a caller that changes the
										 * array changes it for every user.
										 */
										public String[] getSearchIndices() {
										return ActivityCodeUpdateDef.searchIndices;
										}
					
										public String getSearchDisplayField() {
										return ActivityCodeUpdateDef.searchDisplayField;
										}
					
										public String[] getSearchStoredFields() {
										return ActivityCodeUpdateDef.searchStoredFields;
										}		
}
