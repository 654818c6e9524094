package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityNote;

/**
 * Fills the note's project id from its activity when the caller did not set it.
 */
public class CreateActivityNoteEngine extends CreateEngineImpl
{
  public CreateActivityNoteEngine(PTransaction pTran)
  {
    super(pTran);
  }

  /**
   * Make sure all foreign keys have values.
   *
   * @param defaultBO The default business object
   * @param newBO The user created business object
   * @throws PhoenixException Exception
   */
  @Override
  protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
    throws PhoenixException
  {
    ActivityNote activityNote = (ActivityNote) newBO;
    
    if(!activityNote.isFieldChanged(ActivityNoteDef.ID_ProjectId))
    { // ProjectId must be manualy set from activity info
      Activity activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction,
          "ProjectId", activityNote.getActivityId());
      // Fails with a field error when the referenced activity does not exist.
      if(activity == null)
        throw new BOFieldException("ActivityId",
            "Activity is not found. ActivityId=" + activityNote.getActivityId().toString());
      ((ActivityNote)defaultBO).setProjectId(activity.getProjectId());
    }
  }
}
