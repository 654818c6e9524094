package com.pelsavia.pvapplets.common.widgets;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Extension of {@link GridBagConstraints} which allows 
 * for easy case creation and updating (via {@link #update(int gridx, int gridy, double weightx, double weighty, int fill)}.
 *
 * 
 */
public class PGridBagConstraints extends GridBagConstraints
{
    private static final long serialVersionUID = 2745186176185073029L;

    /** 
     * Default constructor.
     */
    public PGridBagConstraints()
    {
    }

    /**
     * Constructor which takes in coordinates.
     * 
     * @param gridx column
     * @param gridy row
     */
    public PGridBagConstraints(int gridx, int gridy)
    {
        this();
        // NONE is also the inherited default. Width, weights, anchor and insets stay at the
        // GridBagConstraints defaults.
        fill     = NONE;
        // update(int, int) is final, so this constructor call cannot reach a subclass override.
        update(gridx, gridy);
    }

    /**
     * Constructor which takes in coordinates and weights.
     * @param gridx
     * @param gridy
     * @param weightx
     * @param weighty
     */
    public PGridBagConstraints(int gridx, int gridy, double weightx, double weighty)
    {
        this(gridx, gridy);
        this.weightx = weightx;
        this.weighty = weighty;
    }

    /**
     * Constructor which takes in all GridBagConstraints
     * @param gridx			column
     * @param gridy
     * @param gridwidth
     * @param gridheight
     * @param weightx
     * @param weighty
     * @param anchor
     * @param fill
     * @param insets
     * @param ipadx
     * @param ipady
     */
    public PGridBagConstraints(int gridx, int gridy, int gridwidth, int gridheight, 
            double weightx, double weighty, int anchor, int fill, Insets insets,
            int ipadx, int ipady)
    {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }

    /**
     * Updates coordinates on the same instance.
     * 
     * @param gridx
     * @param gridy
     * @return
     */
    public final PGridBagConstraints update(int gridx, int gridy)
    {
        // One instance can be reused for many components because GridBagLayout copies the
        // constraints when a component is added.
        this.gridx      = gridx;
        this.gridy      = gridy;

        // Returning this allows chaining, e.g. add(c, gbc.update(0, 1)).
        return this;
    }

    /**
     * Updates coordinates, weights, etc. 
     * on the same instance.
     * @param gridx
     * @param gridy
     * @param weightx
     * @param weighty
     * @param fill
     * @return
     */
    public PGridBagConstraints update(int gridx, int gridy, double weightx, double weighty, int fill)
    {
        // Anchor, insets, span and padding are left unchanged.
        update(gridx, gridy);
        this.weightx = weightx;
        this.weighty = weighty;
        this.fill    = fill;

        return this;
    }
}
