/*
 * Converts users between XML nodes and business objects, and handles the nested ResourceRequests
 * list on top of the superclass's field handling. Each single request is converted by
 * resourceRequestToBusinessObject or resourceRequestToNode. On import, a ResourceRequests wrapper
 * replaces the user's whole request array. On export the wrapper is written only when
 * ResourceRequests is a requested composite field.
 */
package com.pelsavia.integration.client.xml.io.converter;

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

public class UserConverter extends DefaultConverter
{
    protected UserConverter(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, 
                                           Node node,
                                           boolean create,
                                           boolean ignoreNullComplexFields)
        throws XMLProcessingException, BusinessObjectException
    {
        User user = 
            (User)super.toBusinessObject(session,
                                         node,
                                         create,
                                         ignoreNullComplexFields);
        
        // Set Resource Requests
        
        Node rrsNode = node.getChildNode("ResourceRequests");
        // With no ResourceRequests wrapper, the requests stay as the superclass set them. With a
        // wrapper present, the whole array is replaced.
        if (rrsNode != null)
        {
            List<ResourceRequest> rrList = new ArrayList<ResourceRequest>();
            Iterator<Node> iterRRNode = rrsNode.getChildrenIterator("ResourceRequest");
            // && binds tighter than ||, so this reads as: no iterator, or (no children and not
            // ignoring nulls). When the wrapper is empty, ignoreNullComplexFields decides the
            // result: false sets null, and true reaches the loop, which runs zero times and sets
            // an empty array.
            if (iterRRNode == null || !iterRRNode.hasNext() && !ignoreNullComplexFields)
            {
                user.setResourceRequests(null);
            }
            else
            {
                while (iterRRNode.hasNext())
                {
                    Node rrNode = iterRRNode.next();
                    ResourceRequest rr = resourceRequestToBusinessObject(rrNode);
                    
                    // Null conversions are dropped when ignoring nulls and kept as null entries
                    // otherwise. For three children with a null middle result, the array length is
                    // 2 or 3.
                    if (rr != null)
                        rrList.add(rr);
                    else if (!ignoreNullComplexFields)
                        rrList.add(rr);
                }
                
                user.setResourceRequests(rrList.toArray(new ResourceRequest[rrList.size()]));
            }
        }
        
        return user;
    }

    @Override
    public Node toNode(Session session,
                       String objectName,
                       BusinessObject bo,
                       Set<String> plainFields,
                       Set<String> compositeFields)
        throws BusinessObjectException, ServerException, NetworkException
    {
        Node node = super.toNode(session,
                                 objectName,
                                 bo,
                                 plainFields,
                                 compositeFields);

        // Set Resource Requests
        if (compositeFields != null && 
            compositeFields.contains("ResourceRequests"))
        {
            User user = (User)bo;
            // A null array or null entries still produce the wrapper node. Null entries are
            // skipped, so the export never writes them.
            ResourceRequest[] rrs = user.getResourceRequests();
            NodeImpl rrsNode = new NodeImpl("ResourceRequests");
            
            if (rrs != null)
            {
                for (ResourceRequest rr : rrs)
                {
                    if (rr != null)
                    {
                        Node rrNode = resourceRequestToNode(rr);
                        rrsNode.addChildNode(rrNode);
                    }
                }
            }
            
            // The wrapper is always added, even when empty. On reimport an empty wrapper goes
            // through the null-or-empty branch in toBusinessObject.
            node.addChildNode(rrsNode);
        }
           
        return node;
    }

}
