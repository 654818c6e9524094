/*
 * Checks a set of configuration properties in two ways. It opens and closes one JDBC connection
 * with the configured URL and credentials, and it checks that any configured certificate store is
 * a readable file. test combines both checks, and each check reports its expected failures as
 * false instead of throwing.
 */
package com.pelsavia.pr.infr;

import com.pelsavia.pr.common.utils.Closer;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class InProcessConfigurationVerifier implements ConfigurationVerifier
{
    public boolean test(final Properties props) {
        // The database check runs first, and the && skips the certificate check when it fails.
        if (this.testDatabaseConnection(props) && this.testApplicationServer(props)) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean testApplicationServer(final Properties props) {
        final String certificateStorePath = props.getProperty("certificate.store");
        // A missing or empty certificate.store entry counts as passing; only a configured path is
        // checked.
        if (certificateStorePath != null && certificateStorePath.length() > 0) {
            final File certificateKeyStore = new File(certificateStorePath);
            // The path must exist, be a regular file and be readable, so a directory fails here.
            if (!certificateKeyStore.exists() || !certificateKeyStore.isFile() || !certificateKeyStore.canRead()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean testDatabaseConnection(final Properties props) {
        Connection conn = null;
        try {
            final DriverManagerDataSource dataSource = new DriverManagerDataSource();
            final Properties connProperties = new Properties();
            connProperties.put("oracle.net.ssl_cipher_suites", "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
            dataSource.setConnectionProperties(connProperties);
            final String url = props.getProperty("jdbc.url");
            // The driver class name is derived from the URL, so the URL must parse before any
            // connection is attempted.
            final DatabaseURLParser urlProperties = new DatabaseURLParser(url);
            dataSource.setDriverClassName(urlProperties.getDriverName());
            dataSource.setUrl(url);
            dataSource.setUsername(props.getProperty("jdbc.username"));
            dataSource.setPassword(props.getProperty("jdbc.password"));
            // The connection is opened only to prove that the URL and credentials work; it is
            // closed in finally and never used.
            conn = dataSource.getConnection();
        }
        catch (SQLException ex) {
            // Both handled failures are logged at debug level under the ConfigurationVerifier
            // category and returned as false; other runtime exceptions propagate.
            final Logger logger = LoggerFactory.getLogger(ConfigurationVerifier.class);
            logger.debug("Exception occurred during configuration verification", ex);
            return false;
        }
        catch (IllegalArgumentException ex2) {
            final Logger logger = LoggerFactory.getLogger(ConfigurationVerifier.class);
            logger.debug("Exception occurred parsing the user specified database url", ex2);
            return false;
        }
        finally {
            Closer.close(conn);
        }
        return true;
    }
}
