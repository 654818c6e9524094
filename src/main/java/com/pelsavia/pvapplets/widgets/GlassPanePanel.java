/*
 * Declares a panel that can install a glass pane in a given background colour and remove it later.
 */
package com.pelsavia.pvapplets.widgets;

import java.awt.Color;

public interface GlassPanePanel
{
    void installGlassPane(Color backgroundColour);
    void removeGlassPane();
}
