/*
 * Standalone harness for SaveAsDialog: it shows a maximized frame with one button, and each press
 * builds a fresh dialog with an English localizer and a UserGroup whose loadChildren returns five
 * fixed items, then shows it over the panel.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.picklist.UserGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SaveAsMain
{
    public static void main(String[] args)
    {
        UIConstants.getInstance().initUI();

        JFrame frame = new JFrame();


        JPanel panel = new JPanel();
        JButton customize = new JButton("Save As");
        customize.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Passing false and true gives a non-private filter with global editing allowed,
                // so all three availability options are enabled.
                SaveAsDialog dialog = new SaveAsDialog(StringLocalizerFactory.getStringLocalizer("en", "US", "it"),
                new UserGroup(new Properties())
                {
                    // The override returns the five items the dialog's picklist will list, with
                    // identifiers "1" to "5", so the empty Properties given to UserGroup is not
                    // needed for the list.
                    public List<Item> loadChildren()
                    {
                        List<Item> children = new ArrayList<Item>();
                        children.add(new ItemImpl("1", "user1"));
                        children.add(new ItemImpl("2", "user2"));
                        children.add(new ItemImpl("3", "user3"));
                        children.add(new ItemImpl("4", "user4"));
                        children.add(new ItemImpl("5", "user5"));
                        return children;
                    }
                }, false, true);
                dialog.showDialog(panel);
            }
        });

        panel.add(customize);

        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(panel);
        frame.pack();
        frame.setVisible(true);
    }
}
