/*
 * Shows two tabs, "Purchased" and "DownLoad", as a fixed tab bar over a pager that cannot be
 * swiped. getResourcesView inflates the layout and binds the views. It builds the titles and the
 * two child fragments only while their lists are still null, so they survive a rebuilt view. It
 * then makes a fresh adapter on the child fragment manager, links the tab bar to the pager and
 * selects the first page. newInstance stores every instance it makes in a static field.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.successseries.Base.BaseFragment;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.NoScrollViewPager;
import com.bradadex.successseries.View.Main.Adapter.MainHomeFragmentAdaper;

import java.util.ArrayList;
import java.util.List;

public class DownLoadAndBuyFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.DownAndBuyViewpager)
    NoScrollViewPager HomeViewpager;//非滑动的ViewAPager
    @Bind(R.id.DownAndBuyTabLayout)
    TabLayout HomeTabLayout;

    List<Fragment> mFragments;
    List<String> AdapterTitle;//标题
    MainHomeFragmentAdaper adapter;//适配器
    PurchasedFragment mPurchasedFragment;
    DownLoadFragment mDownLoadFragment;



    /**
     * Set by newInstance and replaced on each call, so it holds only the most recent instance.
     */
    private static DownLoadAndBuyFragment fragment;
    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_down_and_buy,container,false);
        ButterKnife.bind(this, view);

        // The title order here matches the order in which the fragments are added to mFragments
        // below.
        if(AdapterTitle == null){
            AdapterTitle = new ArrayList<>();
            AdapterTitle.add("Purchased");
            AdapterTitle.add("DownLoad");

        }

        // The fragment instances are kept across view rebuilds, and only the adapter is made
        // again.
        if(mFragments == null){
            mFragments = new ArrayList<>();
            mPurchasedFragment = PurchasedFragment.newInstance();
            mDownLoadFragment = DownLoadFragment.newInstance();

            mFragments.add(mPurchasedFragment);
            mFragments.add(mDownLoadFragment);

        }


        // The child fragment manager nests the pages inside this fragment, not in the activity.
        adapter = new MainHomeFragmentAdaper(getChildFragmentManager(),AdapterTitle,mFragments);
        HomeViewpager.setAdapter(adapter);
        // A limit of 1 keeps one page on each side alive, so with two pages neither one is
        // destroyed when switching.
        HomeViewpager.setOffscreenPageLimit(1);
        HomeViewpager.setScrollable(false);//取消左右滑动
        // TabLayout builds one tab per adapter page from its page titles, and selecting a tab
        // moves the pager.
        HomeTabLayout.setupWithViewPager(HomeViewpager);
        // Fixed mode spreads the two tabs over the full width.
        HomeTabLayout.setTabMode(TabLayout.MODE_FIXED);
        HomeViewpager.setCurrentItem(0);//设置当前界面

        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }


    /**
     * Each call makes a new fragment and overwrites the static field.
     */
    public static  DownLoadAndBuyFragment newInstance(){
        fragment = new DownLoadAndBuyFragment();
        return  fragment ;
    }

}
