package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.server.Profile;
import com.pelsavia.bo.schema.server.UserObs;
import com.pelsavia.enm.ScopeType;

/**
 * 
 * Update engine for userobs
 * 
 * Not supposed to change obsid and userid after user/obs created. Only valid
 * profile (project scope) can be assigned to a user/obs
 * 
 */

public class UserObsUE extends UpdateEngineImpl
{
  /**
   * Construct a new rules class
   * 
   * @param pTran
   */
  public UserObsUE(PTransaction pTran)
  {
    super(pTran);
  }

  /**
   * This method is called to validate the field settings per row (DB
   * transaction)
   * 
   * @param object
   *          the business object to validate
   * @param bUserChanged
   *          true if the validation result field errors should be user changed
   * @param bfe
   *          the field exception (may never be null)
   * @return the field exception (may have changed)
   */
  @Override
  protected BOFieldException performFieldValidationRow(BusinessObject object, boolean bUserChanged, BOFieldException bfe)
      throws PhoenixException
  {
    BOFieldException result = super.performFieldValidationRow(object, bUserChanged, bfe);

    // custom logic only run when client make the changes
    if (!bUserChanged)
      return result;
    
    // User and OBS ids are fixed after creation except while importing.
    if (!isImporting())
    {
      if (object.isFieldChanged(UserObsDef.ID_UserId))
        result = BOFieldException.addFieldError(result, "UserId", this.getPTransaction().getStringLocalizer()
            .getLocalString("err.CannotChangeUserIdInUserObs"));
      if (object.isFieldChanged(UserObsDef.ID_ObsId))
        result = BOFieldException.addFieldError(result, "ObsId", this.getPTransaction().getStringLocalizer()
            .getLocalString("err.CannotChangeObsIdInUserObs"));
    }
    UserObs obs = (UserObs) object;

    // check if teh new profile id is assingable to a obs
    if (obs.isFieldChanged(UserObsDef.ID_ProfileId))
    {
      Profile profile = ServerDAOFactory.getInstance().getDAO(Profile.class).load(
          getPTransaction(), "ScopeType", obs.getProfileId());
      // Returns at once, so a missing profile skips the scope check.
      if (profile == null)
        return BOFieldException.addFieldError(result, "ProfileId", this.getPTransaction().getStringLocalizer()
            .getLocalString("err.ProfileNotExist"));

      // Only profiles with PROJECT scope may be assigned to a user OBS; other scopes add a field
      // error.
      if (ScopeType.PROJECT != profile.getScopeType())
        return BOFieldException.addFieldError(result, "ProfileId", this.getPTransaction().getStringLocalizer()
            .getLocalString("err.ProjectProfileOnly"));
    }
    return result;

  }

}
