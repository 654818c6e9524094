/*
 * Collects the objects an XML import wants to create, update or delete, plus deferred UDF values
 * and code assignments, and writes them all when importAll is called. The queue methods only
 * append to in-memory lists. runImport then deletes, creates and updates, and finally builds
 * UDFValue and code assignment objects. Their subject IDs are resolved through the context's
 * reference container, which createObjects fills with the new database IDs. Server calls go
 * through InternalBOHelper in batches of at most 256 objects under the caller's transaction ID,
 * and the shared requestOptions field is rewritten before each create, update and logged delete.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.PrimaveraException;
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
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handlers.ImportPersister;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.stat.StatTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default Business Object Handler for XML import. Caches info about
 * the objects for batch save at the end of import.
 *
 */
public class BusinessObjectHandler
    implements ImportPersister
{
    //
    // ==========================================================
    // member variables
    // ==========================================================
    //
    protected ImportContext context;

    /**
     * Logger taken from the import context
     */
    protected Logger logger;

    /**
     * Request options passed to the BO helper on create, update and delete.
     */
    protected PRequestOptions requestOptions = new PRequestOptions();

    /**
     * List of objects to save to the database. Objects are based on objects
     * from the Integration API.
     */
    protected List<PendingObject> pendingCreates = new ArrayList<PendingObject>();

    /**
     * List of objects to change on the database. Objects are based on objects
     * from the Integration API.
     */
    protected List<PendingObject> pendingUpdates = new ArrayList<PendingObject>();

    /**
     * List of objects to delete from the database. Objects are based on objects
     * from the Integration API.
     */
    protected List<BusinessObject> toDelete = new ArrayList<BusinessObject>();

    /**
     * Deferred UDF values recorded by addUDFCode and addUDFValue. They become UDFValue objects
     * only in importUDFValues, once the subject objects have database IDs, and the list is cleared
     * after that pass.
     */
    private List<UDFValueInfo> udfValueInfos = new ArrayList<UDFValueInfo>();

    /**
     * Deferred code assignments recorded by addCodeAssignment. importCodeAssignments turns them
     * into the assignment type that matches the context's main object class, and clears the list
     * afterwards.
     */
    private List<CodeAssignmentInfo> codeAssignmentInfos =
        new ArrayList<CodeAssignmentInfo>();


    //
    // ==========================================================
    // constructor
    // ==========================================================
    //
    public BusinessObjectHandler(ImportContext xmlc)
    {
        // Kept for later calls: the session, BO helper, reference container, stat tracker and
        // import flags are read from the context at each import step rather than copied here.
        context = xmlc;
        // Read once; deleteUnreferencedObjects and deleteBatchLogged write their warnings,
        // progress and failures through this reference.
        logger = context.getLogger();
    }

    //
    // ==========================================================
    // ImportHandler interface implementation
    // ==========================================================
    //
    @Override
    public void queueCreate(Node node, BusinessObject bo)
        throws XMLImporterException, XMLProcessingException
    {
        // The file's object ID is stored with the BO so that createObjects can later map the
        // database ID returned for this object back to the ID used in the XML.
        pendingCreates.add(new PendingObject(
            node.getObjectIdObject(context.getBOHelper()),
            bo));
    }

    /**
     * Updates keep the file ID as well, but updateObjects passes only the business objects to the
     * helper.
     */
    @Override
    public void queueUpdate(Node node, BusinessObject bo)
        throws XMLImporterException, XMLProcessingException
    {
        pendingUpdates.add(new PendingObject(
            node.getObjectIdObject(context.getBOHelper()),
            bo));
    }

    /**
     * Only builds a BO for the given ID through the main helper; nothing is deleted until
     * runImport, where toDelete is sent before any create or update.
     */
    @Override
    public void queueDelete(ObjectId objectId)
        throws XMLImporterException
    {
        try
        {
            //
            // batch delete array list of objects
            //
            toDelete.add(context.getBOHelper().newBusinessObject(
                context.getSession(), objectId));
        }
        catch(BusinessObjectException e)
        {
            // The BusinessObjectException is wrapped so callers only see XMLImporterException, and
            // the original is kept as the cause.
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * The IDs are stored as given. The subject ID is the one from the file and is translated to a
     * database ID only in the resolve methods.
     */
    @Override
    public void addCodeAssignment(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbCodeTypeOid,
        ObjectId dbCodeOid)
    {
        CodeAssignmentInfo info = new CodeAssignmentInfo(create, subjectName,
            subjectOid, dbCodeTypeOid, dbCodeOid);
        codeAssignmentInfos.add(info);
    }

    /**
     * Records a code-based UDF value. The data type and text stay null, so importUDFValues sets
     * the code ID and never calls applyValue for it.
     */
    @Override
    public void addUDFCode(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbUDFTypeOid,
        ObjectId dbUDFCodeOid)
    {
        UDFValueInfo udfValueInfo = new UDFValueInfo(create, subjectName,
            subjectOid, dbUDFTypeOid, dbUDFCodeOid);
        udfValueInfos.add(udfValueInfo);
    }

    /**
     * Records a typed UDF value as raw text. Parsing waits until applyValue, so bad text surfaces
     * only while importAll runs.
     */
    @Override
    public void addUDFValue(
        boolean create,
        String subjectName,
        ObjectId subjectOid,
        ObjectId dbUDFTypeOid,
        UDFDataType udfDataType,
        String value)
    {
        UDFValueInfo udfValueInfo = new UDFValueInfo(create, subjectName,
            subjectOid, dbUDFTypeOid, udfDataType, value);
        udfValueInfos.add(udfValueInfo);
    }

    /**
     * Import all queued changes.
     */
    @Override
    public void importAll(RemoteTXId txId)
        throws XMLImporterException
    {
        try
        {
            // An XMLImporterException raised inside runImport propagates unchanged; only the three
            // lower-level exception types below are wrapped.
            runImport(txId);
        }
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }


    //
    // ==========================================================
    // support methods
    // ==========================================================
    //
    /**
     * Runs the queued deletes, creates, updates, UDF values and code
     * assignments in that order.
     */
    protected void runImport(RemoteTXId txId)
        throws BusinessObjectException, XMLImporterException, 
        ServerException, NetworkException
    {
        //
        // Batch delete array list of objects.
        //
        deleteBatch(context.getSession(), context.getBOHelper(), txId,
            toDelete);

        //
        // batch create array list of objects
        // create is needed to create new objects
        // Create then populates the object ID following the execution
        //
        createObjects(context.getBOHelper(), txId);

        //
        // batch update array list of objects
        // update is needed to update the the remote objects
        // whose ObjectIds were referenced in the XML file
        //
        updateObjects(context.getBOHelper(), txId);

        //
        // Process any UDF values that need to be imported.
        //
        importUDFValues(txId);

        //
        // Process any pending code assignments that need to be imported
        //
        importCodeAssignments(txId);
    }

    /**
     * Applies the same wrapping as importAll around deleteUnreferencedObjects. It is a separate
     * entry point and is not called from runImport.
     */
    @Override
    public void deleteUnreferenced(RemoteTXId txId,
        Set<ObjectId> deleteUnreferencedSet)
        throws XMLImporterException
    {
        try
        {
            deleteUnreferencedObjects(txId, deleteUnreferencedSet);
        }
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * Sends the list to the helper's delete in slices of up to 256, with null request options, and
     * then clears the list. The clear is what empties toDelete and the local delete lists.
     * Example: 600 objects are deleted as the slices 0..256, 256..512 and 512..600.
     */
    public static void deleteBatch(Session session,
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId,
        List<BusinessObject> alToDelete)
        throws ServerException, NetworkException, 
        BusinessObjectException, XMLImporterException
    {
        // An empty list skips both the helper call and the clear.
        if (alToDelete.size()>0)
        {
            int iTotalSize = alToDelete.size();
            int iStartIndex = 0;
            int iEndIndex = 0;
            
            int iBatchSize = 0;

            while (iTotalSize > 0)
            {
                // Each slice is the smaller of 256 and what remains, so the end index never passes
                // the list size.
                if (iTotalSize > 256)
                {
                    iBatchSize = 256;
                }
                else
                {
                    iBatchSize = iTotalSize;
                }
                iEndIndex = iStartIndex + iBatchSize;
                
                if(iEndIndex > alToDelete.size()) {
                     iEndIndex = alToDelete.size();
                }   

                // subList is a view of the caller's list, so the list must not change until the
                // helper returns.
                boHelper.delete(session,
                    alToDelete.subList(iStartIndex, iEndIndex),
                    null,
                    txId);

                // Moving the remaining count and the start index by the same amount keeps the next
                // slice contiguous with this one.
                iTotalSize -= iBatchSize;
                iStartIndex += iBatchSize;
            }
            // Runs only after every slice has succeeded. If a delete throws, the list keeps all
            // its objects, including those already sent.
            alToDelete.clear();
        }
    }

    /**
     * Returns 256 whenever the whole list holds more than 256 entries, otherwise the whole size;
     * the start index is not consulted. Callers clamp the end index for the last slice, for
     * example with 600 pending the slices are 0..256, 256..512, then 512..768 clamped to 512..600.
     */
    protected int batchSize(List<PendingObject> boInfoList,
        int iStartIndex)
        throws BusinessObjectException
    {
        int iBatchSize = 0;
        int iTotalSize = boInfoList.size();

        if(iTotalSize > 256)
        {
            iBatchSize = 256;
        }
        else
        {
            iBatchSize = iTotalSize;
        }

        return iBatchSize;
    }

    @SuppressWarnings("unchecked")
    protected void createObjects(
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        // When the queue is empty nothing is sent and no request options are changed.
        if(pendingCreates.size() > 0) 
        {
            // The reference container gets one entry per created object. importUDFValues and the
            // resolve methods later query it with getNewId.
            ReferenceContainer2 referenceContainer = context.getDbLookup();
            StatTracker statTracker = context.getStatTracker();

            // Indicate create new mode, by default
            requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION,
                "CREATE_NEW");

            // Skip uniqueness checking for project-specific imports
            requestOptions.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING,
                context.isProjectSpecific() ? Boolean.TRUE : Boolean.FALSE);

            // If events are switched off, disable eventing
            if (!context.isEventingEnabled())
            {
                // Only sets the flag. Nothing in this class sets it back to false, so once set it
                // applies to every later call that uses these options.
                requestOptions.setOption(PRequestOptionItem.EVENTS_DISABLED,
                    Boolean.TRUE);
            }

            int iTotalSize = pendingCreates.size();
            int iStartIndex = 0;
            int iEndIndex = 0;
            int iBatchSize = 0;

            while (iTotalSize > 0)
            {
                // batchSize looks at the whole list size, not at what remains, so the clamp below
                // is what keeps the last slice inside the list.
                iBatchSize = batchSize(pendingCreates, iStartIndex);

                iEndIndex = iStartIndex + iBatchSize;

                // Example with 600 pending: the third pass gets 256, the end index 768 is cut to
                // 600, and the slice is 512..600.
                if(iEndIndex > pendingCreates.size()) {
                     iEndIndex = pendingCreates.size();
                } 

                // Take the current batch of pending objects
                List<PendingObject> list = pendingCreates.subList(iStartIndex, iEndIndex);

                // The BO list keeps the order of the pending slice, and the pairing loop below
                // depends on that order.
                List<BusinessObject> boList = toBusinessObjects(list);

                // batch save new objects
                ObjectId [] objIds = boHelper.create(
                    context.getSession(),
                    boList,
                    requestOptions,
                    txId);

                // Map each new object ID to the object ID from the file
                // and count the created object
                for(int i=0; i < objIds.length; i++)
                {
                    // Pairs the returned IDs with the slice by position, which assumes the helper
                    // returns one ID per object in input order. For UDF values and code
                    // assignments the file ID passed here is null.
                    referenceContainer.addCreatedFromBo(boHelper.getClassName(),
                        objIds[i],
                        list.get(i).getObjectId(),
                        list.get(i).getBusinessObject());

                    // Counts one create per returned ID under the helper's class name, so UDF
                    // values and code assignments are counted under their own class names.
                    statTracker.updateCreateStat(boHelper.getClassName(), 1);
                }

                // On the clamped last pass the remaining count goes below zero and ends the loop;
                // for 600 it runs 600, 344, 88, then -168.
                iTotalSize -= iBatchSize;
                iStartIndex += iBatchSize;
            }
            // Cleared only after all batches succeed. importUDFValues and the resolve methods then
            // reuse this same list for their own objects.
            pendingCreates.clear();
        }
    }

    @SuppressWarnings("unchecked")
    protected void updateObjects(
        InternalBOHelper<? extends BusinessObject> boHelper,
        RemoteTXId txId)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        // As with creates, an empty queue leaves the request options untouched.
        if(pendingUpdates.size() > 0)
        {
            // Indicate update mode
            requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION,
                "UPDATE_EXISTING");

            // Skip uniqueness checking for project-specific imports
            requestOptions.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING,
                context.isProjectSpecific() ? Boolean.TRUE : Boolean.FALSE);

            // If events are switched off, disable eventing
            if (!context.isEventingEnabled())
            {
                // Same one-way flag as in createObjects.
                requestOptions.setOption(PRequestOptionItem.EVENTS_DISABLED,
                    Boolean.TRUE);
            }

            int iTotalSize = pendingUpdates.size();
            int iStartIndex = 0;
            int iEndIndex = 0;
            int iBatchSize = 0;

            while (iTotalSize > 0)
            {
                // Uses the same slicing and clamping as createObjects. Nothing is returned or
                // recorded per object, and no reference mapping or statistics are kept for
                // updates.
                iBatchSize = batchSize(pendingUpdates, iStartIndex);

                iEndIndex = iStartIndex + iBatchSize;
                
                if(iEndIndex > pendingUpdates.size()) {
                    iEndIndex = pendingUpdates.size();
                }

                // Take the current batch of pending objects
                List<PendingObject> list = pendingUpdates.subList(iStartIndex, iEndIndex);

                // batch save existing objects
                boHelper.update(
                    context.getSession(),
                    toBusinessObjects(list),
                    requestOptions,
                    txId);

                iTotalSize -= iBatchSize;
                iStartIndex += iBatchSize;
            }
            // Cleared only after every batch has been sent.
            pendingUpdates.clear();
        }
    }

    protected void importUDFValues(RemoteTXId txId)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        // The helper is looked up even when no UDF values are queued, so a missing UDFValue helper
        // fails the import at this point.
        @SuppressWarnings("unchecked")
        InternalBOHelper<? extends BusinessObject> udfValueHelper =
            (InternalBOHelper)BOHelperMap.getBOHelper("UDFValue");

        if (udfValueHelper == null)
        {
            throw new XMLImporterException("BOHelper not found for UDFValue.");
        }

        List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();

        ReferenceContainer2 referenceContainer = context.getDbLookup();

        for (UDFValueInfo info : udfValueInfos)
        {
            // Translates the subject's file ID to its database ID. For created subjects this
            // mapping was added by createObjects earlier in runImport; for matched subjects it
            // must already be in the container.
            ObjectId mappedForeignOid = referenceContainer.getNewId(
                info.getObjectName(),
                info.getForeignObjectId());

            // An unmapped subject aborts the pass before anything is deleted or created. The
            // message says "created" or "matched" according to the info's create flag.
            if (mappedForeignOid == null)
            {
                String sAction = (info.isCreate() ? "created" : "matched");
                throw new XMLImporterException("Could not find " + sAction +
                    " " + info.getObjectName() + " for " +
                    info.getForeignObjectId() + " in the file when creating UDFValue.");
            }

            // A fresh UDFValue is made from the helper and no object ID is set on it here.
            UDFValue udfValue = (UDFValue)udfValueHelper.newBusinessObject(context.getSession());
            udfValue.setForeignObjectId(mappedForeignOid);
            udfValue.setUDFTypeObjectId(info.getUdfTypeObjectId());

            // With a code ID the value is code-based; otherwise applyValue parses the stored text
            // by its data type.
            if(info.getUdfCodeObjectId() != null)
            {
                udfValue.setUDFCodeObjectId(info.getUdfCodeObjectId());
            }
            else
            {
                info.applyValue(udfValue);
            }

            // Queued with a null file ID, so createObjects records it with no source ID. The main
            // creates have already been sent and cleared at this point.
            pendingCreates.add(new PendingObject(null, udfValue));

            //
            // delete an existing value before it is created again
            //
            if (!info.isCreate())
            {
                // The same instance goes into both lists, and deleteBatch runs before
                // createObjects, so the delete and the re-create use identical data.
                alToDelete.add(udfValue);
            }
        }

        //
        // delete before we add for any existing to update
        //
        deleteBatch(context.getSession(), udfValueHelper, txId, alToDelete);

        //
        // create the queued values, including those just deleted
        //
        createObjects(udfValueHelper, txId);

        //
        // clear the queue now that we have done this action
        //
        udfValueInfos.clear();
    }

    /**
     * The assignment type follows the context's main object class, not each info's subject name.
     * Example: with main class "Project", every queued info becomes a ProjectCodeAssignment.
     */
    protected void importCodeAssignments(RemoteTXId txId)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        // Returns before any helper lookup, so an import without code assignments never needs an
        // assignment helper.
        if (codeAssignmentInfos == null || codeAssignmentInfos.isEmpty())
        {
            return;
        }

        String sObjectName = context.getBOHelper().getClassName();
        @SuppressWarnings("unchecked")
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper;

        // The resolve method fills this list with the assignments whose info create flag is false.
        List<BusinessObject> alToDelete = new ArrayList<BusinessObject>();

        if("Activity".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper)BOHelperMap.getBOHelper("ActivityCodeAssignment");
            resolveActivityCodes(codeAssignmentHelper, alToDelete);
        }
        else if ("Project".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper)BOHelperMap.getBOHelper("ProjectCodeAssignment");
            resolveProjectCodes(codeAssignmentHelper, alToDelete);
        }
        else if ("Resource".equals(sObjectName))
        {
            codeAssignmentHelper =
                (InternalBOHelper)BOHelperMap.getBOHelper("ResourceCodeAssignment");
            resolveResourceCodes(codeAssignmentHelper, alToDelete);
        }
        else
        {
            // Any other main class with queued assignments fails the import.
            throw new XMLImporterException("Illegal object type " + sObjectName +
                " to have code assignments.");
        }

        // Deletes for matched subjects are sent before the creates, and both go through the
        // assignment helper.
        deleteBatch(context.getSession(), codeAssignmentHelper, txId, alToDelete);

        //
        // create the pending code assignments
        //
        createObjects(codeAssignmentHelper, txId);

        //
        // reset our call back list now that we have imported code assignments
        //
        codeAssignmentInfos.clear();
    }

    /**
     * Builds one ActivityCodeAssignment per queued info. Each one goes into pendingCreates and,
     * when the info is not a create, also into alToDelete.
     */
    private void resolveActivityCodes(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        ReferenceContainer2 referenceContainer = context.getDbLookup();

        for (CodeAssignmentInfo info : codeAssignmentInfos)
        {
            // Uses the same file-to-database ID lookup as importUDFValues.
            ObjectId mappedForeignOid = referenceContainer.getNewId(
                info.getObjectName(),
                info.getForeignObjectId());

            // An unmapped subject stops the loop with an exception. Assignments already added to
            // pendingCreates stay queued.
            if (mappedForeignOid == null)
            {
                String sAction = (info.isCreate() ? "created" : "matched");
                throw new XMLImporterException("Could not find " + sAction +
                    " " + info.getObjectName() + " for " +
                    info.getForeignObjectId() + " in the file when creating ActivityCodeAssignment.");
            }

            // The constructor takes the database subject ID and the code type ID; the code ID is
            // set on the next line.
            ActivityCodeAssignment bo = new ActivityCodeAssignment(context.getSession(),
                mappedForeignOid, info.getCodeTypeObjectId());

            bo.setActivityCodeObjectId(info.getCodeObjectId());

            pendingCreates.add(new PendingObject(null, bo));

            //
            // delete an existing assignment before it is created again
            //
            if (!info.isCreate())
            {
                alToDelete.add(bo);
            }
        }
    }

    /**
     * Same steps as resolveActivityCodes, building ProjectCodeAssignment objects.
     */
    private void resolveProjectCodes(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        ReferenceContainer2 referenceContainer = context.getDbLookup();

        for (CodeAssignmentInfo info : codeAssignmentInfos)
        {
            ObjectId mappedForeignOid = referenceContainer.getNewId(
                info.getObjectName(),
                info.getForeignObjectId());

            if (mappedForeignOid == null)
            {
                String sAction = (info.isCreate() ? "created" : "matched");
                throw new XMLImporterException("Could not find " + sAction +
                    " " + info.getObjectName() + " for " +
                    info.getForeignObjectId() + " in the file when creating ProjectCodeAssignment.");
            }

            ProjectCodeAssignment bo = new ProjectCodeAssignment(context.getSession(),
                mappedForeignOid, info.getCodeTypeObjectId());

            bo.setProjectCodeObjectId(info.getCodeObjectId());

            pendingCreates.add(new PendingObject(null, bo));

            //
            // delete an existing assignment before it is created again
            //
            if (!info.isCreate())
            {
                alToDelete.add(bo);
            }
        }
    }

    /**
     * Same steps as resolveActivityCodes, building ResourceCodeAssignment objects.
     */
    private void resolveResourceCodes(
        InternalBOHelper<? extends BusinessObject> codeAssignmentHelper,
        List<BusinessObject> alToDelete)
        throws ServerException, NetworkException,
        BusinessObjectException, XMLImporterException
    {
        ReferenceContainer2 referenceContainer = context.getDbLookup();

        for (CodeAssignmentInfo info : codeAssignmentInfos)
        {
            ObjectId mappedForeignOid = referenceContainer.getNewId(
                info.getObjectName(),
                info.getForeignObjectId());

            if (mappedForeignOid == null)
            {
                String sAction = (info.isCreate() ? "created" : "matched");
                throw new XMLImporterException("Could not find " + sAction +
                    " " + info.getObjectName() + " for " +
                    info.getForeignObjectId() + " in the file when creating ResourceCodeAssignment.");
            }

            ResourceCodeAssignment bo = new ResourceCodeAssignment(context.getSession(),
                mappedForeignOid, info.getCodeTypeObjectId());

            bo.setResourceCodeObjectId(info.getCodeObjectId());

            pendingCreates.add(new PendingObject(null, bo));

            //
            // delete an existing assignment before it is created again
            //
            if (!info.isCreate())
            {
                alToDelete.add(bo);
            }
        }
    }

    /**
     * Copies only the BOs into a new list in the same order, so index i matches list.get(i) in
     * createObjects. An empty input gives an empty list.
     */
    protected static List<BusinessObject> toBusinessObjects(List<PendingObject> list)
    {
        List<BusinessObject> boList = new ArrayList<BusinessObject>();

        for (int i=0; i<list.size(); i++)
        {
            boList.add(list.get(i).getBusinessObject());
        }
        return boList;
    }

    @SuppressWarnings("unchecked")
    protected void deleteUnreferencedObjects(RemoteTXId txId,
        Set<ObjectId> deleteUnreferencedSet)
        throws ServerException, NetworkException, 
        BusinessObjectException, XMLImporterException
    {
        // A null or empty set returns before the privilege check, so nothing is logged.
        if (deleteUnreferencedSet==null || deleteUnreferencedSet.isEmpty())
            return;
        
        InternalBOHelper<? extends BusinessObject> boHelper =
            context.getBOHelper();

        String sObjectName = boHelper.getClassName();

        // The privilege is checked once for the whole class. When it is refused, nothing is
        // deleted and only a warning is logged.
        if (!context.getBulkOps().canDeleteObject(sObjectName, true))
        {
            logger.log(Level.WARNING, MessageFormat.format("None of the unreferenced {0} objects are being deleted as security privilege is not assigned.", sObjectName));
            return;
        }

        List<BusinessObject> bosToDelete = new ArrayList<BusinessObject>();
        // Accumulates the comma-separated IDs of the current batch for the log and error messages.
        // deleteBatchLogged empties it after each batch.
        StringBuilder sb = new StringBuilder(1024);

        int iCount = 0;

        for (ObjectId objId : deleteUnreferencedSet)
        {
            // Because the builder is reset after each batch, the first ID of a new batch gets no
            // leading comma.
            if (sb.length()>0)
                sb.append(',');
            sb.append(objId.toString());

            BusinessObject bo =
                boHelper.newBusinessObject(context.getSession(), objId);
            bosToDelete.add(bo);

            // Flushes every 256 IDs. Example: 600 IDs go out as 256 and 256 here, and the final 88
            // are sent by the check after the loop.
            if (++iCount >= 256)
            {
                deleteBatchLogged(boHelper, sb, bosToDelete, txId);
                iCount = 0;
            }
        }

        // Sends the remainder. It is skipped when the count was an exact multiple of 256, since
        // the last flush left the list empty.
        if (!bosToDelete.isEmpty())
        {
            deleteBatchLogged(boHelper, sb, bosToDelete, txId);
        }
    }

    /**
     * Deletes one batch with the shared request options set for update mode, counts it and logs
     * its IDs. The finally block empties the list and the builder on both success and failure, so
     * the caller can reuse both for the next batch.
     */
    protected void deleteBatchLogged(
        InternalBOHelper<? extends BusinessObject> boHelper,
        StringBuilder sb,
        List<BusinessObject> al,
        RemoteTXId txId)
        throws XMLImporterException
    {
        try
        {
            requestOptions.setOption(PRequestOptionItem.IMPORT_OPTION,
                "UPDATE_EXISTING");
            // Skip uniqueness checking for project-specific imports
            requestOptions.setOption(PRequestOptionItem.SKIP_UNIQUENESS_CHECKING,
                context.isProjectSpecific() ? Boolean.TRUE : Boolean.FALSE);
            // If events are switched off, disable eventing
            if (!context.isEventingEnabled())
            {
                requestOptions.setOption(PRequestOptionItem.EVENTS_DISABLED,
                    Boolean.TRUE);
            }
            // Delete extra BO objects
            boHelper.delete(context.getSession(), al, requestOptions, txId);
            // Counts al.size() before the finally block clears the list.
            context.getStatTracker().updateDeleteUnreferencedStat(boHelper.getClassName(), al.size());
            logger.log(Level.CONFIG,
                "Unreferenced "+boHelper.getClassName()+": "+sb.toString()+" deleted.");
        }
        catch(PrimaveraException e)
        {
            // Logs at SEVERE, then wraps the error with the IDs of the failed batch.
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw new XMLImporterException("Failed when deleting "+boHelper.getClassName()+
                ": "+sb.toString()+". Caused by: "+e.getMessage(), e);
        }
        finally
        {
            // Runs even when the delete throws.
            al.clear();
            sb.setLength(0);
        }
    }

    /**
     * Class to hold a business object, and the object ID value from the
     * XML input file.
     */
    protected static class PendingObject
    {
        /**
         * The object handed to the helper's create or update.
         */
        private BusinessObject businessObject;
        /**
         * The object ID from the XML file; it is null for objects built during the UDF and
         * code-assignment passes.
         */
        private ObjectId objectId;

        PendingObject(ObjectId objId, BusinessObject bo)
        {
            objectId = objId;
            businessObject = bo;
        }

        BusinessObject getBusinessObject()
        {
            return businessObject;
        }

        ObjectId getObjectId()
        {
            return objectId;
        }
    }


    /**
     * Class used to document a pending code assignment when analyzing the import file.
     * Later this info is referenced when creating a corresponding code assignment BO in
     * the app db.
     */
    protected static class CodeAssignmentInfo
    {
        private boolean create;
        /**
         * Together with foreignObjectId, this is the key passed to getNewId to find the subject's
         * database ID.
         */
        private String objectName;
        /**
         * The subject's ID as written in the file, not yet a database ID.
         */
        private ObjectId foreignObjectId;
        private ObjectId codeTypeObjectId;
        /**
         * Set on the assignment through the type-specific setter, such as setActivityCodeObjectId.
         */
        private ObjectId codeObjectId = null;

        CodeAssignmentInfo(boolean isCreate,
            String objName, ObjectId foreignOid,
            ObjectId codeTypeOid, ObjectId codeOid)
        {
            create = isCreate;
            objectName = objName;
            foreignObjectId = foreignOid;
            codeTypeObjectId = codeTypeOid;
            codeObjectId = codeOid;
        }

        boolean isCreate()
        {
            return create;
        }

        String getObjectName()
        {
            return objectName;
        }

        ObjectId getForeignObjectId()
        {
            return foreignObjectId;
        }

        ObjectId getCodeTypeObjectId()
        {
            return codeTypeObjectId;
        }

        ObjectId getCodeObjectId()
        {
            return codeObjectId;
        }
    }

    /**
     * Helper class for a delayed UDF value
     *
     */
    protected static class UDFValueInfo
    {
        private boolean create;
        private String objectName;
        private ObjectId foreignObjectId;
        private ObjectId udfTypeObjectId;
        /**
         * Fields 892 to 894 are each filled by only one of the two constructors: a code ID for
         * code values, or a data type and raw text for typed values.
         */
        private ObjectId udfCodeObjectId = null;
        private UDFDataType udfDataType = null;
        private String value = null;

        /**
         * Code variant: the data type and text stay null.
         */
        UDFValueInfo(boolean isCreate,
            String objName, ObjectId foreignOid,
            ObjectId udfTypeOid,
            ObjectId udfCodeOid)
        {
            create = isCreate;
            objectName = objName;
            foreignObjectId = foreignOid;
            udfTypeObjectId = udfTypeOid;
            udfCodeObjectId = udfCodeOid;
        }

        /**
         * Typed variant: the code ID stays null, which sends importUDFValues to applyValue.
         */
        UDFValueInfo(boolean isCreate,
            String objName, ObjectId foreignOid,
            ObjectId udfTypeOid,
            UDFDataType dataType, String val)
        {
            create = isCreate;
            objectName = objName;
            foreignObjectId = foreignOid;
            udfTypeObjectId = udfTypeOid;
            udfDataType = dataType;
            value = val;
        }

        boolean isCreate()
        {
            return create;
        }

        String getObjectName()
        {
            return objectName;
        }

        ObjectId getForeignObjectId()
        {
            return foreignObjectId;
        }

        ObjectId getUdfTypeObjectId()
        {
            return udfTypeObjectId;
        }

        ObjectId getUdfCodeObjectId()
        {
            return udfCodeObjectId;
        }

        /**
         * Converts the stored text according to the data type and sets the matching field. A null
         * type does nothing, and a type not listed below leaves the value unset.
         */
        void applyValue(UDFValue udfValue)
            throws BusinessObjectException
        {
            if (udfDataType == null)
                return;

            if(udfDataType.equals(UDFDataType.TEXT))
            {
                udfValue.setText(value);
            }
            else if(udfDataType.equals(UDFDataType.START_DATE))
            {
                // Date parsing is delegated to XSDHelper; the same call is used for finish dates.
                Date date = XSDHelper.getDateFromString(value);
                udfValue.setStartDate(new BeginDate(date));
            }
            else if(udfDataType.equals(UDFDataType.FINISH_DATE))
            {
                Date date = XSDHelper.getDateFromString(value);
                udfValue.setFinishDate(new EndDate(date));
            }
            else if(udfDataType.equals(UDFDataType.COST))
            {
                // Double.parseDouble throws NumberFormatException for text such as "abc" and
                // NullPointerException for null. Neither is caught here.
                double dVal = Double.parseDouble(value);
                udfValue.setCost(new Cost(dVal));
            }
            else if(udfDataType.equals(UDFDataType.DOUBLE))
            {
                double dVal = Double.parseDouble(value);
                udfValue.setDouble(dVal);
            }
            else if(udfDataType.equals(UDFDataType.INTEGER))
            {
                // Integer.parseInt accepts only whole numbers, so "12.5" throws
                // NumberFormatException.
                int iVal = Integer.parseInt(value);
                udfValue.setInteger(iVal);
            }
            else if(udfDataType.equals(UDFDataType.INDICATOR))
            {
                // The indicator text is mapped by UDFIndicator.getUDFIndicator.
                UDFIndicator indicator = UDFIndicator.getUDFIndicator(value);
                udfValue.setIndicator(indicator);
            }
        }
    }
}
