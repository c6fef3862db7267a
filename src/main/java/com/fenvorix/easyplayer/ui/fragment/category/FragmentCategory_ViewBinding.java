/*
 * Butter Knife binder for FragmentCategory: the constructor finds each required view in source,
 * casts it to the field's type and stores it in the fragment, and unbind sets all those fields
 * back to null. The search button also gets a debouncing click listener that calls onViewClicked.
 * Its view is kept in searchView so unbind can remove that listener.
 */
package com.fenvorix.easyplayer.ui.fragment.category;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.bdtracker.le;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.widget.CatRecyclerView;

public class FragmentCategory_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target means this binder has already been unbound.
   */
  public FragmentCategory target;

  public View searchView;

  public FragmentCategory_ViewBinding(final FragmentCategory target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type, so the layout must contain every bound id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatTextView.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into mIbSearch and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ib_search, le.a(new byte[]{
    }, new byte[]{
    }));
    target.mIbSearch = Utils.castView(view, R.id.ib_search, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatImageButton.class);
    searchView = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, le.a(new byte[]{
    }, new byte[]{
    }), TabLayout.class);
    target.mCrvFrom = Utils.findRequiredViewAsType(source, R.id.crv_from, le.a(new byte[]{
    }, new byte[]{
    }), CatRecyclerView.class);
    target.mCrvType = Utils.findRequiredViewAsType(source, R.id.crv_type, le.a(new byte[]{
    }, new byte[]{
    }), CatRecyclerView.class);
    target.mCrvArea = Utils.findRequiredViewAsType(source, R.id.crv_area, le.a(new byte[]{
    }, new byte[]{
    }), CatRecyclerView.class);
    target.mCrvYear = Utils.findRequiredViewAsType(source, R.id.crv_year, le.a(new byte[]{
    }, new byte[]{
    }), CatRecyclerView.class);
    target.mCrvSort = Utils.findRequiredViewAsType(source, R.id.crv_sort, le.a(new byte[]{
    }, new byte[]{
    }), CatRecyclerView.class);
    target.mAppbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, le.a(new byte[]{
    }, new byte[]{
    }), AppBarLayout.class);
    target.mRvPlayList = Utils.findRequiredViewAsType(source, R.id.rv_playList, le.a(new byte[]{
    }, new byte[]{
    }), RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, le.a(new byte[]{
    }, new byte[]{
    }), SmartRefreshLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error_info, le.a(new byte[]{
    }, new byte[]{
    }), AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, le.a(new byte[]{
    }, new byte[]{
    }), LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCategory target = this.target;
    // Calling unbind twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException(le.a(new byte[]{
    }, new byte[]{
    }));
    this.target = null;

    target.mTvTitle = null;
    target.mIbSearch = null;
    target.mTabLayout = null;
    target.mCrvFrom = null;
    target.mCrvType = null;
    target.mCrvArea = null;
    target.mCrvYear = null;
    target.mCrvSort = null;
    target.mAppbarMain = null;
    target.mRvPlayList = null;
    target.mSrl = null;
    target.mTvError = null;
    target.mEmptyView = null;

    // Detaches the search click handler so the button no longer calls into the fragment after
    // unbinding.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
