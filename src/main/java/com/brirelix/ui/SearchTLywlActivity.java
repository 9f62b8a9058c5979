/*
 * Shows a search screen for type=2: the user enters a keyword, can choose a region from a dialog,
 * and confirms. The region dialog is filled by a background download of the area list, and a tap
 * stores that area's id in CountyId2. Confirm passes the keyword and CountyId2 to
 * Task_SearchMatchs together with mHandler. Any message on mHandler closes this screen and starts
 * TLywlListActivity with the keyword and region id as extras.
 */
package com.brirelix.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.NewArea;
import com.brirelix.task.Task_SearchMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself listens only for the call button; the other buttons use anonymous listeners
 * set up in initView.
 */
public class SearchTLywlActivity extends BaseActivity implements View.OnClickListener{
	
	private Button btn_back;
	private EditText Matchs_key;
	private Button SearchMatchs;
	private Button Search_Call_But;
	private Button btn_cartype;
	/**
	 * This is 0 by default for an int field, so until a region is picked the request carries
	 * area1=0 and the list screen receives County2=0.
	 */
	private int CountyId2 ;
	private TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_indexahzzys_source);
		// initView reads the button fields, so they must be looked up before it runs.
		findViewById();
		initView();
		// The title text is copied once, at creation, from the static IndexActivity.titlt.
		title.setText(IndexActivity.titlt);
	}
	
	@Override
    protected void findViewById() {
    	btn_back = (Button) this.findViewById(R.id.head_left);
    	Matchs_key = (EditText)this.findViewById(R.id.Key);
    	SearchMatchs = (Button)this.findViewById(R.id.SearchMatch_Confirm);
    	Search_Call_But = (Button)this.findViewById(R.id.Search_Call_But);
        Search_Call_But.setOnClickListener(this);
        btn_cartype = (Button)this.findViewById(R.id.suoshuquyu);
        title=(TextView)findViewById(R.id.title);
    }
    
    @Override
    protected void initView() {
    	btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // Only head_left can reach this switch, since only the back button has this
				 // listener.
				 int id = arg0.getId();  
	                switch (id) {  
	                case R.id.head_left:  
	                	SearchTLywlActivity.this.finish(); 
	                    break;  
	                }  
				
			}
		});
    	
    	SearchMatchs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The keyword is trimmed and then encoded, so "x y" is sent as "x%20y" and a '&'
				// in the text cannot start a new parameter.
				String areaIdStr2 = Matchs_key.getText().toString().trim();
				// type=2 is the only value in this request that differs from the sibling search
				// screens.
				new Task_SearchMatchs(SearchTLywlActivity.this,mHandler, "http://api.freight.example/MobileAPI/SearchUserInfo?type=2&keys="+Uri.encode(areaIdStr2)+"&area1="+CountyId2).execute();
			}
		});
    	
    	btn_cartype.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap creates a new task because an AsyncTask instance can run only once.
				new CarTypeAsyncTask().execute();
			}
		});
    	
    }
	
	@Override
	public void onClick(View arg0) {
        switch(arg0.getId()){
         case R.id.Search_Call_But:
             // ACTION_DIAL only fills in the dialer; the user still has to place the call.
             Uri uri = Uri.parse("tel:4000000000");
             Intent it = new Intent(Intent.ACTION_DIAL, uri);
             startActivity(it);
             
             break;
         }
     
	}
	
	/**
	 * This Handler is created with the activity on the main thread, so handleMessage runs there;
	 * it reacts to any message and does not look at its what or obj.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// The field is read again here, untrimmed, rather than reusing the value built into
			// the request.
			String areaIdStr2 = Matchs_key.getText().toString();
			int CountyIds2 = CountyId2;
			
			// finish() is applied after this method returns, so the list screen below still
			// starts.
			SearchTLywlActivity.this.finish();
			Intent i =new Intent(SearchTLywlActivity.this,TLywlListActivity.class);
			i.putExtra("address2", areaIdStr2);
			
			i.putExtra("County2", CountyIds2);
			SearchTLywlActivity.this.startActivity(i);
			SearchTLywlActivity.this.onDestroy();
		}
	};
	
	//获取地区列表
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... arg0) {
			String data = HttpTools.getData("http://api.freight.example/MobileAPI/GetnewArea");
			System.out.println(data);
			// This runs off the UI thread; the parsed list is passed to onPostExecute on the main
			// thread.
			List<NewArea> list = JSON.parseArray(data, NewArea.class);
			return list;
		}
		
		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// Building the dialog is skipped when the activity is already finishing, because it
			// would have no window to attach to.
			if (isFinishing()) {
				return;
			}
            LayoutInflater inflaterDl = LayoutInflater.from(SearchTLywlActivity.this);  
            View layout = inflaterDl.inflate(R.layout.searchgoods_dialog, null);  
            ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
            
            List<String> list = new ArrayList<String>();
            
            // The labels keep tempList's order, so the adapter position maps straight back to the
            // matching NewArea.
            for (NewArea temp : tempList) {
				list.add(temp.getName());
			}
            
            final Dialog dialog = new Dialog(SearchTLywlActivity.this,R.style.CustomDialog); 
            DialogAdapter adapter = new DialogAdapter(SearchTLywlActivity.this, list);
            
            listview.setAdapter(adapter);
            
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					// The dialog is closed first, then the button label and CountyId2 are updated
					// from the tapped entry.
					dialog.dismiss();
					btn_cartype.setText(tempList.get(position).getName());
					CountyId2 =tempList.get(position).getId();
					
				}   	
            });
            
            dialog.setContentView(layout); 
            WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            Window dialogWindow =dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // For a 720×1280 display, this gives 576×1024, which is 80% of each side after integer
            // division.
            lp.width = width * 8 / 10;
            lp.height = height * 8 / 10; 
            dialogWindow.setAttributes(lp);
            dialog.show();
		}
		
		
	}
}
