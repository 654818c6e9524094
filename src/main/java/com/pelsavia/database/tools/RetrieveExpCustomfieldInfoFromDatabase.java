/*
 * Supplies CSDF and GCDF rows from a live database to the record retrievers inherited from
 * CustomFieldRows. Each rows call opens its own connection and selects every column of the table.
 * It returns each result row as a map from upper-case column name to its string value.
 */
package com.pelsavia.database.tools;

import com.pelsavia.database.common.connection.DatabaseConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the custom column definitions from the CSDF and GCDF tables of a database.
 */
public class RetrieveExpCustomfieldInfoFromDatabase extends CustomFieldRows
{
    /**
     * These initializers run before the constructor sets m_connectString. That works because the
     * retrievers only read rows when getRecords is called.
     */
    public final RetrieveExpCustomFieldInfo<CSDFRecord> m_csdfRecordRetriever = csdf();
    public final RetrieveExpCustomFieldInfo<GCDFRecord> m_gcdfRecordRetriever = gcdf();

    private final String m_connectString;

    public RetrieveExpCustomfieldInfoFromDatabase(String connectString)
    {
        m_connectString = connectString;
    }

    List<Map<String, String>> rows(String table) throws Exception
    {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        DatabaseConnection conn = new DatabaseConnection(m_connectString);
        try
        {
            Statement stmt = conn.getConnection().createStatement();
            try
            {
                ResultSet rs = stmt.executeQuery("select * from " + table);
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next())
                {
                    Map<String, String> row = new HashMap<String, String>();
                    for (int i = 1; i <= md.getColumnCount(); i++)
                        row.put(md.getColumnName(i).toUpperCase(), rs.getString(i));
                    rows.add(row);
                }
            }
            finally
            {
                // The statement is closed before the connection, and closing it also closes its
                // result set.
                stmt.close();
            }
        }
        finally
        {
            conn.close();
        }
        return rows;
    }
}
