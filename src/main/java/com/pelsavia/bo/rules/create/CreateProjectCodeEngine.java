package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.server.ProjectCode;

/**
 * Create Engine for user accessible fields on the ProjectCode Business object.
 * 
 */
public class CreateProjectCodeEngine
  extends CreateEngineImpl
{
//===========================================================================
// Constructor
//===========================================================================
  public CreateProjectCodeEngine(PTransaction pTran) 
  {
    super(pTran);
    
  }
    /**
     * This sets the default values of ProjectCode parameters such as
     * ParentProjectCodeId after creating defaultBO.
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
        ProjectCode newProjectCode = (ProjectCode) newBO;

		if ( !newProjectCode.isFieldChanged(ProjectCodeDef.ID_ParentProjectCodeId))
		{
			ProjectCode dftProjectCode = (ProjectCode)defaultBO;
			// If the caller did not set a parent, the code is created at the top level.
			dftProjectCode.setParentProjectCodeId(null);
		}
	}
}
