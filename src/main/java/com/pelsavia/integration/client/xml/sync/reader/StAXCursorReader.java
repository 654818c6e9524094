package com.pelsavia.integration.client.xml.sync.reader;

import com.pelsavia.integration.client.xml.xmlimporter.reader.ReaderException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.io.validator.ClassValidatable;
import com.pelsavia.integration.client.xml.io.validator.FieldValidatable;
import com.pelsavia.integration.client.xml.io.validator.DefaultClassValidator;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.RequestSettings;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/** StAX cursor-based reader for the Primavera schema models. */
public class StAXCursorReader
                implements Reader {    
    /**
     * Constructs a StAX cursor reader.
     * 
     * @param xml xml data
     * @throws ReaderException
     */
    public StAXCursorReader(String xml)
                    throws ReaderException {
        reader = createStreamReader(xml);
        // Construction validates the root and leaves the cursor on the first recognized object, so
        // an invalid start fails before any object is returned.
        advanceToFirstObject();
    }
    
    /** 
     *  Advances to the first start element on which the reader stops. 
     * @throws ReaderException
     */
    private void advanceToFirstObject() throws ReaderException {        
        try {
            boolean bRootTagPassed = false;

            while (reader.hasNext()) {
                eventType = reader.next();
                switch (eventType) {
                    case XMLEvent.START_ELEMENT: 
                        String name = reader.getLocalName();                        
                        // Only the first start element is checked against the root name; every
                        // later one is treated as an object.
                        if (bRootTagPassed == false) {
                            if (UPDATE_PROJECT_ELEMENT.equals(name)) {
                                bRootTagPassed = true;
                            } else {
                                throw new ReaderException("The input xml is not a valid XML message. Invalid root tag "
                                                + reader.getLocalName() + ".");
                            }
                        } else {
                            // Unrecognized objects are skipped with a message before the name is
                            // checked, so this check fails only when the skip ended on another
                            // invalid start.
                            skipUnrecognizedObjects();
                            if (!ReaderHelper.isValidObjectName(reader.getLocalName())) {
                                throw new ReaderException("The input xml is not a valid XML message. Unexpected start element "
                                                + reader.getLocalName() + ".");
                            }
                            return;
                        }
                        break;
                    // An end element before any object means the root closed empty or the XML is
                    // malformed.
                    case XMLEvent.END_ELEMENT:
                        throw new ReaderException("The input xml is not a valid XML message. Unexpected end element "
                                                        + reader.getLocalName() + ".");                        
                    case XMLEvent.START_DOCUMENT:                                                     
                    case XMLEvent.CHARACTERS:
                    case XMLEvent.COMMENT:
                    case XMLEvent.SPACE:
                    case XMLEvent.PROCESSING_INSTRUCTION:
                        break; 
                    case XMLEvent.END_DOCUMENT:     
                        throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                    default:
                        throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                        + eventType + ".");    
                        }
            }
            
        } catch (XMLStreamException e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
    
    /** @return the StAX stream reader */
    private XMLStreamReader createStreamReader(String xml)
                    throws ReaderException {
        XMLInputFactory factory;
        try {
            factory = XMLInputFactory.newInstance();
            // External entities are not resolved from the input.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            return factory.createXMLStreamReader(new StringReader(xml));
        } catch (XMLStreamException e) {
            throw new ReaderException("The input xml is not a valid XML message.", e);
        } catch (FactoryConfigurationError e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
    
    /** Close the stream reader. */
    public void close()
                    throws ReaderException {
        try {
            reader.close();
        } catch (XMLStreamException e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
    
    public String getNextObjectName() {
        // The cursor sits on a start element only between objects; once it is past the last object
        // the name is null.
        if (eventType == XMLStreamReader.START_ELEMENT) {
            return reader.getLocalName();
        }
        return null;
    }
        
    /** 
     *  Returns the objects read from the stream.
     *  
     *  @param bRemove ignored
     *  @return list of objects
     *  @throws ReaderException
     */
    public List<ControlObject> getObjects(boolean bRemove /* ignored */)
                    throws ReaderException {
        // After the last group the cursor is no longer on a start element, which the caller sees
        // as null.
        if (eventType != XMLStreamReader.START_ELEMENT) {
            return null; 
        }
    
        String objectName = reader.getLocalName();
        
        if (!ReaderHelper.isValidObjectName(objectName)) {
            //this should not happen since advanceToFirstObject or skipUnrecognizedObjects 
            //should have already guaranteed that the reader be positioned at a valid object
            throw new ReaderException ("The input xml is not a valid XML message. Invalid object name: " + objectName + ".");
        }
        
        List<ControlObject> objectList = new ArrayList<ControlObject>();
        try {
            Node node = readObject(objectName);
            // Reads consecutive elements with the same name into one list; the first element with
            // another name stops the loop and stays under the cursor for the next call.
            while (node != null) {
                objectList.add(new ControlObject(node));
                node = readObject(objectName);
            }
            // Leaves the cursor on the next recognized object, or on an end element when none is
            // left, which getNextObjectName then reports as null.
            skipUnrecognizedObjects();
            return objectList;
            
        } catch (XMLStreamException e) {
            throw new ReaderException(e.getMessage(), e);
        }        
    }
    
    /*
     * Returns the next project node if any; null if none found. 
     */
    public Node openNextProject() throws ReaderException {        
        try {
            advanceToProject();
            if (eventType == XMLStreamReader.END_DOCUMENT) {
                return null;
            }
            return readProjectNode();
        } catch (XMLStreamException e) {
            throw new ReaderException(e.getMessage(), e);
        }
    }
    
    private void advanceToProject() throws XMLStreamException, ReaderException {
        if(eventType == XMLStreamReader.END_DOCUMENT) {
            return; 
        }
        
        // Already on a Project start, so reading it again would skip it.
        if (eventType == XMLStreamReader.START_ELEMENT && 
                        PROJECT.equals(reader.getLocalName())) {
            return;
        }
               
        while (reader.hasNext()) {
            eventType = reader.next();            
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    // Any element named Project matches, whatever its depth.
                    if (PROJECT.equals(reader.getLocalName())) {
                        return;
                    }
                    break;
                case XMLStreamReader.END_DOCUMENT: 
                    return;
                default:
                }
        }
    }
    
    /** 
     * Reads the fields of the Project element the reader is positioned at.
     * Stops at the start element of the next recognized object or at an end element.
     * 
     * @return an object node
     * @throws XMLStreamException when an error occurs parsing the xml
     * @throws ReaderException
     */
    private Node readProjectNode() throws XMLStreamException, ReaderException {
        String objectName = PROJECT;
        
        if (!objectName.equals(reader.getLocalName())) {
            return null;
        }
        
        ClassValidatable classValidator = new DefaultClassValidator(objectName);
        
        Node objectNode = new NodeImpl(objectName);
        String external = reader.getAttributeValue(null, EXTERNAL);
        // Only the external attribute is copied, and only when its value is exactly "true".
        if (external != null && external.equals("true")) {
            objectNode.setAttribute(EXTERNAL, "true");
        }
        while (reader.hasNext()) {
            eventType = reader.next();
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    // A nested recognized object ends the Project fields without consuming that
                    // element, so the object can be read next.
                    if (ReaderHelper.isValidObjectName(reader.getLocalName())) {
                        return objectNode;
                    }
                    readField(objectNode, classValidator);                    
                    break;                    
                case XMLEvent.END_ELEMENT:
                    return objectNode;    
                case XMLEvent.CHARACTERS:
                case XMLEvent.COMMENT:
                case XMLEvent.SPACE:
                case XMLEvent.CDATA:
                    break; 
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                default:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                    + eventType + " when processing object " + objectName + ".");
            }
        }
        return objectNode;
    }
    
    /** 
     * Reads from a start element until (and including) the matching end element. 
     * Advances the cursor to the event after the end element.
     * 
     * @return an object node
     * @throws XMLStreamException when an error occurs parsing the xml
     * @throws ReaderException
     */
    private Node readObject(String objectName) throws XMLStreamException, ReaderException {
        
        if (eventType == XMLStreamReader.END_ELEMENT || !seekStartElement()) {
            // An end element reached first means the enclosing element closed, so there are no
            // more objects.
            return null;
        }
        
        // A start element with another name is left in place for the next group.
        if (!objectName.equals(reader.getLocalName())) {
            return null;
        }
        
        ClassValidatable classValidator = new DefaultClassValidator(objectName);
        
        Node objectNode = new NodeImpl(objectName);
        int attrCount = reader.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            String attrName = reader.getAttributeLocalName(i);
            String attrValue = reader.getAttributeValue(i);
            objectNode.setAttribute(attrName, attrValue);
        }
        while (reader.hasNext()) {
            eventType = reader.next();
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    readField(objectNode, classValidator);                    
                    break;                    
                case XMLEvent.END_ELEMENT:
                    // Moves past the object's end element so the cursor is ready for the next
                    // object; readObject relies on this.
                    eventType = reader.next();
                    return objectNode;    
                case XMLEvent.CHARACTERS:
                case XMLEvent.COMMENT:
                case XMLEvent.SPACE:
                case XMLEvent.CDATA:
                    break; 
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                default:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                    + eventType + " when processing object " + objectName + ".");
            }
        }
        return objectNode;
    }
    
    /**
     * Positions the reader at the next start element if any; returns false if no start element is found.
     *  
     * @return true if found a start element
     * @throws XMLStreamException
     * @throws ReaderException
     */
    private boolean seekStartElement() throws XMLStreamException, ReaderException {
        if (eventType == XMLStreamReader.START_ELEMENT) {
            return true; 
        }
        while (reader.hasNext()) {
            eventType = reader.next();
            switch (eventType) {
                case XMLStreamReader.START_ELEMENT:
                    return true; 
                case XMLStreamReader.END_ELEMENT:
                case XMLStreamReader.END_DOCUMENT:                 
                    return false;
                case XMLStreamReader.START_DOCUMENT:                                    
                case XMLStreamReader.CHARACTERS:
                case XMLStreamReader.COMMENT:
                case XMLStreamReader.SPACE:
                case XMLStreamReader.NAMESPACE:
                case XMLStreamReader.ENTITY_REFERENCE:
                    break; 
                default:
                }
        }
        return false;
    }
    
    /** 
     * Reads the field. The current reader is at a start element which is assumed to be a field.
     * Reads from the start to the end of the field.
     * When a field is a composite field, it is associated with a FieldValidatable object which can
     * test whether a child is a direct or indirect child of the composite field.
     * 
     * @param objectNode the object node which might contain the current field
     * @param classValidator the object that contains the valid information of the object
     */
    private void readField(Node objectNode, ClassValidatable classValidator) throws XMLStreamException, ReaderException {
        String fieldName = reader.getLocalName();
        // When lenient is off, fields the filter rejects are dropped unless ReaderHelper keeps
        // them.
        if (!lenient && !classValidator.isWritableField(fieldName) 
                        && !ReaderHelper.isToKeepField(objectNode.getName(), fieldName)) {
            skipElement();
        } else {
            String nilAttr = reader.getAttributeValue(null, XSI_NIL);
            // Only xsi:nil="true" gives a null value, and the element's content is discarded; any
            // other value reads the content as usual.
            if (nilAttr != null && nilAttr.equals("true")) {
                objectNode.setValue(fieldName, null);
                skipElement();
            } else if (classValidator.isCompositeField(fieldName)) {
                readCompositeField(objectNode, fieldName, classValidator.getCompositeFieldValidator(fieldName));                
            } else {
                readFieldValue(objectNode, fieldName);
            }
        }
    }
    
    /** 
     * Reads a composite field. The composite field is a node that might contains a list of fields.
     * 
     * @param parentNode the parent of the composite field
     * @param rootCompositeFieldName name of the top level composite field 
     * @param fieldValidator the object which can verify if a field is a direct or indirect child of a composite field
     */
    private void readCompositeField(Node parentNode, String rootCompositeFieldName, 
                    FieldValidatable fieldValidator) throws XMLStreamException, ReaderException {
        String compositeName = reader.getLocalName();
        
        Node compositeNode = new NodeImpl(compositeName);
        parentNode.addChildNode(compositeNode);
        
        while (reader.hasNext()) {
            eventType = reader.next();
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    String fieldName = reader.getLocalName();
                    // Nested composite elements are read recursively under the current composite
                    // node, which keeps the tree shape of the input.
                    if (fieldValidator.isChildComposite(fieldName, compositeName)) {
                        readCompositeField(compositeNode, rootCompositeFieldName, fieldValidator);                    
                    } else if (fieldValidator.isChildLeaf(fieldName, compositeName)) {
                        readCompositeValue(compositeNode, rootCompositeFieldName, fieldName);
                    } else {
                        skipElement();
                    }
                    break;                    
                case XMLEvent.END_ELEMENT:
                    return;    
                case XMLEvent.CHARACTERS:
                case XMLEvent.SPACE:
                case XMLEvent.CDATA:
                    break; 
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                default:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                    + eventType + " when processing field " + compositeName 
                                                    + " of composite field " + rootCompositeFieldName + ".");
            }
        }
    }
    
    /**
     * Reads a value of a composite field. 
     * 
     * @param rootCompositeFieldName name of the top level composite field 
     */
    private void readCompositeValue(Node compositeNode, String rootCompositeFieldName, 
                    String fieldName) throws XMLStreamException, ReaderException {
        StringBuilder text = new StringBuilder();
        while (reader.hasNext()) {
            eventType = reader.next();
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected start element "
                                                    + reader.getLocalName() + " when processing field " + fieldName 
                                                    + " of composite field " + rootCompositeFieldName + ".");
                case XMLEvent.END_ELEMENT:
                    // An empty element still records the field, with an empty string as its value.
                    if (!compositeNode.containsField(fieldName)) {
                        compositeNode.setValue(fieldName, "");
                    }
                    return;    
                case XMLEvent.CHARACTERS:                    
                case XMLEvent.CDATA:
                    // Each text or CDATA chunk is appended, so a value split into several chunks
                    // is kept whole.
                    text.append(reader.getText());
                    compositeNode.setValue(fieldName, text.toString());                    
                    break; 
                case XMLEvent.SPACE:
                    break; 
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                default:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                    + eventType + " when processing field " + fieldName 
                                                    + " of composite field " + rootCompositeFieldName + ".");
            }
        }
    }
    
    /** 
     * Reads the value of a field.
     * The start element is assumed to be the field name and the field value is the text 
     * between the element start and end. 
     *  
     * @param objectNode the object node which contains the current field
     * @param fieldName the name of the field
     */
    private void readFieldValue(Node objectNode, String fieldName) throws XMLStreamException, ReaderException {
        StringBuilder text = new StringBuilder();
        while (reader.hasNext()) {
            eventType = reader.next();            
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected start element "
                                                    + reader.getLocalName() + " when processing field " + fieldName 
                                                    + " of " + objectNode.getName() + ".");
                case XMLEvent.END_ELEMENT:
                    // Makes an empty element such as <Name/> read as an empty string rather than
                    // leave the field unset.
                    if (!objectNode.containsField(fieldName)) {
                        objectNode.setValue(fieldName, "");
                    }
                    return;    
                case XMLEvent.CHARACTERS:                    
                case XMLEvent.CDATA:
                    // As in composite values, a later chunk is appended to the earlier ones.
                    text.append(reader.getText());
                    objectNode.setValue(fieldName, text.toString());                    
                    break; 
                case XMLEvent.SPACE:                    
                    break;                                         
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected end document.");
                default:
                    throw new ReaderException("The input xml is not a valid XML message. Unexpected event "
                                                    + eventType + " when processing field " + fieldName 
                                                    + " of " + objectNode.getName() + ".");
            }            
        }
    }
    
    /**
     * Skips elements from a start element to its matching end element, including the end element.
     * Skips element when processing unrecognized element or field at the object level.
     * 
     */
    private void skipElement() throws XMLStreamException, ReaderException {
        String name = reader.getLocalName();
        // Counts nested starts; the end element seen while the count is zero closes the element
        // that was skipped.
        int level = 0;
        while (reader.hasNext())
        {   
            eventType = reader.next();
            switch (eventType) {
                case XMLEvent.START_ELEMENT:
                    level++;
                    break; 
                case XMLEvent.END_ELEMENT:
                    if (level == 0) {
                        return;
                    }
                    level--;                    
                    break;                    
                case XMLEvent.START_DOCUMENT:                                    
                case XMLEvent.CHARACTERS:
                case XMLEvent.COMMENT:
                case XMLEvent.SPACE:
                case XMLEvent.NAMESPACE:
                case XMLEvent.ENTITY_REFERENCE:
                    break; 
                case XMLEvent.END_DOCUMENT:     
                    throw new ReaderException("The input xml is not a valid XML message. "
                                                    + "Failed to find the matching end element for " + name + ".");
                default:
                }
        }
        // Reached only if the stream ends without an end-document event.
        throw new ReaderException("The input xml is not a valid XML message. "
                                        + "Failed to find the matching end element for " + name + ".");
    }
    
    /**
     * Skips the reader until a recognized object is found.
     *
     */
    private void skipUnrecognizedObjects() throws XMLStreamException, ReaderException {
        String skippedObjectName = "";
        while (eventType == XMLStreamReader.START_ELEMENT 
                        && !ReaderHelper.isValidObjectName(reader.getLocalName())) {
            // A message is added only when the skipped name changes, so a run of same-named
            // unknown elements gives a single message.
            if (!skippedObjectName.equals(reader.getLocalName())) {
                addMessage(reader.getLocalName() + 
                            " is skipped as this type of object is not recognized or invalid."); //NOSONAR                
                skippedObjectName = reader.getLocalName();
                if (skippedObjectName == null) {
                    skippedObjectName = "";
                }
            }
            skipElement();
            // When seekStartElement stops on an end element the loop ends, so skipping ends at the
            // end of the enclosing element.
            seekStartElement();
        }
    }
    
    private void addMessage(String msg) {
        messages.add(msg);
    }
    
    public List<String> getMessages() {
        return messages;
    }
    
    public RequestSettings getRequestSettings() {
        // Request settings are not read from streamed input, so callers must not ask this reader
        // for them.
        throw new UnsupportedOperationException("This method is not supported.");
    }

    XMLStreamReader reader;
    int eventType = 0;
    private List<String> messages = new ArrayList<String>();    
    /**
     * Never set to true here, so unknown fields are always filtered.
     */
    private boolean lenient = false;
    
    private static final String EXTERNAL = "external";
    private static final String PROJECT = "Project";
    private static final String UPDATE_PROJECT_ELEMENT = "UpdateProject"; 
    private static final String XSI_NIL = "nil"; 
}
