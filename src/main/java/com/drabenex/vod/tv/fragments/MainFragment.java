/*
 * Shows the home screen: a left category menu and a paged grid of movies for the chosen category.
 * On creation it either shows cached user information or logs in with the stored activation code,
 * and a successful login starts loading movies. Menu clicks and category refreshes post a delayed
 * message to the fragment's own Handler. handleMessage then fills the title and the grid, ends the
 * host's loading indicator and closes the menu. changeLeftMenuSate slides the menu in or out and
 * moves the right-hand panel by the menu width, using a window position captured once in static
 * fields that every instance shares.
 */
package com.drabenex.vod.tv.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drabenex.vod.tv.Application;
import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.SearchActivity;
import com.drabenex.vod.tv.adapter.ListGridViewAdapter;
import com.drabenex.vod.tv.adapter.ListListViewAdapter;
import com.drabenex.vod.tv.animator.Effects;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.drabenex.vod.tv.util.UserInformationUtil;
import com.drabenex.vod.tv.util.Utils;
import com.drabenex.vod.tv.widget.MemoryCenterListView;
import com.drabenex.vod.tv.widget.PageScrollGridViewHelper;
import com.drabenex.vod.tv.widget.PageScrollGridViewV3;

/**
 * 首页，主要点播入口，对视频列表的呈现。
 */
public class MainFragment extends Fragment implements Handler.Callback{

	static final String TAG = MainFragment.class.getSimpleName();
	public static final String MAIN_FRAGMENT_TAG = "MainFragment";
	static final int MSG_REFRESH_CATEGORY_LIST = 100;
	static final int MSG_LOAD_GRID_VIEW_DATA = 101;
	/**
	 * Despite the MSG prefix this is the delay in milliseconds passed to sendMessageDelayed, not a
	 * message code.
	 */
	static final int MSG_DELAY = 500;
	/**
	 * Only NONE and SECOND are handled by changeLeftMenuSate; FIRST falls through to its warning
	 * branch.
	 */
	static final int LEFT_MENU_STATE_NONE = 0;
	private static final int LEFT_MENU_STATE_FIRST = 1;
	static final int LEFT_MENU_STATE_SECOND = 2;
	
	/**
	 * Static, so it is captured once per process and shared by every instance. -1 in the x slot
	 * means "not captured yet"; the first menu open fills both slots through getLocationInWindow.
	 */
	private  static int[] sGridViewPosition = {-1, -1};//记录gridview的原始位置
	/**
	 * Set together with the origin to 6 dp in pixels, and subtracted from the open offset so the
	 * panel stops slightly short of the full menu width.
	 */
	private static int sGirdViewShift = -1;//gridView向右移动的距离（左菜单打开时）
	/**
	 * Built with this fragment as callback, so both message kinds land in handleMessage on the
	 * looper of the thread that constructs the fragment.
	 */
	Handler mHandler = new Handler(this);

	private FrameLayout mFlayoutLeftMenuSecond = null;
	MemoryCenterListView mListViewMenuSecond = null;
	ListListViewAdapter mListListViewSecondAdapter;
	private LinearLayout mLLayoutLeftMenuShow = null;
	private LinearLayout mLLayoutMenuRoot = null;
	PageScrollGridViewV3 mGridView = null;
	private RelativeLayout mRLayoutRightDetails = null;
	ListGridViewAdapter mListGridViewAdapter = null;

	private FrameLayout mDecorView;
	private ImageView mImgLeftArrow;//左小箭头
	private TextView mCategoryTitle;//category title
	TextView mUserInformations;

	PageScrollGridViewHelper mPageScrollGridViewHelper;

	/**
	 * Starts at the first real category index; setLastClickSecondMenuPosition ignores negative
	 * values.
	 */
	private int mLastClickSecondMenuPosition = POSITION_CATEGORY_ALL;

	/**
	 * Holds only NONE or SECOND in practice; gainGridViewFocus does nothing unless this is NONE.
	 */
	private int mCurrentLeftMenuState = LEFT_MENU_STATE_NONE;//初始状态为menu没打开
	/**
	 * Fixed positions in the menu adapter after refreshCategory inserts its two entries: 0 is
	 * search, 1 is the activation code, and 2 is the first category from MovieMapManager.
	 */
	static final int LIST_VIEW_SEARCH_POSITION = 0;
	static final int LIST_VIEW_FILTER_POSITION = 1;
	static final int POSITION_CATEGORY_ALL = 2;
	
	/**
	 * Both host references are cast from the activity in onAttach and cleared in onDestroy;
	 * callbacks that run after that must check for null.
	 */
	IWebLoadingState mIWebLoadingState;
	CallBack mCallBack;

	/**
	 * 由宿主Activity实现的回调。
	 */
	public interface CallBack {
		/**
		 * 显示校验码输入界面
		 */
		public void showActiveCode();

	}
	
	/**
	 * Returns true for both message kinds; msg.obj carries the category string, used both as the
	 * displayed title and as the key for the grid contents.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		switch (msg.what) {
		case MSG_REFRESH_CATEGORY_LIST:
			refreshCategory();
			mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_END);
			result = true;
			break;
		case MSG_LOAD_GRID_VIEW_DATA:
			refreshCategoryTitle((String)msg.obj);
			refreshGridDatas((String)msg.obj);
			mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_END);
			result = true;
		default:
			break;
		}
		return result;
	}

	/**
	 * Rebuilds the menu from MovieMapManager titles, reusing the adapter. Example: titles [A, B]
	 * become [search, code, A, B]; the count of 4 exceeds 2, so A is loaded into the grid 500 ms
	 * later and selected in the list.
	 */
	private void refreshCategory() {
		if (null == mListListViewSecondAdapter) {
			mListListViewSecondAdapter = new ListListViewAdapter(mListViewMenuSecond.getContext(), 1);
		} else {
			mListListViewSecondAdapter.clear();
		}
		mListListViewSecondAdapter.addAll(MovieMapManager.getInstance().getTitleList());
		mListListViewSecondAdapter.insert(getResources().getString(R.string.home_search_text), LIST_VIEW_SEARCH_POSITION);//添加＂搜索＂到第一个位置
		mListListViewSecondAdapter.insert(getResources().getString(R.string.active_code), LIST_VIEW_FILTER_POSITION);//添加激活码到第二个位置
		// The adapter is attached only once; later refreshes mutate that same adapter in place.
		if(mListViewMenuSecond != null && mListViewMenuSecond.getAdapter() == null){
			mListViewMenuSecond.setAdapter(mListListViewSecondAdapter);
		}
		// With no titles the count is exactly 2, so no grid load is scheduled and the grid keeps
		// its old contents.
		if (POSITION_CATEGORY_ALL < mListListViewSecondAdapter.getCount()) {
			// Dropping any pending load first means only the most recent category request reaches
			// handleMessage.
			mHandler.removeMessages(MSG_LOAD_GRID_VIEW_DATA);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_GRID_VIEW_DATA, mListListViewSecondAdapter.getItem(POSITION_CATEGORY_ALL)), MSG_DELAY);
			mListViewMenuSecond.setSelection(POSITION_CATEGORY_ALL);
			setLastClickSecondMenuPosition(POSITION_CATEGORY_ALL);
		}
	}

	/**
	 * An empty or null category is logged and ignored, leaving the grid unchanged.
	 */
	private void refreshGridDatas(String category) {
		if (TextUtils.isEmpty(category)) {
			LogUtil.w(TAG, "Title is empty.");
			return;
		}
		// The grid stays unfocusable while its contents are swapped; the posted runnable restores
		// focusability once the new data is in place.
		setGridViewFocusable(false);
		if (null == mListGridViewAdapter) {
			mListGridViewAdapter = new ListGridViewAdapter(mGridView.getContext());
		} else {
			mListGridViewAdapter.clear();
		}
		mListGridViewAdapter.addAll(MovieMapManager.getInstance().getList(category));
		if(mGridView != null && mGridView.getAdapter() == null){
			mGridView.setAdapter(mListGridViewAdapter);
		}
		// Posted so it runs after the grid has processed the new adapter data. It selects item 0,
		// invokes the item-selected listener directly so the details follow that item, then closes
		// the menu.
		mGridView.post(new Runnable() {
			@Override
			public void run() {
				mGridView.setNeedScrooll(true);
				mGridView.setSelection(0);
				mGridView.getOnItemSelectedListener().onItemSelected(mGridView, mGridView.getSelectedView(), mGridView.getSelectedItemPosition(), mGridView.getSelectedItemId());
				setGridViewFocusable(true);
				changeLeftMenuSate(LEFT_MENU_STATE_NONE);
			}
		});
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_main, container, false);
		initViews(view);
		// When cached user information exists no login happens here, so movies are not loaded from
		// this path.
		if(!TextUtils.isEmpty(Application.sUserInformations)){
			mUserInformations.setText(Application.sUserInformations);
		} else {
			final String activeCode = UserInformationUtil.getActiveCode(getActivity());
			// On success the server message replaces the user text and movie loading begins; on
			// failure the host is asked for a new activation code.
			LoadMovieUtil.getInstance().login(activeCode,
				new Response.Listener<AuthentificationBean>() {
					@Override
					public void onResponse(AuthentificationBean response) {
						/* 登陆成功回调*/
						mUserInformations.setText(response.getMsg());
						startLoadMovies();
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// When login fails the host is asked to show the activation-code input,
						// unless the fragment was destroyed and dropped its host.
						if (null != mIWebLoadingState) {
							mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_END);
							/* 登陆失败，显示校验码输入界面 */
							mCallBack.showActiveCode();
						}
						LogUtil.e(TAG, "login failure");
					}
				});
		}
		return view;
	}
	/**
	 * The grid is initialised before the list because initListView ends by making the grid
	 * unfocusable.
	 */
	private void initViews(View rootView) {
		mFlayoutLeftMenuSecond = rootView.findViewById(R.id.f_layout_left_menu_second);
		mDecorView = rootView.findViewById(R.id.frag_main);
		initGridView(rootView);
		initListView(rootView);//初始化左边listview
		mLLayoutMenuRoot = rootView.findViewById(R.id.l_layout_left_menu);
		mRLayoutRightDetails = rootView.findViewById(R.id.r_layout_right_details);
		//左小箭头
		mImgLeftArrow = rootView.findViewById(R.id.img_arrow_left);
		//左箭头动画
		Animation arrowLeftAnimation = AnimationUtils.loadAnimation(mImgLeftArrow.getContext(), R.anim.list_left_munu_arrow);
		mImgLeftArrow.startAnimation(arrowLeftAnimation);

		mLLayoutLeftMenuShow = rootView.findViewById(R.id.l_layout_left_menu_show);
		// Clicking the visible strip at the left edge opens the category menu.
		mLLayoutLeftMenuShow.setClickable(true);
		mLLayoutLeftMenuShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeLeftMenuSate(LEFT_MENU_STATE_SECOND);
			}
		});
		mCategoryTitle = rootView.findViewById(R.id.txt_left_menu_title);
		mUserInformations = rootView.findViewById(R.id.txt_user_infor);
	}
	private void initListView(View rootView) {
		mListViewMenuSecond = rootView.findViewById(R.id.list_left_menu_second);
		// A ColorDrawable of 0 is fully transparent, so the list shows no selection highlight.
		mListViewMenuSecond.setSelector(new ColorDrawable(0));
		mListViewMenuSecond.setOnKeyListener(new MainFragment$5(this));
		// Listeners are installed only while no item-selected listener exists, so running this
		// again does not stack them.
		if(mListViewMenuSecond != null && mListViewMenuSecond.getOnItemSelectedListener() == null){
			mListViewMenuSecond.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Each time scrolling stops, the transparent selector is set again.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						mListViewMenuSecond.setSelector(new ColorDrawable(0));
					}
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					
				}
			});
			mListViewMenuSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					changeLeftMenuSate(LEFT_MENU_STATE_NONE);
					// The search entry opens the search screen and the activation-code entry
					// the host's input screen. Every other position loads the grid using the
					// item text as the category key.
					if (LIST_VIEW_SEARCH_POSITION == position) {
						Intent intent = new Intent();
						intent.setClass(mListViewMenuSecond.getContext(), SearchActivity.class);
						startActivity(intent);
					} else if (LIST_VIEW_FILTER_POSITION == position) {
						mCallBack.showActiveCode();
					} else {
						// The position is recorded before the delayed load is posted, and any
						// earlier pending load is removed.
						setLastClickSecondMenuPosition(position);
						Message msg = mHandler.obtainMessage(MSG_LOAD_GRID_VIEW_DATA, mListListViewSecondAdapter.getItem(position));
						mHandler.removeMessages(MSG_LOAD_GRID_VIEW_DATA);
						mHandler.sendMessageDelayed(msg, MSG_DELAY);
						LogUtil.i(TAG, "load Grid Data position = " + position + ", title = " + mListListViewSecondAdapter.getItem(position));
					}
				}
			});
			mListViewMenuSecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					LogUtil.w(TAG, "Second menu focus changed");
				}
			});
			mListViewMenuSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					mListViewMenuSecond.setSelector(new ColorDrawable(0));
				}
			});
			// The grid starts unfocusable; refreshGridDatas makes it focusable after the first
			// load.
			setGridViewFocusable(false);
		}
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public LoaderManager getLoaderManager() {
		return super.getLoaderManager();
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void setInitialSavedState(Fragment.SavedState state) {
		super.setInitialSavedState(state);
	}

	private void initGridView(View rootView) {
		mGridView = rootView.findViewById(R.id.gridView);
		// The grid scrolls one row per page step, and the helper uses a scale of 1.0.
		mGridView.setDefaultScrollRowNum(1);
		mGridView.setNeedScrooll(true);
		mGridView.setOnKeyListener(new MainFragment$10(this));
		mPageScrollGridViewHelper = new PageScrollGridViewHelper();
		mPageScrollGridViewHelper.setScale(1.0f);
		mGridView.setOnItemSelectedListener(new MainFragment$11(this));
		mGridView.setOnItemClickListener(new MainFragment$12(this));
	}

	/**
	 *设置gridView的fouse效果
	 */
	final void gainGridViewFocus() {
		// Acts only when the menu is closed. It requests focus and replays the last selected view
		// and position to the selection listener, so the previous highlight and details come back.
		if(mCurrentLeftMenuState == LEFT_MENU_STATE_NONE){
			LogUtil.w(TAG, "Left menu is showing!");
			mGridView.requestFocus();
			//通知上次选中的项
			if (mGridView.getOnItemSelectedListener() != null) {
				mGridView.getOnItemSelectedListener().onItemSelected(mGridView, mGridView.getLastSelectView(),
						mGridView.getLastSelectdItemPosition(), mGridView.getSelectedItemId());
			}
		}
	}

	final boolean isGridViewShow() {
		boolean result = false;
		// Returns false until both the grid and its adapter exist; after that, a visible grid with
		// at least one item counts as shown.
		if (null == mGridView || null == mListGridViewAdapter) {
			return result;
		}
		// The grid also needs at least one item to count as shown.
		if (View.VISIBLE == mGridView.getVisibility() && !mListGridViewAdapter.isEmpty()) {
			result = true;
		}
		return result;
	}

	final void setLastClickSecondMenuPosition(int position) {
		// Negative positions such as -1 are ignored, so the stored value never drops below 0.
		if (0 <= position) {
			mLastClickSecondMenuPosition = position;
		}
	}

	private void refreshCategoryTitle(String title) {
		if (null != mCategoryTitle) {
			mCategoryTitle.setText(title);
		}
	}
	
	/**
	 * @param leftMenuState
	 * 开启关闭左边的分类菜单
	 */
	final void changeLeftMenuSate(int leftMenuState) {
		// Defaults to asking for grid focus once the panel has moved back.
		changeLeftMenuSate(leftMenuState, true);
	}

	/**
	 * @param leftMenuState
	 * 开启关闭左边的分类菜单
	 */
	final void changeLeftMenuSate(int leftMenuState, final boolean gianFocus) {
		// NONE records the state first and animates the menu out only if it is visible, but the
		// panel move-back runs either way. SECOND clears grid focus and slides the menu in only if
		// it is hidden. Any other value is only logged.
		if (null == mListViewMenuSecond) {
			LogUtil.w(TAG, "changeLeftMenuSate failure cause by null == listViewFirst");
			return;
		}
		if (LEFT_MENU_STATE_NONE == leftMenuState) {
			mCurrentLeftMenuState = leftMenuState;
			if (null != mLLayoutMenuRoot && mLLayoutMenuRoot.getVisibility() == View.VISIBLE) {
				// The grid becomes focusable again before the menu slides out, so it can take
				// focus at the end of the move-back.
				setGridViewFocusable(true);
				mLLayoutMenuRoot.clearAnimation();
				Animation leftOutAnimation = AnimationUtils.loadAnimation(mListViewMenuSecond.getContext(), R.anim.list_left_out);
				mLLayoutMenuRoot.startAnimation(leftOutAnimation);
				mLLayoutMenuRoot.setVisibility(View.INVISIBLE);

				// The left-edge strip is faded in only if it was hidden, so closing twice does not
				// restart its animation.
				if (null != mLLayoutLeftMenuShow && View.VISIBLE != mLLayoutLeftMenuShow.getVisibility()) {
					Animation alphaInAnimation = AnimationUtils.loadAnimation(mLLayoutLeftMenuShow.getContext(), R.anim.list_alpha_show);
					mLLayoutLeftMenuShow.clearAnimation();
					mLLayoutLeftMenuShow.startAnimation(alphaInAnimation);
					mLLayoutLeftMenuShow.setVisibility(View.VISIBLE);
				}
			}
			if (null != mGridView) {
				// Focus returns to the grid only after the panel has finished moving back, and
				// only when the caller asked for it. Until the first open has captured the origin
				// the panel has not moved, so it stays where it is.
				boolean captured = sGridViewPosition[0] >= 0;
				Effects.smoothMoveTo(mRLayoutRightDetails, 250, captured ? sGridViewPosition[0] : mRLayoutRightDetails.getX(), captured ? sGridViewPosition[1] : mRLayoutRightDetails.getY(), new MainFragment$13(this, gianFocus));
			}
		} else if (LEFT_MENU_STATE_SECOND == leftMenuState) {
			mCurrentLeftMenuState = leftMenuState;
			// The state and grid focus change even when the menu is already open; only the
			// animations and panel move depend on visibility.
			clearGridViewFocus();
			if (null != mLLayoutMenuRoot && mLLayoutMenuRoot.getVisibility() != View.VISIBLE) {
				mLLayoutMenuRoot.clearAnimation();
				Animation leftInAnimation = AnimationUtils.loadAnimation(mLLayoutLeftMenuShow.getContext(), R.anim.list_left_in);
				mLLayoutMenuRoot.startAnimation(leftInAnimation);
				mLLayoutMenuRoot.setVisibility(View.VISIBLE);

				if (null != mLLayoutLeftMenuShow && View.VISIBLE == mLLayoutLeftMenuShow.getVisibility()) {
					Animation alphaInAnimation = AnimationUtils.loadAnimation(mLLayoutLeftMenuShow.getContext(), R.anim.list_alpha_dismiss);
					mLLayoutLeftMenuShow.clearAnimation();
					mLLayoutLeftMenuShow.startAnimation(alphaInAnimation);
					mLLayoutLeftMenuShow.setVisibility(View.INVISIBLE);
				}
				if (null != mRLayoutRightDetails && mGridView != null) {
					if (null != mGridView.getOnItemSelectedListener()) {
						// Tells the grid listener that nothing is selected, so the highlight
						// clears while the menu covers the grid.
						mGridView.getOnItemSelectedListener().onNothingSelected(mGridView);
					}
					if (sGridViewPosition[0] < 0) {//第一次获取位置，后续都用当前的位置当作基准移动。
						// Writes the panel's window x and y into the static array; these same
						// values are later the target for closing.
						mRLayoutRightDetails.getLocationInWindow(sGridViewPosition);
						sGirdViewShift = Utils.convertDpToPixel(mRLayoutRightDetails.getContext(), 6);
					}
					// Target x is origin + menu width - shift. Example: origin 100, measured width
					// 400 and a shift of 9 px give 491. Before the list is measured, 218 dp
					// replaces the width.
					if (mListViewMenuSecond.getMeasuredWidth() != 0) {

						Effects.smoothMoveTo(mRLayoutRightDetails, 250, sGridViewPosition[0] + mListViewMenuSecond.getMeasuredWidth() - sGirdViewShift, sGridViewPosition[1]);
					} else {
						Effects.smoothMoveTo(mRLayoutRightDetails, 250, sGridViewPosition[0] + Utils.convertDpToPixel(mRLayoutRightDetails.getContext(), 218) - sGirdViewShift, sGridViewPosition[1]);
					}
				}
			}
		} else {
			LogUtil.w(TAG, "Not a state of left menu!");
		}
	}

	/**
	 * @param enable
	 * 设置gridview是否可获得焦点
	 */
	final void setGridViewFocusable(boolean enable) {
		if(null == mGridView){
			LogUtil.e(TAG, "null==getCurrentGridView()");
			return;
		}
		// Only the grid's focusability changes here; current focus and selection are left as they
		// are.
		mGridView.setFocusable(enable);
	}

	/**
	 *grid view 清除焦点
	 */
	private void clearGridViewFocus() {
		// Works only when a selection listener exists; it reports nothing selected and clears the
		// grid's selected flag.
		if (null != mGridView && null != mGridView.getOnItemSelectedListener()) {
			mGridView.getOnItemSelectedListener().onNothingSelected(mGridView);
			mGridView.setSelected(false);
		}else {
			LogUtil.w(TAG, "can't clearGridViewFocus");
		}
	}
	
	public void startLoadMovies() {
		/* 初始化影视标题，类别，设置界面数据*/
		LoadMovieUtil.getInstance().loadMovieFromWeb(new MainFragment$14(this), new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (null != mIWebLoadingState) {
					mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_END);
				}
				LogUtil.e(TAG, "load movies failure");
			}
		});
	}

	/**
	 * @see android.app.Fragment#onAttach(android.app.Activity)
	 * This is where we make sure that our host Activity has
	 * implemented the callback API. If it hasn't, we'll throw
	 * an error.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both casts share one try, so a host missing either CallBack or IWebLoadingState fails
		// here, though the message names only CallBack.
		try {
			mCallBack = (CallBack) activity;
			mIWebLoadingState = (IWebLoadingState) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement " + TAG + ".CallBack");
		}
	}
	
	@Override
	public void onDestroy() {
		// References to the host are dropped here. They are set again only in onAttach. Pending
		// refreshes are dropped with them.
		mCallBack = null;
		mIWebLoadingState = null;
		// Passing null removes every pending message, so a queued category load cannot run after
		// the host references are gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// MENU key-down is always consumed and closes the menu if it is open. BACK key-down is
		// consumed only when the menu is open, which it then closes. Every other event returns
		// false.
		boolean result = true;
		int action = keyEvent.getAction();
		if (KeyEvent.ACTION_DOWN == action) {
			int keyCode = keyEvent.getKeyCode();
			if (KeyEvent.KEYCODE_MENU == keyCode) {
				if (null != mLLayoutMenuRoot && mLLayoutMenuRoot.getVisibility() == View.VISIBLE) {
					changeLeftMenuSate(LEFT_MENU_STATE_NONE);
				}
				return result;
			} else if (KeyEvent.KEYCODE_BACK == keyCode) {
				if (null != mLLayoutMenuRoot && mLLayoutMenuRoot.getVisibility() == View.VISIBLE) {
					changeLeftMenuSate(LEFT_MENU_STATE_NONE);
					return result;
				}
			}
		}
		result = false;
		return result;
	}

	public FrameLayout getDecorView() {
		// The root frag_main layout found in initViews; it stays null until onCreateView has run.
		return mDecorView;
	}
}
