package com.pelsavia.bo.events;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DOM helpers shared by the event builders. An event document has one root element, "Event",
 * that declares the xsi prefix used for nil values; values are written as element text.
 */
public abstract class BaseEventBuilder
{
    protected Document createDocument() throws ParserConfigurationException
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    protected Element createRootElement(Document doc)
    {
        Element root = doc.createElement("Event");
        // The prefix is declared as a plain attribute because the document is built without
        // namespace awareness. This makes the "xsi:nil" markers resolve once the document is
        // serialized.
        root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        doc.appendChild(root);
        return root;
    }

    /** Writes the value's text form; a null value leaves the element empty. */
    protected void setElementValue(Element element, Object value)
    {
        if (value != null)
            element.setTextContent(value.toString());
    }

    /** Writes the date as an xsd:dateTime without zone. */
    protected void setElementValue(Element element, Date value)
    {
        if (value != null)
            element.setTextContent(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(value));
    }
}
