package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.server.RolePortfolio;

/**
 *  CreateRolePortfolio
 *  Business Rule : UserId (default) is null unless it was specified.
 */
public class CreateRolePortfolioEngine
   extends CreateEngineImpl
{

   public CreateRolePortfolioEngine(PTransaction pTran)
   {
      super(pTran);
   }

   /**
    * Support for default RolePortfolio's UserId field.<br>
    */
   @Override
   protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
       throws PhoenixException
   {
      RolePortfolio newPortfolio = (RolePortfolio)newBO;

      // The UserId is checked so that one the caller set is kept; only the default value
      // is cleared to null.
      if (!newPortfolio.isFieldChanged(RolePortfolioDef.ID_UserId))
      {
          RolePortfolio dftPortfolio = (RolePortfolio)defaultBO;
          dftPortfolio.setUserId(null);
      }
   }

}
