package com.pelsavia.integration.client.xml.importer;

/**
 * Helper for StandardWorkWeek; all fields are writable.
 */
class StandardWorkWeekHelper extends DefaultHelper
{
    public StandardWorkWeekHelper() {
        // Accepts every field name as writable, with no filtering.
        super("StandardWorkWeek");
    }
    
    @Override
    public boolean isWritableField(String nodeName) {
   		return true;
    }
    
}
