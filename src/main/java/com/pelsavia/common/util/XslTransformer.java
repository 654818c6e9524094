/*
 * Compiles a stylesheet once with the JAXP TransformerFactory and runs it against a fresh empty
 * DOM document, so the output comes only from the stylesheet and the parameters set before
 * transform. Parameters stay on the Transformer across calls until replaced.
 */
package com.pelsavia.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

/**
 * An XSL stylesheet that builds its output from the parameters set on it: it is applied to an
 * empty document.
 */
public class XslTransformer
{
    private final Transformer transformer;

    private XslTransformer(Transformer transformer)
    {
        this.transformer = transformer;
    }

    /** Loads the stylesheet at url. */
    public static XslTransformer create(URL url) throws IOException, TransformerException
    {
        InputStream in = url.openStream();
        try
        {
            // The URL's external form is passed as the system id so that relative xsl:include,
            // xsl:import and document() paths resolve against the stylesheet's location. The
            // stream can be closed afterwards because the stylesheet is compiled here.
            return new XslTransformer(TransformerFactory.newInstance().newTransformer(
                    new StreamSource(in, url.toExternalForm())));
        }
        finally
        {
            IOCloserUtils.close(in);
        }
    }

    /** The same as create. */
    public static XslTransformer load(URL url) throws IOException, TransformerException
    {
        return create(url);
    }

    public void setParameter(String name, Object value)
    {
        transformer.setParameter(name, value);
    }

    public void transform(Result result) throws TransformerException, ParserConfigurationException
    {
        // A new empty document is built on each call. A JAXP Transformer is not meant for
        // concurrent use, so one instance should not run transforms on several threads at once.
        transformer.transform(new DOMSource(
                DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()), result);
    }
}
