/*
 * Shows one question with its replies and lets a logged-in user post a reply. initViews reads the
 * Communication from the launching intent, binds it into a header view added to the list, attaches
 * a ReplyAdapter over an initially empty reply list, then requests the replies by the question's
 * id. Both loadReplies and publishReply depend on communication having been set in initViews. Each
 * hands its response to a callback built with this activity.
 */
package com.zalveno.sdfey_patient.communicate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.frame.util.DisplayOptions;
import com.zalveno.frame.util.ToastUtil;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.common.util.DateFormatter;
import com.zalveno.sdfey_patient.communicate.adapter.ReplyAdapter;
import com.zalveno.sdfey_patient.communicate.model.Communication;
import com.zalveno.sdfey_patient.communicate.model.Reply;
import com.zalveno.sdfey_patient.main.util.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommunicateDetail extends BaseActivity implements View.OnClickListener {

    ListView replyList;
    EditText contentEdit;
    ReplyAdapter adapter;
    /**
     * Backing list for the adapter; the adapter is built over this same instance, so it starts
     * with no rows.
     */
    List<Reply> replies;

    private View headerView;
    /**
     * Set once in initViews from the intent extra; its id keys both the replies query and the
     * reply post.
     */
    private Communication communication;

    @Override
    public int getLayoutId() {
        return R.layout.activity_communicate_detail;
    }

    @Override
    public void initViews() {

        titleView.setText("问答详情");

        contentEdit = (EditText) findViewById(R.id.et_content);
        TextView publish = (TextView) findViewById(R.id.tv_publish);
        replyList = (ListView) findViewById(R.id.lv_reply);

        LinearLayout replyLayout = (LinearLayout) findViewById(R.id.reply_layout);
        // Hiding the reply bar for logged-out users hides the publish button with it, though the
        // button's listener is still registered below.
        if (!UserSession.isLoggedIn(this)) {
            replyLayout.setVisibility(View.GONE);
        }

        publish.setOnClickListener(this);

        // Inflated against the list for its layout params but not attached; addHeaderView attaches
        // it. It must exist before bindCommunication, which looks up its child views.
        headerView = getLayoutInflater().inflate(R.layout.communicate_item, replyList, false);
        // If the extra "key_1" is missing this is null, and bindCommunication fails on its first
        // getter.
        communication = getIntent().getParcelableExtra("key_1");
        bindCommunication(communication);
        // Added before setAdapter, since older ListView versions reject headers added after an
        // adapter is set.
        replyList.addHeaderView(headerView);

        replies = new ArrayList<>();
        adapter = new ReplyAdapter(this, R.layout.reply_item, replies);
        replyList.setAdapter(adapter);

        // Runs last, so communication is already set when its id is read.
        loadReplies();
    }

    //将问题数据显示在头部视图上
    private void bindCommunication(Communication c) {

        // These ids are looked up inside headerView, not the activity layout, because they belong
        // to the inflated item layout.
        ImageView avatar = (ImageView) headerView.findViewById(R.id.iv_avatar);
        TextView name = (TextView) headerView.findViewById(R.id.tv_name);
        TextView time = (TextView) headerView.findViewById(R.id.tv_time);
        TextView title = (TextView) headerView.findViewById(R.id.tv_title);
        TextView content = (TextView) headerView.findViewById(R.id.tv_content);

        ImageLoader.getInstance().displayImage(c.getAvatar(), avatar, DisplayOptions.avatarOptions(), DisplayOptions.avatarListener());
        name.setText(c.getUser_name());
        time.setText(DateFormatter.format(c.getCreate_time()));
        title.setText(c.getTitle());
        content.setText(c.getContent());
    }

    public void loadReplies() {

        ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/quest/show");
        // Explicit GET here, unlike publishReply, which leaves ApiRequest's default method.
        request.useGet();
        request.addParam("quest_id", communication.getId());

        ApiClient client = new ApiClient();
        client.execute(this, request, new ShowCallback(this));
    }


    //发表回复
    private void publishReply(String content) {
        ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/quest/reply");
        request.addParam("quest_id", communication.getId());
        request.addParam("content", content);
        ApiClient client = new ApiClient();
        client.execute(this, request, new ReplyCallback(this));
    }

    @Override
    public void onClick(View v) {

        // Read and trimmed before the switch, so whitespace-only input counts as empty: "   "
        // becomes "" and only the toast shows.
        String content = contentEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_publish:
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this, "请输入内容！");
                } else {
                    // Reached only when the check passed, so an empty submit never shows the
                    // dialog or sends a request.
                    showProgressDialog();
                    publishReply(content);
                }
                break;
        }
    }
}
