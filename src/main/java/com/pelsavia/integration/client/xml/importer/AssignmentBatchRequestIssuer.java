package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

/**
 * This BatchRequestIssuer is specifically for the ResourceAssignment,
 * and uses the 256-item-limit batch processing while keeping all
 * resource assignments for a particular activity within a single batch.
 */
public class AssignmentBatchRequestIssuer
     extends BatchRequestIssuerImpl
{   
     /**
      * List of BO and their references to their create-mode ObjectIds to
      * be updated after creation.
      */
     private List<BusinessObjectInfo> m_bosCreateToUpdate =
          new ArrayList<BusinessObjectInfo>();
     
     public AssignmentBatchRequestIssuer(Session         session,
                       InternalBOHelper<? extends BusinessObject>  boHelper,
                       ReferenceContainer  referenceContainer,
                       StatTracker         statTracker,
                       boolean             bEventingEnabled)
     {
          super(session, boHelper, referenceContainer, statTracker, bEventingEnabled);
     }

    // Creates a bare ResourceAssignment carrying only the mapped ActivityObjectId,
    // ResourceObjectId, RoleObjectId and CostAccountObjectId; the full object is
    // applied as an update once all creates are done.
    @Override
    public void addToCreate(ImportNode node, BusinessObject bo)
         throws BusinessObjectException
    {
         // A new bare object is sent instead of the given bo, so only the remapped links and the
         // cost-units flag go with the create.
         ResourceAssignment ra = new ResourceAssignment(m_session);
    	// Get the new ObjectIds for the relationships from the reference container
        String value = node.getValue("ActivityObjectId");        
        // A null result leaves the link unset rather than failing; the real value comes with the
        // later update.
        ObjectId actObjId = m_referenceContainer.getObjectId(
                "Activity", ObjectId.fromString(value));
        if (actObjId != null) {
        	ra.setActivityObjectId(actObjId);
        }
        value = node.getValue("ResourceObjectId");
        ObjectId rsrcObjId = m_referenceContainer.getObjectId(
                "Resource", ObjectId.fromString(value));
        if (rsrcObjId != null) {
        	ra.setResourceObjectId(rsrcObjId);
        }
        value = node.getValue("RoleObjectId");
        ObjectId roleObjId = m_referenceContainer.getObjectId(
                "Role", ObjectId.fromString(value));
        if (roleObjId != null) {
            ra.setRoleObjectId(roleObjId);
	    }
        value = node.getValue("CostAccountObjectId");
        ObjectId caObjId = m_referenceContainer.getObjectId(
                "CostAccount", ObjectId.fromString(value));
        if (caObjId != null) {
            ra.setCostAccountObjectId(caObjId);
        }

        // Set explicitly on the bare create, whatever the file holds; the later update can still
        // set it.
        ra.setIsCostUnitsLinked(false);
        
        // now add node and newly constructed resource assignment to super class
        super.addToCreate(node, ra);
        
        // To do the update later on when all the creates are done
        m_bosCreateToUpdate.add(new BusinessObjectInfo(node.getObjectIdObject(m_boHelper), bo));
	}
    
    @Override
    public void issueBatchRequest(RemoteTXId txId)
         throws ServerException, NetworkException,
                           BusinessObjectException, XMLImporterException
    {
    	 // First do the delete, create and update without new ObjectIds
    	 // Delete will always be processed first.
    	 doDelete(m_session, m_boHelper, txId, m_bosToDelete);
    	 // Creates are issued before the deferred updates so the reference container can map each
    	 // import ObjectId to its new ResourceAssignment ObjectId.
    	 doCreate(m_boHelper, txId);
    	 doUpdate(m_boHelper, txId);

    	 // Then reset the new ObjectIds and update
    	 for (BusinessObjectInfo boInfo: m_bosCreateToUpdate) {
    		 // The key is the node's import-file ObjectId captured in addToCreate, not the id of
    		 // the bare object sent to the server.
    		 ObjectId raObjId = boInfo.getObjectId();
    		 ObjectId newRaObjId = m_referenceContainer.getObjectId(
                     "ResourceAssignment", raObjId);
    		 // The full object from the file is retargeted to the created record, so the second
    		 // update writes its remaining fields onto that record.
    		 boInfo.getBusinessObject().setObjectId(newRaObjId);
    	 }
    	 
    	 // Queued only after the earlier doUpdate, so the deferred objects go out in the second
    	 // update pass and are not sent twice.
    	 m_bosToUpdate.addAll(m_bosCreateToUpdate);
    	 m_bosCreateToUpdate.clear();
    	 
         doUpdate(m_boHelper, txId);
         // UDF values and code assignments come last, after every assignment has its final
         // ObjectId.
         doCreateAndUpdateUDFValue(txId);
         doCreateAndUpdateCodeAssignment(txId);
    }
    
    /**
     * Counts the consecutive boInfo items, starting at iStartIndex, whose
     * ResourceAssignment has the same activityObjectId as the first one.
     * 
     * @param boInfoList       BusinessObjectInfo instances.
     * @param iStartIndex       Current index.
     *
     * @return number of assignments for the activity at iStartIndex.
     * 
     */
    private int findNextActivityAssignmentNumber(
    		List<BusinessObjectInfo> boInfoList,
            int iStartIndex)
        throws BusinessObjectException
    {
    	int iSize = boInfoList.size();
        
        // The count is at least 1, since the start item always matches itself.
        int iEndIndex = iStartIndex + 1;
        ResourceAssignment firstRa = 
        	(ResourceAssignment)boInfoList.get(iStartIndex).getBusinessObject();
        ObjectId firstActObjId = firstRa.getActivityObjectId();
        for (; iEndIndex < iSize; iEndIndex++) {
        	ResourceAssignment ra = 
        		(ResourceAssignment)boInfoList.get(iEndIndex).getBusinessObject();
        	ObjectId actObjId = ra.getActivityObjectId();
        	// Only a consecutive run is counted; assignments for the same activity elsewhere in
        	// the list are counted as a separate group, so the list should be ordered by activity.
        	if (!firstActObjId.equals(actObjId)) {
        		break;
        	}
        }
        
        return (iEndIndex - iStartIndex);
    }
    
    /**
     * Over-ride the BatchRequestIssuerImpl method and replace
     * {@link #getNextBatchSize(List, int)} logic with one that prevents activity's resource assignments
     * from spilling over to next batch.
     *
     * @param boInfoList       BusinessObjectInfo instances.
     * @param iStartIndex       Current index.
     *
     * @return size of the next batch.
     */
    @Override
    protected int getNextBatchSize(List<BusinessObjectInfo> boInfoList,
                                int iStartIndex)
        throws BusinessObjectException
    {
        int iSize = boInfoList.size();
        
        // Only the first element's type is checked, so the whole list is taken to hold
        // ResourceAssignments.
        if (iSize > 0 &&
            boInfoList.get(0).getBusinessObject() instanceof ResourceAssignment) {

            // keep adding to the existing total whole groups of assignments
            // sharing the same activity object id
            int iBatchSize = 0;
            // start at beginning, looking for each next activity assignments
            int iCurrStartIndex = iStartIndex;
            // Only whole activity groups are added, so a batch never splits one activity's
            // assignments unless a single group is larger than BATCH_LIMIT.
            while (iCurrStartIndex < iSize) { // keep going while there's still some more to do...
                // first find the number of assignments for the next activity
                int iNextActSize = findNextActivityAssignmentNumber(boInfoList, iCurrStartIndex);

                // if we are still under the limit of the batch, keep adding
                if ((iNextActSize + iBatchSize) <= BATCH_LIMIT) {
                    iBatchSize += iNextActSize;
                    // Measured from iStartIndex, so after groups of 3 and 5 starting at 10 the
                    // next group begins at 18.
                    iCurrStartIndex = iStartIndex + iBatchSize;
                } else { // hit the limit -- use up as big as we can fit...
                    // the first activity alone exceeds the limit -- fall back to the default size
                    if (iBatchSize == 0) {
                        // One activity with more than BATCH_LIMIT assignments cannot fit whole; the base
                        // size is used and that group spans batches.
                        iBatchSize = super.getNextBatchSize(boInfoList, iStartIndex);
                    }
                    break;
                }
            }
            return iBatchSize;
        } else { // reverting to original way
            return super.getNextBatchSize(boInfoList, iStartIndex);
        }
    }
}
