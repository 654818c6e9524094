package com.pelsavia.pvapplets.actvcodes.editors;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreePath;

/**
 * This class is for editing color values.
 * The editor launches a JColorChooser dialog to let the user pick a color.
 * 
 */
public class ActvCodesColorEditor
    extends AbstractCellEditor
    implements TableCellEditor
{
    //Used to identify the Serializable fields when these objects are written/read from a stream
    static final private long serialVersionUID = -8970539103452810753L;

    /**
     * The current value.
     */
    protected Object m_editorValue;

    protected JLabel m_label;

    /**
     * StringLocalizer
     */
    protected final StringLocalizer m_localizer;

    /**
     * Used only to find the selected row's node when a new color is chosen.
     */
    private TreeTable<ActvCodesTreeNode> m_treeTable = null;  
    
    /**
     * Class constructor.
     *
     * @param localizer a StringLocalizer instance
     * @param treeTable the tree table being edited
     */
    public ActvCodesColorEditor(StringLocalizer localizer, TreeTable<ActvCodesTreeNode> treeTable)
    {
    	m_localizer = localizer;
    	m_treeTable = treeTable;
    }

    /**
     * Returns a component that will be used for color editing.
     *
     * @param table The table rendering the component.
     * @param value The current cell value.
     * @param isSelected true if the cell is selected.
     * @param row the row of the cell being edited
     * @param column the column of the cell being edited
     * @return The color chooser component to select the color.
     */
    @Override
    public Component getTableCellEditorComponent(
        JTable table,
        Object value,
        boolean isSelected,
        int row,
        int column)
    {
        // Cell values are hex color strings; a null or empty value falls back to the hex string
        // "0000FF", which is also the value returned if no color is picked.
        m_editorValue = value;
        if (m_editorValue == null || m_editorValue.toString().length() == 0)
        {
        	m_editorValue = "0000FF";
        }
        final JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        final JPanel colorPanel = new JPanel();
        colorPanel.setBackground(
        		ColorPropertyDescConverter.hexToColor(m_editorValue.toString()));
        p.add(colorPanel, BorderLayout.CENTER);
        final JButton edit = new JButton("...");
        p.add(edit, BorderLayout.EAST);

        edit.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                // The dialog starts from the swatch's current color rather than from
                // m_editorValue.
                Color color = colorPanel.getBackground();
                final JColorChooser cc = new JColorChooser();
                cc.setColor(color);

                // The OK listener updates the swatch and stores the value; cancel passes null, so
                // the value stays as it was.
                final JDialog d = JColorChooser.createDialog(p,
                	m_localizer.getLocalString("lbl.color"), true, cc,
                	new ActionListener()
                	{
                		@Override
                		public void actionPerformed(ActionEvent ev)
                		{
                			colorPanel.setBackground(cc.getColor());
                			setValue(cc.getColor());
                		}
                	}
                	, null);
                d.setLocationRelativeTo(p);
                // Modal, so setVisible blocks until the dialog closes and stopCellEditing runs
                // only after the choice is made.
                d.setModal(true);
                d.setVisible(true);

                // Ends editing whether the user pressed OK or cancel.
                stopCellEditing();
            }
        });
        p.setEnabled(true);
        return p;
    }

    /**
     * Returns the current color value.
     * @return The Object representing the value of value field on the current row.
     */
    @Override
    public Object getCellEditorValue()
    {
        return m_editorValue;
    }

    /**
     * Sets the edited color value.
     * @param value Object representing the value of value field on the current row.
     */
    protected void setValue(Object value)
    {
    	//Convert the chosen Color to its hex string form
		String hexColor = ColorPropertyDescConverter.colorToHex((Color)value);

		ActvCodesTreeNode selectedNode = null;
    	TreePath selectedPath = null;
    	
		int row = m_treeTable.getSelectedRow();
    	if(row >= 0)
    	{
    		selectedPath = m_treeTable.getPathForRow(row);
    	}
    	
        // Nothing changes without a selected row or when the chosen hex equals the current value,
        // so picking the same color leaves the node clean.
        if (selectedPath != null && !m_editorValue.equals(hexColor))
        {
    		m_editorValue = hexColor;
    		selectedNode = (ActvCodesTreeNode)selectedPath.getLastPathComponent();

    		((ActvCodesNode)selectedNode.getUserObject()).setNodeValuesChanged(true);
    		ActivityCodesContext.getInstance().setDirty(true);
        }
    }
    
    @Override
    public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) { 
			// Mouse edits need a double click; other events defer to the base class.
			return ((MouseEvent)anEvent).getClickCount() >= 2; 
		} 
		return super.isCellEditable(anEvent); 
	}
}
