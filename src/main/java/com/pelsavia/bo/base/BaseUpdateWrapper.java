/*
 * Wraps an existing UpdateEngineImpl and forwards each overridden update operation to it
 * unchanged. A subclass can then replace only the steps it needs to intercept and inherit plain
 * delegation for the rest. The wrapper is itself an UpdateEngineImpl built on the given
 * transaction. Inherited helpers and any method not overridden here run on the wrapper's own
 * superclass state, while every forwarded call runs on the delegate's state. Calls the delegate
 * makes on itself dispatch to the delegate's own methods, so an override here only affects callers
 * that go through the wrapper.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.common.value.ObjectId;

import java.util.List;
import java.util.Set;

public class BaseUpdateWrapper extends UpdateEngineImpl
{
    /**
     * Delegate that receives every forwarded call. It is protected so subclasses can call the
     * delegate directly and bypass their own overrides, as BatchUpdateEngine does for per-row
     * work.
     */
    protected UpdateEngineImpl engine;


    public BaseUpdateWrapper(PTransaction pTran, UpdateEngineImpl ue)
    {
        // pTran goes to this wrapper's own superclass part, while ue is stored as given; nothing
        // here ties ue to pTran, and a null ue only fails, with a NullPointerException, at the
        // first forwarded call.
        super(pTran);
        
        this.engine = ue;
    }
    

    @Override
    protected void addExtraFields(BusinessObject businessObject, Set<String> fieldNames) throws PhoenixException
    {
        engine.addExtraFields(businessObject, fieldNames);
    }


    @Override
    protected void checkAndInsertRow(String sFilter, String sFilterTitle, ObjectId userFieldId, ObjectId projId) throws PhoenixException
    {
        engine.checkAndInsertRow(sFilter, sFilterTitle, userFieldId, projId);
    }

    
    /**
     * The three unique-value checks pass the incoming BOFieldException through and return whatever
     * the delegate returns, so how field errors accumulate is decided entirely by the delegate.
     */
    @Override
    protected BOFieldException checkUniqueFieldValue(BusinessObject bo, int fieldId, String fieldValue, BOFieldException boFieldException) throws PhoenixException
    {
        return engine.checkUniqueFieldValue(bo, fieldId, fieldValue, boFieldException);
    }
    
    
    @Override
    protected BOFieldException checkUniqueScopedField(BusinessObject bo, int fieldId, String fieldValue, int scopeFieldId, Object scopeValue, BOFieldException boFieldException) throws PhoenixException
    {
        return engine.checkUniqueScopedField(bo, fieldId, fieldValue, scopeFieldId, scopeValue, boFieldException);
    }
    
    
    @Override
    protected BOFieldException checkUniqueCompositeScope(BusinessObject bo, int fieldId, String fieldValue, int[] scopeFieldIds, Object[] scopeValues, BOFieldException boFieldException) throws PhoenixException
    {
        return engine.checkUniqueCompositeScope(bo, fieldId, fieldValue, scopeFieldIds, scopeValues, boFieldException);
    }
    

    @Override
    protected BOFieldException checkUniqueField(UniqueConstraintDef uc, BusinessObject bo, BOFieldException bfe) throws PhoenixException
    {
        return engine.checkUniqueField(uc, bo, bfe);
    }


    /**
     * Two overloads of checkUniqueConstraints exist, with one or two constraint definitions; each
     * forwards to the delegate's overload with the same parameter list, so overload choice is
     * unchanged by wrapping.
     */
    @Override
    protected BOFieldException checkUniqueConstraints(UniqueConstraintDef uc, BusinessObject[] bos, BOFieldException bfe) throws PhoenixException
    {
        return engine.checkUniqueConstraints(uc, bos, bfe);
    }


    @Override
    protected BOFieldException checkUniqueConstraintsInBatch(UniqueConstraintDef uc1, UniqueConstraintDef uc2, BusinessObject[] bos, BOFieldException bfe, boolean bUpdateValue) throws PhoenixException
    {
        return engine.checkUniqueConstraintsInBatch(uc1, uc2, bos, bfe, bUpdateValue);
    }
    

    @Override
    protected BOFieldException checkUniqueConstraints(UniqueConstraintDef uc, UniqueConstraintDef uc2, BusinessObject[] bos, BOFieldException bfe) throws PhoenixException
    {
        return engine.checkUniqueConstraints(uc, uc2, bos, bfe);
    }

    
    @Override
    public void doPostCommit(BusinessObject bo) throws PhoenixException
    {
        engine.doPostCommit(bo);
    }


    /**
     * The flag is read on the delegate, and setCalledByCreateEngine writes it there too, so
     * setting and reading it through the wrapper stay consistent.
     */
    @Override
    public boolean getCalledByCreateEngine()
    {
        return engine.getCalledByCreateEngine();
    }

    
    /**
     * The returned set comes straight from the delegate; BatchUpdateEngine treats each element as
     * a value that failed a database uniqueness check.
     */
    @Override
    protected Set<String> convertDateLiterals(String sSql) throws PhoenixException
    {
        return engine.convertDateLiterals(sSql);
    }


    @Override
    protected String buildModifiedFieldList(BusinessObject bo) throws PhoenixException
    {
        return engine.buildModifiedFieldList(bo);
    }


    @Override
    protected void loadOldBOs(BusinessObject[] BOs) throws PhoenixException
    {
        engine.loadOldBOs(BOs);
    }
    
    
    @Override
    protected boolean isUniqueConstraintChanged(UniqueConstraintDef aUniqueConstraint, BusinessObject aBo, boolean bCheckUniqueFieldOnly) throws PhoenixException
    {
        return engine.isUniqueConstraintChanged(aUniqueConstraint, aBo, bCheckUniqueFieldOnly);
    }


    @Override
    protected BusinessObject[] filterChangedObjects(UniqueConstraintDef uc, BusinessObject[] bos) throws PhoenixException
    {
        return engine.filterChangedObjects(uc, bos);
    }


    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException
    {
        return engine.performBizRule(bo);
    }


    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos) throws PhoenixException
    {
        return engine.performBizRuleBatch(bos);
    }


    @Override
    protected BOFieldException validateBatchFields(BusinessObject[] bos, BOFieldException bfe) throws PhoenixException
    {
        return engine.validateBatchFields(bos, bfe);
    }


    /**
     * The single-row form is protected and the array form public; BatchUpdateEngine overrides the
     * array form and calls the single-row form on the delegate directly.
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject bo, boolean bFireChange, BOFieldException bfe) throws PhoenixException
    {
        return engine.performFieldValidationRow(bo, bFireChange, bfe);
    }


    @Override
    public void performFieldValidationRow(BusinessObject[] bos) throws PhoenixException
    {
        engine.performFieldValidationRow(bos);
    }


    @Override
    protected void prepareRowValidation(BusinessObject bo) throws PhoenixException
    {
        engine.prepareRowValidation(bo);
    }


    @Override
    protected BOFieldException validateBatchRules(BusinessObject[] bos, BOFieldException bfe) throws PhoenixException
    {
        return engine.validateBatchRules(bos, bfe);
    }


    @Override
    public void performUpdate(BusinessObject bo) throws PhoenixException
    {
        engine.performUpdate(bo);
    }


    @Override
    public void performUpdateBatch(BusinessObject[] BOs) throws PhoenixException
    {
        engine.performUpdateBatch(BOs);
    }


    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo) throws PhoenixException
    {
        engine.performUpdatesWithinTransaction(bo);
    }


    @Override
    public void processSequenceNumber(BusinessObject bo) throws PhoenixException
    {
        engine.processSequenceNumber(bo);
    }


    @Override
    public void processSequenceNumber(BusinessObject[] bos) throws PhoenixException
    {
        engine.processSequenceNumber(bos);
    }


    /**
     * Resets only the delegate; batch subclasses call this between rows, so per-row state lives in
     * the delegate.
     */
    @Override
    public void reset()
    {
        engine.reset();
    }


    @Override
    public void setCalledByCreateEngine(boolean bFlag)
    {
        engine.setCalledByCreateEngine(bFlag);
    }


    @Override
    public void updateRelatedObjects(List<? extends BusinessObject> list) throws PhoenixException
    {
        engine.updateRelatedObjects(list);
    }


    @Override
    public void updateUDFFields(BusinessObject bo) throws PhoenixException
    {
        engine.updateUDFFields(bo);
    }


    /**
     * Finishes on the delegate with the caller's beganTransaction flag; BatchUpdateEngine
     * overrides this to throw its collected errors before reaching the delegate.
     */
    @Override
    protected void finishTransaction(BusinessObject[] BOs, boolean beganTransaction) throws PhoenixException
    {
        engine.finishTransaction(BOs, beganTransaction);
    }
}
