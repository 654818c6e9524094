/*
 * Read-only view of import settings, queried per business object and scope; DelegatingImportPolicy
 * answers it from an ImportOptions, and getImportOption may throw XMLImporterException when a name
 * does not fit the requested scope.
 */
package com.pelsavia.integration.client.xml.xmlimporter.options;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

public interface ImportPolicy {
    public ImportOption getImportOption(String objectName, boolean projectSpecific) throws XMLImporterException;

    public MatchRule getMatchRule(String objectName, boolean projectSpecific);

    public boolean isIgnoreGuid();

    public boolean isIgnoreSeqNo();

    public boolean isDeleteUnreferenced(String objectName);
}
