/*
 * Declares the operations an importer uses to read and set per-object import options and match
 * rules, and to read the defaults and the GUID, sequence-number and delete-unreferenced flags;
 * defaults and flags can be read through it but not changed.
 */
package com.pelsavia.integration.client.xml.xmlimporter.param;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

/** 
 * The import parameters can be managed by a handler.
 */
public interface ParamHandler
{    
    /**
     * bProjectSpecific picks the project or global option set; the lookup may throw when the
     * object has no option of that kind.
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) 
    throws XMLImporterException;
    
    public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption importOption)
    throws XMLImporterException;
    
    public ImportOption getDefaultGlobalImportOption();

    public ImportOption getDefaultProjectImportOption();

    public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific);
    
    public void setMatchRule(String sObjectName, boolean bProjectSpecific, MatchRule matchRule);
    
    public boolean getShouldIgnoreGUID();

    public boolean getShouldIgnoreSequenceNumber();

    public boolean getDeleteUnreferenced(String objectName);

}
