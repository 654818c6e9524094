package com.pelsavia.admintool;

import java.util.ResourceBundle;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Implementation of URLConfigurator (see superclass for more details) for a URL that is
 * stored with an "embedded://" prefix in the first child of the node.
 */

public class CRURLConfigurator extends URLConfigurator {
    public CRURLConfigurator(Administratable admin, ResourceBundle rb) {
        super(admin, rb);
    }

    @Override
    public boolean configure(JTree tree, DefaultMutableTreeNode dmtn) {
        boolean ok;
        try {
            // Clone the input nodes.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) dmtn.clone();
            com.pelsavia.infr.admin.common.FolderNode an = (com.pelsavia.infr.admin.common.FolderNode) ((com.pelsavia.infr.admin.common.FolderNode) node.getUserObject()).clone();
            node.setUserObject(an);

            // Extract the URL without its "embedded://" prefix.
            String url = an.getValueOnly().trim();
            if (url.startsWith("embedded://")) {
                url = url.substring("embedded://".length());
                // The URL without its prefix goes to the first child, which the superclass edits.
                an.getChildAt(0).setActualValue(url);
            } else {
                // Without the prefix the editor starts with an empty value.
                an.getChildAt(0).setActualValue("");
            }

            // Use the superclass to show the editor.
            ok = super.configure(tree, node);
            if (!ok) {
                return false;
            }

            // Store the edited URL back with the "embedded://" prefix.
            ((com.pelsavia.infr.admin.common.FolderNode) dmtn.getUserObject()).getChildAt(0).setActualValue("embedded://" + an.getValueOnly().trim());
        } catch (CloneNotSupportedException cnse) {
            ok = false;
        }

        return ok;
    }

    public AdminMain.ConfigurationType getSupportedConfigurationType() {
        return AdminMain.ConfigurationType.BRE;
    }
}
