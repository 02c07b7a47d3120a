/*
 * Lets the user pick an age, a number of years, or a weight from a scrolling list, and returns the
 * choice to the caller. The integer "state" extra selects both the toolbar title and the list
 * contents. It is also sent back as the result code, and the picked value travels in the "number"
 * extra. bindView reads the extra and sets up the toolbar; initLazyView then builds the list and
 * its click handler.
 */
package com.valnotix.pet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;

import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ChoseNumberActivity extends BaseActivity {
	@BindView(R.id.top_left_img)
	ImageView mTopLeftImg;
	@BindView(R.id.toolbar_back)
	AutoRelativeLayout mToolbarBack;
	@BindView(R.id.toolbar_title)
	TextView mToolbarTitle;
	@BindView(R.id.toolbar_txt)
	TextView mToolbarTxt;
	@BindView(R.id.toolbar_txt_more)
	TextView mToolbarTxtMore;
	@BindView(R.id.toolbar)
	AutoToolbar mToolbar;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	/**
	 * Request code from the intent, -1 when missing. For -1 or any code not listed below, the
	 * title stays as laid out and the list is empty.
	 */
	private int state;
	/**
	 * User identifier from the stored login; left null when no login is stored.
	 */
	private String identifier;
	private ChoseNumberAdapter numberAdapter;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_chose_number;
	}
	
	@Override
	public void setPresenter(ActivityModule activityModule) {
	
	}
	
	@Override
	public void bindView(View view, Bundle savedInstanceState) {
		state = getIntent().getIntExtra("state", -1);
		setStatusBarColor2(R.color.tab_bottom_select);
		mTopLeftImg.setImageResource(R.drawable.back_white);
		mToolbarBack.setOnClickListener(v -> finish());
		if (state == 99 || state == 83 || state == 113) {
			mToolbarTitle.setText(getResources().getString(R.string.age));
		} else if (state == 101) {
			mToolbarTitle.setText(getResources().getString(R.string.weight));
		}
		LoginBackBean loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
		if (loginBackBean != null) {
			identifier = loginBackBean.getData().getIdentifier();
		}
	}
	
	@Override
	public void initLazyView() {
		bindPresenter();
	}
	
	@Override
	public void showLoading() {
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
	
	private void bindPresenter() {
		List<String> list = new ArrayList<>();
		// For 99 or 113, if pet_age holds n entries, positions 0 to n-1 are those entries and
		// positions n to n+19 are "1周岁" through "20周岁".
		if (state == 99 || state == 113) {
			String[] newArray= getResources().getStringArray(R.array.pet_age);
			for(int i=0;i<newArray.length;i++){
				list.add(newArray[i]);
			}
			for (int i = 0; i < 20; i++) {
				list.add((i + 1) + "周岁");
			}
		}else if (state == 101) {
			String[] newArray= getResources().getStringArray(R.array.weight);
			for(String arr : newArray){
				list.add(arr);
			}
		}else if (state == 83){
			for (int i = 0; i < 100; i++) {
				list.add((i + 1) + "年");
			}
		}
		numberAdapter = new ChoseNumberAdapter(list);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(numberAdapter);
		numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String s1 = (String) adapter.getData().get(position);
				String s2;
				// Codes 99 and 113 return the entry text unchanged. Every other code returns only
				// what TextHelper.extractFirstNumber pulls out of the entry.
				if (state == 99 || state == 113) {
					s2 = s1;
				} else {
					s2 = TextHelper.extractFirstNumber(s1);
				}
				Intent intent = new Intent();
				intent.putExtra("number", s2);
				// The request code doubles as the result code, so the caller can tell which field
				// this answer belongs to from resultCode alone.
				setResult(state, intent);
				finish();
			}
		});
	}
	
}
