package com.pelsavia.integration.client.xml.importer;

/**
 * Dummy helpers for Codes to solve the tag validation problem.
 */
class ProjectDummyCodes extends DefaultHelper
{
    /**
     * Uses DefaultHelper's behaviour unchanged, under the name "Codes".
     */
    public ProjectDummyCodes() {
        super("Codes");
    }
}
