package com.pelsavia.integration.client.xml.importer;

/**
 * Dummy helpers for Codes to solve the tag validation problem.
 */
class ProjectDummyCodeHelper extends DefaultHelper
{
    /**
     * Registered under "CodeHelper"; any field whose name contains "ObjectId" is writable.
     */
    public ProjectDummyCodeHelper() {
        super("CodeHelper");
    }
    
    @Override
    public boolean isWritableField(String nodeName) {
    	if (nodeName.indexOf("ObjectId") >= 0)
    		return true;
    	else
    		return false;
    }
}
