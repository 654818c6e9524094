package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

/**
 * Assignments are first created with only their remapped links. After the creates commit, the full
 * imported objects are updated onto the new ids.
 */
public class ResourceAssignmentHelper2 extends BatchImporter {
	
	private List<PendingObject> pendingAssignments = new ArrayList<PendingObject>();

    /**
     * Standard constructor
     * 
     * @param session
     *            Session to use
     * @param boHelper
     *            BOHelper
     * @param referenceContainer
     *            Container that is keeping all XMLImport relationship between
     *            xml objects and database
     */
	public ResourceAssignmentHelper2(Session session, InternalBOHelper<? extends BusinessObject> boHelper, ImportNodeTracker referenceContainer, ImportSummary statTracker, boolean bEventingEnabled) {
		super(session, boHelper, referenceContainer, statTracker, bEventingEnabled);
	}

	@Override
	public void onNodeImported(ImportNode node, BusinessObject bo) throws BusinessObjectException {

		// The superclass receives ra, which holds only the links below. The full bo waits in
		// pendingAssignments.
		ResourceAssignment ra = new ResourceAssignment(this.session);

		// activity
		String value = node.getValue("ActivityObjectId");
		// getNewId maps the XML id to the database id; a null result leaves that link unset.
		ObjectId actObjId = referenceContainer.getNewId("Activity", ObjectId.fromString(value));		
    		if (actObjId != null) {
    			ra.setActivityObjectId(actObjId);		
    		}
    		
        //resource
        value = node.getValue("ResourceObjectId");
        ObjectId rsrcObjId = referenceContainer.getNewId("Resource", ObjectId.fromString(value));
        if (rsrcObjId != null) {
            ra.setResourceObjectId(rsrcObjId);
        }
        
        //role
        value = node.getValue("RoleObjectId");
        ObjectId roleObjId = referenceContainer.getNewId("Role", ObjectId.fromString(value));
        if (roleObjId != null) {
        	ra.setRoleObjectId(roleObjId);
        }

        //cost account
        value = node.getValue("CostAccountObjectId");
        ObjectId caObjId = referenceContainer.getNewId("CostAccount", ObjectId.fromString(value));
        if (caObjId != null) {
        	ra.setCostAccountObjectId(caObjId);
        }
		
		// cost and units are not linked for imported assignments
		ra.setIsCostUnitsLinked(false);
		
		super.onNodeImported(node, ra);

		// Stores the XML object id, which is used at commit time to look up the database id.
		pendingAssignments.add(new PendingObject(node.getObjectIdObject(this.boHelper), bo));
	}
	
    /**
     * Order matters. Deletes run, then creates, then the first updates. Pending assignments get
     * their new ids only after flushCreates, then are updated in a second flush.
     */
    @Override
    public void onTransactionCommit(RemoteTXId txId) throws ServerException, NetworkException, BusinessObjectException, XMLImporterException {
    	// Handle deletes
		deleteInBatches(session, this.boHelper, txId, objectsToDelete);
		
        flushCreates(this.boHelper, txId);
        
        flushUpdates(this.boHelper, txId);
        
        // give the pending assignments their new object ids, then update them
        for (PendingObject boInfo : pendingAssignments) {
        	ObjectId raObjId = boInfo.getObjectId();
        	ObjectId newRaObjId = this.referenceContainer.getNewId("ResourceAssignment", raObjId);
        	boInfo.getBusinessObject().setObjectId(newRaObjId);
        }
        
        pendingUpdates.addAll(pendingAssignments);
        // Cleared so the next transaction does not apply these again.
        pendingAssignments.clear();
        
        flushUpdates(this.boHelper, txId);
        
        flushUDFValues(txId);
        
        flushCodeAssignments(txId);
    }
    
    /**
     * Counts the consecutive resource assignments, starting at iStartIndex,
     * that have the same activity as the first one.
     */
    private int countSameActivity(List<PendingObject> boInfoList,
			int iStartIndex) throws BusinessObjectException {
    	
    	int iSize = boInfoList.size(); 
    	int iEndIndex = iStartIndex + 1;
    	
    	ResourceAssignment firstRa = (ResourceAssignment) boInfoList
				.get(iStartIndex).getBusinessObject();
		ObjectId firstActObjId = firstRa.getActivityObjectId();
		
		while (iEndIndex < iSize) {
			ResourceAssignment  ra = (ResourceAssignment) boInfoList
    					.get(iEndIndex).getBusinessObject();
			ObjectId actObjId = ra.getActivityObjectId();			
			if (!firstActObjId.equals(actObjId)) {
				break;
			}
			iEndIndex++;
    	}
		
    	return iEndIndex - iStartIndex;
    }
    
    /**
     * For assignment import, a batch holds at most 256 assignments and never
     * splits the assignments of one activity, unless a single activity has
     * more than that.
     */
    @Override
    protected int getBatchSize(List<PendingObject> boInfoList,
			int iStartIndex) throws BusinessObjectException {

		// Example: groups of 200 and 100 assignments give a batch of 200, because 300 > 256; the
		// next batch is 100. A single group of 300 takes the generic size. Only the first
		// element's type is checked.
		int iSize = boInfoList.size();
		if (iSize > 0) {
			// if bos are resource assignments
			if (boInfoList.get(0).getBusinessObject() instanceof ResourceAssignment) {
				int iBatchSize = 0;
				int iCurrStartIndex = iStartIndex;
				while (iCurrStartIndex < iSize) {
					int iNextActSize = countSameActivity(boInfoList,
							iCurrStartIndex);
					if (iNextActSize + iBatchSize > 256) {
						if (iBatchSize == 0) {
							iBatchSize = super
									.getBatchSize(boInfoList, iStartIndex);
						}
						break;
					}
					iBatchSize += iNextActSize;
					// The next group starts right after the assignments already counted.
					iCurrStartIndex = iStartIndex + iBatchSize;
				}
				return iBatchSize;
			}
		}

		// all other use generic batch algorithm
		return super.getBatchSize(boInfoList, iStartIndex);
	}
}
