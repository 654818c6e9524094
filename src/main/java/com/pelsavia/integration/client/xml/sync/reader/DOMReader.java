/*
 * Turns a parsed DOM document into batches of ControlObjects, plus request settings, and does all
 * of this once, in the constructor. The root element must be UpdateProject. Each element child of
 * the root becomes one ControlObject, except a RequestSettings child, whose DeleteUnreferenced
 * entries go into requestSettings. Consecutive objects are kept in the same batch until one
 * arrives whose name differs from the class name of the batch's first object. Afterwards
 * getNextObjectName and getObjects serve the batches from the front of objectGroups, and
 * getObjects(true) consumes them like a queue.
 */
package com.pelsavia.integration.client.xml.sync.reader;

import com.pelsavia.integration.client.xml.xmlimporter.reader.ReaderException;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.RequestSettings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** DOM reader for the Primavera schema models. */
public class DOMReader
                implements Reader {
    /**
     * A wrong root tag makes this constructor throw SyncRuntimeException, so a reader is never
     * handed out with half-parsed state.
     */
    public DOMReader(Document doc) {
        parseDocument(doc);
    }

    public String getNextObjectName() {
        if (objectGroups.isEmpty()) {
            return null;
        }
        // Safe without further checks, because objectGroups only ever receives non-empty lists:
        // addObject flushes only when objList is non-empty, and parseDocument checks before its
        // final add.
        return objectGroups.get(0).get(0).getHelper().getClassName();
    }

    /**
     * With remove false, the same front batch is returned on every call, as the live list rather
     * than a copy. With remove true it is taken off, so the next call sees the following batch.
     * Returns null once every batch has been consumed.
     */
    public List<ControlObject> getObjects(boolean remove) throws ReaderException {
        if (objectGroups.isEmpty()) {
            return null;
        }
        if (remove) {
            return objectGroups.remove(0);
        }
        return objectGroups.get(0);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * True for an empty element or one holding only text or comments; e.g. <Name>X</Name> gives
     * true, while <Code><Id>1</Id></Code> gives false.
     */
    private static boolean hasNoChildElements(Element element) {
        NodeList nodeList = element.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); ++i) {
            Node child = nodeList.item(i);
            int type = child.getNodeType();
            if (type == Node.ELEMENT_NODE) {
                return false;
            } 
        }
        return true;
    }

    // Convert a DOM Element to an integration Node 
    private static com.pelsavia.integration.client.xml.io.Node toNode(Element element) {
        // Names come from getLocalName, so namespace prefixes play no part in the node names built
        // here.
        com.pelsavia.integration.client.xml.io.Node node = new NodeImpl(element.getLocalName());
        NodeList nodeList = element.getChildNodes();
        // Check attributes of the node. 
        NamedNodeMap nnMap = element.getAttributes();
        if (nnMap != null && nnMap.getLength() > 0) {
            for (int index = 0; index < nnMap.getLength(); index++) {
                org.w3c.dom.Node attrNode = nnMap.item(index);
                Attr attr = (Attr) attrNode;
                node.setAttribute(attr.getName(), attr.getValue());
            }
        }
        for (int i = 0; i < nodeList.getLength(); ++i) {
            org.w3c.dom.Node child = nodeList.item(i);
            int type = child.getNodeType();
            if (type == org.w3c.dom.Node.TEXT_NODE) {
                String text = ((org.w3c.dom.Text) child).getData();
                // Every text child becomes its own child node, built from the raw text data, and
                // that includes whitespace between elements.
                node.addChildNode(new NodeImpl(text));                                
            } else if (type == org.w3c.dom.Node.ELEMENT_NODE) {
                Element childElement = (Element) child;
                // A leaf element becomes a named value on this node, using its whole text content;
                // an element that has children is converted recursively into a child node instead.
                if (hasNoChildElements(childElement)) {
                    node.setValue(childElement.getLocalName(), childElement.getTextContent());                    
                } else {
                    com.pelsavia.integration.client.xml.io.Node childNode = toNode(childElement);
                    node.addChildNode(childNode);                    
                }
            }  else if (type == org.w3c.dom.Node.ATTRIBUTE_NODE) {
                  Attr attr = (Attr) child;
                  node.setAttribute(attr.getName(), attr.getValue());                
            }
        }
        return node;
    }
    
    /** Parses the given doc and populate objectGroups. */
    private void parseDocument(Document doc) {
        Element docElement = doc.getDocumentElement();       
        // Matches the local name only, so an UpdateProject root in any namespace is accepted.
        if (!UPDATE_PROJECT_ELEMENT.equals(docElement.getLocalName())) {
            throw new SyncRuntimeException("Root tag must be " + UPDATE_PROJECT_ELEMENT + "."); //NOSONAR
        }
        List<ControlObject> objList = new ArrayList<ControlObject>();
        NodeList nodeList = docElement.getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            org.w3c.dom.Node child = nodeList.item(i);
            int type = child.getNodeType();
            if (type == org.w3c.dom.Node.ELEMENT_NODE) {
                Element element = (Element)child;
                // A RequestSettings element is handled here and is not added as an object, so it
                // does not end the current batch.
                if (REQUEST_SETTINGS.equals(element.getLocalName())) {
                    readRequestSettings(element);
                } else {
                    com.pelsavia.integration.client.xml.io.Node node = toNode(element);
                    objList = addObject(node, objList);
                }
            }
        }
        
        // addObject only flushes a batch when a different name arrives, so the last batch still in
        // progress has to be added here.
        if (!objList.isEmpty()) {
            objectGroups.add(objList);
        }        
    }
    
    /**
     * Adds an object to an object list. A new object list might be returned if the given object 
     * is of a different type than the last one added to the list. 
     * 
     * @param node    the object to be added to the list
     * @param objList the list of objects to which the object is added to
     * @return the object list to which the object is added to
     */        
    private List<ControlObject> addObject(com.pelsavia.integration.client.xml.io.Node node, 
                    List<ControlObject> objList) {
        // If each object's class name equals its element name, then root children A, A, B, A
        // produce three batches: [A, A], [B], [A]. The caller must keep the returned list, because
        // after a flush the list passed in is already stored in objectGroups.
        if (!objList.isEmpty() && 
                        !node.getName().equals(objList.get(0).getHelper().getClassName())) {
            objectGroups.add(objList);
            objList = new ArrayList<ControlObject>();
        }
        objList.add(new ControlObject(node));
        return objList;
    }
    
    /**
     * Only DeleteUnreferenced children count, and each one is passed to addDeleteUnreferenced in
     * document order. getTextContent joins the text of all their descendants.
     */
    private void readRequestSettings(Element element) {
        NodeList nodeList = element.getChildNodes();
        for (int i=0; i<nodeList.getLength(); i++) {
            org.w3c.dom.Node child = nodeList.item(i);
            int type = child.getNodeType();
            if (type == org.w3c.dom.Node.ELEMENT_NODE) {
                Element childElement = (Element)child;
                if (DELETE_UNREF.equals(childElement.getLocalName())) {
                    requestSettings.addDeleteUnreferenced(childElement.getTextContent());
                }
            }
        } 
    }
    
    /**
     * When the document has no RequestSettings element, this is the default instance created with
     * the field.
     */
    public RequestSettings getRequestSettings() {
        return requestSettings;
    }

    private List<String> messages = new ArrayList<String>();
    /** The list of objects read. */
    private List<List<ControlObject>> objectGroups = new ArrayList<List<ControlObject>>();  
    private RequestSettings requestSettings = new RequestSettings();
    
    private static final String UPDATE_PROJECT_ELEMENT = "UpdateProject";
    private static final String REQUEST_SETTINGS = "RequestSettings";
    private static final String DELETE_UNREF = "DeleteUnreferenced";

}
