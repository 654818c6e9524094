/*
 * A StubBOHelper for the MemberRole class that allows writing only the ObjectId field.
 */
package com.pelsavia.integration.client.xml.importer;

class MemberRoleHelper extends StubBOHelper {
    public MemberRoleHelper() {
        super("MemberRole");
    }

    @Override
    public boolean isWritableField(String nodeName) {
        return nodeName.equals("ObjectId");
    }
}
