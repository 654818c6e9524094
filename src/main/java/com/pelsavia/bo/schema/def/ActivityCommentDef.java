/*
 * Builds one shared schema description of the ActivityComment business object, backed by the
 * discussion table. The static block sets names, field constants, the primary key, one join to
 * User and twelve FieldDef entries, then derives the two lookup maps and finally constructs the
 * single instance. The private constructor hands these statics to StaticBusinessObjectDef and then
 * adds a unique constraint on CommentId. canCreate reports true, unlike ActivityCodeUpdateDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class ActivityCommentDef extends StaticBusinessObjectDef {

	
	public static final String ACTIVITYCOMMENT_BO_NAME;
	public static final String ACTIVITYCOMMENT_SERVER_BO_NAME;
	public static final String ACTIVITYCOMMENT_INTEGRATION_BO_NAME;
	/**
	 * Used as the table name in the constructor. It is also the prefix in the join condition and
	 * in every direct column expression below.
	 */
	private static final String discussionTableName;
	private static final String databaseName;
	private static final String fallbackTableName;
	private static final String fallbackDatabaseName;

		
	/**
	 * ID_ values double as slots in fieldDefs3 and as the first FieldDef argument. The key array,
	 * the join and the unique constraint all refer to fields by these numbers.
	 */
	public static final int ID_CommentId = 0;
	public static final String FLD_CommentId;
		
	public static final int ID_ActivityId = 1;
	public static final String FLD_ActivityId;
		
	public static final int ID_UserId = 2;
	public static final String FLD_UserId;
		
	public static final int ID_UserActualName = 3;
	public static final String FLD_UserActualName;
		
	public static final int ID_CommentDate = 4;
	public static final String FLD_CommentDate;
		
	public static final int ID_CommentText = 5;
	public static final String FLD_CommentText;
		
	public static final int ID_ReadFlag = 6;
	public static final String FLD_ReadFlag;
		
	public static final int ID_TimeDiff = 7;
	public static final String FLD_TimeDiff;
		
	public static final int ID_CreateDate = 8;
	public static final String FLD_CreateDate;
		
	public static final int ID_LastUpdateDate = 9;
	public static final String FLD_LastUpdateDate;
		
	public static final int ID_CreateUser = 10;
	public static final String FLD_CreateUser;
		
	public static final int ID_LastUpdateUser = 11;
	public static final String FLD_LastUpdateUser;
	
	private static final int[] primaryKeyIndexes;
	private static final int[] secondaryKeyIndexes;
	private static final String[] keyFieldNames;
	private static final String sortExpression;
	private static final JoinedObjectDef[] joinedObjects;
	private static final FieldDef[] fieldDefs3;
	private static String[] searchIndices;
	private static String searchDisplayField;
	private static String[] searchStoredFields;
	private static final Map<String, Integer> fieldIndexByName;
	private static final Map<String, Integer> fieldIndexByLabel;
	
	/**
	 * Assigned only at the end of the static block, after every value its constructor reads has
	 * been set.
	 */
	public static final ActivityCommentDef ACTIVITYCOMMENT_DEF;

	public static ActivityCommentDef getInstance(){
		return ACTIVITYCOMMENT_DEF;
	}
		
	static{
		
														ACTIVITYCOMMENT_BO_NAME="ActivityComment";
														ACTIVITYCOMMENT_INTEGRATION_BO_NAME = "ActivityComment";
													ACTIVITYCOMMENT_SERVER_BO_NAME="ActivityComment";
													discussionTableName = "discussion";
													databaseName = "PMDB";
													fallbackTableName = null;
													fallbackDatabaseName = null;
												
				FLD_CommentId="CommentId";
											FLD_ActivityId="ActivityId";
											FLD_UserId="UserId";
											FLD_UserActualName="UserActualName";
											FLD_CommentDate="CommentDate";
											FLD_CommentText="CommentText";
											FLD_ReadFlag="ReadFlag";
											FLD_TimeDiff="TimeDiff";
											FLD_CreateDate="CreateDate";
											FLD_LastUpdateDate="LastUpdateDate";
											FLD_CreateUser="CreateUser";
											FLD_LastUpdateUser="LastUpdateUser";
													// The primary key is only CommentId (field 0).
													// keyFieldNames lists ActivityId, UserId and
													// CommentText instead.
													primaryKeyIndexes= new int[]{0 };
													secondaryKeyIndexes= new int[]{ };
													keyFieldNames= new String[]{ "ActivityId", "UserId", "CommentText" };
													sortExpression= null;
													// The only join reaches users through field 2,
													// UserId, as an outer join (*=). UserActualName
													// depends on this join.
													joinedObjects=new JoinedObjectDef[]{
													new JoinedObjectDef("User", new String[]{ "discussion.user_id*=users.user_id" }, ACTIVITYCOMMENT_BO_NAME, new int[]{2 }, "User", new int[]{1 }, DeleteMethod.Nothing, false, "1" ) };
												
												// Sized for exactly the twelve ID_ constants, 0 to
												// 11.
												fieldDefs3 = new FieldDef[12];
											 
						fieldDefs3[0] = new FieldDef( 
							0, 									FLD_CommentId,  
									"=discussion.discussion_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						// Attribute pairs here also carry exposed and notNull keys. The name pair
						// gives the integration name, for example ObjectId for CommentId.
						fieldDefs3[0].setIntegrationAttributes("exposed,true|name,ObjectId|filterable,true|orderable,true|notNull,true");
												
						fieldDefs3[1] = new FieldDef( 
							1, 									FLD_ActivityId,  
									"=discussion.task_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs3[1].setIntegrationAttributes("name,ActivityObjectId|filterable,true|orderable,true|notNull,true");
												
						fieldDefs3[2] = new FieldDef( 
							2, 									FLD_UserId,  
									"=discussion.user_id",
																					4006,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs3[2].setIntegrationAttributes("exposed,true|name,UserObjectId|filterable,true|orderable,true|notNull,true");
												
						fieldDefs3[3] = new FieldDef( 
							3, 									FLD_UserActualName,  
									"=users.actual_name",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs3[3].setIntegrationAttributes("exposed,true|name,PersonalName|filterable,true|orderable,true|access,ReadOnly");
												
						fieldDefs3[4] = new FieldDef( 
							4, 									FLD_CommentDate,  
									"=discussion.discussion_date",
																					4001,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs3[4].setIntegrationAttributes("exposed,true|name,CommentDate|filterable,true|orderable,true|notNull,true");
												
						fieldDefs3[5] = new FieldDef( 
							5, 									FLD_CommentText,  
									"=discussion.discussion_value",
																					4010,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						// Comment text is limited to 4000 characters and flagged notEmpty. It is
						// neither filterable nor orderable.
						fieldDefs3[5].setLengthRanges( null,4000);
						fieldDefs3[5].setIntegrationAttributes("exposed,true|name,CommentText|filterable,false|orderable,false|notEmpty,true");
												
						// Its expression lists ActivityId, UserId and CommentId instead of a
						// column. The default is "N" and the length is at most 1.
						fieldDefs3[6] = new FieldDef( 
							6, 									FLD_ReadFlag,  
									"ActivityId,UserId,CommentId",
																					4009,
							FieldAccess.None,								false,										true,								 null, 								null 
						);
						fieldDefs3[6].setDefaultValue( "N",null);
						fieldDefs3[6].setLengthRanges( null,1);
						fieldDefs3[6].setIntegrationAttributes("exposed,true|name,ReadFlag|filterable,false|orderable,false");
												
						// Its expression is the field name CommentDate, not a column reference,
						// and the field is read-only.
						fieldDefs3[7] = new FieldDef( 
							7, 									FLD_TimeDiff,  
									"CommentDate",
																					4010,
							FieldAccess.ReadOnly,								false,										true,								 null, 								null 
						);
						fieldDefs3[7].setIntegrationAttributes("exposed,true|name,TimeDiff|filterable,false|orderable,false|access,ReadOnly");
												
						// This and the three fields below are create and update audit columns on
						// discussion, all marked read-only.
						fieldDefs3[8] = new FieldDef( 
							8, 									FLD_CreateDate,  
									"=discussion.create_date",
																					4001,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs3[8].setIntegrationAttributes("exposed,true|name,CreateDate|filterable,true|orderable,true|access,ReadOnly");
												
						fieldDefs3[9] = new FieldDef( 
							9, 									FLD_LastUpdateDate,  
									"=discussion.update_date",
																					4001,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs3[9].setIntegrationAttributes("exposed,true|name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly");
												
						fieldDefs3[10] = new FieldDef( 
							10, 									FLD_CreateUser,  
									"=discussion.create_user",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs3[10].setLengthRanges( null,255);
						fieldDefs3[10].setIntegrationAttributes("exposed,true|name,CreateUser|filterable,true|orderable,true|access,ReadOnly");
												
						fieldDefs3[11] = new FieldDef( 
							11, 									FLD_LastUpdateUser,  
									"=discussion.update_user",
																					4010,
							FieldAccess.ReadOnly,								false,										false,								 null, 								null 
						);
						fieldDefs3[11].setLengthRanges( null,255);
						fieldDefs3[11].setIntegrationAttributes("exposed,true|name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly");
												
	searchIndices = new String[0];
	searchDisplayField = null;
	searchStoredFields = new String[0];
	
	// Both maps are computed from the filled fieldDefs3, so this must follow the last slot
	// assignment.
	fieldIndexByName = fieldIndexByName(fieldDefs3);
	fieldIndexByLabel = fieldIndexByIntegrationName(fieldDefs3);
		ACTIVITYCOMMENT_DEF = new ActivityCommentDef();
	}
	
	/**
	 * Calls super with the prepared statics. Only after that returns does it set
	 * uniqueConstraints, a field not declared in this class, to one constraint over field 0
	 * (CommentId). The third argument is the four-letter string "null", not a null reference.
	 */
	private ActivityCommentDef(){
		super(ACTIVITYCOMMENT_BO_NAME,ACTIVITYCOMMENT_SERVER_BO_NAME,ACTIVITYCOMMENT_INTEGRATION_BO_NAME,discussionTableName,databaseName, false, false, primaryKeyIndexes, secondaryKeyIndexes, -1, -1, fieldDefs3,fieldIndexByName,fieldIndexByLabel,joinedObjects, keyFieldNames, sortExpression, false,fallbackDatabaseName,fallbackTableName);
				uniqueConstraints = new UniqueConstraintDef[]{
				new UniqueConstraintDef(this,new int[]{0}, "null")};
	}
	
	public String toString(){
		return "BusinessObjectDef["+ACTIVITYCOMMENT_BO_NAME+"]";
	}
	
	
	
	/**
	 * Always reports that new comments can be created.
	 */
	public boolean canCreate()
		{return true;}
										/**
										 * Returns the static array directly; its contents are
										 * shared by all callers.
										 */
										public String[] getSearchIndices() {
										return ActivityCommentDef.searchIndices;
										}
					
										public String getSearchDisplayField() {
										return ActivityCommentDef.searchDisplayField;
										}
					
										public String[] getSearchStoredFields() {
										return ActivityCommentDef.searchStoredFields;
										}		
}
