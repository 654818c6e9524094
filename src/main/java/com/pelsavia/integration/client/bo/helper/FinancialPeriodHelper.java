/*
 * Adapts the FinancialPeriod business object to the generic helper framework that BOHelperImpl and
 * BOHelperBase provide. The constructor builds parallel reflective tables: getter and setter
 * Method arrays, their field type codes, and name-to-index maps. It also records which fields may
 * not be null and which related types can be loaded from a period. The field-list methods hand
 * back FinancialPeriod's static lists. Public load, create, update and delete calls go to
 * FinancialPeriod's static methods, while the *Internal variants and the option/transaction loads
 * call BOHelperBase directly. Parent-aware loads choose their query by the runtime type of the
 * parent object.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class FinancialPeriodHelper extends BOHelperImpl<FinancialPeriod>
    implements InternalBOHelper<FinancialPeriod>
{
    /**
     * Package-private, so only code in this package can build the helper. The steps run in a fixed
     * order: the tables are allocated before they are filled, and nullability is recorded before
     * loadVarCharLengths runs as the last step.
     */
    FinancialPeriodHelper() throws BusinessObjectException
    {
        super("FinancialPeriod", false, false, false);

        keyFields.add("ObjectId");
        pluralName = "FinancialPeriods";
        loggingFieldName = "Name";
        wsdlGroup = "Global";

        // Eight readable fields and four writable ones. Each array length must equal the number of
        // indexes filled below, because writing getters[8] would throw
        // ArrayIndexOutOfBoundsException during construction.
        fieldIndexes = new HashMap<String, Integer>(8);
        getters      = new Method[8];
        getterTypes  = new int[8];
        writableFieldIndexes = new HashMap<String, Integer>(4);
        setters      = new Method[4];
        setterTypes  = new int[4];

        // Each call pairs a related object type with the name of the FinancialPeriod method that
        // loads it.
        addLoadAssociation("ActivityPeriodActual",
                           "loadActivityPeriodActuals");
        addLoadAssociation("ResourceAssignmentPeriodActual",
                           "loadResourceAssignmentPeriodActuals");

        // Reflective getter/setter tables, each with its field type code
        Class c = FinancialPeriod.class;
        try
        {
            // The same index ties three entries together. For example, "Name" maps to 1 in
            // fieldIndexes, getters[1] is getName and getterTypes[1] is TYPE_STRING, so a lookup
            // by field name gives both the method and its type code.
            getters[0] = c.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));
            getters[1] = c.getMethod("getName", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(1));
            getters[2] = c.getMethod("getStartDate", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("StartDate", Integer.valueOf(2));
            getters[3] = c.getMethod("getEndDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("EndDate", Integer.valueOf(3));
            getters[4] = c.getMethod("getCreateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(4));
            getters[5] = c.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(5));
            getters[6] = c.getMethod("getCreateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(6));
            getters[7] = c.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(7));
            // Only ObjectId, Name, StartDate and EndDate get setters, so the four audit fields
            // (create/update date and user) are readable but absent from writableFieldIndexes.
            // Setter indexes count separately from getter indexes, even though they happen to
            // match here.
            setters[0] = c.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
            setters[1] = c.getMethod("setName", stringType);
            setterTypes[1] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(1));
            // The parameter type used in the lookup (beginDateType, endDateType below) must match
            // the real setter signature, and the type code stored beside it must agree, or
            // getMethod fails.
            setters[2] = c.getMethod("setStartDate", beginDateType);
            setterTypes[2] = FieldTypes.TYPE_BEGINDATE;
            writableFieldIndexes.put("StartDate", Integer.valueOf(2));
            setters[3] = c.getMethod("setEndDate", endDateType);
            setterTypes[3] = FieldTypes.TYPE_ENDDATE;
            writableFieldIndexes.put("EndDate", Integer.valueOf(3));
        }
        catch (NoSuchMethodException e)
        {
            // A single missing getter or setter aborts construction, with the reflective failure
            // kept as the cause.
            throw new BusinessObjectException(
                "Unable to initialize FinancialPeriodHelper object", e);
        }
        // These four fields are non-nullable, while the audit fields are left out of the set.
        nonNullableFields.add("Name");
        nonNullableFields.add("EndDate");
        nonNullableFields.add("StartDate");
        nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }
    
    /**
     * @see InternalBOHelper#getRequiredCreateFields
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // All the field-list accessors below delegate to static lists on FinancialPeriod, so the
        // helper and the object class cannot disagree about field names.
        return FinancialPeriod.getRequiredCreateFields();
    }

    /**
     * @see InternalBOHelper#getAllFields
     */
    @Override
    public String[] getAllFields()
    {
        return FinancialPeriod.getAllFields();
    }

    /**
     * @see InternalBOHelper#getFilterableFields
     */
    @Override
    public String[] getFilterableFields()
    {
        return FinancialPeriod.getFilterableFields();
    }

    /**
     * @see InternalBOHelper#getWritableFields
     */
    @Override
    public String[] getWritableFields()
    {
        return FinancialPeriod.getWritableFields();
    }

    /**
     * @see InternalBOHelper#getInternalDefaultLoadFields
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return FinancialPeriod.getInternalDefaultLoadFields();
    }

    /**
     * @see InternalBOHelper#getMinimumXMLExportFields
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return FinancialPeriod.getMinimumXMLExportFields();
    }

    /**
     * @see InternalBOHelper#getMainFields()
     */
    @Override
    public String[] getMainFields()
    {
        // Returns the complete field list, the same result as getAllFields.
        return FinancialPeriod.getAllFields();
    }
    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed explicitly to every BOHelperBase load in this
        // class.
        return FinancialPeriodDef.FINANCIALPERIOD_DEF;
    }
    
    /**
     * @see InternalBOHelper#newBusinessObject(Session)
     */
    @Override
    public FinancialPeriod newBusinessObject(Session session)
    {
        return new FinancialPeriod(session);
    }

    /**
     * @see InternalBOHelper#newBusinessObject(Session,ObjectId)
     */
    @Override
    public FinancialPeriod newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        return new FinancialPeriod(session, objectId);
    }    

    @Override
    protected FinancialPeriod createFromRowSet(
        Session session,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        // Returns null, not an object, when the row set is missing or holds no records. iIndex is
        // not range-checked here and is passed straight to the FinancialPeriod constructor.
        if (rowSet == null || rowSet.getRecordCount() == 0)
            return null;
            
        return new FinancialPeriod(session, rowSet, iIndex);
    }

    /**
     * @see InternalBOHelper#createBusinessObjectArray(int)
     */
    @Override
    public FinancialPeriod[] createBusinessObjectArray(int iSize)
    {
        // Gives generic code a correctly typed array, for example for toArray calls on raw lists.
        return new FinancialPeriod[iSize];
    }

    @Override
    public BOIterator<FinancialPeriod> load(Session session, String[] fields, String sWhereClause,
        String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // Global query with a where clause and an order-by clause. It is the same call that the
        // null-parent branch of the parent-aware overload below makes, with the default load
        // fields and the full field set supplied from FinancialPeriod.
        return BOHelperBase.loadIterator(
            session, FinancialPeriodDef.FINANCIALPERIOD_DEF, fields,
            FinancialPeriod.getInternalDefaultLoadFields(),
            FinancialPeriod.getInternalAllFieldsSet(), sWhereClause, sOrderBy, 
            options, txId);
    }

    @Override
    public BOIterator<FinancialPeriod> load(Session session, String[] fields, ObjectId[] objIds,
        PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // Loads by explicit ObjectIds rather than by a where clause, with the same field defaults
        // as the query overload.
        return BOHelperBase.loadIterator(
            session, FinancialPeriodDef.FINANCIALPERIOD_DEF, fields,
            FinancialPeriod.getInternalDefaultLoadFields(),
            FinancialPeriod.getInternalAllFieldsSet(), objIds, options, txId);
    }
    
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The raw List is copied into a typed array. A non-FinancialPeriod element makes toArray
        // throw ArrayStoreException before anything is sent.
        return FinancialPeriod.create(session, (FinancialPeriod[])
            alObjects.toArray(new FinancialPeriod[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects,
        PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this path carries request options and a transaction id, and it supplies
        // this helper's required-create field list to BOHelperBase.
        return BOHelperBase.createObjects(session,
            getRequiredCreateFields(),
            (FinancialPeriod[]) alObjects.toArray(
                new FinancialPeriod[alObjects.size()]), opt, txId);
    }

    @Override
    public BOIterator<FinancialPeriod> load(Session session,
        BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // With no parent, the load is enterprise-wide and goes through the session's load manager.
        if (boParent == null)
        {
            return session.getEnterpriseLoadManager().loadFinancialPeriods(
                fields, sWhereClause,sOrderBy);
        }
        else if (boParent instanceof ResourceAssignmentPeriodActual)
        {
            // A period actual refers to one financial period, so that single loaded object is
            // wrapped in a DetachedBOIterator to satisfy the iterator return type.
            return new DetachedBOIterator(((ResourceAssignmentPeriodActual)
                boParent).loadFinancialPeriod(fields));
        }
        else if (boParent instanceof ActivityPeriodActual)
        {
            return new DetachedBOIterator(((ActivityPeriodActual)
                boParent).loadFinancialPeriod(fields));
        }
        else
        {
            // Any other parent type is rejected, including FinancialPeriod itself.
            throw new BusinessObjectException("Invalid parent for "
                + "this type of business object.");
        }
    }

    @Override
    public BOIterator<FinancialPeriod> load(
        Session session, BusinessObject boParent, String[] fields,
        String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        if (boParent == null)
        {
            return BOHelperBase.loadIterator(
                session, FinancialPeriodDef.FINANCIALPERIOD_DEF, fields,
                FinancialPeriod.getInternalDefaultLoadFields(),
                FinancialPeriod.getInternalAllFieldsSet(), sWhereClause, sOrderBy,
                options, txId);
        }
        else if (boParent instanceof ResourceAssignmentPeriodActual)
        {
            // The two string arrays pair the parent's FinancialPeriodObjectId field with this
            // type's ObjectId. This is the key pair that links a period actual to its period.
            return BOHelperBase.loadIterator(
                boParent, FinancialPeriodDef.FINANCIALPERIOD_DEF,
                FinancialPeriod.getInternalDefaultLoadFields(), fields,
                sWhereClause, sOrderBy, new String[] {
                "FinancialPeriodObjectId" }, new String[] { "ObjectId" },
                FinancialPeriod.getInternalAllFieldsSet(), options, txId);
        }
        else if (boParent instanceof ActivityPeriodActual)
        {
            // This uses the same key pair as the resource assignment branch, since both parent
            // types point at a period through FinancialPeriodObjectId.
            return BOHelperBase.loadIterator(
                boParent, FinancialPeriodDef.FINANCIALPERIOD_DEF,
                FinancialPeriod.getInternalDefaultLoadFields(), fields,
                sWhereClause, sOrderBy, new String[] {
                "FinancialPeriodObjectId" }, new String[] { "ObjectId" },
                FinancialPeriod.getInternalAllFieldsSet(), options, txId);
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for "
                + "this type of business object.");
        }
    }

    @Override
    public BOIterator<FinancialPeriod> load(Session session, String[] fields,
        ObjectId[] objIds) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        return FinancialPeriod.load(session, fields, objIds);
    }

    @Override
    public FinancialPeriod load(Session session, String[] fields,
        ObjectId objId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        return FinancialPeriod.load(session, fields, objId);
    }
        
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        FinancialPeriod.update(session, (FinancialPeriod[])
            alObjects.toArray(new FinancialPeriod[alObjects.size()]));
    }

    @Override
    protected void updateInternal(
        Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (FinancialPeriod[])
            alObjects.toArray(new FinancialPeriod[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        FinancialPeriod.delete(session, (FinancialPeriod[])
            alObjects.toArray(new FinancialPeriod[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects,
        ObjectId replacementParent) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, for any input. Unlike FundingSourceHelper, this helper sets no
        // hierarchical flag and has no parent field, so there is no replacement-parent variant of
        // delete.
        throw new BusinessObjectException(
            "FinancialPeriod objects may not be deleted with a replacement parent.");
    }
    
    @Override
    protected void deleteInternal(
        Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Casts the list to a typed array like the other *Internal methods. The argument after the
        // array is always null here.
        BOHelperBase.deleteObjects(session, (FinancialPeriod[])
            alObjects.toArray(new FinancialPeriod[alObjects.size()]), null, opt, txId);
    }
}
