/*
 * Converts a project resource between XML and its business object, handling the ResourceRequest
 * child that the base mapper does not. Reading parses that child with the inherited
 * readResourceRequest. Writing appends the node from writeResourceRequest when "ResourceRequest"
 * is a requested composite field.
 */
package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Handler for project resource
 */
public class ProjectResourceHandler extends BusinessObjectXmlMapper
{
    /**
     * @param logger the logger
     */
    protected ProjectResourceHandler(Logger logger)
    {
        super(logger);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields)
                    throws XMLProcessingException, BusinessObjectException
    {
        ProjectResource pr = (ProjectResource)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
        // A missing ResourceRequest child leaves the request exactly as the base mapping set it.
        Node rrNode = node.getChildNode("ResourceRequest");
        if (rrNode != null)
        {
            ResourceRequest rr = readResourceRequest(rrNode);
            if (rr != null)
            {
                pr.setResourceRequest(rr);
            }
            else
            {
                // A child that parses to null clears the request only when ignoreNullComplexFields
                // is false; when it is true the existing request is kept.
                if (!ignoreNullComplexFields)
                {
                    pr.setResourceRequest(rr);  // pass null rr to pr
                }
            }
        }
        return pr;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields,
                    Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException
    {
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
        // The node from writeResourceRequest is added whatever getResourceRequest returns,
        // including null.
        if (compositeFields != null && compositeFields.contains("ResourceRequest"))
        {
            ProjectResource pr = (ProjectResource)bo;
            ResourceRequest rr = pr.getResourceRequest();
            Node rrNode = writeResourceRequest(rr);
            node.addChildNode(rrNode);
        }
        return node;
    }
}
