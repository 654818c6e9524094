package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Base dialog for editing delegates; subclasses build the table, set m_DelegateTable and implement
 * saveDelegate.
 */
public abstract class DelegateDialog extends JDialog
{
    private static final long serialVersionUID = -7592284228321184506L;

    // Timesheet approval context
    protected final TimesheetApprovalContext m_context;

    protected JTable m_DelegateTable;

    // Delegate user column number
    protected int m_delegateColNum = 1;

    // Save and close button
    private AbstractButton m_okbutton;

    // Save button
    private AbstractButton m_ApplyBtn;

    // Active status column width
    protected static final int ACTIVE_STATUS_COL_WIDTH = 30;

    // Delegate column width
    protected static final int DELEGATE_COL_WIDTH = 340;

    /**
     * Constructor
     *
     * @param context
     *            The timesheet approval context
     */
    public DelegateDialog(final TimesheetApprovalContext context)
    {
        // The dialog is owned by the frame containing the applet so it stays above it.
        super(JOptionPane.getFrameForComponent(context.getContainer()));
        m_context = context;
        setLayout(new BorderLayout());
    }

    /**
     * Initializes common components
     *
     * @param title
     *            The dialog title
     * @param delegateTableCaption
     *            The delegate table caption
     */
    protected void initCommonComponents(final String title, final String delegateTableCaption)
    {
        setTitle(title);
        // Leading spaces indent the caption to line up with the table below.
        JLabel topLabel = new JLabel("    " + delegateTableCaption);
        topLabel.setPreferredSize(new Dimension(DELEGATE_COL_WIDTH, 20));
        add(topLabel, BorderLayout.NORTH);
    }

    /**
     * Gets a button panel with a save and close button
     *
     * @return the button panel
     */
    protected JPanel getButtonPanel()
    {
        Dimension buttonDim = new Dimension(80, 25);
        m_okbutton = ButtonFactory.getPrimaveraButton();
        m_okbutton.setText(m_context.getLocalizer().getLocalString("lbl.ok"));
        m_okbutton.setPreferredSize(buttonDim);
        // OK and Apply share one listener class; the listener tells them apart by event source.
        m_okbutton.addActionListener(new SaveListener());

        AbstractButton closebutton = ButtonFactory.getPrimaveraButton();
        closebutton.setText(m_context.getLocalizer().getLocalString("lbl.cancel"));
        closebutton.setPreferredSize(buttonDim);
        closebutton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                dispose();
            }
        });

        m_ApplyBtn = ButtonFactory.getPrimaveraButton();
        m_ApplyBtn.setText(m_context.getLocalizer().getLocalString("global.apply"));
        m_ApplyBtn.setPreferredSize(buttonDim);
        m_ApplyBtn.addActionListener(new SaveListener());

        JPanel buttonParentPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel();

        buttonPanel.add(m_okbutton);
        buttonPanel.add(closebutton);
        buttonPanel.add(m_ApplyBtn);
        buttonParentPanel.add(buttonPanel, BorderLayout.EAST);

        return buttonParentPanel;
    }

    /**
     * Saves delegates
     */
    protected abstract void saveDelegate();

    /**
     * Sets the column renderer to show a label and a button
     *
     * @param column
     *            The column to set the renderer for
     */
    protected void setDelegateColRenderer(final TableColumn column)
    {
        // The renderer builds new components on every call; the "..." button is only painted, and
        // clicks reach the cell editor.
        column.setCellRenderer(new DefaultTableCellRenderer()
        {
            @Override
            public Component getTableCellRendererComponent(final JTable table, final Object value,
                final boolean isSelected, final boolean hasFocus, final int row, final int column)
            {
                JLabel label;
                if (value != null)
                {
                    label = new JLabel(value.toString());
                }
                else
                {
                    label = new JLabel();
                }

                JPanel panel = new JPanel(new BorderLayout());

                if (isSelected)
                {
                    panel.setForeground(table.getSelectionForeground());
                    panel.setBackground(table.getSelectionBackground());

                    label.setForeground(table.getSelectionForeground());
                    label.setBackground(table.getSelectionBackground());
                }
                else
                {
                    // Unselected cells are forced white instead of the table background.
                    panel.setBackground(Color.WHITE);
                }

                JButton btn = new JButton("...");
                btn.setPreferredSize(new Dimension(20, 15));

                panel.add(label, BorderLayout.CENTER);
                panel.add(btn, BorderLayout.EAST);
                return panel;
            }
        });
    }

    /**
     * Handles save button click event and save data.
     */
    class SaveListener implements ActionListener
    {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // Pending edits are committed first so saveDelegate sees the value being typed; the
            // editor of whichever cell is currently being edited is stopped.
            if (m_DelegateTable.isEditing())
                m_DelegateTable.getCellEditor().stopCellEditing();
            saveDelegate();

            // Only OK closes the dialog; Apply saves and leaves it open.
            if (e.getSource().equals(m_okbutton))
                dispose();
        }
    }
}
