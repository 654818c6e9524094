/*
 * Maps rows of the CSDF and GCDF tables into CSDFRecord and GCDFRecord objects. A subclass
 * supplies each row as a map from column name to text, taken from a database or a sample data zip.
 * csdf() and gcdf() wrap rows(table) in retrievers whose getRecords reads the table again on each
 * call. Numeric columns go through num and text columns are copied as they are, so a missing text
 * column yields null.
 */
package com.pelsavia.database.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Turns rows of the CSDF and GCDF tables (column name to value) into records, and gives the
 * retrievers of both tables over one row source.
 */
abstract class CustomFieldRows
{
    static final String CSDF_TABLE = "CSDF";
    static final String GCDF_TABLE = "GCDF";

    /** The rows of a table, column names upper case. */
    abstract List<Map<String, String>> rows(String table) throws Exception;

    /**
     * A missing, null or blank value gives 0. Other values are parsed as a double and truncated,
     * so "12.0" gives 12 and "3.9" gives 3. Non-numeric text throws NumberFormatException.
     */
    private static int num(Map<String, String> row, String column)
    {
        String v = row.get(column);
        return v == null || v.trim().length() == 0 ? 0 : (int)Double.parseDouble(v.trim());
    }

    final RetrieveExpCustomFieldInfo<CSDFRecord> csdf()
    {
        // rows is only called when getRecords runs. Subclasses can therefore create these
        // retrievers in field initializers, before their constructors have set the row source.
        return new RetrieveExpCustomFieldInfo<CSDFRecord>()
        {
            public Collection<CSDFRecord> getRecords() throws Exception
            {
                List<CSDFRecord> records = new ArrayList<CSDFRecord>();
                for (Map<String, String> row : rows(CSDF_TABLE))
                {
                    CSDFRecord r = new CSDFRecord();
                    r.setColumnNumber(num(row, "COLUMN_NUMBER"));
                    r.setDefinitionName(row.get("DEFINITION_NAME"));
                    r.setDescription(row.get("DESCRIPTION"));
                    r.setMasterKey(row.get("MASTER_KEY"));
                    r.setStartColumn(num(row, "START_COLUMN"));
                    r.setWidth(num(row, "WIDTH"));
                    records.add(r);
                }
                return records;
            }
        };
    }

    final RetrieveExpCustomFieldInfo<GCDFRecord> gcdf()
    {
        return new RetrieveExpCustomFieldInfo<GCDFRecord>()
        {
            public Collection<GCDFRecord> getRecords() throws Exception
            {
                List<GCDFRecord> records = new ArrayList<GCDFRecord>();
                for (Map<String, String> row : rows(GCDF_TABLE))
                {
                    GCDFRecord r = new GCDFRecord();
                    r.setCdiLength(num(row, "CDI_LENGTH"));
                    r.setCdiName(row.get("CDI_NAME"));
                    r.setCdiTable(row.get("CDI_TABLE"));
                    r.setCdiType(row.get("CDI_TYPE"));
                    r.setDescription(row.get("DESCRIPTION"));
                    records.add(r);
                }
                return records;
            }
        };
    }
}
