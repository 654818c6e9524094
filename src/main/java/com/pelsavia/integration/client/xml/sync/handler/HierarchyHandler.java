package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Hierarchy-based handler.
 */
public abstract class HierarchyHandler
    extends DefaultHandler
{
    /**
     * Create a HierarchyHandler.
     *
     * @param syncContext the synchronization context
     */
    public HierarchyHandler(final SyncContext syncContext)
    {
        super(syncContext);
    }

    ///////////////////////////
    // Handler implementation

    /** {@inheritDoc} */
    @Override
    public void syncObjects(final List<ControlObject> cobjList)
    {
        //
        // Need to make a copy so we don't
        // modify the source list inadvertently.
        //
        List<ControlObject> remaining = new ArrayList<ControlObject>(cobjList);

        // Build set of all ObjectIds.
        //
        Set<String> objectIdSet = buildObjectIdSet(remaining, syncContext);

        // Extract list of root nodes.
        //
        List<ControlObject> rootNodeList =
            extractRootNodes(remaining, objectIdSet);

        // Call the superclass's implementation until
        // all the objects have been processed.
        //
        // Note that we need to save and restore
        // the object type name because syncing
        // UDF values changes it.
        //
        while (rootNodeList != null && !rootNodeList.isEmpty())
        {
            // The class name is captured before each round because UDF syncing changes the context
            // object type.
            String objectName = syncContext.getBOHelper().getClassName();
            super.syncObjects(rootNodeList);
            syncContext.setObjectType(objectName);
            // Loops end when no roots remain; objects in a parent cycle never become roots and are
            // never synced.
            rootNodeList = extractRootNodes(remaining, objectIdSet);
        }
    }

    ///////////////////////////
    // Static utility methods
    // used by subclasses

    /**
     * Build a Set of all ObjectIds.
     */
    public static Set<String> buildObjectIdSet(final List<ControlObject> cobjList,
                                               final SyncContext syncContext)
    {
        Set<String> objectIdSet = new HashSet<String>();

        for (ControlObject cobj : cobjList)
        {
            String objectId = cobj.getNode().getValue("ObjectId");
            // Empty and missing ObjectIds both fail the object instead of being added to the set.
            if (objectId == null
                || objectId.length() == 0)
            {
                cobj.setResultCode(ResultCode.ERROR);
                cobj.logMessage(syncContext.getBOHelper().getClassName() +
                                ": " +
                                "ObjectId" +
                                " must be set.");
            }
            else
            {
                objectIdSet.add(objectId);
            }
        }

        return objectIdSet;
    }

    /**
     * Extract root nodes from the cobjList.
     *
     * A root node is a control node whose ParentObjectId
     * is missing, empty, or not contained in objectIdSet.
     * Root nodes and errored nodes are removed from cobjList.
     *
     * @param cobjList a List of ControlObject
     * @param objectIdSet a Set of all ObjectId in cobjList
     *
     * @return List of ControlObject objects
     */
    public static List<ControlObject> extractRootNodes(final List<ControlObject> cobjList,
                                                       final Set<String> objectIdSet)
    {
        List<ControlObject> rootObjList = new ArrayList<ControlObject>();

        ControlObject cobj;

        Iterator<ControlObject> iter = cobjList.iterator();
        while (iter.hasNext())
        {
            cobj = iter.next();

            //Skip objects that errored
            //
            if (cobj.getResultCode() == ResultCode.ERROR)
            {
                iter.remove();
                continue;
            }

            // Skip non root nodes.
            //
            String parentObjectId = cobj.getNode().getValue("ParentObjectId");
            // A parent present in the current batch holds the child back until that parent's round
            // has run.
            if (parentObjectId != null
                && parentObjectId.length() != 0
                && objectIdSet.contains(parentObjectId))
            {
                continue;
            }

            // Add to root list, remove from source list
            //
            rootObjList.add(cobj);
            iter.remove();
        }

        // Subtract root nodes from objectIdSet
        //
        for (ControlObject cobj2 : rootObjList)
        {
            // Removing synced roots turns their direct children into roots on the next call.
            objectIdSet.remove(cobj2.getNode().getValue("ObjectId"));
        }

        return rootObjList;
    }
}
