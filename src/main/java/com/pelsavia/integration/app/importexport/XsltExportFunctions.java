package com.pelsavia.integration.app.importexport;

import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Helper functions for transforming xml files using xslt style sheets
 */
public class XsltExportFunctions
{
  /**
   * Transform an Argos xml file to a version 8.0 xml file.
   * @param sourceXmlReader Reader to the source xml file.
   * @param destXmlWriter Writer to the destination file.
   * @throws XMLExporterException if there is a problem transforming the xml files.
   */
  public static void transformArgosTo80(Reader sourceXmlReader, Writer destXmlWriter) throws XMLExporterException
  {
    // The style sheet is loaded from the classpath, so it must be packaged beside this class.
    transformXMLWithXSLT(sourceXmlReader, destXmlWriter, "/com/pelsavia/integration/app/importexport/xslt/v8.1ArgosToV8.0.xsl");
  }
  
  /**
   * Transform an xml file using the specified xsl file.
   * @param sourceXmlReader Reader to the source xml file.
   * @param destXmlWriter Writer to the destination file.
   * @param xslFile XSLT style sheet to use to transform source XML file to produces the destination xml file.
   * @throws XMLExporterException if there is a problem transforming the xml using the xsl.
   */
  public static void transformXMLWithXSLT(Reader sourceXmlReader, Writer destXmlWriter, String xslFile) throws XMLExporterException
  {
	  Reader xslBR = null;
    try
    {
      TransformerFactory xFactory = TransformerFactory.newInstance();
      // The path is absolute from the classpath root; a missing resource yields null here and
      // fails on the next line.
      InputStream resourceStream = XsltExportFunctions.class.getResourceAsStream(xslFile);      
      xslBR = new BufferedReader(new InputStreamReader(resourceStream));
      Transformer transformer = xFactory.newTransformer(new StreamSource(xslBR));
      transformer.transform(new StreamSource(sourceXmlReader), new StreamResult(destXmlWriter));
    }
    catch (TransformerException e)
    {
      // Only transformer failures are wrapped; runtime exceptions pass through unchanged after the
      // streams are closed.
      throw new XMLExporterException("Error transforming XML file", e);
    }
    finally
    {
      // Both streams passed in are closed here even though the caller opened them, so the caller
      // must not reuse them afterwards.
      if (destXmlWriter != null)
      {
        try { destXmlWriter.close(); } catch (IOException e) {/*ignore*/}
      }
      if (sourceXmlReader != null)
      {
        try { sourceXmlReader.close(); } catch (IOException e) {/*ignore*/}
      }
      if (xslBR != null)
      {
        try { xslBR.close(); } catch (IOException e) {/*ignore*/}
      }
    }
  }
}
