package com.pelsavia.pvapplets.projstat;

import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.TreeModelEvent;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * The main applet class.
 */
public class ScorecardApplet extends AppletBase
{
  private static final long serialVersionUID = -3198623117012108118L;

  private Scorecard m_app;

  public ScorecardApplet()
  {
    // Asks the base class to show a progress bar while the applet loads; afterStart removes that
    // panel once the scorecard GUI is in place.
    m_displayProgressBar = true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.pelsavia.pvapplets.common.pmapp.AppletBase#init()
   */
  @Override
  public void init()
  {
    super.init();

    m_params.put("EpsId", getParameter("EpsId"));
    m_params.put("WbsId", getParameter("WbsId"));
    m_params.put("ProjectCodeId", getParameter("ProjectCodeId"));
    m_params.put("PortfolioId", getParameter("PortfolioId"));
    m_params.put("callingPage", getParameter("callingPage"));
    m_params.put("ProjectId", getParameter("ProjectId"));
    m_params.put("ScenarioId", getParameter("ScenarioId"));
    m_params.put("EpsPrivateId", getParameter("EpsPrivateId"));
    m_params.put("ColumnList", getParameter("ColumnList"));
    m_params.put("ColumnSortBy", getParameter("ColumnSortBy"));
    m_params.put("ColumnSortOrder", getParameter("ColumnSortOrder"));
    m_params.put("ShowProjectRequests", getParameter("ShowProjectRequests"));
    m_params.put("ColumnGroupBy", getParameter("ColumnGroupBy"));
    m_params.put("ShowTitleBand", getParameter("ShowTitleBand"));
    m_params.put("ShowRollupBand", getParameter("ShowRollupBand"));
    m_params.put("ShowScrollBars", getParameter("ShowScrollBars"));
    m_params.put("ViewId", getParameter("ViewId"));
    m_params.put("ObjectType", getParameter("ObjectType"));
    m_params.put("ObjectName", getParameter("ObjectName"));
    m_params.put("ScenarioName", getParameter("ScenarioName"));
    m_params.put("ViewName", getParameter("ViewName"));
    m_params.put("BackgroundColor", getParameter("BackgroundColor"));
    m_params.put("ShowCheckbox", getParameter("ShowCheckbox"));
    m_params.put("ShowSelectedProjects", getParameter("ShowSelectedProjects"));
    m_params.put("SelectedProjects", getParameter("SelectedProjects"));
    m_params.put("WaterlineEnabled", getParameter("WaterlineEnabled"));
    m_params.put("WaterlineFilterParam", getParameter("WaterlineFilterParam"));
    m_params.put("WaterlineFilterType", getParameter("WaterlineFilterType"));
    m_params.put("WaterlineFilterValue", getParameter("WaterlineFilterValue"));
    m_params.put("WaterlineSortBy1", getParameter("WaterlineSortBy1"));
    m_params.put("WaterlineSortOrder1", getParameter("WaterlineSortOrder1"));
    m_params.put("WaterlineSortBy2", getParameter("WaterlineSortBy2"));
    m_params.put("WaterlineSortOrder2", getParameter("WaterlineSortOrder2"));
    m_params.put("MaxRowCount", getParameter("MaxRowCount"));
    m_params.put("requestedProjectsToggled", getParameter("requestedProjectsToggled"));
    m_params.put("defaultParentWbsId", getParameter("defaultParentWbsId"));
    m_params.put("defaultParentWbsName", getParameter("defaultParentWbsName"));
    m_params.put("defaultObsId", getParameter("defaultObsId"));
    m_params.put("defaultObsName", getParameter("defaultObsName"));
    m_params.put("IsEditable", getParameter("IsEditable"));

    // Runs only after every parameter has been copied into m_params, so the page callback cannot
    // act on a half-filled map. The call goes out on a daemon JSThread and does not block init.
    callJSMethod("CB_AppletLoaded", null);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.pelsavia.pvapplets.common.pmapp.AppletBase#start()
   */
  @Override
  public void start()
  {
    super.start();

    afterStart();
  }

  /**
   * Builds the application and its GUI once the applet has started.
   */
  protected void afterStart()
  {

    // Retrieve reference to JavaScript window object
    JSObject jsObject = PApplet.getWindow(this);

    // Instantiate application
    m_app = new Scorecard(m_params, jsObject, this);

    // Get images path from Applet param
    URL imagesPathURL = getImagesPath(getParameter("IMAGESPATH"));

    m_app.setImagesPath(imagesPathURL);

    // Add main GUI to Content Pane
    getContentPane().setLayout(new BorderLayout());
    // BackgroundColor must be a hex string with no prefix, such as "FFFFFF" for white (16777215).
    // A missing or malformed value throws here and stops the rest of the GUI setup.
    getContentPane().setBackground(new Color(Integer.valueOf(getParameter("BackgroundColor"), 16).intValue()));

    GanttContext context = new GanttContext();
    // Let the applet receive progress updates
    context.setProgressUpdatable(this);

    // Add GUI to Content Pane
    getContentPane().add("Center", m_app.getGUIComponent(context));

    // Panel containing progress bar no longer needed so remove
    removeProgressPanel();

    // Put a focusable dummy component at east in order to absorb focus.
    JLabel hiddenLabel = new JLabel();
    // A 1x1 focusable label at the east edge takes focus that would otherwise land on a scorecard
    // component.
    hiddenLabel.setMaximumSize(new Dimension(1, 1));
    hiddenLabel.setFocusable(true);
    getContentPane().add(hiddenLabel, java.awt.BorderLayout.EAST);

  }

  /**
   * Expand all nodes in the scorecard.
   * 
   */
  public void expandAll()
  {
    m_app.expandAll();
  }

  /**
   * Collapse all nodes in the scorecard.
   * 
   */
  public void collapseAll()
  {
    m_app.collapseAll();
  }

  /**
   * Save the the user's view settings.
   * 
   */
  public void saveUserGUI()
  {
    m_app.saveUserGUI();
  }

  /**
   * Save any changes made in the scorecard.
   */
  public boolean saveData()
  {
    return m_app.saveData();
  }

  /**
   * Checks if the scorecard data is dirty.
   */
  public boolean isDirty()
  {
    return m_app.isDirty();
  }

  /**
   * Prompts the user for a save action.
   */
  public boolean askSaveAction()
  {
    return m_app.askSaveAction();
  }

  /**
   * Cancel all the data changes.
   */
  public void cancelChanges()
  {
    m_app.cancelChanges();
  }

  /**
   * Add a project to the scorecard.
   */
  public boolean addProject()
  {
    return m_app.addProject();
  }

  /**
   * Delete the selected projects.
   */
  public boolean deleteProject()
  {
    return m_app.deleteProject();
  }

  /**
   * Export the scorecard contents to Excel.
   */
  public void exportToExcel()
  {
    String output = m_app.exportToExcel();
    callJSMethod("CB_exportComplete", new String[] { output });
  }

  /**
   * Returns the project ids of each "checked" project in the Scorecard as a comma delimited string.
   */
  public String getSelectedProjectIds()
  {
    return m_app.getSelectedProjectsString(true);
  }

  /**
   * Returns the project ids of each "checked" project in the Scorecard as a comma delimited string.
   */
  public String getSelectedProjectIdsForCreatePortfolio()
  {
    return m_app.getSelectedProjectsString(false);
  }

  /**
   * Returns the project ids of each project in the Scorecard as a comma delimited string.
   */
  public String getAllProjectIds()
  {
    return m_app.getAllProjectsString();
  }

  /**
   * Returns whether the given WBS id belongs to a project in the Scorecard.
   */
  public boolean isProjectInScorecard(String wbsId)
  {
    // Matching is exact and on whole entries of the comma-split list, so "12" does not match
    // "123". Spaces around commas are kept and would stop a match.
    String[] wbss = m_app.getAllWbsString().split(",");
    for (int i = 0; i < wbss.length; i++)
    {
      if (wbss[i].equals(wbsId))
      {
        return true;
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.pelsavia.pvapplets.common.pmapp.AppletBase#stop()
   */
  @Override
  public void stop()
  {
    // Remove all GUI components
    getContentPane().removeAll();

    // m_app is cleared after cleanup, so any of the delegating methods called after stop throws a
    // NullPointerException until afterStart runs again.
    m_app.cleanupOnExit();
    m_app = null;
  }

  public void print()
  {
    // Runs the print preview with the applet's own permissions rather than those of the calling
    // page script. The work goes to a new thread so the caller returns at once.
    AccessController.doPrivileged(new PrivilegedAction<Object>()
    {
      public Object run()
      {
        Thread runner = new Thread()
        {
          @Override
          public void run()
          {
            // The wait cursor is reset only if createPrintPreview returns normally; an exception
            // leaves it showing.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            UIConstants.getInstance().initUI();
            m_app.createPrintPreview();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          }
        };
        runner.start();
        return null;
      }
    });
  }

  /**
   * 
   * @param msg
   */
  public void showMessage(final String msg)
  {
    showMessageWithCallback(msg, null);
  }

  /**
   * 
   * @param msg
   * @param callback
   */
  public void showMessageWithCallback(final String msg, final String callback)
  {
    // The message box is shown on its own thread, so the caller is not blocked. The callback fires
    // only after the user dismisses the dialog.
    Thread msgThread = new Thread()
    {

      public void run()
      {

        JOptionPane.showMessageDialog(getParent(), msg);
        if (null != callback)
        {

          callJSMethod(callback, null);
        }
      };
    };
    msgThread.start();

  }

  /**
   * 
   * @param jsMethodName
   * @param params
   */
  public void callJSMethod(String jsMethodName, Object[] params)
  {
    // Every JavaScript callback gets its own daemon thread, so the call never blocks the caller
    // and never keeps the JVM alive. Order among several callbacks is not guaranteed.
    Thread thread = new JSThread(this, jsMethodName, params, 0);
    thread.setPriority(Thread.NORM_PRIORITY);
    thread.setDaemon(true);
    thread.start();
  }

  public void treeNodesChanged(TreeModelEvent tme)
  {
    // not used
  }

  public void treeNodesInserted(TreeModelEvent tme)
  {
    // not used
  }

  public void treeNodesRemoved(TreeModelEvent tme)
  {
    // not used
  }

  /**
   * Set the parent EPS for the Create Project dialog invoked from within the Scorecard.
   */
  public void setCreateProjectParentEPS(String key, String value)
  {
    m_app.setObsIdForCreateDialog(key, value);
  }

  /**
   * Set the project responsible manager for the Create Project dialog invoked from within the Scorecard.
   */
  public void setCreateProjectResponsibleManager(String key, String value)
  {
    m_app.setResponsibleManagerForCreateDialog(key, value);
  }

  public void setDirty(boolean isDirty)
  {
    // Reports the dirty flag to the page through CB_setScorecardDirty; no state is kept in the
    // applet itself.
    callJSMethod("CB_setScorecardDirty", new Boolean[] { isDirty });

  }

}
