/*
 * Runs a SQL script against a database connection, one statement at a time, and reports progress
 * to registered listeners. The constructor loads extra token values from a property file, chosen
 * by a system property or else found in the user's home folder, and layers them over the core
 * defaults in a ScriptProperties. Before run() is called, the caller must set a connection and a
 * script source through setScript, setScriptUrl or setScriptInputStreamFactory. run() reads
 * statements from a ScriptFile and passes each to runSQL, which replaces tokens, executes the SQL
 * and updates the counters copied into every event. An error that ErrorValidation accepts becomes
 * a warning; any other error aborts the run unless continueOnError is set.
 */
package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * The {@code ScriptRunner} class interfaces with the
 * {@link com.pelsavia.database.tools.ScriptRunner.ScriptFile ScriptFile}
 * handler and runs a SQL script on a database. The
 * {@link com.pelsavia.database.common.connection.DatabaseConnection
 * DatabaseConnection} class provides the necessary connection properties. SQL
 * scripts are generated with variables which will be replaced with values found
 * in {@link ScriptProperties}.
 */
public class ScriptRunner {
    static final String DEFAULT_PROPERTY_FILE_NAME = "scriptrunner.properties";
    static final String DBSETUP_PROPERTY = "dbinfr.tools.scriptrunner.propertyfile";

    /**
     * Only setExtendedProperties assigns this field; the constructor loads its file into a local,
     * so the getter returns null until the setter is called.
     */
    Properties extendedProperties;
    ScriptProperties properties;

    ArrayList<ScriptListener> listeners = new ArrayList<ScriptListener>();
    DatabaseConnection dbconn;
    ScriptFile.InputStreamFactory m_inputStreamFactory;
    /**
     * These counters are reset at the start of each run() and read by setEventTotals.
     */
    private int processedStatements = 0;
    private int totalStatements = 0;
    private int warnings = 0;
    private int successful = 0;

    /**
     * With false, the first SQL error that ErrorValidation does not accept ends the run with an
     * exception.
     */
    private boolean continueOnError = false;

    public ScriptRunner() throws DatabaseToolException {
        String extPropName = null;

        // A path named by the system property wins, but only if that file exists; otherwise the
        // home folder is checked.
        String dbsetup_property_file = System.getProperty(DBSETUP_PROPERTY);

        // First check for the property
        if (dbsetup_property_file != null) {
            File dpfile = new File(dbsetup_property_file);
            if (dpfile.exists())
                extPropName = dbsetup_property_file;
        }
        // Now check in $HOME
        if (extPropName == null) {
            File userHome = new File(System.getProperty("user.home"));
            String fileName = userHome.getAbsolutePath() + File.separatorChar + DEFAULT_PROPERTY_FILE_NAME;
            File file = new File(fileName);
            if (file.exists())
                extPropName = fileName;
        }

        // Stays empty when no file is found, so only the core defaults apply.
        Properties extended_properties = new Properties();

        // load it if requested or found
        if (extPropName != null) {
            try {
                extended_properties.load(new FileInputStream(new File(extPropName)));
            } catch (IOException e) {
                throw new DatabaseToolException(e.getMessage(), e);
            }
        }

        properties = new ScriptProperties(extended_properties);

    }

    public boolean isContinueOnError() {
        return continueOnError;
    }

    public void setContinueOnError(boolean continueOnError) {
        this.continueOnError = continueOnError;
    }

    public DatabaseConnection getDbconn() {
        return dbconn;
    }

    public void setDbconn(DatabaseConnection dbconn) {
        this.dbconn = dbconn;
    }

    public Properties getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Sets properties that will be used to expand script variables
     */
    public void setExtendedProperties(Properties extendedProperties) throws DatabaseToolException {
        this.extendedProperties = extendedProperties;

        // Replaces the whole ScriptProperties, so values loaded from a file by the constructor are
        // dropped; null leaves only the core defaults.
        properties = new ScriptProperties(extendedProperties);
    }

    /**
     * Sets the script location for this script runner.
     * 
     * @param scriptUri
     */
    public void setScriptUrl(URL scriptUri) {
        m_inputStreamFactory = new ScriptFile.UrlInputStreamFactory(scriptUri);
    }
    
    public void setScript(String filename) throws DatabaseToolException {
        
        try {
            // A relative name is resolved against the working directory by File.
            setScriptUrl(new File(filename).toURI().toURL());

        } catch (Exception e) {
            throw new DatabaseToolException(e.getMessage(), e);
        }

    }

    public void run() throws DatabaseToolException {
        // Needs a stream factory set beforehand.
        ScriptFile sf = new ScriptFile(m_inputStreamFactory);
        // The total comes from the ScriptFile before iteration, so every event can report progress
        // against it.
        totalStatements = sf.getCount();
        processedStatements = 0;
        warnings = 0;
        successful = 0;
        sendScriptBegin();
        ScriptStatement stmt = null;

        while ((stmt = sf.getNext()) != null) {
            runSQL(stmt);
        }
        sendScriptComplete();
    }

    private void runSQL(ScriptStatement scriptStmt) throws DatabaseToolException {

        // Tokens are resolved here, before any JDBC statement exists; a missing token throws from
        // getString.
        scriptStmt.setProperties(properties);
        String sql = scriptStmt.getString();
        Statement stmt;
        try {
            // A fresh Statement for each script statement, closed in the finally block.
            stmt = dbconn.getConnection().createStatement();
            try {
                sendStatementBegin(scriptStmt);
                // Counted after the begin event, so for the third statement the begin event
                // reports 2 processed and the complete event reports 3.
                processedStatements++;
                stmt.execute(sql); 

                successful++;
                sendStatementComplete(scriptStmt);
            } catch (SQLException e) {

                // An accepted error is always counted as a warning and reported; an unaccepted one
                // is treated the same way only when continueOnError is set.
                if (isSuccessfull(e, scriptStmt) == false) {
                    // Abort unless ignoring errors
                    if (continueOnError == false) {
                        // The rethrown SQLException passes through the finally block and is caught
                        // by the outer handler, which keeps its error code and SQL state.
                        throw e;
                    }
                    warnings++;
                    sendStatementError(e);
                } else {
                    warnings++;
                    sendStatementError(e);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Abort unless ignoring errors
                if (continueOnError == false) {
                    throw new DatabaseToolException(e.getMessage(), e);
                }
            } finally {
                stmt.close();
            }
        } catch (DatabaseToolException te) {
            te.setSql(sql);
            throw te;
        } catch (SQLException e) {
            DatabaseToolException te = new DatabaseToolException(e.getMessage(), e.getErrorCode(),
                    e.getSQLState(), e);
            te.setSql(sql);
            throw te;
        } catch (Throwable e) {
            e.printStackTrace();
            DatabaseToolException te = new DatabaseToolException(e.getMessage(), e);
            te.setSql(sql);
            throw te;
        }

    }

    /**
     * Sends through scriptEvent rather than scriptError, with the vendor error code and message.
     */
    private void sendStatementError(SQLException e) {

        ScriptEvent event = new ScriptEvent(this);

        event.setErrorNum(e.getErrorCode());
        event.setMessage(e.getMessage());
        setEventTotals(event);

        Iterator<ScriptListener> i = listeners.iterator();
        while (i.hasNext()) {
            ScriptListener sl = i.next();
            sl.scriptEvent(event);
        }

    }

    private void sendStatementBegin(ScriptStatement stmt) {

        ScriptEvent event = new ScriptEvent(this);

        event.setScriptStatement(stmt);
        setEventTotals(event);

        Iterator<ScriptListener> i = listeners.iterator();
        while (i.hasNext()) {

            ScriptListener sl = i.next();
            sl.statementBegin(event);
        }

    }

    private void sendStatementComplete(ScriptStatement stmt) {
        ScriptEvent event = new ScriptEvent(this);

        event.setScriptStatement(stmt);
        setEventTotals(event);

        Iterator<ScriptListener> i = listeners.iterator();
        while (i.hasNext()) {
            ScriptListener sl = i.next();
            sl.statementComplete(event);
        }

    }

    private void sendScriptBegin() {
        ScriptEvent event = new ScriptEvent(this);

        // The message names the script location that the stream factory reports.
        event.setMessage("Script Begin: " + m_inputStreamFactory.getLocation());
        setEventTotals(event);

        Iterator<ScriptListener> i = listeners.iterator();
        while (i.hasNext()) {
            ScriptListener sl = i.next();
            sl.scriptBegin(event);
        }

    }

    private void sendScriptComplete() {

        ScriptEvent event = new ScriptEvent(this);
        setEventTotals(event);
        event.setMessage("Script Complete: " + m_inputStreamFactory.getLocation());
        Iterator<ScriptListener> i = listeners.iterator();
        while (i.hasNext()) {
            ScriptListener sl = i.next();
            sl.scriptComplete(event);
        }
    }

    /**
     * Events carry the processed, total and warning counts; the successful count is not copied in.
     */
    private void setEventTotals(ScriptEvent event) {
        event.setProcessedStatements(this.processedStatements);
        event.setTotalStatements(this.totalStatements);
        event.setWarningStatements(this.warnings);
    }

    /**
     * The decision depends on the server type, the object and change types parsed from the
     * statement's metadata, and the vendor error code.
     */
    private boolean isSuccessfull(SQLException e, ScriptStatement scriptStmt) {
        return ErrorValidation.acceptable(dbconn.getServerType(),
                scriptStmt.getObjectType(), scriptStmt.getChangeType(), e.getErrorCode());
    }

    /**
     * Listeners are notified in the order they were added; one added twice is notified twice.
     */
    public void addListener(ScriptListener listener) {
        listeners.add(listener);
    }

    /**
     * Sets the script source directly, as an alternative to setScript or setScriptUrl.
     */
    public void setScriptInputStreamFactory(ScriptFile.InputStreamFactory factory) {
        this.m_inputStreamFactory = factory;
    }
    

}
