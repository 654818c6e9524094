/*
 * Builds a dialog panel for picking an RGB color. Each channel has a spinner (0–255) and a
 * horizontal scroll bar, a combo offers nine preset colors, and a sample panel shows the result.
 * The four-argument constructor creates the per-channel controls from the starting color and then
 * runs initGUI, refreshLabels, initLayout and initListeners, all of which need those controls to
 * exist. refreshPanel reads the three spinner texts into selectedColor, which applyAndClose hands
 * to the caller's color target before refreshing its tab. The scroll handlers copy their value
 * into the matching spinner unless the one-shot suppressUpdates flag is set.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.jpeg2k.gui.tabs.ColorUtils;
import com.pelsavia.jpeg2k.gui.tabs.SpinnerFormatterFactory;
import com.pelsavia.jpeg2k.gui.tabs.TabEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public final class ColorChooserPanel extends PMDialogPanel {
  private static final long serialVersionUID = 8779983106627956680L;
  private static final int MIN_COLOR_VALUE = 0;
  private static final int MAX_COLOR_VALUE = 255;
  private static final int MIN_SCROLL_VALUE = 0;
  /**
   * Equal to the channel maximum, so a scroll bar and its spinner share the range 0..255.
   */
  private static final int MAX_SCROLL_VALUE = MAX_COLOR_VALUE;

  private JPanel focusPanel = new JPanel();
  private JPanel samplePanel = new JPanel();

  /**
   * The color last computed by refreshPanel. It stays null until a refresh finds all three spinner
   * values present.
   */
  Color selectedColor = null;

  /**
   * Set from the constructor's caller argument; applyAndClose reads its colorTarget and tab, so it
   * must be non-null by then.
   */
  TabEditor owner = null;

  JComboBox colorCombo = new JComboBox();
  JSpinner redSpinner;
  JSpinner greenSpinner;
  JSpinner blueSpinner;

  JScrollBar redScrollBar;
  JScrollBar greenScrollBar;
  JScrollBar blueScrollBar;

  private JLabel redLabel = new JLabel();
  private JLabel greenLabel = new JLabel();
  private JLabel blueLabel = new JLabel();
  private JLabel basicLabel = new JLabel();

  private JLabel redScrollLabel = new JLabel();
  private JLabel greenScrollLabel = new JLabel();
  private JLabel blueScrollLabel = new JLabel();

  private JLabel sampleLabel = new JLabel();

  JButton cancelButton = new JButton();
  JButton okButton = new JButton();

  boolean pendingChange = false;
  /**
   * When true, the next onRedScroll, onGreenScroll or onBlueScroll skips writing to its spinner,
   * and that call resets the flag to false.
   */
  boolean suppressUpdates = false;

  /**
   * Leaves the spinners and scroll bars null, so initGUI, initLayout, initListeners and
   * refreshPanel can only run on an instance built by the four-argument constructor.
   */
  public ColorChooserPanel() {
  }

  /**
   * basis must be non-null because every channel control is seeded from its red, green and blue
   * components.
   */
  public ColorChooserPanel(
    Component owner,
    TabEditor caller,
    String title,
    Color basis)
  {
    this();

    // Extent 0 with minimum 0 and maximum 255 lets the value cover the whole range 0..255.
    // clampChannel caps anything above 255.
    redScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getRed()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    greenScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getGreen()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    blueScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getBlue()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    // A click in the track moves the value by 10. Arrow steps keep the default unit increment.
    redScrollBar.setBlockIncrement(10);
    greenScrollBar.setBlockIncrement(10);
    blueScrollBar.setBlockIncrement(10);

    redSpinner = new JSpinner(
      createChannelModel(basis.getRed()));
    greenSpinner = new JSpinner(
      createChannelModel(basis.getGreen()));
    blueSpinner = new JSpinner(
      createChannelModel(basis.getBlue()));

    // Each spinner gets a NumberEditor with a 4-column field. getSpinnerValue casts the editor to
    // JSpinner.NumberEditor, so this editor type must be kept.
    JSpinner.NumberEditor editor =
      new JSpinner.NumberEditor(redSpinner);
    editor.getTextField().setColumns(4);
    redSpinner.setEditor(editor);

    editor =
      new JSpinner.NumberEditor(greenSpinner);
    editor.getTextField().setColumns(4);
    greenSpinner.setEditor(editor);

    editor =
      new JSpinner.NumberEditor(blueSpinner);
    editor.getTextField().setColumns(4);
    blueSpinner.setEditor(editor);

    // The spinners must already carry their NumberEditors here, because initGUI and refreshLabels
    // fetch the editors' text fields.
    initGUI();
    refreshLabels();
    initLayout();
    initListeners();

    initDialog(owner, title, true);

    // Assigned only after the dialog is set up; nothing before this line uses owner.
    this.owner = caller;
    setDefaultButton(okButton);

    // Lists the components in the order combo, three spinners, three scroll bars, Cancel, OK.
    // setFocusOrder builds the same list.
    ComponentFocusPolicy policy = new ComponentFocusPolicy(
      new JComponent[] {
        colorCombo,
        redSpinner,
        greenSpinner,
        blueSpinner,
        redScrollBar,
        greenScrollBar,
        blueScrollBar,
        cancelButton,
        okButton
      });
    focusPanel.setFocusTraversalPolicy(policy);
    setResizable(true);
  }

  /**
   * Builds new scroll bars and spinners for basis the same way the constructor does. Only the
   * field references change, so layout, listeners and focus policy attached to the previous
   * instances stay with those instances.
   */
  private void setColorValues(Color basis) {
    redScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getRed()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    greenScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getGreen()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    blueScrollBar = new JScrollBar(JScrollBar.HORIZONTAL,
      clampChannel(basis.getBlue()), 0, MIN_SCROLL_VALUE, MAX_SCROLL_VALUE);
    redScrollBar.setBlockIncrement(10);
    greenScrollBar.setBlockIncrement(10);
    blueScrollBar.setBlockIncrement(10);

    redSpinner = new JSpinner(
      createChannelModel(basis.getRed()));
    greenSpinner = new JSpinner(
      createChannelModel(basis.getGreen()));
    blueSpinner = new JSpinner(
      createChannelModel(basis.getBlue()));

    JSpinner.NumberEditor editor =
      new JSpinner.NumberEditor(redSpinner);
    editor.getTextField().setColumns(4);
    redSpinner.setEditor(editor);

    editor =
      new JSpinner.NumberEditor(greenSpinner);
    editor.getTextField().setColumns(4);
    greenSpinner.setEditor(editor);

    editor =
      new JSpinner.NumberEditor(blueSpinner);
    editor.getTextField().setColumns(4);
    blueSpinner.setEditor(editor);
  }

  /**
   * Caps only the upper end: 300 becomes 255, while 128 and any smaller value pass through
   * unchanged.
   */
  private static int clampChannel(int channel) {
    return (channel <= MAX_SCROLL_VALUE ? channel : MAX_SCROLL_VALUE);
  }

  /**
   * A single SpinnerFormatterFactory instance is shared by all three spinner text fields. The
   * accessible names use the same message keys for spinners and scroll bars, so each channel pair
   * is announced alike.
   */
  public final void initGUI() {
    SpinnerFormatterFactory fmtFactory =
      new SpinnerFormatterFactory();

    JFormattedTextField field = getSpinnerTextField(redSpinner);
    field.setFormatterFactory(fmtFactory);
    redSpinner.getEditor().setBorder(Borders.editor);
    redSpinner.getEditor().getAccessibleContext().
      setAccessibleName(Messages.getText("AD_RED"));

    field = getSpinnerTextField(greenSpinner);
    field.setFormatterFactory(fmtFactory);
    greenSpinner.getEditor().setBorder(Borders.editor);
    greenSpinner.getEditor().getAccessibleContext().
      setAccessibleName(Messages.getText("AD_GREEN"));

    field = getSpinnerTextField(blueSpinner);
    field.setFormatterFactory(fmtFactory);
    blueSpinner.getEditor().setBorder(Borders.editor);
    blueSpinner.getEditor().getAccessibleContext().
      setAccessibleName(Messages.getText("AD_BLUE"));

    colorCombo.getAccessibleContext().
      setAccessibleName(Messages.getText("AD_SELECT_COLOR"));

    // Makes the scroll bars able to take keyboard focus, so they can sit in the traversal order
    // the constructor builds.
    redScrollBar.setFocusable(true);
    greenScrollBar.setFocusable(true);
    blueScrollBar.setFocusable(true);
    redScrollBar.getAccessibleContext().
      setAccessibleName(Messages.getText("AD_RED"));
    greenScrollBar.getAccessibleContext().
      setAccessibleName(Messages.getText("AD_GREEN"));
    blueScrollBar.getAccessibleContext().
      setAccessibleName(Messages.getText("AD_BLUE"));
  }

  /**
   * Installs the same traversal order the constructor sets.
   */
  private void setFocusOrder() {
    ComponentFocusPolicy policy = new ComponentFocusPolicy(
      new JComponent[] {
        colorCombo,
        redSpinner,
        greenSpinner,
        blueSpinner,
        redScrollBar,
        greenScrollBar,
        blueScrollBar,
        cancelButton,
        okButton
      });
    focusPanel.setFocusTraversalPolicy(policy);
  }

  /**
   * The left panel (combo and sample) sits WEST at its preferred width. The right panel takes
   * CENTER, so it absorbs extra space when the resizable dialog grows. OK and Cancel sit along the
   * bottom.
   */
  public final void initLayout() {
    JPanel leftPanel = createLeftPanel();
    JPanel rightPanel = createRightPanel();
    JPanel buttonPanel = createButtonPanel();
    JPanel centralPanel;

    centralPanel = new JPanel(new BorderLayout(5,5));
    centralPanel.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
    centralPanel.add(leftPanel, BorderLayout.WEST);
    centralPanel.add(rightPanel, BorderLayout.CENTER);

    setLayout(new BorderLayout());
    add(centralPanel, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
  }

  /**
   * The combo and its label sit at the top. The sample swatch fills the rest, so its height
   * follows the dialog.
   */
  public final JPanel createLeftPanel() {
    JPanel comboPanel = new JPanel();
    comboPanel.setLayout(new BorderLayout(5, 5));
    comboPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    comboPanel.add(basicLabel, BorderLayout.NORTH);
    comboPanel.add(colorCombo, BorderLayout.CENTER);

    JPanel samplePanelLabel = new JPanel();
    samplePanelLabel.setLayout(new BorderLayout(5, 5));
    samplePanelLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    samplePanelLabel.add(sampleLabel, BorderLayout.NORTH);
    samplePanelLabel.add(samplePanel, BorderLayout.CENTER);
    Border etched = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
    samplePanel.setBorder(etched);

    JPanel leftPanel = new JPanel();
    leftPanel.setLayout(new BorderLayout(5, 5));
    leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    leftPanel.add(comboPanel, BorderLayout.NORTH);
    leftPanel.add(samplePanelLabel, BorderLayout.CENTER);

    return leftPanel;
  }

  /**
   * The spinner row is pinned to the top with a 20-pixel vertical gap above the scroll bars,
   * inside a titled etched border.
   */
  public final JPanel createRightPanel() {
    JPanel rightPanel = new JPanel();
    rightPanel.setLayout(new BorderLayout(5, 20));
    Border etched = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
    Border empty = BorderFactory.createEmptyBorder(0,5,0,5);
    Border border = BorderFactory.createCompoundBorder(
      BorderFactory.createTitledBorder(etched,
      Messages.getText("LBL_CUSTOM")), empty);
    rightPanel.setBorder(border);

    JPanel spinnerPanel = createSpinnerRow();
    rightPanel.add(spinnerPanel, BorderLayout.NORTH);

    Component scrollPanel = createScrollPanel();
    rightPanel.add(scrollPanel, BorderLayout.CENTER);

    return rightPanel;
  }

  /**
   * A 1x3 GridLayout gives the red, green and blue spinner columns equal widths.
   */
  private JPanel createSpinnerRow() {
    JPanel row = new JPanel(new GridLayout(1, 3, 10, 5));
    row.add(createLabeledSpinner(redLabel, redSpinner));
    row.add(createLabeledSpinner(greenLabel, greenSpinner));
    row.add(createLabeledSpinner(blueLabel, blueSpinner));
    return row;
  }

  private static Component createLabeledSpinner(
    JLabel label,
    JSpinner spinner)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout(4, 4));
    panel.add(label, BorderLayout.NORTH);
    panel.add(spinner, BorderLayout.CENTER);
    return panel;
  }

  /**
   * Both columns use 3x1 grids with the same gaps, so each label lines up with its scroll bar.
   */
  private Component createScrollPanel() {
    JPanel panel = new JPanel(new BorderLayout(10, 5));
    JPanel leftPanel = new JPanel(new GridLayout(3, 1, 5, 10));
    JPanel rightPanel = new JPanel(new GridLayout(3, 1, 5, 10));

    panel.add(leftPanel, BorderLayout.WEST);
    panel.add(rightPanel, BorderLayout.CENTER);

    leftPanel.add(redScrollLabel);
    leftPanel.add(greenScrollLabel);
    leftPanel.add(blueScrollLabel);

    rightPanel.add(redScrollBar);
    rightPanel.add(greenScrollBar);
    rightPanel.add(blueScrollBar);

    return panel;
  }

  private JPanel createButtonPanel() {
    JPanel commandPanel = new JPanel();
    commandPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    commandPanel.add(cancelButton);
    commandPanel.add(okButton);

    return commandPanel;
  }

  /**
   * Must run after the spinners and scroll bars exist; every registration dereferences them.
   */
  public final void initListeners() {
    redSpinner.getModel().addChangeListener(new RedValueListener(this));
    greenSpinner.getModel().addChangeListener(new GreenValueListener(this));
    blueSpinner.getModel().addChangeListener(new BlueValueListener(this));

    getSpinnerTextField(redSpinner).
      addFocusListener(new FieldFocusListener(redSpinner.getEditor()));
    getSpinnerTextField(greenSpinner).
      addFocusListener(new FieldFocusListener(greenSpinner.getEditor()));
    getSpinnerTextField(blueSpinner).
      addFocusListener(new FieldFocusListener(blueSpinner.getEditor()));


    // One adjustment listener instance is shared by all three scroll bars.
    ScrollAdjustmentListener adjustmentListener =
      new ScrollAdjustmentListener(this);
    redScrollBar.addAdjustmentListener(adjustmentListener);
    greenScrollBar.addAdjustmentListener(adjustmentListener);
    blueScrollBar.addAdjustmentListener(adjustmentListener);

    // Because this runs after refreshLabels, these plain borders replace the bevel borders set
    // there.
    redScrollBar.setBorder(Borders.plain);
    greenScrollBar.setBorder(Borders.plain);
    blueScrollBar.setBorder(Borders.plain);
    redScrollBar.addFocusListener(
      new ScrollFocusListener(this, redScrollBar));
    greenScrollBar.addFocusListener(
      new ScrollFocusListener(this, greenScrollBar));
    blueScrollBar.addFocusListener(
      new ScrollFocusListener(this, blueScrollBar));

    FieldList listener = new FieldList(this);
    okButton.addActionListener(listener);
    cancelButton.addActionListener(listener);


    ColorComboListener colorComboListener =
      new ColorComboListener(this);
    colorCombo.addItemListener(colorComboListener);
  }

  /**
   * Throws ClassCastException if the spinner's editor is not a JSpinner.DefaultEditor.
   * NumberEditor, installed by the constructor, qualifies.
   */
  private static JFormattedTextField getSpinnerTextField(JSpinner spinner) {
    JSpinner.DefaultEditor editor =
      (JSpinner.DefaultEditor)(spinner.getEditor());
    return editor.getTextField();
  }

  /**
   * Bounds 0..255 with step 1. Unlike the scroll bars, SpinnerNumberModel throws
   * IllegalArgumentException when the initial value lies outside min..max (e.g. 300).
   */
  private static SpinnerNumberModel createChannelModel(int value) {
    Integer initial = Integer.valueOf(value);
    Integer min = Integer.valueOf(MIN_COLOR_VALUE);
    Integer max = Integer.valueOf(MAX_COLOR_VALUE);
    Integer inc = Integer.valueOf(1);
    return new SpinnerNumberModel(initial, min, max, inc);
  }


  private void refreshLabels() {
    // Button icons are set only when an image source is available; otherwise the buttons show text
    // alone.
    if (Messages.images != null) {
      javax.swing.ImageIcon icon =
        Messages.images.getIcon("COKDONE");
      javax.swing.ImageIcon icon2 =
        Messages.images.getIcon("CCANCEL");
      okButton.setIcon(icon);
      cancelButton.setIcon(icon2);
    }

    sampleLabel.setText(Messages.getText("LBL_SAMPLE"));
    redLabel.setText(Messages.getText("LBL_RED"));
    greenLabel.setText(Messages.getText("LBL_GREEN"));
    blueLabel.setText(Messages.getText("LBL_BLUE"));
    basicLabel.setText(Messages.getText("LBL_BASIC"));
    redScrollLabel.setText(Messages.getText("LBL_RED"));
    greenScrollLabel.setText(Messages.getText("LBL_GREEN"));
    blueScrollLabel.setText(Messages.getText("LBL_BLUE"));
    okButton.setText(Messages.getText("CMD_OK"));
    okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
    cancelButton.setText(Messages.getText("CMD_CANCEL"));
    cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));

    // initListeners later replaces these bevel borders with Borders.plain.
    redScrollBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    greenScrollBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    blueScrollBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

    // Each label is tied to the component it describes: the spinner's text field or the scroll bar
    // itself.
    redLabel.setLabelFor(getSpinnerTextField(redSpinner));
    greenLabel.setLabelFor(getSpinnerTextField(greenSpinner));
    blueLabel.setLabelFor(getSpinnerTextField(blueSpinner));
    redScrollLabel.setLabelFor(redScrollBar);
    greenScrollLabel.setLabelFor(greenScrollBar);
    blueScrollLabel.setLabelFor(blueScrollBar);

    // Every item is an Object[] holding one Color at index 0. ColorRenderer and
    // selectColorFromCombo both read index 0, so any new entry must keep that shape.
    colorCombo.addItem(new Object[] {Color.gray});
    colorCombo.addItem(new Object[] {Color.orange});
    colorCombo.addItem(new Object[] {Color.red});
    colorCombo.addItem(new Object[] {Color.blue});
    colorCombo.addItem(new Object[] {Color.yellow});
    colorCombo.addItem(new Object[] {Color.magenta});
    colorCombo.addItem(new Object[] {Color.black});
    colorCombo.addItem(new Object[] {Color.green});
    colorCombo.addItem(new Object[] {Color.lightGray});
    // Sets the visible row count to the item count (9), so the drop-down shows every preset
    // without scrolling.
    colorCombo.setMaximumRowCount(colorCombo.getItemCount());

    // The swatch height comes from the combo's preferred height before the custom renderer is
    // installed, minus 5 pixels. Example: 24 gives a 100x19 swatch.
    int height = colorCombo.getPreferredSize().height - 5;
    ColorRenderer renderer = new ColorRenderer(100, height);
    colorCombo.setRenderer(renderer);

    // Sets the initial selectedColor and sample background from the starting spinner values.
    refreshPanel();
  }

  public final void refreshPanel() {
    // If any model value is null, selectedColor and the sample are left unchanged.
    if (redSpinner.getValue() == null ||
        greenSpinner.getValue() == null ||
        blueSpinner.getValue() == null)
    {
      return;
    }

    // Values come from the text fields, not the models, so typed but uncommitted text is used. A
    // NumberFormatException from getSpinnerValue propagates to the caller. new Color throws
    // IllegalArgumentException for any channel outside 0..255.
    int red = getSpinnerValue(redSpinner);
    int green = getSpinnerValue(greenSpinner);
    int blue = getSpinnerValue(blueSpinner);

    selectedColor = new Color(red, green, blue);
    samplePanel.setBackground(selectedColor);
    samplePanel.repaint();
  }

  static int getSpinnerValue(JSpinner spinner)
    throws NumberFormatException
  {
    String value;

    try {
      // Any failure here (editor cast, null formatter, ParseException, or a non-Integer result) is
      // caught below.
      JSpinner.NumberEditor editor = (JSpinner.NumberEditor)(spinner.getEditor());
      JFormattedTextField field = editor.getTextField();
      Integer editValue = (Integer) field.getFormatter().stringToValue(field.getText());
      value = editValue.toString();

    } catch (Exception ex) {

      // Every failure leaves as a NumberFormatException, with the original exception kept as its
      // cause.
      NumberFormatException ex2 =
        new NumberFormatException("Spinner value");
      ex2.initCause(ex);
      throw ex2;
    }

    // Converts the parsed Integer back through its decimal string: "128" gives 128.
    return Integer.decode(value).intValue();
  }

  // A scroll value one past the maximum is mapped back to the maximum.
  final void onRedScroll() {
    int redValue = redScrollBar.getValue();
    redValue = (redValue == (MAX_SCROLL_VALUE + 1) ?
      MAX_SCROLL_VALUE : redValue);
    if (!suppressUpdates) {
      redSpinner.setValue(redValue);
    }
    // The flag is cleared whether or not it blocked the spinner update, so it suppresses one
    // scroll event only. Example: with the flag clear, dragging to 200 sets the red spinner to
    // 200, and refreshPanel then repaints the sample.
    suppressUpdates = false;
    refreshPanel();
  }

  /**
   * Green counterpart of onRedScroll, with the same maximum mapping and single-use
   * suppression.
   */
  final void onGreenScroll() {
    int greenValue = greenScrollBar.getValue();
    greenValue = (greenValue == (MAX_SCROLL_VALUE + 1) ?
      MAX_SCROLL_VALUE : greenValue);
    if (!suppressUpdates) {
      greenSpinner.setValue(greenValue);
    }
    suppressUpdates = false;
    refreshPanel();
  }

  /**
   * Blue counterpart of onRedScroll, with the same maximum mapping and single-use suppression.
   */
  final void onBlueScroll() {
    int blueValue = blueScrollBar.getValue();
    blueValue = (blueValue == (MAX_SCROLL_VALUE + 1) ?
       MAX_SCROLL_VALUE : blueValue);
    if (!suppressUpdates) {
      blueSpinner.setValue(blueValue);
    }
    suppressUpdates = false;
    refreshPanel();
  }

  /**
   * The dialog is disposed before the color is applied. owner must be non-null, and selectedColor
   * is whatever refreshPanel last computed.
   */
  final void applyAndClose() {
    dispose();
    owner.colorTarget.applyColor(selectedColor);
    ColorUtils.refreshTab(owner.tab);
  }

  /**
   * Closes without passing any color to the owner.
   */
  final void close() {
    dispose();
  }

  final void selectColorFromCombo() {
    // The selected item is the Object[] built in refreshLabels, with its Color at index 0.
    Object[] row = (Object[])colorCombo.getSelectedItem();
    // This local shadows the selectedColor field, which only changes through refreshPanel.
    Color selectedColor = (Color)(row[0]);

    // JScrollBar.setValue fires an adjustment event when the value changes, which reaches the
    // shared ScrollAdjustmentListener. The spinners and sample are not set directly here.
    redScrollBar.setValue(selectedColor.getRed());
    greenScrollBar.setValue(selectedColor.getGreen());
    blueScrollBar.setValue(selectedColor.getBlue());
  }
}
