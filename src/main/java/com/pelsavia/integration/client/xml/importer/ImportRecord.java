/*
 * Pairs an ImportNode with a BusinessObject, offering single getters and setters plus list getters
 * for nodes and business objects.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

public interface ImportRecord {
    public ImportNode getNode();

    public BusinessObject getBusinessObject();

    public List<ImportNode> getNodes();

    public List<BusinessObject> getBusinessObjects();

    public void setNode(ImportNode node);

    public void setBusinessObject(BusinessObject bo);
}
