package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.graphic.IlvIcon;
import ilog.views.graphic.IlvLine;
import ilog.views.graphic.IlvText;
import ilog.views.graphic.composite.IlvCompositeGraphic;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;
import ilog.views.graphic.composite.layout.IlvAttachmentLocation;
import ilog.views.sdm.graphic.IlvSDMCompositeNode;
import ilog.views.util.java2d.IlvLinearGradientPaint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Activity specification based on the ilog views specification for diagramming
 * nodes for PERT charts.
 * 
 */
public class ActivityNode extends IlvSDMCompositeNode implements PertChartNode,
    SelectablePertItem
{
    private static final long serialVersionUID = 7308003650035719435L;

    protected static final int NODE_HEIGHT = 100;

    protected static final int NODE_WIDTH = 210;

    protected static final int ROW_HEIGHT_MULTIPLIER = 20;

    protected static final int DEFAULT_X = 5;

    /** node this object represents */
    protected ActivityGanttTreeNode m_node;

    /** display field list */
    protected List<String> m_displayFields;

    /**
     * flag indicating whether this object represents an activity that has
     * inter-project dependencies
     */
    private boolean m_interProject = false;

    /**
     * flag indicating whether this object represents an activity that is
     * critical
     */
    protected boolean m_critical = false;

    // flag indicating whether the node display is to show progress/percent
    // complete along with the rest of the standard node display
    private boolean m_showProgress = false;

    public ActivityNode(ActivityGanttTreeNode node, List<String> displayFields)
    {
        super();

        m_node = node;
        m_displayFields = displayFields;
    }

    /**
     * See {@link PertChartNode#initNode()}
     */
    @Override
    public void initNode()
    {
        // The order below matters, because later steps append children at getChildren().length
        // after the base rectangle has filled slot 0.
        IlvAttachmentLayout attachLayout = new IlvAttachmentLayout();
        setLayout(attachLayout);

        // create node components and attach them in the layout
        createBaseRectangle();
        // Called after createBaseRectangle, so the fields group goes at index 1, after the base
        // rectangle at slot 0.
        createNodeContents();
        createNodeIcon();

        // The progress line is added last, so it is drawn over the other children.
        if (m_showProgress)
        {
            createProgressLine();
        }
    }

    /**
     * Creates the node contents from the display field list.
     */
    protected void createNodeContents()
    {
        IlvCompositeGraphic g = new IlvCompositeGraphic();

        // set up the child list
        int level = getChildren().length;

        g.setLayout(new IlvAttachmentLayout());

        int childCount = 0;
        for (int j = 0; j < m_displayFields.size(); j++)
        {
            // split up by ','
            String[] splitRow = m_displayFields.get(j).split(",");
            // Each display row is a comma-separated list of field names laid out as equal-width
            // columns.
            int length = splitRow.length;

            // factor in a buffer for the text
            int txtWrapWidth = (NODE_WIDTH / length) - DEFAULT_X;
            for (int i = 0; i < length; i++)
            {
                // Check if this is a RAG field
                Object o = getValue(splitRow[i].trim());

                // calculate the current child level
                int currentChildLvl = childCount++;
                if (o instanceof RAGType)
                {
                    RAGType ragType = (RAGType) o;

                    g.setChildren(currentChildLvl, createIndicatorField(ragType));
                }
                else
                {
                    // getValue never returns null, since a missing value becomes "", so toString
                    // is always safe to call here.
                    String value = getValue(splitRow[i].trim()).toString();

                    // otherwise create normal IlogText
                    g.setChildren(
                        currentChildLvl,
                        createTextField(value, txtWrapWidth, (short) 2));
                }

                // always making exception for first element to line it up,
                // otherwise columns with icons don't line up
                int offSetX = ((i + j) == 0) ? 15 : getOffsetX(length, i);

                g.setConstraints(
                    currentChildLvl,
                    getAttachConstraint(offSetX, getOffsetY(j)));
            }
        }

        // now add comp graphic as a child
        setChildren(level, g);

        // Note, the dX, and dY, actually move the offset relative to the
        // Base graphic, NOT to the top left of the comp, or active node
        // graphic.
        setConstraints(level, getAttachConstraint(DEFAULT_X, DEFAULT_X));
    }

    /**
     * Creates the base rectangle for this node.
     */
    protected void createBaseRectangle()
    {
        // use a rounded rectangle shape
        Shape baseRectangle =
            new RoundRectangle2D.Float(
                0F,
                0F,
                NODE_WIDTH,
                NODE_HEIGHT,
                8F,
                8F);

        // create the path based on the rounded rectangle shape
        IlvGeneralPath basePath = new IlvGeneralPath(baseRectangle);

        // set border preferences
        setBorder(basePath);

        // set fill properties
        basePath.setFillPaint(getFillColor(false));

        // add path as the first child of the node
        setChildren(0, basePath);
        // Slot 0 must hold the base path, because setSelected looks for the fill to recolour
        // there.
        setConstraints(0, getAttachConstraint(0, 0));
    }

    /**
     * Creates the progress line for this node.
     */
    protected void createProgressLine()
    {
        try
        {
            float adj = 1F;

            // Line 1 runs from top-left to bottom-right, inset by one pixel; line 2 runs from
            // top-right to bottom-left. An in-progress activity gets one diagonal, a completed one
            // gets a cross.
            IlvLine line1 =
                createProgressLine(adj, adj, NODE_WIDTH - 2, NODE_HEIGHT - 2);

            IlvLine line2 =
                createProgressLine(
                    NODE_WIDTH - 1,
                    adj,
                    2F,
                    NODE_HEIGHT - 2);

            String status =
                m_node.getBO().getRawString(ActivityDef.FLD_ActivityStatus);

            // Any other status, or none, draws no line.
            if (status != null)
            {
                // add new child
                int children = getChildren().length;

                if (status.equals(ActivityStatus.IN_PROGRESS.toString()))
                {
                    setChildren(children, line1);
                    setConstraints(children, getAttachConstraint(1, 1));
                }
                else if (status.equals(ActivityStatus.COMPLETED.toString()))
                {
                    setChildren(children, line1);
                    setConstraints(children, getAttachConstraint(1, 1));

                    setChildren(children + 1, line2);
                    setConstraints(children + 1, getAttachConstraint(1, 1));
                }
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
    }

    /**
     * Creates a progress line.
     * 
     * @param fromX
     *            start x-coordinate
     * @param fromY
     *            start y-coordinate
     * @param toX
     *            end x-coordinate
     * @param toY
     *            end y-coordinate
     * 
     * @return line
     */
    private IlvLine createProgressLine(float fromX, float fromY, float toX,
        float toY)
    {
        IlvLine line = new IlvLine(fromX, fromY, toX, toY);

        // black, or the critical border color for critical nodes
        line.setForeground(
            m_critical
                ? UIConstants.TRACE_LOGIC_CRIT_BORDER_COLOR
                : Color.BLACK);

        // then set the line width here just to clean up a little
        line.setLineWidth(0.8f);

        return line;
    }

    /**
     * Computes the y offset for the specified level.
     * 
     * @param level
     *            level represented by the offset
     * 
     * @return y offset for the level
     */
    protected int getOffsetY(int level)
    {
        if (level == 0)
        {
            return 0;
        }
        else
        {
            // For example, row 2 is placed 40 pixels down, which matches the 20-pixel wrapping
            // height given to each text.
            return ROW_HEIGHT_MULTIPLIER * level;
        }
    }

    /**
     * Returns the node fill color, depending on whether the node is selected.
     * 
     * @param isSelected
     *            if the node is selected
     * 
     * @return fill color
     */
    protected Paint getFillColor(boolean isSelected)
    {
        return getGradientPaint(
            UIConstants.TRACE_LOGIC_START_COLOR,
            getEndColor(isSelected));
    }

    /**
     * Computes the x offset for an index (0-based) out of a total number of
     * columns.
     * 
     * @param numColumns
     *            total number of columns
     * @param index
     *            0-based index
     * 
     * @return x offset
     */
    protected int getOffsetX(int numColumns, int index)
    {
        if (index == 0)
        {
            return 0;
        }

        // Same column width as the text wrap width, so each column starts where the previous one's
        // wrap ends. numColumns is at least 1, because split always returns at least one element.
        int interval = (NODE_WIDTH / numColumns) - DEFAULT_X;
        return index * interval;
    }

    /**
     * Creates a RAG indicator graphic
     * 
     * @param indicator
     *            indicator which to create graphic for
     * 
     * @return RAG graphic
     */
    protected IlvIcon createIndicatorField(RAGType indicator)
    {
        // create icon
        String iconName =
            RAGHelper.getRagIconName(indicator.getCurrentValue());

        ImageIcon icon =
            (ImageIcon) ImageIconFactory.getInstance().getImageIcon(iconName);

        IlvIcon ilogIcon = new IlvIcon();

        // Assumes the factory returns an ImageIcon for this name; a null or other type fails here.
        ilogIcon.setImage(icon.getImage());
        ilogIcon.setToolTipText(indicator.getCurrentDisplayValue());

        return ilogIcon;
    }

    /**
     * Creates the icon graphic for the node.
     */
    protected void createNodeIcon()
    {
        // create icon
        String iconName = getIconName();

        ImageIcon icon =
            (ImageIcon) ImageIconFactory.getInstance().getImageIcon(iconName);

        IlvIcon ilogIcon = new IlvIcon();

        ilogIcon.setImage(icon.getImage());

        IlvCompositeGraphic g = new IlvCompositeGraphic();

        g.setLayout(new IlvAttachmentLayout());
        g.setChildren(0, ilogIcon);
        g.setConstraints(0, getAttachConstraint(0, 0));

        // now add comp graphic as a child
        int children = getChildren().length;
        // Added after the contents, so it is drawn above them in the bottom-right corner.
        setChildren(children, g);

        // attach to the bottom right corner
        setConstraints(
            children,
            new IlvAttachmentConstraint(
                IlvAttachmentLocation.BottomRight,
                -2.0f,
                -2.0f));

        // now create inter project icon if necessary
        if (m_interProject)
        {
            // create icon
            ImageIcon interProjImg =
                (ImageIcon) ImageIconFactory.getInstance().getImageIcon(
                    "cross_project_dependency.png");

            IlvIcon intrProjIcon = new IlvIcon();
            intrProjIcon.setImage(interProjImg.getImage());

            IlvCompositeGraphic intrProjGraphic = new IlvCompositeGraphic();

            intrProjGraphic.setLayout(new IlvAttachmentLayout());
            intrProjGraphic.setChildren(0, intrProjIcon);
            intrProjGraphic.setConstraints(0, getAttachConstraint(0, 0));

            // now add comp graphic as a child
            children = getChildren().length;
            setChildren(children, intrProjGraphic);

            // attach to the top right corner
            setConstraints(
                children,
                new IlvAttachmentConstraint(
                    IlvAttachmentLocation.TopRight,
                    -4.0f,
                    4.0f));
        }
    }

    /**
     * Returns the name of the icon (which is used in the 'getImageIcon' method
     * to retrieve an icon).
     * 
     * @return icon name
     */
    protected String getIconName()
    {
        try
        {
            return m_node.getBO().getIcon();
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();

            // On failure an empty icon name is passed on to the image factory.
            return "";
        }
    }

    /**
     * Creates a text field graphic
     * 
     * @param value
     *            value of the field
     * @param wrappingWidth
     *            wrapping width to apply to the field
     * @param wrappingMode
     *            wrapping mode to apply to the field
     * 
     * @return text field graphic
     */
    protected IlvText createTextField(
        String value,
        float wrappingWidth,
        short wrappingMode)
    {
        IlvText txt = new IlvText(new IlvPoint(0, 0), value);

        txt.setWrappingWidth(wrappingWidth);
        txt.setWrappingMode(wrappingMode);
        txt.setWrappingHeight(ROW_HEIGHT_MULTIPLIER);

        txt.setToolTipText(value);

        // set text color
        txt.setForeground(getTextColor());

        return txt;
    }

    /**
     * Returns the text color to be used for the activity field.
     * 
     * @return text color
     */
    protected Color getTextColor()
    {
        return Color.BLACK;
    }

    /**
     * Returns a value object associated with the specified field name
     * 
     * @param fieldName
     *            field name
     * 
     * @return value object
     */
    protected Object getValue(String fieldName)
    {
        // get value of field
        Object value = m_node.getValue(fieldName);

        // unwrap the object held by a field value info
        Object actualValue;

        if (value != null && value instanceof FieldValueInfo)
        {
            actualValue = ((FieldValueInfo) value).getObject();
        }
        else
        {
            actualValue = value;
        }

        // Null values become "", so callers can always call toString on the result.
        return (actualValue != null) ? actualValue : "";
    }

    /**
     * Returns a gradient paint to be used to fill the shape. The
     * gradient paint starts out at the top with the specified
     * startColor and ends with endColor towards the bottom.
     * 
     * @param startColor
     *            color at the top
     * @param endColor
     *            color towards the bottom
     * 
     * @return gradient
     * 
     */
    private Paint getGradientPaint(Color startColor, Color endColor)
    {
        Color[] colors = new Color[]{startColor, endColor};
        // The colour reaches the end colour at 45% of the height and stays flat below it.
        float[] stops = new float[]{0, 0.45F};

        Point2D start = new Point2D.Float(0, 0);
        // The gradient points are given in relative units, 0 to 1, and the true flag makes them
        // scale to the shape's bounds, so it runs top to bottom.
        Point2D end = new Point2D.Float(0, 1);

        return new IlvLinearGradientPaint(
                start,
                end,
                stops,
                colors,
                (short) 3,
                true);
    }

    /**
     * Creates and returns an {@link IlvAttachmentConstraint}.
     * 
     * @param dx
     *            x-offset of the constraint
     * @param dy
     *            y-offset of the constraint
     * 
     * @return constraint
     */
    protected IlvAttachmentConstraint getAttachConstraint(int dx, int dy)
    {
        IlvAttachmentConstraint constraint = new IlvAttachmentConstraint();
        constraint.setOffsetX(dx);
        constraint.setOffsetY(dy);

        return constraint;
    }

    /**
     * See {@link SelectablePertItem#setSelected(boolean)}
     */
    @Override
    public void setSelected(boolean select)
    {
        IlvGraphic g = getChildren(0);

        // Only the rounded base path at slot 0 is recoloured; if slot 0 is something else,
        // selection has no visible effect.
        if (g instanceof IlvGeneralPath)
        {
            ((IlvGeneralPath) g).setFillPaint(getFillColor(select));

            // invalidate/redraw
            invalidate();
            reDraw();
        }
    }

    /**
     * Sets the border for the normal and critical paths on this node.
     * 
     * @param path
     *            the path object to apply the border to
     */
    private void setBorder(IlvGeneralPath path)
    {
        float strokeWidth = 1f;
        Color borderColor = Color.BLACK;

        // m_critical is read when the node is built, so setCritical must come before initNode for
        // the border to change.
        if (m_critical)
        {
            borderColor = UIConstants.TRACE_LOGIC_CRIT_BORDER_COLOR;
            strokeWidth = 2f;
        }

        path.setStroke(new BasicStroke(strokeWidth));
        path.setStrokePaint(borderColor);
    }

    /**
     * Returns the end color, depending on whether the specified paraemter
     * indicates that is selected.
     * 
     * @param isSelected
     *            if the node is selected
     * 
     * @return end gradient color
     */
    private Color getEndColor(boolean isSelected)
    {
        if (isSelected)
        {
            return UIConstants.TRACE_LOGIC_SEL_END_COLOR;
        }
        else
        {
            return UIConstants.TRACE_LOGIC_END_COLOR;
        }
    }

    /**
     * See {@link PertChartNode#getActivityId()}
     */
    @Override
    public String getActivityId()
    {
        try
        {
            return m_node.getBO().getRawString(ActivityDef.FLD_ActivityId);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * See {@link PertChartNode#setInterProject(boolean)}
     */
    @Override
    public void setInterProject(boolean interProject)
    {
        m_interProject = interProject;
    }

    /**
     * See {@link PertChartNode#isInterProject()}
     */
    @Override
    public boolean isInterProject()
    {
        return m_interProject;
    }

    /**
     * See {@link PertChartNode#setCritical(boolean)}
     */
    @Override
    public void setCritical(boolean critical)
    {
        m_critical = critical;
    }

    /**
     * See {@link PertChartNode#setShowProgress(boolean)}
     */
    @Override
    public void setShowProgress(boolean showProgress)
    {
        m_showProgress = showProgress;
    }

    /**
     * See {@link PertChartNode#isCritical()}
     */
    @Override
    public boolean isCritical()
    {
        return m_critical;
    }

    /**
     * See {@link PertChartNode#getGanttNode()}
     */
    @Override
    public ActivityGanttTreeNode getGanttNode()
    {
        return m_node;
    }
}
