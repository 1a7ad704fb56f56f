/*
 * Loading dialog built from load_dialog, with animated jumping dots on its label and the waiting
 * animation on its image. Every constructor runs init after the superclass constructor, so the
 * views and animation exist before show or dismiss runs. The animation starts when the dialog is
 * shown and is cleared when it is dismissed.
 */
package com.quaviren.dldp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.dldp.R;

import net.frakbot.jumpingbeans.JumpingBeans;

public class CustomDialog extends Dialog {
    private Context context = null;
    ImageView img;
    TextView tv_load;
    private Animation operatingAnim;
    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    public CustomDialog(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * Loads the content view and looks up both views once; the linear interpolator keeps the
     * waiting animation at constant speed instead of easing in and out.
     */
    private void init(){
        this.setContentView(R.layout.load_dialog);
        img=(ImageView) findViewById(R.id.img);
        tv_load=(TextView) findViewById(R.id.tv_load);

        JumpingBeans.with(tv_load).appendJumpingDots().build();

        operatingAnim = AnimationUtils.loadAnimation(context, R.anim.waiting);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
    }

    /**
     * Does nothing when no context was stored; otherwise shows the dialog first, then starts the
     * animation on the image.
     */
    @Override
    public void show() {
        if (context != null) {
            super.show();
            if(operatingAnim==null){
                img=(ImageView) findViewById(R.id.img);
            }
            img.startAnimation(operatingAnim);
        }
    }

    @Override
    public void dismiss() {

        // The animation is cleared only when one was loaded in init.
        if (context != null) {
            super.dismiss();
            if(operatingAnim!=null){
                img.clearAnimation();
            }
        }
    }

}
