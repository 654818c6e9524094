/*
 * Import rule for ShiftPeriod elements that lets only the ObjectId and StartHour fields be
 * written, matched by exact name.
 */
package com.pelsavia.integration.client.xml.importer;

class ShiftPeriodRule extends ImportRule
{
    public ShiftPeriodRule()
    {
        super("ShiftPeriod");
    }

    @Override
    public boolean isWritableField(String fieldName)
    {
        return fieldName.equals("ObjectId") || fieldName.equals("StartHour");
    }
}
