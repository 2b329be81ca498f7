/*
 * Searches a list of entries, each with a title and a file, by title and opens the chosen one in a
 * player. onCreate binds the views, takes the full list from MainActivity's shared instance (or an
 * empty list), and sets up the RecyclerView, whose adapter is handed a separate result list.
 * Pressing Enter in the search box refills that result list with matching entries and refreshes
 * the adapter. Tapping a result asks whether to play it as VR or 2D, then starts the matching
 * player with a ProductBean in the extras.
 */
package com.bradadex.successseries.View.Main.Acitivty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradadex.httplib.http.Bean.DownLoadBaseBean;
import com.bradadex.httplib.http.Bean.ProductBean;
import com.bradadex.successseries.Base.BaseActivity;
import com.bradadex.successseries.R;
import com.bradadex.successseries.Utils.AllUtils;
import com.bradadex.successseries.View.Main.Adapter.SDSearchListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchSDActivity extends BaseActivity implements View.OnKeyListener {
    @Bind(R.id.searchEdit)
    EditText searchEdit;
    @Bind(R.id.SearchRecyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SDSearchListAdapter mAdapter;
    /**
     * Full list to search. After onCreate it is never null, because an empty list replaces a
     * missing one.
     */
    List<DownLoadBaseBean> mDownLoadBaseBeans;
    /**
     * Result list that is shared with the adapter by reference in initListView. onKey clears and
     * refills this same object rather than replacing it, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    List<DownLoadBaseBean> newDownLoadBaseBeans;
    /**
     * Built on each tap. The dialog buttons set its PlayType just before sending it.
     */
    ProductBean bean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to come before any field use, because searchEdit and mRecyclerView are null
        // until it runs.
        ButterKnife.bind(this);
        searchEdit.setOnKeyListener(this);


        if (MainActivity.instance != null) {
            mDownLoadBaseBeans = MainActivity.instance.getDownLoadBaseBeans();
        }

        // Covers both a missing MainActivity instance and a null list, so the loop in onKey never
        // iterates over null.
        if (mDownLoadBaseBeans == null) {
            mDownLoadBaseBeans = new ArrayList<>();
        }
        // Must run before any key press, since it creates the newDownLoadBaseBeans list that onKey
        // clears.
        initListView();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down event, so a single Enter press runs the search once and not
        // again on release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty box leaves the previous results on screen, but the keyboard is still hidden
            // below.
            if (searchEdit.getText() != null && searchEdit.getText().length() > 0) {
                newDownLoadBaseBeans.clear();
                for (DownLoadBaseBean mDownLoadBaseBean : mDownLoadBaseBeans) {
                    // Case-sensitive substring match: typing "Cat" matches "Black Cat" but not
                    // "black cat".
                    if (mDownLoadBaseBean.title.contains(searchEdit.getText())) {
                        newDownLoadBaseBeans.add(mDownLoadBaseBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key
        // normally.
        return false;
    }

    /**
     * @Info List item Click
     */
    private SDSearchListAdapter.OnItemClickListener mOnItemClickListener = new SDSearchListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DownLoadBaseBean mDownLoadBaseBean = mAdapter.getItem(position);
            // Copies the tapped entry's file and title into a new ProductBean marked with the
            // SD-card movie type. PlayType is left for the button the user picks.
            bean = new ProductBean();
            bean.LocalUrl = mDownLoadBaseBean.file;
            bean.title = mDownLoadBaseBean.title;
            bean.NetWork = AllUtils.MovieTypeSdCard;
            AlertDialog.Builder builder = new AlertDialog.Builder(ct);
            builder.setTitle(R.string.SearchSDActivity_Type);
            // The positive button opens MovieActivity with the VR play type, and the negative one
            // opens Movie2DActivity with the 2D type. Both pass the bean under the key
            // "ProductBean".
            builder.setPositiveButton(R.string.SearchSDActivity_Vr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent it = new Intent(ct, MovieActivity.class);
                    Bundle bd = new Bundle();
                    bean.PlayType = AllUtils.VIDEO_TYPE_VR;
                    bd.putSerializable("ProductBean", bean);
                    it.putExtras(bd);
                    startActivity(it);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.SearchSDActivity_2D, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent it = new Intent(ct, Movie2DActivity.class);
                    Bundle bd = new Bundle();
                    bean.PlayType = AllUtils.VIDEO_TYPE_2D;
                    bd.putSerializable("ProductBean", bean);
                    it.putExtras(bd);
                    startActivity(it);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };

    private void initListView() {
        mLayoutManager = new LinearLayoutManager(ct);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new SDSearchListAdapter(ct);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // Starts empty, so no rows appear until the first search.
        newDownLoadBaseBeans = new ArrayList<>();
        mAdapter.setmDate(newDownLoadBaseBeans);
        mAdapter.isShowFooter(false);
    }
}
