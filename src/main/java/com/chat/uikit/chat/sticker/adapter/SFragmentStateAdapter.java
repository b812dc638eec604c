/*
 * Serves a list of fragment instances as ViewPager2 pages. Page ids come from each fragment's
 * identity hash, and containsItem checks an id against the current list, so after setFragmentList
 * the pager can tell which existing pages are still wanted.
 */
package com.chat.uikit.chat.sticker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of given fragments; a fragment kept across setFragmentList keeps its page.
 */
public class SFragmentStateAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public SFragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The list is copied, so later changes to the caller's list do not reach the pager until
        // setFragmentList is called.
        this.fragments = new ArrayList<>(fragments);
    }

    public void setFragmentList(List<Fragment> fragments) {
        this.fragments = new ArrayList<>(fragments);
        // This is a full refresh. FragmentStateAdapter then drops the pages whose ids containsItem
        // no longer finds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
