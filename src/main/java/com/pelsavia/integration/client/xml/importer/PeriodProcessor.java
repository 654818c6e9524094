/*
 * Helper built on StubBOHelper for "Period"; isAssociatedClass matches only that exact,
 * case-sensitive name.
 */
package com.pelsavia.integration.client.xml.importer;

/**
 * BO Helper for Period
 * 
 */
class PeriodProcessor extends StubBOHelper
{

    public PeriodProcessor()
    {
        super("Period");
    }

    @Override
    public boolean isAssociatedClass(String sName)
    {
        return "Period".equals(sName);
    }
}
