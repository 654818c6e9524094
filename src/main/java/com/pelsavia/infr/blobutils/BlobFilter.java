/*
 * Selects the blob nodes whose attributes match every given name–value pair, ignoring case. The
 * node list is held as given, and each filterFor call builds a new list, so one filter can serve
 * many queries.
 */
package com.pelsavia.infr.blobutils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BlobFilter
{

    List<BlobNode> nodes;

    public BlobFilter(List<BlobNode> nodes)
    {
        this.nodes = nodes;
    }

    public List<BlobNode> filterFor(Map<String,String> criteria)
    {
        List<BlobNode> retVal = new LinkedList<BlobNode>();
        for ( BlobNode node : nodes )
        {
            Iterator<Map.Entry<String,String>> entryIter = criteria.entrySet().iterator();
            boolean matches = true;
            while ( entryIter.hasNext())
            {
                Map.Entry<String,String> pair = entryIter.next();
                // A node passes only if every criterion equals its attribute ignoring case, so an
                // empty map matches every node; a null attribute never equals a value, and the
                // first mismatch ends the check.
                if ( !pair.getValue().equalsIgnoreCase(node.getAttribute(pair.getKey())))
                   {
                    matches = false;
                    break;
                }
            }
            if ( matches )
                retVal.add(node);
        }
        return retVal;
    }

}
