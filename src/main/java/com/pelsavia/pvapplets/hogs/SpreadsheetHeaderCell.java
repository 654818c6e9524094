/*
 * Immutable pair holding a header's data string and the cell definition it describes.
 */
package com.pelsavia.pvapplets.hogs;

public class SpreadsheetHeaderCell
{
    public final DataCellDef m_def;
    public final String      m_data;

    public SpreadsheetHeaderCell(String data, DataCellDef def)
    {
        m_data = data;
        m_def = def;
    }

}
