/*
 * Adapts the hierarchical FundingSource business object to the generic helper framework in
 * BOHelperImpl and BOHelperBase. The constructor marks the type as hierarchical and names
 * ParentObjectId as a reference to another FundingSource and as its fill-down field. It then
 * builds parallel reflective getter/setter tables with type codes and name-to-index maps, and
 * records the non-nullable fields. Field-list methods hand back FundingSource's static lists.
 * Public load, create, update and delete calls go to FundingSource's static methods, while the
 * *Internal variants and the option/transaction loads call BOHelperBase. Parent-aware loads accept
 * only a null, EPSFunding or ProjectFunding parent.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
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
import com.pelsavia.integration.client.bo.object.EPSFunding;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class FundingSourceHelper extends BOHelperImpl<FundingSource>
    implements InternalBOHelper<FundingSource>
{
    /**
     * Package-private constructor. Its order matters: tables are sized, then filled, then
     * nullability is recorded, and loadVarCharLengths runs last.
     */
    FundingSourceHelper() throws BusinessObjectException
    {
        super("FundingSource", false, false, false);

        // Unlike FinancialPeriodHelper, this helper sets hierarchical to true, which goes with the
        // ParentObjectId field, the fill-down setting and the replacement-parent delete below.
        hierarchical = true;
        keyFields.add("ObjectId");
        pluralName = "FundingSources";
        loggingFieldName = "Name";
        wsdlGroup = "Global";

        // Nine readable fields and five writable ones. Each array length must equal the number of
        // indexes filled below, or construction fails with ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String, Integer>(9);
        getters      = new Method[9];
        getterTypes  = new int[9];
        writableFieldIndexes = new HashMap<String, Integer>(5);
        setters      = new Method[5];
        setterTypes  = new int[5];

        // Records that a ParentObjectId value identifies another FundingSource, making the
        // hierarchy self-referencing.
        objectIdFieldClassNames.put("ParentObjectId", "FundingSource");
        // Two associations target FundingSource itself, one through the parent loader and one
        // through the children loader. They are followed by the two funding link types.
        addLoadAssociation("FundingSource",   "loadParentFundingSource");
        addLoadAssociation("FundingSource",   "loadFundingSourceChildren");
        addLoadAssociation("ProjectFunding",  "loadProjectFundings");
        addLoadAssociation("EPSFunding",      "loadEPSFundings");

        // ParentObjectId is the only fill-down field.
        fillDownFields = new String[] {"ParentObjectId"};
        // Reflective getter/setter tables, each with its field type code
        Class c = FundingSource.class;
        try
        {
            // The same index ties three entries together. For example, "SequenceNumber" maps to 4,
            // getters[4] is getSequenceNumber and getterTypes[4] is TYPE_INT.
            getters[0] = c.getMethod("getDescription", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Description", Integer.valueOf(0));
            getters[1] = c.getMethod("getObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(1));
            getters[2] = c.getMethod("getParentObjectId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ParentObjectId", Integer.valueOf(2));
            getters[3] = c.getMethod("getName", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(3));
            getters[4] = c.getMethod("getSequenceNumber", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_INT;
            fieldIndexes.put("SequenceNumber", Integer.valueOf(4));
            getters[5] = c.getMethod("getCreateDate", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(5));
            getters[6] = c.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(6));
            getters[7] = c.getMethod("getCreateUser", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(7));
            getters[8] = c.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(8));
            // Five fields are writable: Description, ObjectId, ParentObjectId, Name and
            // SequenceNumber. The four audit fields have getters only and so are absent from
            // writableFieldIndexes.
            setters[0] = c.getMethod("setDescription", stringType);
            setterTypes[0] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Description", Integer.valueOf(0));
            setters[1] = c.getMethod("setObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(1));
            setters[2] = c.getMethod("setParentObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ParentObjectId", Integer.valueOf(2));
            setters[3] = c.getMethod("setName", stringType);
            setterTypes[3] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(3));
            // The int parameter type must match the TYPE_INT code stored beside it, and the lookup
            // fails unless setSequenceNumber takes that parameter type.
            setters[4] = c.getMethod("setSequenceNumber", intType);
            setterTypes[4] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("SequenceNumber", Integer.valueOf(4));
        }
        catch (NoSuchMethodException e)
        {
            // A single missing accessor aborts construction, with the reflective failure attached
            // as the cause.
            throw new BusinessObjectException(
                "Unable to initialize FundingSourceHelper object", e);
        }
        // ParentObjectId is not in this set, so a funding source can be stored without a parent.
        nonNullableFields.add("Name");
        nonNullableFields.add("SequenceNumber");
        nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }

    
    /**
     * @see InternalBOHelper#getRequiredCreateFields
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // All the field-list accessors below delegate to static lists on FundingSource, keeping
        // field names defined in one place.
        return FundingSource.getRequiredCreateFields();
    }

    /**
     * @see InternalBOHelper#getAllFields
     */
    @Override
    public String[] getAllFields()
    {
        return FundingSource.getAllFields();
    }

    /**
     * @see InternalBOHelper#getFilterableFields
     */
    @Override
    public String[] getFilterableFields()
    {
        return FundingSource.getFilterableFields();
    }

    /**
     * @see InternalBOHelper#getWritableFields
     */
    @Override
    public String[] getWritableFields()
    {
        return FundingSource.getWritableFields();
    }

    /**
     * @see InternalBOHelper#getInternalDefaultLoadFields
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return FundingSource.getInternalDefaultLoadFields();
    }

    /**
     * @see InternalBOHelper#getMinimumXMLExportFields
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return FundingSource.getMinimumXMLExportFields();
    }

    /**
     * @see InternalBOHelper#getMainFields()
     */
    @Override
    public String[] getMainFields()
    {
        // Returns the complete field list, the same result as getAllFields.
        return FundingSource.getAllFields();
    }
    
    @Override
    protected BusinessObjectDef loadBODef()
    {
        return FundingSourceDef.FUNDINGSOURCE_DEF;
    }
    
    /**
     * @see InternalBOHelper#newBusinessObject(Session)
     */
    @Override
    public FundingSource newBusinessObject(Session session)
    {
        return new FundingSource(session);
    }

    /**
     * @see InternalBOHelper#newBusinessObject(Session,ObjectId)
     */
    @Override
    public FundingSource newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        return new FundingSource(session, objectId);
    }    

    @Override
    protected FundingSource createFromRowSet(
        Session session,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        // Returns null when the row set is missing or empty. iIndex is passed through unchecked to
        // the FundingSource constructor.
        if (rowSet == null || rowSet.getRecordCount() == 0)
            return null;
            
        return new FundingSource(session, rowSet, iIndex);
    }

    /**
     * @see InternalBOHelper#createBusinessObjectArray(int)
     */
    @Override
    public FundingSource[] createBusinessObjectArray(int iSize)
    {
        // Gives generic code a correctly typed array, for example for toArray calls on raw lists.
        return new FundingSource[iSize];
    }

    @Override
    public BOIterator<FundingSource> load(Session session, String[] fields, String sWhereClause,
        String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // Global query with a where clause and an order-by clause, using FundingSource's default
        // load fields and full field set. It matches the null-parent branch of the parent-aware
        // overload below.
        return BOHelperBase.loadIterator(
            session, FundingSourceDef.FUNDINGSOURCE_DEF, fields,
            FundingSource.getInternalDefaultLoadFields(),
            FundingSource.getInternalAllFieldsSet(), sWhereClause, sOrderBy, 
            options, txId);
    }

    @Override
    public BOIterator<FundingSource> load(Session session, String[] fields, ObjectId[] objIds,
        PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // Loads by explicit ObjectIds instead of by a where clause.
        return BOHelperBase.loadIterator(
            session, FundingSourceDef.FUNDINGSOURCE_DEF, fields,
            FundingSource.getInternalDefaultLoadFields(),
            FundingSource.getInternalAllFieldsSet(), objIds, options, txId);
    }
    
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The raw List is copied into a typed array. A non-FundingSource element throws
        // ArrayStoreException before anything is sent.
        return FundingSource.create(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects,
        PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Carries request options and a transaction id, and supplies this helper's required-create
        // field list to BOHelperBase.
        return BOHelperBase.createObjects(session,
            getRequiredCreateFields(),
            (FundingSource[]) alObjects.toArray(
                new FundingSource[alObjects.size()]), opt, txId);
    }

    @Override
    public BOIterator<FundingSource> load(Session session,
        BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException,BusinessObjectException
    {
        // A null parent means an enterprise-wide load through the session's load manager.
        if (boParent == null)
        {
            return session.getEnterpriseLoadManager().loadFundingSources(
                fields, sWhereClause,sOrderBy);
        }
        else if (boParent instanceof EPSFunding)
        {
            // A funding link refers to one funding source, so that single object is wrapped in a
            // DetachedBOIterator to match the iterator return type.
            return new DetachedBOIterator(((EPSFunding)
                boParent).loadFundingSource(fields));
        }
        else if (boParent instanceof ProjectFunding)
        {
            return new DetachedBOIterator(((ProjectFunding)
                boParent).loadFundingSource(fields));
        }
        else
        {
            // Other parent types are rejected here. That includes a FundingSource parent, even
            // though parent and child associations are registered in the constructor.
            throw new BusinessObjectException("Invalid parent for "
                + "this type of business object.");
        }
    }

    @Override
    public BOIterator<FundingSource> load(
        Session session, BusinessObject boParent, String[] fields,
        String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException,BusinessObjectException
    {
        if (boParent == null)
        {
            return BOHelperBase.loadIterator(
                session, FundingSourceDef.FUNDINGSOURCE_DEF, fields,
                FundingSource.getInternalDefaultLoadFields(),
                FundingSource.getInternalAllFieldsSet(), sWhereClause, sOrderBy,
                options, txId);
        }
        else if (boParent instanceof EPSFunding)
        {
            // The key pair links the parent's FundingSourceObjectId field to this type's ObjectId.
            // ProjectFunding below uses the same pair.
            return BOHelperBase.loadIterator(
                boParent, FundingSourceDef.FUNDINGSOURCE_DEF,
                FundingSource.getInternalDefaultLoadFields(), fields,
                sWhereClause, sOrderBy, new String[] {
                "FundingSourceObjectId" }, new String[] { "ObjectId" },
                FundingSource.getInternalAllFieldsSet(), options, txId);
        }
        else if (boParent instanceof ProjectFunding)
        {
            return BOHelperBase.loadIterator(
                boParent, FundingSourceDef.FUNDINGSOURCE_DEF,
                FundingSource.getInternalDefaultLoadFields(), fields,
                sWhereClause, sOrderBy, new String[] {
                "FundingSourceObjectId" }, new String[] { "ObjectId" },
                FundingSource.getInternalAllFieldsSet(), options, txId);
        }
        else
        {
            // Any parent other than EPSFunding or ProjectFunding ends the load with an exception.
            throw new BusinessObjectException("Invalid parent for "
                + "this type of business object.");
        }
    }

    @Override
    public BOIterator<FundingSource> load(Session session, String[] fields,
        ObjectId[] objIds) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        return FundingSource.load(session, fields, objIds);
    }

    @Override
    public FundingSource load(Session session, String[] fields,
        ObjectId objId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        return FundingSource.load(session, fields, objId);
    }
        
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        FundingSource.update(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]));
    }

    @Override
    protected void updateInternal(
        Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        FundingSource.delete(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects,
        ObjectId replacementParent) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike FinancialPeriodHelper, this overload passes the replacement parent on to
        // FundingSource.delete instead of throwing.
        FundingSource.delete(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]), replacementParent);    
    }
    
    @Override
    protected void deleteInternal(
        Session session, List alObjects, PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Casts the list to a typed array like the other *Internal methods. The argument after the
        // array is always null here, even though this type supports a replacement parent.
        BOHelperBase.deleteObjects(session, (FundingSource[])
            alObjects.toArray(new FundingSource[alObjects.size()]), null, opt, txId);
    }
}
