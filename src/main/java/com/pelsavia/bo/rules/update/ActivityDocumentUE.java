/*
 * Enforces assignment rules for activity documents and, when a document is attached to an
 * activity, links it in the content repository. addExtraFields always loads the activity, WBS,
 * project and document ids, because both the business rule and the validation read them.
 * performFieldValidationRow routes the assign id to the WBS or activity field by assign type. It
 * then starts the repository sync for a changed document on an activity, and ends with a shared
 * check that activity, WBS and project agree. performBizRule rejects a project or document change
 * when the referenced document is already recorded against a different project.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentManagement;
import com.pelsavia.bo.ContentManagementFactory;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.server.ActivityDocument;
import com.pelsavia.bo.schema.server.WPDocument;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityDocumentUE extends ContentRepositoryUpdateEngine
{
    public ActivityDocumentUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        // These are added on every update, not only when they change.
        fieldSet.add(ActivityDocumentDef.FLD_ActivityId);
        fieldSet.add(ActivityDocumentDef.FLD_WbsId);
        fieldSet.add(ActivityDocumentDef.FLD_ProjectId);
        fieldSet.add(ActivityDocumentDef.FLD_DocumentId);
    }

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject object) throws PhoenixException
    {
        ActivityDocument document = (ActivityDocument)object;
        
        // Whichever of the two fields changed supplies its new value, and the other supplies its
        // original value, so a change to one side is checked against the stored other side.
        if (document.isFieldChanged(ActivityDocumentDef.ID_ProjectId) ||
            document.isFieldChanged(ActivityDocumentDef.ID_DocumentId) )
        {
            ObjectId documentId = null;
            if (document.isFieldChanged(ActivityDocumentDef.ID_DocumentId) )
                documentId = document.getDocumentId();
            else
                documentId = (ObjectId)document.getOriginalValue(ActivityDocumentDef.ID_DocumentId);
            
            ObjectId projectId = null;      
            if (document.isFieldChanged(ActivityDocumentDef.ID_ProjectId) )
                projectId = document.getProjectId();
            else
                projectId = (ObjectId)document.getOriginalValue(ActivityDocumentDef.ID_ProjectId);
            
            // Only the document's ProjectId field is loaded. If the document or either project id
            // is null the check is skipped. Otherwise differing projects throw
            // BusinessRuleException, and the method returns null on every other path.
            WPDocument wpDocument = ServerDAOFactory.getInstance().getDAO(
                    WPDocument.class).load(transaction, "ProjectId",
                            documentId);
            if(wpDocument != null && (projectId != null && wpDocument.getProjectId() != null)){
                if(!projectId.equals(wpDocument.getProjectId()))
                    throw new BusinessRuleException("The document has been assigned to another project.");
            }
        }
        return null;
    }
    
	@Override
	protected BOFieldException performFieldValidationRow(BusinessObject bo,
			boolean bUserChanged, BOFieldException bfe) throws PhoenixException {
		// Base validation runs first so its errors are carried into the shared check at the end.
		bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
		ActivityDocument actDoc = (ActivityDocument) bo;

		if (actDoc.isFieldChanged(ActivityDocumentDef.ID_AssignType)
				|| actDoc.isFieldChanged(ActivityDocumentDef.ID_AssignId)) {
			String sAssignType = actDoc.getAssignType();
			ObjectId assignId = actDoc.getAssignId();

			// Only an assign type of "wbs" (any case) sets the WBS id; every other value sets the
			// activity id from the same assign id.
			if (sAssignType.equalsIgnoreCase("wbs"))
				actDoc.setWbsId(assignId);
			else
				actDoc.setActivityId(assignId);
		}
		ObjectId activityId = null;
		// An activity id that throws on read counts as no activity, which skips the repository
		// sync below.
		try {
			activityId = actDoc.getActivityId();
		} catch (PhoenixException pe) {
			// an activity id that cannot be read is treated as absent
			activityId = null;
		}
		if (activityId != null
				&& actDoc.isFieldChanged(ActivityDocumentDef.ID_DocumentId)) {
			// Syncs only when an activity is present and the document id changed; the project and
			// document ids are passed as their string forms.
			syncWorkgroupActivityDocument(actDoc.getActivityId().toInteger(),
					actDoc.getProjectId().toString(), actDoc.getDocumentId()
							.toString());
		}
		// The shared activity/WBS/project check produces the method's result, including all errors
		// gathered above.
		return engineUtils.validateActIdWbsIdProjId(getPTransaction(), bo,
				ActivityDocumentDef.ID_ProjectId,
				ActivityDocumentDef.ID_WbsId, ActivityDocumentDef.ID_ActivityId,
				bfe);
	}

    /**
     * Links the document to the activity's workgroup in the content repository.
     * 
     * @param activityId - Activity object Id
     * @param projectId - Project object Id
     * @param documentId - WpDocument object Id
     * @throws PhoenixException
     */
    private void syncWorkgroupActivityDocument(Integer activityId, String projectId, String documentId) throws PhoenixException
    {
        ContentManagement cm = ContentManagementFactory.getContentManagement();          
        
        // Does nothing unless content management reports itself initialized for the resolved data
        // source.
        if (cm.isInitialized(resolveDataSource()) )
        {
            try
            {
                StringBuilder filter = new StringBuilder("select tw.task_id, tw.workspace_id");
                filter.append(" from taskwksp tw");
                filter.append(" where tw.task_id = ? and tw.proj_id = ?");
                

                Map<Integer, List <String>> activityDocMap = null;
                PrmRowSet activityDocuments = executeSelect(
                            filter.toString(), 
                            new PrmBindParam[]
                                        {
                                            new PrmBindParam(Types.INTEGER,activityId),
                                            new PrmBindParam(Types.INTEGER,Integer.valueOf(projectId))
                                        }                   
                        );     
                // A null result ends the sync quietly, without an error.
                if (activityDocuments == null)
                    return;                  
                
                activityDocMap = new HashMap<Integer, List <String>>();   
                List<String> actDocUuids = new ArrayList<String>();
                // Only the first task/workspace row is used; an activity with no workspace row for
                // this project links nothing.
                activityDocuments.beforeFirst();
                Integer workgroupId = null;
                Integer currentActivityId = null;
                if (activityDocuments.next())
                {
                    currentActivityId= activityDocuments.getInt(1);
                    workgroupId = activityDocuments.getInt(2);
                    
                    // Reads the document's external repository key, which becomes the single UUID
                    // in the list.
                    PrmRowSet wpdoc = executeSelect("select cr_external_doc_key from document where doc_id = ?",
                                new PrmBindParam[]
                                        {
                                            new PrmBindParam(Types.INTEGER,Integer.valueOf(documentId))
                                        }
                            );
                    if(wpdoc.next()){
                        String documentUUID = wpdoc.getString(1);
                        actDocUuids.add(documentUUID);
                        // A null external key means the document has no repository counterpart, so
                        // no link is made. Otherwise a map from activity id to its one-UUID list
                        // is passed with the project and workgroup ids to linkActivityDocuments.
                        if(actDocUuids.get(0) != null){
                            activityDocMap.put(currentActivityId, actDocUuids);
                            linkActivityDocuments(projectId, workgroupId, activityDocMap);
                        }
                       
                    }
                }    
            }
            catch (IOException e)
            {
                // IO and rowset failures are rethrown as PhoenixException with a message naming
                // the workgroup activity document step.
                throw new PhoenixException("Communication exception handling Workgroup Activity Documents", e);                
            }
            catch (PrmRowSetException e)
            {
                throw new PhoenixException("Database exception handling Workgroup Activity Documents", e);                
            }
        }
    }
    

}
