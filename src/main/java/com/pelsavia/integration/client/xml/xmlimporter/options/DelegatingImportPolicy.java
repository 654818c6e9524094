/*
 * Wraps an ImportOptions and forwards every policy query to it, except that getImportOption
 * overrides two object names before delegating. ThresholdParameter always yields KEEP_EXISTING,
 * and ShiftPeriod yields DO_NOT_IMPORT whenever the global option of Shift does.
 */
package com.pelsavia.integration.client.xml.xmlimporter.options;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

public class DelegatingImportPolicy implements ImportPolicy {


    private ImportOptions options;

    public DelegatingImportPolicy(ImportOptions options) {
        this.options = options;
    }

    @Override
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) throws XMLImporterException {
        // special case for Threshold Parameter object and ShiftPeriod Object
        if ("ThresholdParameter".equals(sObjectName)) {
            return ImportOption.KEEP_EXISTING;
        } else
        if ("ShiftPeriod".equals(sObjectName)) {
            // Recursing through this method means the Shift answer also passes the scope checks of
            // ImportOptions, which throw XMLImporterException if Shift is not a global object; any
            // other Shift answer falls through to the ShiftPeriod lookup itself.
            ImportOption shiftImportOption = this.getImportOption("Shift", false);
            if (ImportOption.DO_NOT_IMPORT == shiftImportOption) {
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        return options.getImportOption(sObjectName, bProjectSpecific);
    }

    @Override
    public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific) {
        return options.getMatchRule(sObjectName, bProjectSpecific);
    }

    @Override
    public boolean isIgnoreGuid() {
        return options.isIgnoreGuid();
    }

    @Override
    public boolean isIgnoreSeqNo() {
        return options.isIgnoreSeqNo();
    }

    @Override
    public boolean isDeleteUnreferenced(String objectName) {
        return options.isDeleteUnreferenced(objectName);
    }
}
