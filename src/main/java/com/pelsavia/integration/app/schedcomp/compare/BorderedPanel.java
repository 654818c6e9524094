/*
 * Wraps a JPanel whose Swing border is rebuilt from an integer border type plus per-type options:
 * bevel direction, empty-border insets and line thickness. Each setter stores its option and calls
 * updateBorder, which builds the matching Border, installs it and repaints. getBorder returns that
 * cached Border. The constructor builds no border, so getBorder returns null until a setter runs,
 * even though the type defaults to BEVEL.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * The NONE through LINE constants are the values setBorderType accepts; any other value matches no
 * branch in updateBorder, so the previous border stays installed.
 */
public class BorderedPanel extends JPanel {
    // Border types
    public final static int NONE    = 0;
    public final static int BEVEL   = 1;
    public final static int MATTE   = 2;
    public final static int ETCHED  = 3;
    public final static int EMPTY   = 4;
    public final static int LINE    = 5;
    // Bevel types
    public final static int RAISED  = 1;
    public final static int LOWERED = 2;
    // Instance fields
    private int borderType = BEVEL;
    /**
     * Starts at 0, which matches neither RAISED nor LOWERED.
     */
    private int bevelType = 0;
    private int lineThickness = 1;

    private Color outlineColor = Color.gray;
    private Color fillColor = new Color(0xa7, 0xa7, 0xa7);
    private Border border = null;

    private Insets emptyInsets = new Insets(1, 1, 1, 1);
    private Insets insets = new Insets(2, 2, 2, 2);

    public BorderedPanel() {
        super();
        // Configure panel; children are placed with absolute positions
        setLayout(null);
        setSize(30, 30);
    }

    public void setBorderType(int borderType) {
        this.borderType = borderType;
        updateBorder();
    }

    public int getBorderType() {
        return borderType;
    }

    public void setBevelType(int bevelType) {
        this.bevelType = bevelType;
        updateBorder();
    }

    public int getBevelType() {
        return bevelType;
    }

    @Override
    public Insets getInsets() {
        // Returns the stored Insets instance itself, not the border's insets, so a caller that
        // mutates it changes this panel's insets; setInsets also does not revalidate.
        return insets;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }
    public void setEmptyInsets(Insets emptyInsets) {
        // Ignored unless the type is already EMPTY, so call setBorderType(EMPTY) first.
        if (borderType == EMPTY) {
            this.emptyInsets = emptyInsets;
            updateBorder();
        }
    }

    public Insets getEmptyInsets() {
        if (borderType == EMPTY) {
            return emptyInsets;
        } else {
            return null;
        }
    }

    public void setLineThickness(int lineThickness) {
        // Same ordering rule: the value is ignored unless the type is already LINE.
        if (borderType == LINE) {
            this.lineThickness = lineThickness;
            updateBorder();
        }
    }

    public int getLineThickness() {
        if (borderType == LINE) {
            return lineThickness;
        } else {
            return 0;
        }
    }

    /**
      * Update the border for the current settings. 
      */
    void updateBorder() {
        // This is a separate if, not part of the chain below; NONE matches nothing there, so
        // border stays null and setBorder(null) removes the border.
        if (borderType == NONE) {
            border =  null;
        }
        if (borderType == BEVEL) {
            int bevelStyle;
            if (bevelType == LOWERED) {
                bevelStyle = BevelBorder.RAISED;
            } else if (bevelType == RAISED) {
                bevelStyle = BevelBorder.LOWERED;
            } else {
                // bevelType 0 (the default) or any unknown value lands here and gives
                // BevelBorder.RAISED.
                bevelStyle = BevelBorder.RAISED;
            }
            border = BorderFactory.createBevelBorder(bevelStyle,
                                                     Color.lightGray, /* outer highlight */
                                                     Color.gray,      /* inner highlight */
                                                     Color.lightGray, /* outer shadow */
                                                     Color.white      /* inner shadow */
                                                     );
        } else if (borderType == ETCHED) {
            // Use default etching
            border =  BorderFactory.createEtchedBorder();
        } else if (borderType == MATTE) {
            // Only MATTE uses the two colour fields.
            border = new PaddedBevelBorder(fillColor, outlineColor);
        } else if (borderType == EMPTY) {
            border = BorderFactory.createEmptyBorder(emptyInsets.top,
                                                     emptyInsets.left,
                                                     emptyInsets.bottom,
                                                     emptyInsets.right);
        } else if (borderType == LINE) {
            border = BorderFactory.createLineBorder(Color.black, lineThickness);
        }
        super.setBorder(border);
        repaint();
    }

    /**
      * Returns the current border. 
      */
    @Override
    public Border getBorder() {
        // Returns the cached field, which is null until updateBorder first runs.
        return border;
    }

}
