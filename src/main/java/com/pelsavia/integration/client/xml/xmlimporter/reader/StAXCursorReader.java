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

/**
 * Forward-only StAX cursor reader. eventType always caches the current parser event, and every
 * method reads or advances it, so callers depend on where each method leaves the cursor.
 */
public class StAXCursorReader implements ImportReader
{
	private static final String MSG_INVALID_FILE = "The file you are trying to import is not a valid XML import file.";
	private boolean includeAll = false;
	
	// StAX cursor over the import file
	XMLStreamReader streamReader;

	// stream to read XML from
	FileInputStream fileStream;

	// indicates if we reached a new project in the file
	boolean inProject = false;

    // current event type of parser
    int eventType = 0;

    // logger
    private Logger m_logger;
    
	public StAXCursorReader(String sFilePath, Logger logger) throws ImportReaderException
	{
	    m_logger = logger;

        // open the file
	    m_logger.info("File path: " + sFilePath);
		try
        {
		    fileStream = new FileInputStream(sFilePath);
        }
        catch (final FileNotFoundException e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }
		// Skipping the opening in the constructor leaves the cursor on the first valid object,
		// where getNodes and getNextObjectName expect it.
		streamReader = getXMLStreamReader();

		// skip the opening of the file
		skipOpening();
	}

    public StAXCursorReader(String sFilePath, boolean includeAll, Logger logger) throws ImportReaderException
    {
        this(sFilePath, logger);
        // Set after skipOpening has run, which is fine because only parseNextField reads this
        // flag.
        this.includeAll = includeAll;
    }
    
	/**
	 * Skip the opening statement of file. Try to move the parser to a
	 * valid object start (either global object or project specific object).
	 * 
	 * @throws ImportReaderException
	 */
	private void skipOpening() throws ImportReaderException
	{
        try
        {
        	boolean bRootTagPassed = false;
        	
            // go through the file until we find an object start 
            while (streamReader.hasNext())
            {
            	// Cache it
                eventType = streamReader.next();

                switch (eventType)
                {
                    case XMLStreamConstants.START_ELEMENT:
                        // get the name of the rootTag
                        String name = streamReader.getLocalName();

                        // The first element has to be the APIBusinessObjects root tag
                        if (!bRootTagPassed)
                        {
                        	// The root must be APIBusinessObjects. A BusinessObjects root gets its
                        	// own message, and any other root is rejected.
                        	if ("APIBusinessObjects".equals(name))
                        	{
                        		bRootTagPassed = true;
                        		m_logger.info("Namespace: " + streamReader.getNamespaceURI());
                        	}
                        	else if("BusinessObjects".equals(name))
                            {
                                throw new ImportReaderException("This importer cannot handle " +
                                        "hierarchical schema xml file with BusinessObjects as root element. " +
                                        "Expecting flat schema xml file with APIBusinessObjects as root element.");
                            }
                        	else
                            {
                                throw new ImportReaderException(MSG_INVALID_FILE + " Invalid root tag " + 
                                    streamReader.getLocalName() + ".");
                            }                        		
                        }
                        else
                        {
                            // Skip the elements under APIBusinessObjects and gets into the first object
                            skipInvalidObjectTypes();

                            // After invalid types are skipped, the cursor must be on a recognised
                            // object, otherwise the file is rejected.
                            if (ImportReaderHelper.isValidObjectName(streamReader.getLocalName()))
                            {
                                // Already in a object, we could stop skipping now
                                return;
                            }
                            else
                            {
                                throw new ImportReaderException(MSG_INVALID_FILE +
                                    " Unexpected start element " + streamReader.getLocalName() + ".");
                            }
                        }
                        break;

                    // An end tag before the first object means the root holds no objects, so the
                    // file is treated as invalid.
                    case XMLStreamConstants.END_ELEMENT:
                        // only when APIBusinessObjects doesn't contain nested global
                        // objects or projects, it is a valid file
                        throw new ImportReaderException(MSG_INVALID_FILE +
                            " Unexpected end element " + streamReader.getLocalName() + ".");

                    case XMLStreamConstants.PROCESSING_INSTRUCTION:
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.COMMENT:
                    case XMLStreamConstants.SPACE:
                    case XMLStreamConstants.START_DOCUMENT:
                        // ignore
                    	break;

                    case XMLStreamConstants.END_DOCUMENT:
                        throw new ImportReaderException(MSG_INVALID_FILE + " Unexpected end document.");
                    
                    default:
                        throw new ImportReaderException(MSG_INVALID_FILE +
                            " Unexpected event " + eventType + ".");
                }
            }
        }
        catch (final XMLStreamException e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }
	}
	/**
	 * Get the StAX XML stream reader for the import file
	 * 
	 * @return XMLStreamReader
	 * @throws ImportReaderException 
	 */
	private XMLStreamReader getXMLStreamReader() throws ImportReaderException
	{
		try
		{
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Do not resolve external entities of the import file
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			return inputFactory.createXMLStreamReader(fileStream);
		}
		catch(XMLStreamException e)
		{
			throw new ImportReaderException(MSG_INVALID_FILE, e);
		}
		catch (FactoryConfigurationError e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }
	}

	/**
	 * Close the stream read and file stream.
	 * @throws ImportReaderException 
	 */
	@Override
	public void close() throws ImportReaderException 
	{
		try 
		{
			// If the stream reader fails to close, the exception skips the file stream close.
			streamReader.close();
			fileStream.close();
		}
		catch (final XMLStreamException e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }
		catch (final IOException e)
		{
		    throw new ImportReaderException(e.getMessage(), e);
		}
	}

    /**
     * Get the next object name if the parser is at a object start.
     * 
     * @return The object name. Return null if the parser is
     * not at an object start.
     */
    @Override
    public String getNextObjectName()
    {
        String objectName = null;

        // check the parser is at a global object start
        if (eventType == XMLStreamConstants.START_ELEMENT)
        {
            objectName = streamReader.getLocalName();
        }
        
        return objectName;
    }
    
    /**
     * Get a list of nodes, from the same type of object, that have been 
     * read from the import file.
     * 
     * @param bDTDValidation Not used by this reader
     * 
     * @return A list of nodes, from the same type of object, read from
     * the import file. Return null if no node has been read.
     * 
     * @throws ImportReaderException
     */
    @Override
    public List<Node> getNodes(boolean bDTDValidation) throws ImportReaderException
    {
        List<Node> nodeList = null;
        Node node;
        String objectName;
        
        if (eventType == XMLStreamConstants.START_ELEMENT)
        {
            objectName = streamReader.getLocalName();

            if (ImportReaderHelper.isValidObjectName(objectName))
            {
                // The first time the cursor reaches Project, this returns null so the caller calls
                // openNextProject first, which sets inProject.
                if (!inProject && "Project".equals(objectName))
                {
                    // Since we haven't get the project object id, we will no able to parse
                    // project specific objects. Return null here to force client code to 
                    // parse the Project object and set the project Id.
                    return null;
                }
                else
                {
                    nodeList = new ArrayList<Node>();
                }
            }
            else
            {
                throw new ImportReaderException(MSG_INVALID_FILE + " Invalid object name: " +
                    objectName + ".");
            }
        }
        else 
        {
            // Not at the start of an object
            return null;
        }
        
        try
        {
            // parse to the next object
            node = parseNextObject(objectName);
            
            // parseNextObject returns null at the first element with a different name or at an end
            // tag, which ends this group.
            while (node != null)
            {
                nodeList.add(node);
                
                node = parseNextObject(objectName);
            }
            
            // Skip all invalid object types, logging a warning for them
            skipInvalidObjectTypes();
        }
        catch (final XMLStreamException e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }
        
        return nodeList;
    }

    /**
     * Open the next project in the import file.
     * 
     * @return The project node. Return null if there is no more project
     * object in the import file.
     * 
     * @throws ImportReaderException
     */
    @Override
    public Node openNextProject() throws ImportReaderException
    {
        Node projectNode = null;
        
        try
        {
            // Go to next project object
            skipToNextProject();

            // skipToNextProject stops either on a Project start or on END_DOCUMENT; the end of the
            // document means there are no more projects.
            if (eventType == XMLStreamConstants.END_DOCUMENT)
            {
                // No more project exists, return null
                projectNode = null;
            }
            else
            {
                // Parse to next project
                projectNode = parseProjectElement();
            }
        }
        catch (final XMLStreamException e)
        {
            throw new ImportReaderException(e.getMessage(), e);
        }

        return projectNode;
    }
    
    /**
     * Skip till the next project element. The parser will still be at the start
     * element of Project if there are more projects in the file. Otherwise the parser
     * will be at the end of document. 
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void skipToNextProject() throws XMLStreamException, ImportReaderException
    {
        // At END_DOCUMENT, calling next() again is not allowed, so this returns early.
        if (eventType == XMLStreamConstants.END_DOCUMENT)
        {
            return;
        }

        if (eventType == XMLStreamConstants.START_ELEMENT &&
            "Project".equals(streamReader.getLocalName()))
        {
            // We are at next project already.
            return;
        }

        while (streamReader.hasNext())
        {
			eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    if ("Project".equals(streamReader.getLocalName()))
                    {
                        return;
                    }
                    break;
                    
                case XMLStreamConstants.END_DOCUMENT:
                    // no more project exists
                    return;

                default:
                    break;
            }
        }
    }

    /**
     * Parse the fields of the Project element the parser is at. Parsing stops at the
     * start element of the first nested object or at the end element of the project.
     * 
     * @return The project node, or null if the parser is not at a Project element
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private Node parseProjectElement() throws XMLStreamException, ImportReaderException
    {
        String objectName = "Project";

        if (!objectName.equals(streamReader.getLocalName()))
        {
            return null;
        }

        inProject = true;

        // Constructs the validator for the project class
        ClassValidatable classValidator = new DefaultClassValidator(objectName);
        Node objectNode = new NodeImpl(objectName);

        // Only the exact value "true" marks the project as external; any other value is ignored.
        String external = streamReader.getAttributeValue(null, "external");
        if (external != null && external.equals("true"))
        {
            objectNode.setAttribute("external", "true");
        }

        while (streamReader.hasNext())
        {
            eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    // A recognised object name ends the project's own fields, and the cursor stays
                    // on that nested object's start.
                    if (ImportReaderHelper.isValidObjectName(streamReader.getLocalName()))
                    {
                        // reached the first object nested in the project
                        return objectNode;
                    }
                    parseNextField(objectNode, classValidator);
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    return objectNode;

                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.COMMENT:
                case XMLStreamConstants.SPACE:
                case XMLStreamConstants.CDATA:
                    break;

                case XMLStreamConstants.END_DOCUMENT:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected end document.");

                default:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected event " + eventType + " when processing object " +
                        objectName + ".");
            }
        }

        return objectNode;
    }

    /**
     * Parse to The next object element. The parser will be at the start element of the
     * object specified by the object name if the element exists. Otherwise, the parser
     * will be at the end element of a different object, or start or end element of the
     * same object or a different object, or end of document.
     * 
     * @param objectName The object name
     * 
     * @return The object node parsed
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private Node parseNextObject(String objectName) throws XMLStreamException, ImportReaderException
    {
        // First skip to the next same object element if not already
        if (!skipToNextStartElement())
        {
            return null;
        }

        // On a different object, the cursor stays on its start element so the next getNodes call
        // can take that group.
        if (!objectName.equals(streamReader.getLocalName()))
        {
            // The object of the start element is different from the given object name
            return null;
        }

        // Constructs the validator for the given class
        ClassValidatable classValidator = new DefaultClassValidator(objectName);

        // Node to be returned to indicate object is closed (empty node)
        Node objectNode = new NodeImpl(objectName);

        while (streamReader.hasNext())
        {
			eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    // found a field for the object, parse to the field
                    parseNextField(objectNode, classValidator);
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // found the end element for the object

                    // go to the next event and stop here
                    eventType = streamReader.next();

                    return objectNode;

                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.COMMENT:
                case XMLStreamConstants.SPACE:
                case XMLStreamConstants.CDATA:
                    // this is still in the object, the valid type of events could be
                    // in this object are ignored
                    break;

                case XMLStreamConstants.END_DOCUMENT:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected end document.");

                default:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected event " + eventType + " when processing object " +
                        objectName + ".");
            }
        }

        return objectNode;
    }
    
    /**
     * Parse to first next start element. The parser will be still at the start element
     * if already, and returns true.
     * 
     * @return false, if reach to an end element or end document before finding the start element
     * 
     * @throws ImportReaderException
     */
    private boolean skipToNextStartElement() throws XMLStreamException, ImportReaderException
    {
        if (eventType == XMLStreamConstants.START_ELEMENT)
        {
            return true;
        }


        while (streamReader.hasNext())
        {
			eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    return true;

                // An end tag means the enclosing container has closed, so there are no more
                // sibling objects.
                case XMLStreamConstants.END_ELEMENT:
                    // no more object left
                    return false;

                case XMLStreamConstants.END_DOCUMENT:
                    // end of file reached, no more object left
                    return false;

                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Parse to next field element. After calling this method, the parser will be at
     * the start element of the next field or a valid field or a invalid field that
     * is skipped. If a valid field is found and parsed, the parser will be at the end
     * element of the field. If there is no more field, or a invalid field exists, the
     * parser will be at the end element of the current object or an element in a lower
     * level.
     * 
     * @param objectNode The object node
     * 
     * @param classValidator The validator for the class
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void parseNextField(Node objectNode, ClassValidatable classValidator)
        throws XMLStreamException, ImportReaderException 
    {
        // Note here the field could also contain composite objects
        String fieldName = streamReader.getLocalName();

        // Read-only fields are dropped unless includeAll is set or ImportReaderHelper lists them
        // as ones to keep.
        if (!includeAll && !classValidator.isWritableField(fieldName) && !ImportReaderHelper.isToKeepField(objectNode.getName(),
                fieldName))
        {
            // Skip the readonly fields, except those needing to be kept
            skipToMatchingEndElement();
        }
        else
        {
            String nilAttr = streamReader.getAttributeValue(null, "nil");
            // xsi-style nil="true" stores null, which is different from the empty string stored
            // for an empty element.
            if (nilAttr != null && nilAttr.equals("true"))
            {
                objectNode.setValue(fieldName, null);
                skipToMatchingEndElement();
            }
            else if (classValidator.isCompositeField(fieldName))
            {
                processCompositeField(objectNode, fieldName, 
                    classValidator.getCompositeFieldValidator(fieldName));
            }
            else
            {
                processNormalField(objectNode, fieldName);
            }
        }
    }

    /**
     * Process the composite field. After calling this method, the parser will be at
     * the end element of the next field or a subfield or a invalid sub field that
     * is skipped or a same level invalid field that is skipped. If a valid field or
     * subfield is found and parsed, the parser will be at the end element of the field
     * or subfield. If there is no more field, subfield or a invalid subfield exists, 
     * the parser will be at the end element of the field or an element in a lower level.
     * 
     * @param parentNode The parent node
     * 
     * @param rootCompositeFieldName The name of the root composite field
     * 
     * @param fieldValidator The field validator
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void processCompositeField(Node parentNode, String rootCompositeFieldName, 
        FieldValidatable fieldValidator) throws XMLStreamException, ImportReaderException 
    {
        String compositeName = streamReader.getLocalName();
        Node compositeNode = new NodeImpl(compositeName);
        parentNode.addChildNode(compositeNode);

        while (streamReader.hasNext())
        {
			eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                	String fieldName = streamReader.getLocalName();
                    // Children are checked against the validator by the current composite's name,
                    // so a nested composite recurses with its own name as the parent.
                    if (fieldValidator.isChildComposite(fieldName, compositeName))
                    {
                        // parse the child, which is a composite field
                        processCompositeField(compositeNode, rootCompositeFieldName, fieldValidator);
                    }
                    else if (fieldValidator.isChildLeaf(fieldName, compositeName))
                    {
                        // parse the child, which is a leaf node
                        processCompositeLeaf(compositeNode, rootCompositeFieldName, fieldName);
                    }
                    else
                    {
                        // skip all invalid types
                        skipToMatchingEndElement();
                    }
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // found the end field for current composite
                    return;

                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.SPACE:
                case XMLStreamConstants.CDATA:
                    // this is still in the field/subfield, the valid type of events could be
                	// in this field are ignored
                    break;

                case XMLStreamConstants.END_DOCUMENT:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected end document.");

                default:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected event " + eventType + " when processing field " + 
                        compositeName + " of composite field " + rootCompositeFieldName + ".");
            }
        }
    }

    /**
     * Process the leaf in composite. After calling this method, the parser will be at
     * the end element of the leaf.
     * 
     * @param compositeNode The composite node
     * 
     * @param rootCompositeFieldName The name of the root composite field
     * 
     * @param fieldName The field name
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void processCompositeLeaf(Node compositeNode, 
        String rootCompositeFieldName, String fieldName)
        throws XMLStreamException, ImportReaderException 
    {
        StringBuilder text = new StringBuilder();

        while (streamReader.hasNext())
        {
            eventType = streamReader.next();
    
            switch (eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    // There should be no any element in the leaf, if not valid file
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected start element " + streamReader.getLocalName() +
                        " when processing field " + fieldName + " of composite field " +
                        rootCompositeFieldName + ".");

                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                    // get the value of leaf, which may come in several chunks
                    text.append(streamReader.getText());
                    compositeNode.setValue(fieldName, text.toString());
                    break;
    
                case XMLStreamConstants.SPACE:
                	// If xml import file is formatted with line breaks and
                	// indenting the events may encounter SPACE event which should
                	// be ignored.
                    break;
    
                case XMLStreamConstants.END_ELEMENT:
                	// Set it as "" when the leaf is empty and not set as nil
                    if (!compositeNode.containsField(fieldName))
                    {
                        compositeNode.setValue(fieldName, "");
                    }
                    
                    // Found the end element of the leaf
                    return;
    
                case XMLStreamConstants.END_DOCUMENT:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected end document.");
    
                default:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected event " + eventType + " when processing field " + 
                        fieldName + " of composite field " + rootCompositeFieldName + ".");
            }
        }
    }

    /**
     * Process the normal field that is not a composite or does not contain composite.
     * After calling this method, the parser will be at the end element of the field.
     * 
     * @param objectNode The object node
     * 
     * @param fieldName The field name
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void processNormalField(Node objectNode, String fieldName)
        throws XMLStreamException, ImportReaderException 
    {
        StringBuilder text = new StringBuilder();

        while (streamReader.hasNext())
        {
        	eventType = streamReader.next();

            switch (eventType)
            {
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                    // get the value for the next leaf of the field, could be multiple
                    text.append(streamReader.getText());
                    objectNode.setValue(fieldName, text.toString());
                    break;

                case XMLStreamConstants.SPACE:
                	// If xml import file is formatted with line breaks and
                	// indenting the events may encounter SPACE event which should
                	// be ignored.
                    break;

                case XMLStreamConstants.START_ELEMENT:
                    // There should be no any element in the field, if not valid file
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected start element " + streamReader.getLocalName() +
                        " when processing field " + fieldName + " of " +
                        objectNode.getName() + ".");

                case XMLStreamConstants.END_ELEMENT:
                	// Set it as "" when the field is empty and not set as nil
                    if (!objectNode.containsField(fieldName))
                    {
                        objectNode.setValue(fieldName, "");
                    }

                    // Found the end element of the field
                    return;

                case XMLStreamConstants.END_DOCUMENT:
                    // end of file reached, no more field left
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected end document.");

                default:
                    throw new ImportReaderException(MSG_INVALID_FILE +
                        " Unexpected event " + eventType +
                        " when processing field " + fieldName + " of " +
                        objectNode.getName() + ".");
            }
        }
    }

    /**
     * Skip to the first matching end element. After calling this method, the parser
     * will be at the same end element found.
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void skipToMatchingEndElement()
        throws XMLStreamException, ImportReaderException 
    {
        String name = streamReader.getLocalName();

        // New level depth when encountering a start element and drop back when
        // hitting an end element
        int level = 0;

        while (streamReader.hasNext())
        { 
        	// Cache it
            eventType = streamReader.next();

            switch(eventType)
            {
                case XMLStreamConstants.START_ELEMENT:
                    level++;
                    break;

                case XMLStreamConstants.END_ELEMENT:
                    // Level 0 means this end tag closes the element where the skip began; nested
                    // end tags only lower the depth. For example, in <a><b/></a> starting at a,
                    // the end of b takes level from 1 to 0 and the end of a returns.
                    if (level == 0) { return; }
                    level--; 
                    break;

                case XMLStreamConstants.END_DOCUMENT:
                    throw new ImportReaderException(MSG_INVALID_FILE
                        + " Failed to find the matching end element for " + name + ".");
            }
        }

        throw new ImportReaderException(MSG_INVALID_FILE
            + " Failed to find the matching end element for " + name + ".");
    }

    /**
     * Skip all invalid object types. These are not global and project specific object 
     * types. We skip them and log a warning for the first one of a type.
     * 
     * @throws XMLStreamException
     * @throws ImportReaderException
     */
    private void skipInvalidObjectTypes() throws XMLStreamException, ImportReaderException
    {
        String skippedObjectName = "";

        while (eventType == XMLStreamConstants.START_ELEMENT && !ImportReaderHelper.isValidObjectName(streamReader.getLocalName()))
        {
            // Only a change of name is logged, so consecutive elements of the same unknown type
            // give one warning.
            if (!skippedObjectName.equals(streamReader.getLocalName()))
            {
                m_logger.warning(streamReader.getLocalName() + " is skipped as this type of object is not recognized or invalid.");
                skippedObjectName = streamReader.getLocalName();
                // Kept non-null so the equals call above stays safe on the next pass.
                if (skippedObjectName == null)
                {
                    skippedObjectName = "";
                }
            }

            // Now skip the unknown object
            skipToMatchingEndElement();

            // Advances to the next sibling start; at an end tag the loop stops because eventType
            // is no longer START_ELEMENT.
            skipToNextStartElement();
        }
    }
}
