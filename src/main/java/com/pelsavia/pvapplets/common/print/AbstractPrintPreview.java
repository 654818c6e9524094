/*
 * Shows a print preview frame for a Printable supplied by a subclass, rendering one page at a time
 * into images cached in a PreviewContainer inside a scroll pane. A subclass constructor sets its
 * state and then calls initFrame, which builds the toolbar, sizes the window and calls
 * changePrintable. changePrintable counts the pages and resets to page 1, and generatePreviewPages
 * shows or renders the current page and updates the navigation buttons and page label. The toolbar
 * actions, the mouse listener and the print action share the current page, page count, zoom
 * percentage and page pixel size.
 */
package com.pelsavia.pvapplets.common.print;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * This class implements a print preview functionality.  It sits as its own
 * frame on the desktop.
 */
public abstract class AbstractPrintPreview
    extends JFrame
{
	private static final long serialVersionUID = 1861007784707792927L;
	
	/**
	 * Action commands the shared orientation listener compares to tell which toggle fired; any
	 * command other than the portrait one is treated as landscape.
	 */
	private static final String CMD_LANDSCAPE = "Landscape";
    private static final String CMD_PORTRAIT = "Portrait";

    /**
     * Icon names resolved by getImage through ImageIconFactory; a name that fails to load gives a
     * button with no icon.
     */
    private static final String ZOOM_IN_ICON = "ZoomIn.gif";
    private static final String ZOOM_OUT_ICON = "ZoomOut.gif";
    private static final String PRINT_ICON = "print.gif";
    private static final String FIRST_PAGE_ICON = "FirstPage.gif";
    private static final String LAST_PAGE_ICON = "LastPage.gif";
    private static final String NEXT_PAGE_ICON = "NextPage.gif";
    private static final String PREVIOUS_PAGE_ICON = "PreviousPage.gif";
    private static final String PORTRAIT_ICON = "Portrait.gif";
    private static final String LANDSCAPE_ICON = "Landscape.gif";

    /**
     * Protected so a subclass can resync the selected orientation when the page format changes
     * outside the orientation listener.
     */
    protected JToggleButton m_landscapeButton;
    protected JToggleButton m_portraitButton;

    /**
     * May be null until getPageFormat or initPageSettings fills it from the printer job's default
     * page; the orientation listener mutates this object in place.
     */
    protected PageFormat m_pageFormat;

    protected StringLocalizer m_stringLocalizer;
    protected URL m_imagesURL;

    private AbstractButton m_closeButton;
    private JButton m_firstButton, m_lastButton, m_nextButton, m_previousButton;
    private JButton m_zoomIn;
    private JButton m_zoomOut;
    private JLabel m_pageNumberLabel;

    // Container for page previews
    private PreviewContainer m_preview;
    private final PrinterJob m_prnJob = PrinterJob.getPrinterJob();

    /**
     * 1-based number of the page on screen, turned into a 0-based page index when rendering; stays
     * 0 until changePrintable sets it to 1.
     */
    private int m_currentPage = 0;
    /**
     * Page size in points from the page format, truncated to int and used as the preview image
     * size in pixels.
     */
    private int m_hPage;
    /**
     * Moves in steps of 25 between m_scaleMin and m_scaleMax, so its values are 25, 50, ... 200;
     * divided by 100 it gives the PagePreview scale factor.
     */
    private int m_scale = 100; // Percentage on scale
    private final int m_scaleMax = 200;
    private final int m_scaleMin = 25;
    /**
     * Set by changePrintable, either from the document's own count or by rendering pages until one
     * does not exist.
     */
    private int m_totalPages = 0;
    private int m_wPage;

    public AbstractPrintPreview(String title, StringLocalizer stringLocalizer, URL imagesURL)
    {
        super(title);
        this.m_stringLocalizer = stringLocalizer;
        this.m_imagesURL = imagesURL;
    }

    /**
     * A format passed here is replaced in initFrame when the printable is a PrintableDocument.
     */
    public AbstractPrintPreview(String title, StringLocalizer stringLocalizer, URL imagesURL, PageFormat pageFormat)
    {
        this(title, stringLocalizer, imagesURL);
        this.m_pageFormat = pageFormat;
    }

    /**
     * Called repeatedly: during initFrame, for each page count and page render, and by the print
     * and orientation actions.
     */
    protected abstract Printable getPrintable();

    /**
     * Adds any additional toolbar options to the toolbar
     * @param toolbarPanel the panel to which the toolbar has been appended.
     * Any additional options should be added to subsequent rows
     */
    protected abstract void addAdditionalToolbarOptions(JPanel toolbarPanel);

    /**
     * Initializes the print preview window
     */
    protected void initFrame()
    {
        getContentPane().setLayout(new BorderLayout());

        // A PrintableDocument carries its own page format, which takes precedence over one passed
        // to the constructor.
        Printable printable = getPrintable();
        if (printable instanceof PrintableDocument) {
            m_pageFormat = ((PrintableDocument)printable).getPageFormat();
        }

        JPanel toolbarPanel = new JPanel();
        // Two rows leave room for a subclass to add a second toolbar under the main one.
        toolbarPanel.setLayout(new GridLayout(2, 1));
        JToolBar tb = JComponentFactory.getToolbar();

        tb.add(createPrintButton());
        // Each create method stores its button in a field that generatePreviewPages enables and
        // disables, so all of them must exist before changePrintable runs.
        createFirstButton();
        tb.addSeparator();
        tb.add(m_firstButton);
        createPreviousButton();
        tb.add(m_previousButton);
        createNextButton();
        tb.add(m_nextButton);
        createLastButton();
        tb.add(m_lastButton);
        createZoomOutButton();
        tb.addSeparator();
        tb.add(m_zoomOut);
        createZoomInButton();
        tb.add(m_zoomIn);
        tb.addSeparator();
        createOrientationButtons(tb);
        createCloseButton();
        tb.addSeparator();
        tb.add(m_closeButton);
        toolbarPanel.add(tb);

        addAdditionalToolbarOptions(toolbarPanel);

        // If the subclass added no row, drop to one row so the toolbar is not squeezed into half
        // the panel height.
        if (toolbarPanel.getComponentCount() == 1) {
            toolbarPanel.setLayout(new GridLayout(1, 1));
        }

        getContentPane().add(toolbarPanel, BorderLayout.NORTH);

        m_preview = new PreviewContainer();

        final JScrollPane ps = new JScrollPane(m_preview);

        // The following creates a mouse listener which allows us to control the zoom
        // level when the user drags the mouse pointer.
        PreviewMouseListener ml = new PreviewMouseListener(ps);
        // Registered on the scroll pane for drag-to-zoom and wheel page turns.
        ps.addMouseMotionListener(ml);
        ps.addMouseWheelListener(ml);
        ps.addMouseListener(ml);

        m_preview.setBackground(Color.LIGHT_GRAY);
        m_preview.setOpaque(true);
        getContentPane().add(ps, BorderLayout.CENTER);

        JPanel pageNumberPanel = new JPanel();
        m_pageNumberLabel = new JLabel();
        pageNumberPanel.add(m_pageNumberLabel);

        getContentPane().add(pageNumberPanel, BorderLayout.SOUTH);

        // Screens shorter than 750 pixels get the frame maximized; otherwise the normal size is
        // capped at 850 by 850, e.g. a 1920 by 1080 screen gives 850 by 850. The maximize below
        // applies either way, so these sizes are what the frame returns to when restored.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

        // First, set default size
        setSize(800, 600);

        // Maximized window by default
        if (d.height < 750) {
            setExtendedState(MAXIMIZED_BOTH);
        }
        else {
            int w = (d.width < 850) ? d.width : 850;
            int h = (d.height < 850) ? d.height : 850;
            setSize(w, h);
        }

        setExtendedState(MAXIMIZED_BOTH);
        // Counts pages and renders page 1; relies on m_preview, the page label and the navigation
        // buttons created above.
        changePrintable();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setVisible(true);
    }

    /**
     * Create the "Previous" button
     */
    private void createPreviousButton()
    {
        m_previousButton = createButton(PREVIOUS_PAGE_ICON, "applet.printpreview.previousPage");
        ActionListener previousListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                gotoPreviousPage();
            }
        };
        m_previousButton.addActionListener(previousListener);
    }

    /**
     * Refresh the preview window with the previous page
     */
    private void gotoPreviousPage()
    {
        // Deferred to the event thread; the bound check makes a press on page 1 do nothing.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (m_currentPage > 1) {
                    m_currentPage--;
                    generatePreviewPages();
                }
            }
        });
    }

    /**
     * Create the "Next" button
     */
    private void createNextButton()
    {
        m_nextButton = createButton(NEXT_PAGE_ICON, "applet.printpreview.nextPage");
        ActionListener nextListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                gotoNextPage();
            }
        };
        m_nextButton.addActionListener(nextListener);
    }

    private void gotoNextPage()
    {
        // Mirrors gotoPreviousPage; on the last page nothing changes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (m_currentPage < m_totalPages) {
                    m_currentPage++;
                    generatePreviewPages();
                }
            }
        });
    }

    /**
     * Create the "Last" button
     */
    private void createLastButton()
    {
        m_lastButton = createButton(LAST_PAGE_ICON, "applet.printpreview.lastPage");
        ActionListener lastListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Renders on a new thread instead of the event thread; generatePreviewPages locks
                // m_preview around the render.
                Thread runner = new Thread() {
                    public void run() {
                        m_currentPage = m_totalPages;
                        generatePreviewPages();
                    }
                };
                runner.start();
            }
        };
        m_lastButton.addActionListener(lastListener);
    }

    /**
     * Create the "First" button
     */
    private void createFirstButton()
    {
        m_firstButton = createButton(FIRST_PAGE_ICON, "applet.printpreview.firstPage");
        ActionListener firstListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Thread runner = new Thread() {
                    public void run() {
                        m_currentPage = 1;
                        generatePreviewPages();
                    }
                };
                runner.start();
            }
        };
        m_firstButton.addActionListener(firstListener);
    }

    /**
     * Create the "Print" button
     */
    private JButton createPrintButton()
    {
        JButton printButton = createButton(PRINT_ICON, "globalmenu.print");
        ActionListener printLst = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try {
                    // Pages come from the Printable itself when it is Pageable, otherwise from a
                    // Book repeating the same Printable and page format for m_totalPages pages, so
                    // the printed count matches the preview.
                    Printable p = getPrintable();
                    m_prnJob.setPrintable(getPrintable(), m_pageFormat);
                    if (p instanceof Pageable) {
                        m_prnJob.setPageable((Pageable)p);
                    }
                    else {
                        Book book = new Book();
                        book.append(getPrintable(), m_pageFormat, m_totalPages);
                        m_prnJob.setPageable(book);
                    }
                    // Cancelling the dialog leaves the preview open; a completed print closes the
                    // frame.
                    if (m_prnJob.printDialog()) {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        m_prnJob.print();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        dispose();
                    }
                }
                catch (PrinterException ex) {
                    ex.printStackTrace();
                    System.err.println("Printing error: " + ex.toString());
                }
            }
        };
        printButton.addActionListener(printLst);
        return printButton;
    }

    private void createOrientationButtons(JToolBar tb)
    {
        ActionListener orientationLst = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // pf is the same object as m_pageFormat, so the changes below apply directly to
                // the preview's format.
                PageFormat pf = getPageFormat();
                int newOrientation = PageFormat.LANDSCAPE;
                if (CMD_PORTRAIT.equals(e.getActionCommand())) {
                    newOrientation = PageFormat.PORTRAIT;
                }
                // Only a real change swaps the margins; clicking the already selected orientation
                // just re-renders.
                if (newOrientation != pf.getOrientation()) {
                    pf.setOrientation(newOrientation);
                    // Margins are read in paper coordinates and swapped so each keeps its edge
                    // after rotation. Example: 612 by 792 paper with left and right 36 and top and
                    // bottom 72 gives newWidth 612-72-72 = 468 and newHeight 792-36-36 = 720, and
                    // landscape then sets x 72, y 36.
                    Paper paper = pf.getPaper();
                    double left = paper.getImageableX();
                    double right = paper.getWidth() - paper.getImageableWidth() - left;
                    double top = paper.getImageableY();
                    double bottom = paper.getHeight() - paper.getImageableHeight() - top;
                    double newHeight = paper.getHeight() - right - left;
                    double newWidth = paper.getWidth() - bottom - top;
                    if (newOrientation == PageFormat.LANDSCAPE) {
                        paper.setImageableArea(top, right, newWidth, newHeight);
                    }
                    else {
                        paper.setImageableArea(bottom, left, newWidth, newHeight);
                    }
                    pf.setPaper(paper);
                    PrintUtil.adjustPageMargins(pf);
                }

                // Set the page format on the printable document itself.
                Printable printable = getPrintable();
                if (printable instanceof PrintableDocument) {
                    ((PrintableDocument)printable).setPageFormat(pf);
                }

                // Cached page images were drawn with the old format, so they are dropped before
                // changePrintable re-counts and re-renders from page 1.
                m_preview.removeAll();
                pageFormatChanged();
                changePrintable();
            }
        };

        m_portraitButton = new JToggleButton(getImage(PORTRAIT_ICON));
        m_portraitButton.setToolTipText(m_stringLocalizer.getLocalString("applet.printpreview.portrait"));
        m_portraitButton.setActionCommand(CMD_PORTRAIT);
        m_portraitButton.addActionListener(orientationLst);
        m_portraitButton.setOpaque(false);

        m_landscapeButton = new JToggleButton(getImage(LANDSCAPE_ICON));
        m_landscapeButton.setToolTipText(m_stringLocalizer.getLocalString("applet.printpreview.landscape"));
        m_landscapeButton.setActionCommand(CMD_LANDSCAPE);
        m_landscapeButton.addActionListener(orientationLst);
        m_landscapeButton.setOpaque(false);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(m_portraitButton);
        buttonGroup.add(m_landscapeButton);

        // The initial selection mirrors the current format; getPageFormat creates a default one if
        // none is set yet.
        boolean isLandscape = getPageFormat().getOrientation() == PageFormat.LANDSCAPE;
        m_landscapeButton.setSelected(isLandscape);
        m_portraitButton.setSelected(!isLandscape);

        m_landscapeButton.setFocusable(false);
        m_portraitButton.setFocusable(false);

        tb.add(m_portraitButton);
        tb.add(m_landscapeButton);
    }

    private void createZoomOutButton()
    {
        m_zoomOut = createButton(ZOOM_OUT_ICON, "applet.printpreview.zoomOut");
        ActionListener zoomOutListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                zoomOut();
            }
        };
        m_zoomOut.addActionListener(zoomOutListener);
        // At the starting scale of 100 both zoom buttons begin enabled.
        m_zoomOut.setEnabled((m_scale > m_scaleMin));
    }

    private void zoomOut()
    {
        // Example: from 50 one step gives 25, which equals m_scaleMin and disables zoom out; zoom
        // in is re-enabled since the scale just left its upper limit.
        if (m_scale > m_scaleMin) {
            m_scale -= 25;
            m_zoomOut.setEnabled((m_scale > m_scaleMin));
            m_zoomIn.setEnabled(true);
            performZoom();
        }
    }

    private void createZoomInButton()
    {
        m_zoomIn = createButton(ZOOM_IN_ICON, "applet.printpreview.zoomIn");
        ActionListener zoomInListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                zoomIn();
            }
        };
        m_zoomIn.addActionListener(zoomInListener);
        m_zoomIn.setEnabled(m_scale < m_scaleMax);
    }

    private void zoomIn()
    {
        // From 175 one step reaches 200 and disables zoom in.
        if (m_scale < m_scaleMax) {
            m_scale += 25;
            m_zoomOut.setEnabled(true);
            m_zoomIn.setEnabled(m_scale < m_scaleMax);
            performZoom();
        }
    }

    private void createCloseButton()
    {
        String text = m_stringLocalizer.getLocalString("global.close");
        m_closeButton = ButtonFactory.getPrimaveraButton(text);
        m_closeButton.setToolTipText(text);
        ActionListener al = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        };
        m_closeButton.addActionListener(al);
    }

    /**
     * Builds the icon buttons used here and by subclasses: localized tooltip, 4-pixel empty
     * border, and not focusable so a click does not take keyboard focus.
     */
    protected JButton createButton(String image, String tooltipKey)
    {
        JButton button;
        button = new JButton(getImage(image));
        button.setToolTipText(m_stringLocalizer.getLocalString(tooltipKey));
        button.setMargin(new Insets(4, 4, 4, 4));
        button.setOpaque(false);
        button.setFocusable(false);
        button.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
        return button;
    }

    private void generatePreviewPages()
    {
        // With one page every navigation button is off; otherwise first and previous are off on
        // page 1 and next and last are off on the last page, e.g. page 2 of 3 enables all four.
        if (m_totalPages == 1) {
            m_firstButton.setEnabled(false);
            m_previousButton.setEnabled(false);
            m_nextButton.setEnabled(false);
            m_lastButton.setEnabled(false);
        }
        else {
            if (m_currentPage == 1) {
                m_firstButton.setEnabled(false);
                m_previousButton.setEnabled(false);
                m_nextButton.setEnabled(true);
                m_lastButton.setEnabled(true);
            }
            else {
                if (m_currentPage == m_totalPages) {
                    m_firstButton.setEnabled(true);
                    m_previousButton.setEnabled(true);
                    m_nextButton.setEnabled(false);
                    m_lastButton.setEnabled(false);
                }
                else {
                    m_firstButton.setEnabled(true);
                    m_previousButton.setEnabled(true);
                    m_nextButton.setEnabled(true);
                    m_lastButton.setEnabled(true);
                }
            }
        }

        // Locked because this runs on the event thread and also on worker threads started by the
        // first, last and asyncRefreshPreview actions.
        synchronized (m_preview) {
            // showPage takes the 0-based index and returns false when that page is not cached yet,
            // in which case it is rendered and cached here.
            if (!m_preview.showPage(m_currentPage-1)) {
                try {
                    BufferedImage img = generatePageImage(m_pageFormat, m_currentPage-1);
                    // A null image means the printable has no such page, so nothing is added to
                    // the container.
                    if (img != null) {
                        PagePreview pp = new PagePreview(m_wPage, m_hPage, img);
                        // New pages take the current zoom so they match pages already scaled by
                        // performZoom.
                        pp.setScaledSize(((double)m_scale) / 100);
                        m_preview.setPage(pp, m_currentPage-1);
                    }
                }
                catch (PrinterException e) {
                    e.printStackTrace();
                    System.err.println("Printing error: " + e.toString());
                }
            }
            m_preview.doLayout();
            m_preview.repaint();
            m_pageNumberLabel.setText(m_stringLocalizer.getFormattedLocalString("applet.printpreview.pageOf",
                    new Object[] {
                    m_currentPage,
                    m_totalPages
            }));
        }
    }

    /**
     * Draws one page at one pixel per point, so a 612 by 792 point page gives a 612 by 792 image.
     */
    private BufferedImage generatePageImage(PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        BufferedImage img = new BufferedImage(m_wPage, m_hPage, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        // A TYPE_INT_RGB image starts black, so it is painted white first to look like paper.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, m_wPage, m_hPage);

        // Use the printable document itself, if applicable
        Printable p = getPrintable();
        // A PrintableDocument is given the format to lay out with and then hands out a separate
        // Printable for the requested page.
        if (p instanceof PrintableDocument) {
            ((PrintableDocument)p).setPageFormat(pageFormat);
            p = ((PrintableDocument)p).getPrintable(pageIndex);
        }

        // A missing Printable and a NO_SUCH_PAGE result both return null, which page counting
        // treats as the end of the document.
        if ((p == null) || (p.print(g, pageFormat, pageIndex) != Printable.PAGE_EXISTS)) {
            img = null;
        }
        return img;
    }

    public PageFormat getPageFormat()
    {
        // Creates the format from the printer job's default page when none is set yet.
        if (m_pageFormat == null) {
            m_pageFormat = m_prnJob.defaultPage();
        }
        return m_pageFormat;
    }

    public void setPageFormat(PageFormat pf)
    {
        this.m_pageFormat = pf;
    }

    public void refresh()
    {
        changePrintable();
    }

    protected void initPageSettings()
    {
        // Initialize m_pageFormat first if necessary
        if (m_pageFormat == null) {
            // A new Paper has the Java default letter size, 612 by 792 points, so the 36-point
            // margins give an imageable area of 540 by 720 starting at 36, 36.
            m_pageFormat = m_prnJob.defaultPage();
            Paper paper = new Paper();
            double margin = 36; // 1/2 inch
            paper.setImageableArea(margin, margin, paper.getWidth() - margin * 2,
                    paper.getHeight() - margin * 2);
            m_pageFormat.setPaper(paper);
        }
    }

    protected void changePrintable()
    {
        // Must run after the toolbar buttons and m_preview exist, since it ends by rendering page
        // 1.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        m_currentPage = 1;

        initPageSettings();

        // A zero width or height would make BufferedImage creation fail, so counting and rendering
        // are skipped and the earlier preview remains.
        if (m_pageFormat.getHeight() == 0 || m_pageFormat.getWidth() == 0) {
            System.err.println("Unable to determine default page size");
            return;
        }
        m_wPage = (int)m_pageFormat.getWidth();
        m_hPage = (int)m_pageFormat.getHeight();
        Printable p = getPrintable();
        if (p instanceof PrintableDocument) {
            ((PrintableDocument)p).setPageFormat(m_pageFormat);
            m_totalPages = ((PrintableDocument)p).getNumberOfPages();
        }
        else {
            // Pages are counted by rendering indices 0, 1, 2 ... until one returns null; a
            // three-page printable renders four times and ends with m_totalPages 3. On
            // PrinterException the count keeps its previous value.
            try {
                int pageIndex = 0;
                while (true) {
                    BufferedImage img = generatePageImage(m_pageFormat, pageIndex);
                    if (img != null) {
                        pageIndex++;
                    }
                    else {
                        m_totalPages = pageIndex;
                        break;
                    }
                }
            }
            catch (PrinterException e) {
                e.printStackTrace();
                System.err.println("Printing error: " + e.toString());
            }
        }
        // Clears pages cached for the old format so generatePreviewPages re-renders page 1.
        m_preview.removeAll();
        generatePreviewPages();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    protected void asyncRefreshPreview()
    {
        // Re-renders on a new thread; pages already cached are shown unchanged, since the cache is
        // not cleared here.
        Thread runner = new Thread()
        {
            public void run()
            {
                generatePreviewPages();
            }
        };
        runner.start();
    }

    protected Icon getImage(String imageName)
    {
        try {
            // Any failure to load returns null, leaving the button without an icon.
            return ImageIconFactory.getInstance().getImageIcon(imageName);
        }
        catch (Exception e) {
            return null;
        }
    }

    protected void performZoom()
    {
        // Rescales every cached page to m_scale/100, then re-lays out the container and its
        // parent, the scroll pane viewport, so the scroll bars follow the new size.
        for (PagePreview pp : m_preview.getAllPages()) {
            pp.setScaledSize(((double)m_scale) / 100);
        }
        m_preview.doLayout();
        m_preview.getParent().doLayout();
    }

    /**
     * Hook run before changePrintable when the orientation changes; empty here.
     */
    protected void pageFormatChanged()
    {}

    /**
     * Turns a vertical drag into zoom steps and a wheel turn into a page change while the whole
     * page fits in view.
     */
    private class PreviewMouseListener
        extends MouseAdapter
        implements MouseMotionListener, MouseWheelListener
    {
        JScrollPane scrollPane;
        /**
         * Starting at 1 lets the first qualifying wheel event turn the page; after a turn it is
         * reset to 2, so each later turn needs two events.
         */
        int wheelCount = 1; // wheel events left before the next page turn.
        /**
         * Y of the last press or zoom step; it moves with each step, so zoom follows how far the
         * drag has gone since the last step.
         */
        int dragY = 0;

        PreviewMouseListener(JScrollPane ps)
        {
            scrollPane = ps;
        }

        public void mousePressed(MouseEvent e)
        {
            dragY = e.getY();
        }

        public void mouseDragged(MouseEvent e)
        {
            // Each move of more than 25 pixels past the anchor is one zoom step: dragging 60
            // pixels down from the press zooms in at 26 and again at 52.
            if (e.getY() > dragY + 25) {
                dragY = e.getY();
                zoomIn();
            }
            else if (e.getY() < dragY - 25) {
                dragY = e.getY();
                zoomOut();
            }
        }

        public void mouseWheelMoved(MouseWheelEvent e)
        {
            wheelCount --;
            // While the vertical scroll bar shows, the wheel scrolls the page instead. The count
            // still drops, so it can go below zero and the first event after the bar hides turns
            // the page at once.
            if (wheelCount <= 0 && !scrollPane.getVerticalScrollBar().isVisible()) {
                wheelCount = 2;
                // Positive rotation, toward the user, goes to the next page.
                if (e.getWheelRotation() > 0) {
                    gotoNextPage();
                }
                else {
                    gotoPreviousPage();
                }
            }
        }
    }

}
