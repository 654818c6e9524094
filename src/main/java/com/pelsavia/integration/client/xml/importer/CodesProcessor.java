package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for Codes.
 * 
 */
class CodesProcessor extends StubBOHelper
{

    /**
     * Codes has no behaviour of its own beyond the stub helper.
     */
    public CodesProcessor()
    {
        super("Codes");
    }

}
