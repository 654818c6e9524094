/*
 * Fixes the schema type to JR for the shared SQL Server page initializer, so default database
 * names start from REPO.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;

public class ConfigSSDBInitializeCRSchema extends ConfigSSDBInitialize
{
    public ConfigSSDBInitializeCRSchema(ConnectionClass connectionName)
    {
        super(connectionName);
    }

    @Override
    protected SchemaType getSchemaType(JobProperties jobProperties)
    {
        return SchemaType.JR;
    }

}
