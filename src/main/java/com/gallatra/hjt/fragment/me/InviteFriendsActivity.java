/*
 * Shows the invite screen with two share options, whose text size is 12 for non-Chinese languages
 * and 13 otherwise. The toolbar back button behaves like the system back. Each option passes this
 * activity to ShareHelper.shareInvite with its own code: 0 for tv_wechat and 1 for tv_sms.
 */
package com.gallatra.hjt.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.base.BaseActivity;
import com.gallatra.hjt.utils.LanguageUtil;

import sharing.ShareHelper;

public class InviteFriendsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492966);
        TextView tv_wechat = findViewById(R.id.tv_wechat);
        tv_wechat.setTextSize(LanguageUtil.isNotChinese() ? 12 : 13);
        TextView tv_sms = findViewById(R.id.tv_sms);
        tv_sms.setTextSize(LanguageUtil.isNotChinese() ? 12 : 13);
        // The lambdas forward the clicked view to private handlers, which ignore it.
        findViewById(R.id.toolbar_back).setOnClickListener(v -> {
            onBackClicked(v);
        });
        tv_wechat.setOnClickListener(v -> {
            inviteByWeChat(v);
        });
        tv_sms.setOnClickListener(v -> {
            inviteBySms(v);
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void inviteByWeChat(View view){
        ShareHelper.shareInvite(this, 0);
    }

    private void inviteBySms(View view){
        ShareHelper.shareInvite(this, 1);
    }
}
