/*
 * Passes "Values" to its stub base and reports every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class ValuesHelper extends StubBOHelper {
    
	public ValuesHelper() {
		super("Values");
	}

	@Override
	public boolean isWritableField(String nodeName) {

		// every field is writable
		return true;
	}
}
