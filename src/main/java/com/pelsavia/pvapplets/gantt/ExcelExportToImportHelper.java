package com.pelsavia.pvapplets.gantt;

import com.pelsavia.bo.remoting.RemoteDataStore;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * This exports the Gantt into an Excel document for importing back into the Gantt Chart or importing
 * into a BO window.
 */
public class ExcelExportToImportHelper extends ExcelExportHelper
{
    /**
     * @param nodes The nodes to iterate over
     * @param fieldNames The fields in the order they will appear in the workbook
     * @param showRollups Shows group nodes if true
     * @param dataStore The datastore where the context tree is held
     */
    public ExcelExportToImportHelper(List<GanttTreeNode> nodes, String[] fieldNames, boolean showRollups, RemoteDataStore dataStore)
    {
        super(nodes, fieldNames, showRollups, dataStore);
    }

    /**
     * @return The Excel sheet representation of the gantt as a string (really a Base64 encoded version of byte[])
     */
    public String getExcelString()
    {
        m_workbook = new HSSFWorkbook();

        Sheet sheet = m_workbook.createSheet();

        // The sheet has two header rows, with no data: row 0 holds the logical field names used
        // for import, and row 1 holds the display labels with read-only markers. Row 0 runs first
        // so the ID-to-name swap is done before both rows use m_fieldNames.
        createColumnHeaders(sheet, 0, false, false);
        createColumnHeaders(sheet, 1, true, true);

        return getOutput();
    }

}
