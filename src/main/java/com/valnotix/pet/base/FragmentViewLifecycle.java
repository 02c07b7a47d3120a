/*
 * Splits a fragment's view setup into steps: giving a layout id, creating and then binding the
 * view, setting a presenter from an ActivityModule, running lazy initialization, and returning the
 * view.
 */
package com.valnotix.pet.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.ActivityModule;

public interface FragmentViewLifecycle {
  //界面所用的布局
  int getLayoutId();

  View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  void bindView(View view, Bundle savedInstanceState);

  void setPresenter(ActivityModule activityModule);

  void initLazyView();

  View getView();
}
