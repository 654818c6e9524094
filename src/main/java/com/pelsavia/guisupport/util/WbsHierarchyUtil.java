package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps of a WBS hierarchy built from its Projwbs objects, keyed by WBS id.
 */
public class WbsHierarchyUtil
{
    /** Each WBS id to its parent's WBS id. */
    public static Map<String, String> buildChildToParentMap(Set<? extends BusinessObject> wbsNodes)
    {
        // A root maps to its raw parent id, which may be null. For duplicate WBS ids, the last one
        // read wins.
        Map<String, String> map = new HashMap<String, String>();
        try
        {
            for (BusinessObject wbs : wbsNodes)
                map.put(wbs.getRawString(ProjwbsDef.FLD_WbsId), wbs.getRawString(ProjwbsDef.FLD_ParentWbsId));
        }
        catch (PhoenixException e)
        {
            // The checked exception is wrapped, so this method declares none. The cause is kept.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return map;
    }

    /** Each WBS id to its direct children (an empty set for a leaf). */
    public static Map<String, Set<Projwbs>> buildParentToChildMap(Set<Projwbs> wbsNodes)
        throws PhoenixException
    {
        // This first pass gives every node an entry, so leaves map to an empty set.
        Map<String, Set<Projwbs>> map = new HashMap<String, Set<Projwbs>>();
        for (Projwbs wbs : wbsNodes)
            if (!map.containsKey(wbs.getWbsId()))
                map.put(wbs.getWbsId(), new HashSet<Projwbs>());
        for (Projwbs wbs : wbsNodes)
        {
            // A parent id that is not among the nodes, including a null one, still gets an entry
            // holding its children.
            Set<Projwbs> children = map.get(wbs.getParentWbsId());
            if (children == null)
                map.put(wbs.getParentWbsId(), children = new HashSet<Projwbs>());
            children.add(wbs);
        }
        return map;
    }

    /** True if wbsId is ancestorId itself or below it, following the child-to-parent map. */
    public static boolean isDescendentWbsNode(Map<String, String> childToParentMap, String wbsId, String ancestorId)
    {
        // seen ends the walk if the map holds a cycle, and false is then returned.
        Set<String> seen = new HashSet<String>();
        for (String id = wbsId; id != null && seen.add(id); id = childToParentMap.get(id))
        {
            if (id.equals(ancestorId))
                return true;
        }
        return false;
    }
}
