/*
 * Extends SchemaValidation with one lazily created shared instance that the dbmt jobs use in turn:
 * they set a connection and listener, build or transform, then save or launch the HTML report.
 * runTransform points the validation source at the COMPARE_TEMP_FILE path and runs it with a
 * resolver that works out which schema version the connected database holds. The nested resolver
 * picks the suite's product with the highest version and finds the installed schema matching the
 * database's schema type. It then queries the database version and maps it to a build version
 * through the HISTORY entries of that schema's spec file. A main method runs a validation
 * standalone against local files.
 */
package com.pelsavia.database.tools.dbmt.schemaval;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.SchemaJarUtil;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.osutils.BrowserLaunch;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.SchemaValidation.SchemaBuilderEvent;
import com.pelsavia.database.tools.SchemaValidation.SchemaBuilderListener;
import com.pelsavia.database.tools.SchemaValidation.SchemaValidation;
import com.pelsavia.database.tools.dbmt.ApplicationImpl;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.Main;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmt.util.DevelopmentStringLocalizer;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ProductInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RunSchemaVal extends SchemaValidation {
	
	/**
	 * The same object receives every job's setConnection, setBuildListener and user settings, so
	 * jobs act on one shared validation.
	 */
	private static RunSchemaVal m_runSchemaVal;
	
	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static RunSchemaVal getRunSchemaVal() {
		if ( m_runSchemaVal == null ) {
			m_runSchemaVal = new RunSchemaVal();
		}
		return m_runSchemaVal;
	}

	/**
	 * The compare file path is turned into a URL before running; a malformed URL and a
	 * DBMTException from run are both rethrown as DatabaseToolException with the original as
	 * cause.
	 */
	public void runTransform() throws DatabaseToolException {

		// A new resolver is built for each transform, always for the PM suite; its constructor
		// creates an Application and adds the schema jars to the class path.
		SchemaInfoRetriever schemaInfoRetriever = new ApplicationSchemaInfoResolver(ProductSuiteType.PM);

		File f = new File(COMPARE_TEMP_FILE);
		
		try {
			setSourceURL(f.toURI().toURL());
		} catch (MalformedURLException e1) {
			throw new DatabaseToolException(e1.getMessage(), e1);
		}

		try {
			run( schemaInfoRetriever);
		} catch (DBMTException ex) {
			throw new DatabaseToolException(ex.getLocalizedMessage(), ex);
		}

	}

	/**
	 * Casts the report node to a DOM Document and writes it to fileName with docToFile; unlike
	 * launchReport, no browser is opened.
	 */
	public void saveToFile(String fileName) throws DatabaseToolException {
		Document doc = (Document)getHTMLReport().getNode();

		File f = new File(fileName);
		docToFile(doc,f);
	}
	
	/**
	 * Writes to the fixed REPORT_FILE path, so each launch overwrites the previous report before
	 * the browser opens it.
	 */
	public void launchReport() throws IOException, DatabaseToolException {
		Document doc = (Document)getHTMLReport().getNode();

		File f = new File(REPORT_FILE);
		docToFile(doc,f);
		BrowserLaunch.launch(REPORT_FILE);
	}

	private static class ApplicationSchemaInfoResolver
	      implements SchemaValidation.SchemaInfoRetriever {

		private Application app;
		/**
		 * The PM default is always replaced by the constructor argument.
		 */
		private ProductSuiteType m_suite = ProductSuiteType.PM;

		public ApplicationSchemaInfoResolver(ProductSuiteType suite) {

			app = ApplicationImpl.createApplication();

			m_suite = suite;
			
			Main.findAndAddSchemaJarsToClassPath(app);
		}


		/**
		 * Keeps the product whose version compares highest. With versions where v1 < v3 and v2 <
		 * v3, v3 is returned whatever the list order, and among equal versions the earlier one is
		 * kept because the test is strict. An empty list gives null.
		 */
		ProductInfo getCurrentProductInfo(ProductSuiteType pst) {
			
	        List<ProductInfo> products = app.getSuiteInfo(pst);
	        ProductInfo result = null;
	        
	        for (ProductInfo pinfo : products) {
	            
	            if (result == null || result.getVersion().compareTo(pinfo.getVersion()) < 0) {
	                result = pinfo;
	            }
	        }

			return result;
		}
		
		/**
		 * Maps a database version to a build version id read from the spec file at zipEntry on the
		 * system class path. The resource is opened again for each lookup because one evaluate
		 * call consumes an InputSource stream.
		 */
		public String getBuildVersion(String zipEntry, String version) throws XPathException, ParserConfigurationException, SAXException, IOException{
			String buildVersion ="";
			
			//first we will try and see if there is a HISTORY entry for the given version
			InputSource is = new InputSource(new InputStreamReader( ClassLoader.getSystemResourceAsStream(zipEntry)));
			XPathFactory xFactory = XPathFactory.newInstance();
			XPath xPath = xFactory.newXPath();
			// For version X this selects the HISTORY child of the root whose VERSION attribute
			// equals X, and the first match is taken.
			String expression = "/PrimaveraDatabaseSchema/HISTORY[@VERSION='"+version+"']";
			XPathExpression XPEObj = xPath.compile(expression);

			Node aNode = (Node) XPEObj.evaluate(is, XPathConstants.NODE);
			// If there is no HISTORY node for the version, evaluate returns null and the
			// branch below is used.
			if ( aNode != null && aNode.getAttributes().getNamedItem("BUILD_VERSION_ID") != null){
				buildVersion = aNode.getAttributes().getNamedItem("BUILD_VERSION_ID").getNodeValue();

			}
			else {
				//otherwise we will assume that the schema's own VERSION is what the database is set to.
				is = new InputSource(new InputStreamReader( ClassLoader.getSystemResourceAsStream(zipEntry)));
				xFactory = XPathFactory.newInstance();
				xPath = xFactory.newXPath();
				expression = "/PrimaveraDatabaseSchema";
				XPEObj = xPath.compile(expression);
				aNode = (Node) XPEObj.evaluate(is, XPathConstants.NODE);
				// The root element's own VERSION attribute is taken as the database version and
				// looked up again among the HISTORY entries.
				String IdVersion = aNode.getAttributes().getNamedItem("VERSION").getNodeValue();
				//now lets search for the history node that contains the given IdVersion.
				is = new InputSource(new InputStreamReader(ClassLoader.getSystemResourceAsStream(zipEntry)));
				expression = "/PrimaveraDatabaseSchema/HISTORY[@VERSION='"+ IdVersion+"']";
				XPEObj = xPath.compile(expression);
				aNode = (Node) XPEObj.evaluate(is, XPathConstants.NODE);
				// In this branch the HISTORY entry for the root VERSION is expected to carry
				// BUILD_VERSION_ID; there is no further fallback.
				buildVersion = aNode.getAttributes().getNamedItem("BUILD_VERSION_ID").getNodeValue();
				
			}

			return buildVersion;
		}
		
		/**
		 * Finds the schema type with Oracle logic for Oracle servers and SQL Server logic for any
		 * other server type. It then reads the database version and turns it into a build version,
		 * returning schema info for the file name "DBS_" + build version + ".jar"; for example,
		 * build version 123 gives DBS_123.jar. Exceptions from the type lookup, the query and the
		 * spec read are printed and not rethrown, and processing continues with whatever values
		 * were obtained.
		 */
		@Override
		public SchemaInfo loadSchemaInfo(final DatabaseConnection dbc)
				throws DBMTException {
			
			SchemaType st = null;
			
			try {
				if (dbc.getServerType() == ServerType.ORACLE) {
					st = OracleLogic.getSchemaType(dbc, m_suite);
				} else {
					st = SqlServerLogic.getSchemaType(dbc, m_suite);
				}
			} catch (SchemaTypeNotFoundError e) {
				e.printStackTrace();
			}

			// The version query text depends on both the server type and the schema type just
			// found.
			String sql = SchemaInfoImpl.getVersionQuery(dbc.getServerType(), st);
			
			ProductInfo p = getCurrentProductInfo(m_suite);
			/*
			 * Query the database for its version, then read the matching build version
			 * from the schema spec file of the installed schema of this type.
			 */
			SchemaInfo targetSchema = null;
			// The first installed schema whose type equals st is the one whose spec file is read.
			Set<SchemaInfo> installedschemas = p.getAllSchemas();
			for (SchemaInfo si : installedschemas){
				if (si.getSchemaType() == st){
					targetSchema = si;
				      break;
				    }
			}
			// Resolves the spec file name inside the install resources of the chosen schema.
			String zipEntry = SchemaJarUtil.getResource(targetSchema, "install",SchemaJarUtil.getSchemaSpecFilename(targetSchema));
			String version = null;
			String description = null;
			try {
				PreparedStatement ps = null;

				ps = dbc.getConnection().prepareStatement(sql);

				ps.execute();

				ResultSet rs = ps.getResultSet();

				// Only the VERSION column of the first result row is read.
				if (rs.next()) {
					version = rs.getString("VERSION");
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			String buildVersion = null;
			try {
				buildVersion = getBuildVersion(zipEntry, version);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return SchemaInfoImpl.createFromFileName("DBS_"+buildVersion+".jar");
		}
	} 

	/**
	 * Standalone run against a fixed local connection and files under c:\temp. It checks that the
	 * two input files exist, exiting with status 1 otherwise, runs a plain SchemaValidation with a
	 * console listener and the PM resolver, then writes the HTML report to sv_report.html. The two
	 * input paths are only checked and printed, and the connection is closed in finally when the
	 * run returns or throws.
	 */
	public static void main(String[] args) throws SQLException, IOException, DatabaseToolException {
		// The localizer that dbmt Main sets, which the error messages are looked up through.
		StringLocalizer.setInstance(new DevelopmentStringLocalizer());

		DatabaseConnection c = DatabaseConnection.openFromSetting(
		"sa/<password>@sqlserver:localhost:1980:pmitval"
		);

		try {
			SchemaValidation sv = new SchemaValidation();

			sv.setConnection(c);
			
			sv.setBuildListener(new SchemaBuilderListener() {

				@Override
				public void schemaBuilderBegin(SchemaBuilderEvent e) {
					System.out.println("BEGIN");
					
				}

				@Override
				public void tableBegin(SchemaBuilderEvent e) {
				}

				@Override
				public void tableComplete(SchemaBuilderEvent e) {
					// Prints per-table progress as "name: processed out of total".
					System.out.println(e.getTableName()+": "+e.getProcessedTables() +" out of " +e.getTotalTables());
				}

				@Override
				public void schemaBuilderError(SchemaBuilderEvent e) {
				}

				@Override
				public void schemaBuilderComplete(SchemaBuilderEvent e) {

				}
				
			});

			File f = new File("c:\\temp\\ss_pmitval.xml");
			if ( !f.exists() ) {
				System.out.println("file "+f.getPath()+ " does not exist");
				System.exit(1);
			}
			System.out.println("source: "+f.toURI().toURL());
			
			f = new File("c:\\temp\\pmSchema.xml");
			if ( !f.exists() ) {
				System.out.println("file "+f.getPath()+ " does not exist");
				System.exit(1);
			}
			ApplicationSchemaInfoResolver asir = new ApplicationSchemaInfoResolver(ProductSuiteType.PM);
			try {
				sv.run(asir);
			} catch (DBMTException ex) {
				throw new DatabaseToolException(ex.getLocalizedMessage(), ex);
			}

			Document doc = (Document)sv.getHTMLReport().getNode();

			sv.docToFile( doc, new File("c:\\temp\\sv_report.html"));
			
		} finally {
			if ( c != null ) {
				c.close();
			}
		}
	}
}
