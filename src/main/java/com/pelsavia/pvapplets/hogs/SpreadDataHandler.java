/*
 * Fills a SpreadsheetData from spreadsheet-data XML as a SAX handler. startElement sends row
 * elements to openRow and spreadsheet-data to openSpreadsheetData. characters buffers text only
 * while a row is open. endElement on a row calls closeRow, which splits the buffered text into a
 * grid of SpreadsheetString values, hands it to m_data one time-unit column at a time at
 * m_rowOffset, and moves on to the next row. An exception element puts m_data into its exception
 * state and sets m_bHadException, after which every callback returns at once.
 */
package com.pelsavia.pvapplets.hogs;

import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SpreadDataHandler extends DefaultHandler
{
    public static final String EXCEPTION = "exception";
    public static final String SPREADSHEET_DATA = "spreadsheet-data";
    public static final String ROW = "row";

    protected SpreadsheetData  m_data;
    /**
     * Once true it stays true, and every handler method turns into a no-op.
     */
    protected boolean          m_bHadException;

    /**
     * Created on the first openRow, then reused for each row and cleared in closeRow.
     */
    private StringBuffer       m_buffer;
    /**
     * Indexed [time unit][field]; allocated in openRow and set back to null in closeRow.
     */
    private SpreadsheetString[][]      m_rows;
    private boolean            m_bWantData;
    private boolean            m_inRow;

    private char               m_chHlChar;
    private char               m_chRepChar;
    private char               m_chSepChar;
    /**
     * Row of m_data that the next closed row is written to; closeRow adds one each time.
     */
    private int                m_rowOffset;

    /**
     * Sets the row offset and all three marker characters explicitly; spreadsheet-data attributes
     * can still replace the markers later.
     */
    public SpreadDataHandler(SpreadsheetData data, int rowOffset, char hlChar,
            char sepChar, char repChar)
    {
        m_rowOffset = rowOffset;
        m_data = data;
        m_chHlChar = hlChar;
        m_chSepChar = sepChar;
        m_chRepChar = repChar;
    }

    /**
     * Uses '*' to highlight, '|' to separate and '^' to repeat.
     */
    public SpreadDataHandler(SpreadsheetData data, int rowOffset)
    {
        m_rowOffset = rowOffset;
        m_data = data;
        m_chHlChar = '*';
        m_chSepChar = '|';
        m_chRepChar = '^';
    }

    /**
     * Same default markers as the two-argument form, writing from row 0.
     */
    public SpreadDataHandler(SpreadsheetData data)
    {
        m_rowOffset = 0;
        m_data = data;
        m_chHlChar = '*';
        m_chSepChar = '|';
        m_chRepChar = '^';
    }

    public void startElement(String nsURI,
                             String localName,
                             String qName,
                             Attributes attrs)
    {
        if(m_bHadException)
            return;

        // The exception element is matched ignoring case, while row and spreadsheet-data below
        // must match case exactly.
        if(qName.equalsIgnoreCase(EXCEPTION))
        {
            m_data.makeIntoException(attrs.getValue("msg"));
            m_bHadException = true;
            return;
        }

        if(qName.equals(ROW))
            openRow(attrs);
        else
            if(qName.equals(SPREADSHEET_DATA))
                openSpreadsheetData(attrs);
    }

    public void endElement(String nsURI,
                           String localName,
                           String qName)
    {
        if(m_bHadException)
            return;

        if(qName.equals(ROW))
            closeRow();
    }

    public void characters(char[] ch,
                           int start,
                           int length)
    {
        if(m_bHadException)
            return;

        // m_bWantData is only true between openRow and closeRow, so text outside a row is dropped.
        if(m_bWantData)
            m_buffer.append(ch, start, length);
    }

    public void openRow(Attributes attrs)
    {
        if(m_bHadException)
            return;

        m_inRow = true;
		String name = attrs.getValue("type");
		// The type attribute names a cell definition, and its field count fixes the second
		// dimension of the grid.
		DataCellDef cellDef = m_data.lookupCellDef(name);
		m_data.setRowType(m_rowOffset,cellDef);
        m_bWantData = true;
        // One slot per time unit and per field of this row type; e.g. 10 time units and 3 fields
        // give a 10x3 grid.
        m_rows = new SpreadsheetString[m_data.getTimeUnitCount()]
                                               [cellDef.getFieldCount()];
        if(m_buffer == null)
            m_buffer = new StringBuffer(256);
    }

    public void openSpreadsheetData(Attributes attrs)
    {
        if(m_bHadException)
            return;

        // Only the first character of each attribute is used; attributes left out keep the
        // constructor's markers.
        String attrVal = attrs.getValue("hlchar");
        if(attrVal != null)
            m_chHlChar = attrVal.charAt(0);

        attrVal = attrs.getValue("sepchar");
        if(attrVal != null)
            m_chSepChar = attrVal.charAt(0);

        attrVal = attrs.getValue("repchar");
        if(attrVal != null)
            m_chRepChar = attrVal.charAt(0);
    }

    public void closeRow()
    {
        if(m_bHadException)
            return;

        // Tokens are read field by field; for each field they run across every time unit, per the
        // nested loops below.
        StringTokenizer st = new StringTokenizer(m_buffer.toString(),
                String.valueOf(m_chSepChar));

        for(int i = 0; i < m_rows[0].length; i++)
        {
            SpreadsheetString lastSString = null;
            // repsLeft is reset for each field, so a repeat never carries over into the next
            // field.
            int repsLeft = 0;
            for(int j = 0; j < m_rows.length; j++)
            {
                // A repeated cell reuses the previous object. For example, "7^3" stores "7" in
                // this time unit and in the next three, four cells in all.
                if(repsLeft > 0)
                    repsLeft--;
                else
                {
                    boolean special = false;
                    // The buffer must hold a token for each cell not covered by a repeat, or
                    // nextToken throws NoSuchElementException.
                    String t = st.nextToken().trim();
                    // A leading highlight marker flags the value as special and is removed; "*12"
                    // becomes a special "12".
                    if(m_chHlChar == t.charAt(0))
                    {
                        special = true;
                        t = t.substring(1).trim();
                    }
                    int repCharIndex = t.indexOf(m_chRepChar);
                    if(repCharIndex >= 0)
                    {
                        try
                        {
                            repsLeft = Integer.parseInt(
                                    t.substring(repCharIndex + 1));
                            t = t.substring(0, repCharIndex);
                        }
                        catch(NumberFormatException nfe)
                        {
                            // With an unreadable count no repeat is applied, and the token is kept
                            // whole, marker included.
                            repsLeft = 0;
                        }
                    }
                    lastSString = new SpreadsheetString(t, special);
                }
                m_rows[j][i] = lastSString;
            }
        }

        for(int i = 0; i < m_rows.length; i++)
        {
            // Each time-unit column of the grid goes to m_data with the row offset and the
            // time-unit index.
            m_data.setValue(m_rows[i], m_rowOffset, i);
        }

        // The offset advances so that consecutive row elements fill consecutive rows, and the
        // state is reset for the next row.
        m_rowOffset++;
        m_buffer.setLength(0);
        m_rows = null;
        m_bWantData = false;
        m_inRow = false;
    }

    /**
     * Lets a subclass point the following row elements at another place in m_data.
     */
    protected void setRowOffset(int i)
    {
        if(m_bHadException)
            return;

        m_rowOffset = i;
    }

    protected boolean isInRow()
    {
        if(m_bHadException)
            return false;

        return m_inRow;
    }
}
