/*
 * Describes the DocumentReview business object as static metadata: its table docreview in database
 * PMDB, eleven fields mapped to columns, and joins to users and document. Fields 8 and 10 read the
 * initiator name and the content repository key from those joined tables. Every array and lookup
 * map is built in static initializers and handed to the StaticBusinessObjectDef constructor by the
 * single instance DOCUMENTREVIEW_DEF, which getInstance returns. canCreate returns false, and no
 * search data is configured.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class DocumentReviewDef extends StaticBusinessObjectDef
{	
	public final static String DOCUMENTREVIEW_BO_NAME = "DocumentReview";
	public final static String DOCUMENTREVIEW_SERVER_BO_NAME = DOCUMENTREVIEW_BO_NAME;
	public final static String DOCUMENTREVIEW_INTEGRATION_BO_NAME = "";
	private final static String tableName = "docreview";
	private final static String databaseName = "PMDB";
	private final static String auxiliaryClause = null; 
	private final static String alternateClause = null;
		
	/**
	 * Each ID_ constant equals the position of its FieldDef in fieldDefs, as the //n markers show,
	 * and is paired with a FLD_ name. Add or reorder fields in step with these constants, because
	 * the key, join and unique-constraint arrays refer to fields by these ids.
	 */
	public final static int ID_DocumentReviewId = 0;
	public final static String FLD_DocumentReviewId = "DocumentReviewId";	
	
	public final static int ID_DocumentId = 1;
	public final static String FLD_DocumentId = "DocumentId";
	
	public final static int ID_InitiatorId = 2;
	public final static String FLD_InitiatorId = "InitiatorId";
	
	public final static int ID_ReviewTitle = 3;
	public final static String FLD_ReviewTitle = "ReviewTitle";
	
	public final static int ID_ReviewDescription= 4;
	public final static String FLD_ReviewDescription = "ReviewDescription";	
	
	public final static int ID_ReviewType = 5;
	public final static String FLD_ReviewType = "ReviewType";
	
	public final static int ID_DueDate = 6;
	public final static String FLD_DueDate = "DueDate";
	
	public final static int ID_Status = 7;
	public final static String FLD_Status = "Status";
	
	public final static int ID_InitiatorName = 8;
	public final static String FLD_InitiatorName = "InitiatorName";
	
	public final static int ID_InitiatedDate = 9;
	public final static String FLD_InitiatedDate = "InitiatedDate";
	
	public final static int ID_ContentRepositoryDocumentId = 10;
	public final static String FLD_ContentRepositoryDocumentId = "ContentRepositoryDocumentId";
	
	/**
	 * The single key field is the review id, and the unique constraint set in the constructor
	 * names the same field.
	 */
	private final static int [] keyFieldIds = { ID_DocumentReviewId };
	private final static int [] cachedFieldIds = {};
	private static final String [] displayFieldNames = null;
	private static final String baseFilter = null;	
	
	/**
	 * InitiatorId is joined through docreview.user_id to users, which is where InitiatorName
	 * (field 8) reads users.user_name. DocumentId is joined through docreview.doc_id to document,
	 * which supplies document.cr_external_doc_key for field 10.
	 */
	private static final JoinedObjectDef [] joinedObjects =
	{
		/* joins to the related business objects */
		new JoinedObjectDef 
		("User", 
		new String [] {"docreview.user_id=users.user_id"}, 
		DOCUMENTREVIEW_BO_NAME, 
		new int[] {ID_InitiatorId}, 
		"User", 
		new int[] {1}, 
		DeleteMethod.Nothing, 
		false, 
		"1")
		,
		new JoinedObjectDef 
		("Document", 
		new String [] {"docreview.doc_id=document.doc_id" }, 
		DOCUMENTREVIEW_BO_NAME, 
		new int[] {ID_DocumentId}, 
		"WPDocument", 
		new int[] {0}, 
		DeleteMethod.Nothing, 
		false, 
		"1")
	};

	/**
	 * Fields 0 to 7 and 9 read columns of docreview itself, and fields 8 and 10 read columns of
	 * the joined tables. Only field 0 passes true as the seventh argument. Only field 8 is given a
	 * length range, with an upper bound of 255.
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
				 ID_DocumentReviewId,
				 FLD_DocumentReviewId,
				 "=docreview.doc_review_id",
				 4006,
				 FieldAccess.None,
				 false,
				 true,		
				 null,
				 null)
		
		,
		//1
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
		//2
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
		//3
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
		//4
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
		//5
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
		//6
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
		//7
		new FieldDef(
				 ID_Status,
				 FLD_Status,
				 "=docreview.status",
				 4010,			 
				 FieldAccess.None,
				 false,
				 false,				  
				 null,
				 null)
		
		,
		//8
		new FieldDef(
				 ID_InitiatorName,
				 FLD_InitiatorName,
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
		//10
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
	
	private static String [] searchIndices = {};
	private static String searchDisplayField = null; 
	private static String [] searchStoredFields = {};		
		
	/**
	 * Both maps are built from fieldDefs during class initialization, so they must stay declared
	 * after it. Static fields initialize in textual order, and a map built earlier would be handed
	 * a null array.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);
	
	/**
	 * Must stay below every static array and map it uses, because the constructor reads them
	 * during class initialization. Any of them declared after this line would still be null when
	 * passed to super.
	 */
	public static final DocumentReviewDef DOCUMENTREVIEW_DEF = new DocumentReviewDef();
	
	public static DocumentReviewDef getInstance ()
	{
		return DocumentReviewDef.DOCUMENTREVIEW_DEF;
	}
	
	private DocumentReviewDef ()
	{		
		super (
				DOCUMENTREVIEW_BO_NAME,
				DOCUMENTREVIEW_SERVER_BO_NAME,
				DOCUMENTREVIEW_INTEGRATION_BO_NAME,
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
		
		// Assigned after super returns because the constraint needs this, which can't be passed in
		// the super call. It declares the key field DocumentReviewId unique.
		uniqueConstraints = new UniqueConstraintDef [] 
							{		
								new UniqueConstraintDef
								( 
									this,
									new int[] { ID_DocumentReviewId }, 
									"null"
								)
							};
		
	}
	
	@Override
	public String toString()
	{
		return "BusinessObjectDef[DocumentReview]";
	}

	@Override
	public boolean canCreate()
	{
		// Always false here, unlike EPSFilterDef, whose canCreate returns true.
		return false;
	}	
	
	@Override
	public String[] getSearchIndices()
	{
		// Returns the same empty array on every call. getSearchDisplayField returns null, so
		// callers must handle a missing display field.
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
