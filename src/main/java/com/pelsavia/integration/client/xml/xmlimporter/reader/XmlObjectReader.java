/*
 * Streams a flat-schema import file with StAX and turns each object element into a Node of field
 * values. The constructor opens the file, and parseRoot checks the APIBusinessObjects root and
 * stops on the first known object. Callers use readObject to skip to the next Project and read its
 * fields, which also lets readObjects return runs of same-named objects, while
 * getCurrentObjectName reports the name of the run waiting to be read. All methods share one
 * cursor, the eventType field, which holds the last event taken from the stream and decides what
 * each method does next.
 */
package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.io.validator.ClassValidatable;
import com.pelsavia.integration.client.xml.io.validator.DefaultClassValidator;
import com.pelsavia.integration.client.xml.io.validator.FieldValidatable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlObjectReader implements ObjectReader {
  /**
   * When true, readField keeps every field, ignoring writability and FieldFilter; the
   * three-argument constructor sets it only after parseRoot has run, which reads no fields.
   */
  private boolean includeAll = false;  

  XMLStreamReader xmlReader;
  FileInputStream fileStream;
  /**
   * Set by readProject; until then readObjects declines Project elements.
   */
  boolean projectStarted = false;
  /**
   * Last event read from xmlReader, 0 until parseRoot runs; methods test it before reading so that
   * a start tag already reached is not read past.
   */
  int eventType = 0;
  private Logger logger;
  
  public XmlObjectReader(String sFilePath, Logger logger) throws ReaderException {
  	this.logger = logger;
    logger.info("File path: " + sFilePath);
    try {
      // The stream is kept in a field because close() closes it along with the XML reader built on
      // it.
      fileStream = new FileInputStream(sFilePath);
    }
    catch (FileNotFoundException e) {
      throw new ReaderException(e.getMessage(), e);
    }
    xmlReader = createStreamReader();
    parseRoot();
  }
  
  public XmlObjectReader(String sFilePath, boolean includeAll, Logger logger) throws ReaderException {
    this(sFilePath, logger);
    this.includeAll = includeAll;
  }
  
  /**
   * Parses the root tag of the xml. Tag should be 'APIBusinessObjects'.
   * 
   * Afterwards the parser is positioned at the start tag of the first known
   * object, for example an activity, project or resource.
   * @throws ReaderException 
   */
  private void parseRoot() throws ReaderException {
    try {
      boolean bRootTagPassed = false;
      while (xmlReader.hasNext()) {
        eventType = xmlReader.next();
        switch(eventType){
          case XMLStreamConstants.START_ELEMENT:
            String name = xmlReader.getLocalName();
            // The first start tag must be the root, and a hierarchical BusinessObjects root gets
            // its own message; any later start tag reaching this switch lies below the root.
            if (bRootTagPassed == false) {
              if ("APIBusinessObjects".equals(name)) {
                bRootTagPassed = true;
                logger.info("Namespace: " + xmlReader.getNamespaceURI());
              } else if ("BusinessObjects".equals(name)) {
                throw new ReaderException("This importer cannot handle hierarchical schema xml file with BusinessObjects as root element. Expecting flat schema xml file with APIBusinessObjects as root element.");
              } else {
                throw new ReaderException("The file you are trying to import is not a valid XML import file. Invalid root tag " + xmlReader.getLocalName() + ".");
              }
            } else {
              // Unknown elements are skipped with a warning, and the tag the parser then stands on
              // must be a known object; after an APIBusinessObjects root holding Foo and then
              // Activity, the method returns on Activity.
              skipUnknownObjects();

              if (FieldFilter.isKnownObject(xmlReader.getLocalName())) {
                return;
              }
              else
                throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
                    "Unexpected start element " + xmlReader.getLocalName() + ".");
            }
            break;
          // An end tag or the document end before any known object, as with an empty root element,
          // leaves nothing to import and rejects the file.
          case XMLStreamConstants.END_ELEMENT:
              throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
                  "Unexpected end element " + xmlReader.getLocalName() + ".");
          case XMLStreamConstants.END_DOCUMENT:
              throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
                  "Unexpected end document.");
          // Expect nothing else than the tags handled above. Ignore CHARACTER, SPACE, etc.
          case XMLStreamConstants.CHARACTERS:
          case XMLStreamConstants.PROCESSING_INSTRUCTION:
          case XMLStreamConstants.COMMENT:
          case XMLStreamConstants.START_DOCUMENT:
          case XMLStreamConstants.SPACE:
            break;
          default:
            throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
                "Unexpected event " + eventType + ".");
        }
      }
    }
    catch (XMLStreamException e) {
      throw new ReaderException(e.getMessage(), e);
    }
  }
  
  private XMLStreamReader createStreamReader() throws ReaderException {
    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      // no DTDs or external entities
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      // report each run of text as a single event
      factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
      return factory.createXMLStreamReader(fileStream);
    }
    catch (XMLStreamException e) {
      throw new ReaderException("The file you are trying to import is not a valid XML import file.", e);
    }
    catch (FactoryConfigurationError e) {
      throw new ReaderException(e.getMessage(), e);
    }
  }
  
  /* (non-Javadoc)
   * @see com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader#close()
   */
  @Override
  public void close() throws ReaderException {
    try {
      // The XML reader is closed first, then the file stream it reads from.
      xmlReader.close();
      fileStream.close();
    }
    catch (XMLStreamException e) {
      throw new ReaderException(e.getMessage(), e);
    }
    catch (IOException e) {
      throw new ReaderException(e.getMessage(), e);
    }
  }
  
  /**
   * @return object name to be read. Is null if there is nothing to be read. 
   * Should be called after parseRoot has already been called.
   */
  @Override
  public String getCurrentObjectName() {
    // The name is that of the start tag the cursor stands on; any other event, such as the root's
    // end tag after the last object, gives null.
    if (eventType == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
      return xmlReader.getLocalName();
    }
    else
      return null;
  }

  /* (non-Javadoc)
   * @see com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader#readObjects(boolean)
   */
  @Override
  public List<Node> readObjects(boolean bRemove) throws ReaderException {
    if (eventType != javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
      return null;
    }
    String objectName = xmlReader.getLocalName();
    // Unknown names reaching this point are rejected rather than skipped.
    if (FieldFilter.isKnownObject(objectName) == false) {
      throw new ReaderException("The file you are trying to import is not a valid XML import file. Invalid object name: " + objectName + ".");
    }

    if (projectStarted == false && "Project".equals(objectName)) {
      // Projects are read here only after readObject() has read one.
      return null;
    }
    
    List<Node> nodeList = new ArrayList<Node>();
    try {
      // readObjectNode returns null as soon as the next start tag has another name or no start tag
      // follows, so the list holds one run of same-named objects; for Activity, Activity, Resource
      // it holds two nodes and leaves the cursor on Resource.
      Node node = readObjectNode(objectName);
      while(node != null) {
        nodeList.add(node);
        node = readObjectNode(objectName);
      }
    
      // Skipping unknown elements here leaves the cursor on the next known object or on an end
      // event, ready for getCurrentObjectName.
      skipUnknownObjects();
    }
    catch (XMLStreamException e) {
      throw new ReaderException(e.getMessage(), e);
    }
    return nodeList;
  }

  /* (non-Javadoc)
   * @see com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader#readObject()
   */
  @Override
  public Node readObject() throws ReaderException  {
    try {
      // Everything before the next Project, known objects included, is passed over; at the
      // document end null is returned.
      skipToProject();
      if (eventType == javax.xml.stream.XMLStreamConstants.END_DOCUMENT)
        return null;
      return readProject();
    }
    catch (XMLStreamException e) {
      throw new ReaderException(e.getMessage(), e);
    }
  }
  
  /**
   * Advances the parser forward such that it is located at the
   * Project tag, or the end document tag.
   * 
   * @throws XMLStreamException 
   * @throws ReaderException 
   */
  private void skipToProject() throws XMLStreamException, ReaderException {
    if (eventType == javax.xml.stream.XMLStreamConstants.END_DOCUMENT)
      return;
    
    // Staying put matters when readProject or readObjects has already stopped on a Project start
    // tag.
    if (eventType == javax.xml.stream.XMLStreamConstants.START_ELEMENT
        && "Project".equals(xmlReader.getLocalName()))
    {
      return;
    }
    
    // Other start tags are not skipped as whole elements; the loop walks into their children, so a
    // Project start tag is found wherever it appears.
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      switch(eventType){
        case XMLStreamConstants.START_ELEMENT:
          String name = xmlReader.getLocalName();
          if ("Project".equals(name)) {
            // got the project
            return;
          }
          break;
        case XMLStreamConstants.END_DOCUMENT:
          return;
      }
    }
  }
  
  private Node readProject() throws XMLStreamException, ReaderException {
    String objectName = "Project";
    // Guards the case where the stream ran out before a Project start tag was found.
    if (objectName.equals(xmlReader.getLocalName()) == false) {
      return null;
    }
    projectStarted = true;
    ClassValidatable classValidator = new DefaultClassValidator(objectName);
    Node objectNode = new NodeImpl(objectName);
    
    // check if project is external
    String external = xmlReader.getAttributeValue(null, "external");
    // Only the value true is copied; any other value of the attribute is ignored.
    if (external != null && external.equals("true"))
      objectNode.setAttribute("external", "true");
      
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        case XMLStreamConstants.START_ELEMENT:
          String name = xmlReader.getLocalName();
          // Unknown names are fields of the project, while a known object name ends the project
          // node with the cursor still on that start tag, so readObjects can read that object
          // next.
          if (FieldFilter.isKnownObject(name) == false) {
            readField(objectNode, classValidator);
          }
          else {
            // Start of a new object
            return objectNode;
          }
          break;
        case XMLStreamConstants.END_ELEMENT:
          // End of this object
          return objectNode;
        case XMLStreamConstants.COMMENT:
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.SPACE:
        case XMLStreamConstants.CDATA:
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected end document.");
        default:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected event " + eventType + " when processing object " + objectName + ".");
      }
    }
    
    // Reached only when the stream has no more events.
    return objectNode;
  }

  private Node readObjectNode(String objectName) throws XMLStreamException, ReaderException {
    // Returns null without reading on when the cursor is on an end event; a start tag with another
    // name also returns null and stays current, which is how readObjects finds the end of a run.
    if (advanceToStartElement() == false) {
      return null;
    }
    if (objectName.equals(xmlReader.getLocalName()) == false) {
      return null;
    }
    
    ClassValidatable classValidator = new DefaultClassValidator(objectName);
    Node objectNode = new NodeImpl(objectName);
    
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        case XMLStreamConstants.START_ELEMENT:
          // Every child start tag is read as a field here, whether or not its name is a known
          // object.
          readField(objectNode, classValidator);
          break;
        case XMLStreamConstants.END_ELEMENT:
          // End of this object
          eventType = xmlReader.next();
          return objectNode;
        case XMLStreamConstants.COMMENT:
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.SPACE:
        case XMLStreamConstants.CDATA:
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected end document.");
        default:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected event " + eventType + " when processing object " + objectName + ".");
      }
    }
    return objectNode;
  }
  
  /**
   * Advances the parser forward until it reaches a START_ELEMENT tag,
   * an end element tag or the end document tag.
   * 
   * @return true: at start element tag
   *        false: Not at start element tag
   * @throws XMLStreamException 
   * @throws ReaderException 
   */
  private boolean advanceToStartElement() throws XMLStreamException, ReaderException {
    // No read happens when already on a start tag, so a tag left current by readProject or
    // readObjectNode is not lost.
    if (eventType == javax.xml.stream.XMLStreamConstants.START_ELEMENT) {
      return true;
    }
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      switch(eventType){
        case XMLStreamConstants.START_ELEMENT:
          return true;
        case XMLStreamConstants.END_DOCUMENT:
        case XMLStreamConstants.END_ELEMENT:
          return false;
        default:
          break;
      }
    }
    return false;
  }

  /**
   * Called with the cursor on the field's start tag; every branch leaves it on that field's end
   * tag, so the caller's next read moves past the field.
   */
  private void readField(Node objectNode, ClassValidatable classValidator) throws XMLStreamException, ReaderException {
    String fieldName = xmlReader.getLocalName();
    
    // A field is dropped unless includeAll is set, the validator marks it writable or FieldFilter
    // lists it for this object; PlannedCurve on ResourceAssignment, for example, is kept even when
    // not writable.
    if (includeAll == false && classValidator.isWritableField(fieldName) == false && 
            FieldFilter.shouldKeepField(objectNode.getName(), fieldName) == false
    ) {
      skipElement();
    }
    else {
      String nilAttr =
        xmlReader.getAttributeValue(null, "nil");
      // A nil value stores null, unlike the empty string an empty element gets, and the element's
      // content is skipped.
      if (nilAttr != null && nilAttr.equals("true")) {
        objectNode.setValue(fieldName, null);
        skipElement();
      } else if (classValidator.isCompositeField(fieldName)) {
        readCompositeNode(objectNode, fieldName, classValidator.getCompositeFieldValidator(fieldName));
      } else {
        readSimpleValue(objectNode, fieldName);
      }
    }
  }
  
  private void readCompositeNode(Node parentNode, String rootCompositeFieldName,
    FieldValidatable fieldValidator) throws XMLStreamException, ReaderException {
    // The composite node is attached to its parent before its children are read; nested composites
    // recurse with the same validator and root field name, so error messages name the top-level
    // field.
    String compositeName = xmlReader.getLocalName();
    Node compositeNode = new NodeImpl(compositeName);
    parentNode.addChildNode(compositeNode);

    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        case XMLStreamConstants.START_ELEMENT:
          String fieldName = xmlReader.getLocalName();
          if (fieldValidator.isChildComposite(fieldName, compositeName)) {
            readCompositeNode(compositeNode, rootCompositeFieldName, fieldValidator);
          } else if (fieldValidator.isChildLeaf(fieldName, compositeName)) {
            readCompositeValue(compositeNode, rootCompositeFieldName, fieldName);
          } else {
            // Children the validator does not recognise are skipped whole.
            skipElement();
          }
          break;
        // Child end tags are consumed by skipElement, readCompositeValue or the recursive call, so
        // an end tag seen here closes this composite.
        case XMLStreamConstants.END_ELEMENT:
          return;
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.SPACE:
        case XMLStreamConstants.CDATA:
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected end document.");
        default:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected event " + eventType + " when processing field " + compositeName + " of composite field " + rootCompositeFieldName + ".");
      }
    }
  }

  private void readCompositeValue(Node compositeNode,
      String rootCompositeFieldName, String fieldName) throws XMLStreamException, ReaderException {
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        // A leaf value may hold only text, never an element.
        case XMLStreamConstants.START_ELEMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected start element " + xmlReader.getLocalName() + " when processing field " +
              fieldName + " of composite field " + rootCompositeFieldName + ".");
        case XMLStreamConstants.END_ELEMENT:
          // An element with no text still records the field, with the empty string as its value.
          if (compositeNode.containsField(fieldName) == false) {
            compositeNode.setValue(fieldName, "");
          }
          return;
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.CDATA:
          compositeNode.setValue(fieldName, xmlReader.getText());
          break;
        case XMLStreamConstants.SPACE:
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected end document.");
        default:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected event " + eventType + " when processing field " + fieldName + " of composite field " + rootCompositeFieldName + ".");
      }
    }
  }

  private void readSimpleValue(Node objectNode, String fieldName) throws XMLStreamException, ReaderException {
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        case XMLStreamConstants.START_ELEMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected start element " + xmlReader.getLocalName() + " when processing field " +
              fieldName + " of " + objectNode.getName() + ".");
        case XMLStreamConstants.END_ELEMENT:
          // An empty Name element stores the empty string, while Name holding the text Plan A
          // stores Plan A from the text event before the end tag.
          if (objectNode.containsField(fieldName) == false) {
            objectNode.setValue(fieldName, "");
          }
          return;
        case XMLStreamConstants.CHARACTERS:
        case XMLStreamConstants.CDATA:
          // The parser coalesces text, so a single chunk holds the whole value.
          objectNode.setValue(fieldName, xmlReader.getText());
          break;
        case XMLStreamConstants.SPACE:
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected end document.");
        default:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Unexpected event " + eventType + " when processing field " + fieldName + " of " + objectNode.getName() + ".");
      }
    }
  }

  /**
   * Expects the cursor on the element's start tag and reads to its matching end tag by counting
   * nested start tags; for A holding an empty B, the level goes to 1 at B, back to 0 at B's end,
   * and A's end at level 0 returns.
   */
  private void skipElement() throws XMLStreamException, ReaderException {
    String name = xmlReader.getLocalName();
    int level = 0;
    
    while (xmlReader.hasNext()) {
      eventType = xmlReader.next();
      
      switch(eventType) {
        case XMLStreamConstants.START_ELEMENT:
          level++;
          break;
        case XMLStreamConstants.END_ELEMENT:
          if (level == 0) {
            return;
          }
          level--;
          break;
        case XMLStreamConstants.END_DOCUMENT:
          throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
              "Failed to find the matching end element for " + name + ".");
        default:
          break;
      }
    }
    // Also reached when the stream reports no more events before the matching end tag.
    throw new ReaderException("The file you are trying to import is not a valid XML import file. " +
        "Failed to find the matching end element for " + name + ".");
  }
  
  private void skipUnknownObjects() throws XMLStreamException, ReaderException {
    // Holds the last skipped name so that a run of same-named unknown elements logs one warning;
    // three Foo elements in a row log once.
    String skippedObjectName = "";
    while (eventType == javax.xml.stream.XMLStreamConstants.START_ELEMENT 
        && FieldFilter.isKnownObject(xmlReader.getLocalName()) == false)
    {
      if (skippedObjectName.equals(xmlReader.getLocalName()) == false) {
        logger.warning(xmlReader.getLocalName() + " is skipped as this type of object is not recognized or invalid.");
        skippedObjectName = xmlReader.getLocalName();
        // Keeps skippedObjectName non-null for the equals test on the next pass.
        if (skippedObjectName == null)
          skippedObjectName = "";
      }
      skipElement();
      // The loop ends once the cursor is on a known object's start tag or on an end event, such as
      // the parent's end tag.
      advanceToStartElement();
    }
  }
}
