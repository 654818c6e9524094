package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.List;

/**
 * Default update engine whose business rule does nothing beyond logging; subclasses add real
 * rules.
 */
public class GenericUpdateEngine extends UpdateEngineImpl
{
    /**
     * Constructor
     * @param pTran the PTransaction
     */
    public GenericUpdateEngine(PTransaction pTran)
    {
        super(pTran);
    }

    /**
     * <p>sub-class should override it</p>
     * @param bo the BusinessObject on which the rule should be applied
     * @return null if nothing else should be done, otherwise a list of the additional BObj that need processing
     * @throws PhoenixException if there is a database problem
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        // bo must not be null, since its toString is called for the log message.
        LogMgrRegistry.getLogger2(GenericUpdateEngine.class).debug("Invoked performBizRule in GenericUE and BObj is " + bo.toString());
        // Null tells the caller that no further objects need processing.
        return null;
    }
}
