/*
 * Fragment subclass with no members; it inherits every behaviour unchanged.
 */
package e.media.browser.app.fragment;

import androidx.fragment.app.Fragment;

public class VideoFragment extends Fragment {
}
