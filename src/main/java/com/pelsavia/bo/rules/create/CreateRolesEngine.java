package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.server.RoleRate;
import com.pelsavia.bo.schema.server.Roles;

/**
 *  CreateRole <br>
 *  <b> Business Rule : </b> <br>
 *  ParentRoleId(default) : null unless it was specified<br>
 *  <br>
 */
public class CreateRolesEngine
   extends CreateEngineImpl
{
    public CreateRolesEngine(PTransaction pTran)
    {
        super(pTran);
    }

   /**
    * Support for defaulting the parent role of this role to null if one was not supplied.
    */
   @Override
   protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
       throws PhoenixException
   {
      Roles newRoles = (Roles)newBO;
      // A parent role the caller supplied stays in place.
      if (!newRoles.isFieldChanged(RolesDef.ID_ParentRoleId))
      {
          Roles defaultRoles = (Roles)defaultBO;
          defaultRoles.setParentRoleId(null);
      }
   }

    /**
     * Override postProcess to hook in the creation of the default role rate for the new role
     * @param bo Roles
     * @throws PhoenixException PhoenixException
     */
    @Override
    protected void postProcess(BusinessObject bo)
       throws PhoenixException
    {
        // Runs after the role exists, so getObjectId returns the new id needed for the linked
        // rate.
        Roles roles = (Roles)bo;

        // Only the role id is set on the rate; every other field takes whatever the rate's own
        // create step gives it.
        RoleRate rate = new RoleRate();
        rate.setRoleId(roles.getObjectId());

        // The rate is created in the same transaction as the role, so both are kept or lost
        // together.
        ServerDAOFactory.getInstance().getDAO(RoleRate.class).create(getPTransaction(), rate);
    }

}
