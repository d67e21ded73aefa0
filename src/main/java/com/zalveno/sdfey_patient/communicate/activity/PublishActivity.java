/*
 * Lets the user write a new question and submit it. initViews binds the title and content fields
 * and the publish button. onClick trims both, rejects an empty title before checking content, and
 * only then sends both to the create endpoint, with PublishCallback receiving this activity for
 * the response.
 */
package com.zalveno.sdfey_patient.communicate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.frame.util.ToastUtil;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;

public class PublishActivity extends BaseActivity implements View.OnClickListener {

    private EditText titleEdit;
    private EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initViews() {

        titleView.setText(R.string.publish_question);

        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        Button publish = (Button) findViewById(R.id.btn_publish);

        publish.setOnClickListener(this);
    }

    //发表问题
    private void publishQuestion(String title, String content) {
        // No useGet call, so the request keeps ApiRequest's default method.
        ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/quest/create");
        request.addParam("title", title);
        request.addParam("content", content);
        ApiClient client = new ApiClient();
        client.execute(this,request,new PublishCallback(this));
    }

    @Override
    public void onClick(View v) {

        // Both values are trimmed, so a field holding only spaces fails the checks below; the
        // title is checked first, so with both empty only the title toast appears.
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, "请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请输入内容");
        } else {
            // Unlike the reply flow in CommunicateDetail, no progress dialog is shown before
            // sending.
            publishQuestion(title, content);
        }
    }
}
