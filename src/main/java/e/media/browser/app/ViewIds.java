/*
 * Exposes the R ids of the view pager and tab layout.
 */
package e.media.browser.app;

import com.fenvorix.easyplayer.R;

public class ViewIds {
    public static int viewPager = R.id.view_pager;
    public static int tabLayout = R.id.tab_layout;
}
