package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

/** Applies the resource code lines of an import template. */
public class ResourceCodesCustomizer extends CodeTypesCustomizer
{
    public ResourceCodesCustomizer(XPathReaderWriter reader)
    {
        // Only the "Resource" argument differs from the project customizer; the parent holds the
        // logic.
        super(reader, "Resource");
    }
}
