/*
 * Gathers import nodes and business objects into two growing lists. Each setter appends rather
 * than replaces, so callers read the results through the list getters.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Intermediate container to store pair Node + BO
 */
public class NodeAndBoCollector implements ImportRecord {

	private List<ImportNode> nodes = new ArrayList<ImportNode>();

	private List<BusinessObject> boObjects = new ArrayList<BusinessObject>();
	
	public NodeAndBoCollector() {
	}

	/**
	 * This getter and getBusinessObject always return null; the collected items are reachable only
	 * through the lists.
	 */
	@Override
	public ImportNode getNode() {
		return null;
	}

	@Override
	public BusinessObject getBusinessObject() {
		return null;
	}

	@Override
	public List<ImportNode> getNodes() {
		return nodes;
	}

	@Override
	public List<BusinessObject> getBusinessObjects() {
		return boObjects;
	}

	@Override
	public void setNode(ImportNode node) {
		this.nodes.add(node);
	}

	@Override
	public void setBusinessObject(BusinessObject bo) {
		this.boObjects.add(bo);
	}
}
