/*
 * Hosts the global activity code editor as an applet, with the shared ActivityCodesContext built
 * from the applet parameters and this applet as its progress target. init sets up that context
 * once. Each start builds a fresh GlobalActivityCodesContainer, registers it with the context and
 * makes it the content pane. stop detaches the container and clears the context, and a flag tells
 * the next start to rebuild the context before it calls getInstance.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;

public class GlobalActivityCodesApplet extends AppletBase implements Application
{
  private static final long serialVersionUID = -1L;
  private ActivityCodesContainer m_container;
  /**
   * Set by stop after the context singleton is cleared, and reset by start once the context has
   * been re-created.
   */
  private boolean m_contextCleared = false;


  @Override
  public void start()
  {
    try
    {
      super.start();
      
      // On the first start, init has already created the context, so this branch only runs after a
      // stop.
      if(m_contextCleared)
      {
        ActivityCodesContext.init(m_params, this);
        ActivityCodesContext.getInstance().setProgressUpdateable(this);
        m_contextCleared=false;
      }
      
      m_container=new GlobalActivityCodesContainer();
      
      ActivityCodesContext.getInstance().setContainer(m_container);

      setContentPane(m_container);
      
      m_container.initGUI();
      
      m_container.fixForTabKeys();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();;
    }
  }


  public void confirmSave()
  {
    if(m_container!=null)
    {
      m_container.confirmSave();
    }
  }
  
  @Override
  public void reinit()
  {
    ActivityCodesContext.getInstance().clearStore();
    // Relies on start having set m_container.
    m_container.reinitGUI();
  }
  
  @Override
  public void init()
  {
    m_displayProgressBar=false;
    
    callJSMethod("resizeApplet", null);
    super.init();
    UIConstants.getInstance().initUI();
    ActivityCodesContext.init(m_params, this);
    ActivityCodesContext.getInstance().setProgressUpdateable(this);
    
    callJSMethod("CB_hideDownloadMessage", null);
  }

  @Override
  public void stop()
  {
    // Undoes start in reverse: the container is detached and emptied, then the store and the
    // context instance are cleared.
    getContentPane().remove(m_container);
    m_container.removeAll();
    ActivityCodesContext.getInstance().clearStore();
    ActivityCodesContext.clearInstance();
    m_contextCleared=true;
    super.stop();
  }
}
