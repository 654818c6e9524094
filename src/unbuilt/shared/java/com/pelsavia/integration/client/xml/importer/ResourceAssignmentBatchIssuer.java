/*
 * Sends resource assignments to the server in batches that keep the assignments of one activity
 * together. addAssignment builds a fresh assignment with references resolved through the registry,
 * hands it to the base batch, and keeps the caller's original object paired with the node's
 * ObjectId. issueBatch sends, post-processes and flushes the batch, then writes each resolved
 * ObjectId back onto the caller's originals and moves them to the completed list. countBatchSize
 * decides how many queued entries go into one request: whole runs of consecutive assignments that
 * share an activity, up to 256 in all.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

public class ResourceAssignmentBatchIssuer  extends BatchRequestIssuerImpl
{
    /**
     * Holds each caller's original assignment with its node ObjectId until issueBatch gives it its
     * new ObjectId; emptied at the end of each issueBatch.
     */
    private List<BusinessObjectInfo> pendingAssignments =
        new ArrayList<BusinessObjectInfo>();
    

    public ResourceAssignmentBatchIssuer(Session session,
                                         InternalBOHelper bo,
                                         ImportNodeRegistry registry,
                                         StatTracker tracker)
    {
        super(session, bo, registry, tracker);
    }


    @Override
    public void addAssignment(
        ImportNode node, BusinessObject ra) 
        throws BusinessObjectException
    {
        // A new assignment is sent instead of ra, and ra only receives the resulting ObjectId
        // later in issueBatch.
        ResourceAssignment assignment = new ResourceAssignment(session);

        // Resolve the referenced ObjectIds through the registry.
        String objectIdString = node.getValue("ActivityObjectId");
        // Each reference id read from the XML is mapped through the registry; when the registry
        // returns null, that reference is left unset on the new assignment.
        ObjectId referenceId = ObjectId.fromString(objectIdString);
        referenceId = registry.resolveId("Activity", referenceId);
        if (referenceId != null)
        {
            assignment.setActivityObjectId(referenceId);
        }
        
        objectIdString = node.getValue("ResourceObjectId");
        referenceId = ObjectId.fromString(objectIdString);
        referenceId = registry.resolveId("Resource", referenceId);
        if (referenceId != null)
        {
            assignment.setResourceObjectId(referenceId);
        }
        
        objectIdString = node.getValue("RoleObjectId");
        referenceId = ObjectId.fromString(objectIdString);
        referenceId = registry.resolveId("Role", referenceId);
        if (referenceId != null)
        {
            assignment.setRoleObjectId(referenceId);
        }
        
        objectIdString = node.getValue("CostAccountObjectId");
        referenceId = ObjectId.fromString(objectIdString);
        referenceId = registry.resolveId("CostAccount", referenceId);
        if (referenceId != null)
        {
            assignment.setCostAccountObjectId(referenceId);
        }

        assignment.setIsCostUnitsLinked(false);
        
        super.addAssignment(node, assignment);

        // The node's ObjectId under this issuer's helper is the key later passed to resolveId to
        // find the new ResourceAssignment id.
        ObjectId nodeId = node.getObjectId(this.helper);
        this.pendingAssignments.add(
            new BusinessObjectInfo(nodeId, ra));
    }


    @Override
    public void issueBatch(RemoteTXId txId) throws ServerException,
                                                   NetworkException,
                                                   BusinessObjectException,
                                                   XMLImporterException
    {
        // The new ids are looked up only after the batch has been sent, post-processed and
        // flushed.
        sendBatch(this.session, this.helper, txId, this.tracker);
        postProcessBatch(this.helper, txId);
        flushBatch(this.helper, txId);

        // Once attached, assign the new ObjectIds to the BO.
        for (BusinessObjectInfo boInfo : this.pendingAssignments)
        {
            ObjectId actualId = boInfo.getObjectId();
            // The stored node ObjectId is resolved through the registry, and the result replaces
            // the ObjectId of the caller's original business object.
            ObjectId newId = registry.resolveId(
                "ResourceAssignment", actualId);
            BusinessObject bo = boInfo.getBusinessObject();
            bo.setObjectId(newId);
        }

        // Move the pending assignments to the completed ones.
        this.completedInfos.addAll(this.pendingAssignments);
        // Clearing here keeps these entries out of the next batch, and the second flush runs with
        // the completed list already updated.
        this.pendingAssignments.clear();
        flushBatch(this.helper, txId);
        
        clearBatchState(txId);
        finishBatch(txId);
    }
    

    /**
     * Counts the consecutive entries from start whose assignments have the same activity ObjectId,
     * with two nulls counting as equal; the result is at least 1. Example: activities A, A, B from
     * start 0 give 2.
     */
    private int countSameActivity(
        List<BusinessObjectInfo> infos, int start)
        throws BusinessObjectException
    {
        final int maxFill = infos.size();
        int fillIndex = start + 1;
        BusinessObjectInfo info = infos.get(start);

        ResourceAssignment assignment = (ResourceAssignment)info.getBusinessObject();

        ObjectId activityId = assignment.getActivityObjectId();
        while (fillIndex < maxFill)
        {
            info = infos.get(fillIndex);
            assignment = (ResourceAssignment)info.getBusinessObject();
            if (activityId == null ? assignment.getActivityObjectId() == null
                                   : activityId.equals(assignment.getActivityObjectId()))
            {
                ++fillIndex;
            }
            else
            {
                break;
            }
        }

        return fillIndex - start;
    }


    @Override
    protected int countBatchSize(
        List<BusinessObjectInfo> infos, int start)
        throws BusinessObjectException
    {
        final int maxFill = infos.size();
        // Grouping applies only when the first element of the whole list, not the one at start, is
        // a ResourceAssignment; otherwise the base size is used.
        if (maxFill > 0 && infos.get(0).getBusinessObject() instanceof ResourceAssignment)
        {
            // Take whole runs of assignments of the same activity, up to 256 in total.
            int fillIndex = 0;
            // Example from start 0 with runs of 100, 120 and 50: after 100 the total is 100, after
            // 120 it is 220, and adding 50 would make 270, so the loop stops and 220 is returned.
            int fillSpan = start;
            while (fillSpan < maxFill)
            {
                int count = countSameActivity(infos, fillSpan);
                if (count + fillIndex <= 256)
                {
                    fillIndex += count;
                    fillSpan = start + fillIndex;
                    continue;
                }
                // When even the first run exceeds 256, the base class size is used instead,
                // because no whole run fits.
                if (fillIndex == 0) // single Activity has more than 256 assignments
                {
                    fillIndex = super.countBatchSize(infos, start);
                }
                break;
            }

            // Returns 0 when start is at or past the end of the list, since the loop never runs.
            return fillIndex;
        }
        else
        {
            return super.countBatchSize(infos, start);
        }
    }
}
