/*
 * Carries one button's settings to ButtonPanel.createButtonPanel: text is both label and lookup
 * key, a null imageName gives a text-only button, and a null listener adds none.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.event.ActionListener;

public class ButtonSpec
{
    public String text;
    public String imageName;
    public int width;
    public int height;
    public ActionListener listener;

    public ButtonSpec(String buttonName, String imageName, int width, int height,
                      ActionListener listener )
    {
        this.text = buttonName;
        this.imageName = imageName;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }
}
