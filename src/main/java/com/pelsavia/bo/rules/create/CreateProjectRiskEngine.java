package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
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

		// field 19: AddDate
		if (!newRisk.isFieldChanged(19))
		{
			// Uses the app server's current date. The defaults below apply only to fields the
			// caller left unset.
			defaultRisk.setAddDate(
				new Date(System.currentTimeMillis()));
		}

		// field 15: RiskPriority
		if (!newRisk.isFieldChanged(15))
		{
			defaultRisk.setRiskPriority(RiskPriority.NORMAL);
		}

		// field 17: RiskStatusCode
		if (!newRisk.isFieldChanged(17))
		{
			defaultRisk.setRiskStatusCode(RiskStatusCode.OPEN);
		}
        
        // Take the ObsId (field 10) and/or ProjectId (field 8) from the
        // risk's WBS if they were not explicitly set already.
        if (   !newRisk.isFieldChanged(10)
            || !newRisk.isFieldChanged(8)) 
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
            
            if (!newRisk.isFieldChanged(10)) 
            {
                defaultRisk.setObsId(projwbs.getObsId());
            }
            if (!newRisk.isFieldChanged(8)) 
            {
                defaultRisk.setProjectId(projwbs.getProjectId());
            }                
        }

        // Set default risk control as itself.
        defaultRisk.setRiskControlId(defaultRisk.getRiskId());

		// Set default control ProjectID as its ProjectId
		// if not new changed.
		if (!newRisk.isFieldChanged(8))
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
