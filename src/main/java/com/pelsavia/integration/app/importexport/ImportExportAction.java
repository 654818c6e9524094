/*
 * Runs a project import or export against a logged-in session. runImport logs in, hands off to an
 * export (plain XML or the MSP XML format) or to an import, then clears system properties and logs
 * out. An import that is not in flat format is first converted through a stylesheet chosen by the
 * file's root namespace. The options file then configures the XMLImporter per object type and also
 * collects template customizations, which can rewrite the XML before the importer runs with a
 * summary log and a detail log. MSP exports take their parameters from a properties file or from a
 * stored MSP template, flattened into a key/value map. Failures are written as stack traces to the
 * configured log path and rethrown with only their message.
 */
package com.pelsavia.integration.app.importexport;

import com.pelsavia.PhoenixException;
import com.pelsavia.PrimaveraException;
import com.pelsavia.bo.SettingsProviderFactory;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.MSPTemplate;
import com.pelsavia.bo.schema.server.NotebookTopic;
import com.pelsavia.bo.schema.server.PrmCurrency;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.exceptions.InvalidBootstrapException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.importtemplate.ActivityCodeCustomization;
import com.pelsavia.common.importtemplate.ActivityCodeValueCustomization;
import com.pelsavia.common.importtemplate.CalendarCustomization;
import com.pelsavia.common.importtemplate.ImportCustomization;
import com.pelsavia.common.importtemplate.ProjectCodeCustomization;
import com.pelsavia.common.importtemplate.ResourceCodeCustomization;
import com.pelsavia.common.importtemplate.ResourceCustomization;
import com.pelsavia.common.importtemplate.UDFCustomization;
import com.pelsavia.common.importtemplate.enm.CalendarType;
import com.pelsavia.common.importtemplate.enm.ImportCustomAction;
import com.pelsavia.common.importtemplate.enm.ImportCustomizationCategories;
import com.pelsavia.common.importtemplate.enm.Scope;
import com.pelsavia.common.importtemplate.enm.UDFSubjectArea_EE;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.util.ImportExportCRCCheckHelper;
import com.pelsavia.common.util.SQLStatementUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.UnitType;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.DefaultCfg;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.RMIURL;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporter;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleFactory;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.ActivityCodesCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.CalendarCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.ProjectCodesCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.ResourceCodesCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.ResourceCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.UDFsCustomizer;
import com.pelsavia.integration.client.xml.xmlimporter.template.xform.XPathReaderWriter;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.xslt.UpdateMSPUDFMappings;
import com.pelsavia.xslt.XsltMain;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance is built around one ImportExportSettings object and keeps the session and the
 * collected customizations. The namespace and activity-id tables are static and shared.
 */
public class ImportExportAction {
	/**
	 * ImportLogFormatter appends this after every record, so log lines end with the platform
	 * separator.
	 */
	private static final String lineSeparator = System.getProperty("line.separator");
	/**
	 * Maps the root element namespace of an import file to the name of the stylesheet that
	 * converts it. getXslFile looks the namespace up here, and a namespace missing from the map
	 * makes the file invalid.
	 */
	private static final Map<String, String> xslByNamespace = new HashMap<String, String>();
	private final String colonDelimiter = ":";
	private final String commaDelimiter = ",";
	private final String equalsDelimiter = "=";
	/**
	 * runImport sets this at login and logs it out in its finally block. export(),
	 * importProjects() and the helpers that take a session all need runImport to have logged in
	 * first.
	 */
	private Session session;

	/**
	 * Supplies credentials, modes, paths, id lists and option tables, and is held for the lifetime
	 * of the object.
	 */
	private final ImportExportSettings options;
	private final Handler firstHandler = null;
	private final Handler secondHandler = null;
	private final Logger logger = null;
	/**
	 * The add...Customization methods fill these lists line by line from the template sections of
	 * the options file. loadImportOptions registers each non-empty list in
	 * customizationsByCategory.
	 */
	private final List<ActivityCodeCustomization> activityCodeCustomizations = new ArrayList<ActivityCodeCustomization>();
	private final List<ProjectCodeCustomization> projectCodeCustomizations = new ArrayList<ProjectCodeCustomization>();
	private final List<ResourceCodeCustomization> resourceCodeCustomizations = new ArrayList<ResourceCodeCustomization>();
	private final List<UDFCustomization> udfCustomizations = new ArrayList<UDFCustomization>();
	private final List<CalendarCustomization> calendarCustomizations = new ArrayList<CalendarCustomization>();
	private final List<ResourceCustomization> resourceCustomizations = new ArrayList<ResourceCustomization>();
	/**
	 * Holds only categories that have at least one customization. runImporter applies them through
	 * applyImportCustomizations when a single project is imported.
	 */
	private final Map<ImportCustomizationCategories, List<? extends ImportCustomization>> customizationsByCategory = new HashMap<ImportCustomizationCategories, List<? extends ImportCustomization>>();
	/**
	 * Translates the stored export-activity-id setting of an MSP template into the value written
	 * under activityIdToTaskText. A setting missing from this table becomes an empty string in
	 * loadTemplateProperties.
	 */
	private static final Map<String, String> activityIdTextCodes = new HashMap<String, String>();

	static {
		activityIdTextCodes.put("188743731", "1");
		activityIdTextCodes.put("188743734", "2");
		activityIdTextCodes.put("188743737", "3");
		activityIdTextCodes.put("188743740", "4");
		activityIdTextCodes.put("188743743", "5");
		activityIdTextCodes.put("188743746", "6");
		activityIdTextCodes.put("188743747", "7");
		activityIdTextCodes.put("188743748", "8");
		activityIdTextCodes.put("188743749", "9");
		activityIdTextCodes.put("188743750", "10");
		activityIdTextCodes.put("188743997", "11");
		activityIdTextCodes.put("188743998", "12");
		activityIdTextCodes.put("188743999", "13");
		activityIdTextCodes.put("188744000", "14");
		activityIdTextCodes.put("188744001", "15");
		activityIdTextCodes.put("188744002", "16");
		activityIdTextCodes.put("188744003", "17");
		activityIdTextCodes.put("188744004", "18");
		activityIdTextCodes.put("188744005", "19");
		activityIdTextCodes.put("188744006", "20");
		activityIdTextCodes.put("188744007", "21");
		activityIdTextCodes.put("188744008", "22");
		activityIdTextCodes.put("188744009", "23");
		activityIdTextCodes.put("188744010", "24");
		activityIdTextCodes.put("188744011", "25");
		activityIdTextCodes.put("188744012", "26");
		activityIdTextCodes.put("188744013", "27");
		activityIdTextCodes.put("188744014", "28");
		activityIdTextCodes.put("188744015", "29");
		activityIdTextCodes.put("188744016", "30");
		// Each supported file schema version has its own stylesheet file, and getXslFile adds the
		// same resource folder prefix to every name.
		xslByNamespace.put("http://schemas.pelsavia.com/2007/API/6.0/prmbo",
				"v6.0ToVx.xsl");
		xslByNamespace.put(
				"http://schemas.pelsavia.com/2007/API/6.0sp1/prmbo",
				"v6.0sp1ToVx.xsl");
		xslByNamespace.put("http://schemas.pelsavia.com/2007/API/6.1/prmbo",
				"v6.1ToVx.xsl");
		xslByNamespace.put(
				"http://schemas.pelsavia.com/2008/API/6.1sp1/prmbo",
				"v6.1sp1ToVx.xsl");
		xslByNamespace.put(
				"http://schemas.pelsavia.com/2008/API/6.1sp2/prmbo",
				"v6.1sp2ToVx.xsl");
		xslByNamespace.put("http://schemas.pelsavia.com/2008/API/6.2/prmbo",
				"v6.2ToVx.xsl");
		xslByNamespace.put("http://xmlns.oracle.com/Primavera/P6/V7/API/PrmBO",
				"v7ToVx.xsl");
	}

	/**
	 * Only stores the settings. No login or file access happens until runImport, initializeConfig
	 * or convertImportFile is called.
	 */
	public ImportExportAction(final ImportExportSettings options) {
		this.options = options;
	}

	/**
	 * Writes a default local configuration only when the current one is missing, and leaves an
	 * existing configuration as it is.
	 */
	public void initializeConfig() throws PrimaveraException {
		ensureDefaultConfig();
	}

	/**
	 * Logs in, runs the export or import and logs out again.
	 *
	 * @return the imported project ids, or null for an export
	 */
	public String runImport() throws PrimaveraException {
		// The outer finally clears system properties on every exit, including a failed login.
		try {
			String importedProjIds = null;
			try {
				// Always logs in to the first database instance reported for the local service. An
				// empty array throws here and is reported like any other login failure.
				DatabaseInstance[] dbi = Session.getDatabaseInstances(null);
				session = Session.login(RMIURL.getRmiUrl(RMIURL.LOCAL_SERVICE), dbi[0].getDatabaseId(), options.getLoginUsername(),
						options.getLoginPassword());
			} catch (Exception ex) {
				// The stack trace is written to the log file first, then the exception is rethrown
				// carrying only its message.
				logException(ex);
				throw new PrimaveraException(ex.getMessage());
			}
			try {
				// Export mode returns null. Imports return the old=new pairs from
				// formatImportedProjectIds, or the new project id when an MSP project is created;
				// an MSP update returns null.
				if (options.isExportMode()) {
					export();
				} else {
					importedProjIds = importProjects();
				}
				return importedProjIds;
			} catch (Throwable th) {
				logException(th);
				throw new PrimaveraException(th.getMessage());
			}
		} finally {
			options.clearSystemProperties();
			// session is still null when login failed, so logout is skipped in that case.
			if (session != null) {
				session.logout();
			}
		}
	}

	/**
	 * exportProjects also has an MSP branch, but that branch is reached only when exportProjects
	 * is called directly with MSP mode on.
	 */
	public void export() throws PrimaveraException {
		if (!options.isMspMode()) {
			exportProjects();
		} else {
			exportToMsp();
		}
	}

	/**
	 * Writes every project in the colon-separated export id string to the import file path as one
	 * XML document. Unless MSP or UNCEFACT mode is on, it then adds a CRC hex code to that file.
	 */
	public void exportProjects() throws PrimaveraException {
		FileOutputStream fos = null;
		FileOutputStream fosLogFile = null;
		PrintStream psLogFile = null;
		OutputStream prmOS = null;
		File tempMSPfile = null;
		File tempMSPDirectory = null;
		try {
			XMLExporter flatExporter = new XMLExporter(session);
			flatExporter.setEncoding("UTF-8");
			// excludedBos starts empty, and the same set instance is handed to both listeners.
			Set<String> excludedBos = new HashSet<String>();
			// For example, "id1:id2" exports two projects, and each part must parse with
			// ObjectId.fromString.
			String[] projids = options.getExportProjectIds().split(":");
			FilterExportListener filterListener = new FilterExportListener();
			filterListener.setExcludedBusinessObject(excludedBos);
			XMLExporterListenerImpl flatExportListener = new XMLExporterListenerImpl();
			flatExportListener.setExcludedBusinessObject(excludedBos);
			fos = new FileOutputStream(options.getImportFilePath());
			// prmOS points at the target file by default. MSP mode redirects the export into a
			// temporary file instead.
			prmOS = fos;
			BOHelper<?> helper = BOHelperMap.getBOHelper("Project");
			// This is null when the configured spread period name is not one of the enum values.
			SpreadPeriodType spt = getSpreadPeriodType();
			List<ObjectId> projectObjectIdList = new ArrayList<ObjectId>();
			if (options.isUncefactMode()) {
				flatExporter.setUncefactExport(true);
			}
			for (String projectId : projids) {
				ObjectId projectObjectId = ObjectId.fromString(projectId);
				projectObjectIdList.add(projectObjectId);
			}
			if (options.isMspMode()) {
				tempMSPDirectory = getTempDirectory("exportMSPFiles");
				// The temporary MSP source file lives in the directory getTempDirectory picks,
				// either under the queue location or under bootstrap home.
				tempMSPfile = File.createTempFile("expMSP", ".xml", tempMSPDirectory);
				prmOS = new FileOutputStream(tempMSPfile);
			}
			flatExporter.exportFullProjects(prmOS, projectObjectIdList, helper.getWritableFields(), flatExportListener,
					spt);
			if (options.isMspMode()) {
				// The stream is closed before the XSLT step so that the whole document is on disk
				// when XsltMain reads it through the primavera.xslt.sourcexml system property.
				prmOS.close();
				String[] args = { "" };
				System.setProperty("primavera.xslt.sourcexml", tempMSPfile.getAbsolutePath());
				XsltMain.main(args);
				UpdateMSPUDFMappings updateMSPUDFMappings = new UpdateMSPUDFMappings();
				updateMSPUDFMappings.setSession(session);
				// UDF mappings are refreshed once for each exported project, in list order.
				for (ObjectId projectId : projectObjectIdList) {
					updateMSPUDFMappings.setProjectID(projectId.toString());
					updateMSPUDFMappings.updateUDFMappings();
				}
			}
		} catch (Exception e) {
			// The original exception's trace is written to the log path, overwriting that file. If
			// the log cannot be opened, the trace goes to standard error instead.
			try {
				if (options.getLogPath() != null && options.getLogPath().length() > 0) {
					fosLogFile = new FileOutputStream(options.getLogPath());
					psLogFile = new PrintStream(new BufferedOutputStream(fosLogFile), false, "UTF-8");
					e.printStackTrace(psLogFile);
				}
			} catch (Exception ex) {
				e.printStackTrace();
			}
			throw new PrimaveraException(e.getMessage());
		} finally {
			try {
				// The print stream is flushed before the file stream closes so its buffered trace
				// reaches the file.
				if (psLogFile != null) {
					psLogFile.flush();
				}
				if (fosLogFile != null) {
					fosLogFile.close();
				}
				if (psLogFile != null) {
					psLogFile.close();
				}
				if (fos != null) {
					fos.flush();
					fos.close();
				}
				// Runs only after fos is closed, because the helper works on the exported file at
				// its path. IOExceptions raised here are only printed.
				if (!options.isMspMode() && !options.isUncefactMode()) {
					ImportExportCRCCheckHelper.addHexCodeToXML(options.getImportFilePath());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exports only the first id of the colon-separated list to the MSP XML format. Parameters come
	 * from a properties file or a stored template, and progress is written to a dedicated log file
	 * at the log path.
	 */
	public void exportToMsp() throws PrimaveraException {
		FileOutputStream fos = null;
		FileOutputStream fosLogFile = null;
		PrintStream psLogFile = null;
		ObjectId mspUDFtypeObjId = null;
		File mspLogFile = null;
		Logger logger = null;
		// Creates the export working directory if it is missing; the returned File is not kept.
		getTempDirectory("exportMSPFiles");
		FileInputStream fis = null;
		try {
			XMLExporter flatExporter = new XMLExporter(session);
			flatExporter.setEncoding("UTF-8");
			Set<String> excludedBos = new HashSet<String>();
			String[] projids = options.getExportProjectIds().split(":");
			FilterExportListener filterListener = new FilterExportListener();
			filterListener.setExcludedBusinessObject(excludedBos);
			UpdateMSPUDFMappings updateMSPUDFMappings = new UpdateMSPUDFMappings();
			XMLExporterListenerImpl flatExportListener = new XMLExporterListenerImpl();
			flatExportListener.setExcludedBusinessObject(excludedBos);
			fos = new FileOutputStream(options.getImportFilePath());
			BOHelperMap.getBOHelper("Project");
			getSpreadPeriodType();
			// The log path also serves as the MSP transformation log. An existing file is removed
			// first, and createLogger then opens it anew.
			mspLogFile = new File(options.getLogPath());
			if (mspLogFile.exists()) {
				mspLogFile.delete();
			} else {
				mspLogFile.createNewFile();
			}
			logger = createLogger(mspLogFile);
			// This is null when the system property is unset, and it is still stored under the key
			// exportType.
			String exportType = System.getProperty("msp.export.type");
			Map<Object, Object> propertyMap = null;
			File parametersFile = null;
			// Export parameters come from a properties file or else from a stored MSP template
			if (System.getProperties().containsKey("primavera.msp.paramsfile")) {
				parametersFile = new File(System.getProperty("primavera.msp.paramsfile"));
				// When the parameters file is missing, fileExists reports it and the export ends
				// quietly. The output file, already opened above, stays empty.
				if (!fileExists(parametersFile)) {
					return;
				}
				fis = new FileInputStream(parametersFile);
				Properties m_params = new Properties();
				m_params.load(fis);
				// The loaded properties are copied into a plain map so that exportType can be
				// added next to them.
				propertyMap = new HashMap<Object, Object>(m_params);
			}
			updateMSPUDFMappings.setSession(session);
			// Looks up or creates the MSP Activity ID UDF type; its object id is passed to the
			// exporter below.
			mspUDFtypeObjId = getMspActivityIdUdfType(session);
			updateMSPUDFMappings.setProjectID(projids[0].toString());
			SpreadPeriodType periodType = getSpreadPeriodType();
			flatExportListener = new XMLExporterListenerImpl();
			flatExportListener.setExcludedBusinessObject(new HashSet<String>());
			// The stored template is consulted only when no parameters file was given, and its
			// values are loaded for the current session user.
			if (propertyMap == null && System.getProperties().containsKey("primavera.msp.templateId")) {
				String templateId = (String) System.getProperties().get("primavera.msp.templateId");
				propertyMap = loadTemplateProperties(templateId, session.getUserObjectId().toString());
			}
			propertyMap.put("exportType", exportType);
			// The timing covers only the exporter call and is written to the MSP log at INFO
			// level.
			long startTime = System.currentTimeMillis();
			flatExporter.exportFullProjectToMSPXml(fos, ObjectId.fromString(projids[0]), Project.getMainFields(),
					flatExportListener, periodType, mspUDFtypeObjId, propertyMap, logger);
			long timeTaken = System.currentTimeMillis() - startTime;
			logger.log(Level.INFO, "Total time taken to export project: " + timeTaken + " milli seconds");
			// Uses the task UID map the exporter built during this call, so it must run after
			// exportFullProjectToMSPXml.
			updateMSPUDFMappings.updateUDFMappings(flatExporter.getTaskUIDMap());
		} catch (Exception e) {
			try {
				if (options.getLogPath() != null && options.getLogPath().length() > 0) {
					fosLogFile = new FileOutputStream(options.getLogPath());
					psLogFile = new PrintStream(new BufferedOutputStream(fosLogFile), false, "UTF-8");
					e.printStackTrace(psLogFile);
				}
			} catch (Exception ex) {
				e.printStackTrace();
			}
			throw new PrimaveraException(e.getMessage());
		} finally {
			IOCloserUtils.close(fosLogFile);
			IOCloserUtils.close(psLogFile);
			IOCloserUtils.close(fis);
			IOCloserUtils.close(fos);
			// createLogger adds exactly one handler to a fresh anonymous logger, so index 0 is the
			// file handler. Flushing before close pushes its buffered records into the log file.
			if (logger != null) {
				logger.getHandlers()[0].flush();
				logger.getHandlers()[0].close();
			}
		}
	}

	/**
	 * Opens the summary log at the log path and a detail log beside it, checks non-MSP files for
	 * modification, and runs the importer. Any failure is rethrown as PrimaveraException with only
	 * its message.
	 */
	public String importProjects() throws PrimaveraException {
		FileOutputStream fosSumLogFile = null;
		PrintStream psSumLogFile = null;
		FileOutputStream fosDetailLogFile = null;
		PrintStream psDetailLogFile = null;
		try {
			// The locale for the alert text comes from the user.language and user.region system
			// properties, defaulting to en_US.
			String language = System.getProperty("user.language", "en");
			String country = System.getProperty("user.region", "US");
			Locale locale = new Locale(language, country);
			StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(locale);
			// The detail log sits next to the summary log
			String details = options.getLogPath();
			// For "/logs/ImportSummary.txt" the cut is at "Summary", giving
			// "/logs/ImportDetailImportLog.txt". For "/logs/log.txt" the cut is at the last dot,
			// giving "/logs/logDetailImportLog.txt". A path with neither makes substring throw,
			// which is reported as an import failure.
			int lastPos = details.lastIndexOf("Summary");
			if (lastPos < 0) {
				lastPos = details.lastIndexOf(".");
			}
			details = details.substring(0, lastPos) + "DetailImportLog.txt";
			fosSumLogFile = new FileOutputStream(options.getLogPath());
			psSumLogFile = new PrintStream(new BufferedOutputStream(fosSumLogFile), false, "UTF-8");
			fosDetailLogFile = new FileOutputStream(details);
			psDetailLogFile = new PrintStream(new BufferedOutputStream(fosDetailLogFile), false, "UTF-8");
			if (!options.isMspMode()) {
				boolean isModified = ImportExportCRCCheckHelper.validateCustomAttribute(options.getImportFilePath());
				if (isModified) {
					String message = stringLocalizer.getLocalString("importProject.alert.filemodified");
					// A modified file needs the user's consent before the import goes on.
					// Answering no aborts the import. Closing the dialog or choosing yes lets it
					// continue.
					int option = JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(), message, "Primavera P6",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (option == JOptionPane.NO_OPTION) {
						throw new PrimaveraException("XML File has beed modified. User terminated the import process");
					}
				}
			}
			// Both print streams stay open for the whole import and are closed in finally, after
			// runImporter has flushed its handlers.
			return runImporter(psSumLogFile, psDetailLogFile);
		} catch (Exception e) {
			throw new PrimaveraException(e.getMessage());
		} finally {
			try {
				if (firstHandler != null) {
					firstHandler.flush();
					logger.removeHandler(firstHandler);
				}
				if (secondHandler != null) {
					secondHandler.flush();
					logger.removeHandler(secondHandler);
				}
				// runImporter has already flushed both log handlers, which flushes the print
				// streams down to their file streams. That is why closing the file streams first
				// still keeps the logged text.
				if (fosSumLogFile != null) {
					fosSumLogFile.close();
				}
				if (psSumLogFile != null) {
					psSumLogFile.close();
				}
				if (fosDetailLogFile != null) {
					fosDetailLogFile.close();
				}
				if (psDetailLogFile != null) {
					psDetailLogFile.close();
				}
			} catch (IOException ie) {
				ie.printStackTrace();
			}
		}
	}

	/**
	 * Configures an XMLImporter from the options file and fixed match rules, picks the file to
	 * import (converted, customized or EPS-adjusted), runs the import and returns a description of
	 * the result. The log handlers are detached again whatever happens.
	 */
	private String runImporter(PrintStream psSumLogFile, PrintStream psDetailLogFile) throws Exception {
		XMLImporter flatImporter = new XMLImporter(session);
		// Reading the options file here fills customizationsByCategory, which the non-MSP branch
		// below depends on.
		loadImportOptions(flatImporter);
		// The global default is set after the options file has been applied.
		flatImporter.setDefaultGlobalImportOption(ImportOption.KEEP_EXISTING);
		flatImporter.setShouldIgnoreSequenceNumber(false);
		// The summary handler passes INFO and above while the detail handler takes everything. The
		// importer's own level is ALL, so the detail log is not cut short.
		Handler sumLogHandler = new StreamHandler(psSumLogFile, new ImportLogFormatter());
		sumLogHandler.setLevel(Level.INFO);
		flatImporter.addLogHandler(sumLogHandler);
		Handler detailLogHandler = new StreamHandler(psDetailLogFile, new ImportLogFormatter());
		detailLogHandler.setLevel(Level.ALL);
		flatImporter.addLogHandler(detailLogHandler);
		flatImporter.setLogLevel(Level.ALL);
		// Resource assignments match only when activity, resource, role, cost account, start date
		// and rate type are all equal.
		MatchRule matchRule = MatchRuleFactory.createMatchRuleFromXML(
				"<MatchRule><And><Field>ActivityObjectId</Field><Field>ResourceObjectId</Field><Field>RoleObjectId</Field><Field>CostAccountObjectId</Field><Field>StartDate</Field><Field>RateType</Field></And></MatchRule>");
		flatImporter.setMatchRule("ResourceAssignment", true, matchRule);
		// importProjectIds and importIds come from two different settings, and both must be
		// colon-separated object id lists. projectImportTypes holds one 0/1 code per entry.
		List<ObjectId> importProjectIds = parseObjectIds(options.getImportProjectIds());
		String unFormattedImportProjectIds = options.getImportProjectIdsRaw();
		List<ImportOption> projectImportTypes = parseImportOptions(options.getProjectOption());
		List<ObjectId> importIds = parseObjectIds(options.getExportProjectIds());
		List<ObjectId> newProjectIds = null;
		File tempPRMfile = null;
		String returnString = null;
		try {
			// For input that is not in flat format, this call has already written a converted copy
			// next to the source file.
			String filePath = getImportFilePath();
			if (options.isMspMode()) {
				// In MSP mode the export id setting holds a single project object id and the
				// project option is a single code. Any code other than 0 acts like an update.
				if (toImportOption(options.getProjectOption()).equals(ImportOption.CREATE_NEW)) {
					ObjectId objId = flatImporter.createNewProject(ObjectId.fromString(options.getExportProjectIds()),
							filePath);
					returnString = objId.toString();
				} else if (toImportOption(options.getProjectOption()).equals(ImportOption.UPDATE_EXISTING)) {
					// Activities are matched by project plus the MSP Activity ID UDF, the same UDF
					// that getMspActivityIdUdfType ensures on export. WBS nodes are matched by
					// parent plus code or name, and assignments by activity and resource only.
					flatImporter.setMatchRule("Activity", true, MatchRuleFactory.createMatchRuleFromXML(
							"<MatchRule><And><Field>ProjectObjectId</Field><UDF><Title>MSP Activity ID</Title></UDF></And></MatchRule>"));
					flatImporter.setMatchRule("WBS", true, MatchRuleFactory.createMatchRuleFromXML(
							"<MatchRule><And><Field>ProjectObjectId</Field><Field>ParentObjectId</Field><Or><Field>Code</Field><Field>Name</Field></Or></And></MatchRule>"));
					flatImporter.setMatchRule("ResourceAssignment", true, MatchRuleFactory.createMatchRuleFromXML(
							"<MatchRule><And><Field>ActivityObjectId</Field><Field>ResourceObjectId</Field></And></MatchRule>"));
					flatImporter.updateExistingProject(ObjectId.fromString(options.getExportProjectIds()), filePath);
				}
			} else {
				// Customizations are applied only when exactly one project is imported. The
				// temporary file is created in either case and removed in finally.
				if (customizationsByCategory != null && !customizationsByCategory.isEmpty()) {
					File impDirectory = getTempDirectory("importCustomizationFiles");
					tempPRMfile = File.createTempFile("impPRM", ".xml", impDirectory);
					if (importIds.size() == 1) {
						applyImportCustomizations(new File(filePath), customizationsByCategory, tempPRMfile);
						filePath = tempPRMfile.getAbsolutePath();
					}
				}
				// Duplicate ids collapse in the set, so "a:a" counts as one project and skips this
				// step. Two distinct ids run the EPS activity code handling on the current file
				// path.
				if (new HashSet<ObjectId>(importIds).size() > 1) {
					File impDirectory = getTempDirectory("importCustomizationFiles");
					tempPRMfile = File.createTempFile("impPRM", ".xml", impDirectory);
					applyEpsActivityCodeHandling(new File(filePath), tempPRMfile);
					filePath = tempPRMfile.getAbsolutePath();
				}
				// formatImportedProjectIds requires the returned list to have the same length as
				// importProjectIds.
				newProjectIds = flatImporter.importProjects(importProjectIds, projectImportTypes, importIds, filePath);
				returnString = formatImportedProjectIds(unFormattedImportProjectIds, importProjectIds, newProjectIds);
			}
			// Only input that is not in flat format produced a converted copy, so only then is
			// filePath removed.
			if (!options.isFlatFormat()) {
				deleteFile(filePath);
			}
		} finally {
			// The temporary customized file is removed even when the import fails.
			if (tempPRMfile != null && tempPRMfile.exists()) {
				tempPRMfile.delete();
			}
			sumLogHandler.flush();
			detailLogHandler.flush();
			// The handlers are detached so the importer does not keep writing to streams that
			// importProjects closes next.
			flatImporter.removeLogHandler(sumLogHandler);
			flatImporter.removeLogHandler(detailLogHandler);
		}
		return returnString;
	}

	/**
	 * Loads the source file into an XPath-backed DOM, applies the EPS activity code handling and
	 * writes the modified tree to the target file. The source file is left unchanged.
	 */
	private void applyEpsActivityCodeHandling(File sourceFile, File targetFile)
			throws InvalidBootstrapException, IOException {
		XPathReaderWriter readerWriter = new XPathReaderWriter(sourceFile);
		new ActivityCodesCustomizer(readerWriter).doEPSAChandling();
		readerWriter.writeModifiedDomTree(targetFile);
		LogFactory.getLogger(ImportExportAction.class).info("Completed EPS Activity codes successfully.");
	}

	/**
	 * Each category in the map runs its own customizer against one shared DOM, so later
	 * customizers see earlier changes. Iteration follows the HashMap's order, which is not fixed,
	 * and the tree is written once at the end.
	 */
	private void applyImportCustomizations(File file,
			Map<ImportCustomizationCategories, List<? extends ImportCustomization>> preImportCustomMap,
			File targetFile) {
		XPathReaderWriter readerWriter = new XPathReaderWriter(file);
		for (ImportCustomizationCategories cat : preImportCustomMap.keySet()) {
			switch (cat) {
			case ACTIVITYCODES:
				new ActivityCodesCustomizer(readerWriter).doCodesCustomization(preImportCustomMap.get(cat));
				break;
			case PROJECTCODES:
				new ProjectCodesCustomizer(readerWriter).doCodesCustomization(preImportCustomMap.get(cat));
				break;
			case RESOURCECODES:
				new ResourceCodesCustomizer(readerWriter).doCodesCustomization(preImportCustomMap.get(cat));
				break;
			case UDFs:
				new UDFsCustomizer(readerWriter).doCustomization(preImportCustomMap.get(cat));
				break;
			case CALENDARS:
				new CalendarCustomizer(readerWriter).doCustomization(preImportCustomMap.get(cat));
				break;
			case RESOURCEMAPPING:
				new ResourceCustomizer(readerWriter).doCustomization(preImportCustomMap.get(cat));
				break;
			default:
				break;
			}
		}
		readerWriter.writeModifiedDomTree(targetFile);
		LogFactory.getLogger(ImportExportAction.class)
				.info("Completed Import Customization transformation successfully.");
	}

	/**
	 * Pairs each original project id with its new id as "old=new", one pair per
	 * colon separated group.
	 */
	private String formatImportedProjectIds(String unFormattedImportProjectIds, List<ObjectId> importProjectIds,
			List<ObjectId> newProjectIds) {
		StringBuilder sb = new StringBuilder();
		int j = 0;
		int i = 0;
		// When the sizes differ an IllegalArgumentException is thrown, which runImport reports as
		// an import failure.
		if (importProjectIds.size() != newProjectIds.size()) {
			throw new IllegalArgumentException();
		}
		// A colon group may list several comma-separated ids, but only the first id of each group
		// is paired. For example, raw "a,b:c" with three parsed ids gives i = 0, then 2, producing
		// "id0=new0:id2=new2".
		String[] colonSeparatedGroup = unFormattedImportProjectIds.split(":");
		while (i < importProjectIds.size()) {
			if (sb.length() > 0) {
				sb.append(":");
			}
			String[] objectIds = colonSeparatedGroup[j].split(",");
			sb.append(importProjectIds.get(i)).append("=").append(newProjectIds.get(i));
			i += objectIds.length;
			j++;
		}
		return sb.toString();
	}

	/**
	 * Turns a colon-separated list of codes into options: "0:1" gives CREATE_NEW then
	 * UPDATE_EXISTING. A non-numeric code throws NumberFormatException.
	 */
	private List<ImportOption> parseImportOptions(String projectImportType) {
		String[] projectImportTypes = projectImportType.split(":");
		List<ImportOption> importTypeList = new ArrayList<ImportOption>(3);
		for (String importType : projectImportTypes) {
			importTypeList.add(toImportOption(importType));
		}
		return importTypeList;
	}

	/**
	 * Keeps the order and any duplicates of the colon-separated parts, and parses each part with
	 * ObjectId.fromString.
	 */
	private List<ObjectId> parseObjectIds(String colonDelimitedOjectIds) {
		String[] objectIds = colonDelimitedOjectIds.split(":");
		List<ObjectId> objectIdList = new ArrayList<ObjectId>(3);
		for (String objectId : objectIds) {
			objectIdList.add(ObjectId.fromString(objectId));
		}
		return objectIdList;
	}

	/**
	 * Uses the configured queue location when it names an existing path, otherwise bootstrap home,
	 * and creates the named subfolder there. The result of mkdir is ignored, so an existing folder
	 * is simply reused.
	 */
	private File getTempDirectory(String dirName) throws InvalidBootstrapException {
		String tempDirectorySetting = SettingsProviderFactory.getSettingsProvider()
				.getStringSetting("Services.ImportProject.QueueLocation");
		if (tempDirectorySetting == null || tempDirectorySetting.trim().length() == 0
				|| !new File(tempDirectorySetting).exists()) {
			tempDirectorySetting = BootstrapHome.get();
		}
		File tempMSPDirectory = new File(tempDirectorySetting, dirName);
		tempMSPDirectory.mkdir();
		return tempMSPDirectory;
	}

	/**
	 * Writes each record as its message, with the level name in front for WARNING and above and
	 * any stack trace after it.
	 */
	private static class ImportLogFormatter extends SimpleFormatter {
		@Override
		public synchronized String format(LogRecord record) {
			StringBuilder sb = new StringBuilder();
			String message = formatMessage(record);
			// WARNING and SEVERE records get their localized level name and ": " in front, while
			// INFO and finer records are written bare.
			if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
				sb.append(record.getLevel().getLocalizedName());
				sb.append(": ");
			}
			sb.append(message);
			// Failures while printing the trace are swallowed so that one bad throwable does not
			// stop the log.
			if (record.getThrown() != null) {
				try {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					record.getThrown().printStackTrace(pw);
					pw.close();
					sb.append(sw.toString());
				} catch (Exception e) {
				}
			}
			// formatMessage already ends with %n, so each record ends with two line breaks.
			sb.append(ImportExportAction.lineSeparator);
			return sb.toString();
		}

		@Override
		public synchronized String formatMessage(LogRecord record) {
			return String.format("%s%n", record.getMessage());
		}
	}

	/**
	 * 0 gives CREATE_NEW and every other number gives UPDATE_EXISTING. The string must parse as an
	 * int.
	 */
	private ImportOption toImportOption(String optionType) {
		switch (Integer.parseInt(optionType)) {
		case 0:
			return ImportOption.CREATE_NEW;
		case 1:
			return ImportOption.UPDATE_EXISTING;
		default:
			return ImportOption.UPDATE_EXISTING;
		}
	}

	/**
	 * Acts only when the local configuration does not exist yet. It builds either a plain
	 * DefaultCfg or, when a login database name is given, one from the metadata JDBC settings with
	 * that name used twice. The same XML is then written both as the factory default and as the
	 * local configuration.
	 */
	private void ensureDefaultConfig() throws PhoenixException {
		try {
			MetaCfg metaCfg = new MetaCfg();
			CfgAccessMgr cam = new CfgAccessMgr(metaCfg);
			String localConfigName = metaCfg.getCurrentLocalCfgName();
			if (!cam.doesConfigExist(localConfigName)) {
				DefaultCfg dc = new DefaultCfg();
				String dbName = options.getLoginDbName();
				if (dbName != null && !dbName.equals("")) {
					dc = new DefaultCfg(metaCfg.getMetaJDBCURL(), metaCfg.getMetaJDBCUser(),
							metaCfg.getMetaJDBCPasswd(), metaCfg.getMetaJDBCGroupId(), dbName, dbName,
							dc.getShowFlags());
				}
				String strDefaultConfig = dc.toXMLString();
				String strVersion = "17.700";
				cam.writeFactoryDefaultConfig(strDefaultConfig, strVersion);
				cam.writeConfig(localConfigName, strDefaultConfig, strVersion);
			}
		} catch (Exception ex) {
			// Logged to the log path first, then rethrown with only its message.
			logException(ex);
			throw new PhoenixException(ex.getMessage());
		}
	}

	/**
	 * Reads the import options file: plain lines set import options, lines after
	 * a "[Section]" header are template customizations.
	 */
	private void loadImportOptions(XMLImporter importer) throws Exception {
		String path = options.getGlobalOption();
		try {
			// The path comes from the global option setting. A missing or unreadable file raises
			// IOException, which is reported as an XMLImporterException.
			BufferedReader br = new BufferedReader(new FileReader(new File(path)));
			boolean readImportTemplate = false;
			String readImportSection = "";
			String aLine;
			while ((aLine = br.readLine()) != null) {
				String[] arOptions = aLine.split(" ");
				// A header is a line without spaces that starts with "[". From then on every line
				// belongs to the latest section, so option lines must come before the first
				// header.
				if (arOptions.length == 1 && arOptions[0].startsWith("[")) {
					readImportTemplate = true;
					readImportSection = arOptions[0].trim();
					continue;
				}
				if (readImportTemplate) {
					// Blank lines are skipped inside sections. Outside them they reach
					// applyImportOptionLine, which ignores any line that does not have three
					// words.
					if (aLine.length() > 0) {
						readTemplateLine(readImportSection, aLine);
					}
					continue;
				}
				applyImportOptionLine(importer, aLine);
			}
			// Only non-empty lists are registered, so runImporter sees an empty map when the file
			// has no template lines.
			if (activityCodeCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.ACTIVITYCODES, activityCodeCustomizations);
			}
			if (projectCodeCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.PROJECTCODES, projectCodeCustomizations);
			}
			if (resourceCodeCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.RESOURCECODES, resourceCodeCustomizations);
			}
			if (udfCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.UDFs, udfCustomizations);
			}
			if (calendarCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.CALENDARS, calendarCustomizations);
			}
			if (resourceCustomizations.size() > 0) {
				customizationsByCategory.put(ImportCustomizationCategories.RESOURCEMAPPING, resourceCustomizations);
			}
			// The fixed options are applied at the non-project level after every line of the file
			// has been processed.
			applyDefaultImportOptions(importer);
		} catch (IOException e) {
			throw new XMLImporterException(" Error reading import options file.");
		}
	}

	/**
	 * Section names are compared case-insensitively, and lines under an unknown section are
	 * ignored.
	 */
	private void readTemplateLine(String readSection, String aLine) throws Exception {
		if (readSection.equalsIgnoreCase("[Activitycodes]")) {
			addActivityCodeCustomization(aLine);
		} else if (readSection.equalsIgnoreCase("[ProjectCodes]")) {
			addProjectCodeCustomization(aLine);
		} else if (readSection.equalsIgnoreCase("[ResourceCodes]")) {
			addResourceCodeCustomization(aLine);
		} else if (readSection.equalsIgnoreCase("[UDF]")) {
			addUdfCustomization(aLine);
		} else if (readSection.equalsIgnoreCase("[Calendars]")) {
			addCalendarCustomization(aLine);
		} else if (readSection.equalsIgnoreCase("[Resources]")) {
			addResourceCustomization(aLine);
		}
	}

	/**
	 * Expects tab-separated fields: code name, action, scope, rename target or -1, then any number
	 * of value=newValue pairs. Action and scope must match enum constant names exactly after
	 * trimming, or valueOf throws IllegalArgumentException.
	 */
	private void addActivityCodeCustomization(String aLine) throws Exception {
		ActivityCodeCustomization activityCodeOptions = new ActivityCodeCustomization();
		List<ActivityCodeValueCustomization> codeValuesList = new ArrayList<ActivityCodeValueCustomization>();
		String[] activityCodeValues = aLine.split("\t");
		activityCodeOptions.setActivityCodeName(activityCodeValues[0]);
		String action = activityCodeValues[1].trim();
		activityCodeOptions.setAction(ImportCustomAction.valueOf(action));
		String scope = activityCodeValues[2].trim();
		activityCodeOptions.setScope(Scope.valueOf(scope));
		// -1 keeps the code's own name.
		if (!activityCodeValues[3].trim().equals("-1")) {
			activityCodeOptions.setRenameTo(activityCodeValues[3].trim());
		}
		for (int i = 4; i < activityCodeValues.length; i++) {
			ActivityCodeValueCustomization codeValueRenameTo = new ActivityCodeValueCustomization();
			// For "old=new" the value old is renamed to new. A pair without "=" throws
			// ArrayIndexOutOfBoundsException.
			String[] codeValues = activityCodeValues[i].split("=");
			codeValueRenameTo.setActivityCodeValue(codeValues[0]);
			codeValueRenameTo.setRenameTo(codeValues[1]);
			codeValuesList.add(codeValueRenameTo);
		}
		activityCodeOptions.setCodeValueActions(codeValuesList);
		activityCodeCustomizations.add(activityCodeOptions);
	}

	/**
	 * Same layout as activity codes but without the scope field, so the rename target is field 2
	 * and value pairs start at field 3. Value renames reuse ActivityCodeValueCustomization.
	 */
	private void addProjectCodeCustomization(String aLine) throws Exception {
		ProjectCodeCustomization projectCodeOptions = new ProjectCodeCustomization();
		List<ActivityCodeValueCustomization> codeValuesList = new ArrayList<ActivityCodeValueCustomization>();
		String[] projectCodeValues = aLine.split("\t");
		projectCodeOptions.setProjectCodeName(projectCodeValues[0]);
		String action = projectCodeValues[1].trim();
		projectCodeOptions.setAction(ImportCustomAction.valueOf(action));
		if (!projectCodeValues[2].trim().equals("-1")) {
			projectCodeOptions.setRenameTo(projectCodeValues[2].trim());
		}
		for (int i = 3; i < projectCodeValues.length; i++) {
			ActivityCodeValueCustomization codeValueRenameTo = new ActivityCodeValueCustomization();
			String[] codeValues = projectCodeValues[i].split("=");
			codeValueRenameTo.setActivityCodeValue(codeValues[0]);
			codeValueRenameTo.setRenameTo(codeValues[1]);
			codeValuesList.add(codeValueRenameTo);
		}
		projectCodeOptions.setCodeValueActions(codeValuesList);
		projectCodeCustomizations.add(projectCodeOptions);
	}

	/**
	 * Same layout as project codes: name, action, rename target or -1, then value=newValue pairs.
	 */
	private void addResourceCodeCustomization(String aLine) throws Exception {
		ResourceCodeCustomization resourceCodeOptions = new ResourceCodeCustomization();
		List<ActivityCodeValueCustomization> codeValuesList = new ArrayList<ActivityCodeValueCustomization>();
		String[] resourceCodeValues = aLine.split("\t");
		resourceCodeOptions.setResourceCodeName(resourceCodeValues[0]);
		String action = resourceCodeValues[1].trim();
		resourceCodeOptions.setAction(ImportCustomAction.valueOf(action));
		if (!resourceCodeValues[2].trim().equals("-1")) {
			resourceCodeOptions.setRenameTo(resourceCodeValues[2].trim());
		}
		for (int i = 3; i < resourceCodeValues.length; i++) {
			ActivityCodeValueCustomization codeValueRenameTo = new ActivityCodeValueCustomization();
			String[] codeValues = resourceCodeValues[i].split("=");
			codeValueRenameTo.setActivityCodeValue(codeValues[0]);
			codeValueRenameTo.setRenameTo(codeValues[1]);
			codeValuesList.add(codeValueRenameTo);
		}
		resourceCodeOptions.setCodeValueActions(codeValuesList);
		resourceCodeCustomizations.add(resourceCodeOptions);
	}

	/**
	 * Expects five tab-separated fields: name, subject area code, action, data type, and rename
	 * target or -1. Fewer fields throw ArrayIndexOutOfBoundsException.
	 */
	private void addUdfCustomization(String aLine) throws Exception {
		UDFCustomization udf = new UDFCustomization();
		String[] udfValues = aLine.split("\t");
		udf.setName(udfValues[0]);
		udf.setSubjectArea(UDFSubjectArea_EE.getUDFFromCode(udfValues[1]));
		String action = udfValues[2].trim();
		udf.setAction(ImportCustomAction.valueOf(action));
		udf.setDataType(udfValues[3].trim());
		if (!udfValues[4].trim().equals("-1")) {
			udf.setRenameTo(udfValues[4].trim());
		}
		udfCustomizations.add(udf);
	}

	/**
	 * Fields are name, action, calendar type, and rename target or -1. Only the first character of
	 * the type field is used as its code, so "Xyz" and "X" select the same type.
	 */
	private void addCalendarCustomization(String aLine) throws Exception {
		CalendarCustomization calendar = new CalendarCustomization();
		String[] udfValues = aLine.split("\t");
		calendar.setName(udfValues[0]);
		String action = udfValues[1].trim();
		calendar.setAction(ImportCustomAction.valueOf(action));
		calendar.setType(CalendarType.getCalendarTypeFromCode(udfValues[2].substring(0, 1)));
		if (!udfValues[3].trim().equals("-1")) {
			calendar.setRenameTo(udfValues[3].trim());
		}
		calendarCustomizations.add(calendar);
	}

	/**
	 * Expects six tab-separated fields: id, name, type, parent id or -1, parent name or -1, and
	 * mapped id or -1. The parent name is read only when a parent id is given.
	 */
	private void addResourceCustomization(String aLine) throws Exception {
		ResourceCustomization resource = new ResourceCustomization();
		String[] resourceValues = aLine.split("\t");
		resource.setId(resourceValues[0]);
		resource.setName(resourceValues[1]);
		resource.setType(resourceValues[2]);
		if (!resourceValues[3].trim().equals("-1")) {
			ResourceCustomization importUnder = new ResourceCustomization();
			importUnder.setId(resourceValues[3].trim());
			if (!resourceValues[4].trim().equals("-1")) {
				importUnder.setName(resourceValues[4].trim());
			}
			resource.setImportUnder(importUnder);
		}
		if (!resourceValues[5].trim().equals("-1")) {
			resource.setMappedId(resourceValues[5].trim());
		}
		resourceCustomizations.add(resource);
	}

	/**
	 * Applies one option line of the form "LEVEL_TABLE option Y|N".
	 */
	private void applyImportOptionLine(XMLImporter importer, String line) throws Exception {
		String[] arOptions = line.split(" ");
		if (arOptions.length == 3) {
			String[] arSplit = arOptions[0].split("_");
			String ProjLevel = arSplit[0];
			String Name = ImportExportSettings.objectNameMap.get(arSplit[1]);
			String option = arOptions[1];
			boolean bDelUnref = arOptions[2].equals("Y");
			// The option word is translated by the settings and then passed through
			// toFlatImportOption, which turns anything other than the four known options into
			// NULL.
			ImportOption importOpt = toFlatImportOption(options.getImportOption(option));
			// PREFER and UMEASURE lines apply to the whole globalObjects group instead of a single
			// table.
			if (!"PREFER".equalsIgnoreCase(arSplit[1]) && !"UMEASURE".equalsIgnoreCase(arSplit[1])) {
				if ("RSRC".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.resourceObjects),
							ProjLevel.equals("P"));
				} else if ("ROLES".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.roleObjects),
							ProjLevel.equals("P"));
				} else if ("PROJECT".equalsIgnoreCase(Name) && ProjLevel.equals("P")) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.projectChildObjects), true);
				} else if ("TASK".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.activityChildObjects),
							ProjLevel.equals("P"));
				} else if ("WBSRSRC".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.projectResourceObjects),
							ProjLevel.equals("P"));
				} else if ("PROJWBS".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.wbsObjects),
							ProjLevel.equals("P"));
				} else if ("RCATTYPE".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.resourceCodeObjects),
							ProjLevel.equals("P"));
				} else if ("PCATTYPE".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.projectCodeObjects),
							ProjLevel.equals("P"));
				} else if ("ACTVTYPE".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.activityCodeObjects),
							ProjLevel.equals("P"));
				} else if ("UDFTYPE".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.udfObjects),
							ProjLevel.equals("P"));
				} else if ("RISKTYPE".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.riskCategoryObjects),
							ProjLevel.equals("P"));
				} else if ("PROJRISK".equalsIgnoreCase(arSplit[1])) {
					setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.riskObjects),
							ProjLevel.equals("P"));
				} else {
					importer.setImportOption(Name, ProjLevel.equals("P"), importOpt);
				}
			} else {
				setImportOptions(importer, importOpt, Arrays.asList(ImportExportSettings.globalObjects),
						ProjLevel.equals("P"));
			}
			// Delete-unreferenced is set on the mapped name only, even when the option went to a
			// whole group. Activities also pass the flag on to resource assignments.
			importer.setDeleteUnreferenced(Name, bDelUnref);
			if ("Activity".equals(Name)) {
				importer.setDeleteUnreferenced("ResourceAssignment", bDelUnref);
			}
		}
	}

	/**
	 * Every entry of the fixed option table is applied at non-project level after conversion
	 * through toFlatImportOption.
	 */
	private void applyDefaultImportOptions(XMLImporter importer) throws Exception {
		Set<Map.Entry<String, ImportOption>> entrySet = ImportExportSettings.fixedImportOptionMap.entrySet();
		for (Map.Entry<String, ImportOption> entry : entrySet) {
			importer.setImportOption(entry.getKey(), false, toFlatImportOption(entry.getValue()));
		}
	}

	/**
	 * Skips names the settings protect: special import objects when the option is CREATE_NEW, and
	 * fixed-option objects when it is CREATE_NEW or UPDATE_EXISTING. Because && binds before ||, a
	 * fixed-option object still receives KEEP_EXISTING or DO_NOT_IMPORT.
	 */
	private void setImportOptions(XMLImporter importer, ImportOption option, Collection<String> objectNames,
			boolean bProjectLevel) throws Exception {
		for (String name : objectNames) {
			if (option == ImportOption.CREATE_NEW && options.isSpecialImportObject(name)
					|| (option == ImportOption.CREATE_NEW || option == ImportOption.UPDATE_EXISTING)
							&& options.isFixedOptionObject(name)) {
				continue;
			}
			importer.setImportOption(name, bProjectLevel, option);
		}
	}

	/**
	 * Copies one of the four supported options and maps every other value, null included, to
	 * ImportOption.NULL.
	 */
	private ImportOption toFlatImportOption(ImportOption opt) {
		ImportOption flatOpt = ImportOption.NULL;
		if (opt == ImportOption.CREATE_NEW) {
			flatOpt = ImportOption.CREATE_NEW;
		} else if (opt == ImportOption.DO_NOT_IMPORT) {
			flatOpt = ImportOption.DO_NOT_IMPORT;
		} else if (opt == ImportOption.KEEP_EXISTING) {
			flatOpt = ImportOption.KEEP_EXISTING;
		} else if (opt == ImportOption.UPDATE_EXISTING) {
			flatOpt = ImportOption.UPDATE_EXISTING;
		}
		return flatOpt;
	}

	/**
	 * Overwrites the log path with the throwable's stack trace and does nothing when no log path
	 * is set. If the file cannot be written, the trace of that write failure goes to standard
	 * error.
	 */
	private void logException(Throwable ex) {
		FileOutputStream fosLogFile = null;
		PrintStream psLogFile = null;
		try {
			if (options.getLogPath() != null && options.getLogPath().length() > 0) {
				fosLogFile = new FileOutputStream(options.getLogPath());
				psLogFile = new PrintStream(new BufferedOutputStream(fosLogFile), false, "UTF-8");
				ex.printStackTrace(psLogFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (psLogFile != null) {
					psLogFile.flush();
				}
				if (fosLogFile != null) {
					fosLogFile.close();
				}
				if (psLogFile != null) {
					psLogFile.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Matches the configured name case-insensitively against the enum names, and returns null for
	 * a null or unknown name.
	 */
	private SpreadPeriodType getSpreadPeriodType() {
		String periodType = options.getSpreadPeriodType();
		String[] spreadNames = SpreadPeriodType.getEnumValues();
		for (String name : spreadNames) {
			if (name.equalsIgnoreCase(periodType)) {
				return SpreadPeriodType.getSpreadPeriodType(periodType);
			}
		}
		return null;
	}

	/**
	 * Flat files are used as given. Any other format is converted into a new timestamped file, and
	 * that file's path is returned.
	 */
	private String getImportFilePath() throws Exception {
		String filePath = options.getImportFilePath();
		if (!options.isFlatFormat()) {
			String xslFile = getXslFile(filePath);
			return transformFile(filePath, xslFile);
		}
		return filePath;
	}

	/**
	 * Picks the stylesheet that converts the file's schema version.
	 */
	private String getXslFile(String filePath) throws Exception {
		File inFile = new File(filePath);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// External general and parameter entities are disabled and references are not expanded
		// before the file is parsed.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(inFile);
		Element element = doc.getDocumentElement();
		element.normalize();
		// The root element must be BusinessObjects and its xmlns attribute must be a key of
		// xslByNamespace. Any other file throws PrimaveraException naming the path.
		if ("BusinessObjects".equals(element.getNodeName())) {
			String namespace = element.getAttribute("xmlns");
			if (xslByNamespace.containsKey(namespace)) {
				// The result is a classpath resource path, which transformFile loads with
				// getResourceAsStream.
				return "/com/pelsavia/integration/app/importexport/xslt/" + xslByNamespace.get(namespace);
			}
		}
		throw new PrimaveraException("Invalid import file " + filePath);
	}

	/**
	 * Transforms the source file with the stylesheet into a sibling file and returns that file's
	 * path.
	 */
	private String transformFile(String filePath, String xslFile) throws Exception {
		String flatFile = "";
		Reader xslBR = null;
		Reader sourceXmlReader = null;
		Writer destXmlWriter = null;
		try {
			TransformerFactory xFactory = TransformerFactory.newInstance();
			InputStream resourceStream = getClass().getResourceAsStream(xslFile);
			// The stylesheet is read with the platform default charset, while the source XML is
			// read and the output written as UTF-8.
			xslBR = new BufferedReader(new InputStreamReader(resourceStream));
			Transformer transformer = xFactory.newTransformer(new StreamSource(xslBR));
			sourceXmlReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
			int pos;
			// For "/data/plan.xml" the output is "/data/plan" plus the current milliseconds plus
			// ".xml", and the last ".xml" in the path is the one used. A path without ".xml"
			// writes nothing and returns the empty string.
			if ((pos = filePath.lastIndexOf(".xml")) >= 0) {
				flatFile = filePath.substring(0, pos) + System.currentTimeMillis() + ".xml";
				File destFile = new File(flatFile);
				destXmlWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(destFile), "UTF-8"));
				transformer.transform(new StreamSource(sourceXmlReader), new StreamResult(destXmlWriter));
			}
		} finally {
			// The writer and readers are closed on success and on failure alike.
			if (destXmlWriter != null) {
				destXmlWriter.close();
			}
			if (sourceXmlReader != null) {
				sourceXmlReader.close();
			}
			if (xslBR != null) {
				xslBR.close();
			}
		}
		return flatFile;
	}

	/**
	 * The result of delete is ignored, so a missing file is not an error.
	 */
	private void deleteFile(String filePath) {
		File file = new File(filePath);
		file.delete();
	}

	/**
	 * Converts the import file to the current format without logging in and returns the converted
	 * path. A null or empty path is returned unchanged.
	 */
	public String convertImportFile() throws Exception {
		String filePath = options.getImportFilePath();
		if (filePath != null && !filePath.equals("")) {
			String xslFile = getXslFile(filePath);
			return transformFile(filePath, xslFile);
		}
		return filePath;
	}

	/**
	 * Reports a missing file with the localized "txt.file.not.found" message, through the logger
	 * field if set and on standard output otherwise, and returns false.
	 */
	private boolean fileExists(File file) {
		String language = System.getProperty("user.language", "en");
		String country = System.getProperty("user.region", "US");
		Locale locale = new Locale(language, country);
		StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(locale);
		if (!file.exists()) {
			if (logger != null) {
				logger.log(Level.SEVERE, stringLocalizer.getFormattedLocalString("txt.file.not.found",
						new Object[] { file.getAbsolutePath() }));
			} else {
				System.out.println(stringLocalizer.getFormattedLocalString("txt.file.not.found",
						new Object[] { file.getAbsolutePath() }));
			}
			return false;
		}
		return true;
	}

	/**
	 * Builds the MSP export parameters from a stored MSP template.
	 */
	private Map<Object, Object> loadTemplateProperties(String templateId, String userId) throws PhoenixException {
		// Returns null when the template id does not parse into an object id.
		ObjectId oid = ObjectId.fromString(templateId);
		if (oid == null) {
			return null;
		}
		Map<Object, Object> propertyMap = new HashMap<Object, Object>();
		MSPTemplateDef msptd = MSPTemplateDef.MSPTEMPLATE_DEF;
		String[] queryFields = msptd.getQueryFieldsArray();
		// These fields are left out of both the template load and the loop over fields below.
		String[] ignoredFieldsArray = { MSPTemplateDef.FLD_MSPTemplateId, MSPTemplateDef.FLD_MSPTemplateName,
				MSPTemplateDef.FLD_ViewData, MSPTemplateDef.FLD_GroupCalc, MSPTemplateDef.FLD_MSPTemplateType,
				MSPTemplateDef.FLD_ParentResourceId };
		String[] notebookFields = { MSPTemplateDef.FLD_NoteMapActivity, MSPTemplateDef.FLD_NoteMapProject,
				MSPTemplateDef.FLD_NoteMapWbs };
		Set<String> ignoredList = new HashSet<String>();
		Set<String> notebookSet = new HashSet<String>();
		Collections.addAll(ignoredList, ignoredFieldsArray);
		Collections.addAll(notebookSet, notebookFields);
		String ignoredFields = StrUtil.collectionToCSV(ignoredList);
		List<String> fields = new ArrayList<String>();
		fields.addAll(Arrays.asList(queryFields));
		fields.removeAll(ignoredList);
		// The request runs as the given user with the session override id. The one transaction is
		// reused for every lookup below.
		PRequest req = new PRequest("1", ObjectId.fromString(userId), ObjectId.USESSION_OVERRIDE_ID);
		PTransaction trans = PTransactionFactory.createPTransaction(req, false, false);
		MSPTemplate template = ServerDAOFactory.getInstance().getDAO(MSPTemplate.class)
				.load(trans, msptd.getAllFieldsExcept(ignoredFields), oid);
		MSPTemplateDef boDef = MSPTemplateDef.MSPTEMPLATE_DEF;
		Map<String, String> udfMap = new HashMap<String, String>();
		Map<String, String> notebookMap = new HashMap<String, String>();
		for (String field : fields) {
			// The key is the field name with its first letter lower-cased, so "ExportType" becomes
			// "exportType".
			String key = field.substring(0, 1).toLowerCase() + field.substring(1);
			try {
				String value = template.getString(boDef.getFieldId(field));
				// A value that isEmptyValue treats as empty leaves its key out of the map
				// entirely.
				if (isEmptyValue(value)) {
					continue;
				}
				// UDF references are held back here and put into the map later with the UDF label
				// through putMappedValues.
				if (value.startsWith("user_field_")) {
					udfMap.put(key, value);
					continue;
				}
				// Notebook fields get the raw topic id in the map now; putMappedValues later
				// replaces it with the topic name.
				if (notebookSet.contains(field)) {
					notebookMap.put(key, value);
				}
				// Yes/no style values become 1/0 through toFlagValue.
				propertyMap.put(key, toFlagValue(value));
			} catch (Exception e) {
				// A field that fails to read is logged and skipped, so one bad field does not stop
				// the template load.
				LogFactory.getLogger(ImportExportAction.class).error("", e);
			}
		}
		// Both lookups are batched over the distinct referenced ids and give back empty maps on
		// database errors.
		Map<String, String> udfLabels = loadUdfLabels(new HashSet<String>(udfMap.values()), trans);
		Map<String, String> topicNames = loadTopicNames(new HashSet<String>(notebookMap.values()), trans);
		if (template.fieldExists(MSPTemplateDef.FLD_ParentResourceId)) {
			String parentResourceId = template.getString(MSPTemplateDef.ID_ParentResourceId);
			if (!isEmptyValue(parentResourceId)) {
				propertyMap.put("parentResourceId", loadResourceShortName(parentResourceId, trans));
			}
		}
		if (template.fieldExists(MSPTemplateDef.FLD_ImportMspIdTo)) {
			// If it is "task_code" or empty, udfMapTaskId is set to "" and no UDF label is looked
			// up.
			String importMspIdTo = template.getString(MSPTemplateDef.ID_ImportMspIdTo);
			if (!isEmptyValue(importMspIdTo) && !"task_code".equals(importMspIdTo)) {
				// The label is found through the UDF id stored under importMspIdTo in udfMap.
				propertyMap.put("udfMapTaskId", udfLabels.get(udfMap.get("importMspIdTo")));
			} else {
				propertyMap.put("udfMapTaskId", "");
			}
		}
		// Runs after the generic loop, so notebook ids put there are replaced by topic names. An
		// id without a match is stored as null.
		putMappedValues(propertyMap, udfMap, udfLabels);
		putMappedValues(propertyMap, notebookMap, topicNames);
		// Preference and currency values are added last and overwrite any template key with the
		// same name.
		putGlobalPreferences(propertyMap, trans);
		putUserPreferences(userId, propertyMap, trans);
		if (template.fieldExists(MSPTemplateDef.FLD_CurrencyId)) {
			putCurrency(String.valueOf(template.getCurrencyId()), propertyMap, trans);
		}
		if (template.fieldExists(MSPTemplateDef.FLD_ExportActivityIdTo)) {
			// The stored value is looked up in activityIdTextCodes, and anything not in that table
			// becomes an empty string.
			String value = activityIdTextCodes.get(template.getExportActivityIdTo());
			propertyMap.put("activityIdToTaskText", value == null ? "" : value);
		}
		return propertyMap;
	}

	private boolean isEmptyValue(String value) {
		if (value == null) {
			return true;
		}
		value = value.trim();
		return value.length() == 0 || value.equalsIgnoreCase("<none>") || value.equalsIgnoreCase("-99");
	}

	/**
	 * Maps yes/true to "1" and no/false to "0"; other values pass through.
	 */
	private String toFlagValue(String value) {
		// The comparison ignores case: "y" and "TRUE" give "1", "n" and "False" give "0", and
		// "2.5" passes through unchanged.
		return !"Y".equalsIgnoreCase(value) && !"true".equalsIgnoreCase(value)
				? !"N".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value) ? value : "0"
				: "1";
	}

	/**
	 * Maps UDF type names to their labels with one OR query over the names. An empty set skips the
	 * query, and a database error yields an empty or partial map.
	 */
	private Map<String, String> loadUdfLabels(Set<String> idSet, PTransaction trans) {
		Map<String, String> result = new HashMap<String, String>();
		if (idSet.isEmpty()) {
			return result;
		}
		try {
			UserDefinedFieldType[] types = ServerDAOFactory.getInstance()
					.getDAO(UserDefinedFieldType.class).load(trans, "UDFTypeName, UDFTypeLabel",
							SQLStatementUtil.getORClause("UDFTypeName", idSet.toArray(new String[idSet.size()]), Types.VARCHAR));
			for (UserDefinedFieldType type : types) {
				result.put(type.getString(UserDefinedFieldTypeDef.ID_UDFTypeName), type.getUDFTypeLabel());
			}
		} catch (PhoenixException e) {
			LogFactory.getLogger(ImportExportAction.class).error("", e);
		}
		return result;
	}

	/**
	 * Maps notebook topic ids to topic names with one OR query over the ids, following the same
	 * pattern as loadUdfLabels.
	 */
	private Map<String, String> loadTopicNames(Set<String> idSet, PTransaction trans) {
		Map<String, String> result = new HashMap<String, String>();
		if (idSet.isEmpty()) {
			return result;
		}
		try {
			NotebookTopic[] topics = ServerDAOFactory.getInstance().getDAO(NotebookTopic.class)
					.load(trans, "TopicId, NotebookTopic", SQLStatementUtil.getKeyORClause("TopicId", idSet));
			for (NotebookTopic topic : topics) {
				result.put(topic.getString(NotebookTopicDef.ID_TopicId), topic.getNotebookTopic());
			}
		} catch (PhoenixException e) {
			LogFactory.getLogger(ImportExportAction.class).error("", e);
		}
		return result;
	}

	/**
	 * Returns the resource's short name, or an empty string when the id is empty, the resource is
	 * not found or the load fails.
	 */
	private String loadResourceShortName(String id, PTransaction trans) {
		if (id != null && id.length() != 0) {
			try {
				Resource resource = ServerDAOFactory.getInstance().getDAO(Resource.class)
						.load(trans, "ResourceShortName", ObjectId.fromString(id));
				if (resource == null) {
					return "";
				}
				return resource.getResourceShortName();
			} catch (PhoenixException e) {
				LogFactory.getLogger(ImportExportAction.class).error("", e);
				return "";
			}
		}
		return "";
	}

	/**
	 * Looks up each id in valueMap and stores the result under the same key, so an id without a
	 * match becomes a null value.
	 */
	private void putMappedValues(Map<Object, Object> result, Map<String, String> idMap,
			Map<String, String> valueMap) {
		for (Map.Entry<String, String> entry : idMap.entrySet()) {
			result.put(entry.getKey(), valueMap.get(entry.getValue()));
		}
	}

	/**
	 * Reads the first global preference row. Hours become whole minutes by truncation (8 gives
	 * "480", 7.99 gives "479"), and the week start day is shifted down by one (1 gives "0").
	 */
	private void putGlobalPreferences(Map<Object, Object> propertyMap, PTransaction trans) throws PhoenixException {
		GlobalPreferences[] prefs = ServerDAOFactory.getInstance()
				.getDAO(GlobalPreferences.class).load(trans, "HoursPerDay,HoursPerWeek,WeekStartDay", (String) null);
		if (prefs != null && prefs.length > 0) {
			propertyMap.put("minutesPerDay", String.valueOf((int) (prefs[0].getHoursPerDay() * 60.0)));
			propertyMap.put("minutesPerWeek",
					String.valueOf((int) (prefs[0].getHoursPerWeek() * 60.0)));
			propertyMap.put("weekStartDay", String.valueOf(prefs[0].getWeekStartDay() - 1));
		}
	}

	/**
	 * Sets durationFormat from the user's duration unit: "7" for days, "9" for weeks and "5" for
	 * anything else. Nothing is added when the user row is missing.
	 */
	private void putUserPreferences(String userId, Map<Object, Object> propertyMap, PTransaction trans)
			throws PhoenixException {
		User user = ServerDAOFactory.getInstance().getDAO(User.class)
				.load(trans, "SmallScaleUnitType,DurationUnitType", ObjectId.fromString(userId));
		if (user != null) {
			String type = "5";
			UnitType unitType = user.getDurationUnitType();
			if (unitType == UnitType.DAY) {
				type = "7";
			} else if (unitType == UnitType.WEEK) {
				type = "9";
			}
			propertyMap.put("durationFormat", type);
			type = "2";
			unitType = user.getSmallScaleUnitType();
			if (unitType == UnitType.DAY) {
				type = "3";
			} else if (unitType == UnitType.WEEK) {
				type = "4";
			}
		}
	}

	/**
	 * Returns the "MSP Activity ID" activity UDF type, creating it if missing.
	 */
	private ObjectId getMspActivityIdUdfType(Session session) throws Exception {
		EnterpriseLoadManager enterpriseLoadManager = session.getEnterpriseLoadManager();
		// Requires an exact title match and the activity subject area description, and uses only
		// the first match.
		String whereClause = "Title = 'MSP Activity ID' and SubjectArea = '"
				+ UDFSubjectArea.ACTIVITY.getDescription() + "'";
		String[] fields = { "Title", "SubjectArea", "ObjectId" };
		BOIterator<UDFType> udfTypes = enterpriseLoadManager.loadUDFTypes(fields, whereClause, null);
		if (udfTypes != null && udfTypes.hasNext()) {
			UDFType udfType = udfTypes.next();
			return udfType.getObjectId();
		}
		// A missing type is created as a text UDF on activities, and create returns its new object
		// id.
		UDFType newUdfType = new UDFType(session);
		newUdfType.setTitle("MSP Activity ID");
		newUdfType.setSubjectArea(UDFSubjectArea.ACTIVITY);
		newUdfType.setDataType(UDFDataType.TEXT);
		return newUdfType.create();
	}

	/**
	 * Adds the currency name, symbol, decimal digits and base exchange rate, with any comma in the
	 * rate replaced by a dot. Nothing is added when the currency row is missing.
	 */
	private void putCurrency(String currencyId, Map<Object, Object> propertyMap, PTransaction trans)
			throws PhoenixException {
		PrmCurrency currency = ServerDAOFactory.getInstance().getDAO(PrmCurrency.class).load(trans,
				"CurrencyName,CurrencySymbol,BaseExchangeRate,DecimalDigits", ObjectId.fromString(currencyId));
		if (currency != null) {
			propertyMap.put("currencyId", currency.getCurrencyName());
			propertyMap.put("currencyExchangeRate",
					String.valueOf(currency.getBaseExchangeRate()).replace(',', '.'));
			propertyMap.put("currencySymbol", currency.getCurrencySymbol());
			propertyMap.put("currencyDigits", String.valueOf(currency.getDecimalDigits()));
		}
	}

	/**
	 * Returns a fresh anonymous logger that writes every level to the file through one buffered
	 * StreamHandler, which exportToMsp flushes and closes. Records also reach the root logger's
	 * handlers, because the anonymous logger keeps its parent. Returns null when the file cannot
	 * be opened.
	 */
	public Logger createLogger(File logFile) {
		try {
			Logger logger = Logger.getAnonymousLogger();
			StreamHandler logHandler = new StreamHandler(new BufferedOutputStream(new FileOutputStream(logFile)),
					new SimpleFormatter());
			logHandler.setLevel(Level.ALL);
			logger.addHandler(logHandler);
			logger.setLevel(Level.ALL);
			return logger;
		} catch (Exception e) {
			LogFactory.getLogger(ImportExportAction.class).warn(
					"Unable to create MSP transformation log file. This may cause the transformation to fail.", e);
			return null;
		}
	}
}
