/*
 * Shows one day of pet sleep as a strip of coloured bars, using a date and a device MAC address
 * passed in as fragment arguments. initLazyView sends the request through the injected presenter,
 * and the result comes back in showPetState. A successful result is first passed to the optional
 * SleepDataCallback. It is then drawn once mRoot has been laid out, because the drawing depends on
 * mRoot's pixel width. The last response, successful or not, is cached in sleepBean for lazyLoad2.
 */
package com.valnotix.pet.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.device.bean.PetSleepBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.zhy.autolayout.AutoLinearLayout;

import app.pet.contract.PetStateContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.presenter.SleepTimePresenter;

import java.util.List;

/**
 * 睡眠统计
 */
public class Sleep_Record_fragment extends BaseFragment<SleepTimePresenter> implements PetStateContract.Presenter {

    /**
     * Argument keys: newInstance writes them and bindView reads them back.
     */
    private static final String ARG_DATE = "date";
    private static final String ARG_MAC = "mac";

    private String date;
    private String mac;
    private LoginBackBean loginBean;

    /**
     * Container for the bars; its width in pixels sets how finely the 1440 minutes of a day are
     * resolved.
     */
    @BindView(R.id.root)
    AutoLinearLayout mRoot;

    /**
     * Stops every Jzvd video before building the fragment, then stores the date and MAC as
     * CharSequence arguments.
     */
    public static Sleep_Record_fragment newInstance(String date, String mac) {
        Jzvd.releaseAllVideos();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_DATE, date);
        args.putCharSequence(ARG_MAC, mac);

        Sleep_Record_fragment mPeriodFragment = new Sleep_Record_fragment();
        mPeriodFragment.setArguments(args);
        return mPeriodFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_record;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger injection is what fills the presenter field that initLazyView uses.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // Needs the arguments set by newInstance; a fragment created without them fails here.
        date = getArguments().getString(ARG_DATE);
        mac = getArguments().getString(ARG_MAC);

    }

    @Override
    public void initLazyView() {

        // The request is keyed only by date and MAC; the answer arrives asynchronously in
        // showPetState.
        PetSleepBean petSleepBean = new PetSleepBean();
        petSleepBean.setDate(date);
        petSleepBean.setMac(mac);
        presenter.requestPetState(petSleepBean);
    }

    // 每个像素宽一个子View，一天1440分钟按比例映射到宽度上
    private void drawSleepRecords(PetSleepBean mList) {
        // With no data or an empty record list, nothing is added and mRoot stays as it was.
        if (mList == null || mList.getData() == null || mList.getData().getDayRecord().size() == 0) {
            return;
        }
        List<PetSleepBean.SleepData.DayRecord> dayRecords = mList.getData().getDayRecord();

        // Adds one white child per pixel of mRoot's width. Because of weight 1, each child shares
        // the width evenly.
        for (int i = 0; i < mRoot.getWidth(); i++) {
            View view = new View(getActivity());
            AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams1);
            view.setBackgroundResource(R.color.white);
            mRoot.addView(view);
        }

        for (int i = 0; i < dayRecords.size(); i++) {
            // Bar length in children is minute*width/1440 in integer arithmetic, with a floor of
            // 1. With width 1080 and 90 minutes this gives 67; with 1 minute it gives 0, raised to
            // 1.
            for (int j = 0; j < ((dayRecords.get(i).getMinute() * mRoot.getWidth()) / (1440) < 1 ? 1 : (dayRecords.get(i).getMinute() * mRoot.getWidth()) / (1440)); j++) {
                // The first child is time*width/1440, so time is read as minutes since midnight.
                // With width 1080, time 600 starts at child 450.
                mRoot.getChildAt((dayRecords.get(i).getTime() * mRoot.getWidth()) / (1440) + j).setBackgroundResource(R.drawable.sleep_record_back);
            }
        }

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder9;
    private Sleep_Record_fragment.SleepDataCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view, so mRoot exists before any drawing.
        unbinder9 = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRoot after the view is gone, so later layout callbacks must not run against a
        // destroyed view.
        unbinder9.unbind();
    }

    @Override
    public void showPetState(PetSleepBean mList) {
        // Cached before checking the code, so lazyLoad2 also returns failed or null responses.
        sleepBean = mList;
        if (mList != null) {
            // Only code "200" is drawn; any other code shows the server message as a toast.
            if (mList.getCode().equals("200")) {
                drawWhenLaidOut(mList);

            } else {
                ToastUtils.showShort(mList.getMessage());
            }
        }
    }

    private void drawWhenLaidOut(PetSleepBean mList) {
        // The callback gets the data at once, before the strip is drawn.
        if (listener != null) {
            listener.onSleepData(mList);
        }
        // Before layout, mRoot.getWidth() is 0 and no children would be made. Waiting for a layout
        // pass gives the real width. Removing the listener first means each call draws only once.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                drawSleepRecords(mList);
            }
        });
    }


    /**
     * Optional listener; null turns off notification.
     */
    public void setSleepDataCallback(SleepDataCallback listener) {
        this.listener = listener;
    }

    private PetSleepBean sleepBean;

    /**
     * Returns the last response given to showPetState, or null before the first one arrives.
     */
    public PetSleepBean lazyLoad2() {
        return sleepBean;
    }

    /**
     * Lets a host receive each successful sleep response.
     */
    public interface SleepDataCallback {
        void onSleepData(PetSleepBean dataBean);
    }

}
