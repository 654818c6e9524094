/*
 * Checks that removing a folder from the admin table model also removes its child's row even when
 * an unrelated row lies between them, and leaves that row in place.
 */
package com.pelsavia.admintool;

import static org.junit.Assert.*;

import com.pelsavia.infr.admin.common.FolderNode;

import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class AdminTableModelTest {
    @Test
    public void removingAFolderWhoseRowsAreApartKeepsTheRowsBetween() {
        AdminTableModel model = new AdminTableModel(null);
        model.attachTable(new JTable(model));
        DefaultMutableTreeNode folder = new DefaultMutableTreeNode(new FolderNode("folder"));
        DefaultMutableTreeNode other = new DefaultMutableTreeNode(new FolderNode("other"));
        DefaultMutableTreeNode pasted = new DefaultMutableTreeNode(new FolderNode("pasted"));
        folder.add(pasted);
        model.addPendingNode(folder);
        model.addPendingNode(other);
        // This first flush produces the rows for folder and other.
        model.flushPendingNodes();
        // a node pasted into the folder later gets the last row
        model.addPendingNode(pasted);
        model.flushPendingNodes();

        // Removing folder is expected to take its child pasted's row as well, so other remains
        // alone at row 0.
        model.removeNode(folder);
        assertEquals(1, model.getRowCount());
        assertSame(other, model.getNode(0));
    }
}
