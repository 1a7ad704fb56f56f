package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector 2.x's PictureParameterStyle (com.luck.picture.lib; no registry
 * serves it). The system picker keeps its own look, so this only carries the flag callers read.
 */
public class PictureParameterStyle {
    public boolean isChangeStatusBarFontColor;
}
