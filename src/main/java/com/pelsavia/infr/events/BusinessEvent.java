package com.pelsavia.infr.events;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Business Event is a class that holds information about a business event that needs to be sent.
 */
public class BusinessEvent implements Serializable
{
    /**
     * The name of the event in the form of an xml qualified name.
     * <p/>
     * Format of the QName is {namespace}LocalPart     
     */
    private final QName               name;

    /**
     * The message of the event.
     */
    private final String              message;

    /**
     * Property values that would need to be sent across with the event.
     * In the form of a Key-Pair value.
     */
    private final Map<String, String> properties;

    public BusinessEvent(QName name, String message, Map<String, String> properties)
    {
        this.name = name;
        this.message = message;
        // A null map stays null rather than becoming empty. A non-null map is copied, so later
        // changes by the caller do not affect the event.
        if (properties == null)
        {
            this.properties = null;
        }
        else
        {
            this.properties = new HashMap<String, String>(properties);
        }
    }


    /** An event whose message is the given element written out as XML text, with no properties. */
    public BusinessEvent(QName name, org.w3c.dom.Element element)
    {
        this(name, toXml(element), null);
    }

    private static String toXml(org.w3c.dom.Element element)
    {
        try
        {
            java.io.StringWriter out = new java.io.StringWriter();
            javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
                new javax.xml.transform.dom.DOMSource(element), new javax.xml.transform.stream.StreamResult(out));
            return out.toString();
        }
        catch (javax.xml.transform.TransformerException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public QName getName()
    {
        return name;
    }

    public String getMessage()
    {
        return message;
    }

    public Map<String, String> getProperties()
    {
        if (properties == null)
        {
            return null;
        }
        // Each call returns a new copy, so changes to the result do not affect the event.
        return new HashMap<String, String>(properties);
    }
}
