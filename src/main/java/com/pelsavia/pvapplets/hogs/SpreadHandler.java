/*
 * Reads a whole spreadsheet document on top of SpreadDataHandler's row parsing, adding the
 * spreadsheet shape, header values and labels, cell definitions, custom data and data blocks.
 * m_currentAttitude decides whether text outside rows is collected into this class's own buffer,
 * which the label and cell-def closers then consume. The m_iNext counters track the next header
 * slot, cell definition and data row. A data block with a uri is parsed by a separate
 * SpreadDataHandler starting at m_iNextRow. An inline block instead moves the inherited row offset
 * so that its row elements pass through to the parent.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.guisupport.util.XMLUtil;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;

public class SpreadHandler extends SpreadDataHandler
{
    public static final String SPREADSHEET = "spreadsheet";
    public static final String HEADER = "header";
    public static final String DATA_DATE = "datadate";
    public static final String START_OFFSET = "start-offset";
    public static final String HEADER_LABELS = "header-labels";
    public static final String HEADER_VALUE = "header-value";
    public static final String HEADER_ROW = "header-row";
    public static final String CUSTOM_DATA = "custom-data";
    public static final String CELL_DEF = "cell-def";
    public static final String DATA_BLOCK = "data-block";

    public static final int NOT_INTERESTED = 0;
    public static final int WANT_HRLABEL = 1;
    public static final int WANT_CELL_DEF_LABEL = 2;

    /**
     * Document-wide special color from openSpreadsheet; a cell definition with no special-color
     * attribute uses it.
     */
    private Color m_specialColor;
    private DataCellDef m_currentDataCellDef;
    /**
     * Separate from the parent's private row buffer; it holds only header-label and cell-def text.
     */
    private StringBuffer m_buffer = new StringBuffer(256);
    private int m_currentAttitude;
    private int m_iNextCellDef;
    private int m_iNextHeaderColumn;
    private int m_iNextHeaderLabel;
    private int m_iNextHeaderRow;
    /**
     * First data row for the next data block; only a block read from a uri adds its row-count
     * here.
     */
    private int m_iNextRow;

    /**
     * Only the data goes to the parent, which sets the default markers and row offset 0.
     */
    public SpreadHandler(SpreadsheetData data, InputSource in)
    {
        super(data);
    }

    public void characters(char[] ch,
                           int start,
                           int length)
    {
        if(m_bHadException)
            return;

        // Row text goes to the parent's buffer; other text is kept only while a header label or
        // cell definition is open.
        if(isInRow())
            super.characters(ch, start, length);
        else
            if(m_currentAttitude != NOT_INTERESTED)
                m_buffer.append(ch, start, length);
    }

    public void startElement(String nsURI,
                             String localName,
                             String qName,
                             Attributes attrs)
    {
        if(m_bHadException)
            return;

        if(qName.equalsIgnoreCase(EXCEPTION))
        {
            m_data.makeIntoException(attrs.getValue("msg"));
            m_bHadException = true;
            return;
        }

        // All elements here match ignoring case; anything not matched, such as row or
        // spreadsheet-data, falls through to the parent.
        if(qName.equalsIgnoreCase(SPREADSHEET))
            openSpreadsheet(attrs);
        else
            if(qName.equalsIgnoreCase(HEADER))
                openHeader(attrs);
            else
                if(qName.equalsIgnoreCase(HEADER_VALUE))
                    openHeaderValue(attrs);
                else
                    if(qName.equalsIgnoreCase(HEADER_LABELS))
                        openHeaderLabels(attrs);
                    else
                        if(qName.equalsIgnoreCase(HEADER_ROW))
                            openHeaderRow(attrs);
                        else
                            if(qName.equalsIgnoreCase(CELL_DEF))
                                openCellDef(attrs);
                            else
                                if(qName.equalsIgnoreCase(CUSTOM_DATA))
                                    openCustomData(attrs);
                                else
                                    if(qName.equalsIgnoreCase(DATA_BLOCK))
                                    {
                                        try
                                        {
                                            // row-count is required: a missing or non-numeric
                                            // value throws, and the catch below skips the whole
                                            // block.
                                            int rowCount =
                                                Integer.parseInt(
                                                        attrs.getValue(
                                                                "row-count"));
                                            String data_uri =
                                                attrs.getValue("uri");
                                            if(data_uri != null)
                                            {
                                                // The uri is URL-decoded as UTF-8 and validated by
                                                // m_data before its rows are read in at m_iNextRow.
                                                readDataBlock(m_data.getValidatedURL(URLDecoder.decode(
                                                        data_uri, "UTF-8")),
                                                        m_iNextRow);
                                                m_iNextRow += rowCount;
                                            }
                                            else
                                                setRowOffset(m_iNextRow);
                                        }
                                        catch(Exception e)
                                        {
                                            // Any failure silently ignores this data block and
                                            // leaves the row counters unchanged.
                                            return;
                                        }
                                    }
                                    else
                                        super.startElement(nsURI,
                                                           localName,
                                                           qName,
                                                           attrs);
    }

    public void endElement(String nsURI,
                           String localName,
                           String qName)
    {
        if(m_bHadException)
            return;

        if(qName.equalsIgnoreCase(HEADER_ROW))
            closeHeaderRow();
        else
            if(qName.equalsIgnoreCase(HEADER_LABELS))
                closeHeaderLabels();
            else
                if(qName.equalsIgnoreCase(CELL_DEF))
                    closeCellDef();
                else
                    super.endElement(nsURI, localName, qName);
    }

    public void openSpreadsheet(Attributes attrs)
    {
        if(m_bHadException)
            return;

        try
        {
            // row-count and cell-defs are required; setShape keeps the data's current column
            // count.
            int rowCount = Integer.parseInt(attrs.getValue("row-count"));
            m_data.setShape(rowCount, m_data.getColumnCount());

            int cellCount = Integer.parseInt(attrs.getValue("cell-defs"));
            m_data.setCellDefCount(cellCount);

            String attrValue = attrs.getValue(DATA_DATE);
            if((attrValue != null) && (attrValue.trim().length() > 0))
                m_data.setDataDate(Float.parseFloat(attrValue));

            attrValue = attrs.getValue(START_OFFSET);
            if((attrValue != null) && (attrValue.trim().length() > 0))
                m_data.setStartOffset(Float.parseFloat(attrValue));
        }
        catch(NumberFormatException nfe)
        {
            // On a parse failure the later attributes and the special color are skipped, so
            // m_specialColor stays unset.
            nfe.printStackTrace();
            return;
        }

        String specialColor = attrs.getValue("special-color");
        // Without a special-color attribute a fixed default color string is used.
        if(specialColor == null)
            specialColor = "#FF0000";
        m_specialColor = ColorManager.toColor(specialColor);
    }

    public void openHeader(Attributes attrs)
    {
        if(m_bHadException)
            return;

        try
        {
            // A missing or non-numeric columns attribute skips both the column count and the extra
            // column header.
            int colCount = Integer.parseInt(attrs.getValue("columns"));
            m_data.setHeaderColumnCount(colCount);
            String header = attrs.getValue("field_column_header");
            m_data.setExtraColumnHeader(header);
        }
        catch(NumberFormatException nfe)
        {
        }
    }

    public void openHeaderLabels(Attributes attrs)
    {
        if(m_bHadException)
            return;

        // Starts collecting text for one label, which closeHeaderLabels stores and clears.
        m_currentAttitude = WANT_HRLABEL;
    }

    public void openCellDef(Attributes attrs)
    {
        if(m_bHadException)
            return;

        m_currentAttitude = WANT_CELL_DEF_LABEL;
        try
        {
            // field-count sizes the field-name array built in closeCellDef.
            int fieldCount =
                Integer.parseInt(attrs.getValue("field-count"));
            String name = attrs.getValue("name");
            m_currentDataCellDef = new DataCellDef(name, fieldCount);

            String iconName = attrs.getValue("icon");
            // The icon must be an absolute URL; a malformed one stops the rest of this method.
            if(iconName != null)
                m_currentDataCellDef.setIconUrl(new URL(attrs.getValue("icon")));
            // indent is required; if it fails to parse, the colors below are not set, yet
            // closeCellDef still registers the definition created above.
            int indentLevel =
                Integer.parseInt(attrs.getValue("indent"));
            m_currentDataCellDef.setIndentLevel(indentLevel);

            Color bgColor = ColorManager.toColor(attrs.getValue("bgcolor"));
            Color fgColor = ColorManager.toColor(attrs.getValue("fgcolor"));
            Color specialColor;
            String specialColorName = attrs.getValue("special-color");
            // Falls back to the document-level special color set in openSpreadsheet.
            if(specialColorName == null)
                specialColor = m_specialColor;
            else
                specialColor = ColorManager.toColor(specialColorName);
            m_currentDataCellDef.setSpecialColor(specialColor);

            // Colors are applied only when toColor gives a non-null result, so missing attributes
            // keep the definition's defaults.
            if(bgColor != null)
                m_currentDataCellDef.setBgColor(bgColor);
            if(fgColor != null)
                m_currentDataCellDef.setFgColor(fgColor);
        }
        catch(MalformedURLException mue)
        {
        }
        catch(NumberFormatException nfe)
        {
        }
    }

    public void readDataBlock(InputSource in, int rowOffset)
    {
        if(m_bHadException)
            return;

        // A fresh handler with default markers and the given offset writes into the same data; an
        // exception element it sees marks m_data but not this handler's flag.
        SpreadDataHandler sdh = new SpreadDataHandler(m_data, rowOffset);
        try
        {
            SAXParser p = XMLUtil.newClientSAXParser();
            p.parse(in, sdh);
        }
        catch(org.xml.sax.SAXException sax)
        {
            return;
        }
        catch(javax.xml.parsers.ParserConfigurationException pce)
        {
            return;
        }
        catch(java.io.IOException ioe)
        {
            return;
        }
    }

    public void readDataBlock(String uri, int rowOffset)
    {
        if(m_bHadException)
            return;

        SpreadDataHandler sdh = new SpreadDataHandler(m_data, rowOffset);
        try
        {
            // The uri is decoded once more here before being opened.
            URL url = new URL(URLDecoder.decode(uri, "UTF-8"));
            SAXParser p = XMLUtil.newClientSAXParser();

            // The whole response is read as UTF-8 into memory so that it can be trimmed before
            // parsing.
            StringBuffer sb = new StringBuffer(2048);

            int data = 0;
            BufferedReader br =
                new BufferedReader(new InputStreamReader(url.openStream(),
                        "UTF-8"));
            char[] bytes = new char[2048];
            while((data = br.read(bytes)) != -1)
                sb.append(bytes, 0, data);
            br.close();

            // Trimming removes leading whitespace, which would otherwise come before an XML
            // declaration and make the parser reject the document.
            StringReader  reader = new StringReader(sb.toString().trim());

            p.parse(new InputSource(reader), sdh);
        }
        catch(org.xml.sax.SAXException sax)
        {
            return;
        }
        catch(javax.xml.parsers.ParserConfigurationException pce)
        {
            return;
        }
        catch(java.net.MalformedURLException mue)
        {
            return;
        }
        catch(Exception e)
        {
            return;
        }
    }

    /**
     * Header row bookkeeping happens in closeHeaderRow, so the opening tag needs no action.
     */
    public void openHeaderRow(Attributes attrs)
    {
    }

    public void openHeaderValue(Attributes attrs)
    {
        if(m_bHadException)
            return;

        String id = attrs.getValue("id");
        // With an id the slot becomes a radio header; without one it takes the text and url
        // attributes.
        if(id == null)
            m_data.setHeader(m_iNextHeaderRow,
                             m_iNextHeaderColumn,
                             attrs.getValue("text"),
                             attrs.getValue("url"));
        else
            m_data.setRadioHeader(m_iNextHeaderRow,
                                  m_iNextHeaderColumn,
                                  id);

        // The column advances in both cases; closeHeaderRow resets it to 0.
        m_iNextHeaderColumn++;
    }

    public void openCustomData(Attributes attrs)
    {
        if(m_bHadException)
            return;

        String customData = attrs.getValue("text");
        if(customData != null)
        {
            // Custom data is stored against the header row currently being filled.
            m_data.setCustomData(m_iNextHeaderRow, customData);
        }
    }

    public void closeHeaderLabels()
    {
        if(m_bHadException)
            return;

        // Labels are numbered in the order their elements close.
        m_data.setHeaderLabel(m_iNextHeaderLabel++,
                              m_buffer.toString().trim());
        m_buffer.setLength(0);
        m_currentAttitude = NOT_INTERESTED;
    }

    public void closeCellDef()
    {
        if(m_bHadException)
            return;

        // Field names are comma-separated; "Name,Start,End" with a field-count of 3 fills all
        // three slots.
        StringTokenizer st = new StringTokenizer(m_buffer.toString().trim(),
                                                 ",");

        // More names than field-count throws ArrayIndexOutOfBoundsException; fewer leave the
        // trailing slots null.
        SpreadsheetString[] names = new SpreadsheetString[m_currentDataCellDef.getFieldCount()];

        int i = 0;
        while(st.hasMoreElements())
        {
            String token = st.nextToken();
            names[i++] = new SpreadsheetString(token);
        }

        m_currentDataCellDef.setFieldNames(names);

        // Definitions are stored in the order they close.
        m_data.setCellDef(m_currentDataCellDef, m_iNextCellDef++);
        m_buffer.setLength(0);
        m_currentAttitude = NOT_INTERESTED;
    }

    public void closeHeaderRow()
    {
        if(m_bHadException)
            return;

        // Each closed header row starts the next one at column 0.
        m_iNextHeaderColumn = 0;
        m_iNextHeaderRow++;
    }
}
