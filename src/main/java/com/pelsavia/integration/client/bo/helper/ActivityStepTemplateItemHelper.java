package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for the Activity Step Template Item business
 * object: field metadata, getter methods and load
 * operations of the given object.
 */
public class ActivityStepTemplateItemHelper extends BOHelperImpl<ActivityStepTemplateItem> implements InternalBOHelper<ActivityStepTemplateItem>
{
    //  Constructor
    /**
     * Package-private constructor for Activity Step Template Item helper 
     * object.
     * 
     * @throws BusinessObjectException If the helper cannot 
     * be initialized.
     */
    ActivityStepTemplateItemHelper() throws BusinessObjectException
    {
    	// The three flags passed here differ from those of ActivityStepTemplateHelper in the
    	// second position. Their meaning is set by BOHelperImpl.
    	super("ActivityStepTemplateItem", false, true, false); //$NON-NLS-1$

        // The four flags are kept false to match the always-throwing create, update and both
        // delete methods below.
        createAllowed = false;
        updateAllowed = false;
        deleteAllowed = false;
        deleteWithReplacementSupported = false;

        keyFields.add("ObjectId"); //$NON-NLS-1$

        // The parent type is ActivityStepTemplate. This matches the foreign key registered below
        // and the parent accepted by the load methods.
        defaultParentClassName = "ActivityStepTemplate"; //$NON-NLS-1$
        pluralName = "ActivityStepTemplateItems"; //$NON-NLS-1$

        subcategoryName = ""; //$NON-NLS-1$
        wsdlGroup = "Activity"; //$NON-NLS-1$
        
         /*  Maps of property names to methods and relationships return types */
        fieldIndexes = new HashMap<String,Integer>(10);
        // The field tables are sized for ten fields, indexes 0 to 9. All three tables must grow
        // together when a field is added.
        getters = new Method[10];
        getterTypes = new int[10];
        // ActivityStepTemplateObjectId is declared a foreign key to ActivityStepTemplate. It is
        // the same field used for the parent join in the seven-argument load.
        objectIdFieldClassNames.put("ActivityStepTemplateObjectId", "ActivityStepTemplate"); //$NON-NLS-1$ //$NON-NLS-2$
        // The method names must match the load methods on ActivityStepTemplateItem, one for the
        // parent template and one for UDF values.
        addLoadAssociation("ActivityStepTemplate","loadActivityStepTemplate"); //$NON-NLS-1$ //$NON-NLS-2$
        addLoadAssociation("UDFValue","loadUDFValues"); //$NON-NLS-1$ //$NON-NLS-2$

        // The only object type name is this type itself.
        objectTypeNames = new String[] { "ActivityStepTemplateItem" }; //$NON-NLS-1$

        Class thisClass = ActivityStepTemplateItem.class;

        try
        {
             // As in the template helper, each index binds a getter, a type code and a field name,
             // and a renamed getter makes construction fail.
             getters[0] = thisClass.getMethod("getObjectId",(Class[])null); //$NON-NLS-1$
             getterTypes[0] = FieldTypes.TYPE_OBJECTID;
             fieldIndexes.put("ObjectId",0); //$NON-NLS-1$
             // The parent key sits at index 1, right after the item's own ObjectId.
             getters[1] = thisClass.getMethod("getActivityStepTemplateObjectId",(Class[])null); //$NON-NLS-1$
             getterTypes[1] = FieldTypes.TYPE_OBJECTID;
             fieldIndexes.put("ActivityStepTemplateObjectId",1); //$NON-NLS-1$
             getters[2] = thisClass.getMethod("getSequenceNumber",(Class[])null); //$NON-NLS-1$
             getterTypes[2] = FieldTypes.TYPE_INT;
             fieldIndexes.put("SequenceNumber",2); //$NON-NLS-1$
             getters[3] = thisClass.getMethod("getName",(Class[])null); //$NON-NLS-1$
             getterTypes[3] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("Name",3); //$NON-NLS-1$
             getters[4] = thisClass.getMethod("getWeight",(Class[])null); //$NON-NLS-1$
             // Weight has a type code of its own, not shared by any other field here. Keep it
             // aligned with getWeight at index 4.
             getterTypes[4] = FieldTypes.TYPE_DOUBLE;
             fieldIndexes.put("Weight",4); //$NON-NLS-1$
             getters[5] = thisClass.getMethod("getDescription",(Class[])null); //$NON-NLS-1$
             getterTypes[5] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("Description",5); //$NON-NLS-1$
             getters[6] = thisClass.getMethod("getCreateDate",(Class[])null); //$NON-NLS-1$
             getterTypes[6] = FieldTypes.TYPE_DATE;
             fieldIndexes.put("CreateDate",6); //$NON-NLS-1$
             getters[7] = thisClass.getMethod("getLastUpdateDate",(Class[])null); //$NON-NLS-1$
             getterTypes[7] = FieldTypes.TYPE_DATE;
             fieldIndexes.put("LastUpdateDate",7); //$NON-NLS-1$
             getters[8] = thisClass.getMethod("getCreateUser",(Class[])null); //$NON-NLS-1$
             getterTypes[8] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("CreateUser",8); //$NON-NLS-1$
             getters[9] = thisClass.getMethod("getLastUpdateUser",(Class[])null); //$NON-NLS-1$
             getterTypes[9] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("LastUpdateUser",9); //$NON-NLS-1$
        }
        catch(NoSuchMethodException nsme)
        {
        	// A missing getter fails the whole helper rather than leaving the field tables partly
        	// filled.
        	throw new BusinessObjectException("Unable to initialize ActivityStepTemplateItemHelper object",nsme); //$NON-NLS-1$
        }

        // The parent key is among the identifying fields, so an item is identified within its
        // template together with its name and sequence number.
        nonNullableFields.add("Name"); //$NON-NLS-1$
        nonNullableFields.add("ActivityStepTemplateObjectId"); //$NON-NLS-1$
        nonNullableFields.add("SequenceNumber"); //$NON-NLS-1$
        nonNullableFields.add("ObjectId"); //$NON-NLS-1$

        // This runs after the field tables are complete.
        loadVarCharLengths();
    }

    //  Property Methods
    /**
     * Set of fields that are required to create an ActivityStepTemplateItem object.
     * 
     * @return Empty string array.
     */
    public String[] getRequiredCreateFields()
    {
        // No fields are required, since creation is never supported.
        return new String[0];
    }

    /**
     * Set of all the fields for the ActivityStepTemplateItem object.
     * 
     * @return String array.
     */
    public String[] getAllFields()
    {
        return ActivityStepTemplateItem.getAllFields();
    }

    /**
     * Set of fields that can be used in where clause of 
     * the load and loadAll methods.
     *
     * @return String array.
     */
    public String[] getFilterableFields()
    {
        return ActivityStepTemplateItem.getFilterableFields();
    }

    /**
     * Set of fields that can be written and updated for the ActivityStepTemplateItem object.
     * 
     * @return String array.
     */
    public String[] getWritableFields()
    {
        return ActivityStepTemplateItem.getWritableFields();
    }

    /**
     * Set of fields that are loaded automatically for the ActivityStepTemplateItem object.
     * 
     * @return String array.
     */
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityStepTemplateItem.getInternalDefaultLoadFields();
    }

    /**
     * Set of minimum fields that will be exported in the XML.
     * 
     * @return String array.
     */
    public String[] getMinimumXMLExportFields()
    {
        return ActivityStepTemplateItem.getMinimumXMLExportFields();
    }

    /**
     * Set of main fields of the ActivityStepTemplateItem object.
     * 
     * @return The String array.
     */
    public String[] getMainFields()
    {
        // Unlike the template helper, the main fields come from a separate getMainFields list.
        return ActivityStepTemplateItem.getMainFields();
    }

    /** 
     * Load the business object definition.
     * 
     * @return busineess object definition
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        return ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF;
    }

    //  Methods for Object creation

    /**
     * Create a ActivityStepTemplateItem business object for the given session.
     * The object is not loaded from the server database.
     * 
     * @param session The session
     */
    public ActivityStepTemplateItem newBusinessObject(Session session)
    {
        return new ActivityStepTemplateItem(session);
    }

    /**
     * Create a ActivityStepTemplateItem business object for the given objectId.
     * The object is not loaded from the server database.
     *
     * @param session  the session
     * @param objectId the objectId
     */
    public ActivityStepTemplateItem newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
    {
        return new ActivityStepTemplateItem(session, objectId);
    }

    /** 
     * Create a ActivityStepTemplateItem business object 
     * from the row set at the given index.
     *
     * @param rSet The row set.
     * @param iIndex The relative index in the row set.
     * @return null if the row set is null or empty.
     */
    @Override
    protected ActivityStepTemplateItem createFromRowSet(Session session, PrmRowSet rSet, int iIndex) throws BusinessObjectException
    {
        // A null or empty row set yields null, so callers must handle null. iIndex is not
        // range-checked here.
        if (rSet == null || rSet.getRecordCount() == 0) 
            return null;
        else
            return new ActivityStepTemplateItem(session, rSet, iIndex);
    }

    /** 
     * Create an array of  ActivityStepTemplateItem business objects 
     * of the given size.
     *
     * @param iSize The size of array.
     */
    public ActivityStepTemplateItem[] createBusinessObjectArray(int iSize)
    {
        return new ActivityStepTemplateItem[iSize];
    }

    /**
     * Load all the ActivityStepTemplateItem business objects.
     *  
     * @param session the session
     * @param fields name of data fields to load into created object (must include those used in where clause)
     * @param sWhereClause optional where statement filter (null if none)
     * @param sOrderBy optional order by statement  (null if none)
     * @param requestOptions Options specifying paging and filtering of results.
     * @param txId remote transaction id
     * @return iterator for the newly loaded instances
     * @exception ServerException
     */
    public BOIterator<ActivityStepTemplateItem> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The caller's fields go to the shared loader together with this type's default load
        // fields and full field set.
        return BOHelperBase.loadIterator(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, fields,
            ActivityStepTemplateItem.getInternalDefaultLoadFields(), ActivityStepTemplateItem.getInternalAllFieldsSet(),
            sWhereClause, sOrderBy, requestOptions, txId);
    }

    /**
     * Load the business objects for the given ObjectId array.
     * 
     * @param session the session
     * @param fields name of data fields to load into created object (must include those used in where clause)
     * @param objectIds objectIds to load
     * @param requestOptions Options specifying paging and filtering of results.
     * @param txId remote transaction id
     * @return iterator for the newly loaded instances
     * @exception ServerException the server exception
     * @exception BusinessObjectException the business object exception
     */
    public BOIterator<ActivityStepTemplateItem> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Same field lists as the where-clause load, selecting by object ids.
        return BOHelperBase.loadIterator(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, fields,
        ActivityStepTemplateItem.getInternalDefaultLoadFields(), ActivityStepTemplateItem.getInternalAllFieldsSet(),
        objectIds, requestOptions, txId);
    }

    //  Administration methods.
    /**
     * ActivityStepTemplateItem objects may not be created; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     * 
     * @exception BusinessObjectException Always.
     */
    public ObjectId[] create( Session session, List alObjects ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, matching createSupported being false.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be created."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplateItem objects may not be created; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     * 
     * @exception BusinessObjectException Always.
     */
    @Override
    protected ObjectId[] createInternal( Session session, List alObjects, PRequestOptions options, RemoteTXId txId ) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal create path throws as well.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be created."); //$NON-NLS-1$
    }

    /**
     *  Create the list of associated objects for the given parent business 
     *  object.
     * 
     * @param session The session.
     * @param boParent The parent business object.
     * @param fields name of data fields to load into the created object
     * @param whereClause optional where statement filter (null if none)
     * @param orderByClause optional order by statement (null if none)
     * @return iterator for the newly loaded instances
     * 
     * @exception BusinessObjectException If an error occurs. 
     * @exception ServerException The server exception
     * 
     */
    public BOIterator<ActivityStepTemplateItem> load(Session session, BusinessObject boParent, String[] fields, String whereClause, String orderByClause) throws ServerException, NetworkException, BusinessObjectException
    {
        // Non-Predefined relationship
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadActivityStepTemplateItems(fields, whereClause, orderByClause);

        // Predefined relationships
        if (boParent instanceof ActivityStepTemplate)
        {
            // From a template, loading is delegated to the template's own item loader. Unlike the
            // template helper's item-parent branch, where and order clauses are passed through
            // here.
            return ((ActivityStepTemplate) boParent).loadActivityStepTemplateItems(fields, whereClause, orderByClause);
        }

        // Only a null parent or an ActivityStepTemplate is accepted.
        throw new BusinessObjectException("Invalid parent for this type of business object."); //$NON-NLS-1$
    }

    /**
     *  Internal Call: Create the list of associated objects for the given parent business 
     *  object.
     * 
     * @param session The session.
     * @param boParent The parent business object.
     * @param fields name of data fields to load into the created object
     * @param whereClause optional where statement filter (null if none)
     * @param orderByClause optional order by statement (null if none)
     * @param requestOptions Options specifying paging and filtering of results.
     * @param txId remote transaction id
     * @return iterator for the newly loaded instances
     * 
     * @exception BusinessObjectException If an error occurs. 
     * @exception ServerException The server exception
     */
    public BOIterator<ActivityStepTemplateItem> load(Session session, BusinessObject boParent, String[] fields, String whereClause, String orderByClause, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Non-Predefined relationship
        if (boParent == null)
            return BOHelperBase.loadIterator(session, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF, fields,
        ActivityStepTemplateItem.getInternalDefaultLoadFields(), ActivityStepTemplateItem.getInternalAllFieldsSet(),
        whereClause, orderByClause, requestOptions, txId);

        // Predefined relationships
        if (boParent instanceof ActivityStepTemplate)
        {
            // This is the join in the opposite direction: the template's ObjectId is matched
            // against each item's ActivityStepTemplateObjectId, so all items of that template are
            // returned, filtered by whereClause.
            return BOHelperBase.loadIterator(boParent, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
                    ActivityStepTemplateItem.getInternalDefaultLoadFields(), fields, whereClause, orderByClause,
                    new String[] { "ObjectId" }, new String[] { "ActivityStepTemplateObjectId" }, //$NON-NLS-1$ //$NON-NLS-2$
                    ActivityStepTemplateItem.getInternalAllFieldsSet(), requestOptions, txId);
        }

        // Other parent types are rejected.
        throw new BusinessObjectException("Invalid parent for this type of business object."); //$NON-NLS-1$
    }

    /**
     * Load array of business objects with the given set of fields 
     * from the OIDs.
     * 
     * @param session The session.
     * @param fields The list of fields.
     * @param objectIds The array of ObjectIDs.
     * 
     * @return An Iterator object of ActivityStepTemplateItem.
     */
    public BOIterator<ActivityStepTemplateItem> load(Session session, String[] fields, ObjectId[] objectIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates to the static load with no request options or transaction id.
        return ActivityStepTemplateItem.load(session, fields, objectIds);
    }

    /**
     * Load an instance of the business object with given object id.
     * 
     * @param session
     * @param fields
     * @param objectId
     * @return the requested object
     */
    public ActivityStepTemplateItem load(Session session, String[] fields, ObjectId objectId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-id form of the delegated load.
        return ActivityStepTemplateItem.load(session, fields, objectId);
    }

    /**
     * ActivityStepTemplateItem objects may not be updated; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     */
    public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, matching updateSupported being false.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be updated."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplateItem objects may not be updated; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     */
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal update path throws too.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be updated."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplateItem objects may not be deleted; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The list of ActivityStepTemplateItem business objects.
     */
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, matching deleteSupported being false.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be deleted."); //$NON-NLS-1$
    }
    /**
     * ActivityStepTemplateItem objects may not be deleted with a 
     * replacement parent; always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     * @param replacementObjectId The replacement parent.
     */
    public void delete(Session session, List alObjects, ObjectId replacementObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, matching deleteWithReplacementSupported being false.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be deleted with a replacement parent."); //$NON-NLS-1$
    }
    /**
     * ActivityStepTemplateItem objects may not be deleted; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplateItem business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     */
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal delete path throws too, so no route deletes items.
        throw new BusinessObjectException("ActivityStepTemplateItem objects may not be deleted."); //$NON-NLS-1$
    }
}
