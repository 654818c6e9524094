// Stand-in for ILOG JViews (not served by any registry): a Swing action with a name, icon, accelerator and descriptions.
package ilog.views.gantt.action;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class IlvAction extends AbstractAction {
    public IlvAction(String name, Icon icon, KeyStroke accelerator, String shortDescription, String longDescription) {
        super(name, icon);
        putValue(ACCELERATOR_KEY, accelerator); putValue(SHORT_DESCRIPTION, shortDescription); putValue(LONG_DESCRIPTION, longDescription);
    }
    public String getName() { return (String) getValue(NAME); }
    public void setName(String name) { putValue(NAME, name); }
    public KeyStroke getAccelerator() { return (KeyStroke) getValue(ACCELERATOR_KEY); }
    public String getShortDescription() { return (String) getValue(SHORT_DESCRIPTION); }
    public String getLongDescription() { return (String) getValue(LONG_DESCRIPTION); }
    public void setShortDescription(String s) { putValue(SHORT_DESCRIPTION, s); }
    public void setLongDescription(String s) { putValue(LONG_DESCRIPTION, s); }
    public Icon getIcon() { return (Icon) getValue(SMALL_ICON); }
    public void setIcon(Icon icon) { putValue(SMALL_ICON, icon); }
    public void setMnemonic(int c) { putValue(MNEMONIC_KEY, c); }
    public int getMnemonic() { Object v = getValue(MNEMONIC_KEY); return v == null ? 0 : (Integer) v; }
}
