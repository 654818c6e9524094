package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The DataCellDef class is used by SpreadData to maintain information relating to
 * an entry in the spreadsheet. The data entry may consist of one or more data fields.<br>
 * It is used by SpreadData to store a description of the activities along the spreadsheet
 * @see SpreadData
 * @see DataField
 */
public class DataCellDef
{
    private Color m_bgColor;            //row background color
    private Color m_fgColor;            //row foreground color
    /**
     * Third colour kept with the row, set and read only through setSpecialColor and
     * getSpecialColor.
     */
    private Color m_specialColor;
    private Image m_icon;               //row image
    private String m_name;              //activity name
    private URL m_iconUrl;              //url of row icon
    private SpreadsheetString[] m_fieldNames;       //SpreadsheetString created from the data fields
    private boolean m_bNoIcon;          //suppress image
    /**
     * Taken from the constructor and not checked against the length of the field names array.
     */
    private int m_iFieldCount;          //number of fields in the row
    private int m_iIndentLevel;		 // indent level of this cell

    public DataCellDef(String name, int count)
    {
        m_name = name;
        m_iFieldCount = count;
    }

    /**
     * Leaves name, count and every colour null or zero for subclasses to fill in.
     */
    protected DataCellDef()
    {
    }

    //set the row background color
    public void setBgColor(Color c)
    {
        m_bgColor = c;
    }

    //return the row background color
    public Color getBgColor()
    {
        return m_bgColor;
    }

    //set the row foreground color
    public void setFgColor(Color c)
    {
        m_fgColor = c;
    }

    //return the row foreground color
    public Color getFgColor()
    {
        return m_fgColor;
    }

    //return the number of data fields in the row
    public int getFieldCount()
    {
        return m_iFieldCount;
    }

    //set the SpreadsheetString for the fields in the row
    public void setFieldNames(SpreadsheetString[] names)
    {
        m_fieldNames = names;
    }

    //return the image for the row (create the image if necessary)
    public Image getIcon()
    {
        // The no-icon flag wins even when an icon URL or a loaded image exists.
        if(m_bNoIcon)
            return null;

        // Loaded once on first request and cached; with no URL this stays null.
        if(m_icon == null && m_iconUrl != null)
            m_icon = new ImageIcon(m_iconUrl).getImage();
        return m_icon;
    }

    //set the URL for the row image
    public void setIconUrl(URL iconUrl)
    {
        m_iconUrl = iconUrl;
    }

    //return the url for the row image
    public URL getIconUrl()
    {
        return m_iconUrl;
    }

    /**
     * Indent level defaults to 0 until set.
     */
    public void setIndentLevel(int i) { m_iIndentLevel = i; }

    public int getIndentLevel() { return m_iIndentLevel; }

    //return the SpreadsheetString array
    public SpreadsheetString[] getLabels()
    {
        return m_fieldNames;
    }

    //return the activity name
    public String getName()
    {
        return m_name;
    }

    //don't display the image
    public void setNoIcon(boolean b)
    {
        m_bNoIcon = b;
    }

    // set the special highlight color of the row
    public void setSpecialColor(Color c)
    {
        m_specialColor = c;
    }

    // return the special highlight color of the row
    public Color getSpecialColor()
    {
        return m_specialColor;
    }
}
