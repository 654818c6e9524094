package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionEvent;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Timer;

import netscape.javascript.JSObject;

/**
 * Applet Tree main class
 *
 * The syntax for using a standard tree is:
 * <OBJECT type="application/x-java-pvapplet" name="Tree" ALIGN="bottom" WIDTH="80" height="80">
 * <PARAM NAME="TREE_REF" VALUE="" >
 * ...
 * </OBJECT>
 */
@Deprecated
public class AppletTree extends PApplet implements ActionListener {

    /**
     * Fixed serialization id; keep it unchanged so serialized instances of this applet stay
     * compatible.
     */
    static final long serialVersionUID = 8939705194658169536L;

    /** Applet parameter key for the flag that initializes the tree to its first row. */
    public final static String INIT_TO_FIRST_ROW_KEY = "initToFirstRow";

    /**
     * Created in jbInit; every delegating method assumes init has run and will throw
     * NullPointerException otherwise.
     */
    PTree m_tree;
    /**
     * Read from the jsOnTreeClick parameter; may be null when the parameter is absent, which
     * actionPerformed does not guard against.
     */
    String m_jsOnTreeClick; //User javascript function to be called on selection
    /**
     * Only the most recent selection is kept; earlier events arriving inside the timer delay are
     * overwritten and never reported.
     */
    private PVTreeSelectionEvent m_lastEvent;
    private JSObject m_jsObject;
    private String m_jsEventHandler;
    /**
     * One-shot timer that debounces selection changes; actionPerformed runs once the user stops
     * changing the selection for m_timerDelay ms.
     */
    private Timer m_timer;

    /** Flag to indicate that the containing html page has an instance of gantt 
     * in order to synchronize with actions performed on the tree. 
     * */
    private boolean m_bInterAppletCommun=true;
   
    /** Flag to indicate that the containing html page has an instance of gantt canvas. */
    private boolean m_pageHasGantt;
    
    /** Flag to indicate whether to refresh the tree when the view is changed. */
    private boolean m_selectOnViewChange = true;

    //the time to wait and be sure user doesn't make any other selection
    private int m_timerDelay;
    
    //***************************************************************************
    /**
     * Get the applet information
     */
    //---------------------------------------------------------------------------
    public String getAppletInfo() {
        return "Applet Information";
    } // getAppletInfo

    //***************************************************************************
    /**
     * Get the function name of the JavaScript event handler for this control.
     * 
     * @return The function name of the JavaScript event handler for this control.
     */
    //---------------------------------------------------------------------------
     public String getEventHandler()
     {
        return m_jsEventHandler;
     }

     public JSObject getJSObject() {
         return m_jsObject;
     }

    //***************************************************************************
    /**
     * This method comes from the Applet class parent. This method returns the
     * parameter set to be able to use this applet.
     * 
     * @return The Correct parameter set.
     */
    //---------------------------------------------------------------------------
    public String[][] getParameterInfo() {
        return null;
    } // getParameterInfo

    //***************************************************************************
    /**
     * Set the selection on select ID.
     * 
     * @param id a <code>String</code> object.
     */
    //---------------------------------------------------------------------------
    public void setSelection(String id) {
        m_tree.setSelection(id);
    }

    //***************************************************************************
    public void actionPerformed(ActionEvent ae) {
        try {
            // Reads the event saved by tree_valueChanged; both run on the event dispatch thread,
            // so the field cannot change mid-call.
            PVTreeSelectionEvent e = m_lastEvent;
        
            PVTreeNode newNode = e.getNewSelectedNode();
                
            // The modify panel is reloaded before the JavaScript callback so the tree is updated
            // even if no callback is configured.
            m_tree.reloadModifyPanel(newNode);
  
            //If user defined a function to be called on selection then call it
            if (!m_jsOnTreeClick.equals("") && m_jsObject != null) {
                try {
                    final String jscall = m_jsOnTreeClick;
                    final JSObject win = m_jsObject;
                    // The page call runs on a separate low-priority thread so a slow or blocking
                    // script does not freeze the Swing event thread.
                    Runnable doCallRunnable = new Runnable() {
                        public synchronized void run() {
                            try {
                                //Disable handler as the page will reload.
                                if (m_pageHasGantt && m_bInterAppletCommun)
                                {
                                    // Disabled before calling the page because the callback
                                    // reloads it; further clicks in the meantime would fire
                                    // against a stale page.
                                    disableTree();
                                }
                                // Arguments in order: node string, current view name, label,
                                // custom data, image type; the page function must accept this
                                // order.
                                win.call(jscall, new Object[] {newNode.toString(), m_tree.getCurrentViewName(), newNode.getLabel(), newNode.getData(), newNode.getNodeImageType() });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    Thread call = new Thread(doCallRunnable);
                    call.setPriority(Thread.MIN_PRIORITY); // set lowest priority possible
                    call.start();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //***************************************************************************
    /**
     * Unselect the items of the selection.
     */
    //---------------------------------------------------------------------------
    public void clearSelection() {
        m_tree.clearSelection();
    }

    //***************************************************************************
    /**
     * Collapse the selected node
     * @param id a <code>String</code> object id.
     * @param type a <code>String</code> object type.
     */
    //---------------------------------------------------------------------------
    public void collapseNode(String id, String type) {
        m_tree.collapseNode(id, type);
    }

    //***************************************************************************
    /**
     * Destroy the applet: releases the JavaScript window reference.
     */
    //---------------------------------------------------------------------------
    public void destroy() {
        // Only the window reference is released; the tree and timer are left as they are.
        m_jsObject = null;
    } // end of destroy method

    /**
     * Disable the tree.
     */
    public void disableTree()
    {
        m_tree.disableTree();
    }

    /**
     * Enables the tree.
     */
    public void enableTree()
    {
        m_tree.enableTree();
    }

    //***************************************************************************
    /**
     * Expand the node identified by an id and a type, and select it.
     * @param id a <code>String</code> object id.
     * @param type a <code>String</code> object type.
     */
    //---------------------------------------------------------------------------
    public void expandNode(String id, String type) {
        // The two-argument form always selects the expanded node.
        expandNode(id, type, true);
    }

    public void expandNode(String id, String type, boolean select) {
        m_tree.expandNode(id, type, select);
    }

    //***************************************************************************
    /**
     * Set the focus on a tree.
     */
    //---------------------------------------------------------------------------
    public void focusOnTree() {
        m_tree.requestFocus();
    }

    //***************************************************************************
    /**
     * Initialisation method.
     */
    //---------------------------------------------------------------------------
    public void init() {
        try {
            // Failures during setup are only printed, leaving m_tree possibly null for later
            // calls.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   
    /**
     * Calls the associated JavaScript function with empty node values.
     */
    public void invokeJSMethod() {
        try {
            final JSObject win = m_jsObject;
            Runnable doCallRunnable = new Runnable() {
                    public synchronized void run() {
                        try {
                            // Same argument shape as the selection callback, with empty strings in
                            // place of the node values.
                            win.call(m_jsOnTreeClick, new Object[] { "", m_tree.getCurrentViewName(), "", "","" });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            Thread call = new Thread(doCallRunnable);
            call.setPriority(Thread.MIN_PRIORITY); // set lowest priority possible
            call.start();
        } catch (Exception e) {
        }
    }

    /**
     * Refresh a node moved from one parent to another.
     * @param id a <code>String</code> node id
     * @param oldParent a <code>String</code> former parent node
     * @param newParent a <code>String</code> new parent node
     */
    public void refresh(String id, String oldParent, String newParent) {
      m_tree.refreshNode(id, oldParent, newParent);
    }

   
    /**
     * Selects the tree node.
     * @param id idToNode.
     * @param parentNode parent Node.
     */
    public void selectTreeNode(String id,String parentNode) {
        m_tree.selectTreeNode(id, parentNode);
    }

    /**
     * Refresh the tree.
     *
     */
    public void refresh() {
      m_tree.refreshTreeDisplay();
    }

    public void resetSelection() {
        m_tree.resetSelection();
    }

    public void reselectNode() {
        m_tree.reselectSelection();
    }
    //***************************************************************************
    /**
     * Create the applet component (the tree) to be displayed.
     */
    //---------------------------------------------------------------------------
    private void jbInit() throws Exception {
        
        // Add it so it is set when Tree is created.
        String treeRef = getParameter("TREE_REF");
        // A missing or blank TREE_REF falls back to "tree", so several unnamed trees on one page
        // share that name.
        if((treeRef == null) || (treeRef.trim().length() == 0)) treeRef = "tree";
        // Registered before the tree is built so the reference is already set when PTree is
        // created.
        super.addApplet(treeRef);

        //Get JSObject from browser context 
        m_jsObject = PApplet.getWindow(this);
        String typeInfo = getParameter("TypeInfo");
        String contextNode = getParameter("ContextNode");
        m_jsOnTreeClick = getParameter("jsOnTreeClick");
        String imageContext = getParameter ( "ImageContext" );
        String targetObjectId = getParameter("targetObjectId");
        String targetObjectType = getParameter("targetObjectType");
        String hasGantt = getParameter("pageHasGantt");
        boolean bInitToFirstRowFlag = true;

        //get parameter value to initialize to first row in main activities tree
        try 
        {
          String sInitFlag = getParameter( AppletTree.INIT_TO_FIRST_ROW_KEY);
          // Defaults to true when absent; any value other than "true" (case ignored) yields false.
          bInitToFirstRowFlag = ( sInitFlag == null ) ? true : Boolean.parseBoolean(sInitFlag);
        } catch ( Exception ex){}       
 
       // Absent parameter keeps the default true; any value other than "true" (case ignored) turns
       // it off.
       if (getParameter("SELECT_ON_VIEW_CHANGE") != null)
            m_selectOnViewChange = getParameter("SELECT_ON_VIEW_CHANGE").equalsIgnoreCase("true");

        // Same rule as SELECT_ON_VIEW_CHANGE: default true, only "true" keeps it on once given.
        if (getParameter("INTER_APPLET_COMMUN") != null)
            m_bInterAppletCommun = getParameter("INTER_APPLET_COMMUN").equalsIgnoreCase("true");

        m_jsEventHandler = getParameter("jsEventHandler");

        // Blank or absent leaves m_pageHasGantt false.
        if (hasGantt != null && hasGantt.trim().length() > 0)
        {
            try {
                m_pageHasGantt = hasGantt.equalsIgnoreCase("true");
            } catch (Exception ex) {}
        }

      //get maxDepth parameter
      String maxDepth = getParameter("maxDepth") != null ? getParameter("maxDepth") : "0";
       // get the selection timer delay
      m_timerDelay = getParameter("TIMER_DELAY") != null ? Integer.parseInt(getParameter("TIMER_DELAY")) : 1000;

      // listmode flag
      boolean listMode = getParameter("listmode") != null;

      String xmlSettings = getParameter("xmlSettings") != null ? getParameter("xmlSettings") : "";

        URL cb = getCodeBase();
        // Image and support URLs are built on the applet's own host, protocol and port; the
        // parameters supply only the file part.
        URL imagesPath = new URL(cb.getProtocol(), cb.getHost(), cb.getPort(), imageContext);
        URL supportPage = new URL(cb.getProtocol(), cb.getHost(), cb.getPort(), contextNode);

        m_timer = new javax.swing.Timer(m_timerDelay, this);
        // Non-repeating, so each debounced selection fires exactly one actionPerformed.
        m_timer.setRepeats(false);

        //Instantiate control
        m_tree = new PTree(getParameter("LANGUAGE"), supportPage.toString(), imagesPath, typeInfo, xmlSettings, true, listMode, targetObjectId, targetObjectType, maxDepth, bInitToFirstRowFlag);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_tree, BorderLayout.CENTER);
      //set access of all nodes
        if (getParameter("ALL_NODES_ACCESS") != null)
            m_tree.setResourceNodeAccess(getParameter("ALL_NODES_ACCESS"));

        m_tree.setRefreshTreeOnViewChange(m_selectOnViewChange);
          
          // The listener is attached last, after the tree is fully configured and laid out.
          m_tree.addSelectionListener(new PVTreeSelectionListener()
                  {
                      public void treeValueChanged(PVTreeSelectionEvent e)
                      {
                          tree_valueChanged(e);
                      } 
                  });  
        
        } // jbInit

    //***************************************************************************

    private void tree_valueChanged (PVTreeSelectionEvent e) 
    {
        try
        {   
            // Restarting the timer on each change means only the last selection within the delay
            // is acted on, e.g. three clicks 200 ms apart with a 1000 ms delay fire once, 1000 ms
            // after the third.
            if (m_timer.isRunning()) 
                m_timer.stop();
            m_lastEvent=e;
            m_timer.start();
        } 
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    } // tree_valueChanged
    
    }// Class
