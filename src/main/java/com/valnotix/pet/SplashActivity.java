/*
 * First screen: decides from stored preferences whether to show a three-page image guide or move
 * straight on. On the first visit it saves "splash" as "done". On later visits it forwards to
 * MainActivity when the saved login JSON parses into a LoginBackBean with data, and to
 * LoginActivity otherwise. bindPresenter fills the pager, and tapping the last page applies the
 * same login check.
 */
package com.valnotix.pet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.di.ActivityModule;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    //加载图片资源
    private int[] pageImages;
    /**
     * Filled in bindPresenter with one ImageView per entry in pageImages. The adapter matches the
     * two by position.
     */
    private List<ImageView> pageViews;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Both arrays are set in the constructor, so they exist before any lifecycle method reads
     * them.
     */
    public SplashActivity() {
        pageImages = new int[]{R.drawable.page1, R.drawable.page2, R.drawable.page3};
        pageViews = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setPresenter(ActivityModule component) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {
        //是否登录过
        SpUtils splash = new SpUtils();
        // A null value, or anything other than "done", counts as a first visit.
        String SplashState=splash.getString2("splash");
        // Counts as logged in only when the stored "login" JSON parses and getData is not null.
        LoginBackBean daoBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        if (SplashState!=null &&SplashState.equals("done")){
            if (daoBean !=null &&daoBean.getData()!=null){
                //直接登陆
                ActivityUtils.startActivity(new Intent(this, MainActivity.class));
                finish();
            }else {
                //没登录过
                ActivityUtils.startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }else {
            SpUtils mySplash = new SpUtils();
            // Marked done now, so the next launch skips the guide.
            mySplash.saveString("splash", "done");
        }
        bindPresenter();
    }

    @Override
    public void showLoading() {

    }


    /**
     * 创建引导页图片并设置适配器
     */
    private void bindPresenter() {
        // The views start empty. Each image resource is set in instantiateItem when the pager
        // requests that page.
        for (int i = 0; i < pageImages.length; i++) {
            ImageView imageView = new ImageView(this);
            pageViews.add(imageView);
        }

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(pageViews);
        viewpager.setAdapter(pagerAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView viewpager field that initLazyView and bindPresenter use.
        ButterKnife.bind(this);
        statusBarHelper.statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    class ImagePagerAdapter extends PagerAdapter {
        private List<ImageView> views;

        public ImagePagerAdapter(List<ImageView> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view so it can be added again if the pager returns to that page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key is the ImageView itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position indexes both pageViews and pageImages. With three images, positions 0 to 2
            // line up in both.
            ImageView imageView = pageViews.get(position);
            imageView.setImageResource(pageImages[position]);
            container.addView(imageView);
            // Only the last page gets a click listener: with three images, that is position 2.
            if (position == pageViews.size() - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginBackBean daoBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
                        if (daoBean !=null &&daoBean.getData()!=null){
                            ActivityUtils.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }else {
                            //没登录过
                            ActivityUtils.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                });
            }

            return imageView;
        }

        @Override
        public int getCount() {
            // The page count is the size of the list passed to the constructor.
            return views.size();
        }

    }

}
