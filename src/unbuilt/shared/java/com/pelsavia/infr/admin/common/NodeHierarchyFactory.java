/*
 * Turns an XML settings document into an AdminNodeFolder tree. buildNode recurses over the
 * elements, and each element becomes a folder named after its tag and carrying its attributes. An
 * element with element children gets one child folder per element that is not hidden. An element
 * without them gets one leaf built from its first text or CDATA content. createLeaf picks the leaf
 * class from the type attribute, while folders whose isEncrypted() is true and most CDATA values
 * get an AdminNodeNewLeaf instead. Attribute names are lower-cased, so keys such as type match
 * whatever their case in the XML.
 */
package com.pelsavia.infr.admin.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.b;
import com.pelsavia.infr.admin.DomUtil;
import com.pelsavia.infr.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeHierarchyFactory {

    public static AdminNodeFolder createAdminNode(String strConfig)
            throws PhoenixException {
        try {
            Document doc = DomUtil.parseDomContent(strConfig);

            NodeList list = doc.getElementsByTagName("MyPrimavera");

            // getElementsByTagName searches the whole document, so exactly one such element must
            // exist anywhere in it, not only at the top.
            if (list.getLength() != 1) {
                throw new PhoenixException(
                        "Fatal error: Root element of XML string not found.");
            }

            Node rootNode = list.item(0);

            return buildNode(rootNode, null);

        } catch (Exception e) {
            throw new PhoenixException(
                    "Fatal error: Unable to parse XML string.", e);
        }

    }

    public static AdminNodeFolder createAdminNode(Node node) {
        return buildNode(node, null);
    }

    private static AdminNodeFolder buildNode(Node node,
            AdminNodeFolder parentFolder) {
        NodeList childNodes = node.getChildNodes();
        int length = childNodes.getLength();

        String nodeName = node.getNodeName();
        AdminNodeFolder folderNode = new AdminNodeFolder(nodeName);

        // Set the attributes
        Map attrs = getAttributeMap(node);
        if (attrs != null) {
            folderNode.setAttributes(attrs);
        }

        AdminNodeLeaf leaf = null;
        if (hasElementChildren(node) == false) {
            // create a leaf child and pass all the attributes of the
            // parent node to the leaf child
            for (int i = 0; i < length; i++) {
                // The loop stops at the first text or CDATA child; comments before it are skipped.
                Node child = childNodes.item(i);
                if ((child.getNodeType() == Node.TEXT_NODE)
                        || (child.getNodeType() == Node.CDATA_SECTION_NODE)) {
                    String nodeValue = child.getNodeValue();
                    // Reads the element's attributes again, so the leaf gets its own map separate
                    // from the folder's.
                    Map leafAttrs = getAttributeMap(node);
                    // A typed leaf comes from createLeaf for text content when isEncrypted() is
                    // false, and for CDATA only when the type is EventingConfig. Anything else
                    // passes through b.a into an AdminNodeNewLeaf.
                    if ((folderNode.isEncrypted() == false)
                            && ((child.getNodeType() != Node.CDATA_SECTION_NODE)|| (leafAttrs != null && "EventingConfig".equals(leafAttrs.get("type"))) )){
                        leaf = createLeaf(nodeValue, leafAttrs);
                    } else {

                        try {
                            // If b.a throws, the error is logged and the leaf keeps the text as
                            // read from the XML.
                            nodeValue = b.a(nodeValue);
                        } catch (PhoenixException e) {
                            LogFactory.getLogger(NodeHierarchyFactory.class)
                                    .error(e.getMessage());
                        }
                        leaf = new AdminNodeNewLeaf(nodeValue);
                    }
                    leaf.setAttributes(leafAttrs);
                    break;
                }
            }
            // An element with no text, such as an empty tag, still gets an empty leaf. That leaf
            // is an untyped AdminNodeLeaf whatever its type attribute says, and it carries no
            // attributes.
            if (leaf == null) {
                if (folderNode.isEncrypted()) {
                    leaf = new AdminNodeNewLeaf("");
                } else {
                    leaf = new AdminNodeLeaf("");
                }
            }
            folderNode.addChild(leaf);

        } else {
            // Text between child elements, such as indentation, is ignored because only element
            // nodes are visited.
            for (int i = 0; i < length; i++) {
                Node child = childNodes.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    // Do not create folder for 'hidden' nodes
                    Attr hiddenAttr = (Attr) child.getAttributes().getNamedItem(
                            "hidden");
                    boolean hiddenFlag = false;
                    if (hiddenAttr != null) {
                        String value = hiddenAttr.getValue();
                        hiddenFlag = "true".equalsIgnoreCase(value)
                                || "y".equalsIgnoreCase(value);
                    }
                    if (hiddenFlag == false) {
                        buildNode(child, folderNode);
                    }
                }
            }

        }

        // Each child attaches to its parent only after its own subtree is built, which keeps
        // siblings in document order.
        if (parentFolder != null) {
            parentFolder.addChild(folderNode);
        }
        return folderNode;
    }

    private static boolean hasElementChildren(Node node) {
        NodeList childNodes = node.getChildNodes();
        int iNumChildren = childNodes.getLength();
        for (int j = 0; j < iNumChildren; j++) {
            Node childNode = childNodes.item(j);
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty map when there are no attributes. Names that differ only
     * in case collapse to one key, and the later one in the NamedNodeMap wins.
     */
    private static Map<String, String> getAttributeMap(Node node) {

        NamedNodeMap attr = node.getAttributes();
        if (attr == null) {
            return null;
        }
        int iNumAttr = attr.getLength();
        if (iNumAttr == 0) {
            return null;
        }
        Map<String, String> hm;
        hm = new HashMap<String, String>(iNumAttr);
        for (int i = 0; i < iNumAttr; i++) {
            Node attrNode = attr.item(i);
            hm.put(attrNode.getNodeName().toLowerCase(), attrNode.getNodeValue());
        }
        return hm;
    }

    private static AdminNodeLeaf createLeaf(String strValue,
            Map<String, String> attr) {
        // Missing attributes or a missing type fall back to an untyped leaf whose maxLength stays
        // -1.
        if (attr == null) {
            System.out.println("Node was missing attributes: " + strValue);
            return new AdminNodeLeaf(strValue);
        }

        String strType = attr.get("type");
        if (strType == null) {
            System.out.println("Node was missing type attribute: " + strValue);
            return new AdminNodeLeaf(strValue);
        } else if (strType.compareToIgnoreCase("java.lang.Integer") == 0) {
            AdminNodeIntegerLeaf anil = new AdminNodeIntegerLeaf(strValue);
            anil.setMinimum(attr.get("min"));
            anil.setMaximum(attr.get("max"));
            return anil;
        } else if (strType.compareToIgnoreCase("java.lang.Float") == 0) {
            AdminNodeFloatLeaf anfl = new AdminNodeFloatLeaf(strValue);
            anfl.setMinimum(attr.get("min"));
            anfl.setMaximum(attr.get("max"));
            return anfl;
        } else if (strType.compareToIgnoreCase("com.pelsavia.common.value.Duration") == 0) {
            AdminNodeDurationLeaf andl = new AdminNodeDurationLeaf(strValue);
            andl.setMinimum(attr.get("min"));
            andl.setMaximum(attr.get("max"));
            return andl;
        }

        else if (strType.compareToIgnoreCase("javax.swing.JComboBox") == 0) {
            AdminNodeComboLeaf ancl = new AdminNodeComboLeaf();
            List<String> al = new ArrayList<String>();

            // Choices come from o1, o2 and so on up to the first gap, so with o1, o2 and o4 only
            // the first two are kept.
            int i = 1;
            while (true) {
                String str = String.valueOf(i);
                String strChoice = attr.get("o" + str);
                if (strChoice == null) {
                    break;
                }

                al.add(strChoice.trim());
                i++;
            }
            ancl.setChoices(al);

            ancl.setActualValue(strValue);
            return ancl;
        } else if(strType.equalsIgnoreCase("EventingConfig")) {
            AdminNodeLeaf leaf=new AdminNodeEventingConfigLeaf(strValue);
            return leaf;
        }
        else if (strType.compareToIgnoreCase("java.lang.Boolean") == 0) {
            AdminNodeBooleanLeaf anbl = new AdminNodeBooleanLeaf(strValue);
            return anbl;
        } else {
            // Any other type becomes a plain leaf; a missing or non-numeric length attribute
            // leaves maxLength at -1.
            AdminNodeLeaf anl = new AdminNodeLeaf(strValue);
            anl.setMaxLength(attr.get("length"));
            return anl;
        }
    }

}
