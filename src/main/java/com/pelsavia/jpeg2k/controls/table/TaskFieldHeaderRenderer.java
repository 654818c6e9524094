/*
 * Renders table header cells, showing each column title left-aligned with a sort arrow beside the
 * sorted column. By default the component is this class's own JLabel, sized tall enough for two
 * lines of header font. When a delegate renderer is given, its component is used instead. If that
 * component is a JLabel, it gets the same border, alignment, icon and height. The FieldConfig
 * decides which column is sorted and in which direction, and so which arrow is drawn.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.FieldConfig;
import com.pelsavia.jpeg2k.controls.ArrowIcon;
import com.pelsavia.jpeg2k.support.MessageFormatter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class TaskFieldHeaderRenderer extends DefaultTableCellRenderer
{


    private static final long serialVersionUID = 1L;

	/**
	 * This label is returned when no delegate is set, and its preferred size is the height every
	 * header label copies.
	 */
	private JLabel label; 
    private FieldConfig fieldConfig = null; 
    
    /**
     * While this is null, the own label is used.
     */
    private TableCellRenderer delegateRenderer = null;

    public TaskFieldHeaderRenderer(FieldConfig fieldConfig)
    {
        this.label = new JLabel();
        // make sure row is tall enough to include a 2-line font plus a little spacing between lines
        Font labelFont = UIManager.getFont("TableHeader.font");
        FontMetrics fontMetrics = label.getFontMetrics(labelFont);

        label.setOpaque(true);
        label.setBackground(UIManager.getColor("TableHeader.background"));
        label.setFont(labelFont);
        label.setForeground(UIManager.getColor("TableHeader.foreground"));
        // For example, a font height of 15 gives 2 * 15 + 2 = 32 pixels. The width of 0 is used
        // because header widths come from the table columns.
        label.setPreferredSize(new Dimension(0, 2 * fontMetrics.getHeight() + 2));
         
        this.fieldConfig = fieldConfig; 
    }

    public TaskFieldHeaderRenderer(FieldConfig fieldConfig, TableCellRenderer delegate)
    {
        this(fieldConfig);
        delegateRenderer = delegate; 
    }

    @Override
    public Component getTableCellRendererComponent(JTable fTable, 
                                                   Object value,
                                                   boolean isSel, 
                                                   boolean hasFocus,
                                                   int row, 
                                                   int column)
    {
        Component thisColumnRenderer = label;
	      
        if (delegateRenderer != null)
        {           
            thisColumnRenderer = delegateRenderer.getTableCellRendererComponent(fTable, value, 
                                                               isSel, hasFocus, row, column);
        }

        // Components that are not JLabels are returned exactly as the delegate produced them, with
        // no title, arrow or height change.
        if (thisColumnRenderer instanceof JLabel)
        {
            JLabel headerLabel = (JLabel)thisColumnRenderer;
            headerLabel.setBorder(UIManager.getBorder("TableHeader.border"));
            headerLabel.setHorizontalAlignment(SwingConstants.LEFT);
            if (value == null)
            {
                headerLabel.setText("");
                // A null value gets an empty title and a fixed accessible name.
                getAccessibleContext().setAccessibleName("No Value");
            }
            else
            {
                headerLabel.setText(value.toString());
                getAccessibleContext().setAccessibleName(value.toString());
            }
            Icon sortIcon = getSortIcon(column);
            // With the text placed left of the icon, the arrow follows the title.
            headerLabel.setHorizontalTextPosition(SwingConstants.LEFT);
            headerLabel.setIcon(sortIcon);

            // Keep the delegate's header as tall as the two-line default label
            if (headerLabel != label)
            	headerLabel.setPreferredSize(label.getPreferredSize());
        }

        return thisColumnRenderer;
    }

    /**
     * Returns the sort arrow for the column, or null if the column is not the sorted one.
     */
    private Icon getSortIcon(int column)
    {
        // Unsorted columns return null, which clears any arrow left on the reused label by an
        // earlier column.
        if (!MessageFormatter.isSortedColumn(column, fieldConfig))
        {
            return null;
        }
        boolean ascending = fieldConfig.isSortAscending();
        // The direction is passed as 0 for ascending or 1 for descending, and the callback
        // receives this renderer.
        return new ArrowIcon(ascending ? 0 : 1, getArrowSize(), new HeaderArrowCallback(this));
    }

    private int getArrowSize()
    {
        Font labelFont = UIManager.getFont("TableHeader.font");
        // The arrow is two-thirds of the font height, truncated: a height of 15 gives 10, and 16
        // also gives 10.
        return 2 * label.getFontMetrics(labelFont).getHeight() / 3;
    }

}
