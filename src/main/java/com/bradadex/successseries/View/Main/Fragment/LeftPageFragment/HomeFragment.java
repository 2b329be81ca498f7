/*
 * Shows six category tabs, from Movies to Games, over a pager that cannot be swiped, so pages
 * change only through the tab bar. getResourcesView inflates the layout, binds the views and calls
 * initTypePage. initTypePage creates the title and fragment lists only while they are null, so a
 * rebuilt view reuses the same child fragments. It then attaches a fresh adapter, links the tabs
 * and selects the first page. newInstance keeps the newest instance in a static field.
 */
package com.bradadex.successseries.View.Main.Fragment.LeftPageFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.successseries.Base.BaseFragment;
import com.bradadex.successseries.R;
import com.bradadex.successseries.UI.NoScrollViewPager;
import com.bradadex.successseries.View.Main.Adapter.MainHomeFragmentAdaper;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.GamesFragment;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.LifestyleFragment;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.MoviesFragment;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.MusicFragment;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.SportsFragment;
import com.bradadex.successseries.View.Main.Fragment.MainTypeFragment.TVFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener  {

    @Bind(R.id.HomeViewpager)
    NoScrollViewPager HomeViewpager;//非滑动的ViewAPager
    @Bind(R.id.HomeTabLayout)
    TabLayout HomeTabLayout;
    @Bind(R.id.SelectImage)
    RelativeLayout SelectImage;

    List<Fragment> mFragments;
    List<String> AdapterTitle;//标题
    MainHomeFragmentAdaper adapter;//适配器

    MoviesFragment mMoviesFragment;//电影的。。等等
    SportsFragment mSportsFragment;
    MusicFragment mMusicFragment;
    LifestyleFragment mLifestyleFragment;
    TVFragment mTVFragment;
    GamesFragment mGamesFragment;


    /**
     * Overwritten by every newInstance call.
     */
    private static HomeFragment fragment;
    @Override
    public View getResourcesView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_main,container,false);
        // Binding has to come before initTypePage, which uses HomeViewpager and HomeTabLayout.
        ButterKnife.bind(this, view);

        initTypePage();
        SelectImage.setOnClickListener(this);

        return view;
    }

    @Override
    public void afterOncreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.SelectImage:
                break;
        }
    }

    /**
     * A new HomeFragment is made on every call, and the static field is replaced each time.
     */
    public static HomeFragment newInstance(){
        fragment = new HomeFragment();
        return  fragment ;
    }


    /**
     * 加载不同Type数据
     */
    private void initTypePage(){
        // Titles are added in the same order as the fragments below, so "Movies" is first in both
        // lists and "Games" is sixth.
        if(AdapterTitle == null){
            AdapterTitle = new ArrayList<>();
            AdapterTitle.add("Movies");
            AdapterTitle.add("Sports");
            AdapterTitle.add("Music");
            AdapterTitle.add("Lifestyle");
            AdapterTitle.add("TV");
            AdapterTitle.add("Games");

        }
        // This null check keeps the same six fragment objects when the view is rebuilt.
        if(mFragments == null){
            mFragments = new ArrayList<>();
            mMoviesFragment = MoviesFragment.newInstance();
            mSportsFragment = SportsFragment.newInstance();
            mMusicFragment = MusicFragment.newInstance();
            mLifestyleFragment = LifestyleFragment.newInstance();
            mTVFragment = TVFragment.newInstance();
            mGamesFragment = GamesFragment.newInstance();
            mFragments.add(mMoviesFragment);
            mFragments.add(mSportsFragment);
            mFragments.add(mMusicFragment);
            mFragments.add(mLifestyleFragment);
            mFragments.add(mTVFragment);
            mFragments.add(mGamesFragment);
        }

        // The adapter is made again on each view build, but it reuses the lists held in fields.
        // The child fragment manager keeps the pages owned by this fragment.
        adapter = new MainHomeFragmentAdaper(getChildFragmentManager(),AdapterTitle,mFragments);
        HomeViewpager.setAdapter(adapter);
        // Only the current page and one page on each side stay alive. For example, on Music (index
        // 2), Sports and Lifestyle are kept but Movies, TV and Games may be destroyed.
        HomeViewpager.setOffscreenPageLimit(1);
        HomeViewpager.setScrollable(false);//取消左右滑动
        // This creates one tab per adapter page using its titles. It must follow setAdapter so
        // there are pages to read.
        HomeTabLayout.setupWithViewPager(HomeViewpager);
        // Six tabs may not fit the screen width, so scrollable mode lets the tab bar itself scroll
        // sideways.
        HomeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        HomeViewpager.setCurrentItem(0);//设置当前界面
    }



}
