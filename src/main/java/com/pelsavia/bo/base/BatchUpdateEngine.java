/*
 * Update engine for batch imports that runs each validation and update step row by row and records
 * failures in a BatchException keyed by row index instead of throwing at once. Row-level steps
 * call the delegate directly and reset between rows, while plain failures from batch-wide steps
 * are recorded under index -1. Unique constraints are checked among the batch's changed rows and
 * then against the database in chunks of 512, with positions mapped back to the caller's indexes.
 * Collected errors are thrown from finishTransaction and loadOldBOs, and BatchCreateEngine reads
 * them through getBatchExceptionDuringUpdate.
 */
package com.pelsavia.bo.base;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BatchUpdateEngine extends BaseUpdateWrapper
{
    /**
     * Shared accumulator for all phases and never cleared in this class, so a field-validation
     * error recorded earlier still makes finishTransaction throw after an otherwise successful
     * update.
     */
    private BatchException batchException;
    
    
    public BatchUpdateEngine(PTransaction pTran, UpdateEngineImpl ue)
    {
        super(pTran, ue);
    }
    

    @Override
    public void performFieldValidationRow(BusinessObject[] bos) throws PhoenixException
    {
        // Null or empty batches do nothing; the later bos[0] read needs at least one row.
        if(bos == null || bos.length == 0)
            return;

        String sImportOption = getPTransaction().getImportOption();
        // Only these two import options run prepareRowValidation per row; with any other option,
        // rows go straight to field validation.
        if ("CREATE_NEW".equals(sImportOption) || "UPDATE_EXISTING".equals(sImportOption))
        {
            for (int i = 0; i < bos.length; i++)
            {
                updateObjectAt(bos[i], i);
                reset();
            }
        }
        
        validateFields(bos);
        
        for(int i = 0; i < bos.length; i++)
        {
            // Each row is validated on the delegate with the change flag set. A returned field
            // exception is recorded under that row's index, and reset() clears the delegate before
            // the next row.
            validateRow(bos[i], true, i);
            reset();
        }

        // Constraints come from the first row alone, and each one is checked independently,
        // recording its own errors.
        UniqueConstraintDef[] ucs = engineUtils.getUniqueConstraintDef(bos[0]);
        if(ucs != null)
        {
            for(int i = 0; i < ucs.length; i++)
            {
                checkUniqueConstraint(ucs[i], bos);
            }
        }

        // Cross-row rules run last, after the unique checks, and record plain failures under -1.
        validateBatchRelations(bos);
    }


    @Override
    public void performUpdateBatch(BusinessObject[] BOs) throws PhoenixException
    {
        // Null slots are skipped here, but the full array, nulls included, is still handed to the
        // biz-rule batch.
        for (int i = 0; i < BOs.length; i++)
        {
            if (BOs[i] != null)
            {
                performUpdateAt(BOs[i], i);
                reset();
            }
        }

        // Both calls use the overrides below, so their failures are recorded rather than thrown,
        // and a failed rule run hands null to updateRelatedObjects.
        List<? extends BusinessObject> list = performBizRuleBatch(BOs);
        updateRelatedObjects(list);
    }


    @Override
    protected void finishTransaction(BusinessObject[] BOs, boolean beganTransaction) throws PhoenixException
    {
        // Any recorded error is thrown here, so a batch with a failure never reaches
        // engine.finishTransaction.
        if (batchException != null)
            throw batchException;

        engine.finishTransaction(BOs, beganTransaction);
    }


    private void updateObjectAt(BusinessObject bo, int index)
    {
        try
        {
            engine.prepareRowValidation(bo);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, index);
        }
    }


    private void validateFields(BusinessObject[] bos)
    {
        try
        {
            // Goes through the wrapper to the delegate's batch field validation; a returned field
            // exception names no single row, so it is recorded under -1.
            BOFieldException bofe = validateBatchFields(bos, null);
            if(bofe != null)
                batchException = BatchException.addBatchException(batchException, bofe, -1);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, -1);
        }
    }


    private void validateRow(BusinessObject bo, boolean bUserChanged, int index)
    {
        try
        {
            BOFieldException bofe = engine.performFieldValidationRow(bo, bUserChanged, null);
            if(bofe != null)
                batchException = BatchException.addBatchException(batchException, bofe, index);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, index);
        }
    }


    private void validateBatchRelations(BusinessObject[] bos)
    {
        try 
        {
            BOFieldException bofe = validateBatchRules(bos, null);
            if(bofe != null)
            {
                batchException = BatchException.addBatchException(batchException, bofe, -1);
            }
        }
        catch (BatchException e) 
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e) 
        {
            batchException = BatchException.addBatchException(batchException, e, -1);
        }
    }


    private void checkUniqueConstraint(UniqueConstraintDef uc, BusinessObject[] bos)
    {
        try
        {
            // indexMap maps positions in the filtered array back to indexes in bos, so errors name
            // the caller's rows. If only rows 2 and 7 changed, it holds 0 to 2 and 1 to 7.
            Map<Integer, Integer> indexMap = new HashMap<Integer, Integer>();
            bos = filterUniqueCandidates(uc, bos, indexMap);
            
            // If no row changes the constraint, neither the in-batch check nor the database check
            // runs.
            if (bos == null || bos.length == 0)
                return;

            checkUniqueWithinBatch(uc, bos, indexMap);

            checkUniqueInDatabase(uc, bos, indexMap);
        }
        catch(PhoenixException e)
        {
            // A plain failure from filtering or from the database check is recorded under -1, and
            // the caller still goes on to the next constraint.
            batchException = BatchException.addBatchException(batchException, e, -1);
        }
    }


    /**
     * Pairwise comparison, O(n²). Each duplicate pair is reported against the later object i.
     * Positions here are in the filtered array and are mapped through indexMap back to the
     * original indexes.
     */
    private void checkUniqueWithinBatch(UniqueConstraintDef uc, BusinessObject[] bos, Map<Integer, Integer> indexMap)
    {
        PTransaction transaction = getPTransaction();
        StringLocalizer localizer = transaction.getStringLocalizer();

        for (int i = 1; i < bos.length; i++)
        {
            for (int j = 0; j < i; j++)
            {
                try
                {
                    // Example: with filtered rows 0, 1 and 2, where row 2 duplicates both others,
                    // two errors are recorded for row 2's original index and none for rows 0 or 1.
                    if (!engineUtils.isUnique(uc, bos[i], bos[j]))
                    {
                        String sValue = bos[i].getString(uc.getUniqueFieldId());
                        String userFieldTitle = engineUtils.getUserFieldTitle(transaction, bos[i], uc.getUniqueFieldId());
                        String sFieldTitle = engineUtils.getFieldTitle(transaction, uc.getBODef(), uc.getUniqueFieldId());
                        String sFieldList = engineUtils.getUniqueConstraintFieldTitles(transaction, uc);
                        String sErrStr = localizer.getFormattedLocalString("err.FieldNotUniqueWithinBatch", new String[] { sFieldList, sValue, sFieldTitle });
                        // The internal message gets the constraint's field list, the value and the
                        // field title; the user message gets only the value and the user-facing
                        // title.
                        String sUserErrStr = localizer.getFormattedLocalString("err.user.FieldNotUniqueWithinBatch", new String[] { sValue, userFieldTitle });
                        batchException = BatchException.addBatchException(batchException, BOFieldException.addFieldError(null, sFieldList, sErrStr, sUserErrStr, 11L), mapSourceIndex(i, indexMap));
                    }
                }
                catch(PhoenixException e)
                {
                    // A failure while comparing or formatting one pair is recorded for row i, and
                    // the loop moves on to the next pair.
                    batchException = BatchException.addBatchException(batchException, e, mapSourceIndex(i, indexMap));
                }
            }
        }
    }


    private void checkUniqueInDatabase(UniqueConstraintDef uc, BusinessObject[] bos, Map<Integer, Integer> indexMap) throws PhoenixException
    {
        int iStartIndex = 0;
        // Rows are queried in chunks of at most 512, each start being the previous end. For
        // example, 1200 rows give the ranges 0 to 512, 512 to 1024 and 1024 to 1200.
        int iEndIndex = bos.length > 512 ? 512 : bos.length;

        PTransaction transaction = getPTransaction();
        StringLocalizer localizer = transaction.getStringLocalizer();
        
        while(iStartIndex < bos.length)
        {
            String sSql = engineUtils.getCheckUniqueSQL(uc, uc, bos, iStartIndex, iEndIndex, getDBType());
            // Each element of the returned set is reported as a value that is not unique; null
            // means this chunk produced none.
            Set<String> set = convertDateLiterals(sSql);
            if(set != null)
            {
                String sFieldTitle = engineUtils.getFieldTitle(transaction, uc.getBODef(), uc.getUniqueFieldId());
                Iterator<String> iter = set.iterator();
                while(iter.hasNext())
                {
                    Object obj = iter.next();
                    String objStr = obj.toString();
                    String sErrStr = localizer.getFormattedLocalString("err.FieldNotUniqueBatch", new String[] { engineUtils.getUniqueConstraintFieldTitles(transaction, uc), objStr, sFieldTitle });
                    // The user-facing field title is taken from the first filtered row for every
                    // reported value.
                    String sUserErrStr = localizer.getFormattedLocalString("err.user.FieldNotUniqueBatch", new String[] { objStr, engineUtils.getUserFieldTitle(transaction, bos[0], uc.getUniqueFieldId()) });
                    // The error goes to the first row holding the value, searched over the whole
                    // filtered array and not just the current chunk.
                    batchException = BatchException.addBatchException(batchException,
                                                                    BOFieldException.addFieldError(null, sFieldTitle, sErrStr, sUserErrStr, 11L),
                                                                    findMatchingIndex(bos, uc, obj, indexMap));
                }
            }
            
            iStartIndex = iEndIndex;
            iEndIndex += 512;
            if(iEndIndex > bos.length)
                iEndIndex = bos.length;
        }
    }
    
    
    private int findMatchingIndex(BusinessObject[] bos, UniqueConstraintDef uc, Object value, Map<Integer, Integer> indexMap)
    {
        for (int i = 0; i < bos.length; i++)
        {
            Object boValue = getFieldValue(bos[i], uc.getUniqueFieldId());
            // String field values are upper-cased before the equals check, so a string field
            // matches only an upper-case value from the set.
            if (boValue instanceof String)
                boValue = ((String) boValue).toUpperCase();

            // Two nulls match each other. The first match wins, and if nothing matches, -1 is
            // returned.
            if ((boValue != null && boValue.equals(value)) || (boValue == null && value == null))
                return mapSourceIndex(i, indexMap);
        }

        return -1;
    }
    
    
    private Object getFieldValue(BusinessObject bo, int fieldId)
    {
        try
        {
            // A read failure counts as a null value, which can then match a null from the set.
            return bo.getValue(fieldId);
        } 
        catch (PhoenixException e)
        {
            return null;
        }
    }



    private int mapSourceIndex(int index, Map<Integer, Integer> indexMap)
    {
        // A position with no mapping gives -1, the same index used for batch-wide errors.
        Integer oldIndex = indexMap.get(index);
        int srcIndex = -1;
        if (oldIndex != null)
            srcIndex = oldIndex.intValue();

        return srcIndex;
    }


    @Override
    protected void loadOldBOs(BusinessObject[] BOs) throws PhoenixException
    {
        // Fetch old object state
        BitSet bs = new BitSet();
        // The union of every row's modified-field bits decides which columns are loaded. Rows
        // changing fields 1 and 3 and field 2 load fields 1, 2 and 3 for all rows.
        for(int i = 0; i < BOs.length; i++)
            bs.or(BOs[i].getModifiedFields());
        
        // A temporary object of the first row's BO class carries that union, so
        // buildModifiedFieldList can turn it into the field list. The BO class for both the object
        // and the DAO comes from BOs[0] alone.
        BusinessObject tmpBO = ServerBOCreator.createBusinessObject(ServerBOManifest.getBOClassForName(BOs[0].getBOName()), null, null, bs); 
        String sFields = buildModifiedFieldList(tmpBO);
        String sFilter = engineUtils.generateObjectIdFilter(BOs);
        // All stored rows are fetched in one load, filtered by the batch's object ids.
        BusinessObject[] oldBOs = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(BOs[0].getBOName()))
                .load(transaction, sFields, sFilter);

        // A null result counts as none found: every row gets a not-found error at its own index,
        // and the collected errors are thrown.
        if (oldBOs == null)
        {
            final String sError = getPTransaction().getStringLocalizer().getLocalString("err.InstanceHasBeenDeletedWhenUpdate"); // $NON-NLS-1$
            
            for (int i = 0; i < BOs.length; i++) 
            {
                BONotFoundException bonfe = new BONotFoundException(BOs[i].getBODef(), sError);
                batchException = BatchException.addBatchException(batchException, bonfe, i);
            }

            throw batchException;
        }
        
        // Map old bos to new values
        final Map<ObjectId, BusinessObject> keyToOldBOMap = new HashMap<ObjectId, BusinessObject>();
        // Keyed by ObjectId, so each new row finds its stored counterpart whatever order the load
        // returns them in.
        for (int i = 0; i < oldBOs.length; i++)
        {
            final BusinessObject oldBO = oldBOs[i];
            final ObjectId objId = oldBOs[i].getObjectId();
            keyToOldBOMap.put(objId, oldBO);
        }
        
        for(int i = 0; i < BOs.length; i++)
        {
            final ObjectId objId = BOs[i].getObjectId();
            if (keyToOldBOMap.containsKey(objId))
            {
                final BusinessObject oldBO = keyToOldBOMap.get(objId);
                // The loaded object takes the row's values and replaces the array slot, so
                // afterwards the caller's array holds loaded objects. Two rows with the same id
                // would both end up holding one shared instance.
                oldBO.setValues(BOs[i]);
                BOs[i] = oldBO;
            }
            else
            {
                // A row missing from the load is reported as deleted at its index, and the loop
                // continues so every missing row is reported.
                final String sError = getPTransaction().getStringLocalizer().getLocalString("err.InstanceHasBeenDeletedWhenUpdate"); // $NON-NLS-1$
                batchException = BatchException.addBatchException(batchException, new BONotFoundException(BOs[i].getBODef(), sError), i);
            }
        }

        // Throws if this step or any earlier one recorded an error.
        if(batchException != null)
            throw batchException;
    }


    private BusinessObject[] filterUniqueCandidates(UniqueConstraintDef uc, BusinessObject[] bos, Map<Integer, Integer> indexMap) throws PhoenixException
    {
        if (bos == null || bos.length == 0)
            return null;

        List<BusinessObject> al = null;
        for (int i = 0; i < bos.length; i++)
        {
            // Check if Unique Constraint is Affected
            if (isUniqueConstraintChanged(uc, bos[i], true))
            {
                if (al == null)
                    al = new ArrayList<BusinessObject>();

                al.add(bos[i]);
                // Stores the original index of the row just added, under its position in the
                // filtered list.
                indexMap.put(al.size() - 1, i);
            }
        }

        // Returns null rather than an empty array when no row qualifies.
        if (al != null && !al.isEmpty())
            return al.toArray(new BusinessObject[al.size()]);
        else
            return null;
    }


    private void performUpdateAt(BusinessObject bo, int index)
    {
        try
        {
            // A nested batch error is merged as is; any other failure is recorded under this row's
            // index.
            engine.performUpdate(bo);
        } 
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, index);
        }
    }


    /**
     * Unlike the inherited method, this declares no checked exception. A failure is recorded under
     * -1 and null is returned, and callers pass that null on as the list.
     */
    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos)
    {        
        try
        {
            return engine.performBizRuleBatch(bos);
        }
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, -1);
        }
        
        return null;
    }


    @Override
    public void updateRelatedObjects(List<? extends BusinessObject> list)
    {
        try
        {
            // Failures are recorded under -1 instead of thrown, so they surface in
            // finishTransaction or through getBatchExceptionDuringUpdate.
            engine.updateRelatedObjects(list);
            
        }
        catch (BatchException e)
        {
            batchException = BatchException.addBatchException(batchException, e);
        }
        catch (PhoenixException e)
        {
            batchException = BatchException.addBatchException(batchException, e, -1);
        }
    }


    /**
     * BatchCreateEngine.finishBatch reads this to merge update errors into the create batch; it is
     * null while nothing has been recorded.
     */
    public BatchException getBatchExceptionDuringUpdate()
    {
        return batchException;
    }
}
