/*
 * Builds one editable row of a custom filter: a field combo, an operator combo, an operand text
 * field, a picker button, and add and delete buttons, all in a FormLayout grid. The constructor
 * flattens the given item groups into the field list, lays out the widgets, installs the listeners
 * and loads default operators. Choosing a field makes ParameterItemListener load that field's data
 * through m_customFilterDataLoader. That data swaps in the field's operators, records its type,
 * and decides between free typing and a picker. The picker fills the operand from either a date
 * popup or a modal pick dialog, and the dialog also stores a hidden key. getFilterArgument turns
 * the row's value into an argument for an SQL condition, and formatFilterArgumentForDisplay goes
 * the other way to show a stored argument.
 */
package com.pelsavia.pvapplets.activities.common;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.pvapplets.common.AbstractContext;
import com.pelsavia.pvapplets.common.picklist.ComboBoxItemRenderer;
import com.pelsavia.pvapplets.common.picklist.GroupComboBoxUtil;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.common.widgets.editors.PDateTimePopup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The panel shown when a user creates a filter. It provides an interface to the user
 * to select field, operator and operand to create a custom filter.
 */

public class CustomFilterPanel extends JPanel 
{
    /**
     * Image names passed to ImageIconFactory for the delete, picker and add buttons.
     * ParameterItemListener replaces the picker icon with the loaded picker type for each field.
     */
    private static final String DELETE_ICON  = "delete_applet.gif";
    private static final String ROLE_ICON    = "role_node.gif";
    private static final String ADD_ICON    = "add_filter.gif";

    /**
     * Operator identifiers that take no operand. Selecting either one hides the operand field and
     * the picker, and isValidWithoutValue accepts the row with no value.
     */
    protected static final String EMPTY = "IS NULL"; //$NON-NLS-1$
    protected static final String NOT_EMPTY = "IS NOT NULL"; //$NON-NLS-1$

    //components for selecting Operation on a field, to choose pick value, add new or delete the filter
    protected JButton m_removeRow;
    protected JButton m_addRow;
    protected JButton m_bPicker;
    /**
     * Row position, boxed so it can be concatenated into the add and delete action commands that
     * the shared group listener receives.
     */
    private Integer m_index;
    protected JComboBox m_cParameter;
    protected JComboBox m_cOperator;
    protected JTextField m_tOperand;

    protected JToolBar m_toolbar1;
    protected JToolBar m_toolbar2;

    /**
     * Date shared between opening the date popup, where it is prefilled from the operand text, and
     * the popup's callback, which sets it from the chosen time.
     */
    private Date m_dataDate;

    /**
     * Field type taken from the last loaded CustomFilterData. It drives key filtering in
     * OperandListener and conversion in formatByDataType, and it stays 0 until a field loads.
     */
    protected int m_fieldType;
    /**
     * Used both to build the field list and, in ParameterItemListener, to recognise a selected
     * group header so that no data load is attempted for it.
     */
    private final List<ItemGroup> m_itemGroups;
    /**
     * Flat list shown in the field combo: a blank first entry, then each non-empty group followed
     * by its children.
     */
    private final List<Item> m_allItems;
    /**
     * Shared listener for the add and delete buttons of every row, which tells them apart by the
     * Add or Delete command followed by the row index.
     */
    private final ActionListener m_groupControl;
    /**
     * Chooses what the picker opens: the date popup when true, a pick dialog otherwise. It is set
     * from the loaded field data.
     */
    protected boolean m_isDate = false;
    //this value is hidden from the user, the operand text field shows the display value to him
    private String m_selectedKey;
    /**
     * Passed to the pick dialog factory. Its DBId entry decides whether getGlobalPreferences
     * queries the remote store.
     */
    private final Properties m_properties;
    /**
     * Not assigned in this class, yet ParameterItemListener loads field data through it and
     * OperatorItemListener reads the current data back. It must therefore be set before the user
     * changes the field or operator.
     */
    protected CustomFilterDataLoader m_customFilterDataLoader;
    /**
     * Converts between text and values. The display and unit validation paths cast it to
     * UserFormatter to read the currency symbols, so it has to be one there.
     */
    private Formatter m_formatter = null;
    private String m_fieldId;

    /**
     * Taken from the context once. The localizer supplies operator labels, the session supplies
     * the user's date-time settings for the popup, and the remote store supplies global
     * preferences and pick dialog data.
     */
    private final transient StringLocalizer m_localizer;
    private final PSessionCommands m_session;
    private final RemoteDataStore m_dataStore;

    private final AbstractContext m_context;

    /**
     * Fields are assigned before init and populate because those read them. createAllItemList
     * needs m_itemGroups, the button commands need m_index, and the operator labels need
     * m_localizer. Listeners are attached inside init, before populate installs the models.
     */
    protected CustomFilterPanel(AbstractContext context, int index, List<ItemGroup> fields, ActionListener groupControl, Properties properties, Formatter formatter)
    {
        m_properties = properties;
        m_index = Integer.valueOf(index);
        m_groupControl = groupControl;
        m_itemGroups = fields;
        m_selectedKey = null;
        m_allItems = createAllItemList();
        m_context = context;
        m_formatter = formatter;
        m_localizer = m_context.getLocalizer();
        m_session = m_context.getSession();
        m_dataStore = m_context.getRemoteDataStore();

        init();
        populate();
    }

    /**
     * Renumbers the row after rows shift, rewriting the add and delete commands so that the shared
     * listener acts on the right row.
     */
    public void setIndex(int index)
    {
        m_index = Integer.valueOf(index);
        m_removeRow.setActionCommand("Delete" + m_index); //$NON-NLS-1$
        m_addRow.setActionCommand("Add" + m_index); //$NON-NLS-1$
    }

    /**
     * Lays out the row with the field and operator combo boxes, the operand field
     * and the picker, add and delete buttons.
     */
    public final void init()
    {
        //layout manager to align all components in the the filter panel
        setLayout(new FormLayout(new ColumnSpec[]{
                                         new ColumnSpec("10dlu"), //$NON-NLS-1$
                                         new ColumnSpec("left:95dlu"), //$NON-NLS-1$
                                         new ColumnSpec("left:6dlu"), //$NON-NLS-1$
                                         new ColumnSpec("100dlu"), //$NON-NLS-1$
                                         new ColumnSpec("6dlu"), //$NON-NLS-1$
                                         new ColumnSpec("69dlu"), //$NON-NLS-1$
                                         new ColumnSpec("1dlu"), //$NON-NLS-1$
                                         new ColumnSpec("12dlu"), //$NON-NLS-1$
                                         new ColumnSpec("left:pref"), //$NON-NLS-1$
                                 },
                new RowSpec[]{
                        FormFactory.DEFAULT_ROWSPEC, new RowSpec("top:4dlu"), FormFactory.DEFAULT_ROWSPEC //$NON-NLS-1$
                }
        ));

        m_cParameter = new JComboBox();
        m_cParameter.setMaximumRowCount(15);
        m_cOperator = new JComboBox();
        m_tOperand = new JTextField();
        // The operand starts read-only because the row starts on the blank field;
        // ParameterItemListener makes it editable for fields without a picker. The explicit white
        // keeps a read-only field from looking disabled.
        m_tOperand.setEditable(false);
        m_tOperand.setBackground(Color.WHITE);
        m_tOperand.setColumns(20);
        // The last makeButton argument goes to setVisible, so the picker starts hidden while add
        // and delete start shown. The picker's action command is just the row index.
        m_bPicker = makeButton(ROLE_ICON, "", String.valueOf(m_index.intValue()), "", false);//$NON-NLS-1$
        m_addRow = makeButton(ADD_ICON, "", "Add" + m_index.intValue(), "Add New Filter", true); //$NON-NLS-1$
        m_removeRow = makeButton(DELETE_ICON, "", "Delete" + m_index.intValue(), "Delete Filter", true); //$NON-NLS-1$

        // Column 2 holds the field, 4 the operator, 6 the operand, 8 the picker toolbar and 9 the
        // add and delete toolbar. The columns between them are fixed spacers, and only row 1 is
        // filled.
        add(m_cParameter, new CellConstraints().xy(2, 1));
        add(m_cOperator, new CellConstraints().xy(4, 1));
        add(m_tOperand, new CellConstraints().xy(6, 1));

        // Each button group sits in a non-floating, transparent toolbar so it takes on the row's
        // background.
        m_toolbar1 = new JToolBar();
        m_toolbar1.setRollover(true);
        m_toolbar1.setFloatable(false);
        m_toolbar1.add(m_bPicker);
        m_toolbar1.setOpaque(false);
        add(m_toolbar1, new CellConstraints().xy(8, 1));
        m_toolbar2 = new JToolBar();
        m_toolbar2.setRollover(true);
        m_toolbar2.setFloatable(false);
        m_toolbar2.add(m_removeRow);
        m_toolbar2.add(m_addRow);
        m_toolbar2.setOpaque(false);
        add(m_toolbar2, new CellConstraints().xy(9, 1));
        initListeners();
    }

    /**
     * Returns the row's widgets in layout order: field, operator, operand, picker toolbar, add and
     * delete toolbar.
     */
    public Component[] getDisplayComponents()
    {
        Component[] result = null;
        result = new Component[]{m_cParameter, m_cOperator, m_tOperand, m_toolbar1, m_toolbar2};

        return result;
    }

    /**
     * Defers the focus request to the event queue so that it runs after the event currently being
     * handled.
     */
    public void setCurrentRowFocus()
    {
        SwingUtilities.invokeLater(new Runnable()
                                           {
                                               public void run()
                                               {
                                                   m_cParameter.requestFocus();
                                               }
                                           });
    }

    /**
     * This method adds all the listeners to appropriate components withing the custom filter panel
     */
    private void initListeners()
    {
        // Add and delete go to the shared group listener, while field changes, operator changes,
        // operand keystrokes and the picker use this panel's inner listeners.
        GroupComboBoxUtil.addItemGroupNavigationAction(m_cParameter);

        m_addRow.addActionListener(m_groupControl);
        m_removeRow.addActionListener(m_groupControl);
        m_tOperand.addKeyListener(new OperandListener());
        m_cParameter.addItemListener(new ParameterItemListener());
        m_cOperator.addItemListener(new OperatorItemListener());
        m_bPicker.addActionListener(new FilterValuePicker());
    }

    public void setDeleteEnable(boolean canEnable)
    {
        m_removeRow.setEnabled(canEnable);
    }

    public void setAddEnable(boolean canEnable)
    {
        m_addRow.setEnabled(canEnable);
    }

    public void setPickerEnable(boolean canEnable)
    {
        m_bPicker.setEnabled(canEnable);
    }

    /**
     * This method sets enables or disables all the components in the row
     */
    public void setComponentsEnable(boolean canEnable)
    {
        m_cParameter.setEnabled(canEnable);
        m_cOperator.setEnabled(canEnable);
        m_tOperand.setEnabled(canEnable);
        // Disabling the operand does not gray it out here, because init forced a white background,
        // so the background colour is set by hand. The buttons keep their own setters.
        if( canEnable )
        {
            m_tOperand.setBackground(Color.white);
        }
        else
        {
            m_tOperand.setBackground( new Color(225, 225, 225) );
        }
    }


    /**
     * Loads the combo boxes with the field items and the default operators.
     */
    private void populate()
    {
        // The blank field becomes selected, since a DefaultComboBoxModel built from an array
        // selects its first element.
        fillGroupFields();

        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.removeAllElements();
        // Default operators used until a field is chosen; ParameterItemListener then replaces this
        // model with the field's own. Identifiers are the SQL operators, and labels come from the
        // localizer.
        model.addElement(new ItemImpl("=",m_localizer.getLocalString("lbl.filterEqual"))); //$NON-NLS-1$
        model.addElement(new ItemImpl("<>",m_localizer.getLocalString("lbl.filterNotEqual"))); //$NON-NLS-1$
        model.addElement(new ItemImpl(">=",m_localizer.getLocalString("lbl.filterGreaterThanEquals"))); //$NON-NLS-1$
        model.addElement(new ItemImpl("<=",m_localizer.getLocalString("lbl.filterLessThanEquals"))); //$NON-NLS-1$

        m_cOperator.setModel(model);
    }

    protected JButton makeButton(String imageName, String buttonText, String actionCommand, String toolTipText, boolean hidden)
    {
        Icon icon = ImageIconFactory.getInstance().getImageIcon(imageName);
        JButton button = new JButton();
        button.setActionCommand(actionCommand);
        button.setFont(UIManager.getFont("ToolBar.font")); //$NON-NLS-1$
        button.setForeground(UIManager.getColor("ToolBar.foreground")); //$NON-NLS-1$
        button.setText(buttonText);
        // True makes the button visible and false hides it.
        button.setVisible(hidden);
        button.setOpaque(false);

        button.setIcon(icon);
        button.setMargin(new Insets(0, 0, 0, 0));
        return button;
    }

    /**
     * Resets the combo boxes and the operand text
     */
    public void reset()
    {
        // Index 0 is the blank field that createAllItemList always puts first. Changing to it
        // fires ParameterItemListener, which clears the operand and hides the picker.
        m_cParameter.setSelectedIndex(0);
        m_cOperator.setSelectedIndex(0);
        m_tOperand.setText("");  //$NON-NLS-1$
    }

    /**
     * Returns the selected field item.
     */
    public Object getParameter()
    {
        return m_cParameter.getSelectedItem();
    }

    /**
     * Selects the first entry whose identifier matches. When the selection changes,
     * ParameterItemListener loads that field's operators and type, so call this before
     * setOperator, since the load replaces the operator model. An unknown identifier leaves the
     * selection as it was.
     */
    public void setParameter(String parameter)
    {
        ComboBoxModel modal = m_cParameter.getModel();
        int size = modal.getSize();
        for (int i=0; i<size; i++)
        {
            Item item = (Item)modal.getElementAt(i);
            if (item.getIdentifier().equals(parameter))
            {
                m_cParameter.setSelectedIndex(i);
                return;
            }
        }

    }

    /**
     * Same identifier search over the current operator model. With no match, the current operator
     * stays selected.
     */
    public void setOperator(String operator)
    {
        ComboBoxModel modal = m_cOperator.getModel();
        int size = modal.getSize();
        for (int i=0; i<size; i++)
        {
            Item item = (Item)modal.getElementAt(i);
            if (item.getIdentifier().equals(operator))
            {
                m_cOperator.setSelectedIndex(i);
                return;
            }
        }
    }

    public Object getOperator()
    {
        return m_cOperator.getSelectedItem();
    }

    /**
     * Stores the hidden key that getFilterArgument uses while the operand is read-only. Call it
     * after setParameter, because a field change clears the key.
     */
    public void setFilterValue(String val)
    {
        m_selectedKey = val;
    }

    /**
     * Return a formatted user readable string suitable for display to the user
     * and not for use within constructing the filter.
     *
     * @param operator The operator to guide us.
     * @param fieldType The field type to visualize constructed filter
     * @param arg The argument constructed for the filter.
     * @return A user-readable string suitable for display, not for filter construction.
     */
    public String formatFilterArgumentForDisplay(String operator, int fieldType, String arg)
    {
        // Null and blank arguments are returned as given.
        if (arg == null)
        {
            return arg;
        }

        if (arg.trim().length() == 0)
        {
            return arg;
        }

        // IN arguments go through extractInValue, which also selects the inner = or <> operator in
        // the operator combo as a side effect.
        if (operator.equals("IN") ) //$NON-NLS-1$
        {
            arg = extractInValue(arg);
            return arg;
        }
        try
        {
            Date dateValue = null;
            // Unescaping first lets the per-type branches below parse the bare value.
            arg = SQLStatementUtil.unescapeSQLForDisplay(operator, arg, -1);

            String decimalSeparator;
            // Read before the switch, so every non-blank, non-IN argument needs a UserFormatter
            // here, even for types that never use the separator.
            decimalSeparator = ((UserFormatter)m_formatter).getCurrency().getDecimalSymbol();

            String displayString;
            switch (fieldType)
            {
                // Costs are parsed with Double.parseDouble, which expects a dot, and then rendered
                // in the user's cost format.
                case FieldType.COST:
                    Cost cost = new Cost(Double.parseDouble(arg));
                    displayString = m_formatter.costToString(cost);
                    return displayString;

                case FieldType.FORMATTEDDOUBLE:
                    displayString = m_formatter.formattedDoubleToString(m_formatter.stringToFormattedDouble(arg));
                    return displayString;

                // An h is appended, and for a comma decimal symbol the dot is swapped, so 1.5
                // becomes 1,5h before the formatter parses it and renders it again.
                case FieldType.UNIT:
                    arg = arg+"h"; //$NON-NLS-1$
                    if (decimalSeparator.equals(",")) //$NON-NLS-1$
                    {
                        arg = arg.replace(".", ","); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    Unit unit = m_formatter.stringToUnit(arg);
                    displayString = m_formatter.unitToString(unit);
                    return displayString;

                // Same suffix and separator handling as units, using the duration parser and
                // renderer.
                case FieldType.DURATION:
                    arg = arg+"h"; //$NON-NLS-1$
                    if (decimalSeparator.equals(",")) //$NON-NLS-1$
                    {
                        arg = arg.replace(".", ","); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    Duration duration = m_formatter.stringToDuration(arg);
                    displayString = m_formatter.durationToString(duration);
                    return displayString;

                case FieldType.DATE:
                case FieldType.BEGINDATE:
                case FieldType.ENDDATE:
                    // Starts as the current time and is replaced by whatever the parse below
                    // yields.
                    dateValue = new Date();

                    // A TO_DATE call is split by hand. After TO_DATE(, the parentheses and the
                    // quotes are removed, the text reads value,pattern; dt collects everything
                    // before the first comma, and the pattern is what follows it.
                    if (arg.indexOf("TO_DATE") != -1 ) //$NON-NLS-1$
                    {
                        arg = StrUtil.searchAndReplace(arg, "TO_DATE(","",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        arg = StrUtil.searchAndReplace(arg, ")","",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        arg = StrUtil.searchAndReplace(arg, "'","",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        String dt = ""; //$NON-NLS-1$
                        for (int i=0; i <arg.length();i++)
                        {
                            char ch = arg.charAt(i);
                            if (ch != ',')
                            {
                                dt = dt + ch;
                            }
                            else
                            {
                                break;
                            }

                        }
                        String dtFormatStr = StrUtil.searchAndReplace(arg, dt+",","",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        // SQL pattern letters are mapped to SimpleDateFormat letters, so
                        // dd.mm.yyyy hh24:mi becomes dd.MM.yyyy HH:mm. Minutes go through the $$
                        // placeholder so that the mm-to-MM rename does not turn them into months.
                        dtFormatStr = StrUtil.searchAndReplace(dtFormatStr, "mi","$$",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        dtFormatStr = StrUtil.searchAndReplace(dtFormatStr, "mm","MM",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        dtFormatStr = StrUtil.searchAndReplace(dtFormatStr, "$$","mm",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        dtFormatStr = StrUtil.searchAndReplace(dtFormatStr, "hh24","HH",Locale.ENGLISH,false,true); //$NON-NLS-1$ //$NON-NLS-2$
                        SimpleDateFormat sdf = new SimpleDateFormat(dtFormatStr);

                        // With a ParsePosition, SimpleDateFormat returns null instead of throwing
                        // when the text does not match the pattern.
                        dateValue = sdf.parse(dt, new ParsePosition( 0 ));
                    }
                    else
                    {
                        try
                        {
                            // Other text is tried with the default SimpleDateFormat pattern for
                            // the default locale. If that parse fails, dateValue keeps the current
                            // time.
                            SimpleDateFormat sDateFormat = new SimpleDateFormat();
                            dateValue = sDateFormat.parse(arg);
                        }
                        catch(Exception e)
                        {

                        }
                    }

                    PVDateType pvdate = new PVDateType(m_formatter, dateValue);
                    displayString = pvdate.getValueAsFormattedDateString();
                    return displayString;

                default:
                    break;
            }
        }
        catch (PhoenixException pe)
        {

        }


        // Types with no case, and any PhoenixException raised by a conversion, return arg as it
        // stands at that point, which is unescaped if unescaping finished.
        return arg;
    }

    /**
     * Takes the text after the first =, or after the first <> when there is no =, drops the final
     * character and trims. For example, x = 42) gives 42 and selects =, and owner <> 7) gives 7
     * and selects <>.
     */
    String extractInValue(String arg)
    {
        int equalTO = arg.indexOf('=');
        String innerOwnerSQLOperator = ""; //$NON-NLS-1$
        String ownerId = ""; //$NON-NLS-1$
        if (equalTO != -1)
        {
            innerOwnerSQLOperator = "="; //$NON-NLS-1$
            ownerId = arg.substring(equalTO+1, arg.length()-1).trim();
        }
        else
        {
            innerOwnerSQLOperator = "<>"; //$NON-NLS-1$
            ownerId = arg.substring(arg.indexOf("<>")+2, arg.length()-1).trim(); //$NON-NLS-1$
        }
        setOperator(innerOwnerSQLOperator);
        return ownerId;
    }

    public int getFieldType()
    {
        return m_fieldType;
    }

    public String getField()
    {
        return m_fieldId;
    }

    /**
     * Moves the caret to the start so that the beginning of a long value is in view.
     */
    public void setFilterDisplayValue(String val)
    {
        m_tOperand.setText(val);
        m_tOperand.moveCaretPosition(0);
    }

    public String getFilterArgument() throws BOFieldException
    {
        // A hidden key from the picker wins while the operand is read-only. Once the operand is
        // editable, or when no key exists, the visible text is used instead.
        String value = m_selectedKey;
        if ((value == null)||(m_tOperand.isEditable()))
        {
            value = m_tOperand.getText();
        }
        //value is trimmed to remove any leading trailing spaces
        if(value!=null)
            value = value.trim();

        // Rows are told apart by the selected item's text. Activity code fields and anything
        // containing Owner skip type formatting, and a non-empty Owner value gets a closing
        // parenthesis appended, so 7 becomes "7 )  ".
        String selectedItemStr = m_cParameter.getSelectedItem().toString();
        if( !selectedItemStr.startsWith(ActivityCodeDef.FLD_ActivityCodeType) && selectedItemStr.indexOf("Owner") == -1 ) //$NON-NLS-1$
        {
            Item item = (Item) getOperator();
            return formatByDataType(m_fieldType, item.getIdentifier(), value);
        }else if (selectedItemStr.indexOf("Owner") != -1 && ( value != null && ! "".equals(value) )){ //$NON-NLS-1$
            return value + " " + ")  " ; //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            return value;
        }
    }

    /**
     * Converts the user's text into the form used in the filter condition for the given type. Null
     * and blank text pass through, a PhoenixException is rethrown as a BOFieldException with the
     * cause attached, and types with no case return the text unchanged.
     */
    private String formatByDataType(int fieldType, String conditionIs, String arg) throws BOFieldException
    {
        if (arg == null)
        {
            return arg;
        }

        if (arg.trim().length() == 0)
        {
            return arg;
        }

        try
        {
            Date value = null;
            String formattedValue = null;
            switch (fieldType)
            {
                case FieldType.UNKNOWN:
                case FieldType.BOOLEAN:
                case FieldType.STRING:
                case FieldType.ENUM:
                case FieldType.YESNO:
                case FieldType.LONGSTRING:
                    // Text-like types are escaped and wrapped in single quotes for = style
                    // comparisons. Any operator containing LIKE gets LIKE escaping instead, with
                    // no quotes added here.
                    if (conditionIs.indexOf("LIKE") == -1)   //$NON-NLS-1$
                    {
                        return "'" + SQLStatementUtil.escapeStringForEquals(arg) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    return SQLStatementUtil.escapeStringForLike(arg,-1);

                case FieldType.COST:
                    // Cost and double values are parsed with the user's formatter, and the parsed
                    // value's toString is what goes into the condition.
                    return m_formatter.stringToCost(arg).toString();

                case FieldType.DOUBLE:
                case FieldType.FORMATTEDDOUBLE:
                    formattedValue = m_formatter.stringToFormattedDouble(arg).toString();
                    return formattedValue;

                case FieldType.UNIT:
                    // A unit must first pass validateUnitOrDurationField. A parsed value whose
                    // text contains E after its first character, as in exponent notation, is also
                    // rejected.
                    if (validateUnitOrDurationField(arg))
                    {
                        formattedValue = m_formatter.stringToUnit(arg).toString();
                        if (formattedValue.indexOf('E') > 0)
                        {
                            throw new BOFieldException();
                        }
                        return formattedValue;
                    }
                    else
                    {
                        throw new BOFieldException();
                    }

                case FieldType.DURATION:
                    if (validateUnitOrDurationField(arg))
                    {
                        // Same two checks as for units, using the duration parser.
                        formattedValue = m_formatter.stringToDuration(arg).toString();
                        if (formattedValue.indexOf('E') > 0)
                        {
                            throw new BOFieldException();
                        }
                        return formattedValue;
                    }
                    else
                    {
                        throw new BOFieldException();
                    }


                case FieldType.DATE:
                case FieldType.BEGINDATE:
                case FieldType.ENDDATE:
                    // Dates are parsed in the user's format and rewritten by
                    // Formatter.getDBDateString into the database form.
                    value = m_formatter.stringToDate(arg);
                    formattedValue = Formatter.getDBDateString(value);
                    return formattedValue;
            }
        }
        catch (PhoenixException pe)
        {
            BOFieldException bfe = new BOFieldException();
            bfe.initCause(pe);
            throw bfe;
        }

        return arg;

    }

    /**
     * Checks the syntax of a unit or duration entry before the formatter parses it. The entry must
     * be a plain number, or digits with at most one decimal symbol and at most two unit characters
     * taken from global preferences.
     */
    private boolean validateUnitOrDurationField(String arg) throws PhoenixException
    {
        // Needs global preferences, so the DBId property must be set, because getGlobalPreferences
        // returns null without it.
        List<String> allowedCharList = getAllowedCharList();
        String decimalSeperator = ((UserFormatter)m_formatter).getCurrency().getDecimalSymbol();
        String digitGrpCharacter = ((UserFormatter)m_formatter).getCurrency().getDigitGroupingSymbol();

        // Only the first occurrences are compared. With . as decimal and , as grouping, 1.000,5
        // has the comma at index 5 and the dot at index 1, so it is rejected.
        if ((arg.indexOf(digitGrpCharacter) > arg.indexOf(decimalSeperator))
                && (arg.indexOf(decimalSeperator) != -1))
        {
            return false;
        }

        // Grouping symbols are removed before the scan, so 1,234h is checked as 1234h.
        arg = stripDigitGroupingCharacter(arg,digitGrpCharacter);

        int index = 0;
        boolean seenDecimalPoint = false;
        int noOfUnits = 0;

        // A lone decimal symbol fails and an empty string passes. Anything Double.parseDouble
        // accepts, which always means a dot as the decimal point, passes without the character
        // scan.
        if (decimalSeperator.equals(arg))
        {
            return false;
        }

        if (arg.length() <= 0)
        {
            return true;
        }

        if (isValidFloat(arg))
        {
            return true;
        }

        // A leading minus is skipped by starting the scan at index 1.
        if (arg.startsWith("-")) //$NON-NLS-1$
        {
            index = 1;
        }

        for (int i = index; i < arg.length(); i++)
        {
            char ch = arg.charAt(i);

            // The first decimal symbol needs a digit before it unless it is the first character,
            // and it always needs a digit after it. A later decimal symbol falls through to the
            // unit-character branch.
            if (ch == decimalSeperator.charAt(0) && !seenDecimalPoint)
            {
                if (i > 0)
                {
                    char prev = arg.charAt(i - 1);
                    if (Character.isDigit(prev))
                    {
                        ; //this is valid
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    if (i == 0)
                    {
                        ; // valid
                    }
                    else
                    {
                        return false;
                    }
                }

                if (i + 1 < arg.length())
                {
                    char next = arg.charAt(i + 1);
                    if (Character.isDigit(next))
                    {
                        ; //this is valid
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    //Unit/duration should not end in a decimal separator
                    return false;
                }

                seenDecimalPoint = true;
            }

            else if (Character.isDigit(ch))
            {
                ;// Allow digits anywhere
            }

            else
            {
                // A unit character counts toward a limit of two. The first needs a digit before it
                // and, unless it ends the text, a digit after it; the second must end the text and
                // follow a digit; a third fails. If the preferences give d and h, 2d4h passes,
                // 2d4h5 fails because h is not last, and d4 fails because d has no digit before
                // it.
                if (allowedCharList.contains(String.valueOf(ch)))
                {
                    noOfUnits++;

                    //make sure unit char follows a number
                    if (noOfUnits == 1)
                    {
                        if (i <= 0)
                        {
                            return false;
                        }
                        else if (!Character.isDigit(arg.charAt(i - 1)) )
                        {
                            return false;
                        }
                        //make sure the first unit char is followed by a number
                        if (i + 1 < arg.length())
                        {
                            if (Character.isDigit(arg.charAt(i + 1)) )
                            {

                            }
                            else
                            {
                                return false;
                            }
                        }
                    }

                    //make sure second unit char is at the end of the string
                    if (noOfUnits == 2)
                    {
                        if (i + 1 == arg.length())
                        {
                            if (Character.isDigit(arg.charAt(i - 1)))
                            {
                                ;
                            }
                            else
                            {
                                return false;
                            }
                        }
                        else
                        {
                            return false;
                        }
                    }
                    if (noOfUnits == 3)
                    {
                        return false;
                    }
                }
                else
                {
                    // Any other character makes the entry invalid.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Drops every character of parameter that appears anywhere in token, so a multi-character
     * grouping symbol has each of its characters removed wherever they occur.
     */
    private String stripDigitGroupingCharacter(String parameter, String token)
    {
        String returnString = ""; //$NON-NLS-1$
        for(int i=0;i< parameter.length();i++)
        {
            char c = parameter.charAt(i);
            if (token.indexOf(c)==-1)
            {
                returnString = returnString + c;
            }

        }

        return returnString;
    }

    /**
     * Collects the year, month, week, day, hour and minute characters from global preferences. The
     * validator compares them with String.valueOf of each character, so only single-character
     * entries can ever match.
     */
    private List<String> getAllowedCharList() throws PhoenixException
    {
        List<String> validUnitChars =  new ArrayList<String>();
        GlobalPreferences gp = getGlobalPreferences();
        validUnitChars.add(gp.getYearChar());
        validUnitChars.add(gp.getMonthChar());
        validUnitChars.add(gp.getWeekChar());
        validUnitChars.add(gp.getDayChar());
        validUnitChars.add(gp.getHourChar());
        validUnitChars.add(gp.getMinuteChar());
        return validUnitChars;
    }

    /**
     * True when Double.parseDouble accepts arg, which uses a dot as the decimal point whatever the
     * user's locale.
     */
    private boolean isValidFloat(String arg)
    {
        boolean isFloat = false;
        try
        {
            Double.parseDouble(arg);
            isFloat = true;
        }
        catch(NumberFormatException ex){}
        return isFloat;
    }

    /**
     * Queries the remote store only when a DBId property is present, returning the first
     * GlobalPreferences object it yields; otherwise it returns null.
     */
    public GlobalPreferences getGlobalPreferences() throws PhoenixException
    {
        if (m_properties.getProperty("DBId") != null) //$NON-NLS-1$
        {
            return m_dataStore.getBusinessObjects(GlobalPreferences.class).iterator().next();
        }
        return null;

    }

    /**
     * True for the IS NULL and IS NOT NULL operators, which take no operand. An operator must be
     * selected when this is called.
     */
    public boolean isValidWithoutValue()
    {
        Item item = (Item) m_cOperator.getSelectedItem();
        if (item.getIdentifier().equals(EMPTY)|| item.getIdentifier().equals(NOT_EMPTY))
        {
            return true;
        }
        return false;
    }

    private void fillGroupFields()
    {
        DefaultComboBoxModel model = new DefaultComboBoxModel(m_allItems.toArray());
        m_cParameter.setModel(model);
        m_cParameter.setRenderer(new ComboBoxItemRenderer());
    }

    /**
     * Entry 0 is always a blank item, which reset selects and ParameterItemListener treats as no
     * field chosen.
     */
    private List<Item> createAllItemList()
    {
        List<Item> fields = new ArrayList<Item>();

        fields.add(new ItemImpl("", "")); //$NON-NLS-1$ //$NON-NLS-2$
        for (ItemGroup field : m_itemGroups)
        {
            List<Item> children = field.loadChildren();
            // Groups whose loadChildren returns nothing are left out. The raw List cast below lets
            // the ItemGroup go into the Item list without a compile-time type check.
            if( children.size() > 0)
            {
                // the group itself is listed as a header before its children
                ((List) fields).add(field);
                fields.addAll(children);
            }
        }

        return fields;
    }

    /**
     * Only shows or hides the button; the icon and the operand's editability are set in
     * ParameterItemListener.
     */
    protected void setPickerButtonState(boolean visible)
    {
        m_bPicker.setVisible(visible);
    }

    /**
     * Listens both on the picker button and, while a date popup is open, on that popup; the event
     * source tells the two apart.
     */
    class FilterValuePicker implements ActionListener
    {
        /**
         * Popup fetched from the context on the last date pick, kept so that its callback can be
         * recognised by its source.
         */
        PDateTimePopup popup ;
        public void actionPerformed( ActionEvent event )
        {
            // Popup callback: the action command carries the chosen time in epoch milliseconds.
            // The operand gets the date in the user's format, and the hidden key is cleared so
            // getFilterArgument reads that text. The listener is then detached, since each opening
            // adds it again.
            if( event.getSource() == popup )
            {
                m_dataDate = new Date(Long.parseLong(event.getActionCommand()));
                try
                {
                    if( m_dataDate != null)
                    {
                        String dateString = m_formatter.dateToString(m_dataDate);
                        m_tOperand.setText(dateString);
                        m_selectedKey = null;
                        popup.removeActionListener(this);
                    }
                }
                catch(PhoenixException e)
                {
                    LogFactory.getLogger( FilterValuePicker.class ).warn( "date format error", e );
                }
                return;
            }
            if(m_isDate)
            {
                // For date fields, the popup starts at the date typed in the operand. If that text
                // does not parse, a warning is logged and the previous m_dataDate is kept.
                popup = m_context.getPDateTimePopup();
                if( m_tOperand.getText() != null )
                {
                    try
                    {
                        m_dataDate = m_formatter.stringToDate( m_tOperand.getText() );
                    }
                    catch( Exception e )
                    {
                        LogFactory.getLogger( FilterValuePicker.class ).warn( "Date error", e );
                    }
                }

                popup.setDate( m_dataDate );
                try
                {
                    // Time parts follow the user's date-time format. The 12-hour and 24-hour
                    // formats show the time, with minutes only when the show-minutes setting
                    // parses as true, while any other format shows the date alone. If reading the
                    // user fails, both time and minutes are shown.
                    User userObject = m_session.getUserObject();
                    DateTimeFormatType dateTimeFormatType = DateTimeFormatType.getDateTimeFormatType(userObject.getRawString(UserDef.FLD_DateTimeFormatType));
                    String dateShowMinutes = userObject.getDateShowMinutes();
                    boolean showTime;
                    boolean showMinute;

                    if (dateTimeFormatType == DateTimeFormatType.TWELVE_HOUR)
                    {
                        showTime = true;
                        showMinute = Boolean.parseBoolean(dateShowMinutes);
                    }
                    else if (dateTimeFormatType == DateTimeFormatType.TWENTY_FOUR_HOUR)
                    {
                        showTime = true;
                        showMinute = Boolean.parseBoolean(dateShowMinutes);
                    }
                    else
                    {
                        showTime = false;
                        showMinute = false;
                    }
                    popup.setShowTime(showTime);
                    popup.setShowMinute(showMinute);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    popup.setShowTime(true);
                    popup.setShowMinute(true);
                }

                // Added on every opening and removed again in the callback above.
                popup.addActionListener( this );
                popup.showPopup( m_bPicker );
            }
            else
            {
                // Other fields open a pick dialog for the selected field. Because the dialog is
                // modal, setVisible blocks until it closes, so the value can be read right after.
                Item selectedItem = (Item)m_cParameter.getSelectedItem();
                JComponent component = null;

                if (event.getSource() instanceof JComponent)
                {
                    component = (JComponent) event.getSource();
                }

                PickDialog dialogForType = PickDialogFactory.getDialogForType(CustomFilterPanel.this, selectedItem.getIdentifier(), selectedItem.getDisplayValue(), m_properties, m_dataStore, m_localizer, component);
                dialogForType.setModal(true);
                dialogForType.setVisible(true);

                // A picked ObjectIdType supplies the display text for the operand and the id as
                // the hidden key. A null result leaves the row unchanged.
                Object value = dialogForType.getValue();
                if( value != null )
                {
                    m_tOperand.setText( ((ObjectIdType)value).getValue() );
                    m_tOperand.moveCaretPosition(0);
                    m_selectedKey = ((ObjectIdType)value).getId();
                }
            }
        }
    }

    /**
     * Filters typed characters by field type. A rejected key beeps and is consumed, so it never
     * reaches the text field.
     */
    class OperandListener extends KeyAdapter
    {

        public void keyTyped(KeyEvent ke)
        {
            char c = ke.getKeyChar();
            // Numeric types whose FieldType name is DOUBLE accept digits plus five fixed character
            // codes, and within that branch durations and units also accept letters so unit
            // characters can be typed. Other numeric types accept digits, backspace and character
            // 127. Among non-numeric types, only STRING is checked, and it rejects undefined
            // characters.
            if (FieldType.isNumeric(m_fieldType))
            {
                if (FieldType.toString(m_fieldType).equals("DOUBLE")) //$NON-NLS-1$
                {
                    if (m_fieldType == FieldType.DURATION || m_fieldType == FieldType.UNIT)
                    {
                        if ((!isDoubleTypeKey(c)) && (!Character.isDigit(c)) && (!Character.isLetter(c)))
                        {
                            errorBeep(ke);
                        }
                    }
                    else
                    {
                        if ((!isDoubleTypeKey(c)) &&  (!Character.isDigit(c)))
                        {
                            errorBeep(ke);
                        }
                    }

                }
                else
                {
                    if ( (!Character.isDigit(c)) && (c!='\b') && (c!=(char)127) )
                    {
                        errorBeep(ke);
                    }
                }
            }
            else
            {
                if (FieldType.STRING==m_fieldType)
                {
                    if (!Character.isDefined(c))
                    {
                        errorBeep(ke);
                    }
                }
            }

        }

        private void errorBeep(KeyEvent ke)
        {
            Toolkit.getDefaultToolkit().beep();
            ke.consume();
        }

        /**
         * Matches the typed character's code against the fixed list one entry at a time.
         */
        private boolean isDoubleTypeKey(char c)
        {
            int[] doubleTypeValidKeys = {8,127,46,45,44};
            boolean isValidType = false;
            for (int key : doubleTypeValidKeys)
            {
                if (key == c)
                {
                    isValidType = true;
                }
            }
            return isValidType;
        }

    }

    class OperatorItemListener implements ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            Item item = (Item) (m_cOperator.getSelectedItem());
            // IS NULL and IS NOT NULL hide the operand and the picker. Any other operator shows
            // the operand again, shows the picker only when the current field data has one, and
            // trims the operand text.
            if (EMPTY.equals(item.getIdentifier()) || NOT_EMPTY.equals(item.getIdentifier()))
            {
                m_tOperand.setVisible(false);
                m_bPicker.setVisible(false);
                CustomFilterPanel.this.repaint();
            }
            else
            {
                m_tOperand.setVisible(true);
                // Reads the data the loader holds for the current field, so the loader must
                // already be set.
                CustomFilterData cfData = m_customFilterDataLoader.getCustomFilterData();
                if (cfData != null && cfData.getPicker())
                {
                    m_bPicker.setVisible(true);
                }
                m_tOperand.setText(m_tOperand.getText().trim());
                CustomFilterPanel.this.repaint();
            }
        }
    }

    class ParameterItemListener implements ItemListener
    {
        /**
         * Swing fires a deselect and a select event for each change, and each pass reads the
         * current selection, so the load below can run twice for one change.
         */
        public void itemStateChanged(ItemEvent event)
        {
            Item selectedItem = (Item) m_cParameter.getSelectedItem();
            // The blank entry clears the operand and hides the picker, but it keeps the previous
            // field's operators, type and field id.
            if ("".equals(selectedItem.getIdentifier())) //$NON-NLS-1$
            {
                    m_tOperand.setText(""); //$NON-NLS-1$
                    m_bPicker.setVisible(false);
            }
            else
            {
                m_cParameter.setToolTipText(selectedItem.getDisplayValue());
                m_tOperand.setToolTipText(selectedItem.getDisplayValue());
                // Any previously picked key belongs to the old field, so it is dropped before the
                // new field loads.
                m_selectedKey = null;

                // Group headers and empty identifiers load no field data.
                if (m_itemGroups.contains(selectedItem) || selectedItem.getIdentifier().length() <=0)
                {
                    //user selected the main option type
                }
                else
                {
                    CustomFilterData data = null;
                    String pickerType = null;

                    try
                    {
                        // Everything below reads from data, so a failed load returns before
                        // those lines.
                        data = m_customFilterDataLoader.load(selectedItem);
                        pickerType = data.getPickerType();
                    }
                    catch (PhoenixException e)
                    {
                        LogFactory.getLogger(ParameterItemListener.class).warn("load error", e); //$NON-NLS-1$
                        return;
                    }

                    m_tOperand.setVisible(true);
                    // The loaded data sets the operator list, the type and the field id that
                    // getFilterArgument, OperandListener and getField rely on.
                    m_isDate = data.getDate();
                    m_cOperator.setModel(data.getModel());
                    m_fieldType = data.getFieldType();
                    m_fieldId = data.getFieldId();

                    // Picker fields are read-only, so their value comes from the picker's hidden
                    // key and the picker shows the loaded picker type's icon. Other fields become
                    // editable, which makes getFilterArgument read the typed text.
                    if (data.getPicker())
                    {
                        m_bPicker.setIcon(ImageIconFactory.getInstance().getImageIcon(pickerType));
                        m_tOperand.setText(""); //$NON-NLS-1$
                        m_tOperand.setEditable(false);
                        m_tOperand.setBackground(Color.WHITE);
                        m_bPicker.setVisible(true);
                        CustomFilterPanel.this.repaint();
                    }
                    else
                    {
                        m_bPicker.setVisible(false);
                        m_tOperand.setEditable(true);
                        m_tOperand.setText("");//$NON-NLS-1$
                        CustomFilterPanel.this.repaint();
                    }
                }
            }
        }
    }
}
