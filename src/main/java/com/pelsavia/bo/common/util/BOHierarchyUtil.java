/*
 * Links two kinds of business objects loaded from a RemoteDataStore by matching a node's parent
 * field value against the key field value of a root. One method groups the nodes under each
 * matched root key. Another returns the nodes that match no root. A third keeps the roots whose
 * own key is empty.
 */
package com.pelsavia.bo.common.util;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BOHierarchyUtil
{
    /**
     * Returns a map from root key to the nodes whose nodeFieldName value equals it. Roots with no
     * nodes get no entry, and nodes whose parent matches no root are left out; getOrphans returns
     * exactly those.
     */
    public static <R extends BusinessObject, N extends BusinessObject> Map<String, Set<N>> getHierarchalBusinessObjects(
            RemoteDataStore store, Class<R> rootBOCls, Class<N> nodeBOCls,
            String rootFieldName, String nodeFieldName)
    {
        Set<R> roots = store.getBusinessObjects(rootBOCls);
        Set<N> nodes = store.getBusinessObjects(nodeBOCls);

        Map<String, R> rootMap = new HashMap<String, R>();
        Map<String, N> nodeMap = new HashMap<String, N>();

        Map<String, Set<N>> hierMap = new HashMap<String, Set<N>>();

        // quick set up
        for (R root : roots)
        {
            String rootKey = root.getFieldValue(rootFieldName);
            // Roots sharing a key collapse into one entry; only the key set is used when matching.
            rootMap.put(rootKey, root);
        }
        for (N node : nodes)
        {
            String rootKey = node.getFieldValue(rootFieldName);
            nodeMap.put(rootKey, node);
        }

        // hook up the structure
        for (N node : nodes)
        {
            String parentKey = node.getFieldValue(nodeFieldName);
            // Example: a root keyed "R1" and two nodes whose parent field is "R1" give {"R1":
            // [node1, node2]}.
            if (rootMap.containsKey(parentKey))
            {
                Set<N> nodeValues = hierMap.get(parentKey);
                if (nodeValues == null)
                {
                    // LinkedHashSet keeps the nodes of each root in the order the store set yields
                    // them.
                    nodeValues = new LinkedHashSet<N>();
                    hierMap.put(parentKey, nodeValues);
                }
                nodeValues.add(node);
            }
        }

        return hierMap;
    }

    public static <R extends BusinessObject, N extends BusinessObject> Set<N> getOrphans(
            RemoteDataStore store, Class<R> rootBOCls, Class<N> nodeBOCls,
            String rootFieldName, String nodeFieldName)
    {
        Set<R> roots = store.getBusinessObjects(rootBOCls);
        Set<N> nodes = store.getBusinessObjects(nodeBOCls);

        Set<N> orphans = new LinkedHashSet<N>();

        Map<String, R> rootMap = new HashMap<String, R>();
        Map<String, N> nodeMap = new HashMap<String, N>();

        // quick set up
        for (R root : roots)
        {
            String rootKey = root.getFieldValue(rootFieldName);
            rootMap.put(rootKey, root);
        }
        for (N node : nodes)
        {
            String rootKey = node.getFieldValue(rootFieldName);
            nodeMap.put(rootKey, node);
        }

        for (N node : nodes)
        {
            String key = node.getFieldValue(nodeFieldName);
            // A null parent key counts as an orphan unless some root also has a null key, because
            // HashMap accepts a null key.
            if (!rootMap.containsKey(key))
            {
                orphans.add(node);
            }
        }
        return orphans;
    }

    public static <R extends BusinessObject> Set<R> getRootBusinessObjects(
            Set<R> rootBusinessObjects, String rootFieldName)
    {
        // A null input returns null rather than an empty set.
        if (rootBusinessObjects == null)
        {
            return null;
        }

        Set<R> rootValues = new LinkedHashSet<R>();
        for (R rootBusinessObject : rootBusinessObjects)
        {
            String rootKeyValue = rootBusinessObject
                    .getFieldValue(rootFieldName);
            // Example: a key of null or "" keeps the object, while "P1" drops it.
            if (rootKeyValue == null || rootKeyValue.length() == 0)
            {
                rootValues.add(rootBusinessObject);
            }
        }
        return rootValues;
    }
}
