package com.pelsavia.ucr;

/** A folder of a content repository. */
public class UCRFolder extends UCRContent
{
    /**
     * Always Folder; only UCRReference can report a type chosen at run time.
     */
    @Override
    public UCRContentType getUCRContentType() { return UCRContentType.Folder; }
}
