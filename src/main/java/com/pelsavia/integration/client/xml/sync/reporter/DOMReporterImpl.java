/*
 * Builds the sync response as an in-memory DOM tree under a namespaced UpdateProjectResponse root
 * created in the constructor. report adds one <Name>Response element per ControlObject.
 * reportDeleteUnreferenced gathers its elements in a separate container held aside until
 * generateDOMResponse attaches it last and returns the shared document. fillObjectElement writes
 * the action, status and executed attributes, object ids, messages, any stack trace and nested UDF
 * elements, and counts warnings and errors as it goes, so counts and tree are complete only after
 * all report calls.
 */
package com.pelsavia.integration.client.xml.sync.reporter;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DOM implementation of Reporter.
 */
public class DOMReporterImpl implements Reporter {

	/**
	 * Namespace of the root element only; the child elements below are created without a
	 * namespace.
	 */
	private static String OBJECT_NAMESPACE_URI = "http://xmlns.vendor.example/Suite/P6/V7/WS/Sync";

	private final Document document;
	private final Element rootElement;
	/**
	 * Created on the first non-empty reportDeleteUnreferenced call and kept out of the tree until
	 * generateDOMResponse appends it after the elements already added by report.
	 */
	private Element deleteUnreferencedElement = null;

	/**
	 * Tallies of WARNING and ERROR result codes, raised by countResult once per reported object
	 * and once per rendered UDF child.
	 */
	private int warningCount = 0;
	private int errorCount = 0;

	public DOMReporterImpl() {
		// The whitespace and comment settings affect only parsing, and the builder here only
		// creates an empty document; a configuration failure is rethrown as the unchecked
		// SyncRuntimeException.
		DocumentBuilderFactory docbf = DocumentBuilderFactory.newInstance();
		docbf.setIgnoringElementContentWhitespace(true);
		docbf.setIgnoringComments(true);
		DocumentBuilder docBuilder;
		try {
			docBuilder = docbf.newDocumentBuilder();
			document = docBuilder.newDocument();
			rootElement = document.createElementNS(OBJECT_NAMESPACE_URI, "UpdateProjectResponse");
			// Declares the xsi prefix on the root through the reserved xmlns namespace so the
			// serialized output carries the declaration.
			rootElement.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			document.appendChild(rootElement);
		} catch (ParserConfigurationException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public int getWarningCount() {
		return warningCount;
	}

	@Override
	public int getErrorCount() {
		return errorCount;
	}

	@Override
	public String generateStringResponse() {
		throw new SyncRuntimeException("Not supported.");
	}

	@Override
	public Document generateDOMResponse() {
		// Appending a node that is already in the tree moves it, so repeated calls still leave a
		// single container, at the end of the root.
		if (deleteUnreferencedElement != null)
			rootElement.appendChild(deleteUnreferencedElement);
		return document;
	}

	@Override
	public void report(List<ControlObject> cobjList) {
		for (ControlObject cobj : cobjList)
			reportObject(cobj);
	}

	/**
	 * Example: an object with WARNING that holds two UDFValue children with ERROR leaves
	 * warningCount 1 and errorCount 2; other codes change nothing.
	 */
	private void countResult(ControlObject cobj) {
		switch (cobj.getResultCode()) {
		case WARNING:
			warningCount++;
			break;
		case ERROR:
			errorCount++;
			break;
		default:
			break;
		}
	}

	/**
	 * Appends an element with the object result to the root element.
	 *
	 * @param cobj
	 *            the ControlObject that holds the results of the requested
	 *            action.
	 */
	private void reportObject(ControlObject cobj) {
		String objectName = cobj.getHelper().getClassName();
		// UDFValue objects get the element name UDFResponse rather than UDFValueResponse.
		if ("UDFValue".equals(objectName))
			objectName = "UDF";
		Element element = document.createElement(objectName + "Response");
		rootElement.appendChild(element);
		fillObjectElement(cobj, element);
	}

	private void fillObjectElement(ControlObject cobj, Element element) {
		countResult(cobj);
		// Each code's toString is lower-cased to form the attribute value.
		element.setAttribute("action", cobj.getRequestedActionCode().toString().toLowerCase());
		element.setAttribute("status", cobj.getResultCode().toString().toLowerCase());
		element.setAttribute("executed", cobj.getExecutedActionCode().toString().toLowerCase());
		appendObjectIdElement(element, "ObjectId", cobj.getNode());
		// RealObjectId is added only when the database node's ObjectId differs from the requested
		// one; a request node without an ObjectId value counts as differing.
		if (cobj.getDbNode() != null && cobj.getDbNode().containsField("ObjectId")
				&& !Objects.equals(cobj.getNode().getValue("ObjectId"), cobj.getDbNode().getValue("ObjectId")))
			appendObjectIdElement(element, "RealObjectId", cobj.getDbNode());
		for (String msg : cobj.getMessages()) {
			Element messageElement = document.createElement("Message");
			messageElement.setTextContent(msg);
			element.appendChild(messageElement);
		}
		if (cobj.getException() != null) {
			StringWriter sw = new StringWriter();
			// The full stack trace, causes included, is captured as text through a StringWriter.
			cobj.getException().printStackTrace(new PrintWriter(sw));
			Element errorElement = document.createElement("DetailedError");
			errorElement.setTextContent(sw.toString());
			element.appendChild(errorElement);
		}
		// for all childs - handle possible UDF
		for (ControlObject child : cobj.getChildList()) {
			// Only children whose helper class is UDFValue are rendered, nested inside this
			// element; any other children produce nothing here.
			if ("UDFValue".equals(child.getHelper().getClassName()))
				fillUdfElement(child, element);
		}
	}

	/**
	 * Same shape as fillObjectElement, but reports the UDF type id and title from the request node
	 * instead of object ids, and does not descend into children.
	 */
	private void fillUdfElement(ControlObject cobj, Element element) {
		countResult(cobj);
		Element udfElement = document.createElement("UDF");
		element.appendChild(udfElement);
		udfElement.setAttribute("action", cobj.getRequestedActionCode().toString().toLowerCase());
		udfElement.setAttribute("status", cobj.getResultCode().toString().toLowerCase());
		udfElement.setAttribute("executed", cobj.getExecutedActionCode().toString().toLowerCase());
		appendFieldElement(udfElement, "TypeObjectId", cobj.getNode());
		appendFieldElement(udfElement, "TypeTitle", cobj.getNode());

		for (String msg : cobj.getMessages()) {
			Element messageElement = document.createElement("Message");
			messageElement.setTextContent(msg);
			udfElement.appendChild(messageElement);
		}
		if (cobj.getException() != null) {
			StringWriter sw = new StringWriter();
			cobj.getException().printStackTrace(new PrintWriter(sw));
			Element errorElement = document.createElement("DetailedError");
			errorElement.setTextContent(sw.toString());
			udfElement.appendChild(errorElement);
		}
	}

	private void appendFieldElement(Element element, String fieldName, Node node) {
		// A missing node or field leaves the element out rather than writing it empty.
		if (node == null || !node.containsField(fieldName))
			return;
		Element fieldElement = document.createElement(fieldName);
		fieldElement.setTextContent(node.getValue(fieldName));
		element.appendChild(fieldElement);
	}

	private void appendObjectIdElement(Element element, String tag, Node node) {
		if (node == null || !node.containsField("ObjectId"))
			return;
		Element fieldElement = document.createElement(tag);
		fieldElement.setTextContent(resolveObjectId(node));
		element.appendChild(fieldElement);
	}

	/**
	 * Looks up the BO helper registered under the node's element name and lets the node compute
	 * its id with it; an XMLProcessingException is rethrown unchecked and aborts the report.
	 */
	private String resolveObjectId(Node node) {
		try {
			@SuppressWarnings("unchecked")
			InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap
					.getBOHelper(node.getName());
			return node.getObjectId(boHelper);
		} catch (XMLProcessingException e) {
			throw new SyncRuntimeException(e.getMessage(), e);
		}
	}

	@Override
	public void reportDeleteUnreferenced(List<ControlObject> cobjList) {
		// Null or empty input leaves the container uncreated, so no DeleteUnreferencedResponse
		// element appears.
		if (cobjList == null || cobjList.isEmpty())
			return;
		if (deleteUnreferencedElement == null)
			deleteUnreferencedElement = document.createElement("DeleteUnreferencedResponse");
		for (ControlObject cobj : cobjList) {
			// Every call adds to the same container, so results from several calls accumulate in
			// call order.
			String objectName = cobj.getHelper().getClassName();
			Element element = document.createElement(objectName + "Response");
			deleteUnreferencedElement.appendChild(element);
			fillObjectElement(cobj, element);
		}
	}
}
