/*
 * Shows one logistics company's details from a UserInfo passed in the launching Intent under
 * "userInfo", and lets the user dial its phone number. initView reads the extra and calls
 * displayShopInfo, which fills the text views and picks the dial button's behaviour from
 * LoginActivity.ISLOGIN. onStart repeats that display, so a login made in another screen takes
 * effect when the user comes back. Logged-out users see a masked number and get a login prompt
 * instead of the dialer. Logged-in users reach the dialer with a number cleaned by parse.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetUserInfos;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsCompanyActivity extends BaseActivity {
    
    private XListView userInfoListView;
    private UserInfoListAdapter mAdapter;
    private Task_GetUserInfos task_getUserInfo;
    
    private List<UserInfo> userInfo_Data = null;
    private UserInfo userInfos;
    
    private TextView Gsmc,Gswz,Lxr,Lxdh,Jj;
    private Button btn_Bd,btn_Dt,btn_back;
    /**
     * Message code that mHandler reacts to; a message with any other what value is ignored.
     */
    private final int MSG_Data_READY = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logisticscompany_details);
        findViewById();
        initView();
    }
    @Override
    public void finish() {
        super.finish();
    }
    /**
     * On each data-ready message the first batch becomes the adapter's list. Later batches are
     * appended to that same list before the adapter is told to redraw.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            switch (msg.what) {
                case MSG_Data_READY:
                    if(userInfo_Data == null) {
                        
                        userInfo_Data = task_getUserInfo.getUserInfoData();
                        
                        mAdapter = new UserInfoListAdapter(LogisticsCompanyActivity.this, userInfo_Data,
                                R.layout.activity_logisticscompany_details, new int[] {
                                        R.id.gongsimingcheng,R.id.gongsiweizhi,R.id.zhuanxian_lianxiren,R.id.zhuanxian_lianxidianhua,R.id.jianjie
                                }, true);
                        userInfoListView.setAdapter(mAdapter);
                    }
                    else {
                        
                        userInfo_Data.addAll(task_getUserInfo.getUserInfoData());
                        
                        mAdapter.reloadData(userInfo_Data);
                        mAdapter.notifyDataSetChanged();
                    }
                    
                    break;
                
                default:
                    break;
            }
        }
    };
    
    
    @Override
    protected void findViewById() {
       Gsmc=(TextView) findViewById(R.id.gongsimingcheng);
       Gswz=(TextView) findViewById(R.id.gongsiweizhi);
       Lxr=(TextView) findViewById(R.id.lianxiren);
       Lxdh=(TextView) findViewById(R.id.lianxidianhua);
       Jj=(TextView) findViewById(R.id.jianjie);
       btn_Dt=(Button) findViewById(R.id.ditu);
       btn_Bd=(Button) findViewById(R.id.boda);
       btn_back=(Button) findViewById(R.id.head_left);
       
        
    }
    
    
    
    @Override
    protected void initView() {
        // getExtras() must not be null here. Without a "userInfo" key nothing is displayed, but
        // the activity stays open and the back button is still wired.
        if(getIntent().getExtras().containsKey("userInfo")){
            userInfos = (UserInfo) this.getIntent().getSerializableExtra("userInfo");
            
            // A present but null extra shows a toast and closes the screen; the return skips the
            // listener setup below.
            if(userInfos == null){
                CommonTools.showShortToast(this, "亲，加载失败了");
                LogisticsCompanyActivity.this.finish();
                return;
            }
            displayShopInfo();
        }
        
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int key = view.getId();
                switch (key) {
                
                case R.id.head_left:
                    finish();
                    break;
                
                }                
            }
            
        });
    }
    
    
    private void displayShopInfo(){
        Gsmc.setText(userInfos.getCompany());
        Gswz.setText(userInfos.getAddress());
        Lxr.setText(userInfos.getCompellation());
        // Logged-out users see only the first seven characters plus four asterisks, e.g.
        // "13812345678" becomes "1381234****". A null number, or one of seven characters or fewer,
        // leaves the phone view unchanged.
        if(LoginActivity.ISLOGIN){
            Lxdh.setText(userInfos.getTelephone());
        }else{
        	if(userInfos.getTelephone() != null && userInfos.getTelephone().length() > 7){
	            String telNum = userInfos.getTelephone().substring(0,7)+"****" ;
	            System.out.println("$$$$$$"+telNum);
	            Lxdh.setText(telNum);
        	}
        }
        Jj.setText(userInfos.getCompanyInfo());
        
        
        
        //根据登录状态设置拨打按钮
        if(LoginActivity.ISLOGIN){
            btn_Bd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty number gives a toast instead of opening the dialer.
                    if(userInfos.getTelephone() == null || userInfos.getTelephone().equals("")){
                        CommonTools.showShortToast(LogisticsCompanyActivity.this, "没有电话，请联系客服");
                    }else{
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still confirms the call. The number is first reduced by parse and then
                        // stripped of spaces.
                        Uri uri = Uri.parse("tel:" + parse(userInfos.getTelephone()).replace(" ","")); 
                        Intent it = new Intent(Intent.ACTION_DIAL, uri); 
                        startActivity(it);
                    }
                }
            });
        }else{
        	 btn_Bd.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     AlertDialog.Builder builder = new AlertDialog.Builder(LogisticsCompanyActivity.this);
                     builder.setTitle("提示");
                     builder.setMessage("您还未登录，是否去登录？");
                     // A null listener means the negative button just closes the dialog.
                     builder.setNegativeButton("不登录", null);
                     builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             startActivity(new Intent(LogisticsCompanyActivity.this, LoginActivity.class));
                             
                         }
                         
                     });
                     builder.create().show();
                 }
             });
        }
    }
    /**
     * Picks one callable number from a field that may hold two. Null, strings of 12 characters or
     * fewer, and longer strings that don't wholly match the pattern all come back unchanged. On a
     * match the second number is kept; it is returned whole if it starts with 400 or has at most
     * seven characters, otherwise it is cut to 11. Example: "0315-1234567 13812345678999" yields
     * "13812345678", and "0315-1234567/4008001234" yields "4008001234".
     */
    public static String parse(String numbers) {
        if (numbers == null) {
        	numbers = null;
        } else if (numbers.length() > 12) {
            // Two runs of digits or dashes separated by whitespace, '|', '/' or carriage returns;
            // the second run is group 1.
            Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
            Matcher mth = ptn.matcher(numbers);
            if (mth.matches()) {
                String n = mth.group(1);
                if (n == null) {
                	numbers = n;
                } else if (n.startsWith("400") || n.length() <= 7) {
                	numbers = n;
                } else {
                	numbers = n.substring(0, Math.min(11, n.length()));
                }
            }
        }
        return numbers;
    }
    
    /** just a debug function **/
    public static void main(String[] args) {
        // Prints the parsed form of a single argument; any other argument count prints nothing.
        if (args.length == 1) {
            System.out.println(parse(args[0]));
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if(userInfos != null){
            displayShopInfo();
        }
    }
    
    
    
    
}
