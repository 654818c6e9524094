package com.pelsavia.pvapplets.staffinganalysis;

import com.pelsavia.pvapplets.common.PAppletStub;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Standalone launcher for the staffing analysis applet.
 */
public class StaffingAnalysisAppMain
{
	public static void main(String[] args) 
	{      
		Runnable r = new Runnable(){
	      
            public void run()
            {
              try
              {
                System.setProperty("primavera.bootstrap.home", "P:\\pv");
                Properties props = new Properties();
                props.setProperty("scriptable", "true");
                props.setProperty("mayscript", "true");
                props.setProperty("progressBar", "true");      
                
                props.setProperty("javaCodebase", "http://localhost:8080/myprimavera/applets");
                props.setProperty("archive", "prm-guisupport.jar,prm-applets-common.jar, kavachart_all.jar");       

                props.setProperty("dataURL", "http://localhost:8080/myprimavera/action/portfolios/roleChartApplet?mode=Portfolio&objectId=12" );

                
                props.setProperty("hasThresholds", "true");
                props.setProperty("dwellYString", "#");

                props.setProperty("stackedBar", "true");
                props.setProperty("showLegend", "false");
                
                props.setProperty("properties", "style/capacity_analysis_chart.properties");
                
                props.setProperty("scrollbar", "true");
                props.setProperty("UserId", "121");
                props.setProperty("DBId", "1");
                props.setProperty("Language", "en");
                props.setProperty("Country", "");
                props.setProperty("Variant", "");
                props.setProperty("Brand", "it");
                props.setProperty("RequestorLocale", "en_US");
                props.setProperty("ServerURL", "http://localhost:8080/myprimavera/BO");
                props.setProperty("Compress", "false");
                
                props.setProperty("VIEW_CONFIGS", "RolesByPortfolio\u0001RolesByRoleHierarchy\u0001RolesByRoleTeam");
                props.setProperty("VIEW_CONFIG_LABELS", "Current Portfolio Roles\u0001Role Hierarchy\u0001Role Team");         
                props.setProperty("CONFIG_URL", "http://localhost:8080/myprimavera/action/tree");
                                
                props.setProperty("DATA_URL", "http://localhost:8080/myprimavera/action/loadTreeData?contextMode=Portfolio&contextId=12");
                props.setProperty("SEARCH_URL", "http://localhost:8080/myprimavera/action/searchTree?contextMode=Portfolio&contextId=12");
                props.setProperty("SELECTION_CALLBACK", "setSelectedRoles");                
                props.setProperty("TimeZone", "America/New_York");
                props.setProperty("USessionId", "3150");
                props.setProperty("Mode", "Portfolio");
                props.setProperty("ContextId", "12");
                props.setProperty("MaxRowCount", "5000");

                PAppletStub stub = new PAppletStub();
                stub.setCodeBase(new URL("http://localhost:8080/myprimavera/applets"));       
                stub.setDocumentBase(new URL("http://localhost:8080/myprimavera/applets"));
                stub.setContext(stub.getAppletContext());                
                stub.setParams(props);
                StaffingAnalysisApp   app = new StaffingAnalysisApp(null, stub, 768, null);
                
                JFrame f = new JFrame();
              
                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
              
                f.getContentPane().add(app.getGUIComponent(), BorderLayout.CENTER);
                f.setSize(1024, 768);
                f.pack();
                f.setVisible(true);
              }
              catch (MalformedURLException ex)
              {
                ex.printStackTrace();
              }
            }
          };
          
          SwingUtilities.invokeLater(r);
	}
}
