package com.luck.picture.lib.style;

/**
 * Stand-in for PictureSelector 2.x's PictureWindowAnimationStyle (com.luck.picture.lib; no
 * registry serves it). The system picker runs its own animations, so the ones given are not used.
 */
public class PictureWindowAnimationStyle {

    public void ofAllAnimation(int enterAnimation, int exitAnimation) {
        // not used by the system picker
    }
}
