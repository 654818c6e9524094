/*
 * Supplies the password part of a parsed connect string as the field value.
 */
package com.pelsavia.database.tools.dbmt.cmd.connect;

import com.pelsavia.database.common.connection.ConnectStringParse;

public class ConnectionFieldExtractorPassword extends
        BaseConnectionFieldExtractor
{

    @Override
    protected String extractConnectionField(ConnectStringParse csp)
    {
        return csp.getPassword();
    }
}
