/*
 * Holds one import node and one business object as an ImportMatch. Both are fixed at construction,
 * the list accessors return null, and the add methods change nothing.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

public class ImportSingleMatch implements ImportMatch {
	private ImportNode m_node;
	private BusinessObject m_bo;
	
	public ImportSingleMatch(ImportNode node, BusinessObject bo) {
		m_node = node;
		m_bo = bo;
	}
	
	@Override
	public ImportNode getNode() {
		return m_node;
	}
	
	@Override
	public BusinessObject getBusinessObject() {
		return m_bo;
	}
	
	/**
	 * Callers must test for null here rather than expect an empty list.
	 */
	@Override
	public List<ImportNode> getNodeList() {
		return null;
	}
	
	@Override
	public List<BusinessObject> getBusinessObjectList() {
		return null;
	}
	
	@Override
	public void addNode(ImportNode node) {
	}
	
	@Override
	public void addBusinessObject(BusinessObject bo) {
	}
}
