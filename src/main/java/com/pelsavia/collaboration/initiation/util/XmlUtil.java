package com.pelsavia.collaboration.initiation.util;

import com.pelsavia.PhoenixException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Each call creates its own factory and builder, so calls share no parser state.
 */
public class XmlUtil
{
  /**
    Creates and returns a new, empty XML document.
  **/
  public static Document createEmptyDocument()
    throws PhoenixException
  {
    // Get the DocumentBuilderFactory.
    //
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    // Use the DocumentBuilderFactory object to create a DocumentBuilder object.
    // The DocumentBuilder's newDocument method will use the factory's attributes
    // to create the XML Document.
    //
    DocumentBuilder db;

    try {
      db = dbf.newDocumentBuilder();
    }
    catch (ParserConfigurationException e) {
      throw new PhoenixException("", e);
    }

    // Create (and return) the Document.
    //
    return db.newDocument();
  }


  /**
    Parses and returns the given byte array as an XML document.
  **/
  public static Document parseDocument(byte[] contents)
    throws PhoenixException
  {
    // Get the DocumentBuilderFactory.
    //
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    // Use the DocumentBuilderFactory object to create a DocumentBuilder object.
    // The DocumentBuilder's parse method will use the factory's attributes
    // to build the XML Document.
    //
    DocumentBuilder db;

    // A parser that does not recognize one of these features throws ParserConfigurationException,
    // reported as "error parsing XML document" even though no bytes were read.
    try {
      // Do not resolve external entities or load external DTDs.
      //
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

      // The features must be set before this call, because a builder takes the factory's settings
      // when it is created and later changes would not apply to this parse.
      db = dbf.newDocumentBuilder();

      // Parse the document.
      //
      return db.parse(new ByteArrayInputStream(contents));
    }
    catch (ParserConfigurationException e) {
      throw new PhoenixException("error parsing XML document", e);
    }
    catch (SAXException e) {
      // Malformed input lands here, and the parser's own message is kept so callers can see what
      // failed.
      throw new PhoenixException(e.getMessage(), e);
    }
    catch (IOException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }


  /**
    Given a DOM document, serialize it to an XML string.
  **/
  public static String serializeDocument(Document doc)
    throws IOException
  {
    OutputFormat format = new OutputFormat();

    // Output is indented four spaces per nesting level.
    format.setIndent(4);
    format.setIndenting(true);

    StringWriter result;

    result = new StringWriter();

    XMLSerializer ser;

    ser = new XMLSerializer(result, format);
    ser.serialize(doc);

    return result.toString();
  }
}
