/*
 * Lists every gift surface (bubbles, chat backgrounds, avatar frames) in a two-column grid and
 * lets the user switch to one they have already obtained. onCreate binds the views and shows a
 * loading layout while the grid is hidden. It then starts a background task that builds one
 * Surface per type/content pair, passes the list to SurfaceDao and creates the adapter.
 * onPostExecute swaps the loading layout for the grid and attaches the click handler. The activity
 * and the task share surfaceList, surfaceDao, context and giftListAdapter, so initData must assign
 * them before the task runs.
 */
package com.renterex.game;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.FensaNia.news.adapter.GiftListAdapter;
import com.FensaNia.news.db.SurfaceDao;
import com.FensaNia.news.domain.Surface;
import com.FensaNia.news.netutil.TimeUtil;
import com.FensaNia.news.util.AppConstant;
import com.FensaNia.news.util.TestSurface;
import com.bmob.server.contain.AddFragmentActivity;
import com.zhan_dui.auth.User;

import java.util.ArrayList;

/**
 * 显示全部礼物（泡泡、聊天背景、头像框）的列表
 */
public class ShowAllGiftActivity extends AddFragmentActivity implements
		View.OnClickListener {
	private TextView backBtn; // 返回键
	private Context context;
	private GridView mGridView;
	private GiftListAdapter giftListAdapter;
	private ArrayList<Surface> surfaceList;
	private SurfaceDao surfaceDao;
	private RelativeLayout waitinglayout ;//等待的布局显示
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_gift);
		initView();
		initData();
	}

	private void initView() {
		backBtn = (TextView) findViewById(R.id.back_from_setting);
		backBtn.setOnClickListener(this);
		mGridView = (GridView) findViewById(R.id.grid);
		mGridView.setNumColumns(2);
		mGridView.setVisibility(View.GONE);
		waitinglayout  = (RelativeLayout) findViewById(R.id.activity_showgift_relative_loading);
		waitinglayout.setVisibility(View.VISIBLE);
	}

	private void initData() {
		// context must be set before the task starts, because doInBackground uses it for the DAO,
		// the User and the adapter.
		context = this;
		surfaceDao = SurfaceDao.getInstance(context);
		surfaceList = new  ArrayList<Surface>();
		new AsynGetDataTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_from_setting) {
			finish();
		}
	}

	/**
	 * Builds the list and updates the DAO off the UI thread; the grid is only touched in
	 * onPostExecute, which runs on the UI thread, so the adapter is attached there.
	 */
	private class AsynGetDataTask extends AsyncTask<Void , Void , Void>{

		@Override
		protected Void doInBackground(Void... params) {
			long currentTimeMillis = TimeUtil.currentTimeMillis(true);
			// The flattened loop order fixes each grid position: if type 0 has 3 contents,
			// positions 0 to 2 are type 0 and position 3 is type 1, content 0. onItemClick relies
			// on this order when it indexes surfaceList.
			for(int i = 0 ; i<AppConstant.SurfaseResource.TYPE_SIZE.length ; i++){
				for (int j = 0; j < AppConstant.SurfaseResource.TYPES[i].length; j++) {
					Surface surface = new Surface();
					surface.setType(i);
					surface.setContentId(j);
					// 第一个默认启用(1)，其余未启用(2)
					surface.setWorking(i==0&&j==0 ? 1 : 2);
					surfaceList.add(surface);
				}
			}
			// The DAO gets the freshly built list together with the user's app-test flag before
			// the adapter is created from the same list.
			surfaceDao.updateSurfaceList(context , surfaceList ,
					new User(context).getAppTest());
			giftListAdapter = new GiftListAdapter(context, surfaceList ,
					currentTimeMillis);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			mGridView.setVisibility(View.VISIBLE);
			waitinglayout.setVisibility(View.GONE);
			mGridView.setAdapter(giftListAdapter);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int index,
						long id) {
					// index is the grid position, and it is valid for surfaceList because the
					// adapter was built from that same list.
					Surface surface = surfaceList.get(index);
					if (surface.isWin()) {
						// 兑换了的东西,然后修改状态
						surfaceDao.updateClickSurfaceWorkState(surface);// 更新状态
						giftListAdapter.setSeclection(index);
						giftListAdapter.notifyDataSetChanged(); // 刷新数据
						// The surface type picks which TestSurface setter stores the content id; a
						// type other than 0, 1 or 2 stores nothing but still triggers the chat
						// data refresh below.
						switch (surface.getType()) {
						case 0:
							new TestSurface(context).setPaoPaoContentid(surface.getContentId());//改变泡泡的内容
							break;
						case 1:
							new TestSurface(context).setChatBgContentid(surface.getContentId());//更改聊天背景的id
							break;
						case 2:
							new TestSurface(context).setHeadSurContentid(surface.getContentId());
							break;
						default:
							break;
						}
						FensaNiaApp.getInstance().initChatData();// 更新聊天界面
					}else{
						Toast.makeText(context, "尚未获得", Toast.LENGTH_SHORT).show();
					}
				}
			});
			super.onPostExecute(result);
		}
		
	}

}
