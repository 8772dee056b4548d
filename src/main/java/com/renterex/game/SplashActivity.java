/*
 * Start-up screen that launches LoadActivity for a result and chooses the next screen from what it
 * returns. onCreate gets the User, calls checkAppAble and starts the loader with request code 0.
 * The doRefshUi and noRefshUi callbacks record the able state on the user, and doRefshUi also
 * starts the loader again. onActivityResult reads the returned extras, and init uses the stored
 * add state to pick ChatMainActivity or SimpleMainActivity.
 */
package com.renterex.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.Utils.SplashJudgeActivity;
import com.commit.auth.User;
import com.zhan_dui.animetaste.LoadActivity;
import com.zhan_dui.modal.Advertise;
import com.zhan_dui.modal.Animation;
import com.zhan_dui.modal.Category;

import java.util.ArrayList;

public class SplashActivity extends SplashJudgeActivity{
    User user;
	@Override                         
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = User.getInstance(this);
		
		checkAppAble(this , false);
		
		
		// 启动加载页获取数据
		startActivityForResult(new Intent(this, LoadActivity.class), 0);
	}   
	/**重新刷新页面
	 */
	@Override
	public void doRefshUi(boolean isAble){
		user.setAddState(isAble);
		startActivityForResult(new Intent(this, LoadActivity.class), 0);
	}
	/**不需要重新刷新界面
	 */
	@Override
	public void noRefshUi(boolean isAble){
		user.setAddState(isAble);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked and requestCode is ignored; a code other than OK or
		// CANCELED leaves the splash open.
		switch (resultCode) {
		case RESULT_OK:
			// "Success" takes priority over "NoNetWork"; a result carrying neither extra shows the
			// init-failed toast and closes the splash.
			if (data.hasExtra("Success")) {
				init(data);
			}else {
				if (data.hasExtra("NoNetWork")) {
					initNoNetWork(data);
				}else {
					Toast.makeText(this, R.string.init_failed, Toast.LENGTH_SHORT).show();
					finish();
				}
			}
			break;
		case RESULT_CANCELED:
			finish();
			break;
		}
	}	

	private void initNoNetWork(Intent data) {
		// 无网络情况下的处理
		Intent intent = new Intent(this, ChatMainActivity.class);
		intent.putExtra("NoNetWork", true);
		startActivity(intent);
		finish();
	}

	private void init(Intent data) {
		Intent intent;
		// The add state saved by doRefshUi or noRefshUi picks the target: true leads to
		// ChatMainActivity, false to SimpleMainActivity.
		if(user.getAddState()){
			intent = new Intent(this, ChatMainActivity.class);
		}else{
			intent = new Intent(this, SimpleMainActivity.class);
		}
		ArrayList<Animation> Animations = data.getParcelableArrayListExtra("Animations");
		ArrayList<Animation> Recommends = data.getParcelableArrayListExtra("Recommends");
		ArrayList<Advertise> Advertises = data.getParcelableArrayListExtra("Advertises");
		ArrayList<Category> Categories = data.getParcelableArrayListExtra("Categories");
		// The four lists are forwarded unchanged under the same keys that SimpleMainActivity
		// reads, together with "Success".
		intent.putParcelableArrayListExtra("Animations", Animations);
		intent.putParcelableArrayListExtra("Categories", Categories);
		intent.putParcelableArrayListExtra("Advertises", Advertises);
		intent.putParcelableArrayListExtra("Recommends", Recommends);
		intent.putExtra("Success", true);
		startActivity(intent);
		finish();
	}	
}
