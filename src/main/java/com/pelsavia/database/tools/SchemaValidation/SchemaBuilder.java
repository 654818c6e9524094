/*
 * Reads a database's tables with their columns, triggers, indexes, constraints, grants and
 * synonyms, then its views and procedures, through an IDatabaseMetaData, and builds one JDOM XML
 * tree describing them. The type and version must be set, directly or through setSchemaString,
 * before generate(), because generate copies them onto the root element as it builds it. After
 * generate stores the tree in xmldoc, output, getSchemaDocument, getDocument and toFile all read
 * that same tree. During generate, registered listeners receive a begin event, a begin and a
 * complete event for each table, and a final complete event, each carrying the running table
 * counts kept in m_tablecount and m_tableprocessed.
 */
package com.pelsavia.database.tools.SchemaValidation;

import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.connection.DatabaseMetaData;
import com.pelsavia.database.common.connection.IDatabaseMetaData;
import com.pelsavia.database.common.dbo.DatabaseColumn;
import com.pelsavia.database.common.dbo.DatabaseConstraint;
import com.pelsavia.database.common.dbo.DatabaseIndex;
import com.pelsavia.database.common.dbo.DatabasePrivilege;
import com.pelsavia.database.common.dbo.DatabaseProcedure;
import com.pelsavia.database.common.dbo.DatabaseSynonym;
import com.pelsavia.database.common.dbo.DatabaseTable;
import com.pelsavia.database.common.dbo.DatabaseTrigger;
import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.output.DOMOutputter;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class SchemaBuilder {
	private IDatabaseMetaData metaData;
	/**
	 * Has no root element until generate() calls setRootElement, so every reader before then sees
	 * an empty document.
	 */
	private Document xmldoc = new Document();
	/**
	 * Empty by default; an unset value is written as an empty VERSION or DBTYPE attribute.
	 */
	private String databaseVersion = new String();
	private String databaseType = new String();
	/**
	 * Total table count from the last generate; m_tableprocessed counts the tables finished so
	 * far, and both are copied into every event.
	 */
	private int m_tablecount = 0;
	private int m_tableprocessed = 0;
	
	/**
	 * Listeners are notified in the order they were added, and the same listener can be added
	 * twice.
	 */
	ArrayList<SchemaBuilderListener> listeners = new ArrayList<SchemaBuilderListener>();	

	public SchemaBuilder(IDatabaseMetaData metadata) {
		this.metaData = metadata;
	}
	
	/**
	 * Builds the whole tree in a fixed order: each table with its FIELD, TRIGGER, INDEX,
	 * CONSTRAINT, GRANTS and SYNONYM children, then every view, then every procedure. Each child
	 * list is queried from metaData by object name, so one table costs six or seven metadata
	 * calls. An SQLException stops the build with no complete event. Because the root is attached
	 * only at the end, xmldoc keeps the previous tree when that happens.
	 */
	public void generate() throws SQLException {
		
		Element root = new Element("PrimaveraDatabaseSchema");
		root.setAttribute("VERSION",databaseVersion);
		root.setAttribute("DBTYPE",databaseType);
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// Stamped with the local time at the moment the build starts, not when it finishes.
		root.setAttribute("RUNDATE",dateFormat.format(new Date()));		
		
		ArrayList<DatabaseTable> tables = metaData.getTables();

		// The total is fixed before the loop. Tables added to the database while the loop runs are
		// not counted.
		m_tablecount = tables.size();
		sendSchemaBuilderBegin(m_tablecount);
		
		ListIterator<DatabaseTable> iter = tables.listIterator();

		while (iter.hasNext()) {
			DatabaseTable table = iter.next();
			
			sendTableBegin(table.getName());

			Element tableElem = new Element("TABLE");
			tableElem.setAttribute("NAME",table.getName());
			tableElem.setAttribute("TABLETYPE",table.getTableType());
			// Attached before its children are filled in; JDOM holds the element itself, so
			// children added later still appear under it.
			root.addContent(tableElem);

			// add columns for table
			ArrayList<DatabaseColumn> columns = metaData.getColumns(table.getName());
			ListIterator<DatabaseColumn> citer = columns.listIterator();

			while (citer.hasNext()) {
				DatabaseColumn column = citer.next();

				Element columnElem = new Element("FIELD");
				columnElem.setAttribute("TABLE",column.getTableName());
				columnElem.setAttribute("NAME",column.getName());
				columnElem.setAttribute("DATATYPE",column.getGenericDataType());
				// Numeric sizes become text through String.valueOf; for example, a length of 30
				// becomes "30".
				columnElem.setAttribute("CHARLENGTH",String.valueOf(column.getLength()));
				columnElem.setAttribute("DATAPRECISION",String.valueOf(column.getPrecision()));
				columnElem.setAttribute("DATASCALE",String.valueOf(column.getScale()));
				columnElem.setAttribute("NOTNULL",column.getNotNullFlag());
				columnElem.setAttribute("DEFAULT",column.getDefaultValue());

				tableElem.addContent(columnElem);
			}

			// add triggers for table
			ArrayList<DatabaseTrigger> triggers = metaData.getTriggers(table.getName());
			ListIterator<DatabaseTrigger> tli = triggers.listIterator();

			while (tli.hasNext()) {
				DatabaseTrigger trig = tli.next();

				Element triggerElem = new Element("TRIGGER");
				triggerElem.setAttribute("NAME",trig.getName());
				triggerElem.setAttribute("TABLE",trig.getTableName());

				tableElem.addContent(triggerElem);
			}

			// add indexes for table
			ArrayList<DatabaseIndex> indexes = metaData.getIndexes(table.getName());
			ListIterator<DatabaseIndex> ili = indexes.listIterator();

			while (ili.hasNext()) {
				DatabaseIndex index = ili.next();

				Element indexElem = new Element("INDEX");
				indexElem.setAttribute("NAME",index.getName());
				indexElem.setAttribute("TABLE",index.getTableName());
				indexElem.setAttribute("UNIQUENESS",index.getUniqueText());
				indexElem.setAttribute("FIELD",index.getFieldList());

				tableElem.addContent(indexElem);
			}

			// add constraints for table
			DatabaseConstraint primary = metaData.getPrimary(table.getName());
			// Constraints are written in a fixed order: foreign keys first, then check
			// constraints, then the primary key. addAll changes the list that getForeign returned.
			ArrayList<DatabaseConstraint> cons = metaData.getForeign(table.getName());
			cons.addAll(metaData.getCheck(table.getName()));
			// A primary constraint with a null name means the table has no primary key, so none is
			// written.
			if (primary.getName() != null) {
				cons.add(primary);
			}

			ListIterator<DatabaseConstraint> cli = cons.listIterator();
			while (cli.hasNext()) {
				DatabaseConstraint constraint = cli.next();

				Element consElem = new Element("CONSTRAINT");
				// Uses the enclosing table's name rather than a name read from the constraint.
				consElem.setAttribute("TABLE",table.getName());
				consElem.setAttribute("NAME",constraint.getName());
				consElem.setAttribute("TYPE",constraint.getType());
				consElem.setAttribute("FIELDS",constraint.getFieldList());
				consElem.setAttribute("TARGETTABLE",constraint.getTargetTableName());
				consElem.setAttribute("TARGETFIELDS",constraint.getTargetFieldList());
				consElem.setAttribute("SEARCHCONDITION",constraint.getSearchCondition());

				tableElem.addContent(consElem);
			}

			// add privileges for table
			ArrayList<DatabasePrivilege> privs = metaData.getPrivs(table.getName());
			ListIterator<DatabasePrivilege> piter = privs.listIterator();
			while (piter.hasNext()) {
				DatabasePrivilege priv = piter.next();

				Element privElem = new Element("GRANTS");
				privElem.setAttribute("PRIVILEGES",priv.getPrivileges());
				privElem.setAttribute("GRANTEE",priv.getGrantee());

				tableElem.addContent(privElem);
			}

			// add synonyms for table
			ArrayList<DatabaseSynonym> syns = metaData.getSynonyms(table.getName());
			ListIterator<DatabaseSynonym> siter = syns.listIterator();
			while (siter.hasNext()) {
				DatabaseSynonym syn = siter.next();

				Element synElem = new Element("SYNONYM");
				synElem.setAttribute("TYPE",syn.getType());
				synElem.setAttribute("OWNER",syn.getOwner());

				tableElem.addContent(synElem);
			}
			
			// Raises the processed count before notifying, so listeners see this table as already
			// done.
			sendTableComplete(table.getName());
		}

		// add all views
		ArrayList<String> views = metaData.getViews();
		ListIterator<String> viter = views.listIterator();
		while (viter.hasNext()) {
			String view = viter.next();

			Element viewElem = new Element("VIEW");
			viewElem.setAttribute("NAME",view);

			// add privileges for view
			ArrayList<DatabasePrivilege> privs = metaData.getPrivs(view);
			ListIterator<DatabasePrivilege> citer = privs.listIterator();
			while (citer.hasNext()) {
				DatabasePrivilege priv = citer.next();

				Element privElem = new Element("GRANTS");
				privElem.setAttribute("PRIVILEGES",priv.getPrivileges());
				privElem.setAttribute("GRANTEE",priv.getGrantee());

				viewElem.addContent(privElem);
			}

			// add synonyms for view
			ArrayList<DatabaseSynonym> syns = metaData.getSynonyms(view);
			ListIterator<DatabaseSynonym> siter = syns.listIterator();
			while (siter.hasNext()) {
				DatabaseSynonym syn = siter.next();

				Element synElem = new Element("SYNONYM");
				synElem.setAttribute("TYPE",syn.getType());
				synElem.setAttribute("OWNER",syn.getOwner());

				viewElem.addContent(synElem);
			}

			root.addContent(viewElem);

		}
		
		// add all procedures
		ArrayList<DatabaseProcedure> procs = metaData.getProcedures();
		ListIterator<DatabaseProcedure> piter = procs.listIterator();
		while (piter.hasNext()) {
			DatabaseProcedure proc = piter.next();

			Element procElem = new Element("PROCEDURE");
			procElem.setAttribute("NAME",proc.getName());
			procElem.setAttribute("TYPE",proc.getType());
			
			// add privileges for procedure
			ArrayList<DatabasePrivilege> privs = metaData.getProcedurePrivs(proc.getName());
			ListIterator<DatabasePrivilege> citer = privs.listIterator();
			while (citer.hasNext()) {
				DatabasePrivilege priv = citer.next();

				Element privElem = new Element("GRANTS");
				privElem.setAttribute("PRIVILEGES",priv.getPrivileges());
				privElem.setAttribute("GRANTEE",priv.getGrantee());

				procElem.addContent(privElem);
			}
			
			// add synonyms for procedure
			ArrayList<DatabaseSynonym> syns = metaData.getSynonyms(proc.getName());
			ListIterator<DatabaseSynonym> siter = syns.listIterator();
			while (siter.hasNext()) {
				DatabaseSynonym syn = siter.next();

				Element synElem = new Element("SYNONYM");
				synElem.setAttribute("TYPE",syn.getType());
				synElem.setAttribute("OWNER",syn.getOwner());

				procElem.addContent(synElem);
			}
						
			root.addContent(procElem);
		}
		
		// Replaces any tree left by an earlier generate. Calling generate again therefore rebuilds
		// the tree from scratch.
		xmldoc.setRootElement(root);
		
		sendSchemaBuilderComplete();
	}

	/**
	 * Writes the current tree as indented XML. The stream stays open, so closing it is the
	 * caller's job.
	 */
	public void output(OutputStream out) throws IOException {
		XMLOutputter xout = new XMLOutputter(Format.getPrettyFormat());
		xout.output(xmldoc,out);
	}	
	
	/**
	 * Opens a connection, gets the type and version from the database's schema version string,
	 * builds the tree, and writes it to standard output and to a file. setSchemaString has to run
	 * before generate, because generate reads the type and version into the root element.
	 */
	public static void main(String[] args) throws SQLException, IOException, DatabaseToolException {
		DatabaseConnection conn = DatabaseConnection.openFromSetting("USERNAME/PASSWORD@oracle:localhost:xe");
		DatabaseMetaData meta = new DatabaseMetaData();
		meta.setDatabaseConnection(conn);
		SchemaBuilder sb = new SchemaBuilder(meta);
		sb.setSchemaString(DatabaseHelper.getSchemaVersionString(conn.getConnection()));
		sb.generate();
		sb.output(System.out);
		sb.output(new FileOutputStream(new File("c:\\temp\\ss_pmitval.xml")));
		conn.close();
	}

	public String getDatabaseVersion() {
		return databaseVersion;
	}

	public void setDatabaseVersion(String databaseVersion) {
		this.databaseVersion = databaseVersion;
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}
	
	/**
	 * Acts only on strings starting with one of the two prefixes. The string is split on commas,
	 * and the first two parts become the type and version: "PMDB,8.0" gives type "PMDB" and
	 * version "8.0". Extra parts are ignored. A matching string with no comma, such as "PMDB",
	 * throws. Any other prefix leaves both fields unchanged without error, and a null string
	 * throws NullPointerException.
	 */
	public void setSchemaString(String schemastring) throws DatabaseToolException {
		if (schemastring.startsWith("PMDB") || schemastring.startsWith("MMDB")) {
			String[] version = schemastring.split(",");
			if (version.length < 2) {
				throw new DatabaseToolException("Invalid database schema string: " + schemastring);
			}
			databaseType = version[0];
			databaseVersion = version[1];
		}
	}
	
	public Document getSchemaDocument() {
		return xmldoc;
	}
	

	/**
	 * Converts the JDOM tree to a W3C DOM document. It returns null instead of throwing when the
	 * conversion fails.
	 */
	public org.w3c.dom.Document getDocument() {
		try {
			DOMOutputter doutput = new DOMOutputter();
			return doutput.output(xmldoc);
		} catch (JDOMException e) {
			return null;
		}    
	}


	public void addListener(SchemaBuilderListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Sends the exception inside the event to each listener's schemaBuilderError callback.
	 */
	private void sendSchemaBuilderError(Exception e)
	{
		SchemaBuilderEvent event = new SchemaBuilderEvent(this);
		event.setException(e);
		
		Iterator i = listeners.iterator();

		while (i.hasNext()) 
		{
			SchemaBuilderListener sl = (SchemaBuilderListener)i.next();
			sl.schemaBuilderError(event);
		}
	}

	/**
	 * Resets the processed count to zero, so each generate run reports progress starting from
	 * zero.
	 */
	private void sendSchemaBuilderBegin(int table_count)
	{
		this.m_tablecount = table_count;
		this.m_tableprocessed = 0;
		
		SchemaBuilderEvent event = new SchemaBuilderEvent(this);
		event.setTotalTables(this.m_tablecount);
		event.setProcessedTables(0);
		
		Iterator i = listeners.iterator();

		while (i.hasNext()) 
		{
			SchemaBuilderListener sl = (SchemaBuilderListener)i.next();
			sl.schemaBuilderBegin(event);
		}
	}

	/**
	 * Sets processed equal to total, so the final event reports every table as done.
	 */
	private void sendSchemaBuilderComplete()
	{
		this.m_tableprocessed = this.m_tablecount;
		SchemaBuilderEvent event = new SchemaBuilderEvent(this);
		event.setTotalTables(this.m_tablecount);
		event.setProcessedTables(this.m_tableprocessed);
		
		Iterator i = listeners.iterator();

		while (i.hasNext()) 
		{
			SchemaBuilderListener sl = (SchemaBuilderListener)i.next();
			sl.schemaBuilderComplete(event);
		}
	}

	/**
	 * Reports the number of tables finished before this one; the third table's begin event shows 2
	 * processed.
	 */
	public void sendTableBegin(String tablename)
	{
		SchemaBuilderEvent event = new SchemaBuilderEvent(this);
		event.setTotalTables(this.m_tablecount);
		event.setProcessedTables(this.m_tableprocessed);
		event.setTableName(tablename);

		Iterator i = listeners.iterator();

		while (i.hasNext()) 
		{
			SchemaBuilderListener sl = (SchemaBuilderListener)i.next();
			sl.tableBegin(event);
		}
	}

	/**
	 * Increments before building the event; completing the third of 5 tables reports 3 of 5.
	 */
	public void sendTableComplete(String tablename)
	{
		this.m_tableprocessed += 1;
		
		SchemaBuilderEvent event = new SchemaBuilderEvent(this);
		event.setTotalTables(this.m_tablecount);
		event.setProcessedTables(this.m_tableprocessed);
		event.setTableName(tablename);

		Iterator i = listeners.iterator();

		while (i.hasNext()) 
		{
			SchemaBuilderListener sl = (SchemaBuilderListener)i.next();
			sl.tableComplete(event);
		}
	}

	/**
	 * Converts the tree to DOM first, outside the try, and then has a JAXP Transformer write it
	 * with ISO-8859-1 encoding and indentation. The file is created or truncated before the
	 * transform runs, so a failed transform can leave a partial file behind. Any exception inside
	 * the try is wrapped in a DatabaseToolException with the same message, and try-with-resources
	 * closes the stream.
	 */
	public void toFile(String filename) throws DatabaseToolException
	{
		DOMSource source = new DOMSource(getDocument());
		File f = new File(filename);

		try (FileOutputStream out = new FileOutputStream(f))
		{
			StreamResult result = new StreamResult(out);
			TransformerFactory factory = TransformerFactory.newInstance();
			Transformer serializer = factory.newTransformer();
			serializer.setOutputProperty("encoding","ISO-8859-1");
			serializer.setOutputProperty("indent","yes");
			serializer.transform(source,result);
		} catch (Exception e) {
			throw new DatabaseToolException(e.getMessage(), e);
		}	
	}
}
