/*
 * Shows the app's settings screen. The outer fragment inflates a layout, binds and styles its
 * title, then puts a nested preference fragment into its container. That nested fragment loads
 * R.xml.setting and handles taps by comparing the tapped key with strings from le.a. A tap may
 * open an activity or a URL, show a rule-import dialog, or send a share intent. Summaries show the
 * rule count from LocalDatabase and list sizes from LocalVodDatabase, refreshed on resume, on
 * activity creation and after imports. The fragment's SubscriptionView methods store a JSON batch
 * of rules or show a message.
 */
package com.fenvorix.easyplayer.ui.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.bdtracker.LocalVodDatabase;
import com.bytedance.bdtracker.LocalDatabase;
import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.SubscriptionView;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.SubscriptionCallback;
import com.bytedance.bdtracker.SubscriptionPresenter;
import com.bytedance.bdtracker.FileUtils;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.ui.activity.about.AboutActivity;
import com.fenvorix.easyplayer.ui.activity.collect.CollectActivity;
import com.fenvorix.easyplayer.ui.activity.collect.HistoryActivity;
import com.fenvorix.easyplayer.ui.activity.setting.MachineActivity;
import com.fenvorix.easyplayer.ui.activity.setting.SettingActivity;
import com.fenvorix.easyplayer.ui.dialog.InPutDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outer host fragment: onCreateView must run first, since it fills both mTvTitle and context,
 * which onViewCreated then reads.
 */
public class FragmentSetting extends Fragment {

    /**
     * Assigned by FragmentSetting_ViewBinding during ButterKnife.bind in onCreateView and set back
     * to null when the view is unbound.
     */
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;

    /**
     * Holds the binding so onDestroyView can release mTvTitle; it stays null if onCreateView never
     * ran.
     */
    public Unbinder unbinder;

    public Context context;

    /**
     * Nested settings list; its presenter is created with the fragment, but the link back to it
     * only exists between onViewCreated and onDestroy.
     */
    public static class SettingPreferenceFragment extends PreferenceFragmentCompat implements SubscriptionView {
        public SubscriptionPresenter presenter = new SubscriptionPresenter();
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Links the presenter back to this fragment; onDestroy clears the link so the
            // presenter does not hold a destroyed fragment.
            presenter.view = this;
        }

        /**
         * Each key check is a separate if rather than an else-if, so every branch is tested; the
         * result is always what super returns, whatever branch ran.
         */
        @Override
        public boolean onPreferenceTreeClick(Preference preference) {

            // Precondition: getKey() must be non-null for any preference tapped, since every
            // branch calls equals on it.
            if (preference.getKey().equals(
                    le.a(new byte[]{},
                            new byte[]{}))) {

                startActivity(new Intent(getContext(), MachineActivity.class));
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{},
                            new byte[]{}))) {
                // The URL is read from ConfigManager at tap time, so a changed config takes effect
                // on the next tap.
                AppUtils.openUrl(getContext(), ConfigManager.getConfig().getDiy());
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{},
                            new byte[]{}))) {
                // dialog for importing a rule from pasted text
                InPutDialog dialog = new InPutDialog(getContext());
                dialog.setTitle(
                        le.a(new byte[]{},
                                new byte[]{}));
                dialog.setHint(
                        le.a(new byte[]{},
                                new byte[]{}));
                // All checks use the trimmed text, so input such as "  x  " is handled as "x".
                // Blank input, or text without the le.a prefix, shows a toast and returns false.
                // Otherwise it stores the rule, refreshes the count and returns true.
                dialog.setValidator(content -> {
                    if (TextUtils.isEmpty(content.trim())) {
                        Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (!content.trim().startsWith(le.a(new byte[]{}, new byte[]{}))) {
                        Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // The rule is parsed from the trimmed text and stored under its getName() with
                    // its base64 linker form.
                    BaseRuleModel ruleModel = new BaseRuleModel(content.trim());
                    LocalDatabase.getInstance(getContext()).upsertRecord(ruleModel.getName(), ruleModel.toBase64Linker(), le.a(new byte[]{}, new byte[]{}));

                    Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    Preference mPreference = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
                    if (mPreference != null) {

                        // Updates the count at once instead of waiting for onResume; countRecords
                        // is called with null here, as in the other count summaries.
                        mPreference.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalDatabase.getInstance(getContext()).countRecords((String) null)));
                    }
                    return true;
                });
                dialog.setPositiveButton(le.a(new byte[]{}, new byte[]{}), v -> {
                });

                dialog.setNegativeButton(le.a(new byte[]{}, new byte[]{}), v -> {
                });
                dialog.show();
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), CollectActivity.class));
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), HistoryActivity.class));
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{}, new byte[]{}))) {
                // The share text is the le.a prefix followed by the share link from ConfigManager.
                Context context = getContext();
                String text = le.a(new byte[]{},
                        new byte[]{}) + ConfigManager.getConfig().getShareLink();
                // Any failure to start the chooser target, such as ActivityNotFoundException or a
                // null context, is printed and swallowed, so the tap does not crash the screen.
                try {
                    Intent intent = new Intent();
                    intent.setAction(le.a(new byte[]{}, new byte[]{}));
                    intent.putExtra(le.a(new byte[]{}, new byte[]{}), text);
                    intent.setType(le.a(new byte[]{}, new byte[]{}));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (preference.getKey().equals(
                    le.a(new byte[]{}, new byte[]{}))) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }

            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            presenter.view = null;
        }

        /**
         * Refreshes three summaries on every resume, so counts changed while another screen was
         * open show when the user returns.
         */
        @Override
        public void onResume() {
            super.onResume();
            Preference mPreference = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
            if (mPreference != null) {

                mPreference.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalDatabase.getInstance(getContext()).countRecords((String) null)));
            }

            Preference findPreference = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
            if (findPreference != null) {

                // The summary is the le.a format applied to the size of the list that queryVodList
                // returns for the le.a argument.
                findPreference.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalVodDatabase.getInstance(getContext()).queryVodList(le.a(new byte[]{}, new byte[]{})).size()));
            }

            Preference mPreference3 = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
            if (mPreference3 != null) {

                mPreference3.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalVodDatabase.getInstance(getContext()).queryVodList(le.a(new byte[]{}, new byte[]{})).size()));
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Loads the preference tree first; later findPreference calls return null for keys
            // absent from this XML, hence the null checks throughout.
            setPreferencesFromResource(R.xml.setting, rootKey);
            le.a(new byte[]{}, new byte[]{});
            String key = le.a(new byte[]{}, new byte[]{}) + rootKey;

            Preference mPreference = getPreferenceScreen().findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
            if (mPreference != null) {
                // The summary is the le.a prefix joined to the app's version name.
                mPreference.setSummary((CharSequence) (le.a(new byte[]{}, new byte[]{}) + AppUtils.getVersionName(getContext())));
            }
        }

        /**
         * Ignores the drawable passed in and always uses a solid color parsed from le.a;
         * Color.parseColor throws IllegalArgumentException if that string is not a valid color.
         */
        @Override
        public void setDivider(Drawable drawable) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(le.a(new byte[]{}, new byte[]{})));

            super.setDivider(colorDrawable);
        }

        /**
         * Only runs the import when the count preference exists, yet shows the toast whenever no
         * JSONException occurs. A JSONException aborts the loop and skips both the summary and the
         * toast. Rules stored before it stay, so with three entries where the second lacks the
         * field, only the first is saved.
         */
        @Override
        public void a(JSONObject bean) {
            try {
                Preference mPreference = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
                if (mPreference != null) {
                    JSONArray collectArray = bean.getJSONArray(le.a(new byte[]{}, new byte[]{}));
                    // updateField runs only ahead of a non-empty batch, so an empty array leaves
                    // existing records untouched.
                    if (collectArray.length() > 0) {
                        LocalDatabase.getInstance(getContext()).updateField(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
                    }
                    for (int i = 0; i < collectArray.length(); i++) {
                        JSONObject collectObj = collectArray.getJSONObject(i);
                        BaseRuleModel ruleModel = new BaseRuleModel(
                                collectObj.getString(le.a(new byte[]{}, new byte[]{})));
                        LocalDatabase.getInstance(getContext()).upsertRecord(ruleModel.getName(), ruleModel.toBase64Linker(), le.a(new byte[]{}, new byte[]{}));
                    }

                    mPreference.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalDatabase.getInstance(getContext()).countRecords((String) null)));
                }

                FileUtils.showToast(getContext(), le.a(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the message passed in, inserted into the le.a format string.
         */
        @Override
        public void a(String bean) {
            FileUtils.showToast(getContext(), String.format(le.a(new byte[]{}, new byte[]{}), bean));
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            Preference mPreference = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
            if (mPreference != null) {
                mPreference.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}), LocalDatabase.getInstance(getContext()).countRecords((String) null)));
            }

            // A subscription is requested only when the value HistoryStore returns for these three
            // le.a arguments equals the le.a constant.
            if (HistoryStore.getInstance().get(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})).equals(le.a(new byte[]{}, new byte[]{}))) {

                // This must follow onViewCreated, where presenter.view was set, and it reaches the
                // presenter's model through a SubscriptionCallback that wraps the presenter.
                presenter.model.requestSubscription(new SubscriptionCallback(presenter));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_color, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = view.getContext();
        return view;
    }


    /**
     * The null check covers the case where the view was never bound, such as when onCreateView did
     * not complete.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Uses the context stored in onCreateView; replace (not add) swaps out any fragment already in
     * mWidgetContainer, so a recreated view does not stack duplicate settings lists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTvTitle.setTypeface(AppUtils.loadTypeface(context));

        getChildFragmentManager().beginTransaction().replace(R.id.mWidgetContainer, new SettingPreferenceFragment()).commit();
    }
}
