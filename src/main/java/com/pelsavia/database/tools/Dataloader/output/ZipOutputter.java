package com.pelsavia.database.tools.Dataloader.output;

import com.pelsavia.database.PrimaveraDatabaseException;
import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.tools.Dataloader.TableScrubber;
import com.pelsavia.database.tools.Dataloader.ZipOutputStreamProvider;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**  <b>ZipOutputter:</b> given a connection, extracts data
 *  and then exports the data to a zip file.
 *  
 *<P>
 *  Usage example:
 *<PRE>
 * 
 *  Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@dbhost.example:1521:DBNAME", "USERNAME", "PASSWORD");
 *  TableScrubber ts = new TableScrubber("P6");
 *  ZipOutputStreamProvider zip = new ZipOutputStreamProvider(new FileOutputStream("file.zip"));
 * 
 *  ZipOutputter o = new ZipOutputter(zip);
 *  o.setTablePattern("%");
 *  o.setScrubber(ts);
 *  o.output(conn);
 *
 * !WARNING! - both the connection and scrubber must be intact - closed scrubbers or connections here
 * will cause inconsistent results.  Should be called as the last action of a process. 
 * </pre>
 * <p>
 */
public class ZipOutputter {

	private String m_tablepattern="%";

	private ArrayList<String> m_tables, m_excludedTables;			
	private Connection m_conn;
	private TableScrubber m_scrubber=new TableScrubber();

	private ZipOutputStreamProvider m_outputProvider;

	/**
	 * Utilitarian constructor
	 * @param provider - link back to source zip output stream provider
	 */
	public ZipOutputter(ZipOutputStreamProvider provider ){
		m_tables=new ArrayList<String>();
		m_excludedTables=new ArrayList<String>();
		m_outputProvider = provider;
	}

	/**
	 * @param scrubber - sets the scrubber to use with this output 
	 */
	public void setScrubber(TableScrubber scrubber){
		m_scrubber = scrubber;
	}
	/**
	 * Sets the default SQL Table Filter (LIKE) used to locate source tables. Default = '%'.
	 * @param pattern
	 */
	public void setTablePattern(String pattern){
		m_tablepattern = pattern;
	}
	/**
	 * Optional method call for user controlled table selection.  If called, the default 
	 * behavior of setTablePattern will not take effect. You must do your own exclusion filtering 
     * when using this method call.
	 * 
	 * @param tables
	 */
	public void setTables(ArrayList<String> tables){
		m_tables = tables;
	}

	/**
	 * @return the pattern used to extract an arraylist of tables from a table dictionary
	 */
	public String getTablePattern(){
		return m_tablepattern;		
	}
	
	/*
	 * Add a table to the excluded list
	 * @param table 
	 */
	public void excludeTable(String table){
		m_excludedTables.add(table);
	}
	
	/*
	 * Creates a zip with an xml entry per table, named after the table
	 */
	private void createZip() throws IOException, SQLException, PrimaveraDatabaseException{
		ZipOutputStream zipOutputStream = m_outputProvider.getOutputStream();
		
		//for each table, create an entry
		ZipTableOutputter zipTableOutputter = new ZipTableOutputter();
		for (String tablename : m_tables){
			// Tables the caller's scrubber excludes are skipped; ZipTableOutputter also applies
			// its own scrubber.
			if (!m_scrubber.isExcluded(tablename) && !m_excludedTables.contains(tablename)){
				zipTableOutputter.output(m_conn, tablename, zipOutputStream);
			}
		}
		
		// add a prm_info.txt entry holding the schema version
		ZipEntry entry = new ZipEntry("prm_info.txt");
		zipOutputStream.putNextEntry(entry);
		// getBytes() here uses the platform default charset.
		zipOutputStream.write(DatabaseHelper.getSchemaVersionString(m_conn).getBytes());
		zipOutputStream.closeEntry();
		
		// Closing finishes the zip; this outputter cannot be used to write again to the same
		// provider.
		zipOutputStream.close();
	}
	
	/**
	 * Performs the operation.
	 * 
	 * @param conn 
	 * @throws PrimaveraDatabaseException
	 */
	public void output( Connection conn) throws PrimaveraDatabaseException{
		m_conn=conn;
		// The pattern is used only when no explicit table list was given, or it is empty; an
		// explicit list bypasses the pattern entirely.
		if (m_tables==null || m_tables.size()==0){
			try{
				//run a dictionary by table pattern to find all the tables...

				DataDictionary dd = new DataDictionary(conn);
				//only do this if m_tables is null or empty.
				if (m_tables==null || m_tables.isEmpty()) m_tables=dd.getTables(m_tablepattern);
				// An empty match is an error, so no zip holding only prm_info.txt is ever written.
				if (m_tables.size()==0) throw new PrimaveraDatabaseException("No tables for pattern " + m_tablepattern);
			}catch (SQLException ex) {
				throw new PrimaveraDatabaseException(ex.getMessage());
			}
		}
		
		try{
			createZip();
		}catch (Exception ex){
			ex.printStackTrace();
			throw new PrimaveraDatabaseException(ex.getMessage());
		}

	}
}
