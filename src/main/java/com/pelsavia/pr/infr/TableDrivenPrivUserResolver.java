/*
 * Resolves the private database user for a public group by querying the pubuser table over a new
 * connection built from the given URL and credentials. ResolvedUserExtractor turns the first
 * result row into a ResolvedUser, which decodes the stored password.
 */
package com.pelsavia.pr.infr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class TableDrivenPrivUserResolver implements PrivUserResolver
{
    private static final String privateUserQuery = "select private_db_user_name, private_db_passwd from pubuser where public_group_id = ?";
    
    @Override
    public ResolvedUser resolve(final String url, final String userName, final String password, final String publicGroupId) {
        // The URL is parsed only to choose the JDBC driver class.
        final DatabaseURLParser urlParser = new DatabaseURLParser(url);
        final DriverManagerDataSource dataSource = new DriverManagerDataSource();
        final Properties connProperties = new Properties();
        connProperties.put("oracle.net.ssl_cipher_suites", "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
        dataSource.setConnectionProperties(connProperties);
        dataSource.setDriverClassName(urlParser.getDriverName());
        dataSource.setUrl(url);
        dataSource.setUsername(userName);
        dataSource.setPassword(password);
        final JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
        // A null or empty group id defaults to 1. Any other value must parse as an integer, so "7"
        // binds 7, while "abc" makes Integer.valueOf throw NumberFormatException before any query
        // runs.
        final Object[] sqlArgs = { Integer.valueOf((publicGroupId != null && publicGroupId.length() != 0) ? publicGroupId : "1") };
        // JdbcTemplate opens the connection, binds the argument as an INTEGER, passes the result
        // set to the extractor and closes its resources.
        return (ResolvedUser) jdbcTemplate.query(privateUserQuery, sqlArgs, new int[] { Types.INTEGER }, new ResolvedUserExtractor());
    }
    
    public static class ResolvedUserExtractor implements ResultSetExtractor
    {
        public Object extractData(final ResultSet rs) throws SQLException, DataAccessException {
            try {
                // Only the first row is read; any further rows for the group are ignored.
                rs.next();
                return new ResolvedUser(rs.getString(1), rs.getString(2));
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                throw ex;
            }
            catch (DataAccessException ex2) {
                ex2.printStackTrace();
                throw ex2;
            }
        }
    }
}
