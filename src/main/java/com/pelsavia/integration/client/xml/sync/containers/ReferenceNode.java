/*
 * Builds a node that, next to its field values, carries a separately set database ObjectId. It can
 * be created empty from a module name, or from another node by copying only that module's load
 * fields.
 */
package com.pelsavia.integration.client.xml.sync.containers;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.def.LoadFieldHelper;

public class ReferenceNode extends NodeImpl {

	private ObjectId dbObjectId;
	
	public ReferenceNode(Node node) {
		super(node.getName());
		copyLoadFields(node);
	}
	
	public ReferenceNode(String objectName) {
		super(objectName);
	}
	
	public void setDBObjectId(ObjectId oid) {
		dbObjectId = oid;
	}

	public ObjectId getDBObjectId() {
		return dbObjectId;
	}

	// copies the non-null values of the module's load fields from the given node
	private void copyLoadFields(Node node) {
		// Modules with no load-field definition get a node with just the name.
		if (LoadFieldHelper.getLoadFields(node.getName()) == null)
			return;
		String[] loadFields = LoadFieldHelper.getLoadFields(node.getName()).getLoadFields();

		for (String field : loadFields) {
			String value = node.getValue(field);
			// Null values are skipped, so such fields stay unset rather than set to null.
			if (value != null)
				this.setValue(field, value);
		}
	}

}
