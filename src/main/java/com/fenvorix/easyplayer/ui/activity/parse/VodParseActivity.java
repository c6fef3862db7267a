/*
 * Shows the detail page for one parsed video result and lets the user play, like, copy and share
 * its links. initView reads the result model from the launching Intent, builds the player and an
 * ad control, and asks the presenter's model to parse the detail. a(BaseDetailModel) then fills
 * the page, loads the episode list into the player and wires the m3u8, share and download lists.
 * Episode playback and the like state are keyed by the result link, so HistoryStore and
 * LocalVodDatabase calls must use that same link for progress and likes to carry over between
 * visits. Back handling, full screen and player release all go through shouldExit.
 */
package com.fenvorix.easyplayer.ui.activity.parse;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.LocalVodDatabase;
import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.VodParseView;
import com.bytedance.bdtracker.EpisodeSheetDialog;
import com.bytedance.bdtracker.VodPlayerBuilder;
import com.bytedance.bdtracker.VodParseCallback;
import com.bytedance.bdtracker.VodParsePresenter;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.VideoParseSheet;
import com.bytedance.bdtracker.FileUtils;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvorix.easy.machine.model.BaseDetailModel;
import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easy.machine.model.BaseVodModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseMvpActivity;
import com.fenvorix.easyplayer.model.MenuModel;
import com.fenvorix.easyplayer.ui.dialog.MenuDialog;
import com.fenvorix.easyplayer.widget.DetailVodCSJView;
import com.fenvorix.easyplayer.widget.VodListLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * desc   : 解析式播放详情页面
 */
public class VodParseActivity extends BaseMvpActivity<VodParsePresenter> implements VodParseView , CustomAdapt {

    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.ib_like)
    public AppCompatImageButton mIbLike;
    @BindView(R.id.pb_loading)
    public ProgressBar mPbLoading;
    @BindView(R.id.ll_vod)
    public LinearLayout mLlVod;
    @BindView(2131231241)
    public VideoView mVideoView;
    @BindView(R.id.nsv)
    public NestedScrollView mNsv;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public AppCompatTextView mTvSubTitle;
    @BindView(R.id.tv_vod_name)
    public AppCompatTextView mTvVodName;
    @BindView(R.id.tv_description)
    public AppCompatTextView mTvDescription;
    @BindView(R.id.vll_m3u8)
    public VodListLayout mVllM3u8;
    @BindView(R.id.vll_share)
    public VodListLayout mVllShare;
    @BindView(R.id.vll_download)
    public VodListLayout mVllDownload;
    @BindView(R.id.ll_ad_description)
    public LinearLayout mLlAdDescription;

    /**
     * Set from the launching Intent in initView. Most handlers read it without a null check,
     * because they are only wired when it was present.
     */
    public BaseResultModel resultModel;
    /**
     * Stays null until a(BaseDetailModel) runs. The like button checks it so a record is never
     * written before the cover URL is known.
     */
    public BaseDetailModel detailModel;

    /**
     * Created only when resultModel is present. Used to feed titles and URLs to the player and to
     * switch episodes by index.
     */
    public VodPlayerBuilder playerController;

    /**
     * Overlay control added to the player. When ConfigManager.isFlagSaved() is true, playback
     * waits for the user to click it.
     */
    public DetailVodCSJView adView;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press while playing always shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_parse_vod;
    }

    @Override
    public void initView() {
        mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        // The presenter is created and given this view before parseDetail runs, so the callback
        // built from it can reach this activity.
        presenter = new VodParsePresenter();
        presenter.view = this;
        // If the extra is missing, nothing below runs: the player, ad view and lists are never set
        // up, and the page only shows its initial layout.
        resultModel = (BaseResultModel) getIntent().getSerializableExtra(le.a(new byte[]{}, new byte[]{}));
        if (resultModel != null) {
            le.a(new byte[]{}, new byte[]{});
            resultModel.toJson();
            mTvSubTitle.setText(resultModel.getBaseRuleModel().getName());
            mTvVodName.setText(resultModel.getResultTitle());

            // 设置当前视频的喜欢状态
            boolean isLiked = LocalVodDatabase.getInstance(this)
                    .isRecordExists(resultModel.getResultLink(), le.a(new byte[]{}, new byte[]{}));
            // The like icon comes from whether LocalVodDatabase already holds a record for this
            // result link. The click handler uses the same check to toggle.
            mIbLike.setImageResource(isLiked ? R.drawable.ic_vod_like_true : R.drawable.ic_vod_like_false);

            // Each with* call adds a control to the player bound to mVideoView. The built
            // controller is kept for episode switching and the thumbnail view.
            playerController = new VodPlayerBuilder()
                    .bind(mVideoView)
                    .withEpisodeControls()
                    .withScaleControls()
                    .withSpeedControls()
                    .withLockControls()
                    .withErrorView()
                    .withProgressManager()
                    .withOrientation()
                    .withCompleteView();

            // 切换剧集时同步列表选中项并记录当前集数
            playerController.setOnEpisodeChangedListener(index -> {
                // Keeps the list highlight in step with the player, scrolls the page back to the
                // top, then saves the episode index. For example, switching to episode index 3
                // stores "3" under the result link, which restoreEpisodeProgress reads back on the
                // next visit.
                mVllM3u8.setChecked(index);
                mNsv.scrollTo(0, 0);
                HistoryStore.getInstance().put(resultModel.getResultLink(),
                        String.valueOf(index), le.a(new byte[]{}, new byte[]{}));
            });

            adView = new DetailVodCSJView(this);
            // Adding the ad view as a control component places it inside the player's controller,
            // so it draws over the video.
            playerController.getController().addControlComponent(new IControlComponent[]{adView});

            adView.setOnAdViewClickListener(() -> {
                // Clicking the ad clears it and hides the ad note, then starts playback from the
                // saved episode. When the ad path is taken, this is the only place playback
                // begins.
                adView.reset();
                mLlAdDescription.setVisibility(View.GONE);
                restoreEpisodeProgress();
            });

            // a(BaseDetailModel) is the VodParseView method that fills the page. It hides the
            // progress bar, so the page stays in its loading state until that method runs.
            presenter.model.parseDetail(resultModel, new VodParseCallback(presenter));
        }
    }



    @OnClick({R.id.ib_back, R.id.ib_like, R.id.tv_description})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The back button gets the same full-screen and double-press handling as the
                // system back key. It calls finish() only when shouldExit allows it.
                if (shouldExit()) {
                    finish();
                }
                break;
            case R.id.ib_like:
                if (detailModel != null) {
                    // The cover URL from detailModel is stored in the record, together with the
                    // result's JSON and link.
                    String title = resultModel.getResultTitle();
                    String source = resultModel.getBaseRuleModel().getName();
                    String videoUrl = detailModel.getCover();
                    boolean isLiked = LocalVodDatabase.getInstance(this)
                            .isRecordExists(resultModel.getResultLink(), le.a(new byte[]{}, new byte[]{}));
                    // Toggles the like state. When there is no record, one is inserted and the
                    // icon turns filled. Otherwise updateRecord is called for the link and the
                    // icon goes back to unliked.
                    if (!isLiked) {
                        LocalVodDatabase.getInstance(this)
                                .insertRecord(title, videoUrl, source,
                                        resultModel.toJson(), resultModel.getResultLink(),
                                        AppUtils.getCurrentDate(), le.a(new byte[]{}, new byte[]{}));
                        mIbLike.setImageResource(R.drawable.ic_vod_like_true);
                    } else {
                        LocalVodDatabase.getInstance(this).updateRecord(resultModel.getResultLink(), le.a(new byte[]{}, new byte[]{}));
                        mIbLike.setImageResource(R.drawable.ic_vod_like_false);
                    }
                }
                break;
            case R.id.tv_description:
                // Shows the whole description text from mTvDescription in a dialog.
                AlertDialog dialog = new AlertDialog.Builder(this,  R.style.BottomSheetDialog).create();
                String describe = mTvDescription.getText().toString();
                dialog.setMessage(describe);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 恢复上次播放进度
     */
    public final void restoreEpisodeProgress() {
        // Reads the saved episode for this result link as a string and passes it through
        // Integer.valueOf. The stored value must parse as an int, or a NumberFormatException is
        // thrown before playEpisode runs.
        String episode = HistoryStore.getInstance()
                .get(resultModel.getResultLink(),
                        le.a(new byte[]{}, new byte[]{}),
                        le.a(new byte[]{}, new byte[]{}));
        int index = Integer.valueOf(episode);
        playerController.playEpisode(index);
    }

    /**
     * 判断是否应该退出页面
     *
     * @return true：退出；false：不退出
     */
    public final boolean shouldExit() {
        // Leaving full screen uses up the press. While playing, a second press within 2000 ms is
        // needed. For example, a press at t=10000 shows the toast and stores 10000; a press at
        // 11500 (diff 1500) releases the player and exits, while one at 12500 (diff 2500) shows
        // the toast again. When not playing, the player is released and the page exits at once.
        if (mVideoView.isFullScreen()) {
            // 先交由播放器退出当前状态，页面不退出
            mVideoView.stopFullScreen();
            return false;
        } else if (mVideoView.isPlaying()) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return false;
            } else {
                mVideoView.release();
                return true;
            }
        } else {
            mVideoView.release();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Skipping super.onBackPressed() keeps the activity open when shouldExit returned false.
        if (!shouldExit()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view binding never completed. shouldExit may
        // already have released the player, so release can run twice on exit.
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the player with the activity lifecycle. These calls run even when no
        // result was loaded and nothing is playing.
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    public final String buildVodText(List<BaseVodModel> items) {
        // Builds one line per item: its name, a separator from le.a, its URL, then "\n". Two items
        // give two lines, in list order. An empty list gives "".
        StringBuilder text = new StringBuilder();
        int length = items.size();
        for (int i = 0; i < length; i++) {
            text.append(items.get(i).getName()).append(le.a(new byte[]{}, new byte[]{})).append(items.get(i).getUrl()).append("\n");
        }
        return text.toString();
    }

    @Override
    public void a(BaseDetailModel baseDetailModel) {
        // Saved first, because the like button and the copy-all actions read detailModel later.
        detailModel = baseDetailModel;
        le.a(new byte[]{}, new byte[]{});
        StringBuilder paramSting = new StringBuilder();
        paramSting.append(le.a(new byte[]{}, new byte[]{}))
                .append(detailModel.toJson());
        // 满足配置条件时保存一条记录
        if (HistoryStore.getInstance()
                .get(le.a(new byte[]{}, new byte[]{}),
                        le.a(new byte[]{}, new byte[]{}),
                        le.a(new byte[]{}, new byte[]{}))
                .equals(le.a(new byte[]{}, new byte[]{}))) {
            String title = resultModel.getResultTitle();
            String source = resultModel.getBaseRuleModel().getName();
            String imgUrl = detailModel.getCover();
            LocalVodDatabase.getInstance(this).insertRecord(title, imgUrl, source,
                    resultModel.toJson(), resultModel.getResultLink(), AppUtils.getCurrentDate(),
                    le.a(new byte[]{}, new byte[]{}));
        }

        // 加载完成，显示界面
        mPbLoading.setVisibility(View.GONE);
        // Hides the progress bar and shows the content only once parsing has succeeded.
        mLlVod.setVisibility(View.VISIBLE);

        ImageView imageView = playerController.getLoadingView().getThumbView();
        // The cover is loaded into the player's loading thumbnail with FIT_CENTER, so the whole
        // image fits inside the video area.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FileUtils.loadImage(imageView, detailModel.getCover());

        // 加载 m3u8 视频
        if (detailModel.getM3u8List().size() > 0) {
            // Titles and URLs are filled in the same loop, so index i in both, in the player, and
            // in mVllM3u8 refers to the same episode. Episode indexes from the player and list
            // clicks rely on this.
            List<String> titles = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < detailModel.getM3u8List().size(); i++) {
                titles.add(detailModel.getM3u8List().get(i).getName());
                urls.add(detailModel.getM3u8List().get(i).getUrl());
            }
            playerController.setTitles(titles);
            playerController.setUrls(urls);

            // With the flag set, the ad is shown first and playback is left to the ad click
            // handler in initView. Otherwise playback restores right away. If the m3u8 list is
            // empty, neither path runs and nothing plays.
            if (ConfigManager.isFlagSaved()) {
                adView.loadAd();
                mLlAdDescription.setVisibility(View.VISIBLE);
            } else {
                // 恢复播放进度
                restoreEpisodeProgress();
            }
        }

        String desc = detailModel.getDescription();
        // An empty or null description is replaced with a fixed text. Otherwise every match of the
        // le.a pattern is removed; replaceAll treats that argument as a regular expression.
        mTvDescription.setText(TextUtils.isEmpty(desc) ? le.a(new byte[]{}, new byte[]{}) : detailModel.getDescription().replaceAll(le.a(new byte[]{}, new byte[]{}), ""));

        if (detailModel.getM3u8List().size() > 0) {
            mVllM3u8.setVisibility(View.VISIBLE);
            mVllM3u8.setTitle(le.a(new byte[]{}, new byte[]{}));
            mVllM3u8.setSubTitle(le.a(new byte[]{}, new byte[]{}));
            // The list shows the same m3u8 items, in the same order, that were given to the player
            // above.
            mVllM3u8.addItems(detailModel.getM3u8List());
            mVllM3u8.setCopyAllAction(le.a(new byte[]{}, new byte[]{}), v -> {
                // Copy-all puts every episode's name and URL on the clipboard, formatted by
                // buildVodText.
                AppUtils.copyToClipboard(this, buildVodText(detailModel.getM3u8List()));
                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
            });
            mVllM3u8.setOnItemClickListener((index, model) -> {
                // Tapping an item updates the list's binder with the index, then plays that
                // episode through the player controller.
                mVllM3u8.getBinder().a(index);
                playerController.playEpisode(index);
            });
            mVllM3u8.setOnItemLongClickListener((index, model) -> {
                MenuDialog menuDialog = new MenuDialog(this);
                menuDialog.setTitle(le.a(new byte[]{}, new byte[]{}));
                MenuModel[] menuModels = new MenuModel[]{};
                menuDialog.addItems(Arrays.asList(menuModels));
                menuDialog.setItemClickListener(index1 -> {
                    // The position in the menu picks the action. 0 opens a parse sheet for the
                    // episode URL, 1 opens an episode sheet with name and URL, 2 opens the URL,
                    // and 3 opens a share submenu.
                    switch (index1) {
                        case 0: {
                            VideoParseSheet videoParseBsd = new VideoParseSheet(this);
                            videoParseBsd.url = model.getUrl();
                            videoParseBsd.create().show();
                        }
                        break;
                        case 1: {
                            EpisodeSheetDialog episodeBsd = new EpisodeSheetDialog(this, model.getName(), model.getUrl());
                            episodeBsd.show();
                        }
                        break;
                        case 2: {
                            AppUtils.openUrl(this, model.getUrl());
                        }
                        break;
                        case 3: {
                            MenuDialog shareDialog = new MenuDialog(this);
                            shareDialog.setTitle(le.a(new byte[]{}, new byte[]{}));
                            MenuModel[] shareModels = new MenuModel[]{};
                            shareDialog.addItems(Arrays.asList(shareModels));
                            shareDialog.setItemClickListener(index2 -> {
                                switch (index2) {
                                    case 0: {
                                        // The shared title is the result title, a separator from
                                        // le.a, and the episode name. The same text is built for
                                        // options 0, 1 and 2 of the submenu.
                                        String shareText = resultModel.getResultTitle() + le.a(new byte[]{}, new byte[]{}) + model.getName();
                                        String url = model.getUrl();

                                        // 目标应用已安装时直接调起，否则给出提示
                                        boolean appInstalled = AppUtils.isPackageInstalled(this, le.a(new byte[]{}, new byte[]{}));
                                        // The explicit component, action, data type and extra key
                                        // all come from le.a. Any launch error is caught and shown
                                        // as a toast instead of closing the page.
                                        if (appInstalled) {
                                            try {
                                                ComponentName cn = new ComponentName(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                                                Intent playIntent = new Intent();
                                                playIntent.setComponent(cn);
                                                playIntent.setAction(le.a(new byte[]{}, new byte[]{}));
                                                playIntent.setDataAndType(Uri.parse(url), le.a(new byte[]{}, new byte[]{}));
                                                playIntent.putExtra(le.a(new byte[]{}, new byte[]{}), shareText);
                                                startActivity(playIntent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // When the package is missing, the user sees a toast
                                            // and a fixed URL is opened instead.
                                            FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
                                            AppUtils.openUrl(this, le.a(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                    break;
                                    case 1: {
                                        AppUtils.launchAppWithExtra(this, resultModel.getResultTitle() + le.a(new byte[]{}, new byte[]{}) + model.getName(), model.getUrl());
                                    }
                                    break;
                                    case 2: {
                                        AppUtils.launchAppComponent(this, resultModel.getResultTitle() + le.a(new byte[]{}, new byte[]{}) + model.getName(), model.getUrl());
                                    }
                                    break;
                                    case 3: {
                                        // Copies only this episode's URL, and the toast repeats
                                        // the URL after a prefix.
                                        AppUtils.copyToClipboard(this, model.getUrl());
                                        FileUtils.showToast(this, (le.a(new byte[]{}, new byte[]{}) + model.getUrl()));
                                    }
                                    break;
                                    default:
                                        break;
                                }
                            });
                            shareDialog.show();
                        }
                        default:
                            break;
                    }
                });
                menuDialog.show();
            });
        }

        if (detailModel.getShareList().size() > 0) {
            // The share section appears only when the detail has share items. Tapping an item
            // copies its URL; copy-all copies every name and URL line.
            mVllShare.setVisibility(View.VISIBLE);
            mVllShare.setTitle(le.a(new byte[]{}, new byte[]{}));
            mVllShare.addItems(detailModel.getShareList());
            mVllShare.setCopyAllAction(le.a(new byte[]{}, new byte[]{}), v -> {
                AppUtils.copyToClipboard(this, buildVodText(detailModel.getShareList()));
                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
            });
            mVllShare.setOnItemClickListener((index, model) -> {
                AppUtils.copyToClipboard(this, model.getUrl());
                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}) + model.getUrl());
            });
        }

        if (detailModel.getDownList().size() > 0) {
            // Works like the share section, using the download list: the section is shown only
            // when it has items, and each tap copies the item's URL.
            mVllDownload.setVisibility(View.VISIBLE);
            mVllDownload.setTitle(le.a(new byte[]{}, new byte[]{}));
            mVllDownload.addItems(detailModel.getDownList());
            mVllDownload.setCopyAllAction(le.a(new byte[]{}, new byte[]{}), v -> {
                AppUtils.copyToClipboard(this, buildVodText(detailModel.getDownList()));
                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
            });
            mVllDownload.setOnItemClickListener((index, model) -> {
                AppUtils.copyToClipboard(this, model.getUrl());
                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}) + model.getUrl());
            });
        }
    }

    @Override
    public void a(String error) {
        // On a parse error the progress bar is hidden and the message is shown, but mLlVod is not
        // made visible, so the page stays empty.
        mPbLoading.setVisibility(View.GONE);
        FileUtils.showToast(this,error);
    }


    @Override
    public boolean isBaseOnWidth() {
        // In portrait the screen is scaled by its width; in landscape it is scaled by its height.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public float getSizeInDp() {
        // The design width in dp is returned in both orientations, so in landscape it serves as
        // the height base.
        return AutoSizeConfig.getInstance().getDesignWidthInDp();
    }
}
