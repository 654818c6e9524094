/*
 * Stub helper for "MemberProject"; only the exact field name "ObjectId" is writable, not e.g.
 * ProjectObjectId.
 */
package com.pelsavia.integration.client.xml.importer;

class MemberProjectHelper extends StubBOHelper {
    
	public MemberProjectHelper() {
		super("MemberProject");
	}

	@Override
	public boolean isWritableField(String nodeName) {

		if (nodeName.equals("ObjectId")) {
			return true;
		}

		return false;
	}
}
