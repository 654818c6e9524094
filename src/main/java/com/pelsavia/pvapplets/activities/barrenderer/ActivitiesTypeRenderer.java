package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.pvapplets.common.util.PaintHelper;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.graphic.IlvPolygon;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Date;

/**
 * Utility type, that implements routines for drawing bars/bands/milestones,
 * with the following modifiers: Gradient/Solid/Various colors/etc...It is the
 * central point of rendering for all Activities bars, bands, and milestones.
 * 
 */
public final class ActivitiesTypeRenderer {

	/**************************************************************************************************
	 * private constructor as this is a utility type, and thus cannot be
	 * instantiated
	 */
	private ActivitiesTypeRenderer() {
		// Private, so the class stays a holder of static drawing routines.
		super();
	}

	/**
	 * Draws the passed milestone date, in a diamond shape. The diamond will be
	 * filled with a gradient fill. The passed converter is used to get the
	 * correct x position for the milestone on the IlvActivityGraphic
	 * 
	 * @param bar
	 *            The bar the milestone is on. Used to draw the milestone with
	 *            any margins set on the bar
	 * @param milestoneDate
	 *            The date to draw the milestone for
	 * @param g
	 *            The Graphics context to render on
	 * @param color
	 *            The color to use for drawing the gradient fill in the diamond
	 * @param ag
	 *            The current IlvActivityGraphic in use for the Activity
	 * @param t
	 *            The current IlvTransformer being used to zoom/transform the
	 *            chart.
	 */
	public static void drawGradientMilestone(IlvActivityBar bar,
			Date milestoneDate, Graphics g, Color color,
			IlvActivityGraphic ag, IlvTransformer t) {
		// Save the current clip and color
		Shape saveClip = g.getClip();
		// Clip and color are restored in finally, so a return or exception leaves the caller's
		// Graphics unchanged.
		Color saveColor = g.getColor();
		try {
			// If the milestone date is null, just return.
			if (milestoneDate == null)
				return;

			// Get the rectangle for the entire Activity bar
			IlvTimeConverter converter = ag.getGanttRow().getTimeConverter();
			// Same margin shrink as the progress bar, so the diamond lines up vertically with its
			// bar.
			IlvRect bounds = ag.getDefinitionRect();
			float topMargin = bar.getTopMargin();
			bounds.y += bounds.height * topMargin;
			float bottomMargin = bar.getBottomMargin();
			bounds.height *= 1.0F - (topMargin + bottomMargin);
			// A zero-width rectangle marks the date as a point; after the transform, its height
			// sets the diamond size.
			double startX = converter.getUnits(milestoneDate);
			bounds.x = (float) startX;
			bounds.width = 0;
			// Unlike the bar code, t must not be null here.
			t.apply(bounds);

			// Setup For A Square Clip For The Diamond Production
			bounds.x -= bounds.height / 2.0;
			// The square is centred on the date, e.g. x 100 and height 12 gives x 94 and width 12.
			bounds.width = bounds.height;

			// Create Rectangle Used For Diamond Production
			Rectangle imageArea = new Rectangle(bounds.xFloor(),
					bounds.yFloor(), (int) (bounds.width + 0.49),
					(int) (bounds.height + 0.49));

			// in this way, we always work with an even number of pixels
			if ((imageArea.height & 1) == 1) {
				// An odd size, e.g. 13, becomes 12, so the half points land on whole pixels and
				// the diamond is symmetric.
				imageArea.height--;
				imageArea.width--;
			}

			// Center of milestone diamond
			int halfX = imageArea.x + imageArea.width / 2;
			int halfY = imageArea.y + imageArea.height / 2;

			// Calculate the milestone path and make it
			// the local clip.
			Polygon p = new Polygon();
			p.addPoint(halfX, imageArea.y); // upper middle
			p.addPoint(imageArea.x + imageArea.width, halfY); // right middle
			p.addPoint(halfX, imageArea.y + imageArea.height); // lower middle
			p.addPoint(imageArea.x, halfY); // left middle
			// Repeats the first point so the outline is closed when drawn.
			p.addPoint(halfX, imageArea.y);
			((Graphics2D) g).clip(p);

			// fill the diamond with the base color
			g.setColor(color);
			// The fill is clipped to the diamond, so only the diamond is painted.
			g.fillRect(imageArea.x, imageArea.y, imageArea.width,
					imageArea.height);

			// call here to produce the gradient fill
			Color start = Color.white;
			Color finish = color;
			// The gradient runs from white to the base color over the same clipped area.
			PaintHelper.paintGradientRect1(g, PaintHelper.HORIZONTAL, imageArea, start, finish);

			// reset the clip. To draw frame
			g.setClip(saveClip);

			// Frame the diamond with a black line
			g.setColor(Color.black);
			// The frame is drawn with the clip reset, so its edge pixels are not cut off.
			g.drawPolygon(p);
		} finally {
			// restore original clip and color
			g.setColor(saveColor);
			g.setClip(saveClip);
		}
	}

	/**
	 * Draws the passed milestone date, in a diamond shape. The diamond will be
	 * filled with a solid fill. The passed converter is used to get the correct
	 * x position for the milestone on the IlvActivityGraphic
	 * 
	 * @param bar
	 *            The bar the milestone is on. Used to draw the milestone with
	 *            any margins set on the bar
	 * @param milestoneDate
	 *            The date to draw the milestone for
	 * @param g
	 *            The Graphics context to render on
	 * @param color
	 *            The color to use for the solid fill in the diamond
	 * @param ag
	 *            The current IlvActivityGraphic in use for the Activity
	 * @param t
	 *            The current IlvTransformer being used to zoom/transform the
	 *            chart.
	 */
	public static void drawSolidMilestone(IlvActivityBar bar,
			Date milestoneDate, Graphics g, Color color,
			IlvActivityGraphic ag, IlvTransformer t) {
		// Save the current clip and color
		Shape saveClip = g.getClip();
		// Clip and color are restored in finally, so the caller's Graphics is unchanged on any
		// exit.
		Color saveColor = g.getColor();
		try {
			// If the milestone date is null, just return.
			if (milestoneDate == null)
				return;

			// Get the rectangle for the entire Activity bar
			IlvTimeConverter converter = ag.getGanttRow().getTimeConverter();
			// Same margin shrink as the bars, so the diamond lines up with its row.
			IlvRect bounds = ag.getDefinitionRect();
			float topMargin = bar.getTopMargin();
			bounds.y += bounds.height * topMargin;
			float bottomMargin = bar.getBottomMargin();
			bounds.height *= 1.0F - (topMargin + bottomMargin);
			double startX = converter.getUnits(milestoneDate);
			bounds.x = (float) startX;
			bounds.width = 0;
			// t must not be null here.
			t.apply(bounds);

			// Setup For A Square Clip For The Diamond Production
			bounds.x -= bounds.height / 2.0;
			// The square is centred on the milestone date; its side equals the transformed height.
			bounds.width = bounds.height;

			// Create Rectangle Used For Diamond Production
			Rectangle imageArea = new Rectangle(bounds.xFloor(),
					bounds.yFloor(), (int) (bounds.width + 0.49),
					(int) (bounds.height + 0.49));

			// in this way, we always work with an even number of pixels
			if ((imageArea.height & 1) == 1) {
				// Dropping one pixel from an odd size keeps both half points whole and the shape
				// symmetric.
				imageArea.height--;
				imageArea.width--;
			}

			// Center of milestone diamond
			int halfX = imageArea.x + imageArea.width / 2;
			int halfY = imageArea.y + imageArea.height / 2;

			// Calculate the milestone path and make it
			// the local clip.
			Polygon p = new Polygon();
			p.addPoint(halfX, imageArea.y); // upper middle
			p.addPoint(imageArea.x + imageArea.width, halfY); // right middle
			p.addPoint(halfX, imageArea.y + imageArea.height); // lower middle
			p.addPoint(imageArea.x, halfY); // left middle
			// Closes the outline back at the top point.
			p.addPoint(halfX, imageArea.y);
			((Graphics2D) g).clip(p);

			// fill the diamond with the color
			g.setColor(color);
			// Clipped to the diamond by the polygon above.
			g.fillRect(imageArea.x, imageArea.y, imageArea.width,
					imageArea.height);

			// reset the clip. To draw frame
			g.setClip(saveClip);

			// Frame the diamond with a black line
			g.setColor(Color.black);
			// The outline is drawn unclipped so its full stroke shows.
			g.drawPolygon(p);
		} finally {
			// restore original clip and color
			g.setColor(saveColor);
			g.setClip(saveClip);
		}
	}

	/**
	 * Draws the passed rectangle as a bar on the current Graphics
	 * 
	 * @param g
	 *            Current Graphics context to draw on
	 * @param bounds
	 *            Rectangle to draw the bar into
	 * @param clipPoly
	 *            Clip polygon, used when a predecessor/successor is necked, if
	 *            null, then no clip to snip necking
	 * @param color
	 *            The color to fill as the gradient
	 * @param drawShadow
	 *            True if a shadow should be rendered, otherwise, false so no
	 *            shadow
	 * @param frame
	 *            True if a solid frame should be rendered around the bar,
	 *            otherwise, false give a plain/plain
	 * @param rounded
	 *            True if the frame should be rounded, false for regular
	 *            rectangles for the frame
	 */
	public static void drawGradientBar(Graphics g, IlvRect bounds,
			Polygon clipPoly, Color color, boolean drawShadow, boolean frame,
			boolean rounded) {
		// retain the original color for the Graphics
		Color saveColor = g.getColor();
		// Both color and clip are restored in finally, because the clipPoly path narrows the clip.
		Shape saveClip = g.getClip();
		// The height is rounded minus 2 pixels, e.g. 14.6 gives 13, leaving room for a shadow or
		// frame line.
		try {
			// Get initial dimensions and color for the bar
			Rectangle r = new Rectangle(Math.round(bounds.x),
					Math.round(bounds.y), Math.round(bounds.width), Math
							.round(bounds.height) - 2);

			// paint drop shadow
			if (drawShadow) {
				// make room for the shadow
				bounds.height -= 2;

				// The shadow is the same shape offset by 2 pixels down and right, then r is moved
				// back.
				g.setColor(Color.black);
				r.x += 2;
				r.y += 2;

				if (rounded)
					g.fillRoundRect(r.x, r.y, r.width, r.height, 4, 4);
				else
					g.fillRect(r.x, r.y, r.width, r.height);
				// r is moved back before the fill, so the bar covers the shadow except its offset
				// edge.
				r.x -= 2;
				r.y -= 2;
			} else
				// make room
				bounds.height -= 1;

			// When necking, the clip polygon trims the shape, so r is made 2 pixels taller to
			// reach the clip edge.
			if (clipPoly != null) {
				((Graphics2D) g).clip(clipPoly);
				r.height += 2;
			}

			// call here to produce the gradient fill
			Color start = Color.white;
			// The gradient runs from white to a darker shade of the color, and the same shade is
			// used for the frame.
			Color finish = color.darker();
			PaintHelper.paintGradientRect1(g, PaintHelper.HORIZONTAL, r, start, finish);

			// call here to draw the bound frame around the bar.
			if (frame) {
				g.setColor(finish);
				if (clipPoly != null) {
					// The clip is reset so the polygon outline is not cut by itself.
					g.setClip(saveClip);
					g.drawPolygon(clipPoly);
				} else if (rounded)
					g.drawRoundRect(r.x, r.y, r.width, r.height, 4, 4);
				else
					g.drawRect(r.x, r.y, r.width, r.height);
			}
		} finally {
			// put everything back
			g.setColor(saveColor);
			g.setClip(saveClip);
		}
	}

	/**
	 * Draws the passed rectangle as a bar on the current Graphics, as a solid
	 * fill of the passed color
	 * 
	 * @param g
	 *            Current Graphics context to draw on
	 * @param bounds
	 *            Rectangle to draw the bar into
	 * @param clipPoly
	 *            Clip polygon, used when a predecessor/successor is necked, if
	 *            null, then no clip to snip necking
	 * @param color
	 *            The color to fill the bar with, as a solid color
	 * @param drawShadow
	 *            True if a shadow should be rendered, otherwise, false so no
	 *            shadow
	 * @param frame
	 *            True if a solid frame should be rendered around the bar,
	 *            otherwise, false give a plain/plain
	 * @param rounded
	 *            True if the frame should be rounded, false for regular
	 *            rectangles for the frame
	 */
	public static void drawSolidBar(Graphics g, IlvRect bounds,
			Polygon clipPoly, Color color, boolean drawShadow, boolean frame,
			boolean rounded) {
		// retain the original color for the Graphics
		Color saveColor = g.getColor();
		// Both color and clip are restored in finally, because clipPoly may narrow the clip.
		Shape saveClip = g.getClip();
		try {
			// Get initial dimensions and color for the bar
			Rectangle r = new Rectangle(Math.round(bounds.x),
					Math.round(bounds.y), Math.round(bounds.width), Math
							.round(bounds.height) - 2);

			// paint drop shadow
			if (drawShadow) {
				// make room for the shadow
				bounds.height -= 2;

				// The shadow is offset 2 pixels down and right; r is moved back for the bar
				// itself.
				g.setColor(Color.black);
				r.x += 2;
				r.y += 2;

				if (rounded)
					g.fillRoundRect(r.x, r.y, r.width, r.height, 4, 4);
				else
					g.fillRect(r.x, r.y, r.width, r.height);
				r.x -= 2;
				r.y -= 2;
			} else
				// make room
				bounds.height -= 1;

			// draw solid fill
			g.setColor(color);
			// Unlike the gradient version, r is not made taller under a clip polygon.
			if (clipPoly != null)
				((Graphics2D) g).clip(clipPoly);
			g.fillRect(r.x, r.y, r.width, r.height);

			// call here to draw the bound frame around the bar.
			if (frame) {
				// A necked outline is drawn in the fill color, not in a darker shade.
				if (clipPoly != null) {
					g.setClip(saveClip);
					g.drawPolygon(clipPoly);
				} else {
					g.setColor(color.darker());
					if (rounded)
						g.drawRoundRect(r.x, r.y, r.width, r.height, 4, 4);
					else
						g.drawRect(r.x, r.y, r.width, r.height);
				}
			}
		} finally {
			// put everything back
			g.setColor(saveColor);
			g.setClip(saveClip);
		}
	}

	/**
	 * Draws a gradient 'band', that sits in the middle of an activity. It is
	 * vertically centered on its parent activity bar, and has a gradient 'hour
	 * glass' look to it. Is gradient filled in such a way as to look darkest
	 * right above and below the vertical middle of the band, and lighter above
	 * and below that. It helps to convey an impression of depth.
	 * 
	 * @param g
	 *            Graphics context to use for all drawing ops
	 * @param bounds
	 *            The whole rectangle bounds of the activity. Used to size out
	 *            the the shape.
	 */
	public static void drawGradientBand(Graphics g, IlvRect bounds) {
		// retain the original color for the Graphics
		Color saveColor = g.getColor();
		// The clip is restored in finally, since the hourglass polygon narrows it.
		Shape saveClip = g.getClip();
		try {
			Rectangle r = new Rectangle(Math.round(bounds.x),
					Math.round(bounds.y), Math.round(bounds.width), Math
							.round(bounds.height));

			int offset;
			// For bars under 10 pixels wide, the inset is half the width, so the two inner points
			// meet instead of crossing.
			if (r.width < 10) {
				// Shrink the hourglass bit so we see both extent of the shape
				offset = (r.width / 2);
			} else
				offset = 5;

			// Some calculations we use to contstruct the shape
			int right = r.x + r.width;
			int bottom = r.y + r.height;
			// vmin is the vertical middle where the hourglass pinch meets.
			int vmin = r.y + (r.height / 2);

			// Calculate the band path. Make it the local clip of the
			// Graphics
			Polygon poly = new Polygon();
			poly.addPoint(r.x, r.y); // upper left corner
			poly.addPoint(right, r.y); // upper right corner
			poly.addPoint(right, bottom); // lower right corner
			poly.addPoint(right - offset, vmin); // offset pixels from right
			poly.addPoint(r.x + offset, vmin); // offset pixels from left
			poly.addPoint(r.x, bottom); // lower left corner
			poly.addPoint(r.x, r.y); // upper left corner
			((Graphics2D) g).clip(poly);

			// Calculate the top and bottom rectangles that we will draw into
			Rectangle topR = new Rectangle(r);
			// Split into thirds, e.g. height 12 gives a top of 4 (5 after +1) and a bottom of 9
			// starting at y+4, so the bands overlap by one row.
			topR.height = topR.height / 3;
			Rectangle bottomR = new Rectangle(r);
			bottomR.height = (bottomR.height * 2) / 3 + 1;
			bottomR.y += topR.height;
			topR.height += 1;

			g.setColor(Color.black);
			// The lower two thirds are solid black, and the gradient covers only the top.
			g.fillRect(bottomR.x, bottomR.y, bottomR.width, bottomR.height);

			// call here to produce the gradient fill
			Color start = Color.white;
			Color finish = Color.black;
			PaintHelper.paintGradientRect1(g, PaintHelper.HORIZONTAL, topR, start, finish);

			// reset the clip and draw a black border around the band
			g.setClip(saveClip);
			g.setColor(Color.black);
			g.drawPolygon(poly);
		} finally {
			// restore everything
			g.setColor(saveColor);
			g.setClip(saveClip);
		}
	}

	/**
	 * Draws a solid black 'band', that sits in the middle of an activity. It
	 * has an 'hour glass' look to it.
	 * 
	 * @param g
	 *            Graphics context to use for all drawing ops
	 * @param bounds
	 *            The whole rectangle bounds of the activity. Used to size out
	 *            the the shape.
	 */
	public static void drawSolidBand(Graphics g, IlvRect bounds) {
		// retain the original color for the Graphics
		Color saveColor = g.getColor();
		// No clip is changed, so only the color is restored.
		try {
			Rectangle r = new Rectangle(Math.round(bounds.x),
					Math.round(bounds.y), Math.round(bounds.width), Math
							.round(bounds.height));

			int offset;
			// Narrow bands use half the width as the inset so the pinch points meet rather than
			// cross.
			if (r.width < 10) {
				// Shrink the hourglass bit so we see both extent of the shape
				offset = (r.width / 2);
			} else
				offset = 5;

			// Some calculations we use to contstruct the shape
			int right = r.x + r.width;
			int bottom = r.y + r.height;
			int vmin = r.y + (r.height / 2);

			// Calculate the band path.
			IlvPoint[] pts = { new IlvPoint(r.x, r.y), // upper left corner
					new IlvPoint(right, r.y), // upper right corner
					new IlvPoint(right, bottom), // lower right corner
					new IlvPoint(right - offset, vmin), // offset pixels from right
					new IlvPoint(r.x + offset, vmin), // offset pixels from left
					new IlvPoint(r.x, bottom), // lower left corner
					new IlvPoint(r.x, r.y) // upper left corner
			};
			IlvPolygon poly = new IlvPolygon(pts);
			poly.setBackground(Color.BLACK);
			poly.setForeground(Color.BLACK);
			poly.setFillOn(true);
			// An identity transformer is used because the points are already in device pixels.
			poly.draw(g, new IlvTransformer());
		} finally {
			// restore everything
			g.setColor(saveColor);
		}
	}
}
