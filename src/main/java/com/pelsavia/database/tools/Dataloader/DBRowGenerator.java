/*
 * Reads every row of one source table with a generated SELECT and passes them to an XMLRowHandler,
 * first as metadata and then row by row. The query is cached together with the table name, so
 * repeated runs on the same table reuse it. A TableScrubber decides whether a table is skipped and
 * is handed to each SQLRowContainer. The static type mapper turns field type codes into
 * GenericDataTypes.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.GenericDataTypes;
import com.pelsavia.database.common.container.SQLRowContainer;
import com.pelsavia.database.common.container.XMLRowHandler;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class DBRowGenerator {
	
	private String m_sql = "";
	private String m_table = "";
	/**
	 * Default scrubber; setScrubber replaces it, and the three empty-string allowances below go
	 * with it.
	 */
	private TableScrubber m_scrubber = createTableScrubber();
	
	private static TableScrubber createTableScrubber()
	{
		// FSENTRY_NAME may hold empty strings in these tables
		TableScrubber scrubber = new TableScrubber();
		scrubber.addAllowEmptyString("VERSION_FSENTRY", "FSENTRY_NAME");
		scrubber.addAllowEmptyString("PRIMAREPFSENTRY", "FSENTRY_NAME");
		scrubber.addAllowEmptyString("PRIMACRFSENTRY", "FSENTRY_NAME");
		return scrubber;
	}
	
	public void setRowhandler(XMLRowHandler rowhandler) {
		this.rowhandler = rowhandler;
	}
	public XMLRowHandler getRowhandler() {
		return rowhandler;
	}
	/**
	 * Must be set before run, which calls it without a null check.
	 */
	private XMLRowHandler rowhandler = null;
	
	public void setScrubber(TableScrubber scrubber)
	{
		m_scrubber = scrubber;
	}
	
	public void run (Connection sourceConn, Connection targetConn, String table) throws Exception {
		
		int row = 0;
		try {
			DataDictionary dd = new DataDictionary(sourceConn);
            if(!dd.tableExists(table))
            {
            	  
            }
            
            // Rebuilt when nothing is cached or the table differs, ignoring case; columns ID and
            // NAME of table T give SELECT ID,NAME FROM T.
            if (m_sql.length()==0 || !m_table.equalsIgnoreCase(table))
            {
	            m_sql = "";
	            ArrayList<String> columns = dd.getColumns(table);
	            
	            for(Iterator i = columns.iterator();i.hasNext();)
	            {
	                if (m_sql.length()==0)
	                	m_sql = "SELECT " + (String) i.next();
	                else
	                    m_sql += ("," + (String) i.next());                              
	            }
	            m_sql += ( " FROM " + table);
	            m_table = table; 
            }
            
            // Excluded tables are skipped entirely, so the handler sees neither metadata nor rows
            // for them.
            if (!m_scrubber.isExcluded(table))
            {
	            Statement stmt = sourceConn.createStatement();
	            ResultSet rs = stmt.executeQuery(m_sql);
	            SQLRowContainer src = new SQLRowContainer(rs,table,m_scrubber);
	            rowhandler.processMetaData(src);
	            while (src.Next())
	            {
		            // Counted before the call, so the first row is numbered 1.
		            row++;
		            rowhandler.processRow(src,row);
	            }
	            rs.close();
	            stmt.close();
            }
		}catch (SQLException ex){
			ex.printStackTrace();
			throw ex;
		}
}
	
	/**
	 * Matches field_type ignoring case. bin.hex maps to CLOB for sub_type Text and to BLOB for
	 * Binary, and any other combination falls back to STRING. sub_type is read only for bin.hex,
	 * so it may be null otherwise.
	 */
	public static GenericDataTypes GenericDataTypeFromFieldType(String field_type,String sub_type)
    {
        if(field_type.compareToIgnoreCase("r8")==0)
            return GenericDataTypes.NUMBER;

        if(field_type.compareToIgnoreCase("SQLdateTime")==0)
            return GenericDataTypes.DATE;

        if(field_type.compareToIgnoreCase("i4")==0)
            return GenericDataTypes.INTEGER;

        if(field_type.compareToIgnoreCase("bin.hex")==0 && sub_type.compareToIgnoreCase("Text")==0)
            return GenericDataTypes.CLOB;

        if(field_type.compareToIgnoreCase("bin.hex")==0 && sub_type.compareToIgnoreCase("Binary")==0)
            return GenericDataTypes.BLOB;

        return GenericDataTypes.STRING;
    }
}
