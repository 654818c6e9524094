package com.pelsavia.pvapplets.activities.barrenderer;

import ilog.views.IlvPoint;
import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.grid.IlvGanttGridContext;
import ilog.views.gantt.graphic.grid.IlvHorizontalGanttGrid;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A class that represents the horizontal grid inside the Activities bar chart.
 * This grid contains horizontal grid lines for every 5th row.
 */
public class HorizontalGrid extends IlvHorizontalGanttGrid
{
    private final IlvGanttConfiguration m_configuration;
    private static final int GRID_INTERVAL = 5;

    /**
     * Constructor to create the horizontal grid.
     *
     * @param ganttConfiguration The Gantt configuration that displays the grid.
     */
    public HorizontalGrid(IlvGanttConfiguration ganttConfiguration)
    {
        m_configuration = ganttConfiguration;
    }

    /**
     * Draw the grid shapes.
     *
     * @param graphics The graphic content that will paint this grid.
     * @param gridContext The context in which this grid is painted.
     */
    public void draw(Graphics graphics, IlvGanttGridContext gridContext)
    {
        Graphics2D g2d = (Graphics2D) graphics;
        // The superclass draw is not called here; only the filtered shapes from this class's
        // getGridShapes are painted, each with a zero-width dashed stroke of 3 on and 4 off.
        Shape[] gridShapes = getGridShapes(g2d, false, gridContext);
        if (gridShapes.length == 0)
            return;
        float[] dash = {3f, 4f};
        Stroke stroke = new BasicStroke(0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
            1f, dash, 0f);
        g2d.setStroke(stroke);
        for (Shape shape : gridShapes)
        {
            g2d.setPaint(getForeground());
            g2d.draw(shape);
        }
    }

    /**
     * Return the grid lines. The superclass draws every line. Since we do not
     * want to draw every horizontal line, we will return only lines if the
     * index is a multiple of the <code>GRID_INTERVAL</code> value.
     */
    public Shape[] getGridShapes(Graphics graphics, boolean selection, IlvGanttGridContext ilvGanttGridContext)
    {
        Shape[] shapes = super.getGridShapes(graphics, selection, ilvGanttGridContext);
        List<Shape> gridLines = new ArrayList<Shape>();

        for (Shape shape : shapes)
        {
            // Only Line2D.Float shapes are kept, because the loop below casts each element and
            // calls setLine on it.
            if (shape instanceof Line2D.Float)
                gridLines.add(shape);
        }

        if (gridLines.isEmpty())
            return new Shape[0];

        // Move the start x of the lines back to a multiple of 7
        Line2D.Float onePoint = (Line2D.Float) gridLines.get(0);
        double newX1 = onePoint.getX1();
        // Snaps the start x down to a multiple of 7 so the dash pattern lines up across repaints;
        // for example, x1 = 23 becomes 21.
        if (newX1 % 7 != 0)
            newX1 -= onePoint.getX1() % 7;

        IlvPoint point = new IlvPoint((float) onePoint.getX1(), (float) onePoint.getY1());
        IlvGanttRow row = ilvGanttGridContext.getVisibleGanttRowAt(point);
        int startRowIndex = 0;
        // The row under the first line gives the model row index, which lets the every-fifth
        // spacing stay tied to absolute rows while scrolling.
        if (row != null)
            startRowIndex = m_configuration.getRowIndex(row.getActivityGraphic(0).getActivity());
        int start = 0;
        if (startRowIndex % GRID_INTERVAL != 0)
            start += GRID_INTERVAL - startRowIndex % GRID_INTERVAL;
        List<Shape> result = new ArrayList<Shape>();
        for (int i = start; i < gridLines.size(); i+=GRID_INTERVAL)
        {
            Line2D.Float gridLine = (Line2D.Float) gridLines.get(i);
            gridLine.setLine(newX1, gridLine.getY1(), gridLine.getX2(), gridLine.getY2());
            result.add(gridLine);
        }
        // When the visible lines reach the final row, the last line is added as well so the bottom
        // edge is drawn; it may already be in the result.
        if (startRowIndex + gridLines.size() == ilvGanttGridContext.getVisibleGanttRowCount())
            result.add(gridLines.get(gridLines.size() - 1));
        return result.toArray(new Shape[result.size()]);
    }
}
