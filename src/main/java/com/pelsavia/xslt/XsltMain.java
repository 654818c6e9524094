package com.pelsavia.xslt;

import java.io.File;
import java.net.URL;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Turns an exported project XML file into MS Project XML. The source file is named by the
 * primavera.xslt.sourcexml property and the result replaces the importexport.filepath file. The
 * stylesheet is the file args[0] or, when that is missing or empty, the resource P6ToMSP.xsl
 * beside this class.
 */
public class XsltMain
{
    public static void main(String[] args) throws Exception
    {
        String source = System.getProperty("primavera.xslt.sourcexml");
        String target = System.getProperty("importexport.filepath");
        // Both properties are required, and an empty value counts as missing.
        if (source == null || source.length() == 0 || target == null || target.length() == 0)
            throw new IllegalArgumentException("primavera.xslt.sourcexml and importexport.filepath must be set");
        // args[0] is a file path, turned into a URL so both stylesheet sources are read the same
        // way.
        URL xsl = args.length > 0 && args[0].length() > 0 ? new File(args[0]).toURI().toURL()
                : XsltMain.class.getResource("P6ToMSP.xsl");
        // getResource gives null when P6ToMSP.xsl is not beside this class.
        if (xsl == null)
            throw new IllegalStateException("Stylesheet P6ToMSP.xsl not found");
        // The URL's external form serves as the system id, so relative includes in the stylesheet
        // resolve beside it.
        Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl.toExternalForm()));
        t.transform(new StreamSource(new File(source)), new StreamResult(new File(target)));
    }
}
