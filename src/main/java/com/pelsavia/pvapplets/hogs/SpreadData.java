/*
 * Holds the four models behind one view (spreadsheet rows, timescale columns, gantt bars and
 * histogram bars) together with display settings, menu labels and URL helpers. parse feeds an XML
 * reader through a SAX parser to a handler that was given this object, and the ready flag is
 * cleared for the length of the parse. Most other methods pass straight through to one of the
 * models. Methods that check for null return -1, 0, false or an empty string when a model is
 * absent, and the others need that model to be present. makeIntoException drops every model at
 * once, so after a failed parse only the null-checked methods can be used.
 */
package com.pelsavia.pvapplets.hogs;

import com.pelsavia.guisupport.util.XMLUtil;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeModel;
import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**Hold lines of spreadsheet data, ganttData, graphdata and timescaledata.
 *
 */
public class SpreadData {
    //----------------------------------------------------

    //controls housing the spreadsheet
    private SpreadsheetData m_sData;

    //oclumns for the timescale
    private TimescaleData m_tData;

    //the gantt bars
    private GanttData m_gData;

    //the histogram bars
    private HistogramData m_hData;

    //control utilities for thsi image
    private ImageUtil m_imageUtil;

    //did an exception occure parsing an xml document?
    private boolean m_bIsException;

    //exception message for exception that occured parsing xml document
    private String m_sExceptionMessage;

    //the javascript method to call that will change a controls bean
    private String m_jsMethodName;

    //javascript method to fire when an item is selected in a JTree
    private String m_jsSelectionHandler;

    //parses the document into data structures
    private SAXParser m_sax;

    //uses callbacks to build the data structures based on the xml document
    private HOGSSaxHandler m_handler;

    //the base url for the images used by this control
    private String m_imageURL;

    //whether the parsed data is ready to be drawn
    private boolean m_bDrawable;

    //the height of the histogrma
    private int m_iHistogramHeight;

    //the height of the time scale the associates columns to the histogram
    private int m_iTimeScaleHeight;

    //the height of eacchn row of the spreadsheet
    private int m_iRowHeight;

    //the width of the legend the display the histogram color key(s)
    private int m_legendWidth;

    //the url pointing to the bar(s) representing the gantt chart data
    private String m_ganttDataURL;

    /**
     * Background colours for the whole view and for the legend; they are null until set.
     */
    private Color m_bgColor;
    private Color m_legendBgColor;

    /**
     * Default English menu labels, each one replaced through its setter.
     */
    private String m_printLabel = "Print";

    private String m_printCurrentViewLabel = "Print Current View";

    private String m_printAllLabel = "Print All";

    private String m_showHLegendLabel = "Show Histogram Legend";
    private String m_showGLegendLabel = "Show Gantt Legend";

    private String printHeading = "";

    private JApplet m_applet;

    // when set, the port number is stripped from URLs passed to getValidatedURL
    private boolean m_bPortNegative = false;

    /**
     * Only the spreadsheet and timescale models are created here, and the gantt and histogram
     * models stay null until their setters are called. If the SAX parser cannot be created, the
     * exception is only printed and m_sax stays null, so a later parse call would fail with a
     * NullPointerException.
     */
    public SpreadData() {
        m_iRowHeight = 20;
        m_sData = new SpreadsheetData(this);
        m_tData = new TimescaleData();
        m_handler = new HOGSSaxHandler(this);
        m_iHistogramHeight = 10;
        try {
            m_sax = XMLUtil.newClientSAXParser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all four models so that the has*Data checks report false and the null-checked getters
     * fall back to their defaults; the message is kept for getExceptionMessage.
     */
    public void makeIntoException(String errorMessage) {
        m_bIsException = true;
        m_tData = null;
        m_sData = null;
        m_hData = null;
        m_gData = null;
        m_sExceptionMessage = errorMessage;
    }

    public boolean isException() {
        return m_bIsException;
    }

    public String getExceptionMessage() {
        return m_sExceptionMessage;
    }

    public String getJSMethodName() {
        return this.m_jsMethodName;
    }

    public void setJSMethodName(String methodName) {
        this.m_jsMethodName = methodName;
    }

    /**
     * Returns -1 when there is no timescale model, for example after makeIntoException.
     */
    public int getStartIndex() {
        int returnStartIndex = -1;
        if (m_tData != null) {
            returnStartIndex = m_tData.getStartIndex();
        }
        return returnStartIndex;
    }

    public void setStartIndex(int startIndex) {
        if (m_tData != null) {
            m_tData.setStartIndex(startIndex);
        }
    }

    public ImageUtil getImageUtil() {
        return m_imageUtil;
    }

    public void setImageUtil(ImageUtil imageUtil) {
        m_imageUtil = imageUtil;
    }

    public String getGanttDataURL() {
        return m_ganttDataURL;
    }

    public void setGanttDataURL(String ganttDataURL) {
        m_ganttDataURL = ganttDataURL;
    }

    public String getImageURL() {
        return m_imageURL;
    }

    /**
     * A null argument is ignored and the old base is kept. A missing trailing slash is added, so
     * "img" becomes "img/" and file names can be appended directly. An empty string is not
     * accepted, because charAt(-1) throws StringIndexOutOfBoundsException.
     */
    public void setImageURL(String imageURL) {
        if (imageURL != null) {
            if (imageURL.charAt(imageURL.length() - 1) != '/') {
                imageURL += "/";
            }
            m_imageURL = imageURL;
        }
    }

    /**
     * Gives the base URL plus a fixed file name, or an empty string while no base URL is set; the
     * plus and minus icon getters below work the same way.
     */
    public String getLegendToggleIconURL() {
        String url = "";
        if (m_imageURL != null) {
            url = m_imageURL + "legend.png";
        }
        return url;
    }

    public String getPlusIconURL() {
        String url = "";
        if (m_imageURL != null) {
            url = m_imageURL + "ZoomIn.gif";
        }
        return url;
    }

    public String getMinusIconURL() {
        String url = "";
        if (m_imageURL != null) {
            url = m_imageURL + "ZoomOut.gif";
        }
        return url;
    }

    public void setGanttData(GanttData gData) {
        this.m_gData = gData;
    }

    public void setHistogramData(HistogramData histogramData) {
        this.m_hData = histogramData;
    }

    public HistogramData getHistogramData() {
        return this.m_hData;
    }

    public void setReadyToDraw(boolean scrolled) {
        this.m_bDrawable = scrolled;
    }

    public synchronized boolean isReadyToDraw() {
        return (m_bDrawable);
    }

    public synchronized boolean hasHistogramData() {
        boolean returnBool = false;

        if (m_hData != null) {
            returnBool = true;
        }

        return (returnBool);
    }

    public boolean isShowGLegend() {
        boolean rtrnBool = false;
        if (m_gData != null) {
            // Locks the gantt model itself, so the toggle below and this read cannot interleave
            // with other code that synchronizes on the same object.
            synchronized (m_gData) {
                rtrnBool = m_gData.isShowLegend();
            }
        }
        return rtrnBool;
    }

    /**
     * Returns the value read back from the model after setting it, and false when there is no
     * gantt model.
     */
    public boolean setShowGLegend(boolean showLegend) {
        boolean rtrnBool = false;
        if (m_gData != null) {
            synchronized (m_gData) {
                m_gData.setShowLegend(showLegend);
                rtrnBool = m_gData.isShowLegend();
            }
        }
        return rtrnBool;
    }

    public boolean isShowHLegend() {
        boolean rtrnBool = false;
        if (m_hData != null) {
            synchronized (m_hData) {
                rtrnBool = m_hData.isShowLegend();
            }
        }
        return rtrnBool;
    }

    public boolean setShowHLegend(boolean showLegend) {
        boolean rtrnBool = false;
        if (m_hData != null) {
            synchronized (m_hData) {
                m_hData.setShowLegend(showLegend);
                rtrnBool = m_hData.isShowLegend();
            }
        }
        return rtrnBool;
    }

    public boolean hasGanttData() {
        boolean returnBool = false;

        if (m_gData != null) {
            returnBool = true;
        }

        return (returnBool);
    }

    public boolean hasSpreadsheetData() {
        boolean returnBool = false;

        if (m_sData != null) {
            returnBool = true;
        }

        return (returnBool);
    }

    /**
     * Unlike the legend toggles, these gantt label methods have no null check and need gantt data
     * to be present.
     */
    public void setGanttPopupStartLabel(String newValue) {
        m_gData.setPopupStartLabel(newValue);
    }

    public void setGanttPopupFinishLabel(String newValue) {
        m_gData.setPopupFinishLabel(newValue);
    }

    public String getGanttPopupStartLabel() {
        return (m_gData.getPopupStartLabel());
    }

    public String getGanttPopupFinishLabel() {
        return (m_gData.getPopupFinishLabel());
    }

    public void setSpreadsheetData(SpreadsheetData spreadsheetData) {
        this.m_sData = spreadsheetData;
    }

    public SpreadsheetData getSpreadsheetData() {
        return this.m_sData;
    }

    /**
     * Fixed size in pixels, independent of any data or of the applet.
     */
    public int getAppletWidth() {
        return (400);
    }

    public int getAppletHeight() {
        return (300);
    }

    /**
     * Needs the timescale model; after makeIntoException this call throws NullPointerException.
     */
    public HogsSizeListener getHRListener() {
        return (m_tData.getHSListener());
    }

    public int getTimeUnitCount() {
        int returnValue = 0;
        if (m_tData != null) {
            returnValue = m_tData.getTimeUnitCount();
        }
        return (returnValue);

    }

    /**
     * The count is ignored while the timescale model is absent.
     */
    public void setTimeUnitCount(int count) {
        if (m_tData != null) {
            m_tData.setTimeUnitCount(count);
        }
    }

    public int getTimeUnitWidth() {
        return (m_tData.getTimeUnitWidth());
    }

    public void setTimeUnitWidth(int width) {
        m_tData.setTimeUnitWidth(width);
    }

    public int getMinBound() {
        return (m_tData.getMinBound());
    }

    public int getMaxBound() {
        return (m_tData.getMaxBound());
    }

    public void setTimeScaleHeight(int height) {
        m_iTimeScaleHeight = height;
    }

    public Color getTimescaleBackground() {
        return (m_tData.getBgColor());
    }

    public void setTimescaleBackground(Color newBg) {
        m_tData.setBgColor(newBg);
    }

    public int getTimeScaleHeight() {
        return (m_iTimeScaleHeight);
    }

    /**
     * Adds up the bars of every histogram stack, so it needs histogram data; with no stacks it
     * returns 0.
     */
    public int getBarCount() {
        Iterator<PrmBarStack> stacks;
        PrmBarStack currentStack;
        int barCount = 0;
        stacks = this.getStacks();
        while (stacks.hasNext()) {
            currentStack = stacks.next();
            barCount += currentStack.getBarCount();
        }
        return (barCount);
    }

    public int getShowingBarGroupCount() {
        return (m_gData.getShowingBarGroupCount());
    }

    public void setBgColor(Color newBg) {
        m_bgColor = newBg;
    }

    public void setLegendBgColor(Color newBg) {
        m_legendBgColor = newBg;
    }

    public Color getBgColor() {
        return (m_bgColor);
    }

    public Color getLegendBgColor() {
        return (m_legendBgColor);
    }

    public void setLegendWidth(int newWidth) {
        m_legendWidth = newWidth;
    }

    public int getLegendWidth() {
        return (m_legendWidth);
    }

    public void addTimescaleLabel(String newLabel) {
        m_tData.addLabel(newLabel);
    }

    public String getTimescaleLabel(int iIndex) {
        return (m_tData.getLabelAt(iIndex));
    }

    public void addTimescaleGroup(String groupName, float groupWidth) {
        m_tData.addGroup(groupName, groupWidth);
    }

    public void addTimescaleGroup(String groupName, int groupWidth) {
        m_tData.addGroup(groupName, groupWidth);
    }

    public SpreadsheetString[] getCellAt(int iRow, int iCell) {
        return (this.m_sData.getCellAt(iRow, iCell));
    }

    public Iterator<TimescaleGroup> getTimescaleGroupElements() {
        return (this.m_tData.getGroupElements());
    }

    public int getHistogramHeight() {
        return (m_iHistogramHeight);
    }

    public void setHistogramHeight(int height) {
        m_iHistogramHeight = height;
    }

    public String[] getHistogramVLabels() {
        return (m_hData.getVLabels());
    }

    public String[] getHistogramVLabelsC() {
        return (m_hData.getVLabelsC());
    }

    public String[] getHistogramFieldLabels() {
        return (m_hData.getFieldLabels());
    }

    public String[] getHistogramFieldValues(int index) {
        return (this.m_hData.getFieldStringValues(index));
    }

    public Color[] getHistogramColors() {
        return (m_hData.getColors());
    }

    /**
     * The full chart width in pixels, for example 25-pixel units times 12 units gives 300.
     */
    public int getGraphWidth() {
        return (this.getTimeUnitWidth() * this.getTimeUnitCount());
    }

    public void addBar(DisplayField newBar) {
        this.m_hData.addBar(newBar);
    }

    /**
     * The new field is sized from the current time unit count, so the count must be set before
     * fields are added through these convenience methods; addLine and addCLine below work the same
     * way.
     */
    public void addBar(String fieldName, Color barColor) {
        this.m_hData.addBar(new DisplayField(fieldName, barColor, this.getTimeUnitCount()));
    }

    public int getStackCount() {
        return (this.m_hData.getStackCount());
    }

    public int getLineCount() {
        return (this.m_hData.getLineCount());
    }

    public int getCLineCount() {
        return (this.m_hData.getCLineCount());
    }

    public PrmBarStack getStackAt(int index) {
        return (this.m_hData.getStackAt(index));
    }

    public Iterator<PrmBarStack> getStacks() {
        return (this.m_hData.getStackElements());
    }

    public Iterator<DisplayField> getLines() {
        return (m_hData.getLineElements());
    }

    public Iterator<CumDisplayField> getCumLines() {
        return (m_hData.getCumulativeLines());
    }

    public void addLine(DisplayField newLine) {
        this.m_hData.addLine(newLine);
    }

    public void addCLine(CumDisplayField newLine) {
        this.m_hData.addCLine(newLine);
    }

    public void addLine(String fieldName, Color barColor) {
        this.m_hData.addLine(new DisplayField(fieldName, barColor, this.getTimeUnitCount()));
    }

    public void addCLine(String fieldName, Color barColor) {
        this.m_hData.addCLine(new CumDisplayField(fieldName, barColor, this.getTimeUnitCount()));
    }

    public void addStack() {
        this.m_hData.addStack();
    }

    /**
     * The gantt model's root is taken to be a GanttBarGroup; any other root type would throw
     * ClassCastException.
     */
    public GanttBarGroup getGanttRoot() {
        return ((GanttBarGroup) m_gData.getRoot());
    }

    public int getGanttBarCount() {
        return m_gData.getBarCount();
    }

    public GanttElementConfig[] getGanttElementConfig() {
        return m_gData.getGanttElementConfig();

    }

    public SpreadsheetString[] getSpreadsheetCellLabels(int headingIndex) {
        return (this.m_sData.getCellLabels(headingIndex));
    }

    /**
     * Pairs the header labels for a column with that column's cell definition.
     */
    public SpreadsheetDataCell getSpreadsheetCellLabelsDataCell(int headingIndex) {
        return (new SpreadsheetDataCell(m_sData.getCellLabels(headingIndex),
                m_sData.lookupCellDef(headingIndex)));
    }

    public SpreadsheetDataCell getSpreadsheetDataCellAt(int rowIndex, int cellIndex) {
        return (new SpreadsheetDataCell(m_sData.getCellAt(rowIndex, cellIndex),
                m_sData.lookupCellDef(rowIndex)));
    }

    public DataCellDef lookupCellDef(int column) {
        return (m_sData.lookupCellDef(column));
    }

    public DataCellDef[] lookupCellDefs() {
        return (m_sData.getCellDefs());
    }

    public DataCellDef[] getCellDefIndex() {
        return (m_sData.getCellDefIndex());
    }

    public void newSpreadsheetData(int rows, int columns) {
        m_sData.setShape(rows, columns);
    }

    public void newSpreadHeader(int columns) {
        m_sData.setHeaderColumnCount(columns);
    }

    public int getHeaderColumnCount() {
        return (m_sData.getHeaderColumnCount());
    }

    public void setSpreadsheetValue(int iRow, int iCell, SpreadsheetString[] newVals) {
        m_sData.setValue(newVals, iRow, iCell);
    }

    public void setHeaderValue(int headerRow, int headerCell, String fullLabel, String url) {
        m_sData.setHeader(headerRow, headerCell, fullLabel, url);
    }

    public SpreadLabel getHeaderValue(int headerRow, int headerCell) {
        return (m_sData.getHeaderAt(headerRow, headerCell));
    }

    public String getHeaderLabel(int index) {
        return (m_sData.getHeaderLabel(index));
    }

    public void setRowHeight(int rowsHeight) {
        m_iRowHeight = rowsHeight;
    }

    public int getRowHeight() {
        return (m_iRowHeight);
    }

    public int getRowCount() {
        return (m_sData.getRowCount());
    }

    /**
     * Scales a value by the histogram height over the value range and rounds down. For example,
     * with height 100, minimum 0, maximum 200 and a value of 50, the result is floor(100 * 50 /
     * 200) = 25. Negative values round toward negative infinity, and a range of zero or less
     * throws NullPointerException.
     */
    public int realToScreenValue(double rawVal) {
        int rtrnValue = 0;

        double divisor = m_hData.getMaxValue() - m_hData.getMinValue();
        if (divisor > 0) {
            rtrnValue = (int) Math.floor((double) this.m_iHistogramHeight * rawVal
                    / (this.m_hData.getMaxValue()
                    - this.m_hData.getMinValue()));
        } else {
            throw new NullPointerException();
        }
        return (rtrnValue);
    }

    public int realToScreenValue(int rawVal) {
        // The int is widened to float and then to double before it reaches the double overload.
        return (this.realToScreenValue((float) rawVal));
    }

    public int realToScreenCumValue(int rawVal) {
        return (this.realToScreenCumValue((double) rawVal));
    }

    public int realToScreenCumValue(double rawVal) {
        int rtrnValue = 0;
        double scrnVal;
        double cumRatio;

        // Unlike realToScreenValue, there is no check on the range here, so the division is done
        // in doubles even when the range is zero.
        scrnVal = (this.m_iHistogramHeight * rawVal) / (m_hData.getMaxValue() - m_hData.getMinValue());
//do this so that the largest value is at the same height as the largest value would be for its field values
        cumRatio = (double) this.m_hData.getCumFactor();
        // The floored screen value is divided by the cumulative factor and then truncated. For
        // example, height 100, range 200 and value 400 give 200, and a factor of 2 gives 100.
        rtrnValue = (int) (Math.floor(scrnVal) / cumRatio);
        return (rtrnValue);
    }

    /**Find the index of the histogram for which the value 0 is assumed to be.
     * This method accounts for negative, positive and both values in the histogram
     * data.
     *
     * @return the screen offset of the zero value, never negative
     */
    public int getHistogramZeroOffset() {
        // Maps the size of the minimum below zero to pixels. For example, with minimum -50,
        // maximum 150 and height 100, the result is floor(100 * 50 / 200) = 25. With a positive
        // minimum the result is negative and is raised to 0.
        int iLowestValueOffset = this.realToScreenValue(-1 * this.m_hData.getMinValue());
        iLowestValueOffset = Math.max(0, iLowestValueOffset);
        return iLowestValueOffset;
    }

    public double getHistogramMaxValue() {
        return this.m_hData.getMaxValue();
    }

    /**
     * The ready flag is cleared for the whole parse and set again afterwards even if the parse
     * throws SAXException or IOException. After a failed parse the data models are dropped
     * through makeIntoException, so callers should test isException.
     */
    public void parse(Reader inputFile) {
        setReadyToDraw(false);
        try {
            // The handler was built with this object in the constructor. A null m_sax, left by a
            // failed parser creation, throws here and is not caught by either catch block.
            m_sax.parse(new InputSource(inputFile), m_handler);
        } catch (SAXException se) {
            makeIntoException(se.getMessage());
        } catch (IOException ie) {
            makeIntoException(ie.getMessage());
        }
        // Reached after either caught exception as well, so being ready to draw does not mean the
        // parse succeeded.
        setReadyToDraw(true);
    }

    public int getGanttHeight() {
        return (m_gData.getHeight());
    }

    public void setGanttRowHeight(int barHeight) {
        m_gData.setTotalBarHeight(barHeight);
    }

    public void setConfigCount(int localCount) {
        m_gData.setConfigCount(localCount);
    }

    public int getConfigCount() {
        return (m_gData.getConfigCount());
    }

    public void addGanttConfig(String name, int bHandleType, String bName,
            Color color, Color fillColor, int height, int lowestUpdate) {
        m_gData.addConfig(name, bHandleType, bName, color, fillColor, height, lowestUpdate);
    }

    public GanttElementConfig lookupBarConfig(final String name) {
        return (m_gData.lookupBarConfig(name));
    }

    public int getBarGroupHeight() {
        return (this.m_gData.getBarHeight());
    }

    public Iterator<List<GanttElement>> getGanttBars() {
        return (m_gData.getExpandedSubElements());
    }

    public String[] getGanttTypeNames() {
        return (m_gData.getTypeNames());
    }

    public GanttElementConfig[] getGanttConfig() {
        return (m_gData.getGanttElementConfig());
    }

    public Color[][] getGanttTypeColors() {
        return (m_gData.getTypeColors());
    }

    public TreeExpansionListener getGanttExpansionListener(GanttDisplay display) {
        return (m_gData.getExpansionListener(display));
    }

    /**
     * Hands back the gantt model itself as the tree model, or null when there is no gantt data.
     */
    public TreeModel getGanttTreeModel() {
        TreeModel rtrnVal = null;

        rtrnVal = m_gData;

        return (rtrnVal);
    }

    /**
     * -1 is the value returned when there is no gantt model; the date and offset getters below use
     * the same value.
     */
    public float getGanttDataDate() {
        float rtrnFlt = -1;

        if (m_gData != null) {
            rtrnFlt = m_gData.getDataDate();
        }

        return (rtrnFlt);
    }

    public float getGanttStartOffset() {
        float rtrnFlt = -1;

        if (m_gData != null) {
            rtrnFlt = m_gData.getStartOffset();
        }

        return (rtrnFlt);
    }

    public float getHistogramDataDate() {
        float rtrnFlt = -1;

        if (m_hData != null) {
            rtrnFlt = m_hData.getDataDate();
        }

        return (rtrnFlt);
    }

    public float getHistogramStartOffset() {
        float rtrnFlt = -1;

        if (m_hData != null) {
            rtrnFlt = m_hData.getStartOffset();
        }

        return (rtrnFlt);
    }

    public float getSpreadDataDate() {
        float rtrnFlt = -1;

        if (m_sData != null) {
            rtrnFlt = m_sData.getDataDate();
        }

        return (rtrnFlt);
    }

    public float getSpreadStartOffset() {
        float rtrnFlt = -1;

        if (m_sData != null) {
            rtrnFlt = m_sData.getStartOffset();
        }

        return (rtrnFlt);
    }

    public void setPrintLabel(String printLabel) {
        m_printLabel = printLabel;
    }

    public String getPrintLabel() {
        return (m_printLabel);
    }

    public void setPrintCurrentViewLabel(String printCurrentViewLabel) {
        m_printCurrentViewLabel = printCurrentViewLabel;
    }

    public String getPrintCurrentViewLabel() {
        return (m_printCurrentViewLabel);
    }

    public void setPrintAllLabel(String printAllLabel) {
        m_printAllLabel = printAllLabel;
    }

    public String getPrintAllLabel() {
        return (m_printAllLabel);
    }

    public void setShowGLegendLabel(String showGLegendLabel) {
        m_showGLegendLabel = showGLegendLabel;
    }

    public void setShowHLegendLabel(String showHLegendLabel) {
        m_showHLegendLabel = showHLegendLabel;
    }

    public String getShowGLegendLabel() {
        return (m_showGLegendLabel);
    }

    public String getShowHLegendLabel() {
        return (m_showHLegendLabel);
    }

    public void setPrintHeading(String newHeading) {
        printHeading = newHeading;
    }

    public String getPrintHeading() {
        return (printHeading);
    }

    public String getSelectionHandler() {
        return m_jsSelectionHandler;
    }

    public void setSelectionHandler(String handlerName) {
        m_jsSelectionHandler = handlerName;
    }

    public JApplet getApplet() {
        return m_applet;
    }

    public void setApplet(JApplet applet) {
        m_applet = applet;
    }

    public boolean isPortNegative() {
        return m_bPortNegative;
    }

    public void setPortNegative(boolean portFlag) {
        m_bPortNegative = portFlag;
    }

    /**
     * The URL is changed only when the port flag is set and the input is non-empty; otherwise it
     * is returned as given, including null.
     */
    public String getValidatedURL(String inpURL) {
        String outURL = inpURL;

        if (inpURL != null && inpURL.length() > 0) {
            if (m_bPortNegative) {
                outURL = stripPortFromURL(inpURL);
            }
        }
        return outURL;
    }

    private String stripPortFromURL(String url) {
        String newURL = url;

        // Without "//" there is no host part to find, so the URL is returned unchanged.
        int protocolIndex = url.indexOf("//");
        if (protocolIndex == -1) {
            return newURL; // Can't deal with this URL
        }

        int iColon = url.indexOf(':', protocolIndex);
        if (iColon == -1) {
            return newURL; // No port number specified
        }
        int iFirstSlash = url.indexOf('/', protocolIndex + 2);
        // A colon that comes after the first slash belongs to the path and is not a port, so the
        // URL is kept as it is.
        if (iFirstSlash != -1 && iColon > iFirstSlash) {
            return newURL; // No port number specified
        }
        newURL = url.substring(0, iColon);
        if (iFirstSlash != -1) {
            newURL += url.substring(iFirstSlash, url.length());
        }
        return newURL;
    }
}
