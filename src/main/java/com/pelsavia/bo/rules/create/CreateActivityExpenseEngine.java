/*
 * Supplies creation defaults for an activity expense. It loads the expense's activity and rejects
 * the create with a localized field error on ActivityId when no such activity exists. Otherwise it
 * copies the activity's project id, and the cost account id of that activity's project WBS, onto
 * the default object.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityExpense;
import com.pelsavia.bo.schema.server.Projwbs;

public class CreateActivityExpenseEngine extends CreateEngineImpl
{
  public CreateActivityExpenseEngine(PTransaction pTran)
  {
    super(pTran);
  }

  /**
   * Set the defaults for ActivityExpense business object from related business
   * objects. Default ActivityExpense set derives project id from activity.
   *
   * @param defaultBO The default business object
   * @param newBO The user created business object
   * @throws PhoenixException Exception
   */
  @Override
  protected void adjustDefaults(BusinessObject defaultBO,
                                BusinessObject newBO) throws PhoenixException
  {
    ActivityExpense afeDef = (ActivityExpense) defaultBO;
    ActivityExpense afe = (ActivityExpense) newBO;

    ServerDAOFactory daoFactory = ServerDAOFactory.getInstance();
    // Only the listed columns are fetched, and ProjectId and ProjectWbsId are the ones read below,
    // so the load key is the expense's ActivityId.
    Activity activity = daoFactory.getDAO(Activity.class).load(transaction,
                                                    "ActivityId,ProjectId,ActivityStatus,DurationType," +
                                                    "ProjectAddActualToRemaining,ProjectSetPlannedToRemaining," +
                                                    "ProjectLinkRemainingToPlanned,ProjectWbsId",
                                                    afe.getActivityId());
    if (activity == null)
    {
      // The message key is filled with the requested activity id so the error names the id that
      // failed to resolve.
      String sErr = getPTransaction().getStringLocalizer().getFormattedLocalString(
        "err.ActivityNotFound", new String[]{afe.getActivityId().toString()});
      throw new BOFieldException("ActivityId", sErr);
    }
    else
    {
      afeDef.setProjectId(activity.getProjectId());
      // The project WBS is reached through the activity's ProjectWbsId, so the default account
      // follows the activity's project and not any field on the expense itself.
      Projwbs pwbs = daoFactory.getDAO(Projwbs.class).load(transaction,
        "ProjectCostAccountId,WbsId",
        activity.getProjectWbsId());
      afeDef.setAccountId(pwbs.getProjectCostAccountId());
    }
  }

}
