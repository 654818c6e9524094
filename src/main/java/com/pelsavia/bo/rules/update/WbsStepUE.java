/*
 * A WBS step update engine that also includes the WBS and project id fields. After the base field
 * validation, it checks those two fields together, but only for rows the user changed.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsStepDef;

import java.util.Set;

public class WbsStepUE extends UpdateEngineImpl {
   public WbsStepUE(PTransaction pTran) throws PhoenixException {
      super(pTran);
   }

   @Override
   protected void addExtraFields(BusinessObject bo, Set<String> fieldSet) {
      fieldSet.add(WbsStepDef.FLD_WbsId);
      fieldSet.add(WbsStepDef.FLD_ProjectId);
   }

   @Override
   protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException fex) throws PhoenixException {
      fex = super.performFieldValidationRow(bo, bUserChanged, fex);
      // For changes the user did not make, the base result is returned unchanged; otherwise
      // engineUtils.validateWbsIdProjId receives the result and returns the one used.
      if (!bUserChanged) {
         return fex;
      } else {
         fex = engineUtils.validateWbsIdProjId(this.getPTransaction(), bo, WbsStepDef.ID_ProjectId,
                 WbsStepDef.ID_WbsId, fex);
         return fex;
      }
   }
}
