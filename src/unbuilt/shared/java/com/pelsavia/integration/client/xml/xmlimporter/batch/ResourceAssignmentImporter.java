/*
 * Imports resource assignments in two passes. Each loaded assignment is first created in a reduced
 * form that holds only its mapped activity, resource, role and cost account ids. The full object
 * from the file is then sent as an update carrying the server id just created. Batches are also
 * sized so that the assignments of one activity stay together where they fit, and the rest of the
 * transaction sequence is the inherited one.
 */
package com.pelsavia.integration.client.xml.xmlimporter.batch;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.node.XmlNode;
import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.mapping.ObjectIdMap;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderImpl$BusinessObjectInfo;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class ResourceAssignmentImporter extends ObjectImporter
{
  /**
   * Full assignments from the file, keyed by file object id, waiting for the update pass in
   * onTransactionEnd.
   */
  private List<PersistenceProviderImpl$BusinessObjectInfo> pendingResourceAssignments = new ArrayList();

  public ResourceAssignmentImporter(ComparisonContext context)
  {
    super(context);
  }

  @Override
  public void onObjectLoaded(XmlNode node, BusinessObject businessObject)
    throws XMLImporterException, XMLProcessingException
  {
    try
    {
      ObjectIdMap idMap = this.context.getObjectIdMap();
      ResourceAssignment assignment = new ResourceAssignment(this.context.getSession());

      // Each reference is resolved through the ObjectIdMap and set only when a mapping exists.
      ObjectId activityId = idMap.getMappedObjectId("Activity", ObjectId.fromString(node.getValue("ActivityObjectId")));

      if (activityId != null) {
        assignment.setActivityObjectId(activityId);
      }
      ObjectId resourceId = idMap.getMappedObjectId("Resource", ObjectId.fromString(node.getValue("ResourceObjectId")));

      if (resourceId != null) {
        assignment.setResourceObjectId(resourceId);
      }
      ObjectId roleId = idMap.getMappedObjectId("Role", ObjectId.fromString(node.getValue("RoleObjectId")));

      if (roleId != null) {
        assignment.setRoleObjectId(roleId);
      }
      ObjectId costAccountId = idMap.getMappedObjectId("CostAccount", ObjectId.fromString(node.getValue("CostAccountObjectId")));

      if (costAccountId != null) {
        assignment.setCostAccountObjectId(costAccountId);
      }

      // create a reduced assignment first; the full one is applied as an update afterwards
      assignment.setIsCostUnitsLinked(false);
      // The super call queues the reduced object for creation under the node's file id, the same
      // id used for the full object on the next line, and that shared id is how the two are linked
      // later.
      super.onObjectLoaded(node, assignment);
      ((List) this.pendingResourceAssignments).add(new PendingObject(node.getObjectId(this.context.getBOHelper()), businessObject));
    }
    catch (BusinessObjectException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  @Override
  public void onTransactionEnd(RemoteTXId txId) throws XMLImporterException
  {
    try {
      deleteUnreferencedObjects(txId);
      deleteInBatches(this.context.getSession(), this.context.getBOHelper(), txId, this.businessObjects);
      createPending(this.context.getBOHelper(), txId);
      updatePending(this.context.getBOHelper(), txId);

      for (PendingObject pendingObject : (List<PendingObject>) (List) this.pendingResourceAssignments) {
        ObjectId fileObjectId = pendingObject.getObjectId();
        // The first createPending registered the created id under this file id, so this lookup
        // yields the server id that the update needs.
        ObjectId objectId = this.context.getObjectIdMap().getMappedObjectId("ResourceAssignment", fileObjectId);

        pendingObject.getBusinessObject().setObjectId(objectId);
      }

      // The full objects are moved into updatedObjects and updated in a second updatePending run,
      // after the first run has emptied updatedObjects.
      this.updatedObjects.addAll(this.pendingResourceAssignments);
      this.pendingResourceAssignments.clear();
      updatePending(this.context.getBOHelper(), txId);
      createUdfValues(txId);
      createCodeAssignments(txId);
    }
    catch (BusinessObjectException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (ServerException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (NetworkException e) {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }

  /**
   * Returns the length of the run of consecutive entries, starting at start, that share start's
   * activity id. For activities A, A, B from start 0 it returns 2, and a null activity id gives 1.
   */
  private int countSameActivity(List<PersistenceProviderImpl$BusinessObjectInfo> infos, int start) throws BusinessObjectException
  {
    int i = infos.size();

    int j = start + 1;

    ObjectId activityId = ((ResourceAssignment)((PendingObject)infos.get(start)).getBusinessObject()).getActivityObjectId();

    while ((j < i) && (activityId != null) && (activityId.equals(((ResourceAssignment)((PendingObject)infos.get(j)).getBusinessObject()).getActivityObjectId()))) {
      j++;
    }
    return j - start;
  }

  // keeps the assignments of one activity in the same batch where possible
  @Override
  protected int batchSize(List<PersistenceProviderImpl$BusinessObjectInfo> infos, int start) throws BusinessObjectException {
    // Applies only when the first entry wraps a ResourceAssignment, so the UDF value and code
    // assignment batches sent through createPending fall back to the 256 cap. Whole runs are added
    // while the total stays within 256; for runs of 200 and 100 the result is 200. When the first
    // run alone exceeds 256, the base size is used and the run is split.
    int i = infos.size();
    if ((i > 0) && ((((PendingObject)infos.get(0)).getBusinessObject() instanceof ResourceAssignment)))
    {
      int j = 0;
      int k = start;
      while (k < i) {
        int m = countSameActivity(infos, k);
        if (m + j <= 256) {
          j += m;
          k = start + j;
        } else {
          if (j != 0) break;
          j = super.batchSize(infos, start); break;
        }
      }

      return j;
    }

    return super.batchSize(infos, start);
  }
}
