/*
 * Connects the BaselineType business object to the generic helper machinery of BOHelperImpl. The
 * constructor fills the inherited lookup tables: key fields, field-name-to-slot maps, reflective
 * getter and setter Method arrays with matching FieldTypes codes, non-nullable fields and one load
 * association. The overrides then send every request to one of two places: static methods on
 * BaselineType, or BOHelperBase calls that carry the BASELINETYPE_DEF definition. Parent-scoped
 * loads accept either no parent (enterprise-wide) or a BaselineProject and throw for anything
 * else. Create, update and plain delete pass through, while delete with a replacement id is
 * refused.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * BaselineType class helper
 */
public class BaselineTypeHelper extends BOHelperImpl<BaselineType>
 implements InternalBOHelper<BaselineType>
{
    /**
     * Package-private, so only classes in this package can build the helper; it fails with
     * BusinessObjectException if BaselineType lacks any accessor looked up below.
     */
    BaselineTypeHelper() throws BusinessObjectException
    {
        super("BaselineType", false, false, false);

        // ObjectId is the only key field registered for this type.
        keyFields.add("ObjectId");
        pluralName = "BaselineTypes";
        loggingFieldName = "";
        wsdlGroup = "AdminCategory";
        // Capacities must match the slots filled below: seven getters (0 to 6) and three setters
        // (0 to 2); adding a field without enlarging these arrays makes the matching assignment
        // throw ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String,Integer>(7);
        getters = new Method[7];
        getterTypes = new int[7];
        writableFieldIndexes = new HashMap<String,Integer>(3);
        setters = new Method[3];
        setterTypes = new int[3];

        // Registers the BaselineProject association under the method name loadBaselineProjects.
        addLoadAssociation("BaselineProject", "loadBaselineProjects");

        Class<?> baselinetypeClass = BaselineType.class;

        // reflective accessors, each with its value type code
        try
        {
            // Each getter slot i is kept in step across three tables: getters[i], getterTypes[i],
            // and fieldIndexes mapping the field name to i; passing (Class[])null to getMethod
            // looks up a method with no parameters.
            getters[0] = baselinetypeClass.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));
            getters[1] = baselinetypeClass.getMethod("getSequenceNumber", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_INT;
            fieldIndexes.put("SequenceNumber", Integer.valueOf(1));
            getters[2] = baselinetypeClass.getMethod("getName", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(2));
            // CreateDate, LastUpdateDate, CreateUser and LastUpdateUser get getters only, so they
            // have no entry in writableFieldIndexes.
            getters[3] = baselinetypeClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(3));
            getters[4] = baselinetypeClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(4));
            getters[5] = baselinetypeClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(5));
            getters[6] = baselinetypeClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(6));

            // Setter slots are numbered separately in writableFieldIndexes; here ObjectId,
            // SequenceNumber and Name happen to share their getter numbers. objectIdType, intType
            // and stringType are the parameter-type arrays inherited from the base class.
            setters[0] = baselinetypeClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
            setters[1] = baselinetypeClass.getMethod("setSequenceNumber", intType);
            setterTypes[1] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("SequenceNumber", Integer.valueOf(1));
            setters[2] = baselinetypeClass.getMethod("setName", stringType);
            setterTypes[2] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(2));
        }
        catch (NoSuchMethodException e)
        {
            // Wrapping the reflection failure aborts construction, so no helper exists with partly
            // filled accessor tables.
            throw new BusinessObjectException(
                            "Unable to initialize BaselineTypeHelper object",e);
        }

        // These three fields are the ones marked non-nullable; the audit date and user fields are
        // not listed.
        nonNullableFields.add("Name");
        nonNullableFields.add("SequenceNumber");
        nonNullableFields.add("ObjectId");

        // Runs last, after all field tables above have been filled.
        loadVarCharLengths();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getRequiredCreateFields()
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // Each field-list getter delegates to the static list of the same name on BaselineType, so
        // that class remains the single source of these lists.
        return BaselineType.getRequiredCreateFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getAllFields()
     */
    @Override
    public String[] getAllFields()
    {
        return BaselineType.getAllFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getFilterableFields()
     */
    @Override
    public String[] getFilterableFields()
    {
        return BaselineType.getFilterableFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getWritableFields()
     */
    @Override
    public String[] getWritableFields()
    {
        return BaselineType.getWritableFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getInternalDefaultLoadFields()
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return BaselineType.getInternalDefaultLoadFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getMinimumXMLExportFields()
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return BaselineType.getMinimumXMLExportFields();
    }
    
    @Override
    public String[] getMainFields()
    {
    	// Returns the full field list, the same array source as getAllFields.
    	return BaselineType.getAllFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#loadBODef()
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed to every BOHelperBase load below.
        return BaselineTypeDef.BASELINETYPE_DEF;
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#newBusinessObject(com.pelsavia.integration.client.Session)
     */
    @Override
    public BaselineType newBusinessObject(Session session)
    {
        return new BaselineType(session);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#newBusinessObject(com.pelsavia.integration.client.Session, com.pelsavia.common.value.ObjectId)
     */
    @Override
    public BaselineType newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        return new BaselineType(session, objectId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#createFromRowSet(com.pelsavia.integration.client.Session, com.pelsavia.infr.db.PrmRowSet, int)
     */
    @Override
    protected BaselineType createFromRowSet(Session session, PrmRowSet rows, int singleRow)
        throws BusinessObjectException
    {
        // A null or empty row set yields null rather than an object; otherwise the object is built
        // from the row at index singleRow.
        if(null == rows || rows.getRecordCount() == 0)
            return null;

        return new BaselineType(session, rows, singleRow);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#createBusinessObjectArray(int)
     */
    @Override
    public BaselineType[] createBusinessObjectArray(int count)
    {
        // Gives the base class a correctly typed BaselineType array of the requested length.
        return new BaselineType[count];
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BaselineType> load(
                    Session sess, 
                    String[] fields, 
                    String filter,
                    String orderBy, 
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Enterprise-wide load: BOHelperBase receives the caller's fields together with
        // BaselineType's default-load list and full field set, while filter, orderBy, options and
        // txId are passed through unchanged.
        return BOHelperBase.loadIterator(sess, 
                              BaselineTypeDef.BASELINETYPE_DEF, 
                              fields,
                              BaselineType.getInternalDefaultLoadFields(),
                              BaselineType.getInternalAllFieldsSet(),
                              filter, 
                              orderBy, 
                              options,
                              txId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[], com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BaselineType> load(
                    Session sess, 
                    String[] fields, 
                    ObjectId[] objectIds,
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the filtered load, but selects rows by the given object ids instead of a filter
        // and ordering.
        return BOHelperBase.loadIterator(sess, 
                              BaselineTypeDef.BASELINETYPE_DEF, 
                              fields,
                              BaselineType.getInternalDefaultLoadFields(),
                              BaselineType.getInternalAllFieldsSet(),
                              objectIds,
                              options,
                              txId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#create(com.pelsavia.integration.client.Session, java.util.List)
     */
    @Override
    public ObjectId[] create(Session sess, List objectList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Sizing the array to the list length lets toArray fill it in place; an element that is
        // not a BaselineType makes toArray throw ArrayStoreException before anything is sent.
        return BaselineType.create(sess, 
                    (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]));
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#createInternal(com.pelsavia.integration.client.Session, java.util.List, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    protected ObjectId[] createInternal(
                    Session sess, 
                    List objectList, 
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike create, this path hands BOHelperBase the required-create field list together with
        // options and txId.
        return BOHelperBase.createObjects(
                    sess,
                    getRequiredCreateFields(),
                    (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]),
                    options, 
                    txId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String)
     */
    @Override
    public BOIterator<BaselineType> load(
                    Session sess,
                    BusinessObject parent, 
                    String[] fields,
                    String filter, 
                    String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent the load is enterprise-wide, served by the session's enterprise load
        // manager.
        if(null == parent)
        {
            return sess.getEnterpriseLoadManager().loadBaselineTypes(
                                                    fields, 
                                                    filter, 
                                                    orderBy);
        }
        else if(parent instanceof BaselineProject)
        {
            // A BaselineProject parent supplies its single linked BaselineType, wrapped in a
            // DetachedBOIterator; filter and orderBy are not used on this path.
            return new DetachedBOIterator(((BaselineProject)parent).loadBaselineType(fields));
        }
        else
        {
            // Any parent type other than BaselineProject is rejected.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BaselineType> load(
                    Session sess, 
                    BusinessObject parent, 
                    String[] fields,
                    String filter, 
                    String order, 
                    PRequestOptions options,
                    RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if(null == parent)
        {
            // The unparented case repeats the enterprise-wide loadIterator call used by the
            // filtered load above.
            return BOHelperBase.loadIterator(sess, 
                                  BaselineTypeDef.BASELINETYPE_DEF, 
                                  fields,
                                  BaselineType.getInternalDefaultLoadFields(),
                                  BaselineType.getInternalAllFieldsSet(),
                                  filter, 
                                  order, 
                                  options,
                                  txId);
        }
        else if(parent instanceof BaselineProject)
        {
            // Linking columns handed to BOHelperBase for a BaselineProject parent:
            // BaselineTypeObjectId on the foreign side and ObjectId on the base side.
            String[] foreignTable = new String[] 
                      { 
                        "BaselineTypeObjectId"
                      };
            String[] baseTable = new String[] { "ObjectId" };
            // This parent-based overload takes the default-load list before the caller's fields,
            // which is the reverse of the session-based calls; swapping them would still compile.
            return BOHelperBase.loadIterator(parent,
                                  BaselineTypeDef.BASELINETYPE_DEF, 
                                  BaselineType.getInternalDefaultLoadFields(),
                                  fields,
                                  filter, 
                                  order,
                                  foreignTable,
                                  baseTable,
                                  BaselineType.getInternalAllFieldsSet(),
                                  options,
                                  txId);
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public BOIterator<BaselineType> load(Session sess, String[] fields, ObjectId[] objectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both id-based loads delegate to BaselineType's static load; one returns an iterator over
        // several ids, the other a single object.
        return BaselineType.load(sess, fields, objectIds);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId)
     */
    @Override
    public BaselineType load(Session sess, String[] fields, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BaselineType.load(sess, fields, objectId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#update(com.pelsavia.integration.client.Session, java.util.List)
     */
    @Override
    public void update(Session sess, List objectList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same array conversion as create, so a non-BaselineType element throws
        // ArrayStoreException.
        BaselineType.update(sess, 
                (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]));
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#updateInternal(com.pelsavia.integration.client.Session, java.util.List, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    protected void updateInternal(
                    Session sess, 
                    List objectList, 
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Internal update adds options and txId and goes straight to BOHelperBase.updateObjects.
        BOHelperBase.updateObjects(sess, 
                    (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]),
                    options, 
                    txId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#delete(com.pelsavia.integration.client.Session, java.util.List)
     */
    @Override
    public void delete(Session sess, List objectList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Plain delete delegates to BaselineType's static delete with the list converted to an
        // array.
        BaselineType.delete(sess, (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]));
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#delete(com.pelsavia.integration.client.Session, java.util.List, com.pelsavia.common.value.ObjectId)
     */
    @Override
    public void delete(
                    Session sess, 
                    List objectList, 
                    ObjectId replacementId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Deletion with a replacement id is refused unconditionally, whatever the list or id.
        throw new BusinessObjectException(
                    "BaselineType objects may not be deleted with a replacement parent.");
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#deleteInternal(com.pelsavia.integration.client.Session, java.util.List, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    protected void deleteInternal(
                    Session sess, 
                    List objectList, 
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Internal delete goes to BOHelperBase.deleteObjects with null as the third argument, plus
        // options and txId.
        BOHelperBase.deleteObjects(sess, 
                (BaselineType[])objectList.toArray(new BaselineType[objectList.size()]), 
                null, 
                options, 
                txId);
    }
}
