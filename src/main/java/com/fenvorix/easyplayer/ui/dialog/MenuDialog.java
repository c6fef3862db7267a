/*
 * Shows a list of MenuModel items in a RecyclerView inside a styled alert dialog, optionally with
 * a title and a size set as fractions of the screen. Items are rendered through a MultiTypeAdapter
 * with SimpleMenuBinder registered for MenuModel. Clicks go through that binder to the caller's
 * listener and then, by default, dismiss the dialog. The title and divider start hidden with a
 * spacer in their place, and setTitle swaps them. The size ratios are applied in show, after the
 * window exists.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import me.drakeet.multitype.MultiTypeAdapter;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.binder.SimpleMenuBinder;
import com.fenvorix.easyplayer.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends AlertDialog {
    @BindView(R.id.rv_source)
    public RecyclerView mRvSource;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.v_divider)
    public View mVDivider;
    @BindView(R.id.space)
    public Space mSpace;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;
    public Activity activity;
    /**
     * When true, the dialog closes right after the caller's item listener returns.
     */
    public boolean dismissOnItemClick = true;

    public SimpleMenuBinder binder = new SimpleMenuBinder();
    /**
     * Shared with adapter, which reads this list directly; adding to it must be followed by a
     * notify call, as addItems does.
     */
    public List<Object> items = new ArrayList<>();
    public MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    /**
     * Fractions of the screen size; 0 leaves that dimension at the dialog's default. Example:
     * heightRatio 0.5 on a 1920-pixel-high display gives a 960-pixel window.
     */
    public double heightRatio = 0;
    public double widthRatio = 0;

    public MenuDialog(Activity activity) {
        super(activity, 2131689672);
        this.activity = activity;
        View view = View.inflate(activity, 2131427425, null);
        setView(view);
        ButterKnife.bind(this, view);
        mRvSource.setAdapter(adapter);
        // The list is still empty here, so registering after setAdapter is in time for the first
        // bind.
        adapter.register(MenuModel.class, binder);
        mTvTitle.setVisibility(View.GONE);
        mVDivider.setVisibility(View.GONE);
        mSpace.setVisibility(View.VISIBLE);
    }

    public MenuDialog setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mVDivider.setVisibility(View.VISIBLE);
        mSpace.setVisibility(View.GONE);
        mTvTitle.setText(title);
        return this;
    }

    public MenuDialog addItems(List<MenuModel> items) {
        // Appends rather than replaces; calling twice shows both lists, duplicates included.
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        return this;
    }

    public MenuDialog setItemClickListener(SimpleMenuBinder.OnItemClickListener listener) {
        // The caller's listener runs first, then the dialog closes if dismissOnItemClick is set.
        binder.setOnItemClickListener(position -> {
            listener.onItemClick(position);
            if (dismissOnItemClick) {
                dismiss();
            }
        });
        return this;
    }


    @Override
    public void show() {
        super.show();

        if (heightRatio != 0 || widthRatio != 0) {
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            //此处按屏幕比例设置窗体大小，注意一定要在show方法调用后再写设置窗口大小的代码，否则不起效果
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
                if (heightRatio != 0) {
                    // The int cast truncates toward zero, e.g. 1080 * 0.33 = 356.4 becomes 356.
                    p.height = (int) (dm.heightPixels * heightRatio);
                }
                if (widthRatio != 0) {
                    p.width = (int) (dm.widthPixels * widthRatio);
                }
                getWindow().setAttributes(p);     //设置生效
            }
        }
    }

}
