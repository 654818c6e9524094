/*
 * Import table bound to the name "StandardWorkWeek" that treats every field as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class StandardWorkWeekTable extends ImportTable
{
    public StandardWorkWeekTable()
    {
        super("StandardWorkWeek");
    }

    @Override
    public boolean isWritableField(String fieldName)
    {
        // No field is excluded, so any name, even null, returns true.
        return true;
    }
}
