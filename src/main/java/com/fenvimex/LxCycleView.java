/*
 * Adapts LxDialogCycleView's two-callback listener to a tap-only interface. setOnItemClickListener
 * wraps the given listener and forwards taps, while long presses go to an empty method and are
 * dropped.
 */
package com.fenvimex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The category pages' image carousel: LxDialogCycleView, whose listener only hears taps.
 */
public class LxCycleView extends LxDialogCycleView {

    public LxCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(new LxDialogCycleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is captured when it is set; a null one fails only when a tap
                // arrives.
                onItemClickListener.onItemClick(view, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
