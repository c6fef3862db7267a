/*
 * Dialog that inflates a snack layout with a title and a subtitle, and places its window at the
 * bottom of the screen once shown. Callers fill the title and subtitle views through public
 * fields. The progress bar is looked up but not kept.
 */
package com.bytedance.bdtracker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.snackdialog.R;

public class SnackDialog extends Dialog {
    public TextView titleView;

    public TextView subTitleView;

    public SnackDialog(Context context) {
        super(context, R.style.SnackDialogStyle);
        View view = View.inflate(context, R.layout.snack_dialog, null);
        titleView = view.findViewById(R.id.title);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        subTitleView = view.findViewById(R.id.subTitle);
        setContentView(view);
    }

    @Override
    public void show() {
        // The layout step runs after super.show() on every show. A null window skips it.
        super.show();
        Window window = getWindow();

        if (null != window) {
            Display d = window.getWindowManager().getDefaultDisplay();

            Point size = new Point();

            d.getSize(size);

            // set the content to occupy the proportion of the screen
            WindowManager.LayoutParams p = window.getAttributes();

            // The factor 1.0 gives the full screen width; for example, a display 1080 px wide
            // gives 1080.
            p.width = (int) (size.x * 1.0);

            window.setGravity(Gravity.BOTTOM);
        }
    }
}
