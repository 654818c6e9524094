/*
 * Runs a command-line import or export of projects against a server session. Once init has made
 * sure a local configuration exists, run logs in to the first listed database. It then either
 * writes each requested project to one XML output file or reads one XML file into a new or
 * existing project, and finally closes the options and logs out of any session it opened. Import
 * goes through either the legacy xmlimporter API or the newer importer API; each is configured
 * line by line from an import options file and writes a summary log and a derived detail log.
 * Failures are wrapped as PrimaveraException or PhoenixException, and several paths first write
 * the stack trace over the log file named in the options.
 */
package com.pelsavia.integration.app.importexport;

import com.pelsavia.PhoenixException;
import com.pelsavia.PrimaveraException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.DefaultCfg;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.integration.client.RMIURL;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporter;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleFactory;
import com.pelsavia.integration.common.DatabaseInstance;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * Logs in and either imports a project or exports projects.
 */

public class ImportExportAction {

    /**
     * Platform line separator, read once when the class loads; ImportLogFormatter appends it after
     * every record.
     */
    private static final String LINE_SEPARATOR =
        System.getProperty("line.separator");

    /**
     * Set only by the login in run and used by both the export and import paths, so exportProjects
     * and importProjects depend on run having logged in first.
     */
    private Session session;

    private ImportExportOptions options;

    /**
     * Summary handler on the shared logger, created only by configureLogHandlers on the newer-API
     * import path; importProjects flushes and detaches it when it is not null.
     */
    private Handler infoHandler = null;

    /**
     * Detail handler at CONFIG level, with the same lifecycle as infoHandler.
     */
    private Handler configHandler = null;

    /**
     * Named java.util.logging logger chosen in configureLogHandlers; Logger.getLogger returns a
     * JVM-wide instance, so handlers added to it stay attached until importProjects removes them.
     */
    private Logger logger = null;

    /**
     * @param options the parsed command line options
     */
    public ImportExportAction(ImportExportOptions options) {
        this.options = options;
    }

    /**
     * Makes sure a local configuration exists.
     * @throws PrimaveraException
     */
    public void init() throws PrimaveraException {
        ensureConfigExists();
    }

    /**
     * Logs in and performs the requested import or export.
     * @throws PrimaveraException
     */
    public int run() throws PrimaveraException {
        // Holds the new project's id only when an import creates a project; exports and updates
        // leave it at 0.
        int value = 0;
        try {
            try {
                // The login always uses the first listed database instance and RMI URL index 0; an
                // empty instance list fails here with an index error, which is logged and wrapped
                // like any other login failure.
                DatabaseInstance[] databases =
                        Session.getDatabaseInstances(null);
                session = Session.login(RMIURL.getRmiUrl(0), databases[0].getDatabaseId(),
                                        options.getUsername(),
                                        options.getPassword());
            } catch (Exception e) {
                writeErrorLog(e);
                // Only the message survives the wrap; the full stack trace reaches the log file
                // through writeErrorLog just before.
                throw new PrimaveraException(e.getMessage());
            }

            try {
                if (options.isExport()) {
                    exportProjects();
                } else {
                    value = importProjects();
                }
            } catch (Throwable th) {
                // PrimaveraException is not logged again here: exportProjects writes its own trace
                // before wrapping, and importProjects wraps its failures without writing one.
                // Catching Throwable also turns Errors into PrimaveraException.
                if (!(th instanceof PrimaveraException))
                    writeErrorLog(th);
                throw new PrimaveraException(th.getMessage());
            }
        } finally {

            // Runs whether login, export or import succeeded or failed; session is still null when
            // login threw, so logout is skipped in that case.
            options.close();

            if (session != null)
                session.logout();
        }
        return (value);
    }

    /**
     * Exports the selected projects to the output file.
     * @throws PrimaveraException
     */
    public void exportProjects() throws PrimaveraException {

        FileOutputStream fos = null;
        FileOutputStream logFileOS = null;
        PrintStream logFileStr = null;
        try {
            String encoding = session.getDatabaseEncoding();
            // A database reporting ISO-8859-1 gets its export written as UTF-8, and any other
            // database encoding is used as is; the encoding is set on the newer exporter class
            // before either exporter instance is created.
            if (encoding.equalsIgnoreCase("ISO-8859-1")) {
                com.pelsavia.integration.client.xml.exporter.XMLExporter.setEncoding("UTF-8");
            } else {
                com.pelsavia.integration.client.xml.exporter.XMLExporter.setEncoding(encoding);
            }
        } catch (UnsupportedEncodingException e) {}
        try {
            // Both exporters are built up front, although each loop pass uses only the one chosen
            // by useLegacyApi.
            com.pelsavia.integration.client.xml.exporter.XMLExporter exporter =
                new com.pelsavia.integration.client.xml.exporter.XMLExporter(session);
            com.pelsavia.integration.client.xml.xmlexporter.XMLExporter lexporter =
                new com.pelsavia.integration.client.xml.xmlexporter.XMLExporter(session);
            // One set instance is handed to both the filter and the listener, so both exporter
            // paths share the same exclusion collection.
            Set excludedBO = new HashSet();
            // Project ids are colon separated; "101:205" yields two ids and two exportFullProject
            // calls that write to the same output stream in that order.
            String IdStrs[] = options.getProjectIds().split(":");
            ExportFilter filter = new ExportFilter();
            filter.setExcluded(excludedBO);
            XMLExporterListenerImpl listener = new XMLExporterListenerImpl();
            listener.setExcludedBusinessObject(excludedBO);
            // Opening the output file here truncates any existing file before the first project is
            // written.
            fos = new FileOutputStream(options.getFileName());
            // The writable fields of the Project helper select what each full-project export
            // writes, and the same list is used for every id.
            BOHelper helper = BOHelperMap.getBOHelper("Project");
            // May be null when the option names no known spread period type; it is passed on to
            // the exporters unchanged.
            SpreadPeriodType periodType = getSpreadPeriodType();
            for (String id: IdStrs) {
                if (options.useLegacyApi()) {
                    lexporter.exportFullProject(fos, ObjectId.fromString(id),
                                                helper.getWritableFields(), listener,
                                                periodType);
                } else {
                    exporter.exportFullProject(fos, ObjectId.fromString(id),
                                               helper.getWritableFields(),
                                               filter, periodType);
                }
            }
        } catch (Exception e) {
            // On failure the stack trace overwrites the log file when a log name is set; if
            // writing that log fails, the original trace goes to standard error instead, and the
            // caller receives only the message.
            try {
                if (options.getLogFileName() != null &&
                    options.getLogFileName().length() > 0) {
                    logFileOS =
                            new FileOutputStream(options.getLogFileName());
                    logFileStr =
                            new PrintStream(new BufferedOutputStream(logFileOS), false, "UTF-8");
                    e.printStackTrace(logFileStr);
                }
            } catch (Exception se) {
                e.printStackTrace();
            }
            throw new PrimaveraException(e.getMessage());
        } finally {
            try {
                // Flushing the buffered PrintStream first pushes the trace into the file before
                // the underlying FileOutputStream is closed.
                if (logFileStr != null)
                    logFileStr.flush();

                if (logFileOS != null)
                    logFileOS.close();

                if (logFileStr != null)
                    logFileStr.close();

                // The output file is flushed and closed on both success and failure; a failing
                // close is only printed, not thrown.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Imports the project from the input file.
     * @throws PrimaveraException
     * @return project id
     */
    public int importProjects() throws PrimaveraException {

        // Stays 0 unless a create-new import returns a primary key.
        int pid = 0;

        FileOutputStream logFileOS =null;
        PrintStream logFileStr =null;
        FileOutputStream logDetailFileOS =null;
        PrintStream logDetailFileStr =null;
        try {
            try {
                String logFileName = options.getLogFileName();
                // The detail log name is the summary log name up to its last "Summary", or else up
                // to its last dot, plus "DetailImportLog.txt": "ImportSummary.txt" gives
                // "ImportDetailImportLog.txt" and "run.log" gives "runDetailImportLog.txt". The
                // log file name must be set, since lastIndexOf is called on it directly.
                int lastIndex = logFileName.lastIndexOf("Summary");
                if(lastIndex < 0){
                     lastIndex = logFileName.lastIndexOf(".");
                }

                String detailFile = logFileName.substring(0, lastIndex) + "DetailImportLog.txt";

                // Both log files are opened without append, so each import replaces the earlier
                // summary and detail logs.
                logFileOS =
                        new FileOutputStream(options.getLogFileName());
                logFileStr =
                        new PrintStream(new BufferedOutputStream(logFileOS), false, "UTF-8");

                logDetailFileOS = new FileOutputStream(detailFile);
                logDetailFileStr =
                    new PrintStream(new BufferedOutputStream(logDetailFileOS),
                                    false, "UTF-8");
                // The legacy importer receives its handlers directly; only the newer path attaches
                // handlers to the shared logger, which is why infoHandler and configHandler can
                // still be null in the finally block.
                if (options.useLegacyApi()) {
                    pid = importWithLegacyImporter(logFileStr, logDetailFileStr);
                } else {
                    configureLogHandlers(logFileStr, logDetailFileStr, options.useLegacyApi());
                    pid = importWithImporter();
                }
            } catch (Exception e) {
                // Every Exception from either import path leaves as a PrimaveraException carrying
                // only the message, so run does not write a stack trace for it.
                throw new PrimaveraException(e.getMessage());
            }
        } finally {
            try {
                // Handlers are flushed so buffered records reach the log streams, then removed so
                // the JVM-wide logger stops writing to the streams closed just below.
                if (infoHandler != null) {
                    infoHandler.flush();
                    logger.removeHandler(infoHandler);
                }
                if (configHandler != null) {
                    configHandler.flush();
                    logger.removeHandler(configHandler);
                }

                if (logFileOS != null)
                    logFileOS.close();

                if (logFileStr != null)
                    logFileStr.close();

                if (logDetailFileOS != null)
                    logDetailFileOS.close();

                if (logDetailFileStr != null)
                    logDetailFileStr.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pid;
    }

    /**
     * Configures the legacy xmlimporter from the options file, attaches summary and detail stream
     * handlers and sets a resource assignment match rule, then creates or updates the project
     * named in the options. The handlers are flushed and detached even when the import fails.
     * Returns the new project's key on create, else 0.
     */
    private int importWithLegacyImporter(PrintStream logFileStr,
                                         PrintStream logDetailFileStr) throws Exception {
        int pid = 0;
        // Create the XMLImporter object.
        XMLImporter importer = new XMLImporter(session);

        // Apply the loaded import options.
        loadImportOptionsLegacy(importer);

        // Finally set the override option.
        importer.setDefaultGlobalImportOption(ImportOption.KEEP_EXISTING);

        // The summary handler passes INFO and above and the detail handler passes everything;
        // importer log level ALL lets every record reach both handlers.
        Handler summarylogHandler = new StreamHandler(logFileStr,
                                               new ImportLogFormatter());
        summarylogHandler.setLevel(Level.INFO);
        importer.addLogHandler(summarylogHandler);
        Handler detaillogHandler =
            new StreamHandler(logDetailFileStr, new ImportLogFormatter());
        detaillogHandler.setLevel(Level.ALL);
        importer.addLogHandler(detaillogHandler);
        importer.setLogLevel(Level.ALL);
        // Resource assignments in the file match existing ones only when all six listed fields are
        // equal, since they are combined with And.
        String matchXML =
            "<MatchRule><And><Field>ActivityObjectId</Field><Field>ResourceObjectId</Field><Field>RoleObjectId</Field><Field>CostAccountObjectId</Field><Field>StartDate</Field><Field>RateType</Field></And></MatchRule>";
        importer.setMatchRule("ResourceAssignment", true,
                              MatchRuleFactory.createMatchRuleFromXML(matchXML));
        try {
            // An option value of "0" chooses create-new, and any other integer updates the
            // existing project; a non-numeric value raises NumberFormatException from
            // parseImportOption.
            if (parseImportOption(options.getImportOptionValue()).equals(com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW)) {
                pid = importer.createNewProject(ObjectId.fromString(options.getProjectId()),
                                                options.getFileName()).getPrimaryKeyValue();
            } else {
                if (parseImportOption(options.getImportOptionValue()).equals(com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING))
                    importer.updateExistingProject(ObjectId.fromString(options.getProjectId()),
                                                   options.getFileName());
            }
        } finally {
            // Placed in finally so the handlers never outlive this import on the importer.
            summarylogHandler.flush();
            detaillogHandler.flush();
            importer.removeLogHandler(summarylogHandler);
            importer.removeLogHandler(detaillogHandler);
        }
        return pid;
    }

    /**
     * Newer-API counterpart of the legacy import: it applies the options file, then the default
     * KEEP_EXISTING, then makes the same create-or-update choice. Logging goes through the logger
     * that configureLogHandlers set up before this call.
     */
    private int importWithImporter() throws Exception {
        int pid = 0;
        // Create the XMLImporter object.
        com.pelsavia.integration.client.xml.importer.XMLImporter importer =
            new com.pelsavia.integration.client.xml.importer.XMLImporter(session);
        // Apply the loaded import options.
        loadImportOptionsFile(importer);
        // Finally set the override option.
        importer.setDefaultGlobalImportOption(com.pelsavia.integration.client.xml.importer.ImportOption.KEEP_EXISTING);
        // CREATE_NEW returns the new project's primary key, while the update path leaves pid at 0.
        if (parseImportOption(options.getImportOptionValue()).equals(com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW)) {
            pid = importer.createNewProject(ObjectId.fromString(options.getProjectId()),
                                            options.getFileName()).getPrimaryKeyValue();
        } else {
            if (parseImportOption(options.getImportOptionValue()).equals(com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING))
                importer.updateExistingProject(ObjectId.fromString(options.getProjectId()),
                                               options.getFileName());
        }
        return pid;
    }

    /**
     * Attaches the summary and detail log handlers to the importer logger.
     * @param stream the summary log stream
     * @param detailStream the detail log stream
     * @param legacy whether the legacy importer logger is used
     */
    private void configureLogHandlers(PrintStream stream,
                                      PrintStream detailStream,
                                      boolean legacy) {
        // The legacy flag selects which package's logger receives the handlers; the logger level
        // is ALL, so filtering is left to the handlers' own levels.
        if (legacy)
            logger = Logger.getLogger("com.pelsavia.integration.client.xml.xmlimporter");
        else
            logger = Logger.getLogger(com.pelsavia.integration.client.xml.importer.XMLImporter.class.getName());
        logger.setLevel(Level.ALL);
        // The summary stream gets INFO and above, and the detail stream gets CONFIG and above, so
        // the detail stream also holds everything in the summary; FINE and finer records reach
        // neither.
        infoHandler = new StreamHandler(stream, new ImportLogFormatter());
        infoHandler.setLevel(Level.INFO);
        logger.addHandler(infoHandler);
        configHandler = new StreamHandler(detailStream, new ImportLogFormatter());
        configHandler.setLevel(Level.CONFIG);
        logger.addHandler(configHandler);
    }

    /**
    * Converts an string value to XMLImporter.ImportOption key.
    * @param value a string value to be converted from
    * @return the converted XMLImporter.ImportOption key
    */
    private com.pelsavia.integration.client.xml.importer.ImportOption parseImportOption(String value) {
        // "0" maps to CREATE_NEW, and "1" or any other integer such as "2" or "-1" maps to
        // UPDATE_EXISTING; null or non-numeric text throws NumberFormatException.
        switch (Integer.parseInt(value)) {
        case 0:
            return com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW;
        case 1:
            return com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING;
        default:
            return com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING;
        }
    }

    /**
     * Writes a default configuration if the current local one does not exist.
     * @throws PhoenixException
     */
    private void ensureConfigExists() throws PhoenixException {
        try {

            // A default is written only when no config exists under the current local name; an
            // existing config is left untouched.
            MetaCfg metaCfg = new MetaCfg();

            CfgAccessMgr cfgMgr = new CfgAccessMgr(metaCfg);

            String currentCfgName = metaCfg.getCurrentLocalCfgName();

            if (!cfgMgr.doesConfigExist(currentCfgName)) {

                DefaultCfg cfg = new DefaultCfg();

                // With a non-empty default name, the config is rebuilt from the meta JDBC URL,
                // user, password and group id, passing that name for both name arguments and
                // keeping the show flags of the plain DefaultCfg made just before. A null or empty
                // name keeps the plain DefaultCfg.
                String defaultCfgName = options.getDefaultCfgName();

                if (defaultCfgName != null && !defaultCfgName.equals("")) {

                    cfg = new DefaultCfg(metaCfg.getMetaJDBCURL(),
                                         metaCfg.getMetaJDBCUser(),
                                         metaCfg.getMetaJDBCPasswd(),
                                         metaCfg.getMetaJDBCGroupId(),
                                         defaultCfgName, defaultCfgName,
                                         cfg.getShowFlags());
                }

                cfg.toBREString();
                String cfgString = null;

                try {
                    // A serialization failure is logged and rethrown; the outer catch then logs it
                    // again and rewraps it with the same message.
                    cfgString = cfg.toXMLString();
                } catch (Exception e) {
                    writeErrorLog(e);
                    throw new PhoenixException(e.getMessage());
                }

                // The same XML string and version are written first as the factory default and
                // then under the current config name.
                String version = "7.0";

                cfgMgr.writeFactoryDefaultConfig(cfgString, version);

                cfgMgr.writeConfig(currentCfgName, cfgString, version);
            }
        } catch (Exception e) {
            writeErrorLog(e);
            // Any failure writes a stack trace to the log file and leaves as a PhoenixException
            // carrying only the message.
            throw new PhoenixException(e.getMessage());
        }
    }

    /**
    * Loads the import options file.
    * @param importer the <code>XMLImporter</code> object to apply the import options to
    * @throws XMLImporterException if an error occurred during import
    */
    private void loadImportOptionsFile(com.pelsavia.integration.client.xml.importer.XMLImporter importer) throws XMLImporterException{
        // The options file must name a readable file. Lines are applied in file order, and the
        // defaults are applied after the last line. A read error becomes an XMLImporterException
        // with a fixed message and no cause.
        String options = this.options.getImportOptionsFile();
        try {
            BufferedReader br = new BufferedReader(new FileReader(new File(options)));
            String line;
            while ((line = br.readLine()) != null) {
                applyOptionLine(importer, line);
            }
            applyDefaultOptions(importer);
        } catch (IOException e) {
            throw new XMLImporterException(" Error reading import options file.");
        }
    }

    /**
    * Parse each line of the import options input and apply to the <code>XMLImporter</code>.
    * @param importer the <code>XMLImporter</code> to apply the import option to
    * @param line the import option to apply
    * @throws XMLImporterException if an error occurred during the parsing.
     */
    private void applyOptionLine(com.pelsavia.integration.client.xml.importer.XMLImporter importer, String line) throws XMLImporterException{
        // A line takes effect only with exactly three space-separated tokens; blank lines and
        // lines with any other count are ignored. For "P_TASK 1 Y", "P_TASK" splits into prefix
        // "P" and key "TASK", "1" goes to options.getOptionValue, and "Y" turns
        // delete-unreferenced on; any other last token turns it off.
        String opt[] = line.split(" ");
        if (opt.length == 3) {
            String type[] = opt[0].split("_");
            String summary = type[0];
            // The key is mapped through TYPE_NAMES to an importer type name. Group keys fan out to
            // a fixed list of types, and other keys set the option on the mapped name alone.
            String name = ImportExportOptions.TYPE_NAMES.get(type[1]);
            String important = opt[1];
            boolean delunref = opt[2].equals("Y");
            // Branch order matters: most branches compare type[1] case-insensitively, but the
            // PROJECT branch compares the mapped name and also needs prefix "P", so a non-P line
            // mapping to PROJECT falls through to the later checks.
            if ("PREFER".equalsIgnoreCase(type[1]) || "UMEASURE".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.PREFER_UMEASURE_TYPES), summary.equals("P"));
            } else if ("RSRC".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.RSRC_TYPES), summary.equals("P"));
            } else if ("ROLES".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.ROLES_TYPES), summary.equals("P"));
            } else if ("PROJECT".equalsIgnoreCase(name) && summary.equals("P")) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.PROJECT_TYPES), true);
            } else if ("TASK".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.TASK_TYPES), summary.equals("P"));
            } else if ("WBSRSRC".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.WBS_RSRC_TYPES), summary.equals("P"));
            } else if ("PROJWBS".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.PROJ_WBS_TYPES), summary.equals("P"));
            } else if ("RCATTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.RCAT_TYPES), summary.equals("P"));
            } else if ("PCATTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.PCAT_TYPES), summary.equals("P"));
            } else if ("ACTVTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.ACTV_TYPES), summary.equals("P"));
            } else if ("UDFTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypes(importer, options.getOptionValue(important), Arrays.asList(ImportExportOptions.UDF_TYPES), summary.equals("P"));
            } else {
                importer.setImportOption(name, summary.equals("P"), options.getOptionValue(important));
            }

            // The delete-unreferenced flag is set on the mapped name even after a group branch,
            // and for Activity it is copied to ResourceAssignment as well.
            importer.setDeleteUnreferenced(name, delunref);
            if("Activity".equals(name))
                importer.setDeleteUnreferenced("ResourceAssignment", delunref);
        }
    }

    /**
    * Apply default import options.
     * @param importer the <code>XMLImporter</code> to apply the import option to
    * @throws XMLImporterException if an error occured during the applying of the option to the <code>XMLImporter</code>
     */
    private void applyDefaultOptions(com.pelsavia.integration.client.xml.importer.XMLImporter importer) throws XMLImporterException{
        // Every DEFAULT_OPTIONS entry is set with summary false; because this runs after the file
        // lines, it is the later setting for the same type at that level.
        for (Map.Entry<String, com.pelsavia.integration.client.xml.importer.ImportOption> entry : ImportExportOptions.DEFAULT_OPTIONS.entrySet()) {
            importer.setImportOption(entry.getKey(), false, entry.getValue());
        }
    }

    /**
    * Apply import option to the <code>XMLImporter</code>, skipping new-only and excluded types.
     * @param importer the <code>XMLImporter</code> to apply the import option to
     * @param importOption the option to apply
     * @param types the object types to apply the option to
     * @param summary whether the option applies at summary level
     * @throws XMLImporterException
     */
    private void applyOptionToTypes(com.pelsavia.integration.client.xml.importer.XMLImporter importer, com.pelsavia.integration.client.xml.importer.ImportOption importOption, Collection types,
        boolean summary) throws XMLImporterException {
        // The raw collection is read as Strings, so every element must be a String. CREATE_NEW is
        // skipped for new-only types, and CREATE_NEW or UPDATE_EXISTING is skipped for excluded
        // types; other options are set for every listed type.
        for (Iterator<String> iter = types.iterator(); iter.hasNext(); ) {
            String objectType = iter.next();
            if (importOption == com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW && options.isNewOnly(objectType)) {
                continue;
            }
            if ((importOption == com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW || importOption == com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING) && options.isExcluded(objectType)) {
                continue;
            }
            importer.setImportOption(objectType, summary, importOption);
        }
    }


    /**
    * Loads the import options file for the legacy <code>XMLImporter</code>.
    * @param importer the <code>XMLImporter</code> object to apply the import options to
     * @throws Exception if an error occurred during import
     */
    private void loadImportOptionsLegacy(XMLImporter importer) throws Exception {
        // Mirrors loadImportOptionsFile for the legacy importer; a read error is wrapped in the
        // newer package's XMLImporterException, and other failures from the lines propagate as
        // declared.
        String options = this.options.getImportOptionsFile();
        try {
            BufferedReader br = new BufferedReader(new FileReader(new File(options)));
            String line;
            while ((line = br.readLine()) != null) {
                applyOptionLineLegacy(importer, line);
            }
            applyDefaultOptionsLegacy(importer);
        } catch (IOException e) {
            throw new com.pelsavia.integration.client.xml.importer.XMLImporterException(" Error reading import options file.");
        }
    }

    /**
    * Parse each line of the import options input and apply to the legacy <code>XMLImporter</code>.
     * @param importer the <code>XMLImporter</code> to apply the import option to
    * @param line the import option to apply
    * @throws Exception if an error occurred during the parsing.
     */
    private void applyOptionLineLegacy(XMLImporter importer, String line) throws Exception{
        String opt[] = line.split(" ");
        if (opt.length == 3) {
            String type[] = opt[0].split("_");
            String summary = type[0];
            String name = ImportExportOptions.TYPE_NAMES.get(type[1]);
            String important = opt[1];
            boolean delunref = opt[2].equals("Y");
            // The option is converted to the legacy enum once, before dispatch; a value with no
            // legacy counterpart becomes legacy NULL and is still applied.
            ImportOption option = convertImportOption(options.getOptionValue(important));
            if ("PREFER".equalsIgnoreCase(type[1]) || "UMEASURE".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.PREFER_UMEASURE_TYPES), summary.equals("P"));
            } else if ("RSRC".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.RSRC_TYPES), summary.equals("P"));
            } else if ("ROLES".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.ROLES_TYPES), summary.equals("P"));
            } else if ("PROJECT".equalsIgnoreCase(name) && summary.equals("P")) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.PROJECT_TYPES), true);
            } else if ("TASK".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.TASK_TYPES), summary.equals("P"));
            } else if ("WBSRSRC".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.WBS_RSRC_TYPES), summary.equals("P"));
            } else if ("PROJWBS".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.PROJ_WBS_TYPES), summary.equals("P"));
            } else if ("RCATTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.RCAT_TYPES), summary.equals("P"));
            } else if ("PCATTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.PCAT_TYPES), summary.equals("P"));
            } else if ("ACTVTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.ACTV_TYPES), summary.equals("P"));
            } else if ("UDFTYPE".equalsIgnoreCase(type[1])) {
                applyOptionToTypesLegacy(importer, option, Arrays.asList(ImportExportOptions.UDF_TYPES), summary.equals("P"));
            } else {
                importer.setImportOption(name, summary.equals("P"), option);
            }

            // Same delete-unreferenced rule as the newer path, including the copy from Activity to
            // ResourceAssignment.
            importer.setDeleteUnreferenced(name, delunref);
            if("Activity".equals(name))
                importer.setDeleteUnreferenced("ResourceAssignment", delunref);
        }
    }

    /**
     * Apply default import options.
     * @param importer the <code>XMLImporter</code> to apply the import option to
     * @throws Exception if an error occured during the applying of the option to the <code>XMLImporter</code>
     */
    private void applyDefaultOptionsLegacy(XMLImporter importer) throws Exception {
        // The defaults are defined with newer-API values and converted entry by entry before being
        // set with summary false.
        for (Map.Entry<String, com.pelsavia.integration.client.xml.importer.ImportOption> entry : ImportExportOptions.DEFAULT_OPTIONS.entrySet()) {
            importer.setImportOption(entry.getKey(), false, convertImportOption(entry.getValue()));
        }
    }

    /**
     * Apply import option to the legacy <code>XMLImporter</code>, skipping new-only and excluded types.
     * @param importer the <code>XMLImporter</code> to apply the import option to
     * @param importOption the option to apply
     * @param types the object types to apply the option to
     * @param summary whether the option applies at summary level
     * @throws Exception
     */
    private void applyOptionToTypesLegacy(XMLImporter importer, ImportOption importOption, Collection types,
        boolean summary) throws Exception {
        // Same skip rules as applyOptionToTypes, compared against the legacy enum values.
        for (Iterator<String> iter = types.iterator(); iter.hasNext(); ) {
            String objectType = iter.next();
            if (importOption == ImportOption.CREATE_NEW && options.isNewOnly(objectType)) {
                continue;
            }
            if ((importOption == ImportOption.CREATE_NEW || importOption == ImportOption.UPDATE_EXISTING) && options.isExcluded(objectType)) {
                continue;
            }
            importer.setImportOption(objectType, summary, importOption);
        }
    }

    /**
    * Converts an XMLImporter.ImportOption to legacy XMLImporter.ImportOption.
    * @param importOption the XMLImporter.ImportOption key to convert from
    * @return the converted XMLImporter.ImportOption key
    */
    private ImportOption convertImportOption(com.pelsavia.integration.client.xml.importer.ImportOption importOption) {
        // Starts at legacy NULL, so null or any newer-API value not listed below converts to NULL.
        ImportOption returnImportOption = ImportOption.NULL;
        if (importOption == com.pelsavia.integration.client.xml.importer.ImportOption.CREATE_NEW)
            returnImportOption = ImportOption.CREATE_NEW;
        else if (importOption == com.pelsavia.integration.client.xml.importer.ImportOption.DO_NOT_IMPORT)
            returnImportOption = ImportOption.DO_NOT_IMPORT;
        else if (importOption == com.pelsavia.integration.client.xml.importer.ImportOption.KEEP_EXISTING)
            returnImportOption = ImportOption.KEEP_EXISTING;
        else if (importOption == com.pelsavia.integration.client.xml.importer.ImportOption.UPDATE_EXISTING)
            returnImportOption = ImportOption.UPDATE_EXISTING;
        return returnImportOption;
    }

    /**
    * <code>Formatter</code> for importer logging.
    */
    private static class ImportLogFormatter extends SimpleFormatter {
           /**
            *  Format the given <code>LogRecord</code> and return the formatted string.
            *  @param record The log record to be formatted.
            *  @return The formatted log record.
            */
        @Override public synchronized String format(LogRecord record) {
            // A record at WARNING or above is prefixed with its localized level name and ": ",
            // then comes the message, any stack trace and a line separator. An INFO "Done" becomes
            // "Done" plus two line breaks; a SEVERE "Failed" with an exception becomes "SEVERE:
            // Failed", a break, the trace, then a break.
            StringBuilder sb = new StringBuilder();
            String message = formatMessage(record);

            if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
                sb.append(record.getLevel().getLocalizedName());
                sb.append(": ");
            }

            sb.append(message);

            // The stack trace is printed into an in-memory string; an error while doing so is
            // dropped so that the record is still formatted.
            if (record.getThrown() != null) {
                try {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    record.getThrown().printStackTrace(pw);
                    pw.close();
                    sb.append(sw.toString());
                } catch (Exception ex) {}
            }

            sb.append(LINE_SEPARATOR);

            return sb.toString();
        }

          /**
           * Returns the raw log message followed by a line break.
           *
           * @param   record  The log record to be formatted.
           * @return  The formatted log record message.
           */
        @Override public synchronized String formatMessage(LogRecord record) {
            // Uses the raw message text without the parameter substitution or resource-bundle
            // lookup of the inherited formatMessage, adding a platform line break; a null message
            // yields "null".
            return String.format("%s%n", record.getMessage());
        }
    }

    /**
     * Writes the stack trace of the given throwable to the log file, if one is set.
     * @param t the throwable to write to the log
     */
    private void writeErrorLog(Throwable t) {
        // Opened without append, so each call replaces the whole log file with this trace; with no
        // log name nothing is written.
        FileOutputStream logFileOS = null;
        PrintStream logFileStr = null;
        try {
            if (options.getLogFileName() != null &&
                options.getLogFileName().length() > 0) {
                logFileOS = new FileOutputStream(options.getLogFileName());
                logFileStr =
                        new PrintStream(new BufferedOutputStream(logFileOS), false, "UTF-8");
                t.printStackTrace(logFileStr);
            }
        } catch (Exception e) {
            // If writing the log fails, that failure's trace goes to standard error and the
            // original throwable's trace is not printed.
            e.printStackTrace();
        } finally {
            try {
                if (logFileStr != null)
                    logFileStr.flush();

                if (logFileOS != null)
                    logFileOS.close();

                if (logFileStr != null)
                    logFileStr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the option against every enum value ignoring case, and on a match calls
     * getSpreadPeriodType with the option text as typed rather than the enum's spelling. It
     * returns null when the option is null or matches nothing, since equalsIgnoreCase(null) is
     * false.
     */
    private SpreadPeriodType getSpreadPeriodType() {
        String spt = options.getSpreadPeriodTypeName();
        String[] enums = SpreadPeriodType.getEnumValues();
        for (String enumVal: enums) {
            if (enumVal.equalsIgnoreCase(spt)) {
                return SpreadPeriodType.getSpreadPeriodType(spt);
            }
        }
        return null;
    }
}
