package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventNotifier;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventsListener;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader;
import com.pelsavia.integration.client.xml.xmlimporter.reader.XmlReaderFactory;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Class for importing objects from an XML file into the database.
 * <br><br>
 * An XML file can be imported into the database in two distinct ways:
 * {@link #createNewProject} and {@link #updateExistingProject}.
 *
 * @see ImportEventsListener
 */
public class XMLImporter implements ImportEventNotifier
{
  /**
   * The default logging level (<code>Level.INFO</code>).
   */
  private static final Level DEFAULT_LOG_LEVEL = Level.INFO;

  /**
   * The <code>Session</code> object to associate with this <code>XMLImporter</code>
   * object.
   */
  private Session session;

  /**
   * The log file path name to be used for logging XML import operations.
   */
  private String logFilePath = null;

  /**
   * The level to be used for logging XML import operations.
   */
  private Level logLevel = DEFAULT_LOG_LEVEL;

  /**
   * The list of log handlers to be used for logging XML import
   * operations.
   */
  private List<Handler> logHandlers = new ArrayList<Handler>();

  /**
   * The dictionary holding the XML import settings.
   */
  private ImportOptions importSettings = new ImportOptions();

  /**
   * The list of registered listeners.
   */
  private List<ImportEventsListener> listeners = new ArrayList<ImportEventsListener>();

  // File ObjectId of the project importProjects is importing; null otherwise.
  private ObjectId projectToImport = null;

  // Always false; passed on to the project importer.
  private final boolean fixedFlag = false;
  /**
   * Constructs a new importer object with the specified session.
   * @param session The instance of the Session object to associate with this
   *                importer.
   */
  public XMLImporter(Session session)
  {
    // Rejected at construction so each import can rely on a session.
    if (session == null)
      throw new IllegalArgumentException(
        "Session parameter may not be null.");

    this.session = session;
  }

  /**
   * Imports an XML file into a new project.
   * @param epsId Object ID identifying the EPS object to associate the new
   *              Project with.
   * @param sFilePath The XML file to import into the database.
   * @return The ObjectId of the newly created Project object.
   * @throws XMLImporterException if an error occurred during the import.
   * @throws XMLProcessingException if an error occurred while processing XML.
   */
  public ObjectId createNewProject(ObjectId epsId, String sFilePath)
    throws XMLImporterException, XMLProcessingException
  {
    // Checked before any logger or log file is created.
    if ( sFilePath == null )
      throw new IllegalArgumentException(
        "XML file path parameter may not be null.");

    // A fresh logger per call takes the log level current at call time. Later setLogLevel calls
    // affect only later imports.
    Logger logger = new ImportLogger();
    logger.setLevel(logLevel);
    Handler defaultHandler = null;

    try
    {
    	// If the log file cannot be opened, the IOException is wrapped below. defaultHandler stays
    	// null, and removing handlers that were never added is harmless.
    	defaultHandler = attachLogHandlers(logger, sFilePath);

      // Set the import option for the Project object and take the copy under the same lock, so
      // the copy includes it. It stays CREATE_NEW in the shared settings after this call returns.
      ImportOptions imp;
      synchronized (importSettings)
      {
        setImportOption("Project", false, ImportOption.CREATE_NEW);
        // Work on a copy of the import settings.
        imp = cloneImportSettings();
      }

      ObjectReader reader = XmlReaderFactory.create(sFilePath, logger);
      // The logger goes on the copy only, so the shared settings never hold a per-call logger.
      imp.setLogger(logger);

      ProjectImporter worker = new ProjectImporter(session, logger);
      worker.setSelectedProject(projectToImport);

      // Passing this lets the worker raise events that reach the listeners through notifyListener.
      ObjectId newProjectObjectId = worker.importNewProject(reader, epsId, imp, this, fixedFlag);

      reader.close();

      return newProjectObjectId;
    }
    catch ( IOException e1 )
    {
      // IOException from opening the log file or the reader becomes XMLImporterException.
      // XMLProcessingException passes through unchanged.
      throw new XMLImporterException(e1.getMessage(), e1);
    }
    finally
    {
      // Only the file handler created for this call is closed. Handlers supplied through
      // addLogHandler are just detached, so they stay usable for later imports.
      if (defaultHandler != null)
      {
        defaultHandler.close();
        logger.removeHandler(defaultHandler);
      }

			for (Handler handler : this.logHandlers)
				logger.removeHandler(handler);
    }
  }

  /**
   * Imports an XML file into a project identified by the specified Project ID.
   *
   * @param projectId ObjectId identifying the Project object to associate
   *                  with the imported objects.
   * @param sFilePath The input file containing XML data to import.
   * @throws XMLImporterException if an error occurred during the import.
   * @throws XMLProcessingException if an error occurred while processing XML.
   */
  public void updateExistingProject(ObjectId projectId, String sFilePath)
    throws XMLImporterException, XMLProcessingException
  {
    if ( sFilePath == null )
      throw new IllegalArgumentException(
        "XML file path parameter may not be null.");

    Logger logger = new ImportLogger();
    logger.setLevel(logLevel);
    Handler defaultHandler = null;

    try
    {
    	defaultHandler = attachLogHandlers(logger, sFilePath);

      // As in createNewProject, the option is set and copied under one lock, and stays in the
      // shared settings, here as UPDATE_EXISTING.
      ImportOptions imp;
      synchronized (importSettings)
      {
        setImportOption("Project", false, ImportOption.UPDATE_EXISTING);
        // Work on a copy of the import settings.
        imp = cloneImportSettings();
      }

      ObjectReader reader = XmlReaderFactory.create(sFilePath, logger);
      imp.setLogger(logger);

      ProjectImporter worker = new ProjectImporter(session, logger);
      worker.setSelectedProject(projectToImport);

      worker.importIntoProject(reader, projectId, imp, this, fixedFlag);
      reader.close();
    }
    catch ( IOException e1 )
    {
      throw new XMLImporterException(e1.getMessage(), e1);
    }
    finally
    {
      if (defaultHandler != null)
      {
        defaultHandler.close();
        logger.removeHandler(defaultHandler);
      }

  		for (Handler handler : this.logHandlers)
  			logger.removeHandler(handler);
    }
  }

  /**
   * Imports several projects of one XML file, one import run each: the project with file ObjectId
   * fileProjectIds[i] becomes a new project under EPS epsOrProjectIds[i] when importTypes[i] is
   * CREATE_NEW, otherwise it updates the existing project epsOrProjectIds[i].
   * @return the database ObjectIds of the imported projects, in the order of fileProjectIds.
   */
  public List<ObjectId> importProjects(List<ObjectId> fileProjectIds, List<ImportOption> importTypes,
      List<ObjectId> epsOrProjectIds, String sFilePath) throws XMLImporterException, XMLProcessingException
  {
    List<ObjectId> projectIds = new ArrayList<ObjectId>();
    try
    {
      for (int i = 0; i < fileProjectIds.size(); i++)
      {
        projectToImport = fileProjectIds.get(i);
        if (importTypes.get(i) == ImportOption.CREATE_NEW)
          projectIds.add(createNewProject(epsOrProjectIds.get(i), sFilePath));
        else
        {
          updateExistingProject(epsOrProjectIds.get(i), sFilePath);
          projectIds.add(epsOrProjectIds.get(i));
        }
      }
    }
    finally
    {
      projectToImport = null;
    }
    return projectIds;
  }

  /**
   * Returns the import option value for the specified object.
   * @param sObjectName The name of the object for which the import
   *                    option value will be retrieved from a dictionary.
   * @param bProjectSpecific <code>true</code> if the import option value is project specific.
   * @return The <code>ImportOption</code> setting for the specified object.
   * @throws XMLImporterException if the import option cannot be retrieved.
   * @see #setImportOption(String, boolean, ImportOption)
   */
  public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific)
  	throws XMLImporterException
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    // Every access to importSettings holds its monitor, and the copy taken at import start uses
    // the same lock, so an import never sees a half-applied change.
    synchronized (importSettings)
    {
      return importSettings.getImportOption( sObjectName, bProjectSpecific );
    }
  }

  /**
   * Sets the import option value for the specified object.
   * @param sObjectName The name of the object for which the import
   *                    option value will be added to or updated in a dictionary.
   * @param bProjectSpecific <code>true</code> if the import option value is project specific.
   * @param opt The <code>ImportOption</code> value to set for the specified
   *            object.
   */
  public void setImportOption(String sObjectName, boolean bProjectSpecific, ImportOption opt)
  	throws XMLImporterException
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    synchronized (importSettings)
    {
      importSettings.setImportOption( sObjectName, bProjectSpecific, opt );
    }
  }

  /**
   * Returns the global default import option
   * @return The global default import option
   */
  public ImportOption getDefaultGlobalImportOption()
  {
    synchronized (importSettings)
    {
      return importSettings.getDefaultGlobalImportOption();
    }
  }

  /**
   * Sets the global default import option
   * @param defaultGlobalImportOption The global default import option
   */
  public void setDefaultGlobalImportOption(ImportOption defaultGlobalImportOption)
  {
    synchronized (importSettings)
    {
      importSettings.setDefaultGlobalImportOption(defaultGlobalImportOption);
    }
  }

  /**
   * Returns the default project import option
   * @return The default project import option
   */
  public ImportOption getDefaultProjectImportOption()
  {
  	synchronized (importSettings)
  	{
  	  return importSettings.getDefaultProjectImportOption();
  	}
  }

  /**
   * Sets the default project import option
   * @param defaultProjectImportOption The default project import option
   */
  public void setDefaultProjectImportOption(ImportOption defaultProjectImportOption)
  {
    synchronized (importSettings)
    {
      importSettings.setDefaultProjectImportOption(defaultProjectImportOption);
    }
  }

  /**
   * Returns the matching rule specified for an object type.
   * @param sObjectName Name of the object type
   * @param bProjectSpecific <code>true</code> if the match rule is project specific.
   * @return The matching rule to be used to match imported objects with objects 
   * stored in the database.
   * @see #setMatchRule(String, boolean, MatchRule)
   */
  public MatchRule getMatchRule(String sObjectName, boolean bProjectSpecific)
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    synchronized (importSettings)
    {
      return importSettings.getMatchRule( sObjectName, bProjectSpecific );
    }
  }

  /**
   * Sets the match rule for the specified object.
   * @param sObjectName The name of the object for which the match rule will be 
   * added to or updated in a dictionary.
   * @param bProjectSpecific <code>true</code> if the match rule is project specific.
   * @param matchRule The match rule for the specified Object.
   * @see #getMatchRule
   */
  public void setMatchRule(String sObjectName, boolean bProjectSpecific, MatchRule matchRule)
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    synchronized (importSettings)
    {
      importSettings.setMatchRule( sObjectName, bProjectSpecific, matchRule );
    }
  }

  /**
   * Returns <code>true</code> if the importer ignores all GUIDS on objects
   * during import.
   *
   * @return <code>true</code> if GUIDs are not imported; <code>false</code>
   *         otherwise.
   * @see #setShouldIgnoreGUID(boolean bIgnoreGUID)
   * @see #getShouldIgnoreSequenceNumber()
   */
  public boolean getShouldIgnoreGUID()
  {
    synchronized (importSettings)
    {
      return importSettings.isIgnoreGuid();
    }
  }

  /**
   * Specifies whether to ignore GUIDs on objects during import or not.
   *
   * @param bIgnoreGUID <code>true</code> to ignore the GUIDs of the objects;
   *                    <code>false</code> otherwise.
   * @see #getShouldIgnoreGUID()
   */
  public void setShouldIgnoreGUID(boolean bIgnoreGUID)
  {
    synchronized (importSettings)
    {
      importSettings.setIgnoreGuid(bIgnoreGUID);
    }
  }

  /**
   * Returns <code>true</code> if the importer ignores all SequenceNumbers on
   * objects during import.
   *
   * @return <code>true</code> if SequenceNumbers are not imported;
   *         <code>false</code> otherwise.
   * @see #setShouldIgnoreSequenceNumber(boolean)
   * @see #getShouldIgnoreGUID()
   */
  public boolean getShouldIgnoreSequenceNumber()
  {
    synchronized (importSettings)
    {
      return importSettings.isIgnoreSeqNo();
    }
  }

  /**
   * Specifies whether to ignore SequenceNumbers on objects during import or not.
   * @param bIgnoreSeqNo <code>true</code> to ignore the sequence numbers of the
   *                     objects; <code>false</code> otherwise.
   * @see #getShouldIgnoreSequenceNumber()
   * @see #setShouldIgnoreGUID(boolean)
   */
  public void setShouldIgnoreSequenceNumber(boolean bIgnoreSeqNo)
  {
    synchronized (importSettings)
    {
      importSettings.setIgnoreSeqNo(bIgnoreSeqNo);
    }
  }

  /**
   * Returns <code>true</code> if objects of the specified object type that are
   * not referenced within the current import operation will be deleted from the
   * database.
   * @param sObjectName The name of the object for which the setting
   *                    will be retrieved from a dictionary.
   * @return <code>true</code> if the objects of the specified object type that
   *         are not referenced by the current import operation will be deleted
   *         from the database; <code>false</code> otherwise.
   * @see #setDeleteUnreferenced(String, boolean)
   */
  public boolean getDeleteUnreferenced(String sObjectName)
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    synchronized (importSettings)
    {
      return importSettings.isDeleteUnreferenced(sObjectName);
    }
  }

  /**
   * Enables the deletion of objects of the specified object type that are not
   * referenced within the current import operation.
   *
   * @param sObjectName        The name of the object for which the setting
   *                           will be added to or updated in a dictionary.
   * @param bDeleteUnreferenced <code>true</code> to delete all objects of the
   *                           specified type that are not referenced; <code>false</code> otherwise.
   * @see #getDeleteUnreferenced
   */
  public void setDeleteUnreferenced(String sObjectName, boolean bDeleteUnreferenced)
  {
    if (sObjectName == null)
      throw new IllegalArgumentException("Object name parameter may not be null.");

    synchronized (importSettings)
    {
      importSettings.setDeleteUnreferenced(sObjectName, bDeleteUnreferenced);
    }
  }

  /**
   * Sets the path to the log file. If this method is not called prior to the
   * import operation, the default log file will be created next to the
   * import file.
   * @param sLogFilePath The path to the log file.
   * @see #getLogFile
   */
  public void setLogFile(String sLogFilePath)
  {
    // Null or empty means "<import file>.log". The value is read at each import.
    logFilePath = sLogFilePath;
  }

  /**
   * Returns the path to the file used for logging the XML import operation.
   * @return the path to the file used for logging the XML import operation.
   * @see #setLogFile
   */
  public String getLogFile()
  {
    return logFilePath;
  }

  /**
   * Adds the specified log handler to the list of handlers. A log handler will
   * not be added if it is null.
   * <br><br>
   * Multiple handlers will be notified when events occur.  Note that all log
   * records will be passed to all handlers.
   * @param handler      The log handler.
   * @see  #removeLogHandler
   */
  public void addLogHandler(Handler handler)
  {
    // The same handler added twice is attached twice and receives every record twice.
    if (handler != null)
      logHandlers.add(handler);
  }

  /**
   * Removes the specified handler from the handler list.
   * @param handler      The log handler.
   * @see  #addLogHandler
   */
  public void removeLogHandler(Handler handler)
  {
    if (handler == null)
      return;

    if (logHandlers.size() == 0)
      return;

    // Removes one occurrence only.
    logHandlers.remove(handler);
  }

  /**
   * Sets the logging level.
   * @param level The level to be set for the log handler(s).
   * @see #getLogLevel
   */
  public void setLogLevel(Level level)
  {
    // Null is ignored, so logLevel is never null.
    if (level == null)
      return;

    logLevel = level;
  }

  /**
   * Gets the logging level.
   * @return the logging level.
   * @see #setLogLevel
   */
  public Level getLogLevel()
  {
    return logLevel;
  }

  /**
   * Creates and adds a file handler if a log file is set or no log handlers
   * were added, then adds the registered log handlers to the logger.
   *
   * @param logger The <code>Logger</code> instance to attach the handlers to.
   * @param sFilePath The pathname of the file for which we are creating a default log file
   * @return the file log handler, or <code>null</code> if none was created
   * @throws IOException if the file handle cannot be created
   */
  private Handler attachLogHandlers(Logger logger, String sFilePath) throws IOException
  {
    Handler defaultHandler = null;

    // A file is written when a path is set, or when no handlers are registered. With handlers
    // registered and no path, nothing goes to a file.
    if ( ((logFilePath != null) && (logFilePath.length() > 0))
      || (this.logHandlers.size() == 0))
    {
      // For example, importing "plan.xml" with no path set logs to "plan.xml.log".
      if ((logFilePath == null) || (logFilePath.length() == 0))
        defaultHandler = createFileHandler(sFilePath + ".log");
      else
        defaultHandler = createFileHandler(logFilePath);

      logger.addHandler(defaultHandler);
    }

    for (Handler handler : this.logHandlers)
      logger.addHandler(handler);

    return defaultHandler;
  }

  /**
   * Creates a log file handler using the specified log file name.
   * @param sLogFilePath The pathname of the log file.
   * @return the log handler
   * @throws IOException if the file handle cannot be created
   */

  private Handler createFileHandler(String sLogFilePath) throws IOException
  {
    // The path is a FileHandler pattern, so "%" sequences in it are expanded, and an existing file
    // is replaced rather than appended to.
    Handler handler = new FileHandler(sLogFilePath);
    handler.setFormatter(new DefaultLogFormatter());

    // The level is always specified, but let's play it safe.
    if (logLevel != null)
      handler.setLevel(logLevel);
    else
      handler.setLevel(Level.ALL);

    return handler;
  }

  /**
   * Implementation of the log <code>Formatter</code> used by the program to format
   * messages written to the log.
   */
  private static class DefaultLogFormatter extends Formatter
  {
    private String lineSeparator = System.getProperty("line.separator");

    /**
     * Formats a <code>LogRecord</code> into a string.
     */
    @Override
    public synchronized String format(LogRecord record)
    {
      StringBuilder sb = new StringBuilder();
      boolean bWarning = false;

      // WARNING and SEVERE records get a localized level prefix, a line separator before, and two
      // after, so they stand apart in the file.
      if (record.getLevel().intValue() >= Level.WARNING.intValue())
      {
        bWarning = true;
        sb.append(lineSeparator);
        sb.append(record.getLevel().getLocalizedName());
        sb.append(": ");
      }

      String message = this.formatMessage(record);

      // Append the message.
      sb.append(message);

      // The stack trace follows the message text directly.
      if (record.getThrown() != null)
      {
        try
        {
          StringWriter sw = new StringWriter();
          PrintWriter pw = new PrintWriter(sw);
          record.getThrown().printStackTrace(pw);
          pw.close();
          sb.append(sw.toString());
        }
        catch (Exception ex)
        {
        }
      }

      // Separate each log entry with an operating system independent
      // line separator (instead of default '\n').
      sb.append(lineSeparator);

      if (bWarning == true)
        sb.append(lineSeparator);

      return sb.toString();
    }

    @Override
    public synchronized String formatMessage(LogRecord record)
    {
      // Parameters and resource bundles are not applied, so a message containing "{0}" is written
      // literally.
      StringBuilder builder = new StringBuilder(record.getMessage());

      return builder.toString();
    }
  }

  /**
   * Returns a copy of the importSettings.
   */
  private ImportOptions cloneImportSettings()
  {
  	ImportOptions imp = null;

  	// The copy is taken under the setters' lock, so settings changed after an import starts do not
  	// affect it. If cloning is unsupported, null is returned.
  	synchronized (importSettings)
  	{
      try
      {
      	imp = (ImportOptions)importSettings.clone();
      }
      catch (CloneNotSupportedException ex)
      {
      	ex.printStackTrace();
      }
  	}

  	return imp;
  }

  @Override
  public void notifyListener(ImportEvent event, String objectName, boolean isProjectSpecific) throws XMLImporterException, XMLProcessingException
  {
    // Listeners run in registration order on the importing thread. An exception from one skips the
    // rest and ends the import.
    for (ImportEventsListener listener : listeners)
      listener.importEventNotification(event, objectName, isProjectSpecific);
  }

  public void registerListener(ImportEventsListener listener)
  {
    // Duplicates are kept, so a listener registered twice is notified twice.
    listeners.add(listener);
  }

  public void unregisterListener(ImportEventsListener listener)
  {
    // Removes one registration only.
    listeners.remove(listener);
  }
}
