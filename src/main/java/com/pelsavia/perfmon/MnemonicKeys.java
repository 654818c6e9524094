/*
 * Holds shared int key codes, mostly KeyEvent VK_ constants, that implementing classes pass to
 * setMnemonic on buttons and check boxes. The load-settings dialog takes keys 28 to 31 for its
 * title, color, scale and visible check boxes, giving T, C, S and V.
 */
package com.pelsavia.perfmon;

import java.awt.event.KeyEvent;

/**
 * An interface used to house mnemonic key constants
 *
 */
public interface MnemonicKeys
{

    public static final int MNEMONIC_KEY_1 = KeyEvent.VK_F;
    public static final int MNEMONIC_KEY_2 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_3 = KeyEvent.VK_O;
    /**
     * Several constants share a key, such as VK_O in keys 3 and 4, and VK_S in keys 2, 6, 7, 15,
     * 25 and 30. Any panel or menu that uses two of them together ends up with duplicate
     * mnemonics.
     */
    public static final int MNEMONIC_KEY_4 = KeyEvent.VK_O;
    public static final int MNEMONIC_KEY_5 = 2;
    public static final int MNEMONIC_KEY_6 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_7 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_8 = 2;
    public static final int MNEMONIC_KEY_9 = KeyEvent.VK_A;
    public static final int MNEMONIC_KEY_10 = KeyEvent.VK_E;
    public static final int MNEMONIC_KEY_11 = KeyEvent.VK_U;
    public static final int MNEMONIC_KEY_12 = KeyEvent.VK_P;
    public static final int MNEMONIC_KEY_13 = KeyEvent.VK_X;
    public static final int MNEMONIC_KEY_14 = KeyEvent.VK_E;
    public static final int MNEMONIC_KEY_15 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_16 = KeyEvent.VK_R;
    public static final int MNEMONIC_KEY_17 = KeyEvent.VK_V;
    public static final int MNEMONIC_KEY_18 = KeyEvent.VK_C;
    public static final int MNEMONIC_KEY_19 = KeyEvent.VK_L;
    public static final int MNEMONIC_KEY_20 = KeyEvent.VK_F5;
    
    /**
     * VK_UNDEFINED is KeyEvent's code for a key that is not known.
     */
    public static final int MNEMONIC_KEY_21 = KeyEvent.VK_UNDEFINED;

    public static final int MNEMONIC_KEY_22 = KeyEvent.VK_H;

    public static final int MNEMONIC_KEY_23 = KeyEvent.VK_A;
    public static final int MNEMONIC_KEY_24 = KeyEvent.VK_E;
    public static final int MNEMONIC_KEY_25 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_26 = KeyEvent.VK_C;
    public static final int MNEMONIC_KEY_27 = KeyEvent.VK_P;
    /**
     * Keys 28 to 31 are set in that order on the four check boxes of the load-settings dialog.
     */
    public static final int MNEMONIC_KEY_28 = KeyEvent.VK_T;

    public static final int MNEMONIC_KEY_29 = KeyEvent.VK_C;
    public static final int MNEMONIC_KEY_30 = KeyEvent.VK_S;
    public static final int MNEMONIC_KEY_31 = KeyEvent.VK_V;

}
