package com.pelsavia.infr.admin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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

/**
 * Utility class for dealing with xml document traversal.
 */
public class XmlUtil2 {

    public static String toXmlString(Document doc) throws Exception {
        TransformerFactory tff = TransformerFactory.newInstance();
        Transformer tf = tff.newTransformer();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        tf.transform(new DOMSource(doc), new StreamResult(bos));
        // The transformer writes UTF-8 by default, so decode the bytes as UTF-8.
        return bos.toString("UTF-8");
    }

    /**
     * Parses a DOM document string into a DOM tree for later manipulation.
     */
    public static Document parseDocumentString(String domContent) throws Exception {
        DocumentBuilderFactory docbf = DocumentBuilderFactory.newInstance();

        // ignore element content whitespace and comments
        docbf.setIgnoringElementContentWhitespace(true);
        docbf.setIgnoringComments(true);
        // do not resolve external entities or DTDs
        docbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder docBuilder = docbf.newDocumentBuilder();

        // Force UTF-8
        ByteArrayInputStream bis = new ByteArrayInputStream(domContent.getBytes("UTF-8"));

        return docBuilder.parse(bis);
    }

    /**
     * Parses an input stream into a DOM tree for later manipulation.
     */
    public static Document parseDocumentStream(InputStream is) throws Exception {
        DocumentBuilderFactory docbf = DocumentBuilderFactory.newInstance();
        // do not resolve external entities or DTDs
        docbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        docbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder docBuilder = docbf.newDocumentBuilder();
        return docBuilder.parse(is);
    }

    /**
     * Utility for extracting a certain attribute from the element found by path.
     *
     * @param start     The element from which to start looking.
     * @param pathNames A period-delimited list of XML path names.
     * @param attrName  Look for this attribute, NOT the text value.
     */
    public static String getAttributeByPath(Element start, String pathNames, String attrName)
            throws NoSuchFieldException, DOMException {
        Element e = findElementByPath(start, pathNames);
        // getAttribute returns the empty string, not null, when the attribute is absent.
        return e.getAttribute(attrName);
    }

    /**
     * Utility for collecting a map of the element names => element text values for
     * the direct child elements of a particular element.
     *
     * @param subElement the element of which to grab subelements
     * @return the map of key,value pairs
     */
    public static Map<String, String> getChildTextMap(Element subElement) {
        Map<String, String> map = new HashMap<String, String>();
        NodeList subNodes = subElement.getChildNodes();
        for (int i = 0; i < subNodes.getLength(); i++) {
            Node n = subNodes.item(i);
            if (n instanceof Element) {
                Element e = (Element) n;
                // Children with the same name collapse to one key; the last one in document order
                // wins.
                map.put(e.getNodeName(), getElementText(e));
            }
        }
        return map;
    }

    /**
     * Utility for getting all elements named by the last path part below the
     * element found by the preceding path parts.
     *
     * @param pathName A period-delimited list of XML path names.
     */
    public static NodeList getElementsByPath(Element start, String pathName) throws NoSuchFieldException {
        StringTokenizer tok = new StringTokenizer(pathName, ".");
        Element searchPt = start;
        int tokPt = 0;
        int numTokens = tok.countTokens();

        // Walk down to the next-to-last path element.
        while (tok.hasMoreTokens() && ++tokPt < numTokens) {
            String dirName = tok.nextToken();
            searchPt = findChildElement(searchPt, dirName);
        }

        // Get the elements in the last path part.
        String lastPart = tok.nextToken();
        // getElementsByTagName searches all descendants, not only direct children; an empty path
        // makes nextToken above throw NoSuchElementException.
        return searchPt.getElementsByTagName(lastPart);
    }

    /**
     * Utility for extracting the text value of a particular element.
     *
     * @param start The Element from which to start looking
     * @param names A string representing the element names of the
     *              entire XML document.  Each element name should be separated
     *              by a period, e.g., <SampleXML><Schedule><PointInTime>INDEPENDENT_PLAN</PointInTime></Schedule></SampleXML>
     *              getTextByPath(root, "Schedule.PointInTime") -> "INDEPENDENT_PLAN"
     * @return The associated element's first text child's value.  If there is no text child, then
     * return the empty string.
     */
    public static String getTextByPath(Element start, String names) throws NoSuchFieldException {
        Element e = findElementByPath(start, names);
        return getElementText(e);
    }

    /**
     * Returns the value of the first text or CDATA child, or the empty string if there is none.
     */
    public static String getElementText(Element e) {
        NodeList valNodes = e.getChildNodes();
        for (int i = 0; i < valNodes.getLength(); i++) {
            Node valNode = valNodes.item(i);
            short nodeType = valNode.getNodeType();
            if (nodeType == Node.CDATA_SECTION_NODE || nodeType == Node.TEXT_NODE) {
                // Only the first text or CDATA node is returned, so text split by a comment or
                // entity is truncated.
                return valNode.getNodeValue();
            }
        }

        return "";
    }

    /**
     * Utility for extracting a certain XML element from a particular
     * spot.
     *
     * @param startPoint The parent element from which to start looking.
     * @param pathName   A period-delimited list of XML path names.
     */
    public static Element findElementByPath(Element startPoint, String pathName) throws NoSuchFieldException {
        // An empty path returns startPoint itself.
        StringTokenizer tok = new StringTokenizer(pathName, ".");
        Element searchPt = startPoint;

        while (tok.hasMoreTokens()) {
            String dirName = tok.nextToken();
            searchPt = findChildElement(searchPt, dirName);
        }
        return searchPt;
    }

    /**
     * Utility for extracting an XML element from a parent element.
     *
     * @param parent the element whose children are searched
     * @param name   the name of the child element
     */
    public static Element findChildElement(Element parent, String name) throws NoSuchFieldException {
        Node n = parent.getFirstChild();
        for (; n != null; n = n.getNextSibling()) {
            // Is this the node we're looking for?
            if ((n instanceof Element) && name.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        throw new NoSuchFieldException("Cannot find item: " + name + ".  Your configuration is out-of-date.");
    }

    /**
     * Collects XML node settings into maps.
     *
     * @param root            The root xml node from which we need to collect settings.
     * @param singleMap       single map
     * @param duplicatedMap   duplicated map
     */
    public static void collectSettings(Node root, Map<String, String> singleMap, Map<String, String> duplicatedMap) {
        /*
         * A "setting" might have an XML format like this:
         * <Schedule><APDBUser>sa</APDBUser></Schedule>.
         *
         * The group of these thus forms a setting (for example, Schedule.APDBUser=sa).
         * Each setting itself ends up being composed of an element and a text value child.
         *
         * The tree is walked depth-first:
         *
         *                    Elem1
         *                     / \
         *                    /   \
         *                  Elem2  ElemX
         *                   / \      \
         *                  /   \     Text
         *                Text  Text
         *
         * In this algorithm we will visit the following nodes: Elem1, Elem2, Text, Text, ElemX, Text.  In order
         * to identify the text-only elements, when we visit a text node we check whether its parent has any
         * child elements.  If not, it is a leaf element containing ONLY text.
         *
         * Additionally, we track the names of the ancestor elements, e.g. "Elem1.Elem2".
         * This is used for creating the names of the settings we store in the maps.
         */

        Stack<String> pathName = new Stack<String>();

        Node current = root;

        // If we have a non-zero duplicatedCount than we are currently working within a duplicated element (one
        // with an id attribute).
        int duplicatedCount = 0;

        // Iterative depth-first walk with an explicit path stack, so deep documents do not grow
        // the call stack.
        while (true) {
            int nodeType = current.getNodeType();

            // If this is a text node, then we are where we're supposed to be, i.e., an
            // element whose value we care about.
            if ((nodeType == Node.TEXT_NODE) || (nodeType == Node.CDATA_SECTION_NODE)) {
                Element e = (Element) current.getParentNode();

                // Does the current element have any child elements?  If not, store its text value.
                if (e.getElementsByTagName("*").getLength() == 0) {
                    if (duplicatedCount > 0) {
                        // Any value below an element with an id goes to the duplicated map, e.g.
                        // Database.Instance.#5.Name.
                        duplicatedMap.put(joinPath(pathName), current.getNodeValue());
                    } else {
                        singleMap.put(joinPath(pathName), current.getNodeValue());
                    }
                    // then pop up to the next node.
                } else if (current.getNextSibling() != null) {
                    current = current.getNextSibling();
                    continue;
                }
            } else if (nodeType == Node.ELEMENT_NODE) {
                Element e = (Element) current;
                // Store the element name.
                pathName.push(e.getNodeName());

                // If this is a setting that is user-duplicable, we add its id to the path
                // so we can "group" its contents later into id groups...
                if (e.getAttribute("id").length() > 0) {
                    duplicatedCount++;
                    // The id becomes its own path segment, which is why the climb below pops twice
                    // for such elements.
                    pathName.push("#" + e.getAttribute("id"));
                }

                Node nextNode;
                if ((nextNode = current.getFirstChild()) != null) {
                    current = nextNode;
                    continue;
                } else if (current != root && (nextNode = current.getNextSibling()) != null) {
                    // An empty element with a next sibling is popped here directly, along with any
                    // id segment pushed for it; an empty root is left through the climb below.
                    if (e.getAttribute("id").length() > 0) {
                        duplicatedCount--;
                        pathName.pop();
                    }
                    pathName.pop();
                    current = nextNode;
                    continue;
                }
            } else {
                // Other node types: move on to the next sibling.
                Node next = current.getNextSibling();
                if (next != null) {
                    current = next;
                    continue;
                }
            }

            // We're going to pop up through the document, so let's
            // handle the path names and duplicate counters
            for (; ;) {
                if (current.getNodeType() == Node.ELEMENT_NODE) {
                    Element e = (Element) current;
                    if (e.getAttribute("id").length() > 0) {
                        duplicatedCount--;
                        // get rid of the id entry of the elem
                        pathName.pop();
                    }
                    // Pop once more to get rid of the elem name.
                    pathName.pop();
                }

                if (current == root) {
                    break;
                } else if (current.getNextSibling() != null) {
                    current = current.getNextSibling();
                    break;
                } else {
                    current = current.getParentNode();
                }
            }

            // We popped back up to the root, so we are done
            if (current == root) {
                return;
            }
        }
    }

    /*
     * Convert the list of path element names into a dotted string.
     */
    private static String joinPath(List<String> sk) {
        StringBuilder buf = new StringBuilder();

        Iterator<String> it = sk.iterator();

        // Skip the first name: it's the root element
        it.next();

        while (it.hasNext()) {
            buf.append(it.next());
            buf.append(".");
        }

        // Removing trailing period.
        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }

        return buf.toString();
    }

}
