/*
 * Drives the app end to end under Robolectric against a local ClinicServer. Each test starts
 * activities, waits with await for the background requests to reach their callbacks, and checks
 * lists, toasts, preferences and the database. The tests cover the question list with refresh,
 * load-more and offline reload, publishing and replying, examination results, doctor tabs, code
 * verification and push notice clicks.
 */
package com.zalveno.sdfey_patient;

import static com.zalveno.sdfey_patient.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.*;

import clinic.*;
import com.tencent.android.tpush.*;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.util.*;
import com.zalveno.sdfey_patient.communicate.activity.*;
import com.zalveno.sdfey_patient.communicate.fragment.*;
import com.zalveno.sdfey_patient.communicate.model.*;
import com.zalveno.sdfey_patient.db.dao.DbHelper;
import com.zalveno.sdfey_patient.db.model.User;
import com.zalveno.sdfey_patient.home.activity.*;
import com.zalveno.sdfey_patient.main.activity.*;
import com.zalveno.sdfey_patient.main.helper.*;
import com.zalveno.sdfey_patient.main.util.*;
import com.zalveno.sdfey_patient.personal.activity.*;
import com.zalveno.sdfey_patient.receiver.*;

import java.net.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	ClinicServer server;
	Activity host;
	String notices = "";

	@Before
	public void setUp() throws Exception {
		server = new ClinicServer();
		// Set before any activity starts, so send() points every request at this server.
		System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
		// A plain activity that supplies a context for preferences, the database and broadcasts,
		// and is used to start other screens.
		host = setupActivity(Activity.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Polls up to 1000 times, 10 ms apart (about 10 s in all). Each pass runs pending main-looper
	 * tasks, which is where AsyncTask results reach their callbacks, and the final assert fails if
	 * the condition never held.
	 */
	void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	ListView list(Activity activity, int id, int count) throws Exception {
		ListView list = activity.findViewById(id);
		await(() -> list.getCount() == count);
		return list;
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String title(ListView list, int position) {
		return ((Communication) list.getItemAtPosition(position)).getTitle();
	}

	/**
	 * Posts n questions titled q0 to q(n-1) for the given uid. Reading the input stream makes each
	 * request complete before the next one starts.
	 */
	void create(String uid, int n) throws Exception {
		for (int i = 0; i < n; i++) {
			URLConnection c = new URL(server.url() + "/v2/quest/create").openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(("uid=" + uid + "&title=q" + i).getBytes());
			c.getInputStream().close();
		}
	}

	User user(String uid) {
		// Gson accepts this lenient, unquoted JSON. For uid 1, for example, the phone is 1 and the
		// user_name is U1.
		return JsonUtil.fromJson("{uid:" + uid + ",phone:" + uid + ",user_name:U" + uid + "}", User.class);
	}

	void logIn() {
		MainNavigator.saveUser(host, user("1"));
		MainNavigator.markLoggedIn(host);
	}

	// the start: prints what a new user sees
	@Test
	public void questionList() throws Exception {
		MainActivity main = setupActivity(MainActivity.class);
		ListView list = list(main, lv_question, 2);
		System.out.println(text(main, tv_bar_title));
		for (int i = 0; i < 2; i++) {
			Communication c = (Communication) list.getItemAtPosition(i);
			System.out.println(c.getUser_name() + " " + DateFormatter.format(c.getCreate_time()) + " " + c.getTitle() + " " + c.getContent());
		}
		// With 2 + 23 = 25 questions, a refresh returns the first page of 20 with the newest
		// first, so q22 heads the list.
		create("2", 23);
		((CommunicateFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
		await(() -> list.getCount() == 20 && "q22".equals(title(list, 0)));
		// Selecting the last row brings the list's end into view, which triggers onLoad and
		// appends the remaining 5.
		list.setSelection(19);
		await(() -> list.getCount() == 25);
		shadowOf(list).performItemClick(1);
		CommunicateDetail detail = start(CommunicateDetail.class, shadowOf(main).getNextStartedActivity());
		assertEquals("q21", text(detail, tv_title));
		assertEquals(View.GONE, detail.findViewById(reply_layout).getVisibility());
		// With the server stopped, a new main screen still shows all 25 questions, so they come
		// from the saved copy and not from the network.
		server.stop();
		list(setupActivity(MainActivity.class), lv_question, 25);
	}

	@Test
	public void publishMyQuestionsAndReply() throws Exception {
		// Twenty earlier questions from user 1 mean the new question pushes q0 onto a second page.
		create("1", 20);
		logIn();
		PublishActivity publish = setupActivity(PublishActivity.class);
		View button = publish.findViewById(btn_publish);
		// An empty title and then empty content are each refused with a toast.
		button.performClick();
		assertEquals("请输入标题", getTextOfLatestToast());
		((EditText) publish.findViewById(et_title)).setText("新问题");
		button.performClick();
		assertEquals("请输入内容", getTextOfLatestToast());
		((EditText) publish.findViewById(et_content)).setText("内容");
		button.performClick();
		await(publish::isFinishing);
		MyQuestionActivity my = setupActivity(MyQuestionActivity.class);
		// Newest first: the new question is row 0 and q19 down to q1 fill the page of 20, so
		// load-more adds q0 as row 20.
		ListView list = list(my, lv_question, 20);
		assertEquals("新问题", title(list, 0));
		list.setSelection(19);
		await(() -> list.getCount() == 21);
		assertEquals("q0", title(list, 20));
		my.onRefresh();
		await(() -> list.getCount() == 20);
		shadowOf(list).performItemClick(0);
		CommunicateDetail detail = start(CommunicateDetail.class, shadowOf(my).getNextStartedActivity());
		ListView replies = list(detail, lv_reply, 1);
		detail.findViewById(tv_publish).performClick();
		assertEquals("请输入内容！", getTextOfLatestToast());
		EditText content = detail.findViewById(et_content);
		content.setText("谢谢");
		detail.findViewById(tv_publish).performClick();
		// A successful reply clears the input and reloads, giving a second row written by the
		// logged-in user U1.
		await(() -> replies.getCount() == 2 && content.length() == 0);
		assertEquals("U1", ((Communication) replies.getItemAtPosition(1)).getUser_name());
	}

	@Test
	public void examineResultAndItems() throws Exception {
		start(ExamineResultActivity.class, new Intent().putExtra("key_1", "0"));
		await(() -> "未找到".equals(getTextOfLatestToast()));
		ExamineResultActivity result = start(ExamineResultActivity.class, new Intent().putExtra("key_1", "20261201"));
		// Three rows: the patient header plus two reports. Row 2 is the second report, whose
		// single item appears in ExamineResultItem.
		ListView list = list(result, ex_listview, 3);
		assertEquals("姓名:张伟", text(result, ex_name));
		shadowOf(list).performItemClick(2);
		ExamineResultItem item = start(ExamineResultItem.class, shadowOf(result).getNextStartedActivity());
		assertEquals("肝功能", text(item, tv_bar_title));
		assertEquals("谷丙转氨酶：28", list(item, ex_listview, 1).getItemAtPosition(0).toString());
	}

	@Test
	public void doctorTabs() throws Exception {
		ReserveDetailActivity doctor = start(ReserveDetailActivity.class, new Intent().putExtra("key_1", "101"));
		ListView list = list(doctor, lv_schedule, 2);
		assertEquals("陈明", text(doctor, tv_name));
		// The first tab shows intro lines in this list, and selecting the second tab swaps in the
		// day-and-time entries.
		assertEquals("心内科主任", list.getItemAtPosition(0));
		((TabLayout) doctor.findViewById(tl_tab)).getTabAt(1).select();
		assertEquals("周一 上午", list.getItemAtPosition(0));
	}

	VerifyActivity verify(String uid, User... family) {
		VerifyActivity.launch(host, user(uid), "http://regist", new ArrayList<>(Arrays.asList(family)));
		return start(VerifyActivity.class, shadowOf(host).getNextStartedActivity());
	}

	void signIn(VerifyActivity verify, String phone) throws Exception {
		verify.findViewById(et_getmailcode).performClick();
		// Retries until the screen finishes. Each pass fills in the code the server recorded for
		// this phone and submits it, because the code may not exist until the send-code request
		// has been handled.
		await(() -> {
			((EditText) verify.findViewById(et_phone_authcode)).setText(server.codes.get(phone));
			verify.findViewById(tv_right).performClick();
			return verify.isFinishing();
		});
	}

	long users() {
		return DatabaseUtils.queryNumEntries(DbHelper.open(host), "user");
	}

	@Test
	public void verifyCode() throws Exception {
		VerifyActivity verify = verify("1", user("1"), user("2"));
		assertEquals("1", text(verify, et_phone_num));
		verify.findViewById(tv_right).performClick();
		assertEquals("验证码不能为空", getTextOfLatestToast());
		((EditText) verify.findViewById(et_phone_authcode)).setText("1");
		verify.findViewById(tv_right).performClick();
		assertEquals("验证码错误", getTextOfLatestToast());
		assertFalse(verify.isFinishing() || UserSession.isLoggedIn(host));
		signIn(verify, "1");
		// A correct code finishes with result 101, sets the login flag and the push account, and
		// stores both family members. A later sign-in with one member leaves exactly one row.
		assertEquals(101, shadowOf(verify).getResultCode());
		assertTrue(UserSession.isLoggedIn(host) && "1".equals(XGPushManager.account));
		assertEquals(2, users());
		signIn(verify("3", user("3")), "3");
		assertEquals(1, users());
	}

	@Subscribe
	public void onNotice(NoticeEvent event) {
		notices += event.type;
	}

	void click(long actionType, String content) {
		host.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_CLICK).putExtra("action_type", actionType)
				.putExtra("custom_content", content));
	}

	@Test
	public void noticeClick() {
		EventBus.getDefault().register(this);
		// Only the click with action type 0 and a JSON type of 2 posts an event here. Type 3, text
		// that is not JSON and action type 1 post nothing.
		click(0, "{type:2}");
		click(0, "{type:3}");
		click(0, "no json");
		click(1, "{type:1}");
		// Runs the queued broadcasts before the collected notice types are checked.
		shadowOf(Looper.getMainLooper()).idle();
		EventBus.getDefault().unregister(this);
		assertEquals("2", notices);
	}
}
