/*
 * Passes "UDFs" to its stub base and reports every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class UDFsHelper extends StubBOHelper {
    
	public UDFsHelper() {
		super("UDFs");
	}

	@Override
	public boolean isWritableField(String nodeName) {

		// every field is writable
		return true;
	}
}
