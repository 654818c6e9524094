/*
 * Server-side data access for one business object class: creates, updates and deletes go through
 * engines from BOEngineFactory, and loads go through a CalculateEngine built over an LDBEngine,
 * with each returned PrmRowSet row turned into an instance of the class. The class is held in
 * boClass, and its simple name serves as the business object name for BODefFactory and the engine
 * factories, so setClass must run before delete or the non-grouped loads. Loads without explicit
 * bind params check the transaction's cache first, under a lowercased key built from name, fields
 * and filter, and store what they query. SQLException and IOException are rethrown as
 * PhoenixException with the same message. The three permission checks here allow everything, and
 * subclasses in this package override them.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.UpdateEngine;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CreateEngine;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.ObjectDeleteEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ServerDAOImpl<T extends BusinessObject> implements ServerDAO<T> {
    /**
     * Concrete business object class. Delete and every load except the grouped ones take the
     * business object name from its simple name, so it stays null until setClass runs.
     */
    private Class<T> boClass;

    @Override
    public void setClass(Class<T> cls) {
        boClass = cls;
    }

    @Override
    public ObjectId create(PTransaction pTrans, BusinessObject object) throws PhoenixException {
        BusinessObjectDef boDef = object.getBODef();
        CreateEngine ce;
        // When the definition allows user-defined fields, a DynamicBusinessObjectDef wraps it. The
        // create engine is built on that wrapper, and the UDF field definitions carried by the
        // object's new row set are imported into the wrapper and registered with the engine.
        if (boDef.getCanHaveUDF()) {
            boDef = new DynamicBusinessObjectDef(boDef);
            ce = BOEngineFactory.createCreateEngine(pTrans, boDef);
            UDFFieldDefs udfFieldDefs = object.getNewRowSet().getUDFFieldDefs();
            // With no UDF definitions on the row set, the wrapper is used without imports.
            if (udfFieldDefs != null) {
                boDef.importUDFFieldDefs(udfFieldDefs);
                ce.addUDFsToBODef((DynamicBusinessObjectDef) boDef, udfFieldDefs.toIdAccumulator(), new HashSet<>(), 1);
            }
        } else {
            ce = BOEngineFactory.createCreateEngine(pTrans, boDef);
        }
        // The id is read from the object only after the engine has run, so it reflects whatever
        // the create step set.
        ce.create(object);
        return object.getObjectId();
    }

    @Override
    public void update(PTransaction pTrans, BusinessObject object) throws PhoenixException {
        // Unlike create, update uses the object's own definition with no UDF wrapping.
        UpdateEngine updater = BOEngineFactory.createUpdateEngine(pTrans, object.getBODef());
        updater.update(object);
    }

    @Override
    public int delete(PTransaction pTran, ObjectId objID) throws PhoenixException {
        // A single id is wrapped in a one-element array, with no replacement id.
        return delete(pTran, new ObjectId[]{objID}, null);
    }

    @Override
    public int delete(PTransaction pTran, ObjectId objID, ObjectId newid) throws PhoenixException {
        return delete(pTran, new ObjectId[]{objID}, newid);
    }

    @Override
    public int delete(PTransaction pTran, ObjectId[] rowIds) throws PhoenixException {
        return delete(pTran, rowIds, null);
    }

    @Override
    public int delete(PTransaction pTran, ObjectId[] rowIds, ObjectId newId) throws PhoenixException {
        // The delete engine is looked up by the class's simple name. The count it reports is
        // returned unchanged, and newId is passed through even when it is null.
        ObjectDeleteEngine deleteEngine = BOEngineFactory.createDeleteEngine(pTran, boClass.getSimpleName());
        return deleteEngine.delete(rowIds, newId);
    }


    @Override
    public PrmRowSet loadPrmRowSet(PTransaction pTran, String fields, String filter) throws PhoenixException {
        try {
            LDBEngine engine = BOEngineFactory.createLDBEngine(pTran);
            String boName = boClass.getSimpleName();
            CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(engine, boName);
            return lDBEng.getObjects(boName, fields, filter);
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        } catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    @Override
    public PrmRowSet loadRollupPrmRowSet(PTransaction transaction, String fields, String bandByFieldName, Object bandByFieldValue, String filter, boolean recursiveRollup) throws PhoenixException {
        try {
            String boName = boClass.getSimpleName();
            LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
            CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(engine, boName);
            return lDBEng.getRollup(boName, fields, bandByFieldName, bandByFieldValue, filter, recursiveRollup, false);
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        } catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    @Override
    public T loadRollup(PTransaction transaction, String fields, String bandByFieldName, Object bandByFieldValue, String filter, boolean bRecurveRollup) throws PhoenixException {
        T obj = null;
        String boName = boClass.getSimpleName();
        // Fails before touching the cache when no schema is registered under the class's simple
        // name.
        BusinessObjectDef boDef = BODefFactory.getBODef(boName);
        if (boDef == null) {
            throw new PhoenixException("The schema for business object is not found: " + boName);
        }
        try {
            // The cache key carries a rollup prefix, the band-by field, its value and the recursion
            // flag, so rollups do not share cached results with plain loads or with each other.
            // Lowercasing makes the key case-insensitive.
            String key = "rollup:" + boDef.getBOName() + fields + filter + ":" + bandByFieldName + ":" + bandByFieldValue + ":" + bRecurveRollup;
            // Interning makes equal keys share one String instance.
            key = key.toLowerCase().intern();
            // On a hit, the stored value is cast to a single T, which matches what this method
            // stores below under the same key.
            if (transaction != null && transaction.getTransactionCache() != null && transaction.getTransactionCache().containsKey(key)) {
                return (T) transaction.getTransactionCache().getObjects(key);
            }
            PrmRowSet prs = loadRollupPrmRowSet(transaction, fields, bandByFieldName, bandByFieldValue, filter, bRecurveRollup);
            // Only row 1 becomes an object, because rows are counted from 1. A null or empty
            // result returns null and is not cached, so a later call queries again.
            if (prs != null && prs.size() > 0) {
                obj = ServerBOCreator.createBusinessObject(boClass, prs, 1);
                if (transaction != null && transaction.getTransactionCache() != null) {
                    transaction.getTransactionCache().cacheObjects(key, obj);
                }
            }
            return obj;
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    @Override
    public PrmRowSet[] loadGroupedPrmRowSet(PTransaction transaction, GroupingConfig gsDef, GroupInfo groupInfo[]) throws PhoenixException {
        try {
            // The engine is named after the grouping config's display field, not after boClass, so
            // this works even before setClass.
            String objName = gsDef.getDisplayField();
            LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
            CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(engine, objName);
            return lDBEng.getGroupedRowTotals(gsDef, groupInfo);
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        } catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    @Override
    public PrmRowSet loadGroupedObjectsPrmRowSet(PTransaction transaction, GroupingConfig gsDef) throws PhoenixException {
        try {
            String objName = gsDef.getDisplayField();
            LDBEngine engine = BOEngineFactory.createLDBEngine(transaction);
            CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(engine, objName);
            return lDBEng.getGroupedObjects(gsDef);
        } catch (Exception ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    @Override
    public void validate(T o) throws PhoenixException {
        // Rejects only null. The exception carries the definition of this DAO's class.
        if (o == null) {
            throw new BONotFoundException(BODefFactory.getBODef(this.boClass));
        }
    }

    @Override
    public T[] load(PTransaction pTran, String fields, String filter,PrmBindParam[] bindParam) throws PhoenixException {
        // Delegates with no spread or paging parameters. A non-empty bindParam array skips the
        // cache.
        return load(pTran, fields, filter, bindParam, null,null);
    }

    @Override
    public T[] load(PTransaction pTran, String fields, String filter, PrmBindParam[] bindParam,SpreadParam spreadParam) throws PhoenixException {
        return load(pTran, fields, filter,bindParam, spreadParam, null);
    }

    @Override
    public T load(PTransaction transaction,String fields, ObjectId objId) throws PhoenixException {
        String boName = boClass.getSimpleName();
        BusinessObjectDef boDef = BODefFactory.getBODef(boName);
        if (boDef == null) {
            throw new PhoenixException("BusinessObject.load:: The schema for business " + "object id not found: " + boName);
        }

        List<PrmBindParam> bindParams = new ArrayList<PrmBindParam> ();
        String filter = boDef.objectIdToString(objId, bindParams);

        T objs[] = load(transaction,fields,filter,bindParams.toArray(new PrmBindParam[bindParams.size()]),null,null);
        if (objs != null && objs.length > 0) {
            return objs[0];
        }
        // Requires a non-null transaction, because its string localizer builds the message.
        // Projwbs uses its own message key, and every other name uses the generic key with
        // obj.<name> as the object label.
        String localizedObjectName = "";
        String localizedMessage = "";
        if ("Projwbs".equalsIgnoreCase(boName)) {
            localizedObjectName = transaction.getStringLocalizer().getLocalString("obj.Projwbs");
            localizedMessage = transaction.getStringLocalizer().getFormattedLocalString("err.projectDeletedByUSer",new String[]{localizedObjectName});
        } else {
            localizedObjectName = transaction.getStringLocalizer().getLocalString("obj." + boName);
            localizedMessage = transaction.getStringLocalizer().getFormattedLocalString("err.objectDeletedByUSer",new String[]{localizedObjectName});
        }

        throw new BONotFoundException(boDef, localizedMessage);
    }

    @Override
    public T[] load(PTransaction transaction, String fields, String filter,PrmBindParam[] bindParam, SpreadParam spreadParam, PagingParam pagingParam) throws PhoenixException {
        String boName = boClass.getSimpleName();
        BusinessObjectDef boDef = BODefFactory.getBODef(boName);
        // A null or empty field list is rejected before any query or cache lookup.
        validateFields(boName, fields);
        try {
            T[] objects = null;
            //The transaction cache is not used when there are bind params.
            if (bindParam !=null && bindParam.length !=0 ){
                CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(BOEngineFactory.createLDBEngine(transaction), boDef.getBOName());
                objects = createObjects(lDBEng.getObjects(boDef.getBOName(), fields, filter, bindParam, spreadParam, pagingParam), boDef);
            }else {
                // For example, name Foo, fields "a,b" and filter "x=1" give the key "fooa,bx=1".
                String cacheKey = boName + fields + filter;
                cacheKey = cacheKey.toLowerCase().intern();
                objects = getCachedObjects(transaction, cacheKey);
                // On a miss, or when there is no transaction or cache, the engine is queried and
                // the result is stored. No rows yield null, not an empty array.
                if (objects == null) {
                    CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(BOEngineFactory.createLDBEngine(transaction), boDef.getBOName());
                    objects = createObjects(lDBEng.getObjects(boDef.getBOName(), fields, filter,bindParam, spreadParam, pagingParam), boDef);
                    cacheObjects(transaction, objects, cacheKey);
                }
            }
            return objects;
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        } catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] loadJoinedObjects(BusinessObject bo,PTransaction pTran, String sJoinName, String sFields) throws PhoenixException {
        JoinedObjectDef joinDef = bo.getBODef().getJoinedObjectDef(sJoinName);
        int srcJoinedFieldIds[] = joinDef.getSourceJoinFieldIds();
        int fieldValues[] = new int[srcJoinedFieldIds.length];
        for (int i=0; i < srcJoinedFieldIds.length; i++) {
            fieldValues[i] = bo.getInt(srcJoinedFieldIds[i]);
        }       
        return load(pTran, sFields,bo.getBODef().objectIdToString(ServerBOManifest.getBoDefForBOClass(this.boClass), new ObjectId(fieldValues)));
    }

    @Override
    public T[] load(PTransaction transaction, String fields, String filter) throws PhoenixException {
        String boName = boClass.getSimpleName();
        BusinessObjectDef boDef = BODefFactory.getBODef(boName);
        validateFields(boName, fields);
        try {
            StringBuilder keyBuffer = new StringBuilder(100);
            keyBuffer.append(boDef.getBOName()).append(fields).append(filter);
            //If the filter uses bind params, add the values to the key for caching.
            if (transaction != null) {
                PRequest req = transaction.getRequest();
                if (req != null) {
                    PRequestOptions options = req.getRequestOptions();
                    if (options != null) {
                        PrmBindParam[] bindParams = options.getBindParams();
                        if (bindParams != null) {
                            for (PrmBindParam pbp : bindParams) {
                                keyBuffer.append(":").append(String.valueOf(pbp.getBindParamValue()));
                            }
                        }
                    }
                }
            }
            // For example, name Foo, fields "a", filter "id=?" and one bind value 7 give the key
            // "fooaid=?:7".
            String key = keyBuffer.toString().toLowerCase().intern();
            T[] objects = getCachedObjects(transaction, key);
            if (objects == null) {
                CalculateEngine lDBEng = BOEngineFactory.createCalculateEngine(BOEngineFactory.createLDBEngine(transaction), boDef.getBOName());
                // The engine receives no bind params here, only the name, fields and filter.
                objects = createObjects(lDBEng.getObjects(boDef.getBOName(), fields, filter), boDef); 
                cacheObjects(transaction, objects, key);
            }
            return objects;
        } catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        } catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }
    }

    private T[] createObjects(PrmRowSet rowSet, BusinessObjectDef boDef) throws PhoenixException {
        try {
            // Returns null, not an empty array, when the row set is null or has no rows. Callers
            // must check for null.
            if (rowSet == null || rowSet.size() <= 0) {
                return null;
            }
            @SuppressWarnings("unchecked")
            T[] objects = ServerBOCreator.createArray(boClass, rowSet.size());
            // PrmRowSet rows start at 1, so row i fills array slot i-1. For example, 3 rows fill
            // slots 0 to 2.
            for (int row = 1; row <= rowSet.size(); row++) {
                objects[row - 1] = ServerBOCreator.createBusinessObject(boClass, rowSet, row);
            }
            return objects;
        } catch (SQLException ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }

    private void validateFields(String boName, String fields) throws PhoenixException {
        //make sure 'fields' is not null & not empty
        if (fields == null || fields.length()==0) {
            throw new PhoenixException("Field name list can not be empty. BusinessObject.load : " + boName);
        }
    }

    private void cacheObjects(PTransaction pTran, T[] objects, String cacheKey) {
        // Does nothing without a transaction or cache, so every load without one queries the
        // engine.
        if (pTran != null && pTran.getTransactionCache() != null) {
            pTran.getTransactionCache().cacheObjects(cacheKey, objects);
        }
    }

    @SuppressWarnings("unchecked")
    private T[] getCachedObjects(PTransaction pTran, String cacheKey) throws PhoenixException {
        // Returns null on a miss, and also when there is no transaction or cache.
        if (pTran != null && pTran.getTransactionCache() != null && pTran.getTransactionCache().containsKey(cacheKey)) {
            return (T[])pTran.getTransactionCache().getObjects(cacheKey);
        }
        return null;
    }

    @Override
    public boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet, ObjectId wbsContextId) throws PhoenixException {
        // Allows every create. The subclasses shown replace these three checks with privilege
        // lookups.
        return true;
    }

    @Override
    public boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        return true;
    }

    @Override
    public boolean canUserUpdateBusinessObject(PRequest req, ObjectId objId, PrmRowSet rowset,
            ObjectId wbsContextId) throws PhoenixException {
        return true;
    }

    /**
     * Tells whether a flag value means yes: it starts with "Y" (any case) or equals "true" (any case).
     * 
     * @param value
     *            String
     * @return boolean
     */
    protected boolean isAffirmative(String value) {
        // For example, "y", "Yes" and "TRUE" pass, while null, "no" and "1" fail.
        if (value != null && (value.toUpperCase().startsWith("Y") || value.equalsIgnoreCase("true"))) {
            return true;
        }
        return false;
    }

}
