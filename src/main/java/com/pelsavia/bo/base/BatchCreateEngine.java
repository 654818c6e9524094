/*
 * Runs a batch create through a wrapped create engine, collecting per-object failures in one
 * BatchException instead of stopping at the first. Preparation and row processing record each
 * failure under the object's array index and leave null in its slot. Plain failures from biz-rule
 * cascading and post-processing go under index -1. prepareAll throws after every object has been
 * prepared if anything was recorded. finishBatch merges the errors gathered by the
 * BatchUpdateEngine and throws before the wrapped engine finishes if any exist.
 */
package com.pelsavia.bo.base;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.ObjectId;

import java.util.List;

/*
 * Create engine for batch imports. Failures of individual objects are collected
 * into a single BatchException, keyed by the index of the failing object.
 */
public class BatchCreateEngine extends BaseCreateWrapper
{
    /**
     * Accumulated errors, only ever grown through addBatchException and never reset in this class,
     * so an error from any earlier call on this instance still causes later checks to throw.
     */
    private BatchException batchException;
    
    
    public BatchCreateEngine(PTransaction pTran, CreateEngineImpl ce)
    {
        super(pTran, ce);
    }
    

    @Override
    public ObjectId[] create(BusinessObject[] newBOs) throws PhoenixException
    {
        try 
        {
            // Assignment objects skip this class's batch handling and go straight to the wrapped
            // engine. Only the first element's BO name is checked, so newBOs must be non-empty and
            // the whole array takes that route.
            if("Assignment".equals(newBOs[0].getBODef().getBOName()))
                return wrappedEngine.create(newBOs);
            
            return super.create(newBOs);
        }
        catch(BatchException batchEx)
        {
            batchException = BatchException.addBatchException(batchException, batchEx);
            throw batchException;
        }
        catch(PhoenixException pex) 
        {
            // A plain exception whose source is a Number is taken to carry the failing row index:
            // source 4 records the error under index 4. Any other source is rethrown unchanged and
            // not merged.
            if (pex.getSource() instanceof Number)
            {
                batchException = BatchException.addBatchException(batchException, pex, ((Number)pex.getSource()).intValue());
                throw batchException;
            }
            
            throw pex;
        }
    }
    

    @Override
    protected void prepareAll(BusinessObject[] newBOs) throws PhoenixException
    {
        // Each slot is replaced by the prepared object, or by null if preparation failed, so later
        // steps must tolerate null entries.
        for (int i = 0; i < newBOs.length; i++)
            newBOs[i] = prepareObjectAt(newBOs[i], i);
        
        if(batchException != null)
            throw batchException;
    }


    @Override
    protected void processBatch(BusinessObject[] newBOs, UpdateEngine ue) throws PhoenixException    
    {
        // Process each object, collecting failures by index
        for (int i = 0; i < newBOs.length; i++)
        {
            // ue.reset() runs after every row, failed or not, so the next row starts from a reset
            // update engine.
            newBOs[i] = processObjectAt(newBOs[i], ue, i);
            ue.reset();
        }
        
        // Cascade entity relations
        try
        {
            // Runs once after all rows, with null slots for failed ones. Failures here are not
            // tied to one row and are recorded under -1 without throwing, so they surface in
            // finishBatch.
            List<? extends BusinessObject> list = ue.performBizRuleBatch(newBOs);
            ue.updateRelatedObjects(list);
        }
        catch(BatchException ex)
        {
            batchException = BatchException.addBatchException(batchException, ex);
        }
        catch(PhoenixException ex)
        {
            batchException = BatchException.addBatchException(batchException, ex, -1);
        }
    }
    
    @Override
    protected void postProcess(BusinessObject newBO) throws PhoenixException
    {
        try
        {
            // Errors are recorded, not thrown, so they surface only when prepareAll or finishBatch
            // next checks the field.
            wrappedEngine.postProcess(newBO);
        }
        catch(BatchException ex)
        {
            batchException = BatchException.addBatchException(batchException, ex);
        }
        catch(PhoenixException ex)
        {
            batchException = BatchException.addBatchException(batchException, ex, -1);
        }
    }
    
    @Override
    protected ObjectId[] finishBatch(BusinessObject[] newBOs, boolean beganTransaction, UpdateEngine ue) throws PhoenixException
    {
        // Merge exceptions collected by the update engine
        BatchException be = ((BatchUpdateEngine) ue).getBatchExceptionDuringUpdate();
        if (be != null)
        {
            batchException = BatchException.addBatchException(batchException, be);
        }

        // The wrapped finishBatch is reached only when neither this engine nor the update engine
        // has recorded an error.
        if (batchException != null)
            throw batchException;
         
        try
        {
            return wrappedEngine.finishBatch(newBOs, beganTransaction, ue);
        }
        catch(BatchException ex)
        {
            batchException = BatchException.addBatchException(batchException, ex);
            throw batchException;
        }
        catch(PhoenixException pex) 
        {
            if (pex.getSource() instanceof Number)
            {
                batchException = BatchException.addBatchException(batchException, pex, ((Number)pex.getSource()).intValue());
                throw batchException;
            }
            
            throw pex;
        }
    }

    
    private BusinessObject prepareObjectAt(BusinessObject bo, int index)
    {
        try
        {
            return wrappedEngine.prepareNewBO(bo);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, index);
        }
        
        // Null marks the failed slot; the error has already been recorded under this index.
        return null;
    }
    
    private BusinessObject processObjectAt(BusinessObject bo, UpdateEngine ue, int index)
    {
        try
        {
            return wrappedEngine.processRow(bo, ue, index);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, index);
        }
        
        return null;
    }
}
