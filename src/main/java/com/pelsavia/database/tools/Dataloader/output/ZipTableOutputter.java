/*
 * Writes one database table into an open zip stream as an XML entry. The output method checks that
 * the table exists, builds a SELECT over every column, and caches it in m_sql and m_table. Unless
 * its own scrubber excludes the table, it then runs the query and wraps the result set in an
 * SQLRowContainer. XMLOutputter writes that container into a new entry. The caller owns the zip
 * stream: each entry is closed here, but the stream is not.
 */
package com.pelsavia.database.tools.Dataloader.output;

import com.pelsavia.database.PrimaveraDatabaseException;
import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.container.RowScrubber;
import com.pelsavia.database.common.container.SQLRowContainer;
import com.pelsavia.database.tools.Dataloader.SampleDataScrubber;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/*
 * This class is responsible for converting a table into an xml and putting it into a zip.
 * The generated sql selects all columns of the table.
 * Tables excluded by the scrubber are skipped.
 */
public class ZipTableOutputter {

    private final String XML_EXT = ".xml";
    private String m_sql = "";
    private String m_table = "";
    /**
     * This scrubber, not the caller's, decides exclusion and empty-string handling for every table
     * written here.
     */
    private RowScrubber m_scrubber=new SampleDataScrubber();

    public ZipTableOutputter() {
    }

    public String getSQL() {
        return m_sql;
    }

    public void output(
            Connection conn, String table, ZipOutputStream z) throws PrimaveraDatabaseException{

        //get sql
        try {
            DataDictionary dd = new DataDictionary(conn);
            if (!dd.tableExists(table)) {
                throw new PrimaveraDatabaseException("Table " + table + " does not exist");
            }

            // The SQL is rebuilt only when the table changes, compared case-insensitively, so a
            // call with "TASK" and then "task" reuses the cached query.
            if( m_sql.length() == 0 || !m_table.equalsIgnoreCase( table ) ) {
                m_sql = "";
                ArrayList<String> columns = dd.getColumns(table);
                for (Iterator i = columns.iterator(); i.hasNext();) {
                    if( m_sql.length() == 0 ) {
                        m_sql = "SELECT /*zipoutputter:" + table + "*/ " + (String)i.next();
                    }
                    else {
                        m_sql += "," + (String)i.next();
                    }
                }
                m_sql += " FROM " + table;
                m_table = table;
            }


            // The query is built before this check, so getSQL holds the excluded table's query
            // too.
            if (!m_scrubber.isExcluded(table)) {

                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery(m_sql);
                SQLRowContainer src = new SQLRowContainer(rs, table, m_scrubber);
                System.out.println( m_sql );

                XMLOutputter xout = new XMLOutputter();
                // The name is lower-cased, so "TASK" becomes "task.xml".
                ZipEntry entry = new ZipEntry( table.toLowerCase() + XML_EXT );
                z.putNextEntry(entry);
                xout.output(src, z);
                z.closeEntry();

                rs.close();
                stmt.close();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new PrimaveraDatabaseException(ex.getMessage());
        } catch (IOException ex) {
            throw new PrimaveraDatabaseException(ex.getMessage());
        }

    }


}
