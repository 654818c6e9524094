package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.handler.BusinessObjectHandler;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>This listener handles the import of ResourceRate. This class is
 * instantiated per XMLImporter instance and is invoked by XMLImporter when the
 * importEventNotification for Resource and ResourceRate have completed.</p>
 * 
 *
 */
public class ResourceRateImportListener implements ImportEventsListener
{
    /**
     * The rate cache lives across events on this listener: loadResourceRates fills it and
     * updateResourceRates later reads and trims it.
     */
    private ImportContext context;
    private Map<ObjectId, List<ObjectId>> resourceRateOidsByResource = null;

    public ResourceRateImportListener(ImportContext ctx)
    {
        context = ctx;
    }

    @Override
    public void importEventNotification(final ImportEvent event,
                                        final String objectName,
                                        final boolean isProjectSpecific)
        throws XMLImporterException, XMLProcessingException
    {
        if(event != ImportEvent.OBJECT_COMPLETED)
        {
            return;
        }
        
        // Only global data is handled; project-specific events are ignored even for Resource and
        // ResourceRate.
        if(isProjectSpecific)
        {
            return;
        }

        try
        {
            // This relies on Resource completing before ResourceRate. Rates that already exist for
            // new resources are snapshotted first, then pruned after the XML rates are imported.
            if ("Resource".equals(objectName))
            {
                loadResourceRates();
            }
            else if ("ResourceRate".equals(objectName))
            {
                updateResourceRates();
            }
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
    
    @SuppressWarnings("unchecked") // For unchecked cast below
    private void updateResourceRates()
                        throws
                        BusinessObjectException,
                        ServerException,
                        NetworkException,
                        XMLImporterException
    {
        // If nothing was snapshotted, because no resources were created or they had no rates, no
        // deletion takes place.
        if (resourceRateOidsByResource == null || resourceRateOidsByResource.isEmpty())
        {
            return;
        }

        // To delete resource rates we need to know which ones are
        // associated with newly created resources only.
        //
        // To do this, first get a list of Resource objectIds that
        // have been created as a result of this import
        Set<ObjectId> rsrcOidSet = new HashSet<ObjectId>();
        // Only rates created by this import whose ResourceObjectId names a Resource also created
        // by this import are considered. That ResourceObjectId is the value taken from the XML
        // node.
        Set<Node> rrCreatedNodeSet = context.getDbLookup().getCreatedNodes("ResourceRate");
        if (rrCreatedNodeSet != null)
        {
            Set<ObjectId> createdRsrcOidSet = context.getDbLookup().getCreatedIds("Resource");
            for (Node node : rrCreatedNodeSet)
            {
                // For each imported resource rate see if its associated
                // resource was imported.
                ObjectId rsrcOid = ObjectId.fromString(node.getValue("ResourceObjectId"));
                if (rsrcOid != null)
                {
                    if (createdRsrcOidSet.contains(rsrcOid))
                    {
                        rsrcOidSet.add(rsrcOid);
                    }
                }
            }
        }

        // Reduce the set of keys (resource objectIds) to only
        // those resources that were created by this import.
        Collection<ObjectId> rsrcKeySet = resourceRateOidsByResource.keySet();
        // retainAll on the keySet view removes entries from the cached map itself, so the cache is
        // changed in place.
        rsrcKeySet.retainAll(rsrcOidSet);

        // Build a list of all resource rates associated with newly
        // imported resources.
        Collection<ObjectId> rrOidSet = new HashSet<ObjectId>();
        for (List<ObjectId> rrOidList : resourceRateOidsByResource.values())
        {
            rrOidSet.addAll(rrOidList);
        }

        // Narrow down to remove resource rate objectIds associated
        // with newly imported resources that were updated during
        // the import.
        Set<ObjectId> rrUpdatedOidSet = context.getDbLookup().getUpdatedIds("ResourceRate");
        // Rates that the XML updated are kept; all other rates that existed before the XML rates
        // were applied are deleted. For example, with snapshot {r1, r2} and r1 updated, only r2 is
        // deleted.
        rrOidSet.removeAll(rrUpdatedOidSet);

        // Build list of resource rates associated with newly
        // imported resources that were created during the current
        // import and which should be cleaned up.
        List<BusinessObject> rrList = new ArrayList<BusinessObject>();
        for (ObjectId rrOid : rrOidSet)
        {
            ResourceRate rr = new ResourceRate(context.getSession(), rrOid);
            rrList.add(rr);
        }
        InternalBOHelper<? extends BusinessObject> rsrcRateHelper =
                    (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ResourceRate");

        // Deletion runs in the import transaction, so it commits or rolls back together with the
        // rest of the import.
        BusinessObjectHandler.deleteBatch(
                        context.getSession(),
                        rsrcRateHelper,
                        context.getTransactionId(),
                        rrList);
    }

    @SuppressWarnings("unchecked") // For unchecked cast below
    private void loadResourceRates() throws BusinessObjectException,
                                            ServerException,
                                            NetworkException
    {
        // Remember the resource rates of the created resources, grouped by
        // resource.
        Set<ObjectId> rsrcOidSet = context.getDbLookup().getCreatedIds("Resource");
        if (rsrcOidSet == null || rsrcOidSet.isEmpty())
        {
            return;
        }

        // The earlier snapshot is discarded before reloading, so a failed or empty load leaves the
        // cache null and no deletion follows.
        resourceRateOidsByResource = null;
        InternalBOHelper<? extends BusinessObject> rsrcRateHelper =
                                    (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("ResourceRate");

        // A single OR clause over every created Resource id loads all their rates in one query.
        String sWhereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", rsrcOidSet);

        BOIterator<? extends BusinessObject> rsrcRateIter =
            rsrcRateHelper.load(context.getSession(),
                                null,
                                sWhereClause,
                                null,
                                null,
                                context.getTransactionId());

        if (rsrcRateIter == null || !rsrcRateIter.hasNext())
        {
            return;
        }

        resourceRateOidsByResource = new HashMap<ObjectId, List<ObjectId>>();

        while(rsrcRateIter.hasNext())
        {
            ResourceRate rr = (ResourceRate)rsrcRateIter.next();
            // Rates are grouped by resource, creating each resource's list on first sight.
            List<ObjectId> rrOidList = resourceRateOidsByResource.get(rr.getResourceObjectId());
            if (rrOidList == null)
            {
                rrOidList = new ArrayList<ObjectId>();
                resourceRateOidsByResource.put(rr.getResourceObjectId(), rrOidList);
            }
            rrOidList.add(rr.getObjectId());
        }
    }
}
