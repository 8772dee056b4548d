/*
 * Robolectric tests that drive the app end to end against a local HTTP server serving the stubs
 * folder. They cover the splash and load flow, the chat screen, music playback and the gift grid.
 */
package com.renterex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.FensaNia.game.fragment.FragmentReader;
import com.FensaNia.game.music.MusicActivity;
import com.FensaNia.news.adapter.GiftListAdapter;
import com.FensaNia.news.domain.Surface;
import com.FensaNia.news.util.TestSurface;
import com.commit.auth.User;
import com.playVideo.media.musicActivity.*;
import com.zhan_dui.animetaste.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Application app = RuntimeEnvironment.getApplication();
	private GridView grid;
	private Process server;
	private SplashActivity splash;

	@Before
	public void startServer() throws Exception {
		// AsyncTask background work runs inline on the calling thread instead of a pool, so tests
		// need not wait for worker threads.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		server = new ProcessBuilder("python3", "-u", "-m", "http.server", "8765", "--bind", "127.0.0.1", "--directory", "stubs").start();
		// Blocks until the server prints its first line, so no test requests before the port is
		// listening.
		new Scanner(server.getInputStream()).nextLine();
	}

	@After
	public void stopServer() throws Exception {
		server.destroy();
		// Waiting for exit frees the port before the next test starts a new server. The second
		// call in serverDownToastsAndFinishes is harmless.
		server.waitFor();
	}

	private Intent next(Activity activity) {
		// Pops the next queued started activity, so each call consumes one intent and gives null
		// when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String name(Intent started) {
		return started.getComponent().getClassName();
	}

	/** Runs the LoadActivity that the splash started and hands back its result. */
	private Intent startedAfterLoad() {
		Intent load = next(splash);
		assertEquals(LoadActivity.class.getName(), name(load));
		// setup runs onCreate, which starts the download task.
		LoadActivity loader = Robolectric.buildActivity(LoadActivity.class, load).setup().get();
		// Draining the main looper lets any posted result delivery and finish run.
		shadowOf(Looper.getMainLooper()).idle();
		// Feeds the loader's result back to the splash as if onActivityResult had fired.
		shadowOf(splash).receiveResult(load, shadowOf(loader).getResultCode(), shadowOf(loader).getResultIntent());
		return next(splash);
	}

	@Test
	public void loadedDataGoesToSimpleMainAndWithAddStateToChatMain() {
		splash = Robolectric.setupActivity(SplashActivity.class);
		Intent main = startedAfterLoad();
		assertEquals(SimpleMainActivity.class.getName(), name(main));
		assertTrue(splash.isFinishing());
		SimpleMainActivity simple = Robolectric.buildActivity(SimpleMainActivity.class, main).setup().get();
		ViewGroup view = (ViewGroup) simple.getSupportFragmentManager().findFragmentByTag("video").getView();
		// The expected text depends on the JSON served from the stubs folder.
		assertEquals("动画\n冬天\n秋天\n春天\n夏天", ((TextView) view.getChildAt(0)).getText().toString());
		// A changed answer makes the splash load again, and this time the flow ends in
		// ChatMainActivity.
		splash.doRefshUi(true);
		assertEquals(ChatMainActivity.class.getName(), name(startedAfterLoad()));
	}

	@Test
	public void noNetworkGoesToChatMain() {
		// With no active network, LoadActivity returns NoNetWork without fetching. The splash
		// forwards that flag to ChatMainActivity.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		splash = Robolectric.setupActivity(SplashActivity.class);
		Intent main = startedAfterLoad();
		assertEquals(ChatMainActivity.class.getName(), name(main));
		assertTrue(main.getBooleanExtra("NoNetWork", false));
	}

	@Test
	public void serverDownToastsAndFinishes() throws Exception {
		// With the server gone, the load returns an empty intent. The splash then starts nothing,
		// shows its failure toast and finishes.
		stopServer();
		splash = Robolectric.setupActivity(SplashActivity.class);
		assertNull(startedAfterLoad());
		assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void changedSwitchIsStoredAndLoadsAgain() {
		// The stored switch is true beforehand. The splash replaces it, and the change makes it
		// start LoadActivity twice.
		User.getInstance(app).setAddState(true);
		splash = Robolectric.setupActivity(SplashActivity.class);
		assertFalse(User.getInstance(splash).getAddState());
		assertEquals(LoadActivity.class.getName(), name(next(splash)));
		assertEquals(LoadActivity.class.getName(), name(next(splash)));
	}

	@Test
	public void chatMainShowsFragmentsGiftsChosenBackgroundAndReader() throws Exception {
		// NoNetWork keeps the fragments free of catalog lists.
		ActivityController<ChatMainActivity> chat = Robolectric.buildActivity(ChatMainActivity.class, new Intent().putExtra("NoNetWork", true)).setup();
		ChatMainActivity activity = chat.get();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof MainFragment);
		activity.findViewById(R.id.gift).performClick();
		assertEquals(ShowAllGiftActivity.class.getName(), name(next(activity)));
		// Saves content 1 for type 1, rebuilds the app cache, then resumes again so onResume
		// reapplies the backgrounds.
		new TestSurface(app).setChatBgContentid(1);
		FensaNiaApp.getInstance().initChatData();
		chat.pause().resume();
		assertEquals(R.drawable.chat_bg_1, shadowOf(activity.findViewById(R.id.chat_bg).getBackground()).getCreatedFromResId());

		grid = (GridView) activity.findViewById(R.id.read_grid);
		grid.performItemClick(null, FragmentReader.MUSIC, 0);
		assertEquals(MusicActivity.class.getName(), name(next(activity)));
		MusicBean song = new MusicBean("歌", "/song.mp3");
		// Simulates the player's once-a-second broadcast, so the next music click forwards the
		// playing song.
		activity.sendBroadcast(new Intent("MediaPlayerAction").putExtra("type", 3).putExtra("musicBean", song));
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(null, FragmentReader.MUSIC, 0);
		assertEquals(song, next(activity).getSerializableExtra("music"));
		// After 2.5 s with no further broadcast, a music click opens the song list again.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		grid.performItemClick(null, FragmentReader.MUSIC, 0);
		assertEquals(MusicActivity.class.getName(), name(next(activity)));
		// The video entry shows the offer wall, which the stub shows as a toast.
		grid.performItemClick(null, FragmentReader.VIDEO, 1);
		assertEquals("积分墙", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicListsFolderAndPlayerPlaysSong() throws Exception {
		File song = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3");
		song.getParentFile().mkdirs();
		// An empty file is enough for the list, which only reads names.
		song.createNewFile();
		MusicActivity list = Robolectric.setupActivity(MusicActivity.class);
		list.getListView().performItemClick(null, 0, 0);
		// Registers a 60 s duration for the path so ShadowMediaPlayer can prepare it. This must
		// come before the player activity is built.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		Robolectric.buildActivity(MusicAcvivity.class, next(list)).setup();
		// The first broadcast is the immediate run of sendPlaying's loop.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(3, sent.getIntExtra("type", -1));
		assertEquals(song.getPath(), ((MusicBean) sent.getSerializableExtra("musicBean")).path);
	}

	private void openGifts() {
		grid = (GridView) Robolectric.setupActivity(ShowAllGiftActivity.class).findViewById(R.id.grid);
		// Draining the looper lets the grid's loading finish before the cells are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String cell(int index) {
		// Builds a fresh cell view, which is possible because the adapter never reuses views.
		return ((TextView) grid.getAdapter().getView(index, null, grid)).getText().toString();
	}

	@Test
	public void giftsLoadWithFirstBubbleInUseAndOneNotWonChangesNothing() {
		openGifts();
		// Three types with two items each give six cells.
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("使用中", cell(0));
		// Item 1 is not won, so clicking it only toasts and leaves the stored bubble id at 0.
		grid.performItemClick(null, 1, 1);
		assertEquals("尚未获得", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new TestSurface(app).getContentid(0));
	}

	@Test
	public void clickOnWonGiftStoresChoice() {
		// appTest true makes every surface count as won.
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("appTest", true).commit();
		openGifts();
		// Index 3 maps to type 1, content 1, as the stored id and the cached drawable below show.
		grid.performItemClick(null, 3, 3);
		assertEquals(1, new TestSurface(app).getContentid(1));
		assertEquals(R.drawable.chat_bg_1, FensaNiaApp.getInstance().chatDrawables[1]);
		// Reopening reads state back from the database: the old background shows as owned and the
		// new one as in use.
		openGifts();
		assertEquals("已获得", cell(2));
		assertEquals("使用中", cell(3));
	}

	@Test
	public void giftWhoseTimeHasPassedIsNotWon() {
		Surface expired = new Surface();
		expired.setWin(true);
		expired.setTime(1000);
		Surface lasting = new Surface();
		lasting.setWin(true);
		// The time 2000 passed to the constructor makes 1000 expired, while the default time 0
		// never expires.
		new GiftListAdapter(app, new ArrayList<Surface>(Arrays.asList(expired, lasting)), 2000);
		assertFalse(expired.isWin());
		assertTrue(lasting.isWin());
	}
}
