package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Font;

import javax.swing.Icon;

import com.pelsavia.integration.app.common.gui.BevelButton;

/**
 * Only the no-argument constructor applies the SansSerif font. The icon and text constructors keep
 * BevelButton's default font.
 */
public class SansSerifButton extends BevelButton {
  /**
   * Constructor; uses the SansSerif font
   */
  public SansSerifButton() {
    super();
    init();
  }

  /**
   * Constructor
   * @param icon <code>Icon</code>
   */
  public SansSerifButton(Icon icon) {
    super(icon);
  }

  /**
   * Constructor
   * @param text <code>String</code>
   */
  public SansSerifButton(String text) {
    super(text);
  }

  /**
   * Constructor
   * @param text <code>String</code>
   * @param icon <code>Icon</code>
   */
  public SansSerifButton(String text, Icon icon) {
    super(text, icon);
  }

  /**
   * Initialize: set SansSerif font
   */
  private void init()
  {
    this.setFont( new Font( "SansSerif", Font.PLAIN, 12 ) );
  }
}
