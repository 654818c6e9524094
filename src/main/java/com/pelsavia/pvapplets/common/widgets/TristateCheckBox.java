/*
 * A check box with a third, indeterminate state. Its model keeps a Boolean in which null means
 * indeterminate and false is reported to the base model. paintComponent draws a short dash when
 * the state is null.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.JCheckBox;
import javax.swing.UIManager;

public class TristateCheckBox extends JCheckBox 
{
    private static final long serialVersionUID = -3864724136203229293L;

    public TristateCheckBox() 
    {
	    super();
	    setModel(new ThreeStateToggleButtonModel());
    }

    @Override
    public void paintComponent(Graphics g) 
    {
	    super.paintComponent(g);
	    // The dash is drawn from the whole component's size, at its centre: a 2-pixel stroke from
	    // midX-2 to midX+2.
	    if (getSelected() == null) 
	    {
		    int dY = getSize().height;
		    int dX = getSize().width;
		    int midY = dY/2;
		    int midX = dX/2;
		    Graphics2D g2 = (Graphics2D)g;
		    g2.setStroke(new BasicStroke(2));
		    g2.setColor(UIManager.getColor("CheckBox.darkShadow"));
	        g2.draw(new Line2D.Float(midX-2,midY,midX+2,midY));
	    }
    }

    public Boolean getSelected() 
    {
	    // The cast relies on the constructor having installed ThreeStateToggleButtonModel.
	    return ((ThreeStateToggleButtonModel)model).getSelected();
    }

    /**
     * A primitive true or false resolves to the inherited setSelected(boolean) instead, which goes
     * through the model's state machine rather than setting the state directly.
     */
    public void setSelected(Boolean selected) 
    {
	    ((ThreeStateToggleButtonModel)model).setSelected(selected);
    }

    class ThreeStateToggleButtonModel extends ToggleButtonModel 
    {
	    private static final long serialVersionUID = 1340011663709891754L;
	    private Boolean selectionState;
		
	    public Boolean getSelected() 
        {
	    	return selectionState;
	    }

	    public void setSelected(Boolean selected) 
        {
	    	selectionState = selected;
	    	super.setSelected(selectionState == null ? false : selectionState);
	    }

	    /**
	     * A click passes the negated base selection, so the states cycle. From deselected, true is
	     * passed and the state becomes null. From null, true is passed again and the state becomes
	     * selected. From selected, false is passed and the state becomes deselected.
	     */
	    @Override
        public void setSelected(boolean selected) 
        {
	    	//state machine
	    	if(selectionState == null) 
            {
				// indeterminate to selected
				selectionState = true;
				super.setSelected(true);
			}
            else if(selectionState && !selected)
            {
				// selected to deselected
				selectionState = false;
				super.setSelected(false);
			}
			else if(!selectionState && selected)
            {
				// deselected to indeterminate
				selectionState = null;
				super.setSelected(false);
			}
	    }
    }

}
