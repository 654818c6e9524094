package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for ShiftPeriod.
 * 
 */
class ShiftPeriodProcessor extends StubBOHelper
{

    public ShiftPeriodProcessor()
    {
        super("ShiftPeriod");
    }

    /**
     * Every other ShiftPeriod field is treated as read only during import.
     */
    @Override
    public boolean isWritableField(String nodeName)
    {
        // Only ObjectId and StartHour are writable
        return nodeName.equals("ObjectId") || nodeName.equals("StartHour");
    }
}
