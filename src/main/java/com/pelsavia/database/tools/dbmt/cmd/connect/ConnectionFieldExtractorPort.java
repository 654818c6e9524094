/*
 * Supplies the port part of a parsed connect string, kept as a String, as the field value.
 */
package com.pelsavia.database.tools.dbmt.cmd.connect;

import com.pelsavia.database.common.connection.ConnectStringParse;

public class ConnectionFieldExtractorPort extends BaseConnectionFieldExtractor
{

    @Override
    protected String extractConnectionField(ConnectStringParse csp)
    {
        return csp.getPort();
    }

}
