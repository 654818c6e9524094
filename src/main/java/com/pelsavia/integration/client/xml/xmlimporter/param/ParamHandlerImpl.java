/*
 * Wraps an ImportParameters and forwards each ParamHandler call to it, changing only the option
 * lookups for ThresholdParameter and ShiftPeriod. Options and match rules set here are stored in
 * the wrapped object, so any other holder of that object sees them.
 */
package com.pelsavia.integration.client.xml.xmlimporter.param;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

public class ParamHandlerImpl
    implements ParamHandler
{
    /**
     * This is the caller's instance, stored by the constructor as given.
     */
    private ImportParameters m_params;

    public ParamHandlerImpl(ImportParameters params)
    {
        this.m_params = params;
    }

    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) 
    throws XMLImporterException
    {
        // ThresholdParameter gets KEEP_EXISTING before the parameters are consulted, so neither a
        // stored option nor the project-specific flag can change it or raise an exception.
        if("ThresholdParameter".equals(sObjectName))
            return ImportOption.KEEP_EXISTING;
        
        if("ShiftPeriod".equals(sObjectName))
        {
            // A ShiftPeriod follows its Shift. When the global Shift option is DO_NOT_IMPORT,
            // periods are not imported either. Otherwise ShiftPeriod uses its own lookup, where
            // ImportParameters refuses a global value for it, so the defaults apply.
            ImportOption shiftImportOption = getImportOption("Shift", false);
            if(ImportOption.DO_NOT_IMPORT == shiftImportOption)
                return ImportOption.DO_NOT_IMPORT;
        }
        
        return m_params.getImportOption(sObjectName, bProjectSpecific);
    }

    public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption importOption)
    throws XMLImporterException
    {
        m_params.setImportOption(sObjectName, bProjectSpecific, importOption);
    }
    
    public ImportOption getDefaultGlobalImportOption()
    {
        return m_params.getDefaultGlobalImportOption();
    }
    
    public ImportOption getDefaultProjectImportOption()
    {
        return m_params.getDefaultProjectImportOption();
    }

    public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific)
    {
        return m_params.getMatchRule(sObjectName, bProjectSpecific);
    }

    @Override
    public void setMatchRule(String sObjectName, boolean bProjectSpecific,
            MatchRule matchRule)
    {
        m_params.setMatchRule(sObjectName, bProjectSpecific, matchRule);
    }
    
    public boolean getShouldIgnoreGUID()
    {
        return m_params.getShouldIgnoreGUID();
    }    

    public boolean getShouldIgnoreSequenceNumber()
    {
        return m_params.getShouldIgnoreSequenceNumber();
    }    

    public boolean getDeleteUnreferenced(String objectName)
    {
        return m_params.getDeleteUnreferenced(objectName);
    }    
}
