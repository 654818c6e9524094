/*
 * Turns new business objects into database inserts inside a transaction. Both create overloads run
 * the same sequence: prepare each object against its field defaults, validate fields, assign
 * sequence numbers, run the business rules and insert rows, then collect the object ids and
 * commit. createBatch first converts each row of a PrmRowSet into a business object and then hands
 * the array to a fresh CreateEngine's create. The transaction is committed or rolled back here
 * only when this call is the one that began it. Subclasses change behaviour through the
 * adjustDefaults, postProcess and getDependentBOs hooks and by overriding the protected steps.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class CreateEngineImpl extends LDBEngineImpl implements CreateEngine
{

    public static final ObjectId NULL_DOMAIN_ID = new ObjectId(-99);

    /**
     * Definition read by getRequiredColumnIds through resolveDataSource; set by the BOName
     * constructor or setBODef, and left null when neither has run or when the lookup failed.
     */
    private BusinessObjectDef boDef;

    /**
     * Leaves boDef unset, so a subclass using this constructor supplies the definition through
     * setBODef before getRequiredColumnIds needs it.
     */
    protected CreateEngineImpl(PTransaction pTran)
    {
        super(pTran);
    }
    
    /**
     * Constructor used by subclasses.
     */
    protected CreateEngineImpl(PTransaction pTran, String BOName) throws PhoenixException
    {
        super(pTran);
        // Loads boDef for BOName; a failed lookup is logged and construction still succeeds.
        convertDateLiterals(BOName);
    }

    /**
     * Implementation of the CreateEngine.createBatch method.
     * 
     * @see com.pelsavia.bo.base.CreateEngine#createBatch(PTransaction,
     *      String, PrmRowSet)
     */
    @Override
    public ObjectId[] createBatch(PTransaction pTransaction, String BOName, PrmRowSet prs)
            throws PhoenixException
    {
        // Local definition used only to map column names to field ids while building the objects;
        // it does not touch the boDef field.
        BusinessObjectDef boDef = BODefFactory.getBODef(BOName);

        BusinessObject newBOs[] = null;
        try
        {
            // For each object, save current values as new values... assumes
            // cursor is in any row and
            // we want CURRENT_ROW_VALUES.
            ResultSetMetaData metaData = prs.getMetaData();
            // One business object per row, kept in row order so that the ids returned by create
            // line up with the rows of prs; an empty rowset yields an empty array, for which
            // create returns null.
            newBOs = new BusinessObject[prs.size()];
            for (int i = 0; i < prs.size(); ++i)
            {
                // Each row gets its own rowset with one new row, built from prs and then filled
                // column by column below.
                PrmRowSet newValuePRS = new PrmRowSet(prs, false);
                PrmRowSetMetaData newPrsmd = (PrmRowSetMetaData) newValuePRS.getMetaData();
                newValuePRS.addNew();

                // Records which non-UDF fields carry a value in this row, so the created object
                // treats them as changed; columns absent from the row stay clear.
                BitSet bsModifiedFields = new BitSet();

                // Loop backwards so column gets deleted (when value is null)
                // before we try to update it.
                prs.absolute(i + 1);
                for (int col = metaData.getColumnCount(); col > 0; --col)
                {
                    Object obj = prs.getObject(col);
                    // A Java null means the row has no value for this column, so the column is
                    // dropped from the new rowset; PrmNull.NULL instead means an explicit null,
                    // which is stored as null and still counts as set.
                    if (obj == null)
                    {
                        newValuePRS.removeColumn(col);
                    }
                    else
                    {
                        if (obj == PrmNull.NULL)
                            obj = null;
                        newValuePRS.updateObject(col, obj);

                        // Ordinary columns mark their field id as modified; UDF columns are not
                        // looked up in the definition, and instead carry their UDF flag and
                        // logical type over to the new rowset's metadata.
                        if (!((PrmRowSetMetaData) metaData).getColumnIsUDF(col))
                        {
                            bsModifiedFields.set(boDef.getFieldId(metaData.getColumnName(col)));
                        }
                        else
                        {
                            newPrsmd.setColumnIsUDF(col, true);
                            newPrsmd.setColumnLogicalType(col,
                                    ((PrmRowSetMetaData) metaData).getColumnLogicalType(col));
                        }
                    }
                }

                newBOs[i] = ServerBOCreator.createBusinessObject(
                        ServerBOManifest.getBOClassForName(BOName), null, newValuePRS,
                        bsModifiedFields);
            }
        }
        catch (PrmRowSetException prse)
        {
            // Rowset, SQL and I/O failures are all rethrown as PhoenixException with the original
            // as the cause.
            throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (SQLException sqle)
        {
            throw new PhoenixException(sqle.getMessage(), sqle);
        }
        catch (IOException ioe)
        {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }

        // The insert work is delegated to an engine built by the factory for this object type and
        // this transaction, not to this instance.
        CreateEngine ce = BOEngineFactory.createCreateEngine(pTransaction, BODefFactory
                .getBODef(BOName));
        return ce.create(newBOs);
    }

    /**
     * Implementation of CreateEngine.create method.
     * <p>
     * This method is intended to be called by the business object, typically on
     * behalf of a client.
     * 
     * @see com.pelsavia.bo.base.CreateEngine#create(BusinessObject[])
     */
    @Override
    public ObjectId[] create(BusinessObject newBOs[]) throws PhoenixException
    {

        // Null or empty input returns null rather than an empty id array, and nothing starts a
        // transaction.
        if ((newBOs == null) || (newBOs.length == 0))
        {
            return null;
        }

        // True only when this call opened the transaction; it decides who commits, runs the
        // post-commit hooks, and rolls back on failure.
        boolean beganTransaction = false;

        try
        {
            // BEGIN TRANSACTION
            beganTransaction = beginTransaction();

            // A single UpdateEngine, chosen by the first object's definition, serves the whole
            // array, so every element is expected to be of that type.
            UpdateEngine ue = BOEngineFactory.createUpdateEngine(transaction, newBOs[0]
                    .getBODef());
            ue.setCalledByCreateEngine(true);

            // Order matters: preparing replaces each array element with its merged object, so
            // validation, sequence numbering and inserts all work on the merged values.
            prepareAll(newBOs);

            ue.performFieldValidationRow(newBOs);

            ue.processSequenceNumber(newBOs);

            processBatch(newBOs, ue);

            return finishBatch(newBOs, beganTransaction, ue);

        }
        catch (PhoenixException e)
        {
            // On either a PhoenixException or a runtime exception, a transaction begun here is
            // rolled back before rethrowing; one owned by the caller is left for the caller to
            // end.
            if (beganTransaction)
            {
                rollbackTransaction();
            }
            throw e;
        }
        catch (RuntimeException e)
        {
            if (beganTransaction)
            {
                rollbackTransaction();
            }
            throw e;
        }
    }

    protected ObjectId[] finishBatch(BusinessObject[] newBOs, boolean beganTransaction,
            UpdateEngine ue) throws PhoenixException
    {

        // Ids are read after processing, in array order, so index i of the result belongs to
        // newBOs[i].
        ObjectId[] objIds = new ObjectId[newBOs.length];
        for (int i = 0; i < newBOs.length; ++i)
        {
            objIds[i] = newBOs[i].getObjectId();
        }

        // Commit and the post-commit hooks run only when the caller passed true; nested calls
        // inside an outer transaction skip both, and the outer owner commits.
        if (beganTransaction)
        {
            commitTransaction();

            // The batch-level hook runs once before the per-object hook runs for each object in
            // order.
            ue.doPostCommitBatch(newBOs);
            for (int i = 0; i < newBOs.length; ++i)
            {
                ue.doPostCommit(newBOs[i]);
            }
        }
        return objIds;
    }

    /**
     * Implementation of CreateEngine.create method.
     * <p>
     * This method is intended to be called by the business object, typically on
     * behalf of a client.
     * 
     * @see com.pelsavia.bo.base.CreateEngine#create(BusinessObject)
     */
    @Override
    public void create(BusinessObject newBO) throws PhoenixException
    {
        boolean beganTransaction = false;

        try
        {
            // BEGIN TRANSACTION
            beganTransaction = beginTransaction();

            // Unlike the array overload, the prepared object is built before the UpdateEngine,
            // whose type comes from the prepared object's definition.
            newBO = prepareNewBO(newBO);

            UpdateEngine ue = BOEngineFactory.createUpdateEngine(transaction, newBO.getBODef());
            ue.setCalledByCreateEngine(true);

            BusinessObject[] newBOs = new BusinessObject[] {newBO};
            ue.performFieldValidationRow(newBOs);

            // Uses the single-object sequence-number call, while validation and the rest of the
            // flow reuse the array path through a one-element array.
            ue.processSequenceNumber(newBO);

            processBatch(newBOs, ue);

            finishBatch(newBOs, beganTransaction, ue);
        }
        catch (PhoenixException e)
        {
            if (beganTransaction)
            {
                rollbackTransaction();
            }
            throw e;
        }
        catch (RuntimeException e)
        {
            if (beganTransaction)
            {
                rollbackTransaction();
            }
            throw e;
        }
    }

    /**
     * Replaces each element in place, so callers holding the array see the merged objects
     * afterwards.
     */
    protected void prepareAll(BusinessObject[] newBOs) throws PhoenixException
    {
        for (int i = 0; i < newBOs.length; i++)
        {
            newBOs[i] = prepareNewBO(newBOs[i]);
        }
    }

    protected BusinessObject prepareNewBO(BusinessObject newBO) throws PhoenixException
    {
        // Fails fast with the missing field's name before any defaults are built.
        checkRequiredColumns(newBO, getRequiredColumnIds());
        BusinessObject defaultBO = createDefaultBO(newBO);
        BusinessObjectDef bodef = newBO.getBODef();

        String[] primaryKeyNames = bodef.getKeyFieldNames();
        // A single-column key takes the caller's object id when the key field was set and the id
        // is non-null; otherwise a new id is generated for the definition.
        if (primaryKeyNames.length == 1)
        {
            if (newBO.isFieldChanged(bodef.getKeyFieldIds()[0]) && newBO.getObjectId() != null)
                defaultBO.setObjectId(newBO.getObjectId());
            else
                defaultBO.setObjectId(engineUtils.getNewObjectId(newBO.getBODef()));    
        }
        else
        {
            // copy the fields from the new object into the default BO
            // copying any fields that the requiredForCreate property indicates
            // should be
            // set in the new object and that are key fields.
            Set<String> requiredForCreate = new HashSet<String>();
            // For a composite key only fields that are both required for create and key fields are
            // copied; for example with keys A and B and required fields B and C, only B is copied.
            requiredForCreate.addAll( Arrays.asList(bodef.getRequiredForCreate()));
            requiredForCreate.retainAll( Arrays.asList(primaryKeyNames));
            Iterator<String> iterator = requiredForCreate.iterator();
            while (iterator.hasNext())
            {
                String fieldName = iterator.next();
                defaultBO.setValue(fieldName, newBO.getValue(fieldName));
            }

        }

        // Hook that lets subclasses change the defaults after the key is set and before the merge.
        adjustDefaults(defaultBO, newBO);

        // The caller's object takes whatever id the default object ended up with, including a
        // generated one.
        newBO.setObjectId(defaultBO.getObjectId());
        // The result is a new object, so callers must use the returned value rather than the one
        // passed in.
        return mergeValues(defaultBO, newBO);
    }

    protected void processBatch(BusinessObject[] newBOs, UpdateEngine ue)
            throws PhoenixException
    {

        // Per-row inserts come first; the batch business rule then sees objects that are already
        // inserted.
        processRows(newBOs, ue);

        List<? extends BusinessObject> list = ue.performBizRuleBatch(newBOs);

        ue.updateRelatedObjects(list);

        // The default getDependentBOs returns null, which makes insertChanged do nothing.
        list = getDependentBOs(newBOs);

        insertChanged(list);
    }

    protected void processRows(BusinessObject[] newBOs, UpdateEngine ue)
            throws PhoenixException
    {
        for (int i = 0; i < newBOs.length; i++)
        {
            newBOs[i] = processRow(newBOs[i], ue, i);
            // The update engine is reset between rows so state from one row's rule run does not
            // carry into the next.
            ue.reset();
        }
    }

    private void insertChanged(List<? extends BusinessObject> list) throws PhoenixException
    {

        // Null or empty lists are ignored; only objects reporting changes are inserted and cached.
        if (list != null && list.size() > 0)
        {
            for (BusinessObject businessObject : list)
            {
                if (businessObject.isChanged())
                {
                    insertObjects(businessObject.getBODef(), businessObject.getPrmRowSet());
                    transaction.cacheBusinessObject(businessObject);
                }
            }
        }
    }

    protected List<? extends BusinessObject> getDependentBOs(BusinessObject[] newBOs)
            throws PhoenixException
    {
        return null;
    }

    protected BusinessObject processRow(BusinessObject newBO, UpdateEngine ue,
            int sourceIndex) throws PhoenixException
    {
        // The rule runs before the insert and returns related objects it may have changed.
        List<? extends BusinessObject> list = ue.performBizRule(newBO);

        // Inserts the new object's row, then writes back each related object that reports changes,
        // comparing its new rowset with its current one.
        insertObjects(newBO.getBODef(), newBO.getPrmRowSet(true));

        // now we can update any of the related objects that were changed
        if (list != null)
        {
            for (BusinessObject bo : list)
            {
                if (bo.isChanged())
                {
                    updateObjects(bo.getBODef(), bo.getPrmRowSet(), bo.getCurrentPrmRowSet());
                }
            }
        }

        // After the insert, the object is cached in the transaction, its UDF fields are written,
        // in-transaction updates are applied, and the postProcess hook runs, in that order.
        transaction.cacheBusinessObject(newBO);
        ue.updateUDFFields(newBO);

        ue.performUpdatesWithinTransaction(newBO);

        postProcess(newBO);

        return newBO;
    }

    protected void checkRequiredColumns(BusinessObject newBO, int[] cols) throws PhoenixException
    {
        // make sure all the required columns are there
        if (cols != null)
        {
            for (int i = 0; i < cols.length; ++i)
            {
                // A required field counts as present only if it was changed on the object; a field
                // holding its default value alone fails the check.
                if (!newBO.isFieldChanged(cols[i]))
                {
                    throw new PhoenixException("Required Column Missing: "
                            + newBO.getBODef().getFieldName(cols[i]));
                }
            }
        }
    }

    protected BusinessObject createDefaultBO(BusinessObject newBO) throws PhoenixException
    {

        String sBOName = newBO.getBOName();
        // Builds an empty object of the same type and fills in each field's default for the
        // transaction's brand.
        BusinessObject defaultBO = ServerBOCreator.createBusinessObject(ServerBOManifest
                .getBOClassForName(sBOName), null);

        FieldDef fieldDefs[] = newBO.getBODef().getFieldDef();
        String sBrand = transaction.getBrand();
        for (int i = 0; i < fieldDefs.length; ++i)
        {
            // Fields whose definition has no default for the brand are left untouched.
            String sDefVal = fieldDefs[i].getDefaultValue(sBrand);
            if (sDefVal != null)
            {
                // The text "null" in any letter case becomes a real null default, compared in the
                // English locale so that lowercasing does not depend on the server's locale.
                if (sDefVal.toLowerCase(Locale.ENGLISH).equals("null"))
                {
                    defaultBO.setDefaultValue(i, null);
                }
                else
                {
                    defaultBO.setDefaultValue(i, sDefVal);
                }
            }
        }

        return defaultBO;
    }

    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
            throws PhoenixException
    {
        // for subclasses
    }

    protected void postProcess(BusinessObject newBO) throws PhoenixException
    {
        // for subclasses
    }

    /**
     * 
     * @return an array of FieldIds that are required to perform an initial
     *         insert, or null if none are listed
     * @throws PhoenixException
     */
    protected int[] getRequiredColumnIds() throws PhoenixException
    {
        // Uses boDef, so it reflects the definition given to the constructor or setBODef rather
        // than the object being created.
        BusinessObjectDef boDef = resolveDataSource();
        String[] reqd = boDef.getRequiredForCreate();

        // null is a legal value
        if (reqd == null)
            return null;

        // Field ids are returned in the same order as the required names.
        int[] iReqd = new int[reqd.length];
        for (int i = 0; i < reqd.length; i++)
        {
            iReqd[i] = boDef.getFieldId(reqd[i]);
        }

        return iReqd;
    }

    private BusinessObject mergeValues(BusinessObject defaultBO, BusinessObject newBO)
            throws PhoenixException
    {

        // generate the full prmRowSet first, then apply the new values
        BusinessObject bo = ServerBOCreator.createBusinessObject(ServerBOManifest
                .getBOClassForName(defaultBO.getBOName()), defaultBO.getPrmRowSet(),
                1);
        bo.setValues(newBO, true);
        return bo;
    }

    /**
     * Looks up the BusinessObjectDef for the named business object. On failure
     * the error is logged and the engine proceeds without one.
     */
    protected void convertDateLiterals(String s)
    {
        try
        {
            // Any exception here is caught and logged, leaving boDef null.
            this.boDef = BODefFactory.getBODef(s);
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(CreateEngineImpl.class).error(
                    "Error getting BusinessObjectDef for object '" + s
                            + "'. Proceeding without a BusinessObjectDef.", e);
        }
    }

    protected void setBODef(BusinessObjectDef boDef)
    {
        this.boDef = boDef;
    }

    /**
     * resolves the data source to provide the proper BusinessObjectDef for the
     * base object
     * 
     * @return BusinessObjectDef that is the base object for this object
     */
    protected BusinessObjectDef resolveDataSource()
    {
        return this.boDef;
    }

    /**
     * Helper method to determine if Import() is being perfomed with
     * PTransaction.setImportOption() set as: <br>
     * CREATE_NEW or UPDATE_EXISTING.
     * 
     * @return <code>true</code> if Import is being performed with
     *         setImportOption() set to: <br>
     *         CREATE_NEW, or UPDATE_EXISTING
     */
    protected boolean isImportCreateOrUpdate()
    {
        // Exact, case-sensitive match: any other option or a null option gives false.
        String sImportOption = getPTransaction().getImportOption();
        return ("CREATE_NEW".equals(sImportOption) || "UPDATE_EXISTING"
                .equals(sImportOption));
    }
}
