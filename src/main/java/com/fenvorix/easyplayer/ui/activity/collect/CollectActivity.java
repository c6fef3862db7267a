/*
 * Lists locally stored video records from LocalVodDatabase in a RecyclerView, with an empty view
 * when there are none. initViews registers a LocalVodBinder with the EmptyStateAdapter and loads
 * the list; reloadData re-queries the database into the shared items list after each change. The
 * more button asks for confirmation before deleting records. Tapping a row opens a menu whose
 * first action starts VodParseActivity with the row's link and whose second updates that row's
 * record and reloads.
 */
package com.fenvorix.easyplayer.ui.activity.collect;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.LocalVodDatabase;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.EmptyStateAdapter;
import com.bytedance.bdtracker.AppUtils;
import com.fenvorix.easy.machine.model.BaseResultModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseActivity;
import com.fenvorix.easyplayer.binder.LocalVodBinder;
import com.fenvorix.easyplayer.model.LocalVodModel;
import com.fenvorix.easyplayer.model.MenuModel;
import com.fenvorix.easyplayer.ui.activity.parse.VodParseActivity;
import com.fenvorix.easyplayer.ui.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectActivity extends BaseActivity implements LocalVodBinder.OnItemClickListener {
    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.ib_more)
    public AppCompatImageButton mIbMore;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.tv_error)
    public AppCompatTextView mTvError;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;
    /**
     * The adapter wraps this same list, so reloadData must change items in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    public List<LocalVodModel> items = new ArrayList<>();
    public EmptyStateAdapter adapter = new EmptyStateAdapter(items);


    @OnClick({R.id.ib_back, R.id.ib_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_more:
                // A fresh dialog is built on each press; only the positive button acts, while the
                // negative one just lets the dialog dismiss.
                AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
                dialog.setTitle(le.a(new byte[]{}, new byte[]{}));
                dialog.setMessage(le.a(new byte[]{}, new byte[]{}));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, le.a(new byte[]{}, new byte[]{}), (dialog1, which) -> {
                    // reloadData follows the delete so the list and empty view show the state
                    // after deletion.
                    LocalVodDatabase.getInstance(CollectActivity.this).deleteRecord(le.a(new byte[]{}, new byte[]{}));
                    reloadData();
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, le.a(new byte[]{}, new byte[]{}), (dialog12, which) -> {

                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Returned as a literal resource id; the layout it names must contain every view id that
        // CollectActivity_ViewBinding requires, or binding throws.
        return 2131427357;
    }

    @Override
    public void initViews() {
        mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        LocalVodBinder binder = new LocalVodBinder();
        binder.setOnItemClickListener(this);
        // The binder is registered for LocalVodModel before setAdapter, so the adapter can render
        // rows as soon as it is attached.
        adapter.register(LocalVodModel.class, binder);
        adapter.setEmptyView(mEmptyView);
        mRvData.setAdapter(adapter);
        // The first load runs after the adapter is attached, so its notifyDataSetChanged reaches
        // the RecyclerView.
        reloadData();
    }

    public final void reloadData() {
        items.clear();
        // Replaces the whole list from a fresh query rather than patching single rows, then
        // reports one full change to the adapter.
        items.addAll(LocalVodDatabase.getInstance(this).queryVodList(le.a(new byte[]{}, new byte[]{})));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, LocalVodModel item) {
        MenuDialog dialog = new MenuDialog(this);
        dialog.setTitle(le.a(new byte[]{}, new byte[]{}));
        dialog.addItems(Arrays.asList(new MenuModel[]{}));
        dialog.setItemClickListener(action -> {
            // The action index picks the branch; any index other than 0 or 1 does nothing.
            switch (action) {
                case 0:
                    // The model travels as an Intent extra, so BaseResultModel must be
                    // Serializable or Parcelable for putExtra to accept it.
                    BaseResultModel model = new BaseResultModel(item.getLink());
                    Intent intent = new Intent(this, VodParseActivity.class);
                    intent.putExtra(le.a(new byte[]{}, new byte[]{}), model);
                    startActivity(intent);
                    break;
                case 1:
                    // This branch identifies the record by getUrl, not by the getLink value used
                    // in case 0, then reloads to show the change.
                    LocalVodDatabase.getInstance(this).updateRecord(item.getUrl(), le.a(new byte[]{}, new byte[]{}));
                    reloadData();
                    break;
            }
        });
        dialog.show();
    }
}
