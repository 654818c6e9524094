/*
 * Parses stored expression XML into UDFIndicatorExpression objects, one for each EXP element.
 * Literal bounds pass through the two protected hooks, which subclasses can override to convert
 * them. Field-name bounds are kept as they are.
 */
package com.pelsavia.common.indicators;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.log.LogFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

/**
 * Reads the stored indicator expressions of a UDF type: the EXP elements written by
 * UDFIndicatorExpression.getXmlElement (op, val1 or fld1, val2 or fld2, ind, color).
 */
public class IndicatorExpressionParser
{
    public List<UDFIndicatorExpression> parsefromString(String xml)
    {
        List<UDFIndicatorExpression> result = new ArrayList<UDFIndicatorExpression>();
        // Null or blank text gives an empty list, not an error.
        if (xml == null || xml.trim().length() == 0)
            return result;
        try
        {
            Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
            List<Element> exps = new ArrayList<Element>();
            // getDescendants does not include the element it is called on, so a document that is a
            // single EXP is added here.
            if ("EXP".equals(root.getName()))
                exps.add(root);
            for (Iterator it = root.getDescendants(new ElementFilter("EXP")); it.hasNext(); )
                exps.add((Element) it.next());
            for (Element e : exps)
            {
                String min = e.getAttributeValue("val1");
                // A literal value wins over a field reference; with neither, the bound is null.
                min = min != null ? getMinStringValue(min) : e.getAttributeValue("fld1");
                String max = e.getAttributeValue("val2");
                max = max != null ? getMaxStringValue(max) : e.getAttributeValue("fld2");
                String color = e.getAttributeValue("color");
                // A stored color of "null" means no color. The ind attribute is parsed as an int
                // after trimming and must be present.
                result.add(new UDFIndicatorExpression(e.getAttributeValue("op"), min, max,
                        Integer.parseInt(e.getAttributeValue("ind").trim()), "null".equals(color) ? null : color));
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a malformed document or a missing or non-numeric ind, ends
            // parsing. The expressions read up to that point are still returned.
            LogFactory.getLogger(IndicatorExpressionParser.class).error("Cannot read indicator expression: " + xml, e);
        }
        return result;
    }

    /**
     * Returns the lower bound unchanged; an exception thrown by an override is logged by
     * parsefromString.
     */
    protected String getMinStringValue(String valAttr) throws PhoenixException
    {
        return valAttr;
    }

    protected String getMaxStringValue(String valAttr) throws PhoenixException
    {
        return valAttr;
    }
}
