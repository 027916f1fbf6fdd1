/*
 * Serves a fixed list of emoji pages to a ViewPager, using each page's own view as both the page
 * content and the key the pager tracks it by. Views are attached when a page is instantiated and
 * detached when it is destroyed.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import emoji.EmojiPage;

public class EmojisPagerAdapter extends PagerAdapter {
    private List<EmojiPage> pages;


    public EmojisPagerAdapter(List<EmojiPage> pages) {
        this.pages = pages;
    }

    // 这个方法用来实例化页卡
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The container must be a ViewPager for the casts here and in destroyItem. The page view
        // must have no parent yet, which destroyItem ensures by removing it.
        View v = pages.get(position).view;
        ((ViewPager) container).addView(v, 0);

        return v;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public int getCount() {

        return pages.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return object == view;

    }

}
