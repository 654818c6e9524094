package com.pelsavia.guisupport.charts;

import com.ve.kavachart.chart.ChartInterface;
import com.ve.kavachart.chart.Dataset;
import com.ve.kavachart.chart.Datum;
import com.ve.kavachart.chart.Gc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Helpers shared by the chart applets: colours, plot boundaries, threshold drawing and messages.
 */
public final class ChartSupport
{
    /**
     * Only static helpers; never instantiated.
     */
    private ChartSupport()
    {
    }

    /**
     * Keeps the chart library from reserving room for more datasets than a chart shows. The
     * library in use grows its dataset lists as datasets are added, so there is no limit to set.
     */
    public static void setMaxDatasets()
    {
    }

    /** Copies each dataset (name and points) so the chart's own datasets can be windowed. */
    public static Dataset[] cloneDatasets(List<Dataset> datasets)
    {
        // Only the name and data are carried over. The new Vector holds the same Datum objects, so
        // changing a copy's datum, such as its Gc, also changes the original.
        Dataset[] copies = new Dataset[datasets.size()];
        for(int i = 0; i < copies.length; i++)
        {
            Dataset d = datasets.get(i);
            copies[i] = new Dataset();
            copies[i].setName(d.getName());
            copies[i].setData(new Vector<Datum>(d.getData()));
        }
        return copies;
    }

    public static int getLeftBoundary(ChartInterface chart)
    {
        // Plot-area corners are treated as fractions of the chart width. A width of 400 with llX
        // 0.1 gives pixel 40, and the cast truncates.
        return (int)(chart.getWidth() * chart.getPlotarea().getLlX());
    }

    public static int getRightBoundary(ChartInterface chart)
    {
        return (int)(chart.getWidth() * chart.getPlotarea().getUrX());
    }

    public static Graphics2D prepForThresholdDrawing(Graphics g)
    {
        // Needs a Graphics2D; any other Graphics throws ClassCastException.
        Graphics2D g2 = (Graphics2D)g;
        // These settings stay on the passed Graphics, so later drawing with it is also antialiased
        // at width 2.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(2));
        return g2;
    }

    /** Paints the message, line by line, centred on the component in place of the chart. */
    public static void paintMessage(Component c, Graphics g, String message)
    {
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.setColor(Color.BLACK);
        FontMetrics fm = g.getFontMetrics();
        String[] lines = message.split("\n");
        // Centres the whole block. With height 100, two lines and a font height of 12, the first
        // baseline is 38 plus the ascent.
        int y = (c.getHeight() - lines.length * fm.getHeight()) / 2 + fm.getAscent();
        for(String line : lines)
        {
            g.drawString(line, (c.getWidth() - fm.stringWidth(line)) / 2, y);
            y += fm.getHeight();
        }
    }

    public static void assignColorToGc(Gc gc, Color color, int texture)
    {
        gc.setFillColor(color);
        gc.setTexture(texture);
    }

    /** Gives each datum the next palette colour; textured marks repeats past the palette's colours. */
    public static void assignColorsToDatum(List<Datum> data, ColorPalette palette, boolean textured, Map<String, String> colorMap)
    {
        for(int i = 0; i < data.size(); i++)
        {
            int index = paletteIndex(data.get(i).getLabel(), i, colorMap);
            assignColorToGc(data.get(i).getGc(), palette.getColor(index), textured ? palette.getTexture(index) : ColorPalette.TEXTURE_NONE);
        }
    }

    /** Colours the datasets (or, with individualColors, the data of each) from the given colours, in turn. */
    public static void assignDatasetColors(ChartInterface chart, List<? extends Color> colors, boolean individualColors)
    {
        Dataset[] datasets = chart.getDatasets();
        for(int i = 0; i < datasets.length; i++)
        {
            if(individualColors)
            {
                List<Datum> data = datasets[i].getData();
                for(int j = 0; j < data.size(); j++)
                {
                    // Colours repeat once the list runs out; an empty colors list throws
                    // ArithmeticException.
                    assignColorToGc(data.get(j).getGc(), colors.get(j % colors.size()), ColorPalette.TEXTURE_NONE);
                }
            }
            else
            {
                assignColorToGc(datasets[i].getGc(), colors.get(i % colors.size()), ColorPalette.TEXTURE_NONE);
            }
        }
    }

    /**
     * Colours the first count datasets from the named palette. colorMap, when given, records the
     * palette index given to each dataset name, so a name keeps its colour across charts.
     */
    public static void assignDatasetColors(Dataset[] datasets, String paletteName, boolean individualColors,
                                           Map<String, String> colorMap, int count)
    {
        ColorPalette palette = ColorPalette.getPalette(paletteName);
        // Datasets at or past count keep whatever colours they already had.
        for(int i = 0; i < count && i < datasets.length; i++)
        {
            if(individualColors)
            {
                // Keys the colorMap by datum label, so the same label gets the same colour in
                // every dataset.
                assignColorsToDatum(datasets[i].getData(), palette, true, colorMap);
            }
            else
            {
                int index = paletteIndex(datasets[i].getName(), i, colorMap);
                assignColorToGc(datasets[i].getGc(), palette.getColor(index), palette.getTexture(index));
            }
        }
    }

    /**
     * A new name gets the current map size as its index, so first-seen names get 0, 1, 2 in order.
     * Stored values must be integer strings, or parseInt throws.
     */
    private static int paletteIndex(String name, int position, Map<String, String> colorMap)
    {
        if(colorMap == null || name == null)
        {
            // Without a map or a name, colours follow list position only.
            return position;
        }
        String index = colorMap.get(name);
        if(index == null)
        {
            index = String.valueOf(colorMap.size());
            colorMap.put(name, index);
        }
        return Integer.parseInt(index);
    }
}
