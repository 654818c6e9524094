package com.pelsavia.integration.client.xml.xmlimporter.persistence;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the persistence provider for resource assignment business objects.
 */
public class AssignmentPersistenceProvider extends PersistenceProviderImpl
{
    /**
     * Keep a list of resource assignments created but need to be updated after creation,
     * as they are created with the cost units unlinked.
     */
    private List<BusinessObjectInfo> m_bosCreateToUpdate = new ArrayList<BusinessObjectInfo>();
    
    /**
     * Instantiate an instance of AssignmentPersistenceProvider.
     * 
     * @param context The import context
     */
    public AssignmentPersistenceProvider(ImportContext context)
    {
        // Starts with an empty pending-update list; entries are added only by addToCreate and
        // drained in persist.
        super(context);
    }

    /**
     * {@inheritDoc}
     * 
     * For ResourceAssignment, a new assignment holding only the activity, resource, role and
     * cost account references is created with the cost units unlinked. The given business
     * object is kept and applied as an update once the assignment has been created.
     *
     * @param node the Node holding the values to be persisted.
     * 
     * @param bo The businessObject to be applied as an update after the assignment is created.
     */
    @Override
    public void addToCreate(Node node, BusinessObject bo) throws XMLImporterException, XMLProcessingException
    {
        try
        {
            ReferenceContainer2 referenceContainer = m_context.getDbLookup();
            ResourceAssignment ra = new ResourceAssignment(m_context.getSession());
            
            // Set ActivityObjectId
            String value = node.getValue("ActivityObjectId");
            // A null result from the reference container leaves the activity unset rather than
            // failing the create.
            ObjectId actObjId = referenceContainer.getNewId("Activity", ObjectId.fromString(value));

            if (actObjId != null)
            {
                ra.setActivityObjectId(actObjId);
            }
            
            // Set ResourceObjectId
            value = node.getValue("ResourceObjectId");
            ObjectId rsrcObjId = referenceContainer.getNewId("Resource", ObjectId.fromString(value));

            if (rsrcObjId != null)
            {
                ra.setResourceObjectId(rsrcObjId);
            }

            // Set RoleObjectId
            value = node.getValue("RoleObjectId");
            ObjectId roleObjId = referenceContainer.getNewId("Role", ObjectId.fromString(value));
            if(roleObjId != null)
            {
            	ra.setRoleObjectId(roleObjId);
            }
            
            // Set CostAccountObjectId
            value = node.getValue("CostAccountObjectId");
            ObjectId caObjId = referenceContainer.getNewId("CostAccount", ObjectId.fromString(value));
            if(caObjId != null)
            {
            	ra.setCostAccountObjectId(caObjId);
            }
            
            // Cost units are created unlinked here; persist applies the caller's object afterwards
            // as an update to re-link them.
            ra.setIsCostUnitsLinked(false);
            
            // Only the reduced assignment is queued for creation; the caller's full object is held
            // back for the update pass.
            super.addToCreate(node, ra);
            
            // Add it to the list which needs to be updated
            m_bosCreateToUpdate.add(new BusinessObjectInfo(node.getObjectIdObject(m_context.getBOHelper()), bo));
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * For ResourceAssignment, we need to create and update for different resource assignment
     * fields since we need to unlink some cost units before create and re-link after.
     */
    @Override
    public void persist(RemoteTXId txId) throws XMLImporterException
    {
        // The order delete, create, update, then the re-link update matters: the new assignment
        // object ids exist only after doCreate has run.
        try
        {
            // Delete
            doDelete(m_context.getSession(), m_context.getBOHelper(), txId, m_bosToDelete);

            // Create
            doCreate(m_context.getBOHelper(), txId);

            // Update
            doUpdate(m_context.getBOHelper(), txId);
            
            // In createToUpdate list, we will replace the old object ids with the new ones
            for (BusinessObjectInfo boInfo : m_bosCreateToUpdate)
            {
                ObjectId raObjId = boInfo.getObjectId();
                // Maps the id read from the import file to the id the server assigned during
                // doCreate, so the update targets the created assignment.
                ObjectId newRaObjId = m_context.getDbLookup().getNewId("ResourceAssignment", raObjId);
                boInfo.getBusinessObject().setObjectId(newRaObjId);
            }
            
            // Update them to re-link the cost units
            m_bosToUpdate.addAll(m_bosCreateToUpdate);
            // Cleared so a later persist call does not re-queue the same updates.
            m_bosCreateToUpdate.clear();
            // Second update pass, holding only the re-link updates together with whatever doUpdate
            // left in m_bosToUpdate.
            doUpdate(m_context.getBOHelper(), txId);
            
            // UDF values and code assignments run last, after every assignment has been created
            // and updated.
            doCreateAndUpdateUDFValue(txId);
            doCreateAndUpdateCodeAssignment(txId);
        }
        catch (BusinessObjectException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new XMLImporterException(e.getMessage(), e);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * We need to make sure that resource assignments of an activity are not split.
     */
    @Override
    protected int getNextBatchSize(List<BusinessObjectInfo> boInfoList, int iStartIndex)
            throws BusinessObjectException
    {
        int iSize = boInfoList.size();        

        // Only the first element is checked; the list is assumed to hold resource assignments
        // throughout when it starts with one.
        if (iSize > 0 && boInfoList.get(0).getBusinessObject() instanceof ResourceAssignment)
        {
            int iBatchSize = 0;
            int iNextActSize;
            int iCurrStartIndex = iStartIndex;
            
            // When create and update resource assignment, need to make sure that assignments of an
            // activity are not split in different batches.
            while (iCurrStartIndex < iSize)
            {
                iNextActSize = findNextActivityAssignmentNumber(boInfoList, iCurrStartIndex);
                // Whole activity groups are added while the batch stays at or under BATCH_LIMIT. For
                // example, with groups of 100, 120 and 50, the batch is 220 and the 50 go to the
                // next batch.
                if (iNextActSize + iBatchSize <= BATCH_LIMIT)
                {
                    iBatchSize += iNextActSize;
                    // Moves the cursor to the start of the next activity group, measured from the
                    // batch start.
                    iCurrStartIndex = iStartIndex + iBatchSize;
                }
                else
                {
                    // A single activity with more than BATCH_LIMIT assignments cannot fit a batch, so it
                    // is split at the default size.
                    if (iBatchSize == 0)
                    {
                        // The assignments of the first activity alone exceed the limit,
                        // fall back to the default batch size
                        iBatchSize = super.getNextBatchSize(boInfoList, iStartIndex);
                    }
                    
                    break;
                }
            }
            
            // Returns 0 only if iStartIndex is already at or past the end of the list.
            return iBatchSize;
        }
        else
        {
            return super.getNextBatchSize(boInfoList, iStartIndex);
        }
    }
    
    /**
     * Find the resource assignment numbers for the next activity.
     * 
     * @param boInfoList  The business object list
     * @param iStartIndex The start index to search the next activity assignments
     * 
     * @return The assignments number of the next activity
     * 
     * @throws BusinessObjectException Exception to throw in the case of error
     */
    private int findNextActivityAssignmentNumber(List<BusinessObjectInfo> boInfoList, int iStartIndex)
        throws BusinessObjectException
    {
        int iSize = boInfoList.size();
        // Every group has at least one assignment, so the count is never below 1.
        int iEndIndex = iStartIndex + 1;
        BusinessObject bo = boInfoList.get(iStartIndex).getBusinessObject();
        ResourceAssignment firstRa = (ResourceAssignment)bo;
        ObjectId firstActObjId = firstRa.getActivityObjectId();
        
        for (; iEndIndex < iSize; iEndIndex++)
        {
            bo = boInfoList.get(iEndIndex).getBusinessObject();
            ResourceAssignment ra = (ResourceAssignment)bo;
            ObjectId actObjId = ra.getActivityObjectId();
            
            // Counts only consecutive entries with the same activity; assignments of one activity
            // that are not adjacent form separate groups. A null activity id on the first entry
            // throws here.
            if (!firstActObjId.equals(actObjId))
            {
                break;
            }
        }
        
        return iEndIndex - iStartIndex;
    }
}
