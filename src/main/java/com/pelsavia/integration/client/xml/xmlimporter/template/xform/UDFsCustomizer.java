/*
 * Applies UDF customizations to the UDFType elements under /APIBusinessObjects. Each customization
 * finds its type by Title and SubjectArea, and the ObjectId text of that type links it to UDF
 * values through TypeObjectId. REMOVE deletes the values and then the type. USE renames the type's
 * Title when a non-blank name is given. Unmatched types and other actions are skipped.
 */
package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.common.importtemplate.ImportCustomization;
import com.pelsavia.common.importtemplate.UDFCustomization;

import java.util.List;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Applies the UDF lines of an import template: USE renames the UDF type, REMOVE deletes the type
 * and every UDF value of that type.
 */
public class UDFsCustomizer extends AbstractTemplateCustomizer
{
    private final XPathReaderWriter xpathReader;

    public UDFsCustomizer(XPathReaderWriter reader)
    {
        xpathReader = reader;
    }

    @Override
    public void doCustomization(List<? extends ImportCustomization> customizationList)
    {
        for (ImportCustomization c : customizationList)
        {
            UDFCustomization udf = (UDFCustomization) c;
            // The match uses both Title and SubjectArea, so types with the same title in different
            // subject areas stay separate.
            Node objectIdNode = (Node)xpathReader.read("/APIBusinessObjects/UDFType[Title='" + udf.getName()
                    + "' and SubjectArea='" + udf.getSubjectArea() + "']/ObjectId", XPathConstants.NODE);
            if (objectIdNode == null) continue;
            Node udfType = objectIdNode.getParentNode();
            switch (udf.getAction())
            {
            case REMOVE:
                // //UDF matches UDF elements at any depth, so values nested under other objects
                // are removed as well, before the UDFType element itself.
                NodeList values = (NodeList)xpathReader.read("//UDF[TypeObjectId='"
                        + objectIdNode.getTextContent() + "']", XPathConstants.NODESET);
                for (int i = 0; i < values.getLength(); i++)
                    values.item(i).getParentNode().removeChild(values.item(i));
                udfType.getParentNode().removeChild(udfType);
                break;
            case USE:
                String renameTo = udf.getRenameTo();
                // A null, empty or whitespace-only renameTo leaves the Title as it is.
                if (renameTo != null && !renameTo.trim().equals(""))
                {
                    Node title = (Node)xpathReader.read("/APIBusinessObjects/UDFType[ObjectId='"
                            + objectIdNode.getTextContent() + "']/Title", XPathConstants.NODE);
                    if (title != null) title.setTextContent(renameTo);
                }
                break;
            default:
                break;
            }
        }
    }
}
