/*
 * Parses an import XML stream with SAX on a separate thread and builds a tree of BONode objects
 * under the BusinessObjects root, handing each finished top-level Project to a consumer one at a
 * time. Each element is treated either as an object node, which opens or closes a BONode and swaps
 * the current helper, or as a field, whose text is captured into the current node. The parser
 * thread and the consumer coordinate through the synchronized state field: waitForConsumer sets
 * READY and blocks, and nextNode takes the project, clears the root and wakes the parser. Call
 * startParsing first, then call nextNode until it returns null or throws.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlImportHandler extends DefaultHandler implements Runnable
{
    /**
     * IDLE means the parser is working, READY means a project is waiting in root, and DONE means
     * parsing ended, either normally or with an error; DONE is never left.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_READY = 1;
    static final int STATE_DONE = 2;
	
	/**
	 * Fields per class that are never captured, looked up by the current helper's class name in
	 * isKeyField.
	 */
	private static final Map<String, List<String>> objectIdFields = new HashMap<String,List<String>>();
	/**
	 * Fields per class that are captured even when the helper reports them as not writable.
	 */
	private static final Map<String, List<String>> thresholdFields;
	
	static
	{
		objectIdFields.put("Project", Arrays.asList(new String[]{"OBSObjectId"}));
		objectIdFields.put("WBS", Arrays.asList(new String[]{"OBSObjectId"}));

		thresholdFields   = new HashMap<String, List<String>>();
		thresholdFields.put("ProjectIssue", Arrays.asList(new String[]{"ProjectThresholdObjectId"}));
	}

	/**
	 * root is created when BusinessObjects starts; current is the innermost open object node, and
	 * captured field values are written into it.
	 */
	BONode root;
	BONode current;
	/**
	 * Counts open elements below BusinessObjects, so its direct children are at depth 1.
	 */
	int depth = 0;

	/**
	 * Helper for the current node's class, replaced in startNode and endNode; it is null between
	 * projects, after the BusinessObjects lookup.
	 */
	InternalBOHelper helper;

	boolean skipping = false;
	int skipDepth = 0;
	String skipElement;

	/**
	 * Collects one captured field's text across possibly several characters() calls.
	 */
	StringBuffer textBuffer = new StringBuffer();

	boolean capturing = false;
	int state = STATE_IDLE;
	InputStream stream;


	/**
	 * Set by the parser thread before signalDone and read by nextNode; both run under this
	 * object's monitor.
	 */
	XMLImporterException parseError = null;
    
    /**
     * When false, every field that is not a key field is captured, whether or not it is writable.
     */
    boolean importAll = true;
    
    public boolean isImportAll()
    {
        return importAll;
    }
    
    public void setImportAll(boolean importAll)
    {
        this.importAll = importAll;
    }

    InternalBOHelper createHelper(String className) throws SAXException
	{
		// The class name is used unchanged as the map alias.
		String alias = className;
		// Each of the names checked below gets a new importer-specific helper instance on every
		// call instead of the map's helper.
		if (className.equals("Codes"))
		{
			return new ProjectDummyCodes();
		}
		else if (className.equals("Code")
            && (helper.getClassName().equals("Project") || helper.getClassName().equals("Activity")))
		{
			return new ProjectDummyCodeHelper();
		}
		else if (className.equals("StandardWorkWeek"))
		{
			return new StandardWorkWeekHelper();
		}
		else if (className.equals("StandardWorkHours"))
		{
			return new StandardWorkHoursHelper();
		}
		else if (className.equals("WorkTime"))
		{
			return new WorkTimeHelper();
		}
		else if (className.equals("HolidayOrExceptions"))
		{
			return new HolidayOrExceptionsHelper();
		}
		else if (className.equals("HolidayOrException"))
		{
			return new HolidayOrExceptionHelper();
		}
		else if (className.equals("UDF"))
		{
			return new UDFHelper();
		}
		else if (className.equals("UDFs"))
		{
			return new UDFsHelper();
		}
		else if (className.equals("ResourceRequest"))
		{
			return new ResourceRequestHelper();
		}
        else if (className.equals("ResourceRequests"))
        {
            return new ResourceRequestsHelper();
        }
		else if (className.equals("ResourceRequestCriterion"))
		{
			return new ResourceRequestCriterionHelper();
		}
		
		// BusinessObjects is the one name allowed to have no helper, because endNode asks for the
		// root's helper after each Project. Any other unknown name throws, which aborts the parse
		// and is later reported by nextNode as parseError.
		InternalBOHelper result = (InternalBOHelper) BOHelperMap.getBOHelper(alias);
		if (result == null && !alias.equals("BusinessObjects"))
		{
			throw new SAXException("Unrecognized class node:" + alias);
		}

		return result;
	}

	/**
	 * Decides whether an element is an object node rather than a field; it runs for both start and
	 * end tags, and the checks that depend on context come first.
	 */
	private boolean isBusinessObjectElement(String qName)
    {
        if (qName.equals("Codes"))
        {
            return true;
        }
        else if (qName.equals("Code")
            && (helper.getClassName().equals("Project") || helper.getClassName().equals("Activity")))
        {
            return true;
        }
        else if ((qName.equals("StandardWorkWeek") || qName.equals("HolidayOrExceptions"))
            && current.getName().equals("Calendar"))
        {
            return true;
        }
        else if (qName.equals("StandardWorkHours")
            && current.getName().equals("StandardWorkWeek"))
        {
            return true;
        }
        else if (qName.equals("HolidayOrException")
            && current.getName().equals("HolidayOrExceptions"))
        {
            return true;
        }
        else if (qName.equals("WorkTime")
            && (current.getName().equals("StandardWorkHours") || current.getName().equals("HolidayOrException")))
        {
            return true;
        } else if (qName.equals("UDF") || qName.equals("UDFs"))
        {
            return true;
        } else if (qName.equals("ResourceRequests")
            && current.getName().equals("User"))
        {
            return true;
        } else if (qName.equals("ResourceRequest")
            && (current.getName().equals("ResourceAssignment") || current.getName().equals("ProjectResource")) )
        {
            return true;
        } else if (depth == 1)
        {
            return true;

        }
        else if (current != null && qName.equals(current.getName()))
        {
            return true;
        }
        else if (helper.isAssociatedClass(qName))
        {
            return true;
        }
        return false;
    }

    boolean isWritable(String qName)
    {
        return helper.isWritableField(qName);
    }

	private void startCapture(String qName)
	{
		capturing = true;
	}

	private boolean isCapturing()
	{
		return capturing;
	}

	private void resetCapture()
	{
		// A fresh buffer for each captured field keeps one field's text from running into the
		// next.
		if ( capturing )
		{
			capturing = false;
			textBuffer = new StringBuffer();
		}
	}

	void startSkipping(int depth, String qName)
	{
		if ( depth > 1
			|| qName.equals("Project")
		    // top-level elements other than <Project> are skipped
			)
			return;

		// Records where skipping began, so only the end tag with the same name at the same depth
		// ends it; descendants stay skipped because skipping remains true.
		this.skipDepth = depth;
		this.skipElement = qName;
		skipping = true;
	}

	void stopSkipping(int depth, String qName)
	{
		if (depth == this.skipDepth && qName.equals(this.skipElement))
		{
			skipping = false;
		}
	}

	boolean isSkipping()
	{
		return skipping;
	}
	
	private boolean isKeyField(String qName)
	{
		// With no entry for the class, nothing counts as a key field; for example OBSObjectId
		// counts only on Project and WBS.
		List<String> list = objectIdFields.get(helper.getClassName());
		if ( list == null )
		    return false;

		return list.contains(qName);
	}

	private boolean isThresholdField(String qName)
	{
		List<String> list = thresholdFields.get(helper.getClassName());
		if ( list == null )
		    return false;

		return list.contains(qName);
	}
	
	void startNode(String qName, boolean external) throws SAXException
	{
	    // startElement already checks for skipping; this guard repeats that check for direct
	    // callers.
	    if ( !isSkipping() )
	    {
	        // The helper switches before the node is linked, so the fields that follow are checked
	        // against the new class.
	        helper = createHelper(qName);
			BONode newNode = new BONode(qName);
			newNode.setExternal(external);
			current.addChildNode(newNode);
			newNode.setParent(current);
			current = newNode;
		}
	}

	void endNode(String qName) throws SAXException
	{
		if (!isSkipping() )
		{
			// UDF type and value are derived before leaving the node, once all of its fields have
			// been captured.
			applyUdfType(current);
			current = (BONode) current.getParent();
			// Restores the parent's helper; for the special names this is a new instance, and for
			// BusinessObjects it is null.
			helper = createHelper(current.getName());
			if (qName.equals("Project"))
			{
				// hand each finished project to the consumer thread
				waitForConsumer();
			}
		}
	}

	void startField(String qName)
	{
		// Key fields are never captured, even when importAll is false.
		if (isKeyField(qName))
		{
			return;
		}
		// With importAll true, a ProjectIssue's ProjectThresholdObjectId is still captured when
		// the helper says it is not writable; with importAll false, every non-key field is
		// captured.
		if (!importAll || isWritable(qName)
				|| isThresholdField(qName))
		{
			startCapture(qName);
		}
	}
	
	void endField(String qName)
	{
	    // Runs for every end tag that is not an object node; fields that were not captured leave
	    // the node unchanged, and a captured empty element stores an empty string.
	    if ( isCapturing() )
	    {
	        current.setValue(qName, textBuffer.toString());
	        resetCapture();
	    }
	}

	void appendText(char[] chars, int start, int length)
	{
		// SAX may split one text run across several calls, so the text is appended rather than
		// replaced.
		if ( isCapturing() )
			textBuffer.append(chars, start, length);
	}

    synchronized void waitForConsumer()
	{
		// READY tells nextNode that root holds a finished project; notify wakes a consumer waiting
		// there.
		state = STATE_READY;
		notify();

		try
		{
			// wait releases the monitor held since parse2 began, letting the consumer run; an
			// interrupt just resumes parsing.
			wait();
		}
		catch(InterruptedException e)
		{
		}
	}

	synchronized void signalDone()
	{
		// Called on success from endDocument and on failure from parse2, so a waiting consumer
		// always wakes when parsing ends.
		state = STATE_DONE;
		notify();
	}
	
	public void run()
	{
		parse2(stream);
	}

    public void startParsing(InputStream inputStream) throws Exception
	{
    	this.stream = inputStream;
        // The thread is named after its default name, for example Thread-3 - XML Importer; this
        // method returns at once, and results arrive through nextNode.
        Thread thread = new Thread(this);
        thread.setName(thread.getName() + " - XML Importer");
        thread.start();
    }

	/**
	 * Synchronized, so the parser thread holds this monitor for the whole parse and a consumer in
	 * nextNode can enter only while the parser waits in waitForConsumer or after parsing ends.
	 */
	public synchronized void parse2(InputStream is)
	{
		try
		{
		    // A parser that rejects any of these features throws here, and the exception is
		    // reported like a parse error.
		    SAXParserFactory factory = SAXParserFactory.newInstance();
		    // external entities are not resolved
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		    factory.newSAXParser().parse(is, this);
		}
		catch(Exception ex)
		{
			String errorText = "";
			if (ex instanceof SAXParseException)
			{
				SAXParseException se = (SAXParseException) ex;
				errorText = "Xml parser error@Line:" + se.getLineNumber() + ":column:"+se.getColumnNumber() + " ";
			}
			parseError = new XMLImporterException(errorText  + ex.getMessage(), ex);
			
			signalDone();
		}
		finally
		{
            try
			{
				is.close();
			}
			catch (Exception ex)
			{
			    // ignore
			}
		}
	}

	//================================ This is consumer code ================
		
	synchronized BONode nextNode() throws XMLImporterException
	{
		// Loops because a notification may arrive while the state is still IDLE, and interrupts
		// are ignored.
		while ((state != STATE_READY) && (state != STATE_DONE))
		{
			try
			{
				wait();
			}
            catch (InterruptedException e)
			{
			}
		}

		// The error is raised before any data is returned, and since it stays set every later call
		// throws it again.
		if ( parseError != null )
		    throw parseError;

		BONode next = null;
		// Takes the first child and clears the list so the tree does not grow across projects;
		// after DONE, an empty root yields null, which marks the end of the import.
		if (root.getChildren().size() > 0)
		{
			next = (BONode) root.getChildren().get(0);
			root.getChildren().clear();
		}
		// DONE is kept so that later calls return at once instead of waiting.
		if ( state != STATE_DONE )
			state = STATE_IDLE;
		// Wakes the parser blocked in waitForConsumer so it continues with the next project.
		notify();

		return next;
	}

	//================================ Override methods from DefaultHandler
	
	public void startDocument() throws SAXException
	{
	}

	public void endDocument() throws SAXException
	{
		// Normal end of the document; a failed parse signals from the catch in parse2 instead.
		signalDone();
	}

	public void startElement(String namespaceURI,
			String localName, String qName, Attributes atts) throws SAXException
	{
		// The root element resets the tree and does not count toward depth, matching endElement,
		// which also returns early for it.
		if (qName.equals("BusinessObjects"))
		{
			root = new BONode(qName);
			current = root;
			return;
		}

		boolean external = false;
		String extValue = atts.getValue("external");
		if (extValue != null && extValue.length() > 0 )
		{
			// Boolean.valueOf is true only for the text true in any letter case; yes or 1 give
			// false.
			external = Boolean.valueOf(extValue);
		}

		// Depth is raised before the skip check so that startSkipping sees top-level elements at
		// depth 1.
		depth++;
		startSkipping(depth, qName);

		if ( ! isSkipping() )
		{
    		if (isBusinessObjectElement(qName))
    		{
    			startNode(qName, external);
    		}
    		else
    		{
    			startField(qName);
    		}
		}
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
	{
		if (qName.equals("BusinessObjects"))
		{
			return;
		}
		
		if ( ! isSkipping() )
		{
    		// At an end tag the checks see the node being closed as current, not its parent.
    		if (isBusinessObjectElement(qName))
    		{
    			endNode(qName);
    		}
    		else
    		{
    			endField(qName);
    		}				
		}
		// Runs after the guard so the skipped element's own end tag is not processed; depth drops
		// last, so it still matches the depth recorded when skipping started.
		stopSkipping(depth, qName);
		depth --;
	}
	
	public void characters(char[] ch, int start, int length)
			throws SAXException
	{
		appendText(ch, start, length);
	}
	
	/**
	 * Called when the end element of a node is reached. For a <UDF> node the
	 * first UDF value field that is set determines the UDFDataType; the type
	 * and the value are stored in the DataType and DataValue fields.
	 * 
	 * @param item
	 *            the node being closed
	 */
    protected void applyUdfType(BONode item)
    {
        String dataTypeFieldName = "DataType";
        String dataValueFieldName = "DataValue";

        // Only <UDF> nodes are handled
        if (item.getName().equals("UDF"))
        {
            // The checks run in a fixed precedence: if both IntegerValue and TextValue were
            // captured, the type becomes INTEGER and the text is not copied; a UDF with none of
            // the seven value fields keeps DataType and DataValue unset.
            if (item.getValue("StartDateValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.START_DATE
                    .getValue());
                item
                    .setValue(dataValueFieldName, item
                        .getValue("StartDateValue"));
            }
            else if (item.getValue("FinishDateValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.FINISH_DATE
                    .getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("FinishDateValue"));
            }
            else if (item.getValue("IntegerValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.INTEGER.getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("IntegerValue"));
            }
            else if (item.getValue("DoubleValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.DOUBLE.getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("DoubleValue"));
            }
            else if (item.getValue("TextValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.TEXT.getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("TextValue"));
            }
            else if (item.getValue("CostValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.COST.getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("CostValue"));
            }
            else if (item.getValue("IndicatorValue") != null)
            {
                item.setValue(dataTypeFieldName, UDFDataType.INDICATOR.getValue());
                item.setValue(dataValueFieldName, item
                    .getValue("IndicatorValue"));
            }
        }
    }

}
