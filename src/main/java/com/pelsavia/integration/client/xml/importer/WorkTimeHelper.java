/*
 * Passes "WorkTime" to its stub base and reports every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class WorkTimeHelper extends StubBOHelper {
    
	public WorkTimeHelper() {
		super("WorkTime");
	}

	@Override
	public boolean isWritableField(String nodeName) {

		// every field is writable
		return true;
	}
}
