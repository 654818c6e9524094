package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.server.ProjectRisk;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.enm.RiskPriority;
import com.pelsavia.enm.RiskStatusCode;

import java.sql.Date;

/**
 * Create Engine for user accessible fields on the ProjectRisk Business object.
 * 
 */
public class CreateProjectRiskEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateProjectRiskEngine(PTransaction pTran) 
  {
    super(pTran);
    
  }
    /**
     * This sets the default values of ProjectRisk parameters such as
     * AddDate, RiskPriority, RiskStatusCode, ObsId, ProjectId and RiskControlProjectId after
     * creating defaultBO.
     * 
     * @param defaultBO
     * @param newBO
     * @throws PhoenixException
     */
	@Override
	protected void adjustDefaults(
	BusinessObject defaultBO,
	BusinessObject newBO)
	throws PhoenixException
	{
		ProjectRisk defaultRisk = (ProjectRisk)defaultBO;
		ProjectRisk newRisk = (ProjectRisk)newBO;

		if (!newRisk.isFieldChanged(ProjectRiskDef.ID_AddDate))
		{
			// Uses the app server's current date. The defaults below apply only to fields the
			// caller left unset.
			defaultRisk.setAddDate(
				new Date(System.currentTimeMillis()));
		}

		if (!newRisk.isFieldChanged(ProjectRiskDef.ID_RiskPriority))
		{
			defaultRisk.setRiskPriority(RiskPriority.NORMAL);
		}

		if (!newRisk.isFieldChanged(ProjectRiskDef.ID_RiskStatusCode))
		{
			defaultRisk.setRiskStatusCode(RiskStatusCode.OPEN);
		}
        
        // Take the ObsId and/or ProjectId from the
        // risk's WBS if they were not explicitly set already.
        if (   !newRisk.isFieldChanged(ProjectRiskDef.ID_ObsId)
            || !newRisk.isFieldChanged(ProjectRiskDef.ID_ProjectId)) 
        {
            Projwbs projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
                        transaction,
                        "ObsId,ProjectId",
                        newRisk.getWbsId());
            // An unknown WbsId stops the create with a field error that names the id.
            if (projwbs == null) {
                throw new BOFieldException("WbsId",
                    "Project is not found. WbsId=" + newRisk.getWbsId().toString());
            }
            
            if (!newRisk.isFieldChanged(ProjectRiskDef.ID_ObsId)) 
            {
                defaultRisk.setObsId(projwbs.getObsId());
            }
            if (!newRisk.isFieldChanged(ProjectRiskDef.ID_ProjectId)) 
            {
                defaultRisk.setProjectId(projwbs.getProjectId());
            }                
        }

        // Set default risk control as itself.
        defaultRisk.setRiskControlId(defaultRisk.getRiskId());

		// Set default control ProjectID as its ProjectId
		// if not new changed.
		if (!newRisk.isFieldChanged(ProjectRiskDef.ID_ProjectId))
		{        
			// ProjectId was defaulted from the WBS above, so the control project matches it.
			defaultRisk.setRiskControlProjectId(
				defaultRisk.getProjectId());
		}
        else
        { 
            //When user changes the ProjectId of a risk, the
            //RiskControlProjectId follows it
            defaultRisk.setRiskControlProjectId(
            newRisk.getProjectId()); 
        }
	}
}
