/*
 * Shows a model field holding a fraction as a progress bar from 0 to 100, updated whenever the
 * model reports that field changed. A NaN value switches the bar to indeterminate mode; the
 * binding sends no change notifications of its own.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.tools.dbmti.actions.DataChangedListener;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import javax.swing.JComponent;
import javax.swing.JProgressBar;

public class PercentComponentBinding
  extends ComponentBinding
{
  private final JProgressBar m_progressBar = new JProgressBar();
  
  public PercentComponentBinding(InteractorData model, String fieldId)
  {
    super(model, fieldId);
    
    this.m_progressBar.setMaximum(100);
    this.m_progressBar.setMinimum(0);
    
    model.addDataChangedListener(new DataChangedListener()
    {
      public void onDataChanged(InteractorData data, String changedFieldId)
      {
        if (PercentComponentBinding.this.getFieldId().equals(changedFieldId))
        {

          // A parse failure is printed and leaves 0.0, so the bar drops to empty; the text "NaN"
          // parses to NaN and turns on indeterminate mode.
          double value = 0.0D;
          try
          {
            value = Double.parseDouble(data.getValue(PercentComponentBinding.this.getFieldId()));
          }
          catch (Throwable e)
          {
            e.printStackTrace();
          }
          if (Double.isNaN(value))
          {
            PercentComponentBinding.this.m_progressBar.setIndeterminate(true);
          }
          else
          {
            PercentComponentBinding.this.m_progressBar.setIndeterminate(false);
            // Example: "0.375" gives 37.5, and the int cast truncates it to 37.
            PercentComponentBinding.this.m_progressBar.setValue((int) (100.0D * value));
          }
        }
      }
    });
  }
  
  /**
   * Display only, so there is nothing to report.
   */
  public void addChangeListener(ValueChangedListener listener) {}
  
  public String getComponentData()
  {
    // Returns the bar's fraction from 0.0 to 1.0, so setting 0.375 reads back as 0.37.
    return Double.toString(this.m_progressBar.getPercentComplete());
  }
  
  public JComponent[] getComponents()
  {
    return new JComponent[] { this.m_progressBar };
  }
  
  public void setComponentData(String s)
  {
    // Non-numeric text throws NumberFormatException and null throws NullPointerException, leaving
    // the bar unchanged.
    double newValue = Double.parseDouble(s);
    if (Double.isNaN(newValue))
    {
      this.m_progressBar.setIndeterminate(true);
    }
    else
    {
      this.m_progressBar.setIndeterminate(false);
      this.m_progressBar.setValue((int) (100.0D * newValue));
    }
  }
}
