/*
 * Builds the icon-only Swing toolbar for the activity code editor, enables or disables its
 * commands as the tree selection changes, and shows progress during long operations. Each button
 * is created once, at field initialisation, from an action supplied by ActvCodesActionFactory, and
 * enabling or disabling goes through those actions. initToolbar lays the buttons out according to
 * the container's ActvCodeType and the shared ActivityCodesContext flags, then resets every action
 * to its default state. It also creates m_ProgressPanel, so it must run before initProgressBar,
 * which dereferences that panel. During a long operation initProgressBar shows the panel and a
 * BlockingGlassPane, and removeProgressBar hides the panel at once but the glass pane only 200 ms
 * later, through a one-shot Swing Timer.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.commands.ActvCodesActionFactory;
import com.pelsavia.pvapplets.actvcodes.commands.FullScreenAction;
import com.pelsavia.pvapplets.actvcodes.util.ActvCodesMoveHelper;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.BlockingGlassPane;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolBar;
import javax.swing.Timer;

public class ToolbarActivityCodesContainer extends JToolBar
{
    private static final long serialVersionUID = 2881193917795856487L;

    /**
     * Constructor
     */
    public ToolbarActivityCodesContainer(ActvCodeType type)
    {
      super();
      // BoxLayout along X replaces JToolBar's default layout, so the rigid area, the separators
      // and the horizontal glue added in initToolbar lay out strictly left to right.
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS)); 
    
      // The type decides which promote, select-project and back buttons initToolbar adds, and
      // whether secure-code rights are checked on selection.
      m_type = type;

    }

    public void setProgressPanel(ProgressBarPanel ProgressPanel) 
    {
       // initToolbar assigns a new panel to this field, so a panel set before it is replaced. A
       // panel set afterwards takes over progress updates, but this method does not add it to the
       // toolbar.
       m_ProgressPanel = ProgressPanel;
    }    
    
    /**
     * Initialize the toolbar
     */
    public void initToolbar()
    {
       // Clearing first lets initToolbar be called again without adding duplicates, because the
       // final button fields are the same instances re-added on each call.
       removeAll();
        
       StringLocalizer localizer = ActivityCodesContext.getInstance().getLocalizer();
        
        setOpaque(false); // important for our gradient painting
        setFloatable(false);
        setFocusable(false); // doesn't ever need focus
        setRollover(true);
        // Draws a one-pixel line along the bottom edge only.
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, UIConstants.TOOLBAR_BORDER_COLOR));
        
        // just a half margin
        add(Box.createRigidArea(new Dimension(5, 0)));
        
        // Save Button
        m_saveButton.setName(localizer.getLocalString("activitycodes.action.saveactivitycode.name"));
        // The name comes from a localized string while the visible text is cleared, so only the
        // icon shows. The cancel, promote and move buttons get no name here.
        m_saveButton.setText("");
        add(m_saveButton);
        
        // Cancel Button
        m_cancelButton.setText("");
        add(m_cancelButton);
        
        addSeparator();
        
        // Add Activity Code Button
        m_addActivityCodeButton.setName(localizer.getLocalString("activitycodes.action.addactivitycode.name"));
        m_addActivityCodeButton.setText("");
        add(m_addActivityCodeButton);

        // Add Activity Code Value Button
        m_addActivityCodeValueButton.setName(localizer.getLocalString("activitycodes.action.addactivitycodevalue.name"));
        m_addActivityCodeValueButton.setText("");
        add(m_addActivityCodeValueButton);

        // Delete Activity Button
        m_deleteButton.setName(localizer.getLocalString("activitycodes.action.deleteactivitycode.name"));
        m_deleteButton.setText("");
        add(m_deleteButton);
        
        // Promote To Global Button
        if (m_type != ActvCodeType.GLOBAL)
        {    
           m_promoteToGlobalButton.setText("");
           add(m_promoteToGlobalButton);
        }
        
        // Promote To EPS Button
        if (m_type == ActvCodeType.PROJECT)
        {    
           m_promoteToEPSButton.setText("");
           add(m_promoteToEPSButton);
        }        
        
        addSeparator();
        
        // Cut Button
        m_cutButton.setName(localizer.getLocalString("activitycodes.action.cutactivitycode.name"));
        m_cutButton.setText("");
        add(m_cutButton);
        
        // Copy Button
        m_copyButton.setName(localizer.getLocalString("activitycodes.action.copyactivitycode.name"));
        add(m_copyButton);
        m_copyButton.setText("");
        
        // Paste Button
        m_pasteButton.setName(localizer.getLocalString("activitycodes.action.pasteactivitycode.name"));
        add(m_pasteButton);
        m_pasteButton.setText("");
        
        addSeparator();
        
        // Move Up Button
        m_moveUpButton.setText("");
        add(m_moveUpButton);
  
        // Move Down Button
        m_moveDownButton.setText("");
        add(m_moveDownButton);
	 
        // Move Left Button
        m_moveLeftButton.setText("");
        add(m_moveLeftButton);
        
        // Move Right Button
        m_moveRightButton.setText("");
        add(m_moveRightButton);
        
        addSeparator();
        
        // Full Screen Button
        if (!ActivityCodesContext.getInstance().isApplication())
        {
           // The full-screen button is built only when not running as an application. Otherwise
           // m_fullScreenButton and m_fullScreenAction stay null. Each call builds a new button
           // from the action the factory returns.
           m_fullScreenAction = (FullScreenAction)ActvCodesActionFactory.getFullScreenAction();
           m_fullScreenButton = (JButton)ButtonFactory.getButton(m_fullScreenAction); 
          
           m_fullScreenButton.setText("");
           add(m_fullScreenButton);  
        }
        
        addSeparator();
        
        // Select Project Activity Code button
        if (m_type == ActvCodeType.PROJECT)
        {    
           // Disables promote-to-EPS as soon as a project toolbar is built. initToolbarButtons
           // disables it again at the end.
           m_promoteToEPSButton.getAction().setEnabled(false);
           // In context mode the select-project button is left out; the back button is added at
           // the right end further down instead.
           if (!(ActivityCodesContext.getInstance().isContextMode()))
           {
              m_selectProjectActivityCodeButton.setText("");
              add(m_selectProjectActivityCodeButton);
           
              addSeparator();
           }
        }  
        
        // Find Button
        m_findButton.setName(localizer.getLocalString("activitycodes.action.find.name"));
        m_findButton.setText("");
        add(m_findButton);

        UIConstants.adjustToolbarMargin(this, true);
        
        // The glue takes up the spare width, pushing the progress panel toward the right.
        add(Box.createHorizontalGlue());  
        
        // Progress Bar Panel
        m_ProgressPanel = new ProgressBarPanel();
        m_ProgressPanel.setMaximumSize(new Dimension(150, 20));
        m_ProgressPanel.setPreferredSize(new Dimension(150, 20));
        m_ProgressPanel.setOpaque(true);    
        m_ProgressPanel.setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
        m_ProgressPanel.setVisible(false);
        add(m_ProgressPanel);
        
        // Back to Activities Button
        if (m_type == ActvCodeType.PROJECT)
        {
           if (ActivityCodesContext.getInstance().isContextMode())
           {
              // With a second glue, BoxLayout splits the spare width evenly between the two glues,
              // so the progress panel sits between them and the back button is pinned to the far
              // right.
              add(Box.createHorizontalGlue());              
              m_backButton.setName(localizer.getLocalString("activitycodes.action.backtoactivities"));
              m_backButton.setText("");
              add(m_backButton);
           }
        }
                 
        // Runs last so the default enabled states apply to the buttons just added.
        initToolbarButtons();
    }

    /**
     * Get the fullscreen action
     */
    public FullScreenAction getFullScreenAction() 
    {
       // Null when running as an application or before initToolbar has run.
       return m_fullScreenAction;  
    } 

    /**
     * Initialize Toolbar to defaults
     */
    private void initToolbarButtons()
    {
       // Everything that depends on a selection starts disabled until initToolBarOnSelection runs.
       // The find, select-project and full-screen actions are left as they are.
       m_saveButton.getAction().setEnabled(false);
       m_cancelButton.getAction().setEnabled(false);
       m_deleteButton.getAction().setEnabled(false);
       m_addActivityCodeButton.getAction().setEnabled(false);
       m_addActivityCodeValueButton.getAction().setEnabled(false);
                   
       m_promoteToGlobalButton.getAction().setEnabled(false);
    
       if (m_type == ActvCodeType.PROJECT)
       {  
          m_promoteToEPSButton.getAction().setEnabled(false);
          
          // The back action is enabled only in context mode, the only mode in which initToolbar
          // adds its button.
          if (ActivityCodesContext.getInstance().isContextMode())
             m_backButton.getAction().setEnabled(true);
       }         
       
       m_moveUpButton.getAction().setEnabled(false);
       m_moveDownButton.getAction().setEnabled(false);
       m_moveLeftButton.getAction().setEnabled(false);
       m_moveRightButton.getAction().setEnabled(false);
  
       m_cutButton.getAction().setEnabled(false);
       m_copyButton.getAction().setEnabled(false);
       m_pasteButton.getAction().setEnabled(false);
    }
    
    /**
     * Reacts to selection
     */
    public void initToolBarOnSelection(ActvCodesTreeNode node)
    {
          
       // The node's user object must be an ActvCodesNode, otherwise the cast throws. The selected
       // node's flags plus the move helper decide each action's state. Delete, cut, copy, paste
       // and add-code are not changed here.
       ActvCodesMoveHelper movehelper = ActivityCodesContext.getInstance().getMoveHelper();  
       ActvCodesNode selectedNode = (ActvCodesNode)node.getUserObject();
        
       boolean isProjEPSNode = (selectedNode.isProjectNode()) || (selectedNode.isEpsNode());
        
       boolean isActvCodeTypeNode = selectedNode.isActvCodesTypeNode();
       boolean isEditable = selectedNode.isEditable();         
          
       // Save and cancel follow the context's dirty flag regardless of which node is selected.
       m_saveButton.getAction().setEnabled(ActivityCodesContext.getInstance().isDirty()); 
       m_promoteToGlobalButton.getAction().setEnabled(isActvCodeTypeNode);
       m_cancelButton.getAction().setEnabled(ActivityCodesContext.getInstance().isDirty()); 
      
       // can promote to global ?
       boolean isPromoteToGlobal = selectedNode.canPromoteToGlobal(); 
         
       // The net rule is that promotion to global needs both a type node and canPromoteToGlobal.
       // For example, a type node whose canPromoteToGlobal is false ends up disabled even though
       // the line above enabled it.
       if ((isActvCodeTypeNode) && (isPromoteToGlobal))
          m_promoteToGlobalButton.getAction().setEnabled(true);
       else
          m_promoteToGlobalButton.getAction().setEnabled(false);
         
       // can promote to EPS ?
       m_promoteToEPSButton.getAction().setEnabled(isActvCodeTypeNode);
       boolean isPromoteToEps = selectedNode.canPromoteToEps();
       // The same two-part rule applies to EPS promotion. In non-project containers the action is
       // still set here even though initToolbar never adds its button.
       m_promoteToEPSButton.getAction().setEnabled(    (isActvCodeTypeNode)
                                                    && (isPromoteToEps)
                                                  );   

       // outside project codes, secure nodes need the right to edit secure codes
       boolean canEditSecureCodes = true;
       // Secure rights are checked only outside project codes. A null isSecure counts as not
       // secure, leaving canEditSecureCodes true.
       if (m_type != ActvCodeType.PROJECT)
       {
          Boolean isSecure = selectedNode.isSecure();
          if (isSecure != null && isSecure.booleanValue())
             canEditSecureCodes = selectedNode.canEditSecureCodes();
       }
       
       // The && chain short-circuits, so the move helper is consulted only for editable nodes that
       // are neither project nor EPS nodes.
       m_moveUpButton.getAction().setEnabled(    (isEditable)
                                               && (!isProjEPSNode)
                                               && (movehelper.isMoveUpValid(node))
                                            ); 
         
       m_moveDownButton.getAction().setEnabled(  (isEditable)
                                               && (!isProjEPSNode)
                                               && (movehelper.isMoveDownValid(node))
                                              );  
         
       // Left and right moves are also refused on code type nodes, unlike up and down.
       m_moveLeftButton.getAction().setEnabled(  (isEditable)
                                               && (!isProjEPSNode)
                                               && (!isActvCodeTypeNode)
                                               && (movehelper.isMoveLeftValid(node))
                                              );  
         
       m_moveRightButton.getAction().setEnabled(   (isEditable)
                                                && (!isProjEPSNode)
                                                && (!isActvCodeTypeNode)
                                                && (movehelper.isMoveRightValid(node))
                                               );          
        
       // A node may allow adding values through canAddCodes even when it is not editable. For
       // example, a secure global node where canEditSecureCodes returns false stays disabled even
       // if it is editable, and project and EPS nodes are always excluded.
       m_addActivityCodeValueButton.getAction().setEnabled((!isProjEPSNode)  
                                                        && canEditSecureCodes
                                                        && (      (selectedNode.canAddCodes())  
                                                               || (isEditable) 
                                                           )
                                                          );          
    }
 
    /**
     * Reacts to multiple selection
     */  
    public void initToolBarOnMultipleSelection(boolean isEnabled)
    {
       // Uses the factory's actions directly rather than the button fields. Delete follows the
       // caller's flag; promote, move and add-value are forced off, and save, cancel, cut, copy
       // and paste keep their previous state.
       ActvCodesActionFactory.getDeleteActivityAction().setEnabled(isEnabled);
       
       ActvCodesActionFactory.getPromoteToGlobalAction().setEnabled(false);
       ActvCodesActionFactory.getPromoteToEPSActivityAction().setEnabled(false); 
       
       ActvCodesActionFactory.getMoveDownActivityCodeAction().setEnabled(false);
       ActvCodesActionFactory.getMoveLeftActivityCodeAction().setEnabled(false);
       ActvCodesActionFactory.getMoveRightActivityCodeAction().setEnabled(false);
       ActvCodesActionFactory.getMoveUpActivityCodeAction().setEnabled(false);
        
       ActvCodesActionFactory.getAddActivityCodeValueAction().setEnabled(false);  
    } 

    /**
     * Reacts to selection for global activity code field layout
     */
    public void initToolBarOnSelectionForGlobal(ActvCodesTreeNode node)
    {
       // The shared rules must run first so that forcing add-value off afterwards is the state
       // that remains.
       initToolBarOnSelection(node);
       
       m_addActivityCodeValueButton.getAction().setEnabled(false);
    }    

    /**
     * Override paintComponent
     */
    @Override
    public void paintComponent(Graphics g) 
    {
        // The gradient is drawn before super paints the children. Because initToolbar makes the
        // toolbar non-opaque, super does not fill the background over it.
        PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL,
                                            UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                                            UIConstants.TOOLBAR_GRADIENT_END_COLOR);
        super.paintComponent(g);
    }
    
    /**
     * Install glass pane on toolbar
     */
    protected void installGlassPane() 
    {
       // Stops a removal scheduled by an earlier removeGlassPane. Otherwise that timer could fire
       // after this install, hiding the pane and clearing m_glassPane while progress is running.
       if (m_glassPaneTimer != null)
          m_glassPaneTimer.stop();
       // Create the glass pane unless previously installed 
       if (m_glassPane == null) 
       {
          m_glassPane = new BlockingGlassPane();
          m_glassPane.setBackground(UIConstants.TOOLBAR_GRADIENT_START_COLOR);
          // With no root pane yet the glass pane is created but not installed. Later calls will
          // not retry while m_glassPane stays non-null.
          if (getRootPane() != null) 
             getRootPane().setGlassPane(m_glassPane);
       }
    
       m_glassPane.setVisible(true);
       m_glassPane.requestFocusInWindow();
       // Bounds are set to the toolbar's own bounds after it is made visible.
       m_glassPane.setBounds(getBounds());
    }
    
    /**
     * Remove glass pane from toolbar
     */
    protected void removeGlassPane() 
    {
       // The progress panel hides immediately, while the glass pane stays visible and keeps
       // blocking input for the 200 ms timer delay.
       m_ProgressPanel.setVisible(false);
       
       // Schedule when glasspane is to vanish
       ActionListener taskPerformer = new ActionListener() 
       {
          @Override
          public void actionPerformed(ActionEvent evt) 
          {
             if (m_glassPane != null)
                m_glassPane.setVisible(false);
             // Clearing the field makes the next installGlassPane create and install a fresh pane.
             m_glassPane = null;
          }
       };
        
       // A Swing Timer fires on the event dispatch thread, and with repeats off the listener runs
       // exactly once, 200 ms after start.
       m_glassPaneTimer = new Timer(200, taskPerformer);
       m_glassPaneTimer.setRepeats(false);
       m_glassPaneTimer.start();   
    }

    /**
     * Updates a ProgressBar and handles its visibility
     */
    public void updateProgressBar(int value, String message)
    {
       // Uses the toolbar's own panel when there is one, and the message is then ignored. Because
       // initToolbar always creates a panel, the context's fallback updater is reached only before
       // initToolbar, and nothing happens if that updater is also null.
       if (m_ProgressPanel != null)
          m_ProgressPanel.setPos(value);
       else 
       {
          // use default progressbar if own not available
          if (ActivityCodesContext.getInstance().getProgressUpdateable() != null)
             ActivityCodesContext.getInstance().getProgressUpdateable().
                                                           updateProgress(value, message);
       }
    }
   
    /**
     * Init progress bar
     */
    public void initProgressBar()
    {
       // Requires initToolbar to have run, otherwise m_ProgressPanel is null. Zero is passed
       // explicitly because setPos accepts it as a reset even after a higher value.
       m_ProgressPanel.setPos(0);
       m_ProgressPanel.setVisible(true);

       // prevent toolbar interaction during progress phase
       installGlassPane();
    }

    /**
     * Remove progress bar
     */
    public void removeProgressBar()
    {
       // Delegates both the panel hiding and the delayed glass-pane removal.
       removeGlassPane();
    }    
    
    /**
     * Progress Bar Panel Holder
     */
    static class ProgressBarPanel extends JPanel
    {
       /**
        * Constructor
        */
       public ProgressBarPanel()
       {
          // The bar fills the panel through BorderLayout's centre, and the panel's fixed size is
          // set by initToolbar.
          setLayout(new BorderLayout());
          add(m_progressBar, BorderLayout.CENTER);
             
          m_progressBar.setStringPainted(false);
          m_progressBar.setIndeterminate(false);
       }
       
       /**
        * The bar's range is 0 to 100, and the default model clamps values outside it. For example,
        * with the bar at 40, setPos(30) is ignored, setPos(60) applies, setPos(0) resets it, and
        * setPos(150) shows 100.
        */
       public void setPos(int value)
       {
          // only move forward, except when reset to zero
          if ((value == 0) || (m_progressBar.getValue() < value))
          {    
             m_progressBar.setValue(value);
             // Paints straight into the bar's current Graphics instead of waiting for a queued
             // repaint, so the new value is drawn during this call.
             m_progressBar.paint(m_progressBar.getGraphics());
          }  
       }
             
       // Render ProgressBar
       protected JProgressBar m_progressBar = new JProgressBar(0, 100);
    };
    
    // Save Button
    private final JButton m_saveButton = 
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getSaveActivityAction());
    
    // Cancel Button
    private final JButton m_cancelButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getCancelActivityAction());
    
    // Delete Button
    private final JButton m_deleteButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getDeleteActivityAction());

    // Add Activity Code Button
    private final JButton m_addActivityCodeButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getAddActivityCodeAction());

    // Add Activity Code Value Button
    private final JButton m_addActivityCodeValueButton =  
               (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getAddActivityCodeValueAction());    
       
    // Move Up Button
    private final JButton m_moveUpButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getMoveUpActivityCodeAction());  
    
    // Move Down Button
    private final JButton m_moveDownButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getMoveDownActivityCodeAction());       
    
    // Move Left Button
    private final JButton m_moveLeftButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getMoveLeftActivityCodeAction());  
    
    // Move Right Button
    private final JButton m_moveRightButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getMoveRightActivityCodeAction());          
    
    // Copy Button
    private final JButton m_copyButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getCopyActivityAction());    
    
    // Cut Button
    private final JButton m_cutButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getCutActivityAction());  
    
    // Paste Button
    private final JButton m_pasteButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getPasteActivityAction());       
    
    // Promote to Global Button
    private final JButton m_promoteToGlobalButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getPromoteToGlobalAction());  

    // Promote to EPS Button
    private final JButton m_promoteToEPSButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getPromoteToEPSActivityAction());          
    
    // Select Project Activity Code Button
    private final JButton m_selectProjectActivityCodeButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getSelectProjectActivityCodeAction());             
    
    // Find Button
    private final JButton m_findButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getFindActivityCodesAction());

    // Back Button
    private final JButton m_backButton =  
                          (JButton)ButtonFactory.getButton(ActvCodesActionFactory.getBackToActivitiesAction());
    
    // Full Screen Button
    private JButton m_fullScreenButton = null; 
    
    // glass pane
    protected BlockingGlassPane m_glassPane = null;    

    // timer to see the last progress value before glass pane disappears 
    protected Timer m_glassPaneTimer = null;
    
    // progress bar panel
    protected ProgressBarPanel m_ProgressPanel = null; 
    
    // the type for this container
    private final ActvCodeType m_type;
    
    // Full Screen action
    private FullScreenAction m_fullScreenAction;
}
