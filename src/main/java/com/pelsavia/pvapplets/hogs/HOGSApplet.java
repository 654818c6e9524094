package com.pelsavia.pvapplets.hogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.tree.AppletTree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;

import netscape.javascript.JSObject;

/**
 * HOGS applet is used to display data about
 * a project in a spreadsheet with date related data ,in a schedule plot and
 * correspondingly in a histogram. The header part of the applet indicates the
 * time scale.
 *
 */
public class HOGSApplet extends PApplet implements GroupExpansionListener, Printable {

    private static final long serialVersionUID = -7224821401135362385L;

    /*
     * Private member used to cache the value of the vertical scrollbar width on
     * the platform.
     */
    private static int scrollbarWidth = -1;

    /**
     * Gantt view constant
     */
    public static final int GANTT_ONLY = 1;
    /**
     * Histogram view constant
     */
    public static final int HISTOGRAM_ONLY = 2;
    /**
     * Spread sheet view constant
     */
    public static final int SPREADSHEET_ONLY = 3;
    /**
     * Gantt+ Spread sheet view constant
     */
    public static final int GANTT_AND_SPREADSHEET = 4;
    /**
     * Gantt+ Histogram view constant
     */
    public static final int GANTT_AND_HISTOGRAM = 5;
    /**
     * Paper orientation for printing set as portrait.
     */
    public static final int PORTRAIT = 0;

    /**
     * Constant representing a landscape page orientation.
     */
    public static final int LANDSCAPE = 1;

    //Parameter names
    private static final String TIMESCALE_URL = "TIMESCALE_URL";
    private static final String SELECTION_HANDLER = "SELECTION_HANDLER";
    private static final String CURRENT_VIEW = "CURRENT_VIEW";
    private static final String GANTT_DATA_URL = "GANTT_DATA_URL";
    private static final String HISTO_ERROR_MESSAGE = "HISTO_ERROR_MESSAGE";
    private static final String COMMUNICATE_WITH_TREE = "COMMUNICATE_WITH_TREE";
    private static final String IMAGE_URL = "IMAGE_URL";
    private static final String JS_METHOD_NAME = "JS_METHOD_NAME";
    private static final String INTER_APPLET_COMMUN = "INTER_APPLET_COMMUN";

    /** HOGS Applet specific parameters */
    public static final String SHOW_GANTT_LEGEND = "SHOW_GANTT_LEGEND";

    /** HOGS Applet specific parameters */
    public static final String SHOW_HISTO_LEGEND = "SHOW_HISTO_LEGEND";
    /** HOGS Applet specific parameters */
    public static final String TIMESCALE_COOKIE_VALUE = "TIMESCALE_COOKIE_VALUE";

    /** label for the Gantt Legend toggle button */
    public String m_glLabel;
    /** label for the histogram legend toggle button */
    public String m_hlLabel;
    /** label for the print when the user wants to print the entire applet*/
    public String m_printAll = "";
    /**label for the print when the user wants to print only the current view*/
    public String m_printCurrentView = "";

    public double x;
    public double y;
    Map<String, Rectangle> pageRectangles = new HashMap<>();
    PrinterJob printerJob;
    //Internationalized strings for the print dialogs and message boxes
    String currentPageLabel = "";
    String printLabel = "";
    String cancelLabel = "";
    String cancelPrintMessage = "";
    String printDialogHeading = "";
    String landscapeLabel = "";
    String portraitLabel = "";
    String printProgressHeading = "";
    String overallProgressLabel = "";
    String printProgressText = "";
    String printQuestion = "";
    String printStatusText = "";
    String pleaseWaitText = "";

    boolean pageDimsFixed = false;
    boolean printEntireApplet = false;
    //If print in progress, disable further printing
    boolean printInProgress = false;

    int ganttVPos = -1;
    int hPos = -1;
    int vPos = -1;
    private GanttHistView ganttHistView;
    private GanttSpreadView ganttSpreadView;

    //Views 
    private GanttView ganttView;
    private HOGSManager m_HManager;
    private HistView histView;

    JApplet treeApplet = null;
    PrintFrame printFrame;
    SpreadData spreadData;
    // Views...
    private SpreadView spreadView;
    private String ganttDataURL;
    private String imageURL;
    private String m_ganttErrMsg = "";
    private String m_ganttHistErrMsg = "";
    private String m_ganttSpreadErrMsg = "";
    private String m_histErrMsg = "";
    private String m_language = "en";

    private String m_selectionHandler;
    private String m_spreadErrMsg = "";
    private String timescaleURL;
    private StringLocalizer m_localizer;

    //Whether to enable the tree once the data is loaded
    boolean interAppletCommunication;

    //Whether Gantt group expansion changes are forwarded to the tree
    private boolean m_communicateWithTree = false;

    private int currentPage = 0;

    //Initialization of view info
    int currentView;
    //Number of print calls for the current page
    private int no_of_calls = 0;

    //Whether to print in portrait or landscape mode.Default is landscape
    int orientationChoice = LANDSCAPE;

    /**
     * Creates the applet with empty data; the data is read from the time scale
     * URL in init()
     */
    public HOGSApplet() {
        spreadData = new SpreadData();
        this.currentView = GANTT_ONLY;
    }

    /**
     * Constructor to set data that helps to display different views
     *
     * @param data data for the applet showing different views
     */
    public HOGSApplet(SpreadData data) {
        spreadData = data;
        this.currentView = HISTOGRAM_ONLY;
        m_HManager = new HOGSManager(data);
    }

    /**
     * init method of the applet. Performs initialization of the JSObject if
     * exists Reads Time scale info, view information URL's, Gantt data URL'
     */
    @Override
    public synchronized void init() {

        // A value such as "fr_CA" is cut to "fr". Only the language part is used to build the
        // Locale.
        if (getParameter("LANGUAGE") != null) {
            m_language = getParameter("LANGUAGE");
            //cut the string at the _ if there is one... i.e. strip country code
            if (m_language.indexOf('_') != -1) {
                m_language = m_language.substring(0, m_language.indexOf('_'));
            }
        }
        //Looking up global string localizer with the locale of this applet
        m_localizer = StringLocalizerFactory.getStringLocalizer(new Locale(m_language, "", ""));

        spreadData.setApplet(this);
        //Add this applet to the hash map of applets
        String hogsRef = this.getParameter("HOGS_REF");
        // The applet registers under HOGS_REF, or "hogs" by default, so that other applets can
        // find it through PApplet.getApplet.
        if(hogsRef == null)
        {
        	 hogsRef = "hogs"; //$NON-NLS-1$
        }
        super.addApplet(hogsRef);

        JSHelper.setJSObject(PApplet.getWindow(this));

        if (this.getParameter("SAVE_TIMESCALESTATE_JSMETHOD") != null) {
            JSHelper.setJSMethodName(this.getParameter("SAVE_TIMESCALESTATE_JSMETHOD"));
        } else {
            JSHelper.setJSMethodName("");
        }

        //Thread that reads/parses the XML for the timescale information.
        Thread readXML = null;
        if (this.getParameter(SELECTION_HANDLER) != null) {
            m_selectionHandler = this.getParameter(SELECTION_HANDLER);
        }

        if (this.getParameter(COMMUNICATE_WITH_TREE) != null) {
            final String paramValue = this.getParameter(COMMUNICATE_WITH_TREE);
            m_communicateWithTree = paramValue.equalsIgnoreCase("true"); //$NON-NLS-1$
        }

        m_ganttErrMsg = m_localizer.getLocalString("txt.gantt_err");
        m_histErrMsg = m_localizer.getLocalString("txt.hist_err");
        m_spreadErrMsg = m_localizer.getLocalString("txt.spread_err");
        m_ganttHistErrMsg = m_localizer.getLocalString("txt.gantt_hist_err");
        m_ganttSpreadErrMsg = m_localizer.getLocalString("txt.gantt_spread_err");

        if (this.getParameter(HISTO_ERROR_MESSAGE) != null) {
            m_histErrMsg = this.getParameter(HISTO_ERROR_MESSAGE);
        }

        m_printCurrentView = m_localizer.getLocalString("txt.printcurrentview");
        m_printAll = m_localizer.getLocalString("txt.printAll");
        printQuestion = m_localizer.getLocalString("txt.printQuestion");
        printLabel = m_localizer.getLocalString("txt.print");
        cancelLabel = m_localizer.getLocalString("txt.cancel");
        landscapeLabel = m_localizer.getLocalString("txt.landscape");
        portraitLabel = m_localizer.getLocalString("txt.portrait");
        printDialogHeading = m_localizer.getLocalString("txt.printdlgheading");
        printProgressHeading = m_localizer.getLocalString("txt.pringprogressheading");
        printProgressText = m_localizer.getLocalString("txt.printprogresstext");
        pleaseWaitText = m_localizer.getLocalString("txt.PleaseWait");
        cancelPrintMessage = m_localizer.getLocalString("txt.cancelprintmsg");
        overallProgressLabel = m_localizer.getLocalString("lbl.overallprogress");
        currentPageLabel = m_localizer.getLocalString("lbl.currentpage");
        m_glLabel = m_localizer.getLocalString("lbl.show_gantt_legend");
        m_hlLabel = m_localizer.getLocalString("lbl.show_hist_legend");
        spreadData.setShowHLegendLabel(m_hlLabel);
        spreadData.setShowGLegendLabel(m_glLabel);
        spreadData.setPrintLabel(printLabel);
        if (this.getParameter(JS_METHOD_NAME) != null) {
            spreadData.setJSMethodName(this.getParameter(JS_METHOD_NAME));
        }

        //Whether the tree is enabled once the data is loaded
        if (this.getParameter(INTER_APPLET_COMMUN) != null) {
            interAppletCommunication = this.getParameter(INTER_APPLET_COMMUN).equalsIgnoreCase("true"); //$NON-NLS-1$
        }
      
        // The tree applet is looked up by TREE_REF, or "tree" by default. It stays null if no
        // applet is registered under that name when this runs, and then tree calls are skipped.
        String treeRef = this.getParameter("TREE_REF");
        if(treeRef == null)
        {
        	treeRef = "tree"; //$NON-NLS-1$
        }
        treeApplet = PApplet.getApplet(treeRef);
      

        spreadData.setGanttDataURL(ganttDataURL);
        spreadData.setImageURL(imageURL);
        spreadData.setSelectionHandler(m_selectionHandler);

        try {
            final URL documentBase = this.getDocumentBase();
            String prefix = documentBase.getProtocol() + "://" + documentBase.getHost();

            // URL.getPort returns -1 when the document URL has no explicit port. In that case the
            // prefix is only scheme and host, and SpreadData is told the port was negative.
            final int port = documentBase.getPort();
            if (port > 0) {
                prefix = prefix + ":" + port;
            } else {
                spreadData.setPortNegative(true);
            }

            timescaleURL = this.getParameter(TIMESCALE_URL);
            timescaleURL = spreadData.getValidatedURL(timescaleURL);
            final String currentViewParam = this.getParameter(CURRENT_VIEW);
            this.ganttDataURL = this.getParameter(GANTT_DATA_URL);
            this.ganttDataURL = spreadData.getValidatedURL(this.ganttDataURL);
            this.imageURL = this.getParameter(IMAGE_URL);
            // IMAGE_URL is treated as a path and prefixed with the document's scheme, host and
            // optional port.
            if (this.imageURL != null) {
                this.imageURL = prefix + this.imageURL;
            }

            spreadData.setImageURL(this.imageURL);
            final ImageUtil util = new ImageUtil(spreadData.getImageURL());
            util.addImage("minus.gif");
            util.addImage("plus.gif");
            spreadData.setImageUtil(util);

            // CURRENT_VIEW must be 1 to 5. Out-of-range or non-numeric values become 1
            // (GANTT_ONLY). A missing or blank value keeps the constructor's default.
            if (currentViewParam != null && currentViewParam.trim().length() > 0) {
                try {
                    this.currentView = Integer.parseInt(currentViewParam);
                    if (this.currentView < 1 || this.currentView > 5) {
                        this.currentView = GANTT_ONLY;
                    }
                } catch (NumberFormatException nfe) {
                    //The default value is set to 1
                    this.currentView = GANTT_ONLY;
                }
            }

            //Create the XML Reader here.
            final SpreadData m_aData = spreadData;
            final HOGSApplet m_aThis = this;
            final URL m_xmlFile = new URL(timescaleURL);
            // Reads the time scale XML, parses it into the spreadData object
            // and applies the saved time scale state.
            final Runnable asyncXMLReader = new Runnable() {
                @Override
                public synchronized void run() {
                    try {
                        m_aThis.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        int data = 0;

                        final InputStream is = m_xmlFile.openStream();

                        final byte[] bytes = new byte[2048];

                        while ((data = is.read(bytes)) != -1) {
                            buffer.write(bytes, 0, data);
                        }
                        is.close();

                        // The whole response is buffered and decoded as UTF-8 before parsing,
                        // because the parser reads from a StringReader.
                        final String xml = buffer.toString("UTF-8").trim();

                        final StringReader m_aReader = new StringReader(xml);
                        m_aData.parse(m_aReader);
                        // On a parse failure, only a repaint is requested. paint() then shows
                        // SpreadData's exception message, and no manager or view is created.
                        if (m_aData.isException()) {
                            repaint();
                            return;
                        }

                        //Apply all view state related changes
                        HOGSApplet.this.applyViewState(HOGSApplet.this.getParameter(TIMESCALE_COOKIE_VALUE));
                        
            	        m_aThis.setHManager(new HOGSManager(m_aData));
            	        
            	        m_aThis.updateView();
            	        
                        String paramValue = HOGSApplet.this.getParameter(SHOW_GANTT_LEGEND);
                        // Legend parameters are applied only in views that show that legend.
                        if (paramValue != null && (HOGSApplet.this.currentView == GANTT_ONLY || HOGSApplet.this.currentView == GANTT_AND_HISTOGRAM)) {
                            HOGSApplet.this.spreadData.setShowGLegend(paramValue.equalsIgnoreCase("true")); //$NON-NLS-1$
                        }

                        paramValue = HOGSApplet.this.getParameter(SHOW_HISTO_LEGEND);
                        if (paramValue != null && (HOGSApplet.this.currentView == HISTOGRAM_ONLY || HOGSApplet.this.currentView == GANTT_AND_HISTOGRAM)) {
                            HOGSApplet.this.spreadData.setShowHLegend(paramValue.equalsIgnoreCase("true")); //$NON-NLS-1$
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        m_aThis.setCursor(Cursor.getDefaultCursor());
                        if (HOGSApplet.this.treeApplet != null && HOGSApplet.this.interAppletCommunication) {
                            ((AppletTree) HOGSApplet.this.treeApplet).enableTree();
                        }
                    }

                    repaint();
                }
            };
            readXML = new Thread(asyncXMLReader);

            readXML.setPriority(Thread.MIN_PRIORITY);
        } catch (Throwable e) {
            e.printStackTrace();
        }//End of try/catch block

        // The Gantt data URL is set again here because the earlier call ran before the parameter
        // was read.
        spreadData.setGanttDataURL(this.ganttDataURL);

        if (readXML != null) {
            readXML.start();
        }
    }//End of public synchronized void init() 

    /**
     * Set the view to specified view constant.
     *
     * @param view int with corresponding to a view constant
     */
    public void setView(final int view) {
        // Switching to the same view does nothing. Otherwise the new view is built first, and then
        // the old view's field is cleared so only the current view stays referenced.
        if (view != this.currentView) {
            final int backup = this.currentView;
            this.currentView = view;
            this.updateView();
            if (backup == SPREADSHEET_ONLY) {
                this.spreadView = null;
            } else if (backup == GANTT_AND_SPREADSHEET) {
                this.ganttSpreadView = null;
            } else if (backup == GANTT_ONLY) {
                this.ganttView = null;
            } else if (backup == GANTT_AND_HISTOGRAM) {
                this.ganttHistView = null;
            } else if (backup == HISTOGRAM_ONLY) {
                this.histView = null;
            }
        }
    }

    /**
     * Get the current view of the applet
     * @return int indicating the current view
     */
    public int getView() {
        return this.currentView;
    }

    /**
     * Update the GanttSpread view hpos,VPos etc for gantt and spread sheet
     * Update the Histogram view hpos, vpos Update Gantt view hpos, vpos Update
     * Gantt and Histogram view hpos,vpos
     */
    public void updateView() {
        // NODE_ID and the scroll positions are passed to JSHelper before the view is rebuilt.
        // TSDENSITY reports the current time unit width through the default JavaScript method.
        if(this.getParameter("NODE_ID")!=null) {
            JSHelper.setParam("NODE_ID", this.getParameter("NODE_ID")); //$NON-NLS-1$
        }
    	if (this.currentView == GANTT_ONLY) {
            JSHelper.setParam("HPOS", String.valueOf(hPos)); //$NON-NLS-1$
            JSHelper.setParam("GANTT_VPOS", String.valueOf(vPos)); //$NON-NLS-1$

            JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(spreadData.getTimeUnitWidth())); //$NON-NLS-1$
            ganttOnly();
        } else if (this.currentView == HISTOGRAM_ONLY) {
            JSHelper.setParam("HPOS", String.valueOf(hPos)); //$NON-NLS-1$
            JSHelper.setParam("VPOS", String.valueOf(vPos)); //$NON-NLS-1$
            JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(spreadData.getTimeUnitWidth())); //$NON-NLS-1$
            histogramOnly();
        } else if (this.currentView == SPREADSHEET_ONLY) {
            JSHelper.setParam("HPOS", String.valueOf(hPos)); //$NON-NLS-1$
            JSHelper.setParam("VPOS", String.valueOf(vPos)); //$NON-NLS-1$
            JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(spreadData.getTimeUnitWidth())); //$NON-NLS-1$
            spreadOnly();
        } else if (this.currentView == GANTT_AND_SPREADSHEET) {
           JSHelper.setParam("HPOS", String.valueOf(hPos)); //$NON-NLS-1$
            JSHelper.setParam("VPOS", String.valueOf(vPos)); //$NON-NLS-1$
            JSHelper.setParam("GANTT_VPOS", String.valueOf(this.ganttVPos)); //$NON-NLS-1$
            JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(spreadData.getTimeUnitWidth())); //$NON-NLS-1$
            ganttAndSpread();
        } else if (this.currentView == GANTT_AND_HISTOGRAM) {
            JSHelper.setParam("HPOS", String.valueOf(hPos)); //$NON-NLS-1$
            JSHelper.setParam("VPOS", String.valueOf(vPos)); //$NON-NLS-1$
            JSHelper.setParam("GANTT_VPOS", String.valueOf(this.ganttVPos)); //$NON-NLS-1$
            JSHelper.callDefaultJSMethod("TSDENSITY", String.valueOf(spreadData.getTimeUnitWidth())); //$NON-NLS-1$
            ganttAndHistogram();
        }

        //Lay out and repaint the new view
        this.invalidate();
        this.validate();
        this.repaint();

        //Make sure these scroll to the restored positions
        if (this.currentView == SPREADSHEET_ONLY) {
            if (HOGSApplet.this.spreadView != null) {
                if (HOGSApplet.this.hPos >= 0) {
                    HOGSApplet.this.spreadView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
                } else {
                	HOGSApplet.this.spreadView.shiftViewTo(HOGSApplet.this.spreadData.getSpreadStartOffset());
                }
                if (HOGSApplet.this.vPos >= 0) {
                    HOGSApplet.this.spreadView.setVerScrollPosition(HOGSApplet.this.vPos);
                }
            }
        } else if (this.currentView == HISTOGRAM_ONLY) {
            if (HOGSApplet.this.histView != null) {
                if (HOGSApplet.this.hPos >= 0) {
                    HOGSApplet.this.histView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
                } else {
                	HOGSApplet.this.histView.shiftViewTo(HOGSApplet.this.spreadData.getHistogramStartOffset());
                }
            }
        } else if (this.currentView == GANTT_AND_SPREADSHEET) {
            if (HOGSApplet.this.ganttSpreadView != null) {
                if (HOGSApplet.this.hPos >= 0) {
                    HOGSApplet.this.ganttSpreadView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
                } else {
                	HOGSApplet.this.ganttSpreadView.shiftViewTo(HOGSApplet.this.spreadData.getGanttStartOffset());
                }

                if (HOGSApplet.this.vPos >= 0) {
                    HOGSApplet.this.ganttSpreadView.setVerSpreadPosition(HOGSApplet.this.vPos);
                }
                if (HOGSApplet.this.ganttVPos >= 0) {
                    HOGSApplet.this.ganttSpreadView.setVerGanttPosition(HOGSApplet.this.ganttVPos);
                }
            }
        } else if (this.currentView == GANTT_AND_HISTOGRAM) {
            if (HOGSApplet.this.ganttHistView != null) {
                if (HOGSApplet.this.hPos >= 0) {
                    HOGSApplet.this.ganttHistView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
                } else {
                	HOGSApplet.this.ganttHistView.shiftViewTo(HOGSApplet.this.spreadData.getGanttStartOffset());
                }
                if (HOGSApplet.this.ganttVPos >= 0) {
                    HOGSApplet.this.ganttHistView.setVerScrollPosition(HOGSApplet.this.ganttVPos);
                }
            }
        }
    }//End of  public void updateView()

    /**
     * Drawing method to paint the component. Checks whether all data has been
     * parsed correctly Repaint different views depending on the current view
     *
     * @param g the specified <code>Graphics</code> context
     */
    @Override
    public void paint(final Graphics g) {
        try{
        	// A parse error takes priority over all other drawing.
        	if (this.spreadData.isException()) {
                paintExceptionMessage(g);
                return;
            }

            //If no data has been parsed, we return immediately
            if (!this.spreadData.isReadyToDraw()) {
                final Color c = g.getColor();
                g.setColor(Color.white);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
                g.setColor(c);
                return;
            }

            // Child views are painted first. A missing-data message drawn after them covers them
            // with white.
            super.paint(g);

            //Show Error message if Gantt is null
            if (this.currentView == GANTT_ONLY) {
                if (this.spreadData.hasGanttData()) {
                    this.ganttView.setLegendLocation();
                } else {
                    g.setColor(Color.white);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.setColor(Color.black);
                    printErrorMessage(g, m_ganttErrMsg); //$NON-NLS-1$
                }
            }
            //Show Error message if Histogram is null
            else if (this.currentView == HISTOGRAM_ONLY) {
                if (this.spreadData.hasHistogramData()) {
                    this.histView.setLegendLocation();

                } else {
                    g.setColor(Color.white);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.setColor(Color.black);
                    printErrorMessage(g, m_histErrMsg); //$NON-NLS-1$
                }
            }
            //Show Error message if Gantt and histogram data is null
            else if (this.currentView == GANTT_AND_HISTOGRAM) {
                //Condition checks if either is null
                if (!this.spreadData.hasGanttData() || !this.spreadData.hasHistogramData()) {
                    g.setColor(Color.white);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.setColor(Color.black);
                    printErrorMessage(g, m_ganttHistErrMsg); //$NON-NLS-1$
                } else {
                    this.ganttHistView.setLegendLocation();
                }
            }
            //Show Error message if  Gantt and spread sheet data is null
            else if (this.currentView == GANTT_AND_SPREADSHEET) {
                //Condition checks if either is null
                if (!this.spreadData.hasGanttData() || !this.spreadData.hasSpreadsheetData()) {
                    g.setColor(Color.white);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.setColor(Color.black);
                    printErrorMessage(g, m_ganttSpreadErrMsg); //$NON-NLS-1$
                }
            }
            //Show Error message if  Spread sheet data is null
            else if (this.currentView == SPREADSHEET_ONLY) {
                if (!this.spreadData.hasSpreadsheetData()) {
                    g.setColor(Color.white);
                    g.fillRect(0, 0, this.getWidth(), this.getHeight());
                    g.setColor(Color.black);
                    printErrorMessage(g, m_spreadErrMsg); //$NON-NLS-1$
                }
            }
        }catch(Exception e)
        {
        	
        }
    }//End of public void paint(Graphics g)

    /**
     * This method is used to write different error messages in different views
     *
     * @param g the specified <code>Graphics</code> context
     * @param errorMessage the specified error message
     */
    public void printErrorMessage(Graphics g, final String errorMessage) {
        final FontMetrics fm = g.getFontMetrics();
        final int stringWidth = fm.stringWidth(errorMessage);
        final int fontHeight = fm.getHeight();
        final int width = this.getWidth();
        final int height = this.getHeight();
        // Centres the text. For example, a width of 400 and text width of 100 give xStart = 150.
        // yStart is used as the baseline, so the text sits slightly above the true centre.
        final int xStart = (width - stringWidth) / 2;
        final int yStart = (height - fontHeight) / 2;
        g.drawString(errorMessage, xStart, yStart);
    }

    /**
     * Gantt only view add Gantt object instance to the content pane(view
     * center) and set the scroll position Set the legend locations and resize
     * flags for Histogram legend and gantt legend
     */
    public void ganttOnly() {
        // Every view builder empties the content pane first, so only one view is ever shown. If
        // data is missing the pane stays empty and paint() draws the error message.
        this.getContentPane().removeAll();
        this.getContentPane().setLayout(new BorderLayout(0, 0));
        if (this.spreadData.hasGanttData()) {
            this.ganttView = new GanttView(this.spreadData, m_HManager);
            
            if (HOGSApplet.this.hPos >= 0) {
                HOGSApplet.this.ganttView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
            } else {
            	HOGSApplet.this.ganttView.shiftViewTo(HOGSApplet.this.spreadData.getGanttStartOffset());
            }

            if (HOGSApplet.this.vPos >= 0) {
                HOGSApplet.this.ganttView.setVerScrollPosition(HOGSApplet.this.vPos);
            }

            this.getContentPane().add(this.ganttView, BorderLayout.CENTER);

            final JLayeredPane pane = this.getRootPane().getLayeredPane();
          	
            final GanttLegend ganttLegend = m_HManager.getGLegend();
       
            final HistogramLegend histLegend = m_HManager.getHLegend();
            // The legend is given a small initial size and marked for resizing. It is removed from
            // the layered pane before being added again, so repeated view switches do not add it
            // twice.
            ganttLegend.setSize(10, 10);
            ganttLegend.setVisible(true);
            ganttLegend.setResize(true);
            pane.remove(histLegend);
            pane.remove(ganttLegend);
            pane.add(ganttLegend, JLayeredPane.PALETTE_LAYER);
            // The expansion listener is registered only when COMMUNICATE_WITH_TREE is "true".
            // stateChanged then forwards Gantt group changes to the tree.
            if (this.m_communicateWithTree) {
                this.m_HManager.getGDisplay().addExpansionListener(this);
            }
        }
    }

    /**
     * Histogram only view add Histogram object instance to the content pane
     * (view center) and set the scroll position Set the legend locations and
     * resize flags for Histogram legend and gantt legend Assigns the layered
     * pane to the histogram display
     */
    public void histogramOnly() {
        this.getContentPane().removeAll();
        if (this.spreadData.hasHistogramData()) {
            this.getContentPane().setLayout(new BorderLayout(0, 0));
            this.histView = new HistView(this.spreadData, m_HManager);
            
           if (HOGSApplet.this.hPos >= 0) {
                HOGSApplet.this.histView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
            } else {
            	HOGSApplet.this.histView.shiftViewTo(HOGSApplet.this.spreadData.getHistogramStartOffset());
            }
            if (HOGSApplet.this.vPos >= 0) {
                HOGSApplet.this.histView.setVerScrollPosition(HOGSApplet.this.vPos);
            }
            this.getContentPane().add(this.histView, BorderLayout.CENTER);

            final JLayeredPane pane = this.getRootPane().getLayeredPane();
           
            final GanttLegend ganttLegend = m_HManager.getGLegend();
          
            final HistogramLegend histLegend = m_HManager.getHLegend();
            
            final HistValueLabel hValueLabel = m_HManager.getHValues();
            
            final HistValueLabel hCValueLabel =  m_HManager.getHCValues();
            
            // The histogram legend and both value labels float on the palette layer. The display
            // gets the layered pane so it can position them.
            histLegend.setSize(10, 10);
            histLegend.setVisible(true);
            hValueLabel.setVisible(true);
            hCValueLabel.setVisible(true);
            histLegend.setResize(true);
            pane.remove(histLegend);
            pane.remove(ganttLegend);
            pane.add(histLegend, JLayeredPane.PALETTE_LAYER);
            pane.add(hValueLabel, JLayeredPane.PALETTE_LAYER);
            pane.add(hCValueLabel, JLayeredPane.PALETTE_LAYER);
           m_HManager.getHDisplay().setLPane(pane);
        }
    }//End of public void histogramOnly() 

    /**
     * Spread sheet only view Add SpreadView instance to view center Set the
     * Gantt and Histogram Legend's visibility to false
     */
    public  void spreadOnly() {
        this.getContentPane().removeAll();
        if (this.spreadData.hasSpreadsheetData()) {
            this.getContentPane().setLayout(new BorderLayout(0, 0));
            this.spreadView = new SpreadView(this.spreadData, m_HManager);
            this.getContentPane().add(this.spreadView, BorderLayout.CENTER);
            final GanttLegend ganttLegend = m_HManager.getGLegend();
           
            final HistogramLegend histLegend = m_HManager.getHLegend();
            
            // The spreadsheet view has no legends, so both are hidden and taken off the layered
            // pane.
            ganttLegend.setVisible(false);
            histLegend.setVisible(false);
            final JLayeredPane pane = this.getRootPane().getLayeredPane();
            pane.remove(histLegend);
            pane.remove(ganttLegend);
        }
    }//End of public void spreadOnly()

    /**
     * Gantt and spread sheet data Add the GanttSpread view object reference to
     * the view center Set the scroll positions HOrizontal and Vertical Show
     * the Gantt legend without resizing and hide the Histogram legend Add
     * expansion listener for this
     */
    public void ganttAndSpread() {
        this.getContentPane().removeAll();
        if (this.spreadData.hasGanttData() && this.spreadData.hasSpreadsheetData()) {
            this.getContentPane().setLayout(new BorderLayout(0, 0));
            this.ganttSpreadView = new GanttSpreadView(this.spreadData, m_HManager);
            if (HOGSApplet.this.hPos >= 0) {
                HOGSApplet.this.ganttSpreadView.setTimeScaleHorPosition(HOGSApplet.this.hPos);
            } else {
            	HOGSApplet.this.ganttSpreadView.shiftViewTo(HOGSApplet.this.spreadData.getGanttStartOffset());
            }
            if (HOGSApplet.this.vPos >= 0) {
                HOGSApplet.this.ganttSpreadView.setVerSpreadPosition(HOGSApplet.this.vPos);
            }
            if (HOGSApplet.this.ganttVPos >= 0) {
                HOGSApplet.this.ganttSpreadView.setVerGanttPosition(HOGSApplet.this.ganttVPos);
            }
            this.getContentPane().add(this.ganttSpreadView, BorderLayout.CENTER);
            final HistogramLegend histLegend = m_HManager.getHLegend();
            final GanttLegend ganttLegend = m_HManager.getGLegend();
           
            ganttLegend.setVisible(true);
            // In the Gantt-and-spreadsheet view the Gantt legend is shown without resizing, and
            // the histogram legend is hidden.
            ganttLegend.setResize(false);
            histLegend.setVisible(false);

            if (this.m_communicateWithTree) {
                this.m_HManager.getGDisplay().addExpansionListener(this);
            }
        }
    }//End of public void ganttAndSpread()

    /**
     * Implementation of gantt and histogram view Add the GanttHist view to the
     * view center, add the Histogram Legend,Gantt Legend,Histogram Values label
     * and cumulative values label to the layered pane and assign the pane to
     * the histogram display
     */
    public void ganttAndHistogram() {
        this.getContentPane().removeAll();
        if (this.spreadData.hasGanttData() && this.spreadData.hasHistogramData()) {
            this.getContentPane().setLayout(new BorderLayout(0, 0));
            this.ganttHistView = new GanttHistView(this.spreadData, m_HManager);

            this.getContentPane().add(this.ganttHistView, BorderLayout.CENTER);

            final JLayeredPane pane = this.getRootPane().getLayeredPane();
            final GanttLegend ganttLegend = m_HManager.getGLegend();
            final HistogramLegend histLegend = m_HManager.getHLegend();
            final HistValueLabel vals = m_HManager.getHValues();
            final HistValueLabel cVals = m_HManager.getHCValues();
            // Both legends use a fixed size here, unlike the single-chart views, which let the
            // legend resize.
            ganttLegend.setSize(10, 10);
            ganttLegend.setVisible(true);
            ganttLegend.setResize(false);
            histLegend.setSize(10, 10);
            histLegend.setVisible(true);
            histLegend.setResize(false);
            vals.setVisible(true);
            cVals.setVisible(true);
            pane.remove(histLegend);
            pane.remove(ganttLegend);
            pane.add(histLegend, JLayeredPane.PALETTE_LAYER);
            pane.add(ganttLegend, JLayeredPane.PALETTE_LAYER);
            pane.add(vals, JLayeredPane.PALETTE_LAYER);
            pane.add(cVals, JLayeredPane.PALETTE_LAYER);
            if (this.m_communicateWithTree) {
                this.m_HManager.getGDisplay().addExpansionListener(this);
            }
            m_HManager.getHDisplay().setLPane(pane);
        }
    }//End of public void ganttAndHistogram() 

	
    /**
     * Get the HOGSManager object associated with this applet
     *
     * @return HOGSManager associated with this applet
     */
    public HOGSManager getHOGSManager() {
        return this.m_HManager;
    }

    /**
     * Callback method called when a Gantt bar is expanded or collapsed.
     *
     * @param gee the GroupExpansionEvent indicating the change
     */
    @Override
    public void  stateChanged(final GroupExpansionEvent gee) {
        if (this.treeApplet != null) {
            final GanttBarGroup group = (GanttBarGroup) gee.getSource();

            if (group != null) {
                // Group keys have the form "id:type". The type is empty when there is no ':'. A
                // null key is treated as empty.
                String key = group.getKey();
                if (key == null) {
                    key = ""; //$NON-NLS-1$
                }
                String id = ""; //$NON-NLS-1$
                String type = ""; //$NON-NLS-1$
                final StringTokenizer tokenizer = new StringTokenizer(key, ":"); //$NON-NLS-1$
                id = tokenizer.nextToken();

                if (tokenizer.hasMoreTokens()) {
                    type = tokenizer.nextToken();
                }

                // The expansion state is forwarded to the tree applet. expandNode is called with
                // false as its third argument.
                if (gee.isExpanded()) {
                    ((AppletTree) this.treeApplet).expandNode(id, type, false);
                } else {
                    ((AppletTree) this.treeApplet).collapseNode(id, type);
                }
            }
        }
    }
    
    /**
     * Method to apply the saved time scale state to this applet.
     *
     * @param state URL encoded, colon(:) separated string. The first token is
     * skipped, followed by the time unit width, the horizontal position and two
     * vertical positions.
     */
    void applyViewState(final String state) throws UnsupportedEncodingException {
        // A null or blank state leaves hPos, vPos and ganttVPos at -1, which the views treat as
        // "nothing saved" and scroll to their start offsets instead.
        if (state == null || state.trim().length() == 0) {
            return;
        }

        // The state is URL-decoded first, then split on ':'. The tokens are: an ignored leading
        // token, the time unit width, the horizontal position, and two vertical positions.
        final StringTokenizer tokenizer = new StringTokenizer(URLDecoder.decode(state, "UTF-8"), ":"); //$NON-NLS-1$

        try {
            tokenizer.nextToken();
            int parseInt = Integer.parseInt(tokenizer.nextToken());
            // A zero or negative width falls back to 60 so the time scale never gets a
            // non-positive unit width.
            if (parseInt <= 0) {
                parseInt = 60;
            }
            this.spreadData.setTimeUnitWidth(parseInt);
            this.hPos = Integer.parseInt(tokenizer.nextToken());

            final int parseInt1 = Integer.parseInt(tokenizer.nextToken());
            final int parseInt2 = Integer.parseInt(tokenizer.nextToken());
            this.vPos = parseInt1;

            // In the two split views, the first vertical value belongs to the Gantt pane and the
            // second to the spreadsheet or histogram pane. In single views, the first value is the
            // only vertical position. This means currentView must already be set before this
            // method runs.
            if (this.currentView == GANTT_AND_SPREADSHEET || this.currentView == GANTT_AND_HISTOGRAM) {
                this.ganttVPos = parseInt1;
                this.vPos = parseInt2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//End of void applyViewState(String state) throws UnsupportedEncodingException

    /**
     * Method to control the printable applet and its different components as
     * pages.
     *
     * @param graphics Graphics object for the printablePane
     * @param pageFormat Format of page for printing
     * @param currentPage Current page count being printed
     */
    @Override
    public int print(Graphics graphics, final PageFormat pageFormat, final int currentPage) {

        // Once the cancel button in PrintFrame has cancelled the job, every later page request
        // reports that no page exists, which ends the job.
        if (this.printerJob.isCancelled()) {
            return NO_SUCH_PAGE;
        }

        // our orientation choice might have been switched inside the print dialog
        if (this.orientationChoice == LANDSCAPE) {
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        }
        if (this.orientationChoice == PORTRAIT) {
            pageFormat.setOrientation(PageFormat.PORTRAIT);
        }

        // Page 0 is always requested first, so the page rectangles are built here once per job and
        // the page bar's maximum becomes the page count. currentPage is reset so the repeat-call
        // counting starts fresh.
        if (currentPage == 0) {
            // We do this only once...
            this.fixPageDims(pageFormat);
            this.printFrame.getPageProgressBar().setMaximum(this.pageRectangles.size());
            this.currentPage = 0;
        }

        // print method may be called several times for the same page
        if (this.currentPage == currentPage) {
            this.no_of_calls++;
        } else {
            this.currentPage = currentPage;
            this.printFrame.getPrintMiniBar().setMaximum(this.no_of_calls);
            this.no_of_calls = 0;
        }
        // update progress bar

        this.printFrame.getPageProgressBar().setValue(currentPage);
        final String[] statusArgs = {String.valueOf(currentPage + 1), String.valueOf(this.pageRectangles.size())};
        this.printStatusText = this.m_localizer.getFormattedLocalString("txt.printstatustext", statusArgs); //$NON-NLS-1$
        this.printFrame.getPageProgressBar().setString(this.printStatusText + ". " + this.pleaseWaitText);
        this.printFrame.getPageProgressBar().setStringPainted(true);

        this.printFrame.getPrintMiniBar().setValue(this.no_of_calls);
        this.printFrame.getPrintMiniBar().setStringPainted(true);

        // The progress bars are updated before this check, so the final call past the last page
        // still shows the status text before returning NO_SUCH_PAGE.
        if (currentPage >= this.pageRectangles.size()) {
            return NO_SUCH_PAGE;
        }

        // UI items that poke their head beyond the actual size 
        //of the component will be cut off by the graphics.setClip. 
        final Graphics2D graphics2D = (Graphics2D) graphics;
        Rectangle rectangle;
        rectangle = this.pageRectangles.get("PageIndex" + currentPage);

        final double x = rectangle.getX();
        final double y = rectangle.getY();
        final double height = rectangle.getHeight();

        // The clip keeps drawing inside the imageable area, shortened by the page rectangle's
        // height, so components that extend past their own bounds are cut off at the page edge.
        graphics2D.setClip((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY(), (int) pageFormat.getImageableWidth(), (int) (pageFormat.getImageableHeight() - height));
        // Move the page rectangle's origin to the imageable origin
        graphics2D.translate(pageFormat.getImageableX() - x, pageFormat.getImageableY() - y);

        if (this.printEntireApplet) {
            this.getContentPane().print(graphics2D);
            this.getRootPane().getLayeredPane().print(graphics2D);
        } else {
            if (this.currentView == GANTT_ONLY) {
                this.ganttView.printJob(graphics2D, rectangle, currentPage);
            } else if (this.currentView == HISTOGRAM_ONLY) {
                this.histView.printJob(graphics2D, rectangle, currentPage);
            } else if (this.currentView == SPREADSHEET_ONLY) {
                this.spreadView.printJob(graphics2D);
            } else if (this.currentView == GANTT_AND_SPREADSHEET) {
                this.ganttSpreadView.printJob(graphics2D);
            } else if (this.currentView == GANTT_AND_HISTOGRAM) {
                this.ganttHistView.printJob(graphics2D, rectangle, currentPage);
            }
        }
        return PAGE_EXISTS;
    }//End of public int print(java.awt.Graphics graphics, java.awt.print.PageFormat
    // pageFormat,int currentPage)

    /**
     * Calculate the page dimensions and store them in the rectangles
     * 
     * @param pageFormat the page format
     */
    private void fixPageDims(final PageFormat pageFormat) {
        // The rectangles are built only once per job. invokePrint clears pageDimsFixed and
        // pageRectangles before each new job.
        if (this.pageDimsFixed) {
            return;
        }

        // for now, assume hpos 0,0..
        final double pixelsPerPage = pageFormat.getImageableWidth();

        double totalContentWidth = 0;
        double totalContentHeight = 0;

        if (this.currentView == GANTT_ONLY) {
            totalContentWidth = this.spreadData.getGraphWidth();
            totalContentHeight = this.spreadData.getGanttHeight();

        } else if (this.currentView == HISTOGRAM_ONLY) {
            totalContentWidth = this.spreadData.getGraphWidth();
            // The histogram content height is taken as the page's imageable height minus the time
            // scale, so it fills one page row.
            totalContentHeight = pageFormat.getImageableHeight() - this.spreadData.getTimeScaleHeight();
        } else if (this.currentView == SPREADSHEET_ONLY) {
            totalContentWidth = this.spreadView.getSpreadWidth();
            totalContentHeight = this.spreadView.getSpreadHeight();
        } else if (this.currentView == GANTT_AND_SPREADSHEET) {
            totalContentWidth = this.ganttSpreadView.getGanttSpreadWidth();
            totalContentHeight = this.ganttSpreadView.getGanttSpreadHeight();
        } else if (this.currentView == GANTT_AND_HISTOGRAM) {
            totalContentWidth = this.ganttHistView.getGanttHistWidth();
            totalContentHeight = this.ganttHistView.getGanttHistHeight();
        }

        // When the whole applet is printed, its on-screen size replaces the view's content size.
        if (this.printEntireApplet) {
            totalContentWidth = this.getWidth();
            totalContentHeight = this.getHeight();
        }

        //
        // build list of page rects. This is easy
        // all pages same size
        // make sure whole content covered
        // we don't take into account the current hpos. so some stuff
        // may be skipped.
        //
        int horzPageCount = 0;
        int pageIndex = 0;
        // Horizontal page count is the ceiling of content width over imageable width. For example,
        // 1500 px of content with 540 px per page gives 1500 % 540 = 420, so 2 + 1 = 3 pages.
        // Exactly 1080 px gives 2 pages.
        if (totalContentWidth % pixelsPerPage != 0) {
            horzPageCount = (int) (totalContentWidth / pixelsPerPage) + 1;
        } else {
            horzPageCount = (int) (totalContentWidth / pixelsPerPage);
        }
        final double pageHeight = pageFormat.getImageableHeight();
        double start_y = 0;
        double end_y = 0;
        // Rows of pages are added until the row start passes the content height. Because end_y is
        // 0 at this point, each row starts one imageable height below the previous one.
        while (start_y < totalContentHeight) {
            double end_x = 0;
            final double pageBottom = start_y + pageHeight;
            for (int i = 0; i < horzPageCount; i++) {
                end_x = end_x + pixelsPerPage;
                final double bottomExtension = pageBottom > 600 && pageBottom < 700 ? 100 : 0;
            }

            double x_1 = 0;
            end_y = 0;
            for (int i = 0; i < horzPageCount; i++) {
                // Keys are "PageIndex" followed by a running number in row-major order, matching
                // the page index that print() looks up. The third and fourth Rectangle arguments
                // are the width and height fields.
                this.pageRectangles.put("PageIndex" + pageIndex, new Rectangle((int) x_1, (int) start_y, (int) (x_1 + pixelsPerPage), (int) end_y));
                pageIndex++;
                x_1 = x_1 + pixelsPerPage;
            }
            start_y = start_y - end_y + pageHeight;
        }
        this.pageDimsFixed = true;
    }

    /**
     * Method to trigger the printing action. Triggers the PrintJob action.
     */
    public void invokePrint() {
        final Runnable run = new Runnable() {
            @Override
            public void run() {

                // printInProgress stops a second dialog or job from starting while one is running
                // on another thread. It is cleared at the end whatever the outcome.
                if (HOGSApplet.this.printInProgress) {
                    return;
                }

                HOGSApplet.this.printInProgress = true;

                // create choice of orientations
                JComboBox orientation;
                // The current orientation is placed first so that the combo box shows it as the
                // selected item.
                if (HOGSApplet.this.orientationChoice == PORTRAIT) {
                    final Object[] items = {
                        HOGSApplet.this.portraitLabel, 
                        HOGSApplet.this.landscapeLabel};
                    orientation = new JComboBox(items);
                } else {
                    final Object[] items = {
                        HOGSApplet.this.landscapeLabel, 
                        HOGSApplet.this.portraitLabel
                    };

                    orientation = new JComboBox(items);
                }
                orientation.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(final ItemEvent event ) {
                        if (event.getItem().equals(HOGSApplet.this.landscapeLabel) && event.getStateChange() == ItemEvent.SELECTED) {
                            HOGSApplet.this.orientationChoice = LANDSCAPE;
                        }
                        if (event.getItem().equals(HOGSApplet.this.portraitLabel) && event.getStateChange() == ItemEvent.SELECTED) {
                            HOGSApplet.this.orientationChoice = PORTRAIT;
                        }
                    }
                });

                ImageIcon ic = null;

                try {
                    ic = new ImageIcon(new URL(HOGSApplet.this.spreadData.getImageURL() + "Printnew2.gif"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //	pop up a dialog asking which page        
                final Object[] possibleValues = {
                    orientation,
                    HOGSApplet.this.m_printCurrentView,
                    HOGSApplet.this.m_printAll,
                    HOGSApplet.this.cancelLabel
                };

                final int choice = JOptionPane.showOptionDialog(HOGSApplet.this, HOGSApplet.this.printQuestion, HOGSApplet.this.printDialogHeading, 
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, ic, possibleValues, possibleValues[0]);

                // The choice index refers to possibleValues: 0 is the orientation combo, 1 is the
                // current-view label, 2 is the print-all label and 3 is cancel. Closing the dialog
                // returns -1, which prints nothing.
                HOGSApplet.this.printEntireApplet = (choice == 1);

                // 1 = print current view, 2 = print all
                if (choice == 1 || choice == 2) {
                    if (HOGSApplet.this.currentView == GANTT_ONLY || HOGSApplet.this.currentView == HISTOGRAM_ONLY || HOGSApplet.this.currentView == SPREADSHEET_ONLY 
                    		|| HOGSApplet.this.currentView == GANTT_AND_SPREADSHEET || HOGSApplet.this.currentView == GANTT_AND_HISTOGRAM) {
                        // do it now; wait ...
                        HOGSApplet.this.pageDimsFixed = false;
                        HOGSApplet.this.pageRectangles.clear();
                        HOGSApplet.this.printerJob = PrinterJob.getPrinterJob();
                        final PageFormat pf = HOGSApplet.this.printerJob.defaultPage();
                        if (HOGSApplet.this.orientationChoice == LANDSCAPE) {
                            pf.setOrientation(PageFormat.LANDSCAPE);
                        }
                        if (HOGSApplet.this.orientationChoice == PORTRAIT) {
                            pf.setOrientation(PageFormat.PORTRAIT);
                        }
                        HOGSApplet.this.printerJob.setCopies(1);
                        HOGSApplet.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        HOGSApplet.this.printFrame = new PrintFrame(HOGSApplet.this.printProgressHeading, HOGSApplet.this.printProgressText);
                        try {
                            // The applet itself is the Printable, so print(Graphics, PageFormat,
                            // int) is called back for each page while printerJob.print() blocks
                            // this thread.
                            HOGSApplet.this.printerJob.setPrintable(HOGSApplet.this, pf);
                            HOGSApplet.this.printFrame.setSize(530, 115);
                            HOGSApplet.this.printFrame.setResizable(false);
                            HOGSApplet.this.printFrame.setLocation(300, 300);
                            HOGSApplet.this.printFrame.setVisible(true);
                            // The progress frame cannot be closed by its window controls.
                            // Cancelling goes through its cancel button, which calls
                            // printerJob.cancel().
                            HOGSApplet.this.printFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                            HOGSApplet.this.printerJob.print();
                            HOGSApplet.this.printFrame.dispose();
                        } catch (Exception printException) {
                            HOGSApplet.this.printFrame.dispose();
                        }
                        HOGSApplet.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
                HOGSApplet.this.printInProgress = false;
            }
        };
        // The dialog and the blocking print call run on their own thread so the caller returns
        // immediately.
        new Thread(run).start();
    }//End of public void invokePrint() 

    /**
     * Method to return the vertical scrollbar width based on the platform
     *
     * @return the vertical scrollbar width on the platform
     */
    public static int getScrollbarWidth() {
        // -1 marks "not yet measured". The preferred width of a new JScrollBar is read once and
        // cached for later calls.
        if (scrollbarWidth < 0) {
            scrollbarWidth = (int) new JScrollBar().getPreferredSize().getWidth();
        }
        return scrollbarWidth;
    }

    /**
     * Set the HOGSManager object of this applet
     *
     * @param mgr the specified HOGSManager object
     */
    public void setHManager(final HOGSManager mgr) {
        this.m_HManager = mgr;
    }

    /**
     * Paint the Exception Message contained in the applet data
     *
     * @param g the <code>Graphics</code> context to use for painting
     */
    public void paintExceptionMessage(Graphics g) {
    	if (this.spreadData.getExceptionMessage() == null) {
            System.out.println("HOGSApplet.paintExceptionMessage: exception message is null"); //$NON-NLS-1$
            return;
        }
        int width = this.getWidth(); 
        int height = this.getHeight(); 

        int maxLineWidth = (int) (width * 0.8);

        String exceptionMessage = this.spreadData.getExceptionMessage();

        FontMetrics fontMetrics = g.getFontMetrics();
        
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        
        if(exceptionMessage == null) {
        	return;
        }

        int start = 0, lineCount = 0, end;
        // Wrapped lines are stored in a fixed array of 64 entries.
        String[] lines = new String[64];

        // Word wrapping: end grows until the prefix reaches 80% of the width, then extends to the
        // next space, tab, CR or LF. The following line therefore starts with that whitespace
        // character.
        while (start < exceptionMessage.length()) {
            end = 0;
            while (end < exceptionMessage.length() && fontMetrics.stringWidth(exceptionMessage.substring(0, end)) < maxLineWidth) {
                end++;
            }
            while (end < exceptionMessage.length() && (exceptionMessage.charAt(end) != ' ') && (exceptionMessage.charAt(end) != '\n') && (exceptionMessage.charAt(end) != '\t')
                    && (exceptionMessage.charAt(end) != '\r')) {
                end++;
            }
            lines[lineCount++] = exceptionMessage.substring(0, end);
            exceptionMessage = exceptionMessage.substring(end);
            start = 0;
        }

        // The block of lines is centred vertically and each line is centred horizontally. For
        // example, a height of 300 with 3 lines of 15 px gives firstLineY = (300 - 45) / 2 = 127.
        int firstLineY = (height - lineCount * fontMetrics.getHeight()) / 2;
        int line = 0;
        while (line < lineCount) {
            g.setColor(Color.black);
            g.drawString(lines[line], (width - fontMetrics.stringWidth(lines[line])) / 2, firstLineY + line * fontMetrics.getHeight());
            line++;
        }
    }//End of public void paintExceptionMessage(Graphics g)

    /**
     * Progress window shown during printing. Its top bar tracks pages and its lower bar tracks the
     * repeated print calls for the current page.
     */
    class PrintFrame extends JFrame {

        private static final long serialVersionUID = -1947873154312002928L;
        JButton cancelButton = new JButton(HOGSApplet.this.cancelLabel);
        JLabel currentPageText = new JLabel(HOGSApplet.this.currentPageLabel + " ");
        JLabel overallText = new JLabel(HOGSApplet.this.overallProgressLabel + " ");
        JPanel mainPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        JPanel labelPanel = new JPanel();
        JPanel barPanel = new JPanel();
        
        JProgressBar printMiniBar = new JProgressBar();
        JProgressBar pageProgressBar = new JProgressBar();

        PrintFrame(final String heading, final String text) {
            super(heading);
            // The window listeners undo minimising and bring the frame back to the front whenever
            // it loses focus, so the progress window stays visible.
            this.addWindowListener(new WindowAdapter() {
                @Override
                public void windowIconified(WindowEvent e) {
                    PrintFrame.this.setState(JFrame.NORMAL);
                }

                @Override
                public void windowDeactivated(WindowEvent e) {
                    PrintFrame.this.toFront();
                }
            });

            this.cancelButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent evt) {
                    PrintFrame.this.pageProgressBar.setString(HOGSApplet.this.cancelPrintMessage + " " + HOGSApplet.this.pleaseWaitText);
                    PrintFrame.this.pageProgressBar.setStringPainted(true);
                    HOGSApplet.this.printerJob.cancel();
                }
            });

            this.buttonPanel.add(this.cancelButton);

            // Both bars start with a 0 to 100 range. print() later sets the page bar's maximum to
            // the page count.
            this.pageProgressBar.setMinimum(0);
            this.pageProgressBar.setMaximum(100);
            this.pageProgressBar.setValue(1);
            this.pageProgressBar.setString(text);
            this.pageProgressBar.setStringPainted(true);

            this.printMiniBar.setMinimum(0);
            this.printMiniBar.setMaximum(100);
            this.printMiniBar.setValue(1);
            this.printMiniBar.setStringPainted(true);

            this.barPanel.setLayout(new GridLayout(2, 1, 4, 4));

            this.labelPanel.setLayout(new GridLayout(2, 1, 4, 4));
            this.labelPanel.add(this.overallText);
            this.labelPanel.add(this.currentPageText);

            this.barPanel.add(this.pageProgressBar);
            this.barPanel.add(this.printMiniBar);

            this.mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

            this.getContentPane().add(this.mainPanel);
            this.mainPanel.add(this.labelPanel, BorderLayout.WEST);
            this.mainPanel.add(this.barPanel, BorderLayout.CENTER);
            this.mainPanel.add(this.buttonPanel, BorderLayout.SOUTH);
        }

        public JProgressBar getPageProgressBar() {
            return this.pageProgressBar;
        }

        public JProgressBar getPrintMiniBar() {
            return this.printMiniBar;
        }
    }//End of class PrintFrame extends JFrame
}//End of  public class HOGSApplet extends PApplet implements GroupExpansionListener,Printable
