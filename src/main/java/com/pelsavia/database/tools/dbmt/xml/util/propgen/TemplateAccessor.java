package com.pelsavia.database.tools.dbmt.xml.util.propgen;

import java.util.Map;

/**
 * Field container that can reference the field templates of its action container.
 */
public interface TemplateAccessor extends FieldContainer
{
    /**
     * Returns null for an unknown name, which ReferenceNode logs and RemapNode skips.
     */
    Map<String, Identification> getTemplate(String templateName);
}
