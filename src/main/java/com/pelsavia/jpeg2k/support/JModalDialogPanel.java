package com.pelsavia.jpeg2k.support;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * A modal dialog panel shown in an applet's layered pane that can be moved with the mouse.
 * 
 * While it is visible, the components of the applet's content pane are disabled.
 **/
public class JModalDialogPanel extends JPanel
{
    private static final long serialVersionUID = -8451469247490956918L;

    protected JApplet CParent = null; // parent applet

    protected JLayeredPane CPane = null; // the pane that owns the dialog
    protected JComponent CCaller = null; // the component that triggered the dialog

    private Point dragOffset; // the current mouse clicked offset
    private boolean addOverride = false;

    private final JModalDialogBack modalBack = new JModalDialogBack();

    private JPanel contentPanel = new JPanel();

    JPanel titleBar = new JPanel();

    private JLabel captionLabel = new JLabel();

    JButton closeButton = new JButton();

    private JPanel clientPanel = new JPanel();

    /**
     * Constructor. Sets up the dialog.
     * 
     * @param parent
     *            the Applet who owns this dialog; its layered pane shows the dialog.
     **/
    public JModalDialogPanel(JApplet parent)
    {
        addOverride = true;
        CParent = parent;
        if (CParent != null) {
            CPane = CParent.getLayeredPane();
        }

        // Unlike JAppletDialog, this panel does not take focus on request.
        setRequestFocusEnabled(false);
        setLayout(null);
        setForeground(Color.black);
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setSize(311, 236);
        contentPanel.setLayout(new BorderLayout(2, 2));
        add(contentPanel);
        contentPanel.setFont(new Font("Dialog", Font.PLAIN, 12));
        contentPanel.setBounds(0, 0, 312, 234);
        titleBar.setLayout(null);
        contentPanel.add(titleBar);
        titleBar.setBackground(new Color(0, 0, 128));
        titleBar.setFont(new Font("Dialog", Font.PLAIN, 12));
        titleBar.setBounds(0, 0, 312, 21);
        captionLabel.setRequestFocusEnabled(false);
        captionLabel.setText("Exploring");
        captionLabel.setLabelFor(titleBar);
        captionLabel.setOpaque(true);
        titleBar.add(captionLabel);
        captionLabel.setBackground(new Color(64, 0, 128));
        captionLabel.setForeground(Color.white);
        captionLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        captionLabel.setBounds(7, 3, 278, 15);
        titleBar.add(closeButton);
        closeButton.setFont(new Font("Dialog", Font.BOLD, 12));
        closeButton.setBounds(290, 3, 15, 14);
        clientPanel.setLayout(null);
        // Once the constructor ends, further adds go to clientPanel.
        contentPanel.add("Center", clientPanel);
        clientPanel.setFont(new Font("Dialog", Font.PLAIN, 12));
        clientPanel.setBounds(0, 0, 312, 234);
        addOverride = false;

        // create handlers for mouse events
        PressHandler p = new PressHandler(this);
        titleBar.addMouseListener(p);
        DragHandler d = new DragHandler(this);
        titleBar.addMouseMotionListener(d);
        closeButton.addMouseListener(p);

        // set up ui on appletdialog
        setupDecorations();

    }

    /**
     * set up the close icon and the border
     **/
    private void setupDecorations()
    {
        // Throws NullPointerException when Messages.images is null, unlike JAppletDialog, which
        // checks.
        Image im = Messages.images.getImage("CLOSEX");
        closeButton.setIcon(new ImageIcon(im));
        contentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    /** Default Constructor. Assumes no parent Applet */
    public JModalDialogPanel()
    {
        this(null);
    }

    @Override
    public void doLayout()
    {
        Dimension size = getSize();
        contentPanel.setBounds(0, 0, size.width, size.height);
        titleBar.setBounds(2, 2, size.width - 4, 20);
        closeButton.setBounds(size.width - 22, 2, 16, 16);
        captionLabel.setBounds(2, 0, size.width - 24, 20);
        clientPanel.setBounds(1, 21, size.width - 4, size.height - 24);
        super.doLayout();
    }

    private void setChildrenEnabled(Component[] comps, boolean enabled)
    {
        // Recurses through nested containers so every descendant gets the same enabled state.
        for (Component comp : comps) {
            comp.setEnabled(enabled);
            if (comp instanceof Container) {
                setChildrenEnabled(((Container) comp).getComponents(), enabled);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void setVisible(boolean b)
    {
        if (b) {
            // Disable the applet's components, so they get
            // 'ghosted' out
            setChildrenEnabled(CParent.getRootPane().getContentPane().getComponents(), false);
            modalBack.setBounds(0, 0, 10000, 10000);
            CPane.add(modalBack, JLayeredPane.MODAL_LAYER);

            CPane.add(this, JLayeredPane.MODAL_LAYER);
            CPane.moveToFront(this);
            this.requestFocus();

        }
        else {
            // Re-enables every child, including any disabled before the dialog opened.
            setChildrenEnabled(CParent.getRootPane().getContentPane().getComponents(), true);
            CPane.remove(this);
            CPane.remove(modalBack);
        }
        // Called for both showing and hiding, after the layered pane has been updated.
        super.setVisible(b);
        CParent.repaint();
    }

    /**
     * insure the dialog is centred in the parent applet window
     **/
    public void centerDialog()
    {
        Dimension myD = getSize();
        Dimension localD = CParent.getSize();
        int x = localD.width / 2 - myD.width / 2;
        int y = localD.height / 2 - myD.height / 2;
        setLocation(x, y);
    }

    /**
     * add the component to the client panel.
     * 
     * @param comp
     *            the component you want to add to the panel
     **/
    @Override
    public Component add(Component comp)
    {
        if (addOverride) return super.add(comp);
        // adjust clientArea size to be at least the size of the new
        // component
        if (getSize().width < comp.getSize().width) {
            super.setSize(comp.getSize().width, getSize().height);
        }
        if (getSize().height < comp.getSize().height) {
            super.setSize(getSize().width, comp.getSize().height);
        }
        return clientPanel.add(comp);
    }

    /** add the component to the client panel at the specified index. */
    @Override
    public synchronized Component add(Component comp, int index)
    {
        if (addOverride) return super.add(comp, index);
        return clientPanel.add(comp, index);
    }

    /** lets an add or a set layout act on this panel instead of the client panel */
    public void setAddOverride(boolean a)
    {
        addOverride = a;
    }

    /** add the component to the client panel. */
    @Override
    public synchronized Component add(String name, Component comp)
    {
        if (addOverride) return super.add(name, comp);
        return clientPanel.add(name, comp);
    }

    /** a layout on the main panel only while the add override is set. */
    @Override
    public void setLayout(LayoutManager l)
    {
        if (addOverride) super.setLayout(l);
    }

    /**
     * sets the text on the caption.
     * 
     * @param s
     *            the string which will be used for the caption
     **/
    public void setCaption(String s)
    {
        captionLabel.setText(s);
    }

    /**
     * Records the drag offset when the mouse is pressed on the title bar or caption.
     * 
     * @param e
     *            MouseEvent
     **/
    public void mouseDown(MouseEvent e)
    {

        // Must run before mouseDrag, which reads dragOffset.
        if (e.getSource() == titleBar || e.getSource() == captionLabel) {
            // make a note of the offset
            dragOffset = e.getPoint();

        }
    }

    /**
     * Handles a mouse drag action on the dialog. If it occurs on the title bar or caption, the dialog moves, kept
     * within the parent applet.
     * 
     * @param e
     *            MouseEvent
     **/
    public void mouseDrag(MouseEvent e)
    {
        if ((e.getSource() == titleBar || e.getSource() == captionLabel)) {
            // drag the dialog and update the window.

            int xDiff = e.getX() - dragOffset.x;
            int yDiff = e.getY() - dragOffset.y;
            Point loc = getLocation();
            Dimension sz = CParent.getSize();
            loc.x += xDiff;
            loc.y += yDiff;

            // keep the dialog inside the applet
            loc.x = Math.max(loc.x, 0);
            loc.y = Math.max(loc.y, 0);
            loc.x = Math.min(loc.x, sz.width - 20);
            loc.y = Math.min(loc.y, sz.height - 20);

            setLocation(loc.x, loc.y);
            repaint();
        }
    }

    public void update()
    {
        // paints the panel right away with its own graphics
        paint(getGraphics());
    }

    /** set the component that created this dialog */
    public void setCaller(JComponent caller)
    {
        CCaller = caller;
    }

    /** Sets the icon of the caption bar. */
    public void setCaptionIcon(ImageIcon ico)
    {
        captionLabel.setIcon(ico);
    }

    /** Sets the icon for the close button. */
    public void setCloseIcon(ImageIcon ico)
    {
        closeButton.setIcon(ico);
    }

    /** override setSize to take the title bar size into account */
    @Override
    public void setSize(int width, int height)
    {
        // The height given excludes the title bar, which is added to it.
        super.setSize(width, height + titleBar.getSize().height);
    }

    /** enable/disable the close button */
    public void enableClose(boolean b)
    {
        closeButton.setEnabled(b);
    }

    @Deprecated
    public void sendActionMessage(Object a)
    {

    }

}
