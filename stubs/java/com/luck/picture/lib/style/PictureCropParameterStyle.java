package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector 2.x's PictureCropParameterStyle (com.luck.picture.lib; no registry
 * serves it). The stand-in picker does not crop, so this is a type only.
 */
public class PictureCropParameterStyle {
}
