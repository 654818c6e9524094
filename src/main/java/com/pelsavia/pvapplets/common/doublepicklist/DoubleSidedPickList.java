/*
 * Applet that reads its configuration from applet parameters and builds a PicklistPanel from them,
 * either during init or later through loadApplet when LOAD_ON_START is false. performLoad shortens
 * the language code, turns the tree data and icon paths into absolute URLs on the page's own host,
 * installs tree icons, creates the panel and fills it from ITEM_LIST. The loaded flag marks a
 * finished load: loadApplet runs the load only while it is false, and setEnabled does nothing
 * before the panel exists.
 */
package com.pelsavia.pvapplets.common.doublepicklist;

import com.pelsavia.pvapplets.common.PApplet;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**  This is an Applet controller utility class which implements a double
    -sided picklist object for user data input.
 */

public class    DoubleSidedPickList
    extends     PApplet
{
    private static final long serialVersionUID = 3196527427727347919L;

    // Some static constants for later:
    
    private static final String TREEDATA_URL        = "TREEDATA_URL";
    private static final String ORDERABLE           = "ORDERABLE";
    private static final String TYPE_INFO           = "TYPE_INFO";
    private static final String SELECTABLE_TYPES    = "SELECTABLE_TYPES";
    private static final String TREEICON_URL        = "TREEICON_URL";
    private static final String SHOW_BUTTONS        = "SHOW_BUTTONS";
    private static final String ITEM_LIST           = "ITEM_LIST";
    private static final String ITEM_LIST1          = "ITEM_LIST1";
    private static final String DEFAULT_ITEM_LIST   = "DEFAULT_ITEM_LIST";
    private static final String MAX_ITEM_COUNT      = "MAX_ITEM_COUNT";
    private static final String JS_METHOD_NAME      = "JS_METHOD_NAME";
    private static final String SEARCHBY_FIELDS     = "SEARCHBY_FIELDS";
    private static final String TREE_LABEL          = "TREE_LABEL";
    private static final String LIST_LABEL          = "LIST_LABEL";
    private static final String SEARCHBY_LABELS 	= "SEARCHBY_LABELS";
    private static final String LOAD_ON_START		= "LOAD_ON_START";
    // Instance variables:

    private PicklistPanel   m_picklistPanel         = null;

    /**
     * No parameter sets the two background colours, so both reach the panel as empty strings.
     */
    private String          m_buttonBackground      = "";
    private String          m_defaultItemList;
    private String          m_jsMethodName          = "submitForm";
    private String          m_listLabel             = "Selected Options";

    private String          m_language              = "en";
    private String          m_orderable;
    private String          m_panelBackground       = "";
    private String          m_searchByFields        = "";
    private String          m_searchByLabels		= "";
    private String          m_selectableTypes;
    private String          m_treeDataURL;
    private String          m_treeIconURL;
    private String          m_treeLabel             = "Available Options";
    private String          m_typeInfo;

    private boolean         m_showButtons           = true;

    /**
     * Stays 0 when MAX_ITEM_COUNT is absent, blank or not an integer.
     */
    private int             m_maxItemCount          = 0;
    
    /**
     * False until performLoad finishes; it guards setEnabled, which needs m_picklistPanel, and
     * keeps loadApplet from loading twice.
     */
    private boolean			loaded;

    //-----------------------------------
    // Standard Applet lifecycle methods:
    //-----------------------------------
    

    public void init()
    {
        super.init();

        String loadOnStartParam = getParameter(LOAD_ON_START);
        // Without LOAD_ON_START the applet loads at once; any value other than "true" in any case
        // defers loading until loadApplet is called.
        boolean loadOnStart = true;
        if (loadOnStartParam!=null){
        	loadOnStart = Boolean.parseBoolean(loadOnStartParam);
        }
        
        if (loadOnStart)
        	performLoad();
        else
        	loaded = false;
    }
    
    private void performLoad(){
    	String lang = getParameter("LANGUAGE");

        if (lang!=null)
        {
            m_language = lang;
            // Only the part before the first underscore is kept, so "en_US" becomes "en".
            int ndx = m_language.indexOf('_');
            if (ndx != -1)
                m_language = m_language.substring(0, ndx);
        }

        m_orderable             = getParameter(ORDERABLE);
        m_typeInfo              = getParameter(TYPE_INFO);
        m_treeDataURL           = getParameter(TREEDATA_URL);
        // SELECTABLE_TYPES must be supplied, as it is lower-cased directly.
        m_selectableTypes       = getParameter(SELECTABLE_TYPES).toLowerCase();
        m_treeIconURL           = getParameter(TREEICON_URL);

        String  itemList            = getParameter(ITEM_LIST);
        m_defaultItemList       = getParameter(DEFAULT_ITEM_LIST);
        // The four labels keep their defaults unless the parameter is present; an empty value
        // still replaces them.
        if(getParameter(TREE_LABEL) != null){
        	m_treeLabel  			= getParameter(TREE_LABEL);
        }
        if(getParameter(LIST_LABEL) != null){
            m_listLabel  			= getParameter(LIST_LABEL);
        }
        if(getParameter(SEARCHBY_LABELS) != null){
            m_searchByLabels  		= getParameter(SEARCHBY_LABELS);
        }
        if(getParameter(SEARCHBY_FIELDS) != null){
            m_searchByFields  		= getParameter(SEARCHBY_FIELDS);
        }

        String  temp                = getParameter(SHOW_BUTTONS);
        // A blank or missing SHOW_BUTTONS keeps buttons shown; any value other than "true",
        // ignoring case, hides them.
        if (temp!=null  &&  temp.trim().length()>0)
            m_showButtons = temp.equalsIgnoreCase("true");

        temp                        = getParameter(MAX_ITEM_COUNT);
        if (temp!=null  &&  temp.trim().length()>0)
            try
            {
                // A value that is not an integer only prints a trace and leaves the count at 0.
                m_maxItemCount = Integer.parseInt(temp);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        temp                        = getParameter(JS_METHOD_NAME);
        if (temp!=null  &&  temp.trim().length()>0)
            m_jsMethodName = temp;

        // Finish up init:

        String prefix = null;
        try
        {
            URL documentBase = this.getDocumentBase();
            prefix = documentBase.getProtocol()+"://"+documentBase.getHost();
            if (documentBase.getPort()>0)
                prefix += ":"+documentBase.getPort();
        }
        catch (Exception e)
        {
        	System.out.println(e.getMessage());
            e.printStackTrace();
        }
        m_treeDataURL = prefix+m_treeDataURL;
        m_treeIconURL = prefix+m_treeIconURL;
        
        try {
            Class<?> myclass=this.getClass();
            // get images for the tree collapsed and expanded 
            ImageIcon treePlusIcon = new ImageIcon(myclass.getResource("/icons/plus.gif"));
            ImageIcon treeMinusIcon = new ImageIcon(myclass.getResource("/icons/minus.gif"));

            // put them into the tree
            UIManager.put("Tree.collapsedIcon", treePlusIcon); 
            UIManager.put("Tree.expandedIcon",  treeMinusIcon);
          } catch (Exception e) {
            e.printStackTrace();
          }
        m_picklistPanel = new PicklistPanel(m_treeDataURL, m_jsMethodName,
                                            m_treeIconURL, m_typeInfo, m_selectableTypes,
                                            m_orderable, m_maxItemCount, m_showButtons,
                                            m_treeLabel, m_listLabel,
                                            m_buttonBackground,
                                            m_panelBackground,
                                            m_searchByFields,
                                            m_searchByLabels,
                                            m_language);

        this.getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add(m_picklistPanel, "Center");

        // The initial selection and the optional ITEM_LIST1 checkbox column are handed to the
        // panel before setupGUI builds its components.
        resetSelectionList(itemList);

        String colTwoitemList =getParameter(ITEM_LIST1);
        if(colTwoitemList != null){
        	m_picklistPanel.addCheckBoxColumnForNavigView(colTwoitemList);
        }
        
        // sets up the GUI components
        m_picklistPanel.setupGUI();
        
        m_picklistPanel.repaint();
        // Set last, so a load that throws part-way leaves the flag false and loadApplet can run it
        // again.
        loaded = true;
    }

    protected void  resetSelectionList(String listXML)
    {
        // parseInput returns an array of two lists, or null, in which case nothing changes;
        // element 1 goes to populateGUI as its first argument and element 0 as its second.
        List<String>[]      result = Util.parseInput(listXML);

        if (result != null)
        {
            m_picklistPanel.populateGUI(result[1], result[0]);
        }
    }

    public void    resetSelectionToDefault()
    {
        // Without DEFAULT_ITEM_LIST there is no default to restore and the current selection
        // stays.
        if (m_defaultItemList == null)
            return;

        // The panel's selected items are removed before the default list is parsed in.
        m_picklistPanel.removeAllSelectedItems();
        resetSelectionList(m_defaultItemList);
    }

    public void     setEnabled(boolean enable)
    {
    	// Calls made before loading are ignored, since the panel does not exist yet; once loaded,
    	// the applet and the panel are switched together.
    	if (loaded){
    		super.setEnabled(enable);
    		m_picklistPanel.setEnabled(enable);
    	}
    }
    
    public void loadApplet(){
    	// Runs performLoad only if no load has finished, so calls after a successful load do
    	// nothing.
    	if (!loaded){
    		performLoad();
    	}
    }
    
}
