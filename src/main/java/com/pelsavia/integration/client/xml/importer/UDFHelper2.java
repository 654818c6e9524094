/*
 * Passes "UDF" to its stub base and reports every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class UDFHelper2 extends StubBOHelper {
    
	public UDFHelper2() {
		super("UDF");
	}

	@Override
	public boolean isWritableField(String nodeName) {
		// every field is writable
		return true;
	}
}
