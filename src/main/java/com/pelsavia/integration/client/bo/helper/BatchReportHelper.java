/*
 * Connects the BatchReport business object to the generic helper machinery of BOHelperImpl as a
 * type that can be loaded and updated but neither created nor deleted. The constructor sets the
 * createAllowed and deleteAllowed flags to false and fills the inherited field tables: eight
 * getter slots, two setter slots, and a link from ProjectObjectId to Project. Each create and
 * delete override throws BusinessObjectException. Loads and updates go either to static methods on
 * BatchReport or to BOHelperBase with BATCHREPORT_DEF. Parent-scoped loads accept no parent, a
 * BaselineProject or a Project, and any other parent throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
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
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.BatchReport;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * BatchReport class helper
 */
public class BatchReportHelper extends BOHelperImpl<BatchReport>
 implements InternalBOHelper<BatchReport>
{
    /**
     * Package-private constructor; it fails with BusinessObjectException if BatchReport lacks any
     * accessor looked up below.
     */
    BatchReportHelper() throws BusinessObjectException
    {
        super("BatchReport", false, false, false);

        // These flags match the create and delete overrides below, each of which throws.
        createAllowed = false;
        deleteAllowed = false;
        
        keyFields.add("ObjectId");
        pluralName = "BatchReports";
        loggingFieldName = "";
        // This is the four-letter string "null", not a null reference.
        wsdlGroup = "null";
        // Capacities match the slots filled below: eight getters (0 to 7) and two setters (0 to
        // 1); adding a field without enlarging these arrays makes the matching assignment throw
        // ArrayIndexOutOfBoundsException.
        fieldIndexes = new HashMap<String,Integer>(8);
        getters = new Method[8];
        getterTypes = new int[8];
        writableFieldIndexes = new HashMap<String,Integer>(2);
        setters = new Method[2];
        setterTypes = new int[2];

        // Records Project as the class name for the ProjectObjectId field, and registers the
        // Project association under the method name loadProject.
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        addLoadAssociation("Project", "loadProject");

        Class<?> batchreportClass = BatchReport.class;

        // reflective accessors, each with its value type code
        try
        {
            // Each getter slot i is kept in step across getters[i], getterTypes[i] and the
            // fieldIndexes entry mapping the field name to i; (Class[])null asks getMethod for a
            // method with no parameters.
            getters[0] = batchreportClass.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));
            getters[1] = batchreportClass.getMethod("getName", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(1));
            // ProjectObjectId has a getter but no setter, so the project link cannot be changed
            // through this helper.
            getters[2] = batchreportClass.getMethod("getProjectObjectId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", Integer.valueOf(2));
            getters[3] = batchreportClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(3));
            getters[4] = batchreportClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(4));
            getters[5] = batchreportClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(5));
            getters[6] = batchreportClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(6));
            // IsBaseline is the only boolean field, and it is read-only.
            getters[7] = batchreportClass.getMethod("getIsBaseline", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", Integer.valueOf(7));

            // Only ObjectId and Name are writable; their setter slots are numbered separately in
            // writableFieldIndexes.
            setters[0] = batchreportClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
            setters[1] = batchreportClass.getMethod("setName", stringType);
            setterTypes[1] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(1));
        }
        catch (NoSuchMethodException e)
        {
            // Wrapping the reflection failure aborts construction, so no helper exists with partly
            // filled accessor tables.
            throw new BusinessObjectException(
                            "Unable to initialize BatchReportHelper object",e);
        }

        // Only Name and ObjectId are marked non-nullable; ProjectObjectId is not listed.
        nonNullableFields.add("Name");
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
        // No fields are required for creation, since creation is refused; each call returns a new
        // empty array.
        return new String[] {};
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getAllFields()
     */
    @Override
    public String[] getAllFields()
    {
        // Each field-list getter delegates to the static list of the same name on BatchReport.
        return BatchReport.getAllFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getFilterableFields()
     */
    @Override
    public String[] getFilterableFields()
    {
        return BatchReport.getFilterableFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getWritableFields()
     */
    @Override
    public String[] getWritableFields()
    {
        return BatchReport.getWritableFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getInternalDefaultLoadFields()
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return BatchReport.getInternalDefaultLoadFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#getMinimumXMLExportFields()
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return BatchReport.getMinimumXMLExportFields();
    }
    
    @Override
    public String[] getMainFields()
    {
    	// Returns the full field list, the same array source as getAllFields.
    	return BatchReport.getAllFields();
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#loadBODef()
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The same definition constant is passed to every BOHelperBase load below.
        return BatchReportDef.BATCHREPORT_DEF;
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#newBusinessObject(com.pelsavia.integration.client.Session)
     */
    @Override
    public BatchReport newBusinessObject(Session session)
    {
        return new BatchReport(session);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#newBusinessObject(com.pelsavia.integration.client.Session, com.pelsavia.common.value.ObjectId)
     */
    @Override
    public BatchReport newBusinessObject(Session session, ObjectId objectId)
        throws BusinessObjectException
    {
        return new BatchReport(session, objectId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#createFromRowSet(com.pelsavia.integration.client.Session, com.pelsavia.infr.db.PrmRowSet, int)
     */
    @Override
    protected BatchReport createFromRowSet(Session session, PrmRowSet rows, int singleRow)
        throws BusinessObjectException
    {
        // A null or empty row set yields null; otherwise the object is built from the row at index
        // singleRow.
        if(null == rows || rows.getRecordCount() == 0)
            return null;

        return new BatchReport(session, rows, singleRow);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelperImpl#createBusinessObjectArray(int)
     */
    @Override
    public BatchReport[] createBusinessObjectArray(int count)
    {
        // Gives the base class a correctly typed BatchReport array of the requested length.
        return new BatchReport[count];
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BatchReport> load(
                    Session sess, 
                    String[] fields, 
                    String filter,
                    String orderBy, 
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Enterprise-wide load: the caller's fields go to BOHelperBase with BatchReport's
        // default-load list and full field set, and filter, orderBy, options and txId are passed
        // through unchanged.
        return BOHelperBase.loadIterator(sess, 
                              BatchReportDef.BATCHREPORT_DEF, 
                              fields,
                              BatchReport.getInternalDefaultLoadFields(),
                              BatchReport.getInternalAllFieldsSet(),
                              filter, 
                              orderBy, 
                              options,
                              txId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[], com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BatchReport> load(
                    Session sess, 
                    String[] fields, 
                    ObjectId[] objectIds,
                    PRequestOptions options,
                    RemoteTXId txId) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the filtered load, but selects rows by the given object ids.
        return BOHelperBase.loadIterator(sess, 
                              BatchReportDef.BATCHREPORT_DEF, 
                              fields,
                              BatchReport.getInternalDefaultLoadFields(),
                              BatchReport.getInternalAllFieldsSet(),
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
        // Throws whatever the list holds, even when it is empty.
        throw new BusinessObjectException("BatchReport objects may not be created.");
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
        // The internal create path throws as well, so creation is refused whether or not options
        // and a txId are given.
        throw new BusinessObjectException("BatchReport objects may not be created.");
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String)
     */
    @Override
    public BOIterator<BatchReport> load(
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
            return sess.getEnterpriseLoadManager().loadBatchReports(
                                                    fields, 
                                                    filter, 
                                                    orderBy);
        }
        else if(parent instanceof BaselineProject)
        {
            // Unlike the BaselineType helper's parent load, both parent kinds here pass fields,
            // filter and orderBy through to the parent's loadBatchReports.
            return 
                ((BaselineProject)parent).loadBatchReports(
                                        fields, 
                                        filter, 
                                        orderBy);
        }
        else if(parent instanceof Project)
        {
            return ((Project)parent).loadBatchReports(
                                        fields, 
                                        filter, 
                                        orderBy);
        }
        else
        {
            // Any parent that is neither a BaselineProject nor a Project is rejected.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[], java.lang.String, java.lang.String, com.pelsavia.bo.common.PRequestOptions, com.pelsavia.bo.base.RemoteTXId)
     */
    @Override
    public BOIterator<BatchReport> load(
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
                                  BatchReportDef.BATCHREPORT_DEF, 
                                  fields,
                                  BatchReport.getInternalDefaultLoadFields(),
                                  BatchReport.getInternalAllFieldsSet(),
                                  filter, 
                                  order, 
                                  options,
                                  txId);
        }
        else if(parent instanceof BaselineProject)
        {
            // Linking columns for a BaselineProject parent: ObjectId on the foreign side and
            // ProjectObjectId on the base side.
            String[] foreignTable = new String[] 
                      { 
                        "ObjectId"
                      };
            String[] baseTable = new String[] 
                      {
                        "ProjectObjectId"
                      };
            // The parent-based overload takes the default-load list before the caller's fields,
            // the reverse of the session-based calls.
            return BOHelperBase.loadIterator(parent,
                                  BatchReportDef.BATCHREPORT_DEF, 
                                  BatchReport.getInternalDefaultLoadFields(),
                                  fields,
                                  filter, 
                                  order,
                                  foreignTable,
                                  baseTable,
                                  BatchReport.getInternalAllFieldsSet(),
                                  options,
                                  txId);
        }
        else if(parent instanceof Project)
        {
            // The Project branch uses the same linking columns and call as the BaselineProject
            // branch; only the parent type check differs, so a column change must be made in both.
            String[] foreignTable = new String[] 
                      { 
                        "ObjectId"
                      };
            String[] baseTable = new String[] 
                      {
                        "ProjectObjectId"
                      };
            return BOHelperBase.loadIterator(parent,
                                  BatchReportDef.BATCHREPORT_DEF, 
                                  BatchReport.getInternalDefaultLoadFields(),
                                  fields,
                                  filter, 
                                  order,
                                  foreignTable,
                                  baseTable,
                                  BatchReport.getInternalAllFieldsSet(),
                                  options,
                                  txId);
        }
        else
        {
            // Parents of any other type are rejected, matching the check in the shorter load
            // overload.
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public BOIterator<BatchReport> load(Session sess, String[] fields, ObjectId[] objectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both id-based loads delegate to BatchReport's static load; one returns an iterator over
        // several ids, the other a single object.
        return BatchReport.load(sess, fields, objectIds);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#load(com.pelsavia.integration.client.Session, java.lang.String[], com.pelsavia.common.value.ObjectId)
     */
    @Override
    public BatchReport load(Session sess, String[] fields, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BatchReport.load(sess, fields, objectId);
    }

    /**
     * @see com.pelsavia.integration.client.bo.BOHelper#update(com.pelsavia.integration.client.Session, java.util.List)
     */
    @Override
    public void update(Session sess, List objectList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Updates are permitted even though create and delete are not; an element that is not a
        // BatchReport makes toArray throw ArrayStoreException.
        BatchReport.update(sess, 
                (BatchReport[])objectList.toArray(new BatchReport[objectList.size()]));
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
                    (BatchReport[])objectList.toArray(new BatchReport[objectList.size()]),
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
        // Throws whatever the list holds, consistent with deleteAllowed being false.
        throw new BusinessObjectException("BatchReport objects may not be deleted.");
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
        // Deletion with a replacement id is refused on the same terms as plain deletion.
        throw new BusinessObjectException(
                    "BatchReport objects may not be deleted with a replacement parent.");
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
        // The internal delete path throws too, so no delete route in this helper reaches
        // BOHelperBase.
        throw new BusinessObjectException("BatchReport objects may not be deleted.");
    }
}
