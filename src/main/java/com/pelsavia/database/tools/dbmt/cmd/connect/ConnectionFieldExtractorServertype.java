/*
 * Reduces the parsed connect string's database type to a two-letter code for the field value.
 */
package com.pelsavia.database.tools.dbmt.cmd.connect;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.ConnectStringParse;

public class ConnectionFieldExtractorServertype extends
        BaseConnectionFieldExtractor
{

    @Override
    protected String extractConnectionField(ConnectStringParse csp)
    {
        // Only ServerType.SQLSERVER gives "ss". Every other type, including a null type, gives
        // "or".
        if( csp.getDbtype() == ServerType.SQLSERVER )
            return "ss";
        else
            return "or";
    }
}
