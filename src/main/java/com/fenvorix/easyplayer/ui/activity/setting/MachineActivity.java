/*
 * Settings screen that hosts a preference fragment and, after the activity is created, fills two
 * of the fragment's categories with entries built from LocalDatabase records. Records in the first
 * category appear as switches, and the fragment's onPreferenceTreeClick writes a toggle back to
 * the database. Records in the second appear as plain entries that open a menu dialog to store the
 * record as enabled or disabled, copy it, or delete it. initContent creates settingsFragment,
 * which onPostCreate dereferences. Each category gets a single placeholder entry when its query
 * returns no records.
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.LocalDatabase;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseActivity;
import com.fenvorix.easyplayer.model.MenuModel;
import com.fenvorix.easyplayer.ui.dialog.MenuDialog;

import java.util.Arrays;
import java.util.List;

public class MachineActivity extends BaseActivity {

    /**
     * Assigned in initContent; onPostCreate dereferences it without a check, so it must be set
     * before onPostCreate runs.
     */
    public SettingsFragment settingsFragment;

    @BindView(R.id.ib_back)
    public AppCompatImageButton mIbBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // findPreference returns null when the key is not in the fragment's tree, and then this
        // category is left as is.
        PreferenceCategory videosPreferCategory = (PreferenceCategory) settingsFragment.findPreference(le.a(new byte[]{}, new byte[]{}));
        if (videosPreferCategory != null) {
            // Clearing first means a repeated call rebuilds the list instead of appending
            // duplicates.
            videosPreferCategory.removeAll();
            List<LocalDatabase.CachedRecord> filePaths = LocalDatabase
                    .getInstance(this)
                    .queryRecords(le.a(new byte[]{}, new byte[]{}));
            // Each record is parsed into a BaseRuleModel for its name and version; the loop index
            // keeps keys unique, e.g. the third record's key ends in 2.
            for (int i = 0; i < filePaths.size(); i++) {
                LocalDatabase.CachedRecord record = filePaths.get(i);
                BaseRuleModel model = new BaseRuleModel(record.getValue());
                SwitchPreferenceCompat switchPreferenceCompat = new SwitchPreferenceCompat(this);
                // Both summaries substitute the model's version into a format string; the switch
                // shows the on or off one according to its checked state.
                switchPreferenceCompat.setSummaryOn((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model.getVersion()));
                switchPreferenceCompat.setSummaryOff((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model.getVersion()));
                switchPreferenceCompat.setTitle((CharSequence) model.getName());
                switchPreferenceCompat.setKey(le.a(new byte[]{}, new byte[]{}) + i);
                // These extras travel with the preference; onPreferenceTreeClick reads two string
                // extras from a clicked switch and passes them to insertRecord.
                switchPreferenceCompat.getExtras().putString(le.a(new byte[]{}, new byte[]{}), model.getName());
                switchPreferenceCompat.getExtras().putString(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                // The stored enabled flag sets the switch's initial state.
                switchPreferenceCompat.setChecked(record.isEnabled());
                switchPreferenceCompat.setIconSpaceReserved(false);
                videosPreferCategory.addPreference(switchPreferenceCompat);
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + record.getKey() + le.a(new byte[]{}, new byte[]{}) + record.isEnabled();
            }
            // With no records, a single non-switch placeholder entry is added instead.
            if (filePaths.size() == 0) {
                Preference preference = new Preference(this);
                preference.setSummary((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.setTitle((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.setKey(le.a(new byte[]{}, new byte[]{}));
                videosPreferCategory.addPreference(preference);
            }
        }
        PreferenceCategory m3uPreferCategory = (PreferenceCategory) settingsFragment.findPreference(le.a(new byte[]{}, new byte[]{}));
        if (m3uPreferCategory != null) {
            m3uPreferCategory.removeAll();
            List<LocalDatabase.CachedRecord> m3uItems = LocalDatabase
                    .getInstance(this)
                    .queryRecords(le.a(new byte[]{}, new byte[]{}));
            for (int i = 0; i < m3uItems.size(); i++) {
                LocalDatabase.CachedRecord record = m3uItems.get(i);
                BaseRuleModel model = new BaseRuleModel(record.getValue());
                Preference preference = new Preference(this);
                // The format is the base string plus one of two suffixes chosen by
                // record.isEnabled(); the model's version then fills the format.
                preference.setSummary((CharSequence) String.format(
                        new StringBuilder().append(le.a(new byte[]{}, new byte[]{}))
                                .append(record.isEnabled() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{})).toString(), model.getVersion()));
                preference.setTitle((CharSequence) model.getName());
                preference.setKey(le.a(new byte[]{}, new byte[]{}) + i);
                preference.getExtras().putString(le.a(new byte[]{}, new byte[]{}), model.getName());
                preference.getExtras().putString(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                preference.setIconSpaceReserved(false);
                m3uPreferCategory.addPreference(preference);
                // Returning false leaves the click unconsumed, so the fragment's
                // onPreferenceTreeClick still runs for this entry.
                preference.setOnPreferenceClickListener(preference1 -> {
                    // An entry whose key equals the given string opens no dialog.
                    if (!preference1.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
                        BaseRuleModel model1 = new BaseRuleModel(record.value);
                        MenuDialog dialog = new MenuDialog(this);
                        dialog.setTitle(le.a(new byte[]{}, new byte[]{}));
                        dialog.addItems(Arrays.asList(new MenuModel[]{}));
                        // Acts on the clicked position: 0 and 1 rewrite the summary and store the
                        // record with its flag true or false, 2 copies the raw value, and 3
                        // deletes the record.
                        dialog.setItemClickListener((position) -> {
                            if (position == 0) {
                                preference1.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model1.getVersion()));
                                // Writes the record's key and timestamp back with the flag set to
                                // true; position 1 does the same with false.
                                LocalDatabase.getInstance(this).insertRecord(record.key, record.timestamp, true);
                            } else if (position == 1) {
                                preference1.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), model1.getVersion()));
                                LocalDatabase.getInstance(this).insertRecord(record.key, record.timestamp, false);
                            } else if (position == 2) {
                                AppUtils.copyToClipboard(this, record.value);
                                FileUtils.showToast(this, le.a(new byte[]{}, new byte[]{}));
                            } else if (position == 3) {
                                // After deleting, the entry is removed from the category and the
                                // records are re-queried by record.timestamp; if none remain, a
                                // placeholder is added so the category is not left empty.
                                LocalDatabase.getInstance(this).deleteRecord(record.key, record.timestamp);
                                m3uPreferCategory.removePreference(preference1);
                                List<LocalDatabase.CachedRecord> items = LocalDatabase.getInstance(this).queryRecords(record.timestamp);
                                if (items.size() == 0) {
                                    Preference prefer = new Preference(this, null);
                                    prefer.setSummary((CharSequence) le.a(new byte[]{}, new byte[]{}));
                                    prefer.setTitle((CharSequence) le.a(new byte[]{}, new byte[]{}));
                                    prefer.setKey(le.a(new byte[]{}, new byte[]{}));
                                    m3uPreferCategory.addPreference(prefer);
                                }
                            }
                        });
                        dialog.show();
                    }
                    return false;
                });
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + record.getKey() + le.a(new byte[]{}, new byte[]{}) + record.isEnabled();
            }
            if (m3uItems.size() == 0) {
                Preference preference = new Preference(this);
                preference.setSummary((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.setTitle((CharSequence) le.a(new byte[]{}, new byte[]{}));
                preference.setKey(le.a(new byte[]{}, new byte[]{}));
                m3uPreferCategory.addPreference(preference);
            }
        }
    }


    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_machine, rootKey);
        }


        @Override
        public void setDivider(Drawable drawable) {
            // The drawable passed in is ignored; each call installs a ColorDrawable parsed from a
            // fixed color string, and Color.parseColor throws IllegalArgumentException if that
            // string is not a valid color.
            ColorDrawable divider = new ColorDrawable(Color.parseColor(le.a(new byte[]{}, new byte[]{})));
            super.setDivider(divider);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Only preferences whose key contains the given substring are cast to a switch. By
            // this point the switch has already toggled, so isChecked() gives the new state that
            // is stored.
            if (preference.getKey().contains(le.a(new byte[]{}, new byte[]{}))) {
                final SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
                String key = preference.getExtras().getString(le.a(new byte[]{}, new byte[]{}));
                String value = preference.getExtras().getString(le.a(new byte[]{}, new byte[]{}));
                LocalDatabase.getInstance(getContext()).insertRecord(key, value, switchPreferenceCompat.isChecked());
                le.a(new byte[]{}, new byte[]{});
                String format = le.a(new byte[]{}, new byte[]{}) + key;
            }
            // Delegating keeps the default handling for every preference, including those not
            // matched above.
            return super.onPreferenceTreeClick(preference);
        }
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        // The back button closes the screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout id returned to BaseActivity; it must contain ib_back and tv_title for the
        // @BindView fields and container for the fragment.
        return R.layout.activity_machine;
    }

    @Override
    public void initContent() {
        // The typeface is loaded through AppUtils. The fragment is then swapped into
        // R.id.container, and commit() runs the transaction asynchronously, so the fragment's
        // preferences may not exist until it executes.
        mTvTitle.setTypeface(AppUtils.loadTypeface(this));
        settingsFragment = new SettingsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, settingsFragment)
                .commit();
    }

}
