package com.pelsavia.integration.client.xml.importer;

/**
 * Helper for standard work hours; all fields are writable.
 */
class StandardWorkHoursHelper extends DefaultHelper
{
    public StandardWorkHoursHelper() {
        // Registered as "StandardWorkWeek", the same name StandardWorkWeekHelper uses. Every field
        // is writable.
        super("StandardWorkWeek");
    }
    
    @Override
    public boolean isWritableField(String nodeName) {
   		return true;
    }
    
}
