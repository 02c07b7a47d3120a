/*
 * Declares the contracts shared by screens: a view that switches between loading, error, empty and
 * content states and supplies an RxLifecycle transformer, and a presenter that is attached to and
 * detached from such a view.
 */
package com.valnotix.pet.base;

public interface BaseContract {


  interface View2 {

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void showContent();

    void dismissDialog();

    /**
     * 返回RxLifecycle的绑定生命周期的方法
     * @param <T> the type
     * @return the LifecycleTransformer
     */
     <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLifecycle2();

  }

  interface Presenter<T extends View2> {

    /**
     * 绑定view
     */
    void attachView(T view);

    /**
     * 解绑view
     */
    void detachView();

  }

}
