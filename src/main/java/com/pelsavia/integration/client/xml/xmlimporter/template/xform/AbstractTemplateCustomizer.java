package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.ImportCustomization;

import java.util.List;

import org.w3c.dom.Node;

/** A customizer that applies one section of an import template to the XML document. */
public abstract class AbstractTemplateCustomizer
{
    /**
     * Implementations cast the list to their own customization type, so a list of another kind
     * fails with ClassCastException once an element is read.
     */
    public abstract void doCustomization(List<? extends ImportCustomization> customizationList);

    /** Sets the text of node; a node that was not found (null) is skipped. */
    protected void updateNodeText(Node node, String text)
    {
        if (node != null)
            node.setTextContent(text);
    }

    /** Detaches node from its parent; a node that was not found (null) is skipped. */
    protected void removeNode(Node node)
    {
        // A node already detached has no parent and is left untouched.
        if (node != null && node.getParentNode() != null)
            node.getParentNode().removeChild(node);
    }
}
