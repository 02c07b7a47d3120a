/*
 * Hosts the community screen: a tab strip over a ViewPager of three AttentionFragment feeds, plus
 * top-bar actions for search, QR scanning, a popup pet menu and creating a post. Page and tab
 * changes post a PostInfo "update_tab_sub" event carrying the tab index over EventBus. They also
 * stop any playing Jzvd video, as do pause and resume. Creating a post runs through GoPostActivity
 * (request 119), whose "action" result either opens a text post directly or drives TakePhoto to
 * pick or capture an image. TakePhoto's success callback then opens AddPostActivity with the image
 * path. TakePhoto's runtime-permission flow is bridged through invoke() and
 * onRequestPermissionsResult, which share the stored invokeParam.
 */
package com.valnotix.pet.community;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.petlove.PetLoveActivity;
import com.valnotix.pet.community.petmarket.PetMarketActivity;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.post.GoPostActivity;
import com.valnotix.pet.community.search.SearchActivity;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.widget.CustomPopWindow;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class CommunityFragment extends BaseFragment implements BaseFragmentPagerAdapter.LazyLoadable, OnTabSelectListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tab_tablayout)
    SlidingTabLayout tabTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_rootview)
    AutoRelativeLayout mRootView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_topbar_add)
    ImageView mIvTopbarAdd;
    @BindView(R.id.iv_topbar_hidefunc)
    LinearLayout mIvTopbarHidefunc;
    @BindView(R.id.rl_topbar)
    AutoRelativeLayout mRlTopbar;
    @BindView(R.id.img_scanner)
    ImageView imgScanner;
    /**
     * Created once through getTakePhoto() in bindView, and also used by onSaveInstanceState and
     * onActivityResult, so those callbacks rely on bindView having run first.
     */
    private TakePhoto takePhoto;
    /**
     * One instance is reused for every picked image, so each takeSuccess overwrites the previous
     * "path" extra before starting the activity.
     */
    private Intent addPostIntent; //去addActivity的Intent
    private String placeholder = "";
    /**
     * Backs MyPagerAdapter; list order is tab order and must stay aligned index-for-index with
     * titles.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;
    private CustomPopWindow popWindow;
    /**
     * Set by invoke() only when a permission request is pending, then handed back to
     * PermissionManager in onRequestPermissionsResult to resume the interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    private boolean pendingPermission;
    private CustomPopWindow dialogPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_community;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments of its own.
     */
    public static CommunityFragment newInstance() {

        Bundle bundle = new Bundle();
        CommunityFragment mFragment = new CommunityFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }


    /**
     * Sets up the status bar, stops stray video, prepares the post intent and TakePhoto, then
     * builds the tabs.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor3(R.color.white);
        Jzvd.releaseAllVideos();
        addPostIntent = new Intent(getActivity(), AddPostActivity.class);
        takePhoto = getTakePhoto();
        // Lets TakePhoto restore any state it saved in onSaveInstanceState, such as a capture that
        // was in progress when the fragment was recreated.
        takePhoto.onCreate(savedInstanceState);
        initMultiStateView();
    }


    /**
     * Rebuilds the three tab pages and wires both the pager and tab strip listeners to broadcast
     * the selected index.
     */
    private void initMultiStateView() {
        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("广场");
        titles.add("同城");
        // Clearing first keeps a second call from appending three more pages and desynchronising
        // fragments from the three titles.
        fragments.clear();
        fragments.add(AttentionFragment.newInstance("jandan.get_pic_comments", "attention"));
        fragments.add(AttentionFragment.newInstance("jandan.get_pic_comments", "square"));
        fragments.add(AttentionFragment.newInstance("jandan.get_ooxx_comments", "nearby"));

        // The adapter is created once and reused; it reads the shared fragments and titles lists
        // live, so it sees the rebuilt lists.
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        }
        // A limit equal to the page count (3) keeps all three feeds alive instead of recreating
        // them when swiped away.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pagerAdapter);
        tabTablayout.setViewPager(viewpager);
        // Both the tab strip and the pager start on index 1, the middle tab, rather than the
        // first.
        tabTablayout.setCurrentTab(1);
        viewpager.setCurrentItem(1, true);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {

                // Subscribers receive the new page index as the event payload, e.g. swiping to the
                // last tab posts obj = 2.
                PostInfo postInfo = new PostInfo();
                postInfo.setState("update_tab_sub");
                postInfo.setObj(position);
                EventBus.getDefault().post(postInfo);
                Jzvd.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Jzvd.releaseAllVideos();
            }
        });
        // Tab taps post the same "update_tab_sub" event as swipes, and reselecting the current tab
        // posts it again, so subscribers may see the same index more than once.
        tabTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                PostInfo postInfo = new PostInfo();
                postInfo.setState("update_tab_sub");
                postInfo.setObj(position);
                EventBus.getDefault().post(postInfo);
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int position) {
                PostInfo postInfo = new PostInfo();
                postInfo.setState("update_tab_sub");
                postInfo.setObj(position);
                EventBus.getDefault().post(postInfo);
                Jzvd.releaseAllVideos();
            }
        });
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must run after super so TakePhoto's pending state is written into the same bundle that
        // bindView later passes back to takePhoto.onCreate.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto gets every result first so gallery and camera results reach takeSuccess; the
        // branch below only handles the menu choice returned by GoPostActivity.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if(data!=null) {

            // 119 is the request code that the add button uses to start GoPostActivity in
            // onViewClicked.
            if(requestCode==119) {
                // A missing "action" extra reads as -1 and falls to the default case, doing
                // nothing.
                switch (data.getIntExtra("action", -1)) {
                    case 0:
                        //发布文字动态
                        AddPostActivity.start(getActivity(),"TEXT");
                        break;
                    case 1:

                        takePhoto.onPickFromGallery();     //相册
                        break;
                    case 2:
                        /**
                         * 拍照
                         */

                        File file = new File(Environment.getExternalStorageDirectory(),
                                "/temp/" + System.currentTimeMillis() + ".jpg");
                        // The camera cannot write into a directory that does not exist, so the
                        // temp folder is created on first use.
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    default:
                        break;

                }

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为，框架获取运行权限的标准写法
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }


    /**
     * Called when a TakePhoto operation needs a permission check; only a WAIT result, meaning a
     * request is outstanding, stores the parameters for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }



    @Override
    public void initLazyView() {
        Jzvd.releaseAllVideos();
    }



    /**
     * Besides stopping local playback, broadcasts "release_video" so other subscribers can stop
     * their own players.
     */
    @Override
    public void onTabSelect(int position) {
        Jzvd.releaseAllVideos();
        PostInfo postInfo =new PostInfo();
        postInfo.setState("release_video");
        EventBus.getDefault().post(postInfo);
    }

    @Override
    public void onTabReselect(int position) {
        Jzvd.releaseAllVideos();
    }

    /**
     * Routes the five top-bar views bound in the view binding.
     */
    @OnClick({R.id.iv_topbar_add, R.id.layout_search, R.id.img_scanner,R.id.iv_search,R.id.iv_topbar_hidefunc})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_topbar_add:    //+号

                intent= new Intent(getActivity(), GoPostActivity.class);
                // The extra carries the same request code 119 that onActivityResult checks for.
                intent.putExtra("code", 119);
                startActivityForResult(intent, 119);   //跳转到单独选择Activity

                break;
            case R.id.layout_search:     //查找
            case R.id.iv_search:
                Intent intentSearch = new Intent(getActivity(), SearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.img_scanner:    //二维码
                Intent intent2 = new Intent(getActivity(),
                        CaptureActivity.class);
                intent2.putExtra("isFinish", "isFinish");
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.iv_topbar_hidefunc:
                showPetMenu();
                break;

        }
    }

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so they do not outlive this view.
        unbinder.unbind();
    }

    /**
     * Uses the original (unprocessed) path of the picked or captured image; nothing is launched
     * when that path is null.
     */
    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        LogUtils.error("路径为" + path);
        if(path !=null){
            addPostIntent.putExtra("path",path);
            ActivityUtils.startActivity(getActivity(),addPostIntent);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }



    @Override
    public void lazyLoad2() {
        Jzvd.releaseAllVideos();
    }

    /**
     * Binding happens after the base class inflates the layout, so the bound fields exist only
     * from this point until onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        setStatusBarColor3(R.color.white);
        Jzvd.releaseAllVideos();
    }

    /**
     * Serves pages straight from the outer fragments and titles lists, so its count and titles
     * follow whatever those lists hold.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }


        public BaseFragment getFragment(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged treat all pages as changed and rebuild
         * them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * With no body, pages swiped out of range are not removed from the FragmentManager by this
         * adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Builds the pet menu popup at two fifths of the screen width and drops it below the top-bar
     * button.
     */
    private void showPetMenu() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pet_dialog, null);
        bindPetMenuListeners(view);
        dialogPopWindow
                = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .size(ScreenUtils.getScreenWidth(getActivity()) * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // 按内容实际宽度向左偏移弹出
        dialogPopWindow.getPopupWindow().getContentView().measure(0, 0);
        int measuredWidth = dialogPopWindow.getPopupWindow().getContentView().getMeasuredWidth();
        // The x offset shifts the popup left by its own width, then back 25 px; e.g. a measured
        // width of 300 gives -275, so the popup's right edge sits 25 px right of the button's left
        // edge, 60 px down.
        dialogPopWindow.showAsDropDown(mIvTopbarHidefunc, 25 - measuredWidth, 60);

    }

    /**
     * Each menu entry closes the popup before starting its screen; the two target screens differ
     * only by the extra passed.
     */
    private void bindPetMenuListeners(View view) {
        //宠爱我
        view.findViewById(R.id.txtPetLove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPopWindow != null)
                    dialogPopWindow.dissmiss();
                Intent intent = new Intent(getActivity(), PetLoveActivity.class);
                // PetLoveActivity is shared by three entries that differ only in this flag: 0, 1
                // or 2.
                intent.putExtra("flag", 0);
                getActivity().startActivity(intent);
            }
        });
        //宠救良
        view.findViewById(R.id.txtPetSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPopWindow != null)
                    dialogPopWindow.dissmiss();
                Intent intent = new Intent(getActivity(), PetLoveActivity.class);
                intent.putExtra("flag", 1);
                getActivity().startActivity(intent);
            }
        });
        //宠寻啊
        view.findViewById(R.id.txtPetSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPopWindow != null)
                    dialogPopWindow.dissmiss();
                Intent intent = new Intent(getActivity(), PetLoveActivity.class);
                intent.putExtra("flag", 2);
                getActivity().startActivity(intent);
            }
        });
        //宠集家
        view.findViewById(R.id.txtPetMarket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPopWindow != null)
                    dialogPopWindow.dissmiss();
                Intent intent = new Intent(getActivity(), PetMarketActivity.class);
                // PetMarketActivity serves two entries, told apart by "model" 0 or 1.
                intent.putExtra("model", 0);
                ActivityUtils.startActivity(intent);
            }
        });
        //宠养好
        view.findViewById(R.id.txtPetHospital).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPopWindow != null)
                    dialogPopWindow.dissmiss();
                Intent intent = new Intent(getActivity(), PetMarketActivity.class);
                intent.putExtra("model", 1);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Lazily creates a proxy around TakePhotoImpl, so repeat calls return the same instance. The
     * fragment acts as the result listener, and the invocation handler is given the fragment as
     * its InvokeListener for permission checks.
     */
    private TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;

    }

    @Override
    protected int getTopPadding() {
        // From KitKat on, the top padding equals the status bar height, so content starts below
        // the status bar; older versions keep the base value.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StatusBarUtils.getStatusBarHeight(getActivity()) : super.getTopPadding();
    }
}
