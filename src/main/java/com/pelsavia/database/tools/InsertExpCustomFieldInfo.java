/*
 * Builds XML worklists of custom column definitions and turns them into DDL text. Each worklist is
 * a new DOM document whose WORKLIST root has a TYPE of CSDF or GCDF. The root gets one COLUMN
 * child per record, with the record's properties as attributes named like the table columns.
 * createScriptFileFromWorklist then passes such a document through an XSLT Transformer supplied by
 * the caller.
 */
package com.pelsavia.database.tools;

import com.pelsavia.database.common.ServerType;

import java.io.StringWriter;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the worklist documents of custom columns (a WORKLIST element with one COLUMN element per
 * record) and turns a worklist into a DDL script with the DDL generator stylesheet.
 */
public class InsertExpCustomFieldInfo
{
    private static Document newWorklist(String type) throws ParserConfigurationException
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("WORKLIST");
        root.setAttribute("TYPE", type);
        doc.appendChild(root);
        return doc;
    }

    /**
     * Appends to the document element, so the document must already have its WORKLIST root from
     * newWorklist.
     */
    private static Element column(Document doc)
    {
        Element e = doc.createElement("COLUMN");
        doc.getDocumentElement().appendChild(e);
        return e;
    }

    private static void set(Element e, String name, Object value)
    {
        // A null value leaves the attribute out rather than writing the text "null"; other values
        // are written with toString.
        if (value != null)
            e.setAttribute(name, value.toString());
    }

    public static Document getCSDefWorklistDocument(Collection<CSDFRecord> records) throws ParserConfigurationException
    {
        Document doc = newWorklist("CSDF");
        // Records become COLUMN elements in the collection's iteration order, and an empty
        // collection gives a WORKLIST with no children.
        for (CSDFRecord r : records)
        {
            Element e = column(doc);
            set(e, "COLUMN_NUMBER", r.getColumnNumber());
            set(e, "DEFINITION_NAME", r.getDefinitionName());
            set(e, "DESCRIPTION", r.getDescription());
            set(e, "MASTER_KEY", r.getMasterKey());
            set(e, "START_COLUMN", r.getStartColumn());
            set(e, "WIDTH", r.getWidth());
        }
        return doc;
    }

    public static Document getGCDefWorklistDocument(Collection<GCDFRecord> records) throws ParserConfigurationException
    {
        Document doc = newWorklist("GCDF");
        for (GCDFRecord r : records)
        {
            Element e = column(doc);
            set(e, "CDI_LENGTH", r.getCdiLength());
            set(e, "CDI_NAME", r.getCdiName());
            set(e, "CDI_TABLE", r.getCdiTable());
            set(e, "CDI_TYPE", r.getCdiType());
            set(e, "DESCRIPTION", r.getDescription());
        }
        return doc;
    }

    /**
     * @param trans the DDL generator, given the server's short name (or, ss) as parameter "dbtype"
     * @return the script text
     */
    public static String createScriptFileFromWorklist(Document worklist, ServerType dbType, Transformer trans) throws TransformerException
    {
        StringWriter out = new StringWriter();
        // ORACLE passes "or", SQLSERVER "ss" and SYBASE "asa".
        trans.setParameter("dbtype", dbType.getShortName());
        trans.transform(new DOMSource(worklist), new StreamResult(out));
        // Clearing the parameter after a successful transform lets the same Transformer be reused
        // for another server type without an old dbtype left over.
        trans.clearParameters();
        return out.toString();
    }
}
