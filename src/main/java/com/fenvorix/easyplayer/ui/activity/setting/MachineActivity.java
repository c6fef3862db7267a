package com.fenvorix.easyplayer.ui.activity.setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.bm0;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.mm0;
import com.bytedance.bdtracker.og0;
import com.bytedance.bdtracker.y20;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseActivity;
import com.fenvorix.easyplayer.model.MenuModel;
import com.fenvorix.easyplayer.ui.dialog.MenuDialog;

import java.util.Arrays;
import java.util.List;

public class MachineActivity extends BaseActivity {

    public SettingsFragment settingsFragment;

    @BindView(R.id.ibBack)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        PreferenceCategory videosPreferCategory = (PreferenceCategory) settingsFragment.a(le.a(new byte[]{}, new byte[]{}));
        if (videosPreferCategory != null) {
            videosPreferCategory.O();
            List<bm0.a> filePaths = bm0
                    .b(this)
                    .b(le.a(new byte[]{}, new byte[]{}));
            for (int i = 0; i < filePaths.size(); i++) {
                bm0.a record = filePaths.get(i);
                BaseRuleModel model = new BaseRuleModel(record.a());
                SwitchPreferenceCompat switchPreferenceCompat = new SwitchPreferenceCompat(this);
                switchPreferenceCompat.d((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model.getVersion()));
                switchPreferenceCompat.c((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model.getVersion()));
                switchPreferenceCompat.b((CharSequence) model.getName());
                switchPreferenceCompat.d(le.a(new byte[]{}, new byte[]{}) + i);
                switchPreferenceCompat.c().putString(le.a(new byte[]{}, new byte[]{}), model.getName());
                switchPreferenceCompat.c().putString(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                switchPreferenceCompat.h(record.c());
                switchPreferenceCompat.g(false);
                videosPreferCategory.c(switchPreferenceCompat);
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + record.b() + le.a(new byte[]{}, new byte[]{}) + record.c();
            }
            if (filePaths.size() == 0) {
                Preference preference = new Preference(this);
                preference.a((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.b((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.d(le.a(new byte[]{}, new byte[]{}));
                videosPreferCategory.c(preference);
            }
        }
        PreferenceCategory m3uPreferCategory = (PreferenceCategory) settingsFragment.a(le.a(new byte[]{}, new byte[]{}));
        if (m3uPreferCategory != null) {
            m3uPreferCategory.O();
            List<bm0.a> m3uItems = bm0
                    .b(this)
                    .b(le.a(new byte[]{}, new byte[]{}));
            for (int i = 0; i < m3uItems.size(); i++) {
                bm0.a record = m3uItems.get(i);
                BaseRuleModel model = new BaseRuleModel(record.a());
                Preference preference = new Preference(this);
                preference.a((CharSequence) String.format(
                        new StringBuilder().append(le.a(new byte[]{}, new byte[]{}))
                                .append(record.c() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{})).toString(), model.getVersion()));
                preference.b((CharSequence) model.getName());
                preference.d(le.a(new byte[]{}, new byte[]{}) + i);
                preference.c().putString(le.a(new byte[]{}, new byte[]{}), model.getName());
                preference.c().putString(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                preference.g(false);
                m3uPreferCategory.c(preference);
                preference.setOnPreferenceClickListener(preference1 -> {
                    if (!preference1.h().equals(le.a(new byte[]{}, new byte[]{}))) {
                        BaseRuleModel model1 = new BaseRuleModel(record.b);
                        MenuDialog dialog = new MenuDialog(this);
                        dialog.setTitle(le.a(new byte[]{}, new byte[]{}));
                        dialog.addItems(Arrays.asList(new MenuModel[]{}));
                        dialog.setItemClickListener((position) -> {
                            if (position == 0) {
                                preference1.a((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model1.getVersion()));
                                bm0.b(this).a(record.a, record.d, true);
                            } else if (position == 1) {
                                preference1.a((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model1.getVersion()));
                                bm0.b(this).a(record.a, record.d, false);
                            } else if (position == 2) {
                                mm0.b(this, record.b);
                                y20.e(this, le.a(new byte[]{}, new byte[]{}));
                            } else if (position == 3) {
                                bm0.b(this).b(record.a, record.d);
                                m3uPreferCategory.e(preference1);
                                List<bm0.a> items = bm0.b(this).b(record.d);
                                if (items.size() == 0) {
                                    Preference prefer = new Preference(this, null);
                                    prefer.a((CharSequence) le.a(new byte[]{}, new byte[]{}));
                                    prefer.b((CharSequence) le.a(new byte[]{}, new byte[]{}));
                                    prefer.d(le.a(new byte[]{}, new byte[]{}));
                                    m3uPreferCategory.c(prefer);
                                }
                            }
                        });
                        dialog.show();
                    }
                    return false;
                });
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + record.b() + le.a(new byte[]{}, new byte[]{}) + record.c();
            }
            if (m3uItems.size() == 0) {
                Preference preference = new Preference(this);
                preference.a((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.b((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.d(le.a(new byte[]{}, new byte[]{}));
                m3uPreferCategory.c(preference);
            }
        }
    }


    public static class SettingsFragment extends og0 {

        @Override
        public void a(Bundle savedInstanceState, String rootKey) {
            a(R.xml.settings_machine, rootKey);
        }


        @Override
        public void a(Drawable drawable) {
            ColorDrawable divider = new ColorDrawable(Color.parseColor(le.a(new byte[]{}, new byte[]{})));
            X.a(divider);
        }

        @Override
        public boolean b(Preference preference) {
            if (preference.h().contains(le.a(new byte[]{}, new byte[]{}))) {
                final SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
                String key = preference.c().getString(le.a(new byte[]{}, new byte[]{}));
                String value = preference.c().getString(le.a(new byte[]{}, new byte[]{}));
                bm0.b(o()).a(key, value, switchPreferenceCompat.K());
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + key;
            }
            return super.b(preference);
        }
    }

    @OnClick(R.id.ibBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine;
    }

    @Override
    public void initContent() {
        mTvTitle.setTypeface(mm0.b(this));
        settingsFragment = new SettingsFragment();
        h().a()
                .a(R.id.container, settingsFragment)
                .a();
    }

}
