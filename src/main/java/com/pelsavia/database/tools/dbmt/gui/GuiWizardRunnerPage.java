/*
 * Holds one wizard page's Swing panels and its per-field lookup maps for a GuiWizardRunner. The
 * runner adds the padded outer panel to its content pane and removes it again. Callers fill the
 * inner content panel and the maps, and getBinding and getTextBinding read back from those same
 * maps.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class GuiWizardRunnerPage
  implements InteractorPage
{
  private final JPanel m_contentPanel = new JPanel();
  private final JPanel m_outerPanel = new JPanel();
  private final Map<String, ComponentBinding> m_bindingMap = new HashMap<String, ComponentBinding>();
  private final Map<String, JTextArea> m_textMap = new HashMap<String, JTextArea>();
  private final GuiWizardRunner m_runner;

  public GuiWizardRunnerPage(GuiWizardRunner runner)
  {
    // A one-cell GridLayout makes the content panel fill the outer panel inside the border.
    m_outerPanel.setLayout(new GridLayout(1, 1));
    m_outerPanel.add(m_contentPanel);
    m_outerPanel.setBorder(createContentAreaBorder());
    m_runner = runner;
  }

  /**
   * Create an empty border that pads the content area.
   */
  private Border createContentAreaBorder()
  {
    // Padding of 20 pixels on top, 40 on the left and right, and none at the bottom.
    return BorderFactory.createEmptyBorder(20, 40, 0, 40);
  }

  public Action getNextAction()
  {
    // Returns the action of the runner's NEXT button.
    return m_runner.getButton(WizardNavigationAction.NEXT).getAction();
  }

  public final ComponentBinding getBinding(String fieldId)
  {
    return m_bindingMap.get(fieldId);
  }

  public final JTextArea getTextBinding(String fieldId)
  {
    return m_textMap.get(fieldId);
  }

  public JPanel getContainerPanel()
  {
    return m_outerPanel;
  }

  public JPanel getContentPanel()
  {
    return m_contentPanel;
  }

  /**
   * Returns the live map rather than a copy, so bindings a caller puts in are the ones getBinding
   * later returns.
   */
  public final Map<String, ComponentBinding> getBindingMap()
  {
    return m_bindingMap;
  }

  public void setPageSize(Dimension d)
  {
    m_outerPanel.setMinimumSize(d);
    m_outerPanel.setMaximumSize(d);
    m_outerPanel.setPreferredSize(d);

    // The content panel's minimum size comes from the components it holds at this moment, so
    // calling this before the page is laid out pins a size that ignores fields added later.
    Dimension containerSize = m_contentPanel.getMinimumSize();

    m_contentPanel.setMinimumSize(containerSize);
    m_contentPanel.setMaximumSize(containerSize);
    m_contentPanel.setPreferredSize(containerSize);
  }

  public Map<String, JTextArea> getTextBindingMap()
  {
    return m_textMap;
  }

}
