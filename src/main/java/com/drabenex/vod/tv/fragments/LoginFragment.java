/*
 * Shows an activation-code field and a login button, with the field pre-filled from the stored
 * code. The button or an editor send, done or Enter action runs login(). A code that differs from
 * the stored one, or any code when none is stored, is sent through LoadMovieUtil while the host's
 * loading state moves to start and then to end or error. On success the code is saved and the host
 * is told through CallBack. An unchanged code skips the request and reports straight to the host,
 * and posted runnables move focus to the field and show or hide the soft keyboard.
 */
package com.drabenex.vod.tv.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.drabenex.vod.tv.Application;
import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.util.TypefaceUtils;
import com.drabenex.vod.tv.util.UserInformationUtil;

public class LoginFragment extends Fragment {
	static final String TAG = LoginFragment.class.getSimpleName();

	public static final String LOGIN_FRAGMENT_TAG = "LoginFragment";

	CallBack mCallBack;

	Context mContext;

	EditText mEtxtActiveCode;
	private Button mBtnLogin;

	IWebLoadingState mIWebLoadingState;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.i(TAG, "onAttach()");

		// Posted rather than run now because the field is only inflated later in onCreateView; the
		// runnable does nothing while the field is still null.
		activity.getWindow().getDecorView().post(mRequestFocus);
		// The application context outlives the activity, so the login callbacks and keyboard
		// runnables can still use it after detach.
		mContext = activity.getApplication();

		// The host must implement both CallBack and IWebLoadingState, though the error message
		// names only CallBack.
		try {
			mCallBack = (CallBack)activity;
			mIWebLoadingState = (IWebLoadingState)activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					activity.toString() + " must implement " + TAG + ".CallBack");
		}
	}

	@Override
	public void onDestroy() {
		// Cleared so that login responses arriving after destruction find null and skip the host.
		mCallBack = null;
		mIWebLoadingState = null;
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_login, container, false);

		mEtxtActiveCode = v.findViewById(R.id.etxt_active_code);
		mEtxtActiveCode.setText(UserInformationUtil.getActiveCode(getActivity()));
		mEtxtActiveCode.setOnEditorActionListener(mOnEditorActionListener);

		mBtnLogin = v.findViewById(R.id.btn_login);
		mBtnLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				login();
			}
		});

		TextView txtTitle = v.findViewById(R.id.txt_active_code);

		TypefaceUtils.ROBOTO_CONDENSED_REGULAR.setTypeface(mBtnLogin);
		TypefaceUtils.ROBOTO_CONDENSED_REGULAR.setTypeface(txtTitle);
		TypefaceUtils.ROBOTO_CONDENSED_REGULAR.setTypeface(mEtxtActiveCode);

		return v;
	}

	private OnEditorActionListener mOnEditorActionListener = new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			LogUtil.i(TAG, "onEditorAction actionId == " + actionId);
			// With the Enter key only ACTION_DOWN counts, so one press starts one login rather
			// than two. Returning true consumes every action, including those that do not log in.
			if (EditorInfo.IME_ACTION_SEND == actionId || EditorInfo.IME_ACTION_DONE == actionId
					|| (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
							&& KeyEvent.ACTION_DOWN == event.getAction())) {
				login();
			}
			return true;
		}
	};

	private boolean isActiveCodeComplete() {
		// A detached fragment or an empty field blocks login and shows a prompt toast instead.
		if (null == getActivity() || null == mEtxtActiveCode
				|| TextUtils.isEmpty(mEtxtActiveCode.getText())) {
			Toast.makeText(getActivity(), R.string.please_input_your_code, Toast.LENGTH_SHORT).show();

			return false;
		}
		LogUtil.i(TAG, "ActiveCode == " + mEtxtActiveCode.getText());

		return true;
	}

	final void login() {
		if (isActiveCodeComplete() && null != mCallBack) {
			String oldCode = UserInformationUtil.getActiveCode(mContext);
			final String newCode = mEtxtActiveCode.getText().toString();
			// Example: stored "" and typed "ABC" gives true; stored "ABC" and typed "ABC" gives
			// false, so no request is sent.
			boolean isNewCode = TextUtils.isEmpty(oldCode) ? true : !oldCode.equals(newCode);

			if (isNewCode) {
				// Final copy for capture by the listener; in this branch it is always true.
				final boolean finalIsNewCode = isNewCode;
				mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_START);
				LoadMovieUtil.getInstance().login(newCode,
						new Listener<AuthentificationBean>() {
							@Override
							public void onResponse(AuthentificationBean response) {
								LogUtil.i(TAG, "response == " + response.toString());
								// Only status 1 is success, and the response message is stored in
								// Application.sUserInformations; any other status shows
								// login_failure followed by the server message.
								if (1 == response.getStatus()) {
									LogUtil.i(TAG, "Login success ActiveCode == " + newCode);
									Application.sUserInformations = response.getMsg();
									UserInformationUtil.setActiveCode(mContext, newCode);
									setImeVisibility(false);
									// A destroyed fragment has dropped its host, so there is
									// nothing left to tell.
									if (null != mCallBack) {
										mCallBack.onActiveCodeComplete(finalIsNewCode);
									}
								} else {
									LogUtil.i(TAG, "Login failure ActiveCode == " + newCode);
									// After onDestroy this is null, so the loading change and the
									// toast are both skipped.
									if (null != mIWebLoadingState) {
										mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_END);
										Toast.makeText(getActivity(),
												getResources().getString(R.string.login_failure) + ", "
														+ response.getMsg(),
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}, new ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								LogUtil.w(TAG, "onErrorResponse");
								if (null != mIWebLoadingState) {
									mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_ERROR);
								}
							}
						});
			} else {
				LogUtil.i(TAG, "Same ActiveCode == " + newCode);
				setImeVisibility(false);
				// No request is made here, so the host receives false straight away.
				mCallBack.onActiveCodeComplete(isNewCode);
			}
		}
	}

	final void setImeVisibility(boolean visible) {
		if (null == mEtxtActiveCode) {
			LogUtil.w(TAG, "null == mEtxtActiveCode");
			return;
		}

		if (visible) {
			// Showing is posted to the field's queue so it runs after pending view work.
			mEtxtActiveCode.post(mShowImeRunnable);
		} else {
			// A queued show is cancelled first so it cannot reopen the keyboard right after this
			// hide.
			mEtxtActiveCode.removeCallbacks(mShowImeRunnable);
			InputMethodManager imm = (InputMethodManager)mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != imm) {
				LogUtil.i(TAG, "hideSoftInputFromWindow()");
				imm.hideSoftInputFromWindow(mEtxtActiveCode.getWindowToken(), 0);
			}
		}
	}

	private Runnable mRequestFocus = new Runnable() {
		@Override
		public void run() {
			// Skipped once the field already has focus, so focus is not requested and the keyboard
			// is not shown again.
			if (null != mEtxtActiveCode && !mEtxtActiveCode.isFocused()) {
				mEtxtActiveCode.requestFocus();
				setImeVisibility(true);
			}
		}
	};

	private Runnable mShowImeRunnable = new Runnable() {
		@Override
		public void run() {
			if (null != mContext) {
				InputMethodManager imm = (InputMethodManager)mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (null != imm) {
					imm.showSoftInput(mEtxtActiveCode, 0);
				}
			}
		}
	};

	/**
	 * Implemented by the host activity. isNewCode is true after a successful server login with a
	 * changed code, and false when the stored code was reused.
	 */
	public interface CallBack {
		void onActiveCodeComplete(boolean isNewCode);
	}
}
