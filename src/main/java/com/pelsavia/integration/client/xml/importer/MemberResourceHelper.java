/*
 * Restricts MemberResource imports so that only the exact field name ObjectId is writable and
 * every other name returns false.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * Helper for MemberResource; only ObjectId is writable.
 */
class MemberResourceHelper extends DefaultHelper
{

    public MemberResourceHelper() {
        super("MemberResource");
    }

    @Override
    public boolean isWritableField(String nodeName) {
    	if (nodeName.equals("ObjectId"))
    		return true;
    	else
    		return false;
    }
    
}
