/*
 * Defines the two-way contract every converter implements: an XML Node becomes a BusinessObject,
 * and a BusinessObject's chosen plain and composite fields become a Node.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;

/**
 * This interface is implemented by all BO wrapper converter classes.
 */
public interface Convertible
{
    /**
     * The create flag tells implementations to build a new object rather than one tied to the
     * node's ObjectId.
     */
    BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException;

    /**
     * plainFields lists scalar fields to write; compositeFields names nested sections that
     * subclasses render as child nodes.
     */
    Node toNode(Session session, String sObjectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException, ServerException, NetworkException;

}
