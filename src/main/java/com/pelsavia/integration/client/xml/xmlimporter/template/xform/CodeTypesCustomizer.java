/*
 * Applies code type customizations to the global code type and code elements under
 * /APIBusinessObjects, whose names come from the prefix passed by the subclass. For each
 * customization the type is found by Name, and its ObjectId text is the key that links its code
 * values through CodeTypeObjectId. REMOVE deletes those code values and then the type. USE renames
 * the type's Name and each listed code value whose rename is not blank. Any other action, or a
 * type that is not found, leaves the document unchanged.
 */
package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.ActivityCodeValueCustomization;
import com.pelsavia.common.importtemplate.CodeTypeCustomization;
import com.pelsavia.common.importtemplate.ImportCustomization;

import java.util.List;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Applies code type lines of an import template to the global &lt;prefix&gt;CodeType and
 * &lt;prefix&gt;Code elements: USE renames the type and its values, REMOVE deletes them.
 */
abstract class CodeTypesCustomizer
{
    private final XPathReaderWriter xpathReader;
    /**
     * Built from the prefix; for example, the prefix Resource gives ResourceCodeType and
     * ResourceCode.
     */
    private final String typeElement;
    private final String codeElement;

    CodeTypesCustomizer(XPathReaderWriter reader, String prefix)
    {
        xpathReader = reader;
        typeElement = prefix + "CodeType";
        codeElement = prefix + "Code";
    }

    public void doCodesCustomization(List<? extends ImportCustomization> customizationList)
    {
        for (ImportCustomization c : customizationList)
        {
            // Each entry must be a CodeTypeCustomization, or the cast throws ClassCastException.
            CodeTypeCustomization ctc = (CodeTypeCustomization) c;
            Node objectIdNode = (Node)xpathReader.read("/APIBusinessObjects/" + typeElement + "[Name="
                    + xpathLiteral(ctc.getName()) + "]/ObjectId", XPathConstants.NODE);
            if (objectIdNode == null) continue;
            String typeObjectId = objectIdNode.getTextContent();
            Node codeType = objectIdNode.getParentNode();
            switch (ctc.getAction())
            {
            case REMOVE:
                // The ObjectId text was read before any node is removed, so the code values of the
                // type can still be matched whether they are deleted before or after the type
                // itself.
                NodeList values = (NodeList)xpathReader.read("/APIBusinessObjects/" + codeElement
                        + "[CodeTypeObjectId='" + typeObjectId + "']", XPathConstants.NODESET);
                for (int i = 0; i < values.getLength(); i++)
                    values.item(i).getParentNode().removeChild(values.item(i));
                codeType.getParentNode().removeChild(codeType);
                break;
            case USE:
                String renameTo = ctc.getRenameTo();
                // A null, empty or whitespace-only renameTo leaves the type's Name unchanged.
                if (renameTo != null && !renameTo.trim().equals(""))
                {
                    Node name = (Node)xpathReader.read("/APIBusinessObjects/" + typeElement + "[ObjectId='"
                            + typeObjectId + "']/Name", XPathConstants.NODE);
                    if (name != null) name.setTextContent(renameTo);
                }
                for (ActivityCodeValueCustomization cvc : ctc.getCodeValueActions())
                {
                    // Values without a non-blank rename are skipped; the match uses both the
                    // type's ObjectId and the current CodeValue text.
                    if (cvc.getRenameTo() == null || cvc.getRenameTo().trim().equals("")) continue;
                    Node value = (Node)xpathReader.read("/APIBusinessObjects/" + codeElement + "[CodeTypeObjectId='"
                            + typeObjectId + "' and CodeValue=" + xpathLiteral(cvc.getActivityCodeValue()) + "]/CodeValue",
                            XPathConstants.NODE);
                    if (value != null) value.setTextContent(cvc.getRenameTo());
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Quotes text as an XPath string literal; text holding both quote kinds is built with concat.
     */
    private static String xpathLiteral(String text)
    {
        // Example: a'b"c holds both kinds of quote, so each ' becomes ',"'",', which gives
        // concat('a',"'",'b"c'). Text without a single quote is wrapped in single quotes, and text
        // with only single quotes is wrapped in double quotes. text must not be null.
        if (text.indexOf('\'') < 0) return "'" + text + "'";
        if (text.indexOf('"') < 0) return "\"" + text + "\"";
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }
}
