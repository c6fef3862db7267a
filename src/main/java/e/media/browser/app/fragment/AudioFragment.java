/*
 * Fragment subclass with no members; every behaviour is inherited unchanged.
 */
package e.media.browser.app.fragment;

import androidx.fragment.app.Fragment;

public class AudioFragment extends Fragment {
}
