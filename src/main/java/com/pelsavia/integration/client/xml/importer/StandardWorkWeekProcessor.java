package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for StandardWorkWeek.
 * 
 */
class StandardWorkWeekProcessor extends StubBOHelper
{

    public StandardWorkWeekProcessor()
    {
        // No StandardWorkWeek field is blocked from writing.
        super("StandardWorkWeek");
    }

    @Override
    public boolean isWritableField(String nodeName)
    {
        // All fields are writable
        return true;
    }
}
