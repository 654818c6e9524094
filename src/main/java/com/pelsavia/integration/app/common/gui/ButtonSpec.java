/*
 * Plain mutable holder for one button's label, optional icon path, pixel size and optional
 * listener, read field by field by ButtonPanel.createPanel.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.event.ActionListener;

public class ButtonSpec {

    public String label;
    public String iconPath;
    public int width;
    public int height;
    public ActionListener listener;

    public ButtonSpec(String label, String iconPath, int width, int height, ActionListener listener) {
        this.label = label;
        this.iconPath = iconPath;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

}
