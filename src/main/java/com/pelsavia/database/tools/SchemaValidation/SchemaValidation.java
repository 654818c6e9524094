package com.pelsavia.database.tools.SchemaValidation;

import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaJarUtil;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.connection.DatabaseMetaData;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.dbmt.DBMTException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Validates the live database schema against the packaged schema spec by running XSL transforms in
 * sequence: compare, then scrub, then an optional HTML report, with each stage written to a fixed
 * temp file.
 */
public class SchemaValidation {
        
    public static interface SchemaInfoRetriever {
        SchemaInfo loadSchemaInfo(DatabaseConnection dbconn) throws DBMTException;
    }
	    
    // used to store the generated source schema document.
    public static final String COMPARE_TEMP_FILE = System.getProperty("java.io.tmpdir") + File.separatorChar + "prm_sv_compare.xml";
    
    // the result of comparing the source schema against the target schema.
    public static final String RESULT_TEMP_FILE = System.getProperty("java.io.tmpdir") + File.separatorChar + "prm_sv_result.xml";
    
    // the scrubbed output of the result.
    public static final String SCRUB_TEMP_FILE = System.getProperty("java.io.tmpdir") + File.separatorChar + "prm_sv_scrubbed_result.xml";
    
    // The html report file stored in the users home directory.
    public static final String REPORT_FILE = System.getProperty("user.home") + File.separatorChar + "PRM-Validate.html";
        
    // reference to the connection the schema is validated against.
    private DatabaseConnection m_conn;
    
    private Document sourceSchemaDoc;   // the document based off the sourceXML
    
    private Document targetSchemaDoc;   // doc representing the schema spec file.
    
    private URL sourceURL;
    
    private URL targetURL;
    
    private SchemaBuilderListener buildListener = null;
    
    private String privilegedUser = "PRIVUSER";
    
    private String publicUser = "PUBLIC";
    
    private ProductSuiteType suite = ProductSuiteType.PM;
    
    public SchemaValidation() {
    }
    
    public DatabaseConnection getConnection() {
        return m_conn;
    }
    
    public void setConnection(DatabaseConnection conn) {
        m_conn = conn;
    }
    
    /**
     * saveCompareFile must already have set sourceURL before this runs, or transformSchemaCompare
     * throws NullPointerException when it reads sourceURL. The connection must be open. A
     * SQLException from the closed-connection check is rethrown as DatabaseToolException.
     */
    public void run(SchemaInfoRetriever schemaInfoRetriever) throws DatabaseToolException, com.pelsavia.database.tools.dbmt.DBMTException {
        try {
            if (m_conn == null || m_conn.getConnection().isClosed()) {
                throw new DatabaseToolException("No Database Connection");
            }
            
            SchemaInfo schema = schemaInfoRetriever.loadSchemaInfo( m_conn );
            String schemaFile = SchemaJarUtil.getResource(schema, "install", SchemaJarUtil.getSchemaSpecFilename(schema) );
            
            DBMTLogger.info(Channel.DEV, "Schema file: " + schemaFile);
            // Loads the spec through the system class loader. If the resource is not found,
            // getResource returns null, and docFromURL then fails and wraps the error in
            // DatabaseToolException.
            this.setTargetURL( ClassLoader.getSystemClassLoader().getResource(schemaFile) );
            
            DBMTLogger.info(Channel.DEV, "Running Schema Compare");
            // Compare must run before scrub, because scrub reads RESULT_TEMP_FILE, which only the
            // compare step writes.
            transformSchemaCompare();
            
            DBMTLogger.info(Channel.DEV, "Running Schema Scrub");
            transformSchemaScrub();

        } catch (SQLException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
        
    }
    
    private DOMResult compareResultXML;
    
    /**
     * Returns null until run has completed the scrub step, because the scrubbed result is the
     * input to the report transform.
     */
    public DOMResult getHTMLReport() throws DatabaseToolException {
        if (this.compareResultXML == null ) {
            return null;
        }        
                          
        Object resourceOwner = this;    //Wants a something to generate the URL resource
        // Every XSL is loaded as an absolute classpath resource. If the stylesheet is missing,
        // xsltURL is null and openStream throws NullPointerException, not IOException.
        URL xsltURL = resourceOwner.getClass().getResource("/schema_validation_output.xsl");    
        
        Properties xslprops = new Properties();
                        
        //move results to a document from the dom result.
        Document resultsXML =  (Document)this.compareResultXML.getNode(); 
        
        try {
            return transformDOM(new StreamSource(xsltURL.openStream() ), resultsXML, xslprops);
        } catch (IOException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }     
    }

    /**
     * Generates a schema document from the current database connection.
     * @throws DatabaseToolException
     */
    public void buildSchemaDocument() throws DatabaseToolException, SQLException {
        // create a meta data object for the schema builder
        DatabaseMetaData meta = new DatabaseMetaData();
        meta.setDatabaseConnection(m_conn);
        SchemaBuilder sb = new SchemaBuilder(meta);
        if (buildListener != null) {
            sb.addListener(buildListener);
        }

        // The schema version string is set before generate() so that it can be part of the built
        // document.
        sb.setSchemaString(DatabaseHelper.getSchemaVersionString(m_conn.getConnection()));
        // generate the schema document for the current database schema
        sb.generate();
        this.sourceSchemaDoc = sb.getDocument();
    }
    
    /**
     * Save the generated source document to the file then store the URL to the file.
     * @throws DatabaseToolException
     */
    public void saveCompareFile() throws DatabaseToolException {    
        // buildSchemaDocument or setSourceURL must be called first.
        if (this.sourceSchemaDoc == null) {
            throw new DatabaseToolException("No schema document generated");   
        }
        File srcfile = new File(SchemaValidation.COMPARE_TEMP_FILE);
        docToFile(this.sourceSchemaDoc, srcfile);
                
        try {
            // The compare stylesheet receives this URL as its "comparefile" parameter, so it has
            // to point to the file written just above.
            this.sourceURL = srcfile.toURI().toURL();
        } catch (MalformedURLException e) {        
            throw new DatabaseToolException(e.getMessage(), e);
        }        
    }
    
    /**
     * Given a file return a doc.
     * @param f the file to parse
     * @return the parsed document
     * @throws DatabaseToolException
     */
    private Document docFromFile(File f) throws DatabaseToolException {
        Document doc = null;                
        DocumentBuilderFactory docfactory = DocumentBuilderFactory.newInstance();
        
        try {
            // external entities are not resolved
            docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docbuilder = docfactory.newDocumentBuilder();
            doc = docbuilder.parse(f);                      
        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
        
        return doc;
    }
    
    private Document docFromURL(URL url) throws DatabaseToolException {
        Document doc = null;                
        DocumentBuilderFactory docfactory = DocumentBuilderFactory.newInstance();
        
        try {
            // external entities are not resolved
            docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder docbuilder = docfactory.newDocumentBuilder();
            doc = docbuilder.parse(url.openStream());
                       
        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
        
        return doc;
    }
    
    /**
     * Given a xslt and an xmldoc, transform and return the result.
     * @param xslt the stylesheet source
     * @param doc the document to transform
     * @param params the stylesheet parameters
     * @return the transformation result
     * @throws DatabaseToolException
     */
    private DOMResult transformDOM(Source xslt, Document doc, Properties params) throws DatabaseToolException {
        // Stylesheet parameters are passed by name. Values are objects taken straight from the
        // Properties map, not strings, so URLs reach the stylesheet unchanged.
        DOMResult result = new DOMResult();
        
        try {
                                    
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer(xslt);
            Enumeration parameters = params.propertyNames();
            while (parameters.hasMoreElements()) {
               String name = (String) parameters.nextElement();
                    
               transformer.setParameter(name, params.get(name)); 
            }
            transformer.transform(new DOMSource(doc), result);
        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
        
        return result;
    }
    
    /**
     * Scrubs the compare result file and stores the output in the SCRUB_TEMP_FILE.
     * @throws DatabaseToolException
     */
    private void transformSchemaScrub() throws DatabaseToolException {             
        File resultFile = new File(SchemaValidation.RESULT_TEMP_FILE);
        
        if (!resultFile.exists()) {
            // This file exists only after a compare in this run or an earlier one. A stale file
            // left by a previous run would also pass this check.
            throw new DatabaseToolException("Missig result file " + SchemaValidation.RESULT_TEMP_FILE);
        }
        Document resultDoc = this.docFromFile(resultFile);
        
        Object resourceOwner = this;    //Wants a something to generate the URL resource
        URL xsltURL = resourceOwner.getClass().getResource("/schema_validation_scrub.xsl");    
                                    
        Properties xslprops = new Properties();
        // The stylesheet receives the server's short name in upper case as "sprefix". This needs a
        // live connection that has a server type.
        xslprops.put("sprefix", getConnection().getServerType().getShortName().toUpperCase());
                
        
        try {
            this.compareResultXML = transformDOM(new StreamSource(xsltURL.openStream() ), resultDoc, xslprops);            
        } catch (IOException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }                
        File outFile = new File(SchemaValidation.SCRUB_TEMP_FILE);  
        
        this.docToFile((Document)this.compareResultXML.getNode(), outFile);
    }
        
    /**
     * Run Schema compare, and store the results in the RESULT_TEMP_FILE for later processing.
     * @throws DatabaseToolException
     */
    private void transformSchemaCompare() throws DatabaseToolException { 
        Object resourceOwner = this;    //Wants a something to generate the URL resource
        URL xsltURL = resourceOwner.getClass().getResource("/schema_compare.xsl");    
                                    
        Properties xslprops = new Properties();
        
        DBMTLogger.info(Channel.DEV, "Source URL: " + this.sourceURL.getPath());                       
        // The stylesheet loads the generated source schema from this URL, and loads the spec from
        // "target_schema".
        xslprops.put("comparefile",this.sourceURL);
        
        DBMTLogger.info(Channel.DEV, "Target URL: " + this.targetURL.getPath());         
        xslprops.put("target_schema",this.targetURL);
        DBMTLogger.info(Channel.DEV, "Privileged User: " + this.privilegedUser);         
        xslprops.put("privuser", this.privilegedUser);
        DBMTLogger.info(Channel.DEV, "Public User: " + this.publicUser);         
        xslprops.put("pubuser",this.publicUser);
        try {
            // The spec document is the main input, so the stylesheet walks the expected schema and
            // looks up the actual schema through "comparefile".
            DOMResult result = transformDOM(new StreamSource(xsltURL.openStream() ), targetSchemaDoc, xslprops);
            File outFile = new File(SchemaValidation.RESULT_TEMP_FILE);  
            
            this.docToFile( (Document)result.getNode(), outFile);
        
        } catch (IOException e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }
    }

	 /**
     * Given a Document, save it to a file.
     * @param doc the document to save
     * @param f the file to write
     * @throws DatabaseToolException
     */
    public void docToFile(Document doc, File f) throws DatabaseToolException {
        DOMSource source = new DOMSource(doc);
        this.docToFile(source, f);
    }       
    
    public void docToFile(DOMSource domsource, File f) throws DatabaseToolException {
        FileOutputStream out = null;
        try {
            // Overwrites f on every call. The output is indented and declared as ISO-8859-1, so
            // characters outside that set are escaped or lost.
            out = new FileOutputStream( f );
            StreamResult result = new StreamResult( out );
            
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer serializer = factory.newTransformer();             
            serializer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.transform( domsource, result );
            out.close();
        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // already reported or closed above
                }
            }
        }        
    }    

    public Document getSourceSchemaDoc() {
        return sourceSchemaDoc;
    }

    public Document getTargetSchemaDoc() {
        return targetSchemaDoc;
    }

    private void setTargetSchemaDoc(Document targetSchemaDoc) {
        this.targetSchemaDoc = targetSchemaDoc;
    }

    private void setSourceSchemaDoc(Document sourceSchemaDoc) {
        this.sourceSchemaDoc = sourceSchemaDoc;
    }

    public ProductSuiteType getSuite() {
        return suite;
    }

    public void setSuite(ProductSuiteType suite) {
        this.suite = suite;
    }

    public URL getTargetURL() {
        return targetURL;
    }

    /**
     * Converts the spec file specified to a Document an stores in targetDoc. Sets the targetURL to the specified target.
     * @param targetURL
     * @throws DatabaseToolException
     */
    public void setTargetURL(URL targetURL) throws DatabaseToolException {
        // The document is parsed first, so a parse failure leaves both targetSchemaDoc and
        // targetURL unchanged.
        this.setTargetSchemaDoc(docFromURL(targetURL));
        this.targetURL = targetURL;
    }

    public URL getSourceURL() {
        return sourceURL;
    }
    
    /**
     * Converts the compare file specified to a Document an stores in sourceDoc. Sets the sourceURL to the specified source.
     * @param sourceURL
     * @throws DatabaseToolException
     */
    public void setSourceURL(URL sourceURL) throws DatabaseToolException {
        // The document is parsed first, so a parse failure leaves both sourceSchemaDoc and
        // sourceURL unchanged.
        this.setSourceSchemaDoc(docFromURL(sourceURL));
        this.sourceURL = sourceURL;
    }

    public SchemaBuilderListener getBuildListener() {
        return buildListener;
    }

    public void setBuildListener(SchemaBuilderListener buildListener) {
        this.buildListener = buildListener;
    }

    public String getPrivilegedUser() {
        return privilegedUser;
    }

    public void setPrivilegedUser(String privilegedUser) {
        this.privilegedUser = privilegedUser;
    }

    public String getPublicUser() {
        return publicUser;
    }

    public void setPublicUser(String publicUser) {
        this.publicUser = publicUser;
    }
}
