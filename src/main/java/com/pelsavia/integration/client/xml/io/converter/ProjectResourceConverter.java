/*
 * Converts a project resource between XML and its business object, adding the nested
 * ResourceRequest to the plain fields handled by DefaultConverter. The request's own mapping lives
 * in the inherited resourceRequestToBusinessObject and resourceRequestToNode helpers, so this
 * class only decides when to read or write it.
 */
package com.pelsavia.integration.client.xml.io.converter;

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
 * This class supports conversion of BusinessObjects to/from XML.
 */
public class ProjectResourceConverter extends DefaultConverter {
  
  protected ProjectResourceConverter(Logger logger) {
	  super(logger);
  }
  
  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ProjectResource pr = (ProjectResource)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    
    Node rrNode = node.getChildNode("ResourceRequest");
    if(rrNode != null) {
    	ResourceRequest rr = resourceRequestToBusinessObject(rrNode);
      if(rr != null) {
        pr.setResourceRequest(rr);
      } else {
        // When the ResourceRequest element is present but converts to null, the request is set to
        // null only if the caller did not ask to ignore null complex fields. With the flag set,
        // whatever the superclass produced stays.
        if(!ignoreNullComplexFields) {
          pr.setResourceRequest(rr);
        }
      }
    }
    
    return pr;
  }
  
  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    // The request child is added whenever ResourceRequest is among the requested composite fields,
    // built by resourceRequestToNode from the current value.
    if(compositeFields != null && compositeFields.contains("ResourceRequest")) {
    	ProjectResource pr = (ProjectResource)bo;
    	ResourceRequest rr = pr.getResourceRequest();
      Node rrNode = resourceRequestToNode(rr);
      node.addChildNode(rrNode);
    }
    
    return node;
  }
}
