package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplet;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Picklist cell editor of the grid: icon, name and a "..." button that asks the page to open its picklist
 * window with getPickListParams(). The page hands the choice back through the application, which sets the
 * current value and stops editing. Typing in a nullable cell clears it through postNullProcess.
 */
public abstract class BasePicklistEditor extends AbstractCellEditor implements TableCellEditor
{
    private static final long serialVersionUID = 1L;

    /** Page function opening the picklist window; the application reopens it by this name after a refused choice. */
    public static final String PICKLIST_JS = "showAssignResourceWindow";

    protected JPanel m_panel = new JPanel(new BorderLayout());
    protected JLabel m_iconLabel = new JLabel();
    protected JTextField m_nameTextField = new JTextField();
    protected JButton m_button = new JButton();
    protected String m_objectType;
    protected String m_contextId;

    private JTable m_table;
    private int m_currentColumnIndex;
    private Object m_currentNode;
    private String m_currentValue;
    private RsrcPlanApplet m_applet;
    private boolean m_nullable;

    public BasePicklistEditor()
    {
        m_nameTextField.setEditable(false);
        m_panel.add(m_iconLabel, BorderLayout.WEST);
        m_panel.add(m_nameTextField, BorderLayout.CENTER);
        m_panel.add(m_button, BorderLayout.EAST);
        m_button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                new JSThread(m_applet, PICKLIST_JS, getPickListParams(), 0).start();
            }
        });
        m_nameTextField.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent e)
            {
                // Enter, Escape, Tab and other control keys keep the value; Backspace clears like Delete.
                char c = e.getKeyChar();
                if (!m_nullable || (c < ' ' && c != '\b'))
                    return;
                try
                {
                    if (postNullProcess())
                    {
                        m_nameTextField.setText("");
                        stopCellEditing();
                    }
                }
                catch (PhoenixException ex)
                {
                    ex.printStackTrace();
                    cancelCellEditing();
                }
            }
        });
    }

    /** Parameters handed to the page's picklist window. */
    protected abstract Object[] getPickListParams();

    /** Clears the current cell; false when it may not be cleared. */
    protected abstract boolean postNullProcess() throws PhoenixException;

    /** Whether typing in the cell clears its value. */
    protected void setupNullableKeyListener(boolean nullable)
    {
        m_nullable = nullable;
    }

    public Object getCellEditorValue()
    {
        return m_currentValue;
    }

    public void setCurrentValue(String value)
    {
        m_currentValue = value;
    }

    public JTable getTable()
    {
        return m_table;
    }

    public void setTable(JTable table)
    {
        m_table = table;
    }

    public int getCurrentColumnIndex()
    {
        return m_currentColumnIndex;
    }

    public void setCurrentColumnIndex(int column)
    {
        m_currentColumnIndex = column;
    }

    public Object getCurrentNode()
    {
        return m_currentNode;
    }

    public void setCurrentNode(Object node)
    {
        m_currentNode = node;
    }

    public void setApplet(RsrcPlanApplet applet)
    {
        m_applet = applet;
    }

    public void setObjectType(String objectType)
    {
        m_objectType = objectType;
    }

    public void setContextId(String contextId)
    {
        m_contextId = contextId;
    }
}
