package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

/**
 * An implementation of <CODE>com.pelsavia.integration.client.xml.importer.ImportRecord</CODE>
 *
 */
public class ImportRecordImpl implements ImportRecord
{
    /**
     * Holds a single node and business object only. The list getters return null and the setters
     * ignore their argument, so the values are fixed once the constructor has run.
     */
    private ImportNode node;
    private BusinessObject businessObject;

    /**
     * Creates an instance of ImportRecordImpl.
     *
     * @param node The import node which was processed
     * @param bo The BusinessObject for the node
     */
    public ImportRecordImpl(ImportNode node, BusinessObject bo)
    {
        this.node = node;
        this.businessObject = bo;
    }

    @Override
    public ImportNode getNode()
    {
        return this.node;
    }

    @Override
    public BusinessObject getBusinessObject()
    {
        return this.businessObject;
    }

    @Override
    public List<ImportNode> getNodes()
    {
        return null;
    }

    @Override
    public List<BusinessObject> getBusinessObjects()
    {
        return null;
    }

    @Override
    public void setNode(ImportNode node)
    {}

    @Override
    public void setBusinessObject(BusinessObject bo)
    {}
}
