package com.pelsavia.pvapplets.common.calendar;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 
 * A SpinField allows the user to choose between a range of numeric values.
 * 
 */
public class SpinField extends JPanel implements ActionListener,
    AdjustmentListener
{
  private static final long serialVersionUID = 7730524157181987888L;

  protected JScrollBar scrollBar;

  protected TimeTextField textField;

  boolean textEdited = false;

  private int max;

  private int min = 0;

  private int value;

  /**
	 * Creates a SpinField with the initial and minimum values set to zero and
	 * the maximum value set to 100.
	 */
  public SpinField()
  {
    super();
    max = 100;
    value = 0;
    setLayout(new BorderLayout());
    // The initial text only sizes the field; the scroll bar and value start at 0.
    textField = new TimeTextField("2000");
    textField.addActionListener(this);
    textField.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent event)
      {
        if (event.getKeyCode() != KeyEvent.VK_ENTER)
        {
          textEdited = true;
        }
      }

    });
    add(textField, BorderLayout.CENTER);

    scrollBar = new JScrollBar(Adjustable.VERTICAL, 0, 0, 0, 100);
    scrollBar.setPreferredSize(new Dimension(scrollBar.getPreferredSize().width,
        textField.getPreferredSize().height));
    scrollBar.setMinimum(min);
    scrollBar.setMaximum(max);
    // The scroll bar runs inverted: value v is shown at position max + min - v, so moving up
    // raises the value. With min 0 and max 100, value 30 sits at 70.
    scrollBar.setValue(max + min - value);
    scrollBar.setVisibleAmount(0);
    scrollBar.addAdjustmentListener(this);
    add(scrollBar, BorderLayout.EAST);
  }

  /**
	 * Sets the SpinFields's maximum value.
	 * 
	 * @param newMaximum
	 *           the maximum value
	 */
  public void setMaximum(int newMaximum)
  {
    max = newMaximum;
    scrollBar.setMaximum(max);
  }

  /**
	 * Gets the SpinField's maximum value.
	 * 
	 * @return the maximum value
	 */
  public int getMaximum()
  {
    return max;
  }

  /**
	 * Sets the SpinField's minimum value.
	 * 
	 * @param newMinimum
	 *           the minimum value
	 */
  public void setMinimum(int newMinimum)
  {
    min = newMinimum;
    scrollBar.setMinimum(min);
  }

  /**
	 * Gets the SpinField's minimum value.
	 * 
	 * @return the minimum value
	 */
  public int getMinimum()
  {
    return min;
  }

  /**
	 * Sets the SpinField's current value.
	 * 
	 * @param newValue
	 *           the new value
	 */
  public void setValue(int newValue)
  {
    // This public setter clamps to 1975..2099 before the min/max clamp below, so the effective
    // range is the narrower of the two.
    if (newValue < 1975)
    {
      newValue = 1975;
    }

    if (newValue > 2099)
    {
      newValue = 2099;
    }
    setValue(newValue, true, true);
  }

  /**
	 * Gets the SpinField's current value.
	 * 
	 * @return the current value
	 */
  public int getValue()
  {
    return value;
  }

  /**
	 * Returns the year typed in the text field when it has at least four
	 * characters, otherwise the current value.
	 * 
	 * @return the year
	 */
  public int getYear()
  {
    // Text of four or more characters is parsed without checking it is numeric, so non-digit text
    // throws NumberFormatException here.
    if (textField.getText() != null && textField.getText().length() > 3)
    {
      return Integer.parseInt(textField.getText());
    }

    return value;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Get the value the user typed in, then call setValue to make
    // sure it is valid. Note that setValue clips the value to the
    // maximum and minimum, so we never have to worry about textfield
    // being out of bounds.
    String valueTyped = textField.getText();
    // Pressing Enter commits the typed text, so the edited flag is cleared and the next scroll bar
    // move steps from the value normally.
    textEdited = false;

    if (valueTyped != null && valueTyped.length() > 0)
    {
      setValue(Integer.parseInt(textField.getText()));
    }
    else
    {
      // Empty text commits 2001.
      setValue(2001);
    }
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // After typing without Enter, the first scroll bar move adds one to the typed number instead
    // of using the bar position; empty text gives 0, which then clamps to 1975.
    if (textEdited)
    {
      textEdited = false;
      String valueTyped = textField.getText();
      if (valueTyped != null && valueTyped.length() > 0)
      {
        setValue(Integer.parseInt(valueTyped) + 1);
      }
      else
      {
        setValue(0);
      }

    }
    else
    { // the value and the text field are updated,
      // but not the scroll bar
      setValue(max + min - e.getValue(), true, false);
    }
  }

  protected void setValue(int newValue, boolean updateTextField,
      boolean updateScrollbar)
  {
    int oldValue = value;

    if (newValue < min)
    {
      value = min;
    }
    else if (newValue > max)
    {
      value = max;
    }
    else
    {
      value = newValue;
    }

    if (updateTextField)
    {
      textField.setText(Integer.toString(value));
      textField.setForeground(Color.black);
    }

    if (updateScrollbar)
    {
      scrollBar.setValue(max + min - value);
    }

    // Fire value change (PCE)
    this.firePropertyChange("value", oldValue, value);
  }
}
