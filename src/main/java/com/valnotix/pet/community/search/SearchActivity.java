/*
 * Runs keyword search for the logged-in user, shows matching users and posts, and keeps a saved
 * search history and a list of hot words. A search can start from the keyboard search key, the
 * search icon, a history or hot-word tap, pull-to-refresh or a deleted post. Each of these resets
 * both page counters to 1, builds a SearchBean and passes it to the presenter's requestSearch.
 * Results come back through showSearchResult, which replaces the lists and stores the page totals,
 * and appendSearchResult, which adds to them. onLoadMoreRequested compares the counters with those
 * totals to choose the request type. History is stored as JSON under the "history" preference key
 * and mirrored in historyList and historyAdapter.
 */
package com.valnotix.pet.community.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.AttentionListActivity;
import com.valnotix.pet.community.attention.adapter.RecommendHeadAdapter;
import com.valnotix.pet.community.attention.adapter.RecommendListAdapter;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import app.api.ApiService;
import app.search.contract.SearchContract;
import app.search.presenter.SearchPresenterImpl;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own pull-to-refresh listener, load-more listener and search view contract, so one
 * instance both triggers requests and receives their results.
 */
public class SearchActivity extends BaseActivity<SearchPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SearchContract.SearchView {


    @BindView(R.id.iv_search)
    FrameLayout ivSearch;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerviewHistory;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @BindView(R.id.layout_search)
    AutoLinearLayout mLayoutSearch;
    @BindView(R.id.rl_attention_list)
    RecyclerView mRlAttentionList;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_search_result)
    AutoLinearLayout mLayoutSearchResult;
    /**
     * In-memory copy of the saved history, shared with historyAdapter; several paths replace it
     * with a new list rather than changing it in place.
     */
    private List<SearchTextBean> historyList = new ArrayList<>();
    private SearchTextAdapter historyAdapter;
    private HotWordAdapter hotAdapter;
    private List<HotResultBean.HotWord> hotWords = new ArrayList<>();
    /**
     * Parsed from the "login" preference in initData; it supplies the identifier attached to every
     * request.
     */
    private LoginBackBean loginBean;
    private String identifier;
    /**
     * Next page to request for users and posts. Each new search resets both to 1, load-more raises
     * both by one, and a failed append lowers both by one.
     */
    private int userPage = 1;
    private int postPage = 1;
    /**
     * Page counts from the latest result, set to 0 when that list is absent; onLoadMoreRequested
     * compares the counters against them.
     */
    private int postPageTotal;
    private int userPageTotal;
    private RecommendListAdapter recommendListAdapter;
    /**
     * Full user list from the results. The header shows at most four of these users, while the
     * "more" screen receives all of them.
     */
    private List<FocusData> focusList = new ArrayList<>();
    /**
     * Given to the post adapter before any result exists; the results later arrive through
     * setNewData.
     */
    private List<BackPostBean> postList;
    private RecommendHeadAdapter recommendHeadAdapter;
    /**
     * Created by createHeaderView; showSearchResult hides it when no users match.
     */
    private View headerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Building the Dagger component and injecting this activity fills the presenter through
        // SearchActivity_MembersInjector.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build().inject(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void bindView(View root, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);


        // Handles the keyboard's search key the same way as a tap on the search icon.
        tvSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action is consumed; for any other action the method returns
                // false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    }
                    // Empty text is not saved to history, but searchKeyword still runs so that it
                    // can show the empty-keyword toast.
                    if (!TextUtils.isEmpty(tvSearchContent.getText().toString())) {
                        saveHistory();
                    }
                    searchKeyword();
                    flag = true;
                }
                return flag;
            }
        });


    }


    @Override
    public void initData() {
        // The stored login JSON is read here once, and the identifier is taken from it straight
        // away for later requests.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        identifier = loginBean.getData().getIdentifier();

        initMultiStateView();
        // Hot words load asynchronously, after the adapters exist, because the response is written
        // into hotAdapter.
        loadHotWords();
    }

    /**
     * 初始化视图
     */
    private void initMultiStateView() {
        // When nothing has been stored yet, parseJson gives null and the history starts as an
        // empty list.
        SearchJson searchJson = JsonUtils.parseJson(new SpUtils().getString2("history"), SearchJson.class);
        List<SearchTextBean> searchList = new ArrayList<>();
        if (searchJson == null) {
            searchList = new ArrayList<>();
        } else {
            searchList = searchJson.getSearchs();
        }
        historyList = searchList;
        //历史记录
        historyAdapter = new SearchTextAdapter(searchList, new SearchTextAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword) {
                // 点击历史记录
                //显示、加载数据
                historyList = new ArrayList<>();
                // A history tap starts a fresh first-page search for that keyword.
                userPage = 1;
                postPage = 1;
                SearchBean searchBean = new SearchBean();
                searchBean.setType(1);
                searchBean.setPostPage(postPage);
                searchBean.setUserPage(userPage);
                searchBean.setIdentifier(identifier);
                searchBean.setKeyword(keyword);

                presenter.requestSearch(userPage, postPage, searchBean);
                // The tapped keyword is copied into the input because refresh and load-more read
                // the keyword from this field.
                tvSearchContent.setText(keyword);

            }
        });
        // A flow layout wraps the short history chips across rows instead of listing them in a
        // single column.
        recyclerviewHistory.setLayoutManager(new FlowLayoutManager());
        recyclerviewHistory.setAdapter(historyAdapter);

        //热门搜索
        hotAdapter = new HotWordAdapter(hotWords, new HotWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(String keyword) {
                //显示、加载数据
                hotWords.clear();
                // A hot-word tap follows the same first-page search path as a history tap.
                userPage = 1;
                postPage = 1;
                SearchBean searchBean = new SearchBean();
                searchBean.setType(1);
                searchBean.setPostPage(postPage);
                searchBean.setUserPage(userPage);
                searchBean.setIdentifier(identifier);
                searchBean.setKeyword(keyword);
                presenter.requestSearch(userPage, postPage, searchBean);
                tvSearchContent.setText(keyword);
            }
        });
        recyclerviewHot.setLayoutManager(new FlowLayoutManager());
        recyclerviewHot.setAdapter(hotAdapter);

        //搜索结果展示
        mRlAttentionList.setLayoutManager(new LinearLayoutManager(this));
        // Shows the post results. When a post is deleted, the first page is requested again using
        // the current input text.
        recommendListAdapter = new RecommendListAdapter(this, postList, loginBean, new RecommendListAdapter.OnPostDeleteListener() {
            @Override
            public void onPostDeleted() {
                userPage = 1;
                postPage = 1;
                SearchBean searchBean = new SearchBean();
                searchBean.setUserPage(userPage);
                searchBean.setPostPage(postPage);
                searchBean.setType(1);
                searchBean.setIdentifier(identifier);
                searchBean.setKeyword(tvSearchContent.getText().toString());
                presenter.requestSearch(userPage, postPage, searchBean);
            }
        });
        mRlAttentionList.setAdapter(recommendListAdapter);
        // Removing any existing header before adding one keeps the adapter to a single header
        // view.
        recommendListAdapter.removeAllHeaderView();

        recommendListAdapter.addHeaderView(createHeaderView(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    // Only the "more" area of the header has this listener, and it opens
                    // AttentionListActivity with the page tag "search".
                    case R.id.rl_attention_more:

                        Intent intent = new Intent(SearchActivity.this, AttentionListActivity.class);
                        intent.putExtra("page", "search");
                        // The cast lets the list travel as an extra, and it succeeds only for list
                        // types that implement Serializable, such as ArrayList.
                        intent.putExtra("data", (Serializable) focusList);
                        ActivityUtils.startActivity(intent);
                        break;
                }

            }

        }));
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        // Load-more is tied to mRlAttentionList, so scrolling to its end calls
        // onLoadMoreRequested.
        recommendListAdapter.setOnLoadMoreListener(this, mRlAttentionList);


    }

    private View createHeaderView(View.OnClickListener onClick) {
        // Inflating with the parent but with attach set to false gives the header proper layout
        // params, while the adapter decides where it is placed.
        headerView = getLayoutInflater().inflate(R.layout.header_attandnearby_layout,
                (ViewGroup) mRlAttentionList.getParent(), false);
        TextView txtType = headerView.findViewById(R.id.txtType);

        txtType.setText(R.string.user_sim);
        RecyclerView attentionRecommendRecyclerView = headerView.findViewById(R.id.rl_attention_recommend);
        AutoRelativeLayout layoutMore = headerView.findViewById(R.id.rl_attention_more);
        layoutMore.setOnClickListener(onClick);
        // At first the header adapter wraps the same focusList object; showSearchResult later
        // gives it its own list.
        recommendHeadAdapter = new RecommendHeadAdapter(focusList);
        // Four columns matches the four-user cap that showSearchResult applies to the header.
        attentionRecommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attentionRecommendRecyclerView.setAdapter(recommendHeadAdapter);
        return headerView;
    }

    public void onReady() {


    }


    /**
     * Click events arrive through the debounced listeners set up in SearchActivity_ViewBinding.
     */
    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.tv_clear, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_search:

                if (!TextUtils.isEmpty(tvSearchContent.getText().toString())) {
                    saveHistory();
                }
                searchKeyword();

                break;
            case R.id.tv_clear:

                // Clearing removes the stored key and also gives the adapter a new empty list, so
                // both storage and screen are emptied.
                new SpUtils().clear("history");
                historyList.clear();
                historyList = new ArrayList<>();
                historyAdapter.setNewData(historyList);

                break;
            case R.id.tv_change:

                // Fetches the hot words again and replaces the words currently shown.
                loadHotWords();

                break;
        }

    }

    /**
     * 搜索关键字
     */
    private void searchKeyword() {
        // A new search needs a non-empty keyword; it always starts from page 1 of both lists.
        if (!TextUtils.isEmpty(tvSearchContent.getText().toString())) {
            userPage = 1;
            postPage = 1;
            SearchBean searchBean = new SearchBean();
            searchBean.setType(1);
            searchBean.setPostPage(postPage);
            searchBean.setUserPage(userPage);
            searchBean.setIdentifier(identifier);
            searchBean.setKeyword(tvSearchContent.getText().toString());

            presenter.requestSearch(userPage, postPage, searchBean);
        } else {
            ToastUtils.showShort(R.string.key_word_empty);
        }
    }

    /**
     * 保存历史记录
     */
    private void saveHistory() {
        // Reads the saved history again from preferences rather than from historyList, then writes
        // the merged list back.
        List<SearchTextBean> searchList = new ArrayList<>();

        SearchJson searchJson = JsonUtils.parseJson(new SpUtils().getString2("history"), SearchJson.class);
        //保存历史记录
        if (searchJson == null || searchJson.getSearchs().size() == 0) {

            searchList.add(new SearchTextBean(tvSearchContent.getText().toString()));
            SearchJson searchJson2 = new SearchJson();
            searchJson2.setSearchs(searchList);
            new SpUtils().saveString("history", new Gson().toJson(searchJson2));
            historyList.clear();
            historyList = searchList;
            historyAdapter.setNewData(searchList);
        } else {
            // Otherwise the new keyword is added at the end, and the loop below removes any
            // earlier entry with the same name.
            searchList = searchJson.getSearchs();
            searchList.add(new SearchTextBean(tvSearchContent.getText().toString()));
            // 遍历去重
            for (int i = 0; i < searchList.size(); i++) {
                for (int j = i + 1; j < searchList.size(); j++) {
                    if (searchList.get(i).getName().equals(searchList.get(j).getName())) {
                        searchList.remove(i);
                        // After a removal the following items shift left, so i is stepped back to
                        // check the item now at that index. Example: ["cat","dog"] plus "cat"
                        // matches at i=0, j=2, which removes index 0 and leaves ["dog","cat"], so
                        // a repeated keyword moves to the end.
                        i -= 1;
                        break;
                    }
                }
            }

            historyList = searchList;
            new SpUtils().clear("history");
            SearchJson searchJson2 = new SearchJson();
            searchJson2.setSearchs(searchList);
            new SpUtils().saveString("history", new Gson().toJson(searchJson2));
            historyAdapter.setNewData(historyList);
        }

    }

    @Override
    public void showSearchResult(SearchResultBean searchResultBean) {

        // A null result stops the refresh spinner and hides the result panel.
        if (searchResultBean == null) {
            setRefreshing(false);
            showContent();
            mLayoutSearchResult.setVisibility(View.GONE);
        } else {

            SearchResultBean.TopData userlist = searchResultBean.getData().getUserlist();
            if (userlist == null) {
                userPageTotal = 0;
                headerView.setVisibility(View.GONE);
            } else {
                // These totals decide in onLoadMoreRequested whether users, posts or both still
                // have pages.
                userPageTotal = userlist.getPage();
            }
            SearchResultBean.PostList postlist = searchResultBean.getData().getPostlist();
            if (postlist == null) {
                postPageTotal = 0;
            } else {
                postPageTotal = postlist.getPage();
            }
            // The user header is shown only when at least one user matched.
            if (userlist.getData().size() == 0) {
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setVisibility(View.VISIBLE);
            }
            // 没有数据
            if (postlist.getData().size() == 0 && userlist.getData().size() == 0) {
                //空页面
                mLayoutSearchResult.setVisibility(View.GONE);
                // When both lists are empty, the search panel with history and hot words returns
                // along with a no-data toast; otherwise the result panel replaces it.
                ToastUtils.showShort(R.string.no_data);
                mLayoutSearch.setVisibility(View.VISIBLE);
            } else {
                mLayoutSearchResult.setVisibility(View.VISIBLE);
                mLayoutSearch.setVisibility(View.GONE);
            }

            if (userlist == null || userlist.getData().size() == 0) {
                if (postlist == null || postlist.getData().size() == 0) {
                    hideLoading();
                }
            }
            showEmpty();
            // A first page replaces any posts left over from an earlier search.
            recommendListAdapter.setNewData(postlist.getData());
            setRefreshing(false);
            // focusList takes the full user list, so the "more" screen gets every matched user.
            focusList = new ArrayList<>();
            focusList = userlist.getData();
            // The header shows only the first four users. Example: with 7 users, indexes 0–3 go to
            // the header and all 7 stay in focusList.
            if (userlist.getData().size() > 4) {
                List<FocusData> tempList = new ArrayList<>();
                tempList.clear();

                for (int i = 0; i < userlist.getData().size(); i++) {
                    if (i < 4) {
                        tempList.add(userlist.getData().get(i));
                    }
                }
                recommendHeadAdapter.setNewData(tempList);
            } else {
                recommendHeadAdapter.setNewData(userlist.getData());
            }

        }
    }

    /**
     * Posting the change to the view's queue runs it on the UI thread. The null check skips the
     * call once the views have been unbound.
     */
    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    @Override
    public void appendSearchResult(SearchResultBean searchResultBean) {
        // Stepping both counters back makes the next load-more ask for the same pages again;
        // loadMoreFail puts the adapter into its failed state.
        if (searchResultBean == null) {
            userPage--;
            postPage--;
            recommendListAdapter.loadMoreFail();
        } else {
            SearchResultBean.TopData userlist = searchResultBean.getData().getUserlist();
            // Extra users are added only to focusList, which the "more" screen receives; the
            // header keeps the four it already shows.
            if (userlist != null) {
                userPageTotal = userlist.getPage();
                for (int i = 0; i < searchResultBean.getData().getUserlist().getData().size(); i++) {
                    focusList.add(userlist.getData().get(i));
                }

            }

            SearchResultBean.PostList postlist = searchResultBean.getData().getPostlist();
            if (postlist != null) {
                // Appended posts are added after the existing ones, and their total page count is
                // updated.
                postPageTotal = postlist.getPage();
                recommendListAdapter.addData(searchResultBean.getData().getPostlist().getData());
            }

            // Marking the load complete lets the adapter request the next page.
            recommendListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come after super.onCreate; it fills the @BindView fields and connects the
        // click handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the current search from page 1. Unlike searchKeyword, it does
        // not check for an empty keyword first.
        showEmpty(); //下拉刷新后再次调用多状态视图

        // 加载顶部数据
        userPage = 1;
        postPage = 1;
        SearchBean searchBean = new SearchBean();
        searchBean.setUserPage(userPage);
        searchBean.setPostPage(postPage);
        searchBean.setType(1);
        searchBean.setIdentifier(identifier);
        searchBean.setKeyword(tvSearchContent.getText().toString());
        presenter.requestSearch(userPage, postPage, searchBean);
    }

    @Override
    public void onLoadMoreRequested() {

        // Both counters move forward together before the checks below. Example: after a first page
        // where userPageTotal is 1 and postPageTotal is 3, both counters become 2, users are out
        // of pages and posts are not, so type 2 is sent.
        userPage += 1;
        postPage += 1;
        // With both lists out of pages, the adapter is told the end is reached and no request is
        // sent.
        if (postPage > postPageTotal && userPage > userPageTotal) {
            recommendListAdapter.loadMoreEnd();
            return;
        }

        // Only posts have pages left, so type 2 is sent.
        if (userPage > userPageTotal && postPage <= postPageTotal) {
            SearchBean searchBean = new SearchBean();
            searchBean.setType(2);
            searchBean.setPostPage(postPage);
            searchBean.setUserPage(userPage);
            searchBean.setKeyword(tvSearchContent.getText().toString());
            searchBean.setIdentifier(identifier);
            presenter.requestSearch(userPage, postPage, searchBean);
            return;
        }

        // Only users have pages left, so type 3 is sent.
        if (postPage > postPageTotal && userPage <= userPageTotal) {
            SearchBean searchBean = new SearchBean();
            searchBean.setType(3);
            searchBean.setPostPage(postPage);
            searchBean.setUserPage(userPage);
            searchBean.setKeyword(tvSearchContent.getText().toString());
            searchBean.setIdentifier(identifier);
            presenter.requestSearch(userPage, postPage, searchBean);
        } else {
            // Both lists still have pages, so type 1 is sent, the same type a first-page search
            // uses.
            SearchBean searchBean = new SearchBean();
            searchBean.setType(1);
            searchBean.setPostPage(postPage);
            searchBean.setUserPage(userPage);
            searchBean.setKeyword(tvSearchContent.getText().toString());
            searchBean.setIdentifier(identifier);
            presenter.requestSearch(userPage, postPage, searchBean);
        }


    }

    /**
     * 获取热门搜索词
     */
    private void loadHotWords() {
        // Hot words are fetched with Retrofit directly, without going through the presenter.
        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> call = service.listKeyword();
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                super.onFailure(call, throwable);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The response body can be read only once. If reading it fails, the stack
                    // trace is printed and the words shown stay unchanged.
                    String json = response.body().string();
                    LogUtils.error("热门搜索的结果" + json);
                    HotResultBean hotResultBean = JsonUtils.parseJson(json, HotResultBean.class);
                    hotAdapter.setNewData(hotResultBean.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and reports the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
