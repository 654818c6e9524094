/*
 * Import rule for Values elements that treats every field name as writable.
 */
package com.pelsavia.integration.client.xml.importer;

class ValuesRule extends ImportRule
{
    public ValuesRule()
    {
        super("Values");
    }

    @Override
    public boolean isWritableField(String fieldName)
    {
        return true;
    }
}
