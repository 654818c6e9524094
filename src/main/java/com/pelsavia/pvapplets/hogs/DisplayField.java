package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The DisplayField class is used by the HistoGraph class to maintain the information for the
 * abscissa plotting. HistoGraph may create different display fields for different datasets.
 * @see HistoGraph
 */
public class DisplayField
{
    /**
     * Default label order for a new field.
     */
    public static final int NO_ORDER = -1;
    
    protected Color m_color;
    protected String m_name;
    protected double[] m_fData;
    protected String[] m_sData;
    protected boolean m_bOver;
    protected int m_iLabelOrder;

    public DisplayField(String name, Color color, int dataCount)
    {
        m_name = name;
        m_color = color;
        // Values and labels are parallel arrays of the same size; an index outside 0..dataCount-1
        // throws.
        m_fData = new double[dataCount];
        m_sData = new String[dataCount];
        m_iLabelOrder = NO_ORDER;
    }

    public DisplayField(String name, String color, int dataCount)
    {
        this(name, colorize(color), dataCount);
    }

    public void setColor(Color color)
    {
        m_color = color;
    }

    public Color getColor()
    {
        return m_color;
    }

    //return the data array
    public double[] getData()
    {
        // The live array is returned, so writes by the caller change this field.
        return m_fData;
    }

    //set the data and label for the bar portion of the histogram
    public void setDatum(int index, double datum, String datumLabel)
    {
        m_fData[index] = datum;
        m_sData[index] = datumLabel;
    }

    public void setDatum(int index, int datum, String datumLabel)
    {
        // The int overload only widens to double; values and labels are stored the same way.
        m_fData[index] = datum;
        m_sData[index] = datumLabel;
    }

    public double getDatum(int index)
    {
        return m_fData[index];
    }

    public String getDatumLabel(int index)
    {
        return m_sData[index];
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    //return the width of the string
    public int getNameGlyphWidth(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        // m_name must not be null here.
        char[] nb = m_name.toCharArray();
        return fm.charsWidth(nb, 0, nb.length);
    }

    //set the bar is active flag
    public void setOver(boolean b)
    {
        m_bOver = b;
    }

    //return the active flag
    public boolean isOver()
    {
        return m_bOver;
    }

    //return a color from the string input
    public static Color colorize(String colorName)
    {
        if(colorName.equals("black"))
            return Color.black;
        if(colorName.equals("red"))
            return Color.red;
        if(colorName.equals("blue"))
            return Color.blue;
        if(colorName.equals("green"))
            return Color.green;
        if(colorName.equals("yellow"))
            return Color.yellow;
        if(colorName.equals("orange"))
            return Color.orange;

        return Color.black;
    }
    
    /**
     * Overridden to return true by the earned value subclass.
     */
    public boolean isEarnedValue() { return false; }
    
    public void setLabelOrder(int i) { m_iLabelOrder = i; }
    
    public int getLabelOrder() { return m_iLabelOrder; }
    
    public void show(String s) { System.out.println(s); }
}
