package com.pelsavia.integration.app.common.gui;

import java.awt.event.ActionListener;

/**
 * Provides a simple way to collect the information needed to build a button
 * for use within a JButtonPanel
 *
 */

public class ButtonInfo
{

    /**
     * Public constructor.
     *
     * @param buttonName name of button
     * @param imageName name of image
     * @param width width
     * @param height height
     * @param listener action listener
     */
    public ButtonInfo(String buttonName, String imageName, int width,
                      int height, ActionListener listener)
    {
        // Values are stored as given with no checks; JButtonPanel uses width and height as the
        // button bounds and skips a null listener.
        this.buttonName = buttonName;
        this.imageName = imageName;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    /**
     * Button name
     */
    public String buttonName;
    /**
     * Image name
     */
    public String imageName;
    /**
     * Button width
     */
    public int width;
    /**
     * Button height
     */
    public int height;
    /**
     * Button listener
     */
    public ActionListener listener;
}
