/*
 * A fragment that searches by a start and an end place and opens ClzysListActivity with both. The
 * search button sends a URL with the two encoded places to Task_SearchClzys along with mHandler. A
 * message on that handler finishes the host activity and starts the list screen, passing both
 * places as extras.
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
import com.brirelix.task.Task_SearchClzys;

public class SearchClzysActivity extends Fragment implements OnClickListener {
	private View view;
	private Button SearchCars = null;
	private EditText Cars_Start = null;
	private EditText Cars_End = null;
	private Button Search_Call_But;//拨打客服电话按钮

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Views are looked up on this inflated layout, so findViewById and initView must run after
		// it.
		view = inflater.inflate(R.layout.activity_search_clzy_source, null);
		findViewById();
		initView();

		return view;
	}

	protected void findViewById() {
		Cars_Start = (EditText) view.findViewById(R.id.Cars_Start);
		Cars_End = (EditText) view.findViewById(R.id.Cars_End);
		SearchCars = (Button) view.findViewById(R.id.SearchCar_Confirm);
		Search_Call_But = (Button) view.findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
	}

	protected void initView() {
		SearchCars.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both places are trimmed and encoded with Uri.encode, e.g. "New Town" becomes
				// "New%20Town" in the query.
				String strSta = Cars_Start.getText().toString().trim();
				String strEnd = Cars_End.getText().toString().trim();
				new Task_SearchClzys(SearchClzysActivity.this.getActivity(),
						mHandler, "http://www.freight-portal.example/MobileAPI/SearchWlVehicleSourceInfo?" + "&area1=" + Uri.encode(strSta)
								+ "&area2=" + Uri.encode(strEnd)).execute();
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.Search_Call_But:
			
			// ACTION_DIAL opens the dialer with the number pre-filled and leaves starting the call
			// to the user.
			Uri mUri = Uri.parse("tel:4000000000");  
		    Intent mIntent = new Intent( android.content.Intent.ACTION_DIAL , mUri);  
		    startActivity(mIntent);  
			
			break;

		default:
			break;
		}
	}

	/**
	 * 传递数据
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The fragment may be detached from its activity by the time the message arrives.
			// getActivity() then returns null, and the handler does nothing.
			if (SearchClzysActivity.this.getActivity() == null) {
				return;
			}
			String str1 = Cars_Start.getText().toString().trim();
			String str2 = Cars_End.getText().toString().trim();

			// Finishes the host activity before starting the list screen, so Back from the list
			// does not return to this search.
			SearchClzysActivity.this.getActivity().finish();
			
			Intent intent = new Intent(SearchClzysActivity.this.getActivity(), ClzysListActivity.class);
			intent.putExtra("address1", str1);
			intent.putExtra("address2", str2);
			startActivity(intent);
		}
	};

}
