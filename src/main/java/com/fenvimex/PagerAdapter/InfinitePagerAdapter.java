/*
 * Makes a finite item list look endless by reporting many virtual pages and folding each page
 * index back onto a real item with a modulo. Subclasses supply the counts and override getView.
 */
package com.fenvimex.PagerAdapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends RecyclingPagerAdapter {
    public abstract int getItemCount();
    public abstract int getNoCycleItemCount();



    @Override
    public final int getCount() {

        // getItemCount returning -1 turns cycling off and uses the plain count; otherwise 5 items
        // give 500 pages.
        return getItemCount()==-1 ? getNoCycleItemCount() : getItemCount() * 100;
    }

    /**
     * Maps the virtual pager position onto the real item range before delegating to getView.
     */
    @Override
    @Deprecated
    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        // For example, with 5 items page 12 shows item 2 (12 % 5); an item count of 0 returns
        // null.
        return getItemCount()==0 ? null : getItemCount()==-1 ? getView(position%getNoCycleItemCount(), convertView, container) : getView(position % getItemCount(), convertView, container);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        return null;
    }

}
