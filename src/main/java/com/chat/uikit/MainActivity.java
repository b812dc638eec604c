/*
 * Sets up a two-page ViewPager2 whose pages a FragmentStateAdapter creates on demand, and uses
 * TabLayoutMediator to keep a TabLayout in step with it.
 */
package com.chat.uikit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.uikit.fragment.ConnectFragment;
import com.chat.uikit.fragment.FeedFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Launcher: the Feed and Connect tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_layout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the Feed page; any other position, which here can only be 1, is
                // Connect.
                return position == 0 ? new FeedFragment() : new ConnectFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Titles are indexed by page position, so their order must match createFragment and the
        // array must cover getItemCount.
        int[] titles = {R.string.tab_feed, R.string.tab_connect};
        new TabLayoutMediator(findViewById(R.id.tabLayout), viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();
    }
}
