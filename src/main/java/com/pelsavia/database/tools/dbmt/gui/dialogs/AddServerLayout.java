/*
 * Builds the add-server form as a grid with one label and one input per entry for display, login,
 * hostname, instance and port. A final vendor row shows all vendor choices side by side in a
 * centred sub-panel. A listener on the vendor binding, built with the login and port keys, reacts
 * to vendor changes.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.tools.dbmt.gui.PageLayoutLogic;
import com.pelsavia.database.tools.dbmt.gui.util.SetDefaultDatabaseValuesAction;
import com.pelsavia.database.tools.dbmt.gui.util.ValueChangedListener;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lays out the labelled entries and vendor choices for adding a server.
 */
public class AddServerLayout extends PageLayoutLogic
{
    public void layoutPanel(LayoutContext context)
    {
        // Six rows hold the five named entries plus the vendor row. GridLayout fills cells left to
        // right, so each label lands just before its input.
        context.getContentPane().setLayout(new GridLayout(6, 2));
        
        String[] names = new String[] { "display", "login", "hostname", "instance", "port" };
        
        for(String name : names)
        {
            context.getContentPane().add(new JLabel(context.getName(name)));
            context.getContentPane().add(context.getBinding(name).getComponents()[0]);
            context.getBinding(name).getComponents()[0].setToolTipText(context.getDesc(name));
        }
        
        context.getContentPane().add(new JLabel(context.getName("vendor")));
        JPanel vendorPanel = new JPanel();
        vendorPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        context.getContentPane().add(vendorPanel);
        
        for(JComponent component : context.getBinding("vendor").getComponents())
        {
            vendorPanel.add(component);
        }
        
        //Now set up events for changing database values
        ValueChangedListener listener = new SetDefaultDatabaseValuesAction(context, "vendor", "login", "port");
        // Running the listener once before registering it also handles the vendor value already
        // selected, not only later changes.
        listener.onValueChanged("vendor");
        context.getBinding("vendor").addChangeListener(listener);
    }
}
