/*
 * Turns settings XML into a tree of GroupNode objects, one per element. parseXml parses the
 * string, requires exactly one MyPrimavera element and hands it to buildNode, which recurses
 * through element children and attaches each group to its parent. An element with no element
 * children becomes a leaf whose single child setting is chosen from its first text or CDATA child:
 * encrypted or CDATA content gives a PasswordField, and anything else goes through createSetting,
 * which picks a field class from the lowercase "type" attribute. Attribute maps have lowercase
 * keys and are null when an element has no attributes.
 */
package com.pelsavia.infr.admin.form;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.CryptoUtil;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.XmlSettings;
import com.pelsavia.infr.admin.XmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a factory class used to convert settings XML into
 * a tree of GroupNodes
 *
 */
public class SettingFactory
{
    /**
     * The type attribute is matched against these class names, ignoring case.
     */
    private static final String INTEGER_TYPE  = "java.lang.Integer";
    private static final String COMBO_TYPE    = "javax.swing.JComboBox";
    private static final String BOOLEAN_TYPE  = "java.lang.Boolean";
    private static final String FLOAT_TYPE  = "java.lang.Float";
    private static final String DURATION_TYPE = "com.pelsavia.common.value.Duration";

    /**
     * Pass in an xml string describing the configuration and get back
     * the root GroupNode.
     */
    public static GroupNode parseXml(String xmlString)
        throws PhoenixException
    {
        try
        {
            Document xmlDocument = XmlUtils.parseDocument(xmlString);
            XmlSettings.addCharacterSets(xmlDocument);

            NodeList primaveraNodes = xmlDocument.getElementsByTagName("MyPrimavera");
            // Zero or several root elements are rejected; the exception is caught below and
            // rewrapped.
            if (primaveraNodes.getLength() != 1)
                throw new PhoenixException("Fatal error: Root element of XML string not found.");

            Node primaveraNode = primaveraNodes.item(0);
            GroupNode primaveraGroupNode = SettingFactory.buildNode(primaveraNode, null);
            return primaveraGroupNode;
        }
        catch (Exception ex)
        {
            // Every failure, including a missing root, surfaces with this message and the original
            // exception as its cause.
            throw new PhoenixException("Fatal error: Unable to parse XML string.", ex);
        }
    }

    /**
     * Builds from any DOM node, without the root-element check or the exception wrapping that
     * parseXml applies.
     */
    public static GroupNode parseNode(Node node)
    {
        return SettingFactory.buildNode(node, null);
    }

    /**
     * The parent is null for the root. Each child attaches itself to its parent after it is built,
     * so children end up in document order.
     */
    private static GroupNode buildNode(Node node, GroupNode parent)
    {
        GroupNode groupNode;
        String nodeName;
        NodeList childNodes;
        int childCount;
        Map<String, String> attributeMap;
        Node child;
        Map<String, String> map;
        TextField setting;

        childNodes = node.getChildNodes();
        childCount = childNodes.getLength();
        nodeName = node.getNodeName();
        groupNode = new GroupNode(nodeName);
        attributeMap = SettingFactory.getAttributeMap(node);
        if (attributeMap != null)
            groupNode.setAttributes(attributeMap);

        // A leaf uses only its first text or CDATA child, which may be whitespace.
        if (!hasElementChildren(node))
        {
            setting = null;

            for (int i = 0; i < childCount; i++)
            {
                child = childNodes.item(i);

                if (child.getNodeType() == Node.TEXT_NODE || 
                    child.getNodeType() == Node.CDATA_SECTION_NODE)
                {
                    String atom = child.getNodeValue();

                    map = SettingFactory.getAttributeMap(node);
                    // If decryption fails, the error is logged and the raw text is still kept in
                    // the PasswordField.
                    if (groupNode.isEncrypted() || (child.getNodeType() == Node.CDATA_SECTION_NODE))
                    {
			            try
			            {
                            atom = CryptoUtil.decrypt(atom);
			            }
			            catch (PhoenixException ex)
			            {
                            SysServicesFactory.getSysServices().error(ex.getMessage());
			            }
                        setting = new PasswordField(atom);
                    }
                    else
                    {
                        setting = SettingFactory.createSetting(atom, map);
                    }
                    setting.setAttributes(map);
                    break;
                }
             }
             // A leaf with no text, such as an empty element, gets an empty field that is a
             // PasswordField when encrypted.
             if (setting == null)
             {
                 if (groupNode.isEncrypted())
                 {
                     setting = new PasswordField("");
                 }
                 else
                 {
                     setting = new TextField("");
                 }
             }
             groupNode.addChild(setting);
        }
        else
        {
            for (int i = 0; i < childCount; i++)
            {
                child = childNodes.item(i);
                // Text, comments and other non-element children of a group are skipped.
                if (child.getNodeType() == Node.ELEMENT_NODE)
                {
                    buildNode(child, groupNode);
                }
            }
        }
        if (parent != null)
            parent.addChild(groupNode);
        return groupNode;
    }

    private static boolean hasElementChildren(Node node)
    {
        NodeList childNodes = node.getChildNodes();
        int childCount = childNodes.getLength();

        Node child;

        for (int i = 0; i < childCount; i++)
        {
            child = childNodes.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE)
                return true;
        }

        return false;
    }
                                                                                                                                                             
    /**
     * Returns null, not an empty map, when a node has no attribute list or no attributes. Names
     * are lowercased, so "Type" and "type" are the same key; values are kept as they are.
     */
    private static Map<String, String> getAttributeMap(Node node)
    {
        NamedNodeMap nodeMap;

        int attCount;
        Node attNode;
        Map<String, String> map  = null; 

        // Processing attribute nodes
        nodeMap = node.getAttributes();
        if (nodeMap == null)
            return null;

        attCount = nodeMap.getLength();
        if (attCount == 0)
            return null;

        map = new HashMap<String, String>(attCount);
        for (int i = 0; i < attCount; i++)
        {
            attNode = nodeMap.item(i);
            map.put(attNode.getNodeName().toLowerCase(), 
                    attNode.getNodeValue());
        }
        return map;
    }


    /**
     * Missing attributes or a missing type attribute print a message and fall back to a plain
     * TextField.
     */
    private static TextField createSetting(String text, Map<String, String> map)
    {
        if (map == null)
        {
            System.out.println("Node was missing attributes: " + text);
            return new TextField(text);
        }

        String typeString = (String)map.get("type");
        if (typeString == null)
        {
            System.out.println("Node was missing type attribute: " + text);
            return new TextField(text);
        }

        if (typeString.compareToIgnoreCase(INTEGER_TYPE) == 0)
        {
            IntegerSetting setting = new IntegerSetting(text);
            // Bounds are set after construction, so the initial text is not clamped.
            setting.setMinValue((String)map.get("min"));
            setting.setMaxValue((String)map.get("max"));
            return setting;
        }
        else if (typeString.compareToIgnoreCase(FLOAT_TYPE) == 0)
        {
            FloatField setting = new FloatField(text);
            setting.setMinValueText((String)map.get("min"));
            setting.setMaxValueText((String)map.get("max"));
            return setting;
        }
        else if (typeString.compareToIgnoreCase(DURATION_TYPE) == 0)
        {
            // The label is computed before min and max are known.
            DurationSetting setting = new DurationSetting(text);
            setting.setMinValue((String)map.get("min"));
            setting.setMaxValue((String)map.get("max"));
            return setting;
        }
        else if (typeString.compareToIgnoreCase(COMBO_TYPE) == 0)
        {
            ChoiceField setting = new ChoiceField();
            List<String> list = new ArrayList<String>();
            // Options are read from o1, o2 and so on, stopping at the first missing one; for
            // example, o1, o2 and o4 yield two items.
            int i = 1;
            while (true)
            {
                String key = String.valueOf(i);
                String value = map.get("o" + key);
                if (value == null)
                    break;
                list.add(value.trim());
                i++;
            }

            setting.setItems(list);
            // The value is set after the items so that it refers to the loaded list.
            setting.setValue(text);
            return setting;
        }
        else if (typeString.compareToIgnoreCase(BOOLEAN_TYPE) == 0)
        {
            return new BooleanField(text);
        }
        else
        {
            TextField setting = new TextField(text);
            // Any other type, or an unknown one, becomes a plain TextField that takes the "length"
            // attribute.
            setting.parseCachedId((String)map.get("length"));
            return setting;
        }
    }
}
