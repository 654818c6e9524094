package com.pelsavia.scheduler.datagen;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

//
// This class is shown to display the progress of the progress properties
// in job service data generation that is taking place.
// 
class ProgressFrame extends JFrame
{
	private static final long serialVersionUID = 7947563355363620788L;
	
	JProgressBar progressBar = new JProgressBar(0, 100);
	
	//
	// This constructor creates the progress frame with a progress bar
	// and a content panel.
	//
	public ProgressFrame()
	{
		super("Creating job svc entries for all projects...");
		progressBar.setStringPainted(true);
		
		Container c = getContentPane();

		JPanel contentPanel = new JPanel();
		c.add(contentPanel);
		contentPanel.setLayout(new BorderLayout(8, 8));
		contentPanel.setBorder(BorderFactory.createEtchedBorder());
		contentPanel.add(progressBar);

		c.add(contentPanel, BorderLayout.CENTER);

		pack();
	}

	//
	// This method updates the progress value in the progress frame and
	// ensures that the progress isn't beyond its range
	//
	public void setProgress(float progress)
	{
		// Values are clamped to 0..100 to match the bar range set in the field initializer.
		if (progress < 0)
			progress = 0;
		else if (progress > 100)
			progress = 100;

		final int progressValue = (int)progress;

		// Update on the event dispatch thread
		SwingUtilities.invokeLater(
			new Runnable()
			{
				public void run()
				{
					progressBar.setValue(progressValue);
				}
			}
		);
	}
	
}
