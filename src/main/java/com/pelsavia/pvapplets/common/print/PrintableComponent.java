package com.pelsavia.pvapplets.common.print;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * A class representing a printable component.
 * 
 * 
 */
public class PrintableComponent extends PrintableObject {
	protected AffineTransform m_transform;

	protected Component m_component;

	protected Rectangle m_printableArea;

	/**
	 * Constructor with the related Component and printable area rectangle.
	 * 
	 * @param component
	 *            The Component to be printed.
	 * @param printableArea
	 *            The area where the component will be printed.
	 */
	public PrintableComponent(Component component, Rectangle printableArea) {
		super();
		setSettings(component, printableArea);
		// Identity transform
		setTransform(new AffineTransform(1.0d, 0.0d, 0.0d, 1.0d, 0d, 0d));
	}

	/**
	 * Constructor with the related Component, printable area rectangle and a
	 * desired component area rectangle.
	 * 
	 * @param component
	 *            The Component to be printed.
	 * @param printableArea
	 *            The area where the component will be printed.
	 * @param rect
	 *            The rectangle defining the area to be printed.
	 */
	public PrintableComponent(Component component, Rectangle printableArea,
			Rectangle rect) {
		super();
		setSettings(component, printableArea);
		setTransform(computeTransform(printableArea, rect));
	}

	/**
	 * Constructor with the related Component, printable area rectangle and
	 * affine transform definition data.
	 * 
	 * @param component
	 *            The Component to be printed.
	 * @param printableArea
	 *            The area where the component will be printed.
	 * @param translateX
	 *            The amount to translate horizontally.
	 * @param translateY
	 *            The amount to translate vertically.
	 * @param scale
	 *            The amount to scale.
	 */
	public PrintableComponent(Component component, Rectangle printableArea,
			double translateX, double translateY, double scale) {
		super();
		setSettings(component, printableArea);
		AffineTransform transform = new AffineTransform(scale, 0.0d, 0.0d,
				scale, translateX, translateY);
		setTransform(transform);
	}

	private void setSettings(Component component, Rectangle printableArea) {
		setComponent(component);
		setPrintableArea(printableArea);
	}

	/**
	 * Get the area where the component will be printed.
	 * 
	 * @return The printable area as a rectangle.
	 */
	public Rectangle getPrintableArea() {
		// Copies go in and out so callers cannot change the stored rectangle.
		return (Rectangle) m_printableArea.clone();
	}

	/**
	 * Set the printable area.
	 * 
	 * @param printableArea
	 *            The printable area.
	 */
	public void setPrintableArea(Rectangle printableArea) {
		m_printableArea = (Rectangle) printableArea.clone();
	}

	/**
	 * Get the Component related to this object.
	 * 
	 * @return The component.
	 */
	public Component getComponent() {
		return m_component;
	}

	/**
	 * Set the Component related to this object.
	 * 
	 * @param component
	 *            The component.
	 */
	public void setComponent(Component component) {
		m_component = component;
	}

	/**
	 * Assign an AffineTransform to this component.
	 * 
	 * @param transform
	 *            The transform to use.
	 */
	public void setTransform(AffineTransform transform) {
		m_transform = transform;
	}

	/**
	 * Get the transform related to this object.
	 * 
	 * @return The transformation.
	 */
	public AffineTransform getTransform() {
		return m_transform;
	}

	/**
	 * Redefine to get a decent-looking line border.
	 * 
	 * @return The color of the left border line.
	 */
	protected Color getLeftBorderLineColor() {
		return null;
	}

	/**
	 * Redefine to get a decent-looking line border.
	 * 
	 * @return The color of the top border line.
	 */
	protected Color getTopBorderLineColor() {
		return null;
	}

	public int print(Graphics g, PageFormat pageformat, int pageIndex)
			throws PrinterException {
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			Shape shape = g2d.getClip();
			Rectangle rectangle = getPrintableArea();
			g2d.clipRect(rectangle.x, rectangle.y, rectangle.width,
					rectangle.height);
			// An identity transform skips the save, rounding and restore steps.
			if (m_transform.isIdentity()) {
				getComponent().print(g2d);
			} else {
				AffineTransform oldTransform = g2d.getTransform();
				g2d.transform(m_transform);

				// Round the translation down to whole units.
				final AffineTransform newTransform = g2d.getTransform();
				// Only the translation is floored so the component starts on a whole device unit;
				// scale and shear are kept exactly.
				newTransform.setTransform(newTransform.getScaleX(),
						newTransform.getShearY(), newTransform.getShearX(),
						newTransform.getScaleY(), Math.floor(newTransform
								.getTranslateX()), Math.floor(newTransform
								.getTranslateY()));
				g2d.setTransform(newTransform);

				getComponent().print(g2d);
				// The old transform is restored before the border lines are drawn, so borders use
				// page coordinates, not the component's.
				g2d.setTransform(oldTransform);
			}
			Color lineColor = getLeftBorderLineColor();
			if (lineColor != null) {
				g2d.setColor(lineColor);
				g2d.drawLine(rectangle.x, rectangle.y, rectangle.x,
						rectangle.y + rectangle.height);
			}
			lineColor = getTopBorderLineColor();
			if (lineColor != null) {
				g2d.setColor(lineColor);
				g2d.drawLine(rectangle.x, rectangle.y, rectangle.x
						+ rectangle.width, rectangle.y);
			}
			// The clip is restored last so later printables on the page are not cut to this area.
			g2d.setClip(shape);
		}
		// PAGE_EXISTS is returned even when the graphics is not a Graphics2D and nothing was
		// drawn.
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Return the best affine transform to apply for a rectangle.
	 * 
	 * @param printableArea
	 *            The area destination rectangle.
	 * @param rect
	 *            The area source rectangle.
	 * @return The affine transform.
	 */
	public static AffineTransform computeTransform(Rectangle printableArea,
			Rectangle rect) {
		// X and Y scale separately, so the source rectangle is stretched to fill the area without
		// keeping its aspect ratio.
		double scaleX = computeZoomFactor(rect.x, rect.x + rect.width,
				printableArea.width);
		double scaleY = computeZoomFactor(rect.y, rect.y + rect.height,
				printableArea.height);
		double translateX = computeTranslation(rect.x, printableArea.x, scaleX);
		double translateY = computeTranslation(rect.y, printableArea.y, scaleY);
		return new AffineTransform(scaleX, 0d, 0d, scaleY, translateX,
				translateY);
	}

	/**
	 * A utility function to return the best scale factor for an interval being
	 * zoomed.
	 * 
	 * @param start
	 *            The zoom <b>from</b> value.
	 * @param end
	 *            The zoom <b>to</b> value.
	 * @param size
	 *            The size to zoom within.
	 * @return The scale factor.
	 */
	private static double computeZoomFactor(float start, float end, float size) {
		// An empty or reversed interval gives scale 1 rather than dividing by zero or flipping.
		if (end <= start) {
			return 1.0d;
		} else {
			// Example: interval 100 to 300 into a 400-wide area gives 400 / 200 = 2.
			return size / (end - start);
		}
	}

	/**
	 * A utility function to return translation value for a target translation.
	 * 
	 * @param src
	 *            The source point for translation.
	 * @param dest
	 *            The destination point for translation.
	 * @param scale
	 *            The scale to apply.
	 * @return The translation value.
	 */
	private static double computeTranslation(float src, float dest, double scale) {
		// Moves the scaled source start onto dest; example: src 100, scale 2, dest 50 gives 50 +
		// floor(-200) = -150.
		return (double) dest + Math.floor(-src * scale);
	}
}
