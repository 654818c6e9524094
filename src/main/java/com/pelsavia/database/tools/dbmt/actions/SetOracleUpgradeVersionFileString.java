/*
 * Oracle specialization of SetUpgradeVersionFileString: it looks up the schema type through
 * OracleLogic on a connection the caller has already opened, and it reports ServerType.ORACLE as
 * its server type.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.dbmt.dbservers.SchemaTypeNotFoundError;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;

public class SetOracleUpgradeVersionFileString extends SetUpgradeVersionFileString {
    public SetOracleUpgradeVersionFileString( ApplicationContextLogic interactor ) {
        super( interactor );
    }

    /**
     * The connection is supplied by the caller and is not closed here.
     */
    protected SchemaType getSchemaTypefromDatabase( DatabaseConnection dbConn, ProductSuiteType productSuiteType ) throws SchemaTypeNotFoundError {
        return OracleLogic.getSchemaType( dbConn, productSuiteType );
    }

    protected ServerType getServerType() {
        return ServerType.ORACLE;
    }

}
