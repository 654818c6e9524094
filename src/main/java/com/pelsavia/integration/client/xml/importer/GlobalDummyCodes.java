/*
 * A do-nothing helper named Codes that keeps all DefaultHelper behaviour.
 */
package com.pelsavia.integration.client.xml.importer;

class GlobalDummyCodes extends DefaultHelper
{
    public GlobalDummyCodes()
    {
        super("Codes");
    }
}
