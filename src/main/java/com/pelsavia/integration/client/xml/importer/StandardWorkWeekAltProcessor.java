package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for StandardWorkWeek.
 * 
 */
class StandardWorkWeekAltProcessor extends StubBOHelper
{

    public StandardWorkWeekAltProcessor()
    {
        // Uses the same name as StandardWorkWeekProcessor and also lets every field be written.
        super("StandardWorkWeek");
    }

    @Override
    public boolean isWritableField(String nodeName)
    {
        // All fields are writable
        return true;
    }
}
