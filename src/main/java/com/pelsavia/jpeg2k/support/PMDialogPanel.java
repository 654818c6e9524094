package com.pelsavia.jpeg2k.support;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.WindowId;

/**
    Provides a common superclass for dialogs.
    The dialog is shown through a delegate that depends on whether
    the root parent is a JApplet or not.

    Dialogs that return a value from getWindowId() have their
    bounds stored in the application settings and restored from them.
*/

public abstract class PMDialogPanel extends JPanel {
	private static final long serialVersionUID = -3802734601258250462L;
	/**
	 * Shared by every dialog; it must be set before any dialog is built, since the constructor
	 * picks the delegate from it.
	 */
	private static Component rootParent;
	
	private Component parentComponent;
    private final DialogDelegate delegate;
    /**
     * Set on the first setVisible call, whether showing or hiding.
     */
    private boolean firstShow = true; //NOTE: 'invisible' is NOT the same as 'have never been shown'
    
	
	
	
	public PMDialogPanel() {
		// Fixed at construction, so a later setRootParent does not affect existing dialogs.
		delegate = (getRootParent() instanceof JApplet) ? new AppletDialogDelegate() : new FrameDialogDelegate();
	}
	
	/**
	 * Call this method to set up the dialog.
	 * @param parentComponent The Applet, or the Frame from whence this was called.
	 * @param title  The title of the window.
	 */
	public void initDialog(Component parentComponent, String title, boolean resizable) {
		this.parentComponent = parentComponent;
		
		delegate.init(this, parentComponent, title, resizable);
	}
	
	

	

	public static void setRootParent(Component parent) {
		rootParent = parent;
	}

	public static Component getRootParent() {
		return rootParent;
	}

	/**
	 * Show the dialog.
	 */
	public void showDialog() {
	    // Escape is bound on each show; getRootPane must not be null at this point.
	    setupEscapeAction(getRootPane());
	    delegate.show();
	}
	
	/*
	 * Returns the component that should get the focus when the dialog opens,
	 * by default the one chosen by the delegate.
	 */
	protected Component getInitialFocusComponent() {
	    return delegate.getInitialFocusComponent();
	}
	
	
	/**
	 * Stores the window bounds and disposes of the dialog.
	 */
	public void dispose() {
	    // Bounds are saved before dispose, while the delegate can still report them.
	    storeWindowBounds();
	    delegate.dispose();
	}
	
	/**
	 * @param b <code>true</code> to make the window open, <code>false</code> to make the window closed.
	 */
	@Override
    public void setVisible(boolean b) {
		//Warns when a dialog instance is shown more than once
	    if (!firstShow) Messages.log("Warning: A dialog is being launched a second time without being reinstantiated. This may cause JAWS to not read control titles correctly.");
	    firstShow = false;
	    
	    if (b == true)
	        delegate.show();
	    else
	        { storeWindowBounds(); delegate.hide(); }
	}
	
	/** 
	    @return true if window is showing, false otherwise.
	*/
	@Override
    public boolean isVisible() {
	    // Visibility comes from the delegate, not from this panel; isSuperVisible gives the
	    // panel's own flag.
	    return delegate.isVisible(this);
	}

	public boolean isSuperVisible() {
	    return super.isVisible();
	}
	
	/**
	 * Sets the title of the dialog.
	 * @param s, the title as a String.
	 */
	public void setTitle(String s) {
	    delegate.setTitle(s);
	}

	/**
	 * Centers the dialog.
	 */
	public void centerDialog()  {
	    delegate.centerDialog(this);
	}
	
	/**
	 * Sets whether the user can resize the dialog.
	 */
	public void setResizable(boolean b) {
	    delegate.setResizable(b);
	}
	
	/**
	 * Allows a dialog to be dragged out of the way.
	 */
	public void allowDragging(boolean b) {
	    delegate.allowDragging(b);
	}
	
	/** 
	 * Shows or hides the title bar.
	 */ 
	public void showTitleBar(boolean b) {
	    delegate.showTitleBar(b);
	}
	
	/**
	 * Set the dialog to be closeable.
	 */
	public void setCloseable(boolean b) {
	    delegate.setCloseable(b);
	}

	/**
	 * Allows the dialog to have a default button when the enter key is pressed.
	 */
	public void setDefaultButton(JButton b) {
	    delegate.setDefaultButton(b);
	}
	
	/**
	 * Get the JDialog that is providing the surrounding window.
	 */
	public JDialog getAppDialog() {
	    return delegate.getDialog();
	}
	
	
	protected void setupEscapeAction(JRootPane pane) {
	    pane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "escapeAction");
	    pane.getActionMap().put("escapeAction", new EscapeAction(this));
	}
	
	private Rectangle getStoredBounds() {
	    return delegate.getBounds();
	}
	
	private void setStoredBounds(Rectangle r) {
	    delegate.setBounds(r);
	}
	
	/**
	 * Sets the dialog at its stored bounds,
	 * or passes null if the dialog has no window id.
	 */
	protected void restoreWindowBounds() {
	    WindowId wid = getWindowId();
	    if (wid != null)
	        setStoredBounds(AppSettings.getInstance().getWindowBounds(wid));
	    else
	        setStoredBounds(null);
	}
	
	/**
	 * Stores the current bounds of the dialog.
	 * Only stored if the dialog is supposed to be saved.
	 */
	protected void storeWindowBounds() {
	    WindowId wid = getWindowId();
	    if (wid != null)
	        AppSettings.getInstance().setWindowBounds(wid, delegate.getBounds());
	}
	
	/**
	 * Only return a value here if this dialog is supposed to be returned to its old location.
	 */
	public WindowId getWindowId() {
	    // Subclasses return an id to have their bounds saved and restored; null turns both off.
	    return null;
	}
	
}
