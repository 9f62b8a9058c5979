/*
 * Shows a fixed layout screen whose header back button closes the activity.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brirelix.R;

public class TiaoKuanActivity extends Activity {
	private Button btn_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiaokuan);
		
		btn_back=(Button)findViewById(R.id.head_left);
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is attached only to head_left, so the default branch of the switch
				// does nothing here.
				switch (v.getId()) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
	}
}
