package com.pelsavia.pvapplets.common.print;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

/**
 * Information retained for the Print Setup feature.
 * An instance holds the current (convenience) settings.<br>
 * 
 */
public class PrintSetupInfo
{
    public final static int SCALE_ADJUST_TO = 0;
    public final static int SCALE_FIT_TO = 1;

    public final static int ALL_PAGES = 0;
    
    /**
     * Page range values are consecutive from ALL_PAGES, giving 0 to 3.
     */
    public final static int FIRST_PAGE = ALL_PAGES + 1;
    public final static int LAST_PAGE = ALL_PAGES + 2;
    public final static int NO_PAGES = ALL_PAGES + 3;

    // Length limits for the stored header/footer XML and for each section's text
    private final static int MAX_STRING_LENGTH = 4000;
    private final static int MAX_SECTION_LENGTH = 1000;
    
    protected HeaderFooterInfo m_footer = new HeaderFooterInfo();
    protected HeaderFooterInfo m_header = new HeaderFooterInfo();
    protected PageFormat m_pageFormat;
    protected int m_fitToPage = 1;
    protected int m_scale = 100;
    protected int m_scaleMode = SCALE_ADJUST_TO;

    /**
     * Constructor with no parameters.
     * Will create a default PageFormat
     */
    public PrintSetupInfo()
    {
        super();
        m_pageFormat = getDefaultPageFormat();
    }

    /**
     * Constructor.
     * Uses the given PageFormat.
     */
    public PrintSetupInfo(PageFormat pageFormat)
    {
        super();
        m_pageFormat = pageFormat;
    }
    
    /**
     * Get an instance with some convenience default values for header and footer
     * @return A PrintSetupInfo with a footer having a centered page number/total_pages
     * and a header with a right justified date/time
     */
    static public PrintSetupInfo getDefaultPrintSetupInfo()
    {
        PrintSetupInfo psi = new PrintSetupInfo();
        
        // The bracketed tokens are placeholders filled in at print time, not literal text.
        psi.m_header.right.text = "[datetime]";
        psi.m_footer.center.text = "[page_number]/[total_pages]";

        return psi;
    }

    /**
     * Retrieve the footer setup info.
     * @return Returns the footer.
     */
    public HeaderFooterInfo getFooter()
    {
        return m_footer;
    }

    /**
     * Set the footer setup info.
     * @param footer The footer to set.
     */
    public void setFooter(HeaderFooterInfo footer)
    {
        m_footer = footer;
    }

    /**
     * Retrieve the header setup info.
     * @return The header.
     */
    public HeaderFooterInfo getHeader()
    {
        return m_header;
    }

    /**
     * @param header The header to set.
     */
    public void setHeader(HeaderFooterInfo header)
    {
        m_header = header;
    }

    /**
     * @return Returns the pageFormat.
     */
    public PageFormat getPageFormat()
    {
        return m_pageFormat;
    }
    
    /**
     * @param pageFormat The pageFormat to set.
     */
    public void setPageFormat(PageFormat pageFormat)
    {
        m_pageFormat = pageFormat;
    }

    /**
     * @return Returns the fitToPage.
     */
    public int getFitToPage()
    {
        return m_fitToPage;
    }
    
    /**
     * @param fitToPage The fitToPage to set.
     */
    public void setFitToPage(int fitToPage)
    {
        m_fitToPage = fitToPage;
    }
    
    /**
     * @return Returns the scale.
     */
    public int getScale()
    {
        return m_scale;
    }
    
    /**
     * @param scale The scale to set.
     */
    public void setScale(int scale)
    {
        m_scale = scale;
    }

    /**
     * @return Returns the scaleMode.
     */
    public int getScaleMode()
    {
        return m_scaleMode;
    }
    
    /**
     * @param scaleMode The scaleMode to set.
     */
    public void setScaleMode(int scaleMode)
    {
        m_scaleMode = scaleMode;
    }

    /**
     * Shortcut-convenience method for PrinterJob.defaultPage()
     */
    static public final PageFormat getDefaultPageFormat()
    {
        return PrinterJob.getPrinterJob().defaultPage();
    }
    
    /**
     * Information related to header or footer
     * within page's header or footer.<br>
     * Header/footer has several possible sections:
     * left, right, center.
     * Each section has several properties (text, color, font...).<br>
     *
     * 
     */
    static public class HeaderFooterInfo
    {
        public HeaderFooterSectionInfo center = new HeaderFooterSectionInfo();
        public HeaderFooterSectionInfo left = new HeaderFooterSectionInfo();
        public HeaderFooterSectionInfo right = new HeaderFooterSectionInfo();

        // allowed values are ALL_PAGES (default), FIRST_PAGE, LAST_PAGE and NO_PAGES
        public int pageRange = ALL_PAGES;
        
        /**
         * Test if the header has text or not.
         * @return true if header has no text.
         */
        public boolean isEmpty()
        {
            return (center.isEmpty() && left.isEmpty() && right.isEmpty());
        }
    }

    /**
     * Information within a header/footer section
     * (left, right, center).<br>
     * Each section has several properties (text, color, font...).<br>
     * 
     */
    static public class HeaderFooterSectionInfo
    {
        public String text; // overall text, incl. "[]" message format
        public Color color;
        public Font font;

        /**
         * Test if the header section has text or not.
         * @return true if header section has no text.
         */
        public boolean isEmpty()
        {
            return ( text == null || text.trim().length() == 0 );
        }
    }

    /*
     * Returns a String containing settings from the
     * provided PrintSetupInfo instance. The paper part
     * is left empty if the PageFormat has no paper.
     */
    static public String pageToString(PrintSetupInfo psi)
    {
        PageFormat pf = psi.getPageFormat();

        // Format is scaleMode,scale,fitToPage,orientation; populatePage depends on this index
        // order.
        String pageLayout = new StringBuilder()
            .append(psi.getScaleMode()).append(',')
            .append(psi.getScale()).append(',')
            .append(psi.getFitToPage()).append(',')
            .append(pf.getOrientation()).toString();

        Paper paper = pf.getPaper();
        String paperStr = "";
        
        if (paper != null)
        {
            // Six comma-separated values in this order: imageable x, y, width, height, then paper
            // width and height. populatePage reads them back in the same order.
            paperStr = String.format(Locale.ROOT, "%1$f,%2$f,%3$f,%4$f,%5$f,%6$f",
                paper.getImageableX(),
                paper.getImageableY(),
                paper.getImageableWidth(),
                paper.getImageableHeight(),
                paper.getWidth(),
                paper.getHeight()
            );
        }

        // Layout and paper parts are joined with ";", which populatePage splits on; an absent
        // paper leaves an empty part after the separator.
        return pageLayout + ";" + paperStr;

    }
    
    /**
     * This method generates Header settings string using HeaderFooterInfo object
     * Following setting are saved:-
     * 
     * 1). Shared value for all the sections (left/right/center)
     *      a). Header Range (ALL_PAGES, FIRST_PAGE, LAST_PAGE, NO_PAGES)
     * 2). For each section, all or any of the following setting can exists 
     *      a). Text
     *      b). Color
     *      c). Font Settings
     *          i). Font Name
     *          ii). Font Style
     *          iii). Font Size
     * 
     * @param hfInfo
     * @return headerFooterString
     * 
     */
    static public String headerFooterInfoToXML(HeaderFooterInfo hfInfo)
    {
        if ( hfInfo == null )
        {
            return null;
        }
        
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Properties prop = new Properties();
        prop.setProperty("Range", Integer.toString(hfInfo.pageRange));
        
        appendSectionProperties(hfInfo.left,  prop, "L.");
        appendSectionProperties(hfInfo.center,  prop, "C.");
        appendSectionProperties(hfInfo.right,  prop, "R.");
        
        try
        {
            // Write failures are ignored, so the result may be empty or partial; callers get
            // whatever was written.
            prop.storeToXML(out, "");
        }
        catch (Exception e)
        {            
        }
        
        String xmlString = new String(out.toByteArray(), StandardCharsets.UTF_8);
        
        // Only text is shortened; range, color and font entries are always kept in full.
        if ( xmlString.length() > MAX_STRING_LENGTH )
        {
            // diff is the number of characters the XML is over the limit; each section trim below
            // subtracts from it until it drops to zero or below.
            int diff = xmlString.length() - MAX_STRING_LENGTH;
            // Sections are trimmed left, right, then center, so the center text keeps its full
            // length longest.
            diff = changeSectionText(prop, "L.Text", diff);
            diff = changeSectionText(prop, "R.Text", diff);
            diff = changeSectionText(prop, "C.Text", diff);
            
            try
            {
                out.reset();
                prop.storeToXML(out, "");
                xmlString = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            catch (Exception e)
            {                
            }        
        }
        
        return xmlString;
    }
    
    /**
     * Cuts one section's text to MAX_SECTION_LENGTH and returns how far the XML is still over
     * MAX_STRING_LENGTH; a result of zero or less means it now fits.
     */
    private static int changeSectionText(Properties prop, String keyName, int diff)
    {
        // A negative diff means an earlier section already brought the XML under the limit, so
        // this text is left as it is.
        if ( diff < 0 )
        {
            return diff;
        }
        
        String sectionText = prop.getProperty(keyName);
        
        if ( sectionText != null && sectionText.length() > MAX_SECTION_LENGTH )
        {
            // Removing the excess over 1000 characters lowers diff; example: a 1500-character text
            // with diff 200 gives 200 - 500 = -300.
            diff -= (sectionText.length() - MAX_SECTION_LENGTH);
            
            int endIndex = MAX_SECTION_LENGTH;
            if ( diff < 0 )
            {                
                // When the cut would overshoot, the text keeps the surplus back; in the example
                // endIndex becomes 1000 + 300 = 1300, removing exactly the 200 needed.
                endIndex -= diff;
            }
            
            // Three characters are dropped so the "..." marker keeps the text at endIndex
            // characters.
            sectionText = sectionText.substring(0, endIndex - 3) + "...";
            prop.setProperty(keyName, sectionText);
        }
        
        // The XML is re-measured because escaping inside storeToXML can make the real length
        // differ from the plain text count.
        if ( diff > 0 )
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            
            try
            {
                prop.storeToXML(out, "");
                diff = new String(out.toByteArray(), StandardCharsets.UTF_8).length() - MAX_STRING_LENGTH;
            }
            catch (Exception e)
            {                
            }
        }
        
        return diff;
        
    }

    static void appendSectionProperties(
            HeaderFooterSectionInfo hfSectionInfo, 
            Properties prop,
            String prefix)
    {
        if ( hfSectionInfo == null )
        {
            return;
        }
        
        if ( hfSectionInfo.color != null )
        {
            // Color is stored as a signed packed ARGB integer, read back by new Color(int), which
            // drops the alpha.
            prop.setProperty (prefix+"Color", Integer.toString(hfSectionInfo.color.getRGB()));
        }
        
        if ( hfSectionInfo.font != null )
        {
            // Stored as name,style,size; a font name that contains a comma would shift the fields
            // when read back.
            String fontStr = String.format("%1$s,%2$d,%3$d", 
                    hfSectionInfo.font.getName(), 
                    hfSectionInfo.font.getStyle(), 
                    hfSectionInfo.font.getSize());
            
            prop.setProperty (prefix+"Font", fontStr);
        }
        
        if ( hfSectionInfo.text != null )
        {
            prop.setProperty (prefix+"Text", hfSectionInfo.text);
        }        
    }
    
    /**
     * This method populates the given PrintSetupInfo
     * object from given page, header and footer Strings
     *
     * @param psi
     * @param pageInfo
     * @param headerXMLInfo
     * @param footerXMLInfo
     */    
    static public void populate(
            PrintSetupInfo psi, 
            String pageInfo, 
            String headerXMLInfo,
            String footerXMLInfo)
    {   
        populatePage(psi, pageInfo);
        populateHeaderFooter(psi.getHeader(), headerXMLInfo);
        populateHeaderFooter(psi.getFooter(), footerXMLInfo);
    }
    
    static protected void populatePage(
            PrintSetupInfo psi,
            String pageInfo)
    {
        if ( pageInfo == null )
        {
            return;
        }

        String[] pageSection = pageInfo.split(";");
        
        if ( pageSection.length > 0 )
        {
            String[] pageScale = pageSection[0].split(",");
            // parse scale mode, scale, fit-to-page and orientation values
            
            try
            {
                // Values are applied one by one, so a short or malformed list keeps the fields set
                // before the failure and the defaults for the rest.
                psi.setScaleMode( Integer.parseInt(pageScale[0]));
                psi.setScale( Integer.parseInt(pageScale[1]) );
                psi.setFitToPage( Integer.parseInt(pageScale[2]) );
                psi.getPageFormat().setOrientation( Integer.parseInt(pageScale[3]) );
            }
            catch (Exception e)
            {
                
            }
        }
        

        if ( pageSection.length > 1 )
        {
            String[] pagerSize = pageSection[1].split(",");
        
            try
            {
                // Paper is updated then set back, because the PageFormat hands out a copy of its
                // paper.
                Paper paper = psi.getPageFormat().getPaper();
                // A parse failure here leaves the paper unchanged, since setPaper is reached only
                // after every value parses.
                paper.setImageableArea
                (
                    Double.parseDouble(pagerSize[0]), 
                    Double.parseDouble(pagerSize[1]), 
                    Double.parseDouble(pagerSize[2]), 
                    Double.parseDouble(pagerSize[3])
                );
                
                paper.setSize
                (
                    Double.parseDouble(pagerSize[4]), 
                    Double.parseDouble(pagerSize[5])
                );
                
                psi.getPageFormat().setPaper( paper );
            }
            catch (Exception e)
            {
                
            }
        }    
    }
    
    static protected void populateHeaderFooter(
            HeaderFooterInfo hfInfo, 
            String headFooterXMLInfo)
    {
        if ( hfInfo == null || headFooterXMLInfo == null || headFooterXMLInfo.trim().length() == 0 )
        {
            return;
        }

        Properties prop = new Properties();
        String value = null;
        
        try
        {
            // An unparseable string still leaves the sections to be filled from an empty
            // Properties, which sets each section's text to null.
            prop.loadFromXML(new ByteArrayInputStream(headFooterXMLInfo.getBytes(StandardCharsets.UTF_8)));
            value = prop.getProperty ("Range");
            
            if ( value != null )
            {
                hfInfo.pageRange = Integer.parseInt( value );
            }
        }
        catch (Exception e)
        {
        }
        
        populateHeaderFooterSection(hfInfo.left,   prop, "L.");
        populateHeaderFooterSection(hfInfo.center, prop, "C.");
        populateHeaderFooterSection(hfInfo.right,  prop, "R.");     
    }

    static protected void populateHeaderFooterSection(
            HeaderFooterSectionInfo hfSectionInfo,
            Properties prop,
            String prefix)
    {
        String value = null;
        
        try
        {
            value = prop.getProperty(prefix+"Text");
            // Text is assigned even when absent, so a missing key clears any earlier text; color
            // and font keep their old values instead.
            hfSectionInfo.text = value;
            
            value = prop.getProperty(prefix+"Color");
            if ( value != null )
            {
                hfSectionInfo.color = new Color ( Integer.parseInt( value ) );
            }
        }
        catch (Exception e)
        {
        }
        
        try
        {
            value = prop.getProperty(prefix+"Font");
            if ( value != null )
            {
                String[] fontInfo = value.split(",");
                
                // A font with a size of zero or less is ignored and the section keeps its previous
                // font.
                if ( Integer.parseInt(fontInfo[2]) > 0 )
                {
                    hfSectionInfo.font  = new Font(
                        fontInfo[0], 
                        Integer.parseInt(fontInfo[1]),
                        Integer.parseInt(fontInfo[2])
                    );
                }
            }
        }
        catch (Exception e)
        {
        }
    }
}
