package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class EnumRenderer extends StringCellRenderer
{
    private static final long serialVersionUID = 9189500970130015976L;


    //
    // Overridden StringCellRenderer methods
    //

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Alignment is reset on every call because the shared component is left centered after it
        // renders a RAG cell.
        setHorizontalAlignment(SwingConstants.LEFT);
        // RAG values are drawn as an icon whose name RAGHelper picks from the current value; an
        // exception while loading the icon is printed and the cell is still returned.
        if (value instanceof RAGType)
        {
            String imageName =
                    RAGHelper.getRagIconName(((RAGType) value).getCurrentValue());
            try
            {
                setHorizontalAlignment(SwingConstants.CENTER);
                // RAG values are shown as an icon only
                setText("");
                setIcon(ImageIconFactory.getInstance().getImageIcon(imageName));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (value instanceof EnumType)
        {
            EnumType myEnumType = (EnumType) value;
            setText(myEnumType.getCurrentDisplayValue());
            // Clears any icon left behind when this same component last rendered a RAG cell.
            setIcon(null);
        }

        return this;
    }
}
