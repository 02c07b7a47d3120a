/*
 * Shows a list of pet breeds handed over by the calling screen and returns the one the user picks.
 * Each breed gets a sort letter from the first character of its name's pinyin, and the full list
 * is kept sorted in allPets. Touching a side-bar letter narrows the list to that letter, and
 * typing or pressing search filters it by name or pinyin prefix. Every change goes through
 * adapter.updateList plus setNewData. bindView must run before initLazyView, because only
 * bindPresenter creates the adapter that initLazyView uses.
 */
package com.valnotix.pet.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.sortview.CharacterParser;
import com.valnotix.pet.widget.sortview.PinyinComparator;
import com.valnotix.pet.widget.sortview.SideBar;
import com.valnotix.pet.widget.sortview.SortAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubCategoryActivity extends BaseActivity {
    /**
     * Created over allPets in bindPresenter. Each letter jump or filter swaps in a new list, so
     * its data always reflects the current view.
     */
    private SortAdapter adapter;
    /**
     * The raw breed list from the "data" extra. It is replaced by an empty list when the extra is
     * absent, so later loops simply produce an empty screen.
     */
    private List<PetsCategory.PetData.DetailPets> petList;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.iv_search)
    AutoRelativeLayout ivSearch;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.tv_search_content)
    EditText tvSearchContent;
    /**
     * The full list with sort letters assigned, kept in pinyin order. Every letter jump and every
     * filter is computed from this list.
     */
    private List<PetsCategory.PetData.DetailPets> allPets = new ArrayList();

    @Override
    public void setPresenter(ActivityModule activityModule) {
    }

    /**
     * Reads the "type" extra for the title and hint, and the "data" extra for the breeds. It ends
     * by building the adapter, which initLazyView needs.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        this.mTopLeftImg.setImageResource(R.drawable.back_white);
        this.mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SubCategoryActivity.this.finish();
            }
        });
        // If the "type" extra is missing, string concatenation shows "null" before the fixed
        // suffix in both the title and the hint.
        String type = getIntent().getStringExtra("type");
        this.mToolbarTitle.setText(type + "品种");
        this.petList = (List) getIntent().getSerializableExtra("data");
        this.tvSearchContent.setHint("请输入" + type + "品种");
        bindPresenter();
    }

    @Override
    public void initLazyView() {
        this.characterParser = CharacterParser.getInstance();
        this.pinyinComparator = new PinyinComparator();
        this.sidrbar.setTextView(this.dialog);
        this.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            @SuppressLint({"NewApi"})
            public void onTouchingLetterChanged(String s) {
                // Used only as an existence check. A result of -1 means no breed has this letter,
                // and the shown list is left unchanged.
                int position = SubCategoryActivity.this.getPositionInAll(s.charAt(0));
                if (position != -1) {
                    List<PetsCategory.PetData.DetailPets> data = new ArrayList<>();
                    data.clear();
                    // Exact string match on the sort letter: touching "B" keeps only items whose
                    // letter is "B", so the list narrows rather than scrolls.
                    for (PetsCategory.PetData.DetailPets item : SubCategoryActivity.this.allPets) {
                        if (item.getSortLetters().equals(s)) {
                            data.add(item);
                        }
                    }
                    Collections.sort(data, SubCategoryActivity.this.pinyinComparator);
                    SubCategoryActivity.this.adapter.updateList(data);
                    SubCategoryActivity.this.adapter.setNewData(data);
                }
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current, possibly filtered, list, so the returned
                // name and id belong to the row the user actually tapped.
                List<PetsCategory.PetData.DetailPets> data = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("pet", data.get(position).getPetKindName());
                intent.putExtra("id", data.get(position).getPetKindId());
                // The caller receives result code 89 with the breed name under "pet" and its id
                // under "id".
                SubCategoryActivity.this.setResult(89, intent);
                SubCategoryActivity.this.finish();
            }
        });
        // Assigns each breed its section letter. For example, a name whose pinyin starts with
        // "mao" gets "M", and one whose pinyin starts with a digit or symbol gets "#".
        for (int i = 0; i < this.petList.size(); i++) {
            PetsCategory.PetData.DetailPets temp = new PetsCategory.PetData.DetailPets();
            PetsCategory.PetData.DetailPets sortModel = this.petList.get(i);
            String pinyin = this.characterParser.toPinyin(sortModel.getPetKindName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            // The same objects from petList are added, so setSortLetters also changes the items in
            // the list passed in.
            this.allPets.add(sortModel);
        }
        // Sorted once here. Filtered lists are copies and are re-sorted each time.
        Collections.sort(this.allPets, this.pinyinComparator);
        this.adapter.updateList(this.allPets);
        this.adapter.setNewData(this.allPets);
        this.tvSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gravity.LEFT | Gravity.CENTER_VERTICAL
                SubCategoryActivity.this.tvSearchContent.setGravity(19);
            }
        });
        this.tvSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so clearing the field restores the full list
                // immediately.
                SubCategoryActivity.this.filterPets(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Linear scan that returns the index of the first breed whose sort letter starts with section,
     * or -1 when none does or when allPets is empty.
     */
    private int getPositionInAll(char section) {
        for (int i = 0; i < this.allPets.size(); i++) {
            String letters = this.allPets.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empty input shows all breeds. Otherwise it keeps names that contain the text or whose pinyin
     * starts with it. For example, "ha" matches any name whose pinyin begins with "ha". Both tests
     * are case-sensitive.
     */
    private void filterPets(String filterStr) {
        List<PetsCategory.PetData.DetailPets> filterPets = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // In this branch the list is allPets itself, not a copy, so the sort below reorders
            // allPets in place and the adapter holds the master list.
            filterPets = this.allPets;
        } else {
            filterPets.clear();
            for (PetsCategory.PetData.DetailPets pets : this.allPets) {
                String petName = pets.getPetKindName();
                if (petName.indexOf(filterStr.toString()) != -1 || this.characterParser.toPinyin(petName).startsWith(filterStr.toString())) {
                    filterPets.add(pets);
                }
            }
        }
        Collections.sort(filterPets, this.pinyinComparator);
        this.adapter.updateList(filterPets);
        this.adapter.setNewData(filterPets);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. The layout ids must exist in the content view at this point,
        // or the lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_sub_category;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Guarantees petList is non-null before initLazyView loops over it. The adapter starts on
     * allPets, which is still empty until initLazyView fills and sorts it.
     */
    private void bindPresenter() {
        if (this.petList == null) {
            this.petList = new ArrayList();
        }
        this.adapter = new SortAdapter(this.allPets, this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PetsCategory.PetData.DetailPets> data = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("pet", data.get(position).getPetKindName());
                intent.putExtra("id", data.get(position).getPetKindId());
                SubCategoryActivity.this.setResult(89, intent);
                SubCategoryActivity.this.finish();
            }
        });
    }

    @OnClick({2131820927})
    public void onClick() {
        // The search button rejects empty input with a short toast. Otherwise it runs the same
        // filter as typing.
        if (TextUtils.isEmpty(this.tvSearchContent.getText().toString())) {
            com.blankj.utilcode.util.ToastUtils.showShort("输入的搜索内容不能为空");
        } else {
            filterPets(this.tvSearchContent.getText().toString());
        }
    }
}
