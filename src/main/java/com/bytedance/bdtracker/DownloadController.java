/*
 * Process-wide singleton that pairs each download URL with a DownloadTaskImpl and routes clicks
 * for it. bindTask reuses the task already mapped to a URL, else takes one from mFreeTasks, else
 * creates a new one. Every path rebinds context, status handler and model, then refreshes.
 * handleDownload first tries to open the app, a web page or a deep link through the task's
 * OpenHelper, which reports outcomes by throwing OpenResultException. Only when no open consumes
 * the click does it fall through to item or button handling. The notify methods fan events out to
 * mTaskStatusHandlers.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadController implements DownloadDispatcher {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile DownloadController sInstance;
    /**
     * Tasks waiting to be reused; bindTask takes from the head. Entries are cast to
     * DownloadTaskImpl, so they must be of that type.
     */
    public final List<DownloadTask> mFreeTasks = new ArrayList();
    /**
     * Tasks keyed by download URL; handleDownload looks them up by its first argument.
     */
    public final Map<String, DownloadTask> mUrlTasks = new HashMap();
    /**
     * Iterators of a CopyOnWriteArrayList work on a snapshot, so listeners may be added or removed
     * while a notify loop runs.
     */
    public final CopyOnWriteArrayList<DownloadStatusListener> mTaskStatusHandlers = new CopyOnWriteArrayList<>();
    public long lastDownloadTime;

    public static DownloadController getInstance() {
        if (sInstance == null) {
            synchronized (DownloadController.class) {
                if (sInstance == null) {
                    sInstance = new DownloadController();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null model is ignored. The task is fully bound and refreshed before it is put under the
     * model's URL, replacing any task already stored there.
     */
    public final void createTask(Context context, int position, DownloadStatusHandler statusHandler, DownloadModel app) {
        if (app == null) {
            return;
        }
        DownloadTaskImpl downloadTask = new DownloadTaskImpl();
        downloadTask.bindContext(context);
        downloadTask.bindStatusHandler(position, statusHandler);
        downloadTask.bindModel(app);
        downloadTask.refresh();
        mUrlTasks.put(app.getDownloadUrl(), downloadTask);
    }

    public void bindTask(Context ctx, int pos, DownloadStatusHandler itemLayoutId, DownloadModel app) {
        // Models without a URL are never tracked, since the URL is the map key.
        if (app == null || TextUtils.isEmpty(app.getDownloadUrl())) {
            return;
        }
        DownloadTask downloadTask = this.mUrlTasks.get(app.getDownloadUrl());
        // An existing binding is reused and rebound, so the task follows the newest context,
        // position and model. Binding position 5 and then position 9 for one URL leaves one task
        // that reports to position 9.
        if (downloadTask != null) {
            DownloadTaskImpl existingTask = (DownloadTaskImpl) downloadTask;
            existingTask.bindContext(ctx);
            existingTask.bindStatusHandler(pos, itemLayoutId);
            existingTask.bindModel(app);
            existingTask.refresh();
            return;
        }
        // With no free task to recycle, a new one is created and registered.
        if (this.mFreeTasks.isEmpty()) {
            createTask(ctx, pos, itemLayoutId, app);
            return;
        }
        if (this.mFreeTasks.isEmpty()) {
            createTask(ctx, pos, itemLayoutId, app);
            return;
        }
        // Takes the first free task and removes it from the pool, so one task is not bound to two
        // URLs.
        DownloadTask downloadTask2 = this.mFreeTasks.get(0);
        this.mFreeTasks.remove(0);
        DownloadTaskImpl freeTask = (DownloadTaskImpl) downloadTask2;
        freeTask.bindContext(ctx);
        freeTask.bindStatusHandler(pos, itemLayoutId);
        freeTask.bindModel(app);
        freeTask.refresh();
        this.mUrlTasks.put(app.getDownloadUrl(), downloadTask2);
    }

    public void notifyDownloadFinished(DownloadRecord urlBean, String message) {
        Iterator<DownloadStatusListener> it = this.mTaskStatusHandlers.iterator();
        while (it.hasNext()) {
            it.next().onDownloadFinished(urlBean, message);
        }
    }

    public void notifyDownloadStarted(DownloadRecord urlBean, String message) {
        Iterator<DownloadStatusListener> it = this.mTaskStatusHandlers.iterator();
        while (it.hasNext()) {
            it.next().onDownloadStarted(urlBean, message);
        }
    }

    public void handleDownload(String packageName, long id, int clickPosition, EventConfig status, ClickConfig app) {
        // Clicks for a key with no task are dropped.
        DownloadTask downloadTask = this.mUrlTasks.get(packageName);
        if (downloadTask == null) {
            return;
        }
        DownloadTaskImpl task = (DownloadTaskImpl) downloadTask;
        // Saves the event and click configs on the task and its helper. Scene 0 marks the normal
        // scene, which rules out the deep-link attempt below.
        task.eventConfig = status;
        task.isNormalScene = task.getEventConfig().getScene() == 0;
        task.getHelper().setEventConfig(task.getEventConfig());
        task.clickConfig = app;
        task.getHelper().setClickConfig(task.getClickConfig());
        String actionLog = "handleDownload id:" + id + ",actionType:" + clickPosition;
        OpenHelper mHelper = task.openHelper;
        Context context = task.getContext();
        boolean isNormalScene = task.isNormalScene;
        boolean interceptQuickApp = false;
        // First attempt, made only when opening is enabled for the helper's mode and a context is
        // bound. It opens by package name when the model isn't installed and the link mode asks
        // for it: mode 2 only for clickPosition 2, mode 3 always. Otherwise it opens by URL.
        if (GlobalConfig.isOpenEnabled(mHelper.mode)) {
            if (context != null) {
                OpenInfo openInfo = mHelper.openInfo;
                // A missing openInfo gives an empty URL, not null.
                String openUrl = openInfo == null ? "" : openInfo.openUrl;
                // The open calls report their outcome by throwing OpenResultException.
                try {
                    if (false) {
                        throw (OpenResultException) null;
                    }
                    if (!OpenUtils.isInstalled(mHelper.model)
                            && (((ClickConfigImpl) mHelper.clickConfig).linkMode == 2 && clickPosition == 2
                                    || ((ClickConfigImpl) mHelper.clickConfig).linkMode == 3)
                            && !TextUtils.isEmpty(mHelper.model.getPackageName())) {
                        OpenUtils.openByPackage(context, mHelper.model.getPackageName());
                    } else {
                        OpenUtils.openByUrl(context, openUrl, mHelper.model);
                    }
                    throw null;
                } catch (OpenResultException e) {
                    // Codes 1 and 2 mark an app or web open. Code 3 also sets open type 2 and
                    // records the open. All three consume the click. Code 4 only reports a failed
                    // open and lets handling go on.
                    int code = e.getCode();
                    if (code == 1) {
                        mHelper.onOpenedApp();
                        ((OpenListenerImpl) GlobalConfig.getOpenListener()).onOpenResult(context, mHelper.model, mHelper.clickConfig, mHelper.eventConfig, e.getDetail());
                        interceptQuickApp = true;
                    } else if (code == 2) {
                        mHelper.onOpenedWeb();
                        ((OpenListenerImpl) GlobalConfig.getOpenListener()).onOpenResult(context, mHelper.model, mHelper.clickConfig, mHelper.eventConfig, e.getDetail());
                        interceptQuickApp = true;
                    } else if (code == 3) {
                        mHelper.setOpenType(2L);
                        mHelper.reportOpen(true, e.getSource(), mHelper.model.getId(), e.getDetail());
                        ((OpenListenerImpl) GlobalConfig.getOpenListener()).onOpenResult(context, mHelper.model, mHelper.clickConfig, mHelper.eventConfig, e.getDetail());
                        OpenRecorder.getInstance().record(mHelper.model.getTag(), mHelper.model.getId(), mHelper.model.getLogExtra(), mHelper.model.getName(), mHelper.model.getPackageName());
                        interceptQuickApp = true;
                    } else if (code == 4) {
                        mHelper.reportOpen(false, e.getSource(), mHelper.model.getId(), e.getDetail());
                    }
                }
            }
        }
        // Second attempt, made only outside the normal scene and in helper mode 2: try the open
        // URL as a deep link to the model's package. Only code 1 consumes the click.
        if (!interceptQuickApp && !isNormalScene && mHelper.mode == 2) {
            if (context != null) {
                OpenInfo openInfo = mHelper.openInfo;
                if (openInfo != null) {
                    String openUrl = openInfo.openUrl;
                    if (!TextUtils.isEmpty(openUrl)) {
                        try {
                            if (false) {
                                throw (OpenResultException) null;
                            }
                            OpenUtils.openDeepLink(context, openUrl, mHelper.model.getPackageName());
                            throw null;
                        } catch (OpenResultException e) {
                            if (e.getCode() == 1) {
                                mHelper.onOpenedApp();
                                ((OpenListenerImpl) GlobalConfig.getOpenListener()).onOpenResult(context, mHelper.model, mHelper.clickConfig, mHelper.eventConfig, e.getDetail());
                                interceptQuickApp = true;
                            }
                        }
                    }
                }
            }
        }
        if (interceptQuickApp) {
            return;
        }
        // If a model is registered under this id, it becomes the task's current model, so the
        // click handling below acts on it.
        DownloadModel model = task.models.get(id);
        if (model != null) {
            task.currentModel = model;
            task.currentId = id;
            task.getHelper().setModel(task.currentModel);
        }
        Long.valueOf(0L);
        if (GlobalConfig.getSettings() != null) {
            JSONObject settings = GlobalConfig.getSettings();
            // A switch value of 0, or a missing key, calls onQuickAppDisabled for the current
            // model. Without any settings this step is skipped.
            if (settings.optInt("quick_app_enable_switch", 0) == 0) {
                QuickAppHelper.onQuickAppDisabled(task.currentModel);
            }
        }
        StringHelper.startBuilder("handleDownload mIsNormalScene:").append(task.isNormalScene).append(",mCurrentId:").append(task.currentId).append(",interceptQuickApp:").append(false).toString();
        // clickPosition 1 performs an item click and 2 a button click. Any other value ends
        // handling here.
        if (clickPosition != 1) {
            if (clickPosition == 2) {
                String buttonLog = "handleDownload id:" + id + ",tryPerformButtonClick:";
                task.tryPerformButtonClick(true);
                return;
            }
            return;
        }
        String itemLog = "handleDownload id:" + id + ",tryPerformItemClick:";
        task.tryPerformItemClick(true);
    }
}
