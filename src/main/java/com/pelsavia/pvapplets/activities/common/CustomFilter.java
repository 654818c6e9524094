package com.pelsavia.pvapplets.activities.common;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.Filter;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.activities.ActivityFilterPanel;
import com.pelsavia.pvapplets.common.AbstractContext;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * this class is an abstract class for creating custom filter.
 * 
 * 
 */
public abstract class CustomFilter
{
	/**
	 * Upper limit on filter rows; add buttons are disabled once it is reached.
	 */
	protected static final int MAX_FILTER_ROW = 10;
	
   /**
    * custom filter construction.
    * @param context: data context
    * @param fieldList: field list
    * @param prop: properties passed to the filter rows
    * @param formatter: data formatter. This is for filter object to validate filter value
    */
	protected CustomFilter(AbstractContext context,
							 List<ItemGroup> fieldList,
							 Properties prop,
							 Formatter formatter)
	{
		m_fieldList = fieldList;
		m_properties = prop;
	    m_customFilterRows = new HashMap<Integer, ActivityFilterPanel>();
		this.m_context = context;
		// The context must be set before initPanel runs, since row creation and labels rely on it.
		m_localizer = m_context.getLocalizer();
		m_formatter = formatter;
		initPanel();
	}
	
	/**
	 * abstract method to be implmented by the inherative class
	 * Lets the derived class resolve the display value for the given field.
	 * @param dataValue: data value
	 * @param fieldName; currently selected field name
	 * @return display value, or null if it cannot be resolved
	 */
	public abstract String getFieldDisplayName(String dataValue, String fieldName);
	
	public final void initPanel()
	{
		m_labelPanel = getFilterLabelPanel();
   	    m_rowsPanel = new JPanel();
   	    // The row spec holds pref rows at even positions 2 to 22; rows are placed at layout row
   	    // index*2, so index 1 is the label and indexes 2 to 11 are filter rows.
   	    FormLayout layout = new FormLayout("10dlu,pref,6dlu,pref,6dlu,max(pref;80dlu):grow(0.1),2dlu,pref,6dlu,pref, max(pref;16dlu):grow(0.9)",
   	            "2dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu,pref,4dlu");
   	    m_rowsPanel.setLayout(layout);
	    addFilterRow(m_labelPanel, 1);
	    m_groupControlListener = new GroupControlAction();

	    // start with a single filter row
        ActivityFilterPanel customFilterRow = null;
        // Only one initial row is made, at index 2, which is m_minRows.
        for(int counter = 0; counter < 1; counter++)
        {
            int rowID = counter+2;
            customFilterRow = createRow(rowID);
            addFilterRow(customFilterRow, rowID);
        }
        
        // Rows 4 to 22 are grouped so every filter row gets the same height. Example: m_minRows 2
        // gives i from 2 to 11.
        int rowIndex = m_minRows;
        int maxRow = rowIndex + MAX_FILTER_ROW;

        // group the filter rows so they share the same height
        for(int i = rowIndex; i < maxRow; i++)
            layout.addGroupedRow(i * 2);
	}
	
	/**
	 * abstract method to be implmented by the inherative class to provide customized filter panel label for column looks
	 * @return filter panel label
	 */
	public abstract JPanel getFilterLabelPanel();
	
	/**
	 * add a row to the filter field area. The row display can be either a filter row or a JPanel
	 * @param rowPanel: filter panel object or JPanel object
	 * @param rowIndex: row index
	 */
	protected void addFilterRow(JPanel rowPanel, int rowIndex)
	{
		if(rowPanel == null)
			return;
        Component[] childComp;
        if(rowPanel instanceof ActivityFilterPanel)
        {
            Integer row = Integer.valueOf(rowIndex);
            // Rows are keyed by index so later lookups and shifts can find them by position.
            m_customFilterRows.put(row, (ActivityFilterPanel)rowPanel);
            ((ActivityFilterPanel)rowPanel).setIndex(rowIndex);
            
            childComp = ((ActivityFilterPanel)rowPanel).getDisplayComponents();
        }
        else
        {
        	childComp = rowPanel.getComponents();
        }          
		// Each child component goes to an odd layout column (2, 4, 6 ...), leaving the gap columns
		// between them empty.
		for(int i = 0; i < childComp.length; i++)
		m_rowsPanel.add(childComp[i], new CellConstraints(i * 2 + 2, rowIndex * 2, CellConstraints.FILL, CellConstraints.FILL));
	}
	
	/**
	 * remove a filter row 
	 * @param rowIndex: row index
	 * @return removed filter panel.
	 */
	protected ActivityFilterPanel removeFilterRow(int rowIndex)
	{
		ActivityFilterPanel rowPanel = null;
        Integer row = Integer.valueOf(rowIndex);
        // Returns null when no row exists at that index; only the display components are detached,
        // so the panel can be re-added elsewhere.
        rowPanel =  m_customFilterRows.remove(row);
        if(rowPanel != null)
        {
        	Component[] childComp = rowPanel.getDisplayComponents();
        	if(childComp != null)
        	{
        		for(Component comp : childComp)
        			m_rowsPanel.remove(comp);
        	}
        }
        return rowPanel;
	}
	
	/**
	 * Create a filter row panel
	 * @param index: row index
	 * @return filter panel object
	 */
	public ActivityFilterPanel createRow(int index)
	{
		ActivityFilterPanel customFilterRow = null;
	    customFilterRow = new ActivityFilterPanel(m_context,
                                                   index,
                                                   m_fieldList,
                                                   m_groupControlListener,
                                                   m_properties,
                                                   m_formatter);
            
        customFilterRow.setIndex(index);
        
        return customFilterRow;
	}
	
	/**
	 * get row collection Iterators
	 * @return iterator over the filter rows
	 */
	public Iterator<ActivityFilterPanel> getFilterRowIterator()
	{
		return m_customFilterRows.values().iterator();
	}
	
   /**
    * Get filter panel layout.
    * @return filter panel layer.
    */
    protected FormLayout getFilterPanelLayout()
   	{
       	return new FormLayout(new com.jgoodies.forms.layout.ColumnSpec[]
       	                                   {
       	                                       new ColumnSpec("10dlu"),
       	                                       new ColumnSpec("95dlu"),
       	                                       new ColumnSpec("left:6dlu"),
       	                                       new ColumnSpec("100dlu"),
       	                                       new ColumnSpec("6dlu"),
       	                                       new ColumnSpec("69dlu"),
       	                                       FormFactory.RELATED_GAP_COLSPEC,
       	                                       FormFactory.DEFAULT_COLSPEC,
       	                                       FormFactory.RELATED_GAP_COLSPEC,
       	                                       FormFactory.DEFAULT_COLSPEC,
       	                                       FormFactory.RELATED_GAP_COLSPEC,
       	                                       FormFactory.DEFAULT_COLSPEC,
       	                                       FormFactory.RELATED_GAP_COLSPEC
       	                                   },
       	                                   new RowSpec[]
       	                                   {
       	                                       FormFactory.DEFAULT_ROWSPEC
       	                                   });
   	}
   	
    /**
     * create filter title label
     * @param key: title key value in localized property file.
     * @return JLabel title
     */
	protected JLabel createFilterColumnLabel(String key)
    {
        JLabel label = new JLabel();
        label.setText(m_localizer.getLocalString(key));
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        return label;
    }

	/**
	 * get rows size
	 * @return number of filter rows
	 */
	public int getRowSize()
	{
		return m_customFilterRows.size();
	}
	
	/**
	 * get a filter panel with row index.
	 * @param index: filter row index
	 */
	public ActivityFilterPanel getCustomFilterPanel(int index)
	{
		// The index is 0-based over filter rows; the first row is stored under m_minRows.
		return m_customFilterRows.get(index + m_minRows);
	}
   	
	/**
	 * Group control listener class 
	 * 
	 *
	 */
    class GroupControlAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The action command holds the row position plus an "Add" or "Delete" marker; the
            // tokenizer splits on those marker characters to extract the number.
            if(e.getActionCommand().indexOf(FILTER_ROW_ADD_ACTION) > -1)
            {
                StringTokenizer command = new StringTokenizer(e.getActionCommand(), FILTER_ROW_ADD_ACTION);
                String positionText = command.nextToken();
                int position = Integer.parseInt(positionText);
                addRow(position);
            } 
            else
            if(e.getActionCommand().indexOf(FILTER_ROW_DELETE_ACTION) > -1)
            {
                // size is the row count plus 1. Deleting the only row (size 2) resets it instead
                // of removing it, so one row always remains.
                int size = m_customFilterRows.size() + 1;
                StringTokenizer command = new StringTokenizer(e.getActionCommand(), FILTER_ROW_DELETE_ACTION);
                String positionText = command.nextToken();
                int position = Integer.parseInt(positionText);
                if(size > 2)
                    removeRow(size, position);
                else
                {
                    ActivityFilterPanel row = m_customFilterRows.get(Integer.valueOf(position));
                    row.reset();
                }
            }
        }

        /**
         * add row
         * @param position: row position.
         */
        public void addRow(int position)
        {
            // size is the current count plus 1, the index the new last row would take.
            int size = m_customFilterRows.size() + 1;
            addRow(size, position);
        }

        /**
         * add a row
         * @param size: row container size
         * @param position: row position
         */
        public void addRow(int size, int position)
        {
            if(size <= MAX_FILTER_ROW)
            {
                // Going from one row to two re-enables delete on the first row.
                if(size == 2)
                    m_customFilterRows.get(m_minRows).setDeleteEnable(true);
                if(position == size || position >= size && (position != m_minRows || size <= position))
                    ;
                else
                    for(int i = size; i > position && position >= 0; i--)
                    {
                        ActivityFilterPanel currentRow = removeFilterRow(i);
                        if(currentRow != null)
                        {
                            if(size == MAX_FILTER_ROW)
                                currentRow.setAddEnable(false);
                            addFilterRow(currentRow, i + 1);
                        }
                    }

                ActivityFilterPanel customFilterRow = new ActivityFilterPanel(m_context,
                                                                               position + 1,
                                                                               m_fieldList,
                                                                               m_groupControlListener,
                                                                               m_properties,
                                                                               m_formatter);
                customFilterRow.setCurrentRowFocus();
                addFilterRow(customFilterRow, position + 1);
                // When the limit is reached, add is disabled on every row up to and including the
                // new one.
                if(size == MAX_FILTER_ROW)
                {
                    for(int i = m_minRows; i <= position; i++)
                        m_customFilterRows.get(Integer.valueOf(i)).setAddEnable(false);

                    customFilterRow.setAddEnable(false);
                }
                // The panel layout changes, so it must be revalidated and repainted to show the
                // moved rows.
                m_rowsPanel.getParent().repaint();
                m_rowsPanel.validate();
            }
        }

        /**
         * remove row
         * @param size: row container size.
         * @param position: row index.
         */
        public void removeRow(int size, int position)
        {
            removeFilterRow(position);
            // Rows after the removed position shift up by one to close the gap.
            if(position < size + 1)
                for(int i = position + 1; i < size + 1; i++)
                {
                    ActivityFilterPanel currentRow = removeFilterRow(i);
                    if(currentRow != null)
                        addFilterRow(currentRow, i - 1);
                }

            m_rowsPanel.getParent().repaint();
            m_rowsPanel.validate();
            ActivityFilterPanel currentRow = m_customFilterRows.get(Integer.valueOf(position - 1));
            if(currentRow != null)
                currentRow.setCurrentRowFocus();
            // Dropping below the limit re-enables add on all rows.
            if(size == MAX_FILTER_ROW + 1)
                setAllAddButtonEnable(true);
            if(m_customFilterRows.size() == 1)
                setAllDeleteButtonEnable(false);
        }

        private static final String FILTER_ROW_DELETE_ACTION = "Delete";
        private static final String FILTER_ROW_ADD_ACTION = "Add";

        GroupControlAction()
        {
        }
    }
    
    /**
     * set add button enable/disable for all rows.
     * @param canAddFilter
     */
    public void setAllAddButtonEnable(boolean canAddFilter)
    {
        boolean canEdit = canAddFilter;
        // Whatever is requested, add stays off once the row count is at the limit.
        if(m_customFilterRows.size() >= MAX_FILTER_ROW)
        	canEdit = false;
        Iterator<ActivityFilterPanel> customFilterRows = m_customFilterRows.values().iterator();
        while(customFilterRows.hasNext()) 
        {
            CustomFilterPanel panel = (CustomFilterPanel)customFilterRows.next();
            panel.setAddEnable(canEdit);
        }
    }

    /**
     * set delete button enable/disable for all rows
     * @param canDeleteFilter
     */
    public void setAllDeleteButtonEnable(boolean canDeleteFilter)
    {
        boolean canEdit = canDeleteFilter;
        // Delete stays off while only one row is left.
        if(m_customFilterRows.size() <= 1)
        	canEdit = false;
        Iterator<ActivityFilterPanel> customFilterRows = m_customFilterRows.values().iterator();
        while(customFilterRows.hasNext()) 
        {
        	ActivityFilterPanel panel = customFilterRows.next();
            panel.setDeleteEnable(canEdit);
        }
    }

    /**
     * Set picker button enable/disable for all rows.
     * @param canSelect
     */
    public void setAllPickerButtonEnable(boolean canSelect)
    {
        Iterator<ActivityFilterPanel> customFilterRows = m_customFilterRows.values().iterator();
        while(customFilterRows.hasNext()) 
        {
        	ActivityFilterPanel panel = customFilterRows.next();
            panel.setPickerEnable(canSelect);
        }
    }
    
    /**
     * Set field, operator and filter filed enable/disable for all rows.
     * @param canEditFilter
     */
    public void setAllComponentsEnable(boolean canEditFilter)
    {
        Iterator<ActivityFilterPanel> customFilterRows = m_customFilterRows.values().iterator();
        while(customFilterRows.hasNext()) {
        	ActivityFilterPanel panel = customFilterRows.next();
            panel.setComponentsEnable(canEditFilter);
        }
    }

    /**
     * get filter rows panel
     * @return filter rows panel
     */
    public JPanel getRowsPanel()
    {
        return m_rowsPanel;
    }

    
    /**
     * map the field name read from a saved filter to the field id name
     * @param parameterFieldName
     * @param operator
     * @return field id name
     */
    public abstract String getParameterFieldName(String parameterFieldName, String operator);
    
    /**
     * load saved filter criteria
     * @param criteria
     * @return loaded filter count
     */
    public int loadFilterCriteria(String criteria)
    {
        ActivityFilterPanel panel = null;
        int size = 0;
        // A null or empty criteria loads nothing and returns 0.
        if(criteria != null && !"".equals(criteria))
        {
            Filter filter = new Filter(criteria);
            try
            {
               int i = 0;
               size = filter.parseSQL();
               // A single condition has no connector, so it is stored as AND.
               m_filterCondition = size == 1 ? "AND" : filter.getConnector();
               // Rows from index 3 onwards are added, giving size rows in total next to the
               // existing row at index 2.
               for(i = 3; i < size + 2; i++)
               {
                    panel = createRow(i);
                    addFilterRow(panel, i);
               }

               if(size > 1)
            	   getCustomFilterPanel(0).setDeleteEnable(true);
               
               String parameter = null;
               String operator = null;
               String value = null;
               int rowSize = getRowSize();
               for(i = 0; i < rowSize; i++)
               {
                  panel = getCustomFilterPanel(i); 
                  parameter = filter.getFieldName(i);
                  operator = filter.getOperator(i);
                  parameter = getParameterFieldName(parameter, operator);
                  value = filter.getFirstArgument(i);
                  panel.setParameter(parameter);
                  panel.setOperator(operator);
                  String displayValue = panel.formatFilterArgumentForDisplay(operator, panel.getFieldType(), value);
                  panel.setFilterValue(displayValue);
                  try
                  {
                     // When the stored value has no display name, a sole row is cleared, or the
                     // value is emptied when there are several rows; size then drops, so the
                     // return value counts only the resolved conditions.
                     value = getFieldDisplayName(displayValue, parameter);
                     if(value == null)
                     {
                         if(size == 1)
                         {
                             panel.setParameter("");
                             panel.setOperator("=");
                             panel.setPickerButtonState(false);
                             value = "";
                         }
                         else
                         {
                             value = "";
                             panel.setFilterValue(value);
                         }
                         size--;
                     }
                  }
                  catch(Exception ex)
                  {
                	  size--;
                  }
                  
                  // Only rows after the first get delete enabled here; the first is handled above
                  // when size exceeds one.
                  panel.setFilterDisplayValue(value);
                  if(i != 0)
                      panel.setDeleteEnable(true);
               }

            }
            catch(Exception ex)
            {
               // Parse errors are logged rather than thrown, and the count reached so far is
               // returned.
               ex.printStackTrace();
            }
        }
        return size;
    }
    
    /**
     * get filter condition
     * @return filter condition;
     */
    public String getFilterCondition()
    {
    	return m_filterCondition;
    }

    /**
     * get filter criteria
     * @param condition: filter connector between multiple filter rows
     * @return formated filter criteria
     */
    public String getFilterCriteria(String condition)
    {
        Filter filter = new Filter("");
        StringBuilder criteriaString = new StringBuilder();
        int size = getRowSize();
        for(int i = 0; i < size; i++)
        {
        	CustomFilterPanel panel = (CustomFilterPanel)getCustomFilterPanel(i);

            String parameter = panel.getField();
            String operator = ((Item)panel.getOperator()).getIdentifier();
            int fieldType = panel.getFieldType();
            boolean isValidWithoutValue = panel.isValidWithoutValue();

            try
            {
                String value = panel.getFilterArgument();
                boolean upperize = false;
                if(fieldType == FieldType.STRING)
                   upperize = true;
                // Rows with no field, or an empty value on an operator that needs one, are
                // skipped.
                if(parameter != null && (!"".equals(value) || isValidWithoutValue))
                    filter.addCondition(parameter, operator, value, "", upperize);
            }
            catch(BOFieldException bfe)
            {
                bfe.printStackTrace();
            }
            catch(PhoenixException e)
            {
                e.printStackTrace();
            }
        }

        // Empty string when the filter produces no SQL.
        if(filter.generateSQL(condition))
            criteriaString.append(filter.toString());

        return criteriaString.toString();
    }

    /** Group control action listener. */
    private GroupControlAction m_groupControlListener;

    /** The list of filterable fields. */
    private final List<ItemGroup> m_fieldList;

    /** The HashMap of filter panel. */
    private final HashMap<Integer, ActivityFilterPanel> m_customFilterRows;

    private final Properties m_properties;

    /**
     * Index of the first filter row; index 1 holds the label panel.
     */
    private final int m_minRows = 2;

    private JPanel m_labelPanel;

    /** The filter panel container. */
    private JPanel m_rowsPanel;

    /** The filter condition, either AND or OR  */
    private String m_filterCondition;
  
    /** Data context */
    protected AbstractContext m_context;
    
    /** data format */
    protected Formatter m_formatter;
    
    /** for string localization */
    private StringLocalizer m_localizer = null;

}
