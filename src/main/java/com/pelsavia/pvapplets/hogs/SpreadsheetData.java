package com.pelsavia.pvapplets.hogs;

/**
 * Holds the header grid, column labels, per-row custom data and the time-bucket values of one
 * spreadsheet; arrays are sized only by setShape, setHeaderColumnCount and setCellDefCount, so
 * those must run before any setter or getter that indexes them.
 */
public class SpreadsheetData
{
    // For the header data
    private SpreadLabel[][]   m_headers;
    private String[] m_labels;
    private String   m_extraColumnHeader;
    private int             m_iColCount;
    private String[] m_customData;

    // For the spreadsheet (time data) values
    private SpreadsheetString[][][]     m_values;
    private DataCellDef[]   m_cellDefs;
    /**
     * Indexed by row, not by definition: each slot is the definition assigned to that row through
     * setRowType.
     */
    private DataCellDef[]   m_cellDefIndex;
    private int             m_iRowCount;
    private SpreadData m_spreadData; // Used to get the number of time buckets

    /**
     * -1 marks a value that has not been set yet.
     */
    private float m_dataDate = -1.0f;
    private float m_startOffset = -1.0f;

    public SpreadsheetData(SpreadData data)
    {
        m_spreadData = data;
    }

    /**
     * Set header string for last column of header
     * @param header
     */
    public void setExtraColumnHeader(String header)
    {
        m_extraColumnHeader = header;
    }

    /**
     * Passes the exception message on to the owning spread data.
     * @param msg
     */
    public void makeIntoException(String msg)
    {
        m_spreadData.makeIntoException(msg);
    }

    public float getDataDate()
    {
        return m_dataDate;
    }

    public void setDataDate(float dataDate)
    {
        m_dataDate = dataDate;
    }

    public float getStartOffset()
    {
        return m_startOffset;
    }

    public void setStartOffset(float startOffset)
    {
        m_startOffset = startOffset;
    }

    /***** sizing stuff *****/
    public void setShape(int rows, int columns)
    {
        m_iRowCount = rows;
        // The innermost dimension is left null; each cell's array comes from setValue, so getValue
        // on an unset cell throws NullPointerException.
        m_values = new SpreadsheetString[rows][columns][];
        m_cellDefIndex = new DataCellDef[rows];
    }

    public void setCellDefCount(int count)
    {
        m_cellDefs = new DataCellDef[count];
    }

    public DataCellDef[] getCellDefs()
    {
        return m_cellDefs;
    }

    public DataCellDef[] getCellDefIndex()
    {
        return m_cellDefIndex;
    }

    /**
     * @return the shape of the data grid as a 2-element array
     *          [0]: getRowCount
     *          [1]: getColumnCount
     */
    public int[] getShape()
    {
        // Throws when the grid has zero rows, because row 0 is read for the column count.
        int[] shape = new int[2];
        shape[0] = m_values.length;
        shape[1] = m_values[0].length;
        return shape;
    }

    /***** getting and setting values *****/
    public void setValue(SpreadsheetString[] value, int row, int column)
    {
        m_values[row][column] = value;
    }

    public SpreadsheetString getValue(int row, int column, int cell)
    {
        return m_values[row][column][cell];
    }

    public SpreadsheetString[][][] getValues()
    {
        return m_values;
    }

    public void setHeaderColumnCount(int colCount)
    {
        m_iColCount = colCount;
        // Uses m_iRowCount, so setShape must be called first; calling this earlier sizes the
        // header and custom-data arrays with zero rows.
        m_headers = new SpreadLabel[m_iRowCount][colCount];

        m_labels = new String[m_iColCount];
        m_customData = new String[m_iRowCount];
    }

    public int getHeaderColumnCount()
    {
        return m_iColCount;
    }

    public void setHeaderText(int row, int column, String text)
    {
        // The label must already exist, which setHeader or setRadioHeader guarantees; on an empty
        // slot this throws NullPointerException.
        m_headers[row][column].setText(text);
    }

    public void setHeaderURL(int row, int column, String url)
    {
        m_headers[row][column].setURL(url);
    }

    public void setHeader(int row, int column,
                          String text, String url)
    {
        // The label is created before text and URL are set because both setters dereference the
        // slot.
        m_headers[row][column] = new SpreadLabel(row);
        setHeaderText(row, column, text);
        setHeaderURL(row, column, url);
    }

    public void setCustomData(int row, String customData)
    {
        m_customData[row] = customData;
    }

    public String getCustomData(int row)
    {
        return m_customData[row];
    }

    public void setRadioHeader(int row, int column, String id)
    {
        RadioHeaderLabel rhl = new RadioHeaderLabel(row, m_spreadData, id);
        m_headers[row][column] = rhl;
    }

    public SpreadLabel[][] getHeaders()
    {
        return m_headers;
    }

    public void setHeaderLabel(int column, String text)
    {
        m_labels[column] = text;
    }

    /**
     * @param column
     * @return the labels of the cell definition at the given index
     */
    public SpreadsheetString[] getHeadersForColumn(int column)
    {
        // Despite the parameter name, the lookup goes through the per-row definition index.
        return lookupCellDef(column).getLabels();
    }

    /***** row and column headers *****/
    public String getHeaderLabel(int columnIndex)
    {
        // Index m_iColCount is one past the last stored label and maps to the extra column, which
        // is why the header model shows one more column than it stores.
        if(columnIndex == m_iColCount)
            return m_extraColumnHeader;

        return m_labels[columnIndex];
    }

    /**
     * @param rowIndex
     * @return the labels of the cell definition for the given row
     */
    public SpreadsheetString[] getHeaderLabels(int rowIndex)
    {
        return lookupCellDef(rowIndex).getLabels();
    }

    public void setCellDef(DataCellDef def, int index)
    {
        m_cellDefs[index] = def;
    }

    public String getCellLabel(int index)
    {
        return m_cellDefs[index].getName();
    }

    /** A data URL checked by the owning spread data. */
    public String getValidatedURL(String url)
    {
        return m_spreadData.getValidatedURL(url);
    }

    /**
     * @return the number of time units
     */
    public int getColumnCount()
    {
        // Comes from the owning spread data, not from the width of m_values.
        return m_spreadData.getTimeUnitCount();
    }

    /**
     * @return the number of rows
     */
    public int getRowCount()
    {
        return m_iRowCount;
    }

    /***** labels and values for a specific row *****/
    public SpreadLabel getHeaderAt(int row, int column)
    {
        SpreadLabel label = m_headers[row][column];
        // The cell definition is resolved on every read, not cached here.
        label.resolveCellDef(m_spreadData);
        return label;
    }

    /**
     * @param row
     * @param column
     * @return the values stored in the given cell
     */
    public SpreadsheetString[] getCellAt(int row, int column)
    {
        return m_values[row][column];
    }

    /**
     * @param columnIndex
     * @return the labels of the cell definition at the given index
     */
    public SpreadsheetString[] getCellLabels(int columnIndex)
    {
        return m_cellDefIndex[columnIndex].getLabels();
    }

    /**
     * @param cellDefName
     * @return the cell definition with the given name, or null if there is none
     */
    public DataCellDef lookupCellDef(String cellDefName)
    {
        // Linear scan; the first definition with a matching name wins when names repeat. A null
        // name throws, and so does an unset slot in m_cellDefs.
        for(int i=0; i < m_cellDefs.length; i++)
        {
            if(cellDefName.equals(m_cellDefs[i].getName()))
            {
                return m_cellDefs[i];
            }
        }
        return null;
    }

    /**
     * @return the number of time units
     */
    public int getTimeUnitCount()
    {
        return m_spreadData.getTimeUnitCount();
    }

    /**
     * @param index
     * @param cellDef
     */
    public void setRowType(int index, DataCellDef cellDef)
    {
        m_cellDefIndex[index] = cellDef;
    }

    /**
     * @param index
     * @return the cell definition for the given row
     */
    public DataCellDef lookupCellDef(int index)
    {
        return m_cellDefIndex[index];
    }

    /**
     * @param rowNumber
     * @param colNumber
     * @return the URL of the header at the given position
     */
    public String getURL(int rowNumber, int colNumber)
    {
        return m_headers[rowNumber][colNumber].getURL();
    }
};
