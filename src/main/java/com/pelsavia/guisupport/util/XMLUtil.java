package com.pelsavia.guisupport.util;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * SAX parsers for the XML the applets receive from the server; external entities are not
 * resolved.
 */
public class XMLUtil
{
    public static SAXParser newClientSAXParser() throws ParserConfigurationException, SAXException
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Factory features apply only to parsers created afterwards, so both must be set before
        // newSAXParser().
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return factory.newSAXParser();
    }
}
