package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class TimesheetCellRenderer extends DefaultTableCellRenderer 
{

	private static final long serialVersionUID = -2254111645615274115L;

    /**
     * Each RGB component is scaled by this factor, so 255 becomes floor(248.625) = 248.
     */
    private static double darkenFactor = 0.975;

    public static final int MAX_CHARS_IN_TOOLTIP = 25;
    public static final String ELLIPSIS = "...";

    TimesheetCellRenderer()
    {
        super();
        // The renderer must be opaque, or the striped and selection backgrounds are not painted.
        this.setOpaque(true);
    }
    
    /**
     * Sets up the renderer. Derived classes implement this method to perform
     *  tasks that are connected to where a specific cell is displayed.
     */
    public abstract void setupRenderer(final JTable jtable, final Object obj, 
                                       boolean isSelected, boolean hasFocus, 
                                       final int row, final int column);

    /**  
     * Darkens the specified base color by the given factor.
     * 
     * @param base The base Color.
     * @param factor The factor applied to each RGB component of the base color.
     * 
     * @return color The darkened color.
     */
    private static Color darken(Color base, double factor) 
    {
        int red   = (int)Math.floor(base.getRed()   * factor);
        int green = (int)Math.floor(base.getGreen() * factor);
        int blue  = (int)Math.floor(base.getBlue()  * factor);
        
        return new Color(red, green, blue);
    }

 
    /**
     * Overrides the DefaultTableCellRenderer.getTableCellRendererComponent()
     *  method. Handles a common implementation used by descendants of this
     *  abstract class, and calls setupRenderer() to perform tasks that
     *  are unique to a specific cell.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean isSelected, boolean hasFocus, int row, int column)
	{
    	// The base call sets the text through setValue and sets the default colours first.
    	// setupRenderer runs afterwards so that its colours, text and icon win.
    	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        setupRenderer(table, value, isSelected, hasFocus, row, column);

        afterSetupRenderer(table, value, isSelected, hasFocus, row, column);

		return this;
	}

    /**
     * Performs common tasks after setupRenderer(): selected cells get their
     *  AccessibleContext configured.
     */
	protected void afterSetupRenderer(JTable table, Object value,
                                      boolean isSelected, boolean hasFocus, 
                                      int row, int column)
    {
        // Only selected cells get the accessible name and tooltip here. Subclasses that need them
        // on every cell call setupAccessibleContext themselves.
        if (isSelected == true)    
        {
            setupAccessibleContext(this.getAccessibleContext(), table, value, row, column);
        }
    }

    /**
     * Configures the cell renderer's AccessibleContext object and tooltip.
     */
    public void setupAccessibleContext(AccessibleContext accessibleContext, JTable table, 
                                       Object value,  int row, int column)
    {
        if (value == null) 
        {
            return;
        }
        
        // This uses the text already shown, so it must run after setupRenderer has set it.
        String valString = this.getText(); 
        
        String cellKey =  table.isCellEditable(row, column) ? 
           "ACCNAME_EDITABLE_CELL" : "ACCNAME_READ_ONLY_CELL";
                
        StringBuffer bfr = new StringBuffer(); 
        bfr.append(getAccessibleNumberValue(valString));              
        // This default expects ResourceHourCell values. Renderers for other value types override
        // this method.
        ResourceHourCell rhc = (ResourceHourCell)value;            
        String rowName = rhc.taskSummary.getTaskName();
        String columnHeader = table.getColumnName(column);

        String accName = Messages.format( cellKey, bfr, rowName );
        accessibleContext.setAccessibleName( accName );
        if (AppSettings.showTooltips == true)
        {
            this.setToolTipText(createTooltipText(columnHeader, rowName, 
                table.isCellEditable(row, column)));
        }
        else this.setToolTipText(null);
    }
        
    /**
     * Creates the HTML tooltip text for a cell from its column header, row name
     *  and editable state.
     */
    public static String createTooltipText(String columnHeader, String rowName, 
                                            boolean isEditable)
    {
        boolean isDailyView = Messages.getTimesheetManager().getCurrentTimesheetDetail().getDailyFlag(); 
        
        StringBuilder tooltipText = new StringBuilder("<html><body>"); 

        // In the daily view, the column header's line breaks become spaces so the tooltip header
        // stays on one line.
        if (isDailyView)
            tooltipText.append(columnHeader.replace("\n", " "));
                
        if (rowName != null)
        { 
            if (isDailyView)
                tooltipText.append("<br>");
            

            // Names over 25 characters are cut to 25 and followed by ELLIPSIS.
            if (rowName.length() > MAX_CHARS_IN_TOOLTIP)
            {
                String taskNameSubString = rowName.substring(0, MAX_CHARS_IN_TOOLTIP);
                tooltipText.append(taskNameSubString);
                tooltipText.append(ELLIPSIS);
            }
            
            else tooltipText.append(rowName);

        }
        
        if (isEditable == false)
        {
            tooltipText.append("<br><i>");
            tooltipText.append(Messages.getString("ACCNAME_READ_ONLY"));
			tooltipText.append("</i>");
        }
		
		tooltipText.append("</body></html>");
		
		return tooltipText.toString();
    }

    /**
     * Convert a color to a slightly darker color, by reducing the RGB values
     * of the color by the current darken factor. 
     * @param base
     * @return the darker Color
     */
    protected static Color darkerBackground(Color base)
	{
        double factor = TimesheetCellRenderer.darkenFactor;
        int red   = (int)Math.floor(base.getRed()   * factor);
        int green = (int)Math.floor(base.getGreen() * factor);
        int blue  = (int)Math.floor(base.getBlue()  * factor);
		return new Color (red, green, blue);
	}

    /**
     * Converts the displayed number value to a human-readable format that is 
     * readable by screen reader software. Handles a plain number and the
     * number/number format (value with overtime value). 
     */
     public static String getAccessibleNumberValue(String numberString)
    {
        // "8" is a single value, while "8/2" is split into 8 worked and 2 overtime. Parts after
        // the second are ignored.
        String[] parts = numberString.split("/");

        if (parts.length == 1)
        {
            return formatHours(numberString);
        }
        String value = parts[0];
        String overtimeValue = parts[1];
        
        return formatOvertimeHours(value, overtimeValue);      
    }
    
    /**
     * Formats a number value with an overtime value for use by a
     *  screen reader.
     * <p>
     * The passed strings are parsed using the English number format.
     * 
     */
    private static String formatOvertimeHours( String value, 
                                                      String overtimeValue ) 
    {
        String val = formatValue(value);
        String ot = formatValue(overtimeValue);

        String str = Messages.format("ACCNAME_VALUE_WITH_OVERTIME_HOURS", val, ot);

        return str;
    }
    
    /**
     * Formats a number value for use by a screen reader.
     * <p>
     * The passed 'value' argument is parsed using the English number format.
     * 
     */
    private static String formatHours(String value)
    {
        String val = formatValue(value);

        String str = Messages.format("ACCNAME_VALUE_AND_HOURS", val); 

        return str;
    }

    /**
     * Formats a number value for use by a screen reader.
     * <p>
     * The passed 'value' argument is parsed using the English number format.
     * 
     */
    private static String formatValue(String value)
    {
        String out = "0";
        
        // Null or empty text is spoken as "0".
        if(value == null || value.equals("")) return out; 

        try 
        {

            // Parsing always uses English number rules, whatever the display locale. Text that
            // fails to parse is treated as 0.
            DecimalFormat dfrmLocale = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);

            Number nValue = null;
            Double dValue = null;
            try 
            {
                nValue = dfrmLocale.parse(value);
                dValue = nValue.doubleValue();
            } 
            catch (ParseException e) 
            {
                e.printStackTrace();
                dValue = 0D;
            }
            
            // Fractions are spoken in words only for .25, .5 and .75. For example, 7.5 uses
            // ACCNAME_AND_A_HALF with 7, and -1.5 uses ACCNAME_NEG_AND_A_HALF with 1.
            if (dValue.equals(Math.floor(dValue)) == false)
            {
                int val = (int)Math.floor(Math.abs(dValue));
                // Hundredths are truncated, not rounded, so 2.1 gives 10, matches no quarter and
                // is spoken as "2.1".
                int prt = (int)(Math.abs(dValue) * 100D) % 100;
                if (prt == 50)
                {
                    if (dValue.doubleValue() < 0d)
                        out = formatAccessibleTime("ACCNAME_NEG_AND_A_HALF", val);
                    else
                        out = formatAccessibleTime("ACCNAME_AND_A_HALF", val);
                }
                else if (prt == 25)
                {
                    if (dValue.doubleValue() < 0d)
                        out = formatAccessibleTime("ACCNAME_NEG_AND_A_QUARTER", val);
                    else
                        out = formatAccessibleTime("ACCNAME_AND_A_QUARTER", val);
                }
                else if (prt == 75)
                {
                    if (dValue.doubleValue() < 0d)
                        out = formatAccessibleTime("ACCNAME_NEG_AND_THREE_QUARTERS", val);
                    else
                        out = formatAccessibleTime("ACCNAME_AND_THREE_QUARTERS", val);
                }
                else
                {
                    if (dValue.doubleValue() < 0d)
                        out = formatAccessibleTime("ACCNAME_NEG_VALUE_AND_HOURS", dValue);
                    else
                        out = dValue.toString();
                }
            }
            else
            {
                // Whole numbers keep Double's form, so 8 becomes "8.0". Negative whole numbers
                // pass their magnitude to the negative key, so -3 passes 3.
                if (dValue.doubleValue() < 0d)
                    out = formatAccessibleTime("ACCNAME_NEG_VALUE_AND_HOURS", Math.abs(dValue.intValue()));
                else
                    out = dValue.toString();
            }        
        } 
        catch (NumberFormatException e) 
        {
            Messages.logError( e.getLocalizedMessage() );
            e.printStackTrace();
        }        

        return out;
    }

    /**
     * Formats a time value for use by a screen reader, using the named
     *  resource string.
     */
    public static String formatAccessibleTime(String key, double val)
    {
        return Messages.format(key, Double.valueOf(val));
    }


}
