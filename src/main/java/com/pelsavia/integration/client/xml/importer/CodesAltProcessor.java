package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for Codes.
 * 
 */
class CodesAltProcessor extends StubBOHelper
{

    public CodesAltProcessor()
    {
        // Uses the same "Codes" name as CodesProcessor.
        super("Codes");
    }
}
