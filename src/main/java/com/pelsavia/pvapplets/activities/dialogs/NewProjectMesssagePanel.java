/*
 * Builds a bordered panel with a bold title bar, a localized HTML message, a "don't ask again"
 * check box and a close button, and shows it either in a popup menu anchored to a component or in
 * a dialog. Clicking a link in the message presses the close button first and then asks the
 * invoker to open help. Ticking the check box asks the invoker to store the PROJECT_MESSAGE_SHOWN
 * cookie. The close button disposes the dialog and hides the popup, if either has been created by
 * showDialog or showPopup.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.gantt.ExternalMethodInvoker;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

public class NewProjectMesssagePanel extends JPanel
{
  private static final long serialVersionUID = -2881117237755699903L;

  /**
   * Cookie name passed to the invoker's addCookie with the value "true" when the check box fires
   * an action.
   */
  public static final String PROJECT_MESSAGE_SHOWN = "ProjectMessageShown";
  
  /**
   * May be null; both the link handler and the check box handler skip the invoker call in that
   * case.
   */
  protected ExternalMethodInvoker m_invoker;
  protected JButton m_close;
  protected JCheckBox m_dontAskAgain;
  /**
   * Created anew by each showPopup call; the close button hides only the most recent one.
   */
  protected JPopupMenu m_popupMenu;
  protected JTextPane m_msgPane;
  protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();
  protected transient StringLocalizer m_localizer = null;
  /**
   * Null until showDialog runs; the close button disposes it when set.
   */
  private JDialog m_dialog;

  public NewProjectMesssagePanel(StringLocalizer localizer,
                                   ExternalMethodInvoker jsInvoker)
  {
      m_localizer = localizer;
      m_invoker = jsInvoker;
      initGUI();
  }

  /**
   * The center panel must be built before the message pane's height is read, and the bottom panel
   * before m_close is used, because those builders create m_msgPane and m_close.
   */
  private void initGUI()
  {
      setLayout(new BorderLayout(4, 4));

      setBorder(BorderFactory.createCompoundBorder(
          BorderFactory.createLineBorder(Color.BLACK),
          BorderFactory.createRaisedBevelBorder()));

      add(createCenterPanel(), BorderLayout.CENTER);

      // The bottom panel
      add(createBottomPanel(), BorderLayout.SOUTH);

      setOpaque(true);
      
      m_mouseEnterExitListener.setMouseListener(m_close);
      
      setMaximumSize(new Dimension(500, 4000));
      // Width is fixed at 500; height is the message pane's preferred height plus 200 for the
      // title and bottom rows, e.g. a 300-pixel message gives 500.
      setPreferredSize(new Dimension(500, m_msgPane.getPreferredSize().height + 200));
  }
  
  private Box createTopPanel()
  {
      JLabel title = new JLabel(m_localizer.getLocalString("gantt.newproject.message.1"));
      Font font = title.getFont();
      // Bold and five points larger than the label's default font, e.g. 12 becomes 17.
      title.setFont(font.deriveFont(Font.BOLD, font.getSize() +5));
    
      Box box = new Box(BoxLayout.X_AXIS);
      box.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
      box.setBackground(Color.WHITE);
      box.setOpaque(true);
      
      box.add(title);
      box.add(Box.createHorizontalGlue());
      box.add(new JLabel(ImageIconFactory.getInstance().getImageIcon("activity_view32.gif")));
      return box;
  }

  // create the center compononent
  protected JPanel createCenterPanel()
  {
      StringBuilder builder =new StringBuilder();
      builder.append("<html><body style='font: sans serif 11px'>");
      // Message keys 2 through 7 are appended in order, each followed by a newline, inside one
      // HTML body; key 1 is used as the title instead.
      for(int i=2;i<=7;i++){
        builder.append(m_localizer.getLocalString("gantt.newproject.message."+i)).append("\n");
          }
      builder.append("</body></html>");
      
      m_msgPane = new JTextPane();
      m_msgPane.setBackground(new Color(0xDFE4EF));
      m_msgPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
      m_msgPane.setContentType("text/html");
      m_msgPane.setText(builder.toString());
      ((HTMLDocument)m_msgPane.getDocument()).setBase(ImageIconFactory.class.getResource("/icons/"));
      m_msgPane.setEditable(false);
      m_msgPane.setMaximumSize(new Dimension(500, 3000));
      
      // The panel that will hold the content displayed
      JPanel panel = new JPanel(new BorderLayout());
      panel.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(0x949EB4)));
      panel.add(m_msgPane);
      
      JPanel panel1 = new JPanel(new BorderLayout());
      panel1.add(createTopPanel(), BorderLayout.NORTH);
      panel1.add(panel, BorderLayout.CENTER);
      panel1.setOpaque(false);
      
      HyperlinkListener o = new HyperlinkListener() {
        public void hyperlinkUpdate(HyperlinkEvent e)
        {
            // Only a click (ACTIVATED) reacts, not hovering. The panel is closed through doClick
            // before help opens, so the same close logic runs.
            if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
                m_close.doClick();
                if(m_invoker!=null){
                    m_invoker.invokeHelp();
                }
            }
        }
      };
      m_msgPane.addHyperlinkListener(o);

      return panel1;    
  }


  /**
   * Creates the bottom panel with the "don't ask again" check box and the close button
   *
   * @return A JPanel with the check box and the close button
   */
  protected JPanel createBottomPanel()
  {
      JPanel bottomPanel = new JPanel(new BorderLayout());
      
      m_dontAskAgain = new JCheckBox(m_localizer.getLocalString("gantt.message.dontaskagain"));
      m_dontAskAgain.setOpaque(false);
      m_dontAskAgain.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
            // Runs on each action event of the check box; nothing is written when there is no
            // invoker.
            if(m_invoker!=null){
                m_invoker.addCookie(PROJECT_MESSAGE_SHOWN, "true");
            }
        }
      });
      
      m_close = new PFlatButton(m_localizer.getLocalString("global.close"));
      m_close.setIcon(ImageIconFactory.getInstance().getImageIcon("cancel_icon.gif"));
      m_close.setBorderPainted(false);
      
      m_close.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              // Both containers are checked because the panel may have been shown by either
              // method, or by both.
              if(m_dialog!=null){
                  m_dialog.dispose();
              }
              if(m_popupMenu!=null){
                  m_popupMenu.setVisible(false);
              }
          }
      });

      bottomPanel.add(m_dontAskAgain, BorderLayout.WEST);
      bottomPanel.add(m_close, BorderLayout.EAST);
      bottomPanel.setBackground(Color.WHITE);

      return bottomPanel;
  }
  
  public void setBase(URL url)
  {
      ((HTMLDocument)m_msgPane.getDocument()).setBase(url);
  }
  
  /**
   * Centers the panel horizontally over the invoker, 2 pixels below its top edge; with an
   * 800-pixel invoker and a 500-pixel panel, x is (800 - 500) / 2 = 150.
   */
  public void showPopup(JComponent invoker){
    int thisWidth =getPreferredSize().width;
    int x = (invoker.getWidth() - thisWidth) / 2;
    int y = 2;
    
    m_popupMenu = new JPopupMenu();
    m_popupMenu.add(this);
    // The popup's own border and painting are turned off so only the panel's border shows.
    m_popupMenu.setBorder(BorderFactory.createEmptyBorder());
    m_popupMenu.setOpaque(false);
    m_popupMenu.setBorderPainted(false);
    m_popupMenu.show(invoker, x, y);
  }
  
  /**
   * The dialog from JOptionPane.createDialog is modal, so setVisible blocks until the close button
   * disposes it; its content pane is replaced by this panel before packing.
   */
  public void showDialog(JComponent parent)
  {
      JOptionPane pane = new JOptionPane("");
      m_dialog = pane.createDialog(parent, m_localizer.getLocalString("global.primavera"));
      m_dialog.setContentPane(this);
      m_dialog.pack();
      m_dialog.setLocationRelativeTo(parent);
      m_dialog.setResizable(true);
      m_dialog.setVisible(true);
  }
}
