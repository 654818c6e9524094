package com.pelsavia.integration.app.updatebaseline.util;

import java.io.Reader;
import java.io.Writer;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * This class is used to transform an XML file to another format using supplied 
 * XSL stylesheet.
 * 
 */
public class XslTransformer
{	
	private TransformerFactory transformerFactory;
			
	/**
     * Creates a new instance of the XslTransformer class.
     */
    public XslTransformer() 
    {
         // The factory is created once per instance and reused for every transform through it.
         transformerFactory = TransformerFactory.newInstance();
    }
    
    /**
     * Transform the XML file with the given XSL stylesheet and write the result
     * to the given writer.
     * 
     * @param xmlFile the xmlFile to be transformed.
     * @param xslFile the xsl file stylesheet used to transform the xml.
     * @param output the writer receiving the transformed result.
     */
    public void transform(Reader xmlFile, Reader xslFile, Writer output)
    	throws TransformerException 
    {
        // Readers are wrapped as given; they are not closed here, so the caller owns them.
        StreamSource  xml = new StreamSource(xmlFile);
        StreamSource  xsl = new StreamSource(xslFile);
        StreamResult result = new StreamResult(output);
        // Delegates to the Source overload so both entry points share one error mapping.
        transform(xml, xsl, result);
    }
    
    /**
     * Transform the XML file with the given XSL stylesheet and write the result
     * to the given result.
     * 
     * @param xml the xml file to be transformed.
     * @param xsl the xsl file stylesheet to used for transform xml.
     * 
     * @param result the returned result from the transforming.
     */
    public void transform(Source xml, Source xsl, Result result)
    	throws TransformerException 
    {                 
        try 
        {   
            // The stylesheet is compiled on every call; Templates is not kept between transforms.
            Templates template = transformerFactory.newTemplates(xsl);
            Transformer transformer = template.newTransformer();
            transformer.transform(xml, result);
        } 
        catch (TransformerConfigurationException tce) 
        {
        	// Only message and location are kept, so the cause and its stack trace are lost to
        	// callers.
        	throw new TransformerException(tce.getMessageAndLocation());
        } 
        catch (TransformerException te) 
        {
        	throw new TransformerException(te.getMessageAndLocation());
        }  
    }   
    
}
