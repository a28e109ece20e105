/*
 * A spinner dialog that cannot be closed by back press or an outside touch, so the code that shows
 * it must call dismiss itself. A rotate animation turns the loading image around its own center
 * without end.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context,R.style.loading_dialog);
        initView(context);
    }

    private void initView(Context context){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        ImageView ivLoading = findViewById(R.id.iv_loading);

        // Rotates from 0 to 360 degrees about a pivot at 0.5 of the view's own width and height,
        // which is its center.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        //LinearInterpolator 为匀速
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full turn takes 1000 ms, and INFINITE repeats it until the view goes away.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setFillAfter(true);
        // The guard skips the animation if the layout has no iv_loading. setAnimation only
        // attaches it, and it starts when the view is next drawn.
        if (ivLoading != null) {
            ivLoading.setAnimation(rotateAnimation);
        }

    }
}
