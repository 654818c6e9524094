package com.pelsavia.database.tools.Dataloader.output;

import com.pelsavia.database.PrimaveraDatabaseException;
import com.pelsavia.database.common.Base64;
import com.pelsavia.database.common.GenericDataTypes;
import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.RowElement;
import com.pelsavia.database.common.container.SQLRowContainer;
import com.pelsavia.database.common.container.XMLRowGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Iterator;

/** 
 * <B>XMLOutputter:</B> outputs the rows of a row container as XML
 * to an output stream.  The XML is based off of a design pattern
 * proprietary to Borland Delphi.
 *<P>
 * Example output:
 * <pre>
 *
 * <?xml version="1.0" encoding="UTF-8" standalone="yes"?>
 * <DATAPACKET Version="2.0">
 * <METADATA>
 *   <FIELDS>
 *     <FIELD attrname="RSRC_ID" fieldtype="i4"/>
 *     <FIELD attrname="CATEGORY_ID" fieldtype="i4"/>
 *     <FIELD attrname="PARENT_RSRC_ID" fieldtype="i4"/>
 *     ...
 *    <PARAMS/>
 * </METADATA>
 * <ROWDATA>
 *   <ROW RSRC_ID="-1" CATEGORY_ID="0" PARENT_RSRC_ID="0" ROLE_ID="0"
 *        PORG_ID="-1" USER_ID="11" RSRC_NAME="Administrator" RPT_ID="66"
 *        RSRC_TYPE="R_Type_Labor" ACTIVE_FLAG="Y" ROLE_LIMIT_FLAG="N" ROLE_LIMIT_OPT="M"
 *        POS_ID="5" UNIT_SPEC_ID="-1"
 *        RSRC_SHORT_NAME="Administ" SSALRY_LIMIT="0.0" UNIT_MULTI_BY="60.0" AUTOCALCULATE="Y"/>
 * </ROWDATA>
 * </DATAPACKET>
 *</pre>
 *
 */
public class XMLOutputter {


	public final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><DATAPACKET Version=\"2.0\"><METADATA><FIELDS>";
	public final String XML_CLOSE_FIELDS = "</FIELDS><PARAMS/></METADATA><ROWDATA>";
	public final String XML_END = "</ROWDATA></DATAPACKET>";
	
	/**
	 * @param type
	 * @param len
	 * @return the delphi field type format for a generic data type
	 */
	private String getDelphiFieldType(GenericDataTypes type, int len){
		// Every type not listed here, strings included, falls to the default and uses the element
		// size as WIDTH.
		switch(type){
		case SMALLINT:
		case TINYINT:
			return "fieldtype=\"i4\"";
		case INTEGER:
			return "fieldtype=\"i4\"";		
		case DATE:
			return "fieldtype=\"SQLdateTime\" SUBTYPE=\"Formatted\"";
		case DOUBLE: case NUMBER:
			return "fieldtype=\"r8\"";
		case MEMO:
		case CLOB:	
			return "fieldtype=\"bin.hex\" SUBTYPE=\"Text\"";
		case XMLTYPE:
			return "fieldtype=\"bin.hex\" SUBTYPE=\"Xml\"";
		case IMAGE:
		case BLOB:
			return "fieldtype=\"bin.hex\" SUBTYPE=\"Binary\" WIDTH=\"1\"";			
		default:
			return "fieldtype=\"string\" WIDTH=\"" + String.valueOf(len) + "\"";
		}
	}


	/**
	 * Method designed to extract a a delphi metadata field description from a RowElement.
	 *
	 * @param re - RowElement to analyze
	 * @return the delphi field description
	 */
	private String fieldText(RowElement re){
		String s = new String();

		s = "<FIELD attrname=\"" + re.getName() + "\" " +
				getDelphiFieldType(re.getType(), re.getSize()) + "/>";

		return s;
	}



	boolean treatEmptyStringsAsNull(RowContainer rc, RowElement re){
		// With no scrubber, empty strings are always written as absent attributes.
		if (rc.getScrubber()==null) return true;
		return rc.getScrubber().treatEmptyStringsAsNull(rc.getName(), re.getName());
	}






	/**
	 *  Outputs the rows stored in the row container as XML to an output stream.
	 * @param rc - resultset container.
	 * @param f - stream to write output to.
	 * @throws IOException
	 * @throws com.pelsavia.database.PrimaveraDatabaseException
	 * @throws SQLException
	 */

	public void output(SQLRowContainer rc, OutputStream f)
			throws IOException, SQLException, PrimaveraDatabaseException{


		// Order matters: header, one FIELD per column, the fields close, then one ROW per record,
		// then the end tags; the reader expects this layout.
		f.write(XML_HEADER.getBytes("UTF-8"));
		Iterator<RowElement> rowIter = rc.iterator();
		RowElement ire;
		while (rowIter.hasNext()){
			ire = rowIter.next();
			f.write(fieldText(ire).getBytes("UTF-8"));
		}




		f.write(XML_CLOSE_FIELDS.getBytes("UTF-8"));
		String s;
		// Iterating the container's elements after Next() yields the current row's values, so the
		// column iterator is rebuilt per row.
		while (rc.Next()){
			f.write("<ROW".getBytes("UTF-8"));

			rowIter = rc.iterator();

			s = new String();
			boolean treatEmptyStringAsNull=false;
			while (rowIter.hasNext()){
				ire = rowIter.next();
				treatEmptyStringAsNull = treatEmptyStringsAsNull(rc, ire);
				
				// Null values, and empty strings when the scrubber says so, produce no attribute
				// at all rather than an empty one.
				if (!ire.isNull(treatEmptyStringAsNull)) {
					if (!XMLRowGenerator.isLobType(ire.getType())){
						try{
							s = " " + ire.getName() + "=\"" + 
							ire.getXMLSafeValue() + "\"";
						}catch (Exception ex){
							throw new PrimaveraDatabaseException(ex.getMessage());
						}
						f.write(s.getBytes("UTF-8"));
					}else{
						// LOB values are written Base64 encoded with a "b64" prefix
						try{
							// The "b64" prefix marks the value as Base64 of the value's UTF-8
							// bytes, telling it apart from plain text attributes.
							s = " " + ire.getName() + "=\"" + "b64" + 
							Base64.encodeBytes(ire.getValue().getBytes("UTF-8")) + "\"";
						}catch (Exception ex){
							throw new PrimaveraDatabaseException(ex.getMessage());
						}
						f.write(s.getBytes("UTF-8"));
					}
				}
				
			}
			f.write("/>".getBytes("UTF-8"));
		}
		f.write(XML_END.getBytes("UTF-8"));
	}



}
