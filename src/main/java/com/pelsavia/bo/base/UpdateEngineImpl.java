/*
 * Applies updates to business objects inside one transaction. Each object's current database row
 * is loaded and the caller's changes are merged onto it. Fields are then validated and checked for
 * uniqueness, and sequence numbers are applied. Each object is written along with any related
 * objects and its user-defined field values. The row-set entry point and the single-object entry
 * point feed into the same steps: load and merge, begin, validate, sequence, write, commit, then
 * the post-commit hooks. Many protected and interface methods here do nothing or hand back their
 * input, so subclasses supply business rules, rollups and extra checks. One sequence-number helper
 * is kept in a field and reused once created.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerBOCreator;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.SequenceNumberHelper;
import com.pelsavia.bo.base.util.UniqueValueBuilder;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.schema.server.UserDefinedFieldValue;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.enm.UDF_RAGType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Members used but not declared here, such as transaction, engineUtils, beginTransaction,
 * executeSelect, insertObjects and updateObjects, come from LDBEngineImpl or its ancestors.
 */
public abstract class UpdateEngineImpl extends LDBEngineImpl implements
        UpdateEngine {

    /**
     * The only state this class adds is the lazily created sequence-number helper; the transaction
     * goes to the superclass.
     */
    public UpdateEngineImpl(PTransaction pTran) {
        super(pTran);
    }

    /**
     * Updates a batch of business objects within one transaction: field
     * validation, sequence numbers, then the updates themselves.
     */
    public void update(BusinessObject[] BOs) throws PhoenixException {
        // A null or empty batch returns before any load or transaction, so no validation, write or
        // hook runs for it.
        if (BOs == null || BOs.length == 0)
            return;

        // The merge runs before the transaction begins and replaces every array slot with the
        // database copy carrying the caller's values. Every later step therefore sees complete
        // objects. If any id has no stored row, this fails with BONotFoundException before
        // anything is written.
        loadOldBOs(BOs);

        boolean bBegin = false;
        try {
            // bBegin decides ownership. Only when beginTransaction returns true does this method
            // commit in finishTransaction or roll back on failure; when it returns false, both are
            // left to whoever began the transaction.
            bBegin = beginTransaction();
            // Validation and sequence numbering both come before any row is written, so a field
            // error thrown here stops the call before this method writes anything.
            performFieldValidationRow(BOs);
            processSequenceNumber(BOs);
            performUpdateBatch(BOs);
            finishTransaction(BOs, bBegin);
        } catch (PhoenixException boe) {
            if (bBegin)
                rollbackTransaction();
            throw boe;
        } catch (RuntimeException re) {
            if (bBegin)
                rollbackTransaction();
            throw re;
        }
    }

    /**
     * Single-object variant. It merges with the stored row through processRequiredFields, which
     * happens before the transaction starts, and uses the single-object sequence-number overload.
     * Otherwise it follows the batch order of validate, sequence, write and finish.
     */
    @Override
    public void update(BusinessObject bo) throws PhoenixException {
        bo = processRequiredFields(bo);

        boolean bBegin = false;
        try {
            bBegin = beginTransaction();
            // A one-element array lets the single object reuse the batch validation, write and
            // commit code.
            BusinessObject[] BOs = new BusinessObject[]{bo};
            performFieldValidationRow(BOs);
            processSequenceNumber(bo);

            performUpdateBatch(BOs);
            finishTransaction(BOs, bBegin);
        } catch (PhoenixException boe) {
            if (bBegin) {
                rollbackTransaction();
            }
            throw boe;
        } catch (RuntimeException re) {
            if (bBegin) {
                rollbackTransaction();
            }
            throw re;
        }
    }

    /**
     * Loads only the fields named by buildModifiedFieldList for this object's id, copies the
     * caller's changed values onto that fresh copy, and returns the copy. When the field list is
     * null or empty, the object comes back unchanged and no database read happens.
     */
    public BusinessObject processRequiredFields(BusinessObject bo)
            throws PhoenixException {
        // Determine the required fields (for validation/biz rule processing)
        String sFields = buildModifiedFieldList(bo);
        if (sFields != null && sFields.length() > 0) {
            // Look for current values, merging changes into it
            BusinessObject boFromDB = ServerDAOFactory.getInstance()
                    .getDAO(bo.getClass()).load(transaction, sFields,
                    bo.getObjectId());
            // A null load means the row is gone. This is reported as BONotFoundException with the
            // localized deleted-while-updating message, rather than as a null result.
            if (boFromDB == null) {
                String sError = getPTransaction().getStringLocalizer()
                        .getLocalString("err.InstanceHasBeenDeletedWhenUpdate");
                BONotFoundException e = new BONotFoundException(bo.getBODef(),
                        sError);
                throw e;
            }
            boFromDB.setChangedValues(bo);
            bo = boFromDB;
        }
        return bo;
    }

    /**
     * Turns each row of the row set into a business object whose modified bits mark exactly the
     * non-null regular columns, then passes the array to update(BusinessObject[]). For example, a
     * row with key 7, Name 'A', Budget null and Status PrmNull.NULL yields an object with id 7 and
     * Name and Status marked changed. Status is stored as null and Budget is left out entirely.
     */
    @Override
    public void updateBatch(PTransaction pTransaction, String BOName,
            PrmRowSet prs) throws PhoenixException {
        BusinessObjectDef boDef = BODefFactory.getBODef(BOName);
        // UDF column definitions from the row set are imported into the definition only when
        // getRequiresCalendar is true.
        if (boDef.getRequiresCalendar()) {
            boDef.importUDFFieldDefs(prs.getUDFFieldDefs());
        }
        // Key field names come from the definition, and their order sets the order of values
        // inside each ObjectId built below.
        String[] keyFields = boDef.getKeyFieldNames();

        ObjectId[] objIds = null;
        BusinessObject[] newBOs = null;
        try {
            // find the keys first
            int[] keyColumnIndexes = new int[keyFields.length];
            for (int i = 0; i < keyFields.length; i++) {
                // Key column positions are resolved by name once, before the row loop, and reused
                // for every row.
                keyColumnIndexes[i] = prs.findColumn(keyFields[i]);
            }
            // create the objectids
            objIds = new ObjectId[prs.size()];
            // remember the original metadata
            PrmRowSetMetaData metaData = (PrmRowSetMetaData) prs.getMetaData();
            // get all the BOs
            newBOs = new BusinessObject[prs.size()];
            for (int i = 0; i < prs.size(); i++) {
                // Row-set positions are 1-based, so array slot i holds the object built from row i
                // + 1.
                prs.absolute(i + 1);
                // create keys
                Object[] keyValues = new Object[keyColumnIndexes.length];
                for (int keyIndex = 0; keyIndex < keyColumnIndexes.length; keyIndex++) {
                    keyValues[keyIndex] = prs
                            .getObject(keyColumnIndexes[keyIndex]);
                }
                objIds[i] = new ObjectId(keyValues);
                // create a new value row set
                PrmRowSet newValuePRS = new PrmRowSet(prs, false);
                // Each row gets its own row set built from prs with a false flag. A new row is
                // added to it, and unused columns are removed from it below.
                PrmRowSetMetaData newPrsmd = (PrmRowSetMetaData) newValuePRS.getMetaData();
                newValuePRS.addNew();
                // create a bitset that will be passed to createBusinessObject()
                BitSet bsModifiedFields = new BitSet();
                // Columns are visited from last to first. Removing a column can then only affect
                // positions already visited, so the lower column numbers still line up with the
                // same columns in prs.
                for (int col = metaData.getColumnCount(); col > 0; col--) {
                    Object obj = prs.getObject(col);

                    // Java null means the column was not supplied for this row, so it is removed
                    // and not marked modified. PrmNull.NULL means an explicit null: it is stored
                    // as null and still marked modified.
                    if (obj == null) {
                        newValuePRS.removeColumn(col);
                    } else {

                        // convert it back to null for constructing business
                        // object
                        if (obj == PrmNull.NULL) {
                            obj = null;
                        }
                        newValuePRS.updateObject(col, obj);
                        // A regular column sets the bit of its field id, found by column name. A
                        // UDF column sets no bit; instead its UDF flag and logical type are copied
                        // into the new row set's metadata so it stays marked as a UDF column
                        // there.
                        if (!metaData.getColumnIsUDF(col)) {
                            bsModifiedFields.set(boDef
                                    .getFieldId(metaData.getColumnName(col)));
                        }
                        else {
                            newPrsmd.setColumnIsUDF(col, true);
                            newPrsmd.setColumnLogicalType(col, metaData.getColumnLogicalType(col));
                        }
                    }
                }
                // now create the business object
                newBOs[i] = ServerBOCreator
                        .createBusinessObject(ServerBOManifest.getBOClassForName(BOName),
                                objIds[i], 
                                newValuePRS, 
                                bsModifiedFields);
            }
        } catch (PrmRowSetException prse) {
            // Row-set, SQL and I/O failures become PhoenixException with the same message and
            // cause, before any object is updated. After a successful loop, update repeats the
            // database load for all rows, so one key with no stored row fails the whole batch.
            throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (SQLException sqle) {
            throw new PhoenixException(sqle.getMessage(), sqle);
        }
        catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }

        // call update batch
        update(newBOs);
    }

    /**
     * Loads old business objects from database for all business objects in the
     * given business object array. The field sets are merged into one with
     * union, per result, load attributes from DB and then Set Values from
     * business object
     */
    protected void loadOldBOs(BusinessObject[] BOs) throws PhoenixException {
        // Determine the required fields (for validation/biz rule processing)
        // merge all the bitset
        BitSet bs = new BitSet();
        // Takes the union of the modified bits across the batch, so one query fetches every field
        // any object changed. For example, one object changing fields {1,3} and another changing
        // {3,5} makes the load ask for fields 1, 3 and 5 for both rows.
        for (int i = 0; i < BOs.length; i++) {
            bs.or(BOs[i].getModifiedFields());
        }
        // A throwaway object of the first element's class, with no id and no row set, carries the
        // union bits so buildModifiedFieldList can produce the column list. That class and its DAO
        // serve the whole array.
        BusinessObject tmpBO = ServerBOCreator
                .createBusinessObject(ServerBOManifest.getBOClassForName(BOs[0]
                        .getBOName()), null, null, bs);
        String sFields = buildModifiedFieldList(tmpBO);
        // Look for current values, merging changes into it
        String sFilter = engineUtils.generateObjectIdFilter(BOs);

        // One query loads all rows matching the object-id filter generated from every element of
        // the batch.
        BusinessObject[] oldBOs = ServerDAOFactory.getInstance()
                .getDAO(ServerBOManifest.getBOClassForName(BOs[0].getBOName()))
                .load(transaction, sFields, sFilter);
        // A null result is treated as every row having been deleted.
        if (oldBOs == null) {
            String sError = getPTransaction().getStringLocalizer()
                    .getLocalString("err.InstanceHasBeenDeletedWhenUpdate");
            BONotFoundException e = new BONotFoundException(BOs[0].getBODef(),
                    sError);
            throw e;
        }

        // Loaded objects are indexed by ObjectId so they can be matched back to input positions.
        // The lookup relies on ObjectId equality and hashing between loaded and supplied ids.
        Map<ObjectId, BusinessObject> keyToOldBOMap = new HashMap<ObjectId, BusinessObject>();
        for (int i = 0; i < oldBOs.length; i++) {
            ObjectId objId = oldBOs[i].getObjectId();
            keyToOldBOMap.put(objId, oldBOs[i]);
        }

        for (int i = 0; i < BOs.length; i++) {
            ObjectId objId = BOs[i].getObjectId();
            // One supplied id missing from the loaded set fails the whole batch, even if the other
            // rows were found.
            if (!keyToOldBOMap.containsKey(objId)) {
                String sError = getPTransaction().getStringLocalizer()
                        .getLocalString("err.InstanceHasBeenDeletedWhenUpdate");
                BONotFoundException e = new BONotFoundException(BOs[i]
                        .getBODef(), sError);
                throw e;
            }

            BusinessObject oldBO = keyToOldBOMap.get(objId);
            // The caller's values are copied onto the loaded object, which then replaces the
            // caller's object in the array. Anyone holding the array sees the merged objects
            // afterwards.
            oldBO.setValues(BOs[i]);
            BOs[i] = oldBO;
        }
    }

    /**
     * update business object one by one, and perform business rules
     * 
     * @param BOs
     * @throws PhoenixException
     */
    @Override
    public void performUpdateBatch(BusinessObject[] BOs)
            throws PhoenixException {
        // Null slots are skipped. reset runs after each object so per-object state does not carry
        // over into the next one.
        for (int i = 0; i < BOs.length; i++) {
            if (BOs[i] != null) {
                performUpdate(BOs[i]);
                reset();
            }
        }

        // perform cross object business rules
        List<? extends BusinessObject> list = performBizRuleBatch(BOs);
        // Cross-object rules run only after every object has been written on its own, and any
        // objects they return are written too. With the default null list, nothing more happens.
        updateRelatedObjects(list);
    }

    /**
     * <ul>
     * <li>perform business rules
     * <li>update business object
     * <li>update UDF
     * </ul>
     */
    public void performUpdate(BusinessObject bo) throws PhoenixException {
        // Business rules run before the write, so any values they set on bo go into the same
        // update. The related objects they return are written after bo.
        List<? extends BusinessObject> list = performBizRule(bo);

        // An unchanged object skips the row update and caching. Its UDF values and the
        // within-transaction hook still run.
        if (bo.isChanged()) {
            PrmRowSet prs = bo.getPrmRowSet();

            // updateObjects receives the definition, the object's row set and its current row set.
            updateObjects(bo.getBODef(), prs, bo.getCurrentPrmRowSet());
            // Only objects that were actually written are cached on the transaction.
            transaction.cacheBusinessObject(bo);
        }

        updateRelatedObjects(list);

        // UDF values are written after the main row and the related objects, and before the custom
        // within-transaction updates.
        updateUDFFields(bo);

        // Add any custom updates that must occur with the original transaction
        // context, e.g. Rollups
        performUpdatesWithinTransaction(bo);
    }

    /**
     * Only the caller that began the transaction commits. Post-commit hooks then run after the
     * commit: first the batch hook, then one doPostCommit per non-null object in array order. When
     * bBegin is false, no hook runs here.
     */
    protected void finishTransaction(BusinessObject[] BOs, boolean bBegin)
            throws PhoenixException {
        if (bBegin) {
            commitTransaction();
            doPostCommitBatch(BOs);

            for (int i = 0; i < BOs.length; i++) {
                if (BOs[i] != null)
                    doPostCommit(BOs[i]);
            }
        }
    }

    /**
     * Update all UDF fields for the given business object.
     * 
     */
    @Override
    public void updateUDFFields(BusinessObject object)
            throws PhoenixException {
        // Writes the object's UDF columns into user-defined field value rows. Values equal to the
        // stored ones are skipped. A null, or an empty text or indicator value with a stored row,
        // deletes that row. Otherwise a row is inserted when none is stored and updated when one
        // is. Any exception leaves as BusinessRuleException, and existing BusinessRuleExceptions
        // pass through unwrapped.
        try {
            PrmRowSet udfPrmRowSet = object.getUDFPrmRowSet();

            // A missing UDF row set, one with no rows, or one with no columns means there is
            // nothing to write.
            if (udfPrmRowSet == null || udfPrmRowSet.size() == 0
                    || udfPrmRowSet.getMetaData().getColumnCount() == 0) {
                return;
            }
            PrmRowSetMetaData metaData = (PrmRowSetMetaData) udfPrmRowSet
                    .getMetaData();
            // comma-separated list of the UDF type ids
            String udfTypeIdList = engineUtils.getUDFTypeIdList(udfPrmRowSet);

            if (udfTypeIdList == null || udfTypeIdList.length() == 0) {
                return;
            }
            // For project UDFs the value is attached to the project (see below).
            ObjectId objectId = object.getObjectId();

            // Loads the types named in the id list with their data type, object type and formula.
            // These drive how each column below is converted and compared.
            String typeIdFilter = "UDFTypeId in (" + udfTypeIdList + ")";
            UserDefinedFieldType[] types = ServerDAOFactory
                    .getInstance().getDAO(UserDefinedFieldType.class).load(
                    transaction,
                    "UDFTypeId, UDFTypeName, UDFDataType, UDFBusinessObjectType, Formula",
                    typeIdFilter);

            String boName = object.getBOName();
            // For a Projwbs, its project-wbs type string replaces the BO name in the object-type
            // check. If reading that type throws, the plain BO name is kept.
            if (object instanceof Projwbs) {
                try {
                    boName = ((Projwbs) object).getProjwbsType().toString();
                } catch (Exception e) {
                    // ignore
                }
            }
            // Project or Activity or Resouce UDF(s)
            Map<ObjectId, UserDefinedFieldType> udfTypeIdMap = new HashMap<ObjectId, UserDefinedFieldType>();
            Set<String> formulaTypeIds = new HashSet<String>();

            if (types != null) {
                if (types.length > 0) {
                    for (UserDefinedFieldType type : types) {
                        // Every loaded type is checked against that name by checkUDFBOType before
                        // any value is written.
                        engineUtils.checkUDFBOType(boName, type
                                .getUDFBusinessObjectType());
                        String formula = type.getFormula();
                        // Types with a non-blank formula are only recorded so their columns can be
                        // skipped below. All other types are indexed by id for the lookup.
                        if (null == formula || formula.trim().length() == 0) {
                            udfTypeIdMap.put(type.getObjectId(), type);
                        }
                        else {
                            // Skip UDFs with formula to ensure they do not get
                            // loaded into the database.
                            formulaTypeIds.add(type.getObjectId().toString());
                        }
                    }
                    // Only the first loaded type decides whether values attach to the project id
                    // rather than to the object's own id.
                    if (types[0].getUDFBusinessObjectType() == UDFBusinessObjectType.PROJECT) {
                        // Try resetting the object id using the project id
                        objectId = ((Projwbs) object).getProjectId();
                    }
                }
            }

            // Get the UDFs

            String valueFilter = "ForeignKeyId = " + objectId.toString()
                    + " AND " + "UDFTypeId in (" + udfTypeIdList + ")";

            // Existing values are loaded for this foreign key and the same type ids, so the column
            // loop below can compare against them and choose between insert and update.
            UserDefinedFieldValue[] values = ServerDAOFactory
                    .getInstance().getDAO(UserDefinedFieldValue.class)
                    .load(transaction,
                            "UDFTypeId, ForeignKeyId, ProjectId, UDFText, UDFRAGType, UDFNumber, UDFInteger, UDFCost, UDFStartDate, UDFEndDate, UDFCodeId",
                            valueFilter);

            // Stored values are keyed by their ObjectId and found below by a composite id made of
            // the type id and the foreign key.
            Map<ObjectId, UserDefinedFieldValue> valueByIdMap = new HashMap<ObjectId, UserDefinedFieldValue>();
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    valueByIdMap.put(values[i].getObjectId(), values[i]);
                }
            }
            // Metadata columns are 1-based, and the same index reads the value from the row set.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String columnName = metaData.getColumnName(i);
                // Columns named with the -IND suffix are skipped and never written as values.
                if (columnName.endsWith("-IND")) {
                    // ignore udf indicator
                    continue;
                }
                String udfTypeId = engineUtils.getUDFTypeId(columnName);
                // Columns that yield no type id, and columns whose type has a formula, are
                // skipped, so formula values are never stored.
                if (udfTypeId == null || formulaTypeIds.contains(udfTypeId)) {
                    continue;
                }
                // A type id that loaded no non-formula type is an error that stops the whole UDF
                // write.
                UserDefinedFieldType type = udfTypeIdMap.get(new ObjectId(Integer.parseInt(udfTypeId)));
                if (type == null) {
                    throw new BusinessRuleException("Cannot find the UDFType ["
                            + udfTypeId + "].");
                }

                // The value id combines the type id and the foreign key id as two integers. For
                // example, type 12 on object 345 gives ObjectId(12, 345). Integer.parseInt on
                // objectId.toString needs a single numeric key.
                ObjectId id = new ObjectId(Integer.parseInt(udfTypeId),
                        Integer.parseInt(objectId.toString()));
                Object udfValue = udfPrmRowSet.getObject(i);
                UserDefinedFieldValue value = valueByIdMap.get(id);
                // A null column value deletes the stored row if there is one, and does nothing
                // otherwise.
                if (udfValue == null) {
                    // null value is passed in
                    if (value != null) {
                        // delete old udf
                        ServerDAOFactory.getInstance().getDAO(UserDefinedFieldValue.class).delete(transaction, id);
                    }
                    continue;
                }

                UserDefinedFieldValue value1 = new UserDefinedFieldValue(id);

                // ProjectId is copied onto the new value only when the definition has that field.
                // Any failure while reading it leaves the project id unset instead of failing the
                // write.
                ObjectId id1 = null;
                try {
                    if (object.getBODef().safeGetFieldId("ProjectId") >= 0) {
                        id1 = (ObjectId) object.getValue("ProjectId");
                    }
                } catch (Exception e) {
                    // do nothing.
                }
                if (id1 != null) {
                    value1.setProjectId(id1);
                }
                value1.setUDFBusinessObjectType2(type
                        .getUDFBusinessObjectType());
                // Each data-type branch first checks the column's logical type against the
                // expected field type. It then converts the value and skips the column when it
                // equals the stored one, so unchanged values cause no write.
                UDFDataType udfDataType = type.getUDFDataType();

                int columnLogicalType = metaData.getColumnLogicalType(i);
                if (udfDataType == UDFDataType.COST) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.COST);
                    // The incoming Number is converted to double first. For example, a stored cost
                    // of 100.0 and an incoming Integer 100 compare as equal, so nothing is
                    // written.
                    Cost cost = new Cost(((Number) udfValue).doubleValue());
                    if (value != null && cost.compareTo(value.getUDFCost()) == 0) {
                        continue;
                    }
                    value1.setUDFCost(cost);
                }
                else if (udfDataType == UDFDataType.START_DATE) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.BEGINDATE);
                    // Dates are rebuilt from their millisecond time, so a stored and an incoming
                    // date compare as equal only at the same instant.
                    BeginDate date = new BeginDate(((Date) udfValue).getTime());
                    if (value != null
                            && date.compareTo(value.getUDFStartDate()) == 0) {
                        continue;
                    }
                    value1.setUDFStartDate(date);
                }
                else if (udfDataType == UDFDataType.END_DATE) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.ENDDATE);
                    EndDate date = new EndDate(((Date) udfValue).getTime());
                    if (value != null
                            && date.compareTo(value.getUDFEndDate()) == 0) {
                        continue;
                    }
                    value1.setUDFEndDate(date);
                }
                else if (udfDataType == UDFDataType.INDICATOR) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.ENUM);
                    // An empty indicator string deletes the stored value. With nothing stored, it
                    // falls through to getUDF_RAGType and is compared as a normal value.
                    if (udfValue.toString().length() == 0 && value != null) {
                        ServerDAOFactory.getInstance().getDAO(UserDefinedFieldValue.class).delete(transaction, id);
                        continue;
                    }
                    UDF_RAGType udf_RAGType = UDF_RAGType
                            .getUDF_RAGType((String) udfValue);
                    if (value != null && udf_RAGType == value.getUDFRAGType()) {
                        continue;
                    }
                    value1.setUDFRAGType(udf_RAGType);
                }
                else if (udfDataType == UDFDataType.INTEGER) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.INT);
                    // Integer values are truncated through intValue before the comparison. For
                    // example, 7.9 arrives as 7 and matches a stored 7.
                    int intValue = ((Number) udfValue).intValue();
                    if (value != null && intValue == value.getUDFInteger()) {
                        continue;
                    }
                    value1.setUDFInteger(intValue);
                }
                else if (udfDataType == UDFDataType.NUMBER) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.FORMATTEDDOUBLE);
                    FormattedDouble fd = new FormattedDouble(((Number) udfValue)
                            .doubleValue());
                    if (value != null && fd.compareTo(value.getUDFNumber()) == 0) {
                        continue;
                    }
                    value1.setUDFNumber(fd);
                }
                else if (udfDataType == UDFDataType.TEXT) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.STRING);
                    String text = udfValue.toString();
                    // Empty text deletes a stored value. With nothing stored, the empty text is
                    // not deleted but inserted as a value.
                    if (text.length() == 0 && value != null) {
                        ServerDAOFactory.getInstance().getDAO(UserDefinedFieldValue.class).delete(transaction, id);
                        continue;
                    }
                    if (value != null && text.equals(value.getUDFText()))
                        continue;
                    value1.setUDFText(text);
                }
                else if (udfDataType == UDFDataType.CODE) {
                    engineUtils.checkUDFDataType(columnLogicalType, FieldType.OBJECTID);
                    // UDFCode value is passed in as ObjectId - need to check
                    // FK.
                    ObjectId id2 = ObjectId.fromString(udfValue.toString());
                    // Code values arrive as ObjectId text. checkUDFCode checks the code id against
                    // its type id before the comparison, so an invalid code fails even when it
                    // equals the stored one.
                    ObjectId id3 = ObjectId.fromString(udfTypeId);
                    engineUtils.checkUDFCode(getPTransaction(), id3, id2);
                    if (value != null && id2.equals(value.getUDFCodeId()))
                        continue;
                    value1.setUDFCodeId(id2);
                }
                // With no stored value the row built in value1 is inserted; otherwise it replaces
                // the stored row through updateObjects.
                if (value == null) {
                    insertObjects(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                            value1.getPrmRowSet(true));
                } else {
                    updateObjects(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                            value1.getPrmRowSet(true),
                            value1.getCurrentPrmRowSet());
                }
            }
        }
        catch (Exception e) {
            // Existing business-rule errors pass through unwrapped. Any other failure, including
            // parse and cast errors, is wrapped with its message and cause.
            if (e instanceof BusinessRuleException) {// throw as it is.
                throw (BusinessRuleException) e;
            }
            else {
                throw new BusinessRuleException(e.getMessage(), e);
            }
        }
    }

    /**
     * Writes and caches each changed object in the list and skips unchanged ones. A null list,
     * which is what the default rule hooks return, does nothing.
     */
    @Override
    public void updateRelatedObjects(List<? extends BusinessObject> list) throws PhoenixException {
        if (list == null)
            return;
        for (BusinessObject businessObject : list) {
            if (businessObject.isChanged()) {
                updateObjects(businessObject.getBODef(),
                        businessObject.getPrmRowSet(),
                        businessObject.getCurrentPrmRowSet());
                transaction.cacheBusinessObject(businessObject);
            }
        }
    }

    /**
     * Builds the comma-separated list of field names to load. It contains every set modified bit,
     * fields added by addExtraFields, every field of a unique constraint with a flagged field, and
     * the sequence-number fields when needSeqNoCheck is true. The TreeSet sorts the names and
     * drops duplicates. For example, changed Name and Id plus a changed constraint on Code give
     * "Code,Id,Name". An empty set gives null, not "".
     */
    protected String buildModifiedFieldList(BusinessObject bo)
            throws PhoenixException {
        BitSet bs = bo.getModifiedFields();
        Set<String> fieldSet = new TreeSet<String>(); // keep fields sorted in
                                                      // alphabetical order

        for (int i = 0; i < bs.length(); i++) {
            // Bits beyond the definition's fields make getFieldName throw
            // IndexOutOfBoundsException. Those bits are skipped rather than failing the load.
            try {
                if (bs.get(i)) {
                    // Get the name of the field
                    fieldSet.add(bo.getFieldName(i));

                }
            } catch (IndexOutOfBoundsException ioobe) {
                /* skip invalid fields */
            }
        }

        // Add any extra fields which the derived retrieval rules require
        addExtraFields(bo, fieldSet);

        // Add fields which are needed for unique rules
        UniqueConstraintDef[] ucs = engineUtils.getUniqueConstraintDef(bo);

        if (ucs != null) {
            for (int i = 0; i < ucs.length; i++) {
                // Passing false counts a constraint as changed as soon as any of its fields is
                // flagged, without comparing values, so all of its fields get loaded.
                if (isUniqueConstraintChanged(ucs[i], bo, false)) {
                    int[] fieldIds = ucs[i].getFieldIds();
                    for (int j = 0; j < fieldIds.length; j++) {
                        fieldSet.add(bo.getFieldName(fieldIds[j]));
                    }
                }
            }
        }

        SequenceNumberDef snDef = bo.getBODef().getSequenceNumber();
        if (snDef != null && engineUtils.needSeqNoCheck(snDef, bo)) {
            int[] fieldIds = snDef.getFieldIds();

            for (int j = 0; j < fieldIds.length; j++) {
                fieldSet.add(bo.getFieldName(fieldIds[j]));
            }
        }

        StringBuilder sb = null;
        Iterator<String> it;

        if (!fieldSet.isEmpty()) {

            sb = new StringBuilder(128);

            boolean bFirst = true;

            // Names are joined in sorted order with a comma before every name except the first.
            it = fieldSet.iterator();

            while (it.hasNext()) {

                if (!bFirst)
                    sb.append(',');

                sb.append(it.next());

                bFirst = false;

            }
        }

        return sb == null ? null : sb.toString();
    }

    /**
     * Hook for subclasses to add names that must be loaded. Names already in the sorted set are
     * not duplicated.
     */
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
            throws PhoenixException {
    }

    /**
     * Prepares a business object for row validation while importing. Does
     * nothing by default.
     */

    protected void prepareRowValidation(BusinessObject bo)
            throws PhoenixException {
    }

    /*
     * Hook for batch field validation, invoked before the row validations.
     * Returns the given exception by default.
     */
    protected BOFieldException validateBatchFields(BusinessObject[] bos,
            BOFieldException bfe) throws PhoenixException {
        // By default the incoming exception, possibly null, is returned unchanged.
        return bfe;
    }

    /**
     * Perform field validation for a single business object.
     * 
     */
    protected BOFieldException performFieldValidationRow(
            BusinessObject bo, boolean bUserChanged, BOFieldException bfe)
            throws PhoenixException {

        // Checks every changed field against its definition for range, not-null, minimum length
        // and enum membership. Errors are added to bfe through addFieldError, which receives the
        // current bfe, possibly null, and whose result replaces it; nothing is thrown here. Fields
        // whose changed flag is clear are never checked.
        int fieldId;
        BusinessObjectDef boDef = bo.getBODef();
        FieldDef[] fieldDefs = boDef.getFieldDef();

        StringLocalizer localizer = getPTransaction().getStringLocalizer();

        for (int i = 0; i < fieldDefs.length; i++) {

            // The field id is looked up by name, so checks run in the order getFieldDef returns
            // the definitions.
            fieldId = boDef.getFieldId(fieldDefs[i].getName());

            if (bo.isFieldChanged(fieldId)) {

                if (fieldDefs[i].getMinValue() != null
                        || fieldDefs[i].getMaxValue() != null) {
                    Number numberValue = null;
                    
                    // Range checks on type STRING parse the string as a double. A non-numeric or
                    // null string throws, not adds a field error.
                    if (fieldDefs[i].getLogicalType() == FieldType.STRING) {
                        numberValue = Double.valueOf(
                                (String)bo.getValue(fieldId));
                    } else {
                        // For non-STRING types, a null raw value skips both range checks;
                        // otherwise the value is cast to Number.
                        Object rawValue = bo.getObject(fieldId);
                        numberValue = (rawValue == null) 
                            ? null 
                            : (Number) bo.getValue(fieldId); 
                    }
                    
                    if (numberValue != null) {
                        if (fieldDefs[i].getMinValue() != null) {

                            // Bounds are compared as doubles, and a value equal to a bound passes.
                            // For example, a minimum of 0 with a value of -1.5 adds
                            // err.greaterthan; with 0 it passes.
                            if (numberValue.doubleValue() < fieldDefs[i].getMinValue()
                                            .doubleValue()) {
                                String sFname = engineUtils.getUserFieldTitle(
                                                getPTransaction(), bo, i);
                                bfe = BOFieldException
                                        .addFieldError(
                                                bfe,
                                                fieldDefs[i].getName(),
                                                localizer
                                                        .getFormattedLocalString(
                                                                "err.greaterthan",
                                                                new Object[] {
                                                                        fieldDefs[i]
                                                                                .getName(),
                                                                        fieldDefs[i]
                                                                                .getMinValue()
                                                                                .toString() }),
                                                getPTransaction()
                                                        .getStringLocalizer()
                                                        .getFormattedLocalString(
                                                                "err.user.greaterthan",
                                                                new Object[] {
                                                                        sFname,
                                                                        fieldDefs[i]
                                                                                .getMinValue()
                                                                                .toString() }));
                            }
                        }

                        if (fieldDefs[i].getMaxValue() != null) {

                            // A value above the maximum adds err.lessthan, with both a technical
                            // message and a user message built from the field title.
                            if (numberValue.doubleValue() > fieldDefs[i].getMaxValue()
                                    .doubleValue()) {
                                String sFname = engineUtils.getUserFieldTitle(
                                                getPTransaction(), bo, i);
                                bfe = BOFieldException
                                        .addFieldError(
                                                bfe,
                                                fieldDefs[i].getName(),
                                                localizer
                                                        .getFormattedLocalString(
                                                                "err.lessthan",
                                                                new Object[] {
                                                                        fieldDefs[i]
                                                                                .getName(),
                                                                        fieldDefs[i]
                                                                                .getMaxValue()
                                                                                .toString() }),
                                                getPTransaction()
                                                        .getStringLocalizer()
                                                        .getFormattedLocalString(
                                                                "err.user.lessthan",
                                                                new Object[] {
                                                                        sFname,
                                                                        fieldDefs[i]
                                                                                .getMaxValue()
                                                                                .toString() }));
                            }
                        }
                    }
                }

                if (fieldDefs[i].isNotNull()) {
                    // Not-null is tested on getValue, so a changed field whose value is null adds
                    // err.nonull.
                    if (bo.getValue(fieldId) == null) {
                        String sFname = engineUtils.getUserFieldTitle(
                                        getPTransaction(), bo, i);

                        bfe = BOFieldException
                                .addFieldError(bfe, fieldDefs[i].getName(),
                                        localizer.getFormattedLocalString(
                                                "err.nonull",
                                                new String[] { fieldDefs[i]
                                                        .getName() }),

                                        getPTransaction().getStringLocalizer()
                                                .getFormattedLocalString(
                                                        "err.user.nonull",
                                                        new String[] { sFname }));

                    }
                }

                if (fieldDefs[i].getMinLength() != null) {
                    // Length is measured on getString. For example, a minimum length of 3 with
                    // "ab" adds err.minLength.
                    if (bo.getString(fieldId).length() < fieldDefs[i]
                            .getMinLength().intValue()) {
                        String sFname = engineUtils.getUserFieldTitle(
                                        getPTransaction(), bo, i);

                        bfe = BOFieldException
                                .addFieldError(
                                        bfe,
                                        fieldDefs[i].getName(),
                                        localizer
                                                .getFormattedLocalString(
                                                        "err.minLength",
                                                        new Object[] {
                                                                fieldDefs[i]
                                                                        .getName(),
                                                                fieldDefs[i]
                                                                        .getMinLength()
                                                                        .toString() }),
                                        getPTransaction().getStringLocalizer()
                                                .getFormattedLocalString(
                                                        "err.user.minLength",
                                                        new Object[] {
                                                                sFname,
                                                                fieldDefs[i]
                                                                        .getMinLength()
                                                                        .toString() }));
                    }
                }

                if (fieldDefs[i].getEnumType() != null) {
                    String value = bo.getValue(fieldId).toString();
                    String enums[] = EnumInfo.getEnumValues(fieldDefs[i]
                            .getEnumType());

                    // Linear search of the enum values: j ends equal to enums.length only when no
                    // entry matches.
                    int j = 0;
                    while (true) {
                        if (j >= enums.length || enums[j].equals(value))
                            break;

                        ++j;
                    }

                    // An unmatched value is reported only when the field is not-null or the value
                    // is non-empty. For example, "X" outside the enum adds err.invalidvalue.
                    if (j >= enums.length) {
                        // not found
                        if (fieldDefs[i].isNotNull() || value != null
                                && value.length() > 0) {
                            String sFname = engineUtils.getUserFieldTitle(
                                            getPTransaction(), bo, i);

                            bfe = BOFieldException
                                    .addFieldError(
                                            bfe,
                                            fieldDefs[i].getName(),
                                            localizer
                                                    .getFormattedLocalString(
                                                            "err.invalidvalue",
                                                            new Object[] {
                                                                    fieldDefs[i]
                                                                            .getName(),
                                                                    value }),
                                            getPTransaction()
                                                    .getStringLocalizer()
                                                    .getFormattedLocalString(
                                                            "err.user.invalidvalue",
                                                            new Object[] {
                                                                    sFname,
                                                                    value }));
                        }
                    }
                }
            }
        }

        return bfe;
    }

    /**
     * Hook after row and uniqueness checks; by default bfe is returned as is.
     */
    protected BOFieldException validateBatchRules(BusinessObject[] bos,
            BOFieldException bfe) throws PhoenixException {
        return bfe;
    }

    /**
     * Importing means the import option is exactly CREATE_NEW or UPDATE_EXISTING; any other value,
     * or null, is not importing.
     */
    protected boolean isImporting() {
        String sImportOption = getPTransaction().getImportOption();

        return "CREATE_NEW".equals(sImportOption)
                || "UPDATE_EXISTING".equals(sImportOption);
    }

    /**
     * Validates the fields of all given business objects and throws the
     * collected field errors, if any.
     * 
     * @param bos
     * @throws PhoenixException
     */
    @Override
    public void performFieldValidationRow(BusinessObject[] bos)
            throws PhoenixException {

        // Runs in order: import preparation, batch field hook, per-row checks, uniqueness, batch
        // rule hook. Errors from all of them collect in one exception, which is thrown once at the
        // end.
        if (bos == null || bos.length == 0) {
            return;
        }

        boolean bImporting = isImporting();

        BOFieldException bfe = null;
        // prepareRowValidation runs only while importing, with reset after each object.
        if (bImporting) {
            for (int i = 0; i < bos.length; i++) {
                prepareRowValidation(bos[i]);
                reset();
            }
        }

        // batch validation for fields
        bfe = validateBatchFields(bos, bfe);

        // Every object is checked even after earlier ones produced errors, so all field errors are
        // reported together.
        for (int i = 0; i < bos.length; i++) {
            bfe = performFieldValidationRow(bos[i], true, bfe);
            reset();
        }
        // check uniqueness of fields

        if (!isSkipUniquenessChecking()) {

            // Unique constraints come from the first object's definition and are checked across
            // the whole batch. Setting the SKIP_UNIQUENESS_CHECKING option to true skips this
            // step.
            UniqueConstraintDef[] ucs = engineUtils.getUniqueConstraintDef(bos[0]);

            if (ucs != null) {

                for (int i = 0; i < ucs.length; i++) {
                    bfe = checkUniqueConstraints(ucs[i], bos, bfe);
                }
            }
        }

        bfe = validateBatchRules(bos, bfe);

        // An exception object with no field errors in it is not thrown.
        if (bfe != null && !bfe.getFieldErrors().isEmpty()) {
            throw bfe;
        }

    }

    /**
     * Apply business rules to a business object and return the related
     * objects to update. Returns null by default.
     * 
     */

    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo) throws PhoenixException{
        // Default: no rules and no related objects, so performUpdate writes only the object
        // itself.
        return null;
    }

    /**
     * Apply cross object business rules to business objects.
     * <p>
     * 
     * @param bos
     * @throws PhoenixException
     */

    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos)
            throws PhoenixException {
        // Default: no cross-object rules; the null result makes updateRelatedObjects return at
        // once.
        return null;
    }

    // Allows sub-classes to add updates to the original transaction, e.g.
    // rollups

    @Override
    public void performUpdatesWithinTransaction(BusinessObject bo)
            throws PhoenixException {
    }

    // Allows sub-classes to act after the transaction is committed

    @Override
    public void doPostCommitBatch(BusinessObject[] bos) throws PhoenixException {
    }

    /**
     * Default post-commit hook per object; it runs only for the caller that began and committed
     * the transaction.
     */
    @Override
    public void doPostCommit(BusinessObject bo) throws PhoenixException {
    }

    /**
     * Clears per-object state between business objects.
     * 
     */

    @Override
    public void reset() {
    }

    /*
     * Runs the query and collects the values of its first column; returns null
     * if there are none.
     */
    protected Set<String> convertDateLiterals(String sSql)
            throws PhoenixException {
        // Executes sSql and collects the string in the first column of every row. Duplicates
        // collapse in the set. Returns null, not an empty set, when the result set is null or has
        // no rows, and callers test for that null.
        Set<String> results = null;
        try {
            ResultSet rs = executeSelect(sSql, false);
            if (rs == null) {
                return null;
            }

            while (rs.next()) {
                String key = rs.getString(1);
                if (results == null) {
                    results = new HashSet<String>();
                }
                results.add(key);
            }
        }
        catch (SQLException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (IOException ioe) {
            throw new PhoenixException(ioe.getMessage(), ioe);
        }

        return results;
    }

    /*
     * check if unique constraint changes between old and new business objects.
     */
    protected boolean isUniqueConstraintChanged(UniqueConstraintDef uc,
            BusinessObject bo, boolean bCheckValue) throws PhoenixException {
        // Returns true when any field of the constraint is flagged changed. With bCheckValue true,
        // only STRING and ENUM fields are then compared by value, ignoring case. For example,
        // changing a code from "abc" to "ABC" counts as unchanged, while "abc" to "abd" or null to
        // "abc" counts as changed.
        int[] fieldIds = uc.getFieldIds();
        BusinessObjectDef boDef = uc.getBODef();
        for (int i = 0; i < fieldIds.length; i++) {
            if (bo.isFieldChanged(fieldIds[i])) {
                if (!bCheckValue) {
                    return true;
                }

                // Field types come from the constraint's own definition, not from the object's
                // definition.
                int iUniqueFieldType = boDef.getFieldType(fieldIds[i]);
                // Only field types STRING and ENUM get a value comparison. Any other type counts as
                // changed as soon as its modified flag is set.
                if (iUniqueFieldType != FieldType.STRING
                        && iUniqueFieldType != FieldType.ENUM) {
                    return true;
                }

                Object v1 = bo.getValue(fieldIds[i]);
                Object v2 = bo.getOriginalValue(fieldIds[i]);

                // Case is ignored by comparing the toString forms; both values null counts as
                // unchanged.
                if (v1 == null) {
                    if (v2 != null) {
                        return true;
                    }
                }
                else {
                    if (v2 == null
                            || !v1.toString().equalsIgnoreCase(v2.toString())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /*
     * Filter among bos to see which of them contains values in unique columns
     * that are changed. It filters the bos whose unique conjunction's value may
     * be affected by the presence of an update
     */
    protected BusinessObject[] filterChangedObjects(UniqueConstraintDef uc,
            BusinessObject[] bos) throws PhoenixException {

        if (bos == null || bos.length == 0) {
            return null;
        }

        // The list is created only when the first match is found, so null is returned both for an
        // empty batch and when nothing changed.
        List<BusinessObject> al = null;
        for (int i = 0; i < bos.length; i++) {
            if (isUniqueConstraintChanged(uc, bos[i], true)) {
                if (al == null) {
                    al = new ArrayList<BusinessObject>();
                }
                al.add(bos[i]);
            }
        }
        if (al == null || al.isEmpty()) {
            return null;
        }

        return al.toArray(new BusinessObject[al.size()]);
    }

    /*
     * check if there is a existing instance of business object in database that
     * has the same values in unique fields of bo (as the new bo).
     */
    protected BOFieldException checkUniqueConstraints(UniqueConstraintDef uc,
            BusinessObject[] bos, BOFieldException bfe) throws PhoenixException {
        // A single constraint is used for both roles of the two-constraint check.
        return checkUniqueConstraints(uc, uc, bos, bfe);
    }

    /*
     * check if there is a existing instance of business object in database that
     * has the same values in unique fields of bo (as the new bo).
     */
    protected BOFieldException checkUniqueConstraints(
            UniqueConstraintDef uc1, UniqueConstraintDef uc2, 
            BusinessObject[] bos, BOFieldException bfe) throws PhoenixException {
        // Always filters the batch down to objects whose constraint values changed before
        // checking.
        return checkUniqueConstraintsInBatch(uc1, uc2, bos, bfe, true);
    }

    /*
     * Checking unique conjunctions within a batch and against the database.
     */
    protected BOFieldException checkUniqueConstraintsInBatch(UniqueConstraintDef uc1,
            UniqueConstraintDef uc2, BusinessObject[] bos, BOFieldException bfe,
            boolean filterChanged) throws PhoenixException {
        // With filtering on, objects whose constrained values did not change are dropped, so they
        // are neither compared nor queried.
        if (filterChanged) {
            bos = filterChangedObjects(uc1, bos);
        }
        if (bos == null || bos.length == 0) {
            return bfe;
        }

        PTransaction pTransaction = getPTransaction();
        StringLocalizer stringLocalizer = pTransaction.getStringLocalizer();

        String sFailedVal;
        // Each object is compared with every earlier one; for 3 objects the pairs are (1,0), (2,0)
        // and (2,1). The first duplicate pair adds one error with code 11 and returns immediately,
        // so the database check is skipped.
        int iCount = 1;

        // check uniqueness within the batch to see if there are two
        // instances of business object that has the same values in
        // unique fields.
        for (int i = iCount; i < bos.length; i++) {
            for (int j = 0; j < i; j++) {
                if (!engineUtils.isUnique(uc1, bos[i], bos[j])) {

                    // The reported value is the unique field of the later object in the pair.
                    sFailedVal = bos[i].getString(uc1.getUniqueFieldId());

                    String userFieldTitle = engineUtils.getUserFieldTitle(
                            pTransaction, bos[i], uc1.getUniqueFieldId());
                    String fieldTitle = engineUtils.getFieldTitle(
                            pTransaction, uc1.getBODef(), uc1.getUniqueFieldId());
                    String uniqueConstraintFieldTitles = engineUtils
                            .getUniqueConstraintFieldTitles(pTransaction, uc1);
                    String sTemp = stringLocalizer.getFormattedLocalString(
                            "err.FieldNotUniqueWithinBatch", 
                            new Object[] {
                                    uniqueConstraintFieldTitles,
                                    sFailedVal, fieldTitle });

                    String sUserTemp = stringLocalizer.getFormattedLocalString(
                            "err.user.FieldNotUniqueWithinBatch",
                            new Object[] { sFailedVal, userFieldTitle });

                    bfe = BOFieldException
                            .addFieldError(bfe, uniqueConstraintFieldTitles,
                                    sTemp, sUserTemp, 11L);

                    return bfe;
                }
            }
        }

        // check uniqueness with DB, in chunks of 512 objects
        int iStart = 0;
        // The database check runs in chunks of up to 512 objects. For example, 1200 objects are
        // checked as [0,512), [512,1024) and [1024,1200).
        int iEnd = bos.length > 512 
            ? 512 
            : bos.length;

        while (iStart < bos.length) {
            String sSql = engineUtils.getCheckUniqueSQL(uc1, uc2, bos, iStart, iEnd, getDBType());
            // Each string returned by the query is reported as a duplicate value with error code
            // 11. Every conflict in every chunk is added, not just the first.
            Set rc = convertDateLiterals(sSql);
            if (rc != null) {
                String fieldTitle = engineUtils.getFieldTitle(pTransaction, uc1.getBODef(), uc1.getUniqueFieldId());
                for (Iterator it = rc.iterator(); it.hasNext();) {
                    String sUserTemp = null;
                    sFailedVal = (String) it.next();

                    String sTemp = stringLocalizer.getFormattedLocalString(
                            "err.FieldNotUniqueBatch",
                            new Object[] { 
                                    engineUtils.getUniqueConstraintFieldTitles(
                                            pTransaction, uc1),
                                    sFailedVal, 
                                    fieldTitle });
                    
                    // The user message takes its field title from the first object of the batch
                    // for every conflict.
                    sUserTemp = stringLocalizer.getFormattedLocalString(
                            "err.user.FieldNotUniqueBatch", 
                            new Object[] { 
                                    sFailedVal,
                                    engineUtils.getUserFieldTitle(pTransaction, bos[0], 
                                            uc1.getUniqueFieldId()) });

                    bfe = BOFieldException.addFieldError(bfe, fieldTitle, sTemp, 
                            sUserTemp, 11L);
                }
            }
            iStart = iEnd;
            iEnd = iEnd + 512;
            if (iEnd > bos.length) {
                iEnd = bos.length;
            }
        }

        return bfe;
    }

    /**
     * Determines if the given field is unique within the scope fields of the
     * uniqueness constraint.
     * 
     */
    protected BOFieldException checkUniqueField(UniqueConstraintDef uc,
            BusinessObject bo, BOFieldException bfe) throws PhoenixException {
        // Does nothing unless the constraint's values really changed. It then picks a check by the
        // number of scope fields: none, one, or several.
        if (!isUniqueConstraintChanged(uc, bo, true)) {
            return bfe;
        }

        int fieldId = uc.getUniqueFieldId();
        String fieldValue = bo.getString(fieldId);

        int[] scopeFieldIds = uc.getScopeFieldIds();
        if (scopeFieldIds == null) {
            return checkUniqueFieldValue(bo, fieldId, fieldValue, bfe);
        }
        if (scopeFieldIds.length == 1) {
            return checkUniqueScopedField(bo, fieldId, fieldValue,
                    scopeFieldIds[0], bo.getObject(scopeFieldIds[0]), bfe);
        }
        Object[] scopeValues = new Object[scopeFieldIds.length];
        for (int i = 0; i < scopeFieldIds.length; i++) {
            scopeValues[i] = bo.getObject(scopeFieldIds[i]);
        }
        return checkUniqueCompositeScope(bo, fieldId, fieldValue,
                scopeFieldIds, scopeValues, bfe);
    }

    protected BOFieldException checkUniqueFieldValue(BusinessObject bo,
            int fieldId, String fieldValue, BOFieldException bfe)
            throws PhoenixException {
        // An unscoped check is the scoped check with scope field id -1 and a null scope value.
        return checkUniqueScopedField(bo, fieldId, fieldValue, -1, null, bfe);
    }

    protected BOFieldException checkUniqueScopedField(BusinessObject bo,
            int fieldId, String fieldValue, int scopeFieldId,
            Object scopeValue, BOFieldException bfe) throws PhoenixException {
        /* check if a value is generated for the unique field */
        String newValue = UniqueValueBuilder.getUniqueFieldValueWithScope(this,
                bo.getBODef(), fieldId, fieldValue, scopeFieldId, scopeValue);

        // A value from UniqueValueBuilder that differs from fieldValue marks the given value as
        // not unique. The returned value is placed in err.FieldNotUnique.
        if (!fieldValue.equals(newValue)) {
            PTransaction pTransaction = getPTransaction();
            StringLocalizer stringLocalizer = pTransaction.getStringLocalizer();

            String sFn = engineUtils.getFieldTitle(pTransaction,
                    bo.getBODef(), fieldId);

            String sTemp = stringLocalizer.getFormattedLocalString(
                        "err.FieldNotUnique", 
                        new Object[] { sFn, newValue });

            String userFieldTitle = engineUtils.getUserFieldTitle(
                    pTransaction, bo, fieldId);

            String sUserTemp = stringLocalizer.getFormattedLocalString(
                        "err.user.FieldNotUnique", 
                        new Object[] { userFieldTitle, newValue });

            bfe = BOFieldException.addFieldError(bfe, sFn, 
                    sTemp, sUserTemp);
        }

        return bfe;
    }

    protected BOFieldException checkUniqueCompositeScope(BusinessObject bo,
            int fieldId, String fieldValue, int[] scopeFieldIds,
            Object[] scopeValues, BOFieldException bfe) throws PhoenixException {
        /* check if a value is generated for the unique field */
        String newValue = UniqueValueBuilder.getUniqueFieldValueIgnoreCase(this, bo.getBODef(),
                        fieldId, fieldValue, scopeFieldIds, scopeValues);

        // Composite scopes use the case-ignoring builder, and a differing result is reported the
        // same way as for a single scope.
        if (!fieldValue.equals(newValue)) {

            PTransaction pTransaction = getPTransaction();
            StringLocalizer stringLocalizer = pTransaction.getStringLocalizer();

            String sFn = engineUtils.getFieldTitle(pTransaction, bo.getBODef(),
                            fieldId);

            String sTemp = stringLocalizer.getFormattedLocalString(
                        "err.FieldNotUnique", 
                        new Object[] { sFn, newValue });

            String userFieldTitle = engineUtils.getUserFieldTitle(
                    pTransaction, bo, fieldId);

            String sUserTemp = stringLocalizer.getFormattedLocalString(
                        "err.user.FieldNotUnique", 
                        new Object[] { userFieldTitle, newValue });

            bfe = BOFieldException.addFieldError(bfe, sFn, 
                    sTemp, sUserTemp);
        }

        return bfe;
    }

    /**
     * Processes the sequence number of the given business object, if its
     * definition has one.
     * 
     */
    @Override
    public void processSequenceNumber(BusinessObject bo)
            throws PhoenixException {
        // Objects whose definition has no sequence number are left untouched.
        SequenceNumberDef snDef = bo.getBODef().getSequenceNumber();

        if (snDef == null)
            return;

        // The helper is created on first use from the definition seen in that call, then reused by
        // both overloads for later calls on this engine.
        if (sequenceNumberHelper == null) {
            sequenceNumberHelper = new SequenceNumberHelper(snDef, this);
        }

        sequenceNumberHelper.processSequenceNumber(bo);
    }

    /**
     * Created lazily and kept for the engine's lifetime.
     */
    private SequenceNumberHelper sequenceNumberHelper;

    /**
     * Processes the sequence numbers of all given business objects, using the
     * definition of the first one.
     * 
     */
    @Override
    public void processSequenceNumber(BusinessObject[] bos)
            throws PhoenixException {

        if (bos == null || bos.length == 0)
            return;

        // The first object's definition decides whether the whole batch is sequenced.
        SequenceNumberDef snDef = bos[0].getBODef().getSequenceNumber();

        if (snDef == null)
            return;
        if (sequenceNumberHelper == null) {
            sequenceNumberHelper = new SequenceNumberHelper(snDef, this);
        }
        sequenceNumberHelper.processSequenceNumber(bos);
    }

    protected void checkAndInsertRow(String tableName, String foreignKeyName,
            ObjectId foreignKeyId, ObjectId projectId) throws PhoenixException {
        // Counts rows holding this foreign key. When the count is zero, it passes an insert of the
        // key and the project id, into foreignKeyName and proj_id, to addParameterizedSQL. An
        // existing row leads to no insert.
        StringBuffer sbNum = new StringBuffer("select count(*) from ")
                .append(tableName).append(" where ").append(foreignKeyName)
                .append(" = ").append("?");
        try {
            PrmRowSet prsTemp = executeSelect(sbNum.toString(), 
                    Types.INTEGER, foreignKeyId);
            // A count query returns one row, whose first column holds the count.
            prsTemp.first();
            int iNum = prsTemp.getInt(1);
            if (iNum == 0) {
                sbNum = new StringBuffer("insert into ").append(tableName)
                        .append("(").append(foreignKeyName)
                        .append(",proj_id) values(?,?)");

                // Both parameters are typed 4, the value of java.sql.Types.INTEGER.
                addParameterizedSQL(sbNum.toString(), new int[] {
                        4, 4 }, new Object[] {
                        foreignKeyId, projectId });
            }
        } catch (SQLException e) {
            throw new PhoenixException("error in check&InsertNewRow:"
                    + e.getMessage(), e);
        } catch (IOException e) {
            throw new PhoenixException("error in check&InsertNewRow:"
                    + e.getMessage(), e);
        }
    }

    /**
     * @return Returns the batchProcessAllRecords.
     */
    protected boolean isBatchProcessAllRecords() {
        // The option must be a Boolean; a missing option, a missing options object, or any other
        // type gives false.
        PRequestOptions options = getPTransaction().getRequest()
                .getRequestOptions();
        if (options != null) {
            Object opt = options
                    .getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
            if (opt != null && opt instanceof Boolean) {
                return ((Boolean) opt).booleanValue();
            }
        }

        return false;
    }

    /**
     * True only when the SKIP_UNIQUENESS_CHECKING option holds Boolean true. The batch validation
     * then leaves out its unique-constraint checks.
     */
    protected boolean isSkipUniquenessChecking() {
        PRequestOptions options = getPTransaction().getRequest()
                .getRequestOptions();
        if (options != null) {
            Object opt = options
                    .getOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING);
            if (opt != null && opt instanceof Boolean) {
                return ((Boolean) opt).booleanValue();
            }
        }
        return false;
    }

    /**
     * Boolean.TRUE.equals accepts only a Boolean true, so any other type or value gives false.
     */
    protected boolean isSyncService() {
        final PRequestOptions options = getPTransaction().getRequest()
                .getRequestOptions();

        if (options == null) {
            return false;
        }

        final Object obj = options.getOption(PRequestOptionItem.SYNC_SERVICE);

        if (obj == null) {
            return false;
        }

        return Boolean.TRUE.equals(obj);
    }
}
