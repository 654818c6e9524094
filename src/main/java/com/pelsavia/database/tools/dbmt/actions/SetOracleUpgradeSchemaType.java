/*
 * Supplies the Oracle way of finding the type of an existing schema for
 * AbstractSetUpgradeSchemaType. It opens a connection from the given connect string, asks
 * OracleLogic for the schema type of the given product suite, and closes the connection before
 * returning.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;

import java.sql.SQLException;

public class SetOracleUpgradeSchemaType extends AbstractSetUpgradeSchemaType 
{
    /**
     * SQLException from opening or querying and SchemaTypeNotFoundError both propagate to the
     * caller. Only a failure while closing is swallowed and logged as a warning, so it cannot mask
     * the returned type or the original exception.
     */
    protected SchemaType getSchemaType( String connectString, ProductSuiteType productSuiteType ) throws SQLException, SchemaTypeNotFoundError {
        DatabaseConnection dbConn = null;
        try {
            dbConn = new DatabaseConnection( connectString );
            return OracleLogic.getSchemaType( dbConn, productSuiteType );
        }
        finally {
            if( dbConn != null ) try {
                dbConn.close();
            }
            catch( SQLException ignore ) {
                DBMTLogger.warn( Channel.USER, ignore.getLocalizedMessage() );
            }
        }
    }
}
