/*
 * Verifies a user by SMS code before login completes. launch packs a user, a registration URL and
 * a family account list into the intent, and initViews reads the user back and wires the title-bar
 * confirm button. sendSmsCode starts a 60-second lockout and stores the code the server returns in
 * serverCode. On confirm, verifyCode checks the input against serverCode, and only a match saves
 * the login state and finishes the activity.
 */
package com.zalveno.sdfey_patient.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.ToastUtil;
import com.zalveno.sdfey_patient.MyApp;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.db.dao.DbHelper;
import com.zalveno.sdfey_patient.db.model.User;
import com.zalveno.sdfey_patient.im.ImUtils;
import com.zalveno.sdfey_patient.main.helper.MainNavigator;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;

public class VerifyActivity extends BaseActivity
{
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @BindView(R.id.et_phone_authcode)
    EditText authcode;//验证码
    @BindView(R.id.et_getmailcode)
    TextView mailcode;

    //倒计时相关
    private final int countdownMillis = 1000 * 60;
    /**
     * One-second ticks against the 60-second total refresh the countdown label about once per
     * second.
     */
    private final int tickMillis = 1000 * 1;

    /**
     * Stays null until a send succeeds, so verifyCode rejects every input before then; each later
     * successful send overwrites it.
     */
    private String serverCode;
    private String phone;
    private String userName;
    private CountDownTimer timer;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_verify;
    }

    /**
     * These extra keys must match those read in initViews and the confirm handler, where family
     * becomes the whole set of stored accounts.
     */
    public static void launch(Context context, User user, String registurl, ArrayList<User> family)
    {
        final Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("key_1", user);
        intent.putExtra("key_2", registurl);
        intent.putParcelableArrayListExtra("key_3", family);
        context.startActivity(intent);
    }

    @Override
    public void initViews()
    {
        ButterKnife.bind(this);
        titleView.setText("身份验证");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(getResources().getText(R.string.sure));

        // If key_1 is missing, user is null and getPhone throws, so this screen must be started
        // through launch.
        User user = getIntent().getParcelableExtra("key_1");
        phone = user.getPhone();
        userName = user.getName();
        etPhoneNum.setText(user.getPhone());

        rightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (verifyCode())
                {
                    String registurl = getIntent().getStringExtra("key_2");
                    ArrayList<User> family = getIntent().getParcelableArrayListExtra("key_3");

                    // Runs only after verifyCode passes: push registers under the uid, clearing
                    // before saving makes family replace any earlier accounts, and login state is
                    // saved before the IM login.
                    XGPushManager.registerPush(getApplicationContext(), user.getUid());

                    // 保存账户到DB
                    DbHelper.clearUsers();
                    DbHelper.saveUsers(family);

                    MainNavigator.saveRegistUrl(VerifyActivity.this,registurl);
                    MainNavigator.markLoggedIn(VerifyActivity.this);
                    //保存user对象
                    MainNavigator.saveUser(VerifyActivity.this, user);
                    MainNavigator.saveUserName(VerifyActivity.this, user.getUser_name());
                    ImUtils.login(MyApp.appContext);
                    // Result code 101 lets the launching screen tell a completed verification from
                    // a plain back press.
                    setResult(101);
                    finish();

                }

            }
        });
    }

    @OnClick({R.id.et_getmailcode})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.et_getmailcode:
                sendSmsCode();
                break;

            default:
                break;
        }
    }


    private void sendSmsCode()
    {
        ApiRequest request = new ApiRequest("http://203.0.113.10:7071/outapi/v2/sms/push");
        request.usePost();
        request.setShowLoading(false);
        request.addParam("phone", phone);
        request.addParam("receiver", userName);

        // The countdown starts before the request and whatever its outcome; its constructor
        // disables the link until onFinish re-enables it.
        timer = new CodeCountdownTimer(countdownMillis, tickMillis).start();//开始倒计时60S

        new ApiClient().execute(this, request, new RequestCallback()
        {
            @Override
            public void onFailure(HttpResult result)
            {
            }

            @Override
            public void onSuccess(HttpResult result)
            {
                // Only a successful response sets serverCode; a failure leaves any earlier value
                // in place.
                serverCode = result.getString("code");
            }
        });
    }

    // 验证,判断登录
    private boolean verifyCode()
    {
        CharSequence code = authcode.getText().toString().trim();
        if (TextUtils.isEmpty(code))
        {
            ToastUtil.show(this, "验证码不能为空");
            return false;
        }

        // The trimmed input must equal serverCode exactly; for example, input " 1234 " matches
        // "1234".
        if (!TextUtils.isEmpty(serverCode) && serverCode.equals(code))
        {
            return true;
        }

        ToastUtil.show(this, "验证码错误");

        return false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // timer is null if no code was ever requested; cancelling stops ticks from touching the
        // label after destroy.
        if (timer != null)
        {
            timer.cancel();
        }
    }

    /**
     * 获得验证码后的 倒计时实现
     */
    private class CodeCountdownTimer extends CountDownTimer
    {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
            mailcode.setEnabled(false);
        }

        @Override
        public void onFinish()
        {
            mailcode.setEnabled(true);
            mailcode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates, so 45500 ms left shows 45s.
            mailcode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
