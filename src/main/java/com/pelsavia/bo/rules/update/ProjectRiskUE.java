/*
 * Update rules for a project risk. Extra fields are sent to the engine, and validation checks that
 * the WBS and project ids agree. When the WBS of an existing risk changes, the project id is read
 * again from that WBS. When the control plan changes, the control fields are set directly during
 * create, or checkAndInsertRow handles a riskctrl row during update.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.server.ProjectRisk;

import java.util.List;
import java.util.Set;

public class ProjectRiskUE extends UpdateEngineImpl
{
   public ProjectRiskUE(PTransaction pTran)
   {
      super(pTran);
   }
   
  @Override
  protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
  {
    if (bo.isFieldChanged(ProjectRiskDef.ID_RiskControlPlan))
    {
      // The control id is sent only when the control plan changes, because performBizRule then
      // sets it or handles its riskctrl row.
      fieldSet.add(ProjectRiskDef.FLD_RiskControlId);
    }
    // These four fields are sent on every update.
    fieldSet.add(ProjectRiskDef.FLD_WbsId);
    fieldSet.add(ProjectRiskDef.FLD_ProjectId);
    fieldSet.add(ProjectRiskDef.FLD_RiskName);
    fieldSet.add(ProjectRiskDef.FLD_ResourceId);
  }

   @Override
   public List<? extends BusinessObject> performBizRule(BusinessObject bo)
      throws PhoenixException
   {
      final ProjectRisk oProjectRisk = (ProjectRisk)bo;
      
      // Re-derive the project id from the WBS when an existing value has been changed.
      if (bo.isFieldChanged(ProjectRiskDef.ID_WbsId) && bo.getOriginalValue(ProjectRiskDef.ID_WbsId) != null)
      {
        // An original WBS of null means the WBS is being set for the first time, so the project id
        // is left as given.
        oProjectRisk.setProjectId(engineUtils.getProjectIdWithWbsId(oProjectRisk.getWbsId())); 
      }      
      
      if (bo.isFieldChanged(ProjectRiskDef.ID_RiskControlPlan))
      {
         // During create, the risk serves as its own control record, so its own object id and
         // project id are copied into the control fields.
         if (calledByCreateEngine == true)
         {
            oProjectRisk.setRiskControlId(oProjectRisk.getObjectId());
            oProjectRisk.setRiskControlProjectId(oProjectRisk.getProjectId());
         }
         else
         {
            final String TBL_RISKCTRL = "riskctrl"; //$NON-NLS-1$
            final String COL_RISKCTRL_ID = "risk_id"; //$NON-NLS-1$
            checkAndInsertRow(TBL_RISKCTRL, COL_RISKCTRL_ID, oProjectRisk.getObjectId(), oProjectRisk.getProjectId());
         }
      }

      return null;
   }

   @Override
   protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
   throws PhoenixException
   {
      bfe = super.performFieldValidationRow(bo, bUserChanged, bfe);

      // The WBS/project consistency check runs only for changes made by the user.
      if (bUserChanged == false)
      {
         return bfe;
      }

      bfe = engineUtils.validateWbsIdProjId(getPTransaction(), bo,
                                            ProjectRiskDef.ID_ProjectId,
                                            ProjectRiskDef.ID_WbsId,
                                            bfe);

      return bfe;
   }
}
