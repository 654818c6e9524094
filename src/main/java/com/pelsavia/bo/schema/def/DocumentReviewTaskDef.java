/*
 * Describes the DocumentReviewTask business object over table docreviewtask in PMDB. Its nineteen
 * fields combine the task's own columns (fields 0 to 7) with columns read through joins. Those
 * columns come from docreview, document and two separate user rows: the reviewer's under users,
 * and the review initiator's under the alias alias_users. Static arrays and maps feed the
 * StaticBusinessObjectDef constructor of the single instance DOCUMENTREVIEWTASK_DEF. canCreate
 * returns false, and no search data is configured.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class DocumentReviewTaskDef extends StaticBusinessObjectDef
{	
	public final static String DOCUMENTREVIEWTASK_BO_NAME = "DocumentReviewTask";
	public final static String DOCUMENTREVIEWTASK_INTEGRATION_BO_NAME = "";
	public final static String DOCUMENTREVIEWTASK_SERVER_BO_NAME = DOCUMENTREVIEWTASK_BO_NAME;
	
	private final static String tableName = "docreviewtask";
	private final static String databaseName = "PMDB";
			
	private final static String auxiliaryClause = null;
	private final static String alternateClause = null;
	
	/**
	 * Each ID value matches its position in fieldDefs, 0 to 18. Ids 9 to 17 reuse field names from
	 * DocumentReviewDef but carry different numbers: DocumentId is 1 there and 9 here. Constants
	 * from one class therefore can't index the other's fields.
	 */
	public final static int ID_DocumentReviewTaskId = 0;
	public final static String FLD_DocumentReviewTaskId = "DocumentReviewTaskId";
	
	public final static int ID_DocumentReviewId = 1;
	public final static String FLD_DocumentReviewId = "DocumentReviewId";
	
	public final static int ID_ReviewerId = 2;
	public final static String FLD_ReviewerId = "ReviewerId";
	
	public final static int ID_ReviewDate = 3;
	public final static String FLD_ReviewDate = "ReviewDate";
	
	public final static int ID_Comments = 4;
	public final static String FLD_Comments = "Comments";
	
	public final static int ID_AttachmentId = 5;
	public final static String FLD_AttachmentId = "AttachmentId";
	
	public final static int ID_Priority = 6;
	public final static String FLD_Priority = "Priority";
	
	public final static int ID_TaskStatus = 7;
	public final static String FLD_TaskStatus = "TaskStatus";
	
	public final static int ID_ReviewerName = 8;
	public final static String FLD_ReviewerName = "ReviewerName";
	
	public final static int ID_DocumentId = 9;
	public final static String FLD_DocumentId = "DocumentId";	
	
	public final static int ID_InitiatorId = 10;
	public final static String FLD_InitiatorId = "InitiatorId";
	
	public final static int ID_ReviewTitle = 11;
	public final static String FLD_ReviewTitle = "ReviewTitle";

	public final static int ID_ReviewDescription = 12;
	public final static String FLD_ReviewDescription = "ReviewDescription";
	
	public final static int ID_ReviewType = 13;
	public final static String FLD_ReviewType = "ReviewType";
	
	public final static int ID_DueDate = 14;
	public final static String FLD_DueDate = "DueDate";
	
	/**
	 * Named ReviewStatus because this object also has TaskStatus. ReviewStatus reads
	 * docreview.status (field 15), while TaskStatus reads docreviewtask.status (field 7).
	 */
	public final static int ID_ReviewStatus = 15;
	public final static String FLD_ReviewStatus = "ReviewStatus";
	
	public final static int ID_InitiatorName = 16;
	public final static String FLD_InitiatorName = "InitiatorName";
	
	public final static int ID_InitiatedDate = 17;
	public final static String FLD_InitiatedDate = "InitiatedDate";
	
	public final static int ID_ContentRepositoryDocumentId = 18;
	public final static String FLD_ContentRepositoryDocumentId = "ContentRepositoryDocumentId";
	
	/**
	 * The single key field is the task id, and the unique constraint set in the constructor names
	 * the same field.
	 */
	private final static int [] keyFieldIds = { ID_DocumentReviewTaskId };
	private final static int [] cachedFieldIds = {};
	private static final String [] displayFieldNames = null;	
	private static final String baseFilter = null;	
	
	/**
	 * The users table appears twice. The first join ties the task's user_id (ReviewerId) to users.
	 * The second reaches the review row by doc_review_id and then its initiator under alias_users,
	 * so ReviewerName and InitiatorName read different user rows. The Document join's condition
	 * names docreview, which only the DocumentReview join before it brings in, and links it to
	 * document.
	 */
	private static final JoinedObjectDef [] joinedObjects =
	{
		/* joins to the related business objects */
		new JoinedObjectDef 
		("User", 
		 new String [] {"docreviewtask.user_id=users.user_id"}, 
		 DOCUMENTREVIEWTASK_BO_NAME, 
		 new int[] {ID_ReviewerId}, 
		 "User", 
		 new int[] {1}, 
		 DeleteMethod.Nothing, 
		 false, 
		 "1")
		,
		new JoinedObjectDef 
		("DocumentReview", 
		 new String [] {"docreviewtask.doc_review_id=docreview.doc_review_id AND docreview.user_id=alias_users.user_id"}, 
		 DOCUMENTREVIEWTASK_BO_NAME, 
		 new int[] {ID_InitiatorId}, 
		 "User", 
		 new int[] {1}, 
		 DeleteMethod.Nothing, 
		 false, 
		 "1")
		,
		new JoinedObjectDef 
		("Document", 
		 new String [] {"docreview.doc_id=document.doc_id"}, 
		 DOCUMENTREVIEWTASK_BO_NAME, 
		 new int[] {ID_DocumentId}, 
		 "WPDocument", 
		 new int[] {0}, 
		 DeleteMethod.Nothing, 
		 false, 
		 "1")
	};

	/**
	 * Fields 0 and 1 both pass true as the seventh argument. Field 8 reads users.user_name from
	 * the reviewer join, and field 16 reads alias_users.user_name from the initiator join; both
	 * get a length upper bound of 255. Fields 9 to 15 and 17 read docreview columns, and field 18
	 * reads document.cr_external_doc_key.
	 */
	private final static FieldDef [] fieldDefs =
	{	
		/*
		 * first: field id, 
		 * second: member name, 
		 * third: db col name, 
		 * 4th: field type, 
		 * 5th: field access */  
		//0
		 new FieldDef(
				 ID_DocumentReviewTaskId,
				 FLD_DocumentReviewTaskId,
				 "=docreviewtask.review_task_id",
				 4006,
				 FieldAccess.None,
				 false,
				 true,
				 null,
				 null)
		
		,
		 //1
		 new FieldDef(
				 ID_DocumentReviewId,
				 FLD_DocumentReviewId,
				 "=docreviewtask.doc_review_id",
				 4006,
				 FieldAccess.None,
				 false,
				 true,		
				 null,
				 null)
		
		,
		 //2
		 new FieldDef(
				 ID_ReviewerId,
				 FLD_ReviewerId,
				 "=docreviewtask.user_id",
				 4006,				 
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //3
		 new FieldDef(
				 ID_ReviewDate,
				 FLD_ReviewDate,
				 "=docreviewtask.review_date",
				 4001,
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //4
		 new FieldDef(
				 ID_Comments,
				 FLD_Comments,
				 "=docreviewtask.comments",
				 4010,
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //5
		 new FieldDef(
				 ID_AttachmentId,
				 FLD_AttachmentId,
				 "=docreviewtask.attachment_uuid",
				 4010,
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //6
		 new FieldDef(
				 ID_Priority,
				 FLD_Priority,
				 "=docreviewtask.priority",
				 4010,
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,
		 //7
		 new FieldDef(
				 ID_TaskStatus,
				 FLD_TaskStatus,
				 "=docreviewtask.status",
				 4010,			
				 FieldAccess.None,
				 false,
				 false,					  
				 null,
				 null)
		
		,//8
		 new FieldDef(
				 ID_ReviewerName,
				 FLD_ReviewerName,
				 "=users.user_name",
				 4010,
				 FieldAccess.None,
				 false,
				 false,
				 null,
				 null).setLengthRanges(null, 255)
		
		,
		 //9
		 new FieldDef(
				 ID_DocumentId,
				 FLD_DocumentId,
				 "=docreview.doc_id",
				 4006,
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)
		
		,
		 //10
		 new FieldDef(
				 ID_InitiatorId,
				 FLD_InitiatorId,
				 "=docreview.user_id",
				 4006,			 
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)
		
		,
		 //11
		 new FieldDef(
				 ID_ReviewTitle,
				 FLD_ReviewTitle,
				 "=docreview.review_name",
				 4010,			 
				 FieldAccess.None,
				 false,
				 false,				 
				 null,
				 null)
		
		,
		 //12
		 new FieldDef(
				 ID_ReviewDescription,
				 FLD_ReviewDescription,
				 "=docreview.review_descr",
				 4010,			 
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)		
		,
		 //13
		 new FieldDef(
				 ID_ReviewType,
				 FLD_ReviewType,
				 "=docreview.review_type",
				 4010,		 
				 FieldAccess.None,
				 false,
				 false,			  
				 null,
				 null)
		
		,
		 //14
		 new FieldDef(
				 ID_DueDate,
				 FLD_DueDate,
				 "=docreview.due_date",
				 4001,			 
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)
		
		,
		 //15
		 new FieldDef(
				 ID_ReviewStatus,
				 FLD_ReviewStatus,
				 "=docreview.status",
				 4010,			 
				 FieldAccess.None,
				 false,
				 false,			  
				 null,
				 null)
		
		,
		 //16
		 new FieldDef(
				 ID_InitiatorName,
				 FLD_InitiatorName,
				 "=alias_users.user_name",
				 4010,
				 FieldAccess.None,
				 false,
				 false,
				 null,
				 null).setLengthRanges(null, 255)
		
		,
		 //17
		 new FieldDef(
				 ID_InitiatedDate,
				 FLD_InitiatedDate,
				 "=docreview.create_date",
				 4001,			 
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)
		
		,
		 //18
		 new FieldDef(
				 ID_ContentRepositoryDocumentId,
				 FLD_ContentRepositoryDocumentId,
				 "=document.cr_external_doc_key",
				 4010,
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null) 
	};
	//end of fielddefs
	
	private static String [] searchIndices = {};
	/**
	 * getSearchIndices and getSearchStoredFields return these shared empty arrays on every call.
	 * getSearchDisplayField returns this null value, so callers must handle null.
	 */
	private static String searchDisplayField = null; 
	private static String [] searchStoredFields = {};		
			
	/**
	 * Both maps are built from fieldDefs during class initialization, so they must remain below it
	 * in textual order, or they would be built from a null array.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);
	
	/**
	 * Must stay below every static array and map it uses, because the private constructor passes
	 * them to super while the class is still initializing. Anything declared after this line would
	 * still be null at that point.
	 */
	public static final DocumentReviewTaskDef DOCUMENTREVIEWTASK_DEF = new DocumentReviewTaskDef();
	
	public static DocumentReviewTaskDef getInstance ()
	{
		return DocumentReviewTaskDef.DOCUMENTREVIEWTASK_DEF;
	}
	
	private DocumentReviewTaskDef ()
	{		
		super
		(
				DOCUMENTREVIEWTASK_BO_NAME,
				DOCUMENTREVIEWTASK_SERVER_BO_NAME,
				DOCUMENTREVIEWTASK_INTEGRATION_BO_NAME,
				tableName,
				databaseName,
				false,
				false,
				keyFieldIds,
				cachedFieldIds,
				-1,
				-1,
				fieldDefs, 
				fieldIdsByName,
				fieldIdsByColumn,
				joinedObjects,
				displayFieldNames,
				baseFilter, 
				false,
				alternateClause,
				auxiliaryClause
				);
		
		// Set after super because it needs a reference to this. It declares the key
		// DocumentReviewTaskId unique; the review id in field 1 is not part of the constraint.
		uniqueConstraints = new UniqueConstraintDef [] 
							{		
								new UniqueConstraintDef
								( 
										this,
										new int[] { ID_DocumentReviewTaskId }, 
										"null"
								)
							};
	}
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[DocumentReviewTask]";
	}

	@Override
	public boolean canCreate()
	{
		// Always false for this definition, as in DocumentReviewDef.
		return false;
	}
	
	@Override
	public String[] getSearchIndices()
	{
		return searchIndices;		  
	}

	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;	
	}
	
	@Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}
}
