package com.pelsavia.jpeg2k.support;

import java.awt.Component;
import java.awt.Window;

/** Dialog delegate of the applet: dialogs without a parent window belong to the applet's frame. */
public class AppletDialogDelegate extends DialogDelegate {
  @Override
  protected Window owner(Component parent) {
    Window w = super.owner(parent);
    // The applet's frame is used only when the parent has no window and main exists.
    return w != null || Messages.main == null ? w : Messages.main.m_appletJFrame;
  }
}
