/*
 * Loads one XML file into a DOM when constructed, then lets callers query it with XPath, add
 * elements to it, and serialize it to another file. Every method works on the same parsed
 * document, so changes pile up until writeModifiedDomTree writes them out. createGlobalNode uses
 * read to find existing siblings under the /APIBusinessObjects root, and places the new element in
 * the order given by ApiBusinessObjectOrder.getNodeOrder().
 */
package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import com.pelsavia.integration.client.xml.xmlimporter.ApiBusinessObjectOrder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XPathReaderWriter 
{
	private final File sourceFile;
	/**
	 * The in-memory tree that createGlobalNode and appendChildNode change in place; the source
	 * file itself is never rewritten.
	 */
	private Document document;
	private XPath xPath;
		
	public XPathReaderWriter(File xmlFile)
	{
		this.sourceFile = xmlFile;
		loadDocument();
	}

	/**
	 * Parse errors are rethrown as unchecked exceptions, so no object is left with a null document
	 * or xPath, which every later call on this object relies on.
	 */
	private void loadDocument()
	{
	    try {
	    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    	// external entities and DTDs are not resolved
	    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    	factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    	// Passing a reader decodes the bytes as UTF-8 whatever encoding the XML prolog
	    	// declares.
	    	document = factory
					.newDocumentBuilder()
					.parse(new InputSource(new InputStreamReader(new FileInputStream(sourceFile), StandardCharsets.UTF_8)));
			xPath = XPathFactory.newInstance().newXPath();
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		} catch (SAXException ex) {
			throw new IllegalStateException(ex);
		} catch (ParserConfigurationException ex) {
			throw new IllegalStateException(ex);
		}
	}
	
	/**
	 * Serializes the whole tree indented and writes it as UTF-8. Failures are thrown as unchecked
	 * exceptions, so callers can tell whether the file was written.
	 */
	public void writeModifiedDomTree(File targetFile)
	{
		 StringWriter writer;
		 try {
			 Transformer transformer = TransformerFactory.newInstance().newTransformer();
		     transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		     String xmlString = "";
		    writer = new StringWriter();
		    // The tree is rendered into memory first, and the target file is opened only after the
		    // transform has succeeded.
		    StreamResult stresult = new StreamResult(writer);
		    DOMSource source = new DOMSource(document);
	     	transformer.transform(source, stresult);
		    xmlString = stresult.getWriter().toString();
		    
		    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile), StandardCharsets.UTF_8));
			out.write(xmlString);
			out.close();	
		} catch (TransformerConfigurationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (TransformerFactoryConfigurationError e) {
			throw e;
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public Object read(String expression, QName returnType)
	{
		XPathExpression xPathExpression;
		try {
			// The expression is compiled again on every call; nothing is cached.
			xPathExpression = xPath.compile(expression);
			return xPathExpression.evaluate(document, returnType);
		} catch (XPathExpressionException ex) {
			// An invalid expression is only printed here, so callers get null and must check for
			// it before casting.
			ex.printStackTrace();
		}
		return null;
	}
	
	public Node createGlobalNode(String nodeName)
	{
		Element elementToBeInserted = document.createElement(nodeName);
		List<String> orderList = ApiBusinessObjectOrder.getNodeOrder();
		// The result is -1 when the name is not in the order list; the element is then created but
		// not attached anywhere.
		int insertBeforeOrder = orderList.indexOf(nodeName);
		Node apiBONode = (Node) read("/APIBusinessObjects", XPathConstants.NODE);
		
		if (insertBeforeOrder != -1)
		{
			boolean found = false;
			// The scan starts at the new name's own position, so an element that already has
			// instances goes before the first of them. With order [A, B, C] and new name B, if no
			// B exists but C does, the element goes before the first C.
			for (int i=insertBeforeOrder; i<orderList.size(); i++)
			{
				String name = orderList.get(i);
				// Only direct children of the root are matched, so elements nested deeper never
				// decide where the new element goes.
				NodeList nodeList =  (NodeList) read("/APIBusinessObjects/"+name, XPathConstants.NODESET);
				if (nodeList !=null && nodeList.getLength() > 0)
				{
					Node firstNode = nodeList.item(0);
					apiBONode.insertBefore(elementToBeInserted, firstNode);
					found = true;
					break;
				}
			}
			
			// No element named at or after this position exists, so the new element becomes the
			// root's last child.
			if (!found)
				apiBONode.appendChild(elementToBeInserted);
			return elementToBeInserted;
		}
		else
			return elementToBeInserted;	
	}

	/**
	 * The child always goes after the parent's existing children, and the value is stored as text
	 * content, not parsed as markup.
	 */
	public void appendChildNode(Node parent, String nodeName, String nodeValue)
	{
		Node child = document.createElement(nodeName);
		child.setTextContent(nodeValue);
		parent.appendChild(child);
	}
}
