package com.pelsavia.pvapplets.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.Base64Coder;
import com.pelsavia.common.util.EncodingUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Builds an .xls workbook from Gantt nodes and returns it as Base64 text. Column 0 is always the
 * node name, and columns 1..n-1 come from m_fieldNames.
 */
public class ExcelExportHelper
{

    protected String[] m_fieldNames;
    protected List<String> m_loadedColumns;
    protected List<String> m_columnLabels;
    protected List<GanttTreeNode> m_nodes;
    protected RemoteDataStore m_dataStore;
    protected Workbook m_workbook;
    private boolean m_showRollups = false;
    private Map<String, CellStyle> m_styleMap = new HashMap<String, CellStyle>();

    // for export-to-import feature: need to convert some IDs to their names
    protected Map<String, String> m_idToNameMap = new HashMap<String, String>();

    protected final String m_readOnlyString = "(*)";

    public ExcelExportHelper(List<GanttTreeNode> nodes, String[] fieldNames, boolean showRollups, RemoteDataStore dataStore)
    {
        // Calendar, primary resource and WBS columns are exported by name instead of ID.
        // createColumnHeaders rewrites m_fieldNames in place, so the caller's array is changed and
        // rows are read from the name fields.
        m_idToNameMap.put(ActivityDef.FLD_CalendarId, ActivityDef.FLD_CalendarName);
        m_idToNameMap.put(ActivityDef.FLD_PrimaryResourceId, ActivityDef.FLD_PrimaryResourceName);
        m_idToNameMap.put(ActivityDef.FLD_WbsId, ActivityDef.FLD_WbsName);

        m_fieldNames = fieldNames;
        m_nodes = nodes;
        m_showRollups = showRollups;
        m_dataStore = dataStore;
    }

    public String getExcelString()
    {
        m_workbook = new HSSFWorkbook();

        Sheet sheet = m_workbook.createSheet();

        // Headers must come first, because they swap ID fields for name fields before any row
        // reads m_fieldNames. Data rows start at row 1.
        createColumnHeaders(sheet, 0, true, false);

        try
        {
            if (m_nodes != null)
            {
                for (int j = 0; j < m_nodes.size(); j++)
                {
                    GanttTreeNode node = m_nodes.get(j);
                    createWorkbookRow(sheet, node, j + 1);
                }
            }
        }
        catch (PhoenixException pe)
        {
            // A failure stops the remaining rows, but the partial workbook is still returned.
            pe.printStackTrace();
        }

        return getOutput();
    }

    /**
     * Writes the workbook and encodes it.
     * @return The workbook as a Base64 encoded string, or an empty string if writing failed
     */
    protected String getOutput()
    {
        String output = "";

        try
        {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            m_workbook.write(baos);

            char[] charArray = Base64Coder.encode(baos.toByteArray());

            output = new String(charArray);
        }
        catch (IOException io)
        {
            io.printStackTrace();
        }

        return output;
    }

    /**
     * @param sheet The sheet to add the row to
     * @param node The node whose values fill the row
     * @param row The index of the row
     */
    private void createWorkbookRow(Sheet sheet, GanttTreeNode node, int row) throws PhoenixException
    {
        Row tableRow = sheet.createRow(row);

        String value = EncodingUtil.decodeHTML(node.getName());

        // indent the activity name by the activity's nesting level
        createTableCell(tableRow, (short) 0, value, (short) node.getLevel());
        if (node.isGroup() && !m_showRollups)
        {
            return;
        }

        // group rows only get their field values when rollups are shown

        for (int k = 1; k < m_fieldNames.length; k++)
        {
            value = getFieldValue(node, m_fieldNames[k]);
            createTableCell(tableRow, (short) k, value, (short) 0);
        }
    }

    /**
     * @param node The node to read the value from
     * @param fieldName The logical name of the field
     * @return The decoded value of the field, or an empty string if the field does not exist
     */
    protected String getFieldValue(GanttTreeNode node, String fieldName) throws PhoenixException
    {
        BusinessObject bo = node.getBO();

        // Logical names of UDF fields use ':' is their InstanceKey,
        // but Field names use '_'. Perform a rudimentary conversion
        // here to get the right names and thus correct values
        fieldName = fieldName.replace(":", "_");

        if (bo.fieldExists(fieldName))
        {
            return EncodingUtil.decodeHTML(bo.getValue(fieldName));
        }
        else
        {
            return "";
        }
    }

    /**
     * @param sheet The sheet to add the header row to
     */
    protected void createColumnHeaders(Sheet sheet, int row, boolean useLogicalName, boolean flagReadOnlyFields)
    {
        Row headerRow = sheet.createRow(row);

        // The loaded columns and their labels are parallel lists kept in the data store.
        m_loadedColumns = (List<String>) (m_dataStore.getProperty("columns"));
        m_columnLabels = (List<String>) (m_dataStore.getProperty("column_labels"));

        CreationHelper ch = m_workbook.getCreationHelper();

        for (int i = 0; i < m_fieldNames.length; i++)
        {
            // for exporting and importing the gantt chart, convert names of certain fields (like CALENDAR_ID) into fields
            // that are easier for users to understand (like CALENDAR_NAME)--user will still import using the name

            String nameFieldName = m_idToNameMap.get(m_fieldNames[i]);
            if (nameFieldName != null && nameFieldName.length() > 0)
            {
                m_fieldNames[i] = nameFieldName;
            }

            Cell headerCell = headerRow.createCell((short) i);
            String columnString = (useLogicalName) ? getColumnDisplayName(m_fieldNames[i]) : m_fieldNames[i];

            // Unless overridden, isFieldEditable always returns true, so no field gets the marker
            // here.
            if (flagReadOnlyFields && !isFieldEditable(m_fieldNames[i]))
            {
                //Add an asterisk to indicate that this field is read only
                columnString += m_readOnlyString;
            }

            headerCell.setCellValue(ch.createRichTextString(columnString));
        }
    }

    protected boolean isFieldEditable(String columnName)
    {
        return true;
    }

    private void createTableCell(Row row, short column, String value, short indention)
    {
        CreationHelper ch = m_workbook.getCreationHelper();

        Cell tc = row.createCell(column);
        // Sharing one style per level keeps the number of workbook styles small, since .xls caps
        // them.
        CellStyle style = m_styleMap.get(String.valueOf(indention));

        if (style == null)
        {
            style = m_workbook.createCellStyle();
            style.setIndention(indention);
            m_styleMap.put(String.valueOf(indention), style);
        }
        tc.setCellValue(ch.createRichTextString(value));

        tc.setCellStyle(style);
    }

    protected String getColumnDisplayName(String logicalColumName)
    {
        // Assumes the column is loaded. indexOf returns -1 otherwise, and get(-1) throws.
        int index = m_loadedColumns.indexOf(logicalColumName);
        return m_columnLabels.get(index);
    }
}
