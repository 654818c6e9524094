package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaInfo;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * The state the tools share: known servers and databases, and the schemas loaded.
 */
public interface Application
{
    void addApplicationListener(ApplicationListener listener);

    void removeApplicationListener(ApplicationListener listener);

    /**
     * Takes a collection, so several servers are added in one call.
     */
    void addServers(Collection<ServerInfo> servers);

    void serverStateChanged(ServerInfo info);

    void deleteServers(Collection<ServerInfo> servers);

    Iterable<ServerInfo> getConnections();

    Iterable<DatabaseInfo> getDatabases(ServerInfo server);

    void deleteDatabases(Iterable<DatabaseInfo> databases);

    void addSchemaInfo(File file);

    /** The workflow steps (ParameterizedJobFactory) of a schema for an action class. */
    @SuppressWarnings("rawtypes")
    List getSchemaSteps(SchemaInfo schema, ActionClass actionClass);

    /**
     * The products of one suite type, as a list.
     */
    List<ProductInfo> getSuiteInfo(ProductSuiteType type);

    ProductInfo getCurrentSuiteInfo(ProductSuiteType type);
}
