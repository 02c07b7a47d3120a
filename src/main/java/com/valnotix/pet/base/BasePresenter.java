/*
 * Minimal presenter that keeps the attached view in a protected field for subclasses and sets it
 * back to null on detach.
 */
package com.valnotix.pet.base;

public class BasePresenter<T extends BaseContract.View2> implements BaseContract.Presenter<T> {
  protected T view;

  //注入view
  @Override
  public void attachView(T view) {
    this.view=view;
  }


  @Override
  public void detachView() {
    if (view != null) {
      view=null;
    }
  }


}
