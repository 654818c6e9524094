package com.pelsavia.jpeg2k.support;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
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
 * A dialog panel shown in an applet's layered pane that can be moved with the mouse.
 **/
public class JAppletDialog extends JPanel
{
    private static final long serialVersionUID = -790189174665948033L;

    /**
     * Null when built with the default constructor; showing, hiding or centering then throws
     * NullPointerException.
     */
    protected JApplet CParent = null; // parent applet

    protected JLayeredPane CPane = null; // the pane that owns the dialog
    protected JComponent CCaller = null; // the component that triggered the dialog

    private Point dragOffset; // the current mouse clicked offset
    /**
     * While true, add and setLayout act on this panel itself instead of being routed to
     * clientPanel.
     */
    private boolean addOverride = false;

    private boolean modal = true;

    private final JModalDialogBack modalBack = new JModalDialogBack();

    private final DragFrame dragFrame = new DragFrame();

    private MouseHandler mouseHandler; // handles the mouse events

    private JPanel contentPanel = new JPanel();

    JPanel titleBar = new JPanel();

    JButton closeButton = new JButton();

    private JLabel captionLabel = new JLabel();

    private JPanel clientPanel = new JPanel();

    /**
     * Constructor. Sets up the dialog.
     * 
     * @param parent
     *            the Applet who owns this dialog; its layered pane shows the dialog.
     **/
    public JAppletDialog(JApplet parent)
    {
        // The dialog's own chrome must be added to this panel, not to clientPanel, so routing is
        // switched off until setup ends.
        addOverride = true;
        CParent = parent;
        if (CParent != null) {
            CPane = CParent.getLayeredPane();
        }

        setRequestFocusEnabled(true);
        setLayout(null);
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setSize(311, 236);
        contentPanel.setLayout(null);
        add(contentPanel);
        contentPanel.setFont(new Font("Dialog", Font.PLAIN, 12));
        contentPanel.setBounds(0, 0, 312, 234);
        titleBar.setLayout(null);
        contentPanel.add(titleBar);
        titleBar.setBackground(new Color(0, 0, 128));
        titleBar.setFont(new Font("Dialog", Font.PLAIN, 12));
        titleBar.setBounds(0, 0, 312, 20);
        closeButton.setRequestFocusEnabled(false);
        closeButton.setFocusPainted(false);
        titleBar.add(closeButton);
        closeButton.setFont(new Font("Dialog", Font.BOLD, 12));
        closeButton.setBounds(291, 4, 17, 13);
        captionLabel.setRequestFocusEnabled(false);
        captionLabel.setText(" Exploring");
        captionLabel.setOpaque(true);
        captionLabel.setLabelFor(titleBar);
        titleBar.add(captionLabel);
        captionLabel.setBackground(new Color(64, 0, 128));
        captionLabel.setForeground(Color.white);
        captionLabel.setBounds(0, 0, 312, 20);
        clientPanel.setLayout(null);
        contentPanel.add(clientPanel);
        clientPanel.setFont(new Font("Dialog", Font.PLAIN, 12));
        clientPanel.setBounds(0, 22, 312, 212);
        addOverride = false;

        // create handlers for mouse events
        MotionListener m = new MotionListener(this);
        titleBar.addMouseMotionListener(m);
        // This local shadows the mouseHandler field, which therefore stays null.
        MouseHandler mouseHandler = new MouseHandler(this);
        closeButton.addMouseListener(mouseHandler);
        titleBar.addMouseListener(mouseHandler);
        final KeyListener keyListener = new KeyHandler(this);
        addKeyListener(keyListener);

        // set up ui on appletdialog
        setupDecorations();
    }

    /** Default Constructor. Assumes no parent Applet */
    public JAppletDialog()
    {
        this(null);
    }

    /**
     * set up the close icon, the border and the drag frame
     **/
    private void setupDecorations()
    {
        // Without Messages.images no close icon, border or drag frame is set up, and the drag
        // frame never joins the pane.
        if (Messages.images == null) return;

        Image im = Messages.images.getImage("CLOSEX");
        closeButton.setIcon(new ImageIcon(im));
        closeButton.setMnemonic(KeyEvent.VK_ESCAPE);

        contentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        dragFrame.setVisible(false);
        FrameBorder border = new FrameBorder(this, Color.gray, 3);
        dragFrame.setBorder(border);
        // Needs CPane, so a null parent with Messages.images set throws NullPointerException
        // here.
        CPane.add(dragFrame,JLayeredPane.POPUP_LAYER);
    }

    /**
     * {@inheritDoc}
     * 
     * Reorient based on real size.
     **/
    @Override
    public void doLayout()
    {
        // The fixed bounds set in the constructor are replaced here by bounds that follow the
        // current size.
        Dimension size = getSize();
        contentPanel.setBounds(0, 0, size.width, size.height);
        titleBar.setBounds(2, 2, size.width - 4, 20);
        closeButton.setBounds(size.width - 22, 2, 16, 16);
        captionLabel.setBounds(2, 0, size.width - 24, 20);
        clientPanel.setBounds(1, 21, size.width - 4, size.height - 24);
        super.doLayout();
    }

    /**
     * {@inheritDoc}
     * 
     * inserts the panel into the applet's modal layer
     **/
    @Override
    public synchronized void setVisible(boolean b)
    {
        if (b) {
            if (modal) {
                // A large fixed size that covers the whole applet, so the shield catches its
                // input.
                modalBack.setBounds(0, 0, 10000, 10000);
                // The shield goes in before the dialog so the dialog, moved to front, lies above
                // it in the same layer.
                CPane.add(modalBack, JLayeredPane.MODAL_LAYER);
            }
            CPane.add(this, JLayeredPane.MODAL_LAYER);
            CPane.moveToFront(this);
            requestFocus();
            super.setVisible(true);
        }
        else {
            // modal should not change while the dialog is shown, or the shield is left in the pane
            // or never removed.
            if (modal) {
                CPane.remove(modalBack);
            }
            CPane.remove(this);
            super.setVisible(b);
            CParent.repaint();
            CParent.requestFocus();
        }
    }

    public void setModal(boolean modal)
    {
        this.modal = modal;
    }

    public boolean isModal()
    {
        return this.modal;
    }

    /**
     * insure the dialog is centred in the parent applet window
     **/
    public void centerDialog()
    {
        Dimension myD = getSize();
        Dimension localD = CParent.getSize();
        // A dialog larger than the applet gets a negative offset; e.g. 400 wide in 300 gives x =
        // -50.
        int x = localD.width / 2 - myD.width / 2;
        int y = localD.height / 2 - myD.height / 2;
        setLocation(x, y);
    }

    /** add the component to the client panel. */
    @Override
    public Component add(Component comp)
    {
        // Grows this panel so it is at least as large as the new component before adding it to
        // clientPanel.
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
        // Otherwise the call is ignored, so the client panel keeps its null layout.
        if (addOverride) super.setLayout(l);
    }

    /** sets the text on the caption. */
    public void setCaption(String s)
    {
        captionLabel.setText(" " + s);
    }

    public void mousePressed(MouseEvent e)
    {
        // dragOffset is set here; mouseDrag and mouseReleased need a prior press or they throw
        // NullPointerException.
        if (e.getSource() == titleBar || e.getSource() == captionLabel) {
            // make a note of the offset
            dragOffset = e.getPoint();
            dragFrame.setSize(getSize());
            dragFrame.setLocation(getLocation());
            dragFrame.setVisible(true);
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (e.getSource() == titleBar || e.getSource() == captionLabel) {
            // The dialog moves only on release, by the distance from the press point; the drag
            // frame shows the outline meanwhile.
            int xDiff = e.getX() - dragOffset.x;
            int yDiff = e.getY() - dragOffset.y;
            int newX = getLocation().x + xDiff;
            int newY = getLocation().y + yDiff;
            setLocation(newX, newY);
            dragFrame.setVisible(false);
            this.repaint();
        }
    }

    /**
     * Handles a mouse drag action on the dialog. If it occurs on the title bar or caption, the drag frame follows the
     * mouse.
     * 
     * @param e
     *            MouseEvent
     **/
    public void mouseDrag(MouseEvent e)
    {
        if ((e.getSource() == titleBar || e.getSource() == captionLabel)) {
            // move the drag frame and update it.
            int xDiff = e.getX() - dragOffset.x;
            int yDiff = e.getY() - dragOffset.y;
            int newX = getLocation().x + xDiff;
            int newY = getLocation().y + yDiff;
            dragFrame.setLocation(newX, newY);
            dragFrame.repaint();
        }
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
        // The height given excludes the title bar; e.g. setSize(300, 200) with a 20-pixel bar
        // makes the panel 300 by 220.
        super.setSize(width, height + titleBar.getSize().height);
    }

    /** enable/disable the close button */
    public void enableClose(boolean b)
    {
        closeButton.setEnabled(b);
    }

    /** shows or hides the close button */
    public void showClose(boolean b)
    {
        closeButton.setVisible(b);
    }

    /** shows or hides the title bar */
    public void showTitleBar(boolean b)
    {
        titleBar.setVisible(b);
    }

    public void allowDragging(boolean b)
    {
        // Adding or removing a null listener has no effect, so dragging is never changed.
        if (b) titleBar.addMouseListener(null);
        else titleBar.removeMouseListener(null);
    }

    @Deprecated
    public void sendActionMessage(Object a)
    {

    }

     final void handleEscape(KeyEvent ke) {
     if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
     setVisible(false);
     }

     }

    /**
     * Shows the outline of the dialog while it is being dragged.
     **/
    class DragFrame extends JComponent
    {

        private static final long serialVersionUID = 1629119333929856136L;

        public DragFrame()
        {

        }

    }

    /**
     * A transparent shield in front of the applet while a modal dialog is shown. It enables the listed event types
     * so that it receives those events itself.
     **/
    class JModalDialogBack extends JPanel
    {

        private static final long serialVersionUID = 8895905561610739436L;

        public JModalDialogBack()
        {
            super();
            setOpaque(false);
            // Enabling these events makes the shield consume them, so mouse and key input does not
            // reach components beneath it.
            enableEvents(AWTEvent.MOUSE_EVENT_MASK);
            enableEvents(AWTEvent.ACTION_EVENT_MASK);
            enableEvents(AWTEvent.FOCUS_EVENT_MASK);
            enableEvents(AWTEvent.KEY_EVENT_MASK);
            enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            enableEvents(AWTEvent.TEXT_EVENT_MASK);
            enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
            enableEvents(AWTEvent.CONTAINER_EVENT_MASK);
        }
    }

}
