/*
 * Import rule for HolidayOrException elements that treats every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class HolidayOrExceptionRule extends ImportRule
{
    public HolidayOrExceptionRule()
    {
        super("HolidayOrException");
    }

    @Override
    public boolean isWritableField(String fieldName)
    {
        return true;
    }
}
