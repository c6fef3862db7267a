package com.fenvorix.flash.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    // Uses the width spec for both dimensions so the view stays square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout height constraints have no effect here.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
