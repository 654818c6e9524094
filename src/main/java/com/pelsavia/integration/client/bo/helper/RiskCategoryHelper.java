/*
 * Describes the RiskCategory business object to the generic helper code and routes its persistence
 * calls. The constructor fills parallel reflection tables: eight getters and four setters, each
 * with a type code and a name-to-index map entry. It then marks three fields non-nullable. Loads
 * use RiskTypeDef.RISKTYPE_DEF through BOHelperBase.loadIterator, the session's enterprise load
 * manager, or a Risk parent, and any other parent type is rejected. Public create, update and
 * delete forward to RiskCategory statics, while the Internal variants carry request options and a
 * transaction id into BOHelperBase.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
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
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskCategory;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Both generic parents are bound to RiskCategory, so each raw List is turned into a RiskCategory[]
 * before delegation.
 */
public class RiskCategoryHelper extends BOHelperImpl<RiskCategory> implements InternalBOHelper<RiskCategory>
{
    /**
     * Package-private constructor; a missing accessor on RiskCategory aborts it with
     * BusinessObjectException before the non-nullable fields are recorded.
     */
    RiskCategoryHelper() throws BusinessObjectException{

        super("RiskCategory", false, false, false);

        // If the ObjectId fields is not used, there must be other fields in the keyFields

        // to uniquely identify business objects of this type.
        this.keyFields.add("ObjectId");
        this.pluralName = "RiskCategories";
        // This tells if there is a special field called "Name".
        this.loggingFieldName = "Name";
        this.wsdlGroup = "AdminCategory";
        this.apiVersion = "V2";

        // Eight readable fields fill slots 0 to 7 exactly; adding one means enlarging all three,
        // or the array store throws ArrayIndexOutOfBoundsException.
        this.fieldIndexes = new HashMap<String, Integer>(8);
        this.getters = new Method[8];
        this.getterTypes = new int[8];

        // Four writable fields: ObjectId, SequenceNumber, Name and ParentObjectId. The audit dates
        // and users get no setter.
        this.writableFieldIndexes = new HashMap<String, Integer>(4);
        this.setters = new Method[4];
        this.setterTypes = new int[4];

        // Track names of fields linking to parents.
        this.objectIdFieldClassNames.put("ParentObjectId", "RiskCategory");

        // ParentObjectId, registered just above, links to RiskCategory itself, while the Risk
        // association is served by the method name loadRisks.
        this.addLoadAssociation("Risk", "loadRisks");

        Class<RiskCategory> cls = RiskCategory.class;
		try
		{
			// Record getter methods.
			this.getters[0] = cls.getMethod("getObjectId", (Class[]) null);
			this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ObjectId", 0);
			this.getters[1] = cls.getMethod("getSequenceNumber", (Class[]) null);
			// SequenceNumber uses type code 9, paired with intParams in its setter; Name uses 12,
			// paired with stringType.
			this.getterTypes[1] = FieldTypes.TYPE_INT;
			this.fieldIndexes.put("SequenceNumber", 1);
			this.getters[2] = cls.getMethod("getName", (Class[]) null);
			this.getterTypes[2] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("Name", 2);
			// ParentObjectId is the self-referencing link recorded in objectIdFieldClassNames,
			// typed as an ObjectId in both tables.
			this.getters[3] = cls.getMethod("getParentObjectId", (Class[]) null);
			this.getterTypes[3] = FieldTypes.TYPE_OBJECTID;
			this.fieldIndexes.put("ParentObjectId", 3);
			this.getters[4] = cls.getMethod("getCreateDate", (Class[]) null);
			this.getterTypes[4] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("CreateDate", 4);
			this.getters[5] = cls.getMethod("getLastUpdateDate", (Class[]) null);
			this.getterTypes[5] = FieldTypes.TYPE_DATE;
			this.fieldIndexes.put("LastUpdateDate", 5);
			this.getters[6] = cls.getMethod("getCreateUser", (Class[]) null);
			this.getterTypes[6] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("CreateUser", 6);
			this.getters[7] = cls.getMethod("getLastUpdateUser", (Class[]) null);
			this.getterTypes[7] = FieldTypes.TYPE_STRING;
			this.fieldIndexes.put("LastUpdateUser", 7);

			// Record setter methods.
			this.setters[0] = cls.getMethod("setObjectId", objectIdType);
			// Setter slots 0 to 3 line up with getter slots 0 to 3, so each writable field has the
			// same index in both tables.
			this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ObjectId", 0);
			this.setters[1] = cls.getMethod("setSequenceNumber", intType);
			this.setterTypes[1] = FieldTypes.TYPE_INT;
			this.writableFieldIndexes.put("SequenceNumber", 1);
			this.setters[2] = cls.getMethod("setName", stringType);
			this.setterTypes[2] = FieldTypes.TYPE_STRING;
			this.writableFieldIndexes.put("Name", 2);
			this.setters[3] = cls.getMethod("setParentObjectId", objectIdType);
			this.setterTypes[3] = FieldTypes.TYPE_OBJECTID;
			this.writableFieldIndexes.put("ParentObjectId", 3);
			
		}
		catch(NoSuchMethodException e)
		{
			// The reflection failure is kept as the cause, so the missing method name is still
			// carried with the exception.
			throw new BusinessObjectException("Unable to initialize RiskCategoryHelper object", e);
		}

        // These run only after every accessor was found. ObjectId, Name and SequenceNumber become
        // non-nullable, and ParentObjectId, though writable, is not in this set.
        this.nonNullableFields.add("Name");
        this.nonNullableFields.add("SequenceNumber");
        this.nonNullableFields.add("ObjectId");

        // Initialize Helper.
        this.loadVarCharLengths();
    }

    @Override
    public String[] getRequiredCreateFields()
    {
        // Also read by createInternal, which hands it to BOHelperBase.createObjects.
        return RiskCategory.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return RiskCategory.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return RiskCategory.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return RiskCategory.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return RiskCategory.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return RiskCategory.getMinimumXMLExportFields();
    }

    @Override
    public String[] getMainFields()
    {
        // Returns the full field list, the same source as getAllFields.
        return RiskCategory.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // RiskCategory is served by RiskTypeDef.RISKTYPE_DEF, the same definition that each load
        // method below passes to loadIterator.
        return RiskTypeDef.RISKTYPE_DEF;
    }

    @Override
    public RiskCategory newBusinessObject (Session sObject)
    {
        return new RiskCategory(sObject);
    }

    @Override
    public RiskCategory newBusinessObject (Session sObject, ObjectId oid)
            throws BusinessObjectException
    {
        return new RiskCategory(sObject, oid);
    }

    protected RiskCategory createFromRowSet(Session sObject, PrmRowSet rs, int row)
    throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null instead of an exception; row is passed unchecked
            // to the RiskCategory constructor.
            if (rs == null || rs.size() == 0)
            {
                return null;
            }

            return new RiskCategory(sObject, rs, row);
        }
        catch (Exception ex)
        {
            // Every exception, checked or runtime, is rewrapped with its message and cause as
            // BusinessObjectException.
            throw new BusinessObjectException(ex.getMessage(), ex);
        }
    }

    @Override
    public RiskCategory[] createBusinessObjectArray(int iSize)
    {
        return new RiskCategory[iSize];
    }

    @Override
    public BOIterator<RiskCategory> load(Session session, String[] fields, String whereClause,
    										String orderByClause, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Clause-based server load; the default load fields and the full field set travel with the
        // caller's field list.
        return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF,
                                     fields, RiskCategory.getInternalDefaultLoadFields(),
                                     RiskCategory.getInternalAllFieldsSet(),
                                     whereClause, orderByClause, options, txId);
    }

    @Override
    public BOIterator<RiskCategory> load(Session session, String[] fields,
                                          ObjectId[] oka, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the clause-based load, but it picks rows by ObjectId array instead of a where
        // clause.
        return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF,
                                     fields, RiskCategory.getInternalDefaultLoadFields(),
                                     RiskCategory.getInternalAllFieldsSet(),
                                     oka, options, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // toArray builds a typed array from the raw List and throws ArrayStoreException if any
        // element is not a RiskCategory; an empty list gives a zero-length array.
        return RiskCategory.create(session, ((RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()])));
    }

    @Override
    protected ObjectId[] createInternal(Session session, List alObjects,
                                            PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Carries options and a transaction id, unlike create, and supplies the required-create
        // fields itself.
        return BOHelperBase.createObjects(session,
                                     this.getRequiredCreateFields(),
                                     (RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()]),
                                     opt, txId);
    }

    @Override
    public BOIterator<RiskCategory> load(Session session, BusinessObject boParent,
                                          String[] fields, String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	// A Risk parent returns that risk's own category, loaded with the given fields and wrapped
    	// in a DetachedBOIterator; whereClause and orderByClause are not used in that branch. Any
    	// other non-null parent throws.
    	if (boParent == null)
            return session.getEnterpriseLoadManager().loadRiskCategories(fields, whereClause, orderByClause);
        else if (boParent instanceof Risk)
            return new DetachedBOIterator<RiskCategory>(((Risk)boParent).loadRiskCategory(fields));
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<RiskCategory> load(Session session, BusinessObject boParent,
                                          String[] fields, String whereClause, String orderByClause,
                                          PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
    	if (boParent == null)
    		return BOHelperBase.loadIterator(session, RiskTypeDef.RISKTYPE_DEF,
                    fields, RiskCategory.getInternalDefaultLoadFields(),
                    RiskCategory.getInternalAllFieldsSet(),
                    whereClause, orderByClause, opt, txId);
    	else if (boParent instanceof Risk)
    		return BOHelperBase.loadIterator(boParent, RiskTypeDef.RISKTYPE_DEF, RiskCategory.getInternalDefaultLoadFields(),
                    fields, whereClause, orderByClause, new String[]{"RiskCategoryObjectId"}, new String[]{"ObjectId"},
                    RiskCategory.getInternalAllFieldsSet(), opt, txId);
        // Reached only when the parent is neither null nor a Risk.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<RiskCategory> load(Session session, String[] fields, ObjectId[] oka)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The short overloads skip options and transaction id and delegate to RiskCategory's
        // static load methods.
        return RiskCategory.load(session, fields, oka);
    }

    @Override
    public RiskCategory load(Session session, String[] fields, ObjectId oid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return RiskCategory.load(session, fields, oid);
    }

    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Uses the same typed-array conversion as create, so a foreign element fails with
        // ArrayStoreException before any update.
        RiskCategory.update(session, (RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects,
                                     PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Options-and-transaction path for updates, delegating to BOHelperBase.updateObjects.
        BOHelperBase.updateObjects(session, (RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same array conversion as create and update before delegating to RiskCategory.delete.
        RiskCategory.delete(session, ((RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()])));
    }

    @Override
    public void delete (Session session, List alObjects, ObjectId newParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, whatever list or new parent id is given.
        throw new BusinessObjectException("RiskCategory objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects,
                                     PRequestOptions opt, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null between the array and the options; the replacement-parent overload throws
        // before it could reach this.
        BOHelperBase.deleteObjects(session,
                              (RiskCategory []) alObjects.toArray(new RiskCategory[alObjects.size()]),
                              null, opt, txId);
    }

    protected BusinessObject createBusinessObjectFromRowSet(Session session,
                                                            PrmRowSet rs,
                                                            int i)
        throws BusinessObjectException
    {
        // Returns createFromRowSet's result as a plain BusinessObject, including its null for an
        // empty row set.
        return this.createFromRowSet(session, rs, i);
    }

    
}
