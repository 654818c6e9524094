/*
 * Forwards each creation step overridden here to a wrapped CreateEngineImpl. A subclass can extend
 * it and replace only the steps it changes, while the rest run on the wrapped engine.
 * CreateEngineImpl methods not overridden here run on the wrapper's own base state, which is built
 * from the transaction passed to the constructor.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;

public class BaseCreateWrapper extends CreateEngineImpl
{
    /**
     * Protected so subclasses can reach the wrapped engine directly; only the constructor assigns
     * it.
     */
    protected CreateEngineImpl wrappedEngine;


    /**
     * pTran initialises this wrapper's own CreateEngineImpl base; ce receives every forwarded
     * step.
     */
    public BaseCreateWrapper(PTransaction pTran, CreateEngineImpl ce)
    {
        super(pTran);
        wrappedEngine = ce;
    }

    @Override
    protected void checkRequiredColumns(BusinessObject newBO, int[] cols) throws PhoenixException
    {
        wrappedEngine.checkRequiredColumns(newBO, cols);
    }

    @Override
    protected BusinessObject createDefaultBO(BusinessObject newBO) throws PhoenixException
    {
        return wrappedEngine.createDefaultBO(newBO);
    }

    @Override
    protected BusinessObjectDef resolveDataSource()
    {
        return wrappedEngine.resolveDataSource();
    }

    @Override
    protected int[] getRequiredColumnIds() throws PhoenixException
    {
        return wrappedEngine.getRequiredColumnIds();
    }

    @Override
    protected void postProcess(BusinessObject newBO) throws PhoenixException
    {
        wrappedEngine.postProcess(newBO);
    }

    @Override
    protected void convertDateLiterals(String BOName)
    {
        wrappedEngine.convertDateLiterals(BOName);
    }

    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO) throws PhoenixException
    {
        wrappedEngine.adjustDefaults(defaultBO, newBO);
    }

    @Override
    protected void prepareAll(BusinessObject[] newBOs) throws PhoenixException
    {
        wrappedEngine.prepareAll(newBOs);
    }

    /**
     * Passes beganTransaction and the update engine through unchanged, so the wrapped engine
     * decides how the batch is finished.
     */
    @Override
    protected ObjectId[] finishBatch(BusinessObject[] newBOs, boolean beganTransaction, UpdateEngine ue) throws PhoenixException
    {
        return wrappedEngine.finishBatch(newBOs, beganTransaction, ue);
    }
}
