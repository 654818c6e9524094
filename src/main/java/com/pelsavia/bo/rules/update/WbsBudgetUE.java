/*
 * Validates budget rows of a WBS element. WbsId and ProjectId are always loaded so that the shared
 * WBS/project check can run. Changes to the period start date are then normalized on create and
 * rejected on any later update.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.server.WbsBudget;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

/**
 * Update rules for WbsBudget BO.
 */
public class WbsBudgetUE extends UpdateEngineImpl
{
   public WbsBudgetUE(PTransaction pTran)
   {
      super(pTran);
   }


   @Override
   protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
   {
      // Both ids are added on every update because validateWbsIdProjId reads both fields.
      fieldSet.add(WbsBudgetDef.FLD_WbsId);
      fieldSet.add(WbsBudgetDef.FLD_ProjectId);
   }//addExtraFields


   @Override
   protected BOFieldException performFieldValidationRow(
      BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
   throws PhoenixException
   {
      // Perform basic validations
      bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

      // WbsId, ProjectId: Validate ProjId and WbsId
      bfe = engineUtils.validateWbsIdProjId(getPTransaction(), bo, WbsBudgetDef.ID_ProjectId,
         WbsBudgetDef.ID_WbsId, bfe);

      WbsBudget wbsbudget = (WbsBudget)bo;

      if(wbsbudget.isFieldChanged(WbsBudgetDef.ID_PeriodStartDate))
      {
         // On create, the start date is moved to the first day of its month; after that, any
         // change is an error. For example, day 17 at 14:25 becomes day 1 at 00:00:00.000 of the
         // same month, in the default Calendar time zone.
         if(calledByCreateEngine)
         {
            Date date = wbsbudget.getPeriodStartDate();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // The six-argument set below leaves milliseconds alone, so they are zeroed here first.
            cal.set(Calendar.MILLISECOND, 0);

            // Move the date to midnight on the first day of its month
            cal.set(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    1,
                    0,
                    0,
                    0);

            // The normalized instant is stored back as a java.sql.Date built from its millisecond
            // value.
            wbsbudget.setPeriodStartDate(new java.sql.Date(cal.getTime().getTime()));
         }
         else
         {
            String sError = getPTransaction().getStringLocalizer().getLocalString("err.CannotChangePeriodStartDate");
            bfe = BOFieldException.addFieldError(bfe, "PeriodStartDate", sError);
         }
      }

      return bfe;
   }//performFieldValidationRow
}
