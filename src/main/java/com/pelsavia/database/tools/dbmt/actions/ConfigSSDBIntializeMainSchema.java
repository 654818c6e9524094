/*
 * Derives the schema type from the job's product suite for the shared SQL Server page initializer,
 * parsing a suite-specific job property's string form with SchemaType.valueOf.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.JobPropertyNotFound;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;

public class ConfigSSDBIntializeMainSchema extends ConfigSSDBInitialize
{
    public ConfigSSDBIntializeMainSchema(ConnectionClass connectionName)
    {
        super(connectionName);
    }

    @Override
    protected SchemaType getSchemaType(JobProperties jobProperties)
        throws JobPropertyNotFound
    {
        Object suiteType = jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);

        // Compared by identity against the enum constants. Any other suite or a missing one
        // returns null, which leaves the default-name base empty. A string that names no constant
        // makes valueOf throw IllegalArgumentException.
        if (suiteType == ProductSuiteType.PM)
        {
            return SchemaType.valueOf(jobProperties.getJobProperty(InstallSuiteOptionKeys.PM_PRODUCT_KEY).toString());
        }
        else if (suiteType == ProductSuiteType.EXP)
        {
            return SchemaType.valueOf(jobProperties.getJobProperty(InstallSuiteOptionKeys.EXP_SCHEMA_NAME_STRING_KEY).toString());
        }

        return null;
    }

}
