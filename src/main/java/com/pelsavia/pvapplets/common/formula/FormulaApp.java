/*
 * Builds a Swing formula editor: a toolbar with a field combo box, operator buttons and a toggle
 * for a hidden row of advanced operators, above a wrapping text area. Formulas are shown to the
 * user in display form, translated from internal text with the field translation map and a units
 * map, and `getInternalFormula` and `validateFormula` translate back with reversed copies of those
 * maps. Validation failures are marked with an `ErrorHighlightPainter` highlight, and any edit,
 * drag or button insertion clears those marks. `getGUIComponent` must run before the other public
 * methods, because it creates the editor, combo, toolbar, advanced panel and painter they use.
 * `setDataType` should come before `setFormula` or `validateFormula`, which read the cached type.
 */
package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.BaseDataProvider;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.formulaparser.Formula;
import com.pelsavia.common.formulaparser.ParseException;
import com.pelsavia.common.formulaparser.ResultDataTypeException;
import com.pelsavia.common.formulaparser.TokenMgrError;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.fieldproviders.ProjectFieldProvider;
import com.pelsavia.pvapplets.common.pmapp.HttpBREClientBase;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * Formula editor component: a toolbar of fields and operators above a text area
 * in which the formula is edited, validated and translated.
 */
public class FormulaApp extends HttpBREClientBase {

   //
   // Private static final
   //
   private final static long serialVersionUID = -4312948313249773665L;

   /**
    * Fill color of the error highlight painter created in `getGUIComponent`.
    */
   private static final Color ERROR_HIGHLIGHT_COLOR = new Color(0xF4856F);
   /**
    * Shared by every operator button and the insert-field button, so the toolbar buttons match in
    * padding and text size.
    */
   private static final Insets BUTTON_INSETS = new Insets(2, 8, 2, 8);
   private static final float BUTTON_FONT_SIZE = 12f;

   //
   // Protected members
   //
   protected int m_usessionId = -1;

   //
   // Private members
   //
   private String m_dataType;
   /**
    * Kept so that `enableToolBar` can reach the toolbar's child components; it is null until
    * `getGUIComponent` runs.
    */
   private JPanel m_toolBar;
   /**
    * Index 0 of this combo is never inserted; only a later selection becomes a bracketed field
    * reference.
    */
   private FieldComboBox m_fieldsCombo;
   /**
    * Holds the display form of the formula; it is created in `getEditor`, so every method that
    * touches it needs `getGUIComponent` first.
    */
   private JTextArea m_editor;
   private final transient StringLocalizer m_localizer;
   private final transient ProjectFieldProvider m_fieldProvider;
   /**
    * It can be null when `createFormulaDataProvider` caught a `PhoenixException`; it is handed to
    * the formulas built in `setFormula` and `validateFormula`.
    */
   private final FormulaDataProvider m_dataProvider;
   /**
    * The class of this painter is what `removeHighlights` matches, so only error marks are removed
    * and other highlights are kept.
    */
   private transient Highlighter.HighlightPainter m_highlighter;
   /**
    * Created hidden in `getAdvancedButtons` and shown or hidden by the toolbar's advanced toggle.
    */
   private JComponent m_advancedPanel;

   /**
    * Constructor.
    * 
    * @param props The properties
    */
   public FormulaApp(Properties props) {
      // `m_session`, read below, is inherited from the base class, so the superclass constructor
      // runs first.
      super(props);

      // When the property is absent, `parseInt(null)` throws `NumberFormatException`, so
      // `m_usessionId` keeps -1.
      try {
         // The user session id is optional; a missing or malformed value is ignored.
         m_usessionId = Integer.parseInt(props.getProperty("USessionId"));
      }
      catch (Exception e) {}

      // Supplies the data type map, the global formatter, the field groups for `loadFields` and
      // the field translation map used in every translation.
      m_fieldProvider = new ProjectFieldProvider(m_session);
      m_dataProvider =
         createFormulaDataProvider(m_fieldProvider.getDataTypeConversionMap(), m_fieldProvider.getGlobalFormatter());

      m_localizer = m_session.getStringLocalizer();
   }

   /**
    * Copies the formatter's currency decimal and grouping symbols and its hours per year, month,
    * week and day into a new provider. On `PhoenixException` it prints the trace and returns null.
    */
   private FormulaDataProvider createFormulaDataProvider(Map<String, Integer> dataTypeMap, Formatter formatter) {
      try {
         final FormulaDataProvider dataProvider =
            new FormulaDataProvider(dataTypeMap, formatter.currencyDecimalSymbol(), formatter.currencyGroupingSymbol());
         dataProvider.setHours(formatter.hoursPerYear(), formatter.hoursPerMonth(), formatter.hoursPerWeek(),
            formatter.hoursPerDay());
         return dataProvider;
      }
      catch (PhoenixException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Puts the toolbar at `PAGE_START` and the editor in the center, with a preferred size of 600
    * by 200. Calling it again would build fresh components and replace the fields the other
    * methods use.
    */
   @Override
   public JComponent getGUIComponent() {
      JPanel mainPanel = new JPanel(new BorderLayout());

      m_toolBar = getToolBar();
      mainPanel.add(m_toolBar, BorderLayout.PAGE_START);
      mainPanel.add(getEditor(), BorderLayout.CENTER);
      mainPanel.setVisible(true);
      mainPanel.setPreferredSize(new Dimension(600, 200));
      // The painter only needs to exist before `highlightError`, which runs during validation
      // after the GUI is built.
      m_highlighter = new ErrorHighlightPainter(ERROR_HIGHLIGHT_COLOR);

      return mainPanel;
   }

   /**
    * Expects a UDF data type string, such as the launcher's `"FT_FLOAT_2_DECIMALS"`;
    * `setFormulaReturnType` converts it to a field type.
    */
   public void setDataType(String dataType) {
      // Cache dataType for use in validateFormula()
      m_dataType = dataType;
   }

   /**
    * Fetches the nested map of `FieldDef` groups for the given type id and hands it to the combo;
    * the launcher passes an empty id.
    */
   public void loadFields(String udfTypeId) {
      Map<String, Map<String, FieldDef>> fieldGroupMap = m_fieldProvider.getFormulaAppFieldGroups(udfTypeId);
      m_fieldsCombo.loadFieldsForDataType(fieldGroupMap);
   }

   /**
    * Besides the enabled flag, the background is swapped to the look-and-feel's disabled combo box
    * color, so a disabled editor looks disabled.
    */
   public void setEnabled(boolean enable) {
      enableToolBar(enable);
      m_editor.setEnabled(enable);
      m_editor.setBackground(enable ? Color.WHITE : UIManager.getColor("ComboBox.disabledBackground"));
   }

   /**
    * Only direct children of the toolbar are toggled. The advanced operator panel sits in the
    * editor panel, not the toolbar, so its buttons are unaffected.
    */
   public void enableToolBar(boolean enable) {
      Component[] subComponents = m_toolBar.getComponents();
      for (int i = 0; i < subComponents.length; i++) {
         Component subComponent = subComponents[i];
         subComponent.setEnabled(enable);
      }
   }

   /**
    * If the conversion throws `ParseException`, the trace is printed and the formula keeps no
    * expected return type.
    */
   private void setFormulaReturnType(Formula formula, String dataType) {
      try {
         formula.setExpectedReturnType(BaseDataProvider.convertUDFDateTypeStringToFieldType(dataType));
      }
      catch (com.pelsavia.common.formulaparser.ParseException e1) {
         e1.printStackTrace();
      }
   }

   /**
    * An empty string just clears the editor. Other text is translated from internal to display
    * form with the forward maps, e.g. internal unit letter "d" becomes the user's preferred day
    * character.
    */
   public void setFormula(String formulaText) {
      // Set the formula to the editor
      if ("".equals(formulaText)) {
         m_editor.setText("");
         m_editor.setCaretPosition(0);
      }
      else {
         final Formula formula = new Formula(formulaText);
         formula.setDataProvider(m_dataProvider);
         // Forward maps go from internal names to display names; the reverse direction is used in
         // `getInternalFormula` and `validateFormula`.
         formula.setTranslator(
            new FormulaTranslator(m_fieldProvider.getFieldTranslationMap(), getUnitsTranslationMap()));
         setFormulaReturnType(formula, m_dataType);

         String translatedText = formulaText;
         try {
            translatedText = formula.translate();
         }
         catch (com.pelsavia.common.formulaparser.ParseException e) {
            // On failure the untranslated text is shown
            e.printStackTrace();
         }
         // The caret is placed after the last character, so the user can continue typing at the
         // end.
         m_editor.setText(translatedText);
         m_editor.setCaretPosition(translatedText.length());
      }
   }

   /**
    * Both validation and internal translation start from this trimmed text, so leading and
    * trailing whitespace never reaches the parser.
    */
   public String getFormula() {
      return m_editor.getText().trim();
   }

   /**
    * Only a translator is attached: no data provider and no return type, because this converts
    * text and does not validate it. On `ParseException` it returns "", whereas `setFormula` falls
    * back to the untranslated input.
    */
   public String getInternalFormula() {
      final Formula formula = new Formula(getFormula());
      formula.setTranslator(new FormulaTranslator(reverseMap(m_fieldProvider.getFieldTranslationMap()),
         reverseMap(getUnitsTranslationMap())));
      try {
         return formula.translate();
      }
      catch (com.pelsavia.common.formulaparser.ParseException e) {
         e.printStackTrace();
      }
      return "";
   }

   /**
    * Returns the literal "success" or a user-facing message; callers such as the launcher compare
    * against "success". Stale error marks are cleared first, so only the current result is shown.
    */
   public String validateFormula() {
      // Remove the existing errors if necessary
      removeHighlights(m_editor);

      // Get the formula from the UI
      final String formulaText = getFormula();

      // Uses the same reversed translator as `getInternalFormula`, so the display text the user
      // typed is checked in its internal form.
      final Formula formula = new Formula(formulaText);
      setFormulaReturnType(formula, m_dataType);
      formula.setDataProvider(m_dataProvider);
      formula.setTranslator(new FormulaTranslator(reverseMap(m_fieldProvider.getFieldTranslationMap()),
         reverseMap(getUnitsTranslationMap())));

      // Validate the formula
      try {
         // The last catch can still be reached because `TokenMgrError` is not an `Exception`
         // subtype; Java rejects a catch that an earlier one already covers.
         formula.validate();
         // If parsing passed, then return "success"
         return "success";
      }
      catch (ResultDataTypeException e) {
         // The result type does not match the expected data type
         handleResultDataTypeException(formula, e);
         // Focus goes back to the editor, so the user can fix the highlighted text straight away.
         m_editor.requestFocusInWindow();
         return m_localizer.getLocalString("formula.message.resultDataTypeMismatch");
      }
      catch (ParseException e) {
         // If parsing failed, then get the errorNode from the formula
         handleParseException(formula, e);
         m_editor.requestFocusInWindow();
         return m_localizer.getLocalString("formula.message.invalidFormula");
      }
      catch (Exception e) {
         e.printStackTrace();
         m_editor.requestFocusInWindow();
         // Any other exception's own localized message is passed to the caller unchanged.
         return e.getLocalizedMessage();
      }
      catch (TokenMgrError e) {
         handleParseError(formula, e);
         return m_localizer.getLocalString("formula.message.invalidFormula");
      }
   }

   private void handleResultDataTypeException(Formula formula, ResultDataTypeException e) {
      int beginLine = 0;
      int beginColumn = m_editor.getDocument().getStartPosition().getOffset();
      int endLine = 0;
      int endColumn = m_editor.getDocument().getEndPosition().getOffset();

      // Get the beginning and end offsets (indices) of the offending error text
      int beginAt = formula.lineColumnToOffset(beginLine, beginColumn);
      int endAt = formula.lineColumnToOffset(endLine, endColumn);

      // Highlight the offending token
      System.out.println(e.getMessage());
      highlightError(beginAt, endAt);
   }

   /**
    * If the formula recorded an `errorNode`, that AST node's span is used; otherwise
    * `currentToken.next` is the token the parser encountered, and its span is used. Both are
    * mapped through `lineColumnToOffset` before highlighting.
    */
   private void handleParseException(Formula formula, ParseException e) {
      // Get the location of the offending token from the formula
      int beginLine;
      int beginColumn;
      int endLine;
      int endColumn;

      if (formula.errorNode == null) {
         // Point to the token (the encountered token)
         beginLine = e.currentToken.next.beginLine; // find the beginning line and column
         beginColumn = e.currentToken.next.beginColumn;
         endLine = e.currentToken.next.endLine; // find the end line and column
         endColumn = e.currentToken.next.endColumn;
      }
      else {
         // Point to the formula AST node (the generic node)
         beginLine = formula.errorNode.getBeginLine(); // find the beginning line and column
         beginColumn = formula.errorNode.getBeginColumn();
         endLine = formula.errorNode.getEndLine(); // find the end line and column
         endColumn = formula.errorNode.getEndColumn();
      }

      // Get the beginning and end offsets (indices) of the offending error text
      int beginAt = formula.lineColumnToOffset(beginLine, beginColumn);
      int endAt = formula.lineColumnToOffset(endLine, endColumn);

      // Highlight the offending token
      System.out.println(e.getMessage());
      highlightError(beginAt, endAt);
   }

   private void handleParseError(Formula formula, TokenMgrError e) {
      final String errorMsg = e.getMessage();
      final String[] errors = errorMsg.split("[\\s|,|.]", 10);

      int beginLine = 0;
      int beginColumn = 0;
      int endLine = 0;
      int endColumn = 0;

      for (int i = 0; i < errors.length; ++i) {
         if ("line".equals(errors[i])) {
            beginLine = Integer.parseInt(errors[i + 1]);
            endLine = beginLine;
         }

         if ("column".equals(errors[i])) {
            beginColumn = Integer.parseInt(errors[i + 1]);

            // At end of input the column is moved back by one, so the highlight lands on the
            // preceding character; e.g. column 5 becomes 4.
            if (errorMsg.indexOf("Encountered: <EOF>") != -1) {
               beginColumn--;
            }
            endColumn = beginColumn;
            break;
         }
      }

      // Get the beginning and end offsets (indices) of the offending error text
      int beginAt = formula.lineColumnToOffset(beginLine, beginColumn);
      int endAt = formula.lineColumnToOffset(endLine, endColumn);

      // Highlight the offending token
      System.out.println(e.getMessage());
      highlightError(beginAt, endAt);
   }

   /**
    * Builds a wrapping text area inside a vertical-only scroll pane, puts the advanced operator
    * row above it, and wraps both in a panel with a 1-pixel line border.
    */
   private JPanel getEditor() {
      m_editor = new JTextArea();
      m_editor.setFont(m_editor.getFont().deriveFont(12f));
      m_editor.setLineWrap(true);
      m_editor.setWrapStyleWord(true);
      m_editor.getDocument().addDocumentListener(new FormulaDocListener());
      m_editor.addMouseMotionListener(new FormulaMouseMotionListener());
      // Set the tab key to focus on the next component.
      m_editor.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
      m_editor.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

      // There is no horizontal scroll bar, because line wrapping keeps the text within the width.
      JScrollPane scrollPane = new JScrollPane(m_editor, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
         JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      JPanel editorPanel = new JPanel(new BorderLayout());
      editorPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
      editorPanel.setBackground(new Color(0xE3EAF2));
      // This call also assigns `m_advancedPanel`. The toolbar's toggle action, created earlier in
      // `getGUIComponent`, reads it only when clicked, so by then it is set.
      editorPanel.add(getAdvancedButtons(), BorderLayout.PAGE_START);
      editorPanel.add(scrollPane, BorderLayout.CENTER);

      JPanel outerPanel = new JPanel(new BorderLayout());
      outerPanel.setBorder(BorderFactory.createLineBorder(new Color(0xCCD8E4), 1));
      outerPanel.add(editorPanel);

      return outerPanel;
   }

   /**
    * Builds the field combo, the insert-field button, the four arithmetic buttons, the two
    * parenthesis buttons and the advanced toggle, with separators between groups.
    */
   private JPanel getToolBar() {
      // Define the components
      m_fieldsCombo = new FieldComboBox();
      FormulaButton addButton = new FormulaButton("+", "add");
      FormulaButton subtractButton = new FormulaButton("-", "subtract");
      FormulaButton multiplyButton = new FormulaButton("*", "multiply");
      FormulaButton divideButton = new FormulaButton("/", "divide");
      FormulaButton leftParenButton = new FormulaButton("(", "openParen");
      FormulaButton rightParenButton = new FormulaButton(")", "closeParen");
      JButton addFieldButton = new JButton(m_localizer.getLocalString("formula.operator.insertField"));
      addFieldButton.setMargin(BUTTON_INSETS);
      addFieldButton.setFont(addFieldButton.getFont().deriveFont(BUTTON_FONT_SIZE));
      addFieldButton.addActionListener(new ActionListener() {

         @Override
         public void actionPerformed(ActionEvent e) {
            removeHighlights(m_editor);
            // Index 0 is skipped; a selected field "Cost" is inserted as "[Cost]".
            if (m_fieldsCombo.getSelectedIndex() > 0) {
               String field = "[" + m_fieldsCombo.getSelectedItem() + "]";
               insertText(field);
            }
         }
      });
      // Both labels are fetched once and captured by the toggle action below.
      String advancedLabel = m_session.getStringLocalizer().getLocalString("formula.button.advanced");
      String basicLabel = m_session.getStringLocalizer().getLocalString("formula.button.basic");
      // Toggles the panel of advanced operators
      final HyperlinkButton advancedButton =
         new HyperlinkButton(advancedLabel, ImageIconFactory.getInstance().getImageIcon("down.gif"), null);

      // Reads the panel's current visibility, shows the "basic" label with an up arrow when
      // opening or the "advanced" label with a down arrow when closing, then flips the visibility.
      Action action = new AbstractAction() {

         @Override
         public void actionPerformed(ActionEvent e) {
            boolean isVisible = m_advancedPanel.isVisible();

            if (isVisible) {
               advancedButton.setText(advancedLabel);
               advancedButton.setIcon(ImageIconFactory.getInstance().getImageIcon("down.gif"));
            }
            else {
               advancedButton.setText(basicLabel);
               advancedButton.setIcon(ImageIconFactory.getInstance().getImageIcon("up.gif"));
            }

            m_advancedPanel.setVisible(!isVisible);
         }

      };

      // Setting the action after construction replaces the button's text and icon with the
      // action's values, so the label is set by the action's first click.
      advancedButton.setAction(action);
      advancedButton.setHorizontalTextPosition(SwingConstants.LEFT);
      advancedButton.setHorizontalAlignment(SwingConstants.RIGHT);

      // Add the components to the toolbar
      JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
      FormulaLabel formulaLabel = new FormulaLabel(m_localizer.getLocalString("formula.label.fields"));
      toolbar.add(formulaLabel);
      toolbar.add(m_fieldsCombo);
      toolbar.add(addFieldButton);
      toolbar.add(new ExpandedSeparator());
      toolbar.add(addButton);
      toolbar.add(subtractButton);
      toolbar.add(multiplyButton);
      toolbar.add(divideButton);
      toolbar.add(new ExpandedSeparator());
      toolbar.add(leftParenButton);
      toolbar.add(rightParenButton);
      toolbar.add(new ExpandedSeparator());
      toolbar.add(advancedButton);

      return toolbar;
   }

   /**
    * Returns the advanced row (comparisons, AND/OR and IF) built hidden, and stores it in
    * `m_advancedPanel` for the toggle.
    */
   protected JComponent getAdvancedButtons() {

      FormulaButton greaterThan = new FormulaButton(">", "greaterThan");
      FormulaButton lessThan = new FormulaButton("<", "lessThan");
      FormulaButton equal = new FormulaButton("=", "equalTo");
      FormulaButton notEqual = new FormulaButton("<>", "notEqualTo");
      FormulaButton andButton = new FormulaButton("AND", "and");
      FormulaButton orButton = new FormulaButton("OR", "or");
      FormulaButton ifButton = creatIfButton();

      m_advancedPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      m_advancedPanel.setOpaque(false);
      m_advancedPanel.setVisible(false);

      // An empty label with a fixed preferred width of 266 pixels indents the row; its height
      // follows its current height.
      m_advancedPanel.add(new JLabel() {
         @Override
         public Dimension getPreferredSize() {
            return new Dimension(266, getHeight());
         }
      });
      m_advancedPanel.add(greaterThan);
      m_advancedPanel.add(lessThan);
      m_advancedPanel.add(equal);
      m_advancedPanel.add(notEqual);
      m_advancedPanel.add(new ExpandedSeparator());

      m_advancedPanel.add(andButton);
      m_advancedPanel.add(orButton);
      m_advancedPanel.add(new ExpandedSeparator());

      m_advancedPanel.add(ifButton);

      return m_advancedPanel;
   }

   /**
    * Inserts a localized template, e.g. with "condition" and "expression" it inserts "IF
    * (condition) THEN (expression) ELSE (expression)", while the button reads IF/THEN/ELSE.
    */
   private FormulaButton creatIfButton() {
      String condition = m_localizer.getLocalString("formula.button.condition");
      String expression = m_localizer.getLocalString("formula.button.expression");
      Object[] params = new Object[] {condition, expression, expression};

      String ifThenElse = MessageFormat.format("IF ({0}) THEN ({1}) ELSE ({2})", params);

      final FormulaButton button = new FormulaButton("IF/THEN/ELSE", ifThenElse, "if");

      // "ShortDescription" is the value of `Action.SHORT_DESCRIPTION`, so the template replaces
      // the tooltip that `FormulaButton` set from "formula.operator.if".
      button.getAction().putValue("ShortDescription", ifThenElse);

      return button;
   }

   /**
    * `endIndex` is inclusive: offsets 3 and 5 mark characters 3 to 5, since the highlighter takes
    * an exclusive end of 6. An invalid range is only printed.
    */
   public void highlightError(int startIndex, int endIndex) {
      // Create the highlighter and add it onto the text area
      Highlighter hilite = m_editor.getHighlighter();
      try {
         hilite.addHighlight(startIndex, endIndex + 1, m_highlighter);
         m_editor.setCaretPosition(endIndex);
      }
      catch (BadLocationException e) {
         e.printStackTrace();
      }
   }

   /**
    * Maps the internal unit letters y, m, w, d, h and n to the user's preferred characters. If a
    * lookup throws, the entries put before it are kept and the map is returned partial.
    */
   private Map<String, String> getUnitsTranslationMap() {
      Map<String, String> map = new HashMap<>();
      try {
         map.put("y", m_globalPreferences.getYearChar());
         map.put("m", m_globalPreferences.getMonthChar());
         map.put("w", m_globalPreferences.getWeekChar());
         map.put("d", m_globalPreferences.getDayChar());
         map.put("h", m_globalPreferences.getHourChar());
         map.put("n", m_globalPreferences.getMinuteChar());
      }
      catch (PhoenixException e1) {
         e1.printStackTrace();
      }
      return map;
   }

   /**
    * Swaps keys and values. If two keys share a value, only the one the iteration reaches last
    * survives.
    */
   private static <K, V> Map<V, K> reverseMap(Map<K, V> map) {
      Map<V, K> reversedMap = new HashMap<>(map.size());

      Set<Map.Entry<K, V>> entries = map.entrySet();
      Iterator<Map.Entry<K, V>> it = entries.iterator();

      while (it.hasNext()) {
         Map.Entry<K, V> entry = it.next();
         reversedMap.put(entry.getValue(), entry.getKey());
      }
      return reversedMap;
   }

   /**
    * Only highlights painted by `ErrorHighlightPainter` are removed, so the text selection and any
    * other highlights stay.
    */
   public void removeHighlights(JTextComponent textComp) {
      Highlighter hilite = textComp.getHighlighter();
      Highlighter.Highlight[] hilites = hilite.getHighlights();

      for (int i = 0; i < hilites.length; i++) {
         if (hilites[i].getPainter() instanceof ErrorHighlightPainter) {
            hilite.removeHighlight(hilites[i]);
         }
      }
   }

   /**
    * Replaces the selection, or inserts at the caret when nothing is selected. The edit also fires
    * `FormulaDocListener`, and focus returns to the editor for further typing.
    */
   private void insertText(String text) {
      m_editor.replaceSelection(text);
      m_editor.requestFocus();
   }

   /**
    * Shows `label`, inserts `insertValue` when clicked, and takes its tooltip from the localized
    * key "formula.operator." + `description`; the two-argument form inserts the label itself.
    */
   private class FormulaButton extends JButton {
      private static final long serialVersionUID = 5580893028350742767L;

      private final String m_insertValue;

      public FormulaButton(String label, String description) {
         this(label, label, description);
      }

      public FormulaButton(String label, String insertValue, String description) {
         m_insertValue = insertValue;

         Action action = new AbstractAction(label) {

            private static final long serialVersionUID = 3826354925341420125L;

            @Override
            public void actionPerformed(ActionEvent e) {
               removeHighlights(m_editor);
               insertText(m_insertValue);
            }
         };
         action.putValue(AbstractAction.SHORT_DESCRIPTION, m_localizer.getLocalString("formula.operator." + description));
         setAction(action);
         setVerticalAlignment(SwingConstants.CENTER);
         setFont(getFont().deriveFont(BUTTON_FONT_SIZE));
         setMargin(BUTTON_INSETS);
         setOpaque(false);
      }
   }

   /**
    * Exists as its own subclass so that `removeHighlights` can tell error marks apart by type.
    */
   private class ErrorHighlightPainter extends DefaultHighlighter.DefaultHighlightPainter {

      public ErrorHighlightPainter(Color color) {
         super(color);
      }
   }

   /**
    * Any insert, remove or attribute change clears the error marks, so a highlight never stays on
    * text it no longer describes.
    */
   protected class FormulaDocListener implements DocumentListener {

      @Override
      public void insertUpdate(DocumentEvent e) {
         removeHighlights(m_editor);
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
         removeHighlights(m_editor);
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
         removeHighlights(m_editor);
      }
   }

   /**
    * Dragging the mouse, for example to select text, also clears the error marks; plain movement
    * does nothing.
    */
   protected class FormulaMouseMotionListener implements MouseMotionListener {

      @Override
      public void mouseDragged(MouseEvent e) {
         removeHighlights(m_editor);
      }

      @Override
      public void mouseMoved(MouseEvent e) {
      }

   }

   /**
    * Gives separators a fixed preferred width of 10 pixels, so they show as gaps in the
    * `FlowLayout` rows.
    */
   private static class ExpandedSeparator extends JSeparator {
      private static final long serialVersionUID = -6520611720777600546L;

      @Override
      public Dimension getPreferredSize() {
         return new Dimension(10, getHeight());
      }
   }

   private static class FormulaLabel extends JLabel {
      private static final long serialVersionUID = 8245148577801977203L;

      public FormulaLabel(String text) {
         super(text);
      }
   }
}
