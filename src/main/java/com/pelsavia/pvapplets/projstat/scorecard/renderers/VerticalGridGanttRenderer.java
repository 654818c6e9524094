/*
 * Vertical Gantt grid for the scorecard that draws only the line shapes of the standard grid:
 * getGridShapes asks the superclass for its shapes and filterNonGridlines strips everything else.
 */
package com.pelsavia.pvapplets.projstat.scorecard.renderers;

import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.graphic.grid.IlvGanttGridContext;
import ilog.views.gantt.graphic.grid.IlvVerticalGanttGrid;

import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

public class VerticalGridGanttRenderer extends IlvVerticalGanttGrid
{

    public VerticalGridGanttRenderer(IlvGanttConfiguration config)
    {
        super();
    }

    // ... filter what not to include in the grid line rendering for the Scorecard
    public Shape[] getGridShapes(Graphics g, boolean selection, IlvGanttGridContext ctx)
    {
        return filterNonGridlines(super.getGridShapes(g, selection, ctx));
    }
    
    /**
     * Filter out all the shapes except the lines.
     */
    private Shape[] filterNonGridlines(Shape[] shapes)
    {
        List<Shape> gridLines = new ArrayList<Shape>();
        Shape shape;
        for (int i = 0;i < shapes.length;i++)
        {
            shape = shapes[i];
            // Only Line2D.Float instances pass, so rectangles, other shapes and even Line2D.Double
            // lines are dropped; kept lines stay in their original order, and an empty input
            // yields an empty array.
            if (shape instanceof Line2D.Float)
                gridLines.add(shape);
        }
        
        return gridLines.toArray(new Shape[gridLines.size()]);
    }

}
