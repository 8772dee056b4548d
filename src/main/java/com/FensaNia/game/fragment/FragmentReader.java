/*
 * Shows a grid of entries whose first cell opens a music screen and second an app wall, and tracks
 * whether music is playing from broadcasts. A receiver is registered when the fragment attaches
 * and unregistered on destroy. Each "MediaPlayerAction" broadcast of type 3 marks music as
 * playing, keeps the sent song and restarts a two-second timer task. When that task fires, it
 * posts to a handler that clears the playing flag. The view is inflated once in onCreate and
 * handed back on every onCreateView.
 */
package com.FensaNia.game.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.FensaNia.game.music.MusicActivity;
import com.FensaNia.news.adapter.ReadListAdapter;
import com.Utils.UserUtils;
import com.renterex.game.R;
import com.bmob.server.BmobBaseFragment;
import com.playVideo.media.musicActivity.MusicAcvivity;
import com.playVideo.media.musicActivity.MusicBean;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentReader extends BmobBaseFragment{

	View mainView;
	GridView mGridView;
	ReadListAdapter mReadListAdapter;
	Context mContext;
	MusicBean mMusicBean;//正在播放的歌
	MusicProgressTask mMusicProgressTask;
	public static final int MUSIC=0;
	public static final int VIDEO=1;
	public static final int READ=2;
	public static FragmentReader newInstance(Bundle bundle) {
		FragmentReader newFragment=new FragmentReader();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreate, so mContext is already set when onCreate builds the
		// adapter with it.
		mContext=activity;
		// bindService registers only while no receiver exists, so a second attach does not
		// register a second receiver.
		bindService();
	}

	@Override
	public void onDestroy() {
		unBindService();
		// A cancelled Timer cannot schedule again, so this must come last, after broadcasts can no
		// longer arrive.
		mTimer.cancel();
		super.onDestroy();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The same mainView is reused across view re-creation; it must be detached from its old
		// parent first, because a View with a parent cannot be added to another.
		ViewGroup parent=(ViewGroup) mainView.getParent();
		if(parent!=null){
			parent.removeView(mainView);
		}
		return mainView;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView=getActivity().getLayoutInflater().inflate(R.layout.activity_reader, null,false);
		
		mGridView=(GridView)mainView.findViewById(R.id.read_grid);
		mReadListAdapter=new ReadListAdapter(mContext);
		mGridView.setAdapter(mReadListAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view,
					int position, long id) {
				// Only positions 0 and 1 act; position 2 (READ) and any later cell fall to default
				// and do nothing.
				switch (position) {
				case MUSIC:
				// 开启播放
				if (mReadListAdapter.isMusicPlaying()) {
					mContext.startActivity(new Intent(mContext,
							MusicAcvivity.class).putExtra("music", mMusicBean));
				} else {
					mContext.startActivity(new Intent(mContext,
							MusicActivity.class));
				}
					break;
				case VIDEO:
					UserUtils.addAppWall(getActivity());
					break;
				default:
					break;
				}
			}
		});
	}
	

	@Override
	public void dispatchTouchEvent(MotionEvent ev) {
		
	}
	
	private class MediaStateReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("MediaPlayerAction")){
				int type=intent.getIntExtra("type", -1);
				switch (type) {
				case 3://正在播放，两秒内无更新则视为停止
					mReadListAdapter.setMusicPlaying(true);
					// Cancelling the pending task pushes the deadline back: broadcasts at 0 s and
					// 1.5 s keep the flag true until 3.5 s.
					if(mMusicProgressTask!=null){
						mMusicProgressTask.cancel();
						mMusicProgressTask=null;
					}
					mMusicBean=(MusicBean) intent.getSerializableExtra("musicBean");
					mMusicProgressTask=new MusicProgressTask();
					mTimer.schedule(mMusicProgressTask, 2000);
					break;
				default:
					break;
				}
			}
			
		}
		
	}
	
	MediaStateReceiver mMediaStateReceiver;//接收播放状态广播
	
	private void bindService(){
		if(mMediaStateReceiver==null){
			mMediaStateReceiver=new MediaStateReceiver();
			mContext.registerReceiver(mMediaStateReceiver, new IntentFilter("MediaPlayerAction"));
		}


	}
	private void unBindService(){
		mContext.unregisterReceiver(mMediaStateReceiver);
	}
	Timer mTimer=new Timer();
	class MusicProgressTask extends TimerTask{

		@Override
		public void run() {
			// run executes on the timer's thread, so the adapter change is posted to the handler's
			// looper thread rather than made here.
			handler.sendEmptyMessage(0);
			
		}
		
	}
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			mReadListAdapter.setMusicPlaying(false);
			super.handleMessage(msg);
		}
		
	};

	@Override
	public void goneFromScreen() {
	}
	@Override
	public void visibleInScreen() {
		
	}
}
