package com.pelsavia.jpeg2k.support;

/** Dialog delegate of the stand-alone application. */
public class FrameDialogDelegate extends DialogDelegate {
}
