/*
 * Sends a keyword to the School endpoint through Task_SearchMatchs and mHandler. When mHandler
 * gets a message, it closes this screen and opens WLZYActivity, passing the typed keyword. The
 * query has no type or area parameter. findViewById must run before initView, because initView
 * sets listeners on the buttons bound there.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirelix.R;
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;

public class SearchWLZYActivity extends BaseActivity implements
        View.OnClickListener {
    private Button btn_back;
    private Button SearchMatchs;
    private EditText Matchs_key;
    private Button Search_Call_But;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_wlzy_source);
        findViewById();
        // Unlike the other search screens, no header title is set from IndexActivity.titlt.
        initView();
    }

    @Override
    protected void findViewById() {
        this.btn_back = (Button) this.findViewById(R.id.head_left);
        this.Matchs_key = (EditText) this.findViewById(R.id.Key);
        this.SearchMatchs = (Button) this
                .findViewById(R.id.SearchMatch_Confirm);
        this.Search_Call_But = (Button) this.findViewById(R.id.Search_Call_But);
        this.Search_Call_But.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        this.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int id = v.getId();
                switch (id) {
                    case R.id.head_left:
                        SearchWLZYActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        this.SearchMatchs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimmed, then percent-encoded: keyword "a b" makes the URL end
                // "School?keys=a%20b".
                String areaIdStr2 = Matchs_key.getText().toString().trim();
                (new Task_SearchMatchs(SearchWLZYActivity.this, mHandler,
                        "http://www.freight-app.example/MobileAPI/School?keys="
                                + Uri.encode(areaIdStr2))).execute();
            }
        });

    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Read again without trim, so any leading or trailing spaces are passed on to
            // WLZYActivity.
            String areaIdStr2 = Matchs_key.getText().toString();
            // finish() only schedules closing, so the activity remains usable as the Intent's
            // context below.
            SearchWLZYActivity.this.finish();
            Intent i = new Intent(SearchWLZYActivity.this, WLZYActivity.class);
            i.putExtra("address2", areaIdStr2);
            SearchWLZYActivity.this.startActivity(i);
            SearchWLZYActivity.this.onDestroy();
        }

    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.Search_Call_But:
                // ACTION_DIAL pre-fills the dialer; the user decides whether to place the call.
                Uri uri = Uri.parse("tel:4000000000");
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                break;
        }
    }
}
