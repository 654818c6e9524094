/*
 * Validates and applies updates to document business objects. addExtraFields widens the loaded
 * field set so that performFieldValidationRow can read the management type, the project and, when
 * relevant, the parent, title and version. performFieldValidationRow runs the base checks first
 * and then passes one accumulated BOFieldException through each rule; along the way it may clear
 * the parent id and may call validateParentDocument to load the parent. When the management type
 * changes to the special value, performUpdatesWithinTransaction queues a batch SQL statement that
 * detaches child documents, and only then runs the base update.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.server.WPDocument;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DocumentType;

import java.util.Set;

/**
 * Update rules for WPDocument BO.
 */
public class WPDocumentUE extends UpdateEngineImpl
{
   public WPDocumentUE(PTransaction pTran)
   {
      super(pTran);
   }


   /**
    * @param bo  the BusinessObject
    * @param fieldSet the set of fields to load
    */
   @Override
   protected void addExtraFields(BusinessObject bo,
                                 Set<String> fieldSet)
   {
      // Management type and project id are loaded on every update, because validation reads the
      // original management type and validateProjId reads the project id whatever changed.
      fieldSet.add(WPDocumentDef.FLD_ManagementType);
      fieldSet.add(WPDocumentDef.FLD_ProjectId);
      if (bo.isFieldChanged(WPDocumentDef.ID_ManagementType)
          || bo.isFieldChanged(WPDocumentDef.ID_ParentDocumentId)
          || bo.isFieldChanged(WPDocumentDef.ID_DocumentTitle)
          || bo.isFieldChanged(WPDocumentDef.ID_Version))
      {
         // Parent, title and version are loaded only when the management type, parent, title or
         // version changed, since only then do the checks below need them.
         fieldSet.add(WPDocumentDef.FLD_ParentDocumentId);
         fieldSet.add(WPDocumentDef.FLD_DocumentTitle);
         fieldSet.add(WPDocumentDef.FLD_Version);
      }
   }

   /**
    * Performs field validation on the specified business objects.
    *
    * @param bo BusinessObjects
    * @param bUserChanged True if any fields have been changed.
    * @param bfe BOFieldException
    *
    * @return BOFieldException  the cumulative field exception
    * @throws PhoenixException if an error occurs when validating the BOs
    */
   @Override
   protected BOFieldException performFieldValidationRow(BusinessObject bo,
      boolean bUserChanged,
      BOFieldException bfe)
      throws PhoenixException
   {
      // The base validation runs first. Each addFieldError call returns the accumulated exception,
      // so every result is assigned back to bfe and returned at the end.
      bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

      WPDocument doc = (WPDocument)bo;

      if(doc.isFieldChanged(WPDocumentDef.ID_PublicLocation))
      {
         String loc = doc.getPublicLocation();
         // Null is accepted, and only strings longer than 255 characters fail: 256 characters add
         // an error, while 255 do not.
         if(loc != null && loc.length() > 255)
         {
            bfe = BOFieldException.addFieldError(bfe,
               "PublicLocation",
               "The location string is too long, please limit its length to 255 characters.");
         }
      }

      if(doc.isFieldChanged(WPDocumentDef.ID_PrivateLocation))
      {
         // Same 255-character limit as the public location, checked only when this field changed.
         String loc = doc.getPrivateLocation();
         if(loc != null && loc.length() > 255)
         {
            bfe = BOFieldException.addFieldError(bfe,
               "PrivateLocation",
               "The location string is too long, please limit its length to 255 characters.");
         }
      }

      // Clear ParentDocumentId for repository document
      if(doc.isFieldChanged(WPDocumentDef.ID_ManagementType)
        && DocumentType.REPOSITORYDOCUMENT.toString().equals(doc.getManagementType()))
      {
         // A document switched to the repository type loses its parent. This happens before the
         // ParentDocumentId checks below, so they see the cleared value.
         doc.setParentDocumentId(null);
      }
      if(doc.isFieldChanged(WPDocumentDef.ID_ParentDocumentId))
      {
         // A document naming itself as parent is rejected without any lookup; otherwise the parent
         // is loaded and checked by validateParentDocument.
         if(doc.getObjectId().equals(doc.getParentDocumentId()))
            bfe = BOFieldException.addFieldError(bfe,
               "ParentDocumentId",
               "Can not assign itself to its Parent ObjectId.");
         else
            bfe = validateParentDocument(doc, bfe);
         // When the type did not change in this update, the stored type decides, so an existing
         // repository document cannot take a parent. When the type did change, the clearing above
         // covers the repository case.
         if((!doc.isFieldChanged(WPDocumentDef.ID_ManagementType)))
         {
            String sDocType = (String)doc.getOriginalValue(WPDocumentDef.ID_ManagementType);
            if(DocumentType.REPOSITORYDOCUMENT.toString().equals(sDocType))
               bfe = BOFieldException.addFieldError(bfe,
                  "ParentDocumentId",
                  "Cannot assign the ParentDocumentId for a collabration document.");
         }
      }

      // ProjectId: field is required
      if (doc.isFieldChanged(WPDocumentDef.ID_ProjectId) &&
          doc.getProjectId() == null)
      {
         // Only an explicit change to null fails here; whether the project id points to a real
         // project is checked by validateProjId below.
         String sError = getPTransaction().getStringLocalizer().getLocalString("err.MustProvideWPDocumentProjectId");
         bfe = BOFieldException.addFieldError(bfe, "ProjectId", sError);
      }
      // DocumentTitle: field is required
      if (doc.isFieldChanged(WPDocumentDef.ID_DocumentTitle))
      {
         String sTitle = doc.getDocumentTitle();
         // Whitespace-only titles count as empty: "  " trims to length 0 and fails.
         if (sTitle == null || sTitle.trim().length() <= 0)
         {
            String sError = getPTransaction().getStringLocalizer().getLocalString("err.MustProvideWPDocumentDocumentTitle");
            bfe = BOFieldException.addFieldError(bfe, "DocumentTitle", sError);
         }
      }
      // Version: field is required
      if (doc.isFieldChanged(WPDocumentDef.ID_Version))
      {
         String sVersion = doc.getVersion();
         // Same rule as the title: a null or all-blank version adds the localized error.
         if (sVersion == null || sVersion.trim().length() <= 0)
         {
            String sError = getPTransaction().getStringLocalizer().getLocalString("err.MustProvideWPDocumentVersion");
            bfe = BOFieldException.addFieldError(bfe, "Version", sError);
         }
      }
      // ProjectId: validate the project id
      bfe = engineUtils.validateProjId(getPTransaction(), bo, WPDocumentDef.ID_ProjectId, bfe);

      return bfe;
   }

   /**
    * Returns bfe unchanged for a null parent id. Otherwise it loads only DocumentId and
    * ManagementType of the parent. It adds an error when no parent is found or when the parent has
    * the management type whose children performUpdatesWithinTransaction detaches.
    */
   private BOFieldException validateParentDocument(WPDocument document, BOFieldException bfe)
   throws PhoenixException {
      WPDocument parentDocument = null;
      ObjectId parentDocumentId = document.getParentDocumentId();
      if (parentDocumentId == null)
         return bfe;

      // Does the parent document exists?
      try{
         // An exception from the load is caught and left unhandled, so parentDocument stays null
         // and the error is reported as a parent that was not found.
         parentDocument = ServerDAOFactory.getInstance().getDAO(WPDocument.class).load(getPTransaction(), "DocumentId,ManagementType", parentDocumentId);
      } catch(Exception ex){
      }

      if(parentDocument == null)
         bfe = BOFieldException.addFieldError(bfe, "ParentDocumentId", getPTransaction().getStringLocalizer().getLocalString("Err.ParentDocumentIdNotFound"));
      else if("DM_iManage".equals(parentDocument.getManagementType()))
         bfe = BOFieldException.addFieldError(bfe, "ParentDocumentId", getPTransaction().getStringLocalizer().getLocalString("Err.ParentDocumentIdNotiManage"));
      return bfe;
   }


   /**
    * When the management type changes to the special value, every document whose PARENT_DOC_ID
    * equals this document's id is detached. The statement is only queued on the transaction batch
    * here, before the base update is performed.
    */
   @Override
   public void performUpdatesWithinTransaction(BusinessObject bo)
   throws PhoenixException
   {
      WPDocument doc = (WPDocument)bo;
      if(doc.isFieldChanged(WPDocumentDef.ID_ManagementType))
      {
         String sDocType = doc.getManagementType();
         if("DM_iManage".equals(sDocType))
         {
            String sSQL = "update DOCUMENT set PARENT_DOC_ID=null where PARENT_DOC_ID=" + doc.getObjectId();
            transaction.addBatchUpdate(new DMLClause(sSQL));
         }
      }
      super.performUpdatesWithinTransaction(bo);
   }//performUpdate


}
