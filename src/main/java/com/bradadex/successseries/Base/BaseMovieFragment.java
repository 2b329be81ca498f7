/*
 * Fragment base that opens a player screen for a ProductBean: 2D titles go to Movie2DActivity, all
 * others to MovieActivity, with a fade transition either way.
 */
package com.bradadex.successseries.Base;

import android.content.Intent;
import android.os.Bundle;

import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Acitivty.Movie2DActivity;
import com.bradadex.successseries.View.Main.Acitivty.MovieActivity;

public abstract class BaseMovieFragment extends BaseFragment {

    public void ToPlayActivity(ProductBean bean){
        // Only AllUtils.VIDEO_TYPE_2D selects the 2D player; any other PlayType value uses
        // MovieActivity.
        if (bean.PlayType == AllUtils.VIDEO_TYPE_2D) {
            Intent it = new Intent(ct, Movie2DActivity.class);
            Bundle bd = new Bundle();
            // The bean travels as a Serializable extra under the key "ProductBean", which the
            // player activities must read with the same key.
            bd.putSerializable("ProductBean", bean);
            it.putExtras(bd);
            startActivity(it);
            // getActivity returns null once the fragment is detached, which would throw here after
            // the launch.
            getActivity().overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else {
            Intent it = new Intent(ct, MovieActivity.class);
            Bundle bd = new Bundle();
            bd.putSerializable("ProductBean", bean);
            it.putExtras(bd);
            startActivity(it);
            getActivity().overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }
}
