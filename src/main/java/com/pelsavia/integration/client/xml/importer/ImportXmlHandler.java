/*
 * Builds a tree of BONode objects from a hierarchical XML file rooted at BusinessObjects, using
 * SAX callbacks. For each tag, startElement and endElement decide whether it opens a node or holds
 * a field. Nodes are pushed by startNode and popped by nextNode, which also swaps in the helper
 * for the new current node. Field text is gathered by characters and stored on the current node by
 * endValue. A Project element at depth one or two is skipped together with everything inside it.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ImportXmlHandler extends DefaultHandler {

	/**
	 * Per class name, the fields that are read even when the helper reports them as not writable.
	 * Only ThresholdParameter has an entry.
	 */
	private static final Map<String, List<String>> elementFields = new HashMap<String, List<String>>();
	static {
		elementFields.put("ThresholdParameter", Arrays.asList("ObjectId", "Type", "Name"));
	}
	

	/**
	 * Set when the BusinessObjects element opens and returned by parse2. It stays null if the
	 * document has no such element.
	 */
	BONode root;
	BONode current;
	
	/**
	 * Nesting below BusinessObjects, whose direct children are at depth one. It is raised before
	 * an element is examined and lowered only after its end is handled, so both callbacks see the
	 * same value.
	 */
	int depth = 0;

	InternalBOHelper helper;
	
	boolean inProject = false;
	int projectDepth = 0;
	String projectTag;

	StringBuffer textBuffer = new StringBuffer();
	boolean collecting = false;

	/**
	 * When false, every field element is collected, whatever the helper reports about writability.
	 */
	boolean writable = true;


	/**
	 * @return the writable
	 */
	public boolean isWritable() {
		return writable;
	}

	/**
	 * @param writable the writable to set
	 */
	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	/**
	 * Decides whether a tag opens a node instead of holding a field value. It is also called at
	 * the end tag, when current is already the node opened for that element, so the same-name rule
	 * can recognise it there. Some rules depend on the parent node or on the helper: Code is a
	 * node only with a Resource helper, and Values only under a ResourceCurve node.
	 */
	private boolean isContainerElement(String tag) {
		if (tag.equals("Codes")) {
			return true;
		} else if (tag.equals("Code") && helper.getClassName().equals("Resource")) {
			return true;
		} else if (((tag.equals("StandardWorkWeek") || tag
				.equals("HolidayOrExceptions")) && (current.getName()
				.equals("Calendar")))) {
			return true;
		} else if (tag.equals("StandardWorkHours")
				&& (current.getName().equals("StandardWorkWeek"))) {
			return true;
		} else if (tag.equals("HolidayOrException")
				&& (current.getName().equals("HolidayOrExceptions"))) {
			return true;
		} else if (tag.equals("WorkTime")
				&& ((current.getName().equals("StandardWorkHours")) || (current
						.getName().equals("HolidayOrException")))) {
			return true;
		} else if (tag.equals("UDF") || tag.equals("UDFs")) {
			return true;
		} else if (tag.equals("Values")
				&& (current.getName().equals("ResourceCurve"))) {
			return true;
		} else if (depth == 1) {
			// this is the root element for the schema
			return true;
		} else if (current != null && tag.equals(current.getName())) {
			// Element name is the same as that of the parent element,
			// that means it cannot be a field
			return true;
		} else if (helper.isAssociatedClass(tag)) {
			return true;
		} else {
			return false;
		}
	}

	boolean isWritableField(String fieldName) {
		return helper.isWritableField(fieldName);
	}

	protected InternalBOHelper newHelper(String tag) {
		return null;
	}

	/**
	 * Picks the helper for a tag: fixed helper classes for special tags, otherwise a BOHelperMap
	 * lookup. The Code and Values cases read this.helper, so the result depends on the helper at
	 * the moment of the call. In nextNode that is the closed child's helper. A null result is
	 * accepted only for BusinessObjects; any other unknown tag throws.
	 */
	InternalBOHelper createHelperFor(String tag) throws SAXException {
		String qName = tag;
		InternalBOHelper helper;

		if (tag.equals("Codes")) {
			helper = new CodesHelper();
		} else if (tag.equals("Code") && this.helper.getClassName().equals("Resource")) {
			helper = new CodeHelper();
		} else if (tag.equals("StandardWorkWeek")) {
			helper = new StandardWorkWeekHelper();
		} else if (tag.equals("StandardWorkHours")) {
			helper = new StandardWorkWeekTable();
		} else if (tag.equals("WorkTime")) {
			helper = new WorkTimeHelper();
		} else if (tag.equals("HolidayOrExceptions")) {
			helper = new HolidayOrExceptionsHelper();
		} else if (tag.equals("HolidayOrException")) {
			helper = new HolidayOrExceptionHelper();
		} else if (tag.equals("Values")
				&& this.helper.getClassName().equals("ResourceCurve")) {
			helper = new ValuesHelper();
		} else if (tag.equals("ShiftPeriod")) {
			helper = new ShiftPeriodProcessor();
		} else if (tag.equals("MemberProject")) {
			helper = new MemberProjectHelper();
		} else if (tag.equals("MemberRole")) {
			helper = new MemberRoleHelper();
		} else if (tag.equals("MemberResource")) {
			helper = new MemberResourceHelper();
		} else if (tag.equals("UDF")) {
			helper = new UDFHelper2();
		} else if (tag.equals("UDFs")) {
			helper = new UDFsHelper();
		} else if (qName.equals("APIBusinessObjects")) {
			throw new SAXException("This importer cannot handle "
					+ "flat schema xml file with APIBusinessObjects "
					+ "as root element. Expecting hierarchical schema "
					+ "xml file with BusinessObjects as root element.");
		} else {
			helper = (InternalBOHelper) BOHelperMap.getBOHelper(qName);
			if (helper == null && !qName.equals("BusinessObjects")) {
				throw new SAXException("Unrecognized class node:"
						+ qName);
			}
		}
		return helper;
	}

	private void startCollecting(String name) {
		collecting = true;
	}

	private boolean isCollecting() {
		return collecting;
	}

	/**
	 * Clearing the buffer keeps one field's text out of the next. Text outside a collected field
	 * never enters the buffer, because appendText checks the flag.
	 */
	private void stopCollecting() {
		if (collecting) {
			collecting = false;
			// reset the buffer
			textBuffer.delete(0, textBuffer.length());
		}
	}

	/**
	 * Only a Project tag at depth one or two starts skipping; deeper Project tags are processed
	 * like any other element.
	 */
	void enterProject(int depth, String tag) {
		if (depth <= 2 && tag.equals("Project")) {
			projectDepth = depth;
			projectTag = tag;
			inProject = true;
		}
	}

	/**
	 * Skipping ends only at an end tag matching both the recorded depth and the name. A nested
	 * element with another name or depth does not end it.
	 */
	void exitProject(int depth, String tag) {
		if (depth == projectDepth && tag.equals(projectTag)) {
			inProject = false;
		}
	}

	boolean isInProject() {
		return inProject;
	}

	/**
	 * Looks up the list by the current helper's class name. A class with no entry has no
	 * associated fields.
	 */
	private boolean isAssociatedField(String fieldName) {
		List<String> list = elementFields.get(helper.getClassName());
		if(list == null)
			return false;
		return list.contains(fieldName);
	}

	/**
	 * The helper is created from the old this.helper before current moves, which the Code and
	 * Values cases need. The new node is linked both ways and becomes current, so the fields that
	 * follow land on it.
	 */
	void startNode(String tag) throws SAXException {
		if (!isInProject()) {
			helper = createHelperFor(tag);
			BONode node = new BONode(tag);
			current.addChildNode(node);
			node.setParent(current);
			current = node;
		}
	}

	/**
	 * Finishes the UDF data on the node being closed before popping, since after the pop current
	 * is the parent. The parent's helper is rebuilt from its name rather than restored.
	 */
	void nextNode(String tag) throws SAXException {
		if (!isInProject()) {
			addUdf2(current);
			current = (BONode) current.getParent();
			String name = current.getName();
			helper = createHelperFor(name);
		}
	}

	/**
	 * When writable is true, a field is collected only if the helper reports it writable or
	 * elementFields lists it for the helper's class. Any other field is ignored and its text
	 * dropped.
	 */
	void addField(String qName) {
		if (!writable || (isWritableField(qName) || isAssociatedField(qName))) {
			startCollecting(qName);
		}
	}

	void endValue(String tag) {
		if (isCollecting()) {
			// found field with value
			current.setValue(tag, textBuffer.toString());
			stopCollecting();
		}
	}

	void appendText(char[] ch, int start, int length) {
		if (isCollecting()) {
			textBuffer.append(ch, start, length);
		}
	}

	/**
	 * External general and parameter entities are disabled before parsing. The factory is not made
	 * namespace aware, so tags are compared by their qualified names as written.
	 */
	public BONode parse2(InputStream is) throws ParserConfigurationException,
			SAXException, IOException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// external entities are not resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		sp.parse(is, this);
		return root;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String tag,
			Attributes atts) throws SAXException {

		// The root element only creates the tree root and leaves depth unchanged, so its children
		// are at depth one.
		if (tag.equals("BusinessObjects")) {
			root = new BONode(tag);
			current = root;
		} else {
			depth++;
			// enterProject runs before the skip check, so the Project element itself is skipped
			// too.
			enterProject(depth, tag);
			if (!isInProject()) {
				if (isContainerElement(tag)) {
					startNode(tag);
				} else {
					addField(tag);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String tag)
			throws SAXException {

		if (tag.equals("BusinessObjects")) {
			// nothing to do for the root element
		} else {
			if (!isInProject()) {
				if (isContainerElement(tag)) {
					nextNode(tag);
				} else {
					endValue(tag);
				}
			}
			// Runs before depth is lowered, so depth matches the value recorded when Project
			// opened.
			exitProject(depth, tag);
			--depth;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		appendText(ch, start, length);
	}

	/**
	 * Sets DataType and DataValue on a UDF node from the first typed value present. The order
	 * checked is start date, finish date, integer, double, text, cost, indicator. For example, a
	 * UDF with only IntegerValue 5 gets the INTEGER type value and DataValue 5. Non-UDF nodes, and
	 * UDFs with none of these fields, are left unchanged.
	 */
	protected void addUdf2(BONode node) {
		String name = node.getName();
		String dataType = "DataType";
		String dataValue = "DataValue";

		if (name.equals("UDF")) {
			if (node.getValue("StartDateValue") != null) {
				node.setValue(dataType, UDFDataType.START_DATE.getValue());
				node.putField(dataValue, node.getValue("StartDateValue"));
			} else if (node.getValue("FinishDateValue") != null) {
				node.setValue(dataType, UDFDataType.FINISH_DATE.getValue());
				node.putField(dataValue, node.getValue("FinishDateValue"));
			} else if (node.getValue("IntegerValue") != null) {
				node.setValue(dataType, UDFDataType.INTEGER.getValue());
				node.putField(dataValue, node.getValue("IntegerValue"));
			} else if (node.getValue("DoubleValue") != null) {
				node.setValue(dataType, UDFDataType.DOUBLE.getValue());
				node.putField(dataValue, node.getValue("DoubleValue"));
			} else if (node.getValue("TextValue") != null) {
				node.setValue(dataType, UDFDataType.TEXT.getValue());
				node.putField(dataValue, node.getValue("TextValue"));
			} else if (node.getValue("CostValue") != null) {
				node.setValue(dataType, UDFDataType.COST.getValue());
				node.putField(dataValue, node.getValue("CostValue"));
			} else if (node.getValue("IndicatorValue") != null) {
				node.setValue(dataType, UDFDataType.INDICATOR.getValue());
				node.putField(dataValue, node.getValue("IndicatorValue"));
			}
		}
	}

	static void log(String msg) {
	}

	void printRoot() {
		String prefix = "  ";
		printNode(prefix, root);
	}

	/**
	 * Writes the node recursively through log, with its fields indented one space further and its
	 * children six spaces further.
	 */
	static void printNode(String prefix, BONode node) {
		
		log(prefix + "<" + node.getName() + ">");
		Iterator index = node.getFieldNVIterator();
		while (index.hasNext()) {
			ImportNode.FieldNV field = (ImportNode.FieldNV) index.next();
			log(prefix + " " + field.getName() + "       ->        "
					+ field.getValue());
		}
		index = node.getChildrenIterator();
		while (index.hasNext()) {
			BONode child = (BONode) index.next();
			printNode(prefix + "      ", child);
		}

		log(prefix + "</" + node.getName() + ">");
		
	}
}
