package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import java.util.Map;

/**
 * Node holding actions and the field templates they may reference.
 */
public interface ActionContainer extends Container
{
    /**
     * Adds field identifications for each template name, keyed by field id.
     */
    void addTemplateIds(Map<String, Map<String, Identification>> ids);

    /** @return the field identifications of a template, or null for an unknown name */
    Map<String, Identification> getTemplate(String templateName);
}
