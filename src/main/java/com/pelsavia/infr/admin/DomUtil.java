package com.pelsavia.infr.admin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public class DomUtil
{
    public static final String LEVEL_SEPARATOR = ".";

    /**
     * dom tree -> xml conents conversion.
     */

    public static String serializeDomDoc(Document doc)
        throws Exception
    {
        TransformerFactory tff = TransformerFactory.newInstance();
        Transformer tf = tff.newTransformer();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        tf.transform(new DOMSource(doc),
                        new StreamResult(bos));
        // Decoded as UTF-8, the transformer's default output encoding, like parseDomContent(String),
        // which encodes its input as UTF-8.
        return bos.toString("UTF-8");
    }


    /**
     * xml -> dom tree conversion
     */

    public static Document parseDomContent(String domContent)
        throws Exception
    {
        // Both external entity features are turned off before the builder is created, because a
        // builder takes the factory's settings at creation.
        javax.xml.parsers.DocumentBuilderFactory docbf =
            javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // no external entities
        docbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        //setIgnoringElementContentWhitespace(true) ensures whiteSpace are not added as content of branch nodes
        docbf.setIgnoringElementContentWhitespace(true);
        //removes comments from XML
        docbf.setIgnoringComments(true);
        DocumentBuilder docBuilder = docbf.newDocumentBuilder();
        ByteArrayInputStream bis =
            new ByteArrayInputStream(domContent.getBytes("UTF-8"));
        return docBuilder.parse(bis);
    }

    public static Document parseDomContent(InputStream is)
        throws Exception
    {
        DocumentBuilderFactory docbf =
            DocumentBuilderFactory.newInstance();
        // no external entities
        docbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        //FIXME should we use ignoringElementContentWhiteSpace ??
        DocumentBuilder docBuilder = docbf.newDocumentBuilder();
        return docBuilder.parse(is);
    }

    public static Document parseDomContent(Reader rd)
        throws Exception
    {
        DocumentBuilderFactory docbf =
            DocumentBuilderFactory.newInstance();
        // no external entities
        docbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        //setIgnoringElementContentWhitespace(true) ensures whiteSpace are not added as content of branch nodes
        docbf.setIgnoringElementContentWhitespace(true);
        //removes comments from XML
        docbf.setIgnoringComments(true);
        DocumentBuilder docBuilder = docbf.newDocumentBuilder();
        return docBuilder.parse(new InputSource(rd));
    }

    /**
     * Gets an attribute of the element found at the given path.
     * @param start
     * @param pathNames
     * @param attrName
     * @return the attribute value
     */
    public static String getAttributeInTree(Element start, String pathNames, String attrName)
        throws NoSuchFieldException, DOMException
    {
        // Throws NoSuchFieldException if any path step is missing; a missing attribute gives an
        // empty string, not null.
        Element e = findElementInTree(start, pathNames);
        return e.getAttribute(attrName);
    }

    /**
     * Take a XML branch node as key-value pair, the key is leaf element name, value is the leaf element value,
     * if the leaf has no child element
     * @param subElement
     * @return
     */
    public static Map<String, String> getSubTreeIntoMap(Element subElement)
    {
        Map<String, String> map = new HashMap<>();
        // Only direct children are read; a child that has its own child elements still goes in
        // with its first text node, often whitespace. Repeated names keep the last value.
        NodeList subNodes = subElement.getChildNodes();
        for (int i = 0; i < subNodes.getLength(); i++) {
            Node n = subNodes.item(i);
            if (n instanceof Element) {
                Element e = (Element)n;
                map.put(e.getNodeName(), getElementText(e));
            }
        }
        return map;
    }


    /**
     * Get a list of related elements according to a single path-key, mainly for items that has same path
     * @param start
     * @param pathName
     * @return
     * @throws NoSuchFieldException
     */
    public static NodeList getDuplicatedElementList(Element start, String pathName)
        throws NoSuchFieldException
    {
        // Every token but the last is followed as a direct child step; the last one is matched
        // against all descendants at any depth, in document order.
        StringTokenizer tok = new StringTokenizer(pathName, DomUtil.LEVEL_SEPARATOR);
        Element searchPt = start;
        int tokPt = 0;
        int numTokens = tok.countTokens();
        while (tok.hasMoreTokens()) {
            // Stops before taking the last token so that it is left for getElementsByTagName
            // below. With a path "a.b.c" and three tokens, the loop walks "a" and "b" and leaves
            // "c".
            if (++tokPt >= numTokens)
                    break;
            String dirName = tok.nextToken();
            searchPt = DomUtil.findNextElement(searchPt, dirName);
        }
        // An empty path has no tokens, so this throws NoSuchElementException.
        String lastPart = tok.nextToken();
        return searchPt.getElementsByTagName(lastPart);
    }

    /**
     * Get number of direct child element in a parent element
     * @param start Starter node in DOM
     * @param pathName Path from the node to target element
     * @return
     * @throws NoSuchFieldException
     */
    public static int getChildElementNum(Element start, String pathName)
        throws NoSuchFieldException
    {
        Element e = findElementInTree(start, pathName);
        int nElement = 0;
        NodeList childNodes = e.getChildNodes();
        // Counts only element children; text, comment and CDATA nodes are skipped.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node n = childNodes.item(i);
            if (n instanceof Element) nElement++;
        }

        return nElement;
    }

    /**
     * Gets the text of the element found at the given path.
     * @param start
     * @param names
     * @return
     */
    public static String getElementTextInTree(Element start, String names)
        throws NoSuchFieldException
    {
        Element e = findElementInTree(start, names);
        return getElementText(e);
    }

    public static void setElementTextInTree(Element start, String names, String value)
        throws NoSuchFieldException
    {
        Element e = findElementInTree(start, names);
        setElementText(e, value);
    }


    /**
     * Returns the value of the first text or CDATA child, or an empty string.
     * @param e
     * @return
     */
    public static String getElementText(Element e)
    {
        NodeList valNodes = e.getChildNodes();
        for (int i = 0; i < valNodes.getLength(); i++) {
            Node valNode = valNodes.item(i);
            short nodeType = valNode.getNodeType();
            // Returns only the first text or CDATA child, so text split by a comment or a child
            // element is cut short.
            if (nodeType == Node.CDATA_SECTION_NODE ||
                nodeType == Node.TEXT_NODE)
            {
                return valNode.getNodeValue();
            }
        }
        return "";
    }

    public static void setElementText(Element e, String value)
    {
        // Reuses the first text or CDATA child, the one getElementText reads.
        NodeList valNodes = e.getChildNodes();
        for (int i = 0; i < valNodes.getLength(); i++) {
            Node valNode = valNodes.item(i);
            short nodeType = valNode.getNodeType();
            if (nodeType == Node.CDATA_SECTION_NODE ||
                nodeType == Node.TEXT_NODE)
            {
                setTextNodeValue(valNode, value);
                return;
            }
        }
        setTextNodeValue(findOrCreateTextNode(e), value);
    }


    /**
     * starting from a startPoint(DOM object),  dig down the DOM tree using
     * a path, and return the deepeset level of xml element of the path.
     *
     * @param startPoint - XML DOM
     * @param pathName node name path seperated by "."
     * @return a deepest level of xml element specified by the path
     * @throws NoSuchFieldException if the elements doesn't exist.
     */
    public static Element findElementInTree(Element startPoint,
                                                    String pathName)
        throws NoSuchFieldException
    {
        StringTokenizer tok =
            new StringTokenizer(pathName, DomUtil.LEVEL_SEPARATOR);
        Element searchPt = startPoint;

        // An empty path, or one made only of separators, returns startPoint itself.
        while (tok.hasMoreTokens()) {
            String dirName = tok.nextToken();
            searchPt = DomUtil.findNextElement(searchPt, dirName);
        }
        return searchPt;
    }



    /**
     * Finds the next directory or field in a path based upon the node passed
     * in.
     *
     * @param parent    starting node for path structure.
     * @param name name in the path that we are looking for.
     * @return 	node that is at the next level based upon name.
     * @throws NoSuchFieldException if an element cannot be found.
     */
    public static Element findNextElement(Element parent,
                                               String name)
        throws NoSuchFieldException
    {
        // Only direct children are matched, by exact, case-sensitive name, and the first match
        // wins.
        for (Node n = parent.getFirstChild(); n != null; n =
             n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getNodeName()))
                return (Element)n;
        }
        throw new NoSuchFieldException("Cannot find item: " + name + ".  Your " +
                                       "configuration is out-of-date.");
    }

    public static NodeList findNextElements(Element parent,
                                            String name) throws NoSuchFieldException 
    {
        // Unlike findNextElement, this searches all descendants, not only direct children.
        NodeList ls = parent.getElementsByTagName(name);
        if (ls.getLength() < 1) {
            throw new NoSuchFieldException("Cannot find item: " + name + ".  Your " +
                                       "configuration is out-of-date.");
        }
        return ls;
    }


    /**
     * Finds the first descendant of this node named itemName.  If nothing is found,
     * the exception NoSuchFieldException is thrown.
     * @param parentNode - starting node for traversal of xml structure
     * @param itemName - name of xml element that we are looking for.
     * @return Node - first descendant that matches itemName.  If you have multiple
     *  items that match itemName, you should use the method findNextElements
     * @throws NoSuchFieldException - if no nodes match itemName.
     */
    public static Node findNextLevelNode(Node parentNode,
                                               String itemName) throws NoSuchFieldException {
        // Throws ClassCastException if parentNode is not an Element, for example a Document.
        Element el = (Element)parentNode;
        // The search goes to any depth, so a deeper element with the same name can be returned
        // ahead of nothing at the direct level; document order decides.
        NodeList ls = el.getElementsByTagName(itemName);
        if (ls.getLength() < 1) {
            throw new NoSuchFieldException("Cannot find item: " + itemName + ".  Your " +
                                       "configuration is out-of-date.");
        }
        return ls.item(0);
    }


    /**
     * Get the value of a node - its text note child.
     *
     * @param sub node to retrieve value from
     * @return value of node.
     * @throws NoSuchFieldException if nore node can be found.
     */
    public static String getItemValue(Node sub)
        throws NoSuchFieldException
    {
        NodeList valNodes = sub.getChildNodes();

        for (int i = 0; i < valNodes.getLength(); i++) {
            Node valNode = valNodes.item(i);

            if (valNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                return valNode.getNodeValue();
            } else if (valNode.getNodeType() == Node.TEXT_NODE) {
                return valNode.getNodeValue();
            }
        }
        throw new NoSuchFieldException("cannot find #Text Node for " +
                                       sub.getNodeName());
    }

    /**
     * Create new directory or item in tree based upon node and name passed in.
     *
     * @param node    node that is the top level node for the new item.
     * @param newName name of item that we want to add.
     * @return the new element
     */
    public static Node addNewNode(Node node,
                                           String newName) {
        Element newItem =
            node.getOwnerDocument().createElement(newName);
        node.appendChild(newItem);
        return newItem;
    }

    /**
     * Finds or creates a node in xml structure.  If one or more descendants are found,
     * a reference to the first item found is returned, otherwise a newly created
     * child node is returned.
     * @param node  - starting node for traversal of xml structure
     * @param name - name of xml element that we are looking for.
     * @return Node - node that matches name.
     */
    public static Node findOrCreateNode(Node node, String name) {
        try {
            return findNextLevelNode(node, name);
        } catch (NoSuchFieldException e) {
            // The new element is appended as a direct child, even though the lookup searched all
            // descendants.
            return addNewNode(node, name);
        }
    }

    public static Node findOrCreateTextNode(Node node)
    {
        NodeList valNodes = node.getChildNodes();

        for (int i = 0; i < valNodes.getLength(); i++) {
            // CDATA sections are not reused; an empty plain text node is appended after them.
            if (valNodes.item(i).getNodeType() == Node.TEXT_NODE) {
                return valNodes.item(i);
            }
        }
        Text aText =
            node.getOwnerDocument().createTextNode("");
        node.appendChild(aText);
        return aText;
    }

    /**
     * Set the value of this node.
     * @param node
     */
    public static void setTextNodeValue(Node node, String val)
    {
        node.setNodeValue(val);
    }

    /**
     * Walks the tree without recursion and stores the text of each leaf element
     * under its dotted path (without the root's name). Elements with an "id"
     * attribute add a "#id" part to the path, and leaves below them go to
     * duplicatedMap instead of singleMap.
     */
    public static void traverseNodeTree(Node root, Map<String, String> singleMap, Map<String, String> duplicatedMap)
    {
        // The stack holds the element names from root to current, with "#id" entries pushed after
        // elements that have an id; joinPathNames skips the first entry, the root's name.
        Stack<String> pathName = new Stack<String>();
        Node current = root;
        // Counts how many open ancestors have an id; while it is above zero, leaf values go into
        // duplicatedMap.
        int duplicatedCount = 0;

        for (;;)
        {
            int nodeType = current.getNodeType();
            switch (nodeType) {
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE: {
                // Throws ClassCastException if the text node's parent is not an Element, which
                // happens only when root is a Document.
                Element e = ((Element)current.getParentNode());
                // Only elements without child elements are leaves. The first text child stores the
                // value and ends the descent through the break; further text siblings are not
                // visited.
                if (e.getElementsByTagName("*").getLength() == 0) {
                    if (duplicatedCount > 0) {
                        duplicatedMap.put(joinPathNames(pathName), current.getNodeValue());
                    }
                    else {
                        singleMap.put(joinPathNames(pathName), current.getNodeValue());
                    }
                    // Breaking here moves current to its parent in the unwind loop, which pops the
                    // parent's entries and so closes that element.
                    break;
                }
                Node next = current.getNextSibling();
                if (next != null) {
                    current = next;
                    continue;
                }
                break;
            }
            case Node.ELEMENT_NODE:
                Element e = (Element)current;
                pathName.push(e.getNodeName());

                if (e.getAttribute("id").length() > 0) {
                    duplicatedCount ++;
                    pathName.push("#"+e.getAttribute("id"));
                }

                Node nextNode;
                if ((nextNode =  current.getFirstChild()) != null) {
                    current = nextNode;
                    continue;
                }
                else if (current != root && (nextNode = current.getNextSibling()) != null) {
                    // An element with no children is left at once: its "#id" entry, if any, and its
                    // name are popped here, and the id count is lowered again. An empty root is
                    // left through the unwind loop below.
                    if (e.getAttribute("id").length() > 0) {
                        duplicatedCount --;
                        pathName.pop();
                    }
                    pathName.pop();
                    current = nextNode;
                    continue;
                }
                break;

            default:
                Node next = current.getNextSibling();
                if (next != null) {
                    current = next;
                    continue;
                }
                break;
            }

            // Unwinds: pops the current element's entries, stops at root, otherwise moves to the
            // next sibling or climbs to the parent and repeats.
            while (true) {
                if (current.getNodeType() == Node.ELEMENT_NODE) {
                    Element _e = (Element)current;
                    if (_e.getAttribute("id").length() > 0) {
                        duplicatedCount --;
                        pathName.pop();
                    }
                    pathName.pop();
                }

                // Checked after popping, so root's own entries come off before returning; without
                // this check the walk would carry on into root's siblings.
                if (current == root)
                    return;

                if (current.getNextSibling() != null) {
                    current = current.getNextSibling();
                    break;
                }

                current = current.getParentNode();
            }
        }
    }


    private static String joinPathNames(List<String> pathNames)
    {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = pathNames.iterator();
        // Throws NoSuchElementException if the stack is empty, which cannot happen here because
        // root is pushed first.
        it.next();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(LEVEL_SEPARATOR);
        }
        // Removes the trailing separator. For the stack [config, db, #2, host] this gives
        // "db.#2.host".
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
