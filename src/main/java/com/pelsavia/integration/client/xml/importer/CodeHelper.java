/*
 * Stub helper named "CodeHelper"; a field is writable only if its name contains "ObjectId".
 */
package com.pelsavia.integration.client.xml.importer;

class CodeHelper extends StubBOHelper {
    
	public CodeHelper() {
		super("CodeHelper");
	}

	@Override
	public boolean isWritableField(String nodeName) {

		if (nodeName.indexOf("ObjectId")>=0) {
			return true;
		}

		return false;
	}
}
