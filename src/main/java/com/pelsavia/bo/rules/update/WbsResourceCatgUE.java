/*
 * Validates WBS resource categories. It runs the base checks and then requires a non-blank
 * category name whenever that name is changed.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.server.WbsResourceCatg;

public class WbsResourceCatgUE extends UpdateEngineImpl
{
   public WbsResourceCatgUE(PTransaction pTran)
   {
      super(pTran);
   }

   @Override
   protected BOFieldException performFieldValidationRow(
      BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
   throws PhoenixException
   {
      // Call super to perform the basic validations.
      bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

      WbsResourceCatg wbsResourceCatg = (WbsResourceCatg) bo;
      // WbsResourceCatgName: field is required
      if (wbsResourceCatg.isFieldChanged(WbsResourceCatgDef.ID_WbsResourceCatgName))
      {
         String sName = wbsResourceCatg.getWbsResourceCatgName();
         // Checked only when the name changed in this update. A null name or a whitespace-only one
         // such as "   " trims to length 0 and adds the localized error.
         if (sName == null || sName.trim().length() <= 0)
         {
            String sError = getPTransaction().getStringLocalizer().getLocalString("err.MustProvideWbsResourceCatgName");
            bfe = BOFieldException.addFieldError(bfe, "WbsResourceCatgName", sError);
         }
      }
      return bfe;
   }//performFieldValidationRow

}
