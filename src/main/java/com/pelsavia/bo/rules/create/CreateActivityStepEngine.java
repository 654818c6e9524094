/*
 * When the caller leaves a step's project id unset, loads just the ProjectId of the step's
 * activity and places it on the default object. A missing activity fails the create with a field
 * error on ActivityId that includes the id.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityStep;

/**
 * Fills the step's project id from its activity when the caller did not set it.
 */
public class CreateActivityStepEngine extends CreateEngineImpl
{
  public CreateActivityStepEngine(PTransaction pTran)
  {
    super(pTran);
  }

  @Override
  protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
    throws PhoenixException
  {
    ActivityStep activityStep = (ActivityStep) newBO;
    
    if(!activityStep.isFieldChanged(ActivityStepDef.ID_ProjectId))
    { // ProjectId must be manualy set from activity info
      Activity activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction,
          "ProjectId", activityStep.getActivityId());
      // A null load means no activity exists for the given id, so no project can be derived for
      // the step.
      if(activity == null)
        throw new BOFieldException("ActivityId",
            "Activity is not found. ActivityId=" + activityStep.getActivityId().toString());
      ((ActivityStep)defaultBO).setProjectId(activity.getProjectId());
    }
  }
}
