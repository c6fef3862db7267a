/*
 * Hosts a settings screen. The activity applies a typeface to its title and places a preference
 * fragment in its settings container. The fragment inflates R.xml.pref, restores switch states and
 * summaries from HistoryStore when its activity is created, and acts on clicks by preference key:
 * it saves switch states, edits or resets the subscription address, checks for updates, shares the
 * app, clears the cache or requests subscription rules. The presenter's view field points at the
 * fragment only between onViewCreated and onDestroy, and results come back through a(JSONObject)
 * or a(String).
 */
package com.fenvorix.easyplayer.ui.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.LocalDatabase;
import com.bytedance.bdtracker.HistoryStore;
import com.bytedance.bdtracker.SnackDialog;
import com.bytedance.bdtracker.VersionDialogController;
import com.bytedance.bdtracker.le;
import com.bytedance.bdtracker.SubscriptionView;
import com.bytedance.bdtracker.AppUtils;
import com.bytedance.bdtracker.ConfigManager;
import com.bytedance.bdtracker.SubscriptionCallback;
import com.bytedance.bdtracker.SubscriptionPresenter;
import com.bytedance.bdtracker.FileUtils;
import com.bytedance.bdtracker.CacheUtils;
import com.bytedance.bdtracker.DownloadManager;
import com.fenvorix.easy.machine.model.BaseRuleModel;
import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.base.BaseActivity;
import com.fenvorix.easyplayer.ui.dialog.InPutDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity 
	extends BaseActivity
{
	@BindView (R.id.ib_back)
	public AppCompatImageButton mIbBack;
	@BindView (R.id.tv_title)
	public AppCompatTextView mTvTitle;
	@BindView (R.id.settings)
	public FrameLayout mSettings;
	
	@OnClick (R.id.ib_back)
	public void onViewClicked() {
		finish();
	}
	
	@Override
	public void initContent() {
		mTvTitle.setTypeface(AppUtils.loadTypeface(this));
		// replace removes any fragment already in R.id.settings, so running this again still
		// leaves a single settings fragment.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.settings, new SettingActivity.SettingsFragment())
			.commit();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_common;
	}
	
	public static class SettingsFragment
	extends PreferenceFragmentCompat 
	implements SubscriptionView
	{
		/**
		 * Created together with the fragment, but it is linked to it only while the fragment's
		 * view exists.
		 */
		public SubscriptionPresenter presenter = new SubscriptionPresenter();
		
		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			// The link is made here and not in the constructor, so results that reach the fragment
			// find an existing view.
			presenter.view = this;
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Drops the presenter's reference, so the presenter no longer holds a destroyed
			// fragment.
			presenter.view = null;
		}
		
		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			setPreferencesFromResource(R.xml.pref, rootKey);
		}

		@Override
		public void setDivider(Drawable background) {
			ColorDrawable bg = new ColorDrawable(Color.parseColor(le.a(new byte[]{}, new byte[]{})));
			super.setDivider(bg);
		}

		@Override
		public void a(JSONObject json) {
			Preference machine = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (machine != null) {
				try {
					JSONArray datas = json.getJSONArray(le.a(new byte[]{}, new byte[]{}));
					// The field is updated only when at least one entry arrives, so an empty
					// response leaves it unchanged.
					if (datas.length()>0) {
						LocalDatabase.getInstance(getContext())
							.updateField(le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
					}
					for (int i=0; i<datas.length(); i++) {
						JSONObject data = datas.getJSONObject(i);
						// The entry's string is parsed into a BaseRuleModel and stored under the
						// rule's name together with its Base64 linker form.
						BaseRuleModel rule = new BaseRuleModel(data.getString(le.a(new byte[]{}, new byte[]{})));
						LocalDatabase.getInstance(getContext())
							.upsertRecord(rule.getName(), rule.toBase64Linker(), le.a(new byte[]{}, new byte[]{}));
					}
					machine.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}),datas.length()));
				} catch (JSONException e) {
					e.printStackTrace();
					machine.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}),le.a(new byte[]{}, new byte[]{})));
				}
			}
		}

		@Override
		public void a(String msg) {
			Preference machine = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (machine != null) {
				machine.setSummary((CharSequence) String.format(le.a(new byte[]{}, new byte[]{}),msg));
			}
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			Preference cache = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (cache != null) {
				// The summary shows the cache size measured once, when the activity is created.
				String label = CacheUtils.getTotalCacheSize(getContext());
				cache.setSummary((CharSequence) label);
			}
			// The cast throws ClassCastException if the preference under this key is not a
			// SwitchPreferenceCompat. The same holds for the two switches below.
			TwoStatePreference machine =  (SwitchPreferenceCompat) findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (machine != null) {
				// The switch's current XML state, mapped to one of two strings, is the fallback.
				// The switch is checked only when the stored or fallback value equals one fixed
				// string.
				String record = HistoryStore.getInstance().get(
					le.a(new byte[]{}, new byte[]{}), machine.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})
				);
				machine.setChecked(record.equals(le.a(new byte[]{}, new byte[]{})));
			}
			TwoStatePreference danmaku =  (SwitchPreferenceCompat) findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (danmaku != null) {
				String record = HistoryStore.getInstance().get(
					le.a(new byte[]{}, new byte[]{}), danmaku.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})
				);
				danmaku.setChecked(record.equals(le.a(new byte[]{}, new byte[]{})));
			}
			TwoStatePreference switchPreference =  (SwitchPreferenceCompat) findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (switchPreference != null) {
				String record = HistoryStore.getInstance().get(
					le.a(new byte[]{}, new byte[]{}), switchPreference.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})
				);
				switchPreference.setChecked(record.equals(le.a(new byte[]{}, new byte[]{})));
			}
			
			Preference machine2 = findPreference((CharSequence) le.a(new byte[]{}, new byte[]{}));
			if (machine2 != null) {
				// Shows the stored subscription address, or the configured default when none is
				// stored.
				String url = HistoryStore.getInstance().get(
					le.a(new byte[]{}, new byte[]{}), ConfigManager.getConfig().getSubscribe(), le.a(new byte[]{}, new byte[]{}));
				machine2.setSummary((CharSequence) url);
			}
		}
		
		@Override
		public boolean onPreferenceTreeClick(Preference preference) {
			// Each key test below is a separate if with no else, so every branch is checked on
			// each click. Each branch compares preference.getKey() against a fixed string.
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				Context context = getContext();
				// The dialog cannot be dismissed by the user and stays up until the parser lambda
				// passes it to AppUtils.dismissAndParse along with the result.
				SnackDialog snack = new SnackDialog(context);
				snack.titleView.setText(le.a(new byte[]{}, new byte[]{}));
				snack.subTitleView.setText(le.a(new byte[]{}, new byte[]{}));
				snack.setCancelable(false);
				snack.show();
				
				// shared instance, created on first use
				if (DownloadManager.instance == null) {
					DownloadManager.instance = new DownloadManager();
				}
				DownloadManager manager = DownloadManager.instance;
				// These fields on the shared manager are overwritten on every click, so a repeated
				// click rebinds the parser and listener to the newest dialog.
				manager.url = le.a(new byte[]{}, new byte[]{});
				manager.versionCode = FileUtils.getVersionCode(context);
				manager.parser = (result) -> AppUtils.dismissAndParse(snack, result);
				manager.listener = new VersionDialogController(context, snack);
				manager.checkUpdate();
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				InPutDialog input = new InPutDialog(getContext());
				input.mTvTitle.setText(le.a(new byte[]{}, new byte[]{}));
				input.mEtInput.setHint(le.a(new byte[]{}, new byte[]{}));
				// Trims the input and rejects it with a toast if it is blank or lacks the required
				// prefix. Otherwise it saves the trimmed value and shows it as the summary; for
				// example, "  abc " is checked and saved as "abc".
				input.validator = (value) -> {
					if (TextUtils.isEmpty(value.trim())) {
						Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
						return false;
					}
					if (!value.trim().startsWith(le.a(new byte[]{}, new byte[]{}))) {
						Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
						return false;
					}
					
					HistoryStore.getInstance().put(le.a(new byte[]{}, new byte[]{}), value.trim(), le.a(new byte[]{}, new byte[]{}));
					preference.setSummary((CharSequence) value.trim());  // 更新pref中的显示
					Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
					return true;
				};
				input.positiveListener = view -> {};
				// The button indices -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE,
				// BUTTON_NEGATIVE and BUTTON_NEUTRAL. Each button is added with a null click
				// listener.
				input.setButton(-1, le.a(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null);
				input.negativeListener = view -> {
					// Resets the stored subscription address to ConfigManager.subscribe and shows
					// that value as the summary.
					HistoryStore.getInstance().put(le.a(new byte[]{}, new byte[]{}), ConfigManager.subscribe, le.a(new byte[]{}, new byte[]{}));
					preference.setSummary((CharSequence) ConfigManager.subscribe);  // 更新pref中的显示
					Toast.makeText(getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
				};
				input.setButton(-2, le.a(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null);
				input.neutralListener = view -> {};
				input.setButton(-3, le.a(new byte[]{}, new byte[]{}), (DialogInterface.OnClickListener) null);
				input.show();
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				// An interim summary is shown first, then the request runs through the presenter's
				// model with a callback that wraps the presenter.
				preference.setSummary((CharSequence) le.a(new byte[]{}, new byte[]{}));
				presenter.model.requestSubscription(new SubscriptionCallback(presenter));
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				// The switch has already toggled before this callback, so isChecked gives the new
				// state, which is saved as one of two strings.
				TwoStatePreference pref =  (SwitchPreferenceCompat) preference;
				HistoryStore.getInstance().put(le.a(new byte[]{}, new byte[]{}), pref.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{}));
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				TwoStatePreference pref =  (SwitchPreferenceCompat) preference;
				HistoryStore.getInstance().put(
					le.a(new byte[]{}, new byte[]{}), pref.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})
				);
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				TwoStatePreference pref =  (SwitchPreferenceCompat) preference;
				HistoryStore.getInstance().put(
					le.a(new byte[]{}, new byte[]{}), pref.isChecked() ? le.a(new byte[]{}, new byte[]{}) : le.a(new byte[]{}, new byte[]{}), le.a(new byte[]{}, new byte[]{})
				);
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				AppUtils.shareApp(getContext());
			}
			if (preference.getKey().equals(le.a(new byte[]{}, new byte[]{}))) {
				// The size is measured again after clearing, so the summary shows what remains.
				CacheUtils.clearAllCache(preference.getContext());
				String label = CacheUtils.getTotalCacheSize(preference.getContext());
				preference.setSummary((CharSequence) label);
				Toast.makeText(preference.getContext(), le.a(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
			}
				
			// Always ends in the default handling and returns its result, whichever branches ran
			// above.
			return super.onPreferenceTreeClick(preference);
		}
	}
}
