/*
 * Validates WBS notes. It checks that a new note names a topic, that the project and WBS ids
 * agree, and that the topic is allowed for the type of the WBS row it is attached to. The topic
 * check loads the WBS row and the topic through the DAO factory. Before that, it sets a request
 * option on the shared transaction request, and that option remains set afterwards.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.server.NotebookTopic;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.WbsNote;
import com.pelsavia.enm.ProjwbsType;

import java.util.Set;

public class WbsNoteUE extends UpdateEngineImpl
{
   public WbsNoteUE(PTransaction pTran)
      throws PhoenixException
   {
      super(pTran);
   }


   /**
    * @param bo  the BusinessObject
    * @param fieldSet the set of fields to load
    */
   @Override
   protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
   {
      // WbsId: Added to allow validation of
      //        related wbsId/projectId fields.
      fieldSet.add(WbsNoteDef.FLD_WbsId);
      fieldSet.add(WbsNoteDef.FLD_ProjectId);
   }

   @Override
   protected BOFieldException performFieldValidationRow(
      BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
      throws PhoenixException
   {

      WbsNote note = (WbsNote)bo;
      // Perform basic validations.
      bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);
      // Rows the user did not change get only the base validation.
      if (!bUserChanged)
         return bfe;

      // TopicId: must be specified when a new note is created.
      if (calledByCreateEngine && !note.isFieldChanged(WbsNoteDef.ID_TopicId))
      {
         bfe = BOFieldException.addFieldError(
            bfe, "WbsNote",
            getPTransaction().getStringLocalizer().getFormattedLocalString("err.MustSpecifyNotebookTopic",
            new String[]{getPTransaction().getFieldTitle("WbsNote", "TopicId")}));
      }

      // WbsId, ProjectId: Validate ProjId and WbsId
      bfe = this.engineUtils.validateWbsIdProjId(getPTransaction(), bo, WbsNoteDef.ID_ProjectId,
         WbsNoteDef.ID_WbsId, bfe);

      //Verify the topic is allowed for the wbs type.
      if(bo.isFieldChanged(WbsNoteDef.ID_WbsId) || note.isFieldChanged(WbsNoteDef.ID_TopicId))
      {
         //Check for null topicid
         if (note.getTopicId() == null)
         {
            bfe = BOFieldException.addFieldError(
               bfe, "WbsNote",
               getPTransaction().getStringLocalizer().getFormattedLocalString("err.FieldCannotBeNull",
               new String[]{getPTransaction().getFieldTitle("WbsNote", "TopicId")}));
         }
         //Continue with additional checks
         else
         {

            // Before the WBS row is loaded, the option that keeps requested projects visible is
            // set to true, creating the options object when the request has none. The option stays
            // on the request after this method returns.
            PRequestOptions requestOptions = transaction.getRequest().getRequestOptions();
            if (requestOptions==null)
            {
               requestOptions = new PRequestOptions(
               PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
               Boolean.TRUE);
               transaction.getRequest().setRequestOptions(requestOptions);
            }
            else
               requestOptions.setOption(PRequestOptionItem.PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
                  Boolean.TRUE);

            //Load minimal required data to determine if topic is legal for wbs
            Projwbs projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
               transaction, "ProjectId,ProjwbsType", note.getWbsId());

            // Only the three availability flags are loaded, since the type check below reads
            // nothing else.
            NotebookTopic topic = ServerDAOFactory.getInstance().getDAO(NotebookTopic.class).load(
               transaction, "AvailableForEps,AvailableForProject,AvailableForWbs",
               note.getTopicId());

            if (topic == null)
            {
               // A topic id that loads nothing is reported with the id itself in the message.
               bfe = BOFieldException.addFieldError(
                  bfe, "WbsNote",
                  getPTransaction().getStringLocalizer().getFormattedLocalString("err.NotebooktopicNotExist",
                  new String []{note.getTopicId().toString()}));
            }
            else
            {

               // A WbsId that does not resolve to a row gives no type, so the check below fails.
               ProjwbsType projwbsType = projwbs == null ? null : projwbs.getProjwbsType();

               // The topic passes only if it is available for the row's type. For example, a
               // PROJECT row passes only when AvailableForProject is true. A null type fails all
               // three clauses and is always rejected.
               if ((projwbsType != ProjwbsType.PROJECT || !topic.getAvailableForProject()) &&
                   (projwbsType != ProjwbsType.WBS || !topic.getAvailableForWbs()) &&
                   (projwbsType != ProjwbsType.EPS || !topic.getAvailableForEps()))
               {

                  bfe = BOFieldException.addFieldError(
                     bfe, "WbsNote",
                     getPTransaction().getStringLocalizer().getFormattedLocalString("err.CannotAssignNotebooktopicToWbs",
                     new String[]{note.getTopicId().toString()}));
               }
            }
         }
      }

      return bfe;
   }//performFieldValidationRow
}
