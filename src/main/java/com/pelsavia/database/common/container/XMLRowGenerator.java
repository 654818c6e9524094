package com.pelsavia.database.common.container;

import com.pelsavia.database.common.GenericDataTypes;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XMLRowGenerator {

	private String		xmlfile = null;

	private XMLRowHandler rowhandler = null;
	private BufferedReader reader = null;

	/*
	 * The name or type specifier of the base 64 encoded header.
	 */
	public final static String BASE_64_ENCODED_HEADER = "b64";

	/**
	 * @param rowhandler The rowhandler to set.
	 */
	public void setRowhandler(XMLRowHandler rowhandler)
	{
		this.rowhandler = rowhandler;
	}

	/**
	 * @return Returns the rowhandler.
	 */
	public XMLRowHandler getRowhandler()
	{
		return rowhandler;
	}

	/**
	 * @return Returns the xmlfile.
	 */
	public String getXmlfile() {
		return xmlfile;
	}
	/**
	 * @param xmlfile The xmlfile to set.
	 */
	public void setXmlfile(String xmlfile) throws FileNotFoundException {
		this.xmlfile = xmlfile;
		try {
		// The file is opened here, not in run(), so a missing file fails at this call; this
		// replaces any reader set earlier through setReader.
		reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(xmlfile),"UTF-8"));
		} catch(UnsupportedEncodingException ex) {
			// shouldn't happen. everyone we care about knows UTF-8
		}
	}


	/**
	 * Parses the whole document on the calling thread, passing metadata and each row to the row
	 * handler; either setXmlfile or setReader must have been called first.
	 */
	public void run() throws Exception
	{
		if (reader == null)
			throw new Exception("Reader must be provided");
		if (rowhandler == null)
			throw new Exception("Row handler must be specified");

		// External general and parameter entities are turned off so the document cannot pull in
		// content from other files or URLs.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Now create a SAXParser object
		SAXParser sp = spf.newSAXParser();

		// Finally, create the XMLReader object
		XMLReader r = sp.getXMLReader();

		// RowDataHandler turns SAX events into RowContainer calls on the row handler given here.
		RowDataHandler handler = new RowDataHandler();
		r.setContentHandler(handler);
		handler.setRowhandler(rowhandler);

		// Create an InputSource over the reader
		InputSource input = new InputSource(reader);
		
		r.parse(input); // Parse referenced document
	}

	/**
	 * Determine the applicable type.
	 */
	public static GenericDataTypes GenericDataTypeFromFieldType(
			String field_type, String sub_type)
	{
		// Matching ignores case. sub_type is read only when field_type is "bin.hex", and a bin.hex
		// field with any other sub type falls through to STRING, as does any unknown field type.
		if (field_type.compareToIgnoreCase("r8") == 0)
			return GenericDataTypes.NUMBER;
		else if (field_type.compareToIgnoreCase("SQLdateTime") == 0)
			return GenericDataTypes.DATE;
		else if (field_type.compareToIgnoreCase("i4") == 0)
			return GenericDataTypes.INTEGER;
		else if (field_type.compareToIgnoreCase("bin.hex") == 0 && 
				sub_type.compareToIgnoreCase("Text") == 0)
			return GenericDataTypes.CLOB;
		else if (field_type.compareToIgnoreCase("bin.hex") == 0 && 
				sub_type.compareToIgnoreCase("XML") == 0)
			return GenericDataTypes.XMLTYPE;
		else if (field_type.compareToIgnoreCase("bin.hex") == 0 && 
				sub_type.compareToIgnoreCase("Binary") == 0)
			return GenericDataTypes.BLOB;
		else
			return GenericDataTypes.STRING;
	}
	
	/**
     * @param reader The reader to set.
     */
    public void setReader(BufferedReader reader)
    {
        this.reader = reader;
    }
    /**
     * @return Returns the reader.
     */
    public BufferedReader getReader()
    {
        return reader;
    }

    /**
	 * Get T/F for whether this data type is large object.
	 */
	public static boolean isLobType(GenericDataTypes type)
	{
		// MEMO and IMAGE count as large objects here, although GenericDataTypeFromFieldType never
		// produces them.
		if (type == GenericDataTypes.BLOB)
			return true;
		if (type == GenericDataTypes.CLOB)
			return true;
		if (type == GenericDataTypes.MEMO)
			return true;
		if (type == GenericDataTypes.IMAGE)
			return true;
		if (type == GenericDataTypes.XMLTYPE)
			return true;
		return false;
	}
}
