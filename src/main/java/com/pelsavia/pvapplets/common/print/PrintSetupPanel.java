/*
 * Builds a tabbed Swing editor for print settings. The page tab covers orientation, scaling,
 * margins and paper, and the header and footer tabs each edit left, center and right text sections
 * with font, color and inserted field tokens. Callers load a PrintSetupInfo with
 * setPrintSetupInfo, show the panel in a modal dialog with showDialog, and read the edits back
 * with getPrintSetupInfo or fillPrintSetupInfo, which write through PageSetupPanel and each
 * HeaderFooterPanel. Margins are edited in inches and converted to and from the 1/72-inch units of
 * PageFormat. Per-printer paper lists and margin minimums are cached in a static map shared by all
 * instances, and a background thread fills it when no entry exists yet.
 */
package com.pelsavia.pvapplets.common.print;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DropDownButton;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.common.widgets.PrimaveraTabbedPaneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The nested panels are inner classes, so they read m_stringLocalizer, m_fontNames and
 * m_predefinedFieldMap straight from this object while they are being built.
 */
public class PrintSetupPanel
extends JPanel
{

  //////////////////////////////////////////////////////////////////////////
  // Constants


  private static final long serialVersionUID = -4323288076219325L;

  private static final String PORTRAIT_ICON             = "Portrait.gif";
  private static final String LANDSCAPE_ICON            = "Landscape.gif";

  private static final String FONT_BOLD_ICON            = "bold.gif";
  private static final String FONT_ITALIC_ICON          = "italic.gif";
  private static final String FONT_COLOR_ICON           = "font_clr.gif";

  private static final String DOWN_ICON                 = "down.gif";

  /**
   * PageFormat and Paper measure in 1/72 inch, so inch values are multiplied by 72 on the way out
   * and divided on the way in; for example 0.5 inch is 36.
   */
  public  static final int     INCH_TO_PIXEL            = 72;

  /**
   * The size combo shows these strings in this order, and syncLabelFont parses the entry at the
   * selected index, so each must stay a valid integer.
   */
  protected static String s_fontSizes[] =
    {
    "8",    "9",    "10",  "11",  "12",  "14",  "16",  "18",  "20",
    "22",   "24",   "26",  "28",  "36",  "48",  "72"
    };

  /**
   * Paper list used before the current printer's own media are loaded, or when none are known;
   * only the MediaSizeName entries become combo items.
   */
  protected static Media[] DEFAULT_MEDIA = new Media[] {
    MediaSizeName.EXECUTIVE,
    MediaSizeName.NA_LETTER,
    MediaSizeName.NA_LEGAL,
    MediaSizeName.ISO_A3,
    MediaSizeName.ISO_A4,
    MediaSizeName.ISO_A5,
    MediaSizeName.ISO_A6,
    MediaSizeName.ISO_B4,
    MediaSizeName.ISO_B5,
    MediaSizeName.ISO_C5,
    MediaSizeName.NA_NUMBER_10_ENVELOPE,
    MediaSizeName.FOLIO,
    MediaSizeName.JAPANESE_POSTCARD,
    MediaSizeName.JAPANESE_DOUBLE_POSTCARD,
    MediaSizeName.MONARCH_ENVELOPE,
    MediaSizeName.ISO_DESIGNATED_LONG,
    MediaSizeName.INVOICE,
    MediaSizeName.TABLOID
  };

  /**
   * Keyed by print service name and shared by every instance; a name gets an entry as soon as
   * resetPrinterInfo starts loading it, so a later panel for the same printer uses that entry,
   * even one still being filled, and starts no new load.
   */
  protected static final Map<String, PrinterInfo> s_PrinterInfoMap =
    new HashMap<String, PrinterInfo>();

  /**
   * Each margin spinner's maximum is the matching paper side in inches minus this value, for
   * example 7.5 on an 8.5-inch side.
   */
  private static double    s_MinImageableSize = 1.d;


  //////////////////////////////////////////////////////////////////////////
  // Instance-level members


  protected AbstractButton m_cancelButton              = null;
  protected AbstractButton m_okButton                  = null;
  protected HeaderFooterPanel
                           m_footer;
  protected HeaderFooterPanel
                           m_header;
  protected JDialog        m_dialog                    = null;
  /**
   * Field tokens offered in every section's insert menu and passed to PrintUtil when building
   * preview text; never null once the constructor has run.
   */
  protected Map<String, PredefinedField>
                           m_predefinedFieldMap;
  protected PageSetupPanel m_pageSetupPanel;

  protected StringLocalizer m_stringLocalizer          = null;

  /**
   * Font family names for the current locale; every section's font combo is filled from this
   * array.
   */
  protected String          m_fontNames[];

  /**
   * Set by closePanel, true only for OK, and returned by showDialog, which clears it before the
   * dialog opens.
   */
  protected boolean         m_settingChanged           = false;


  //////////////////////////////////////////////////////////////////////////
  // Constructors


  public PrintSetupPanel(StringLocalizer stringLocalizer)
  {
    // The two-argument constructor builds the GUI, with the default predefined fields.
    this(stringLocalizer, null);
  }

  /**
   * The localizer and field map are stored before initGUI because the nested panels read both
   * during construction; a null map is replaced by PredefinedField.createDefaultMap.
   */
  public PrintSetupPanel(StringLocalizer stringLocalizer,
                         Map<String, PredefinedField> predefinedFieldMap)
  {
    this.m_stringLocalizer   = stringLocalizer;
    this.m_predefinedFieldMap = predefinedFieldMap;

    if (m_predefinedFieldMap == null)
      m_predefinedFieldMap = PredefinedField.createDefaultMap(m_stringLocalizer);

    initGUI();
  }

  /**
   * Order matters: m_fontNames is filled before the header and footer panels are built because
   * they read it, and createPagePanel sets m_pageSetupPanel, which setPrintSetupInfo and
   * fillPrintSetupInfo need.
   */
  protected final void initGUI()
  {
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    m_fontNames = ge.getAvailableFontFamilyNames(m_stringLocalizer.getLocale());

    this.setLayout(new BorderLayout());

    JTabbedPane mainTabPanel = JComponentFactory.getJTabbedPane();
    mainTabPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    mainTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.page"), createPagePanel());

    m_header = new HeaderFooterPanel("header", true);
    mainTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.header"), m_header);

    m_footer = new HeaderFooterPanel("footer", false);
    mainTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.footer"), m_footer);

    this.add(mainTabPanel, BorderLayout.CENTER);
    this.add(createBottomPanel(), BorderLayout.SOUTH);

    this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
  }

  /**
   * The JOptionPane is only used to obtain a dialog whose content pane is then replaced by this
   * panel, so the title passed as the pane's message is never shown. The dialog is 600 by 500
   * pixels, resizable and centered on its owner.
   */
  public JDialog getDialog(Component parent, String title)
  {
    JOptionPane pane = new JOptionPane(title);
    JDialog dialog = pane.createDialog(parent, title);

    dialog.setContentPane(this);
    dialog.setSize(600, 500);
    dialog.setLocationRelativeTo(dialog.getParent());
    dialog.setResizable(true);

    return dialog;
  }

  /**
   * JOptionPane.createDialog returns a modal dialog, so setVisible blocks until closePanel
   * disposes it or the user closes the window; the flag is cleared first so closing the window
   * without OK or Cancel returns false.
   */
  public boolean showDialog(Component parent, String title)
  {
    JDialog dialog = getDialog(parent, title);

    setParentDialog(dialog);

    m_settingChanged = false;
    dialog.setVisible(true);

    return m_settingChanged;
  }

  /**
   * closePanel disposes this dialog; with no dialog set, OK and Cancel only record the flag.
   */
  protected void setParentDialog(JDialog dialog)
  {
    this.m_dialog = dialog;
  }

  protected JPanel createPagePanel()
  {
    m_pageSetupPanel = new PageSetupPanel();
    return m_pageSetupPanel;
  }

  /**
   * Both buttons route through closePanel, passing true for OK and false for Cancel.
   */
  protected JPanel createBottomPanel()
  {
    JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
    bottomPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));

    m_okButton = ButtonFactory.getPrimaveraButton(m_stringLocalizer.getLocalString("global.ok"));
    m_okButton.setOpaque(false);
    m_okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          closePanel(true);
        }
      });

    m_cancelButton = ButtonFactory.getPrimaveraButton(m_stringLocalizer.getLocalString("global.cancel"));
    m_cancelButton.setOpaque(false);
    m_cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          closePanel(false);
        }
      });

    bottomPanel.add(m_okButton);
    bottomPanel.add(m_cancelButton);

    PrmSwingUtils.sizeUniformly(new JComponent[] {m_okButton, m_cancelButton});

    return bottomPanel;
  }

  /**
   * PageSetupPanel ignores a null argument, but the header and footer calls dereference
   * printSetupInfo, so it must be non-null; a null header or footer inside it clears that tab
   * instead.
   */
  public void setPrintSetupInfo(final PrintSetupInfo printSetupInfo)
  {
    m_pageSetupPanel.setPrintSetupInfo(printSetupInfo);

    m_header.setHeaderFooterInfo(printSetupInfo.getHeader());
    m_footer.setHeaderFooterInfo(printSetupInfo.getFooter());
  }

  public PrintSetupInfo getPrintSetupInfo()
  {
    return fillPrintSetupInfo(new PrintSetupInfo());
  }

  /**
   * Fills psInfo in place and returns it: page settings first, then header and footer, creating
   * empty HeaderFooterInfo objects where psInfo has none so each tab has a target. Each section's
   * text, font and color come from its text area.
   */
  public PrintSetupInfo fillPrintSetupInfo(final PrintSetupInfo psInfo)
  {
    m_pageSetupPanel.fillPrintSetupInfo(psInfo);

    PrintSetupInfo.HeaderFooterInfo hfInfo;

    hfInfo = psInfo.getHeader();
    if (hfInfo == null)
    {
      hfInfo = new PrintSetupInfo.HeaderFooterInfo();
      psInfo.setHeader(hfInfo);
    }
    m_header.fillHeaderFooterInfo(hfInfo);

    hfInfo = psInfo.getFooter();
    if (hfInfo == null)
    {
      hfInfo = new PrintSetupInfo.HeaderFooterInfo();
      psInfo.setFooter(hfInfo);
    }
    m_footer.fillHeaderFooterInfo(hfInfo);

    return psInfo;
  }

  /**
   * On OK, a focused JFormattedTextField, such as a spinner's editor, has its typed text committed
   * first so a value typed but not yet committed is kept; text that fails to parse is dropped and
   * the last valid value stays. Cancel skips the commit.
   */
  protected void closePanel(boolean isOK)
  {
    if (isOK)
    {
      Component c =
        KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      if (c instanceof JFormattedTextField)
      {
        try
        {
          ((JFormattedTextField) c).commitEdit();
        }
        catch (Exception e)
        {
        }
      }
    }

    // Disposing the modal dialog lets the blocked setVisible call in showDialog return.
    if (m_dialog != null)
    {
      m_dialog.dispose();
    }

    // m_dialog is cleared, so a later close with no new dialog only records the flag.
    this.m_settingChanged = isOK;
    this.m_dialog = null;
  }

  /**
   * Needs the buttons built by createBottomPanel, which the constructor always runs.
   */
  public void setLabelText(String okText, String cancelText)
  {
    m_okButton.setText(okText);
    m_cancelButton.setText(cancelText);
  }

  /**
   * Returns null when loading the icon throws, so a missing image leaves a button without an icon
   * instead of aborting construction.
   */
  protected Icon getImage(String imageName)
  {
    try
    {
      return ImageIconFactory.getInstance().getImageIcon(imageName);
    }
    catch (Exception e)
    {
      return null;
    }
  }


  /**
   *  <b><i>Note :</i></b>Header and Footer Panel.
   */
  public class HeaderFooterPanel
  extends JPanel
  {
    private static final long serialVersionUID = 5436458757651L;

    /**
     * Last info given to setHeaderFooterInfo; fillHeaderFooterInfo reads the widgets, not this
     * field.
     */
    protected PrintSetupInfo.HeaderFooterInfo m_hfInfo;

    /**
     * The selected index is the pageRange value: 0 all pages, 1 first page, 2 last page, 3 no
     * pages.
     */
    protected JComboBox                       m_pageOption;
    protected JPanel                          m_previewPanel;
    protected JTabbedPane                     m_sectionTabPanel;
    protected SectionPanel                    m_centerSectionPanel;
    protected SectionPanel                    m_leftSectionPanel;
    protected SectionPanel                    m_rightSectionPanel;

    /**
     * Either "header" or "footer"; it forms the localizer keys of the section and preview
     * headings, such as applet.printsetup.header.define.
     */
    protected String                          m_title        = "";
    /**
     * Chooses which edges of the preview border are drawn.
     */
    protected boolean                         m_isHeader;

    /**
     * Constructor.
     *
     * @param title
     */
    public HeaderFooterPanel(String title, boolean isHeader)
    {
      m_title = title;
      m_isHeader = isHeader;

      initGUI();
    }


    /**
     * The three SectionPanels are built first because two parts reuse them: the tabs hold their
     * editors and the preview strip takes each one's m_label.
     */
    protected final void initGUI()
    {
      this.setLayout(new BorderLayout(4, 8));
      this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

      /* Setup section panels
       */
      m_centerSectionPanel = new SectionPanel();
      m_leftSectionPanel   = new SectionPanel();
      m_rightSectionPanel  = new SectionPanel();

      m_sectionTabPanel = JComponentFactory.getJTabbedPane();
      // Only the focus top border color of the section tabs is overridden, to black.
      m_sectionTabPanel.setUI(new PrimaveraTabbedPaneUI()
      {
        protected Color getFocusTopBorderColor()
        {
          return Color.BLACK;
        }
      });

      m_sectionTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.section.left"), m_leftSectionPanel);
      m_sectionTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.section.center"), m_centerSectionPanel);
      m_sectionTabPanel.addTab(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.section.right"), m_rightSectionPanel);

      /* Add heder section panel
       */
      JPanel centerPanel = new JPanel(new BorderLayout(4, 4));
      centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(UIConstants.DIALOG_SECTION_HEADER_BACKGROUND, 1), BorderFactory.createEmptyBorder(1, 1, 1, 1)));

      centerPanel.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup." + m_title + ".define")),
                      BorderLayout.NORTH);
      centerPanel.add(m_sectionTabPanel, BorderLayout.CENTER);

      this.add(centerPanel, BorderLayout.CENTER);

      /* Add other options.
       */
      JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
      titlePanel.add(new JLabel(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.includeOn")));

      m_pageOption = new JComboBox();
      m_pageOption.addItem(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.includeOn.allpages"));
      m_pageOption.addItem(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.includeOn.firstpage"));
      m_pageOption.addItem(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.includeOn.lastPage"));
      m_pageOption.addItem(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.includeOn.nopages"));

      titlePanel.add(m_pageOption);

      JPanel southPanel = new JPanel(new BorderLayout(4, 4));
      southPanel.add(titlePanel, BorderLayout.SOUTH);

      /* Setup preview panel
       */
      JPanel previewSectionPanel = new JPanel(new BorderLayout(2, 2));

      m_previewPanel = new JPanel(new BorderLayout(2, 2));

      m_centerSectionPanel.m_label.setHorizontalAlignment(SwingConstants.CENTER);

      previewSectionPanel.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup." + m_title + ".preview")),
                              BorderLayout.NORTH);

      // A Swing component has a single parent, so adding each section's m_label here moves it out
      // of its SectionPanel into the preview strip, left, center and right; clicking one of them
      // selects its section tab.
      m_previewPanel.add(m_leftSectionPanel.m_label, BorderLayout.WEST);
      m_previewPanel.add(m_centerSectionPanel.m_label, BorderLayout.CENTER);
      m_previewPanel.add(m_rightSectionPanel.m_label, BorderLayout.EAST);

      // A fixed 100-pixel height with zero preferred width lets the strip follow the dialog's
      // width without pushing the dialog wider.
      m_previewPanel.setPreferredSize(new Dimension(0, 100));
      m_previewPanel.setMaximumSize(new Dimension(20000, 100));

      m_previewPanel.setBackground(Color.WHITE);
      m_previewPanel.setOpaque(true);

      // On each resize the section widths are recomputed and the strip is laid out and repainted
      // at once.
      m_previewPanel.addComponentListener(new ComponentAdapter()
        {
          public void componentResized(ComponentEvent e)
          {
            adjustSectionWidth();
            m_previewPanel.doLayout();
            m_previewPanel.repaint();
          }
        });

      Border outsideBorder, insideBorder;

      // The header preview draws no bottom edge and the footer none at the top; the header has a
      // 3-pixel right edge and the footer 3-pixel right and bottom edges, with 8 pixels of padding
      // on the closed side and 2 on the open side.
      if (m_isHeader)
      {
        outsideBorder = BorderFactory.createMatteBorder(1, 1, 0, 3, Color.BLACK);
        insideBorder  = BorderFactory.createEmptyBorder(8, 8, 2, 8);
      }
      else
      {
        outsideBorder = BorderFactory.createMatteBorder(0, 1, 3, 3, Color.BLACK);
        insideBorder  = BorderFactory.createEmptyBorder(2, 8, 8, 8);
      }

      m_previewPanel.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));
      previewSectionPanel.add(m_previewPanel, BorderLayout.SOUTH);

      southPanel.add(previewSectionPanel, BorderLayout.CENTER);

      /* Add the south panel.
       */
      this.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * A null hfInfo clears all three sections to the default font and color and selects all pages;
     * otherwise hfInfo.pageRange becomes the combo index and must be -1 to 3, since
     * JComboBox.setSelectedIndex rejects other values.
     */
    public void setHeaderFooterInfo(final PrintSetupInfo.HeaderFooterInfo hfInfo)
    {
      this.m_hfInfo = hfInfo;

      if (hfInfo != null)
      {
        setLabel(m_leftSectionPanel,   hfInfo.left);
        setLabel(m_centerSectionPanel, hfInfo.center);
        setLabel(m_rightSectionPanel,  hfInfo.right);

        m_pageOption.setSelectedIndex(hfInfo.pageRange);
      }
      else
      {
        setLabel(m_leftSectionPanel,   null);
        setLabel(m_centerSectionPanel, null);
        setLabel(m_rightSectionPanel,  null);

        m_pageOption.setSelectedIndex(0);
      }
    }

    /**
     * Loads text, font and color into the section editor, then copies them to its preview label.
     */
    private void setLabel(final SectionPanel sectionLabel, final PrintSetupInfo.HeaderFooterSectionInfo sectionInfo)
    {
      sectionLabel.initFontInfo(sectionInfo);
      sectionLabel.syncPreviewLabel();
    }

    /**
     * Hands the strip and the three preview labels to PrintUtil; it runs on strip resizes and
     * after every preview change.
     */
    protected void adjustSectionWidth()
    {
      PrintUtil.adjustHeaderFooterPreviewPanel(m_previewPanel, m_leftSectionPanel.m_label, m_centerSectionPanel.m_label, m_rightSectionPanel.m_label);
    }

    /**
     * Reads the text area, not the preview label, so the saved text is what the user typed rather
     * than the preview text built by PrintUtil; each call returns a new section info.
     */
    private PrintSetupInfo.HeaderFooterSectionInfo getLabel(final SectionPanel label)
    {
      PrintSetupInfo.HeaderFooterSectionInfo sectionInfo =
        new PrintSetupInfo.HeaderFooterSectionInfo();

      sectionInfo.text    = label.m_text.getText();
      sectionInfo.color   = label.m_text.getForeground();
      sectionInfo.font    = label.m_text.getFont();

      return sectionInfo;
    }

    /**
     * Overwrites all three sections and the page range of hfInfo, which must be non-null.
     */
    public void fillHeaderFooterInfo(final PrintSetupInfo.HeaderFooterInfo hfInfo)
    {
      hfInfo.left   = getLabel(m_leftSectionPanel);
      hfInfo.center = getLabel(m_centerSectionPanel);
      hfInfo.right  = getLabel(m_rightSectionPanel);

      hfInfo.pageRange = m_pageOption.getSelectedIndex();
    }

    /**************************************************************************/

    /**
     *  <b><i>Note :</i></b>Section Panel.
     */
    class SectionPanel
      extends JPanel
      implements DocumentListener
    {
      protected AbstractButton m_boldFont;
      protected AbstractButton m_italicFont;

      protected Border         m_emptyBorder     = BorderFactory.createEmptyBorder();
      protected Border         m_sharedBorder    = BorderFactory.createLineBorder(Color.LIGHT_GRAY);

      protected DropDownButton m_colorDropButton;

      protected JComboBox      m_fontNameComboBox;
      protected JComboBox      m_fontSizeComboBox;

      /**
       * Preview label; once the HeaderFooterPanel moves it into its preview strip it is shown only
       * there, and its starting font and foreground are the defaults when a section has none.
       */
      protected JLabel         m_label           = new JLabel("");
      protected JPopupMenu     m_predefinedFieldMenu;

      /**
       * Holds the section text; its font and foreground are what getLabel saves as the section's
       * font and color.
       */
      protected JTextArea      m_text            = new JTextArea();

      /**
       * Constructor.
       */
      public SectionPanel()
      {
        init();

        m_label.setVerticalAlignment(SwingConstants.TOP);
        m_label.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

        m_label.addMouseListener(new MouseAdapter()
          {
            public void mouseClicked(MouseEvent e)
            {
              m_sectionTabPanel.setSelectedComponent(SectionPanel.this);
            }
          });

        // The listener is added after init, so every later text change, whether typed or set by
        // initFontInfo, refreshes the preview.
        m_text.getDocument().addDocumentListener(this);
      }

      /**
       * Font name, size, bold and italic controls share one listener, fontal, which rebuilds the
       * text font from all four at once, so changing one control keeps the others' settings.
       */
      protected final void init()
      {
        this.setOpaque(true);
        this.setLayout(new BorderLayout(4, 2));

        m_text.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.add(new JScrollPane(m_text), BorderLayout.CENTER);

        ActionListener fontal = new ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              syncLabelFont();
            }
          };

        JToolBar toolbar = JComponentFactory.getToolbar();

        m_fontNameComboBox = new JComboBox(m_fontNames);
        toolbar.add(m_fontNameComboBox);
        m_fontNameComboBox.setMaximumRowCount(12);
        m_fontNameComboBox.addActionListener(fontal);

        toolbar.addSeparator();

        m_fontSizeComboBox = new JComboBox(s_fontSizes);
        toolbar.add(m_fontSizeComboBox);
        // The list shows all 16 sizes without scrolling.
        m_fontSizeComboBox.setMaximumRowCount(s_fontSizes.length);
        m_fontSizeComboBox.addActionListener(fontal);

        toolbar.addSeparator();

        m_boldFont = ButtonFactory.getToggleButton();
        m_boldFont.setIcon(getImage(FONT_BOLD_ICON));
        m_boldFont.setText("");
        m_boldFont.setFocusable(true);
        m_boldFont.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        m_boldFont.addActionListener(fontal);

        m_italicFont = ButtonFactory.getToggleButton();
        m_italicFont.setIcon(getImage(FONT_ITALIC_ICON));
        m_italicFont.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        m_italicFont.setText("");
        m_italicFont.setFocusable(true);
        m_italicFont.addActionListener(fontal);

        toolbar.add(m_boldFont);
        toolbar.add(m_italicFont);

        toolbar.addSeparator();

        Icon colorDropIcon = getImage(FONT_COLOR_ICON);

        // Each section gets its own color grid popup, and a pick applies only to this section's
        // text area.
        ColorSelection colorSelection = new ColorSelection();

        m_colorDropButton = new DropDownButton(colorSelection.getJPopupMenu(),
                                               colorDropIcon,
                                               colorDropIcon);

        m_colorDropButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        m_colorDropButton.setOpaque(false);
        m_colorDropButton.setFocusable(true);

        toolbar.add(m_colorDropButton);

        toolbar.addSeparator();

        // One menu item per predefined field, in the map's iteration order; choosing one inserts
        // that field's token at the caret.
        m_predefinedFieldMenu = new JPopupMenu();

        for (PredefinedField pField : m_predefinedFieldMap.values())
        {
          m_predefinedFieldMenu.add(new JMenuItem(new PredefinedFieldAction(pField)));
        }

        Icon groupIcon = getImage(DOWN_ICON);
        DropDownButton predefinedFieldButton =
          new DropDownButton(m_predefinedFieldMenu, groupIcon, groupIcon);

        predefinedFieldButton.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        predefinedFieldButton.setText(m_stringLocalizer.getLocalString("applet.printsetup.headerfooter.predefeinfedfield"));
        predefinedFieldButton.setHorizontalTextPosition(AbstractButton.LEFT);
        predefinedFieldButton.setFocusable(true);

        toolbar.add(predefinedFieldButton);

        toolbar.setOpaque(false);

        JPanel toolbarPanel = new JPanel(new BorderLayout());
        toolbarPanel.setOpaque(false);
        toolbarPanel.add(toolbar, BorderLayout.WEST);

        JToolBar toolbarContainer = JComponentFactory.getToolbar();
        toolbarContainer.add(toolbarPanel);

        this.add(toolbarContainer, BorderLayout.NORTH);
      }

      /**
       * All three document callbacks refresh the preview, so attribute changes as well as inserts
       * and removals reach it.
       */
      public void changedUpdate(DocumentEvent e)
      {
        syncPreviewLabel();
      }

      public void insertUpdate(DocumentEvent e)
      {
        syncPreviewLabel();
      }

      public void removeUpdate(DocumentEvent e)
      {
        syncPreviewLabel();
      }

      /**
       * Preview text comes from PrintUtil.calcHeaderFooterText using the field map, while font and
       * color are copied from the text area; section widths are recomputed afterward since the
       * label's size may have changed.
       */
      protected void syncPreviewLabel()
      {
        m_label.setText(PrintUtil.calcHeaderFooterText(m_text.getText(), m_predefinedFieldMap));
        m_label.setFont(m_text.getFont());
        m_label.setForeground(m_text.getForeground());

        adjustSectionWidth();
      }

      /**
       * Style flags add up: PLAIN is 0, BOLD 1 and ITALIC 2, so both toggles give 3, bold italic.
       * The size is parsed from s_fontSizes at the selected index, for example index 4 gives 12.
       */
      private void syncLabelFont()
      {
        int style = Font.PLAIN;

        if (m_boldFont.isSelected())
          style += Font.BOLD;

        if (m_italicFont.isSelected())
          style += Font.ITALIC;

        Font font = new Font(m_fontNameComboBox.getSelectedItem().toString(),
                             style,
                             Integer.parseInt(s_fontSizes[m_fontSizeComboBox.getSelectedIndex()]));
        m_text.setFont(font);
        syncPreviewLabel();
      }

      /**
       * A null sectionInfo, or a null color or font in it, falls back to the preview label's
       * current foreground or font. The toggles are set from the font before the combos, so if
       * selecting a combo entry fires fontal, the rebuilt font already has the right bold and
       * italic state. A name or size missing from a combo's list leaves that combo's previous
       * selection.
       */
      protected void initFontInfo(final PrintSetupInfo.HeaderFooterSectionInfo sectionInfo)
      {
        Font font    = null;
        Color color  = null;

        if (sectionInfo != null)
        {
          m_text.setText(sectionInfo.text);

          color = sectionInfo.color;
          font  = sectionInfo.font;
        }
        else
          m_text.setText(null);

        if (color == null)
          color = m_label.getForeground();

        m_text.setForeground(color);
        // The color button's background shows the loaded color.
        m_colorDropButton.setBackground(color);

        if (font == null)
          font = m_label.getFont();

        m_text.setFont(font);
        m_boldFont.setSelected(font.isBold());
        m_italicFont.setSelected(font.isItalic());

        m_fontNameComboBox.setSelectedItem(font.getName());
        m_fontSizeComboBox.setSelectedItem(Integer.toString(font.getSize()));
      }

      /**************************************************************************/

      class ColorSelection extends JPanel
      implements MouseListener
      {
        protected Border   m_defaultBorder    = new CompoundBorder(new LineBorder(Color.WHITE, 2),
                                                                   new MatteBorder(1, 1, 1, 1, Color.BLACK));
        protected Border   m_selectionBorder  = new CompoundBorder(new LineBorder(Color.RED, 2),
                                                                   new MatteBorder(1, 1, 1, 1, Color.BLACK));
        protected Color    m_color            = Color.BLACK;

        protected JPopupMenu m_popupMenu;

        /**
         * Builds 4 × 4 × 4 = 64 swatches from channel levels 0, 128, 192 and 255 in an 8 by 8
         * grid, since width is 16 / 2 = 8, at 20 pixels per cell. Index i holds red in its lowest
         * base-4 digit, then green, then blue: i = 37 gives red index 1, green index 9 % 4 = 1 and
         * blue index 2, so the color (128, 128, 192).
         */
        public ColorSelection()
        {
          int values[] = new int[] {0, 128, 192, 255};
          final int width = values.length * values.length / 2;

          this.setLayout(new GridLayout(width, width));
          this.setPreferredSize(new Dimension(width * 20, width * 20));

          int colorCount = values.length * values.length * values.length;
          for (int i = 0; i < colorCount; ++i)
          {
            int r = i % values.length;
            int g = (i / values.length) % values.length;
            int b = (i / values.length) / values.length;

            Color c = new Color(values[r], values[g], values[b]);

            JLabel label = new JLabel();
            label.setBackground(c);
            label.addMouseListener(this);

            label.setBorder(m_defaultBorder);
            label.setFocusable(true);
            label.setOpaque(true);

            this.add(label);
          }

          // This grid is the popup's only content, and the section's DropDownButton is given this
          // popup.
          m_popupMenu = new JPopupMenu();
          m_popupMenu.add(this);
          m_popupMenu.setBorder(BorderFactory.createLineBorder(UIConstants.DIALOG_SECTION_HEADER_BACKGROUND));
        }

        public JPopupMenu getJPopupMenu()
        {
          return m_popupMenu;
        }

        public void mouseClicked(MouseEvent e)
        {
        }

        /**
         * Hovering gives a swatch the red outer border and focus; leaving restores the default
         * border.
         */
        public void mouseEntered(MouseEvent e)
        {
          ((JComponent) e.getSource()).setBorder(m_selectionBorder);
          ((JComponent) e.getSource()).requestFocusInWindow();
        }

        public void mouseExited(MouseEvent e)
        {
          ((JComponent) e.getSource()).setBorder(m_defaultBorder);
        }

        /**
         * The pick happens on press, since mouseClicked does nothing: the popup hides, every
         * swatch border is reset so the hovered one is not left highlighted next time, and the
         * swatch background becomes the text color before the preview refreshes.
         */
        public void mousePressed(MouseEvent e)
        {
          m_popupMenu.setVisible(false);

          resetComponents();

          m_text.setForeground(((JComponent) e.getSource()).getBackground());
          syncPreviewLabel();
        }

        public void mouseReleased(MouseEvent e)
        {
        }

        /**
         * Casts each child to JComponent, which holds because the constructor adds only JLabels.
         */
        protected void resetComponents()
        {
          Component comp[] = getComponents();
          for (Component label : comp)
          {
            ((JComponent) label).setBorder(m_defaultBorder);
          }
        }
      }

      /**************************************************************************/

      class PredefinedFieldAction extends AbstractAction
      {
        PredefinedField predefinedField;

        PredefinedFieldAction(PredefinedField pField)
        {
          super(pField.getDisplayName());
          predefinedField = pField;
        }

        /**
         * replaceSelection inserts at the caret or over the selected text; a field whose getName
         * returns X inserts [X]. The insert fires the document listener, so the preview updates,
         * and focus goes back to the text area.
         */
        public void actionPerformed(ActionEvent e)
        {
          m_text.replaceSelection("[" + predefinedField.getName() + "]");
          m_text.requestFocusInWindow();
        }
      }
    }
  }

  /**
   * <b><i>Note :</i></b>Page Setup Panel.
   */
  public class PageSetupPanel
  extends JPanel
  {
    private static final long serialVersionUID = 5436458757652L;

    protected ButtonGroup m_orientationGroup =
      new ButtonGroup();

    protected ButtonGroup m_scalingGroup =
      new ButtonGroup();

    /**
     * Items are PaperInfo objects, and the last one is m_customPaper after both initGUI and
     * resetPrinterInfo.
     */
    protected JComboBox       m_paper;

    protected JRadioButton    m_adjustToRadioButton;
    protected JRadioButton    m_fitToRadioButton;
    protected JRadioButton    m_landscapeRadioButton;
    protected JRadioButton    m_portraitRadioButton;

    protected JSpinner        m_adjustToSpinner;

    protected JSpinner        m_bottomMargin;
    /**
     * The size spinners show the selected paper's size in inches for every paper but are editable
     * only for the custom entry; adjustMarginValues reads the paper dimensions from them.
     */
    protected JSpinner        m_customPaperHeightSpinner,
                              m_customPaperWidthSpinner;
    protected JSpinner        m_fitToSpinner;
    protected JSpinner        m_leftMargin;
    protected JSpinner        m_rightMargin;
    protected JSpinner        m_topMargin;

    /**
     * One custom entry is reused by the combo, by paperSizeChanged and by findPaperInfo, so its
     * size is the last custom edit or unmatched paper.
     */
    protected PaperInfo       m_customPaper;

    /**
     * Constructor.
     */
    public PageSetupPanel()
    {
      initGUI();
    }

    /**
     * Starts from the cached PrinterInfo of the current print service, or, when there is no cache
     * entry or no print service, from defaults with zero margin minimums and DEFAULT_MEDIA; in
     * that case a separate thread loads the real values so initGUI returns without waiting for the
     * printer.
     */
    protected final void initGUI()
    {
      PrintService ps = PrinterJob.getPrinterJob().getPrintService();
      PrinterInfo pi = null;

      if (ps != null)
        pi = s_PrinterInfoMap.get(ps.getName());

      boolean needLoadPrinterInfo = pi == null;
      if (needLoadPrinterInfo)
      {
        pi = new PrinterInfo();
        pi.supportedMedia = DEFAULT_MEDIA;
      }

      // Labels go in columns 2 and 6 with their spinners two columns right, in 4 and 8; totalCol 9
      // spans columns 2 to 10, and the landscape option spans 6 to 10.
      final int totalCol       = 9;
      final int majorColumnColCount  = 3;
      final int mcol2          = 6;

      // Eleven columns alternate gaps and content, column 10 grows to take extra width, and
      // spinner columns 4 and 8 are at least 40dlu wide; even rows hold content and odd rows are
      // 4dlu gaps.
      this.setLayout(new FormLayout(
        "4dlu,pref,4dlu,max(pref;40dlu),16dlu,pref,4dlu,max(pref;40dlu),4dlu,pref:grow,4dlu",
        "4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu," +
          "pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref"));

      CellConstraints constraints = new CellConstraints();

      this.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup.page.orientation")),
               constraints.xyw(2, 2, totalCol));

      // Orientation decides which paper side bounds the horizontal and which the vertical margins,
      // so both radios re-run adjustMarginValues.
      ActionListener al = new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            adjustMarginValues();
          }
        };

      m_portraitRadioButton = new JRadioButton(m_stringLocalizer.getLocalString("applet.printpreview.portrait"));
      m_portraitRadioButton.addActionListener(al);

      FlowLayout tmpLayout = new FlowLayout(FlowLayout.LEFT, 2, 4);
      JPanel tmpPanel = new JPanel(tmpLayout);
      JLabel tmpLabel = new JLabel(getImage(PORTRAIT_ICON));
      // Clicking the orientation icon selects its radio button as well.
      tmpLabel.addMouseListener(new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            m_portraitRadioButton.setSelected(true);
          }
        });
      tmpLabel.setOpaque(false);
      tmpPanel.add(tmpLabel);
      tmpPanel.add(m_portraitRadioButton);
      this.add(tmpPanel, constraints.xyw(2, 4, majorColumnColCount));

      m_landscapeRadioButton = new JRadioButton(m_stringLocalizer.getLocalString("applet.printpreview.landscape"));
      m_landscapeRadioButton.addActionListener(al);

      tmpPanel = new JPanel(tmpLayout);
      tmpLabel = new JLabel(getImage(LANDSCAPE_ICON));
      tmpLabel.addMouseListener(new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            m_landscapeRadioButton.setSelected(true);
          }
        });
      tmpLabel.setOpaque(false);
      tmpPanel.add(tmpLabel);
      tmpPanel.add(m_landscapeRadioButton);
      this.add(tmpPanel, constraints.xyw(mcol2, 4, majorColumnColCount + 2));

      // Portrait is the default until setPrintSetupInfo loads a page format.
      m_portraitRadioButton.setSelected(true);

      m_orientationGroup.add(m_portraitRadioButton);
      m_orientationGroup.add(m_landscapeRadioButton);

      /* Add scaling settings
       */
      this.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup.page.scaling")),
               constraints.xyw(2, 6, totalCol));

      JPanel scalingPanel = new JPanel(new FormLayout(
        "pref,2dlu,pref,2dlu,pref:grow,4dlu",
        "pref,4dlu,pref"));

      m_adjustToRadioButton = new JRadioButton(m_stringLocalizer.getLocalString("applet.printsetup.page.scaling.adjustto"));
      m_adjustToRadioButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            adjustScaleComponets();
          }
        });

      scalingPanel.add(m_adjustToRadioButton,
                       constraints.xy(1, 1));

      // Percent scale from 10 to 400 in steps of 10, starting at 100.
      m_adjustToSpinner = new JSpinner(new SpinnerNumberModel(100, 10, 400, 10));
      scalingPanel.add(m_adjustToSpinner, constraints.xy(3, 1));

      JLabel label = createLabel("applet.printsetup.page.scaling.adjusttoratio");
      label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));
      scalingPanel.add(label, constraints.xy(5, 1));

      m_fitToRadioButton = new JRadioButton(m_stringLocalizer.getLocalString("applet.printsetup.page.scaling.fitto"));
      m_fitToRadioButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            adjustScaleComponets();
          }
        });

      scalingPanel.add(m_fitToRadioButton, constraints.xy(1, 3));

      // Page count from 1 to 100, sized like the percent spinner so both line up.
      m_fitToSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 100, 1));
      m_fitToSpinner.setPreferredSize(m_adjustToSpinner.getPreferredSize());
      scalingPanel.add(m_fitToSpinner, constraints.xy(3, 3));

      label = createLabel("applet.printsetup.page.scaling.fittopage");
      label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));

      scalingPanel.add(label, constraints.xy(5, 3));

      this.add(scalingPanel, constraints.xyw(2, 8, totalCol));

      // Adjust to is the default, and adjustScaleComponets at the end of initGUI enables only its
      // spinner.
      m_adjustToRadioButton.setSelected(true);

      m_scalingGroup.add(m_adjustToRadioButton);
      m_scalingGroup.add(m_fitToRadioButton);

      /* Add margins settings
       */
      this.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup.page.margins")),
               constraints.xyw(2, 12, totalCol));

      // Margins are in inches, start at 0.5 and cannot go below the printer's minimum printable
      // offset, which is 0 until loaded; the 100-inch maximum is replaced by adjustMarginValues
      // when the paper size or orientation changes.
      m_leftMargin   =
        addLabelAndSpinner(constraints, 2, 14, "applet.printsetup.page.margins.left",
          new SpinnerNumberModel(0.5, pi.minX, 100.0, 0.1));

      m_rightMargin  =
        addLabelAndSpinner(constraints, mcol2, 14, "applet.printsetup.page.margins.right",
          new SpinnerNumberModel(0.5, pi.minX, 100.0, 0.1));

      m_topMargin    =
        addLabelAndSpinner(constraints, 2, 16, "applet.printsetup.page.margins.top",
          new SpinnerNumberModel(0.5, pi.minY, 100.0, 0.1));

      m_bottomMargin =
        addLabelAndSpinner(constraints, mcol2, 16, "applet.printsetup.page.margins.bottom",
          new SpinnerNumberModel(0.5, pi.minY, 100.0, 0.1));

      /* Add paper settings
       */
      this.add(JComponentFactory.getSectionHeader(m_stringLocalizer.getLocalString("applet.printsetup.page.paper")),
               constraints.xyw(2, 18, totalCol));

      m_paper = new JComboBox();
      m_paper.setMaximumRowCount(12);

      tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
      tmpPanel.add(createLabel("applet.printsetup.page.paper.size"));
      tmpPanel.add(m_paper);
      tmpPanel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));
      // The paper row starts at column 1 and supplies its own left padding in place of the 4dlu
      // gap.
      this.add(tmpPanel, constraints.xyw(1, 20, totalCol));

      // A cached entry may still lack media while its background load runs; the defaults are then
      // written into that shared entry.
      if (pi.supportedMedia == null)
        pi.supportedMedia = DEFAULT_MEDIA;

      for (Media mediaName : pi.supportedMedia)
      {
        if (mediaName instanceof MediaSizeName)
          m_paper.addItem(new PaperInfo((MediaSizeName) mediaName));
      }

      // Custom paper starts at 8.5 by 11 inches.
      m_customPaper = new PaperInfo(8.5, 11.0);
      m_paper.addItem(m_customPaper);

      // Item events come for both the deselected and the newly selected entry;
      // paperSelectionChanged reads the current selection, so running twice gives the same result.
      m_paper.addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
          {
            paperSelectionChanged();
          }
        });

      // Editing either size spinner, or paperSelectionChanged setting them, calls
      // paperSizeChanged, which updates the custom paper and then the margin limits.
      ChangeListener cl = new ChangeListener()
        {
          public void stateChanged(ChangeEvent e)
          {
            paperSizeChanged();
          }
        };

      // Width and height range from 0.1 to 100 inches in steps of 1.
      m_customPaperWidthSpinner =
        addLabelAndSpinner(constraints, 2, 22, "applet.printsetup.page.paper.width",
          new SpinnerNumberModel(8.5, 0.1, 100.0, 1.0));
      m_customPaperWidthSpinner.addChangeListener(cl);

      m_customPaperHeightSpinner =
        addLabelAndSpinner(constraints, mcol2, 22, "applet.printsetup.page.paper.height",
          new SpinnerNumberModel(11.0, 0.1, 100.0, 1.0));
      m_customPaperHeightSpinner.addChangeListener(cl);

      // These calls match the widgets to the defaults just set: one enables the chosen scale
      // spinner, the other copies the first paper's size into the size spinners, whose change
      // listener then sets the margin limits when a value changes.
      adjustScaleComponets();

      paperSelectionChanged();

      if (needLoadPrinterInfo)
      {
        Thread printerInfoThread = new Thread()
          {
            public void run()
            {
              resetPrinterInfo();
            }
          };

        printerInfoThread.start();
      }
    }

    /**
     * The entry is put in the map before the query, so a panel opened meanwhile finds it and
     * starts no load of its own; the name is checked first because another panel may already have
     * loaded this printer.
     */
    private void resetPrinterInfo()
    {
      PrintService printService = PrinterJob.getPrinterJob().getPrintService();
      if (printService == null)
        return;

      String name = printService.getName();
      if (s_PrinterInfoMap.get(name) != null)
        return;

      PrinterInfo info = new PrinterInfo();
      s_PrinterInfoMap.put(name, info);

      // The minimum margins come from the first printable area the service reports, in inches, and
      // become the lower bound of all four margin spinners. If this part throws, for example when
      // the service returns no areas, minX and minY stay 0 and the media list is still loaded
      // below.
      try
      {
        MediaPrintableArea[] supportedAttributeValues = (MediaPrintableArea[])
          printService.getSupportedAttributeValues(MediaPrintableArea.class, null, null);

        info.minX = supportedAttributeValues[0].getX(MediaPrintableArea.INCH);
        info.minY = supportedAttributeValues[0].getY(MediaPrintableArea.INCH);

        ((SpinnerNumberModel) m_leftMargin.getModel()).setMinimum(info.minX);
        ((SpinnerNumberModel) m_rightMargin.getModel()).setMinimum(info.minX);
        ((SpinnerNumberModel) m_topMargin.getModel()).setMinimum(info.minY);
        ((SpinnerNumberModel) m_bottomMargin.getModel()).setMinimum(info.minY);
      }
      catch (Exception e)
      {
      }

      info.supportedMedia = (Media[])
        printService.getSupportedAttributeValues(Media.class, null, null);

      // The combo is rebuilt from the printer's paper names plus the custom entry, and the prior
      // selection is restored; PaperInfo.equals compares display names, so a new entry for the
      // same paper matches it. If the old paper is not in the new list, the first entry stays
      // selected.
      synchronized (m_paper.getTreeLock())
      {
        Object selectedItem = m_paper.getSelectedItem();

        m_paper.removeAllItems();

        for (Media media : info.supportedMedia)
        {
          if (media instanceof MediaSizeName)
            m_paper.addItem(new PaperInfo((MediaSizeName) media));
        }

        m_paper.addItem(m_customPaper);
        m_paper.setSelectedItem(selectedItem);
      }
    }

    /**
     * Puts the label at col and the spinner at col + 2 on the same row; for example col 6 puts the
     * spinner in column 8.
     */
    private JSpinner addLabelAndSpinner(CellConstraints constraints, int col, int row,
                                        String labelTextKey, SpinnerModel sm)
    {
      JSpinner spinner = new JSpinner(sm);

      add(createLabel(labelTextKey), constraints.xy(col, row));
      add(spinner, constraints.xy(col + 2, row));

      return spinner;
    }

    /**
     * Only the spinner of the chosen scaling mode is enabled.
     */
    private void adjustScaleComponets()
    {
      m_adjustToSpinner.setEnabled(m_adjustToRadioButton.isSelected());
      m_fitToSpinner.setEnabled(m_fitToRadioButton.isSelected());
    }

    /**
     * For the custom entry the spinner values are stored in m_customPaper and sorted into short
     * and long side; for a named paper the spinners only mirror its fixed size.
     */
    private void paperSizeChanged()
    {
      PaperInfo paperInfo = (PaperInfo) m_paper.getSelectedItem();

      if (paperInfo.isCustomPage())
      {
        double paperWidth = ((Number) m_customPaperWidthSpinner.getValue()).doubleValue();
        double paperHeight = ((Number) m_customPaperHeightSpinner.getValue()).doubleValue();

        m_customPaper.setPaperSize(paperWidth, paperHeight);
      }

      adjustMarginValues();
    }

    /**
     * Limits use the size spinners, which show the selected paper's size. Each maximum is a paper
     * side minus s_MinImageableSize, swapped when the printed page has the paper height across:
     * portrait 8.5 by 11 gives 7.5 horizontally and 10 vertically, and landscape gives 10 and 7.5.
     */
    private void adjustMarginValues()
    {
      double paperWidth = ((Number) m_customPaperWidthSpinner.getValue()).doubleValue();
      double paperHeight = ((Number) m_customPaperHeightSpinner.getValue()).doubleValue();

      Double maxWidth  = paperWidth - s_MinImageableSize;
      Double maxHeight = paperHeight - s_MinImageableSize;

      // True for landscape on paper at least as tall as wide, or portrait on paper wider than
      // tall; in both cases the paper height runs across the printed page.
      if ((m_landscapeRadioButton.isSelected()) == (paperHeight >= paperWidth))
      {
        Double tmp = maxWidth;
        maxWidth   = maxHeight;
        maxHeight  = tmp;
      }

      // Values are clamped before the maximums shrink, so no spinner keeps a value above its new
      // maximum.
      resetMarginByMaxValue(m_leftMargin,   maxWidth);
      resetMarginByMaxValue(m_rightMargin,  maxWidth);
      resetMarginByMaxValue(m_topMargin,    maxHeight);
      resetMarginByMaxValue(m_bottomMargin, maxHeight);

      ((SpinnerNumberModel) m_leftMargin.getModel()).setMaximum(maxWidth);
      ((SpinnerNumberModel) m_rightMargin.getModel()).setMaximum(maxWidth);
      ((SpinnerNumberModel) m_topMargin.getModel()).setMaximum(maxHeight);
      ((SpinnerNumberModel) m_bottomMargin.getModel()).setMaximum(maxHeight);
    }

    /**
     * Lowers the spinner to maxValue only when its value exceeds it; smaller values are kept.
     */
    private void resetMarginByMaxValue(JSpinner marginSpinner, Double maxValue)
    {
      double marginValue = ((Number) marginSpinner.getValue()).doubleValue();

      if (marginValue > maxValue)
      {
        marginSpinner.setValue(maxValue);
      }
    }

    /**
     * The selection can be null while resetPrinterInfo empties the combo. getMediaSize is null
     * only for a named paper with no registered size; the custom entry returns its stored sides,
     * so selecting it writes them back with the short side as width.
     */
    private void paperSelectionChanged()
    {
      PaperInfo paperInfo = (PaperInfo) m_paper.getSelectedItem();
      if (paperInfo == null)
        return;

      MediaSize ms = paperInfo.getMediaSize();
      if (ms != null)
      {
        m_customPaperWidthSpinner.setValue((double) ms.getX(MediaSize.INCH));
        m_customPaperHeightSpinner.setValue((double) ms.getY(MediaSize.INCH));
      }

      m_customPaperWidthSpinner.setEnabled(paperInfo.isCustomPage());
      m_customPaperHeightSpinner.setEnabled(paperInfo.isCustomPage());
    }

    /**
     * Create a new label for the given text key
     *
     * @param textKey
     * @return the new label
     */
    protected JLabel createLabel(String textKey)
    {
      JLabel label = new JLabel(m_stringLocalizer.getLocalString(textKey));
      label.setHorizontalAlignment(SwingConstants.LEFT);
      label.setOpaque(false);

      return label;
    }

    /**
     * A null argument changes nothing, and a missing page format is replaced by
     * PrintSetupInfo.getDefaultPageFormat. PageFormat's imageable values already follow the
     * orientation, so no swap is needed: a 612 by 792 portrait page with imageable x 36 and width
     * 540 gives a 0.5-inch left margin and (612 − 36 − 540) / 72 = 0.5 inch on the right.
     */
    public void setPrintSetupInfo(PrintSetupInfo printSetupInfo)
    {
      if (printSetupInfo == null)
        return;

      PageFormat pf = printSetupInfo.getPageFormat();
      if (pf == null)
        pf = PrintSetupInfo.getDefaultPageFormat();

      if (pf.getOrientation() == PageFormat.LANDSCAPE)
        m_landscapeRadioButton.setSelected(true);
      else
        m_portraitRadioButton.setSelected(true);

      // SCALE_ADJUST_TO means "adjust to" a percentage. Any other value selects "fit to" pages.
      if (printSetupInfo.getScaleMode() == PrintSetupInfo.SCALE_ADJUST_TO)
        m_adjustToRadioButton.setSelected(true);
      else
        m_fitToRadioButton.setSelected(true);

      m_adjustToSpinner.setValue(printSetupInfo.getScale());
      m_fitToSpinner.setValue(printSetupInfo.getFitToPage());

      double leftMargin   = pf.getImageableX() / INCH_TO_PIXEL;
      double topMargin    = pf.getImageableY() / INCH_TO_PIXEL;
      double rightMargin  = (pf.getWidth() - pf.getImageableX() - pf.getImageableWidth()) / INCH_TO_PIXEL;
      double bottomMargin = (pf.getHeight() - pf.getImageableY() - pf.getImageableHeight()) / INCH_TO_PIXEL;

      m_leftMargin.setValue(leftMargin);
      m_topMargin.setValue(topMargin);
      m_rightMargin.setValue(rightMargin);
      m_bottomMargin.setValue(bottomMargin);

      // The paper is matched by size in inches; index 0 is selected first so that selecting a
      // different entry afterward fires the item listener and refreshes the size spinners. If no
      // entry has the matched display name, the first entry stays selected.
      PaperInfo paperInfo = findPaperInfo(pf.getPaper());

      m_paper.setSelectedIndex(0);
      m_paper.setSelectedItem(paperInfo);

      // setSelected on the radios fires no action event, so the enabled state of the scale
      // spinners is brought in line here.
      adjustScaleComponets();
    }

    /**
     * Scale mode and values are always written; orientation, paper size and margins only when the
     * info has a page format and that format has a paper.
     */
    public void fillPrintSetupInfo(PrintSetupInfo printSetupInfo)
    {
      if (m_adjustToRadioButton.isSelected())
        printSetupInfo.setScaleMode(PrintSetupInfo.SCALE_ADJUST_TO);
      else
        printSetupInfo.setScaleMode(PrintSetupInfo.SCALE_FIT_TO);

      printSetupInfo.setScale(((Number) m_adjustToSpinner.getValue()).intValue());
      printSetupInfo.setFitToPage(((Number) m_fitToSpinner.getValue()).intValue());

      PageFormat pf = printSetupInfo.getPageFormat();
      if (pf == null)
        return;

      if (m_landscapeRadioButton.isSelected())
        pf.setOrientation(PageFormat.LANDSCAPE);
      else
        pf.setOrientation(PageFormat.PORTRAIT);

      Paper paper = pf.getPaper();
      if (paper == null)
        return;

      // Spinner inches become 1/72-inch units, for example 0.5 becomes 36.
      double leftMargin   = ((Number) m_leftMargin.getValue()).doubleValue() * INCH_TO_PIXEL;
      double topMargin    = ((Number) m_topMargin.getValue()).doubleValue() * INCH_TO_PIXEL;
      double rightMargin  = ((Number) m_rightMargin.getValue()).doubleValue() * INCH_TO_PIXEL;
      double bottomMargin = ((Number) m_bottomMargin.getValue()).doubleValue() * INCH_TO_PIXEL;

      // Paper margins are in portrait terms, while in landscape the spinners show the page as
      // printed, so the values rotate: the shown top becomes the paper's left, right becomes top,
      // bottom becomes right and left becomes bottom. With left 0.5, top 1, right 0.75 and bottom
      // 0.25 inch, the paper gets left 72, top 54, right 18 and bottom 36.
      if (pf.getOrientation() == PageFormat.LANDSCAPE)
      {
        double tmpMargin = topMargin;

        topMargin    = rightMargin;
        rightMargin  = bottomMargin;
        bottomMargin = leftMargin;
        leftMargin   = tmpMargin;
      }

      PaperInfo paperInfo = (PaperInfo) m_paper.getSelectedItem();
      MediaSize mediaSize = paperInfo.getMediaSize();

      // The paper is sized portrait, short side by long side, for example letter as 612 by 792;
      // PageFormat applies the orientation on top.
      paper.setSize(mediaSize.getX(MediaSize.INCH) * INCH_TO_PIXEL,
                    mediaSize.getY(MediaSize.INCH) * INCH_TO_PIXEL);

      // Continuing the example: imageable width 612 − 72 − 18 = 522 and height 792 − 54 − 36 =
      // 702.
      double newImageableWidth  = paper.getWidth() - leftMargin - rightMargin;
      double newImageableHeight = paper.getHeight() - topMargin - bottomMargin;

      paper.setImageableArea(leftMargin, topMargin, newImageableWidth, newImageableHeight);

      pf.setPaper(paper);

      // The finished format goes to PrintUtil.adjustPageMargins only after the paper is set.
      PrintUtil.adjustPageMargins(pf);
    }

    /**
     * Converts the paper to inches, for example 612 by 792 to 8.5 by 11, and asks
     * MediaSize.findMedia for a standard name. When it returns none, the shared custom entry takes
     * the size and is returned. A named result is a new object that matches combo items through
     * equals on display name.
     */
    public PaperInfo findPaperInfo(Paper paper)
    {
      MediaSizeName msn =
        MediaSize.findMedia((float) paper.getWidth() / INCH_TO_PIXEL,
                            (float) paper.getHeight() / INCH_TO_PIXEL,
                            MediaSize.INCH);

      if (msn != null)
        return new PaperInfo(msn);

      m_customPaper.setPaperSize(paper.getWidth() / PrintSetupPanel.INCH_TO_PIXEL,
                                 paper.getHeight() / PrintSetupPanel.INCH_TO_PIXEL);

      return m_customPaper;
    }
  }

  //////////////////////////////////////////////////////////////////////////
  // PaperInfo


  protected class PaperInfo
  {
    /**
     * Null for the custom entry.
     */
    MediaSizeName mediaSizeName;
    /**
     * Equality and hashing use only this value.
     */
    String        displayName;

    boolean       isCustom = false;
    /**
     * Kept sorted so shortSide is never greater than longSide.
     */
    double        shortSide,
                  longSide; // Inches

    /**
     * The display name comes from the localizer key applet.print.page followed by the media name;
     * a result starting with "??" is replaced by the media name itself.
     */
    public PaperInfo(MediaSizeName paperName)
    {
      mediaSizeName = paperName;

      displayName = m_stringLocalizer.getLocalString("applet.print.page." + mediaSizeName.toString());
      if (displayName.startsWith("??"))
        displayName = mediaSizeName.toString();
    }

    /**
     * Every custom entry gets the same localized name whatever its size, so custom entries compare
     * equal to each other.
     */
    public PaperInfo(double x, double y) // Inches
    {
      isCustom = true;

      setPaperSize(x, y);

      displayName = m_stringLocalizer.getLocalString("applet.printsetup.page.custompaper");
    }

    public String getName()
    {
      return displayName;
    }

    /**
     * Sorts the two values, so (11, 8.5) gives shortSide 8.5 and longSide 11; getMediaSize needs
     * this because the MediaSize constructor requires x not greater than y.
     */
    public final void setPaperSize(double x, double y) // Inches
    {
      if (x < y)
      {
        shortSide = x;
        longSide = y;
      }
      else
      {
        shortSide = y;
        longSide = x;
      }
    }

    /**
     * Custom entries build a MediaSize from their sides in inches; named ones look up the standard
     * size, which is null for a name with none registered.
     */
    public MediaSize getMediaSize()
    {
      if (mediaSizeName == null)
        return new MediaSize((float) shortSide, (float) longSide, MediaSize.INCH);
      else
        return MediaSize.getMediaSizeForName(mediaSizeName);
    }

    public boolean isCustomPage()
    {
      return isCustom;
    }

    public String toString()
    {
      return displayName;
    }

    /**
     * Compares display names so separately built entries for the same paper match in the combo;
     * hashCode uses the same value to stay consistent.
     */
    public boolean equals(Object obj)
    {
      if (obj instanceof PaperInfo)
        return displayName.equals(((PaperInfo) obj).getName());
      else
        return super.equals(obj);
    }

    public int hashCode()
    {
      return displayName.hashCode();
    }
  }


  //////////////////////////////////////////////////////////////////////////
  // Extra stuff


  static class PrinterInfo
  {
    /**
     * Null until the printer's media list has been loaded.
     */
    Media[] supportedMedia;

    /**
     * Smallest printable offsets in inches, 0 until loaded, used as the minimum margins.
     */
    double minX;
    double minY;
  }
}
