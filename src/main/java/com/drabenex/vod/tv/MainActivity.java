package com.drabenex.vod.tv;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.drabenex.vod.tv.fragments.ErrorFragmentImpl;
import com.drabenex.vod.tv.fragments.IWebLoadingState;
import com.drabenex.vod.tv.fragments.LoginFragment;
import com.drabenex.vod.tv.fragments.MainFragment;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.drabenex.vod.tv.util.UserInformationUtil;

/**
 * Launcher activity: hosts the main screen, the activation screen and the error screen, and shows
 * the loading indicator.
 */
public class MainActivity extends Activity implements MainFragment.CallBack, LoginFragment.CallBack,
		IWebLoadingState {
	static final String TAG = MainActivity.class.getSimpleName();

	private View mLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built here and released in onDestroy, so a launch after a finished one has a queue.
		LoadMovieUtil.getInstance().init(getApplicationContext());
		setContentView(R.layout.activity_main);
		mLoadingView = findViewById(R.id.main_loading);

		if (null == savedInstanceState) {
			// MainFragment logs in with the stored code, so without one the activation screen
			// comes first.
			if (TextUtils.isEmpty(UserInformationUtil.getActiveCode(this))) {
				getFragmentManager().beginTransaction()
						.add(R.id.main_container, new LoginFragment(), LoginFragment.LOGIN_FRAGMENT_TAG)
						.commit();
			} else {
				changeLoadingState(LOADING_START);
				getFragmentManager().beginTransaction()
						.add(R.id.main_container, new MainFragment(), MainFragment.MAIN_FRAGMENT_TAG)
						.commit();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (isFinishing()) {
			LoadMovieUtil.getInstance().deInit();
		}
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		MainFragment mainFragment = getMainFragment();
		if (null != mainFragment && mainFragment.isVisible() && mainFragment.dispatchKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void showActiveCode() {
		LogUtil.i(TAG, "showActiveCode()");
		// The main screen is only hidden, so it keeps its catalog for onActiveCodeComplete(false).
		getFragmentManager().beginTransaction()
				.hide(getMainFragment())
				.add(R.id.main_container, new LoginFragment(), LoginFragment.LOGIN_FRAGMENT_TAG)
				.commit();
	}

	@Override
	public void onActiveCodeComplete(boolean isNewCode) {
		LogUtil.i(TAG, "onActiveCodeComplete isNewCode == " + isNewCode);
		FragmentManager fragmentManager = getFragmentManager();
		MainFragment mainFragment = getMainFragment();
		if (null == mainFragment) {
			mainFragment = new MainFragment();
			fragmentManager.beginTransaction()
					.remove(fragmentManager.findFragmentByTag(LoginFragment.LOGIN_FRAGMENT_TAG))
					.add(R.id.main_container, mainFragment, MainFragment.MAIN_FRAGMENT_TAG)
					.commit();
		} else {
			fragmentManager.beginTransaction()
					.remove(fragmentManager.findFragmentByTag(LoginFragment.LOGIN_FRAGMENT_TAG))
					.show(mainFragment)
					.commit();
		}
		// The main screen must be attached before its catalog answers.
		fragmentManager.executePendingTransactions();
		if (isNewCode) {
			MovieMapManager.getInstance().clear();
			mainFragment.startLoadMovies();
		}
	}

	@Override
	public void changeLoadingState(int state) {
		LogUtil.i(TAG, "changeLoadingState state == " + state);
		switch (state) {
		case LOADING_START:
			mLoadingView.setVisibility(View.VISIBLE);
			break;
		case LOADING_END:
			mLoadingView.setVisibility(View.GONE);
			break;
		case LOADING_ERROR:
			mLoadingView.setVisibility(View.GONE);
			// One error screen at a time, however many requests fail.
			if (null == getFragmentManager().findFragmentByTag(ErrorFragmentImpl.ERROR_FRAGMENT_TAG)) {
				getFragmentManager().beginTransaction()
						.add(R.id.main_container, new ErrorFragmentImpl(), ErrorFragmentImpl.ERROR_FRAGMENT_TAG)
						.commit();
				getFragmentManager().executePendingTransactions();
			}
			break;
		default:
			break;
		}
	}

	private MainFragment getMainFragment() {
		return (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.MAIN_FRAGMENT_TAG);
	}
}
