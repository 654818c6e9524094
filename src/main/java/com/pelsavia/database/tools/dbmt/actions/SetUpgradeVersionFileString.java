package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.PrimaveraDatabaseException;
import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.ProductUpgradeVersionInfo;
import com.pelsavia.database.tools.dbmt.ProductUpgradeVersionMap;
import com.pelsavia.database.tools.dbmt.SchemaUpgradeVersionInfoMap;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Base class for getting the version file string during an upgrade.
 */
public abstract class SetUpgradeVersionFileString implements TransitionMap.TransitionOperation {

    private final ApplicationContextLogic m_contextLogic;

    /**
     * Reads the schema type from the database and stores it in the job, gets the schema info for the product suite,
     * runs the version query against the database and stores the version file string for the installed version.
     *
     * @param contextLogic the application context logic
     */
    public SetUpgradeVersionFileString(ApplicationContextLogic contextLogic) {
        m_contextLogic = contextLogic;
    }

    @Override
    public String process(WizardRunner wizardRunner, WizardInteractorData wizardInteractorData, String wizardInteractorInfo, JobProperties job) throws InteractorDataError, ValueNotFound,
            ConnectionNotFoundException, DBMTException {
        // The product suite is read again in this same way when the schema info is fetched further
        // down.
        ProductSuiteType productSuite = (ProductSuiteType) job.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);

        DatabaseConnection administrativeDatabaseConnection = null;
        SchemaType selectedSchemaType;
        try {
            administrativeDatabaseConnection = new DatabaseConnection(job.getConnection(ConnectionClass.ADMINISTRATIVE));
            // The schema type is read over the administrative connection. That connection is
            // closed in the finally block before the version lookup opens its own connection.
            selectedSchemaType = getSchemaTypefromDatabase(administrativeDatabaseConnection, productSuite);

            job.setJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY, selectedSchemaType);
            job.setJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY, selectedSchemaType);
        } catch (SQLException e) {
            // Database and schema lookup failures are returned as a message string rather than
            // thrown. Nothing is stored in the job in that case.
            return e.getClass().getSimpleName() + ": " + e.getMessage() + " (" + e.getLocalizedMessage() + ")";
        } catch (SchemaTypeNotFoundError error) {
            return error.getClass().getSimpleName() + ": " + error.getMessage() + " (" + error.getLocalizedMessage() + ")";
        } finally {
            if (administrativeDatabaseConnection != null) {
                try {
                    administrativeDatabaseConnection.close();
                } catch (SQLException exception) {
                    // A failure to close is only logged, so it does not hide the result of the
                    // lookup.
                    DBMTLogger.warn(Channel.USER, exception.getLocalizedMessage());
                }
            }
        }

        List<SchemaInfo> schemaInfoList = InstallSuitePropertyAction.getSchemaInfo(m_contextLogic, job, selectedSchemaType, (ProductSuiteType) job.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY));
        job.setJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY, schemaInfoList);

        try {
            // Any failure here, including no upgrade path or being already on the latest version,
            // sets needs_upgrade to false. The "version" property is then left unset.
            String jobPropertyVersionFileStr = resetUpgradeInformation(wizardInteractorData, schemaInfoList, selectedSchemaType, job, job.getConnection(ConnectionClass.ADMINISTRATIVE));
            job.setJobProperty("version", jobPropertyVersionFileStr);
        } catch (Exception exception) {
            wizardInteractorData.getPageData(wizardInteractorInfo).setValue("needs_upgrade", "false");
        }
        return null;
    }

    @Override
    public void unProcess(WizardRunner wizardRunner, JobProperties job) throws InteractorDataError {
        // Only the schema info list is cleared. The schema type, installed version and "version"
        // properties set in process stay in the job.
        job.clearJobProperty(InstallSuiteOptionKeys.SCHEMA_INFO_LIST_KEY);
    }

    /**
     * Execute the appropriate version query against the database server.
     * Retrieve the current version from the database, and compare it with the versions in the upgrade map.
     * The version file string is extracted from the upgrade version information.
     *
     * @param wizardInteractorData information gathered from the installer dialog
     * @param schemaInfoList list of schema info objects
     * @param schemaType schema type selected by user
     * @param jobProperties job properties
     * @param targetDatabaseConnStr connection to the database
     * @return version file string for the given schema type
     * @throws Exception
     */
    private String resetUpgradeInformation(WizardInteractorData wizardInteractorData, List<SchemaInfo> schemaInfoList, SchemaType schemaType, JobProperties jobProperties,
                                           String targetDatabaseConnStr)
    throws Exception
    {
        DatabaseConnection targetDatabaseConnection = null;
        SchemaUpgradeVersionInfoMap upgradeDataMap = SchemaUpgradeVersionInfoMap.create(schemaInfoList);
        SchemaInfo schemaInfo = InstallSuitePropertyAction.getProductSchema(schemaInfoList, schemaType);
        ProductUpgradeVersionMap upgradeProductMap = upgradeDataMap.get(schemaType);
        String versionQuery = schemaInfo.getVersionQuery(getServerType());
        String currentVersion;
        try {
            targetDatabaseConnection = new DatabaseConnection(targetDatabaseConnStr);
            currentVersion = getInstalledVersion(wizardInteractorData, versionQuery, targetDatabaseConnection);
            // The installed version is stored before the checks below, so it stays in the job even
            // when no upgrade applies.
            jobProperties.setJobProperty(InstallSuiteOptionKeys.PRODUCT_INSTALLED_VERSION_KEY, currentVersion);
        } finally {
            if (targetDatabaseConnection != null) {
                try {
                    targetDatabaseConnection.close();
                } catch (SQLException exception) {
                    DBMTLogger.warn(Channel.USER, exception.getLocalizedMessage());
                }
            }
        }

        ProductUpgradeVersionInfo latestInfo = upgradeProductMap.getLastest();
        ProductUpgradeVersionInfo upgradeVersionInfo = upgradeProductMap.get(currentVersion);
        if (upgradeVersionInfo == null) {
            // Thrown when the installed version has no entry in the upgrade map for this schema
            // type.
            throw new NoUpgradePathFromVersion(latestInfo.getSchemaVersion(), currentVersion);
        }

        // An installed version equal to the latest schema version means no upgrade is needed, even
        // though the map has an entry for it.
        if (currentVersion.equals(latestInfo.getSchemaVersion())) {
            throw new UpgradeSchemaIsSameAsCurrentSchema(latestInfo.getVersionName());
        }

        DBMTLogger.info(Channel.USER, StringLocalizer.get("dbmt.info.upgrade.version.fromandto", new String[] { upgradeVersionInfo.getSchemaVersion(),
                latestInfo.getSchemaVersion() }));
        // Returns the upgrade file recorded for the installed version, which is the upgrade's
        // starting point.
        return upgradeVersionInfo.getUpgradeFile();
    }

    /**
     * Retrieve the SchemaType from the database.
     * 
     * @param dbConnection the connection to the database
     * @param productSuite the current product suite selected by user
     *
     * @return the matching SchemaType
     * @throws SchemaTypeNotFoundError
     */
    protected abstract SchemaType getSchemaTypefromDatabase(DatabaseConnection dbConnection, ProductSuiteType productSuite) throws SchemaTypeNotFoundError;

    /**
     * @return the server type associated with this wizard.
     */
    protected abstract ServerType getServerType();

    /**
     * Execute the version query on the target database and retrieve the version
     * data from the database.
     * 
     * @param wizardData the wizard interactor data
     * @param pVersionQuery the SQL query to retrieve the version from the database
     * @param conn the connection to the target database
     * 
     * @return The version string retrieved from the database
     * 
     * @throws InteractorDataError
     * @throws SQLException
     * @throws PrimaveraDatabaseException
     */
    private String getInstalledVersion(WizardInteractorData wizardData, String pVersionQuery, DatabaseConnection conn) throws InteractorDataError, SQLException, PrimaveraDatabaseException {
        PreparedStatement versionStatement = null;
        try {
            versionStatement = conn.getConnection().prepareStatement(pVersionQuery);
            versionStatement.execute();
            ResultSet versionResult = versionStatement.getResultSet();
            boolean hasResult = versionResult.next();
            // An empty result is turned into an error rather than a null version.
            if (!hasResult) {
                throw new DatabaseToolException("Version string Not found");
            }
            // The version query must return a column named VERSION. Only the first row is read.
            String versionStr = versionResult.getString("VERSION");
            return versionStr;
        } finally {
            if (versionStatement != null) {
                // Closing the statement is expected to close its result set as well.
                versionStatement.close();
            }
        }
    }
}
