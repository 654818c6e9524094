/*
 * Displays metadata properties from an AdminTableModel, where each row maps to a FolderNode whose
 * StringLeaf child picks that row's editor and renderer. Requesting an editor records the row, so
 * getNode, the AdminTableHost callback, can return the folder being edited to the
 * ValidatedTextDocument that this table creates. Tooltips come from the owning AdminMain only
 * while it reports them enabled.
 */
package com.pelsavia.admintool;

import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.StringLeaf;

import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>
 * Title: AdminTable
 * </p>
 * <p>
 * Description: Provides the table used in the Admin tool to display metadata properties.
 * </p>
 */

class AdminTable extends JTable implements AdminTableHost {
    AdminMain owner;

    AdminTableModel model;
    /**
     * Set on every getCellEditor call; getNode reads editRow, so it reflects the most recently
     * requested editor, not the selection.
     */
    int editColumn;
    int editRow;

    AdminTable(AdminTableModel model, AdminMain owner) {
        super(model);
        this.model = model;
        this.owner = owner;
    }

    @Override
    public String getToolTipText(MouseEvent event) {

        // Returns no tooltip for a null event, when tips are off, or when the row has no node.
        if ((event != null) && owner.isTableTipsShown()) {
            int row = rowAtPoint(event.getPoint());
            DefaultMutableTreeNode node = model.getNode(row);
            if (node == null) {
                return null;
            }
            // The node's user object is cast to FolderNode, so every node the model returns must
            // hold one.
            return owner.getNodeTooltip((FolderNode) node.getUserObject());
        }
        return null;
    }

    /**
     * The type of the leaf's editor object picks the wrapper: a text field gets validation, a
     * one-click start and a border, a check box is centered, a combo box is wrapped, and a
     * TableCellEditor is used as is. Any other type, or a null folder, falls back to the JTable
     * default.
     */
    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        // Saves the cell being edited so that getNode can find it later.
        editRow = row;
        editColumn = column;

        FolderNode anf = model.getAdminObject(row);

        if (anf == null) {
            System.out.println("AdminTable.getCellEditor: AdminNodeFolder was null!");
            return super.getCellEditor(row, column);
        }

        StringLeaf anl = anf.getLeafChild();

        Object jcEditor = anl.getCellEditor();

        if (jcEditor instanceof JTextField) {
            final JTextField jtf = (JTextField) jcEditor;
            // Each call installs a new document, replacing the field's text model; the document
            // reaches the edited node through this table as its AdminTableHost.
            jtf.setDocument(new ValidatedTextDocument(this));
            DefaultCellEditor dce = new DefaultCellEditor(jtf);
            // Editing starts on one click instead of the two that DefaultCellEditor requires for
            // text fields.
            dce.setClickCountToStart(1);
            // Draw border arround text edit contorl to help user visually
            // distinguish the input box
            if (dce.getComponent() instanceof JComponent) {
                JComponent jcomp = (JComponent) dce.getComponent();
                // The border is one shade darker than the table background.
                jcomp.setBorder(BorderFactory.createLineBorder(getBackground().darker()));
            }
            return dce;
        } else if (jcEditor instanceof JCheckBox) {
            JCheckBox jcb = (JCheckBox) jcEditor;
            jcb.setHorizontalAlignment(SwingConstants.CENTER);
            return new DefaultCellEditor(jcb);
        } else if (jcEditor instanceof JComboBox) {
            JComboBox jcb = (JComboBox) jcEditor;
            return new DefaultCellEditor(jcb);
        } else if (jcEditor instanceof TableCellEditor) {
            return (TableCellEditor) jcEditor;
        }

        Exception e = new Exception("Invalid cell editor returned from AdminNodeLeaf");
        e.printStackTrace();
        return super.getCellEditor(row, column);
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Columns 0 and 1 always use the standard renderer; only column 2 and later are rendered
        // per row.
        if (column < 2) {
            return super.getCellRenderer(row, column);
        }

        FolderNode anf = model.getAdminObject(row);

        if (anf == null) {
            System.out.println("getCellRenderer: AdminNodeFolder was null!");
            return super.getCellRenderer(row, column);
        }

        StringLeaf anl = anf.getLeafChild();
        if (anl instanceof com.pelsavia.infr.admin.common.PasswordLeaf) {
            return new PasswordRenderer();
        }

        Class<?> c;
        try {
            // getType must be a loadable class name; for example "java.lang.Boolean" yields
            // JTable's check-box renderer, and an unknown name falls back to the default renderer.
            c = Class.forName(anl.getType());
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
            return super.getCellRenderer(row, column);
        }
        return getDefaultRenderer(c);

    }

    @Override
    public FolderNode getNode() {
        // May return null, which is logged; before the first getCellEditor call editRow is 0.
        FolderNode anf = model.getAdminObject(editRow);
        if (anf == null) {
            System.out.println("AdminTable.getCurrentAdminNodeFolder: AdminNodeFolder was null!");
        }
        return anf;
    }

    /**
     * Shows one asterisk per character, so "secret" becomes "******"; null or non-String values
     * show as empty text.
     */
    static class PasswordRenderer extends DefaultTableCellRenderer {
        @Override
        public void setValue(Object obj) {
            if (obj == null || !(obj instanceof String)) {
                setText("");
                return;
            }

            String s = (String) obj;
            int iLength = s.length();
            StringBuilder sb = new StringBuilder(iLength);
            for (int i = 0; i < iLength; i++) {
                sb.append('*');
            }
            setText(sb.toString());
        }
    } // End of static class PasswordRenderer
} // End of AdminTable class
