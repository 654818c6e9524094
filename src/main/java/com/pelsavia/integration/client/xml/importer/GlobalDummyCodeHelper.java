/*
 * A do-nothing helper named CodeHelper, which treats only fields whose names contain ObjectId as
 * writable.
 */
package com.pelsavia.integration.client.xml.importer;

class GlobalDummyCodeHelper extends DefaultHelper
{
    public GlobalDummyCodeHelper()
    {
        super("CodeHelper");
    }
    
    public boolean isWritableField(String sFieldname)
    {
        if (sFieldname.indexOf("ObjectId") >= 0)
            return true;
        
        return false;
    }
}
