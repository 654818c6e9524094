package com.pelsavia.admintool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * The AdminTreeCellEditor class is the custom tree cell editor used by the admin tree.
 * It chooses a suitable cell editor for a value based on the value's leaf: a password
 * editor for password values, otherwise the editor supplied by the leaf. The default cell
 * editor (a DefaultCellEditor containing a JTextField) is used by the superclass otherwise.
 */

public class AdminTreeCellEditor extends DefaultTreeCellEditor implements AdminTableHost {
    private AdminMain adminMain;
    private DefaultMutableTreeNode editingNode;
    private com.pelsavia.infr.admin.common.FolderNode currentAdminNode;
    private TreeCellEditor maskedEditor;
    private JPanel editorPanel;
    private CellEditorListener editorListener;

    // Last value returned by the editor, used when editing is cancelled.
    private String currentValue;

    /**
     * The constructor for the TreeCellEditor.
     * @param tree The tree used for cell editor.
     * @param renderer The cell renderer for the tree
     * @param main The reference to the main application.
     */
    public AdminTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer, AdminMain main) {
        super(tree, renderer);
        editorPanel = new JPanel();
        adminMain = main;
        editorPanel.setLayout(new BorderLayout());
        // The panel becomes the editing container, so the folder label and the real editor are
        // shown together in place of the default editor.
        editingContainer = editorPanel;
    }

    /**
     * Return the cell editor component.
     * @return The cell editor component
     */
    public Component getTreeCellEditorComponent(JTree treeC, Object value,
                                                boolean isSelected,
                                                boolean expanded,
                                                boolean leaf, int row) {
        // A new edit starts out not cancelled; cancelCellEditing reads this shared flag later.
        AdminMain.setEditingCancelled(false);
        currentValue = null;

        if (isSelected) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

            if (node != null) {
                currentAdminNode = (com.pelsavia.infr.admin.common.FolderNode) node.getUserObject();
                if (currentAdminNode != null) {
                    com.pelsavia.infr.admin.common.StringLeaf leaf2 = currentAdminNode.getLeafChild();

                    // Password? Since value is already masked, we don't want to pull the CellEditor
                    // from StringLeaf. Instead, create one w/ text & attach the listener.
                    if (leaf2 != null && (leaf2 instanceof com.pelsavia.infr.admin.common.PasswordLeaf)) {
                        // The password editor is built once and reused; it gets the listener
                        // remembered by addCellEditorListener.
                        if (maskedEditor == null) {
                            maskedEditor = createPasswordEditor();
                            maskedEditor.addCellEditorListener(editorListener);
                        }
                        // The masked display value is not edited in place; the password field
                        // edits the raw value instead.
                        realEditor = maskedEditor;
                    } else {
                        // If not leaf, don't know what to do.
                        if (leaf2 == null) {
                            // A node with no leaf cannot be edited, and the tree receives a null
                            // component.
                            return null;
                        }

                        // Editors of other types leave realEditor as it was, so the previous
                        // editor is reused.
                        Object editor = leaf2.getCellEditor();
                        if (editor instanceof TreeCellEditor) {
                            realEditor = (TreeCellEditor) editor;
                        } else if (editor instanceof JComboBox) {
                            realEditor = new DefaultCellEditor((JComboBox) editor);
                        } else if (editor instanceof JTextField) {
                            JTextField jtf = (JTextField) editor;
                            // Each text-field editor gets a new ValidatedTextDocument tied to this
                            // editor.
                            jtf.setDocument(new ValidatedTextDocument(this));
                            realEditor = new DefaultCellEditor(jtf);
                        } else if (editor instanceof JCheckBox) {
                            realEditor = new DefaultCellEditor((JCheckBox) editor);
                        }

                        if (realEditor != null) {
                            realEditor.addCellEditorListener(editorListener);
                        }
                    }

                    if (currentAdminNode.isEditable()) {
                        editingNode = node;

                        // Turn on for get/setValue() use of the raw value.
                        currentAdminNode.setValueOnlyMode(true);
                    }
                }
            }

            // Also reached when the node or its user object is null.
            if (currentAdminNode == null) {
                return null;
            }

            determineOffset(treeC, value, isSelected, expanded, leaf, row);
            editorPanel.removeAll();

            JLabel jFolderValueLabel = new JLabel(currentAdminNode.getFolderValueOnly()
                                                  + ": ");
            editorPanel.add(jFolderValueLabel, BorderLayout.WEST);

            // realEditor is null when the first leaf editor ever seen is of an unhandled type, and
            // this call would throw.
            Component realComp = realEditor.getTreeCellEditorComponent(treeC, value,
                                                                       isSelected,
                                                                       expanded,
                                                                       leaf, row);
            editingComponent = realComp;
            editorPanel.setBackground(realComp.getBackground());
            editorPanel.setFont(realComp.getFont()); // for combo box
            jFolderValueLabel.setIcon(editingIcon);

            editorPanel.add(realComp, BorderLayout.CENTER);

            jFolderValueLabel.setLabelFor(realComp);
            if (realComp instanceof JComponent) {
                Border border = UIManager.getBorder("Tree.editorBorder");
                ((JComponent) realComp).setBorder(border);
            }

            if (realComp instanceof JTextField) {
                String sValue = ((JTextField) realComp).getText();

                if (sValue != null) {
                    // Size the field to its text, at least 10 columns.
                    int iColumn = sValue.length() + 1;
                    if (iColumn < 10) {
                        iColumn = 10;
                    }

                    ((JTextField) realComp).setColumns(iColumn);
                }
            }

            return editorPanel;
        }

        return super.getTreeCellEditorComponent(treeC, value, isSelected, expanded,
                                                leaf, row);
    }

    /**
     * Return the current edit value.
     * @return The current edit value
     */
    public Object getCellEditorValue() {
        Object o = super.getCellEditorValue();

        // The cached String is what cancelCellEditing applies later.
        if (o != null) {
            // Caching for compare at cancelCellEditing time.
            currentValue = o.toString();
        } else {
            currentValue = null;
        }

        // Turn off for get/setValue() use of the user readable value.
        if (currentAdminNode != null) {
            currentAdminNode.setValueOnlyMode(false);
        }

        return o;
    }

    /**
     * Cancel editing; a changed value cached by getCellEditorValue() is still applied
     * unless editing was cancelled.
     */
    public void cancelCellEditing() {
        if (currentAdminNode != null) {
            // Turn off for get/setValue() use of the user readable value.
            currentAdminNode.setValueOnlyMode(false);

            // The edit is committed here on cancel unless AdminMain marked it cancelled, so
            // leaving an edit still keeps the value the user typed.
            if (!AdminMain.isEditingCancelled() && (currentValue != null)) {
                String strOldValue = currentAdminNode.getValueOnly();

                // Did the value really change?
                if (strOldValue.compareTo(currentValue) != 0) {
                    // Don't set a duplicate value.
                    if (adminMain.isDuplicateKey(currentAdminNode, currentValue)) {
                        // Duplicate key: leave the value unchanged.
                    } else {
                        // editingNode is set only for editable nodes, so a non-editable node is
                        // never written.
                        if (editingNode != null) {
                            currentAdminNode.setUserReadableValue(currentValue);

                            // Flag the file node as modified.
                            adminMain.markNodeChanged(editingNode, true);
                        }
                    }
                }
            }

            // Cleared so that a later cancel with no edit started does nothing.
            currentAdminNode = null;
            editingNode = null;
        }

        super.cancelCellEditing();
    }

    /**
     * Return whether the node addressed by the event may be edited.
     * @return T/F for editable state
     */
    public boolean isCellEditable(EventObject anEvent) {
        // make sure the user set this back off via get value scenario
        if (currentAdminNode != null) {
            // Resets the mode left on if an edit ended without getCellEditorValue being called.
            currentAdminNode.setValueOnlyMode(false);
        }

        boolean bRet = super.isCellEditable(anEvent);
        if (!bRet) {
            return false;
        }

        DefaultMutableTreeNode node = null;

        // A null event means the current selection.
        if (anEvent == null) {
            // With no event, such as editing started from the keyboard, the selected node is used.
            node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        } else
            // MouseEvent supports get/setting the point
        if (anEvent instanceof MouseEvent) {
            MouseEvent me = (MouseEvent) anEvent;

            Point point = me.getPoint();
            TreePath tp = tree.getPathForLocation(point.x, point.y);

            // No node at the mouse location.
            if (tp == null)
            {
                return false;
            }

            node = (DefaultMutableTreeNode)tp.getLastPathComponent();
        }

        if (node == null) {
            return false;
        }
        // Cast to AbstractNode here, unlike FolderNode elsewhere; a user object of another type
        // throws ClassCastException.
        com.pelsavia.infr.admin.common.AbstractNode abstractNode = (com.pelsavia.infr.admin.common.AbstractNode) node.getUserObject();
        if (abstractNode == null) {
            return false;
        }

        return abstractNode.isEditable();
    }

    /**
     * Create a default editor for values in the admin tree.
     */
    protected TreeCellEditor createTreeCellEditor() {
        TreeCellEditor tce = super.createTreeCellEditor();

        // Casts that rely on the superclass's default editor being a DefaultCellEditor around a
        // JTextField.
        DefaultCellEditor dce = (DefaultCellEditor) tce;
        JTextField jtf = (JTextField) dce.getComponent();
        jtf.setDocument(new ValidatedTextDocument(this));

        return tce;
    }

    // AdminTableHost interface impl
    /**
     * Returns the FolderNode of the currently selected node or null if none
     *
     * @return the FolderNode of the currently selected node
     */
    @Override
    public com.pelsavia.infr.admin.common.FolderNode getNode() {
        return currentAdminNode;
    }

    /**
     * Remember the listener and add it.
     *
     * @param listener Will add this listener.
     */
    public void addCellEditorListener(CellEditorListener listener) {
        // Only the last listener is remembered, and it is the one attached to editors created
        // later.
        editorListener = listener;

        super.addCellEditorListener(listener);
    }

    /**
     * Give the editing component focus when the cell is selected.
     * @param event The Event to Trigger.
     * @return Returns true if the shouldSelectCell method is successful or else false.
     */
    public boolean shouldSelectCell(EventObject event) {
        boolean bFlag = super.shouldSelectCell(event);

        if (editingComponent != null && bFlag) {
            editingComponent.requestFocus();
        }

        return bFlag;
    }

    /**
     * Create a TreeCellEditor that has activation style such that one mouse click
     * is all that's required to receive focus, and begin editing.
     */
    protected TreeCellEditor createPasswordEditor() {
        Border border = UIManager.getBorder("Tree.editorBorder");

        DefaultCellEditor dce = new DefaultCellEditor(new DefaultPasswordField(border)) {
            public boolean shouldSelectCell(EventObject event) {
                boolean flag = super.shouldSelectCell(event);
                getComponent().requestFocus();

                return flag;
            }
        };

        // One click starts a password edit, rather than the default count.
        dce.setClickCountToStart(1);

        // Install the editor document on the password field.
        JTextField jtf = (JTextField) dce.getComponent();
        jtf.setDocument(new ValidatedTextDocument(this));

        return dce;
    }

    /**
     * A JPasswordField with its own border, used for the password editor.
     */
    public class DefaultPasswordField extends JPasswordField {
        protected Border border;

        public DefaultPasswordField(Border border) {
            this.border = border;
        }

        public Border getBorder() {
            return border;
        }

        public Font getFont() {
            Font font = super.getFont();

            // A font from the look and feel gives way to the container's font, so the field
            // matches the panel it sits in.
            if (font instanceof FontUIResource) {
                Container container = getParent();

                if (container != null && container.getFont() != null) {
                    font = container.getFont();
                }
            }

            return font;
        }

        public Dimension getPreferredSize() {
            Dimension dimension = super.getPreferredSize();

            // getFont returns null only while there is no font, so the renderer's height is used
            // only then.
            if (renderer != null && getFont() == null) {
                Dimension rendererSize = renderer.getPreferredSize();
                dimension.height = rendererSize.height;
            }

            return dimension;
        }
    }
}
