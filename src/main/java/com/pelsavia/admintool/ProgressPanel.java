/*
 * Shows a progress label above a bar running from 0 to 100 with its percentage text painted,
 * pushed down from the top by a 100-pixel border. Callers update the bar through setProgress.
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

/** Progress panel displayed as an indicator that the tool is working. */
public class ProgressPanel
    extends JPanel
{
    private static final long serialVersionUID = 6795556439272654089L;

    private JLabel label;
    private JProgressBar progressBar;

    private ResourceBundle bundle;

    public ProgressPanel(ResourceBundle bundle)
    {
        super();

        this.bundle = bundle;
        
        buildUi();
    }

    /** Build the Java Swing UI. */
    private void buildUi()
    {
        setBorder(new EmptyBorder(20, 10, 10, 10));

        setLayout(new BorderLayout());        

        JPanel ctrPanel = new JPanel();
        ctrPanel.setLayout(new BoxLayout(ctrPanel, BoxLayout.Y_AXIS));

        JPanel topMessagePanel = new JPanel();
        topMessagePanel.setBorder(new EmptyBorder(100, 0, 0, 0));
        topMessagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));        

        label = new JLabel(bundle.getString("LBL_PROGRESS"));
        topMessagePanel.add(label);
        
        ctrPanel.add(topMessagePanel);

        {
            JPanel progPanel = new JPanel();
            progPanel.setLayout(new BorderLayout());

            // The range of 0 to 100 matches the percent passed to setProgress, so a value of 50
            // fills half the bar and shows 50%.
            progressBar = new JProgressBar(0, 100);
            progressBar.setStringPainted(true);
            label.setLabelFor(progressBar);
            progPanel.add(progressBar, BorderLayout.NORTH);

            ctrPanel.add(progPanel);
        } // end block

        add(ctrPanel, BorderLayout.NORTH);

        // The empty pad panel takes the remaining center space, so the bar keeps its preferred
        // height at the top.
        JPanel pad2 = new JPanel();
        add(pad2, BorderLayout.CENTER);
    }

    /** Sets the percent completeness of the progress bar. */
    public void setProgress(int percent)
    {
        // JProgressBar clamps values outside its range, so a percent below 0 or above 100 shows as
        // 0 or 100.
        progressBar.setValue(percent);
    }
}
