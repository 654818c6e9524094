package com.pelsavia.pvapplets.hogs;

/**
 * One spreadsheet cell handed to the renderers: its strings and the definition of its column.
 */
public class SpreadsheetDataCell
{
    /**
     * The array is shared with the caller, not copied, so final protects only the reference.
     */
    public final SpreadsheetString[] m_data;
    public final DataCellDef m_def;

    public SpreadsheetDataCell(SpreadsheetString[] data, DataCellDef def)
    {
        m_data = data;
        m_def = def;
    }
}
