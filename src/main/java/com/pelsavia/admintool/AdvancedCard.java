/*
 * Builds a Swing panel with a left-aligned label above a progress bar that runs from 0 to 100. The
 * label text comes from the given resource bundle, and callers then move the bar through
 * setProgress.
 */
package com.pelsavia.admintool;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

/**
 * <P>This class is responsible to create a GUI that shows a progress bar
 * with a progress label.
 */

public class AdvancedCard extends JPanel
{
    private JLabel progressLabel;
    private JProgressBar progressBar;
    
    private ResourceBundle bundle;
    
    /**
     * Constructor 
     */
    public AdvancedCard(ResourceBundle bundle)
    {
        // The bundle must be stored before buildLayout runs, because the label text is looked up
        // there; a bundle lacking LBL_PROGRESS makes construction throw.
        this.bundle = bundle;
        buildLayout();
    }
    
    private void buildLayout()
    {
        setBorder(new EmptyBorder(20, 10, 10, 10));
        setLayout(new BorderLayout());
        
        JPanel jpnlAdvanced = new JPanel();
        jpnlAdvanced.setLayout( new BoxLayout(jpnlAdvanced, BoxLayout.Y_AXIS) );
        
        JPanel jpnlProgressLbl = new JPanel();
        jpnlProgressLbl.setBorder(new EmptyBorder(100, 0, 0, 0));
        jpnlProgressLbl.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        progressLabel = new JLabel(bundle.getString("LBL_PROGRESS"));
        jpnlProgressLbl.add(progressLabel);
        jpnlAdvanced.add(jpnlProgressLbl);
        
        JPanel jpnlProgress = new JPanel();
        jpnlProgress.setLayout(new BorderLayout());
        // The 0 to 100 range lets a value read as a percentage, and with the string painted the
        // bar shows it as text, such as 40%.
        progressBar = new JProgressBar(0,100);
        progressBar.setStringPainted(true);
        progressLabel.setLabelFor(progressBar);
        
        jpnlProgress.add(progressBar, BorderLayout.NORTH);
        jpnlAdvanced.add(jpnlProgress);
        add(jpnlAdvanced, BorderLayout.NORTH);
        // The empty centre panel takes the remaining height, keeping the progress block at the
        // top.
        add(new JPanel(), BorderLayout.CENTER);
    }
    
    /**
     * Sets the current progress bar value.
     */
    public void setProgress(int value)
    {
        // The bar's default range model clamps values outside 0 to 100.
        progressBar.setValue(value);
    }

}
