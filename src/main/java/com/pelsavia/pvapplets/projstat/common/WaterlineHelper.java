package com.pelsavia.pvapplets.projstat.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.AbstractRollupHelper;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

/**
 *  A helper class for the waterline criteria for Scorecard.
 *  This help method does the following:
 * 
 *  Given the following:
 *  - Column name in the toolbar (e.g. IndependentETCTotalCost)
 *  - Waterline criteria (> or >=, etc.)
 *  - Value of column for waterline cut-off
 *  - Collection of projects
 *  - RollupHelper that calculates currently selected roll-up
 *  
 *  The algorithm for the selection should be:
 *  1) Mark all projects in the collection as "not on waterline" ( not selected)
 *  2) For each project in the collection:
 *     a) mark this project as "on the waterline"
 *     b) Pass the selection to roll-up helper to calculate currently selected
 *        roll-up
 *     c) Compare the results to the waterline criteria/value pair. In case when
 *        criteria succeeds, proceed to the next project in the collection. If
 *        criteria fails, mark this project as "not on the waterline" and stop.
 */
public class WaterlineHelper
{
	/**
	 * Waterline checked background color
	 */
	public static final Color WATERLINE_CHECKED_BACKGROUND = Color.WHITE;
	
	/**
	 * Waterline unchecked background color
	 */
	public static final Color WATERLINE_UNCHECKED_BACKGROUND = new Color(0x99FFFFF);
	
	/**
	 * Less than or equal to comparison operator.
	 */
    public static final String WATERLINE_LESS_THAN_OR_EQUAL_TO = "lessThanOrEqualTo";//NON-NLS
    
    /**
     * Less than comparison operator.
     */
    public static final String WATERLINE_LESS_THAN = "lessThan";//NON-NLS
    
    /**
     * Greater than or equal to comparison operator.
     */
    public static final String WATERLINE_GREATER_THAN_OR_EQUAL_TO = "greaterThanOrEqualTo";//NON-NLS
    
    /**
     * Greater than comparison operator.
     */
    public static final String WATERLINE_GREATER_THAN = "greaterThan";//NON-NLS
    
	/**
	 * | m_waterlineFilterParam is the column name from the combobox in the toolbar (e.g. IndependentETCTotalCost or UDFFIeld ID)
	 */
	private final String m_waterlineFilterParam;
	
    /**
     * | m_waterlineFilterType is the filter type from the combobox in the toolbar (e.g. lessThanOrEqualTo, greaterThan, etc.)
     */
	private final String m_waterlineFilterType;
	
    /**
     * | m_waterlineFilterValue is the string value of the filter. It is supplied from the toolbar,
     * but we need to convert it to double in the constructor.
     */
	private double m_waterlineFilterValue;
    
    /**
     * | m_root is the root node of the tree model. Remember that some nodes in this tree are checked and some are not.
     * Some may be groupings, but we are interested only in PROJECT nodes
     */
	private final PmAppTreeNode m_root;
	
    /**
     * | m_rollupHelper is the rollup algorithm we use to assist us in calculating
     * | selected rollup.
     */
	private final AbstractRollupHelper m_rollupHelper;

    /**
     * | m_formatter is used to parse the filter value and strip currency symbols from it.
     */
	private final Formatter m_formatter;
	
	
	/**
	 * Ctor. Depending on the type of the waterline filter parameter passed, we
	 * need to create (numeric) value in the one of two similar possible ways -
	 * by parsing the String, using Formatter, or by stripping currency symbols
	 * from a UDF value. 
	 * 
	 * @param param
	 *          String the column name from the combobox in the toolbar 
	 * @param type
	 *          String the filtering criteria type
	 * @param value
	 *          String the string value of the filter
   * @param root
   *          PmAppTreeNode the root node of the tree model. Some nodes in this tree are checked and some are not.
   *          some may be groupings, but we are interested only in PROJECT nodes
   * @param rollupHelper
   *          AbstractRollupHelper rollup algorithm assists us in calculating
   *          selected rollup.
   * @param formatter
   *          Formatter used to parse the filter value
	 */
	public WaterlineHelper(String param,
			               String type,
			               String value,
    						PmAppTreeNode root,
    						AbstractRollupHelper rollupHelper,
    						Formatter formatter)
	{
		// The param is dereferenced below, so a null param throws here.
		m_waterlineFilterParam = param;
		m_waterlineFilterType = type;
		m_root = root;
		m_rollupHelper = rollupHelper;
		m_formatter = formatter;

		// UDF columns are parsed by stripping currency symbols. Other columns are parsed according
		// to the type of their field definition.
		if (!m_waterlineFilterParam.startsWith("UDF"))
		{
			m_waterlineFilterValue = getFieldValue(m_waterlineFilterParam, value);
		}
		else
		{
			m_waterlineFilterValue = getRawUdfValue(value);
		}
	}

	/**
	 * Update the waterline checkbox status
	 */
	public void filterWaterlineCriteria() 
	{
	    // A PhoenixException is rethrown unchecked, so callers see a RuntimeException rather than
	    // a silently partial selection.
	    try
        {
            // Uncheck all project nodes before selecting those that meet the
            // criteria, then roll up the whole tree.
            PmAppTreeNode rootChild = (PmAppTreeNode) m_root.getFirstChild();
            // Only the root's first child is processed. Its direct children are taken to be the
            // project rows.
            m_rollupHelper.initializeParent(rootChild);
            for (int i = 0; i < rootChild.getChildCount(); i++)
            {
                // The cast assumes every direct child is a ScorecardGanttTreeNode.
                ScorecardGanttTreeNode thisNode = (ScorecardGanttTreeNode) rootChild.getChildAt(i);
                thisNode.setChecked(false);
            }
            // The selection must follow the uncheck pass and the initialisation, because it
            // accumulates the rollup row by row from a cleared state.
            selectProjectsUnderCriteria(rootChild);

            // The final rollup of the whole tree reflects the checked state left behind by the
            // selection.
            m_rollupHelper.rollup(m_root);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
	}

    /**
     * Checks projects in child order until the first one that breaks the waterline. The selected
     * set is therefore always a prefix of the children, never a scattered subset.
     */
    private void selectProjectsUnderCriteria(PmAppTreeNode rootChild) 
        throws PhoenixException
    {
        boolean criteriaExceeded = false;

        for (int i = 0; i < rootChild.getChildCount(); i++)
        {
            ScorecardGanttTreeNode thisNode
                = (ScorecardGanttTreeNode) rootChild.getChildAt(i);

            // A row with no usable value for the filter column ends the selection. That row and
            // every later row remain unchecked.
            Object nodeValue = thisNode.getBO().getRawValue(m_waterlineFilterParam);
            if (! allowInWaterline(nodeValue))
                break;
            
            // The row must be checked before rolling it in, so the calculated value includes it.
            thisNode.setChecked(true);

            // The row is added to the running rollup, and that rollup is then tested, not the
            // row's own value.
            m_rollupHelper.rollupOneRow(rootChild, thisNode);

            Number calculatedFieldValue = 
                m_rollupHelper.calculateFieldValue(rootChild, m_waterlineFilterParam);

            // A null rollup ends the selection and excludes this row. Note that the row's
            // contribution has already been rolled into rootChild.
            if (calculatedFieldValue == null)
            {
                // There is something wrong with this very node. Mark it as
                // NOT-checked and break out of for loop.
                thisNode.setChecked(false);
                break;
            }
            else
            {
                double currentCalcDouble = calculatedFieldValue.doubleValue();
                // Once the running total fails the criterion, the row is unchecked and no later
                // rows are considered.
                criteriaExceeded = checkWaterlineCriteriaExceeded(currentCalcDouble);
                if (criteriaExceeded)
                {
                    thisNode.setChecked(false);
                    break;
                }
            }
        }
    }

    /**
     * Null values, empty strings and NaN doubles are rejected. Any other type passes without
     * inspection.
     */
    private boolean allowInWaterline(Object nodeValue)
    {
        if (nodeValue == null)
            return false;
    
        if (nodeValue instanceof String)
        {
            if ( nodeValue.equals("") )
                return false;
        } 
        else if (nodeValue instanceof Double)
        {
            if ( Double.isNaN( ((Double)nodeValue).doubleValue() ) )
                return false;
        }

        return true;
    }

    /**
     * Returns true when the value does NOT satisfy the comparison. For example, with greaterThan
     * and a filter value of 100, a total of 100 returns true. An unrecognised filter type returns
     * false, so every row with a non-null rollup is accepted.
     */
    private boolean checkWaterlineCriteriaExceeded(double currentCalc)
    {
        boolean criteriaExceeded = false;

        if (m_waterlineFilterType.equals(WATERLINE_GREATER_THAN))
        {
            // Negating the comparison makes a NaN total count as exceeded, because every
            // comparison with NaN is false.
            criteriaExceeded = !( currentCalc > m_waterlineFilterValue);
        }
        else if (m_waterlineFilterType.equals(WATERLINE_GREATER_THAN_OR_EQUAL_TO))
        {
            criteriaExceeded = !(currentCalc >= m_waterlineFilterValue);
        }
        else if (m_waterlineFilterType.equals(WATERLINE_LESS_THAN))
        {
            criteriaExceeded = !(currentCalc < m_waterlineFilterValue);
        }
        else if (m_waterlineFilterType.equals(WATERLINE_LESS_THAN_OR_EQUAL_TO))
        {
            criteriaExceeded = !(currentCalc <= m_waterlineFilterValue);
        }

        return criteriaExceeded;
    }

    /**
     * Convert specified value to double based on the specified column's type.
     * @param fieldValue fieldValue
     * @param id The column's ID.
     * @return The value as double.
     */
    private double getFieldValue(String id, String fieldValue)
    {
        // Only field definitions from the project/WBS schema are consulted. An id that is not
        // found there would leave fieldDef null before the switch.
        FieldDef fieldDef = ProjwbsDef.PROJWBS_DEF.findField(id);
        try
        {
            switch (fieldDef.getLogicalType())
            {
            case FieldType.COST:
                // The Formatter parses the cost according to its own display settings.
                return m_formatter.stringToCost(fieldValue).doubleValue();
            case FieldType.UNIT:
                return m_formatter.stringToUnit(fieldValue).doubleValue();
            case FieldType.DURATION:
                return m_formatter.stringToDuration(fieldValue).doubleValue();
            case FieldType.PERCENT:
                return m_formatter.stringToPercent(fieldValue).doubleValue();
            default:
            }
        }
        catch (PhoenixException phe)
        {
            phe.printStackTrace();
            // A parse failure is logged and propagates out of the constructor as a
            // NumberFormatException, as it does for the other types below.
            NumberFormatException nfe = new NumberFormatException(fieldValue);
            nfe.initCause(phe);
            throw nfe;
        }
        
        // For any other logical type the text must be a plain Java double. Otherwise
        // NumberFormatException propagates out of the constructor.
        return Double.parseDouble(fieldValue);
    }
	
    /**
     * Gets the numeric value for a udf field, with currency symbols removed.
     * @param fieldValue fieldValue
     * @return the value as double
     */
    private double getRawUdfValue(String fieldValue) 
    {
        try
        {
            String trimedValue = fieldValue.trim();
            String diffValue = 
                m_formatter.stripSymbol(trimedValue, m_formatter.currencySymbol());
            diffValue = 
                m_formatter.stripSymbol(diffValue, m_formatter.currencyGroupingSymbol());
    
            // Only a PhoenixException is caught. Text that is still non-numeric after stripping
            // throws NumberFormatException.
            return Double.parseDouble(diffValue);
        }
        catch (PhoenixException phe)
        {
            phe.printStackTrace();
            return 0;
        }
    }

    /**
     * Helper for getting the project node styling for waterlining. 
     * @param node The node to check.
     * @return The appropriate color.
     */
    public static Color getColorForProjectNode(TreeNode node)
    {
        if (node instanceof ScorecardGanttTreeNode)
        {
            if (((ScorecardGanttTreeNode) node).isProject())
            {
                return colorForProjectNode(node);
            }
        }

        // A non-project node takes its colour from a project parent. Any other node returns null,
        // and the renderer then leaves its colour unchanged.
        TreeNode parentNode = node.getParent();
        if (parentNode instanceof ScorecardGanttTreeNode)
        {
            if (((ScorecardGanttTreeNode)parentNode).isProject())
                return colorForProjectNode(parentNode);
            else
                return null;
        }
        else
        {
            return null;
        }
    }

    /**
     * Helper for setting the proper color for a waterline node.
     * @param node The node to check.
     * @param c The component to color.
     */
    public static void colorWaterlineRenderer(TreeNode node, Component c)
    {
        Color nodeColor = getColorForProjectNode(node);
        if (nodeColor != null)
        {
            setComponentBackground(c, nodeColor);
        }
    }

    
    private static Color colorForProjectNode(TreeNode node)
    {
        ScorecardGanttTreeNode projectNode = (ScorecardGanttTreeNode)node;
        // Checked projects are on the waterline and get the checked background.
        if (projectNode.isChecked())
        {
            return WATERLINE_CHECKED_BACKGROUND;
        }
        else
        {
            return WATERLINE_UNCHECKED_BACKGROUND;
        }
    }
    
    private static void setComponentBackground(Component c, Color color)
    {
        // Children are coloured only one level deep. For a DefaultTreeCellRenderer the
        // non-selection colour is also set, because that is what it paints with when the row is
        // not selected.
        c.setBackground(color);
        
        if (c instanceof DefaultTreeCellRenderer)
        {
            DefaultTreeCellRenderer treeCellRenderer = (DefaultTreeCellRenderer)c;
            treeCellRenderer.setBackgroundNonSelectionColor(color);
        }
        
        if (c instanceof Container)
        {
            Container panel = (Container) c;
            Component[] panelComponents = panel.getComponents();
            for (int i = 0; i < panelComponents.length; i++)
            {
                Component component = panelComponents[i];
                component.setBackground(color);
            }
        }
    }
}
