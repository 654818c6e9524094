/*
 * Imports resource assignment nodes in two phases. queueCreate builds a new ResourceAssignment and
 * maps its activity, resource, role and cost account references to their new ids through the
 * import context's lookup. It queues that assignment for creation through the base handler and
 * records the node's own object id together with the given business object. importAll deletes,
 * creates and updates through the base handler, then gives each recorded object the id its node
 * was mapped to and runs a second update pass before user-defined values and code assignments.
 * batchSize keeps each run of assignments for one activity inside a single batch.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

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
import java.util.Iterator;
import java.util.List;

public class ResourceAssignmentImporter extends BusinessObjectHandler {

  /**
   * Resource assignments queued by queueCreate; importAll gives them their new
   * object ids and queues them for update.
   */
  private List<BusinessObjectHandler.PendingObject> pendingBoInfos = new ArrayList<BusinessObjectHandler.PendingObject>();
  
  public ResourceAssignmentImporter(ImportContext context) {
    super(context);
  }

  /**
   * This implementation of queueCreate sets the IsCostUnitsLinked flag to 'false'.
   */
  @Override
  public void queueCreate(Node node, BusinessObject bo)
    throws XMLImporterException, XMLProcessingException {
    try {
      ReferenceContainer2 referenceContainer = context.getDbLookup();
      
      ResourceAssignment ra = new ResourceAssignment(context.getSession());
      String value;
      
      // Activity
      value = node.getValue("ActivityObjectId");
      // Each reference id from the node is mapped through the lookup to the id the referenced
      // object has in this import; when getNewId returns null the setter is skipped and that
      // reference stays unset on the new assignment.
      ObjectId actObjId =
        referenceContainer.getNewId("Activity", ObjectId.fromString(value));
      if(actObjId != null)
        ra.setActivityObjectId(actObjId);

      // Resource
      value = node.getValue("ResourceObjectId");
      ObjectId rsrcObjId =
        referenceContainer.getNewId("Resource", ObjectId.fromString(value));
      if(rsrcObjId != null)
        ra.setResourceObjectId(rsrcObjId);
    
      // Role
      value = node.getValue("RoleObjectId");
      ObjectId roleObjId = referenceContainer.getNewId("Role", ObjectId.fromString(value));
      if(roleObjId != null)
        ra.setRoleObjectId(roleObjId);
      
      // CostAccount
      value = node.getValue("CostAccountObjectId");
      ObjectId caObjId = referenceContainer.getNewId("CostAccount", ObjectId.fromString(value));
      if(caObjId != null)
        ra.setCostAccountObjectId(caObjId);

      ra.setIsCostUnitsLinked(false);
      
      // The base handler queues ra for creation, while the pending entry below pairs bo with the
      // object id read from the node, which importAll later maps to a new id.
      super.queueCreate(node, ra);
      pendingBoInfos.add(new BusinessObjectHandler.PendingObject(node.getObjectIdObject(context.getBOHelper()), bo));
    } catch (BusinessObjectException e) {
      // Business object errors are rethrown as importer errors, keeping the original as the cause.
      throw new XMLImporterException(e.getMessage(), e);
    }
  }
  
  @Override
  public void importAll(RemoteTXId txId) throws XMLImporterException {
    try {
      // Deletes run first, then creates, then updates of already queued objects; the re-keying
      // loop below runs only after all three.
      deleteBatch(context.getSession(), context.getBOHelper(), txId, toDelete);
      createObjects(context.getBOHelper(), txId);
      updateObjects(context.getBOHelper(), txId);
      
      // Give each queued resource assignment the object id it got in the database
      for (Iterator<PendingObject> ite = pendingBoInfos.iterator(); ite.hasNext(); ) {
        PendingObject boInfo = ite.next();
        
        ObjectId raObjId = boInfo.getObjectId();
        // The node's original object id is the lookup key, and whatever getNewId returns, null
        // included, becomes the object's id.
        ObjectId newRaObjId = context.getDbLookup().getNewId("ResourceAssignment", raObjId);
        boInfo.getBusinessObject().setObjectId(newRaObjId);
      }
      // Queue the re-keyed resource assignments for update.
      pendingUpdates.addAll(pendingBoInfos);
      // Clearing the list stops a later importAll call from re-keying and re-queuing these same
      // entries.
      pendingBoInfos.clear();
      // This second update pass sends the re-keyed assignments; user-defined values and code
      // assignments are imported only after it.
      updateObjects(context.getBOHelper(), txId);
      importUDFValues(txId);
      importCodeAssignments(txId);
    } catch (BusinessObjectException e) {
      // Server, network and business object failures all reach the caller as the one
      // XMLImporterException type.
      throw new XMLImporterException(e.getMessage(), e);
    } catch (ServerException e) {
      throw new XMLImporterException(e.getMessage(), e);
    } catch (NetworkException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  /**
   * Counts the run of consecutive entries, from iStartIndex on, whose assignment has the same
   * activity id as the first one; iStartIndex must be a valid index, every entry in the run must
   * be a ResourceAssignment, and the result is at least 1. With activities A, A, B and start 0 the
   * loop stops at index 2 and returns 2.
   */
  private int countSameActivity(List<PendingObject> boInfoList, int iStartIndex)
    throws BusinessObjectException {
    int iSize = boInfoList.size();
    
    int iEndIndex = iStartIndex + 1;
    ResourceAssignment firstRa = (ResourceAssignment)
      boInfoList.get(iStartIndex).getBusinessObject();
    ObjectId firstActObjId = firstRa.getActivityObjectId();
    for ( ; iEndIndex < iSize; ++iEndIndex) {
      ResourceAssignment ra = (ResourceAssignment)
        boInfoList.get(iEndIndex).getBusinessObject();
      ObjectId actObjId = ra.getActivityObjectId();
      if (!firstActObjId.equals(actObjId))
        break;
    }
    return iEndIndex - iStartIndex;
  }
  
  /**
   * Compute how big (up to the max supported) the current sub-list of resource
   * assignments batch can be so that all resource assignments belonging to the
   * same activity must be in the same batch.
   */
  @Override
  protected int batchSize(List<PendingObject> boInfoList, int iStartIndex)
    throws BusinessObjectException {
    
    // Only the first element's type is checked; for resource assignments whole activity runs are
    // added while the total stays within 256. Runs of 200, 50 and 10 give 200, then 250, then stop
    // because 260 is over 256, so 250 is returned.
    int iSize = boInfoList.size();
    if ( iSize > 0 &&
      boInfoList.get(0).getBusinessObject() instanceof ResourceAssignment) {
      
      int iBatchSize = 0;
      int iCurrStartIndex = iStartIndex;
      while (iCurrStartIndex < iSize) {
        int iNextActSize = countSameActivity(boInfoList, iCurrStartIndex);
        // 256 is the largest batch allowed
        if (iNextActSize + iBatchSize <=
          256) {
          iBatchSize += iNextActSize;
          // The next count starts right after the runs already taken.
          iCurrStartIndex = iStartIndex + iBatchSize;
        } else {
          // A first run longer than 256 would otherwise give a size of 0, so the base handler's
          // size is returned instead; a run of 300 at the start takes this path.
          if (iBatchSize == 0)
            iBatchSize = super.batchSize(boInfoList, iStartIndex);
          break;
        }
      }
      // When the loop reaches the end of the list, the batch holds every remaining entry.
      return iBatchSize;
    }
    // Empty lists and lists of other object types use the base handler's size unchanged.
    return super.batchSize(boInfoList, iStartIndex);
  }
}
