// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.chart;

import java.awt.Color;

/** How a dataset or datum is drawn: fill colours, fill style (0 solid, 1 gradient) and texture (-1: none). */
public class Gc {
    Color fillColor = Color.GRAY, secondaryFillColor = Color.WHITE;
    int fillStyle, texture = -1;

    public Color getFillColor() { return fillColor; }
    public void setFillColor(Color c) { fillColor = c; }
    public Color getSecondaryFillColor() { return secondaryFillColor; }
    public int getFillStyle() { return fillStyle; }
    public int getTexture() { return texture; }
    public void setTexture(int t) { texture = t; }

    java.awt.Paint paint(int x, int y, int w, int h) {
        return fillStyle == 1 ? new java.awt.GradientPaint(x, y, fillColor, x, y + h, secondaryFillColor) : fillColor;
    }
}
