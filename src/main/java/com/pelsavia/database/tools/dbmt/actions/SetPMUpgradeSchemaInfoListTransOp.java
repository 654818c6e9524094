package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.ConnectionUtil;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.SqlServerLogic;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link SetPMSchemaInfoListTransOp} that sets the PM product and job
 * options for an "Upgrade" installation of a singular schema.  The product is determined
 * from the existing schema in the database.
 */
public class SetPMUpgradeSchemaInfoListTransOp extends SetPMSchemaInfoListTransOp
{
    /**
     * Database server type.
     */
    private ServerType m_serverType;

    /**
     * Default ctor.  Uses an empty context value mapping.
     * @param contextLogic
     * @param serverType
     */
    public SetPMUpgradeSchemaInfoListTransOp(final ApplicationContextLogic contextLogic,
                                             final ServerType serverType)
    {
        // Delegates with an empty map, so context values are used unchanged.
        this(contextLogic, serverType, new HashMap<String, String>());
    }

    /**
     * Overloaded ctor. that uses the supplied mapping of context value strings onto product values.
     * @param contextLogic
     * @param serverType Oracle or SQL Server
     * @param valueMap The context-to-product mapping
     */
    public SetPMUpgradeSchemaInfoListTransOp(ApplicationContextLogic contextLogic,
                                             final ServerType serverType,
                                             Map<String, String> valueMap)
    {
        super(contextLogic, valueMap);
        m_serverType = serverType;
    }

    @Override
    protected String getPmProduct(final WizardInteractorData driver,
                                  final JobProperties jobProperties)
        throws InteractorDataError,
               Exception
    {
        // validate the database to determine if PM or MM
        final PmProductTypeOp pmOp = new PmProductTypeOp();
        // Detection runs on the administrative connection, so that connection must already be
        // present in the job properties.
        ConnectionUtil.doConnectionOperation(
                jobProperties.getConnection(ConnectionClass.ADMINISTRATIVE),
                pmOp);

        // detected product
        return pmOp.getSchemaType().toString();
    }

    /**
     * Returns the SchemaInfo objects of interest corresponding to the provided
     * PM_PRODUCT key, taken from the highest installed version of the selected
     * product suite.
     * @throws InteractorDataError
     * @throws InvalidSelection
     * @throws JobPropertyNotFound
     */
    protected List<SchemaInfo> getSchemaTypes(
        final WizardInteractorData driver,
        final JobProperties jobProperties,
        final String dbProduct)
        throws InteractorDataError, InvalidSelection, JobPropertyNotFound
    {
        // PRODUCT_SUITE_KEY must already be set, for example by SetProductSuiteTransOp; if it is
        // missing, JobPropertyNotFound is thrown.
        final ProductSuiteType prodSuiteType = (ProductSuiteType)
            jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);

        // get list of product infos for the selected product suite
        final List<ProductInfo> prodInfoList = getContextLogic().getApp().getSuiteInfo(prodSuiteType);

        // loop through to find the highest version
        ProductInfo prodInfo = null;

        // Uses the highest version of the selected suite. If the suite has no products, prodInfo
        // stays null and the next loop throws.
        for (ProductInfo pi : prodInfoList)
        {
            if (prodInfo == null ||
                prodInfo.getVersion().compareTo(pi.getVersion()) < 0)
                prodInfo = pi;
        }

        // get all SchemaInfos
        final List<SchemaInfo> schemaInfos = new ArrayList<SchemaInfo>();

        // Schemas are indexed by type, so if two schemas share a type the later one wins. A type
        // that is absent adds null to the result.
        final Map<SchemaType, SchemaInfo> siMap = new HashMap<SchemaType, SchemaInfo>();
        for (SchemaInfo si : (Set<SchemaInfo>) (Set) prodInfo.getAllSchemas())
               siMap.put(si.getSchemaType(), si);

        // Any value other than "PM" or "MM" returns an empty list rather than throwing
        // InvalidSelection.
        if (dbProduct.equals("PM"))
        {
            schemaInfos.add(siMap.get(SchemaType.PM));
            schemaInfos.add(siMap.get(SchemaType.JR));
        }
        else if (dbProduct.equals("MM"))
        {
            schemaInfos.add(siMap.get(SchemaType.MM));
        }

        return schemaInfos;
    }

    /**
     * Operation for determining the {@link SchemaType} of a potential Upgrade installation
     * from the contents of a previously installed schema.
     */
    private class PmProductTypeOp
        implements ConnectionUtil.ConnectionOperation
    {
        // The result of the operation
        private SchemaType m_schemaType;

        /**
         * This field is never assigned here, so the server-specific lookups always receive null.
         */
        private ProductSuiteType m_productSuiteType;

        /**
         * Determines the schema type using the given connection.
         */
        public void performConnectionOperation(DatabaseConnection connection) throws Exception
        {
            m_schemaType = getSchemaType(connection);
        }

        /**
         * Determines the SchemaType for the configured server type.
         * Throws an exception if it cannot be determined.
         * @param connection
         * @return SchemaType
         * @throws SchemaTypeNotFoundError
         */
        private SchemaType getSchemaType(DatabaseConnection connection) throws SchemaTypeNotFoundError
        {
            // Any server type other than ORACLE falls back to the SQL Server lookup.
            if (m_serverType == ServerType.ORACLE)
            {
                return OracleLogic.getSchemaType(connection, m_productSuiteType);
            }
            else
            {
                return SqlServerLogic.getSchemaType(connection, m_productSuiteType);
            }
        }

        /**
         * Retrieves the result of the operation.
         * @return SchemaType
         */
        public SchemaType getSchemaType()
        {
            return m_schemaType;
        }
    }
}
