/*
 * Validates ResourceHour rows during update. After the base row validation, rows the user did not
 * change return at once. Outside the sync service, a localized field error is added for each
 * change to the assignment id, non-work type id or resource id, so these stay fixed once set.
 * Then, for user changes, the project id is checked through engineUtils, and all errors are
 * gathered in the returned BOFieldException.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceHourDef;

/**
 * This UpdateEngineImpl subclass is used by the ResourceHour business object.
 */
public class ResourceHourUE
    extends UpdateEngineImpl
{
  public BOFieldException bfe = new BOFieldException();

  public ResourceHourUE (PTransaction pTran)
  {
    super(pTran);
  }

  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged,
                                                       BOFieldException bfe)
  		throws PhoenixException
  {
    // Call the base implementation first.
    bfe = super.performFieldValidationRow(bo,bUserChanged,bfe);

    // Rows not changed by the user keep only the base errors, and none of the checks below runs
    // for them, including the project id check.
    if (!bUserChanged)
      return bfe;

    // cannot change the value of these fields
    if (!isSyncService()) {
      // The three checks are independent, so a row changing all three fields collects three
      // errors, each filed under the field name passed here.
      if (bo.isFieldChanged(ResourceHourDef.ID_AssignmentId))
      {
        String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeAssignmentId");
        bfe = BOFieldException.addFieldError(bfe,"AssignmentId",sError);
      }
      if (bo.isFieldChanged(ResourceHourDef.ID_NonWorkTypeId))
      {
        String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeNonWorkTypeId");
        bfe = BOFieldException.addFieldError(bfe,"NonWorkTypeId",sError);
      }
      if (bo.isFieldChanged(ResourceHourDef.ID_ResourceId))
      {
        String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangeResourceId");
        bfe = BOFieldException.addFieldError(bfe,"ResourceId",sError);
      }
    }

    // Validate the project id.
    bfe = engineUtils.validateProjId(getPTransaction(), bo, ResourceHourDef.ID_ProjectId, bfe);

    return bfe;
  }
}
