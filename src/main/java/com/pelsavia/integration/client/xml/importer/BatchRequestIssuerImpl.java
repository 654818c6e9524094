/*
 * Collects pending deletes, creates and updates for one business-object type, plus pending UDF
 * values and code assignments, and sends them to the server in batches of at most BATCH_LIMIT
 * under one transaction id. Callers queue work through the add methods. issueBatchRequest then
 * deletes, creates, updates, writes UDF values and finally writes code assignments, in that order.
 * Each queue is cleared only after all of its batches succeed. UDF values and code assignments are
 * built into m_bosToCreate and sent by doCreate with their own helper, after the main create step
 * has emptied that list. Their file-side ids are resolved to database ids through the reference
 * container, which doCreate also hands each newly created id to.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * State lives in the queues below and in m_reqOption. Each send step empties its own queue once
 * every batch has gone out, so a failed call leaves that queue filled.
 */
public class BatchRequestIssuerImpl implements BatchRequestIssuer
{
    /**
     * Largest number of objects sent in one server call. For example, a queue of 600 goes out as
     * 256, 256 and 88.
     */
    protected static final int BATCH_LIMIT = 256;
    
    protected Session m_session;
    protected InternalBOHelper<? extends BusinessObject> m_boHelper;
    protected ReferenceContainer m_referenceContainer;
    protected StatTracker m_statTracker;
    /**
     * Shared by doCreate and doUpdate. Each one overwrites IMPORT_OPTION before sending.
     * EVENTS_DISABLED, once set, stays on the object for later calls.
     */
    protected PRequestOptions m_reqOption = new PRequestOptions();

    /**
     * Each entry pairs an object with the id taken from its import node. UDF and code-assignment
     * staging also appends to the create list, with a null id.
     */
    protected List<BusinessObjectInfo> m_bosToCreate = new ArrayList<BusinessObjectInfo>();
    protected List<BusinessObjectInfo> m_bosToUpdate = new ArrayList<BusinessObjectInfo>();
    /**
     * Holds objects built from bare ids by addToDelete. doDelete empties it after sending.
     */
    protected List<BusinessObject> m_bosToDelete = new ArrayList<BusinessObject>();
    /**
     * Staged by addUDFAssignment and turned into UDFValue objects only when the batch is issued,
     * so the file ids they carry are resolved at that point.
     */
    private List<UDFValueInfo> m_udfValues = new ArrayList<UDFValueInfo>();
    /**
     * Staged by addCodeAssignment and turned into assignment objects of the kind that matches
     * m_boHelper's class name when the batch is issued.
     */
    private List<CodeAssignmentInfo> m_codeAssignments = new ArrayList<CodeAssignmentInfo>();
    /**
     * When false, every create and update sent through m_reqOption carries EVENTS_DISABLED set to
     * TRUE.
     */
    protected final boolean m_bEventingEnabled;
    
    /**
     * boHelper fixes the object type of the main queues. For code assignments, it also decides
     * which assignment kind is built.
     */
    public BatchRequestIssuerImpl(
        Session session,
        InternalBOHelper<? extends BusinessObject> boHelper, 
        ReferenceContainer referenceContainer,
        StatTracker statTracker,
        boolean bEventingEnabled)
    {
        m_session = session;
        m_boHelper = boHelper;
        m_referenceContainer = referenceContainer;
        m_statTracker = statTracker;
        m_bEventingEnabled = bEventingEnabled;
    }

    /**
     * Queues bo for creation together with the id the node reports for this helper's type.
     * doCreate later passes that id to the reference container next to the new server id.
     */
    public void addToCreate(ImportNode node, BusinessObject bo)
        throws BusinessObjectException
    {
        m_bosToCreate.add(new BusinessObjectInfo(node.getObjectIdObject(m_boHelper), bo));
    }
    
    /**
     * Queues boToUpdate with the node's id. It is sent by doUpdate, after all deletes and creates
     * of the main type.
     */
    public void addToUpdate(
        ImportNode node, 
        BusinessObject boToUpdate, 
        BusinessObject matchedBo)
        throws BusinessObjectException
    {
        m_bosToUpdate.add(
            new BusinessObjectInfo(node.getObjectIdObject(m_boHelper), boToUpdate));
    }

    /**
     * Wraps the id in a new object from the helper, because doDelete works on business objects
     * rather than ids.
     */
    public void addToDelete(ObjectId objectIdToDelete)
        throws BusinessObjectException
    {
        m_bosToDelete.add(m_boHelper.newBusinessObject(
            m_session, objectIdToDelete));
    }
    
    // A convenience method for adding code assignments, either for updating an existing
    // assignment or for creating one.
    public void addCodeAssignment(
        boolean bCreate, 
        String objectName, 
        ObjectId myForeignObjectId,
        ObjectId dbCodeTypeOid,
        ObjectId dbCodeOid)
    {
        // Nothing is resolved here. myForeignObjectId is a file-side id, looked up in the
        // reference container only during issueBatchRequest.
        CodeAssignmentInfo info = new CodeAssignmentInfo(bCreate, objectName, myForeignObjectId, dbCodeTypeOid, dbCodeOid);
        m_codeAssignments.add(info);
    }

    
    /**
     * Code-based UDF assignment: the value comes from dbUDFCodeOid, so no data type or text is
     * stored.
     */
    public void addUDFAssignment(
        boolean bCreate, 
        String objectName,
        ObjectId foreignObjectIdFromFile, 
        ObjectId dbUDFTypeOid,
        ObjectId dbUDFCodeOid)
    {
        // A null dbUDFCodeOid here makes the later step call setValue, which returns at once
        // because this constructor leaves the data type null.
        UDFValueInfo udfValueInfo = new UDFValueInfo(bCreate, objectName, foreignObjectIdFromFile, dbUDFTypeOid, dbUDFCodeOid);
        m_udfValues.add(udfValueInfo);
    }

    /**
     * Value-based UDF assignment: value stays a string and is converted by UDFValueInfo.setValue
     * according to udfDataType when the request is issued.
     */
    public void addUDFAssignment(
        boolean bCreate, 
        String objectName,
        ObjectId foreignObjectIdFromFile, 
        ObjectId dbUDFTypeOid,
        UDFDataType udfDataType,
        String value)
    {
        UDFValueInfo udfValueInfo = new UDFValueInfo(bCreate, objectName, foreignObjectIdFromFile, dbUDFTypeOid, udfDataType, value);
        m_udfValues.add(udfValueInfo);
    }


    /**
     * The order matters. doCreate empties m_bosToCreate, which the UDF and code steps then reuse
     * for their own objects. Any exception stops the remaining steps and leaves their queues
     * unsent.
     */
    public void issueBatchRequest(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        doDelete(m_session, m_boHelper, txId, m_bosToDelete);
        doCreate(m_boHelper, txId);
        doUpdate(m_boHelper, txId);

        // -------------------------------------------------------------------
        // UDF Values, if anything
        // -------------------------------------------------------------------
        doCreateAndUpdateUDFValue(txId);

        // -------------------------------------------------------------------
        // Code Assignments, if anything
        // -------------------------------------------------------------------
        doCreateAndUpdateCodeAssignment(txId);
    }

    
    /**
     * Static, so it can be used with any helper, such as the UDF and code-assignment ones. It
     * sends alToDelete in slices of at most BATCH_LIMIT, passing null as the third argument of
     * delete, then empties the list. An empty list sends nothing. For example, 300 objects give
     * slices 0–256 and 256–300.
     */
    public static void doDelete(
        Session session, 
        InternalBOHelper<? extends BusinessObject> boHelper, 
        RemoteTXId txId,
        List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        if (alToDelete.size() > 0)
        {
            int iStartIndex = 0;
            
            // Process the subList
            int iTotalSize = alToDelete.size();
            
            while (iTotalSize > 0)
            {
                int iBatchSize = (iTotalSize > BATCH_LIMIT) ? 
                    BATCH_LIMIT : iTotalSize;
                
                int iEndIndex = iStartIndex + iBatchSize;
                
                if (iEndIndex > alToDelete.size())
                    iEndIndex = alToDelete.size();                    
            
                List<BusinessObject> boList =
                    alToDelete.subList(iStartIndex, iEndIndex);

                // boList is a subList view of alToDelete, so the backing list must not be
                // structurally changed while the view is in use.
                boHelper.delete(session, boList, null, txId);
                        
                iStartIndex += iBatchSize;
                iTotalSize -= iBatchSize;
            }
            
            // Cleared only after every slice succeeds. If a call throws, the whole list stays
            // queued, including slices already sent.
            alToDelete.clear();
        }
    }

    /**
     * The result is computed from the full list size, and callers clamp the end index to the list.
     * With 300 items, both calls return 256, and the second slice becomes 256–300.
     */
    protected int getNextBatchSize(List<BusinessObjectInfo> boInfoList, int iStartIndex)
    throws BusinessObjectException
    {
        // Process the subList
        int iTotalSize = boInfoList.size();

        return (iTotalSize > BATCH_LIMIT) ? 
            BATCH_LIMIT : iTotalSize;
    }
    
    /**
     * Sends m_bosToCreate through the given helper, which may be a UDF or code-assignment helper
     * rather than m_boHelper. Each returned id is handed on and counted, and the queue is emptied
     * afterwards.
     */
    protected void doCreate(
        InternalBOHelper<? extends BusinessObject> boHelper, 
        RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        if (m_bosToCreate.size() > 0)
        {
            // Sets the create mode on the shared options, replacing whatever doUpdate or an
            // earlier call left there.
            m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "CREATE_NEW");
            if (!m_bEventingEnabled)
                m_reqOption.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);
            
            int iStartIndex = 0;
            
            // Process the subList
            int iTotalSize = m_bosToCreate.size();
            
            while (iTotalSize > 0)
            {
                int iBatchSize = getNextBatchSize(m_bosToCreate, iStartIndex);

                int iEndIndex = iStartIndex + iBatchSize;
                
                // Needed because the batch size is based on the whole list. Without the clamp, the
                // last slice would run past the end.
                if (iEndIndex > m_bosToCreate.size())
                    iEndIndex = m_bosToCreate.size();                    

                List<BusinessObjectInfo> list = 
                    m_bosToCreate.subList(iStartIndex, iEndIndex);
                
                List<BusinessObject> boList = getBOList(list);

                // The returned ids are matched to list by position, so the helper must return one
                // id per object in input order.
                ObjectId [] objIds = boHelper.create(
                    m_session, 
                    boList, 
                    m_reqOption, 
                    txId);
                
                // Loops over the returned ids. Each id is passed with the helper's class name and
                // with the file-side id and object at the same position, so UDF values and code
                // assignments are recorded under their own class names. Each id adds 1 to that
                // class's create count.
                for (int i = 0; i < objIds.length; i ++)
                {
                    m_referenceContainer.setObjectIdCreated(
                        boHelper.getClassName(),
                        objIds[i],
                        list.get(i).getObjectId(),
                        list.get(i).getBusinessObject());
                    
                    //Update create stats
                    m_statTracker.updateCreateStat(boHelper.getClassName(), 1);
                }
                
                iStartIndex += iBatchSize;
                iTotalSize -= iBatchSize;
            }
            
            // Emptied only after all batches succeed. This also leaves the list empty for the UDF
            // and code steps that reuse it.
            m_bosToCreate.clear();
        }
    }

    /**
     * Same batching as doCreate, but with UPDATE_EXISTING. No ids come back, so nothing is
     * recorded or counted.
     */
    protected void doUpdate(
        InternalBOHelper<? extends BusinessObject> boHelper, 
        RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        if (m_bosToUpdate.size() > 0)
        {
            m_reqOption.setOption(PRequestOptionItem.IMPORT_OPTION, "UPDATE_EXISTING");
            if (!m_bEventingEnabled)
                m_reqOption.setOption(PRequestOptionItem.EVENTS_DISABLED, Boolean.TRUE);
            
            int iStartIndex = 0;
            
            // Process the subList
            int iTotalSize = m_bosToUpdate.size();
            
            while (iTotalSize > 0)
            {
                int iBatchSize = getNextBatchSize(m_bosToUpdate, iStartIndex);

                int iEndIndex = iStartIndex + iBatchSize;
                
                if (iEndIndex > m_bosToUpdate.size())
                    iEndIndex = m_bosToUpdate.size();                    

                List<BusinessObjectInfo> list = 
                    m_bosToUpdate.subList(iStartIndex, iEndIndex);

                // getBOList copies the slice into a new list of bare objects, dropping the node
                // ids that only creates use.
                boHelper.update(m_session, 
                    getBOList(list),
                    m_reqOption,
                    txId);
                
                iStartIndex += iBatchSize;
                iTotalSize -= iBatchSize;
            }
            
            m_bosToUpdate.clear();
        }
    }
    
    // -------------------------------------------------------------------
    // UDF Values, if anything
    // -------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    protected void doCreateAndUpdateUDFValue(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Looked up by name from the global helper map. A missing helper stops the step before any
        // UDF object is built.
        InternalBOHelper<? extends BusinessObject> udfValueHelper =
            (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("UDFValue");
        
        if (udfValueHelper == null)
            throw new XMLImporterException("BOHelper not found for UDFValue.");

        List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();
        
        // Every staged entry becomes a new UDFValue to create. Entries not flagged as create are
        // also queued for deletion, which doDelete sends before doCreate, so an update becomes a
        // delete followed by a create.
        for (UDFValueInfo info : m_udfValues)
        {
            // Turns the file-side id into a database id through the reference container. Null
            // stops the import, and the message says whether a created or a matched object was
            // expected.
            ObjectId mappedForeignOid = m_referenceContainer.getObjectId(info.getObjectName(), info.getForeignOid());
            
            if (mappedForeignOid == null)
            {
                String sAction = info.isCreate() ? "created" : "matched";
                
                throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() + " for " + info.getForeignOid() + " in the file when creating UDFValue.");
            }
            UDFValue udfValue = (UDFValue)udfValueHelper.newBusinessObject(m_session);

            udfValue.setForeignObjectId(mappedForeignOid);
            udfValue.setUDFTypeObjectId(info.getUdfTypeOid());
            
            // Check to see if we have a UDF Code, if not we'll set the value of udfValue
            if (info.getUdfCodeOid() != null)
                udfValue.setUDFCodeObjectId(info.getUdfCodeOid());
            else
                info.setValue(udfValue);
            
            // Staged with a null id. Within issueBatchRequest this list is already empty because
            // doCreate cleared it, so only UDF values go out in the doCreate below.
            m_bosToCreate.add(new BusinessObjectInfo(null, udfValue));
            
            if (! info.isCreate())
                alToDelete.add(udfValue);
        }
        
        // Delete the existing values for the UDF type/foreign oid pairs being updated.
    
        doDelete(m_session, udfValueHelper, txId, alToDelete);

        // And now we can create the new ones
        doCreate(udfValueHelper, txId);

        // Cleared only after both the delete and create succeed. On an error, the staged infos
        // stay.
        m_udfValues.clear();
    }

    /**
     * Chooses the assignment kind from m_boHelper's class name: Activity, Project or Resource. Any
     * other name with pending assignments throws. For example, a Project helper sends
     * ProjectCodeAssignment objects. Deletes for non-create entries go first, then all entries are
     * created through the chosen helper.
     */
    @SuppressWarnings("unchecked")
    protected void doCreateAndUpdateCodeAssignment(RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        // Returns early when nothing is staged, so types without code support never reach the type
        // check below.
        if ((m_codeAssignments == null) || (m_codeAssignments.isEmpty()))
            return;
        
        String sObjectName = m_boHelper.getClassName();
        
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper;
        
        List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();
        if ("Activity".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ActivityCodeAssignment");
            
            buildActivityCodeAssignment(codeAssignmentHelper, alToDelete);
        }
        else if ("Project".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ProjectCodeAssignment");
            
            buildProjectCodeAssignment(codeAssignmentHelper, alToDelete);
        }
        else if ("Resource".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ResourceCodeAssignment");
            
            buildResourceCodeAssignment(codeAssignmentHelper, alToDelete);
        }
        else
            throw new XMLImporterException("Illegal object type " + sObjectName + " to have code assignments.");
    
        // Delete the existing assignments for the code type/foreign oid pairs being updated.
    
        doDelete(m_session, codeAssignmentHelper, txId, alToDelete);

        // And now we can create the new ones
        doCreate(codeAssignmentHelper, txId);

        // Cleared after both the delete and create succeed. On an error, the staged infos remain.
        m_codeAssignments.clear();
    }

    /**
     * Resolves each staged entry's file id, builds an assignment for the resolved object and code
     * type, and sets the code. Each assignment is staged for creation, and entries not flagged as
     * create are also staged for deletion.
     */
    private void buildActivityCodeAssignment(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        for (CodeAssignmentInfo info : m_codeAssignments)
        {
            ObjectId mappedForeignOid = m_referenceContainer.getObjectId(info.getObjectName(), info.getForeignOid());
            if (mappedForeignOid == null)
            {
                String sAction = info.isCreate() ? "created" : "matched";
                throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() + " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
            }

            // Built directly with the resolved object id and code type; unlike UDF values, no
            // helper produces the instance.
            ActivityCodeAssignment bo = new ActivityCodeAssignment(
                m_session, mappedForeignOid, info.getCodeTypeOid());
            
            bo.setActivityCodeObjectId(info.getCodeOid());
            
            // Staged with a null id like UDF values, and sent by doCreate through the assignment
            // helper.
            m_bosToCreate.add(new BusinessObjectInfo(null, bo));

            if (! info.isCreate())
                alToDelete.add(bo);
        }
    }
    
    /**
     * Same steps as buildActivityCodeAssignment, building ProjectCodeAssignment objects with the
     * project code set.
     */
    private void buildProjectCodeAssignment(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        for (CodeAssignmentInfo info : m_codeAssignments)
        {
            ObjectId mappedForeignOid = m_referenceContainer.getObjectId(info.getObjectName(), info.getForeignOid());
            if (mappedForeignOid == null)
            {
                String sAction = info.isCreate() ? "created" : "matched";
                
                throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() + " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
            }

            ProjectCodeAssignment bo = new ProjectCodeAssignment(
                m_session, mappedForeignOid, info.getCodeTypeOid());
            
            bo.setProjectCodeObjectId(info.getCodeOid());
            
            m_bosToCreate.add(new BusinessObjectInfo(null, bo));
        
            if (! info.isCreate())
                alToDelete.add(bo);
        }
    }
    
    /**
     * Same steps as buildActivityCodeAssignment, building ResourceCodeAssignment objects with the
     * resource code set.
     */
    private void buildResourceCodeAssignment(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
    throws ServerException, NetworkException, BusinessObjectException, XMLImporterException
    {
        for (CodeAssignmentInfo info : m_codeAssignments)
        {
            ObjectId mappedForeignOid = m_referenceContainer.getObjectId(info.getObjectName(), info.getForeignOid());
            if (mappedForeignOid == null)
            {
                String sAction = info.isCreate() ? "created" : "matched";
                
                throw new XMLImporterException("Could not find " + sAction + " " + info.getObjectName() + " for " + info.getForeignOid() + " in the file when creating ActivityCodeAssignment.");
            }

            ResourceCodeAssignment bo = new ResourceCodeAssignment(
                m_session, mappedForeignOid, info.getCodeTypeOid());
            
            bo.setResourceCodeObjectId(info.getCodeOid());
            
            m_bosToCreate.add(new BusinessObjectInfo(null, bo));
            
            if (! info.isCreate())
                alToDelete.add(bo);
        }
    }

    /**
     * Copies just the business objects into a new list, in the same order, so helpers receive
     * objects without their ids. An empty slice gives an empty list.
     */
    protected static List<BusinessObject> getBOList(List<BusinessObjectInfo> list)
    {
        List <BusinessObject> boList = new ArrayList<BusinessObject>();
        
        for (int i = 0; i < list.size(); i ++)
            boList.add(list.get(i).getBusinessObject());

        return boList;
    }
    
    // Inner class for managing bos (objects to create or update) and their corresponding object ids    
    protected static class BusinessObjectInfo
    {
        /**
         * The object to send, with the id from its import node. The id is null for UDF values and
         * code assignments.
         */
        private BusinessObject m_bo;
        private ObjectId m_objId;
        
        BusinessObjectInfo(ObjectId objId, BusinessObject bo)
        {
            m_objId = objId;
            m_bo = bo;
        }
        
        BusinessObject getBusinessObject()
        {
            return m_bo;
        }
        
        ObjectId getObjectId()
        {
            return m_objId;
        }
        
        void setObjectId(ObjectId oid)
        {
            m_objId = oid;
        }
    }

    // Inner class used for managing code assignment information.
    protected static class CodeAssignmentInfo
    {
        /**
         * False makes the build step queue the built assignment for deletion, ahead of creating it
         * again.
         */
        private boolean m_isCreate;
        private String m_objectName;
        /**
         * Id from the file, resolved to a database id only when the batch is issued.
         */
        private ObjectId m_foreignOid;
        private ObjectId m_codeTypeOid;
        private ObjectId m_codeOid = null;
        

        CodeAssignmentInfo(boolean isCreate,
                    String objectName,
                    ObjectId foreignOid,
                    ObjectId codeTypeOid,
                    ObjectId codeOid)
        {
            m_isCreate = isCreate;
            m_objectName = objectName;
            m_foreignOid = foreignOid;
            m_codeTypeOid = codeTypeOid;
            m_codeOid = codeOid;
        }
        
        boolean isCreate()
        {
            return m_isCreate;
        }
        
        String getObjectName()
        {
            return m_objectName;
        }

        ObjectId getForeignOid()
        {
            return m_foreignOid;
        }
        
        ObjectId getCodeTypeOid()
        {
            return m_codeTypeOid;
        }

        ObjectId getCodeOid()
        {
            return m_codeOid;
        }
    }
    
    // Inner class used for managing UDF information.
    protected static class UDFValueInfo
    {
        /**
         * False makes the UDF step queue the built value for deletion, ahead of creating it again.
         */
        private boolean m_isCreate;
        private String m_objectName;
        private ObjectId m_foreignOid;
        private ObjectId m_udfTypeOid;
        /**
         * The constructors fill either the code id or the data type and string value, and leave
         * the other group null.
         */
        private ObjectId m_udfCodeOid = null;
        private UDFDataType m_udfDataType = null;
        private String m_value = null;
        

        UDFValueInfo(boolean isCreate,
                    String objectName,
                    ObjectId foreignOid,
                    ObjectId udfTypeOid,
                    ObjectId udfCodeOid)
        {
            m_isCreate = isCreate;
            m_objectName = objectName;
            m_foreignOid = foreignOid;
            m_udfTypeOid = udfTypeOid;
            m_udfCodeOid = udfCodeOid;
        }
        
        UDFValueInfo(boolean isCreate,
                String objectName,
                ObjectId foreignOid,
                ObjectId udfTypeOid,
                UDFDataType udfDataType,
                String value)
        {
            m_isCreate = isCreate;
            m_objectName = objectName;
            m_foreignOid = foreignOid;
            m_udfTypeOid = udfTypeOid;
            m_udfDataType = udfDataType;
            m_value = value;
        }
        
        boolean isCreate()
        {
            return m_isCreate;
        }
        
        String getObjectName()
        {
            return m_objectName;
        }

        ObjectId getForeignOid()
        {
            return m_foreignOid;
        }
        
        ObjectId getUdfTypeOid()
        {
            return m_udfTypeOid;
        }

        ObjectId getUdfCodeOid()
        {
            return m_udfCodeOid;
        }
        
        UDFDataType getUDFDataType()
        {
            return m_udfDataType;
        }
        
        String getValue()
        {
            return m_value;
        }
        
        /**
         * Converts the string to the type named by m_udfDataType and sets it on udfValue. A type
         * that matches none of the branches leaves the value unset.
         */
        void setValue(UDFValue udfValue)
        throws BusinessObjectException
        {
            // If there is no UDFDataType, we don't have a value.  This is
            // a UDFCode case, which we've already handled.
            if (m_udfDataType == null)
                return;
            
            if (m_udfDataType.equals(UDFDataType.TEXT))
            {
                udfValue.setText(m_value);
            }
            else if (m_udfDataType.equals(UDFDataType.START_DATE))
            {
                // Date text is parsed by XSDHelper before being wrapped as a begin or end date.
                Date date = XSDHelper.getDateFromString(m_value);
                udfValue.setStartDate(new BeginDate(date));
            }
            else if (m_udfDataType.equals(UDFDataType.FINISH_DATE))
            {
                Date date = XSDHelper.getDateFromString(m_value);
                udfValue.setFinishDate(new EndDate(date));
            }
            else if (m_udfDataType.equals(UDFDataType.COST))
            {
                // A non-numeric string makes Double.parseDouble throw NumberFormatException, which
                // is unchecked and not caught here. For example, "12.5" becomes Cost(12.5).
                double dVal = Double.parseDouble(m_value);
                udfValue.setCost(new Cost(dVal));
            }
            else if (m_udfDataType.equals(UDFDataType.DOUBLE))
            {
                double dVal = Double.parseDouble(m_value);
                udfValue.setDouble(dVal);
            }
            else if (m_udfDataType.equals(UDFDataType.INTEGER))
            {
                // "42" sets 42, while a value with a fraction such as "4.0" makes parseInt throw
                // NumberFormatException.
                int iVal = Integer.parseInt(m_value);
                udfValue.setInteger(iVal);
            }
            else if ((m_udfDataType.equals(UDFDataType.INDICATOR)))
            {
                // The indicator arrives as an integer string and is mapped to a UDFIndicator
                // through getUDFIndicator.
                int iUDFIndicator = Integer.parseInt(m_value);
                UDFIndicator udfIndicator = UDFIndicator.getUDFIndicator(iUDFIndicator);
                udfValue.setIndicator(udfIndicator);
            }
            
        }
    }
}
