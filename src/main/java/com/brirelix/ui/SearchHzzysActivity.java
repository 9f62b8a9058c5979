/*
 * A fragment that searches goods owners by keyword through Task_SearchHzzys, passing mHandler.
 * Whenever mHandler receives a message, it finishes the host activity and opens HzzysListActivity
 * with the trimmed keyword. A call button opens the dialer.
 */
package com.brirelix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.brirelix.R;
import com.brirelix.task.Task_SearchHzzys;

/**
 * 寻找货主
 */
public class SearchHzzysActivity extends Fragment implements OnClickListener {
	private View                   view;
	private Button                 SearchHzzys,Search_Call_But;
	private EditText               Hzzys_key;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the result is stored in the view field before findViewById
		// runs, because findViewById looks up its widgets through that field.
		View view = inflater.inflate(R.layout.activity_search_hzzy_source, null);
		this.view = view;
		findViewById();
		initView();
		return view;    
	}
	
	private void findViewById() {
		Hzzys_key           		      = (EditText)   view.findViewById(R.id.Key);
		SearchHzzys         		      = (Button)     view.findViewById(R.id.Search_Confirm);
		Search_Call_But     		      = (Button)   view.findViewById(R.id.Search_Call_But);
		Search_Call_But               . setOnClickListener(this);
	}

	private void initView() {
		SearchHzzys.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String areaIdStr2   = Hzzys_key.getText().toString().trim();
				// Sends only the keyword as keys, Uri-encoded, with MasterType and areas empty;
				// the host activity serves as the task's context.
				new Task_SearchHzzys(getActivity(), mHandler,"http://www.logistics.example/MobileAPI/GoodsMasterList?&MasterType=&areas=&keys=" + Uri.encode(areaIdStr2)).execute();
			}
		});
	}
	public  Handler 	mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The keyword is read again when the message arrives, so it can differ from the value
			// sent in the query.
			String areaIdStr2   = Hzzys_key.getText().toString().trim();
			getActivity().finish();
			Intent   i=new Intent(getActivity(), HzzysListActivity.class);
			i.putExtra("address2", areaIdStr2);
			startActivity(i);
		};
	};

	@Override
	public void onClick(View arg0) {
		// Only the call button is registered with this listener.
		switch(arg0.getId()){
		case R.id.Search_Call_But:
			Uri uri = Uri.parse("tel:4001234567");  
			Intent it = new Intent(Intent.ACTION_DIAL, uri);  
			startActivity(it); 
			break;
		}
	}
}
