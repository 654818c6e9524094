/*
 * Runs the global activity code editor as a standalone desktop program. main calls init, which
 * copies connection and locale settings from JVM system properties into a Properties set and
 * creates the shared ActivityCodesContext in application mode. main then calls buildGui, which
 * puts a GlobalActivityCodesContainer in a maximised frame and registers it with the context as
 * both container and progress target. init must run before buildGui, because buildGui reads the
 * context instance.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.BorderLayout;
import java.util.Properties;

import javax.swing.JFrame;

public class GlobalActivityCodesApplication implements Application
{
  private ActivityCodesContainer m_container;


  public void init()
  {
    Properties properties=new Properties();
    
    // Properties.setProperty rejects a null value with NullPointerException, so each of these
    // system properties must be supplied, for example with -DServerURL=..., or init fails.
    properties.setProperty("ServerURL", System.getProperty("ServerURL"));
    properties.setProperty("SchedulerURL", System.getProperty("SchedulerURL"));
    properties.setProperty("UserId", System.getProperty("UserId"));
    properties.setProperty("DBId", System.getProperty("DBId"));
    properties.setProperty("Language", System.getProperty("Language"));
    properties.setProperty("Country", System.getProperty("Country"));
    properties.setProperty("Brand", System.getProperty("Brand"));
    properties.setProperty("USessionId", System.getProperty("USessionId"));
    String compress = System.getProperty("Compress");
    // Compress is optional and defaults to "false" when absent.
    properties.setProperty("Compress", compress == null ? "false" : compress);
    // Variant is copied only when it is set, so the context sees no Variant key otherwise.
    if(System.getProperty("Variant")!=null)
    {
      properties.setProperty("Variant", System.getProperty("Variant"));
    }
    
    // Without an explicit RequestorLocale, one is built from Language and Country: Language "en"
    // and Country "US" give "en_US".
    if (System.getProperty("RequestorLocale") == null)
    {
      String requestorLocale = properties.getProperty("Language")+
                               "_"+
                               properties.getProperty("Country");
      properties.setProperty("RequestorLocale", requestorLocale);
    }
    else
    {
      properties.setProperty("RequestorLocale", System.getProperty("RequestorLocale"));
    }
    
    ActivityCodesContext.init(properties, this);
    ActivityCodesContext.getInstance().setApplication(true);
  }

  @Override
  public void reinit()
  {
    ActivityCodesContext.getInstance().clearStore();
    // Relies on buildGui having set m_container.
    m_container.reinitGUI();
  }

  public void buildGui() throws Exception
  {
    UIConstants.getInstance().initUI();
    
    JFrame frame = new JFrame("Global Activity Codes");
    
    frame.getContentPane().setLayout(new BorderLayout());
    
    m_container=new GlobalActivityCodesContainer();
    
    frame.setContentPane(m_container);
    
    // Here the container itself receives progress updates, since there is no applet to show them.
    ActivityCodesContext.getInstance().setProgressUpdateable(m_container); 
    ActivityCodesContext.getInstance().setContainer(m_container);
    m_container.initGUI();
    
    // Closing the frame ends the whole JVM.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.pack();
  
    // The frame opens maximized.
    frame.setExtendedState(JFrame.MAXIMIZED_BOTH); 
    frame.setVisible(true);
  }
    

  public static void main(String[] args)
  {
    try
    {
      GlobalActivityCodesApplication app = new GlobalActivityCodesApplication();
      
      app.init();
      
      app.buildGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

}
