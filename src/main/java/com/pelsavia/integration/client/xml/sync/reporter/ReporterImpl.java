/*
 * Builds the sync response as indented XML text in one StringBuilder that starts with the opening
 * UpdateProjectResponse tag. report writes each object at indentation level 1 through
 * appendObject. appendObject emits attributes, object ids, messages, an escaped stack trace and
 * nested UDF elements for UDFValue children, passing level + 1 down. Text content passes through
 * escapeXml before it enters the buffer. generateStringResponse closes the root and returns the
 * text, while the DOM and delete-unreferenced operations throw instead.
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

import org.w3c.dom.Document;

/**
 * Default implementation of Reporter.
 */
public class ReporterImpl implements Reporter {

	/**
	 * Holds the response text as it grows; each append method writes straight into it in document
	 * order.
	 */
	private final StringBuilder buffer;

	public ReporterImpl() {
		buffer = new StringBuilder("<UpdateProjectResponse>\n");
	}

	@Override
	public int getWarningCount() {
		return 0;
	}

	@Override
	public int getErrorCount() {
		return 0;
	}

	@Override
	public Document generateDOMResponse() {
		throw new SyncRuntimeException("Not supported.");
	}

	@Override
	public String generateStringResponse() {
		// Each call appends the closing tag again, so call this once, after every report call.
		buffer.append("</UpdateProjectResponse>\n");
		return buffer.toString();
	}

	@Override
	public void report(List<ControlObject> cobjList) {
		// Level 1 puts one tab before each top-level element, nested inside the root tag.
		for (ControlObject cobj : cobjList)
			appendObject(cobj, 1);
	}

	/**
	 * Appends the object result to the buffer.
	 *
	 * @param cobj
	 *            the ControlObject that holds the results of the requested
	 *            action.
	 * @param level
	 *            indentation depth of the object element.
	 */
	private void appendObject(ControlObject cobj, int level) {
		String objectName = cobj.getHelper().getClassName();
		// UDFValue objects are written as UDF elements, the same tag used for nested UDF children.
		if ("UDFValue".equals(objectName))
			objectName = "UDF";
		appendIndent(level);
		buffer.append("<");
		buffer.append(objectName);
		buffer.append(" action=\"");
		buffer.append(cobj.getRequestedActionCode().toString().toLowerCase());
		buffer.append("\" status=\"");
		buffer.append(cobj.getResultCode().toString().toLowerCase());
		buffer.append("\" executed=\"");
		buffer.append(cobj.getExecutedActionCode().toString().toLowerCase());
		buffer.append("\">\n");
		// Child lines go one level deeper: a top-level object at level 1 gets two tabs before its
		// ObjectId line.
		appendObjectIdElement(level + 1, "ObjectId", cobj.getNode());
		if (cobj.getDbNode() != null && cobj.getDbNode().containsField("ObjectId")
				&& !Objects.equals(cobj.getNode().getValue("ObjectId"), cobj.getDbNode().getValue("ObjectId")))
			appendObjectIdElement(level + 1, "RealObjectId", cobj.getDbNode());
		for (String msg : cobj.getMessages()) {
			appendIndent(level + 1);
			buffer.append("<Message>");
			buffer.append(escapeXml(msg));
			buffer.append("</Message>\n");
		}
		if (cobj.getException() != null) {
			appendIndent(level + 1);
			// The trace starts on its own line after the opening tag and is followed by a newline,
			// so the closing tag begins a fresh line.
			buffer.append("<DetailError>\n");
			StringWriter sw = new StringWriter();
			cobj.getException().printStackTrace(new PrintWriter(sw));
			buffer.append(escapeXml(sw.toString()));
			buffer.append("\n");
			appendIndent(level + 1);
			buffer.append("</DetailError>\n");
		}
		// for all childs - handle possible UDF
		for (ControlObject child : cobj.getChildList()) {
			// Only UDFValue children are written, each one level deeper; under a top-level object
			// the UDF tag gets two tabs and its fields three.
			if ("UDFValue".equals(child.getHelper().getClassName()))
				appendUdf(child, level + 1);
		}
		appendIndent(level);
		buffer.append("</");
		buffer.append(objectName);
		buffer.append(">\n");
	}

	/**
	 * Like appendObject, but writes the UDF type id and title from the node in place of object
	 * ids, and does not descend into children.
	 */
	private void appendUdf(ControlObject cobj, int level) {
		appendIndent(level);
		buffer.append("<UDF action=\"");
		buffer.append(cobj.getRequestedActionCode().toString().toLowerCase());
		buffer.append("\" status=\"");
		buffer.append(cobj.getResultCode().toString().toLowerCase());
		buffer.append("\" executed=\"");
		buffer.append(cobj.getExecutedActionCode().toString().toLowerCase());
		buffer.append("\">\n");
		appendFieldElement(level + 1, "TypeObjectId", cobj.getNode());
		appendFieldElement(level + 1, "TypeTitle", cobj.getNode());

		for (String msg : cobj.getMessages()) {
			appendIndent(level + 1);
			buffer.append("<Message>");
			buffer.append(escapeXml(msg));
			buffer.append("</Message>\n");
		}
		if (cobj.getException() != null) {
			appendIndent(level + 1);
			buffer.append("<DetailError>\n");
			StringWriter sw = new StringWriter();
			cobj.getException().printStackTrace(new PrintWriter(sw));
			buffer.append(escapeXml(sw.toString()));
			buffer.append("\n");
			appendIndent(level + 1);
			buffer.append("</DetailError>\n");
		}
		appendIndent(level);
		buffer.append("</UDF>\n");
	}

	private void appendFieldElement(int level, String fieldName, Node node) {
		// An absent node or field skips the element entirely.
		if (node == null || !node.containsField(fieldName))
			return;
		appendIndent(level);
		buffer.append("<");
		buffer.append(fieldName);
		buffer.append(">");
		buffer.append(escapeXml(node.getValue(fieldName)));
		buffer.append("</");
		buffer.append(fieldName);
		buffer.append(">\n");
	}

	private void appendObjectIdElement(int level, String tag, Node node) {
		if (node == null || !node.containsField("ObjectId"))
			return;
		appendIndent(level);
		buffer.append("<");
		buffer.append(tag);
		buffer.append(">");
		buffer.append(escapeXml(resolveObjectId(node)));
		buffer.append("</");
		buffer.append(tag);
		buffer.append(">\n");
	}

	private void appendIndent(int level) {
		// Writes one tab per level; level 0 writes nothing.
		for (int i = 0; i < level; i++)
			buffer.append("\t");
	}

	/**
	 * Escapes XML markup characters in element text; null is returned unchanged.
	 */
	private static String escapeXml(String text) {
		// Only <, > and & are replaced: for example a<b&c becomes a&lt;b&amp;c, and every other
		// character passes through unchanged.
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			default:
				sb.append(ch);
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * The helper registered for the node's element name feeds getObjectId, and an
	 * XMLProcessingException becomes an unchecked SyncRuntimeException.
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
		// Always throws, because this reporter keeps no delete-unreferenced section.
		throw new UnsupportedOperationException("This method is not supported.");
	}
}
