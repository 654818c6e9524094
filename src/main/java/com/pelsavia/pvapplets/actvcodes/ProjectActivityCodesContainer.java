/*
 * Project-code variant of the activity code container. It loads project codes through
 * ActivityCodesDataLoader, adds no secure-code column and sizes only three columns. After loading
 * in context mode, it selects and expands the first row. initiatePopUp reacts when the store holds
 * no Projwbs objects. In "Defined" mode it shows a localised error and asks the page, through the
 * applet, to redirect to the dashboard. In other modes it opens a Select Project picklist dialog
 * and reports progress on the toolbar while the picklist is built.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.actvcodes.data.ActivityCodesDataLoader;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;

import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

public class ProjectActivityCodesContainer extends ActivityCodesContainer
{
  private static final long serialVersionUID = 3795828296712120942L;
  /**
   * Value of the "Mode" property for which an empty project set is reported as an error rather
   * than offering the project picker.
   */
  private static final String DEFINED = "Defined";

  /**
   * CONSTRUCTOR
   */
  public ProjectActivityCodesContainer()
  {
    super(ActvCodeType.PROJECT);
  }
  
  @Override
  protected void initiatePopUp()
  {
    Set businessObjects=ActivityCodesContext.getInstance().getActivityCodeDataStore().getBusinessObjects(Projwbs.class);
    
    // A null set skips both branches; only a non-null, empty set leads to the error or the picker.
    if(businessObjects!=null && businessObjects.isEmpty())
    {
      if(DEFINED.equals(ActivityCodesContext.getInstance().getProperties().getProperty("Mode")))
      {
        PSessionCommands session = ActivityCodesContext.getInstance().getSession();
        JOptionPane.showMessageDialog(null, session.getStringLocalizer().getLocalString("err.objdeleted"),
            session.getStringLocalizer().getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);

        ActivityCodesContext.getInstance().getActivityCodesApplet().callJSMethod("redirectToDashboardSection", null);
      }
      else
      {
        showSelectProjectPopup();
      }
    }    
  }
  
  
  /**
   * Deliberately empty, so project trees get no secure-code column; initColumnWidth sizes only
   * columns 0 to 2 to match.
   */
  @Override
  protected void addSecureCodeColumn(List<FieldColumn> columns)
  {
  }
  
  /**
   * Synchronized, so concurrent loads on the same container run one at a time; a remote failure is
   * rethrown unchecked with its message and cause.
   */
  @Override
  protected synchronized RemoteDataStore loadActivityCodeData(Properties props)
  {
    try
    {
      return RemoteRequest.loadData(new ActivityCodesDataLoader(props));
    }
    catch (RemoteDataException ex)
    {
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }
  
  @Override
  protected void initColumnWidth()
  {
    // Worked example with a parent width of 800: the code column gets 120, leaving 680, so columns
    // 0 and 1 get 340 each.
    int totalWidth = m_treeTable.getParent().getWidth();
    
    int maxCodeColWidth=(totalWidth * 15) / 100;
    
    int remainingWidth = totalWidth - maxCodeColWidth;

    TableColumnModel colModel = m_treeTable.getColumnModel();
    
    colModel.getColumn(0).setPreferredWidth(remainingWidth / 2);
    colModel.getColumn(1).setPreferredWidth(remainingWidth / 2);
    colModel.getColumn(2).setPreferredWidth(maxCodeColWidth);
     
    m_treeTable.doLayout();    
  }
  
  /**
   * Shows Select Project popup window.
   */
  public void showSelectProjectPopup()
  {
    final StringLocalizer localizer=ActivityCodesContext.getInstance().getLocalizer();
    
    // The progress bar is started on the calling thread, while the picklist work below is queued
    // to run later on the event dispatch thread.
    m_toolbar.initProgressBar();
    
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run()
      {
        // Progress climbs through 10, 30, 50, 70 and 100 as the picklist loads its data and builds
        // its GUI.
        m_toolbar.updateProgressBar(10, localizer.getLocalString("global.processing"));
        
        JOptionPane optionPane=new JOptionPane();
        
        // The dialog gets no parent component and an empty title; the localised title is set just
        // before it is shown.
        final JDialog dialog=optionPane.createDialog(null,"");
        
        SelectProjectPicklist selectProjectPicklist=new SelectProjectPicklist();
        
        m_toolbar.updateProgressBar(30, localizer.getLocalString("msg.loading_data"));
        
        selectProjectPicklist.populateData();
        
        m_toolbar.updateProgressBar(50, localizer.getLocalString("msg.processing_data"));
        
        selectProjectPicklist.initGUI(dialog);
        
        m_toolbar.updateProgressBar(70, localizer.getLocalString("msg.processing_data"));
        
        selectProjectPicklist.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        
        dialog.setContentPane(selectProjectPicklist);
        
        m_toolbar.updateProgressBar(100, ""); 
        
        // The progress bar is removed before the dialog opens, since a dialog from
        // JOptionPane.createDialog is modal and setVisible blocks until it closes.
        m_toolbar.removeProgressBar();
        
        dialog.pack();
        
        dialog.setLocationRelativeTo(dialog.getParent());
        
        dialog.setTitle(localizer.getLocalString("projectpicklist.title"));
    
        // Closing the dialog disposes it, so each popup call builds a new one.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        
        dialog.setVisible(true);
      } 
    });
  }
  
  @Override
  protected void initAfterLoad()
  {
    if(ActivityCodesContext.getInstance().isContextMode())
    {
      // The path of row 0 is captured now and expanded at once, while selecting the row is
      // deferred, so the selection happens after the expansion.
      final TreePath expandPath = m_treeTable.getPathForRow(0);
      SwingUtilities.invokeLater(new Runnable()
      {
        @Override
        public void run()
        { 
          // Clears any earlier selection and selects row 0, column 0.
          m_treeTable.changeSelection(0, 0, false, false);
        }
      });
      
      m_treeTable.expandPath(expandPath);
    }
  }
}
