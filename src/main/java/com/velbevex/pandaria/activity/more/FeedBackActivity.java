/*
 * Opens a feedback form with a text send action in the title bar and hands that view to
 * FeedbackClickListener together with the nickname field, the content field and a company name.
 * start always puts a null company name extra, and the listener copies that value into the request
 * unchanged.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class FeedBackActivity extends BaseActivity {

    /**
     * The extra is added even with a null value. The intent therefore carries an extras bundle,
     * which onInit reads without a null check.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, FeedBackActivity.class);
        intent.putExtra("STR_FEEDBACK_COMPANY_NAME",
                (String) null);
        from.startActivity(intent);
    }

	/**
	 * The title bar holds a text send action and a spacer. The send action's view sends.
	 */
	@Override
	protected final void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
        TitleBarAction spacer = TitleBarAction.createSpacer();
		TitleBarAction send = TitleBarAction.createText(R.string.s_title_btn_send);
		setTitleWithItems(getString(R.string.s_title_feedback), send, spacer);
        setContentView(R.layout.activity_feedback);
        // The send action's title-bar view is fetched after setTitleWithItems has created it and
        // is used as the send button.
        TextView sendText = (TextView)getTitleBarView(send);
		EditText nickname = (EditText) findViewById(R.id.feedback_name);
		EditText content = (EditText) findViewById(R.id.feedback_infomation);
		String companyName = getIntent().getExtras().getString("STR_FEEDBACK_COMPANY_NAME");
		// Only the nickname field is registered with the ButtonEnabler; the content field is not.
		new ButtonEnabler(sendText).addField(nickname);
        sendText.setOnClickListener(new FeedbackClickListener(this, nickname, companyName, content));
	}
}
