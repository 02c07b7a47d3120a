package com.valnotix.pet.base;

/**
 * 分页里的 fragment 懒加载
 */
public class BaseFragmentPagerAdapter {

    /**
     * A fragment that reloads its data each time it becomes visible again (BaseFragment calls
     * lazyLoad2 from the second time on; the first time runs initLazyView).
     */
    public interface LazyLoadable {
        void lazyLoad2();
    }
}
