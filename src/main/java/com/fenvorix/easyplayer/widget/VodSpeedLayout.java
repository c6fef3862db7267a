/*
 * Inflates a panel of six speed labels and binds them with ButterKnife during construction.
 * setChecked recolours the labels by index: the label at the given position takes the
 * speed_checked_color resource and all the others turn white.
 */
package com.fenvorix.easyplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorix.easyplayer.R;

/**
 * VOD倍速布局
 */
public class VodSpeedLayout extends FrameLayout {
    /**
     * The six labels, in index order 0 to 5 as setChecked uses them.
     */
    @BindView(R.id.tv_0_5)
    public TextView mTv050;
    @BindView(R.id.tv_0_75)
    public TextView mTv075;
    @BindView(R.id.tv_1_0)
    public TextView mTv100;
    @BindView(R.id.tv_1_25)
    public TextView mTv125;
    @BindView(R.id.tv_1_5)
    public TextView mTv150;
    @BindView(R.id.tv_2_0)
    public TextView mTv200;

    public VodSpeedLayout(Context context) {
        super(context);
        initView();
    }

    public VodSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VodSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor. Binding must come before the listener setup, because the label
     * fields stay null until ButterKnife.bind fills them.
     */
    public final void initView() {
        View v = inflate(getContext(), R.layout.layout_vod_speed, this);
        ButterKnife.bind(this, v);
        mTv050.setOnClickListener(v1 -> {

        });
        mTv075.setOnClickListener(v1 -> {

        });
        mTv100.setOnClickListener(v1 -> {

        });
        mTv125.setOnClickListener(v1 -> {

        });
        mTv150.setOnClickListener(v1 -> {

        });
        mTv200.setOnClickListener(v1 -> {

        });
    }

    /**
     * Index 0 is mTv050 and index 5 is mTv200. Any other value, such as -1 or 6, leaves all six
     * labels white.
     */
    private void setChecked(int position) {
        int checkedColor = getResources().getColor(R.color.speed_checked_color);
        mTv050.setTextColor(position == 0 ? checkedColor : Color.WHITE);
        mTv075.setTextColor(position == 1 ? checkedColor : Color.WHITE);
        mTv100.setTextColor(position == 2 ? checkedColor : Color.WHITE);
        mTv125.setTextColor(position == 3 ? checkedColor : Color.WHITE);
        mTv150.setTextColor(position == 4 ? checkedColor : Color.WHITE);
        mTv200.setTextColor(position == 5 ? checkedColor : Color.WHITE);
    }

    public void setOnSpeedClickListener(SpeedClickListener listener) {

    }

    public interface SpeedClickListener {

    }
}
