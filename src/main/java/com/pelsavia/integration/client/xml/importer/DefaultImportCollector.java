/*
 * Collects import nodes and business objects in two separate lists, each kept in insertion order,
 * that callers append to and read back; the single-item accessors hold no current item.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.List;

public class DefaultImportCollector implements ImportCollector
{
    /**
     * Always null, as is getBusinessObject: only the lists hold data here.
     */
    public ImportNode getNode()
    {
        return null;
    }

    public BusinessObject getBusinessObject()
    {
        return null;
    }

    /**
     * Returns the live list rather than a copy, so nodes added later show up in a list obtained
     * earlier.
     */
    public List<ImportNode> getNodes()
    {
        return nodes;
    }

    public List<BusinessObject> getBusinessObjects()
    {
        return businessObjects;
    }

    /**
     * Appends without checking for null or duplicates, so the same node added twice appears twice.
     */
    public void addNode(ImportNode node)
    {
        nodes.add(node);
    }
    
    public void addBusinessObject(BusinessObject bo)
    {
        businessObjects.add(bo);
    }

    private List<ImportNode> nodes = new ArrayList<ImportNode>();
    private List<BusinessObject> businessObjects = new ArrayList<BusinessObject>();
}
