/*
 * Supplies prebuilt views to a ViewPager as pages, with the view at each position serving as its
 * own page key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.gallatra.hjt.fragment.chat.groupchat.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FaceVPMoreAdapter extends PagerAdapter{
	private List<View> views;

	public FaceVPMoreAdapter(List<View> views){
		this.views = views;
	}
	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// A view still attached from an earlier call would make addView fail, so destroyItem must
		// have detached it first.
		container.addView(views.get(position)); //添加页卡
		return views.get(position);//返回当前要显示的View
	}

}
