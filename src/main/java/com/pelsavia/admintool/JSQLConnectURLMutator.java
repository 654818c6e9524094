/*
 * Rewrites matching database URLs in a configuration DOM in place. mutate selects the URL text
 * nodes under every Instance and MethodologyManagement element and matches each against a
 * case-insensitive pattern. Matching nodes get a URL built by DatabaseURLBuilder.getSqlServerURL
 * from the captured host, port and database name; other nodes stay as they are. Any failure is
 * wrapped in a PhoenixException.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.db.DatabaseURLBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class JSQLConnectURLMutator
    implements ConfigMutator
{
    public JSQLConnectURLMutator()
    {
    }

    public void mutate(Document xml)
        throws PhoenixException
    {
        // Declared outside the try so the error message can name the URL that was being processed
        // when the failure occurred.
        String url = null;
        try
        {
            Pattern p = Pattern.compile("jdbc\\:JSQLConnect\\://([^:]*):([^/]*)/database\\s*=\\s*(.*)", Pattern.CASE_INSENSITIVE);
            //find the database URLs of the instances and of methodology management
            XPathFactory xpf = XPathFactory.newInstance();
            XPath xp = xpf.newXPath();
            XPathExpression xpe = xp.compile("//Instance/URL/text()|//MethodologyManagement/URL/text()");
            NodeList nl = (NodeList)xpe.evaluate(xml.getDocumentElement(), XPathConstants.NODESET);
            for ( int i =0; i < nl.getLength(); i++ )
            {
                Text t = (Text)nl.item(i);
                // Trimmed first because the pattern must match the entire value.
                url = t.getNodeValue().trim();
                Matcher m = p.matcher(url);
                if ( m.matches() )
                    t.setNodeValue(DatabaseURLBuilder.getSqlServerURL(m.group(1), m.group(2), m.group(3), false));
            }

        }
        catch ( Exception e)
        {
            throw new PhoenixException("Failed upgrading database URLs " + (url != null ? ": " + url : ""), e);
        }
    }

}
