/*
 * Encodes the tree held in rootNode, inherited from BlobPropertyList, in the same parenthesised
 * layout as BlobNode.toString. It writes fields and attribute values without escaping and puts
 * each node's children in name order.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class BlobSerializer extends BlobPropertyList
{
	public BlobSerializer(String blob) throws PhoenixException
	{
		super(blob, false);
	}
	
	@Override
	public String getEncodedString()
	{
		// With no root node there is nothing to encode, so null is returned rather than an empty
		// string.
		if (rootNode == null)
			return null;
		return serializeNode(rootNode);
	}
	
	public String serializeNode(BlobNode bn)
	{
	    StringBuilder blob = new StringBuilder();
	    
		blob.append('(');
		blob.append(bn.version);
		blob.append('|');
		blob.append(bn.className);
		blob.append('|');
		blob.append(bn.name);
		blob.append('(');
		if (bn.attributes != null)
		{
            Iterator<String> it = bn.attributes.keySet().iterator();
            
            String sepStr = "";
            while (it.hasNext())
            {
                String propName = it.next();
                blob.append(sepStr).append(propName).append("|").append(bn.attributes.get(propName));
                sepStr = "|";
            }
		}
		blob.append(')');
		blob.append('(');
		if (bn.children != null)
		{
			// children are written ordered by name
			SortedMap<String, BlobNode> tm = new TreeMap<String, BlobNode>(new NumericStringComparator());
	        Iterator<BlobNode> it = bn.children.iterator();
	        
	        while (it.hasNext())
	        {
	        	BlobNode bNode = it.next();
	        	// Children whose names the comparator treats as equal collapse into one entry, the
	        	// last in list order, so only that child is written.
	        	tm.put(bNode.getName(), bNode);
	        }
	        it = tm.values().iterator();
	        while (it.hasNext())
	        {
	        	BlobNode bNode = it.next();
	        	blob.append(serializeNode(bNode));
	        }
		}
		blob.append(')');
		blob.append(')');

		return blob.toString();
	}
}
