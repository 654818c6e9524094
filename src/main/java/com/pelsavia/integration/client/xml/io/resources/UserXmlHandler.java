/*
 * Adds a user's resource requests to the superclass's node mapping. Reading builds a
 * ResourceRequest array from the ResourceRequest children of a ResourceRequests node through the
 * inherited readResourceRequest. Writing turns each non-null request into a node with
 * writeResourceRequest and places those nodes under a ResourceRequests node.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.User;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class UserXmlHandler
    extends BusinessObjectXmlMapper
{
    protected UserXmlHandler(
        Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(
        Session session, 
        Node node,
        boolean create, 
        boolean ignoreNullComplexFields)
        throws XMLProcessingException, BusinessObjectException
    {
        User user =
            (User)super.toBusinessObject(session, node, create, ignoreNullComplexFields);

        // When there is no ResourceRequests child, the user's requests are not set at all, which
        // differs from an empty ResourceRequests element.
        Node rrsNode = node.getChildNode("ResourceRequests");
        if (rrsNode != null)
        {
            List<ResourceRequest> rrList = new ArrayList<ResourceRequest>();
            Iterator<Node> iterRRNode = rrsNode.getChildrenIterator("ResourceRequest");

            // An array, possibly empty, is stored when there are children or when
            // ignoreNullComplexFields is set. An empty element with the flag clear sets the
            // requests to null instead.
            if ((iterRRNode != null && iterRRNode.hasNext()) || ignoreNullComplexFields)
            {
                while (iterRRNode != null && iterRRNode.hasNext())
                {
                    Node rrNode = iterRRNode.next();

    		        ResourceRequest rr = readResourceRequest(rrNode);
                    // Null results from readResourceRequest are dropped when null complex fields
                    // are ignored and kept as null entries otherwise, so three children with one
                    // unreadable give an array of length 2 or 3.
                    if (rr != null)
    	            {
    	                rrList.add(rr);
    	            }
    	            else if (!ignoreNullComplexFields)
    	            {
    	                rrList.add(rr);
                    }
                }
                user.setResourceRequests(rrList.toArray(new ResourceRequest[rrList.size()]));
            }

            else
            {
                user.setResourceRequests(null);
            }            
        }

        return user;
    }
    
    @Override
    public Node toNode(
        Session session,
        String objectName, 
        BusinessObject bo, 
        Set<String> plain_fields,
        Set<String> composite_fields)
        throws BusinessObjectException, ServerException, NetworkException
    {
        Node node = super.toNode(session, objectName, bo, plain_fields, composite_fields);

        if (composite_fields != null && composite_fields.contains("ResourceRequests"))
        {
            User user = (User)bo;
            ResourceRequest[] rrs = user.getResourceRequests();
            // The ResourceRequests node is added whenever the field is requested, so a user with
            // no requests still gets an empty element, and null array entries are skipped.
            NodeImpl rrsNode = new NodeImpl("ResourceRequests");

            if (rrs != null)
            {
                for (ResourceRequest rr : rrs)
                {
                    if (rr != null)
    	            {
    	                Node rrNode = writeResourceRequest(rr);
    	                rrsNode.addChildNode(rrNode);
    	            }
    	        }
            }
            node.addChildNode(rrsNode);
        }

        return node;
    }

}
