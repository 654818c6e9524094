/*
 * Edits enumerated fields in a Gantt table with an AutoComboBox. For each edit the box is refilled
 * from the edit rules for that field and tree node: descriptions become the items, and a parallel
 * array holds the stored codes. RAG-type fields show icons and cannot be typed into. A selection
 * change, Enter, Tab or loss of focus runs setValue. setValue maps the selected index back to a
 * code, runs the optional EnumValidator, and lets the user confirm or cancel when validation
 * fails. Escape cancels, and mouse editing needs a double click.
 */
package com.pelsavia.pvapplets.gantt.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.widgets.AutoComboBox;
import com.pelsavia.pvapplets.common.widgets.table.editors.EnumValidator;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.columns.CustomColumn;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.TableCellEditor;

public class EnumEditor extends AbstractCellEditor implements ActionListener, TableCellEditor
{
    private static final long serialVersionUID = -9012111269248546982L;

    protected final GanttContext m_context;

    private final AutoComboBox m_dropDownBox;

    /**
     * Holds the stored code, not the display description.
     */
    private String m_currentValue;

    /**
     * Parallel to the combo items: item i in the box stands for m_values[i].
     */
    private String[] m_values;

    private EnumValidator m_validator;

    private JTable m_table;

    private int m_row;

    StringLocalizer m_localizer;

    private IlvJTable ilvTable;

    public EnumEditor(GanttContext ganttContext)
    {
        m_context = ganttContext;
        m_dropDownBox = new AutoComboBox();

        // BasicComboBoxRenderer returns itself, so the selection colours set after the table font
        // colour override it; icon items are centred with no text, and text items are left-aligned
        // with the icon cleared.
        m_dropDownBox.setRenderer(new BasicComboBoxRenderer()
        {
            private static final long serialVersionUID = 9141897859032695368L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus)
            {
                Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                try
                {
                    comp.setFont(m_context.getTableFont());
                    comp.setForeground(m_context.getTableFontColor());
                }
                catch (Exception e)
                {
                }
                if (isSelected)
                {
                    setBackground(list.getSelectionBackground());
                    setForeground(Color.WHITE);
                }
                else
                {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }

                if (value instanceof ImageIcon)
                {
                    setHorizontalAlignment(SwingConstants.CENTER);
                    setText("");
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.LEFT);
                    setIcon(null);
                }
                return comp;
            }
        });

        m_dropDownBox.addKeyListener(new EEKeyListener());
        // An editable combo box sends typed keys to its editor component, so the key listener goes
        // on both the box and the editor; focus loss on the editor also commits.
        m_dropDownBox.getEditor().getEditorComponent().addKeyListener(new EEKeyListener());
        m_dropDownBox.getEditor().getEditorComponent().addFocusListener(new EEFocusListener());

    }

    public EnumEditor(EnumValidator validator, GanttContext context)
    {
        this(context);
        m_validator = validator;
    }

    public Object getCellEditorValue()
    {
        return m_currentValue;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        m_table = table;
        m_row = row;
        ilvTable = (IlvJTable) table;
        CustomColumn customColumn = (CustomColumn) ilvTable.getTableColumn(column);
        IlvGanttConfiguration ganttConfiguration = customColumn.getGanttConfiguration();
        GanttTreeNode node = (GanttTreeNode) ganttConfiguration.getRow(row);
        m_localizer = m_context.getLocalizer();

        m_dropDownBox.setBackground(Color.white);
        m_dropDownBox.setForeground(Color.black);
        // The previous row's items are cleared before the box is refilled for this row.
        m_dropDownBox.removeAllItems();

        FieldValueInfo valueInfo = (FieldValueInfo) value;
        EnumType currentEnumType = (EnumType) valueInfo.getObject();
        
        m_currentValue = currentEnumType.getCurrentValue();

        m_values = currentEnumType.getEnumValues();

        // RAG values can only be picked from the list, never typed.
        m_dropDownBox.setEditable(!(currentEnumType instanceof RAGType));

        boolean foundCurrent = false;

        try
        {
            String[] m_displayValues = m_context.getEditRules().getEnumDescriptions(valueInfo.getFieldName(), node,
                    currentEnumType);
            // The edit rules' values replace the enum's own values fetched above. The loop runs
            // over the descriptions' length and indexes m_values with the same i, so both arrays
            // must be the same length. Any exception is printed, and the box keeps the items added
            // so far.
            m_values = m_context.getEditRules().getEnumValues(valueInfo.getFieldName(), node, currentEnumType);

            Object item;
            for (int i = 0; i < m_displayValues.length; i++)
            {
                if (valueInfo.getObject() instanceof RAGType)
                {
                    // For RAG fields each item is an icon named after its code and loaded from the
                    // /icons/ classpath folder; a null name gives a null item.
                    String imageName = RAGHelper.getRagIconName(m_values[i]);
                    item = getImageIcon(imageName);
                }
                else
                {
                    item = m_displayValues[i];
                }

                m_dropDownBox.addItem(item);
                if (m_values[i] != null && m_currentValue != null)
                {
                    // Matching is by code. For example, with values {"A","B"} and current code
                    // "B", index 1 is selected.
                    if (m_values[i].equals(m_currentValue))
                    {
                        m_dropDownBox.setSelectedIndex(i);
                        foundCurrent = true;
                    }
                }
            }

            if (!foundCurrent)
            {
                // If no code matched, the first code becomes the current value, but the box's
                // selection is not changed here.
                m_currentValue = m_values[0];
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The listener is added only after the box is filled, so filling it does not trigger
        // setValue; setValue removes it again.
        m_dropDownBox.addActionListener(this);
        return m_dropDownBox;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (m_dropDownBox.isStopAction())
        {
            return;
        }
        setValue();
    }

    /**
     * Index -1 (nothing selected) leaves the current code unchanged but still ends editing. When
     * validation fails, answering No cancels the edit; Yes or closing the dialog keeps the code.
     */
    public void setValue()
    {
        int index = m_dropDownBox.getSelectedIndex();

        if (index != -1)
        {
            m_currentValue = m_values[index];

            if (m_validator != null)
            {
                try
                {
                    m_validator.validate(m_currentValue, m_table, m_row);
                }
                catch (PhoenixException pe)
                {
                    int option = JOptionPane.OK_OPTION;
                    option = JOptionPane.showConfirmDialog(m_table, pe.getMessage(), m_localizer
                            .getLocalString("title.primavera"), JOptionPane.YES_NO_OPTION);
                    if (option == JOptionPane.NO_OPTION)
                    {
                        fireEditingCanceled();
                        return;
                    }
                }
            }
        }
        m_dropDownBox.removeActionListener(this);
        fireEditingStopped();
    }

    public boolean isCellEditable(EventObject e)
    {
        if (e instanceof MouseEvent)
        {
            return ((MouseEvent) e).getClickCount() == 2;
        }
        return super.isCellEditable(e);
    }

    protected Icon getImageIcon(String iconName)
    {
        if (iconName != null)
        {
            // Icons are read from the /icons/ folder on the classpath.
            return new ImageIcon(getClass().getResource("/icons/" + iconName));
        }
        return null;
    }

    private class EEFocusListener extends FocusAdapter
    {
        @Override
        public void focusLost(FocusEvent e)
        {
            setValue();
        }
    }

    private class EEKeyListener extends KeyAdapter
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
            int key = e.getKeyCode();

            if (key == KeyEvent.VK_ENTER)
            {
                setValue();
            }
            else if (key == KeyEvent.VK_TAB)
            {
                // Tab moves the table selection one column right before committing, so the next
                // cell is ready for editing.
                ilvTable.changeSelection(ilvTable.getEditingRow(), ilvTable.getEditingColumn() + 1, false, false);
                setValue();
            }
            else if (key == KeyEvent.VK_ESCAPE)
            {

                fireEditingCanceled();
            }
        }

    }
}
