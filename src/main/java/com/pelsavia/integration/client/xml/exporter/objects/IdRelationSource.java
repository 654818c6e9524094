package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.common.value.ObjectId;

import java.util.Map;
import java.util.Set;

/**
 * Supplies, for each object, the ids of the objects that are related to it.
 */
public interface IdRelationSource 
{

    /**
     * @return a mapping of objectIDs to relevant related objects' ObjectIDs.
     */
    public Map<ObjectId, Set<ObjectId>> getRelatedIds();
}
