package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.List;

/**
 * Holds a {@link BusinessObject} together with its {@link ImportRecord}.
 * <p>
 * Note: child objects and child nodes are not provided.
 */
public class ImportedBusinessObject implements ImportedObject {

	private ImportRecord importNode;

	private BusinessObject businessObject;

	/**
	 * Both values are fixed here; the setters leave them unchanged.
	 */
	public ImportedBusinessObject(ImportRecord importNode, BusinessObject businessObject) {
		this.importNode = importNode;
		this.businessObject = businessObject;
	}

	public BusinessObject getBusinessObject() {
		return businessObject;
	}
	
	public void setBusinessObject(BusinessObject businessObject) {
	}
	
	public ImportRecord getImportNode() {
		return importNode;
	}

	public void setImportNode(ImportRecord importNode) {
	}
	
	/**
	 * Always null, so callers must check before iterating.
	 */
	public List<BusinessObject> getChildObjects() {
		return null;
	}
	
	public List<ImportNode> getChildNodes() {
		return null;
	}
	
}
