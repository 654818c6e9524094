/*
 * Loads a license key file into the database as a job. doJob first extracts the key data from the
 * file with getRawLicenseData. It then binds the data through setBlobData and runs an UPDATE that
 * sets license_data on every row of the prefer table, since the statement has no WHERE clause.
 * setBlobData keeps the temporary Oracle BLOB in m_blobdata, and doJob's finally block closes it
 * along with the connection.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.AbstractJob;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.BLOB;

public class LoadLicenseFileJob extends AbstractJob {

    public LoadLicenseFileJob(File licenseFile, String connectString, ServerType serverType) {
        m_licenseFile = licenseFile;
        m_connectString = connectString;
        m_serverType = serverType;
    }

    public boolean isIndeterminateProgress() {
        return false;
    }

    public String toString() {
        return StringLocalizer.get("dbmt.sql.job.licensefilename", new String[] { m_licenseFile
                .getPath() });
    }

    /**
     * The file is read before any connection is opened, so an unreadable file fails the job
     * without touching the database.
     */
    protected boolean doJob(JobListener listener, JobWatcher watcher) throws Exception {
        String rawData = getRawLicenseData();
        // Get database connection
        final DatabaseConnection conn = new DatabaseConnection(m_connectString);
        try {
            // prepare the update statement
            PreparedStatement stmt = conn.getConnection().prepareStatement(
                "UPDATE prefer SET license_data = ?");
            // bind the license data as a BLOB on Oracle, as a string on SQL Server
            setBlobData(rawData, stmt, 1);
            // A stop requested after binding ends the job with false and skips the update. The
            // finally block still frees the blob and the connection.
            if (!watcher.isContinue()) {
                return false;
            }
            stmt.execute();
        } finally {
            // free the temp blob
            if (m_blobdata != null && m_blobdata.isOpen())
                m_blobdata.close();
            // close the connection
            if (conn != null) {
                try {
					conn.close();
				} catch (SQLException e) {
				    DBMTLogger.warn(Channel.USER, e.getLocalizedMessage());                                    
				}
            }
        }
        return true;
    }

    /**
     * Keeps only the lines between a header marker and a footer marker. Lines starting with // are
     * skipped everywhere, marker lines must match exactly, and several blocks are concatenated.
     * For example, the body line DATA  -- ABC123 yields ABC123 followed by \r\n.
     */
    private String getRawLicenseData() throws Exception {
        final FileInputStream istream = new FileInputStream(m_licenseFile);
        LineNumberReader reader = new LineNumberReader(new InputStreamReader(istream));
        StringBuffer buff = new StringBuffer();
        int state = 0;
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(STR_LIC_FORMAT_LINE_COMMENT)) {
                    if (line.equals(STR_LIC_FORMAT_HEADER)) {
                        state = 1; // Header
                        continue;
                    }

                    if (line.equals(STR_LIC_FORMAT_FOOTER)) {
                        state = 0; // Footer
                        continue;
                    }

                    if (state != 0) {
                        // data line
                        final String edata = line.substring(STR_LIC_FORMAT_BODY.length());
                        buff.append(edata + "\r\n");
                    }
                }
            }
        } finally {
            reader.close();
        }
        return buff.toString();
    }
    
    private void setBlobData(String rawData, PreparedStatement stmt, int parameterIndex) throws Exception{
      if (m_serverType == ServerType.ORACLE) {
       if (m_blobdata != null && m_blobdata.isOpen())
         // open temporary blob will cause a resource leak
         m_blobdata.close();
       
       // The BLOB is created with session duration and caching off. Its bytes use the platform
       // default charset and are written from position 1, the first byte of a BLOB.
       m_blobdata  = oracle.sql.BLOB.createTemporary(stmt.getConnection(), false,
           oracle.sql.BLOB.DURATION_SESSION);

       m_blobdata.setBytes(1, rawData.getBytes());
       stmt.setBlob(parameterIndex, m_blobdata);
      } else if(m_serverType == ServerType.SQLSERVER){
          stmt.setString(parameterIndex, rawData);
      }else{
          // Any other server type fails the job before the statement runs.
          throw new Exception("Unknown Database Type: " + m_serverType);
      }
    }

    private final File m_licenseFile;
    private final String m_connectString;
    private final ServerType m_serverType;
    
    //temporary blob resources for OracleBLOB
    oracle.sql.BLOB m_blobdata = null;    
    
    private static final String STR_LIC_FORMAT_LINE_COMMENT = "//";

    private static final String STR_LIC_FORMAT_HEADER = "BEGIN -- Primavera Product License Key";

    private static final String STR_LIC_FORMAT_FOOTER = "END   -- Primavera Product License Key";

    private static final String STR_LIC_FORMAT_BODY = "DATA  -- ";

}
