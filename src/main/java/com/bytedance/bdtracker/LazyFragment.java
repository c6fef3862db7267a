/*
 * Fragment base that defers data loading until its view exists and it is shown to the user.
 * onCreateView, setUserVisibleHint and onHiddenChanged each update a flag and then call
 * tryLoadData. tryLoadData calls the subclass's lazyLoad once per created view, plus once more
 * each time pendingLoad is set. Subclasses supply the layout id and lazyLoad. View binding is made
 * in onCreateView and released in onDestroy.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class LazyFragment<T extends BasePresenter> extends Fragment {
    public T presenter;
    public Context context;
    /**
     * Reset to true in every onCreateView, so a recreated view loads again the next time it is
     * shown.
     */
    public boolean isFirstLoad = true;
    public boolean isViewCreated;
    public boolean isVisibleToUser;
    /**
     * When set, it allows one more lazyLoad at the next visible moment. It is cleared before
     * lazyLoad runs.
     */
    public boolean pendingLoad = false;
    public Unbinder unbinder;

    public void onArgumentsReady() {
    }

    public abstract void lazyLoad();

    public Context getViewContext() {
        return this.context;
    }

    public boolean isFirstLoad() {
        return this.isFirstLoad;
    }

    public boolean isVisibleToUser() {
        return this.isVisibleToUser;
    }

    public boolean isViewCreated() {
        return this.isViewCreated;
    }

    // Loads once the view exists and is visible, on first show or when a reload is pending.
    public final void tryLoadData() {
        if (isViewCreated() && isVisibleToUser() && (this.pendingLoad || isFirstLoad())) {
            // Both flags are cleared before lazyLoad, so a call back into tryLoadData from inside
            // lazyLoad cannot start a second load.
            this.pendingLoad = false;
            this.isFirstLoad = false;
            lazyLoad();
        }
    }

    public final void dispatchVisible() {
        this.isVisibleToUser = true;
        tryLoadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                      ViewGroup container, Bundle savedInstanceState) {
        this.context = inflater.getContext();
        this.isFirstLoad = true;
        View view = inflateLayout(inflater, container);
        this.unbinder = ButterKnife.bind(this, view);
        // Marked only after inflation and binding, so lazyLoad never runs against unbound views.
        this.isViewCreated = true;
        tryLoadData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle m = getArguments();
        // onArgumentsReady fires only when arguments exist and hold at least one entry.
        if (m != null && m.size() > 0) {
            onArgumentsReady();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this blocks loads while no view exists; the next onCreateView sets it again.
        this.isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser2) {
        super.setUserVisibleHint(isVisibleToUser2);
        if (getUserVisibleHint()) {
            dispatchVisible();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser2) {
        // The parameter carries the hidden state, so false means the fragment has just been shown.
        if (!isVisibleToUser2) {
            dispatchVisible();
        } else {
            this.isVisibleToUser = false;
        }
    }

    public final View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();
}
