package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * Importer for the Primavera API to import XML.
 * <p>
 * Use an instance of XMLImporter to import XML files. By default, the XMLImporter will ignore sequence numbers and GUID
 * identifiers. The XMLImporter also uses default import options unless overridden by explicit settings to the
 * <code>XMLImporter</code> instance.
 * </p>
 * 
 */
public class XMLImporter {
    /**
     * Every line written by the stream formatter ends with the platform's line separator.
     */
    private final static String LINE_SEPARATOR = System.getProperty("line.separator");
    private Session session;
    private ImportSettings settings = new ImportSettings();
    /**
     * Always false; it is passed to every ImportWorker this class creates.
     */
    private final boolean debugMode = false;

    /**
     * Creates an instance of XMLImporter for a given <code>Session</code>.
     *
     * @param session The required Session object
     * @see Session
     * @throws IllegalArgumentException If session is <code>null</code>.
     *
     */
    public XMLImporter(Session session) {
        if (session == null) {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }
        this.session = session;
    }

    // ----------------------------------------------------------------------
    // Import methods
    // ----------------------------------------------------------------------

    /**
     * Import the specified XML file into a new full project.
     * <p>
     * Log messages of the import are written to the given stream.
     * </p>
     * <p>
     * By default, the XMLImporter will ignore sequence numbers and GUID identifiers.
     * </p>
     *
     * @param sFilePath
     *            Path of the source XML File
     * @param stream
     *            Message Stream
     *
     * @throws ServerException
     *             Import failures
     * @throws NetworkException
     *             Connection failure
     * @throws BusinessObjectException
     *             Internal error
     * @throws XMLImporterException
     *             Thrown for general errors
     * @throws IllegalArgumentException
     *             If sFilePath or stream is <code>null</code>.
     *
     * @deprecated
     * @see XMLImporter#createNewProject(ObjectId, String)
     */
    @Deprecated
    public void importFullProject(final String sFilePath, final PrintStream stream) throws ServerException,
                                                                               NetworkException,
                                                                               BusinessObjectException,
                                                                               XMLImporterException {
        if (sFilePath == null) {
            throw new IllegalArgumentException("XML file path parameter may not be null.");
        }

        if (stream == null) {
            throw new IllegalArgumentException("PrintStream parameter may not be null.");
        }

        // Each import works on a private copy, so changes made to the settings during the import
        // do not affect it. Holding the settings lock while cloning avoids reading half of a
        // concurrent update.
        ImportSettings imp = null;
        synchronized (settings) {
            try {
                imp = (ImportSettings) settings.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        final Logger logger = Logger.getLogger(getClass().getName());
        // The logger passes everything, and the handler below limits output to CONFIG and above.
        logger.setLevel(Level.ALL);
        Handler handler;
        handler = new StreamHandler(stream, new SimpleFormatter() {
            @Override
            public synchronized String format(LogRecord record) {
                StringBuilder sb = new StringBuilder();

                String message = formatMessage(record);

                sb.append(record.getLevel().getLocalizedName());
                sb.append(": ");
                sb.append(message);

                // The stack trace is added after the message, and a failure while printing it is
                // ignored so the log line is still written.
                if (record.getThrown() != null) {
                    try {

                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        record.getThrown().printStackTrace(pw);
                        pw.close();

                        sb.append(sw.toString());
                    } catch (Exception ex) {
                        // ignore
                    }
                }

                sb.append(LINE_SEPARATOR);

                return sb.toString();
            }

            @Override
            public synchronized String formatMessage(LogRecord record) {
                // getMessage is used without parameter substitution, and a line break is added
                // before format appends the separator.
                return String.format("%s%n", record.getMessage());
            }

        });
        handler.setLevel(Level.CONFIG);
        // The handler is removed in finally so repeated imports do not pile up handlers on the
        // shared logger. flush comes first so buffered output reaches the stream.
        try {
            logger.addHandler(handler);
            ImportWorker worker = new ImportWorker(session, debugMode);
            worker.importFileIntoImportedEps(sFilePath, imp);

        } finally {
            handler.flush();
            logger.removeHandler(handler);
        }
    }

    /**
     * Import the specified XML file into a new full project.
     * <p>
     * Sets the global import option of "Project" to <code>CREATE_NEW</code> before importing.
     * Unless overridden using the import option methods, by default, the XMLImporter will ignore sequence numbers and
     * GUID identifiers.
     * </p>
     *
     * @param epsId
     *            ObjectId of the EPS node in which Project will be added
     * @param sFilePath
     *            Path of the source XML File
     *
     * @return ObjectId of the imported project
     *
     * @throws ServerException
     *             Import failures
     * @throws NetworkException
     *             Connection failures
     * @throws BusinessObjectException
     *             Internal error
     * @throws XMLImporterException
     *             Thrown for general errors
     *
     */
    public ObjectId createNewProject(ObjectId epsId, String sFilePath) throws ServerException,
                                                                      NetworkException,
                                                                      BusinessObjectException,
                                                                      XMLImporterException {
        if (sFilePath == null) {
            throw new IllegalArgumentException("XML file path parameter may not be null.");
        }
        // This changes this importer's stored settings permanently, not just for this call, so
        // later calls see Project set to Create New. It must come before cloneSettings so the copy
        // includes it.
        ImportSettings imp;
        synchronized (settings) {
            setImportOption("Project", false, ImportOption.CREATE_NEW);
            imp = cloneSettings();
        }
        ImportWorker worker = new ImportWorker(session, debugMode);
        return worker.importFileIntoEps(epsId, sFilePath, imp);
    }

    /**
     * Import the specified XML file into an existing project.
     * <p>
     * Sets the global import option of "Project" to <code>UPDATE_EXISTING</code> before importing.
     * Unless overridden using the import option methods, by default, the XMLImporter will ignore sequence numbers and
     * GUID identifiers.
     * </p>
     *
     * @param projectId
     *            ObjectId of project XML should be imported into
     * @param sFilePath
     *            Path of the source XML File
     *
     * @throws ServerException
     *             Import failures
     * @throws NetworkException
     *             Connection failures
     * @throws BusinessObjectException
     *             Internal error
     * @throws XMLImporterException
     *             Thrown for general errors
     *
     */
    public void updateExistingProject(ObjectId projectId, String sFilePath) throws ServerException,
                                                                           NetworkException,
                                                                           BusinessObjectException,
                                                                           XMLImporterException {
        if (sFilePath == null) {
            throw new IllegalArgumentException("XML file path parameter may not be null.");
        }
        // As in createNewProject, this changes the stored settings for later calls as well.
        ImportSettings imp;
        synchronized (settings) {
            setImportOption("Project", false, ImportOption.UPDATE_EXISTING);
            imp = cloneSettings();
        }
        ImportWorker worker = new ImportWorker(session, debugMode);
        worker.importFileIntoProject(projectId, sFilePath, imp);
    }

    /**
     * Get the import option for the <CODE>Object</CODE> with the specific name.
     * <p>
     * Uses the following algorithm to determine which value to return:<br/>
     * <pre>
     * get the value set for the object, if it exists
     * else (value not set)
     *    if the object imported under project scope
     *        if DefaultProjectOption is CREATE_NEW
     *             and the object does not allow CREATE_NEW,
     *            use UPDATE_EXISTING
     *        else
     *            use the DefaultProjectOption
     *    else
     *        if object does not support update
     *             and DefaultGlobalOption is neither KEEP_EXISTING nor DO_NOT_IMPORT,
     *            use KEEP_EXISTING
     *        else if DefaultGlobalOption is CREATE_NEW
     *             and the object does not allow CREATE_NEW,
     *            use UPDATE_EXISTING
     *        else
     *            use the DefaultGlobalOption
     * </pre>
     *
     * @param sObjectName
     *            Name of the <CODE>Object</CODE>
     * @param bProjectSpecific
     *            Is the <CODE>Object</CODE> project specific?
     *
     * @return The ImportOption for this Object
     *
     * @throws XMLImporterException
     *             Thrown for invalid Object
     * @throws IllegalArgumentException
     *             If sObjectName is <code>null</code>.
     *
     */
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) throws XMLImporterException {
        if (sObjectName == null) {
            throw new IllegalArgumentException("Object name parameter may not be null.");
        }
        // All access to settings goes through this lock, because one importer may be used from
        // several threads.
        synchronized (settings) {
            return settings.getImportOption(sObjectName, bProjectSpecific);
        }
    }

    /**
     * Set the import option for the specific <CODE>Object</CODE>.
     * <p>
     * Setting the option on a main object also sets it on its secondary objects (ResourceAssignment follows Activity).
     * An option cannot be set directly on a secondary object.
     * </p>
     *
     * @param sObjectName
     *            Object Name
     * @param bProjectSpecific
     *            Is It Project Specific?
     * @param opt
     *            Import Option
     *
     * @throws XMLImporterException
     *             Thrown for invalid ImportOption and Objects
     * @throws IllegalArgumentException
     *             If sObjectName is <code>null</code>.
     *
     */
    public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption opt)
        throws XMLImporterException {
        if (sObjectName == null) {
            throw new IllegalArgumentException("Object name parameter may not be null.");
        }
        synchronized (settings) {
            settings.setImportOption(sObjectName, bProjectSpecific, opt);
        }
    }

    /**
     * Get the default global import option. Will be used on all global objects that don't have a specific option set.
     * <p>
     * Defaults to <CODE>ImportOption.KEEP_EXISTING</CODE>.
     * </p>
     *
     * @return Default Global ImportOption
     *
     */
    public ImportOption getDefaultGlobalImportOption() {
        synchronized (settings) {
            return settings.getDefaultGlobalImportOption();
        }
    }

    /**
     * Set the default global import option. Will be used on all global objects that don't have a specific option set.
     * <p>
     * Defaults to <code>ImportOption.KEEP_EXISTING</code>.
     * </p>
     *
     * @param defaultGlobalImportOption
     *            Default Global Import Option
     *
     */
    public void setDefaultGlobalImportOption(ImportOption defaultGlobalImportOption) {
        // null or NULL is stored without any check, and getImportOption then returns it for
        // objects that have no option of their own.
        synchronized (settings) {
            settings.setDefaultGlobalImportOption(defaultGlobalImportOption);
        }
    }

    /**
     * Get the default project import option. Will be used on all project objects that don't have a specific option set.
     *
     * Defaults to ImportOption.UPDATE_EXISTING.
     *
     * @return Default Project ImportOption
     *
     */
    public ImportOption getDefaultProjectImportOption() {
        synchronized (settings) {
            return settings.getDefaultProjectImportOption();
        }
    }

    /**
     * Set the default project import option. Will be used on all project objects that don't have a specific option set.
     *
     * Defaults to ImportOption.UPDATE_EXISTING.
     *
     * @param defaultProjectImportOption
     *            Default Project ImportOption
     *
     */
    public void setDefaultProjectImportOption(ImportOption defaultProjectImportOption) {
        synchronized (settings) {
            settings.setDefaultProjectImportOption(defaultProjectImportOption);
        }
    }

    /**
     * Should ignore GUIDs.
     * <p>
     * The default value for ShouldIgnoreGUID is <code>true</code>.
     * </p>
     *
     * @see #setShouldIgnoreGUID
     * @return
     *        <code>true</code> if the GUID is ignored.
     */
    public boolean getShouldIgnoreGUID() {
        synchronized (settings) {
            return settings.getShouldIgnoreGUID();
        }
    }

    /**
     * Should ignore GUIDs.
     * <p>
     * The default value for ShouldIgnoreGUID is <code>true</code>.
     * </p>
     *
     * @see #getShouldIgnoreGUID
     *
     * @param bIgnoreGUID
     *            Should Ignore GUID
     */
    public void setShouldIgnoreGUID(boolean bIgnoreGUID) {
        synchronized (settings) {
            settings.setShouldIgnoreGUID(bIgnoreGUID);
        }
    }

    /**
     * Should ignore SequenceNumbers.
     *
     * The default value is true.
     *
     * @return Whether Ignoring Sequence Number
     *
     */
    public boolean getShouldIgnoreSequenceNumber() {
        synchronized (settings) {
            return settings.getShouldIgnoreSequenceNumber();
        }
    }

    /**
     * Should ignore SequenceNumbers.
     *
     * The default value is true.
     *
     * @param bIgnoreSeqNo
     *            Should Ignore SequenceNumber
     */
    public void setShouldIgnoreSequenceNumber(boolean bIgnoreSeqNo) {
        synchronized (settings) {
            settings.setShouldIgnoreSequenceNumber(bIgnoreSeqNo);
        }
    }

    /**
     * Get the Delete Unreferenced option for the specific object.
     * <p>
     * Used to specify whether an object is deleted if not referenced.
     * </p>
     * <p>
     * Default value is <code>false</code>.
     * </p>
     *
     * @param sObjectName
     *            Name of Object
     *
     * @return <code>true</code> if the specified object is to be deleted when not referenced.
     *
     * @throws IllegalArgumentException
     *             If sObjectName is <code>null</code>.
     *
     */
    public boolean getDeleteUnreferenced(String sObjectName) {
        if (sObjectName == null) {
            throw new IllegalArgumentException("Object name parameter may not be null.");
        }
        synchronized (settings) {
            return settings.getDeleteUnreferenced(sObjectName);
        }
    }

    /**
     * Set the Delete Unreferenced option for the specific object.
     * <p>
     * The option can be enabled for Activity, Relationship, ResourceAssignment, ProjectRisk and ProjectThreshold.
     * </p>
     * <p>
     * Default value is <code>false</code>.
     * </p>
     *
     * @param sObjectName
     *            Object Name
     * @param bDeleteUnreferenced
     *            Delete unreferenced?
     *
     * @exception IllegalArgumentException
     *                If sObjectName is <code>null</code> or the Object does not support Delete Unreferenced Option
     *
     */
    public void setDeleteUnreferenced(String sObjectName, boolean bDeleteUnreferenced) {
        if (sObjectName == null) {
            throw new IllegalArgumentException("Object name parameter may not be null.");
        }
        synchronized (settings) {
            settings.setDeleteUnreferenced(sObjectName, bDeleteUnreferenced);
        }
    }

    /**
     * Clones settings to be used internally. Settings should not be passed outside of the XMLImporter.
     */
    private ImportSettings cloneSettings() {
        // If cloning fails, the stack trace is printed and null is returned. ImportSettings
        // supports clone, so this only guards the checked exception.
        ImportSettings imp = null;
        synchronized (settings) {
            try {
                imp = (ImportSettings) settings.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return imp;
    }
}
