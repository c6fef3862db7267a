/*
 * Home screen: a NoScrollViewPager with four pages, supplied on demand by a FragmentPagerAdapter
 * and linked to a TabLayout. Positions 0 to 2 map to fixed fragments. Every other position gets a
 * FragmentPlaylist built with that position, which with a count of 4 means only position 3.
 */
package com.fenvorix.easyplayer.ui.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvorix.easyplayer.R;
import com.fenvorix.easyplayer.ui.fragment.category.FragmentCategory;
import com.fenvorix.easyplayer.ui.fragment.comment.FragmentComment;
import com.fenvorix.easyplayer.ui.fragment.playlist.FragmentPlaylist;
import com.fenvorix.easyplayer.ui.fragment.setting.FragmentSetting;
import com.fenvorix.easyplayer.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        NoScrollViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position, so after recreation existing fragments are restored rather than rebuilt.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FragmentCategory();
                    case 1:
                        return new FragmentComment();
                    case 2:
                        return new FragmentSetting();
                    default:
                        // Only position 3 reaches this branch while getCount returns 4, so
                        // newInstance always receives 3.
                        return FragmentPlaylist.newInstance(position);
                }
            }

            @Override
            public int getCount() {
                // Must stay in step with the switch; raising it adds more FragmentPlaylist pages,
                // each built with its own position.
                return 4;
            }
        });
        // Tabs are rebuilt from the adapter, and getPageTitle is not overridden, so they get the
        // default null title.
        tabLayout.setupWithViewPager(viewPager);
    }
}
