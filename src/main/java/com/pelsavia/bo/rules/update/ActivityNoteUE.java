/*
 * Validates activity notes against their notebook topic and activity. On create a topic must be
 * supplied; when the topic changes it must be non-null, must exist, and must be marked available
 * for activities. The activity/project pair is then checked by a shared helper. addExtraFields
 * loads both the activity and topic ids when either changes, so the checks can read them.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.server.ActivityNote;
import com.pelsavia.bo.schema.server.NotebookTopic;

import java.util.Set;

/**
 * The ActivityNoteUE defines functionality specific to the ActivityNote
 * business object.
 */
public class ActivityNoteUE extends UpdateEngineImpl
{

    public ActivityNoteUE(PTransaction pTran)
    {
        super(pTran);
    }

    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
    {
        if (bo.isFieldChanged(ActivityNoteDef.ID_ActivityId) ||
            bo.isFieldChanged(ActivityNoteDef.ID_TopicId))
        {
            fieldSet.add(ActivityNoteDef.FLD_ActivityId);
            fieldSet.add(ActivityNoteDef.FLD_TopicId);
        }
    }

    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo,
            boolean bUserChanged, BOFieldException bfe) throws PhoenixException
    {
        BOFieldException result = super.performFieldValidationRow(bo, bUserChanged, bfe);

        ActivityNote activityNote = (ActivityNote)bo;
        
        // Only a create that never set the topic gets the must-specify error; these errors attach
        // to the "ActivityNote" key rather than to the TopicId field.
        if (getCalledByCreateEngine() && !activityNote.isFieldChanged(ActivityNoteDef.ID_TopicId))
        {
            result = BOFieldException.addFieldError(result, "ActivityNote", getPTransaction().getStringLocalizer().getFormattedLocalString("err.MustSpecifyNotebookTopic", new String[] {getPTransaction().getFieldTitle("ActivityNote", "TopicId") }));
        }
        
        if (activityNote.isFieldChanged(ActivityNoteDef.ID_TopicId))
        {
            if (activityNote.getTopicId() == null)
            {
                result = BOFieldException.addFieldError(result, "ActivityNote", getPTransaction().getStringLocalizer().getFormattedLocalString("err.FieldCannotBeNull", new String[] {getPTransaction().getFieldTitle("ActivityNote", "TopicId") }));
            }
            else 
            {
                // Loads only the topic's AvailableForActivity flag. A missing topic adds the
                // not-exist error and a topic not available for activities adds the cannot-assign
                // error, both naming the topic id.
                NotebookTopic notebookTopic = ServerDAOFactory.getInstance().getDAO(NotebookTopic.class).load(transaction, "AvailableForActivity", activityNote.getTopicId());
                if (notebookTopic == null)
                {
                    result = BOFieldException.addFieldError(result, "ActivityNote", getPTransaction().getStringLocalizer().getFormattedLocalString("err.NotebooktopicNotExist", new String[] {activityNote.getTopicId().toString()}));
                    
                }
                else if (!notebookTopic.getAvailableForActivity())
                {
                    result = BOFieldException.addFieldError(result, "ActivityNote", getPTransaction().getStringLocalizer().getFormattedLocalString("err.CannotAssignNotebooktopicToActivity", new String[] {activityNote.getTopicId().toString()}));

                }
            }
        }
        
        // The shared activity/project check returns the final result, carrying every error added
        // above.
        return engineUtils.validateActivityIdProjId(getPTransaction(), bo,
                ActivityNoteDef.ID_ProjectId, ActivityNoteDef.ID_ActivityId, result);
    }
}
