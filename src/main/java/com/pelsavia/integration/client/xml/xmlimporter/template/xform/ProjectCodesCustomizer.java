package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

/** Applies the project code lines of an import template. */
public class ProjectCodesCustomizer extends CodeTypesCustomizer
{
    public ProjectCodesCustomizer(XPathReaderWriter reader)
    {
        // Only the "Project" argument differs from the resource customizer; the parent holds the
        // logic.
        super(reader, "Project");
    }
}
