package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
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
        // Field 3 is MaxCodeLength; a value the caller supplies wins over the default.
        ProjectCodeType newProjectCodeType = (ProjectCodeType) newBO;

        // field 3: MaxCodeLength
        if ( !newProjectCodeType.isFieldChanged(3))
        {
            ProjectCodeType dftProjectCodeType = (ProjectCodeType)defaultBO;
            // Set to default max code length
            dftProjectCodeType.setMaxCodeLength(7);
        }
    }
    
}
