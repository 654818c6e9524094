package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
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
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplateItem;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper for the Activity Step Template business
 * object: field metadata, getter methods and load
 * operations of the given object.
 */
public class ActivityStepTemplateHelper extends BOHelperImpl<ActivityStepTemplate> implements InternalBOHelper<ActivityStepTemplate>
{
    //  Constructor
    /**
     * Package-private constructor for Activity Step Template helper 
     * object.
     * 
     * @throws BusinessObjectException If the helper cannot 
     * be initialized.
     */
    ActivityStepTemplateHelper() throws BusinessObjectException
    {
    	super("ActivityStepTemplate", false, false, false); //$NON-NLS-1$

        // These three flags are kept false to match create, update and delete below, which always
        // throw. Change a flag only together with the method it covers.
        createAllowed = false;
        updateAllowed = false;
        deleteAllowed = false;

        keyFields.add("ObjectId"); //$NON-NLS-1$

        pluralName = "ActivityStepTemplates"; //$NON-NLS-1$

        subcategoryName = ""; //$NON-NLS-1$
        wsdlGroup = "Activity"; //$NON-NLS-1$
        
         /*  Maps of property names to methods and relationships return types */
        fieldIndexes = new HashMap<String,Integer>(8);
        // The field tables are sized for exactly eight fields, indexes 0 to 7. Adding a field
        // means enlarging fieldIndexes, getters and getterTypes together and filling the new
        // index in each.
        getters = new Method[8];
        getterTypes = new int[8];
        // The second argument must match the name of the load method on ActivityStepTemplate that
        // fetches the related items.
        addLoadAssociation("ActivityStepTemplateItem","loadActivityStepTemplateItems"); //$NON-NLS-1$ //$NON-NLS-2$

        Class thisClass = ActivityStepTemplate.class;

        try
        {
             // Each index ties a getter, a type code and a field name together, so all three
             // entries for an index must change as one. A null parameter list looks up a public
             // no-argument getter. Renaming a getter on ActivityStepTemplate makes this throw
             // NoSuchMethodException.
             getters[0] = thisClass.getMethod("getObjectId",(Class[])null); //$NON-NLS-1$
             // The type code for a field sits at the same index as its getter and must stay in
             // step with it.
             getterTypes[0] = FieldTypes.TYPE_OBJECTID;
             fieldIndexes.put("ObjectId",0); //$NON-NLS-1$
             getters[1] = thisClass.getMethod("getName",(Class[])null); //$NON-NLS-1$
             getterTypes[1] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("Name",1); //$NON-NLS-1$
             getters[2] = thisClass.getMethod("getSequenceNumber",(Class[])null); //$NON-NLS-1$
             getterTypes[2] = FieldTypes.TYPE_INT;
             fieldIndexes.put("SequenceNumber",2); //$NON-NLS-1$
             getters[3] = thisClass.getMethod("getStepCount",(Class[])null); //$NON-NLS-1$
             getterTypes[3] = FieldTypes.TYPE_INT;
             fieldIndexes.put("StepCount",3); //$NON-NLS-1$
             getters[4] = thisClass.getMethod("getCreateDate",(Class[])null); //$NON-NLS-1$
             getterTypes[4] = FieldTypes.TYPE_DATE;
             fieldIndexes.put("CreateDate",4); //$NON-NLS-1$
             getters[5] = thisClass.getMethod("getLastUpdateDate",(Class[])null); //$NON-NLS-1$
             getterTypes[5] = FieldTypes.TYPE_DATE;
             fieldIndexes.put("LastUpdateDate",5); //$NON-NLS-1$
             getters[6] = thisClass.getMethod("getCreateUser",(Class[])null); //$NON-NLS-1$
             getterTypes[6] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("CreateUser",6); //$NON-NLS-1$
             getters[7] = thisClass.getMethod("getLastUpdateUser",(Class[])null); //$NON-NLS-1$
             getterTypes[7] = FieldTypes.TYPE_STRING;
             fieldIndexes.put("LastUpdateUser",7); //$NON-NLS-1$
        }
        catch(NoSuchMethodException nsme)
        {
        	// A missing getter stops construction of the whole helper rather than leaving the
        	// field tables partly filled.
        	throw new BusinessObjectException("Unable to initialize ActivityStepTemplateHelper object",nsme); //$NON-NLS-1$
        }

        // Name, sequence number and object id are the identifying fields, added in that order.
        nonNullableFields.add("Name"); //$NON-NLS-1$
        nonNullableFields.add("SequenceNumber"); //$NON-NLS-1$
        nonNullableFields.add("ObjectId"); //$NON-NLS-1$

        // This runs last, after all the field tables above are filled.
        loadVarCharLengths();
    }

    //  Property Methods
    /**
     * Set of fields that are required to create an ActivityStepTemplate object.
     * 
     * @return Empty string array.
     */
    public String[] getRequiredCreateFields()
    {
        // No fields are required, since creation is never supported.
        return new String[0];
    }

    /**
     * Set of all the fields for the ActivityStepTemplate object.
     * 
     * @return String array.
     */
    public String[] getAllFields()
    {
        return ActivityStepTemplate.getAllFields();
    }

    /**
     * Set of fields that can be used in where clause of 
     * the load and loadAll methods.
     *
     * @return String array.
     */
    public String[] getFilterableFields()
    {
        return ActivityStepTemplate.getFilterableFields();
    }

    /**
     * Set of fields that can be written and updated for the ActivityStepTemplate object.
     * 
     * @return String array.
     */
    public String[] getWritableFields()
    {
        return ActivityStepTemplate.getWritableFields();
    }

    /**
     * Set of fields that are loaded automatically for the ActivityStepTemplate object.
     * 
     * @return String array.
     */
    public String[] getInternalDefaultLoadFields()
    {
        return ActivityStepTemplate.getInternalDefaultLoadFields();
    }

    /**
     * Set of minimum fields that will be exported in the XML.
     * 
     * @return String array.
     */
    public String[] getMinimumXMLExportFields()
    {
        return ActivityStepTemplate.getMinimumXMLExportFields();
    }

    /**
     * Set of main fields of the ActivityStepTemplate object.
     * 
     * @return All fields of the ActivityStepTemplate object.
     */
    public String[] getMainFields()
    {
        // The main fields here are the full field list from getAllFields, not a separate subset.
        return ActivityStepTemplate.getAllFields();
    }

    /** 
     * Load the business object definition.
     * 
     * @return busineess object definition
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // This definition is the same one passed to every load call in this helper.
        return ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF;
    }

    //  Methods for Object creation

    /**
     * Create a ActivityStepTemplate business object for the given session.
     * The object is not loaded from the server database.
     * 
     * @param session The session
     */
    public ActivityStepTemplate newBusinessObject(Session session)
    {
        return new ActivityStepTemplate(session);
    }

    /**
     * Create a ActivityStepTemplate business object for the given objectId.
     * The object is not loaded from the server database.
     *
     * @param session  the session
     * @param objectId the objectId
     */
    public ActivityStepTemplate newBusinessObject(Session session, ObjectId objectId) throws BusinessObjectException
    {
        return new ActivityStepTemplate(session, objectId);
    }

    /** 
     * Create a ActivityStepTemplate business object 
     * from the row set at the given index.
     *
     * @param rSet The row set.
     * @param iIndex The relative index in the row set.
     * @return null if the row set is null or empty.
     */
    @Override
    protected ActivityStepTemplate createFromRowSet(Session session, PrmRowSet rSet, int iIndex) throws BusinessObjectException
    {
        // A null or empty row set yields null rather than an exception, so callers must check for
        // null. iIndex is not range-checked here.
        if (rSet == null || rSet.getRecordCount() == 0) 
            return null;
        else
            return new ActivityStepTemplate(session, rSet, iIndex);
    }

    /** 
     * Create an array of  ActivityStepTemplate business objects 
     * of the given size.
     *
     * @param iSize The size of array.
     */
    public ActivityStepTemplate[] createBusinessObjectArray(int iSize)
    {
        return new ActivityStepTemplate[iSize];
    }

    /**
     * Load all the ActivityStepTemplate business objects.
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
    public BOIterator<ActivityStepTemplate> load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The caller's fields are passed together with this type's default load fields and full
        // field set, so the loader knows which fields are always included and which are valid.
        return BOHelperBase.loadIterator(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, fields,
            ActivityStepTemplate.getInternalDefaultLoadFields(), ActivityStepTemplate.getInternalAllFieldsSet(),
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
    public BOIterator<ActivityStepTemplate> load(Session session, String[] fields, ObjectId[] objectIds, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The same field lists are used as in the where-clause load, but the selection is by the
        // given object ids instead.
        return BOHelperBase.loadIterator(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, fields,
        ActivityStepTemplate.getInternalDefaultLoadFields(), ActivityStepTemplate.getInternalAllFieldsSet(),
        objectIds, requestOptions, txId);
    }

    //  Administration methods.
    /**
     * ActivityStepTemplate objects may not be created; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     * 
     * @exception BusinessObjectException Always.
     */
    public ObjectId[] create( Session session, List alObjects ) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, in line with createSupported being false.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be created."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplate objects may not be created; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     * 
     * @exception BusinessObjectException Always.
     */
    @Override
    protected ObjectId[] createInternal( Session session, List alObjects, PRequestOptions options, RemoteTXId txId ) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal create path throws as well, so neither route can create objects.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be created."); //$NON-NLS-1$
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
    public BOIterator<ActivityStepTemplate> load(Session session, BusinessObject boParent, String[] fields, String whereClause, String orderByClause) throws ServerException, NetworkException, BusinessObjectException
    {
        // Non-Predefined relationship
        if (boParent == null)
            return session.getEnterpriseLoadManager().loadActivityStepTemplates(fields, whereClause, orderByClause);

        // Predefined relationships
        if (boParent instanceof ActivityStepTemplateItem)
        {
            // From an item, the single parent template is loaded and wrapped in a detached
            // iterator. On this path whereClause and orderByClause are not applied.
            return new DetachedBOIterator<ActivityStepTemplate>(((ActivityStepTemplateItem) boParent).loadActivityStepTemplate(fields));
        }

        // Any parent other than null or an ActivityStepTemplateItem is rejected.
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
    public BOIterator<ActivityStepTemplate> load(Session session, BusinessObject boParent, String[] fields, String whereClause, String orderByClause, PRequestOptions requestOptions, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Non-Predefined relationship
        if (boParent == null)
            return BOHelperBase.loadIterator(session, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF, fields,
        ActivityStepTemplate.getInternalDefaultLoadFields(), ActivityStepTemplate.getInternalAllFieldsSet(),
        whereClause, orderByClause, requestOptions, txId);

        // Predefined relationships
        if (boParent instanceof ActivityStepTemplateItem)
        {
            // The item's ActivityStepTemplateObjectId is matched against the template's ObjectId,
            // which yields the one template the item points to. In this overload the parent comes
            // first and the default fields come before the caller's fields, unlike the
            // session-based calls.
            return BOHelperBase.loadIterator(boParent, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
                    ActivityStepTemplate.getInternalDefaultLoadFields(), fields, whereClause, orderByClause,
                    new String[] { "ActivityStepTemplateObjectId" }, new String[] { "ObjectId" }, //$NON-NLS-1$ //$NON-NLS-2$
                    ActivityStepTemplate.getInternalAllFieldsSet(), requestOptions, txId);
        }

        // Other parent types are rejected here, the same way as in the five-argument load.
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
     * @return An Iterator object of ActivityStepTemplate.
     */
    public BOIterator<ActivityStepTemplate> load(Session session, String[] fields, ObjectId[] objectIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates to the business object's static load with no request options or
        // transaction id.
        return ActivityStepTemplate.load(session, fields, objectIds);
    }

    /**
     * Load an instance of the business object with given object id.
     * 
     * @param session
     * @param fields
     * @param objectId
     * @return the requested object
     */
    public ActivityStepTemplate load(Session session, String[] fields, ObjectId objectId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-id load, delegated the same way as the array form.
        return ActivityStepTemplate.load(session, fields, objectId);
    }

    /**
     * ActivityStepTemplate objects may not be updated; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     */
    public void update(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, in line with updateSupported being false.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be updated."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplate objects may not be updated; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     */
    @Override
    protected void updateInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal update path throws too.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be updated."); //$NON-NLS-1$
    }

    /**
     * ActivityStepTemplate objects may not be deleted; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The list of ActivityStepTemplate business objects.
     */
    public void delete(Session session, List alObjects) throws ServerException, NetworkException, BusinessObjectException
    {
        // Always throws, in line with deleteSupported being false.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be deleted."); //$NON-NLS-1$
    }
    /**
     * ActivityStepTemplate objects may not be deleted with a 
     * replacement parent; always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     * @param replacementObjectId The replacement parent.
     */
    public void delete(Session session, List alObjects, ObjectId replacementObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Deleting with a replacement parent is rejected just like a plain delete.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be deleted with a replacement parent."); //$NON-NLS-1$
    }
    /**
     * ActivityStepTemplate objects may not be deleted; 
     * always throws.
     * 
     * @param session The session.
     * @param alObjects The array List of ActivityStepTemplate business objects.
     * @param options Options controlling the transaction.
     * @param txId remote transaction id
     */
    @Override
    protected void deleteInternal(Session session, List alObjects, PRequestOptions options, RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal delete path throws too.
        throw new BusinessObjectException("ActivityStepTemplate objects may not be deleted."); //$NON-NLS-1$
    }
}
