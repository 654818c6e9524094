package com.pelsavia.integration.client.xml.io.resources;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;

/**
 * Maps between Nodes of the XML Processor's underlying data format and 
 * BusinessObjects.
 */
public interface BusinessObjectConverter
{
    /**
     * Maps the specified Node to a BusinessObject.
     * 
     * @param session     the session to use
     * @param node        describes the BusinessObject
     * @param create      if this is a create operation
     * @param ignoreBlankFields controls how null complex field entries are handled
     * @return the BusinessObject that was mapped
     * @throws BusinessObjectException    if an error occurred while processing the mapping
     * @throws XMLProcessingException if the Node could not be processed
     */
    public BusinessObject toBusinessObject(Session session, 
                                           Node node, 
                                           boolean create, 
                                           boolean ignoreBlankFields)
        throws XMLProcessingException, BusinessObjectException;

    /**
     * Maps a BusinessObject to a Node.
     * 
     * @param session     the session to use for loading objects
     * @param objectName  the name of the resource represented by the passed-in BusinessObject
     * @param bo          the BusinessObject to be mapped
     * @param plain_fields  a list of simple fields to map
     * @param composite_fields  a list of Complex fields to map
     * @return the node that includes the mapped BusinessObject
     * @throws BusinessObjectException    if an error occurred while processing the mapping
     * @throws NetworkException if a network error occurred while processing the mapping
     * @throws ServerException if a server error occurred while processing the mapping
     */
    public Node toNode(Session session, 
                       String objectName, 
                       BusinessObject bo, 
                       Set<String> plain_fields, 
                       Set<String> composite_fields) 
        throws BusinessObjectException, ServerException, NetworkException;

}
