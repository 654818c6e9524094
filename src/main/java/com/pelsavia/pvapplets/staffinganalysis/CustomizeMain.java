/*
 * Opens a test window for the staffing analysis preference dialog, using a stub session. main
 * builds the stub session, sets up the UI constants and shows a maximized frame with one button.
 * Each click on the button builds a new tab factory and a StaffingAnalysisPreferenceHandler from
 * that session and opens the dialog over the frame's panel.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PSessionCommandsAdapter;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.cache.Cache;
import com.pelsavia.common.cache.PolicyEnforcer;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.preferences.PreferenceHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CustomizeMain
{

    @SuppressWarnings("serial")
    public static void main(String[] args)
    {
        // The anonymous adapter overrides only the formatter, the string localizer and the session
        // cache; every other session command keeps the behaviour of PSessionCommandsAdapter.
        final PSessionCommands psession = new PSessionCommandsAdapter()
        {
            public Formatter getFormatter()
            {
                return new SimpleFormatter();
            }
            public StringLocalizer getStringLocalizer()
            {
                return StringLocalizerFactory.getStringLocalizer("en", "US", "it");
            }
            public Cache<String, Object> getSessionCache(String cacheName)
            {
                // The returned cache holds nothing: get always returns null, put discards the
                // value and returns null, and audit reports false, so each lookup through it
                // misses.
                return new Cache<String, Object>()
                {
                    public boolean audit()
                    {
                        return false;
                    }
                    public void clear() {}
                    public Object get(Object key)
                    {
                        return null;
                    }
                    public PolicyEnforcer<String, Object> getPolicyEnforcer()
                    {
                        return null;
                    }
                    public Object put(String key, Object value)
                    {
                        return null;
                    }
                    public Object remove(Object key)
                    {
                        return null;
                    }

                    public void setLimit(int max) {}
                };
            }
        };
        UIConstants.getInstance().initUI();
        
        JFrame f = new JFrame();
        // Declared final because the button listener captures it as the parent of the dialog.
        final JPanel p = new JPanel();
        JButton b = new JButton("Customize");
        b.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Each click starts from a new empty Properties, so the dialog never shows values
                // chosen in an earlier click.
                Properties prefs = new Properties();
                StaffingAnalysisPrefTabsFactory tabFactory =
                    new StaffingAnalysisPrefTabsFactory(psession,prefs,true,true,psession.getFormatter());
                PreferenceHandler manager = new StaffingAnalysisPreferenceHandler(
                    tabFactory,
                    "Customize",
                    psession.getStringLocalizer());
                manager.showDialog(p);
            }
        });
        p.add(b);
        f.setExtendedState(JFrame.MAXIMIZED_BOTH);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setContentPane(p);
        f.pack();
        f.setVisible(true);
    }

}
