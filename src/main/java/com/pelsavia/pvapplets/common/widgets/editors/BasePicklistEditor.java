/*
 * Table cell editor made of a text field and a "..." button. The button opens a modal
 * SinglePickDialog supplied by the subclass, and the first item chosen becomes the cell value;
 * Delete or Backspace clears the value instead. m_editorValue is shared between the component
 * built per edit, its listeners and getCellEditorValue, which the table reads after editing stops.
 * Subclasses implement getSinglePickDialog and must assign m_localizer, since the dialog title is
 * localized through it.
 */
package com.pelsavia.pvapplets.common.widgets.editors;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;
import com.pelsavia.pvapplets.common.widgets.dialogs.SinglePickDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Abstract class/Template pattern to Editor for picklist values
 */
public abstract class BasePicklistEditor
        extends AbstractCellEditor
        implements TableCellEditor
{

    private static final long serialVersionUID = 6672808393158188028L;

    /**
     * Replaced on each getTableCellEditorComponent call and later by a dialog choice; returned by
     * getCellEditorValue.
     */
    protected Item m_editorValue;

    /**
     * Never assigned in this class; it must be set before the button is pressed, or the title
     * lookup fails.
     */
    protected StringLocalizer m_localizer;

    /**
     * {@inheritDoc}
     *
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     */
    public Component getTableCellEditorComponent(
            final JTable table,
            final Object value,
            final boolean isSelected,
            final int row,
            final int column)
    {
        final JPanel panel = new JPanel(new BorderLayout());
        final JTextField txtField = new JTextField();
        // A null cell value leaves m_editorValue null, so nothing from an earlier edit is kept.
        m_editorValue = (Item) value;
        if (value != null)
        {
            txtField.setText(m_editorValue.toString());
        }

        // Adding button to add picklist selection dialog as cell editor
        final JButton btn = new JButton("..."); //$NON-NLS-1$
        // The listener captures this call's table, value, row and column, so the dialog is built
        // for the cell that opened this editor.
        btn.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent e)
            {
                // Getting the pickdialog defined by the sub classes
                final SinglePickDialog dialog = getSinglePickDialog(table, value, isSelected, row,
                                                                    column);

                // Modal, so setVisible(true) below blocks until the dialog is disposed, and
                // getValue then reflects the user's choice.
                dialog.setModal(true);
                dialog.setSize(300, 600);
                dialog.setTitle(m_localizer.getLocalString("txt.select_an_user")); //$NON-NLS-1$

                // Setting the location of the dialog
                final Point pt = panel.getLocationOnScreen();
                // botPt is the dialog's bottom-right corner if placed at the panel's top-left.
                // With pt.y=500, height 600 and screen height 1024, botPt.y is 1100, so pt.y
                // becomes 500-76-30=394, leaving 30 pixels spare. Horizontally the shift is exact:
                // x=1500, width 300, screen 1600 gives 1300.
                final Point botPt = new Point(pt);
                botPt.y += dialog.getHeight();
                botPt.x += dialog.getWidth();
                final Toolkit tk = panel.getToolkit();
                final Dimension screenDim = tk.getScreenSize();
                if (botPt.y > screenDim.height)
                {
                    pt.y = pt.y - (botPt.y - screenDim.height) - 30;
                }

                if (botPt.x > screenDim.width)
                {
                    pt.x = pt.x - (botPt.x - screenDim.width);
                }

                dialog.setLocation(pt);
                dialog.setVisible(true);

                // Get value from dialog
                final List<Item> retVal = dialog.getValue();

                // Set/Notify UI
                if ((retVal != null) && (retVal.size() > 0))
                {
                    // Only the first item is used, even if several were returned. An empty result,
                    // as after Cancel, cancels editing, so the table does not store m_editorValue.
                    m_editorValue = retVal.get(0);
                    txtField.setText(m_editorValue.getDisplayValue());
                    fireEditingStopped();
                    table.requestFocus();
                }
                else
                    fireEditingCanceled();
            }
        });

        // BorderLayout.EAST uses only the preferred width, so the button stays 25 pixels wide
        // while its height follows the cell.
        btn.setPreferredSize(new Dimension(25, 15));

        panel.add(txtField, BorderLayout.CENTER);
        panel.add(btn, BorderLayout.EAST);

        // keyTyped and keyReleased are consumed, so typed characters never reach the field; only
        // Delete and Backspace act, in keyPressed.
        txtField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(final KeyEvent e)
            {
                e.consume();
            }

            public void keyTyped(final KeyEvent e)
            {
                e.consume();
            }

            public void keyPressed(final KeyEvent e)
            {
                final int keyCode = e.getKeyCode();
                // A MutableItemGroup is blanked in place, changing the object that was the cell's
                // value. Other Item types are left unchanged and only the text is cleared. Editing
                // then stops and the table stores m_editorValue.
                if ((keyCode == KeyEvent.VK_DELETE) || (keyCode == KeyEvent.VK_BACK_SPACE))
                {
                    // Remove the set value
                    if (m_editorValue instanceof MutableItemGroup)
                    {
                        ((MutableItemGroup) m_editorValue).setId(""); //$NON-NLS-1$
                        ((MutableItemGroup) m_editorValue).setDisplayValue(""); //$NON-NLS-1$
                    }
                    txtField.setText(""); //$NON-NLS-1$

                    fireEditingStopped();
                }
            }
        });

        return panel;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.swing.CellEditor#getCellEditorValue()
     */
    public Object getCellEditorValue()
    {
        // Null if the cell value was null and nothing has been picked since.
        return m_editorValue;
    }

    /**
     * Interface to methods in the subclass
     *
     */
    protected abstract SinglePickDialog getSinglePickDialog(
            JTable table,
            Object value,
            boolean isSelected,
            int row,
            int column);

}
