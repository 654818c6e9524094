package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.server.ProjectCodeType;

public class CreateProjectCodeTypeEngine
    extends CreateEngineImpl
{
// ===========================================================================
// Constructor
// ===========================================================================
    public CreateProjectCodeTypeEngine(PTransaction pTran)
    {
        super(pTran);
    }
    
    /**
     * This sets the default values of ProjectCodeType Default parameters such as
     * MaxCodeLength after creating defaultBO.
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
        // A MaxCodeLength the caller supplies wins over the default.
        ProjectCodeType newProjectCodeType = (ProjectCodeType) newBO;

        if ( !newProjectCodeType.isFieldChanged(ProjectCodeTypeDef.ID_MaxCodeLength))
        {
            ProjectCodeType dftProjectCodeType = (ProjectCodeType)defaultBO;
            // Set to default max code length
            dftProjectCodeType.setMaxCodeLength(7);
        }
    }
    
}
