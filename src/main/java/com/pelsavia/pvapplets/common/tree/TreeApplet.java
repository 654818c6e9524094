/*
 * Reads applet parameters into a settings set and a tree context, which holds a config loader,
 * data and search loaders, and a localizer for the LANGUAGE locale. It then builds a TreePanel and
 * registers itself for node selections. Selections are debounced: each one overwrites the stored
 * event and restarts a single-shot 500 ms Swing timer, so only the last selection in a burst
 * reaches actionPerformed. That method passes the node's id, object type, name and icon to the
 * JavaScript method named by SELECTION_CALLBACK. The timer is created in init, so init must run
 * before any selection arrives.
 */
package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.tree.URLTreeConfigLoader;
import com.pelsavia.guisupport.tree.URLTreeDataLoader;
import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.widgets.tree.TreePanel;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContext;
import com.pelsavia.pvapplets.common.widgets.tree.data.TreeContextImpl;
import com.pelsavia.pvapplets.common.widgets.tree.event.TreeNodeSelectionEvent;
import com.pelsavia.pvapplets.common.widgets.tree.event.TreeNodeSelectionListener;
import com.pelsavia.to.tree.TreeNodeTO;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Timer;

/**
 * The <code>TreeApplet</code> is the main class for the tree.
 * 
 */

public class TreeApplet extends PApplet implements 
                                                   TreeNodeSelectionListener, 
                                                   ActionListener
{
    private static final long serialVersionUID = -6820374460396492747L;
    
    public final static String LANGUAGE = "LANGUAGE";
    public final static String SELECTION_CALLBACK = "SELECTION_CALLBACK";
    
    private String m_selectionCallback;
    private Timer m_selectionTimer;
    private TreeNodeSelectionEvent m_lastSelection;
    
    /**
     * Initializes Tree Applet.
     */
    
    public void init()
    {
        super.init();
        
        // Load initial tree settings.
        
        Properties props = new Properties();
        // Properties.setProperty stores through Hashtable.put, which rejects null values, so
        // VIEW_CONFIGS, VIEW_CONFIG_LABELS, CURRENT_VIEW_CONFIG and SELECTION_CALLBACK must all be
        // set or init throws.
        props.setProperty("VIEW_CONFIGS", 
                          getParameter("VIEW_CONFIGS"));
        props.setProperty("VIEW_CONFIG_LABELS", 
                          getParameter("VIEW_CONFIG_LABELS"));
        props.setProperty("CURRENT_VIEW_CONFIG", 
                          getParameter("CURRENT_VIEW_CONFIG"));
        // Kept in a field because actionPerformed later calls this JavaScript method by name.
        m_selectionCallback = getParameter(SELECTION_CALLBACK);
        props.setProperty(SELECTION_CALLBACK, m_selectionCallback);
        
        // Create and initialize the tree panel.
        
        TreePanel panel = new TreePanel(createTreeContext(), props);
        panel.initialize();
        panel.addTreeNodeSelectionListener(this);
        
        // Add to applet.
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        
        // A single-shot timer fires once, 500 ms after its last start; for example, selections at
        // 0 ms and 300 ms lead to one callback at about 800 ms, carrying the second event.
        m_selectionTimer = new Timer(500, this);
        m_selectionTimer.setRepeats(false);
    }
    
    private TreeContext createTreeContext()
    {
        TreeContextImpl context = new TreeContextImpl();
        
        // Load up loaders.
        
        try
        {  
            // Any exception here is caught and ignored, so the returned context keeps only the
            // setters that ran before it; a malformed DATA_URL, for example, leaves the config
            // loader set but no data loader or localizer.
            context.setTreeConfigLoader(
                new URLTreeConfigLoader(
                    new URL(
                        getParameter("CONFIG_URL"))));
            context.setTreeDataLoader(
                new URLTreeDataLoader(
                    new URL(
                        getParameter("DATA_URL")),    
                        new URL(
                        getParameter("SEARCH_URL"))));
            context.setLocalizer(
                StringLocalizerFactory.getStringLocalizer(
                    new Locale(
                        getParameter(LANGUAGE), "", "")));
        }   
        catch (Exception e)
        {   
        }
        
        return context;
    }
    
    public void nodeSelected(TreeNodeSelectionEvent e)
    { 
        // Stop timer.
        
        if (m_selectionTimer.isRunning())
        {
            // A Swing timer that is already running ignores start, so it is stopped first to make
            // the 500 ms delay count from this selection.
            m_selectionTimer.stop();
        }
        
        // Note last selection.
        
        m_lastSelection = e;
        
        // Start timer.
        
        m_selectionTimer.start();
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Runs on the event dispatch thread when the timer fires; m_lastSelection is always
        // assigned before the timer is started, so it is set here.
        TreeNodeTO node = m_lastSelection.getSelectedNode();
        // Empty strings are used when no node is selected, so the callback always receives four
        // arguments.
        Object[] params = {"", "", "", ""};
        
        if (node != null)
        {
            params[0] = node.getNodeId();
            params[1] = node.getObjectType();
            params[2] = node.getNodeName();
            params[3] = node.getIcon();
        }
        
        callJSMethod(m_selectionCallback, params);
    }
}
