/*
 * Contract for gathering the nodes and business objects produced by an import, with one
 * single-item accessor and one list accessor for each kind, plus an append for each.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

public interface ImportCollector
{
    ImportNode getNode();

    BusinessObject getBusinessObject();

    List<ImportNode> getNodes();

    List<BusinessObject> getBusinessObjects();

    void addNode(ImportNode node);

    void addBusinessObject(BusinessObject businessObject);

}
