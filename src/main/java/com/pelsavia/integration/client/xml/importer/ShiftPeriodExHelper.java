package com.pelsavia.integration.client.xml.importer;

/**
 * Helper for ShiftPeriod; only ObjectId and StartHour are writable.
 */
class ShiftPeriodExHelper extends DefaultHelper
{
    public ShiftPeriodExHelper() {
        super("ShiftPeriod");
    }
    
    @Override
    public boolean isWritableField(String nodeName) {
    	// Only ObjectId and StartHour pass; every other field is not writable.
    	if (nodeName.equals("ObjectId") || nodeName.equals("StartHour"))
    		return true;
    	else
    		return false;
    }
}
